package com.sun.star.helper.writer;

import com.sun.star.helper.HelperInterfaceAdaptor;
import com.sun.star.helper.common.DebugHelper;
import com.sun.star.helper.common.NumericalHelper;
import com.sun.star.helper.common.XUnoAccess;
import com.sun.star.script.BasicErrorException;
import com.sun.star.text.XTextCursor;
import com.sun.star.text.XTextRange;

/**
 * Characters of one RangeImpl. Each character is returned as a new one-character RangeImpl.
 */
public class CharactersImpl extends HelperInterfaceAdaptor
    implements XCharacters, XUnoAccess
{
    /** Special data members (package): name of the service implemented
     */
    protected static final String __serviceName = "com.sun.star.helper.writer.Characters";

    private RangeImpl m_rangeImpl;


    /**
     * Creates a characters object on the range of the parent.
     *
     * @param o_ParentImpl The range that owns this characters object.
     *
     * @exception BasicErrorException Typical runtime errors.
     */
    public CharactersImpl(RangeImpl o_ParentImpl)
        throws BasicErrorException
    {
        // A null range means the parent range itself is used.
        this(o_ParentImpl, null);
    }

    /**
     * Creates a characters object on the given range, or on the parent
     * if no range is given and the parent is a range.
     *
     * @param o_ParentImpl The object that owns this characters object.
     * @param u_Range The range to use.
     *
     * @exception BasicErrorException Typical runtime errors.
     */
    public CharactersImpl(HelperInterfaceAdaptor o_ParentImpl, XRange u_Range)
        throws BasicErrorException
    {
        super(__serviceName, o_ParentImpl);

        // The parent is used only when no range is given; otherwise the range must be a RangeImpl.
        if ((o_ParentImpl instanceof RangeImpl) && (u_Range == null))
        {
            m_rangeImpl = (RangeImpl)o_ParentImpl;
        }
        else if ((u_Range instanceof RangeImpl) && (u_Range != null))
        {
            m_rangeImpl = (RangeImpl)u_Range;
        }
        else
        {
            // Neither case applies: reported with code 14 naming both arguments, and m_rangeImpl
            // is not set.
            DebugHelper.exception( 14,
                              "parentObject,range" );
        }
    }

    /**
     * Gets the number of characters in the collection.
     */
    public int Count() throws BasicErrorException
    {
        int iCount = 0;
        // A separate cursor over the range, so the range's own cursor is not moved.
        XTextCursor xTC = m_rangeImpl.getXText().createTextCursorByRange(
            m_rangeImpl.getXTextCursor() );
        // The end is taken before collapsing, because collapseToStart moves the end onto the
        // start.
        XTextRange xTRE = xTC.getEnd();
        xTC.collapseToStart();
        boolean bReady = RangeHelper.areRangesEqual(xTC.getEnd(), xTRE);
        // One step per character until the remembered end is reached. An empty range counts 0
        // here; a three-character range counts 3.
        while (! bReady)
        {
            xTC.goRight((short)1, false);
            iCount++;
            bReady = RangeHelper.areRangesEqual(xTC.getEnd(), xTRE);
        }
        // One extra character is counted when the range may span the end of the document.
        if (m_rangeImpl.getMaySpanEndOfDocument())
        {
            iCount++;
        }
        return iCount;
    }

    /**
     * Returns the character at the specified location.
     *
     * @param _isa_anyIndex The index (specified as any numeric value or a String)
     * @return XRange A range that represents the character object.
     *
     * @exception BasicErrorException If the index is not valid.
     */
    public XRange Item(Object _isa_anyIndex) throws BasicErrorException
    {
        RangeImpl xRangeRet = null;
        try
        {
            int index = NumericalHelper.toInt(_isa_anyIndex);
            // since this is an 1..n access we have to do some internal stuff...
            if (index <= 0 || index > this.Count())
                DebugHelper.exception( 5, "Index" );

            XTextCursor xTC = m_rangeImpl.getXText().createTextCursorByRange(
                m_rangeImpl.getXTextCursor() );
            xTC.collapseToStart();
            for (int i=1; i < index; i++)
                xTC.goRight((short)1, false);
            // The true flag extends the selection, so the new range covers exactly one character.
            xTC.goRight((short)1, true);
            xRangeRet =
                new RangeImpl(m_rangeImpl, xTC.getStart(), xTC.getEnd());
        }
        catch (com.sun.star.lang.IllegalArgumentException e)
        {
            DebugHelper.exception( e );
        }
        return xRangeRet;
    }

    /**
     * Returns the wrapped text range for uno access.
     *
     * @return Object The object for uno-access.
     */
    public Object getUnoObject() throws BasicErrorException
    {
        return m_rangeImpl.getXTextRange();
    }
}
