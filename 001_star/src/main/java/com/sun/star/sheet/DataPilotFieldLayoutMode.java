package com.sun.star.sheet;

/**
 * This is a list of the layout modes in a DataPilot output.
 */
public interface DataPilotFieldLayoutMode {

    /**
     * This constant specifies the tabular layout.
     */
    public static final int TABULAR_LAYOUT = 0;

    /**
     * This constant specifies the outline layout with subtotals at the top.
     */
    public static final int OUTLINE_SUBTOTALS_TOP = 1;

    /**
     * This constant specifies the outline layout with subtotals at the bottom.
     */
    public static final int OUTLINE_SUBTOTALS_BOTTOM = 2;

    /**
     * This constant specifies the compact layout with subtotals at the top
     */
    public static final int OUTLINE_COMPACT_SUBTOTALS_TOP = 3;

    /**
     * This constant specifies the compact layout with subtotals at the bottom
     */
    public static final int OUTLINE_COMPACT_SUBTOTALS_BOTTOM = 4;

}
