/*
 * Declares a single Areas accessor, numbered 0 in its type table, that returns XAreas and declares
 * no checked exception.
 */
package com.sun.star.helper.calc;

import com.sun.star.helper.XHelperInterface;

public interface XCalcRanges extends XHelperInterface {
   static final com.sun.star.lib.uno.typeinfo.TypeInfo[] UNOTYPEINFO = {
         new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("Areas", 0, 0)
      };

   XAreas Areas() ;
}
