/*
 * Declares one conditional-format entry. Type, Operator, Formula1 and Formula2 read its condition,
 * Modify replaces all four in one call, Delete removes it, and Interior, Borders and Font return
 * its styling objects.
 */
package com.sun.star.helper.calc;

import com.sun.star.helper.XHelperInterface;
import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.script.BasicErrorException;

/**
 * Interface for XFormatCondition
 */
public interface XFormatCondition extends XHelperInterface{

    /**
     * Nine entries, indices 0 to 8 in declaration order; none sets a flag, and no method here
     * returns Object.
     */
    TypeInfo[] UNOTYPEINFO = new TypeInfo[] {

	new MethodTypeInfo("Delete", 0,0),
	new MethodTypeInfo("Modify", 1,0),
	new MethodTypeInfo("Type", 2,0),
	new MethodTypeInfo("Operator", 3,0),
	new MethodTypeInfo("Formula1", 4,0),
	new MethodTypeInfo("Formula2", 5,0),
	new MethodTypeInfo("Interior", 6,0),
	new MethodTypeInfo("Borders", 7,0),
	new MethodTypeInfo("Font", 8,0),

	};

    // Methods
    public void Delete() throws BasicErrorException;
    /**
     * Takes Type as an int but Operator and both formulas as Object, while the readers return an
     * int and Strings; XFormatConditions.Add has the same parameter list.
     */
    public void Modify(int Type, Object Operator, Object Formula1, Object Formula2) throws BasicErrorException;
    public int Type() throws BasicErrorException;
    public int Operator() throws BasicErrorException;
    public String Formula1() throws BasicErrorException;
    public String Formula2() throws BasicErrorException;
    public XInterior Interior() throws BasicErrorException;
    public XBorders Borders() throws BasicErrorException;
    public XFont Font() throws BasicErrorException;

}
