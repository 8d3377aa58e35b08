/*
 * Declares a fill object with two int properties, Color and ColorIndex, each with its own getter
 * and setter. XFormat and XFormatCondition both hand it out through Interior.
 */
package com.sun.star.helper.calc;

import com.sun.star.helper.XHelperInterface;
import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.script.BasicErrorException;

/**
 * Interface for XInterior
 */
public interface XInterior extends XHelperInterface{

    TypeInfo[] UNOTYPEINFO = new TypeInfo[] {

	new MethodTypeInfo("getColor", 0,0),
	new MethodTypeInfo("setColor", 1,0),
	new MethodTypeInfo("getColorIndex", 2,0),
	new MethodTypeInfo("setColorIndex", 3,0),

	};

    // Methods
    public int getColor() throws BasicErrorException;
    public void setColor(int Color) throws BasicErrorException;
    /**
     * A second int property, read and written separately from Color.
     */
    public int getColorIndex() throws BasicErrorException;
    public void setColorIndex(int ColorIndex) throws BasicErrorException;

}
