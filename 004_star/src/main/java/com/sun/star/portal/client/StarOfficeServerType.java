/*
 * Int codes 0 to 2, each naming one kind of server.
 */
package com.sun.star.portal.client;

public interface StarOfficeServerType {
public static final int APPSERVER = 0;
public static final int BEANSERVER = 1;
public static final int ONESERVER = 2;
}
