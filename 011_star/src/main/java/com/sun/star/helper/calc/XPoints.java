/*
 * Declares an indexed collection of XPoint objects: Item takes an int index and Count gives the
 * size. This interface does not fix whether the index starts at 0 or 1.
 */
package com.sun.star.helper.calc;

import com.sun.star.helper.XHelperInterface;
import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.script.BasicErrorException;

/**
 * Interface for XPoints
 */
public interface XPoints extends XHelperInterface{

    TypeInfo[] UNOTYPEINFO = new TypeInfo[] {

	new MethodTypeInfo("Item", 0,0),
	new MethodTypeInfo("Count", 1,0),

	};

    // Methods
    public XPoint Item(int Index) throws BasicErrorException;
    public int Count() throws BasicErrorException;

}
