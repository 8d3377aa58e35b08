package com.sun.star.helper.common;

import com.sun.star.beans.XPropertySet;
import com.sun.star.container.XIndexAccess;
import com.sun.star.frame.XModel;
import com.sun.star.script.BasicErrorException;
import com.sun.star.text.XPageCursor;
import com.sun.star.text.XText;
import com.sun.star.text.XTextRange;
import com.sun.star.text.XTextViewCursor;
import com.sun.star.text.XTextViewCursorSupplier;
import com.sun.star.uno.AnyConverter;
import com.sun.star.uno.UnoRuntime;
import com.sun.star.view.XViewCursor;

/**
 * Counts words, characters, paragraphs and lines of text handed to Analysis, and pages and lines
 * of a document as its view lays it out. Analysis adds to the counts: each non-empty paragraph
 * counts as one paragraph and one line, words are separated by white space.
 */
public class ComputeStatisticsHelper
{
    public int m_nWord = 0;
    public int m_nCharactersWithSpaces = 0;
    public int m_nCharactersNoWhiteSpaces = 0;
    public int m_nParagraph = 0;
    public int m_nLines = 0;

    public void Analysis(String sText)
    {
        String[] aParagraphs = sText.split("\r\n|\r|\n");
        for (int i = 0; i < aParagraphs.length; i++) {
            String sParagraph = aParagraphs[i];
            if (sParagraph.trim().length() == 0)
                continue;
            m_nParagraph++;
            m_nLines++;
            m_nCharactersWithSpaces += sParagraph.length();
            for (int c = 0; c < sParagraph.length(); c++)
                if (!Character.isWhitespace(sParagraph.charAt(c)))
                    m_nCharactersNoWhiteSpaces++;
            m_nWord += sParagraph.trim().split("\\s+").length;
        }
    }

    /** Adds the text of the foot- or endnote at the index. */
    public void handleFootnoteOrEndnote(XIndexAccess xNotes, int nIndex) throws BasicErrorException
    {
        try {
            XText xNote = (XText) UnoRuntime.queryInterface(XText.class, xNotes.getByIndex(nIndex));
            Analysis(xNote.getString());
        } catch (com.sun.star.uno.Exception e) {
            DebugHelper.exception(e);
        }
    }

    private static XTextViewCursor getViewCursor(XModel xModel)
    {
        XTextViewCursorSupplier xSupplier = (XTextViewCursorSupplier) UnoRuntime.queryInterface(
            XTextViewCursorSupplier.class, xModel.getCurrentController());
        return xSupplier.getViewCursor();
    }

    /** The number of pages of the document's layout. */
    public static int getPagesFromDocument(XModel xModel)
    {
        XPropertySet xController = (XPropertySet) UnoRuntime.queryInterface(
            XPropertySet.class, xModel.getCurrentController());
        return new PropertySetHelper(xController).getPropertyValueAsInteger("PageCount", 0);
    }

    /**
     * The number of laid-out lines of the body text outside tables, counted by moving a view
     * cursor down line by line; the view cursor is put back where it was.
     */
    public static int getLinesNoTablesFromDocument(XModel xModel)
    {
        XTextViewCursor xViewCursor = getViewCursor(xModel);
        XTextRange xStart = xViewCursor.getStart();
        XTextRange xEnd = xViewCursor.getEnd();

        XPageCursor xPageCursor = (XPageCursor) UnoRuntime.queryInterface(XPageCursor.class, xViewCursor);
        XViewCursor xLineMover = (XViewCursor) UnoRuntime.queryInterface(XViewCursor.class, xViewCursor);
        XPropertySet xCursorProperties = (XPropertySet) UnoRuntime.queryInterface(XPropertySet.class, xViewCursor);
        xPageCursor.jumpToFirstPage();
        xViewCursor.gotoStart(false);
        int nLines = 0;
        do {
            Object aTable = new PropertySetHelper(xCursorProperties).getPropertyValueAsObject("TextTable");
            if (aTable == null || AnyConverter.isVoid(aTable))
                nLines++;
        } while (xLineMover.goDown((short) 1, false));

        xViewCursor.gotoRange(xStart, false);
        xViewCursor.gotoRange(xEnd, true);
        return nLines;
    }
}
