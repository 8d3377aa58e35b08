/*
 * Declares the helper interface for a set of spreadsheets: counting them, fetching one, adding
 * one, opening a file and importing a text file. Every method but Count returns an XSpreadsheet,
 * and a UNO type-information table lists all five methods by position.
 */
package com.sun.star.helper.calc;

import com.sun.star.helper.XHelperInterface;
import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;

/**
 * The open spreadsheet documents.
 */
public interface XSpreadsheets extends XHelperInterface {

    /**
     * Each entry pairs a method name with its index 0 to 4, in the same order as the declarations
     * below, so the table must change whenever a method is added or reordered.
     */
    public static final TypeInfo[] UNOTYPEINFO = {
        new MethodTypeInfo("Count", 0, 0),
        new MethodTypeInfo("Item", 1, 0),
        new MethodTypeInfo("Add", 2, 0),
        new MethodTypeInfo("Open", 3, 0),
        new MethodTypeInfo("OpenText", 4, 0),
    };

    public int Count();
    public XSpreadsheet Item(Object index);
    public XSpreadsheet Add(Object before, Object after, Object count, Object type);
    public XSpreadsheet Open(String filename, Object updateLinks, Object readONly, Object format, Object pasword, Object writePassword, Object ignoreReadOnlyRecommendation, Object origin, Object delimiter, Object editable, Object notify, Object converter, Object addToMru);
    public XSpreadsheet OpenText(String filename, Object origin, Object startRow, Object type, Object textQualifier, Object consecutiveDelimiter, Object tab, Object semicolon, Object comma, Object space, Object other, Object otherChar, Object fieldInfo, Object decimalSeparator, Object thousands);
}
