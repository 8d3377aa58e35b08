/*
 * Declares the column settings of a page format, reachable from its XPageSetup parent: count,
 * width, separator line, even spacing and spacing.
 */
package com.sun.star.helper.writer;

import com.sun.star.helper.XHelperInterface;
import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;

/**
 * Interface to part of a specific page format
 */
public interface XColumns extends XHelperInterface {
    /**
     * The count has only a setter, so only setCount has a position here; the other settings appear
     * as set/get pairs.
     */
    public TypeInfo[]  UNOTYPEINFO = { 
		new MethodTypeInfo( "getParent", 0, 0 ),
		new MethodTypeInfo( "setCount", 1, 0 ),
		new MethodTypeInfo( "setWidth", 2, 0 ),
		new MethodTypeInfo( "getWidth", 3, 0 ),
		new MethodTypeInfo( "setLineBetween", 4, 0 ),
		new MethodTypeInfo( "getLineBetween", 5, 0 ),
		new MethodTypeInfo( "setEvenlySpaced", 6, 0 ),
		new MethodTypeInfo( "getEvenlySpaced", 7, 0 ),
		new MethodTypeInfo( "setSpacing", 8, 0 ),
		new MethodTypeInfo( "getSpacing", 9, 0 ),
    };
	
	XPageSetup getParent( );
	
	void setCount( short count );

	void setWidth( int width );
	
	int getWidth( );

	void setLineBetween( boolean lineBetween );
	
	boolean getLineBetween( );

	void setEvenlySpaced( boolean evenlySpaced );
	
	boolean  getEvenlySpaced( );

	/**
	 * Spacing is a float while width is an int, so the two settings use different value types.
	 */
	void setSpacing( float spacing );
	
	float getSpacing( );

}
