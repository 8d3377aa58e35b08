/*
 * Declares the border set of one document component. It gives access to a single XBorder by item,
 * the distance between border and content on each side or on all sides at once, and a shadow flag.
 * Every method is registered in UNOTYPEINFO.
 */
package com.sun.star.helper.writer;

import com.sun.star.helper.XHelperInterface;
import com.sun.star.lang.NoSupportException;
import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;

/**
 * Interface to borders of a single document component
 */
public interface XBorders extends XHelperInterface {
    /**
     * Positions count from 0 in declaration order, so the get/set pairs alternate here as they do
     * below.
     */
    public TypeInfo[]  UNOTYPEINFO = { 
		new MethodTypeInfo( "getParent", 0, 0 ),
		new MethodTypeInfo( "Item", 1, 0 ),
		new MethodTypeInfo( "setDistanceFrom", 2, 0 ),
		new MethodTypeInfo( "getDistanceFrom", 3, 0 ),
		new MethodTypeInfo( "setDistanceFromTop", 4, 0 ),
		new MethodTypeInfo( "getDistanceFromTop", 5, 0 ),
		new MethodTypeInfo( "setDistanceFromBottom", 6, 0 ),
		new MethodTypeInfo( "getDistanceFromBottom", 7, 0 ),
		new MethodTypeInfo( "setDistanceFromLeft", 8, 0 ),
		new MethodTypeInfo( "getDistanceFromLeft", 9, 0 ),
		new MethodTypeInfo( "setDistanceFromRight", 10, 0 ),
		new MethodTypeInfo( "getDistanceFromRight", 11, 0 ),
		new MethodTypeInfo( "setShadow", 12, 0 ),
		new MethodTypeInfo( "getShadow", 13, 0 ),
    };

	XHelperInterface getParent();
	
	/**
	 * The index is untyped, and either IllegalArgumentException or NoSupportException may be
	 * thrown, so callers must handle both.
	 */
	XBorder Item( Object index ) throws com.sun.star.lang.IllegalArgumentException, NoSupportException;

	/**
	 * The all-sides distance pair declares NoSupportException, while the per-side pairs below
	 * declare none.
	 */
	void setDistanceFrom( int distance ) throws NoSupportException;

	int getDistanceFrom( ) throws NoSupportException;

	void setDistanceFromTop( int distance );
	
	int getDistanceFromTop( );

	void setDistanceFromBottom( int distance );
	
	int getDistanceFromBottom( );

	void setDistanceFromLeft( int distance );
	
	int getDistanceFromLeft( );

	void setDistanceFromRight( int distance );
	
	int getDistanceFromRight( );

	void setShadow( boolean shadow ) throws NoSupportException;
	
	boolean getShadow( );

	

}
