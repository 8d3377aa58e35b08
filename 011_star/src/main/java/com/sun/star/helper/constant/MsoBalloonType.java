/*
 * Balloon type codes: buttons is 0, bullets is 1 and numbers is 2.
 */
package com.sun.star.helper.constant;

public interface MsoBalloonType {

    public static final int msoBalloonTypeBullets = 1;

    public static final int msoBalloonTypeButtons = 0;

    public static final int msoBalloonTypeNumbers = 2;

}
