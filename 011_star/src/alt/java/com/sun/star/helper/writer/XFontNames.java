/*
 * Declares a read-only list of font names. Count gives its size, and Item returns one name as a
 * String for an index passed as a UNO any.
 */
package com.sun.star.helper.writer;

import com.sun.star.helper.XHelperInterface;
import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.script.BasicErrorException;

/**
 * Набор шрифтов
 *
 */
public interface XFontNames extends XHelperInterface {
	public final TypeInfo[] UNOTYPEINFO = new TypeInfo[] {
			new MethodTypeInfo("Count", 0, 0),
			new MethodTypeInfo("Item", 1, 0),
			};
	int Count() throws BasicErrorException;
	String Item(Object Index) throws BasicErrorException;
}
