package com.sun.star.io;

import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.ParameterTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.uno.Uik;
import com.sun.star.uno.XInterface;

/**
 * An object that saves and restores its own contents through object streams: write uses an
 * XObjectOutputStream and read an XObjectInputStream.
 */
public interface XPersistObject extends XInterface
{
    public static final Uik UIK = new Uik( 550038578, (short)9217, (short)4563, -1630732272, 1516728979 );
    /**
     * Each stream parameter has its own entry right after its method, naming it exactly as
     * declared: OutStream for write, InStream for read.
     */
    public static final TypeInfo UNOTYPEINFO[] = {
        new MethodTypeInfo( "getServiceName", 0, 32),
        new MethodTypeInfo( "write", 1, 0),
        new ParameterTypeInfo( "OutStream", "write", 0, 128), 
        new MethodTypeInfo( "read", 2, 0),
        new ParameterTypeInfo( "InStream", "read", 0, 128), 
    };
    /**
     * Always null, since interface fields are implicitly final.
     */
    public static Object UNORUNTIMEDATA = null;

	/**
     * Gets the service name of the object.
     */
    public String getServiceName()
	    throws com.sun.star.uno.RuntimeException;

	  /**
     * Writes the contents of the object to an object output stream.
 * @param OutStream stream to which the object shall be written.
 */
    public void write( final com.sun.star.io.XObjectOutputStream OutStream )
	    throws com.sun.star.io.IOException, 
	           com.sun.star.uno.RuntimeException;

	  /**
     * Reads the contents of the object from an object input stream.
 * @param InStream stream from which the object shall be read.
 */
    public void read( final com.sun.star.io.XObjectInputStream InStream )
	    throws com.sun.star.io.IOException, 
	           com.sun.star.uno.RuntimeException;

};
