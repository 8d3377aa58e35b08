/*
 * Exposes the page style of a text document as a page setup whose lengths are in points. Reads and
 * writes go through a PropertySetHelper that wraps the style, converting to and from 1/100 mm with
 * Millimeter. Gutter, gutter position and two-pages-on-one are passed to the parent DocumentImpl,
 * and line numbering comes from the document model. Paper sizes are matched against a fixed table
 * within a tolerance. Trays and section start have one fixed value each, and any other value is
 * reported through DebugHelper.
 */
package com.sun.star.helper.writer;

import com.sun.star.beans.XPropertySet;
import com.sun.star.helper.common.DebugHelper;
import com.sun.star.helper.common.Millimeter;
import com.sun.star.helper.common.PropertySetHelper;
import com.sun.star.script.BasicErrorException;
import com.sun.star.style.PageStyleLayout;
import com.sun.star.text.XLineNumberingProperties;
import com.sun.star.text.XTextColumns;
import com.sun.star.uno.UnoRuntime;

/**
 * The page setup of a document: the properties of the page style in use. Lengths are in points
 * (the page style keeps 1/100 mm). Gutter, gutter position and two pages on one are kept by the
 * document object, the page style has no such values.
 */
public class PageSetupImpl extends com.sun.star.helper.HelperInterfaceAdaptor implements XPageSetup
{
    protected static final String __serviceName = "com.sun.star.helper.writer.PageSetup";

    // WdPaperSize values and the paper sizes (1/100 mm, portrait) they stand for
    private static final int wdPaperCustom = 41;
    /**
     * Each row holds the WdPaperSize code, then the short side, then the long side. getPaperSize
     * returns the first row within tolerance, and setPaperSize uses the first row whose code
     * matches.
     */
    private static final int[][] PAPER_SIZES = {
        { 2, 21590, 27940 },    // wdPaperLetter
        { 5, 18415, 26670 },    // wdPaperExecutive
        { 4, 21590, 35560 },    // wdPaperLegal
        { 6, 29700, 42000 },    // wdPaperA3
        { 7, 21000, 29700 },    // wdPaperA4
        { 9, 14800, 21000 },    // wdPaperA5
        { 10, 25700, 36400 },   // wdPaperB4
        { 11, 18200, 25700 },   // wdPaperB5
    };
    /** 1/100 mm a page size may differ from a paper size and still be that paper */
    private static final int PAPER_TOLERANCE = 100;

    /**
     * The only section start a page style can report or accept.
     */
    private static final int wdSectionNewPage = 2;

    /**
     * The raw style is kept alongside its helper because ColumnsImpl also needs the raw style.
     */
    private final XPropertySet m_xPageStyle;
    private final PropertySetHelper m_aPageStyle;

    public PageSetupImpl(DocumentImpl parent, XPropertySet xPageStyle)
    {
        super(__serviceName, parent);
        m_xPageStyle = xPageStyle;
        m_aPageStyle = new PropertySetHelper(xPageStyle);
    }

    public XDocument getParent()
    {
        return (DocumentImpl) getParentHelper();
    }

    private DocumentImpl getDocumentImpl()
    {
        return (DocumentImpl) getParentHelper();
    }

    /**
     * A UNO failure is handed to DebugHelper.exception, so no checked UNO exception reaches the
     * callers of the setters.
     */
    private void set(String sProperty, Object aValue) throws BasicErrorException
    {
        try {
            m_aPageStyle.setPropertyValue(sProperty, aValue);
        } catch (com.sun.star.uno.Exception e) {
            DebugHelper.exception(e);
        }
    }

    /**
     * An unreadable property is read as 0, so the getter returns 0 points.
     */
    private float getPoints(String sProperty)
    {
        return (float) Millimeter.getInPoints(m_aPageStyle.getPropertyValueAsInteger(sProperty, 0));
    }

    /**
     * The points are converted to whole 1/100 mm before they are stored, so a value read back can
     * differ slightly from the one written.
     */
    private void setPoints(String sProperty, float fPoints) throws BasicErrorException
    {
        set(sProperty, new Integer(Millimeter.getInHundredthsOfOneMillimeter(fPoints)));
    }

    private boolean getBoolean(String sProperty)
    {
        return m_aPageStyle.getPropertyValueAsBoolean(sProperty, false);
    }

    /**
     * The columns object is built from the style's TextColumns value, and the style is passed
     * along with it.
     */
    public XColumns getTextColumns() throws BasicErrorException
    {
        XTextColumns xColumns = (XTextColumns) UnoRuntime.queryInterface(XTextColumns.class,
            m_aPageStyle.getPropertyValueAsObject("TextColumns"));
        return new ColumnsImpl(this, xColumns, m_xPageStyle);
    }

    public XLineNumbering getLineNumbering() throws BasicErrorException
    {
        // Line numbering is taken from the document model, not from this page style.
        XLineNumberingProperties xLineNumbering = (XLineNumberingProperties) UnoRuntime.queryInterface(
            XLineNumberingProperties.class, getXModel());
        return new LineNumberingImpl(this, xLineNumbering.getLineNumberingProperties());
    }

    public void setTopMargin(float value) throws BasicErrorException { setPoints("TopMargin", value); }
    public float getTopMargin() throws BasicErrorException { return getPoints("TopMargin"); }
    public void setBottomMargin(float value) throws BasicErrorException { setPoints("BottomMargin", value); }
    public float getBottomMargin() throws BasicErrorException { return getPoints("BottomMargin"); }
    public void setRightMargin(float value) throws BasicErrorException { setPoints("RightMargin", value); }
    public float getRightMargin() throws BasicErrorException { return getPoints("RightMargin"); }
    public void setLeftMargin(float value) throws BasicErrorException { setPoints("LeftMargin", value); }
    public float getLeftMargin() throws BasicErrorException { return getPoints("LeftMargin"); }

    /** The distance between header and body text. */
    public void setHeaderDistance(float value) throws BasicErrorException { setPoints("HeaderBodyDistance", value); }
    public float getHeaderDistance() throws BasicErrorException { return getPoints("HeaderBodyDistance"); }
    /** The distance between body text and footer. */
    public void setFooterDistance(float value) throws BasicErrorException { setPoints("FooterBodyDistance", value); }
    public float getFooterDistance() throws BasicErrorException { return getPoints("FooterBodyDistance"); }

    public void setPageHeight(float value) throws BasicErrorException { setPoints("Height", value); }
    public float getPageHeight() throws BasicErrorException { return getPoints("Height"); }
    public void setPageWidth(float value) throws BasicErrorException { setPoints("Width", value); }
    public float getPageWidth() throws BasicErrorException { return getPoints("Width"); }

    /**
     * The style stores the inverse flag: a different first page means the first page does not
     * share header and footer.
     */
    public void setDifferentFirstPageHeaderFooter(boolean value) throws BasicErrorException
    {
        set("FirstIsShared", Boolean.valueOf(!value));
    }

    public boolean getDifferentFirstPageHeaderFooter() throws BasicErrorException
    {
        // A missing property defaults to shared, so the result is false.
        return !m_aPageStyle.getPropertyValueAsBoolean("FirstIsShared", true);
    }

    /**
     * Both header and footer sharing are switched together, but the getter reads only
     * HeaderIsShared.
     */
    public void setOddAndEvenPagesHeaderFooter(boolean value) throws BasicErrorException
    {
        set("HeaderIsShared", Boolean.valueOf(!value));
        set("FooterIsShared", Boolean.valueOf(!value));
    }

    public boolean getOddAndEvenPagesHeaderFooter() throws BasicErrorException
    {
        return !m_aPageStyle.getPropertyValueAsBoolean("HeaderIsShared", true);
    }

    /** 0 portrait, 1 landscape; width and height are swapped when the orientation changes. */
    public void setOrientation(int orientation) throws BasicErrorException
    {
        // Any value other than 1 counts as portrait.
        boolean bLandscape = orientation == 1;
        // The swap runs only on a real change. Without this check, setting the current orientation
        // again would swap width and height wrongly.
        if (bLandscape == getBoolean("IsLandscape"))
            return;
        // Both sides are read before anything is written, so the swap uses the original pair. For
        // example, portrait 21000 x 29700 set to landscape becomes width 29700 and height 21000.
        Integer nWidth = new Integer(m_aPageStyle.getPropertyValueAsInteger("Width", 0));
        Integer nHeight = new Integer(m_aPageStyle.getPropertyValueAsInteger("Height", 0));
        set("IsLandscape", Boolean.valueOf(bLandscape));
        set("Width", nHeight);
        set("Height", nWidth);
    }

    public int getOrientation() throws BasicErrorException
    {
        return getBoolean("IsLandscape") ? 1 : 0;
    }

    public void setMirrorMargins(boolean mirrorMargins) throws BasicErrorException
    {
        set("PageStyleLayout", mirrorMargins ? PageStyleLayout.MIRRORED : PageStyleLayout.ALL);
    }

    public boolean getMirrorMargins() throws BasicErrorException
    {
        // Only MIRRORED gives true. ALL, the value written for false, or any other layout gives
        // false.
        return m_aPageStyle.getPropertyValueAsObject("PageStyleLayout") == PageStyleLayout.MIRRORED;
    }

    /**
     * The cast drops the fraction, so a gutter of 12.7 is stored as 12.
     */
    public void setGutter(float gutter) throws BasicErrorException { getDocumentImpl().setGutterValue((int) gutter); }
    public float getGutter() throws BasicErrorException { return getDocumentImpl().getGutterValue(); }
    public void setGutterPos(int gutterPos) throws BasicErrorException { getDocumentImpl().setGutterPosition(gutterPos); }
    public int getGutterPos() throws BasicErrorException { return getDocumentImpl().getGutterPosition(); }
    public void setTwoPagesOnOne(boolean value) throws BasicErrorException { getDocumentImpl().setTwoPages(value); }
    public boolean getTwoPagesOnOne() throws BasicErrorException { return getDocumentImpl().isTwoPages(); }

    /** The paper the page size is, in either orientation; any other size is custom (41). */
    public int getPaperSize() throws BasicErrorException
    {
        // A missing side reads as 0, which matches no row and yields custom.
        int nWidth = m_aPageStyle.getPropertyValueAsInteger("Width", 0);
        int nHeight = m_aPageStyle.getPropertyValueAsInteger("Height", 0);
        // Comparing the short side and the long side makes the match work in either orientation.
        // For example, landscape 29750 x 21050 gives short 21050 and long 29750. Each is within
        // 100 of A4, so the result is 7.
        int nShort = Math.min(nWidth, nHeight);
        int nLong = Math.max(nWidth, nHeight);
        for (int i = 0; i < PAPER_SIZES.length; i++) {
            if (Math.abs(PAPER_SIZES[i][1] - nShort) <= PAPER_TOLERANCE
                && Math.abs(PAPER_SIZES[i][2] - nLong) <= PAPER_TOLERANCE)
                return PAPER_SIZES[i][0];
        }
        // Anything not within tolerance of a table row, including a zero size, is custom.
        return wdPaperCustom;
    }

    /** Sets the page to the paper's size in the current orientation; other values: error 380. */
    public void setPaperSize(int paperSize) throws BasicErrorException
    {
        for (int i = 0; i < PAPER_SIZES.length; i++) {
            if (PAPER_SIZES[i][0] == paperSize) {
                // The current orientation is kept: in landscape the long side goes to width, so A5
                // gives 21000 x 14800.
                boolean bLandscape = getBoolean("IsLandscape");
                set("Width", new Integer(PAPER_SIZES[i][bLandscape ? 2 : 1]));
                set("Height", new Integer(PAPER_SIZES[i][bLandscape ? 1 : 2]));
                return;
            }
        }
        // Codes not in the table, custom 41 among them, are reported as error 380 and leave the
        // page unchanged.
        DebugHelper.exception(380, "PaperSize");
    }

    /** Pages come from the printer's default tray (0); choosing another tray is not supported. */
    public void setFirstPageTray(int tray) throws BasicErrorException
    {
        // Only the default tray 0 is accepted; any other tray is reported as error 73.
        if (tray != 0)
            DebugHelper.exception(73, "FirstPageTray");
    }

    /**
     * Always reports the default tray, matching the only value the setter accepts.
     */
    public int getFirstPageTray() throws BasicErrorException { return 0; }

    public void setOtherPagesTray(int tray) throws BasicErrorException
    {
        if (tray != 0)
            DebugHelper.exception(73, "OtherPagesTray");
    }

    public int getOtherPagesTray() throws BasicErrorException { return 0; }

    /** A page style always starts a new page (2); other section starts are not supported. */
    public void setSectionStart(int sectionStart) throws BasicErrorException
    {
        // Any value other than a new page is reported as error 73.
        if (sectionStart != wdSectionNewPage)
            DebugHelper.exception(73, "SectionStart");
    }

    public int getSectionStart() throws BasicErrorException { return wdSectionNewPage; }
}
