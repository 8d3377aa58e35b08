/*
 * Declares a UNO interface with one method, extract, which takes an input stream and returns
 * another input stream.
 */
package com.sun.star.io;

import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.ParameterTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.uno.Uik;
import com.sun.star.uno.XInterface;

public interface XXMLExtractor extends XInterface
{
    public static final Uik UIK = new Uik( -1706146924, (short)-30886, (short)16977, -1871721979, -742462670 );
    /**
     * The table lists extract as method index 0, with aStream as its first parameter, at position
     * 0.
     */
    public static final TypeInfo UNOTYPEINFO[] = {
        new MethodTypeInfo( "extract", 0, 128),
        new ParameterTypeInfo( "aStream", "extract", 0, 128), 
    };
    public static Object UNORUNTIMEDATA = null;

    public XInputStream extract( final XInputStream aStream )
	    throws com.sun.star.uno.RuntimeException;

};
