/*
 * Declares a collection interface that hands out XName objects, either looked up through Item or
 * created through Add, with Count giving its size.
 */
package com.sun.star.helper.calc;

import com.sun.star.helper.XHelperInterface;
import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.script.BasicErrorException;

/**
 * Interface for XNames
 */
public interface XNames extends XHelperInterface{

    /**
     * Type data for the UNO bridge: each method by name with its index, 0 to 2, in declaration
     * order.
     */
    TypeInfo[] UNOTYPEINFO = new TypeInfo[] {

	new MethodTypeInfo("Item", 0,0),
	new MethodTypeInfo("Count", 1,0),
	new MethodTypeInfo("Add", 2,0),

	};

    // Methods
    public XName Item(Object Index, Object IndexLocal, Object RefersTo) throws BasicErrorException;
    public int Count() throws BasicErrorException;
    public XName Add(Object Name, Object RefersTo, Object Visible, Object MacroType, Object ShortcutKey, Object Category, Object NameLocal, Object RefersToLocal, Object CategoryLocal, Object RefersToR1C1, Object RefersToR1C1Local) throws BasicErrorException;

}
