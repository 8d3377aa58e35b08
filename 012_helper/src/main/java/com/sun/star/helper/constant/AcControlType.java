/*
 * Names int codes for control kinds. Because they are interface fields, they are implicitly
 * public, static and final compile-time constants, so callers inline the numbers and must be
 * recompiled if a value changes.
 */
package com.sun.star.helper.constant;

/**
 * A structure specifying Access Control Type Table
 *
 */
public interface AcControlType{

    /**
     * The codes span 100 to 124 with gaps: 113, 115 to 117, 120 and 121 have no constant, so a
     * range check alone does not prove a value is listed.
     */
    public static final int acBoundObjectFrame = 108;
    public static final int acCheckBox = 106;
    public static final int acComboBox = 111;
    public static final int acCommandButton = 104;
    public static final int acCustomControl = 119;
    public static final int acImage = 103;
    public static final int acLabel = 100;
    public static final int acLine = 102;
    public static final int acListBox = 110;
    public static final int acObjectFrame = 114;
    public static final int acOptionButton = 105;
    public static final int acOptionGroup = 107;
    public static final int acPage = 124;
    public static final int acPageBreak = 118;
    public static final int acRectangle = 101;
    public static final int acSubform = 112;
    public static final int acTabCtl = 123;
    public static final int acTextBox = 109;
    public static final int acToggleButton = 122;

}
