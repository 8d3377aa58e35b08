/*
 * Declares one hyperlink. Its address is read and written as a String, and Follow takes five
 * options, each passed as a UNO any.
 */
package com.sun.star.helper.writer;

import com.sun.star.helper.XHelperInterface;
import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.script.BasicErrorException;

/**
 * Гиперссылка
 *
 */
public interface XHyperlink extends XHelperInterface {
	public final TypeInfo[] UNOTYPEINFO = new TypeInfo[] {
			new MethodTypeInfo("Follow", 0, 0),
			new MethodTypeInfo("getAddress", 1, 0),
			new MethodTypeInfo("setAddress", 2, 0),
			};
	void Follow(Object NewWindow,Object AddHistory,Object ExtraName,Object Method,Object HeaderInfo) throws BasicErrorException;
	String getAddress() throws BasicErrorException;
	void setAddress(String Address) throws BasicErrorException;
}
