/*
 * Declares a collection whose Add and Item return XHPageBreak, an interface that adds nothing to
 * XPageBreak, so each element offers Delete, setType, getType and Location. Item takes an int
 * index and Count gives the size.
 */
package com.sun.star.helper.calc;

import com.sun.star.helper.XHelperInterface;
import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.script.BasicErrorException;

/**
 * Interface for XHPageBreaks
 */
public interface XHPageBreaks extends XHelperInterface{

    TypeInfo[] UNOTYPEINFO = new TypeInfo[] {

	new MethodTypeInfo("Add", 0,0),
	new MethodTypeInfo("Count", 1,0),
	new MethodTypeInfo("Item", 2,0),

	};

    // Methods
    public XHPageBreak Add(Object before) throws BasicErrorException;
    public int Count() throws BasicErrorException;
    public XHPageBreak Item(int index) throws BasicErrorException;

}
