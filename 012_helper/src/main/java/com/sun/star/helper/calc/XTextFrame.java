/*
 * Declares the text frame returned by XShape.getTextFrame. It has an auto-size flag whose
 * accessors may throw BasicErrorException, and Characters, which returns an XCharacters object;
 * the three methods are indexed 0 to 2.
 */
package com.sun.star.helper.calc;

import com.sun.star.helper.XHelperInterface;
import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.script.BasicErrorException;

public interface XTextFrame extends XHelperInterface {
	public static final TypeInfo[] UNOTYPEINFO = {
			new MethodTypeInfo("getAutoSize", 0, 0),
			new MethodTypeInfo("setAutoSize", 1, 0),
			new MethodTypeInfo("Characters", 2, 0)
	};

	boolean getAutoSize() throws BasicErrorException;
	void setAutoSize(boolean b) throws BasicErrorException;
	XCharacters Characters();
}
