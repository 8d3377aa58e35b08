/*
 * Five selector codes, 1 through 5, each used once, with no member at 0.
 */
package com.sun.star.helper.constant;

public interface MsoAppLanguageID
{

    public final static int msoLanguageIDExeMode = 4;
    public final static int msoLanguageIDHelp = 3;
    public final static int msoLanguageIDInstall = 1;
    public final static int msoLanguageIDUI = 2;
    public final static int msoLanguageIDUIPrevious = 5;
}
