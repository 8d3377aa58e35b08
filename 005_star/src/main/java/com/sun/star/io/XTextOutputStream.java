package com.sun.star.io;

import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.uno.Uik;

/** This interface provides methods to write text to an com.sun.star.io.XOutputStream. 
 */
public interface XTextOutputStream extends com.sun.star.io.XOutputStream
{
    public static final Uik UIK = new Uik( 1321697392, (short)23738, (short)4564, -1617231792, 81312711 );
    /**
     * Only writeString and setEncoding; the byte-level methods come from XOutputStream and are not
     * listed again.
     */
    public static final TypeInfo UNOTYPEINFO[] = {
        new MethodTypeInfo( "writeString", 0, 0),
        new MethodTypeInfo( "setEncoding", 1, 0), 
    };
    /**
     * Implicitly final, so it is always null.
     */
    public static Object UNORUNTIMEDATA = null;

	/**
     * This writes the characters to be written to the output stream.
 * @param aString is the text to be written.
 */
    public void writeString( final String aString )
	    throws com.sun.star.io.IOException, 
	           com.sun.star.uno.RuntimeException;

	  /**
     * Sets the encoding of the stream.
 * @param Encoding is an encoding name.
 */
    public void setEncoding( final String Encoding )
	    throws com.sun.star.uno.RuntimeException;

};
