package com.sun.star.io;

import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.uno.Uik;
import com.sun.star.uno.XInterface;

/** This interface describes methods to read and write objects.
 */
public interface XPersist extends XInterface
{
    public static final Uik UIK = new Uik( 91892544, (short)-11467, (short)4563, -2084044720, 72510241 );
    /**
     * write and read are listed in that order with no parameter entries, even though each takes a
     * URL string.
     */
    public static final TypeInfo UNOTYPEINFO[] = {
        new MethodTypeInfo( "write", 0, 0),
        new MethodTypeInfo( "read", 1, 0), 
    };
    /**
     * Interface fields are implicitly final, so this is always null.
     */
    public static Object UNORUNTIMEDATA = null;

	/**
     * Writes the object to a file.
 * @param URL URL of the file to which the object shall be written.
 */
    public void write( final String URL )
	    throws com.sun.star.io.IOException, 
	           com.sun.star.uno.RuntimeException;

	  /**
     * Reads the object from a file.
 * @param URL URL of the file from which the object shall be read.
 */
    public void read( final String URL )
	    throws com.sun.star.io.IOException, 
	           com.sun.star.uno.RuntimeException;

};
