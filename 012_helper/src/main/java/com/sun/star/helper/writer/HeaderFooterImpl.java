package com.sun.star.helper.writer;

import com.sun.star.helper.HelperInterfaceAdaptor;
import com.sun.star.helper.XHelperInterface;
import com.sun.star.helper.common.DebugHelper;
import com.sun.star.helper.common.PropertySetHelper;
import com.sun.star.script.BasicErrorException;
import com.sun.star.style.XStyle;
import com.sun.star.text.XText;
import com.sun.star.text.XTextSection;
import com.sun.star.uno.UnoRuntime;

/**
 * A header or footer of a page style: index 1 the primary one, 2 that of the first page, 3 that
 * of even pages.
 */
public class HeaderFooterImpl extends HelperInterfaceAdaptor implements XHeaderFooter
{
    protected static final String __serviceName = "com.sun.star.helper.writer.HeaderFooter";

    private static final String[] TEXT_SUFFIXES = { "", "First", "Left" };

    private final boolean m_bHeader;
    private final XStyle m_xPageStyle;
    private final int m_nIndex;

    public HeaderFooterImpl(HelperInterfaceAdaptor parent, boolean bHeader, XStyle xPageStyle, float fIndex)
    {
        super(__serviceName, parent);
        m_bHeader = bHeader;
        m_xPageStyle = xPageStyle;
        m_nIndex = (int) fIndex;
    }

    public XHelperInterface getParent()
    {
        return getParentHelper();
    }

    public boolean isHeader()
    {
        return m_bHeader;
    }

    /** The text of this header or footer in the page style, e.g. "HeaderTextLeft" for even pages. */
    private XText getXText() throws BasicErrorException
    {
        String sProperty = (m_bHeader ? "HeaderText" : "FooterText") + TEXT_SUFFIXES[m_nIndex - 1];
        XText xText = (XText) UnoRuntime.queryInterface(XText.class,
            new PropertySetHelper(m_xPageStyle).getPropertyValueAsObject(sProperty));
        if (xText == null)
            DebugHelper.exception(1004, sProperty);
        return xText;
    }

    public XRange Range() throws BasicErrorException
    {
        XText xText = getXText();
        return new RangeImpl(this, xText.getStart(), xText.getEnd(), xText, false);
    }

    /**
     * The page numbers of this header or footer. They belong to a section: only the headers and
     * footers of a section (parent HeadersFooters of a Section) have one.
     */
    public XPageNumbers PageNumbers() throws BasicErrorException
    {
        XTextSection xSection = null;
        if (getParentHelper() instanceof HeadersFootersImpl)
            xSection = ((SectionImpl) ((HeadersFootersImpl) getParentHelper()).getParent()).getXTextSection();
        return new PageNumbersImpl(this, xSection, getXText());
    }
}
