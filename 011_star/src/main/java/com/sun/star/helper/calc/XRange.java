/*
 * Declares what a cell range object offers to script callers: selecting and activating it, reading
 * and writing values, formulas and formats, clearing, copying, sorting, filtering, grouping,
 * filling, commenting, printing and naming. Many calls return another XRange, so a caller can move
 * from one range to a sub-range, a neighbour or a resized block and keep calling on the result.
 * Most arguments are typed Object, which leaves the kinds of value accepted to the implementing
 * class. The static UNOTYPEINFO table lists every method in declaration order, and each method may
 * throw BasicErrorException.
 */
package com.sun.star.helper.calc;

import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.script.BasicErrorException;

/**
 * Extends XFormat, the same base XStyle uses in this package, so every formatting member inherited
 * from it is also callable on a range.
 */
public interface XRange extends XFormat {
    public void Activate() throws BasicErrorException;
    public void Select() throws BasicErrorException;
    /**
     * Shift and CopyOrigin are untyped, so the compiler accepts any value, and the result is a
     * plain Object that callers must inspect or cast.
     */
    public Object Insert(Object Shift, Object CopyOrigin) throws BasicErrorException;
    public void Delete(Object Shift) throws BasicErrorException;
    /**
     * Java has no optional parameters, so every call supplies all five arguments; what a null
     * argument means is left to the implementing class.
     */
    public String Address(Object RowAbsolute, Object ColumnAbsolute, Object ReferenceStyle, Object External, Object RelativeTo) throws BasicErrorException;
    public XAreas Areas() throws BasicErrorException;
    public void Clear() throws BasicErrorException;
    public void Calculate() throws BasicErrorException;
    public void Copy(Object Destination) throws BasicErrorException;
    /**
     * getValue and setValue exchange a plain Object in both directions, so only the implementation
     * fixes the value's concrete type.
     */
    public Object getValue() throws BasicErrorException;
    public Object getFormula() throws BasicErrorException;
    public void setFormula(Object formula) throws BasicErrorException;
    /**
     * Unlike the value and formula, Text has no setter in this interface, so a range's text can be
     * read through it but not written.
     */
    public Object Text() throws BasicErrorException;
    public XRange Range(Object Cell1, Object Cell2) throws BasicErrorException;
    /**
     * Like Range, Item, Cells, Rows, Columns, Resize, End, Next, Previous and SpecialCells, this
     * returns an XRange, which is what lets calls be chained from range to range.
     */
    public XRange Offset(Object RowOffset, Object ColumnOffset) throws BasicErrorException;
    public void setValue(Object _value) throws BasicErrorException;
    public void ClearContents() throws BasicErrorException;
    public void ClearFormats() throws BasicErrorException;
    public void ClearComments() throws BasicErrorException;
    public void PasteSpecial(Object What, Object Operation, Object SkipBlanks, Object Transpose, Object Link) throws BasicErrorException;
    /**
     * Sort takes twelve untyped positional arguments; reordering or inserting a parameter would
     * shift the meaning of every argument that follows it in each caller.
     */
    public void Sort(Object _Key1, Object Order1, Object Key2, Object Type, Object Order2, Object Key3, Object Order3, Object Header, Object OrderCustom, Object MatchCase, Object Orientation, Object SortMethod) throws BasicErrorException;
    public int getColumn() throws BasicErrorException;
    public int getRow() throws BasicErrorException;
    public boolean Replace(String What, String Replacement, Object LookAt, Object SearchOrder, Object MatchCase, Object MatchByte) throws BasicErrorException;
    public void setFormulaR1C1(Object _FormulaR1C1) throws BasicErrorException;
    public Object getFormulaR1C1() throws BasicErrorException;
    public XRange Item(Object RowIndex, Object ColumnIndex) throws BasicErrorException;
    public XRange Cells() throws BasicErrorException;
    public XRange Rows() throws BasicErrorException;
    public XRange Columns() throws BasicErrorException;
    public void setRowHeight(Object _RowHeight) throws BasicErrorException;
    public Object getRowHeight() throws BasicErrorException;
    public void setColumnWidth(Object _ColumnWidth) throws BasicErrorException;
    public Object getColumnWidth() throws BasicErrorException;
    public void setHidden(boolean _Hidden) throws BasicErrorException;
    public boolean getHidden() throws BasicErrorException;
    public XRange getEntireColumn() throws BasicErrorException;
    /**
     * End takes its direction as an int, unlike most arguments here, which are Object.
     */
    public XRange End(int Direction) throws BasicErrorException;
    public void Autofilter(Object Field, Object Criteria1, Object Operator, Object Criteria2, Object VisibleDropDown) throws BasicErrorException;
    public void AutoOutline() throws BasicErrorException;
    public void ClearOutline() throws BasicErrorException;
    public int getCount() throws BasicErrorException;
    public void setAddIndent(Object addIndent) throws BasicErrorException;
    public Object getAddIndent() throws BasicErrorException;
    public XRange Resize(Object RowSize, Object ColumnSize) throws BasicErrorException;
    public XRange getEntireRow() throws BasicErrorException;
    public void Ungroup() throws BasicErrorException;
    public void Group() throws BasicErrorException;
    public XRange Autofit() throws BasicErrorException;
    public Object HasFormula() throws BasicErrorException;
    public void Merge(Object Across) throws BasicErrorException;
    public void UnMerge() throws BasicErrorException;
    public XSheet getWorksheet() throws BasicErrorException;
    public XValidation Validation() throws BasicErrorException;
    public Object FillDown() throws BasicErrorException;
    public Object FillLeft() throws BasicErrorException;
    public Object FillRight() throws BasicErrorException;
    public Object FillUp() throws BasicErrorException;
    public void setStyle(Object _Style) throws BasicErrorException;
    public Object getStyle() throws BasicErrorException;
    /**
     * getComment reads the range's comment, and AddComment builds one from an untyped text
     * argument; both return XComment.
     */
    public XComment getComment() throws BasicErrorException;
    public XComment AddComment(Object Text) throws BasicErrorException;
    public XFormatConditions FormatConditions() throws BasicErrorException;
    public XRange Next() throws BasicErrorException;
    public XRange Previous() throws BasicErrorException;
    public XRange SpecialCells(Object _Type, Object Value) throws BasicErrorException;
    /**
     * Top and Left return double while Height and Width return int, so a caller that mixes them in
     * arithmetic must convert.
     */
    public double Top() throws BasicErrorException;
    public double Left() throws BasicErrorException;
    public int Height() throws BasicErrorException;
    public int Width() throws BasicErrorException;
    /**
     * Like GoalSeek, AutoFill types its target as XRange rather than Object.
     */
    public void AutoFill(XRange Destination, Object Type) throws BasicErrorException;
    public void RemoveSubtotal() throws BasicErrorException;
    /**
     * GroupBy and Function are ints and TotalList is an int array, while the last three options
     * stay untyped.
     */
    public void Subtotal(int GroupBy, int Function, int[] TotalList,
            Object Replace, Object PageBreaks, Object SummaryBelowData) throws BasicErrorException;
    /**
     * GoalSeek reports its outcome as a boolean and takes the cell to change as a typed XRange.
     */
    public boolean GoalSeek(Object _Goal, XRange ChangingCell) throws BasicErrorException;
    /**
     * PrintOut and PrintPreview have the same parameter lists as the methods of the same names on
     * XSheet.
     */
    public void PrintOut(Object From, Object To, Object Copies, Object Preview,
            Object ActivePrinter, Object PrintToFile, Object Collate, Object PrToFileName) throws BasicErrorException;
    public void PrintPreview(Object EnableChanges) throws BasicErrorException;
    public void setName(Object _Name) throws BasicErrorException;
    public Object getName() throws BasicErrorException;


    /**
     * UNOTYPEINFO lists the 78 methods with indexes 0 to 77 in declaration order. The third
     * argument is 64 on exactly the entries whose method returns Object, such as Insert, getValue
     * and getName, and 0 on all others. Adding, removing or reordering a method requires
     * renumbering here, so that indexes stay aligned with the declarations and each flag keeps
     * matching its return type.
     */
    public static TypeInfo UNOTYPEINFO[] = {
        new MethodTypeInfo("Activate", 0, 0),
        new MethodTypeInfo("Select", 1, 0),
        new MethodTypeInfo("Insert", 2, 64),
        new MethodTypeInfo("Delete", 3, 0),
        new MethodTypeInfo("Address", 4, 0),
        new MethodTypeInfo("Areas", 5, 0),
        new MethodTypeInfo("Clear", 6, 0),
        new MethodTypeInfo("Calculate", 7, 0),
        new MethodTypeInfo("Copy", 8, 0),
        new MethodTypeInfo("getValue", 9, 64),
        new MethodTypeInfo("getFormula", 10, 64),
        new MethodTypeInfo("setFormula", 11, 0),
        new MethodTypeInfo("Text", 12, 64),
        new MethodTypeInfo("Range", 13, 0),        
        new MethodTypeInfo("Offset", 14, 0),
        new MethodTypeInfo("setValue", 15, 0),
        new MethodTypeInfo("ClearContents", 16, 0),        
        new MethodTypeInfo("ClearFormats", 17, 0),        
        new MethodTypeInfo("ClearComments", 18, 0),
        new MethodTypeInfo("PasteSpecial", 19, 0),            
        new MethodTypeInfo("Sort", 20, 0), 
        new MethodTypeInfo("getColumn", 21, 0),
        new MethodTypeInfo("getRow", 22, 0),
        new MethodTypeInfo("Replace", 23, 0),    
        new MethodTypeInfo("setFormulaR1C1", 24, 0),
        new MethodTypeInfo("getFormulaR1C1", 25, 64),
        new MethodTypeInfo("Item", 26, 0),
	    new MethodTypeInfo("Cells", 27, 0),
	    new MethodTypeInfo("Rows", 28, 0),
	    new MethodTypeInfo("Columns", 29, 0),
	    new MethodTypeInfo("setRowHeight", 30, 0),
	    new MethodTypeInfo("getRowHeight", 31, 64),
	    new MethodTypeInfo("setColumnWidth", 32, 0),
	    new MethodTypeInfo("getColumnWidth", 33, 64),
	    new MethodTypeInfo("setHidden", 34, 0),
	    new MethodTypeInfo("getHidden", 35, 0),
	    new MethodTypeInfo("getEntireColumn", 36, 0),
	    new MethodTypeInfo("End", 37, 0),
	    new MethodTypeInfo("Autofilter", 38, 0),
	    new MethodTypeInfo("AutoOutline", 39, 0),
	    new MethodTypeInfo("ClearOutline", 40, 0),
	    new MethodTypeInfo("getCount", 41, 0),
	    new MethodTypeInfo("setAddIndent", 42, 0),
	    new MethodTypeInfo("getAddIndent", 43, 64),
	    new MethodTypeInfo("Resize", 44, 0),
	    new MethodTypeInfo("getEntireRow", 45, 0),
	    new MethodTypeInfo("Ungroup", 46, 0),
	    new MethodTypeInfo("Group", 47, 0),
	    new MethodTypeInfo("Autofit", 48, 0),
	    new MethodTypeInfo("HasFormula", 49, 64),
	    new MethodTypeInfo("Merge", 50, 0),
	    new MethodTypeInfo("UnMerge", 51, 0),
	    new MethodTypeInfo("getWorksheet", 52, 0),
	    new MethodTypeInfo("Validation", 53, 0),
	    new MethodTypeInfo("FillDown", 54, 64),
	    new MethodTypeInfo("FillLeft", 55, 64),
	    new MethodTypeInfo("FillRight", 56, 64),
	    new MethodTypeInfo("FillUp", 57, 64),
	    new MethodTypeInfo("setStyle", 58, 0),
	    new MethodTypeInfo("getStyle", 59, 64),
	    new MethodTypeInfo("getComment", 60, 0),
	    new MethodTypeInfo("AddComment", 61, 0),
	    new MethodTypeInfo("FormatConditions", 62, 0),
	    new MethodTypeInfo("Next", 63, 0),
	    new MethodTypeInfo("Previous", 64, 0),
	    new MethodTypeInfo("SpecialCells", 65, 0),
	    new MethodTypeInfo("Top", 66, 0),
	    new MethodTypeInfo("Left", 67, 0),
	    new MethodTypeInfo("Height", 68, 0),
	    new MethodTypeInfo("Width", 69, 0),
	    new MethodTypeInfo("AutoFill", 70, 0),
	    new MethodTypeInfo("RemoveSubtotal", 71, 0),
	    new MethodTypeInfo("Subtotal", 72, 0),
	    new MethodTypeInfo("GoalSeek", 73, 0),
	    new MethodTypeInfo("PrintOut", 74, 0),
	    new MethodTypeInfo("PrintPreview", 75, 0),
	    new MethodTypeInfo("setName", 76, 0),
	    new MethodTypeInfo("getName", 77, 64),
    };
}
