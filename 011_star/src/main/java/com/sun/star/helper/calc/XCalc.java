/*
 * Declares the top-level calc helper as a UNO interface extending XWorksheetFunction. Workbooks,
 * sheets, ranges, windows and names are reached through methods that return the other helper
 * interfaces. UNOTYPEINFO describes the 65 methods declared here, indexed 0 to 64 in declaration
 * order, and its numbering starts at 0 even though the interface extends another. Settings are
 * exposed as get/set pairs, while no-argument methods such as PathSeparator or LibraryPath return
 * values directly.
 */
package com.sun.star.helper.calc;

import com.sun.star.helper.XSystem;
import com.sun.star.helper.common.ui.XCommandBars;
import com.sun.star.helper.common.ui.dialog.XAssistant;
import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.script.BasicErrorException;

public interface XCalc extends com.sun.star.helper.calc.XWorksheetFunction {
    /**
     * Each entry pairs a method name with its position, so an added method must be appended with
     * the next index, 65, to keep the table matching the declarations. The third argument is 64
     * for three entries only: Selection, Run and InputBox, which are the three methods here that
     * return Object. Every other entry has 0.
     */
    public static final TypeInfo[] UNOTYPEINFO = {
        new MethodTypeInfo("Workbooks", 0, 0),
        new MethodTypeInfo("NewWorkbook", 1, 0),
        new MethodTypeInfo("getActiveSheet", 2, 0),
        new MethodTypeInfo("ActiveCell", 3, 0),
        new MethodTypeInfo("ActiveWindow", 4, 0),
        new MethodTypeInfo("Selection", 5, 64),
        new MethodTypeInfo("Rows", 6, 0),
        new MethodTypeInfo("Columns", 7, 0),
        new MethodTypeInfo("Cells", 8, 0),
        new MethodTypeInfo("Range", 9, 0),
        new MethodTypeInfo("getActivePrinter", 10, 0),
        new MethodTypeInfo("setActivePrinter", 11, 0),
        new MethodTypeInfo("WorksheetFunction", 12, 0),
        new MethodTypeInfo("setScreenUpdating", 13, 0),
        new MethodTypeInfo("getScreenUpdating", 14, 0),
        new MethodTypeInfo("setCutCopyMode", 15, 0),
        new MethodTypeInfo("getCutCopyMode", 16, 0),
        new MethodTypeInfo("setDisplayStatusBar", 17, 0),
        new MethodTypeInfo("getDisplayStatusBar", 18, 0),
        new MethodTypeInfo("setCalculation", 19, 0),
        new MethodTypeInfo("getCalculation", 20, 0),
        new MethodTypeInfo("Goto", 21, 0),
        new MethodTypeInfo("Calculate", 22, 0),
        new MethodTypeInfo("getDisplayAlerts", 23, 0),
        new MethodTypeInfo("setDisplayAlerts", 24, 0),
        new MethodTypeInfo("getVersion", 25, 0),
        new MethodTypeInfo("getName", 26, 0),
        new MethodTypeInfo("Intersect", 27, 0),
        new MethodTypeInfo("Run", 28, 64),
        new MethodTypeInfo("setWidth", 29, 0),
        new MethodTypeInfo("getWidth", 30, 0),
        new MethodTypeInfo("setHeight", 31, 0),
        new MethodTypeInfo("getHeight", 32, 0),
        new MethodTypeInfo("setTop", 33, 0),
        new MethodTypeInfo("getTop", 34, 0),
        new MethodTypeInfo("setLeft", 35, 0),
        new MethodTypeInfo("getLeft", 36, 0),
        new MethodTypeInfo("PathSeparator", 37, 0),
        new MethodTypeInfo("InchesToPoints", 38, 0),
        new MethodTypeInfo("CentimetersToPoints", 39, 0),
        new MethodTypeInfo("setDefaultFilePath", 40, 0),
        new MethodTypeInfo("getDefaultFilePath", 41, 0),
        new MethodTypeInfo("setVisible", 42, 0),
        new MethodTypeInfo("getVisible", 43, 0),
        new MethodTypeInfo("LibraryPath", 44, 0),
        new MethodTypeInfo("TemplatesPath", 45, 0),
        new MethodTypeInfo("setDisplayCommentIndicator", 46, 0),
        new MethodTypeInfo("getDisplayCommentIndicator", 47, 0),
        new MethodTypeInfo("ActiveWorkbook", 48, 0),
        new MethodTypeInfo("ThisWorkbook", 49, 0),
        new MethodTypeInfo("getIteration", 50, 0),
        new MethodTypeInfo("setIteration", 51, 0),
        new MethodTypeInfo("getMaxChange", 52, 0),
        new MethodTypeInfo("setMaxChange", 53, 0),
        new MethodTypeInfo("getMaxIterations", 54, 0),
        new MethodTypeInfo("setMaxIterations", 55, 0),
        new MethodTypeInfo("Windows", 56, 0),
        new MethodTypeInfo("Worksheets", 57, 0),
        new MethodTypeInfo("Sheets", 58, 0),
        new MethodTypeInfo("InputBox", 59, 64),
        new MethodTypeInfo("Names", 60, 0),
        new MethodTypeInfo("ConvertFormula", 61, 0),
        new MethodTypeInfo("Assistant", 62, 0),
        new MethodTypeInfo("System", 63, 0),
        new MethodTypeInfo("CommandBars", 64, 0)
    };

    /**
     * Workbooks returns the collection, while NewWorkbook, ActiveWorkbook and ThisWorkbook each
     * return a single XWorkbook.
     */
    XWorkbooks Workbooks() throws BasicErrorException;
    XWorkbook NewWorkbook() throws BasicErrorException;
    XSheet getActiveSheet() throws BasicErrorException;
    XRange ActiveCell() throws BasicErrorException;
    XWindow ActiveWindow() throws BasicErrorException;
    Object Selection() throws BasicErrorException;
    XRange Rows() throws BasicErrorException;
    XRange Columns() throws BasicErrorException;
    XRange Cells() throws BasicErrorException;
    /**
     * Range takes two untyped Object arguments, unlike Rows, Columns and Cells, which take none
     * and return XRange directly.
     */
    XRange Range(Object range1, Object range2) throws BasicErrorException;
    String getActivePrinter() throws BasicErrorException;
    /**
     * The printer is passed as a String, and this is the only method here that also declares
     * com.sun.star.lang.IllegalArgumentException.
     */
    void setActivePrinter(String printer) throws com.sun.star.lang.IllegalArgumentException, BasicErrorException;
    XWorksheetFunction WorksheetFunction() throws BasicErrorException;
    void setScreenUpdating(boolean screenUpdating) throws BasicErrorException;
    boolean getScreenUpdating() throws BasicErrorException;
    void setCutCopyMode(boolean cutCopyMode) throws BasicErrorException;
    boolean getCutCopyMode() throws BasicErrorException;
    void setDisplayStatusBar(boolean display) throws BasicErrorException;
    boolean getDisplayStatusBar() throws BasicErrorException;
    void setCalculation(int calculation) throws BasicErrorException;
    int getCalculation() throws BasicErrorException;
    /**
     * Goto takes both its target and its scroll option as untyped Objects.
     */
    void Goto(Object reference, Object scroll) throws BasicErrorException;
    void Calculate() throws BasicErrorException;
    boolean getDisplayAlerts() throws BasicErrorException;
    void setDisplayAlerts(boolean displayAlerts) throws BasicErrorException;
    String getVersion() throws BasicErrorException;
    String getName() throws BasicErrorException;
    /**
     * Intersect takes two typed XRange arguments followed by 28 Object slots, object3 through
     * object30, for 30 parameters in all. Java requires every slot to be supplied, even when only
     * two ranges matter.
     */
    XRange Intersect(XRange range, XRange range2, Object object3, Object object4, Object object5, Object object6, Object object7, Object object8, Object object9, Object object10, Object object11, Object object12, Object object13, Object object14, Object object15, Object object16, Object object17, Object object18, Object object19, Object object20, Object object21, Object object22, Object object23, Object object24, Object object25, Object object26, Object object27, Object object28, Object object29, Object object30) throws BasicErrorException;
    /**
     * Run takes the String plus 30 Object slots, object1 through object30, so every call passes 31
     * arguments, and the result comes back as Object.
     */
    Object Run(String str, Object object1, Object object2, Object object3, Object object4, Object object5, Object object6, Object object7, Object object8, Object object9, Object object10, Object object11, Object object12, Object object13, Object object14, Object object15, Object object16, Object object17, Object object18, Object object19, Object object20, Object object21, Object object22, Object object23, Object object24, Object object25, Object object26, Object object27, Object object28, Object object29, Object object30) throws BasicErrorException;
    /**
     * Window geometry uses double values through four get/set pairs, with each setter listed
     * before its getter.
     */
    void setWidth(double width) throws BasicErrorException;
    double getWidth() throws BasicErrorException;
    void setHeight(double height) throws BasicErrorException;
    double getHeight() throws BasicErrorException;
    void setTop(double top) throws BasicErrorException;
    double getTop() throws BasicErrorException;
    void setLeft(double left) throws BasicErrorException;
    double getLeft() throws BasicErrorException;
    String PathSeparator() throws BasicErrorException;
    /**
     * Both unit conversions map one double to one double and take no other input.
     */
    double InchesToPoints(double inch) throws BasicErrorException;
    double CentimetersToPoints(double centimetres) throws BasicErrorException;
    void setDefaultFilePath(String path) throws BasicErrorException;
    String getDefaultFilePath() throws BasicErrorException;
    void setVisible(boolean isVisible) throws BasicErrorException;
    boolean getVisible() throws BasicErrorException;
    String LibraryPath() throws BasicErrorException;
    String TemplatesPath() throws BasicErrorException;
    /**
     * The comment indicator is an int code, unlike the boolean display switches above it.
     */
    void setDisplayCommentIndicator(int displayCommentIndicator) throws BasicErrorException;
    int getDisplayCommentIndicator() throws BasicErrorException;
    XWorkbook ActiveWorkbook() throws BasicErrorException;
    XWorkbook ThisWorkbook() throws BasicErrorException;
    /**
     * Iteration settings come as three get/set pairs, typed boolean, double and int. Each getter
     * is listed before its setter, the reverse of the geometry pairs.
     */
    boolean getIteration() throws BasicErrorException;
    void setIteration(boolean iteration) throws BasicErrorException;
    double getMaxChange() throws BasicErrorException;
    void setMaxChange(double maxChange) throws BasicErrorException;
    int getMaxIterations() throws BasicErrorException;
    void setMaxIterations(int maxIterations) throws BasicErrorException;
    XWindows Windows() throws BasicErrorException;
    /**
     * Worksheets and Sheets share the same return type, XSheets.
     */
    XSheets Worksheets() throws BasicErrorException;
    XSheets Sheets() throws BasicErrorException;
    /**
     * InputBox takes the prompt as a String and seven further Object arguments, and returns
     * Object, so any use of the result depends on its runtime type.
     */
    Object InputBox(String prompt, Object title, Object defaultValue, Object valuetype, Object xord, Object yord, Object helpfile, Object helpid) throws BasicErrorException;
    XNames Names() throws BasicErrorException;
    /**
     * ConvertFormula takes the formula String, an int reference style and three Object arguments,
     * and returns a String.
     */
    String ConvertFormula(String convertFormula, int referenceStyle, Object ableReferenceStyle, Object relativeTo, Object ableReferenceType) throws BasicErrorException;
    /**
     * Assistant, System and CommandBars return interfaces from other helper packages, which are
     * imported above.
     */
    XAssistant Assistant() throws BasicErrorException;
    XSystem System() throws BasicErrorException;
    XCommandBars CommandBars() throws BasicErrorException;
}
