/*
 * Declares a border collection: Count and Item(int) reach single XCalcBorder objects, and the
 * remaining get/set pairs repeat XCalcBorder's four int properties. Because Count and Item come
 * first in the table, those pairs sit at 2 to 9 here instead of 0 to 7.
 */
package com.sun.star.helper.calc;

import com.sun.star.helper.XHelperInterface;
import com.sun.star.script.BasicErrorException;

public interface XCalcBorders extends XHelperInterface {
   static final com.sun.star.lib.uno.typeinfo.TypeInfo[] UNOTYPEINFO = {
         new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("Count", 0, 0), 
         new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("Item", 1, 0), 
         new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("getColor", 2, 0), 
         new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("setColor", 3, 0), 
         new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("getColorIndex", 4, 0), 
         new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("setColorIndex", 5, 0), 
         new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("getLineStyle", 6, 0), 
         new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("setLineStyle", 7, 0), 
         new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("getWeight", 8, 0), 
         new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("setWeight", 9, 0)
      };

   int Count() ;

   XCalcBorder Item(int index) throws BasicErrorException;

   /**
    * Unlike in XCalcBorder, getColor, getColorIndex and getWeight here declare no exception, while
    * getLineStyle and every setter do, so callers catch BasicErrorException only around those.
    */
   int getColor() ;

   void setColor(int color) throws BasicErrorException;

   int getColorIndex() ;

   void setColorIndex(int colorIndex) throws BasicErrorException;

   int getLineStyle() throws BasicErrorException;

   void setLineStyle(int lineStyle) throws BasicErrorException;

   int getWeight() ;

   void setWeight(int weight) throws BasicErrorException;
}
