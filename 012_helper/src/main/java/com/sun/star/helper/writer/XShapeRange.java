/*
 * Groups shapes from a shape collection so they can be counted, selected, or combined into one
 * XShape; Select and Group may fail with BasicErrorException.
 */
package com.sun.star.helper.writer;

import com.sun.star.helper.XHelperInterface;
import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.script.BasicErrorException;

public interface XShapeRange extends XHelperInterface {
	public XShapes getParent();
	public void Select() throws BasicErrorException;
	public XShape Group() throws BasicErrorException;
	public int Count();

	
	public static final TypeInfo UNOTYPEINFO[] = {
	   new MethodTypeInfo("getParent", 0, 0),
	   new MethodTypeInfo("Select", 1, 0),
	   new MethodTypeInfo("Group", 2, 0),
	   new MethodTypeInfo("Count", 3, 0)
	};
   
}
