/*
 * Declares a counted collection of XWindow objects: Count gives its size, and Item takes an Object
 * index and may reject it with IllegalArgumentException as well as BasicErrorException.
 */
package com.sun.star.helper.calc;

public interface XWindows extends com.sun.star.helper.XHelperInterface
{
	public static final com.sun.star.lib.uno.typeinfo.TypeInfo[] UNOTYPEINFO = new com.sun.star.lib.uno.typeinfo.TypeInfo[] {
		new com.sun.star.lib.uno.typeinfo.MethodTypeInfo( "Count", 0, 0 ),
		new com.sun.star.lib.uno.typeinfo.MethodTypeInfo( "Item", 1, 0 )
	};
	
	int Count() throws com.sun.star.script.BasicErrorException;
	XWindow Item( Object Index ) throws com.sun.star.lang.IllegalArgumentException, com.sun.star.script.BasicErrorException;
}
