package com.sun.star.io;

import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.uno.Uik;
import com.sun.star.uno.XInterface;

/** The methods of this interface may be used to access mainly random 
 * access devices or mechanisms, where the access can be limited to be
 * accessed only as an input stream resp. an output stream.
*/
public interface XSeekable extends XInterface
{
    public static final Uik UIK = new Uik( -1492364112, (short)-23913, (short)4563, -1412038496, 614290832 );
    /**
     * Positions and lengths are 64-bit longs, so streams larger than the int range need no special
     * handling; seek declares IllegalArgumentException for a location it rejects.
     */
    public static final TypeInfo UNOTYPEINFO[] = {
        new MethodTypeInfo( "seek", 0, 0),
        new MethodTypeInfo( "getPosition", 1, 0),
        new MethodTypeInfo( "getLength", 2, 0), 
    };
    /**
     * Implicitly final as an interface field, so it always stays null.
     */
    public static Object UNORUNTIMEDATA = null;

	/**
     * Moves the pointer to the given location.
 * @param location the position to move the pointer to.
 */
    public void seek( final long location )
	    throws com.sun.star.lang.IllegalArgumentException, 
	           com.sun.star.io.IOException, 
	           com.sun.star.uno.RuntimeException;

	  /**
     * Returns the current position of the pointer in this stream.
 * The position is a signed 64-bit value.
 */
    public long getPosition()
	    throws com.sun.star.io.IOException, 
	           com.sun.star.uno.RuntimeException;

	  /**
     * Returns the total length of the stream.
 */
    public long getLength()
	    throws com.sun.star.io.IOException, 
	           com.sun.star.uno.RuntimeException;

};
