/*
 * Gives a template collection with a count and an Item lookup whose Object key the implementation
 * interprets and which may fail with BasicErrorException.
 */
package com.sun.star.helper.writer;

import com.sun.star.helper.XHelperInterface;
import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.script.BasicErrorException;

public interface XTemplates extends XHelperInterface {
	public int Count();
	public XTemplate Item(Object _index) throws BasicErrorException;
	
	public static final TypeInfo UNOTYPEINFO[] = {
	   new MethodTypeInfo("Count", 0, 0),
	   new MethodTypeInfo("Item", 1, 0)
	};
   
}
