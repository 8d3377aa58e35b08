/*
 * Basic-facing collection of workbooks: a count, lookup of one item, and creating, opening or
 * importing text into a new workbook, each returning an XWorkbook helper. Errors surface as
 * BasicErrorException.
 */
package com.sun.star.helper.calc;

import com.sun.star.helper.XHelperInterface;
import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.script.BasicErrorException;

/**
 * The open workbooks of the spreadsheet application.
 */
public interface XWorkbooks extends XHelperInterface {

    /**
     * One entry per method, pairing its name with its position; the positions follow the
     * declaration order below and must keep doing so when methods are added or moved.
     */
    public static final TypeInfo[] UNOTYPEINFO = {
        new MethodTypeInfo("Count", 0, 0),
        new MethodTypeInfo("Item", 1, 0),
        new MethodTypeInfo("Add", 2, 0),
        new MethodTypeInfo("Open", 3, 0),
        new MethodTypeInfo("OpenText", 4, 0),
    };

    public int Count() throws BasicErrorException;
    public XWorkbook Item(Object Name) throws BasicErrorException;
    public XWorkbook Add(Object Template, Object Type, Object AutoFit, Object Language) throws BasicErrorException;
    /**
     * Only FileName has a fixed type; every other argument is passed as an Object.
     */
    public XWorkbook Open(String FileName, Object UpdateLinks, Object ReadOnly, Object Format, Object InPassword, Object WriteResPassword, Object IgnoreReadOnlyRecommended, Object Origin, Object Delimiter, Object Editable, Object Notify, Object Converter, Object AddToRecent) throws BasicErrorException;
    public XWorkbook OpenText(String FileName, Object Origin, Object StartRow, Object DataType, Object TextQualifier, Object ConsecutiveDelimiter, Object Tab, Object Semicolon, Object Comma, Object Space, Object Other, Object OtherChar, Object FieldInfos, Object TextVisualFormat, Object DecimalSeparator) throws BasicErrorException;
}
