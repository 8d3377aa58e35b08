/*
 * Declares a UNO interface that adds one call to the data output stream: writeObject, which takes
 * an XPersistObject. The static UIK and UNOTYPEINFO fields describe the interface to the UNO Java
 * runtime.
 */
package com.sun.star.io;

import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.ParameterTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.uno.Uik;

/** Stream for writing persistent objects.
 */
public interface XObjectOutputStream extends com.sun.star.io.XDataOutputStream
{
    public static final Uik UIK = new Uik( -544727055, (short)9217, (short)4563, -1630732272, 1516728979 );
    /**
     * The parameter entry names writeObject and position 0, which ties the "Object" parameter to
     * the method declared at index 0.
     */
    public static final TypeInfo UNOTYPEINFO[] = {
        new MethodTypeInfo( "writeObject", 0, 0),
        new ParameterTypeInfo( "Object", "writeObject", 0, 128), 
    };
    public static Object UNORUNTIMEDATA = null;

	/**
     * Writes the given object to the stream.
     */
    public void writeObject( final com.sun.star.io.XPersistObject Object )
	    throws com.sun.star.io.IOException, 
	           com.sun.star.uno.RuntimeException;
}
