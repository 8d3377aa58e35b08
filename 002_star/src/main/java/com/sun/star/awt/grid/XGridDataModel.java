/*
 * Declares a grid's row data as a disposable component. It has attributes for row height, row
 * headers and row header width, and a read-only table of all data. Its calls count, add and remove
 * rows, update single cells or rows, and register data listeners.
 */
package com.sun.star.awt.grid;

import com.sun.star.lang.XComponent;
import com.sun.star.lib.uno.typeinfo.AttributeTypeInfo;
import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;

public interface XGridDataModel extends XComponent {
    int getRowHeight();
    void setRowHeight(int value);
    String[] getRowHeaders();
    void setRowHeaders(String[] value);
    Object[][] getData();
    int getRowHeaderWidth();
    void setRowHeaderWidth(int value);
    int getRowCount();
    void addRow(String headerName, Object[] dataValues);
    void removeRow(int index);
    void removeAll();
    void updateCell(int columnIndex, int rowIndex, Object newValue);
    void updateRow(int old_index, int[] changedColumns, Object[] dataValues);
    void addDataListener(XGridDataListener xListener);
    void removeDataListener(XGridDataListener xListener);
    /**
     * Data has only a getter, so it takes one slot (4) while the other attributes take two. That
     * puts RowHeaderWidth at 5 and 6 and getRowCount at 7. Data also carries a flag that the
     * paired attributes lack.
     */
    public static final TypeInfo[] UNOTYPEINFO = {
        new AttributeTypeInfo("RowHeight", 0, 0),
        new AttributeTypeInfo("RowHeaders", 2, 0),
        new AttributeTypeInfo("Data", 4, 0x48),
        new AttributeTypeInfo("RowHeaderWidth", 5, 0),
        new MethodTypeInfo("getRowCount", 7, 0),
        new MethodTypeInfo("addRow", 8, 0),
        new MethodTypeInfo("removeRow", 9, 0),
        new MethodTypeInfo("removeAll", 10, 0),
        new MethodTypeInfo("updateCell", 11, 0),
        new MethodTypeInfo("updateRow", 12, 0),
        new MethodTypeInfo("addDataListener", 13, 0x10),
        new MethodTypeInfo("removeDataListener", 14, 0x10)
    };
}

/* vim:set shiftwidth=4 softtabstop=4 expandtab: */
