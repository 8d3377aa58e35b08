/*
 * Declares a bookmark collection: counting, lookup by locator, adding a named bookmark over a
 * range, a name check, and the DefaultSorting and ShowHidden settings as get/set pairs.
 */
package com.sun.star.helper.writer;

import com.sun.star.helper.XHelperInterface;
import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.script.BasicErrorException;

/**
 * Services a BookMarks collection
 */
public interface XBookmarks extends XHelperInterface {
    /**
     * Positions count from 0 in the order the methods are declared below.
     */
    public TypeInfo[]  UNOTYPEINFO = { 
		new MethodTypeInfo( "Count", 0, 0 ),
		new MethodTypeInfo( "Item", 1, 0 ),
		new MethodTypeInfo( "Add", 2, 0 ),
		new MethodTypeInfo( "Exists", 3, 0 ),
		new MethodTypeInfo( "getDefaultSorting", 4, 0 ),
		new MethodTypeInfo( "setDefaultSorting", 5, 0 ),
		new MethodTypeInfo( "getShowHidden", 6, 0 ),
		new MethodTypeInfo( "setShowHidden", 7, 0 ),
    };
	
	int Count();
	
	XBookmark Item( Object locator ) throws BasicErrorException;
	
	XBookmark Add( String name, XRange range ) throws BasicErrorException;
	
	/**
	 * Exists declares no exception, so its false result is the only sign that a name is absent.
	 */
	boolean Exists( String name );
	
	int getDefaultSorting();
	
	void setDefaultSorting( int defaultSorting ) throws BasicErrorException;
	
	boolean getShowHidden();
	
	void setShowHidden( boolean showHidden );

}
