/*
 * Exposes the paragraphs of a Writer document or range as a 1-based collection, built on a
 * paragraph cursor spanning the parent's text range. Most public methods first call
 * updateXParagraphCursor, which rebuilds the cursor and the comparator xTRC when the parent's
 * range has changed and otherwise keeps them. Item, Count and the space-after accessors each walk
 * the cursor's paragraph enumeration and stop at the first element that ends after the cursor, as
 * judged by xTRC.compareRegionEnds. Item remembers its position in lastParagraph and its result in
 * xLastParagraph, and interface classes for queryInterface are loaded lazily into static fields
 * through loadClass.
 */
package com.sun.star.helper.writer;

import com.sun.star.beans.XPropertySet;
import com.sun.star.container.XEnumeration;
import com.sun.star.container.XEnumerationAccess;
import com.sun.star.helper.ApplicationImpl;
import com.sun.star.helper.HelperInterfaceAdaptor;
import com.sun.star.helper.HelperUtilities;
import com.sun.star.helper.XApplication;
import com.sun.star.helper.XHelperInterface;
import com.sun.star.helper.common.DebugHelper;
import com.sun.star.helper.common.OptionalParamUtility;
import com.sun.star.helper.common.XUnoAccess;
import com.sun.star.lang.XServiceInfo;
import com.sun.star.script.BasicErrorException;
import com.sun.star.text.XParagraphCursor;
import com.sun.star.text.XText;
import com.sun.star.text.XTextContent;
import com.sun.star.text.XTextCursor;
import com.sun.star.text.XTextDocument;
import com.sun.star.text.XTextRange;
import com.sun.star.text.XTextRangeCompare;
import com.sun.star.text.XWordCursor;
import com.sun.star.uno.UnoRuntime;

public class ParagraphsImpl extends HelperInterfaceAdaptor implements XParagraphs, XUnoAccess
{
    /**
     * Service name handed to HelperInterfaceAdaptor by both constructors.
     */
    protected static final String __serviceName = "com.sun.star.helper.writer.Paragraphs";
    /**
     * Number of Paragraph-service elements Item has consumed from xParaEnum; 0 means the
     * enumeration must be created again from the cursor.
     */
    private int lastParagraph;
    /**
     * Cursor over the parent's text range; replaced by updateXParagraphCursor whenever
     * RangeHelper.compareRanges reports that the range differs from it.
     */
    private XParagraphCursor xParaCursor;
    /**
     * Enumeration that Item walks; it is recreated from xParaCursor whenever lastParagraph is 0.
     */
    private XEnumeration xParaEnum;
    /**
     * Comparator obtained from the cursor's XText, used by every enumeration loop to detect
     * elements reaching past the cursor's end.
     */
    private XTextRangeCompare xTRC;
    /**
     * Element most recently read by an enumeration loop; Item treats null as a failed read.
     */
    private XTextRange xParaObj = null;
    /**
     * Paragraph Item returned for index lastParagraph; cleared when the cursor is rebuilt.
     */
    private XParagraph xLastParagraph;

    /**
     * Each of these is filled on first use by the expression "field == null ? field =
     * loadClass(name) : field" and reused afterwards.
     */
    static private Class _ParagraphsImpl_textRangeClass = null;
    static private Class _ParagraphsImpl_textDocumentClass = null;
    static private Class _ParagraphsImpl_textContentClass = null;
    static private Class _ParagraphsImpl_wordCursorClass = null;
    static private Class _ParagraphsImpl_rangeClass = null;
    static private Class _ParagraphsImpl_paragraphCursorClass = null;
    static private Class _ParagraphsImpl_textRangeCompareClass = null;
    static private Class _ParagraphsImpl_enumerationAccessClass = null;
    static private Class _ParagraphsImpl_serviceInfoClass = null;
    static private Class _ParagraphsImpl_propertySetClass = null;
    static private Class _ParagraphsImpl_integerClass = null;

    /**
     * Both constructors build the cursor at once, so xParaCursor and xTRC exist before any other
     * method runs.
     */
    public ParagraphsImpl(DocumentImpl parent)
    {
        super(__serviceName, parent);

        updateXParagraphCursor();
    }

    public ParagraphsImpl(RangeImpl parent)
    {
        super(__serviceName, parent);

        updateXParagraphCursor();
    }

    /**
     * A document parent is returned directly, a range parent is asked for its own document, and
     * any other parent yields null.
     */
    public XDocument getParent()
    {
        XHelperInterface parent = getParentHelper();
        if (parent instanceof XDocument)
            return (DocumentImpl)parent;
        else if (parent instanceof XRange)
            return ((XRange)parent).getParent();
        else
            return null;
    }

    /**
     * Returns the paragraph at a 1-based index, or with nIndex -1 (used by Last) reads until the
     * enumeration ends or an element reaches past the range. Only elements supporting the
     * Paragraph service advance the count, so tables are skipped: for Paragraph, TextTable,
     * Paragraph, Item(2) stops on the third element.
     */
    public XParagraph Item(int nIndex) throws BasicErrorException
    {
        // Resetting the counter makes each call enumerate again from the start of the range.
        lastParagraph = 0;
        if (! updateXParagraphCursor())
        {
            if (lastParagraph > nIndex && nIndex != -1)
            {
                /* need to start from begining! */
                lastParagraph = 0;
            }
        }
        // A collapsed cursor means the range holds no text, so there is nothing to enumerate.
        if (lastParagraph == 0)
        {
            if (xParaCursor.isCollapsed())
                throw new BasicErrorException("Range is empty");
            if ((xParaEnum = HelperUtilities.getEnumeration(xParaCursor)) == null)
                throw new BasicErrorException("Range is empty (2)");
        }
        // Only index 0 can match here after the reset, returning xLastParagraph as it stands,
        // possibly null.
        if (lastParagraph == nIndex) {
            return xLastParagraph;
        }
        while (xParaEnum.hasMoreElements()
               && (lastParagraph < nIndex || nIndex == -1))
        {
            try
            {
                Object aElement = null;
                aElement = xParaEnum.nextElement();
                xParaObj = (XTextRange) UnoRuntime.queryInterface
                    (_ParagraphsImpl_textRangeClass == null ?
                     _ParagraphsImpl_textRangeClass = loadClass("com.sun.star.text.XTextRange") : _ParagraphsImpl_textRangeClass, aElement);
                // A positive result means the element ends after the cursor's end, so reading
                // stops there.
                if (xTRC.compareRegionEnds(xParaCursor, xParaObj) > 0)
                {
                    break;
                }
            }
            catch (Exception e)
            {
                // Any failure while reading clears xParaObj, which the check below turns into a
                // "No Paragraph" error.
                xParaObj = null;
                break;
            }
            if (HelperUtilities.supportsService(xParaObj,
                                                "com.sun.star.text.Paragraph"))
                lastParagraph++;
        }
        // Fails when the walk ran out before reaching nIndex, e.g. Item(5) on a range of three
        // paragraphs leaves lastParagraph at 3.
        if ((lastParagraph != nIndex && nIndex != -1) || xParaObj == null)
        {
            throw new BasicErrorException("No Paragraph " + nIndex
                                          + " in range");
        }

        // The paragraph is passed on as a word cursor on the found element, extended with
        // selection to the next word.
        XWordCursor wordCursor = getCursorForRange(xParaObj);
        wordCursor.gotoNextWord(true);
        xLastParagraph = new ParagraphImpl((DocumentImpl)getParent(),
                                           wordCursor,
                                           nIndex);
        return xLastParagraph;
    }

    /**
     * Builds a cursor in the document's main text: content that supports XTextContent, such as a
     * table, is located through its anchor, other ranges are used directly, and null gives a fresh
     * cursor from createTextCursor; the result is returned as XWordCursor.
     */
    private XWordCursor getCursorForRange(XTextRange xTextRange)
    {
        XTextCursor aTextCursor = null;

        com.sun.star.frame.XModel xModel = getXModel();
        XTextDocument xTextDocument =
            (XTextDocument) UnoRuntime.queryInterface
            (_ParagraphsImpl_textDocumentClass == null ?
             _ParagraphsImpl_textDocumentClass = loadClass("com.sun.star.text.XTextDocument") : _ParagraphsImpl_textDocumentClass, xModel);

        XText xText = xTextDocument.getText();

        if (xTextRange != null)
        {
            XTextContent xTextContent = (XTextContent) UnoRuntime.queryInterface
                (_ParagraphsImpl_textContentClass == null ?
                 _ParagraphsImpl_textContentClass = loadClass("com.sun.star.text.XTextContent") : _ParagraphsImpl_textContentClass, xTextRange);

            if (xTextContent != null)

                aTextCursor = xText.createTextCursorByRange(
                    xTextContent.getAnchor());
            else
                aTextCursor = xText.createTextCursorByRange(xTextRange);
        }
        else
        {
            aTextCursor = xText.createTextCursor();
        }

        return (XWordCursor) UnoRuntime.queryInterface
            (_ParagraphsImpl_wordCursorClass == null ?
             _ParagraphsImpl_wordCursorClass = loadClass("com.sun.star.text.XWordCursor") : _ParagraphsImpl_wordCursorClass, aTextCursor);
    }

    /**
     * Counts every enumerated element that is not a table, stopping at the first element that ends
     * after the range; unlike Item, it does not require the Paragraph service.
     */
    public int Count()
    {
        updateXParagraphCursor();
        int paragraphs = 0;
        xParaCursor.getString();
        if (xParaCursor.isCollapsed()) // no words is in cell
        {
            if (getParentHelper() instanceof DocumentImpl)
                return 1;  // must be range which has 1 para + a table
            else
                return 0; // Cell has no text

        }
        XEnumeration xEnum;
        if ((xEnum = HelperUtilities.getEnumeration(xParaCursor)) == null)
        {
            // Without an enumeration the count stays 0.
            return paragraphs;
        }
        while (xEnum.hasMoreElements())
        {
            Object aElement;
            try
            {
                aElement = xEnum.nextElement();
                XTextRange xParaObj = (XTextRange) UnoRuntime.queryInterface
                    (_ParagraphsImpl_textRangeClass == null ?
                     _ParagraphsImpl_textRangeClass = loadClass("com.sun.star.text.XTextRange") : _ParagraphsImpl_textRangeClass, aElement);
                if (xTRC.compareRegionEnds(xParaCursor, xParaObj) > 0)
                {
                    break;
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
                break;
            }
            // aElement is tested rather than xParaObj, so the table check works on the enumerated
            // object itself.
            if (! HelperUtilities.supportsService(aElement,
                                                  "com.sun.star.text.TextTable"))
                paragraphs++;
        }
        return paragraphs;
    }

    /**
     * Index 1 is the first paragraph because Item counts from 1.
     */
    public XParagraph First() throws BasicErrorException
    {
        return Item(1);
    }

    /**
     * -1 makes Item read to the end of the enumeration and return the element it stopped on.
     */
    public XParagraph Last() throws BasicErrorException
    {

        return Item(-1);
    }

    public XApplication Application()
    {
        return ApplicationImpl.getInstance();
    }
    // Add
    public XParagraph Add(Object Range) throws BasicErrorException
    {
        RangeImpl aRangeImpl = null;
        if (Range == null || com.sun.star.uno.AnyConverter.isVoid(Range))
        {
            DocumentImpl document = (DocumentImpl)getParent();
            XTextRange xTextRange = document.getXTextRange();
            aRangeImpl = new RangeImpl(document, xTextRange);
        }
        else
        {
            try
            {
                // The argument is converted to the XRange interface and then cast to RangeImpl, so
                // only RangeImpl instances are accepted here.
                aRangeImpl = (RangeImpl) com.sun.star.uno.AnyConverter.toObject
                    (_ParagraphsImpl_rangeClass == null ?
                     _ParagraphsImpl_rangeClass = loadClass("com.sun.star.helper.writer.XRange") : _ParagraphsImpl_rangeClass, Range);
            }
            catch (com.sun.star.lang.IllegalArgumentException e)
            {
                DebugHelper.exception(e);
            }
        }
        if (aRangeImpl == null)
            DebugHelper.exception(14, null);
        aRangeImpl.InsertParagraphBefore();
        return new ParagraphImpl((DocumentImpl)getParent(),
                                 aRangeImpl.getXTextCursor().getStart(),
                                 1);
    }

    /**
     * Resolves this collection's helper style name against the parent document's style collection.
     */
    public Object getStyle()
    {
        String name = StylesImpl.getHelperStyleName(getParent(), this);
        return ((StylesImpl)getParent().getStyles()).getStyleByName(name);
    }


    /**
     * Delegates to StylesImpl, which applies the style given in any form it accepts to this
     * collection.
     */
    public void setStyle(Object oStyle) throws BasicErrorException
    {
        StylesImpl.setHelperStyleAny(getParent(), this, oStyle);
    }
    // Utility
    
    private boolean updateXParagraphCursor() {
        // Becomes true when the cursor is created or rebuilt, telling Item that cached positions
        // no longer apply.
        boolean bFirst = false;
        // A cursor whose range no longer matches the parent's text range is dropped, so the block
        // below rebuilds it.
        if (xParaCursor != null &&
            !RangeHelper.compareRanges(xParaCursor, getXTextRange()) )
        {
            xParaCursor = null;
            bFirst = true;
        }
        if (xParaCursor == null) {
            XTextDocument xTextDocument = (XTextDocument) UnoRuntime.queryInterface
                (_ParagraphsImpl_textDocumentClass == null ?
                 _ParagraphsImpl_textDocumentClass = loadClass("com.sun.star.text.XTextDocument") : _ParagraphsImpl_textDocumentClass, getXModel());

            com.sun.star.text.XText xText = xTextDocument.getText();
            // The new cursor spans exactly the parent's current text range.
            XTextCursor aTextCursor = xText.createTextCursorByRange(getXTextRange());

            xParaCursor =
                (XParagraphCursor) UnoRuntime.queryInterface
                (_ParagraphsImpl_paragraphCursorClass == null ?
                 _ParagraphsImpl_paragraphCursorClass = loadClass("com.sun.star.text.XParagraphCursor") : _ParagraphsImpl_paragraphCursorClass, aTextCursor);

            // The comparator comes from the cursor's own XText, so it compares ranges in the same
            // text the cursor lives in.
            xTRC = (XTextRangeCompare) UnoRuntime.queryInterface
                (_ParagraphsImpl_textRangeCompareClass == null ?
                 _ParagraphsImpl_textRangeCompareClass = loadClass("com.sun.star.text.XTextRangeCompare") : _ParagraphsImpl_textRangeCompareClass, xParaCursor.getText());
            // Cached position and paragraph refer to the old cursor and are reset with it.
            lastParagraph = 0;
            xLastParagraph = null;
            xParaCursor.getString();
            bFirst = true;
        }
        else
        {
            xParaCursor.getString();
        }
        return bFirst;
    }

    /**
     * Reads ParaBottomMargin of each non-table element up to the range end and returns it in
     * points when all values agree. Any mismatch, or no paragraph read at all, yields 9999999:
     * margins 423 and 423 give 423 converted to points, while 423 and 500 give 9999999. Caught UNO
     * exceptions are reported through DebugHelper and the distance reached so far is returned.
     */
    public float getSpaceAfter() throws BasicErrorException
    {
        XEnumeration paraEnumeration;
        Object aElement;
        boolean distanceOk = true;
        int distance = 9999999;
        try {
            updateXParagraphCursor();
            paraEnumeration =
                ((XEnumerationAccess)
                 OptionalParamUtility.getObject
                 (_ParagraphsImpl_enumerationAccessClass == null ?
                  _ParagraphsImpl_enumerationAccessClass = loadClass("com.sun.star.container.XEnumerationAccess") : _ParagraphsImpl_enumerationAccessClass, xParaCursor))
                .createEnumeration();
            // -1 marks that no margin has been read yet.
            int prevDistance = -1;
            XServiceInfo xSI;
            XPropertySet xPSet;
            while (paraEnumeration.hasMoreElements() && distanceOk) {
                aElement = paraEnumeration.nextElement();
                xSI = (XServiceInfo)
                    OptionalParamUtility.getObject
                    (_ParagraphsImpl_serviceInfoClass == null ?
                     _ParagraphsImpl_serviceInfoClass = loadClass("com.sun.star.lang.XServiceInfo") : _ParagraphsImpl_serviceInfoClass, aElement);
                if (xSI.supportsService("com.sun.star.text.TextTable"))
                    continue;  // skip anything in tables
                xPSet = (XPropertySet) OptionalParamUtility.getObject
                    (_ParagraphsImpl_propertySetClass == null ?
                     _ParagraphsImpl_propertySetClass = loadClass("com.sun.star.beans.XPropertySet") : _ParagraphsImpl_propertySetClass, xSI);
                xParaObj = (XTextRange) OptionalParamUtility.getObject
                    (_ParagraphsImpl_textRangeClass == null ?
                     _ParagraphsImpl_textRangeClass = loadClass("com.sun.star.text.XTextRange") : _ParagraphsImpl_textRangeClass, aElement);
                if (xTRC.compareRegionEnds(xParaCursor, xParaObj) > 0)
                    break;
                Integer putDistance = (Integer)OptionalParamUtility.getObject(_ParagraphsImpl_integerClass == null ? _ParagraphsImpl_integerClass = loadClass("java.lang.Integer") : _ParagraphsImpl_integerClass,
                     WriterUtilities.getProperty
                     (xPSet, "ParaBottomMargin"));
                if (prevDistance == -1)
                {
                    prevDistance = putDistance.intValue();
                    // Conversion from hundredths of a millimetre to points is truncated to int.
                    distance =
                        (int)WriterUtilities
                        .hundredthsMillimeterToPoints
                        (prevDistance);
                }
                else if (prevDistance != putDistance.intValue())
                {
                    // Clearing distanceOk ends the loop on the first mismatch.
                    distanceOk = false;
                    distance = 9999999;
                }
            }
        } catch (com.sun.star.lang.IllegalArgumentException e) {
            DebugHelper.exception(e);
        } catch (com.sun.star.container.NoSuchElementException e) {
            DebugHelper.exception(e);
        } catch (com.sun.star.lang.WrappedTargetException e) {
            DebugHelper.exception(e);
        }
        return distance;
    }

    /**
     * Checks that fDistance lies between 0 and 1584 points, then writes it, converted to
     * hundredths of a millimetre, as ParaBottomMargin on each non-table element until one ends
     * after the range.
     */
    public void setSpaceAfter(float fDistance) throws BasicErrorException
    {
        XEnumeration aParaEnum;
        Object aElement;
        XServiceInfo xSI;
        XPropertySet xPSet;
        
        try {
            if ( fDistance < 0 ||
                 fDistance > 1584)
            {
                DebugHelper.exception(9, "The measurement must be between 0pt and 1584");
            }
            updateXParagraphCursor();
            aParaEnum =
                ((XEnumerationAccess)
                 OptionalParamUtility.getObject
                 (_ParagraphsImpl_enumerationAccessClass == null ?
                  _ParagraphsImpl_enumerationAccessClass = loadClass("com.sun.star.container.XEnumerationAccess") : _ParagraphsImpl_enumerationAccessClass,
                  xParaCursor)).createEnumeration();
            while (aParaEnum.hasMoreElements())
            {
                aElement = aParaEnum.nextElement();
                xSI = (XServiceInfo)
                    OptionalParamUtility.getObject
                    (_ParagraphsImpl_serviceInfoClass == null ?
                     _ParagraphsImpl_serviceInfoClass = loadClass("com.sun.star.lang.XServiceInfo") : _ParagraphsImpl_serviceInfoClass, aElement);
                if(xSI.supportsService("com.sun.star.text.TextTable"))
                    continue;  // skip anything in tables
                xPSet = (XPropertySet) OptionalParamUtility.getObject
                    (_ParagraphsImpl_propertySetClass == null ?
                     _ParagraphsImpl_propertySetClass = loadClass("com.sun.star.beans.XPropertySet") : _ParagraphsImpl_propertySetClass, xSI);
                xParaObj =
                    (XTextRange) OptionalParamUtility.getObject
                    (_ParagraphsImpl_textRangeClass == null ?
                     _ParagraphsImpl_textRangeClass = loadClass("com.sun.star.text.XTextRange") : _ParagraphsImpl_textRangeClass, aElement);
                // Elements extending past the range end stop the loop, so they keep their margin.
                if (xTRC.compareRegionEnds
                    (xParaCursor, xParaObj) > 0)
                {
                    break;
                }
                xPSet.setPropertyValue
                    ("ParaBottomMargin",
                     new Integer(
                         WriterUtilities.pointsToHundredthsMillimeter(
                             fDistance)));
            } // End of while
            return;
        } catch (com.sun.star.lang.IllegalArgumentException e) {
            DebugHelper.exception(e);
        } catch (com.sun.star.beans.UnknownPropertyException e) {
            DebugHelper.exception(e);
        } catch (com.sun.star.beans.PropertyVetoException e) {
            DebugHelper.exception(e);
        } catch (com.sun.star.container.NoSuchElementException e) {
            DebugHelper.exception(e);
        } catch (com.sun.star.lang.WrappedTargetException e) {
            DebugHelper.exception(e);
        }
    }

    /**
     * Refreshing first makes the returned cursor match the parent's current range.
     */
    public Object getUnoObject() throws BasicErrorException
    {
        updateXParagraphCursor();
        return xParaCursor;
    }

    /**
     * Turns a missing class into the unchecked NoClassDefFoundError, so the inline lazy-load
     * expressions need no exception handling.
     */
    static Class loadClass(String name)
    {
        try {
            return Class.forName(name);
        } catch (java.lang.ClassNotFoundException e) {
            throw new java.lang.NoClassDefFoundError(e.getMessage());
        }
    }
}
