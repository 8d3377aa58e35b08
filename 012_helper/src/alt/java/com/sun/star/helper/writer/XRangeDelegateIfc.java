/*
 * Package-private extension of XRange that adds cursor and text accessors, an end-of-document span
 * flag and int-typed unit-stepping helpers, usable only by classes in this package.
 */
package com.sun.star.helper.writer;

import com.sun.star.script.BasicErrorException;
import com.sun.star.text.XText;
import com.sun.star.text.XTextCursor;

interface XRangeDelegateIfc extends XRange
{
    com.sun.star.text.XTextCursor getXTextCursor() throws BasicErrorException;
    void setXTextCursor(XTextCursor Cursor) throws BasicErrorException;
    XText getXText() throws BasicErrorException;
    void setXText(XText Text) throws BasicErrorException;
    /**
     * These two accessors are the only members here that declare no BasicErrorException.
     */
    boolean getMaySpanEndOfDocument();
    void setMaySpanEndOfDocument(boolean NewVal);
    /**
     * Movement type, count and expand flag are typed int and boolean here, unlike the Object
     * arguments of the public movement calls in XRange.
     */
    int previousUnit(int MovementType, int Count, boolean Expand) throws BasicErrorException;
    int nextUnit(int MovementType, int Count, boolean Expand) throws BasicErrorException;
    XRange Range(XRange Start, XRange End) throws BasicErrorException;
    XRange getStartAsRange() throws BasicErrorException;
    XRange getEndAsRange() throws BasicErrorException;
    void setEndRange(com.sun.star.text.XTextRange End) throws BasicErrorException;
    /**
     * Repeats XRange's SetRange signature exactly, so it adds no new method.
     */
    void SetRange(int Start, int End) throws BasicErrorException;
    int extendNext(boolean Expand) throws BasicErrorException;
}
