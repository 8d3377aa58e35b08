package com.sun.star.helper.constant;

/**
*<p> specifies the type of CommandBarControl object.</p>
*<p>It contains the following constant values:
*<br><b>MsoControlType.msoControlActiveX =  22</b>
*<br><b>MsoControlType.msoControlAutoCompleteCombo =  26</b>
*<br><b>MsoControlType.msoControlButton =  1</b>
*<br><b>MsoControlType.msoControlButtonDropdown =  5</b>
*<br><b>MsoControlType.msoControlButtonPopup =  12</b>
*<br><b>MsoControlType.msoControlComboBox =  4</b>
*<br><b>MsoControlType.msoControlCustom =  0</b>
*<br><b>MsoControlType.msoControlDropdown =  3</b>
*<br><b>MsoControlType.msoControlEdit =  2</b>
*<br><b>MsoControlType.msoControlExpandingGrid =  16</b>
*<br><b>MsoControlType.msoControlGauge =  19</b>
*<br><b>MsoControlType.msoControlGenericDropdown =  8</b>
*<br><b>MsoControlType.msoControlGraphicCombo =  20</b>
*<br><b>MsoControlType.msoControlGraphicDropdown =  9</b>
*<br><b>MsoControlType.msoControlGraphicPopup =  11</b>
*<br><b>MsoControlType.msoControlGrid =  18</b>
*<br><b>MsoControlType.msoControlLabel =  15</b>
*<br><b>MsoControlType.msoControlLabelEx =  24</b>
*<br><b>MsoControlType.msoControlOCXDropdown =  7</b>
*<br><b>MsoControlType.msoControlPane =  21</b>
*<br><b>MsoControlType.msoControlPopup =  10</b>
*<br><b>MsoControlType.msoControlSpinner =  23</b>
*<br><b>MsoControlType.msoControlSplitButtonMRUPopup =  14</b>
*<br><b>MsoControlType.msoControlSplitButtonPopup =  13</b>
*<br><b>MsoControlType.msoControlSplitDropdown =  6</b>
*<br><b>MsoControlType.msoControlSplitExpandingGrid =  17</b>
*<br><b>MsoControlType.msoControlWorkPane =  25</b>
*/
public interface MsoControlType {
    /**
     * The 27 values cover 0 to 26 with no gaps or repeats, so a control type can index a 27-entry
     * array. Declaration order is alphabetical, not numeric.
     */
    public static final int msoControlActiveX = 22;
    public static final int msoControlAutoCompleteCombo = 26;
    public static final int msoControlButton = 1;
    public static final int msoControlButtonDropdown = 5;
    public static final int msoControlButtonPopup = 12;
    public static final int msoControlComboBox = 4;
    /**
     * Custom is 0, so an unset int field reads as a custom control, not as a plain button, which
     * is 1.
     */
    public static final int msoControlCustom = 0;
    public static final int msoControlDropdown = 3;
    public static final int msoControlEdit = 2;
    public static final int msoControlExpandingGrid = 16;
    public static final int msoControlGauge = 19;
    /**
     * The dropdown variants are spread out: Dropdown 3, ButtonDropdown 5, SplitDropdown 6,
     * OCXDropdown 7, GenericDropdown 8 and GraphicDropdown 9. A single range test cannot select
     * exactly these.
     */
    public static final int msoControlGenericDropdown = 8;
    public static final int msoControlGraphicCombo = 20;
    public static final int msoControlGraphicDropdown = 9;
    public static final int msoControlGraphicPopup = 11;
    public static final int msoControlGrid = 18;
    public static final int msoControlLabel = 15;
    public static final int msoControlLabelEx = 24;
    public static final int msoControlOCXDropdown = 7;
    public static final int msoControlPane = 21;
    /**
     * The popup kinds likewise spread over 10 to 14, with GraphicPopup at 11 and ButtonPopup at
     * 12.
     */
    public static final int msoControlPopup = 10;
    public static final int msoControlSpinner = 23;
    public static final int msoControlSplitButtonMRUPopup = 14;
    public static final int msoControlSplitButtonPopup = 13;
    public static final int msoControlSplitDropdown = 6;
    public static final int msoControlSplitExpandingGrid = 17;
    public static final int msoControlWorkPane = 25;
}
