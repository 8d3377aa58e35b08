/*
 * Declares a grid's column collection. It has a header height attribute, a column count, and calls
 * that add a column and fetch all columns or one by position. Other calls fill in a given number
 * of default columns and copy a column.
 */
package com.sun.star.awt.grid;

import com.sun.star.lib.uno.typeinfo.AttributeTypeInfo;
import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.uno.XInterface;

public interface XGridColumnModel extends XInterface {
    int getColumnHeaderHeight();
    void setColumnHeaderHeight(int value);
    int getColumnCount();
    int addColumn(XGridColumn xColumn);
    XGridColumn[] getColumns();
    XGridColumn getColumn(int columnPos);
    void setDefaultColumns(int columnCount);
    XGridColumn copyColumn(XGridColumn column);
    /**
     * ColumnHeaderHeight takes slots 0 and 1 for its getter and setter, so getColumnCount starts
     * at slot 2.
     */
    public static final TypeInfo[] UNOTYPEINFO = {
        new AttributeTypeInfo("ColumnHeaderHeight", 0, 0),
        new MethodTypeInfo("getColumnCount", 2, 0),
        new MethodTypeInfo("addColumn", 3, 0),
        new MethodTypeInfo("getColumns", 4, 0),
        new MethodTypeInfo("getColumn", 5, 0),
        new MethodTypeInfo("setDefaultColumns", 6, 0),
        new MethodTypeInfo("copyColumn", 7, 0)
    };
}

/* vim:set shiftwidth=4 softtabstop=4 expandtab: */
