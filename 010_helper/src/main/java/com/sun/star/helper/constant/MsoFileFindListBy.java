package com.sun.star.helper.constant;

/**
*<p> specifies how you want the search results to be displayed.</p>
*<p>It contains the following constant values:
*<br><b>MsoFileFindListBy.msoListbyName =  1</b>
*<br><b>MsoFileFindListBy.msoListbyTitle =  2</b>
*/
public interface MsoFileFindListBy {
    /**
     * Name is 1 and Title is 2, and there is no zero value.
     */
    public static final int msoListbyName = 1;
    public static final int msoListbyTitle = 2;
}
