package com.sun.star.io;

import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.uno.Uik;
import com.sun.star.uno.XInterface;

/** The methods of this interface may be used to give access to a more or less generic raw byte writing device or mechanism.
It is paired with the interface com.sun.star.io.XInputStream for reading input streams.
 * @see com.sun.star.io.XTextOutputStream
 * @see com.sun.star.io.XInputStream
 */
public interface XOutputStream extends XInterface
{
    public static final Uik UIK = new Uik( 836304322, (short)8734, (short)4563, -1630732272, 1516728979 );
    /**
     * One entry per method declared below, under the same name; keep this table and the
     * declarations in step when adding, removing or renaming a method.
     */
    public static final TypeInfo UNOTYPEINFO[] = {
        new MethodTypeInfo( "writeBytes", 0, 0),
        new MethodTypeInfo( "flush", 1, 0),
        new MethodTypeInfo( "closeOutput", 2, 0), 
    };
    /**
     * As a field of an interface it is implicitly final, so it always stays null and can never be
     * assigned a different value.
     */
    public static Object UNORUNTIMEDATA = null;

	/**
     * Writes to this stream from the given sequence of bytes.
 * @param aData The byte sequence which shall be written to the stream.
 */
    public void writeBytes( final byte[] aData )
	    throws com.sun.star.io.NotConnectedException, 
	           com.sun.star.io.BufferSizeExceededException, 
	           com.sun.star.io.IOException, 
	           com.sun.star.uno.RuntimeException;

	  /**
     * This method forces the stream to write buffered data.
     */
    public void flush()
	    throws com.sun.star.io.NotConnectedException, 
	           com.sun.star.io.BufferSizeExceededException, 
	           com.sun.star.io.IOException, 
	           com.sun.star.uno.RuntimeException;

	  /**
     * This method closes the output stream.
It can be called by clients if they do not need the stream any more.
     */
    public void closeOutput()
	    throws com.sun.star.io.NotConnectedException, 
	           com.sun.star.io.BufferSizeExceededException, 
	           com.sun.star.io.IOException, 
	           com.sun.star.uno.RuntimeException;

};
