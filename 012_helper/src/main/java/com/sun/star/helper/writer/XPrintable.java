/*
 * Declares printing shared by the application and its documents: a PrintOut call plus getting and
 * setting the active printer by name. UNOTYPEINFO describes all three methods for the UNO runtime.
 */
package com.sun.star.helper.writer;

import com.sun.star.lang.IllegalArgumentException;
import com.sun.star.lang.NoSupportException;
import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.uno.XInterface;

/**
 * Printing, shared by the application and its documents.
 */
public interface XPrintable extends XInterface {

    public static final TypeInfo[] UNOTYPEINFO = {
        new MethodTypeInfo("PrintOut", 0, 0),
        new MethodTypeInfo("getActivePrinter", 1, 0),
        new MethodTypeInfo("setActivePrinter", 2, 0),
    };

    /**
     * Every argument is typed Object. An implementation therefore receives them untyped and must
     * check and convert each one itself, raising IllegalArgumentException or NoSupportException as
     * declared.
     */
    public void PrintOut(Object aRange, Object aItem, Object aCopies, Object aPageType, Object aPages,
        Object aPageSize, Object aManualDuplexPrint, Object aPrintToFile, Object aCollate,
        Object aBackground, Object aPrintRangeType, Object aActivePrinterMacGX, Object aFileName,
        Object aPrintZoomRow, Object aPrintZoomColumn, Object aPrintHiddenText, Object aAppend,
        Object aStylesheet, Object aOutputFormat) throws IllegalArgumentException, NoSupportException;
    public String getActivePrinter();
    /**
     * Takes the printer by name and may reject it with IllegalArgumentException.
     */
    public void setActivePrinter(String sPrinterName) throws IllegalArgumentException;
}
