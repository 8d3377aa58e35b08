package com.sun.star.helper.constant;

/**
*<p> specifies the location of callout leader lines.</p>
*<p>It contains the following constant values:
*<br><b>MsoCalloutDropType.msoCalloutDropBottom =  4</b>
*<br><b>MsoCalloutDropType.msoCalloutDropCenter =  3</b>
*<br><b>MsoCalloutDropType.msoCalloutDropCustom =  1</b>
*<br><b>MsoCalloutDropType.msoCalloutDropMixed =  -2</b>
*<br><b>MsoCalloutDropType.msoCalloutDropTop =  2</b>
*/
public interface MsoCalloutDropType {
    /**
     * Values run from 1 to 4, with Custom at 1, so a larger value does not mean a lower position.
     * Mixed is -2.
     */
    public static final int msoCalloutDropBottom = 4;
    public static final int msoCalloutDropCenter = 3;
    public static final int msoCalloutDropCustom = 1;
    public static final int msoCalloutDropMixed = -2;
    public static final int msoCalloutDropTop = 2;
}
