/*
 * Declares font properties as get/set pairs: name as String; colour, colour index and underline as
 * int; size as float; and bold, italic and strikethrough as boolean. Every method declares
 * BasicErrorException.
 */
package com.sun.star.helper.calc;

import com.sun.star.helper.XHelperInterface;
import com.sun.star.script.BasicErrorException;

public interface XCalcFont extends XHelperInterface {
   /**
    * Position numbers follow the declarations below. The first three pairs list the getter first,
    * and from setBold on the setter comes first. The table keeps exactly that order, so moving a
    * method means renumbering.
    */
   static final com.sun.star.lib.uno.typeinfo.TypeInfo[] UNOTYPEINFO = {
         new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("getName", 0, 0), 
         new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("setName", 1, 0), 
         new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("getColor", 2, 0), 
         new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("setColor", 3, 0), 
         new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("getColorIndex", 4, 0), 
         new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("setColorIndex", 5, 0), 
         new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("setBold", 6, 0), 
         new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("getBold", 7, 0), 
         new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("setSize", 8, 0), 
         new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("getSize", 9, 0), 
         new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("setItalic", 10, 0), 
         new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("getItalic", 11, 0), 
         new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("setUnderline", 12, 0), 
         new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("getUnderline", 13, 0), 
         new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("setStrikethrough", 14, 0), 
         new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("getStrikethrough", 15, 0)
      };

   String getName() throws BasicErrorException;

   void setName(String name) throws BasicErrorException;

   int getColor() throws BasicErrorException;

   void setColor(int color) throws BasicErrorException;

   int getColorIndex() throws BasicErrorException;

   void setColorIndex(int colorIndex) throws BasicErrorException;

   void setBold(boolean bold) throws BasicErrorException;

   boolean getBold() throws BasicErrorException;

   /**
    * Size is the only float property on this interface, so a caller holding a double must narrow
    * it.
    */
   void setSize(float size) throws BasicErrorException;

   float getSize() throws BasicErrorException;

   void setItalic(boolean italic) throws BasicErrorException;

   boolean getItalic() throws BasicErrorException;

   /**
    * Underline is an int rather than a boolean like bold or italic, so it can carry more than two
    * states; the valid codes are not fixed here.
    */
   void setUnderline(int underline) throws BasicErrorException;

   int getUnderline() throws BasicErrorException;

   void setStrikethrough(boolean strikethrough) throws BasicErrorException;

   boolean getStrikethrough() throws BasicErrorException;
}
