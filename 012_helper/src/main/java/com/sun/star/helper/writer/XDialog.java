/*
 * Declares a Writer dialog: Show and Display take an untyped timeout and return an int, and the
 * type and name are get/set pairs.
 */
package com.sun.star.helper.writer;

import com.sun.star.helper.XHelperInterface;
import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.script.BasicErrorException;

/**
 * Interface for a Writer dialog
 */
public interface XDialog extends XHelperInterface {
    /**
     * Positions count from 0 in declaration order.
     */
    public TypeInfo[]  UNOTYPEINFO = { 
		new MethodTypeInfo( "Show", 0, 0 ),
		new MethodTypeInfo( "Display", 1, 0 ),
		new MethodTypeInfo( "setType", 2, 0 ),
		new MethodTypeInfo( "getType", 3, 0 ),
		new MethodTypeInfo( "getName", 4, 0 ),
		new MethodTypeInfo( "setName", 5, 0 ),
    };
	
	int Show( Object timeOut ) throws BasicErrorException;
	
	int Display( Object timeOut ) throws BasicErrorException;
	
	void setType( int type );
	
	int getType( );
	
	String getName( ) throws BasicErrorException;
	
	void setName( String name );

}
