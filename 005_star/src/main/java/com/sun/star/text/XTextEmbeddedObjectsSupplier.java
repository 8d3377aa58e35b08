package com.sun.star.text;

import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.uno.Uik;

/**
 * provides access to embedded objects in the document.
 */
public interface XTextEmbeddedObjectsSupplier extends com.sun.star.uno.XInterface
{
    // methods
    /**
     * get the collection of all embedded objects inserted in a text document.
     */
    public com.sun.star.container.XNameAccess getEmbeddedObjects() throws com.sun.star.uno.RuntimeException;
    
    // types
    public static final Uik UIK = new Uik(-500690396 , (short)13270 , (short)4561 , -1430388576 , 614290832 );
    /**
     * The single method takes index 0. A second method added to this interface would need index 1
     * and a new entry here.
     */
    public static final TypeInfo[] UNOTYPEINFO = {
        new MethodTypeInfo( "getEmbeddedObjects", 0, (short)0xa0)
    };
    public static final Object UNORUNTIMEDATA = null;
}; // XTextEmbeddedObjectsSupplier

;


/* vim:set shiftwidth=4 softtabstop=4 expandtab: */
