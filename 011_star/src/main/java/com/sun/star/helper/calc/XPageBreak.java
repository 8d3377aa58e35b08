/*
 * Declares one page break. Delete removes it, Type is an int property with a setter and getter,
 * and Location returns an XRange. XHPageBreak inherits all four methods unchanged.
 */
package com.sun.star.helper.calc;

import com.sun.star.helper.XHelperInterface;
import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.script.BasicErrorException;

/**
 * Interface for XPageBreak
 */
public interface XPageBreak extends XHelperInterface{

    TypeInfo[] UNOTYPEINFO = new TypeInfo[] {

	new MethodTypeInfo("Delete", 0,0),
	new MethodTypeInfo("setType", 1,0),
	new MethodTypeInfo("getType", 2,0),
	new MethodTypeInfo("Location", 3,0),

	};

    // Methods
    public void Delete() throws BasicErrorException;
    /**
     * The type is a plain int, and this interface lists no allowed values.
     */
    public void setType(int Type) throws BasicErrorException;
    public int getType() throws BasicErrorException;
    public XRange Location() throws BasicErrorException;

}
