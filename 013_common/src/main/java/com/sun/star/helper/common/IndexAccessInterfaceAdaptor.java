package com.sun.star.helper.common;

import com.sun.star.container.XEnumeration;
import com.sun.star.container.XEnumerationAccess;
import com.sun.star.helper.HelperInterfaceAdaptor;
import com.sun.star.script.BasicErrorException;
import com.sun.star.uno.Type;

/**
 * Base for 1-based collections. Enumeration visits the items in the order given by
 * iCollectionIndices.
 */
public abstract class IndexAccessInterfaceAdaptor extends HelperInterfaceAdaptor implements XEnumerationAccess
{
    /**
        The order in which the items of the collection are enumerated,
        as 1-based indices passed to Item().
    */
    private      int[] iCollectionIndices = null;

    /**
        Constructor using the super constructor from interface adaptor.
    */
    protected IndexAccessInterfaceAdaptor(
        String serviceName,
        HelperInterfaceAdaptor parent)
    {
        super( serviceName , parent );
    }

    /**
        Constructor using the super constructor from interface adaptor.
    */
    protected IndexAccessInterfaceAdaptor(
        HelperInterfaceAdaptor parent)
    {
        super( parent );
    }

    /**
        The number methods has to be implemented first.
    */
    public abstract int Count() throws BasicErrorException;

    /**
        The item method has to be implemented second.
    */
    public abstract Object  Item( Object oIndex ) throws BasicErrorException;

    /**
        Set the order in which the items are enumerated.
        @param values         The indices of the items starting from 1.
        @exception com.sun.star.lang.IllegalArgumentException         The size of the array is not equal to the number of items.
    */
    public void setIndicesArray( int[] values ) throws com.sun.star.lang.IllegalArgumentException, BasicErrorException
    {
        // The length must equal Count() at call time. The array is stored, not copied, so later
        // changes by the caller alter the enumeration order.
        if(values == null || values.length != Count())
        {
            throw new com.sun.star.lang.IllegalArgumentException();
        }
        else
        {
            iCollectionIndices = values;
        }
    }

    /**
        See com.sun.star.container.XElementAccess.hasElements().
    */
    public boolean hasElements()
    {
        try
        {
            // A failing Count() is reported as an empty collection.
            return Count() > 0;
        }
        catch(com.sun.star.script.BasicErrorException e)
        {
            DebugHelper.writeDebugWarning( e );
            return false;
        }
    }

    /**
        See com.sun.star.container.XElementAcess.getElementType().
    */
    public Type getElementType()
    {
        return Type.ANY;
    }

    /**
        XEnumeration index access.
    */
    public XEnumeration createEnumeration()
    {
        int len = 0;
        try
        {
            // If Count() fails, len stays 0 and no enumeration is returned.
            len = Count();
        }
        catch(com.sun.star.script.BasicErrorException e)
        {
            DebugHelper.writeDebugWarning( e );
        }

        if ( iCollectionIndices == null )
        {
            // The default order 1 to len is built only on the first call and then kept. A later
            // change in Count() does not resize it.
            iCollectionIndices = new int[len];
            for (int i = 0; i < len; i++)
            {
                iCollectionIndices[i] = i + 1;
            }
        }

        // An empty collection yields null rather than an empty enumeration, so callers must check
        // for null.
        if ( len > 0 )
            return new EnumerationImplementation(this, iCollectionIndices);
        else
            return null;
    }
}
