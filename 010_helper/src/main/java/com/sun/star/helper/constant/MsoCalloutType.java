package com.sun.star.helper.constant;

/**
*<p> specifies the shape and form of callout line segments.</p>
*<p>It contains the following constant values:
*<br><b>MsoCalloutType.msoCalloutFour =  4</b>
*<br><b>MsoCalloutType.msoCalloutMixed =  -2</b>
*<br><b>MsoCalloutType.msoCalloutOne =  1</b>
*<br><b>MsoCalloutType.msoCalloutThree =  3</b>
*<br><b>MsoCalloutType.msoCalloutTwo =  2</b>
*/
public interface MsoCalloutType {
    /**
     * Here the value equals the number in the name, with One through Four taking 1 to 4. Mixed, at
     * -2, breaks that pattern.
     */
    public static final int msoCalloutFour = 4;
    public static final int msoCalloutMixed = -2;
    public static final int msoCalloutOne = 1;
    public static final int msoCalloutThree = 3;
    public static final int msoCalloutTwo = 2;
}
