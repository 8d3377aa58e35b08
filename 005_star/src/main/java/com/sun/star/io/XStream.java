package com.sun.star.io;

import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.ParameterTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.uno.Uik;
import com.sun.star.uno.XInterface;

/** The methods of this interface may be used to access bidirectional mechanisms, where reading and writing
 * can only occur in an alternate set of statements or in a mixed strategy.
It is therefore a joined definition of com.sun.star.io.XInputStream and com.sun.star.io.XOutputStream.
 * @see com.sun.star.io.XDataInputStream
 * @see com.sun.star.io.XDataOutputStream
 */
public interface XStream extends XInterface
{
    public static final Uik UIK = new Uik( 1132746258, (short)20655, (short)4564, -1813708720, -633392820 );
    /**
     * Only readBytes and readSomeBytes get parameter entries, both for aData, the one argument
     * through which a result comes back. Java cannot hand a new array back through a parameter, so
     * both read methods take an array of arrays and place the bytes read in one of its elements,
     * while their int result gives the count. Names here must match the declarations below.
     */
    public static final TypeInfo UNOTYPEINFO[] = {
        new MethodTypeInfo( "readBytes", 0, 0),
        new ParameterTypeInfo( "aData", "readBytes", 0, 2), 
        new MethodTypeInfo( "readSomeBytes", 1, 0),
        new ParameterTypeInfo( "aData", "readSomeBytes", 0, 2), 
        new MethodTypeInfo( "available", 2, 0),
        new MethodTypeInfo( "writeBytes", 3, 0),
        new MethodTypeInfo( "skipBytes", 4, 0),
        new MethodTypeInfo( "flush", 5, 0),
        new MethodTypeInfo( "closeStream", 6, 0), 
    };
    /**
     * Interface fields are implicitly final, so this is always null and cannot be set later.
     */
    public static Object UNORUNTIMEDATA = null;

	/**
     * @return the number of all read bytes
 * @param aData receives the sequence of bytes read.
 * @param nBytesToRead specifies the number of bytes to read.
 */
    public int readBytes( byte[][] aData, final int nBytesToRead )
	    throws com.sun.star.io.NotConnectedException, 
	           com.sun.star.io.BufferSizeExceededException, 
	           com.sun.star.io.IOException, 
	           com.sun.star.uno.RuntimeException;

	  /**
     * @return the number of all read bytes
 * @param aData receives the sequence of bytes read.
 * @param nMaxBytesToRead specifies the maximum number of bytes to read.
 */
    public int readSomeBytes( byte[][] aData, final int nMaxBytesToRead )
	    throws com.sun.star.io.NotConnectedException, 
	           com.sun.star.io.BufferSizeExceededException, 
	           com.sun.star.io.IOException, 
	           com.sun.star.uno.RuntimeException;

	  /**
     * Skip the specified number of bytes.
 * @param nBytesToSkip number of bytes which shall be skipped.
 */
    public void skipBytes( final int nBytesToSkip )
	    throws com.sun.star.io.NotConnectedException, 
	           com.sun.star.io.BufferSizeExceededException, 
	           com.sun.star.io.IOException, 
	           com.sun.star.uno.RuntimeException;

	  /**
     * @return the number of bytes which can be read from this stream at the moment.
 */
    public int available()
	    throws com.sun.star.io.NotConnectedException, 
	           com.sun.star.io.IOException, 
	           com.sun.star.uno.RuntimeException;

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
     * This method closes the stream.
It can be called by clients if they do not need the stream any more.
     */
    public void closeStream()
	    throws com.sun.star.io.NotConnectedException, 
	           com.sun.star.io.IOException, 
	           com.sun.star.uno.RuntimeException;

};
