/*
 * Short codes for the three query table sources that refresh dispatches on.
 */
package com.sun.star.helper.calc;

public class QueryTableType {
    public static short DATABASE=0;
    public static short WEB=1;
    public static short FILE=2;
}
