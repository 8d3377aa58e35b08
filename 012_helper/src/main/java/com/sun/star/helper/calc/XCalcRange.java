/*
 * Declares the main range interface of the calc helper layer. It covers actions such as Insert,
 * Delete, Copy, Sort and Merge, and value and formula access. Navigation methods such as Range,
 * Offset, Resize, End, Cells and getEntireRow return further XCalcRange objects, so calls chain.
 * Every method declares BasicErrorException. Many parameters are untyped Object values whose
 * runtime type the implementation must inspect, and several getters return Object rather than a
 * fixed type.
 */
package com.sun.star.helper.calc;

import com.sun.star.script.BasicErrorException;

/**
 * Numbering in UNOTYPEINFO starts at 0 for the methods declared here, even though this interface
 * extends XRange (and through it XFormat); the methods declared here narrow XRange's.
 */
public interface XCalcRange extends XRange {
   /**
    * Flag 64 marks every method that returns Object: Insert, getValue, getFormula, Text,
    * getRowHeight, getColumnWidth, getAddIndent, HasFormula and the four Fill methods. Keep the flag in step if
    * a return type changes.
    */
   static final com.sun.star.lib.uno.typeinfo.TypeInfo[] UNOTYPEINFO = {
         new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("Activate", 0, 0), 
         new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("Select", 1, 0), 
         new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("Insert", 2, 64), 
         new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("Delete", 3, 0), 
         new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("Address", 4, 0), 
         new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("Areas", 5, 0), 
         new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("Clear", 6, 0), 
         new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("Calculate", 7, 0), 
         new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("Copy", 8, 0), 
         new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("getValue", 9, 64), 
         new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("getFormula", 10, 64), 
         new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("setFormula", 11, 0), 
         new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("Text", 12, 64), 
         new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("Range", 13, 0), 
         new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("Offset", 14, 0), 
         new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("setValue", 15, 0), 
         new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("ClearContents", 16, 0), 
         new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("ClearFormats", 17, 0), 
         new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("ClearComments", 18, 0), 
         new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("PasteSpecial", 19, 0), 
         new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("Sort", 20, 0), 
         new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("getColumn", 21, 0), 
         new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("getRow", 22, 0), 
         new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("Replace", 23, 0), 
         new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("setFormulaR1C1", 24, 0), 
         new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("getFormulaR1C1", 25, 0), 
         new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("Item", 26, 0), 
         new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("Cells", 27, 0), 
         new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("Rows", 28, 0), 
         new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("Columns", 29, 0), 
         new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("Height", 30, 0), 
         new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("Width", 31, 0), 
         new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("setRowHeight", 32, 0), 
         new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("getRowHeight", 33, 64), 
         new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("setColumnWidth", 34, 0), 
         new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("getColumnWidth", 35, 64), 
         new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("setHidden", 36, 0), 
         new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("getHidden", 37, 0), 
         new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("getEntireColumn", 38, 0), 
         new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("End", 39, 0), 
         new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("Autofilter", 40, 0), 
         new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("AutoOutline", 41, 0), 
         new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("ClearOutline", 42, 0), 
         new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("getCount", 43, 0), 
         new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("setAddIndent", 44, 0), 
         new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("getAddIndent", 45, 64), 
         new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("Resize", 46, 0), 
         new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("getEntireRow", 47, 0), 
         new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("Ungroup", 48, 0), 
         new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("Group", 49, 0), 
         new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("Autofit", 50, 0), 
         new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("HasFormula", 51, 64), 
         new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("Merge", 52, 0), 
         new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("UnMerge", 53, 0), 
         new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("getWorksheet", 54, 0), 
         new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("Validation", 55, 0), 
         new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("FillDown", 56, 64), 
         new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("FillLeft", 57, 64), 
         new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("FillRight", 58, 64), 
         new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("FillUp", 59, 64)
      };

   void Activate() throws BasicErrorException;

   void Select() throws BasicErrorException;

   /**
    * Returns Object rather than void, so callers receive an untyped result to check before use;
    * both arguments are untyped as well.
    */
   Object Insert(Object shift, Object copyOrigin) throws BasicErrorException;

   void Delete(Object shift) throws BasicErrorException;

   /**
    * All five options are Object values, and the result is the address as a String.
    */
   String Address(Object rowAbsolute, Object columnAbsolute, Object referenceStyle, Object external, Object relativeTo) throws BasicErrorException;

   /**
    * Same Areas accessor as XCalcRanges, but this one declares BasicErrorException.
    */
   XAreas Areas() throws BasicErrorException;

   void Clear() throws BasicErrorException;

   void Calculate() throws BasicErrorException;

   /**
    * destination is untyped, so the implementation decides which kinds of value it accepts.
    */
   void Copy(Object destination) throws BasicErrorException;

   /**
    * getValue sits at table index 9 and setValue at 15, so the pair is not adjacent; numbering
    * follows declaration order, not pairing.
    */
   Object getValue() throws BasicErrorException;

   Object getFormula() throws BasicErrorException;

   /**
    * setFormula takes Object, while the R1C1 pair below uses String in both directions.
    */
   void setFormula(Object formula) throws BasicErrorException;

   /**
    * Text has no setter and returns Object, not String.
    */
   Object Text() throws BasicErrorException;

   /**
    * Same signature as XCalc.Range. The result is again an XCalcRange, so Range, Offset and Resize
    * calls can be chained.
    */
   XCalcRange Range(Object cell1, Object cell2) throws BasicErrorException;

   XCalcRange Offset(Object rowOffset, Object columnOffset) throws BasicErrorException;

   void setValue(Object value) throws BasicErrorException;

   void ClearContents() throws BasicErrorException;

   void ClearFormats() throws BasicErrorException;

   void ClearComments() throws BasicErrorException;

   /**
    * Takes five untyped options, and a Java caller must supply all five even when only some
    * matter.
    */
   void PasteSpecial(Object paste, Object operation, Object skipBlanks, Object transpose, Object link) throws BasicErrorException;

   /**
    * Takes twelve untyped parameters. type sits between key2 and order2, so argument positions do
    * not follow a plain key and order pattern; Java callers pass every one.
    */
   void Sort(Object key1, Object order1, Object key2, Object type, Object order2, Object key3, Object order3, Object header, Object orderCustom, Object matchCase, Object orientation, Object sortMethod) throws BasicErrorException;

   int getColumn() throws BasicErrorException;

   int getRow() throws BasicErrorException;

   /**
    * Same parameters as XCalcColumns.Replace, but here a failure can also surface as
    * BasicErrorException besides the boolean result.
    */
   boolean Replace(String what, String replacement, Object lookAt, Object searchOrder, Object matchCase, Object matchByte) throws BasicErrorException;

   void setFormulaR1C1(String formula) throws BasicErrorException;

   String getFormulaR1C1() throws BasicErrorException;

   /**
    * Takes two untyped indexes, row first and then column, and returns a range rather than Object.
    */
   XCalcRange Item(Object rowIndex, Object columnIndex) throws BasicErrorException;

   XCalcRange Cells() throws BasicErrorException;

   XCalcRange Rows() throws BasicErrorException;

   XCalcRange Columns() throws BasicErrorException;

   /**
    * Height and Width are read-only ints, while the row height and column width below are Object
    * get/set pairs.
    */
   int Height() throws BasicErrorException;

   int Width() throws BasicErrorException;

   void setRowHeight(Object rowHeight) throws BasicErrorException;

   Object getRowHeight() throws BasicErrorException;

   void setColumnWidth(Object columnWidth) throws BasicErrorException;

   Object getColumnWidth() throws BasicErrorException;

   /**
    * Hidden is the only boolean get/set pair on this interface.
    */
   void setHidden(boolean hidden) throws BasicErrorException;

   boolean getHidden() throws BasicErrorException;

   /**
    * getEntireColumn at 38 and getEntireRow at 47 are declared apart, so each keeps its own table
    * position.
    */
   XCalcRange getEntireColumn() throws BasicErrorException;

   /**
    * The only navigation method taking an int; direction is not range-checked in this signature.
    */
   XCalcRange End(int direction) throws BasicErrorException;

   /**
    * Takes five untyped filter options, all of them required in Java.
    */
   void Autofilter(Object field, Object criteria1, Object operator, Object criteria2, Object visibleDropDown) throws BasicErrorException;

   void AutoOutline() throws BasicErrorException;

   void ClearOutline() throws BasicErrorException;

   /**
    * A read-only count returned as int, with no setter.
    */
   int getCount() throws BasicErrorException;

   /**
    * Indent uses Object both ways, so the caller of getAddIndent checks the runtime type.
    */
   void setAddIndent(Object addIndent) throws BasicErrorException;

   Object getAddIndent() throws BasicErrorException;

   /**
    * Row and column sizes are untyped, and the result is an XCalcRange, so the call can be
    * chained.
    */
   XCalcRange Resize(Object rowSize, Object columnSize) throws BasicErrorException;

   XCalcRange getEntireRow() throws BasicErrorException;

   void Ungroup() throws BasicErrorException;

   void Group() throws BasicErrorException;

   /**
    * Returns XCalcRange here, while XCalcColumns.Autofit returns boolean.
    */
   XCalcRange Autofit() throws BasicErrorException;

   /**
    * Returns Object, not boolean, so a caller checks the runtime type before treating the result
    * as a truth value.
    */
   Object HasFormula() throws BasicErrorException;

   /**
    * across is untyped; UnMerge below takes no argument.
    */
   void Merge(Object across) throws BasicErrorException;

   void UnMerge() throws BasicErrorException;

   /**
    * Returns XSheet, the same type as XCalc.getActiveSheet.
    */
   XSheet getWorksheet() throws BasicErrorException;

   XValidation Validation() throws BasicErrorException;

   /**
    * The four Fill methods take no arguments, and each returns Object, which the caller checks
    * before use.
    */
   Object FillDown() throws BasicErrorException;

   Object FillLeft() throws BasicErrorException;

   Object FillRight() throws BasicErrorException;

   Object FillUp() throws BasicErrorException;
}
