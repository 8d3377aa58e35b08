/*
 * Declares a shape collection. Item looks up one XShape by int index, AddLine and AddShape create
 * shapes from coordinates, and Range returns an XShapeRange for an Object index.
 */
package com.sun.star.helper.calc;

import com.sun.star.helper.XHelperInterface;
import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.script.BasicErrorException;

public interface XShapes extends XHelperInterface {
	public static final TypeInfo[] UNOTYPEINFO = {
			new MethodTypeInfo("Item", 0, 0),
			new MethodTypeInfo("AddLine", 1, 0),
			new MethodTypeInfo("AddShape", 2, 0),
			new MethodTypeInfo("Range", 3, 0)
	};

	XShape Item(int n);
	/**
	 * Coordinates are shorts, so the caller must narrow any value outside -32768 to 32767 before
	 * the call.
	 */
	XShape AddLine(short nX1, short nY1, short nX2, short nY2) throws BasicErrorException;
	XShape AddShape(short dwType, short nX1, short nY1, short nX2, short nY2) throws BasicErrorException;
	XShapeRange Range(Object vIndex) throws BasicErrorException;
}
