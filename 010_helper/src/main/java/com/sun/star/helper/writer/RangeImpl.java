/*
 * Wraps a writer text range behind the XRange scripting interface and forwards nearly every call
 * to a delegate chosen when the object is built. DocRangeImpl handles ranges given by start and
 * end text ranges, TableRangeImpl handles ranges inside a table's cells, and TextFieldRangeImpl
 * handles ranges around a field. Each delegate receives this wrapper as its parent. The XRange
 * methods are forwarded unconditionally. The cursor, text and unit-movement helpers are forwarded
 * only when the delegate also implements XRangeDelegateIfc, and otherwise fall back to 0, null,
 * false or no action.
 */
package com.sun.star.helper.writer;

import com.sun.star.helper.HelperInterfaceAdaptor;
import com.sun.star.helper.XHelperInterface;
import com.sun.star.helper.common.DebugHelper;
import com.sun.star.helper.common.XUnoAccess;
import com.sun.star.script.BasicErrorException;
import com.sun.star.text.XText;
import com.sun.star.text.XTextCursor;
import com.sun.star.text.XTextRange;

/**
 * basic implementation of Range.
 *
 * This implementation delegates to one of TableRangeImpl, DocRangeImpl,
 * TextFieldRangeImpl depending on the actual Range location.
 *
 */
public class RangeImpl extends HelperInterfaceAdaptor
                                    implements XRange,
                                                XHelperInterface,
                                                XUnoAccess {

    /**
     * The delegate that does the real work. Each constructor assigns it exactly once, directly or
     * through the chained constructor, and nothing in this class reassigns it, so the kind of
     * range (document, table or field) is fixed for the object's lifetime.
     */
    private XRange m_actualRangeImpl = null;

    /**
     * service name.
     */
    protected final static String __serviceName =
        "com.sun.star.helper.writer.Range";

    /**
     * initializing constructor.
     *
     * @param parent the parent object of the Range
     * @param start the TextRange defining the start
     * @param end the TextRange defining the end
     * @param doctext the XText of the Range
     * @param maySpanEndOfDocument whether the Range may span the end of the document
     */
    public RangeImpl(HelperInterfaceAdaptor parent, XTextRange start, 
            XTextRange end, XText doctext, boolean maySpanEndOfDocument) {
        // Java requires the super call first; only after it can this object be passed to the
        // delegate as its parent.
        super(__serviceName, parent);
        // Every constructor that chains here ends up with a DocRangeImpl, and the shorter
        // overloads below hand end and doctext to it as null.
        m_actualRangeImpl = new DocRangeImpl(this, start, end, doctext, 
            maySpanEndOfDocument);
    }

    public RangeImpl(HelperInterfaceAdaptor parent, XTextRange range) {
        // A single text range: end and doctext are passed as null, and spanning the end of the
        // document is disallowed.
        this(parent, range, null, null, false);    
    }

    public RangeImpl(HelperInterfaceAdaptor parent, XTextRange range,
            boolean maySpanEndOfDocument) {
        // Same as the single-range form, but the caller chooses whether the range may span the end
        // of the document.
        this(parent, range, null, null, maySpanEndOfDocument);    
    }

    public RangeImpl(HelperInterfaceAdaptor parent, XTextRange start,
            XTextRange end) {
        // Start and end are given separately, with no explicit XText and with spanning the end of
        // the document disallowed.
        this(parent, start, end, null, false);
    }

    public RangeImpl(HelperInterfaceAdaptor parent, XText text, XTextRange range,
            XTable table, XWriterTableCells cells) {

        super(__serviceName, parent);
        // Table variant: the range is tied to the given table and cells, so a TableRangeImpl is
        // used instead of a DocRangeImpl, and no spanning flag is taken.
        m_actualRangeImpl = new TableRangeImpl(this, text, range, table, cells);
    }

    public RangeImpl(HelperInterfaceAdaptor parent, XRange start, XRange end) {
        // Both XRange arguments are unwrapped to their XTextRange before chaining, so the new
        // object gets a DocRangeImpl whatever kind of delegate start and end were using. A null
        // start or end fails here with a NullPointerException.
        this(parent, start.getXTextRange(), end.getXTextRange(), null, false);
    }

    public RangeImpl(HelperInterfaceAdaptor parent, XField field) {
        super(__serviceName, parent);
        // Field variant: TextFieldRangeImpl derives the range from the field rather than from text
        // ranges.
        m_actualRangeImpl = new TextFieldRangeImpl(this, field);
    }

    /**
     * get the XTextRange of this Range
     */
    public XTextRange getXTextRange() {
        return m_actualRangeImpl.getXTextRange();
    }

    /**
     * set the XTextRange of this Range.
     */
    public void setXTextRange(XTextRange range) {
        m_actualRangeImpl.setXTextRange(range);
    }

    public Object getUnoObject() throws BasicErrorException {
        XUnoAccess unoacc = null;
        try {
            // The delegate is cast to XUnoAccess. A failed cast is reported through
            // DebugHelper.exception with code 51 and the delegate's class name.
            unoacc = (XUnoAccess) m_actualRangeImpl;
        } catch (ClassCastException e) {
            DebugHelper.exception(51,
                "not implemented on " + m_actualRangeImpl.getClass().getName());
        }
        return unoacc.getUnoObject();
    }

    /**
     *
     * @return the parent XDocument, possibly null.
     */
    public XDocument getParent() {
        // When the parent adaptor is itself a document it is returned directly; otherwise the
        // document is looked up from the model returned by getXModel() via WriterImpl.getDocument.
        if ( getParentAdaptor() instanceof XDocument  )
            return (XDocument)getParentAdaptor();
        else return WriterImpl.getDocument(getXModel());
    }

    /**
     * Checks, if two XRanges are equal.
     */
    public boolean IsEqual(XRange range) throws BasicErrorException {
        // Equality is decided entirely by the delegate; this wrapper adds no comparison of its
        // own, and InRange below works the same way.
        return m_actualRangeImpl.IsEqual(range);
    }

    public boolean InRange(XRange range) throws BasicErrorException {
        return m_actualRangeImpl.InRange(range);
    }

    public XRange Duplicate() throws BasicErrorException {

        // Unlike the guarded helpers further down, this casts without an instanceof check. It
        // needs a delegate that implements XRangeDelegateIfc, and any other delegate makes the
        // cast throw ClassCastException.
        XTextCursor cursor = ((XRangeDelegateIfc) m_actualRangeImpl).getXTextCursor();
        // The copy is rebuilt from the cursor's current start and end, with the same parent and
        // the same spanning flag and with null for doctext. It therefore always gets a new
        // DocRangeImpl of its own, even when the original was a table or field range.
        RangeImpl duplicate = new RangeImpl(getParentAdaptor(), cursor.getStart(),
            cursor.getEnd(), null, ((XRangeDelegateIfc) m_actualRangeImpl).getMaySpanEndOfDocument());

        return duplicate;
    }

    /**
     * Sets the range between newStart and newEnd.
     * @param newStart the new start
     * @param newEnd the new end
     * @throws BasicErrorException if range is not usable
     */
    public void setRange(XRange newStart, XRange newEnd) throws BasicErrorException {
        m_actualRangeImpl.setRange(newStart, newEnd);
    }

    public String getText() throws BasicErrorException {
        return m_actualRangeImpl.getText();
    }

    public void setText(String newText) throws BasicErrorException {
        m_actualRangeImpl.setText(newText);
    }

    public XRange getFormattedText() throws BasicErrorException {
        return m_actualRangeImpl.getFormattedText();
    }

    public void setFormattedText(XRange range) throws BasicErrorException {
        m_actualRangeImpl.setFormattedText(range);
    }

    public XFont getFont() throws BasicErrorException {
        return m_actualRangeImpl.getFont();
    }

    public void setFont(XFont rhs) throws BasicErrorException {
        m_actualRangeImpl.setFont(rhs);
    }

    public XDocument getDocument() throws BasicErrorException {
        // Same result as getParent: the parent adaptor if it is a document, else the document
        // found from the model.
        return getParent();
    }

    public int getStart() throws BasicErrorException {
        // Start and end are integer positions computed by the delegate; this class keeps no
        // position of its own.
        return m_actualRangeImpl.getStart();
    }

    public int getEnd() throws BasicErrorException {
        return m_actualRangeImpl.getEnd();
    }

    public int getBold() throws BasicErrorException {
        return m_actualRangeImpl.getBold();
    }

    public void setBold(int rhs) throws BasicErrorException {
        m_actualRangeImpl.setBold(rhs);
    }

    public int getItalic() throws BasicErrorException {
        return m_actualRangeImpl.getItalic();
    }

    public void setItalic(int rhs) throws BasicErrorException {
        m_actualRangeImpl.setItalic(rhs);
    }

    public Object getStyle() throws BasicErrorException {
        return m_actualRangeImpl.getStyle();
    }

    public void setStyle(Object rhs) throws BasicErrorException {
        m_actualRangeImpl.setStyle(rhs);
    }

    public XBorders getBorders() throws BasicErrorException {
        return m_actualRangeImpl.getBorders();
    }

    public XParagraphs getParagraphs() throws BasicErrorException {
        return m_actualRangeImpl.getParagraphs();
    }

    public XParagraphFormat getParagraphFormat() throws BasicErrorException {
        return m_actualRangeImpl.getParagraphFormat();
    }

    public XParagraph getParagraph(int paragraphNr) throws BasicErrorException {
        return m_actualRangeImpl.getParagraph(paragraphNr);
    }

    public void Collapse(Object direction) throws BasicErrorException {
        // Collapse, Select and the insert methods below act through the delegate only. The
        // wrapper's sole state is the delegate reference, so nothing here needs updating
        // afterwards.
        m_actualRangeImpl.Collapse(direction);
    }

    public void Select() throws BasicErrorException {
        m_actualRangeImpl.Select();
    }

    public void InsertBreak(byte type) throws BasicErrorException {
        m_actualRangeImpl.InsertBreak(type);
    }

    public void InsertBefore(String text) throws BasicErrorException {
        m_actualRangeImpl.InsertBefore(text);
    }

    public void InsertAfter(String text) throws BasicErrorException {
        m_actualRangeImpl.InsertAfter(text);
    }

    public XRange Next(Object unit, Object count) throws BasicErrorException {
        // Next and Previous hand back the delegate's result unchanged, so the delegate decides
        // what range, if any, the caller receives.
        return m_actualRangeImpl.Next(unit, count);
    }

    public XRange Previous(Object unit, Object count) throws BasicErrorException {
        return m_actualRangeImpl.Previous(unit, count);
    }

    public int StartOf(Object unit, Object extend) throws BasicErrorException {
        return m_actualRangeImpl.StartOf(unit, extend);
    }

    public int EndOf(Object unit, Object extend) throws BasicErrorException {
        return m_actualRangeImpl.EndOf(unit, extend);
    }

    public int Move(Object unit, Object count) throws BasicErrorException {
        // Move and the MoveWhile and MoveUntil variants return the delegate's count unchanged.
        // Unit, count and cset are not checked here.
        return m_actualRangeImpl.Move(unit, count);
    }

    public int MoveStart(Object unit, Object count) throws BasicErrorException {
        return m_actualRangeImpl.MoveStart(unit, count);
    }

    public int MoveEnd(Object unit, Object count) throws BasicErrorException {
        return m_actualRangeImpl.MoveEnd(unit, count);
    }

    public int MoveWhile(String cset, Object count) throws BasicErrorException {
        return m_actualRangeImpl.MoveWhile(cset, count);
    }

    public int MoveStartWhile(String cset, Object count) throws BasicErrorException {
        return m_actualRangeImpl.MoveStartWhile(cset, count);
    }

    public int MoveEndWhile(String cset, Object count) throws BasicErrorException {
        return m_actualRangeImpl.MoveEndWhile(cset, count);
    }

    public int MoveUntil(String cset, Object count) throws BasicErrorException {
        return m_actualRangeImpl.MoveUntil(cset, count);
    }

    public int MoveStartUntil(String cset, Object count) throws BasicErrorException {
        return m_actualRangeImpl.MoveStartUntil(cset, count);
    }

    public int MoveEndUntil(String cset, Object count) throws BasicErrorException {
        return m_actualRangeImpl.MoveEndUntil(cset, count);
    }

    public int Expand(Object Unit) throws BasicErrorException {
        return m_actualRangeImpl.Expand(Unit);
    }

    public void Cut() throws BasicErrorException {
        m_actualRangeImpl.Cut();
    }

    public void Copy() throws BasicErrorException {
        m_actualRangeImpl.Copy();
    }

    public void Paste() throws BasicErrorException {
        m_actualRangeImpl.Paste();
    }

    /**
     * Cut, Copy, Paste and Delete go straight to the delegate; this class does no clipboard or
     * deletion work itself.
     */
    public void Delete(Object unit, Object count) throws BasicErrorException {
        m_actualRangeImpl.Delete(unit, count);
    }

    public void InsertDateTime(Object dateTimeFormat, Object insertAsField,
                               Object dateLanguage, Object fieldFormat,
                               Object fieldCode) throws BasicErrorException {
        // All five optional arguments are passed through as given, with no defaults filled in
        // here.
        m_actualRangeImpl.InsertDateTime(dateTimeFormat, insertAsField,
                                    dateLanguage, fieldFormat,
                                    fieldCode);
    }

    public void InsertParagraph() throws BasicErrorException {
        m_actualRangeImpl.InsertParagraph();
    }

    public void InsertParagraphBefore() throws BasicErrorException {
        m_actualRangeImpl.InsertParagraphBefore();
    }

    public void InsertParagraphAfter() throws BasicErrorException {
        m_actualRangeImpl.InsertParagraphAfter();
    }

    public void WholeStory() throws BasicErrorException {
        m_actualRangeImpl.WholeStory();
    }

    /**
     * The table accessors are forwarded to every kind of delegate, not only to table ranges, so
     * what a non-table delegate returns is up to it.
     */
    public XTables getTables() throws BasicErrorException {
        return m_actualRangeImpl.getTables();
    }

    public XWriterTableRows getRows() throws BasicErrorException {
        return m_actualRangeImpl.getRows();
    }

    public XWriterTableColumns getColumns() throws BasicErrorException {
        return m_actualRangeImpl.getColumns();
    }

    public XWriterTableCells Cells() throws BasicErrorException {
        return m_actualRangeImpl.Cells();
    }

    public XBookmarks getBookmarks() throws BasicErrorException {
        return m_actualRangeImpl.getBookmarks();
    }

    public XPageSetup PageSetup() throws BasicErrorException {
        return m_actualRangeImpl.PageSetup();
    }

    public XWords Words() throws BasicErrorException {
        return m_actualRangeImpl.Words();
    }

    public int getOrientation() throws BasicErrorException {
        return m_actualRangeImpl.getOrientation();
    }

    public void setOrientation(int rhs) throws BasicErrorException {
        m_actualRangeImpl.setOrientation(rhs);
    }

    public XCharacters Characters() throws BasicErrorException {
        return m_actualRangeImpl.Characters();
    }

    public XFields Fields() throws BasicErrorException {
        return m_actualRangeImpl.Fields();
    }

    public XListFormat ListFormat() throws BasicErrorException {
        return m_actualRangeImpl.ListFormat();
    }

    public XFind Find() throws BasicErrorException {
        return m_actualRangeImpl.Find();
    }

    public int getLanguageID() throws BasicErrorException {
        return m_actualRangeImpl.getLanguageID();
    }

    public void setLanguageID(int rhs) throws BasicErrorException {
        m_actualRangeImpl.setLanguageID(rhs);
    }

    public int Information(int index) throws BasicErrorException {
        // The index is passed to the delegate without any range check here.
        return m_actualRangeImpl.Information(index);
    }

    public XRange GoTo(Object what, Object which, Object count, Object name) 
            throws BasicErrorException {

        return m_actualRangeImpl.GoTo(what, which, count, name);
    }

    /** Move unit towards the start previous locations.
        @param iUnit the XRange unit to move
        @param count the number of units to move
        @param extend passed on to the delegate
    */
    protected int previousUnit(int iUnit, int count, boolean extend)
                                            throws BasicErrorException {
        int nRet = 0;
        // Returns 0 without any call when the delegate lacks XRangeDelegateIfc, so a caller sees
        // the same value as a move of zero units.
        if ( m_actualRangeImpl instanceof XRangeDelegateIfc ) {
            nRet = ((XRangeDelegateIfc)m_actualRangeImpl).previousUnit(iUnit,
                                                                count, extend);
        }
        return nRet;
    }

    /** Move unit towards the end for following locations.
        @param iUnit the XRange unit to move
        @param count the number of units to move
        @param extend passed on to the delegate
    */
    protected int nextUnit(int iUnit, int count, boolean extend)
                                            throws BasicErrorException {
        int nRet = 0;
        // Mirror of previousUnit toward the end of the text: the same 0 fallback applies, and
        // extend is forwarded untouched.
        if ( m_actualRangeImpl instanceof XRangeDelegateIfc ) {
            nRet = ((XRangeDelegateIfc)m_actualRangeImpl).nextUnit(iUnit,
                                                                count, extend);
        }
        return nRet;
    }

    public XRange Range(XRange firstRange, XRange lastRange) {
        XRange range = null;
        // The resulting range is built by the delegate from firstRange and lastRange; null comes
        // back when the delegate lacks XRangeDelegateIfc.
        if ( m_actualRangeImpl instanceof XRangeDelegateIfc ) {
            range = ((XRangeDelegateIfc)m_actualRangeImpl).Range(firstRange,
                                                                    lastRange);
        }
        return range;
    }

    public XRange getStartAsRange() {
        XRange range = null;
        if ( m_actualRangeImpl instanceof XRangeDelegateIfc ) {
            // The start as a range comes from the delegate, as does the end in getEndAsRange
            // below; both yield null when the delegate lacks XRangeDelegateIfc.
            range = ((XRangeDelegateIfc)m_actualRangeImpl).getStartAsRange();
        }
        return range;
    }

    public XRange getEndAsRange() {
        XRange range = null;
        if ( m_actualRangeImpl instanceof XRangeDelegateIfc ) {
            range = ((XRangeDelegateIfc)m_actualRangeImpl).getEndAsRange();
        }
        return range;
    }

    /**
     * Set the start of the XRange.
     * @param start the new start position.
     */
    public void setStart(XRange start) {
        // Silently ignored when the delegate lacks XRangeDelegateIfc. The same holds for setEnd,
        // setEndRange, setXTextCursor, setXText and setMaySpanEndOfDocument below.
        if ( m_actualRangeImpl instanceof XRangeDelegateIfc ) {
            ((XRangeDelegateIfc)m_actualRangeImpl).setStart(start);
        }
    }

    /**
     * Set the end of the XRange.
     * @param end the new end position.
     */
    public void setEnd(XRange end) {
        if ( m_actualRangeImpl instanceof XRangeDelegateIfc ) {
            ((XRangeDelegateIfc)m_actualRangeImpl).setEnd(end);
        }
    }

    /**
        @param extend passed on to the delegate
    */
    public int extendNext(boolean extend) throws BasicErrorException {
        int nRet = 0;
        if ( m_actualRangeImpl instanceof XRangeDelegateIfc ) {
            // Extend is handed on unchanged; 0 is returned without any call when the delegate
            // lacks XRangeDelegateIfc.
            nRet = ((XRangeDelegateIfc)m_actualRangeImpl).extendNext(extend);
        }
        return nRet;
    }

    /**
     * Set the end of the XRange.
     * @param r the new end position.
     */
    public void setEndRange(XTextRange r) {
        // Takes a raw XTextRange rather than an XRange, so a caller holding a UNO range need not
        // wrap it first.
        if ( m_actualRangeImpl instanceof XRangeDelegateIfc ) {
            ((XRangeDelegateIfc)m_actualRangeImpl).setEndRange(r);
        }
    }

    /**
     * get the XTextCursor of this XRange.
     * @return the XTextCursor
     */
    public XTextCursor getXTextCursor() {
        XTextCursor cursor = null;
        if ( m_actualRangeImpl instanceof XRangeDelegateIfc ) {
            // Duplicate reads this same cursor through an unchecked cast, whereas here a delegate
            // without XRangeDelegateIfc yields null.
            cursor = ((XRangeDelegateIfc)m_actualRangeImpl).getXTextCursor();
        }
        return cursor;
    }

    /**
     * set the XTextCursor of this XRange.
     * @param c the new XTextCursor
     */
    public void setXTextCursor(XTextCursor c) {
        if ( m_actualRangeImpl instanceof XRangeDelegateIfc ) {
            ((XRangeDelegateIfc)m_actualRangeImpl).setXTextCursor(c);
        }
    }

    /**
     * get the XText the XRange uses.
     * @return the XText
     */
    public XText getXText() {
        XText text = null;
        if ( m_actualRangeImpl instanceof XRangeDelegateIfc ) {
            // Returns null for delegates without XRangeDelegateIfc, so callers must handle a
            // missing XText.
            text = ((XRangeDelegateIfc)m_actualRangeImpl).getXText();
        }
        return text;
    }

    /**
     * set the XText the XRange uses.
     * @param newxt the new XText
     */
    public void setXText(XText newxt) {
        if ( m_actualRangeImpl instanceof XRangeDelegateIfc ) {
            ((XRangeDelegateIfc)m_actualRangeImpl).setXText(newxt);
        }
    }

    public boolean getMaySpanEndOfDocument() {
        if ( m_actualRangeImpl instanceof XRangeDelegateIfc ) {
            // A delegate without XRangeDelegateIfc reports false, the same value the shorter
            // constructors pass when no flag is given.
            return ((XRangeDelegateIfc)m_actualRangeImpl).getMaySpanEndOfDocument();
        }
        return false;
    }

    public void setMaySpanEndOfDocument(boolean maySpanEndOfDocument) {
        if ( m_actualRangeImpl instanceof XRangeDelegateIfc ) {
            ((XRangeDelegateIfc)m_actualRangeImpl).setMaySpanEndOfDocument(maySpanEndOfDocument);
        }
    }

    public int getStatisticLineCount(int index) {
        if ( m_actualRangeImpl instanceof XRangeDelegateIfc ) {
            // The index is forwarded unchecked; 0 is the fallback when the delegate lacks
            // XRangeDelegateIfc.
            return ((XRangeDelegateIfc)m_actualRangeImpl).getStatisticLineCount(index);
        }
        return 0;
    }

    public int hashCode() {
        // The hash is the delegate's, so it follows whatever identity the delegate defines rather
        // than this wrapper's own.
        return m_actualRangeImpl.hashCode();
    }

    public XSpellingSuggestions GetSpellingSuggestions(Object customDictionary,
            Object customDictionary2,
            Object ignoreUppercase,
            Object mainDictionary,
            Object ignoreMixedDigits,
            Object suggestionMode,
            Object ignoreFinalPunctuation,
            Object spellingFlag8,
            Object spellingFlag9,
            Object spellingFlag10,
            Object spellingFlag11,
            Object spellingFlag12,
            Object spellingFlag13) throws BasicErrorException {

        // All thirteen options are passed through positionally and unchanged, so the delegate's
        // parameter order must match this method's.
        return m_actualRangeImpl.GetSpellingSuggestions(customDictionary,
            customDictionary2, ignoreUppercase, mainDictionary,
            ignoreMixedDigits, suggestionMode, ignoreFinalPunctuation,
            spellingFlag8, spellingFlag9, spellingFlag10, spellingFlag11,
            spellingFlag12, spellingFlag13);
    }
}
