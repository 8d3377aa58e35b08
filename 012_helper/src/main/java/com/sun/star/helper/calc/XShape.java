/*
 * Declares one drawing shape: Select, its text frame, two line-format accessors (getLine and
 * getVBLine, both returning XLineFormat), its fill format and a visibility pair, indexed 0 to 6 in
 * UNOTYPEINFO.
 */
package com.sun.star.helper.calc;

import com.sun.star.helper.XHelperInterface;
import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;

public interface XShape extends XHelperInterface {
	public static final TypeInfo[] UNOTYPEINFO = {
			new MethodTypeInfo("Select", 0, 0),
			new MethodTypeInfo("getTextFrame", 1, 0),
			new MethodTypeInfo("getLine", 2, 0),
			new MethodTypeInfo("getVBLine", 3, 0),
			new MethodTypeInfo("getFill", 4, 0),
			new MethodTypeInfo("getVisible", 5, 0),
			new MethodTypeInfo("setVisible", 6, 0)
	};

	void Select();
	XTextFrame getTextFrame();
	XLineFormat getLine();
	XLineFormat getVBLine();
	XFillFormat getFill();
	boolean getVisible();
	void setVisible(boolean b);
}
