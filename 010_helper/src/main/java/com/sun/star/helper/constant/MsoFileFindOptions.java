package com.sun.star.helper.constant;

/**
*<p> specifies the location where you want to begin the search in relation to the current search location.</p>
*<p>It contains the following constant values:
*<br><b>MsoFileFindOptions.msoOptionsAdd =  2</b>
*<br><b>MsoFileFindOptions.msoOptionsNew =  1</b>
*<br><b>MsoFileFindOptions.msoOptionsWithin =  3</b>
*/
public interface MsoFileFindOptions {
    /**
     * New is 1, Add is 2 and Within is 3. Declaration order is alphabetical, not numeric.
     */
    public static final int msoOptionsAdd = 2;
    public static final int msoOptionsNew = 1;
    public static final int msoOptionsWithin = 3;
}
