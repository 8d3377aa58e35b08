/*
 * Declares one header or footer. isHeader reports which of the two it is, Range gives its content
 * as an XRange, and PageNumbers gives its page-number object. The table maps these three methods
 * to slots 0 to 2.
 */
package com.sun.star.helper.writer;

import com.sun.star.helper.XHelperInterface;
import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.script.BasicErrorException;

/**
 * Верхний и нижний колонтитул
 *
 */
public interface XHeaderFooter extends XHelperInterface {
	public final TypeInfo[] UNOTYPEINFO = new TypeInfo[] {
			new MethodTypeInfo("isHeader", 0, 0),
			new MethodTypeInfo("Range", 1, 0),
			new MethodTypeInfo("PageNumbers", 2, 0),
			};
	public boolean isHeader() throws BasicErrorException;
	public XRange Range() throws BasicErrorException;
	public XPageNumbers PageNumbers() throws BasicErrorException;
}
