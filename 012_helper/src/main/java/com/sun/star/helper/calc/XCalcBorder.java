/*
 * Declares the calls for one border line: colour, colour index, line style and weight, each an int
 * get/set pair, plus the UNO type table that lists them. Every method declares
 * BasicErrorException, getters included.
 */
package com.sun.star.helper.calc;

import com.sun.star.helper.XHelperInterface;
import com.sun.star.script.BasicErrorException;

public interface XCalcBorder extends XHelperInterface {
   /**
    * Each entry's number is its method's position below, counting from 0; none of these methods
    * returns Object, so every flag is 0.
    */
   static final com.sun.star.lib.uno.typeinfo.TypeInfo[] UNOTYPEINFO = {
         new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("getColor", 0, 0), 
         new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("setColor", 1, 0), 
         new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("getColorIndex", 2, 0), 
         new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("setColorIndex", 3, 0), 
         new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("getLineStyle", 4, 0), 
         new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("setLineStyle", 5, 0), 
         new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("getWeight", 6, 0), 
         new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("setWeight", 7, 0)
      };

   int getColor() throws BasicErrorException;

   void setColor(int color) throws BasicErrorException;

   int getColorIndex() throws BasicErrorException;

   void setColorIndex(int colorIndex) throws BasicErrorException;

   int getLineStyle() throws BasicErrorException;

   void setLineStyle(int lineStyle) throws BasicErrorException;

   int getWeight() throws BasicErrorException;

   void setWeight(int weight) throws BasicErrorException;
}
