/*
 * Declares the script-facing contract for one worksheet: naming, visibility, selection,
 * recalculation, protection, moving and copying, and stepping to neighbouring sheets. Methods
 * returning other helper interfaces, such as XCalcRange, XPageSetup, XShapes and the page-break
 * collections, lead into the rest of this package. getXSpreadsheet exposes the underlying
 * com.sun.star.sheet.XSpreadsheet. UNOTYPEINFO lists all 40 methods at indices 0 to 39 in
 * declaration order.
 */
package com.sun.star.helper.calc;

import com.sun.star.helper.XHelperInterface;
import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.script.BasicErrorException;

public interface XSheet extends XHelperInterface {
	public static final TypeInfo[] UNOTYPEINFO = {
			new MethodTypeInfo("Range", 0, 0),
			new MethodTypeInfo("getXSpreadsheet", 1, 0),
			new MethodTypeInfo("Index", 2, 0),
			new MethodTypeInfo("getName", 3, 0),
			new MethodTypeInfo("setName", 4, 0),
			new MethodTypeInfo("getVisible", 5, 0),
			new MethodTypeInfo("setVisible", 6, 0),
			new MethodTypeInfo("Delete", 7, 0),
			new MethodTypeInfo("Select", 8, 0),
			new MethodTypeInfo("Activate", 9, 0),
			new MethodTypeInfo("Cells", 10, 0),
			new MethodTypeInfo("Rows", 11, 0),
			new MethodTypeInfo("Columns", 12, 0),
			new MethodTypeInfo("Calculate", 13, 0),
			new MethodTypeInfo("setEnableCalculation", 14, 0),
			new MethodTypeInfo("getEnableCalculation", 15, 0),
			new MethodTypeInfo("Protection", 16, 0),
			new MethodTypeInfo("Move", 17, 0),
			new MethodTypeInfo("Copy", 18, 0),
			new MethodTypeInfo("Paste", 19, 0),
			new MethodTypeInfo("Protect", 20, 0),
			new MethodTypeInfo("Unprotect", 21, 0),
			new MethodTypeInfo("ProtectContents", 22, 0),
			new MethodTypeInfo("Previous", 23, 0),
			new MethodTypeInfo("Next", 24, 0),
			new MethodTypeInfo("ChartObjects", 25, 0),
			new MethodTypeInfo("getShapes", 26, 0),
			new MethodTypeInfo("PageSetup", 27, 0),
			new MethodTypeInfo("Names", 28, 0),
			new MethodTypeInfo("QueryTables", 29, 0),
			new MethodTypeInfo("Outline", 30, 0),
			new MethodTypeInfo("UsedRange", 31, 0),
			new MethodTypeInfo("setScrollArea", 32, 0),
			new MethodTypeInfo("getScrollArea", 33, 0),
			new MethodTypeInfo("CodeName", 34, 0),
			new MethodTypeInfo("ResetAllPageBreaks", 35, 0),
			new MethodTypeInfo("HPageBreaks", 36, 0),
			new MethodTypeInfo("VPageBreaks", 37, 0),
			new MethodTypeInfo("setDisplayPageBreaks", 38, 0),
			new MethodTypeInfo("getDisplayPageBreaks", 39, 0)
	};

	/**
	 * Both corners are Object, so the kinds of reference accepted, and whether cell2 may be
	 * omitted, are left to the implementation.
	 */
	XCalcRange Range(Object cell1, Object cell2) throws BasicErrorException;
	/**
	 * The name is fully qualified because this package declares its own XSpreadsheet, and the bare
	 * name would resolve to that helper type.
	 */
	com.sun.star.sheet.XSpreadsheet getXSpreadsheet();
	short Index();
	String getName();
	void setName(String name);
	boolean getVisible();
	void setVisible(boolean visible);
	
	void Delete() throws BasicErrorException;

	void Select(Object replace) throws BasicErrorException;
	void Activate();
	XCalcRange Cells() throws BasicErrorException;
	XCalcRange Rows() throws BasicErrorException;
	XCalcRange Columns() throws BasicErrorException;
	void Calculate();
	void setEnableCalculation(boolean b) throws BasicErrorException;
	boolean getEnableCalculation() throws BasicErrorException;
	XProtection Protection();
	/**
	 * Move and Copy take before and after as Object; the interface does not decide what happens
	 * when both or neither are supplied.
	 */
	void Move(Object before, Object after) throws BasicErrorException;
	void Copy(Object before, Object after) throws BasicErrorException;
	void Paste(Object destination, Object link) throws BasicErrorException;
	
	/**
	 * All sixteen options are Object and positional, with the password first. A caller must keep
	 * this order, and any failure can only surface as an unchecked exception.
	 */
	void Protect(Object vPassword, Object bDrawingObjects, Object bContents,
			Object bScenarios, Object bUserInterfaceObjects, Object uUsePassword, 
			Object bInsertColumns, Object bInsertRows, Object bInsertHyperlinks,  
			Object bDeleteColumns, Object bDeleteRows, Object bSorting, 
			Object bAllowFormattingCells, Object bAllowFormattingColumns, 
			Object bAllowFormattingRows, Object bProtectScenarios
	);

	/**
	 * Unprotect takes the password as a String, whereas Protect takes it as Object.
	 */
	void Unprotect(String password);
	boolean ProtectContents();
	
	/**
	 * Whether Previous and Next return something or throw at the first or last sheet is up to the
	 * implementation.
	 */
	XSheet Previous() throws BasicErrorException;
	XSheet Next() throws BasicErrorException;

	/**
	 * These accessors hand out the helper objects for the sheet's charts, shapes, page setup,
	 * names, query tables and outline. getShapes, QueryTables and Outline declare no checked
	 * exception.
	 */
	XChartObjects ChartObjects() throws BasicErrorException;
	XShapes getShapes();
	XPageSetup PageSetup() throws BasicErrorException;
	XNames Names() throws BasicErrorException;
	XQueryTables QueryTables();
	XOutline Outline();
	XCalcRange UsedRange() throws BasicErrorException;
	/**
	 * The scroll area is a String in both directions, and its format is not fixed here.
	 */
	void setScrollArea(String s) throws BasicErrorException;
	String getScrollArea() throws BasicErrorException;
	String CodeName() throws BasicErrorException;
	void ResetAllPageBreaks() throws BasicErrorException;
	XHPageBreaks HPageBreaks() throws BasicErrorException;
	XVPageBreaks VPageBreaks() throws BasicErrorException;
	void setDisplayPageBreaks(boolean b) throws BasicErrorException;
	boolean getDisplayPageBreaks() throws BasicErrorException;
	
}
