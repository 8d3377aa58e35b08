/*
 * Declares operations on a set of columns: actions such as insert, Delete, Group and the Clear
 * variants; get/set pairs for number format, alignment, orientation, wrapping, merging, width and
 * hiddenness; and Count with item for indexed access. No method declares a checked exception.
 * Several names shared with XCalcRange differ in type here: column width is an int and Autofit
 * returns boolean.
 */
package com.sun.star.helper.calc;

import com.sun.star.helper.XHelperInterface;

public interface XCalcColumns extends XHelperInterface {
   /**
    * Numbers run from 0 to 38 in declaration order. The lowercase names insert and item match the
    * Java methods exactly. Only getValue and item, the two Object-returning methods, carry flag
    * 64.
    */
   static final com.sun.star.lib.uno.typeinfo.TypeInfo[] UNOTYPEINFO = {
         new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("Activate", 0, 0), 
         new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("Select", 1, 0), 
         new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("insert", 2, 0), 
         new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("Delete", 3, 0), 
         new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("getActiveCell", 4, 0), 
         new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("Address", 5, 0), 
         new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("Calculate", 6, 0), 
         new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("Clear", 7, 0), 
         new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("setNumberFormat", 8, 0), 
         new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("getNumberFormat", 9, 0), 
         new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("getValue", 10, 64), 
         new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("setValue", 11, 0), 
         new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("ClearContents", 12, 0), 
         new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("ClearFormats", 13, 0), 
         new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("ClearComments", 14, 0), 
         new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("ClearOutline", 15, 0), 
         new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("AutoOutline", 16, 0), 
         new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("getColumn", 17, 0), 
         new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("getRow", 18, 0), 
         new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("setVerticalAlignment", 19, 0), 
         new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("getVerticalAlignment", 20, 0), 
         new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("setHorizontalAlignment", 21, 0), 
         new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("getHorizontalAlignment", 22, 0), 
         new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("setOrientation", 23, 0), 
         new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("getOrientation", 24, 0), 
         new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("setWrapText", 25, 0), 
         new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("getWrapText", 26, 0), 
         new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("setMergeCells", 27, 0), 
         new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("getMergeCells", 28, 0), 
         new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("Replace", 29, 0), 
         new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("Count", 30, 0), 
         new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("item", 31, 64), 
         new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("Autofit", 32, 0), 
         new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("setColumnWidth", 33, 0), 
         new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("getColumnWidth", 34, 0), 
         new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("setHidden", 35, 0), 
         new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("getHidden", 36, 0), 
         new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("Ungroup", 37, 0), 
         new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("Group", 38, 0)
      };

   void Activate() ;

   void Select() ;

   void insert() ;

   /**
    * shift is an untyped Object, so any value type can arrive and the implementation has to
    * inspect it.
    */
   void Delete(Object shift) ;

   XCalcRange getActiveCell() ;

   String Address() ;

   void Calculate() ;

   void Clear() ;

   void setNumberFormat(String numberFormat) ;

   String getNumberFormat() ;

   /**
    * The value travels as Object in both directions, so the caller checks the runtime type of the
    * result before casting.
    */
   Object getValue() ;

   void setValue(Object value) ;

   void ClearContents() ;

   void ClearFormats() ;

   void ClearComments() ;

   void ClearOutline() ;

   void AutoOutline() ;

   int getColumn() ;

   int getRow() ;

   /**
    * Alignment and orientation are plain ints with no range fixed by these signatures; which codes
    * are accepted is up to the implementation.
    */
   void setVerticalAlignment(int alignment) ;

   int getVerticalAlignment() ;

   void setHorizontalAlignment(int alignment) ;

   int getHorizontalAlignment() ;

   void setOrientation(int orientation) ;

   int getOrientation() ;

   void setWrapText(boolean wrapText) ;

   boolean getWrapText() ;

   void setMergeCells(boolean mergeCells) ;

   boolean getMergeCells() ;

   /**
    * Takes two String arguments and then four untyped Object options. The boolean result is the
    * only outcome reported, since no exception is declared.
    */
   boolean Replace(String what, String replacement, Object lookAt, Object searchOrder, Object matchCase, Object matchByte) ;

   int Count() ;

   /**
    * Takes one untyped index and returns Object, whereas XCalcRange.Item takes a row and a column
    * and returns XCalcRange; callers cast the result here.
    */
   Object item(Object index) ;

   /**
    * Returns boolean here, where XCalcRange.Autofit returns an XCalcRange.
    */
   boolean Autofit() ;

   /**
    * Width is an int in this pair, while XCalcRange uses Object for its column width pair.
    */
   void setColumnWidth(int columnWidth) ;

   int getColumnWidth() ;

   void setHidden(boolean hidden) ;

   boolean getHidden() ;

   /**
    * Ungroup precedes Group, matching table positions 37 and 38; keep the two in step if either
    * moves.
    */
   void Ungroup() ;

   void Group() ;
}
