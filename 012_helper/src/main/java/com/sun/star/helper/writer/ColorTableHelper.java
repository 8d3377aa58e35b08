/*
 * Translates between a small table of numbered colors and RGB color values. Lookup by index is an
 * exact linear search, while lookup by color picks the row whose red, green and blue bytes are
 * closest by summed absolute difference, ignoring the top byte.
 */
package com.sun.star.helper.writer;

public class ColorTableHelper
{
    private static final int COLOR_INDEX = 0;
    private static final int COLOR = 1;
    
    private static final int REMOVE_HIGH_BITS = 0x000000FF;
    private static final int BIT_COUNT = 0x03;
    private static final int BIT_SHIFT = 0x08;
    
    /**
     * Rows are {index, color}; index 0 appears twice and the last row has index -1, and every
     * search stops at or prefers the first matching row.
     */
    public static final int[][] COLOR_DEPENDENCE = new int[][]
    {
        {0, 0xff000000},
        {1, 0x00000000}, // Automatic
        {2, 0x00FF0000}, // Red
        {3, 0x00FFFF00}, // Yellow
        {4, 0x0000FF00}, // BrightGreen
        {5, 0x00FF00FF}, // Pink
        {6, 0x000000FF}, // Blue
        {7, 0x0000FFFF}, // Turquoise
        {8, 0x00FFFFFF}, // White
        {9, 0x00800000}, // DarkRed
        {10, 0x00808000}, // DarkYellow
        {11, 0x00008000}, // Green
        {12, 0x00800080}, // Violet
        {13, 0x00000080}, // DarkBlue
        {14, 0x00008080}, // Teal
        {15, 0x00808080}, // Gray50
        {16, 0x00C0C0C0}, // Gray25
        {0, 0xff000000},
        {-1, 0x00000000}
    };

    /**
     * Returns the color for the specified index.
     */
    public static int getColorForIndex(int iColorIndex)
        throws com.sun.star.lang.IndexOutOfBoundsException
    {
        boolean bFound = false;
        int iCount = 0;
        int iColor = 0;

        try
        {
            // The first row with the index wins, so index 0 gives 0xff000000 from the first row;
            // an index in no row, such as 17, leaves iColor at 0 and returns 0.
            while ((bFound == false) && (iCount < COLOR_DEPENDENCE.length))
            {
                if (COLOR_DEPENDENCE[iCount][COLOR_INDEX] == iColorIndex)
                {
                    bFound = true;
                    iColor = COLOR_DEPENDENCE[iCount][COLOR];
                }

                ++iCount;
            }
        }
        catch (ArrayIndexOutOfBoundsException e)
        {
            throw new com.sun.star.lang.IndexOutOfBoundsException(
                "This is not a valid ColorIndex.");
        }

        return iColor;
    }

    /**
     * Returns the index of the table color closest to a given ARGB color.
     */
    public static int getIndexFromColor(int iColor)
    {
        int iColorIndex = 0;
        int iMinDelta = Integer.MAX_VALUE;
        int iCount = 0;

        // The search stops early on an exact match, and ties keep the earlier row because the
        // comparison is strict; black 0x00000000 already matches the first row (its RGB bytes are
        // all 0, delta 0), giving index 0, which the check below turns into 1.
        while ((iMinDelta != 0) && (iCount < COLOR_DEPENDENCE.length))
        {
            int iDelta = getRGBDependentDelta(iColor, COLOR_DEPENDENCE[iCount]
                                           [COLOR]);

            if (iMinDelta > iDelta)
            {
                iMinDelta = iDelta;
                iColorIndex = COLOR_DEPENDENCE[iCount][COLOR_INDEX];
            }

            ++iCount;
        }

        // indices 0 and -1 are reported as 1
        if ((iColorIndex == 0) || (iColorIndex == -1))
        {
            iColorIndex = 1;
        }

        return iColorIndex;
    }

    // Sums the differences of the three low bytes (RGB) of both colors.
    private static int getRGBDependentDelta(int iColor1, int iColor2)
    {
        int iDelta = 0;

        int[] iTmpColor1 = new int[BIT_COUNT];
        int[] iTmpColor2 = new int[BIT_COUNT];

        // Each pass takes the lowest byte of both colors and then shifts both right by 8; e.g. red
        // 0x00FF0000 against dark red 0x00800000 gives 0 + 0 + 127 = 127.
        for (int i = 0; i < BIT_COUNT; i++)
        {
            iTmpColor1[i] = iColor1 & REMOVE_HIGH_BITS;
            iColor1 = iColor1 >>> BIT_SHIFT;

            iTmpColor2[i] = iColor2 & REMOVE_HIGH_BITS;
            iColor2 = iColor2 >>> BIT_SHIFT;

            iDelta += Math.abs(iTmpColor1[i] - iTmpColor2[i]);
        }

        return iDelta;
    }
}
