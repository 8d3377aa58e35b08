package com.sun.star.helper.writer;

/**
 * Handles and keeps the default color table and maps
 * color indexes to colors and back.
  */
public class ColorTableHelper
{
    /**
     * Column positions inside each COLOR_DEPENDENCE row.
     */
    private static final int COLOR_INDEX = 0;
    private static final int COLOR = 1;
    private static final int REMOVE_HIGH_BITS = 0xff;
    /**
     * BIT_COUNT is the number of 8-bit channels compared, not a bit count.
     */
    private static final int BIT_COUNT = 3; // 8 bit a 3 colors == 24 bit total.
    private static final int BIT_SHIFT = 8;


    /**
     * Each row holds {index, color}. Rows 0..16 carry their own position as index; row 17 repeats
     * index 0 and row 18 holds -1.
     */
    protected static final int[][] COLOR_DEPENDENCE = {
        { 0,     0xff000000 },
        { 1,     0x00000000 },
        { 2,     0x00ff0000 },
        { 3,     0x00ffff00 },
        { 4,     0x0000ff00 },
        { 5,     0x00ff00ff },
        { 6,     0x000000ff },
        { 7,     0x0000ffff },
        { 8,     0x00ffffff },
        { 9,     0x00800000 },
        { 10,    0x00808000 },
        { 11,    0x00008000 },
        { 12,    0x00800080 },
        { 13,    0x00000080 },
        { 14,    0x00008080 },
        { 15,    0x00808080 },
        { 16,    0x00c0c0c0 },
        { 0,     0xff000000 },
        { -1,    0x00000000 },
    };

  /**
   * Returns the color for the given color index.
   */
    public static int getColorForIndex(final int p_iColorIndex)
        throws com.sun.star.lang.IndexOutOfBoundsException
    {
        if (p_iColorIndex < -1 ||
            p_iColorIndex >= COLOR_DEPENDENCE.length)
            {
                throw new com.sun.star.lang.IndexOutOfBoundsException("This is not a valid ColorIndex.");
            }

        // The argument is used as a row position, so 17 and 18 return the rows whose stored
        // indexes are 0 and -1. An argument of -1 also returns the last row, whose stored index is -1.
        return COLOR_DEPENDENCE[p_iColorIndex == -1 ? COLOR_DEPENDENCE.length - 1 : p_iColorIndex][COLOR];
    }

    /**
     * Returns the index of the table color nearest to the given color.
     * Index 0 and -1 are returned as 1.
     */
    public static int getIndexFromColor(final int p_iColor)
    {
        int iColorIndex = 0;

        // Starts at MAX_VALUE so the first row always wins the first comparison.
        int iColorDelta = Integer.MAX_VALUE;
        for(   // for loop initialized
            int i= 0;
            // as long as the last color did not match exactly, and one color is left...
            iColorDelta != 0 && i < COLOR_DEPENDENCE.length;
            //  for each cycle
            i++
            )
            {
                int iCurrentDelta = getRGBDependentDelta(
                    p_iColor,
                    COLOR_DEPENDENCE[i][COLOR]);
                // The strict compare keeps the earlier row on ties. The loop stops at the first
                // exact match.
                if (iColorDelta > iCurrentDelta){
                    iColorDelta = iCurrentDelta;
                    iColorIndex = COLOR_DEPENDENCE[i][COLOR_INDEX];
                }
            }
        // Black gives delta 0 against row 0 first, because the top byte is ignored; that index 0
        // is then mapped to 1.
        if(iColorIndex == 0 || iColorIndex == -1){
            iColorIndex = 1;
        }

        return iColorIndex;
    }


    /**
     * Sum of absolute differences of the low three bytes; the top byte is never compared. For
     * example, 0x00ff0000 against 0x00800000 gives 0xff - 0x80 = 127.
     */
    private static int getRGBDependentDelta(
        int p_iColorSource,
        int p_iColorTarget)
    {
        int iCurrentDelta = 0;
        int[] aSource = new int[BIT_COUNT];
        int[] aTarget = new int[BIT_COUNT];
        for(int j = 0; j < BIT_COUNT; j++)
            {
                aSource[j] = p_iColorSource & REMOVE_HIGH_BITS;
                p_iColorSource >>>= BIT_SHIFT;
                aTarget[j] = p_iColorTarget & REMOVE_HIGH_BITS;
                p_iColorTarget >>>= BIT_SHIFT;

                // the deltas of the single color parts are summed up
                iCurrentDelta += Math.abs(aSource[j] - aTarget[j]);
            }

        return iCurrentDelta;
    }
}
