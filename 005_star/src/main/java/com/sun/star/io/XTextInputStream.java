package com.sun.star.io;

import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.uno.Uik;

/** This is the text-equivalent of the raw byte input stream com.sun.star.io.XInputStream.
 * @see com.sun.star.io.XInputStream
 */
public interface XTextInputStream extends com.sun.star.io.XInputStream
{
    public static final Uik UIK = new Uik( 629039840, (short)23704, (short)4564, -1617297328, 81312711 );
    /**
     * Lists only the four methods declared in this interface; the inherited raw byte methods of
     * XInputStream are not repeated here. The names must match the declarations.
     */
    public static final TypeInfo UNOTYPEINFO[] = {
        new MethodTypeInfo( "readLine", 0, 0),
        new MethodTypeInfo( "readString", 1, 0),
        new MethodTypeInfo( "isEOF", 2, 0),
        new MethodTypeInfo( "setEncoding", 3, 0), 
    };
    /**
     * Implicitly final as an interface field, so it is always null.
     */
    public static Object UNORUNTIMEDATA = null;

	/**
     * @return the text up to the next end-of-line, where readLine consumes the end-of-line, but does not return it with the input string.
 */
    public String readLine()
	    throws com.sun.star.io.IOException, 
	           com.sun.star.uno.RuntimeException;

	  /**
     * Reads the stream until one of the characters of the sequence seps is found.
 * @return the text read when reading is stopped.
 * @param seps sequence of character separators.
 * @param bRemoveSeparator whether the separator is removed from the result.
 */
    public String readString( final char[] seps, final boolean bRemoveSeparator )
	    throws com.sun.star.io.IOException, 
	           com.sun.star.uno.RuntimeException;

	  /**
     * @return if the stream has reached its end.
 */
    public boolean isEOF()
	    throws com.sun.star.io.IOException, 
	           com.sun.star.uno.RuntimeException;

	  /**
     * Sets the encoding of the stream.
 * @param Encoding name of an implemented encoding system.
 */
    public void setEncoding( final String Encoding )
	    throws com.sun.star.uno.RuntimeException;

};
