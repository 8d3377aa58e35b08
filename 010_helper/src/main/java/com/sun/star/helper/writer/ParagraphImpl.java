/*
 * Wraps one Writer paragraph, given as a text range plus its index in the parent document's
 * Paragraphs collection, and exposes it through the XParagraph helper interface. Next and Previous
 * find neighbours by index through the parent's Paragraphs collection rather than by walking the
 * text. A lazily created RangeImpl is shared by getXTextRange and Range, and syncRange stretches
 * it from the paragraph start to the paragraph end before each use. Spacing, alignment and borders
 * read or write paragraph properties reached from the stored range. The spacing accessors look
 * only at the first element the range enumerates and skip text tables. UNO exceptions are handed
 * to DebugHelper or HelperUtilities rather than declared by these methods.
 */
package com.sun.star.helper.writer;

import com.sun.star.beans.PropertyVetoException;
import com.sun.star.beans.UnknownPropertyException;
import com.sun.star.beans.XPropertySet;
import com.sun.star.container.NoSuchElementException;
import com.sun.star.container.XEnumeration;
import com.sun.star.container.XEnumerationAccess;
import com.sun.star.helper.ApplicationImpl;
import com.sun.star.helper.HelperInterfaceAdaptor;
import com.sun.star.helper.HelperUtilities;
import com.sun.star.helper.XApplication;
import com.sun.star.helper.common.DebugHelper;
import com.sun.star.helper.common.OptionalParamUtility;
import com.sun.star.helper.common.XUnoAccess;
import com.sun.star.lang.NoSupportException;
import com.sun.star.lang.WrappedTargetException;
import com.sun.star.lang.XServiceInfo;
import com.sun.star.script.BasicErrorException;
import com.sun.star.text.XParagraphCursor;
import com.sun.star.text.XTextRange;
import com.sun.star.uno.UnoRuntime;

//--------------------------------------------------------------------------
public class ParagraphImpl
    extends HelperInterfaceAdaptor
    implements XParagraph, XUnoAccess
    {

    /**
     * Service name passed to the base adaptor by the constructor.
     */
    protected static final String __serviceName =
        "com.sun.star.helper.writer.Paragraph";
    /**
     * The paragraph's range as supplied by the creator. getXTextRange and getUnoObject return it
     * directly, and the formatting methods query it for cursor, enumeration and property-set
     * interfaces.
     */
    XTextRange xParagraphRange = null;
    /**
     * Set once in the constructor and never updated. Next and Previous compute neighbour positions
     * from this fixed number.
     */
    private int paraIndex;

    /**
     * Created on first need by initRange and then reused. syncRange moves this one object each
     * time instead of creating a new one.
     */
    RangeImpl cacheRange;

    //----------------------------------------------------------------------
    public ParagraphImpl(DocumentImpl doc, XTextRange paraRange, int paraIndex) {
        // doc becomes the parent helper, which getParent later casts back to DocumentImpl.
        super( __serviceName, doc );

        this.xParagraphRange = paraRange;
        this.paraIndex = paraIndex;
    }

    //----------------------------------------------------------------------
    private void initRange() {
        // The null check makes creation happen once, so later calls keep the same RangeImpl and
        // its cursor.
        if (cacheRange == null) {
            cacheRange = new RangeImpl(this, xParagraphRange, true);
        }
    }

    //----------------------------------------------------------------------
    public XDocument getParent() {
        // The cast relies on the constructor having received a DocumentImpl as parent.
        return ((DocumentImpl)getParentHelper());
    }

    //----------------------------------------------------------------------
    private void syncRange() throws BasicErrorException {
        // cacheRange must exist before StartOf and the cursor move below can use it.
        initRange();

        // 4 is the paragraph unit
        cacheRange.StartOf(new Integer(4), Boolean.FALSE);
        // The end goes to the paragraph's own end (EndOf would reach the start of the next
        // paragraph), so styles and formats set through the range apply to this paragraph alone.
        ((XParagraphCursor) UnoRuntime.queryInterface(XParagraphCursor.class, cacheRange.getXTextCursor())).gotoEndOfParagraph(true);
    }

    //----------------------------------------------------------------------
    public XTextRange getXTextRange() {
        try {
            // Resyncing keeps the cached range aligned with the paragraph. The caller still
            // receives the stored range, not the cached cursor.
            syncRange();
        } catch (BasicErrorException e) {
            // In this case, catch and log the exception, but still expose
            // the private member.
            DebugHelper.warning(e);
        }
        return xParagraphRange;
    }

    //----------------------------------------------------------------------
    public XParagraph Next(Object Count)
        throws BasicErrorException {

        // Count is optional and defaults to 1 before truncation to int. For example, paraIndex 3
        // with no Count requests Item(4).
        int paraOffset =
            (int)OptionalParamUtility.getAnyNumber("Count", Count, 1L,
                                                   false);
        // Handling of an index past the last paragraph is left to the collection's Item.
        return getParent().getParagraphs().Item(paraIndex + paraOffset);

    }

    //----------------------------------------------------------------------
    public XParagraph Previous(Object Count)
        throws BasicErrorException {

        // Same defaulting as Next. For example, paraIndex 3 with Count 2 requests Item(1).
        int paraOffset =
            (int)OptionalParamUtility.getAnyNumber("Count", Count, 1L,
                                                   false);

        // A Count larger than paraIndex yields a negative index, which is passed to Item
        // unchanged.
        return getParent().getParagraphs().Item(paraIndex - paraOffset);

    }

    //----------------------------------------------------------------------
    public XRange Range()
        throws BasicErrorException {

        // The shared range is first re-stretched over the whole paragraph, so the copy starts and
        // ends at the paragraph bounds.
        syncRange();

        // A duplicate is handed out rather than the cached range itself, which later calls to
        // syncRange keep moving.
        return cacheRange.Duplicate();
    }

    //----------------------------------------------------------------------
    public XApplication Application() {

        return ApplicationImpl.getInstance();

    }

    //----------------------------------------------------------------------
    public Object getStyle() {
        try {

        // The helper style name for this paragraph is resolved against the parent's styles
        // collection. The cast below assumes that collection is a StylesImpl.
        String styleName = StylesImpl.getHelperStyleName(getParent(), this);

        XStyles styleColl = getParent().getStyles();
        StylesImpl coll = (StylesImpl)styleColl;

        return coll.getStyleByName(styleName);
        } catch (com.sun.star.script.BasicErrorException e) {
            // A failed lookup is only logged, and the method then returns null instead of
            // throwing.
            DebugHelper.warning(e);
        }
        return null;
    }

    //----------------------------------------------------------------------
    public void setStyle(Object Style) throws BasicErrorException {
        // Converting the Style argument and applying it are both delegated to StylesImpl.
        StylesImpl.setHelperStyleAny(getParent(), this, Style);
    }

    //----------------------------------------------------------------------
    public XBorders Borders() {
        try {

            // The stored range must also be usable as a paragraph cursor, which the border object
            // operates on.
            XParagraphCursor xParaCur = (XParagraphCursor)
                OptionalParamUtility.getObject(
                    XParagraphCursor.class, xParagraphRange);

            return new BordersImpl(this, xParaCur);
        }
        catch (com.sun.star.lang.IllegalArgumentException e) {
            // Failures go to HelperUtilities.exception. If that call returns, Borders yields null.
            HelperUtilities.exception(e);
        }
        catch (NoSupportException e) {
            HelperUtilities.exception(e);
        }

        return null;
    }

    /**
     * Returns WordConstants.Undefined.wdUndefined in three cases: the range enumerates nothing,
     * the first element is a text table, or one of the caught exceptions occurs.
     */
    public float getSpaceAfter() throws BasicErrorException {
        // Only the first element of the paragraph enumeration is examined;
        // a table has no paragraph bottom margin.  The result is in whole
        // points.

        float spaceAfter = WordConstants.Undefined.wdUndefined;

        try {
            // The cursor is only a step towards XEnumerationAccess, whose enumeration yields the
            // paragraphs and text tables inside the range.
            XParagraphCursor paraCur = (XParagraphCursor)
                    OptionalParamUtility.getObject(
                            XParagraphCursor.class, xParagraphRange);

            XEnumerationAccess enumAccess = (XEnumerationAccess)
                    OptionalParamUtility.getObject(
                            XEnumerationAccess.class, paraCur);

            XEnumeration paraCurEnum = enumAccess.createEnumeration();

            if (paraCurEnum.hasMoreElements()) {
                Object firstPara = paraCurEnum.nextElement();

                XServiceInfo paraServiceInfo = (XServiceInfo)
                        OptionalParamUtility.getObject(
                                XServiceInfo.class, firstPara);

                // Tables come from the same enumeration as paragraphs, so they are recognised by
                // service name before ParaBottomMargin is read.
                if (!paraServiceInfo.supportsService("com.sun.star.text.TextTable")) {
                    XPropertySet paraProperties = (XPropertySet)
                            OptionalParamUtility.getObject(
                                    XPropertySet.class, paraServiceInfo);

                    Object propObject = WriterUtilities.getProperty(
                            paraProperties, "ParaBottomMargin");

                    // The cast assumes the margin property is returned as an Integer.
                    Integer paraBottomMargin = (Integer)
                            OptionalParamUtility.getObject(Integer.class,
                                                           propObject);

                    // ParaBottomMargin is in 1/100 mm, and it is rounded to whole points; e.g. 423 is
                    // about 11.99 pt and gives 12.
                    spaceAfter = Math.round(WriterUtilities.hundredthsMillimeterToPoints(
                            paraBottomMargin));
                }
            }
        }
        catch (com.sun.star.lang.IllegalArgumentException e) {
            DebugHelper.exception(e);
        }
        catch (NoSuchElementException e) {
            DebugHelper.exception(e);
        }
        catch (WrappedTargetException e) {
            DebugHelper.exception(e);
        }
        // After a caught exception the initial undefined value is returned unchanged.
        return spaceAfter;
    }

    //----------------------------------------------------------------------
    public void setSpaceAfter(float SpaceAfter)
            throws BasicErrorException {

        final String PROP_BOTTOM_MARGIN = "ParaBottomMargin";

        try {

            // check if range is correct
            if (SpaceAfter < 0 || SpaceAfter > 1584) {
                // The accepted range is 0 to 1584 points. For example, 12 pt passes this check and
                // becomes about 423 hundredths of a millimetre below.
                DebugHelper.exception(
                        9,
                        "The measurement must be between 0pt and 1584");
            }

            // ParaBottomMargin is stored in 1/100 mm, so the points value is converted first.
            int nSpaceAfter = WriterUtilities.pointsToHundredthsMillimeter(
                SpaceAfter);

            XParagraphCursor paraCur = (XParagraphCursor)
                OptionalParamUtility.getObject(
                    XParagraphCursor.class, xParagraphRange);

            XEnumerationAccess enumAccess = (XEnumerationAccess)
                    OptionalParamUtility.getObject(
                            XEnumerationAccess.class, paraCur);

            // Enumerating again here, rather than setting the property on the cursor, keeps the
            // write on the same element that getSpaceAfter reads.
            XEnumeration paraCurEnum = enumAccess.createEnumeration();

            // Same element selection as in getSpaceAfter.
            if (paraCurEnum.hasMoreElements()) {
                Object firstPara = paraCurEnum.nextElement();
                XServiceInfo paraServiceInfo = (XServiceInfo)
                        OptionalParamUtility.getObject(
                                XServiceInfo.class, firstPara);
 
                if (!paraServiceInfo.supportsService(
                        "com.sun.star.text.TextTable")) {

                    XPropertySet paraProperties = (XPropertySet)
                            OptionalParamUtility.getObject(
                                    XPropertySet.class, paraServiceInfo);

                    // Only the first enumerated paragraph is updated, and a leading table leaves
                    // everything unchanged.
                    paraProperties.setPropertyValue(PROP_BOTTOM_MARGIN,
                            new Integer(nSpaceAfter));
                }
            }
        }
        catch (com.sun.star.lang.IllegalArgumentException e) {
            DebugHelper.exception(e);
        }
        catch (UnknownPropertyException e) {
            DebugHelper.exception(e);
        }
        catch (PropertyVetoException e) {
            DebugHelper.exception(e);
        }
        catch (NoSuchElementException e) {
            DebugHelper.exception(e);
        }
        catch (WrappedTargetException e) {
            DebugHelper.exception(e);
        }
    }

    //--------------------------------------------------
    //                XUnoAccess
    //--------------------------------------------------
    public Object getUnoObject()
        throws BasicErrorException {

        // Returns the raw stored range without resyncing cacheRange.
        return xParagraphRange;
    }

    /**
     * Sets the paragraph alignment
     * @param value The Word alignment value, converted to a ParagraphAdjust
     */
    public void setAlignment(int value) throws BasicErrorException {
        // The Word value is converted before the try block, so errors raised by the conversion are
        // not caught by the handlers below.
        com.sun.star.style.ParagraphAdjust adjust = ParagraphFormatImpl.getStarOfficeAlignment(value);
        try {
            XPropertySet xPropertySet = (XPropertySet) OptionalParamUtility.getObject(XPropertySet.class, xParagraphRange);
            // The value is set on the whole stored range, unlike the spacing methods, which touch
            // only the first enumerated element.
            xPropertySet.setPropertyValue("ParaAdjust", adjust);
        } catch (com.sun.star.lang.IllegalArgumentException e) {
            DebugHelper.exception(e);
        } catch (WrappedTargetException e) {
            DebugHelper.exception(e);
        } catch (UnknownPropertyException e) {
            DebugHelper.exception(e);
        } catch (PropertyVetoException e) {
            DebugHelper.exception(e);
        }
    }

    /**
     * Returns the paragraph alignment
     * @return The Word alignment value for this paragraph.
     */
    public int getAlignment() throws BasicErrorException {
        // If reading the property fails, this fallback 0 is still passed through
        // getMSWordAlignment.
        int alignment = 0;
        try {
            XPropertySet xPropertySet = (XPropertySet) OptionalParamUtility.getObject(XPropertySet.class, xParagraphRange);
            // NumericalHelper.toInt turns the ParaAdjust value into the int that
            // getMSWordAlignment maps back to a Word value.
            alignment = com.sun.star.helper.common.NumericalHelper.toInt(xPropertySet.getPropertyValue("ParaAdjust"));
        } catch (com.sun.star.lang.IllegalArgumentException e) {
            DebugHelper.exception(e);
        } catch (WrappedTargetException e) {
            DebugHelper.exception(e);
        } catch (UnknownPropertyException e) {
            DebugHelper.exception(e);
        }
        return ParagraphFormatImpl.getMSWordAlignment(alignment);
    }
}
