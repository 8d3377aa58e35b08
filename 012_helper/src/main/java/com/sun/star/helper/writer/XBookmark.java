/*
 * Declares a bookmark: its start and end, its name, the range it covers, and deletion and
 * selection, with every method listed in UNOTYPEINFO.
 */
package com.sun.star.helper.writer;

import com.sun.star.helper.XHelperInterface;
import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.script.BasicErrorException;

/**
 * Services a BookMark object
 */
public interface XBookmark extends XHelperInterface {
    /**
     * Each entry gives a method name and its position, counted from 0 in declaration order; a new
     * method needs an entry at the matching position.
     */
    public TypeInfo[]  UNOTYPEINFO = { 
		new MethodTypeInfo( "getStart", 0, 0 ),
		new MethodTypeInfo( "getEnd", 1, 0 ),
		new MethodTypeInfo( "getName", 2, 0 ),
		new MethodTypeInfo( "setName", 3, 0 ),
		new MethodTypeInfo( "getRange", 4, 0 ),
		new MethodTypeInfo( "Delete", 5, 0 ),
		new MethodTypeInfo( "Select", 6, 0 ),
    };
	
	int getStart() throws BasicErrorException;

	int getEnd() throws BasicErrorException;

	String getName() throws BasicErrorException;

	void setName( String name ) throws BasicErrorException;

	XRange getRange() throws BasicErrorException;

	void Delete( ) throws BasicErrorException;

	void Select( ) throws BasicErrorException;
}
