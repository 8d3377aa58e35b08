/*
 * Declares a tab stop collection that creates tab stops from position, alignment and leader values
 * and counts them; both calls may raise BasicErrorException, while getParent cannot.
 */
package com.sun.star.helper.writer;

import com.sun.star.helper.XHelperInterface;
import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.script.BasicErrorException;

public interface XTabStops extends XHelperInterface {
	public XHelperInterface getParent();
	public XTabStop Add(Object _position, Object _alignment, Object _leader) throws BasicErrorException;
	public int Count() throws BasicErrorException;
	
	public static final TypeInfo UNOTYPEINFO[] = {
	   new MethodTypeInfo("getParent", 0, 0),
	   new MethodTypeInfo("Add", 1, 0),
	   new MethodTypeInfo("Count", 2, 0)
	};   
}
