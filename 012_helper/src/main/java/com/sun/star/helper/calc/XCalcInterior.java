/*
 * Declares the colour and colour-index int get/set pairs, each throwing BasicErrorException, with
 * their UNO type table numbered 0 to 3.
 */
package com.sun.star.helper.calc;

import com.sun.star.helper.XHelperInterface;
import com.sun.star.script.BasicErrorException;

public interface XCalcInterior extends XHelperInterface {
   static final com.sun.star.lib.uno.typeinfo.TypeInfo[] UNOTYPEINFO = {
         new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("getColor", 0, 0), 
         new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("setColor", 1, 0), 
         new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("getColorIndex", 2, 0), 
         new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("setColorIndex", 3, 0)
      };

   int getColor() throws BasicErrorException;

   /**
    * Uses the same int colour signature as XCalcBorder and XCalcFont.
    */
   void setColor(int color) throws BasicErrorException;

   int getColorIndex() throws BasicErrorException;

   void setColorIndex(int colorIndex) throws BasicErrorException;
}
