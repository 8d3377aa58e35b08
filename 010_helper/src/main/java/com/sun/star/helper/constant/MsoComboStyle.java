package com.sun.star.helper.constant;

/**
*<p> specifies the combo box Style.</p>
*<p>It contains the following constant values:
*<br><b>MsoComboStyle.msoComboLabel =  1</b>
*<br><b>MsoComboStyle.msoComboNormal =  0</b>
*/
public interface MsoComboStyle {
    /**
     * Normal is 0, so an unset int field selects the normal style.
     */
    public static final int msoComboLabel = 1;
    public static final int msoComboNormal = 0;
}
