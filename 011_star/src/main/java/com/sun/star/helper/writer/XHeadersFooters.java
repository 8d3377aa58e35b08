/*
 * Declares the collection of headers or footers. Count gives its size, and Item returns one
 * XHeaderFooter.
 */
package com.sun.star.helper.writer;

import com.sun.star.helper.XHelperInterface;
import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.script.BasicErrorException;

/**
 * Верхние и нижние колонтитулы
 *
 */
public interface XHeadersFooters extends XHelperInterface {
	public final TypeInfo[] UNOTYPEINFO = new TypeInfo[] {
			new MethodTypeInfo("Count", 0, 0),
			new MethodTypeInfo("Item", 1, 0),
			};
    int Count() throws BasicErrorException;
    /**
     * Item takes its index as a float rather than an any, so callers must pass a number.
     */
    XHeaderFooter Item(float Index) throws BasicErrorException;
}
