/*
 * Static helpers behind a selection's GoTo: each one selects a bookmark or moves the view cursor,
 * and then returns the selection's range. params.getWhich() picks last, next or previous. Any
 * other value makes getCount an absolute 1-based position. gotoPage moves through the view
 * cursor's page cursor. gotoHeading collects the start of each body paragraph whose OutlineLevel
 * is above 0, picks one by an index computed relative to the cursor, and leaves the selection
 * unchanged when that index is out of range.
 */
package com.sun.star.helper.writer;

import com.sun.star.container.NoSuchElementException;
import com.sun.star.container.XEnumeration;
import com.sun.star.container.XEnumerationAccess;
import com.sun.star.frame.XModel;
import com.sun.star.helper.common.DebugHelper;
import com.sun.star.helper.common.PropertySetHelper;
import com.sun.star.lang.IllegalArgumentException;
import com.sun.star.lang.WrappedTargetException;
import com.sun.star.script.BasicErrorException;
import com.sun.star.text.XPageCursor;
import com.sun.star.text.XTextContent;
import com.sun.star.text.XTextDocument;
import com.sun.star.text.XTextRange;
import com.sun.star.text.XTextRangeCompare;
import com.sun.star.text.XTextViewCursor;
import com.sun.star.uno.UnoRuntime;

import java.util.ArrayList;

/**
 * Moves the selection for Selection.GoTo to a bookmark, a page or a heading and returns the
 * selection's range.
 */
public class GoToHelper
{
    // WdGoToDirection
    private static final int wdGoToLast = -1;
    /**
     * Values of getWhich handled apart; every other value is treated as an absolute position.
     */
    private static final int wdGoToNext = 2;
    private static final int wdGoToPrevious = 3;

    private GoToHelper()
    {
    }

    /** Selects the bookmark given by Name; a missing name raises Basic error 5. */
    public static XRange gotoBookmark(GoToParameters params, XBookmarks xBookmarks) throws BasicErrorException
    {
        // An empty name raises error 5 before the lookup by name.
        if (params.getName().length() == 0)
            DebugHelper.exception(5, "Name");
        XBookmark xBookmark = xBookmarks.Item(params.getName());
        xBookmark.Select();
        return xBookmark.getRange();
    }

    /** Goes to the start of a page: page Count, the last one, or Count pages on or back. */
    public static XRange gotoPage(GoToParameters params, XTextViewCursor xViewCursor, SelectionImpl aSelection)
        throws BasicErrorException
    {
        XPageCursor xPageCursor = (XPageCursor) UnoRuntime.queryInterface(XPageCursor.class, xViewCursor);
        switch (params.getWhich()) {
            case wdGoToLast:
                xPageCursor.jumpToLastPage();
                break;
            case wdGoToNext:
                // Example: on page 3 with Count 2 the cursor jumps to page 5.
                xPageCursor.jumpToPage((short) (xPageCursor.getPage() + params.getCount()));
                break;
            case wdGoToPrevious:
                // Clamped at page 1: on page 2 with Count 5 the cursor jumps to page 1.
                xPageCursor.jumpToPage((short) Math.max(1, xPageCursor.getPage() - params.getCount()));
                break;
            default:
                // Count itself is the page number here.
                xPageCursor.jumpToPage((short) params.getCount());
        }
        // Going to the page start and then collapsing leaves an empty selection at the top of the
        // page.
        xPageCursor.jumpToStartOfPage();
        xViewCursor.collapseToStart();
        return aSelection.getRange();
    }

    /**
     * Goes to the start of a heading (a body text paragraph with an outline level): heading
     * Count, the last one, or the Count-th heading after or before the selection. Without such a
     * heading the selection stays.
     */
    public static XRange gotoHeading(GoToParameters params, XTextViewCursor xViewCursor, XModel xModel,
        SelectionImpl aSelection) throws BasicErrorException, NoSuchElementException, WrappedTargetException
    {
        XTextDocument xDocument = (XTextDocument) UnoRuntime.queryInterface(XTextDocument.class, xModel);
        XTextRangeCompare xCompare = (XTextRangeCompare) UnoRuntime.queryInterface(
            XTextRangeCompare.class, xDocument.getText());
        ArrayList aHeadings = new ArrayList();
        try {
            XEnumeration xParagraphs = ((XEnumerationAccess) UnoRuntime.queryInterface(
                XEnumerationAccess.class, xDocument.getText())).createEnumeration();
            while (xParagraphs.hasMoreElements()) {
                Object aParagraph = xParagraphs.nextElement();
                // An element without a readable OutlineLevel reads as 0 and is not a heading.
                if (new PropertySetHelper(aParagraph).getPropertyValueAsInteger("OutlineLevel", 0) > 0)
                    aHeadings.add(((XTextContent) UnoRuntime.queryInterface(XTextContent.class, aParagraph))
                        .getAnchor().getStart());
            }

            // -1 stays out of range, so the selection is kept unless a case sets a valid index.
            int nIndex = -1;
            switch (params.getWhich()) {
                case wdGoToLast:
                    // With no headings this gives -1, and the selection stays.
                    nIndex = aHeadings.size() - 1;
                    break;
                case wdGoToNext:
                case wdGoToPrevious: {
                    XTextRange xHere = xViewCursor.getStart();
                    // compareRegionStarts is 0 or above when the heading starts at or before the
                    // cursor, so nFirstAfter ends as the index of the first heading after the
                    // cursor.
                    int nFirstAfter = 0;
                    while (nFirstAfter < aHeadings.size()
                           && xCompare.compareRegionStarts((XTextRange) aHeadings.get(nFirstAfter), xHere) >= 0)
                        nFirstAfter++;
                    // Next: headings A, B, C with the cursor between A and B give nFirstAfter 1,
                    // so Count 1 picks index 1 (B).
                    if (params.getWhich() == wdGoToNext)
                        nIndex = nFirstAfter + params.getCount() - 1;
                    else
                        nIndex = nFirstAfter - 1 - params.getCount()
                            + (nFirstAfter > 0 && xCompare.compareRegionStarts(
                                   (XTextRange) aHeadings.get(nFirstAfter - 1), xHere) == 0 ? 0 : 1);
                    break;
                }
                default:
                    // Count is the 1-based heading number.
                    nIndex = params.getCount() - 1;
            }
            if (nIndex >= 0 && nIndex < aHeadings.size())
                xViewCursor.gotoRange((XTextRange) aHeadings.get(nIndex), false);
        } catch (IllegalArgumentException e) {
            DebugHelper.exception(e);
        }
        // The range is returned whether or not the cursor moved.
        return aSelection.getRange();
    }
}
