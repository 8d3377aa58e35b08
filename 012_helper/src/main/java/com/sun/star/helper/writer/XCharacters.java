/*
 * Declares a characters collection with its parent, a count, and Item, which returns one character
 * as an XRange.
 */
package com.sun.star.helper.writer;

import com.sun.star.helper.XHelperInterface;
import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.script.BasicErrorException;

/**
 * Services a Characters collection
 */
public interface XCharacters extends XHelperInterface {
    /**
     * Positions count from 0 in declaration order.
     */
    public TypeInfo[]  UNOTYPEINFO = { 
		new MethodTypeInfo( "getParent", 0, 0 ),
		new MethodTypeInfo( "Count", 1, 0 ),
		new MethodTypeInfo( "Item", 2, 0 ),
    };
	
	XHelperInterface getParent();
	
	int Count();
	
	XRange Item( Object locator ) throws BasicErrorException;

}
