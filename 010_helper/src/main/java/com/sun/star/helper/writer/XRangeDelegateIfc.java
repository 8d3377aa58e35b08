/*
 * Declares package-private hooks on top of XRange that only classes in this package can reach.
 * They cover accessors for the underlying XTextCursor and XText, start and end as XRange objects,
 * a flag for spanning the end of the document, and unit-stepping helpers.
 */
package com.sun.star.helper.writer;

import com.sun.star.script.BasicErrorException;
import com.sun.star.text.XText;
import com.sun.star.text.XTextCursor;
import com.sun.star.text.XTextRange;

interface XRangeDelegateIfc extends XRange
{
    public XTextCursor getXTextCursor();
    
	public void setXTextCursor( XTextCursor oTextCursor );
	
	public XText getXText();
	
	public void setXText( XText oText );
	
	public boolean getMaySpanEndOfDocument();
	
	public void setMaySpanEndOfDocument( boolean bMaySpanEndOfDocument );
	
	public XRange getEndAsRange();
	
	public XRange getStartAsRange();
	
	public void setStart( XRange oStart );
	
	public void setEnd( XRange oEnd );
	
	/**
	 * extendNext, previousUnit and nextUnit return an int and are the only methods added here that
	 * declare BasicErrorException.
	 */
	public int extendNext( boolean bCheckPositions ) throws BasicErrorException;
	
	public void setEndRange(XTextRange oRange);
	
	public XRange Range(XRange oStart, XRange oEnd);

    public int getStatisticLineCount(int nObjectType);
    
    public int previousUnit(int nUnit, int nCount, boolean isExtend) throws BasicErrorException;
    
    public int nextUnit(int nUnit, int nCount, boolean isExtend) throws BasicErrorException;
}
