package com.sun.star.helper.writer;

import com.sun.star.text.XText;
import com.sun.star.text.XTextCursor;
import com.sun.star.text.XTextRange;

/**
 * The state of a range-like helper object: the text, the cursor over the range in it, the
 * RangeImpl the object belongs to and whether the range may reach past the end of the document.
 */
public class RangeProperties
{
    private RangeImpl m_aRangeImpl = null;
    private XText m_xText = null;
    private XTextCursor m_xTextCursor = null;
    private boolean m_bMaySpanEndOfDocument = false;

    public RangeImpl getRangeImpl()
    {
        return m_aRangeImpl;
    }

    public void setRangeImpl(RangeImpl aRangeImpl)
    {
        m_aRangeImpl = aRangeImpl;
    }

    /** The document of the RangeImpl. */
    public DocumentImpl getDocumentImpl()
    {
        return (DocumentImpl) m_aRangeImpl.getParent();
    }

    public XText getXText()
    {
        return m_xText;
    }

    public void setXText(XText xText)
    {
        m_xText = xText;
    }

    public XTextCursor getXTextCursor()
    {
        return m_xTextCursor;
    }

    public void setXTextCursor(XTextCursor xTextCursor)
    {
        m_xTextCursor = xTextCursor;
    }

    /** The range is the cursor. */
    public XTextRange getXTextRange()
    {
        return m_xTextCursor;
    }

    /** The range becomes the given one: the text is the range's text, the cursor spans the range. */
    public void setXTextRange(XTextRange xRange)
    {
        m_xText = xRange.getText();
        m_xTextCursor = m_xText.createTextCursorByRange(xRange);
    }

    public boolean getMaySpanEndOfDocument()
    {
        return m_bMaySpanEndOfDocument;
    }

    public void setMaySpanEndOfDocument(boolean bMaySpanEndOfDocument)
    {
        m_bMaySpanEndOfDocument = bMaySpanEndOfDocument;
    }
}
