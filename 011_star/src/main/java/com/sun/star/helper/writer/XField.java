/*
 * Declares one document field: Delete removes it, and Code returns its code as an XRange. The
 * table maps the two methods to slots 0 and 1.
 */
package com.sun.star.helper.writer;

import com.sun.star.helper.XHelperInterface;
import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.script.BasicErrorException;

/**
 * Поле документа
 *
 */
public interface XField extends XHelperInterface {
	public final TypeInfo[] UNOTYPEINFO = new TypeInfo[] {
			new MethodTypeInfo("Delete", 0, 0), 
			new MethodTypeInfo("Code", 1, 0), };
	
	void Delete() throws BasicErrorException;
	XRange Code() throws BasicErrorException;
}
