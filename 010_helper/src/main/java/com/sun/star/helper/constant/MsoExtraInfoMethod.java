package com.sun.star.helper.constant;

/**
*<p> specifies whether extra information is sent using a POST or GET method.</p>
*<p>It contains the following constant values:
*<br><b>MsoExtraInfoMethod.msoMethodGet =  0</b>
*<br><b>MsoExtraInfoMethod.msoMethodPost =  1</b>
*/
public interface MsoExtraInfoMethod {
    /**
     * Get is 0, so an unset int field selects GET rather than POST.
     */
    public static final int msoMethodGet = 0;
    public static final int msoMethodPost = 1;
}
