package com.sun.star.text;

import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.uno.Uik;

/**
 * provides access to a collection of section objects inserted in the document.
 */
public interface XTextSectionsSupplier extends com.sun.star.uno.XInterface
{
    // methods
    /**
     * returns a collection of all sections.
     */
    public com.sun.star.container.XNameAccess getTextSections() throws com.sun.star.uno.RuntimeException;
    
    // types
    public static final Uik UIK = new Uik(-500690431 , (short)13270 , (short)4561 , -1430388576 , 614290832 );
    /**
     * getTextSections is index 0. With no parameters, the table holds just this one method entry.
     */
    public static final TypeInfo[] UNOTYPEINFO = {
        new MethodTypeInfo( "getTextSections", 0, (short)0xa0)
    };
    public static final Object UNORUNTIMEDATA = null;
}; // XTextSectionsSupplier

;


/* vim:set shiftwidth=4 softtabstop=4 expandtab: */
