/*
 * Declares a UNO interface with a single method that hands back a print context as a generic
 * XPropertySet, so callers read its settings by property name rather than through typed getters.
 */
package com.sun.star.schedule;

import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.uno.Uik;

public interface XSchedulePrintContextSupplier extends com.sun.star.uno.XInterface
{

    public static final Uik UIK = new Uik( -500688880,(short)13270,(short)4561, -1430388576,  614290832 );

    public com.sun.star.beans.XPropertySet getPrintContext(  ) throws com.sun.star.uno.RuntimeException;


    public static final TypeInfo[] UNOTYPEINFO = {
        
        new MethodTypeInfo( "getPrintContext", 0, 128 )
    };
    public static final Object UNORUNTIMEDATA = null;
}
