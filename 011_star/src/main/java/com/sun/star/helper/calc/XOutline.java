/*
 * Declares an outline object with one int property, SummaryRow, read and written through a getter
 * and setter at UNOTYPEINFO indices 0 and 1.
 */
package com.sun.star.helper.calc;

import com.sun.star.helper.XHelperInterface;
import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.script.BasicErrorException;

/**
 * Interface for XOutline
 */
public interface XOutline extends XHelperInterface{

    TypeInfo[] UNOTYPEINFO = new TypeInfo[] {

	new MethodTypeInfo("getSummaryRow", 0,0),
	new MethodTypeInfo("setSummaryRow", 1,0),

	};

    // Methods
    public int getSummaryRow() throws BasicErrorException;
    /**
     * Takes any int, since this interface sets no range for the value.
     */
    public void setSummaryRow(int SummaryRow) throws BasicErrorException;

}
