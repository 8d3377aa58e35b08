/*
 * Declares the top-level entry point of the calc helper layer, together with the UNO type table
 * that the UNO Java runtime uses for it. Most members return further helper interfaces, such as
 * XSpreadsheets, XSpreadsheet, XSheet, XWindow and XCalcRange, so a caller can move on from here
 * into sheets and ranges. The remaining members are boolean, int and String get/set pairs for
 * application settings. Failures surface as BasicErrorException, except in setActivePrinter.
 */
package com.sun.star.helper.calc;

import com.sun.star.helper.XHelperInterface;
import com.sun.star.script.BasicErrorException;

public interface XCalc extends XHelperInterface {
   /**
    * Entry n names the nth method declared below, counting from 0, so adding, removing or moving a
    * method means renumbering every later entry. The strings repeat the Java method names exactly,
    * capitals included. Flag 64 appears only on Selection and Run, the two methods whose return
    * type is Object.
    */
   static final com.sun.star.lib.uno.typeinfo.TypeInfo[] UNOTYPEINFO = {
         new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("getSpreadsheets", 0, 0), 
         new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("NewSpreadsheet", 1, 0), 
         new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("getActiveSpreadsheet", 2, 0), 
         new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("getActiveSheet", 3, 0), 
         new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("ActiveCell", 4, 0), 
         new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("getActiveWindow", 5, 0), 
         new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("Selection", 6, 64), 
         new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("Rows", 7, 0), 
         new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("Columns", 8, 0), 
         new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("Cells", 9, 0), 
         new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("Range", 10, 0), 
         new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("CentimetersToPoints", 11, 0), 
         new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("getActivePrinter", 12, 0), 
         new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("setActivePrinter", 13, 0), 
         new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("SpreadsheetFunction", 14, 0), 
         new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("setScreenUpdating", 15, 0), 
         new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("getScreenUpdating", 16, 0), 
         new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("setCutCopyMode", 17, 0), 
         new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("getCutCopyMode", 18, 0), 
         new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("setDisplayStatusBar", 19, 0), 
         new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("getDisplayStatusBar", 20, 0), 
         new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("setCalculation", 21, 0), 
         new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("getCalculation", 22, 0), 
         new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("Goto", 23, 0), 
         new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("Calculate", 24, 0), 
         new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("getDisplayAlerts", 25, 0), 
         new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("setDisplayAlerts", 26, 0), 
         new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("getVersion", 27, 0), 
         new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("getName", 28, 0), 
         new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("Intersect", 29, 0), 
         new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("Run", 30, 64)
      };

   XSpreadsheets getSpreadsheets() ;

   XSpreadsheet NewSpreadsheet() ;

   XSpreadsheet getActiveSpreadsheet() ;

   XSheet getActiveSheet() throws BasicErrorException;

   /**
    * ActiveCell, Selection, Rows, Columns, Cells and Range declare BasicErrorException, even
    * though most take no arguments; getActiveWindow, declared among them, does not.
    */
   XCalcRange ActiveCell() throws BasicErrorException;

   XWindow getActiveWindow() ;

   /**
    * Returns plain Object rather than a range type, so the caller checks the runtime type before
    * casting; this matches the flag 64 on its table entry.
    */
   Object Selection() throws BasicErrorException;

   XCalcRange Rows() throws BasicErrorException;

   XCalcRange Columns() throws BasicErrorException;

   XCalcRange Cells() throws BasicErrorException;

   /**
    * Both corners are untyped Object values. The result is an XCalcRange, which declares its own
    * Range, Offset and Resize, so calls can be chained from here down to sub-ranges.
    */
   XCalcRange Range(Object cell1, Object cell2) throws BasicErrorException;

   double CentimetersToPoints(double centimeters) throws BasicErrorException;

   String getActivePrinter() ;

   /**
    * The only member here that declares com.sun.star.lang.IllegalArgumentException instead of
    * BasicErrorException, so callers catch that type around it.
    */
   void setActivePrinter(String printer) throws com.sun.star.lang.IllegalArgumentException;

   XSpreadsheetFunction SpreadsheetFunction() ;

   void setScreenUpdating(boolean screenUpdating) ;

   boolean getScreenUpdating() ;

   void setCutCopyMode(boolean cutCopyMode) ;

   boolean getCutCopyMode() ;

   void setDisplayStatusBar(boolean displayStatusBar) ;

   boolean getDisplayStatusBar() ;

   void setCalculation(int calculation) ;

   int getCalculation() ;

   void Goto(Object reference, Object scroll) throws BasicErrorException;

   void Calculate() throws BasicErrorException;

   /**
    * Here the getter precedes the setter, the reverse of the other pairs, and the table keeps that
    * order at 25 then 26.
    */
   boolean getDisplayAlerts() ;

   void setDisplayAlerts(boolean displayAlerts) ;

   String getVersion() ;

   String getName() ;

   /**
    * Two typed XCalcRange arguments are followed by twenty-eight untyped slots, range3 to range30,
    * for thirty in all. The fixed arity means a Java caller supplies every one of the thirty
    * arguments.
    */
   XCalcRange Intersect(XCalcRange range1, XCalcRange range2, Object range3, Object range4, Object range5, Object range6, Object range7, Object range8, Object range9, Object range10, Object range11, Object range12, Object range13, Object range14, Object range15, Object range16, Object range17, Object range18, Object range19, Object range20, Object range21, Object range22, Object range23, Object range24, Object range25, Object range26, Object range27, Object range28, Object range29, Object range30) throws BasicErrorException;

   /**
    * The macro name is followed by thirty untyped arguments, arg1 to arg30, all of which a Java
    * caller must supply. The Object result is what carries flag 64 in the table.
    */
   Object Run(String macroName, Object arg1, Object arg2, Object arg3, Object arg4, Object arg5, Object arg6, Object arg7, Object arg8, Object arg9, Object arg10, Object arg11, Object arg12, Object arg13, Object arg14, Object arg15, Object arg16, Object arg17, Object arg18, Object arg19, Object arg20, Object arg21, Object arg22, Object arg23, Object arg24, Object arg25, Object arg26, Object arg27, Object arg28, Object arg29, Object arg30) throws BasicErrorException;
}
