package com.sun.star.helper.constant;

/**
*<p> specifies the amount of vertical offset from horizontal to be used in callout leader lines.</p>
*<p>It contains the following constant values:
*<br><b>MsoCalloutAngleType.msoCalloutAngle30 =  2</b>
*<br><b>MsoCalloutAngleType.msoCalloutAngle45 =  3</b>
*<br><b>MsoCalloutAngleType.msoCalloutAngle60 =  4</b>
*<br><b>MsoCalloutAngleType.msoCalloutAngle90 =  5</b>
*<br><b>MsoCalloutAngleType.msoCalloutAngleAutomatic =  1</b>
*<br><b>MsoCalloutAngleType.msoCalloutAngleMixed =  -2</b>
*/
public interface MsoCalloutAngleType {
    /**
     * The value is not the angle. msoCalloutAngle30 is 2, not 30, so no degree count can be read
     * from it. Automatic is 1 and Mixed is -2.
     */
    public static final int msoCalloutAngle30 = 2;
    public static final int msoCalloutAngle45 = 3;
    public static final int msoCalloutAngle60 = 4;
    public static final int msoCalloutAngle90 = 5;
    public static final int msoCalloutAngleAutomatic = 1;
    public static final int msoCalloutAngleMixed = -2;
}
