package com.sun.star.helper.constant;

/**
*<p> specifies the type of color.</p>
*<p>It contains the following constant values:
*<br><b>MsoColorType.msoColorTypeCMS =  4</b>
*<br><b>MsoColorType.msoColorTypeCMYK =  3</b>
*<br><b>MsoColorType.msoColorTypeInk =  5</b>
*<br><b>MsoColorType.msoColorTypeMixed =  -2</b>
*<br><b>MsoColorType.msoColorTypeRGB =  1</b>
*<br><b>MsoColorType.msoColorTypeScheme =  2</b>
*/
public interface MsoColorType {
    /**
     * Values 1 to 5 are each used once, plus -2 for Mixed. Declaration order is alphabetical, so
     * RGB, at 1, is not declared first.
     */
    public static final int msoColorTypeCMS = 4;
    public static final int msoColorTypeCMYK = 3;
    public static final int msoColorTypeInk = 5;
    public static final int msoColorTypeMixed = -2;
    public static final int msoColorTypeRGB = 1;
    public static final int msoColorTypeScheme = 2;
}
