package com.sun.star.helper.writer;

import com.sun.star.helper.common.OptionalParamUtility;
import com.sun.star.lang.IllegalArgumentException;
import com.sun.star.lang.NoSupportException;
import com.sun.star.script.BasicErrorException;
import com.sun.star.text.XText;
import com.sun.star.text.XTextCursor;
import com.sun.star.text.XTextRange;
import com.sun.star.text.XTextRangeCompare;
import com.sun.star.text.XTextViewCursor;
import com.sun.star.uno.UnoRuntime;

/**
 * Static helpers for text ranges and cursors of the word-processor part: comparing ranges,
 * positions as character counts, moving the view cursor and the model cursor of a range onto each
 * other, and the unit and orientation codes of the scripting API.
 */
public class RangeHelper
{
    // units of the scripting API (WdUnits)
    private static final int wdCharacter = 1;
    private static final int wdWord = 2;
    private static final int wdSentence = 3;
    private static final int wdParagraph = 4;
    private static final int wdStory = 6;
    private static final int wdSection = 8;

    // text orientations (WdTextOrientation) and the character rotations, in 1/10 degree, they stand for
    private static final int wdTextOrientationHorizontal = 0;
    private static final int wdTextOrientationUpward = 2;
    private static final int wdTextOrientationDownward = 3;

    private RangeHelper()
    {
    }

    /** A cursor over the range in the text; a range in another text gets a cursor in its own text. */
    public static XTextCursor initCursor(XTextRange xRange, XText xText)
    {
        try {
            return xText.createTextCursorByRange(xRange);
        } catch (com.sun.star.uno.RuntimeException e) {
            return xRange.getText().createTextCursorByRange(xRange);
        }
    }

    /** The comparator of the document's main text. */
    public static XTextRangeCompare getRangeComparator(XDocument xDocument)
    {
        return (XTextRangeCompare) UnoRuntime.queryInterface(XTextRangeCompare.class,
            ((DocumentImpl) xDocument).getXTextRange().getText());
    }

    private static XTextRangeCompare getComparator(XTextRange xRange)
    {
        return (XTextRangeCompare) UnoRuntime.queryInterface(XTextRangeCompare.class, xRange.getText());
    }

    /** True when both ranges start and end at the same places; ranges in different texts differ. */
    public static boolean compareRanges(XTextRange xRange1, XTextRange xRange2)
    {
        if (xRange1 == null || xRange2 == null)
            return false;
        try {
            XTextRangeCompare xCompare = getComparator(xRange1);
            return xCompare.compareRegionStarts(xRange1, xRange2) == 0
                && xCompare.compareRegionEnds(xRange1, xRange2) == 0;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    public static boolean areRangesEqual(XTextRange xRange1, XTextRange xRange2)
    {
        return compareRanges(xRange1, xRange2);
    }

    /** True when the second range lies within the first one. */
    public static boolean InRangesR2InR1(XTextRange xRange1, XTextRange xRange2)
    {
        try {
            XTextRangeCompare xCompare = getComparator(xRange1);
            return xCompare.compareRegionStarts(xRange1, xRange2) >= 0
                && xCompare.compareRegionEnds(xRange1, xRange2) <= 0;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    /** Collapses the cursor to its end (bRight) or its start. */
    public static void collapseLeftOrRight(boolean bRight, XTextCursor xCursor, XDocument xDocument)
    {
        if (bRight)
            xCursor.collapseToEnd();
        else
            xCursor.collapseToStart();
    }

    /**
     * Sets the cursor anchor to the start of the range and its moving end to the end. Returns
     * false for a collapsed cursor, which has nothing to order.
     */
    public static boolean forceStartPrecedesEnd(XTextCursor xCursor, XDocument xDocument)
    {
        if (xCursor.isCollapsed())
            return false;
        XTextRange xStart = xCursor.getStart();
        XTextRange xEnd = xCursor.getEnd();
        xCursor.gotoRange(xStart, false);
        xCursor.gotoRange(xEnd, true);
        return true;
    }

    /** Sets the cursor anchor to the end of the range and its moving end to the start. */
    public static void swapDirection(XTextCursor xCursor)
    {
        XTextRange xStart = xCursor.getStart();
        XTextRange xEnd = xCursor.getEnd();
        xCursor.gotoRange(xEnd, false);
        xCursor.gotoRange(xStart, true);
    }

    /** Number of characters from the start of the text to the position. */
    public static int getPosition(XText xText, XTextRange xPosition)
    {
        XTextCursor xCursor = xText.createTextCursor();
        xCursor.gotoStart(false);
        xCursor.gotoRange(xPosition.getStart(), true);
        return xCursor.getString().length();
    }

    /**
     * The position that many characters after the start of the text, counted as getPosition
     * counts them: a field or a table is one cursor step but all its characters, so the cursor
     * selects from the start, and a move that goes too far is taken back and tried with half the
     * steps.
     */
    public static XTextRange getRangeByPosition(XText xText, int nPosition)
    {
        XTextCursor xCursor = xText.createTextCursor();
        xCursor.gotoStart(false);
        int nLeft = nPosition;
        for (int nStep = nPosition; nLeft > 0 && nStep > 0; ) {
            XTextRange xBefore = xCursor.getEnd();
            xCursor.goRight((short) Math.min(Math.min(nLeft, nStep), Short.MAX_VALUE), true);
            int nNow = nPosition - xCursor.getString().length();
            if (nNow < 0) {
                xCursor.collapseToStart(); // gotoRange only widens a selection
                xCursor.gotoRange(xBefore, true);
                nStep /= 2;
            } else if (nNow == nLeft)
                break; // the end of the text
            else
                nLeft = nNow;
        }
        return xCursor.getEnd();
    }

    /** The number of tables, by which a range end is shifted against the plain text. */
    public static int getTableAdjustment(XTables xTables)
    {
        return xTables.Count();
    }

    /** The unit argument of a move as int; an omitted one gives the default. */
    public static int getTextUnit(Object aUnit, int nDefault)
    {
        return OptionalParamUtility.getInt("Unit", aUnit, nDefault, false);
    }

    /** The next larger unit: character, word, sentence, paragraph, section, whole story. */
    public static int getNextExtent(int nUnit)
    {
        switch (nUnit) {
            case wdCharacter: return wdWord;
            case wdWord: return wdSentence;
            case wdSentence: return wdParagraph;
            case wdParagraph: return wdSection;
            default: return wdStory;
        }
    }

    /** Character rotation (1/10 degree) to text orientation: 900 reads upward, 2700 downward. */
    public static int getOrientationFromRotation(short nRotation)
    {
        switch (nRotation) {
            case 900: return wdTextOrientationUpward;
            case 2700: return wdTextOrientationDownward;
            default: return wdTextOrientationHorizontal;
        }
    }

    /** Text orientation to character rotation; the far-east orientations have none. */
    public static short getRotationFromOrientation(int nOrientation) throws NoSupportException
    {
        switch (nOrientation) {
            case wdTextOrientationHorizontal: return 0;
            case wdTextOrientationUpward: return 900;
            case wdTextOrientationDownward: return 2700;
            default: throw new NoSupportException("text orientation " + nOrientation);
        }
    }

    /** Doubles a single occurrence of the letter ("D" to "DD"); false when there is none. */
    public static boolean doubleUp(StringBuffer sbFormat, char cLetter)
    {
        for (int i = 0; i < sbFormat.length(); i++) {
            if (sbFormat.charAt(i) != cLetter)
                continue;
            boolean bBefore = i > 0 && sbFormat.charAt(i - 1) == cLetter;
            boolean bAfter = i + 1 < sbFormat.length() && sbFormat.charAt(i + 1) == cLetter;
            if (!bBefore && !bAfter) {
                sbFormat.insert(i, cLetter);
                return true;
            }
        }
        return false;
    }

    public static void insertString(XTextRange xPosition, XText xText, String sText, boolean bAbsorb)
    {
        xText.insertString(xPosition, sText, bAbsorb);
    }

    public static void insertControlCharacter(XTextRange xPosition, XText xText, short nCharacter,
        boolean bAbsorb) throws IllegalArgumentException
    {
        xText.insertControlCharacter(xPosition, nCharacter, bAbsorb);
    }

    /** Selects the range with the view cursor. */
    public static void setXTextRange(XTextViewCursor xViewCursor, XTextRange xRange)
    {
        setXTextRange(xViewCursor, xRange, xRange);
    }

    /** Selects from the start of the first range to the end of the second with the view cursor. */
    public static void setXTextRange(XTextViewCursor xViewCursor, XTextRange xStart, XTextRange xEnd)
    {
        xViewCursor.gotoRange(xStart.getStart(), false);
        xViewCursor.gotoRange(xEnd.getEnd(), true);
    }

    /** Moves the view cursor onto the range. */
    public static void syncViewCursorToModel(XTextViewCursor xViewCursor, RangeImpl aRange)
    {
        setXTextRange(xViewCursor, aRange.getXTextRange());
    }

    /**
     * Moves the range onto the view cursor's selection; without a range a new one on the
     * document is made. Returns the range.
     */
    public static RangeImpl syncModelCursorToView(RangeImpl aRange, DocumentImpl aDocument,
        XTextViewCursor xViewCursor)
    {
        if (aRange == null)
            return new RangeImpl(aDocument, xViewCursor.getStart(), xViewCursor.getEnd(),
                xViewCursor.getText(), false);
        aRange.setXTextRange(xViewCursor);
        return aRange;
    }

    /** Moves the selection's range onto its view cursor. */
    public static void syncModelCursorToView(SelectionImpl aSelection) throws BasicErrorException
    {
        aSelection.getRangeImpl();
    }
}
