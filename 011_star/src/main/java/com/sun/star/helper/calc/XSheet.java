/*
 * Declares what a worksheet object offers to script callers: naming, visibility, selection and
 * activation, reaching its ranges, moving, copying and deleting it, protection, charts, shapes,
 * page setup, names, outlines, page breaks, auto-filters and printing. Range, Cells, Rows, Columns
 * and UsedRange hand back XRange objects, which lead back to a sheet through XRange.getWorksheet.
 * getXSpreadsheet returns the office API's own spreadsheet interface. UNOTYPEINFO indexes the 48
 * methods in declaration order, and any method may throw BasicErrorException.
 */
package com.sun.star.helper.calc;

import com.sun.star.helper.XHelperInterface;
import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.script.BasicErrorException;
import com.sun.star.sheet.XSpreadsheet;

/**
 * Unlike XRange and XStyle, a sheet extends XHelperInterface directly rather than XFormat, and it
 * declares no formatting members of its own.
 */
public interface XSheet extends XHelperInterface {
    /**
     * Takes one or two untyped cell arguments and returns an XRange; the same signature appears on
     * XRange itself.
     */
    public XRange Range(Object Cell1, Object Cell2) throws BasicErrorException;
    public XSpreadsheet getXSpreadsheet() throws BasicErrorException;
    /**
     * Index returns a short, so a sheet position reported here is bounded by the short range,
     * unlike the int counts used elsewhere in this package.
     */
    public short Index() throws BasicErrorException;
    public String getName() throws BasicErrorException;
    public void setName(String _name) throws BasicErrorException;
    /**
     * Visibility travels as an int, not a boolean, in both the getter and the setter, so any int
     * value passes through this interface.
     */
    public int getVisible() throws BasicErrorException;
    public void setVisible(int _visible) throws BasicErrorException;
    public void Delete() throws BasicErrorException;
    public void Select(Object Replace) throws BasicErrorException;
    public void Activate() throws BasicErrorException;
    public XRange Cells() throws BasicErrorException;
    public XRange Rows() throws BasicErrorException;
    public XRange Columns() throws BasicErrorException;
    public void Calculate() throws BasicErrorException;
    public void setEnableCalculation(boolean _EnableCalculation) throws BasicErrorException;
    public boolean getEnableCalculation() throws BasicErrorException;
    public XProtection Protection() throws BasicErrorException;
    /**
     * Move and Copy each take untyped Before and After arguments, and both arguments must be
     * supplied on every call.
     */
    public void Move(Object Before, Object After) throws BasicErrorException;
    public void Copy(Object Before, Object After) throws BasicErrorException;
    public void Paste(Object Destination, Object Link) throws BasicErrorException;
    /**
     * Protect takes sixteen untyped positional arguments, the password followed by fifteen
     * options; Unprotect takes only the password, and ProtectContents reports a boolean.
     */
    public void Protect(
            Object Password, 
            Object DrawingObjects, 
            Object Contents, 
            Object Scenarios, 
            Object UserInterfaceOnly, 
            Object AllowFormattingCells, 
            Object AllowFormattingColumns, 
            Object AllowFormattingRows, 
            Object AllowInsertingColumns, 
            Object AllowInsertingRows, 
            Object AllowInsertingHyperlinks, 
            Object AllowDeletingColumns, 
            Object AllowDeletingRows, 
            Object AllowSorting, 
            Object AllowFiltering, 
            Object AllowUsingPivotTables) throws BasicErrorException;
    public void Unprotect(Object Password) throws BasicErrorException;
    public boolean ProtectContents() throws BasicErrorException;
    /**
     * Previous and Next return neighbouring sheets as XSheet, so a caller can step through the
     * sheets one call at a time.
     */
    public XSheet Previous() throws BasicErrorException;
    public XSheet Next() throws BasicErrorException;
    public XChartObjects ChartObjects() throws BasicErrorException;
    /**
     * getShapes is declared with the common XShapes type, so AddLine and AddShape from this
     * package's XShapes are not reachable without a cast.
     */
    public com.sun.star.helper.common.XShapes getShapes() throws BasicErrorException;
    public XPageSetup PageSetup() throws BasicErrorException;
    public XNames Names() throws BasicErrorException; 
    public XQueryTables QueryTables() throws BasicErrorException; 
    public XOutline Outline() throws BasicErrorException; 
    public XRange UsedRange() throws BasicErrorException;
    public void setScrollArea(String _ScrollArea) throws BasicErrorException;
    public String getScrollArea() throws BasicErrorException;
    public String CodeName() throws BasicErrorException;
    public void ResetAllPageBreaks() throws BasicErrorException;
    public XHPageBreaks HPageBreaks() throws BasicErrorException;
    public XVPageBreaks VPageBreaks() throws BasicErrorException;
    /**
     * DisplayPageBreaks, AutoFilterMode and EnableAutoFilter are boolean getter and setter pairs,
     * while FilterMode can only be read.
     */
    public void setDisplayPageBreaks(boolean _DisplayPageBreaks) throws BasicErrorException;
    public boolean getDisplayPageBreaks() throws BasicErrorException;
    public void setAutoFilterMode(boolean _AutoFilterMode) throws BasicErrorException;
    public boolean getAutoFilterMode() throws BasicErrorException;
    public boolean FilterMode() throws BasicErrorException;
    public void setEnableAutoFilter(boolean _EnableAutoFilter) throws BasicErrorException;
    public boolean getEnableAutoFilter() throws BasicErrorException;
    public XAutoFilter AutoFilter() throws BasicErrorException; 
    /**
     * PrintOut takes eight untyped arguments, the same list as XRange.PrintOut.
     */
    public void PrintOut(Object From, Object To, Object Copies, Object Preview,
            Object ActivePrinter, Object PrintToFile, Object Collate, Object PrToFileName) throws BasicErrorException;
    public void PrintPreview(Object EnableChanges) throws BasicErrorException;
    
    
    /**
     * Indexes 0 to 47 follow declaration order, and since no method here returns Object, every
     * entry has 0 as its third argument. A new method needs an appended entry with the next index,
     * kept aligned with the declarations.
     */
    public static TypeInfo UNOTYPEINFO[] = {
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
            new MethodTypeInfo("getDisplayPageBreaks", 39, 0),
            new MethodTypeInfo("setAutoFilterMode", 40, 0),
            new MethodTypeInfo("getAutoFilterMode", 41, 0),
            new MethodTypeInfo("FilterMode", 42, 0),
            new MethodTypeInfo("setEnableAutoFilter", 43, 0),
            new MethodTypeInfo("getEnableAutoFilter", 44, 0),
            new MethodTypeInfo("AutoFilter", 45, 0),
            new MethodTypeInfo("PrintOut", 46, 0),
            new MethodTypeInfo("PrintPreview", 47, 0),
    };
}
