/*
 * Treats a text range as a sequence of single characters, counted and indexed by walking a text
 * cursor one step at a time. Count and Item each create a fresh cursor over the wrapped RangeImpl,
 * so the range's own cursor is not moved here. Item first calls Count for its bound check and then
 * walks again to the wanted position, so each access costs two passes over the range.
 */
package com.sun.star.helper.writer;

import com.sun.star.helper.HelperInterfaceAdaptor;
import com.sun.star.helper.XHelperInterface;
import com.sun.star.helper.common.DebugHelper;
import com.sun.star.helper.common.NumericalHelper;
import com.sun.star.helper.common.XUnoAccess;
import com.sun.star.script.BasicErrorException;
import com.sun.star.text.XTextCursor;
import com.sun.star.text.XTextRange;

public class CharactersImpl extends HelperInterfaceAdaptor
    implements XCharacters, XUnoAccess
{
    protected static final String __serviceName =
        "com.sun.star.helper.writer.Characters";

    private RangeImpl m_rangeImpl;

    private int count;
    
    // constructors
    
    public CharactersImpl( RangeImpl oParent )
        throws BasicErrorException
    {
        this( oParent, null );
    }

    public CharactersImpl( HelperInterfaceAdaptor oParent
        , com.sun.star.helper.writer.XRange oRange )
        throws BasicErrorException
    {
        super( __serviceName, oParent );

        // The parent itself is used when it is a RangeImpl and no range is passed; otherwise a
        // RangeImpl passed as oRange is used; any other combination reaches DebugHelper.exception
        // with m_rangeImpl left null.
        if ((oParent instanceof RangeImpl) && (oRange == null))
        {
            m_rangeImpl = ( RangeImpl ) oParent;
        }
        else if ((oRange instanceof RangeImpl) && (oRange != null))
        {
            m_rangeImpl = ( RangeImpl ) oRange;
        }
        else
        {
            DebugHelper.exception( 14, "parentObject,range" );
        }
    }

    /**
     *
     * Base class overrides
     *
     */
    public XHelperInterface getParent()
    {
        return getParentHelper();
    }

    /**
     *
     * Properties
     *
     */

    /**
     * From XCharacters
     * Inefficiency 1: Not caching count (i.e. forcing looped iteration)
     * Inefficiency 2: comparing to pointer under cursor rather than number of iterations
     */
    public int Count()
    {
	int nCount = 0;
	/* Create a cursor for iteration */
        XTextCursor xEnumCursor =
            m_rangeImpl.getXText().createTextCursorByRange(m_rangeImpl.getXTextCursor());

        /* Rewind cursor */
        XTextRange xRewindEnumCursorEnd = xEnumCursor.getEnd();
        // Collapsing leaves the cursor at the range start; the loop then steps right until its end
        // matches the saved original end, e.g. three steps and a count of 3 for a range holding
        // abc, and no steps at all for an empty range.
        xEnumCursor.collapseToStart();
        boolean bEqual = RangeHelper.compareRanges( xEnumCursor.getEnd(), xRewindEnumCursorEnd );
        
        /* Iterate and count */
        while (!bEqual)
	{
	    xEnumCursor.goRight( (short) 1, false);
            nCount++;
            bEqual = RangeHelper.compareRanges( xEnumCursor.getEnd(), xRewindEnumCursorEnd );
	}
	
	/* a range that may span the end of the document counts one more */
	if (m_rangeImpl.getMaySpanEndOfDocument())
	{
	    nCount++;
	}
	
	return nCount; 
    }

    /**
     *
     * Functions
     *
     */
    /**
     * From XCharacters
     */
    public com.sun.star.helper.writer.XRange Item(Object Index) throws BasicErrorException
    {
        RangeImpl oRange = null;

        try
        {
            int iIndex = NumericalHelper.toInt( Index );
            
            // Index is one-based: 1 is the first character and Count() the last; 0, negatives and
            // values past the end are rejected.
            if ((iIndex <= 0) || (iIndex > Count()))
            {
                DebugHelper.exception( 5, "Index" );
            }

            XTextCursor xEnumCursor =
                m_rangeImpl.getXText().createTextCursorByRange(m_rangeImpl.getXTextCursor());
            xEnumCursor.collapseToStart();

            // Move to the character pointed at by Index
            for ( int nIndex = 1; nIndex < iIndex; ++nIndex )
            {
                // For index 1 this loop does not run, and the selection below covers the first
                // character.
                xEnumCursor.goRight( (short) 1, false);
            }
            
            // Select one character
            xEnumCursor.goRight((short) 1, true);

            // attach the new range to range
            oRange = new RangeImpl( m_rangeImpl, xEnumCursor.getStart(),
                xEnumCursor.getEnd() );
        }
        catch ( com.sun.star.lang.IllegalArgumentException e )
        {
            // An IllegalArgumentException from the conversion or the cursor calls goes to
            // DebugHelper.exception, and null is returned if control comes back.
            DebugHelper.exception( e );
        }
        
        return oRange;
    }

    /**
     *
     * Implement XUnoAccess
     *
     */
    public Object getUnoObject() throws BasicErrorException
    {
        return m_rangeImpl.getXTextRange();
    }
}
