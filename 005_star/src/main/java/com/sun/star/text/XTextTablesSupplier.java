package com.sun.star.text;

import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.uno.Uik;

/**
 * provides access to a collection of table objects inserted in the document.
 */
public interface XTextTablesSupplier extends com.sun.star.uno.XInterface
{
    // methods
    /**
     * returns a collection of tables.
     */
    public com.sun.star.container.XNameAccess getTextTables() throws com.sun.star.uno.RuntimeException;
    
    // types
    public static final Uik UIK = new Uik(-500690414 , (short)13270 , (short)4561 , -1430388576 , 614290832 );
    /**
     * getTextTables takes index 0. Tables come back through XNameAccess, so each one is looked up
     * by its name.
     */
    public static final TypeInfo[] UNOTYPEINFO = {
        new MethodTypeInfo( "getTextTables", 0, (short)0xa0)
    };
    public static final Object UNORUNTIMEDATA = null;
}; // XTextTablesSupplier

;


/* vim:set shiftwidth=4 softtabstop=4 expandtab: */
