/*
 * Declares a single on/off setting for line numbering, written with setActive and read with
 * getActive. The UNOTYPEINFO table gives setActive slot 0 and getActive slot 1, matching the
 * declaration order.
 */
package com.sun.star.helper.writer;

import com.sun.star.helper.XHelperInterface;
import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.script.BasicErrorException;

/**
 * Нумерация строк
 *
 */
public interface XLineNumbering extends XHelperInterface {
	public final TypeInfo[] UNOTYPEINFO = new TypeInfo[] {
			new MethodTypeInfo("setActive", 0, 0),
			new MethodTypeInfo("getActive", 1, 0),
			};
	void setActive(boolean Active) throws BasicErrorException;
	boolean getActive() throws BasicErrorException;
}
