/*
 * Declares a point object that returns its XDataLabel and keeps a boolean HasDataLabel property;
 * XPoints hands these objects out by index.
 */
package com.sun.star.helper.calc;

import com.sun.star.helper.XHelperInterface;
import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.script.BasicErrorException;

/**
 * Interface for XPoint
 */
public interface XPoint extends XHelperInterface{

    TypeInfo[] UNOTYPEINFO = new TypeInfo[] {

	new MethodTypeInfo("DataLabel", 0,0),
	new MethodTypeInfo("getHasDataLabel", 1,0),
	new MethodTypeInfo("setHasDataLabel", 2,0),

	};

    // Methods
    public XDataLabel DataLabel() throws BasicErrorException;
    /**
     * The getter precedes the setter, matching UNOTYPEINFO indices 1 and 2.
     */
    public boolean getHasDataLabel() throws BasicErrorException;
    public void setHasDataLabel(boolean HasDataLabel) throws BasicErrorException;

}
