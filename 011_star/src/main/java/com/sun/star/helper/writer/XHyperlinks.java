/*
 * Declares the collection of hyperlinks. Add and Item return plain Object values rather than
 * XHyperlink, and Count gives the number of entries.
 */
package com.sun.star.helper.writer;

import com.sun.star.helper.XHelperInterface;
import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.script.BasicErrorException;

/**
 * Набор гиперссылок
 *
 */
public interface XHyperlinks extends XHelperInterface {
	/**
	 * Add and Item carry the flag value 64 instead of 0, unlike every other entry in these files.
	 * Changing either of those methods means checking that flag as well.
	 */
	public final TypeInfo[] UNOTYPEINFO = new TypeInfo[] {
			new MethodTypeInfo("Add", 0, 64),
			new MethodTypeInfo("Item", 1, 64),
			new MethodTypeInfo("Count", 2, 0),
			};
    Object Add(Object Anchor, Object Address, Object SubAddress, Object ScreenTip, Object TextToDisplay, Object Target) throws BasicErrorException;
    Object Item(Object Index) throws BasicErrorException;
    int Count() throws BasicErrorException;
}
