/*
 * Represents one style that exposes its underlying style object, its local name, font and type,
 * and its document. getStyleObject returns a plain Object and alone carries flag 64 in
 * UNOTYPEINFO; no method declares a checked exception.
 */
package com.sun.star.helper.writer;

import com.sun.star.helper.XHelperInterface;
import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;

public interface XStyle extends XHelperInterface {
	public Object getStyleObject();
	public XDocument getParent();
	public XFont getFont();
	public void setFont(XFont _font);
	public String getNameLocal();
	public void setNameLocal(String _name);
	public int getType();
	
	public static final TypeInfo UNOTYPEINFO[] = {
	   new MethodTypeInfo("getStyleObject", 0, 64),
	   new MethodTypeInfo("getParent", 1, 0),
	   new MethodTypeInfo("getFont", 2, 0),
	   new MethodTypeInfo("setFont", 3, 0),
	   new MethodTypeInfo("getNameLocal", 4, 0),
	   new MethodTypeInfo("setNameLocal", 5, 0),
	   new MethodTypeInfo("getType", 6, 0)
	};   
}
