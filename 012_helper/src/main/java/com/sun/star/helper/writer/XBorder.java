/*
 * Declares a single border of a document component, reachable from its XBorders parent. Width,
 * style, colour, colour index and visibility are get/set pairs, all registered in UNOTYPEINFO.
 */
package com.sun.star.helper.writer;

import com.sun.star.helper.XHelperInterface;
import com.sun.star.lang.NoSupportException;
import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;

/**
 * Interface to border of a single document component
 */
public interface XBorder extends XHelperInterface {
    /**
     * Positions count from 0 in declaration order, including the
     * setColorIndex-before-getColorIndex order.
     */
    public TypeInfo[]  UNOTYPEINFO = { 
		new MethodTypeInfo( "getParent", 0, 0 ),
		new MethodTypeInfo( "getLineWidth", 1, 0 ),
		new MethodTypeInfo( "setLineWidth", 2, 0 ),
		new MethodTypeInfo( "getLineStyle", 3, 0 ),
		new MethodTypeInfo( "setLineStyle", 4, 0 ),
		new MethodTypeInfo( "getColor", 5, 0 ),
		new MethodTypeInfo( "setColor", 6, 0 ),
		new MethodTypeInfo( "setColorIndex", 7, 0 ),
		new MethodTypeInfo( "getColorIndex", 8, 0 ),
		new MethodTypeInfo( "setVisible", 9, 0 ),
		new MethodTypeInfo( "getVisible", 10, 0 ),
    };

	XBorders getParent();
	
	int getLineWidth();
	
	void setLineWidth( int lineWidth ) throws com.sun.star.lang.IllegalArgumentException;

	int getLineStyle();
	
	/**
	 * Also declares NoSupportException, so callers must handle a style the implementation does not
	 * support as well as an invalid argument.
	 */
	void setLineStyle( int lineStyle ) throws com.sun.star.lang.IllegalArgumentException, NoSupportException;
	
	int getColor();
	
	void setColor( int color ) throws com.sun.star.lang.IllegalArgumentException;

	/**
	 * Colour can be set as a value or as an index; only the index setter declares
	 * IndexOutOfBoundsException, for an index outside the accepted range.
	 */
	void setColorIndex( int colorIndex ) throws com.sun.star.lang.IndexOutOfBoundsException;
	
	int getColorIndex();
	
	void setVisible( boolean visible );

	boolean getVisible();
	
}
