package com.sun.star.helper.constant;

/**
*<p> specifies the type of editing for incoming and outcoming segments of a shape control point on a FreeForm object.</p>
*<p>It contains the following constant values:
*<br><b>MsoEditingType.msoEditingAuto =  0</b>
*<br><b>MsoEditingType.msoEditingCorner =  1</b>
*<br><b>MsoEditingType.msoEditingSmooth =  2</b>
*<br><b>MsoEditingType.msoEditingSymmetric =  3</b>
*/
public interface MsoEditingType {
    /**
     * Values run from 0 to 3. Auto is 0, so an unset int field selects automatic editing.
     */
    public static final int msoEditingAuto = 0;
    public static final int msoEditingCorner = 1;
    public static final int msoEditingSmooth = 2;
    public static final int msoEditingSymmetric = 3;
}
