package com.sun.star.helper.writer;

import com.sun.star.beans.PropertyVetoException;
import com.sun.star.beans.UnknownPropertyException;
import com.sun.star.beans.XPropertySet;
import com.sun.star.helper.ApplicationImpl;
import com.sun.star.helper.HelperUtilities;
import com.sun.star.helper.XApplication;
import com.sun.star.helper.common.ComputeStatisticsHelper;
import com.sun.star.helper.common.DebugHelper;
import com.sun.star.helper.common.NumericalHelper;
import com.sun.star.helper.common.OptionalParamUtility;
import com.sun.star.helper.common.XUnoAccess;
import com.sun.star.lang.NoSupportException;
import com.sun.star.lang.WrappedTargetException;
import com.sun.star.script.BasicErrorException;
import com.sun.star.text.ControlCharacter;
import com.sun.star.text.XParagraphCursor;
import com.sun.star.text.XSentenceCursor;
import com.sun.star.text.XText;
import com.sun.star.text.XTextCursor;
import com.sun.star.text.XTextField;
import com.sun.star.text.XTextRange;
import com.sun.star.text.XTextRangeCompare;
import com.sun.star.text.XWordCursor;
import com.sun.star.uno.UnoRuntime;
import com.sun.star.view.XSelectionSupplier;

/**
 * This is the base implementation of XRange shared by the range-like
 * helper objects. All state is kept in a RangeProperties instance that
 * wraps a text cursor.
 */
public abstract class BaseRangeImpl
    implements
        XRangeDelegateIfc,
        XUnoAccess
{
    protected final static String __serviceName =
        "com.sun.star.helper.writer.Range";
    protected ParagraphsImpl m_cacheParagraphs = null;
    protected FontImpl m_cacheFont = null;

    protected RangeProperties m_props = new RangeProperties();

    /**
     * Name: Empty
     *
     * Usage: Range/Selection
     *
     * Description: This attribute is true if a range has zero
     * length.
     */
    public boolean getEmpty()
    {
        return m_props.getXTextCursor().isCollapsed();
    }

    /**
     * Name: Parent
     *
     * Usage: Range/Selection
     *
     * Description: Returns the parent of this Range object.
     * Typically a document.
     */
    public XDocument getParent()
    {
        return m_props.getRangeImpl().getParent();
    }

    /**
     * Internal method. Gets the DocumentImpl class for this range.
     */
    protected DocumentImpl getDocumentImpl()
    {
        return m_props.getDocumentImpl();
    }

    /**
     * Initialize the internal Cursor iter object.
     */
    protected void initCursor(XTextRange range)
    {
        boolean bCursorSet = false;
        XText xText = m_props.getXText();

        //
        // First try a cursor over the range within the stored text.
        //
        try {
            // Cursor creation is tried three ways in turn, and each failure is only logged. The
            // second attempt creates a cursor over the range within the range's own text.
            // If all three fail, the previous cursor is kept.
            m_props.setXTextCursor(xText.createTextCursorByRange(range));
            bCursorSet = true;
        }
        catch (Throwable e) {
            DebugHelper.warning(new com.sun.star.uno.Exception(e.getMessage()));
        }

        //
        // Otherwise use the text the range itself belongs to.
        //
        if (!bCursorSet) {
            try {
                XText xAlternateText = range.getText();
                m_props.setXTextCursor(xAlternateText.createTextCursorByRange(range));
                bCursorSet = true;
            }
            catch (Throwable e) {
                DebugHelper.warning(new com.sun.star.uno.Exception(e.getMessage()));
            }
        }

        if (!bCursorSet) {
            //
            // Last resort: a plain cursor in the stored text.
            //
            try {
                m_props.setXTextCursor(xText.createTextCursor());
                bCursorSet = true;
            }
            catch (Throwable e) {
                DebugHelper.warning(new com.sun.star.uno.Exception(e.getMessage()));
            }
        }
    }

    /**
     * Name: getXTextRange
     *
     * Usage: Range
     *
     * Description: This method returns the XTextRange for interface
     * XRange.  The XTextRange object allows UNO interface to view
     * this range objects.
     */
    public XTextRange getXTextRange()
    {
        return m_props.getXTextCursor();
    }

    /**
     * Name: Range (Optional start, Optional end)
     *
     * @param rangeStart The start range.
     * @param rangeEnd The ending range.
     *
     * Description:
     * Range returns the Range object within the specified start and/or
     * end of the Range object.
     */
    public XRange Range(XRange rangeStart, XRange rangeEnd)
    {
        return new RangeImpl(m_props.getRangeImpl().getParentAdaptor(),
                             rangeStart,
                             rangeEnd);
    }

    /**
     * Name: StartAsRange
     *
     * Usage: Range
     *
     * Description: Returns a Range positioned at the start of this range.
     *
     * @see #getStart
     */
    public XRange getStartAsRange()
    {
        return new RangeImpl(getDocumentImpl(),
                             m_props.getXTextCursor().getStart(),
                             false);
    }

    /**
     * Description: Returns the start position of this range relative
     * to the document text.
     */
    public int getStart()
    {
        // getParent must return a DocumentImpl, or the cast throws. The position is measured
        // against the document's main text.
        return RangeHelper.getPosition(
                ((DocumentImpl)this.getParent()).getXTextRange().getText(), m_props.getXTextCursor().getStart());
    }

    /**
     * Name: getEndAsRange
     *
     * Usage: Range
     *
     * Description: This method returns the end of a Range as a
     * Range. Read-only property.
     */
    public XRange getEndAsRange()
    {
        return new RangeImpl(getDocumentImpl(),
                             m_props.getXTextCursor().getEnd(),
                             false);
    }

    /**
     * Description: Returns the end position of this range relative
     * to the document text.
     */
    public int getEnd()
        throws BasicErrorException
    {
        DocumentImpl doc = (DocumentImpl)this.getParent();
        XText xDocumentText = doc.getXTextRange().getText();
        RangeHelper.getTableAdjustment(getTables());
        return RangeHelper.getPosition(xDocumentText, m_props.getXTextCursor().getEnd());
    }

    /**
     * Name: Collapse
     *
     * Usage: Range
     *
     * Parameters: (in) vDirecton - 0 collapses to the end, anything
     * else (default 1) collapses to the start.
     *
     * Description: This method collapses the range to a point.
     */
    public void Collapse(Object vDirecton)
    {
        int nDirection = 1;   // collapse to start

        try {
            nDirection = OptionalParamUtility.getInt("Direction", vDirecton, 1, false);
        }
        catch (java.lang.Exception e) {
            HelperUtilities.exception(e);
        }

        // Only 0 collapses to the end; every other value collapses to the start. The default 1
        // stays if the parameter cannot be read and the exception handler returns.
        if (nDirection == 0) {
            m_props.getXTextCursor().collapseToEnd();
        }
        else {
            m_props.getXTextCursor().collapseToStart();
        }
    }

    /**
     * Name: Select
     *
     * Usage: Range
     *
     * Description: This selects the range of text in the document.
     */
    public void Select() throws com.sun.star.script.BasicErrorException
    {
        ((SelectionImpl)getDocument().getActiveWindow().getSelection()).select(m_props.getRangeImpl());
    }

    /**
     * Name: InsertBreak
     *
     * Usage: Selection/Range
     *
     * Description: Inserting breaks is not supported; this method
     * does nothing.
     */
    public void InsertBreak(byte vBreakType)
    {
    }

    /**
     * Name: Bold
     *
     * Usage: Selection/Range
     *
     * Description:
     * This property is exactly the same as Font.Bold
     */
    public void setBold(int bBold)
    {
        this.getFont().setBold(bBold);
    }

    public int getBold()
    {
        return this.getFont().getBold();
    }

    /**
     * Name: Bookmarks
     *
     * Usage: Selection/Range
     *
     * Description: This allows access to the bookmarks collection.
     */
    public XBookmarks getBookmarks()
        throws BasicErrorException
    {
        return new BookmarksImpl(m_props.getRangeImpl());
    }

    /**
     * Name: Underline
     *
     * Description:
     * The underline property is the same as Font.Underline
     */
    public int getUnderline()
    {
        return this.getFont().getUnderline();
    }

    /**
     * Name: Underline
     *
     * @param vUnderline This parameter specifies the
     * type of underline.
     *
     * Description:
     * The underline property is the same as Font.Underline
     */
    public void setUnderline(int vUnderline)
    {
        this.getFont().setUnderline(vUnderline);
    }

    /**
     * Name: Paragraphs (this property gets the paragraphs
     * collection for this range or selection.
     */
    public XParagraphs getParagraphs() throws com.sun.star.script.BasicErrorException
    {
        // The Paragraphs collection is built once and then reused for the life of this object,
        // even when the range moves.
        if (m_cacheParagraphs == null) {
            m_cacheParagraphs = new ParagraphsImpl(m_props.getRangeImpl());
        }

        return m_cacheParagraphs;
    }

    /**
     * Usage: Selection/Range
     *
     * Description: This property returns the ParagraphFormat object.
     */
    public XParagraphFormat getParagraphFormat() throws com.sun.star.script.BasicErrorException
    {
        return new ParagraphFormatImpl(m_props.getRangeImpl());
    }

    /**
     * Name: Borders
     *
     * Usage: Selection/Range
     *
     * Description: This property returns the Borders object.
     */
    public XBorders getBorders()
        throws BasicErrorException
    {
        return new ParagraphFormatImpl(m_props.getRangeImpl()).getBorders();
    }

    /**
     * Name: Style
     *
     * Usage: Selection/Range
     *
     * Description: Returns the style object used by this range.
     */
    public Object getStyle() throws com.sun.star.script.BasicErrorException
    {
        String sStyleName = StylesImpl.getHelperStyleName(getDocument(), m_props.getRangeImpl());
        return ((StylesImpl)getDocument().getStyles()).getStyleByName(sStyleName);
    }

    public void setStyle(Object style)
        throws BasicErrorException
    {
        StylesImpl.setHelperStyleAny(getDocument(), m_props.getRangeImpl(), style);
    }

    /**
     * Name: Paragraph (The Paragraph Item property)
     *
     * Description: Get the Paragraph object at an index in the
     * Paragraphs collection of this range.
     */
    public XParagraph getParagraph(int nIndex)
        throws BasicErrorException
    {
        return this.getParagraphs().Item(nIndex);
    }

    /**
     * Usage: Selection/Range
     *
     * Description: This property returns the Font object for the
     * specified range.
     */
    public XFont getFont()
    {
        // The font object is created lazily and shared by the Bold, Italic and Underline
        // accessors.
        if (m_cacheFont == null) {
            m_cacheFont = new FontImpl(m_props.getRangeImpl());
        }
        return m_cacheFont;
    }

    public void setFont(XFont xFont)
    {
        // make sure the cached font exists
        this.getFont();
        m_cacheFont.setFontProperties(xFont);
    }

    /**
     * Name: internal method
     *
     * Description: Returns true if the range is at the very
     * end of the document
     */
    public boolean rangeAtEndOfDocument()
    {
        DocumentImpl doc = (DocumentImpl)this.getDocument();
        XTextRange xRange = doc.getXTextRange();
        XTextRange xEndRange = xRange.getEnd();

        XTextRangeCompare comapre = (XTextRangeCompare)UnoRuntime.queryInterface(
            XTextRangeCompare.class, doc.getXTextRange());
        try {
            // A range that ends at the document end matches the first test, and a collapsed cursor
            // sitting there matches either test.
            if (comapre.compareRegionEnds(xEndRange, m_props.getXTextCursor()) == 0) {
                return true;
            }
            if (comapre.compareRegionStarts(xEndRange, m_props.getXTextCursor())==0)
            {
                return true;
            }
        }
        catch (com.sun.star.lang.IllegalArgumentException e) {
            HelperUtilities.exception(e);
        }

        return false;
    }

    /**
     * Name: Text
     *
     * Usage: Range/Selection .Text
     *
     * Description:
     * This property works for Selection and Range.  This returns
     * back the full text of the Range/Selection.  If the range
     * is empty the character to the right is returned.
     * If the Range may span the end of the document and reaches it,
     * a line separator is appended to mark the end of the document.
     */
    public String getText()
    {
        String sText = m_props.getXTextCursor().getString();

        int length = sText.length();

        // The separator is appended only for non-empty text that does not already end in '\n' and
        // that reaches the document end. It is "\r\n" only when the line.separator property is
        // missing.
        if (m_props.getMaySpanEndOfDocument() &&
            length > 0 &&
            sText.charAt(length-1) != '\n' &&
            this.rangeAtEndOfDocument())
        {
            sText += System.getProperty("line.separator", "\r\n");
        }

        // The test uses the length from before any separator was appended, so an appended
        // separator never leads here. An empty range reports the one character to its right
        // instead.
        if (length == 0) {
            if (m_props.getXTextCursor().isCollapsed()) {
                // The cursor is extended one character to read it and then collapsed back. At the
                // end of the text nothing is selected and an empty string comes back.
                m_props.getXTextCursor().goRight((short)1, true);
                sText = m_props.getXTextCursor().getString();
                m_props.getXTextCursor().collapseToStart();
            }
            else {
                // For a non-collapsed range with empty text, the start and end are saved and
                // restored after peeking, so the range is left as it was found.
                XTextRange xStart = m_props.getXTextCursor().getStart();
                XTextRange xEnd = m_props.getXTextCursor().getEnd();
                m_props.getXTextCursor().collapseToEnd();
                m_props.getXTextCursor().goRight((short)1, true);
                sText = m_props.getXTextCursor().getString();
                m_props.getXTextCursor().gotoRange(xStart, false);
                m_props.getXTextCursor().gotoRange(xEnd, true);
            }
        }

        return sText;
    }

    public void setText(String sText)
        throws BasicErrorException
    {
        // A null string leaves the range untouched.
        if (sText == null) {
            return ;
        }

        // Text containing '\n' goes through RangeHelper.insertString after the old text is
        // cleared. Text without line feeds replaces the range in one setString call.
        if (sText.indexOf('\n') != -1) {
            // Text with line feeds is inserted through RangeHelper.

            // 1.  Delete all of the current text
            m_props.getXTextCursor().setString("");

            // 2.  Insert the new text
            RangeHelper.insertString(m_props.getXTextCursor(), m_props.getXText(), sText, true);
        }
        else {
            m_props.getXTextCursor().setString(sText);
        }
    }

    /**
     * Name: FormattedText
     *
     * Usage: Selection/Range .FormattedText
     *
     * Description: Not supported; always returns null.
     */
    public XRange getFormattedText()
    {
        return null;
    }

    public void setFormattedText(XRange vFormattedText)
    {
    }

    /**
     * Name: setStart
     *
     * Usage: Selection/Range
     *
     * Parameters: (in) vStart - a range whose position becomes the new
     * start of this range; the end is kept.
     */
    public void setStart(XRange vStart)
    {
        this.setStartRange(
            ((RangeImpl)vStart).getXTextCursor());
    }

    public void setEnd(XRange vEnd)
    {
        // The may-span flag is copied from vEnd because the new end comes from it. vEnd must be a
        // RangeImpl, or the cast throws ClassCastException.
        m_props.setMaySpanEndOfDocument(((RangeImpl)vEnd).getMaySpanEndOfDocument());
        this.setEndRange(
            ((RangeImpl)vEnd).getXTextCursor());
    }

    /**
     * Name: Document
     *
     * Usage: Range
     *
     * Return value: The document object.
     *
     * Description: This property returns the document object for
     * the specified range or selection.
     */
    public XDocument getDocument()
    {
        return this.getParent();
    }

    /**
     * Name: Equal Operator
     *
     * Usage: Selection/Range
     *
     * Parameters: (in) vRange -> a range object to compare
     *
     * Return value: true if the two ranges equal
     *
     * Description: Compares two ranges and returns true if they
     * are identical.
     */
    public boolean IsEqual(XRange vRange)
    {
        return RangeHelper.compareRanges(
            vRange.getXTextRange(),
            m_props.getXTextCursor());
    }

    /**
     * Name: Application
     *
     * Usage: Selection, Range
     *
     * Description: This property returns the Application object.
     */
    public XApplication Application()
    {
        return ApplicationImpl.getInstance();
    }

    /**
     * Name: get Italic
     *
     * Usage: Selection/Range
     *
     * Description: This property is the same as Font.Italic
     */
    public int getItalic()
    {
        return this.getFont().getItalic();
    }

    /**
     * Name: set Italic
     *
     * Usage: Selection/Range
     *
     * Description: This property is the same as Font.Italic
     */
    public void setItalic(int italic)
    {
        this.getFont().setItalic(italic);
    }

    /**
     * Name: setXTextRange
     * Description: This sets a new text range for this object,
     * from the start of startRange to the end of endRange.
     *
     * @param startRange The new start range object.
     * @param endRange The new end range object.
     */
    public void setXTextRange(XTextRange startRange, XTextRange endRange)
    {
        // The range runs from the start of startRange to the end of endRange. It is collapsed
        // first, so nothing from the old range remains.
        m_props.getXTextCursor().gotoRange(startRange.getStart(), false);
        m_props.getXTextCursor().gotoRange(endRange.getEnd(), true);
    }

    /**
     * @param range This is an XTextRange for setting the range of
     * this instance.
     */
    public void setXTextRange(XTextRange range)
    {
        m_props.setXTextRange(range);
    }

    /**
     * Name: setRange
     */
    public void setRange(XRange vStart, XRange vEnd)
    {
        // The flag follows the end range here as well. Both arguments must be RangeImpl instances.
        m_props.setMaySpanEndOfDocument(((RangeImpl)vEnd).getMaySpanEndOfDocument());
        this.setXTextRange(
            ((RangeImpl)vStart).getXTextCursor(),
            ((RangeImpl)vEnd).getXTextCursor());
    }

    /**
     * Name: InsertBefore
     * Description: Inserts the text before this range object.
     */
    public void InsertBefore(String sNewText)
        throws BasicErrorException
    {
        XTextRange xRange = m_props.getXTextCursor().getStart();
        RangeHelper.insertString(xRange, m_props.getXText(), sNewText, true);
        m_props.getXTextCursor().gotoRange(xRange, true);
    }

    /**
     * Name: InsertAfter
     * Description: Inserts the text after this range object.
     */
    public void InsertAfter(String sNewText)
        throws BasicErrorException
    {
        XTextRange xRange = m_props.getXTextCursor().getEnd();
        RangeHelper.insertString(xRange, m_props.getXText(), sNewText, true);
        m_props.getXTextCursor().gotoRange(xRange, true);
    }

    public int nextUnit(int nUnit, int vCount, boolean bExtend)
        throws BasicErrorException
    {
        return RangeMovementHelper.nextUnit(m_props, nUnit, vCount, bExtend);
    }

    public int previousUnit(int nUnit, int vCount, boolean bExtend)
        throws BasicErrorException
    {
        return RangeMovementHelper.previousUnit(m_props, nUnit, vCount, bExtend);
    }

    /**
     * This method is used internally to raise the active selection
     * to top level for methods that operate on the selection when
     * we need the values of the selection to reflect those of the
     * current object.
     */
    protected int startOfSelection(int nUnit, boolean bExtend)
        throws BasicErrorException
    {
        SelectionImpl sel = ((SelectionImpl)this.getDocumentImpl().getActiveWindow().getSelection());
        XTextRange selRange = sel.getXTextRange();
        XTextRange start = selRange.getStart();
        XTextRange end = selRange.getEnd();
        // getVisible is called for its side effect only; its result is dropped.
        sel.getVisible();

        RangeHelper.setXTextRange(sel.getTextViewCursor(), this.getXTextRange());
        int nUnitCount = sel.startOf(nUnit, bExtend);
        this.setXTextRange(sel.getXTextRange());
        sel.setXTextRange(start, end);

        return nUnitCount;
    }

    /**
     * This method is used internally to raise the active selection
     * to top level for methods that operate on the selection when
     * we need the values of the selection to reflect those of the
     * current object.
     */
    protected int endOfSelection(int nUnit, boolean bExtend)
        throws BasicErrorException
    {
        SelectionImpl sel = ((SelectionImpl)this.getDocumentImpl().getActiveWindow().getSelection());
        XTextRange selRange = sel.getXTextRange();
        XTextRange start = selRange.getStart();
        XTextRange end = selRange.getEnd();
        sel.getVisible();

        RangeHelper.setXTextRange(sel.getTextViewCursor(), this.getXTextRange());
        int nUnitCount = sel.endOf(nUnit, bExtend);
        this.setXTextRange(sel.getXTextRange());
        sel.setXTextRange(start, end);

        return nUnitCount;
    }

    /**
     * Name: Next
     * Description: This method returns one or more Units (i.e. a
     * word or character) starting at the end of the current
     * object.  By default a Range is returned starting from the
     * end of the object for the next unit specified.  If the
     * count is greater than 1, the range is returned with a start
     * at the end point of this object, and n number of units
     * forward. If the count is 0, an unchanged copy of this range
     * is returned.
     *
     * @param vUnit
     * @param vCount
     */
    public XRange Next(Object vUnit, Object vCount)
        throws BasicErrorException
    {
        // The number is narrowed from long to int with a plain cast, so values outside the int
        // range wrap around. The same applies to every Count parameter in this class.
        int nCount = (int)OptionalParamUtility.getAnyNumber(
            "Count",
            vCount,
            1L,
            false);

        //
        // Get a copy of the range so that we can make any manipulation
        // all within that range.
        //
        RangeImpl range = (RangeImpl)m_props.getRangeImpl().Duplicate();

        int nUnit = RangeHelper.getTextUnit(vUnit, 1);
        // Worked counts. For a range that is not collapsed and a count of 1, nCount drops to 0, so
        // the range collapses, moves 0 units and then selects the next unit. For a collapsed range
        // with a count of 1, it skips one unit and selects the unit after that. With a count of 3
        // on a non-collapsed range, it moves 2 units and selects the third.
        if (nCount > 0) {
            if (!range.getXTextCursor().isCollapsed()) {
                // collapse to the end point; an end inside a word still steps past that word
                RangeHelper.collapseLeftOrRight(true, range.getXTextCursor(), range.getDocument());
                if (nUnit != 2 || UnoRuntime.queryInterface(XWordCursor.class, range.getXTextCursor()).isStartOfWord())
                    nCount--;
            }

            range.nextUnit(nUnit, nCount, false);
            range.nextUnit(nUnit, 1, true);
        }
        else if (nCount < 0) {
            // The negative case mirrors the positive one. A count of -1 becomes 0 and selects the
            // one unit before the range; a count of -2 steps back 1 unit and then selects one more
            // backward. A count of 0 returns the duplicate unchanged.
            nCount++;
            if (!range.getXTextCursor().isCollapsed()) {
                RangeHelper.collapseLeftOrRight(false, range.getXTextCursor(), range.getDocument());
            }

            range.nextUnit(nUnit, nCount, false);
            range.nextUnit(nUnit, -1, true);
        }

        return (XRange)range;
    }

    /**
     * Name: Previous
     * Description: Same as Next with the count negated, so units
     * are taken backward from the start of the current object.
     *
     * @param vUnit
     * @param vCount
     */
    public XRange Previous(Object vUnit, Object vCount)
        throws BasicErrorException
    {
        int nCount = (int)OptionalParamUtility.getAnyNumber(
            "Count",
            vCount,
            1L,
            false);

        // Previous only negates the count and reuses Next. Negating Integer.MIN_VALUE yields
        // Integer.MIN_VALUE again, so that count still moves backward.
        return this.Next(vUnit, new Integer(-nCount));
    }

    /**
     * Name: StartOf
     *
     * Usage: Selection/Range .StartOf(Unit, Extend)
     *
     * Parameters:
     * (in) vUnit: The type of item that the range or
     *             selection will be moved to.  (optional, default word)
     * (in) vExtend - true to extend instead of moving (optional)
     *
     * Description:
     * Set the range or selection so that it either starts at the
     * beginning of the specified unit, or that it selected this beginning.
     */
    public int StartOf(Object vUnit, Object vExtend)
        throws BasicErrorException
    {
        // The unit defaults to 2 (word) here and in EndOf; Move and the other calls default to 1.
        XWordCursor wordCursor = null;
        XSentenceCursor sentenceCursor = null;
        XParagraphCursor paragraphCursor = null;

        // default to words if no value is passed.
        int nUnit = RangeHelper.getTextUnit(vUnit, 2);

        boolean bExtend = false;
        try {
            bExtend = NumericalHelper.isValid(vExtend) && NumericalHelper.toBoolean(vExtend); // omitted: move
        }
        catch (com.sun.star.lang.IllegalArgumentException iae) {
            DebugHelper.exception(iae);
        }

        int nOffset = 0;
        RangeHelper.forceStartPrecedesEnd(m_props.getXTextCursor(), getDocument());

        // An extending call on a collapsed range just selects one unit backward and returns that
        // count.
        if (bExtend && m_props.getXTextCursor().isCollapsed()) {
            return this.previousUnit(nUnit, 1, true);
        }

        // The old end is saved before collapsing, so an extending call can span from the unit
        // start back to it.
        XTextRange xEnd = m_props.getXTextCursor().getEnd();
        m_props.getXTextCursor().collapseToStart();

        switch (nUnit)
        {
        case 2 :    // word
            wordCursor = (XWordCursor)UnoRuntime.queryInterface(
                            XWordCursor.class, m_props.getXTextCursor());
            if (!wordCursor.isStartOfWord()) {
                wordCursor.gotoStartOfWord(false);
            }
            break;

        case 3 :    // sentence
            sentenceCursor = (XSentenceCursor)UnoRuntime.queryInterface(
                                XSentenceCursor.class, m_props.getXTextCursor());

            if (!sentenceCursor.isStartOfSentence()) {
                sentenceCursor.gotoStartOfSentence(false);
            }
            break;

        case 4 :    // paragraph
            paragraphCursor = (XParagraphCursor)UnoRuntime.queryInterface(
                                XParagraphCursor.class, m_props.getXTextCursor());

            if (!paragraphCursor.isStartOfParagraph()) {
                paragraphCursor.gotoStartOfParagraph(false);
            }
            break;

        // Unit 5 is handed to the active selection, and only this case sets the returned offset.
        case 5 :
            nOffset = this.startOfSelection(nUnit, false);
            break;

        case 6 :    // start of the document
            DocumentImpl doc = this.getDocumentImpl();
            m_props.getXTextCursor().gotoRange(doc.getXTextRange().getStart(), false);
            break;

        default :
            // Unsupported units throw the unchecked java.lang.IllegalArgumentException.
            throw new IllegalArgumentException("Unsupported Unit "+nUnit+" for Range/Selection StartOf");
        }

        if (bExtend) {
            m_props.getXTextCursor().gotoRange(xEnd, true);
        }

        return nOffset;
    }

    /**
     * Name: EndOf
     *
     * Usage: Selection/Range .EndOf()
     *
     * Parameters:
     * (in) vUnit
     * (in) vExtend
     *
     * Description:
     * Set the range or selection so that it either ends at the
     * end of the specified unit, or that it selects up to this end.
     */
    public int EndOf(Object vUnit, Object vExtend)
        throws BasicErrorException
    {
        int nUnit = RangeHelper.getTextUnit(vUnit, 2);

        int nExtend = 0;
        try {
            nExtend = NumericalHelper.toInt(vExtend);
            // -1 is treated like 1, so either true value extends. Any other nonzero value is
            // neither 0 nor 1, so it does not collapse the range first and it moves without
            // extending.
            if (nExtend == -1) {
                nExtend = 1;
            }
        }
        catch(com.sun.star.lang.IllegalArgumentException iae) {
            // If vExtend cannot be read as a number, the call falls back to moving without
            // extending.
            nExtend = 0;           // Default to Off
            DebugHelper.warning(iae);
        }

        int nOffset = 0;

        if (nExtend == 0) {
            RangeHelper.collapseLeftOrRight(true, m_props.getXTextCursor(), this.getDocument());
        }
        else {
            RangeHelper.forceStartPrecedesEnd(m_props.getXTextCursor(), this.getDocument());
        }

        // EndOf always marks the range as allowed to span the document end, which lets getText
        // append a line separator once the range reaches it.
        m_props.setMaySpanEndOfDocument(true);

        XWordCursor cursor = (XWordCursor)UnoRuntime.queryInterface(
            XWordCursor.class, m_props.getXTextCursor());

        switch (nUnit)
        {
        case 2 :    // word
            cursor.gotoEndOfWord(nExtend == 1);
            break;

        case 3 :    // sentence
            XSentenceCursor css = (XSentenceCursor)UnoRuntime.queryInterface(
                XSentenceCursor.class, m_props.getXTextCursor());
            css.gotoEndOfSentence(nExtend == 1);
            break;

        case 4 :    // paragraph
            XParagraphCursor cspc = (XParagraphCursor)UnoRuntime.queryInterface(
                XParagraphCursor.class, m_props.getXTextCursor());
            cspc.gotoEndOfParagraph(nExtend == 1);
            break;

        case 5 :
            nOffset = this.endOfSelection(nUnit, nExtend == 1);
            break;

        case 6 :    // end of the document
            m_props.getXTextCursor().gotoRange(this.getDocumentImpl().getXTextRange().getEnd(), nExtend == 1);
            break;

        default :
            throw new IllegalArgumentException("Unsupported Unit "+nUnit+" for Range/Selection StartOf");
        }

        // The trailing word step runs for every unit except 5, and also for unit 5 when extending.
        // The sentence unit only steps to the next word and skips the line-break trimming.
        if (nUnit != 5 ||
            nExtend == 1
            ) {

            if (nUnit == 3) {
                cursor.gotoNextWord(nExtend == 1);
            }
            else {

                // xStart is saved so that an extending call can rebuild the span afterwards. The
                // cursor is collapsed to its end and moves one word on from there.
                XTextRange xStart = cursor.getStart();
                cursor.collapseToEnd();
                cursor.gotoNextWord(nExtend == 1);

                // Take a look at the cursor value to see if it spans a
                // line break.  If so adjust nOffset by the number
                // of characters up to the line break.
                String sBuf = cursor.getString();
                int nBufLen = sBuf.length();

                // If the text passed over contains a '\n' that is not its last character, the
                // cursor is cut back to stop just before the break. Example: with sBuf "ab\ncd",
                // nIndex is 2, the cursor goes 2 characters right from its start, and nOffset
                // grows by 2. With "ab\n" the break is the last character, so nothing is trimmed.
                if (nBufLen > 0) {
                    int nIndex = sBuf.indexOf('\n');
                    if (nIndex != -1 && nIndex != nBufLen-1) {
                        // A line break that is not the last character
                        // is spanned, so stop right before it.
                        nOffset += nIndex;  // index is zero based

                        cursor.collapseToStart();
                        cursor.goRight((short)nIndex, true);
                    }
                }

                // When extending, the range runs from the saved xStart to the new end. Otherwise
                // it ends up collapsed at the new end.
                if (nExtend == 1) {
                    XTextRange xEnd = cursor.getEnd();
                    cursor.gotoRange(xStart, false);
                    cursor.gotoRange(xEnd, true);
                }
                else {
                    cursor.collapseToEnd();
                }
            }
        }

        return nOffset;
    }

    /**
     * Name: Move
     *
     * Usage: Range .Move(Unit, Count)
     *
     * Parameters:
     * (in) vUnit: The type of item to move by.  (optional)
     * (in) vCount: Either positive or negative, specifies
     *             the direction.
     *
     * Description:
     * Move the range or selection.
     */
    public int Move(Object vUnit, Object vCount)
        throws BasicErrorException
    {
        int nUnit = RangeHelper.getTextUnit(vUnit, 1);

        // default to moving forward if no value is passed.
        int nCount = (int)OptionalParamUtility.getAnyNumber(
            "Count",
            vCount,
            1L,
            false);

        // A count of 0 takes the backward branch and asks previousUnit to move 0 units.
        if (nCount > 0) {
            RangeHelper.collapseLeftOrRight(
                true,
                m_props.getXTextCursor(),
                this.getDocument());
            return nextUnit(nUnit, nCount, false);
        }
        else {
            RangeHelper.collapseLeftOrRight(
                false,
                m_props.getXTextCursor(),
                this.getDocument());
            return previousUnit(nUnit, -nCount, false);
        }
    }

    /**
     * Name: MoveStart
     *
     * Usage: Range
     *
     * Parameters: unit, count
     *
     * Description:
     * Move the starting position of the range or selection.
     * The ending position is not moved.
     */
    public int MoveStart(Object vUnit, Object vCount)
        throws BasicErrorException
    {
        int nUnit = RangeHelper.getTextUnit(vUnit, 1);

        // default to moving forward if no value is passed.
        int nCount = (int)OptionalParamUtility.getAnyNumber(
            "Count",
            vCount,
            1L,
            false);

        RangeHelper.forceStartPrecedesEnd(m_props.getXTextCursor(), this.getDocument());

        // A zero count returns before the cursor is touched, apart from start/end normalisation.
        // The value returned is the distance nextUnit reports, not the requested count.
        if (nCount == 0) {
            return 0;
        }

        XTextRange xEnd = m_props.getXTextCursor().getEnd();
        m_props.getXTextCursor().collapseToStart();
        // Move the start and remember how far it went.
        int nActualDistance = nextUnit(nUnit, nCount, false);

        XTextRangeCompare compare
            = RangeHelper.getRangeComparator(this.getDocument());
        try {
            // Under UNO XTextRangeCompare, a negative result means the moved start now lies after
            // the old end. In that case the range stays collapsed at the new position; otherwise
            // it spans from the new start back to the old end.
            if (compare.compareRegionStarts(m_props.getXTextCursor(), xEnd) < 0) {
                m_props.getXTextCursor().collapseToStart();
            }
            else {
                m_props.getXTextCursor().gotoRange(xEnd, true);
            }
        }
        catch (com.sun.star.lang.IllegalArgumentException iae) {
            // If the two positions cannot be compared, the old end is restored regardless.
            HelperUtilities.exception(iae);
            m_props.getXTextCursor().gotoRange(xEnd, true);
        }

        return nActualDistance;
    }

    /**
     * Name: MoveEnd
     *
     * Usage: Range
     *
     * Parameters: unit, count
     *
     * Description:
     * Move the ending position of the range or selection.
     * The starting position is not moved.
     */
    public int MoveEnd(Object vUnit, Object vCount)
        throws BasicErrorException
    {
        int nUnit = RangeHelper.getTextUnit(vUnit, 1);

        // default to moving forward if no value is passed.
        int nCount = (int)OptionalParamUtility.getAnyNumber(
            "Count",
            vCount,
            1L,
            false);

        RangeHelper.forceStartPrecedesEnd(m_props.getXTextCursor(), this.getDocument());

        if (nCount == 0) {
            return 0;
        }

        XTextRange xStart = m_props.getXTextCursor().getStart();
        m_props.getXTextCursor().collapseToEnd();
        // Move the end and remember how far it went.
        int nActualDistance = nextUnit(nUnit, nCount, false);

        XTextRangeCompare compare
            = RangeHelper.getRangeComparator(this.getDocument());
        try {
            // A negative result means the moved end lies after the old start. In that case the
            // span is rebuilt back to xStart and its direction is swapped. In every other case the
            // range stays collapsed at the moved end.
            if (compare.compareRegionStarts(m_props.getXTextCursor(), xStart) < 0) {
                // If it moved off the beginning, then span back to the
                // old start and swap the direction.
                m_props.getXTextCursor().gotoRange(xStart, true);
                RangeHelper.swapDirection(m_props.getXTextCursor());
            }
        }
        catch (com.sun.star.lang.IllegalArgumentException iae) {
            HelperUtilities.exception(iae);
        }

        return nActualDistance;
    }

    /**
     * Name: MoveWhile
     *
     * Not supported; the Move*While and Move*Until methods always return 0.
     */
    public int MoveWhile(String sCondition, Object vCount)
    {
        return 0;
    }

    public int MoveStartWhile(String sCondition, Object vCount)
    {
        return 0;
    }

    public int MoveEndWhile(String sCondition, Object vCount)
    {
        return 0;
    }

    public int MoveUntil(String sCondition, Object vCount)
    {
        return 0;
    }

    public int MoveStartUntil(String sCondition, Object vCount)
    {
        return 0;
    }

    public int MoveEndUntil(String sCondition, Object vCount)
    {
        return 0;
    }

    /**
     * Name: Cut/Copy/Paste
     *
     * Description: Moves the view cursor onto this range and
     * runs the action on the selection.
     */
    public void Cut()
        throws BasicErrorException
    {
        // The view cursor is moved onto this range and not restored, so the visible selection
        // changes after Cut, Copy or Paste.
        SelectionImpl sel = ((SelectionImpl)getDocument().getActiveWindow().getSelection());
        RangeHelper.setXTextRange(sel.getTextViewCursor(), this.getXTextRange());

        sel.Cut();
    }

    public void Copy()
        throws BasicErrorException
    {
        SelectionImpl sel = ((SelectionImpl)getDocument().getActiveWindow().getSelection());
        RangeHelper.setXTextRange(sel.getTextViewCursor(), this.getXTextRange());

        sel.Copy();
    }

    public void Paste()
        throws BasicErrorException
    {
        SelectionImpl sel = ((SelectionImpl)getDocument().getActiveWindow().getSelection());
        RangeHelper.setXTextRange(sel.getTextViewCursor(), this.getXTextRange());

        sel.Paste();
    }

    public boolean InRange(XRange xRange)
    {
        XTextRangeCompare rangeCompare = (XTextRangeCompare)UnoRuntime.queryInterface(
            XTextRangeCompare.class, m_props.getXTextCursor().getText());

        boolean bInRange = false;
        try {
            // Under UNO XTextRangeCompare, this returns true only when xRange starts at or before
            // this range and ends at or after it, that is, when this range lies inside xRange.
            short nStartResult = rangeCompare.compareRegionStarts(xRange.getXTextRange(),
                m_props.getXTextCursor());
            if (nStartResult < 0) {
                bInRange = false;
            }
            else {
                short nEndResult = rangeCompare.compareRegionEnds(xRange.getXTextRange(),
                    m_props.getXTextCursor());
                if (nEndResult > 0) {
                    bInRange = false;
                }
                else {
                    bInRange = true;
                }
            }
        }
        catch (com.sun.star.lang.IllegalArgumentException iae) {
            HelperUtilities.exception(iae);
        }

        return bInRange;
    }

    /**
     * Name:Delete
     *
     * Usage: Range
     *
     * Parameters: (in) vUnit - Delete by character or word.  (optional)
     *             (in) vCount - Number of units; negative deletes backward.  (optional)
     *
     * Description: Deletes a set of defined unit types, typically
     * words or characters.  The position is then adjusted to be the start
     * of the deleted range.
     */
    public void Delete(Object vUnit, Object vCount)
        throws BasicErrorException
    {
        // get the unit to delete.  Default to character.
        int nUnit = RangeHelper.getTextUnit(vUnit, 1);

        // Get the count to move.  Default to do one of the units.
        int nCount = (int)OptionalParamUtility.getAnyNumber(
            "Count",
            vCount,
            1L,
            false);

        // The range is collapsed before anything else, so its current content is never deleted as
        // such. Only nCount units measured from the collapsed point are removed, and a count of 0
        // leaves just the collapsed range.
        RangeHelper.collapseLeftOrRight(false, m_props.getXTextCursor(),
            this.getDocument());

        if (nCount == 0) {
            return ;
        }

        // Only units 1 and 2 are accepted. This throws the unchecked
        // java.lang.IllegalArgumentException, which the UNO IllegalArgumentException handlers
        // elsewhere in this class do not catch.
        if (nUnit != 1 &&
            nUnit != 2) {
            throw new IllegalArgumentException("Unit to delete must be either Character or Word");
        }

        // first off determine the range that we will be deleting.
        RangeImpl rngDelete = new RangeImpl(
            this.getDocumentImpl(),
            this.getXTextCursor().getStart(),
            false);

        if (nCount > 0) {
            // walk forward nCount units
            rngDelete.nextUnit(nUnit, nCount, true);
        }
        else {
            // walk backwards nCount units
            rngDelete.previousUnit(nUnit, -nCount, true);
        }

        boolean bHasLineBreak = false;
        // Only backward deletes look for line breaks and take in leading spaces. A backward span
        // that contains '\n' is later replaced by a single space instead of being removed.
        if (nCount < 0) {
            String sDiffRange  = rngDelete.getXTextCursor().getString();
            if (sDiffRange.indexOf('\n') != -1) {
                bHasLineBreak = true;
            }

            // We need to select the preceding space characters.

            if (sDiffRange.length() > 0 && sDiffRange.charAt(sDiffRange.length()-1) != ' ') {
                // Walk left one character at a time and keep going while the character just taken
                // in is a space. Example: the text is "foo  bar" with the range after "bar", and
                // Delete(word, -1) is called. The backward walk yields "bar", which does not end
                // in a space, so the walk grows to " ", then "  ", then "o  " and stops.
                rngDelete.getXTextCursor().collapseToStart();
                int nResult;
                do {
                    nResult = rngDelete.previousUnit(1, 1, true);
                    sDiffRange = rngDelete.getXTextCursor().getString();
                } while (nResult == 1 && sDiffRange.length() > 0 && sDiffRange.charAt(0) == ' ');

                // nResult is 1 when the last step took in a non-space character, so that character
                // is given back and only the spaces remain. Any other result means the walk hit a
                // boundary, and the range is kept as it is.
                if (nResult == 1) {
                    // If result is 1, then we were successful, otherwise this
                    // did not work so keep the range the same
                    rngDelete.nextUnit(1, 1, true);
                }

                // The end is reset to this range's collapsed position, so the deletion covers the
                // leading spaces plus the backward units. In the example that is "  bar".
                rngDelete.setEndRange(this.getXTextRange());
            }
        }

        // now we have a range, replace its text.

        if (bHasLineBreak) {
            // a spanned line break is replaced by a single space
            rngDelete.getXTextCursor().setString(" ");
        }
        else {
            rngDelete.getXTextCursor().setString("");
        }

        // Afterwards this range is collapsed at the start of whatever was deleted or replaced.
        m_props.getXTextCursor().gotoRange(rngDelete.getXTextCursor().getStart(),
            false);
    }

    /**
     * Grows the range unit by unit, starting with characters, until it
     * covers the original end of the range.
     *
     * Parameters:
     * (in) bExtend - true if extending.
     *
     * Return_value: The unit that was reached.
     */
    public int extendNext(boolean bExtend)
        throws BasicErrorException
    {
        int nUnit = 1;
        int nLastUnit = nUnit;
        boolean bWasActive
            = RangeHelper.forceStartPrecedesEnd(m_props.getXTextCursor(), this.getDocument());
        XTextRange xStart = m_props.getXTextCursor().getStart();
        XTextRange xEnd = m_props.getXTextCursor().getEnd();
        XTextRangeCompare compare = RangeHelper.getRangeComparator(this.getDocument());

        try {
            do {

                // Units 4 and 8 restart the search from the document start; the others restart
                // from the range start. Each pass switches to the next larger extent and selects
                // one unit of it.
                if (nUnit == 4) {
                    m_props.getXTextCursor().gotoRange(this.getDocumentImpl().getXTextRange().getStart(),
                                                 false);
                }
                else if (nUnit == 8) {
                    m_props.getXTextCursor().gotoRange(this.getDocumentImpl().getXTextRange().getStart(),
                                                 false);
                }
                else {
                    m_props.getXTextCursor().collapseToStart();
                }

                nLastUnit = nUnit;
                nUnit = RangeHelper.getNextExtent(nUnit);
                nextUnit(nUnit, 1, true);

                // The loop stops as soon as the selected extent ends at or past the original end,
                // or once the unit reaches 6. The unit is only recorded as reached on an exact end
                // match.
                short nCompare = compare.compareRegionEnds(m_props.getXTextCursor(), xEnd);
                if (nCompare <= 0) {
                    // If we just barely reached the end, then it should
                    // count.
                    if (nCompare == 0) {
                        nLastUnit = nUnit;
                    }
                    break;
                }
            } while (nUnit < 6);
        }
        catch (Exception e) {
            HelperUtilities.exception(e);
        }

        // When extending and the loop did not record the last unit, it grows one more extent and
        // selects it.
        if (bExtend) {
            if (nUnit == nLastUnit) {
                nLastUnit = RangeHelper.getNextExtent(nUnit);
                nextUnit(nLastUnit, 1, true);
            }
        }
        else {
            // Not extending: restore the original range.
            if (nUnit > 4) {
                m_props.getXTextCursor().gotoRange(xStart, false);
            }
            else {
                m_props.getXTextCursor().collapseToStart();
            }

            m_props.getXTextCursor().gotoRange(xEnd, true);

            // Start/end order is only forced again if forceStartPrecedesEnd reported a change at
            // entry.
            if (bWasActive) {
                RangeHelper.forceStartPrecedesEnd(
                    m_props.getXTextCursor(), this.getDocument());
            }
        }

        return nLastUnit;
    }

    /**
     * Name: Expand
     *
     * Returns:
     * 0 if it did not expand the object, otherwise the number of
     * units it was expanded by.
     */
    public int Expand(Object vUnit)
        throws BasicErrorException
    {
        XTextRange xEnd = m_props.getXTextCursor().getEnd();
        // The range first goes to the start of the unit, as StartOf does (from word to story);
        // a character or another unit starts at the old start.
        int nUnit = RangeHelper.getTextUnit(vUnit, 1);
        if (nUnit >= 2 && nUnit <= 6) {
            StartOf(vUnit, HelperUtilities.INTEGER_ZERO);
        }
        else {
            m_props.getXTextCursor().collapseToStart();
        }
        int nExpandCount = 0;
        try {
            // The count is always 1 (the default for a void Any) and extension is switched on, so
            // the range is rebuilt as one unit from that start.
            nExpandCount = nextUnit(
                nUnit,
                (int)OptionalParamUtility.getAnyNumber(
                    "Count",
                    HelperUtilities.ANY_VOID,
                    1L,
                    false),
                NumericalHelper.toBoolean(HelperUtilities.INTEGER_ONE));
        }
        catch (com.sun.star.lang.IllegalArgumentException iae) {
            DebugHelper.exception(iae);
        }
        // The last paragraph has no next one to step to, so the range goes to its end.
        if (nUnit == 4 && nExpandCount == 0 && ((XParagraphCursor)UnoRuntime.queryInterface(
                XParagraphCursor.class, m_props.getXTextCursor())).gotoEndOfParagraph(true)) {
            nExpandCount = 1;
        }

        //
        // Keep the expansion only if it reaches past the original end.
        //
        DocumentImpl doc = (DocumentImpl)this.getDocument();
        XTextRangeCompare compare = (XTextRangeCompare)UnoRuntime.queryInterface(
            XTextRangeCompare.class, doc.getXTextRange());
        try {
            // Under UNO XTextRangeCompare, a positive result means the old end lies before the new
            // end. Only then is the expansion kept and its count returned. Otherwise the old end
            // is restored and 0 is returned.
            if (compare.compareRegionEnds(xEnd, m_props.getXTextCursor()) > 0) {
                return nExpandCount;
            }
        }
        catch (com.sun.star.lang.IllegalArgumentException iae) {
            HelperUtilities.exception(iae);
        }

        m_props.getXTextCursor().gotoRange(xEnd, true);
        return 0;
    }

    /**
     * Sets the start of this range to the given position and keeps
     * the current end.
     */
    protected void setStartRange(XTextRange startRange)
    {
        // The end is saved before the cursor jumps, because moving without extending collapses the
        // cursor.
        XTextRange endRange = this.getXTextCursor().getEnd();
        m_props.getXTextCursor().gotoRange(startRange, false);
        m_props.getXTextCursor().gotoRange(endRange, true);
    }

    /**
     * Sets the end of this range to the given position and keeps
     * the current start.
     */
    public void setEndRange(XTextRange endRange)
    {
        // The current start is kept as the anchor, and only the end moves to endRange.
        m_props.getXTextCursor().collapseToStart();
        m_props.getXTextCursor().gotoRange(endRange, true);
    }

    /**
     * InsertParagraph
     */
    public void InsertParagraph()
        throws BasicErrorException
    {
        // The range's text is cleared first, so the paragraph break replaces it.
        m_props.getXTextCursor().setString("");
        RangeHelper.insertControlCharacter(
            m_props.getXTextCursor(),
            m_props.getXText(),
            ControlCharacter.PARAGRAPH_BREAK,
            true);
    }

    /**
     * Name: InsertParagraphBefore
     * Description:
     * Inserts a paragraph break at the start of the range and
     * extends the range over it.
     */
    public void InsertParagraphBefore()
        throws BasicErrorException
    {
        XTextRange xStart = m_props.getXTextCursor().getStart();
        RangeHelper.insertControlCharacter(
            xStart,
            m_props.getXText(),
            ControlCharacter.PARAGRAPH_BREAK,
            true);

        // The office moves the range past the break inserted at its start, while the saved start
        // stays before it; the range is taken back to that start to cover the break. The stored
        // XText is then refreshed from the cursor.
        setStartRange(xStart);
        m_props.setXText(m_props.getXTextCursor().getText());
    }

    /**
     * Name: InsertParagraphAfter
     * Description:
     * Inserts a new paragraph at the last character of the specified
     * range or selection.
     */
    public void InsertParagraphAfter()
        throws BasicErrorException
    {
        XTextRange xStart = m_props.getXTextCursor().getStart();
        RangeHelper.insertControlCharacter(
            m_props.getXTextCursor().getEnd(),
            m_props.getXText(),
            ControlCharacter.PARAGRAPH_BREAK,
            true);

        // The office has already moved the range's end past the break inserted there; the range
        // is rebuilt from the saved start. The XText is then taken again from the cursor.
        XTextRange xEnd = m_props.getXTextCursor().getEnd();

        // refresh the xText and the range so that it points to the
        // newly broken paragraphs in this range.
        m_props.getXTextCursor().gotoRange(xStart, false);
        m_props.getXTextCursor().gotoRange(xEnd, true);
        m_props.setXText(m_props.getXTextCursor().getText());
    }

    /**
     * Name: WholeStory()
     * Description: This makes this range represent the
     * entire document.
     */
    public void WholeStory()
    {
        // Since the whole story covers the whole document, the range
        // may span the end of the document.
        m_props.getXTextCursor().gotoRange(
            ((DocumentImpl)getDocument()).getXTextRange(),
            false);

        // Marking the whole story as spanning the document end lets getText append the
        // end-of-document separator.
        m_props.setMaySpanEndOfDocument(true);
    }

    /**
     * Name: InsertDateTime(DateTimeFormat, InsertAsField,
     * InsertAsFullWidth, DateLanguage, CalendarType)
     * Description: Inserts a fixed date/time field at this range.
     */
    public void InsertDateTime(
        Object vDateTimeFormat,
        Object vInsertAsField,
        Object vInsertAsFullWidth,
        Object vDateLanguage,
        Object vCalendarType)
        throws BasicErrorException
    {
        String sDateTimeFormat = NumericalHelper.isValid(vDateTimeFormat) ? OptionalParamUtility.getString("DateTimeFormat", vDateTimeFormat, null, false) : null;
        boolean bInsertAsField = OptionalParamUtility.getBoolean("InsertAsField", vInsertAsField, true, false);
        boolean bInsertAsFullWidth = OptionalParamUtility.getBoolean("InsertAsFullWidth", vInsertAsFullWidth, false, false);

        try {
            Object objTextField = ((DocumentImpl)getDocument()).getXMultiServiceFactory()
                .createInstance("com.sun.star.text.TextField.DateTime");

            XTextField xTextField = (XTextField)UnoRuntime.queryInterface(
                XTextField.class, objTextField);

            if (bInsertAsFullWidth) {
                // Without an explicit format, the field's current presentation is used as the
                // format to widen.
                if (sDateTimeFormat == null) {
                    sDateTimeFormat = xTextField.getPresentation(true);
                }

                StringBuffer sbFormat = new StringBuffer(sDateTimeFormat);
                // If neither 'D' nor 'M' could be doubled, the format is dropped and the field
                // keeps its default format.
                if (!RangeHelper.doubleUp(sbFormat, 'D') &&
                    !RangeHelper.doubleUp(sbFormat, 'M')) {
                    sDateTimeFormat = null;
                }
                else {
                    sDateTimeFormat = sbFormat.toString();
                }
            }

            XPropertySet xTextFieldProps = (XPropertySet)UnoRuntime.queryInterface(
                XPropertySet.class, xTextField);

            // Set text field's content to fixed. i.e. it is not
            // auto updated.
            xTextFieldProps.setPropertyValue("IsFixed", Boolean.TRUE);
            xTextFieldProps.setPropertyValue("IsDate", Boolean.TRUE);

            // Without a format the field keeps its default format; a format string is given as
            // the document's key for it, added when missing.

            if (sDateTimeFormat != null) {
                com.sun.star.util.XNumberFormats xFormats = ((com.sun.star.util.XNumberFormatsSupplier)UnoRuntime.queryInterface(
                    com.sun.star.util.XNumberFormatsSupplier.class, ((DocumentImpl)getDocument()).getXModel())).getNumberFormats();
                int nKey = xFormats.queryKey(sDateTimeFormat, new com.sun.star.lang.Locale(), false);
                xTextFieldProps.setPropertyValue("NumberFormat", nKey != -1 ? nKey : xFormats.addNew(sDateTimeFormat, new com.sun.star.lang.Locale()));
            }

            // bInsertAsField is passed as the absorb flag of insertTextContent, so it decides
            // whether the range's current text is replaced by the field.
            m_props.getXText().insertTextContent(m_props.getXTextCursor(), xTextField, bInsertAsField);
        }
        catch (com.sun.star.uno.Exception e) {
            DebugHelper.exception(e);
        }
    }

    public int getStatisticLineCount(int nStatiticsType)
    {
        // save copy of the position that can be restored.
        XTextRange xRange = m_props.getXTextCursor().getStart();
        XTextRange xEnd = m_props.getXTextCursor().getEnd();

        // move cursor to start before counting.
        m_props.getXTextCursor().collapseToStart();
        int nCount = 0;
        XTextRangeCompare compare = (XTextRangeCompare)UnoRuntime.queryInterface(
            XTextRangeCompare.class, m_props.getXTextCursor().getText());

        switch (nStatiticsType)
        {
        // Each counting loop steps the collapsed cursor from the range start until no further step
        // is possible within the range. The original start and end are restored afterwards.
        case 1:
            // count the character steps
            while (m_props.getXTextCursor().goRight((short)1, false) && notPastEnd(compare, xEnd)) {
                nCount++;
            }
            break;

        case 2:
            XWordCursor wordCursor = (XWordCursor)UnoRuntime.queryInterface(
                XWordCursor.class, m_props.getXTextCursor());
            while (wordCursor.gotoNextWord(false) && notPastEnd(compare, xEnd)) {
                nCount++;
            }
            break;

        // Types 4 and 5 both count paragraph steps.
        case 4:
        case 5:
            XParagraphCursor paraCursor = (XParagraphCursor)UnoRuntime.queryInterface(
                XParagraphCursor.class, m_props.getXTextCursor());
            while (paraCursor.gotoNextParagraph(false) && notPastEnd(compare, xEnd)) {
                nCount++;
            }
            break;

        case 7:
            // the page count of the document's layout, as ComputeStatistics takes it
            nCount = ComputeStatisticsHelper.getPagesFromDocument(m_props.getRangeImpl().getXModel());
            break;

        // Unknown types count character steps, the same as type 1.
        default:
            // count the character steps
            while (m_props.getXTextCursor().goRight((short)1, false) && notPastEnd(compare, xEnd)) {
                nCount++;
            }
            break;

        }

        m_props.getXTextCursor().gotoRange(xRange, false);
        m_props.getXTextCursor().gotoRange(xEnd, true);

        return nCount;
    }

    private boolean notPastEnd(XTextRangeCompare compare, XTextRange xEnd)
    {
        try {
            return compare.compareRegionStarts(m_props.getXTextCursor(), xEnd) >= 0;
        }
        catch (com.sun.star.lang.IllegalArgumentException e) {
            return false;
        }
    }

    /**
     * Name: Page Setup
     */
    public XPageSetup PageSetup()
    {
        return this.getParent().getPageSetup();
    }

    /**
     * Name: Words Collection
     */
    public XWords Words()
        throws BasicErrorException
    {
        return new WordsImpl(m_props.getRangeImpl(), null);
    }

    /**
     * Name: Orientation
     *
     * Usage: Range/selection
     *
     * Description: Returns the text orientation derived from the
     * character rotation. Only available inside a text frame.
     */
    public int getOrientation()
        throws BasicErrorException
    {
        int nOrientation = 0;
        // Orientation is only read or written when the parent adaptor is a text frame. Otherwise
        // only an error is reported and 0 is returned.
        if (m_props.getRangeImpl().getParentAdaptor() instanceof XTextFrame) {
            try {
                short nRotation = 0;

                XPropertySet xPropertySet = (XPropertySet)OptionalParamUtility.getObject(
                    XPropertySet.class, m_props.getXTextCursor());

                nRotation = NumericalHelper.toShort(xPropertySet.getPropertyValue("CharRotation"));
                nOrientation = RangeHelper.getOrientationFromRotation(nRotation);
            }
            catch (UnknownPropertyException e) {
                DebugHelper.exception(e);
            }
            catch (WrappedTargetException e) {
                DebugHelper.exception(e);
            }
            catch (com.sun.star.lang.IllegalArgumentException e) {
                DebugHelper.exception(e);
            }
        }

        else {
            // the range is not part of a text frame
            DebugHelper.exception(438, "");
        }

        return nOrientation;
    }

    /**
     * Name: setOrientation
     *
     * Usage: Selection/Range
     *
     * Parameter: The new orientation.
     *
     * Description: Sets the character rotation for the given
     * orientation. Only available inside a text frame.
     */
    public void setOrientation(int nTextOrientation)
        throws BasicErrorException
    {
        if (m_props.getRangeImpl().getParentAdaptor() instanceof XTextFrame) {
            int nVisualRowAdjust = 0;

            try {
                short nNewRotation = RangeHelper.getRotationFromOrientation(nTextOrientation);

                XPropertySet xPropertySet;
                xPropertySet = (XPropertySet)OptionalParamUtility.getObject(XPropertySet.class,
                                                                            m_props.getXTextCursor());

                xPropertySet.setPropertyValue("CharRotation", new Short(nNewRotation));
            }

            catch (UnknownPropertyException e) {
                DebugHelper.exception(e);
            }
            catch (PropertyVetoException e) {
                DebugHelper.exception(e);
            }
            catch (NoSupportException e) {
                DebugHelper.exception(e);
            }
            catch (WrappedTargetException e) {
                DebugHelper.exception(e);
            }
            catch (com.sun.star.lang.IllegalArgumentException e) {
                DebugHelper.exception(e);
            }
        }
        else {
            // the range is not part of a text frame
            DebugHelper.exception(438, "");
        }
    }

    public XCharacters Characters()
        throws BasicErrorException
    {
        return new CharactersImpl(m_props.getRangeImpl());
    }

    public XFields Fields()
        throws BasicErrorException
    {
        return new FieldsImpl(m_props.getRangeImpl());
    }

    /**
     * Name: getLanguageID
     *
     * Description: This property returns the language of the
     * range, as reported by the selection.
     */
    public int getLanguageID()
        throws BasicErrorException
    {
        // This value is returned unchanged when reading the selection fails.
        int nLanguageID = WordConstants.Undefined.wdUndefined;

        try {
            // Save the current selection first so that we can restore it.
            XSelectionSupplier xSelectionSupplier;
            xSelectionSupplier = (XSelectionSupplier)OptionalParamUtility.getObject(
                XSelectionSupplier.class,
                m_props.getRangeImpl().getXModel().getCurrentController());

            // The controller's selection is saved and selected again afterwards. The view cursor
            // is moved onto this range so the language is read from it.
            Object vSelection = xSelectionSupplier.getSelection();

            SelectionImpl selObject
                = (SelectionImpl)this.getDocument().getActiveWindow().getSelection();
            RangeHelper.setXTextRange(selObject.getTextViewCursor(), this.getXTextRange());
            nLanguageID = selObject.getLanguageID();

            xSelectionSupplier.select(vSelection);
        }
        catch (com.sun.star.lang.IllegalArgumentException iae) {
            DebugHelper.exception(iae);
        }

        return nLanguageID;
    }

    /**
     * Name: setLanguageID
     *
     * Usage: Selection/Range
     *
     * Parameter: (in) LanguageID
     *
     * Description: This property sets the language of the
     * range.
     */
    public void setLanguageID(int nLanguageID)
        throws BasicErrorException
    {
        try {
            // Save the current selection first so that we can restore it.
            XSelectionSupplier xSelectionSupplier;
            xSelectionSupplier = (XSelectionSupplier)OptionalParamUtility.getObject(
                XSelectionSupplier.class,
                m_props.getRangeImpl().getXModel().getCurrentController());

            // The same save-and-restore pattern applies, so setting the language does not leave
            // the user's selection on this range.
            Object vSelection = xSelectionSupplier.getSelection();

            SelectionImpl selObject
                = (SelectionImpl)this.getDocument().getActiveWindow().getSelection();
            RangeHelper.setXTextRange(selObject.getTextViewCursor(), this.getXTextRange());
            selObject.setLanguageID(nLanguageID);

            xSelectionSupplier.select(vSelection);
        }
        catch (com.sun.star.lang.IllegalArgumentException iae) {
            DebugHelper.exception(iae);
        }
    }

    /**
     * Name: ListFormat
     *
     * Usage: Selection/Range
     *
     * Return value: the ListFormat object for this range.
     */
    public XListFormat ListFormat()
        throws BasicErrorException
    {
        return new ListFormatImpl(m_props.getRangeImpl());
    }

    /**
     * Name: Find
     *
     * Usage: Selection/Range
     *
     * Return value: the Find object for this range, or null on error.
     */
    public XFind Find()
        throws BasicErrorException
    {
        FindImpl findSheetObject = null;
        try {
            // Returns null if building the Find object fails.
            findSheetObject = new FindImpl(m_props.getRangeImpl());
        }
        catch (com.sun.star.lang.IllegalArgumentException iae) {
            DebugHelper.exception(iae);
        }

        return (XFind)findSheetObject;
    }

    /**
     * Name: Information
     *
     * Usage: Selection/Range
     *
     * Parameters: (in) nCategory - the kind of information requested
     *
     * Return value: the requested information
     */
    public int Information(int nCategory)
        throws BasicErrorException
    {
        int nInfo = WordConstants.Undefined.wdUndefined;
        try {
            // Save the current selection first so that we can restore it.
            XSelectionSupplier xSelectionSupplier;
            xSelectionSupplier = (XSelectionSupplier)OptionalParamUtility.getObject(
                XSelectionSupplier.class,
                m_props.getRangeImpl().getXModel().getCurrentController());

            Object vSelection = xSelectionSupplier.getSelection();

            SelectionImpl selObject
                = (SelectionImpl)this.getDocument().getActiveWindow().getSelection();
            // Unlike the language methods, this selects the range through the selection supplier
            // before querying and restores the old selection afterwards.
            xSelectionSupplier.select(this.getXTextRange());
            nInfo = selObject.Information(nCategory);

            xSelectionSupplier.select(vSelection);
        }
        catch (com.sun.star.lang.IllegalArgumentException iae) {
            DebugHelper.exception(iae);
        }

        return nInfo;
    }

    /**
     * Name: getXTextCursor
     * Description: This gets a reference to the cursor.
     */
    public XTextCursor getXTextCursor()
    {
        return m_props.getXTextCursor();
    }

    /**
     * Name: setXTextCursor
     * Description: This sets a new cursor.
     */
    public void setXTextCursor(XTextCursor cursor)
    {
        m_props.setXTextCursor(cursor);
    }

    /**
     * Name: getXText
     * Description: This gets the XText that is parented with this cursor.
     */
    public com.sun.star.text.XText getXText()
    {
        return m_props.getXText();
    }

    /**
     * Name: setXText
     * Description: This sets a new XText.
     */
    public void setXText(XText xText)
    {
        m_props.setXText(xText);
    }

    /**
     * Name: getMaySpanEndOfDocument
     * Description: This is true if the internal range may span the end of the
     * document.
     */
    public boolean getMaySpanEndOfDocument()
    {
        return m_props.getMaySpanEndOfDocument();
    }

    /**
     * Name: setMaySpanEndOfDocument
     * Description: Sets whether the range may span the end of the document.
     */
    public void setMaySpanEndOfDocument(boolean bMaySpanEndOfDocument)
    {
        m_props.setMaySpanEndOfDocument(bMaySpanEndOfDocument);
    }

    /**
     * Name: GoTo(Optional What, Optional Which, Optional Count,
     * Optional Name)
     *
     * Description: Runs GoTo on the selection positioned at this range
     * and restores the previous selection afterwards.
     */
    public XRange GoTo(Object vWhat, Object vWhich, Object vCount, Object vName)
        throws BasicErrorException
    {
        XRange resultRange = null;

        try {
            // Save the current selection first so that we can restore it.
            XSelectionSupplier xSelectionSupplier;
            xSelectionSupplier = (XSelectionSupplier)OptionalParamUtility.getObject(
                XSelectionSupplier.class,
                m_props.getRangeImpl().getXModel().getCurrentController());

            Object vSelection = xSelectionSupplier.getSelection();
            // This range is selected before the selection object is fetched, so GoTo starts from
            // this range. The previous selection is restored afterwards.
            xSelectionSupplier.select(this.getXTextRange());
            SelectionImpl selObject
                = (SelectionImpl)this.getDocument().getActiveWindow().getSelection();
            resultRange = selObject.GoTo(vWhat, vWhich, vCount, vName);

            xSelectionSupplier.select(vSelection);
        }
        catch (com.sun.star.lang.IllegalArgumentException iae) {
            DebugHelper.exception(iae);
        }

        return resultRange;
    }

    public RangeImpl getRangeImpl()
    {
        return m_props.getRangeImpl();
    }

    public XSpellingSuggestions GetSpellingSuggestions(
        Object vWord,
        Object vMainDictionary,
        Object vCustomDictionary1,
        Object vCustomDictionary2,
        Object vCustomDictionary3,
        Object vCustomDictionary4,
        Object vCustomDictionary5,
        Object vCustomDictionary6,
        Object vCustomDictionary7,
        Object vCustomDictionary8,
        Object vCustomDictionary9,
        Object vCustomDictionary10,
        Object vIgnoreUppercase)
        throws BasicErrorException
    {
        XSpellingSuggestions spellingSugggstions = null;

        try {
            // The word passed on is the text of item 1 from this range's Words collection. Any UNO
            // exception yields null.
            String sWord = this.Words().Item(new Integer(1)).getText();

            spellingSugggstions = ApplicationImpl.getWriterImpl().GetSpellingSuggestions(
                sWord,
                vWord,
                vMainDictionary,
                vCustomDictionary1,
                vCustomDictionary2,
                vCustomDictionary3,
                vCustomDictionary4,
                vCustomDictionary5,
                vCustomDictionary6,
                vCustomDictionary7,
                vCustomDictionary8,
                vCustomDictionary9,
                vCustomDictionary10,
                vIgnoreUppercase);
        }
        catch (com.sun.star.uno.Exception e) {
            DebugHelper.exception(e);
        }

        return spellingSugggstions;
    }

    /**
     * Internal method
     * @return the underlying UNO text range.
     */
    public Object getUnoObject()
    {
        return m_props.getXTextRange();
    }
}
