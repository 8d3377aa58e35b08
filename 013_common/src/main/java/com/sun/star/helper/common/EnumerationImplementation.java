/*
 * Walks a fixed array of indices and fetches each item through the adaptor's Item only when
 * nextElement is called. The position only moves forward, so an instance can enumerate just once.
 * A BasicErrorException from Item is rethrown inside a WrappedTargetException whose source is the
 * collection.
 */
package com.sun.star.helper.common;

import com.sun.star.container.NoSuchElementException;
import com.sun.star.container.XEnumeration;
import com.sun.star.lang.WrappedTargetException;
import com.sun.star.script.BasicErrorException;

/**
 * Enumerates the items of a collection in the order of the given 1-based indices.
 */
public class EnumerationImplementation implements XEnumeration
{
    private final IndexAccessInterfaceAdaptor m_aCollection;
    private final int[] m_aIndices;
    /**
     * Position in m_aIndices of the next item to fetch; it equals the array length once all items
     * have been given out.
     */
    private int m_nNext = 0;

    public EnumerationImplementation( IndexAccessInterfaceAdaptor aCollection, int[] aIndices )
    {
        m_aCollection = aCollection;
        m_aIndices = aIndices;
    }

    public boolean hasMoreElements()
    {
        return m_nNext < m_aIndices.length;
    }

    public Object nextElement() throws NoSuchElementException, WrappedTargetException
    {
        if ( !hasMoreElements() )
            throw new NoSuchElementException();
        try
        {
            // The postfix increment runs before Item is called, so the first call fetches
            // m_aIndices[0], and a failing Item still uses up its index.
            return m_aCollection.Item( new Integer( m_aIndices[m_nNext++] ) );
        }
        catch ( BasicErrorException e )
        {
            throw new WrappedTargetException( e.getMessage(), m_aCollection, e );
        }
    }
}
