/*
 * Holds a window selection's view cursor and a cached RangeImpl. setXTextRange moves that view
 * cursor. Each getRangeImpl call rebuilds the cached range from the view cursor. setTextViewCursor
 * must come first, or these calls get a null cursor.
 */
package com.sun.star.helper.writer;

import com.sun.star.helper.HelperInterfaceAdaptor;
import com.sun.star.script.BasicErrorException;
import com.sun.star.text.XTextViewCursor;

class SelectionImplContainsRangeImpl extends HelperInterfaceAdaptor  {

    SelectionImplContainsRangeImpl(WindowImpl parentService) {
        super(__serviceName,parentService);
    }

    private static final String __serviceName = "com.sun.star.helper.writer.Selection";

    private XTextViewCursor m_xTextViewCursor;
    private RangeImpl m_aRangeImpl = null;

    public void setTextViewCursor( XTextViewCursor xTextViewCursor ) {
        m_xTextViewCursor = xTextViewCursor;
    }

    public XTextViewCursor getTextViewCursor() {
        return m_xTextViewCursor;
    }

    public void setXTextRange( com.sun.star.text.XTextRange xStart, com.sun.star.text.XTextRange xEnd ) {
        RangeHelper.setXTextRange( m_xTextViewCursor, xStart, xEnd );
    }

    public void setRangeImpl( RangeImpl aRangeImpl ) {
        m_aRangeImpl = aRangeImpl;
    }

    RangeImpl getRangeImpl() throws BasicErrorException {
        // The cached range is replaced on every call, so callers always get the result synced to
        // the view cursor's current position. The parent is cast to XWindow to reach its document.
        m_aRangeImpl = RangeHelper.syncModelCursorToView(
            m_aRangeImpl ,
            (DocumentImpl)((XWindow)(getParent())).getDocument(),
            getTextViewCursor() );
        return m_aRangeImpl;
    }
}
