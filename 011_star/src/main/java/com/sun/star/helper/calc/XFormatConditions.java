/*
 * Declares the collection of XFormatCondition entries. Item looks one up by an Object index, Add
 * builds one from the same arguments as XFormatCondition.Modify, Count gives the size and Delete
 * takes no argument.
 */
package com.sun.star.helper.calc;

import com.sun.star.helper.XHelperInterface;
import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.script.BasicErrorException;

/**
 * Interface for XFormatConditions
 */
public interface XFormatConditions extends XHelperInterface{

    TypeInfo[] UNOTYPEINFO = new TypeInfo[] {

	new MethodTypeInfo("Delete", 0,0),
	new MethodTypeInfo("Item", 1,0),
	new MethodTypeInfo("Add", 2,0),
	new MethodTypeInfo("Count", 3,0),

	};

    // Methods
    public void Delete() throws BasicErrorException;
    /**
     * The index is Object here, while XPoints.Item and XHPageBreaks.Item take an int.
     */
    public XFormatCondition Item(Object Index) throws BasicErrorException;
    public XFormatCondition Add(int Type, Object Operator, Object Formula1, Object Formula2) throws BasicErrorException;
    public int Count() throws BasicErrorException;

}
