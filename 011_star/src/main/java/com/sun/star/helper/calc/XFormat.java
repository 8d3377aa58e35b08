/*
 * Declares a formatting object that hands out XBorders, XFont and XInterior sub-objects and
 * exposes every other attribute as a setter and getter pair whose value is typed Object. Each pair
 * lists the setter first, and UNOTYPEINFO numbers the methods in the order they are declared.
 * Every method can fail with BasicErrorException, so callers must handle that checked exception on
 * reads as well as writes.
 */
package com.sun.star.helper.calc;

import com.sun.star.helper.XHelperInterface;
import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.script.BasicErrorException;

/**
 * Interface for XFormat
 */
public interface XFormat extends XHelperInterface{

    /**
     * Indices run 0 to 26 in declaration order, and flag 64 is set on each getter, all of which
     * return Object. It is set on no setter and on none of the three sub-object accessors, so a
     * new Object-returning getter follows the pattern only if it carries 64 too.
     */
    TypeInfo[] UNOTYPEINFO = new TypeInfo[] {

	new MethodTypeInfo("Borders", 0,0),
	new MethodTypeInfo("Font", 1,0),
	new MethodTypeInfo("Interior", 2,0),
	new MethodTypeInfo("setNumberFormat", 3,0),
	new MethodTypeInfo("getNumberFormat", 4,64),
	new MethodTypeInfo("setNumberFormatLocal", 5,0),
	new MethodTypeInfo("getNumberFormatLocal", 6,64),
	new MethodTypeInfo("setIndentLevel", 7,0),
	new MethodTypeInfo("getIndentLevel", 8,64),
	new MethodTypeInfo("setHorizontalAlignment", 9,0),
	new MethodTypeInfo("getHorizontalAlignment", 10,64),
	new MethodTypeInfo("setVerticalAlignment", 11,0),
	new MethodTypeInfo("getVerticalAlignment", 12,64),
	new MethodTypeInfo("setOrientation", 13,0),
	new MethodTypeInfo("getOrientation", 14,64),
	new MethodTypeInfo("setShrinkToFit", 15,0),
	new MethodTypeInfo("getShrinkToFit", 16,64),
	new MethodTypeInfo("setWrapText", 17,0),
	new MethodTypeInfo("getWrapText", 18,64),
	new MethodTypeInfo("setLocked", 19,0),
	new MethodTypeInfo("getLocked", 20,64),
	new MethodTypeInfo("setFormulaHidden", 21,0),
	new MethodTypeInfo("getFormulaHidden", 22,64),
	new MethodTypeInfo("setMergeCells", 23,0),
	new MethodTypeInfo("getMergeCells", 24,64),
	new MethodTypeInfo("setReadingOrder", 25,0),
	new MethodTypeInfo("getReadingOrder", 26,64),

	};

    // Methods
    public XBorders Borders() throws BasicErrorException;
    /**
     * XFormatCondition declares Font, Interior and Borders with the same return types, so the same
     * styling types serve both.
     */
    public XFont Font() throws BasicErrorException;
    public XInterior Interior() throws BasicErrorException;
    /**
     * Takes Object rather than String, so any boxed value can be passed, and what is accepted is
     * left to the implementing class.
     */
    public void setNumberFormat(Object NumberFormat) throws BasicErrorException;
    public Object getNumberFormat() throws BasicErrorException;
    /**
     * The local form is a separate property, paired with getNumberFormatLocal at indices 5 and 6.
     */
    public void setNumberFormatLocal(Object NumberFormatLocal) throws BasicErrorException;
    public Object getNumberFormatLocal() throws BasicErrorException;
    /**
     * Indent level is an Object here, not an int, so the caller and the implementation must agree
     * on the boxed type.
     */
    public void setIndentLevel(Object IndentLevel) throws BasicErrorException;
    public Object getIndentLevel() throws BasicErrorException;
    public void setHorizontalAlignment(Object HorizontalAlignment) throws BasicErrorException;
    public Object getHorizontalAlignment() throws BasicErrorException;
    public void setVerticalAlignment(Object VerticalAlignment) throws BasicErrorException;
    public Object getVerticalAlignment() throws BasicErrorException;
    /**
     * Orientation is typed Object here, while XPageSetup.setOrientation takes an int.
     */
    public void setOrientation(Object Orientation) throws BasicErrorException;
    public Object getOrientation() throws BasicErrorException;
    /**
     * ShrinkToFit, WrapText, Locked, FormulaHidden and MergeCells are all Object-typed, although
     * XPageSetup uses boolean for its on/off settings.
     */
    public void setShrinkToFit(Object ShrinkToFit) throws BasicErrorException;
    public Object getShrinkToFit() throws BasicErrorException;
    public void setWrapText(Object WrapText) throws BasicErrorException;
    public Object getWrapText() throws BasicErrorException;
    public void setLocked(Object Locked) throws BasicErrorException;
    public Object getLocked() throws BasicErrorException;
    public void setFormulaHidden(Object FormulaHidden) throws BasicErrorException;
    public Object getFormulaHidden() throws BasicErrorException;
    public void setMergeCells(Object pMergeCells) throws BasicErrorException;
    public Object getMergeCells() throws BasicErrorException;
    public void setReadingOrder(Object ReadingOrder) throws BasicErrorException;
    public Object getReadingOrder() throws BasicErrorException;

}
