/*
 * Declares row selection over a grid by index. It has queries for the lowest and highest selected
 * index, the whole selection, emptiness and whether one index is selected. It also has calls that
 * select or deselect one row, several rows or all rows, and registration of selection listeners.
 */
package com.sun.star.awt.grid;

import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.uno.XInterface;

public interface XGridSelection extends XInterface {
    int getMinSelectionIndex();
    int getMaxSelectionIndex();
    void selectAllRows();
    void selectRows(int[] indices);
    void deselectAllRows();
    void deselectRows(int[] indices);
    int[] getSelection();
    boolean isSelectionEmpty();
    boolean isSelectedIndex(int index);
    void selectRow(int index);
    void addSelectionListener(XGridSelectionListener xListener);
    void removeSelectionListener(XGridSelectionListener xListener);
    /**
     * The 0x10 flag sits only on void methods, the selection changers and listener registration,
     * never on the queries that return values.
     */
    public static final TypeInfo[] UNOTYPEINFO = {
        new MethodTypeInfo("getMinSelectionIndex", 0, 0),
        new MethodTypeInfo("getMaxSelectionIndex", 1, 0),
        new MethodTypeInfo("selectAllRows", 2, 0x10),
        new MethodTypeInfo("selectRows", 3, 0x10),
        new MethodTypeInfo("deselectAllRows", 4, 0x10),
        new MethodTypeInfo("deselectRows", 5, 0x10),
        new MethodTypeInfo("getSelection", 6, 0),
        new MethodTypeInfo("isSelectionEmpty", 7, 0),
        new MethodTypeInfo("isSelectedIndex", 8, 0),
        new MethodTypeInfo("selectRow", 9, 0x10),
        new MethodTypeInfo("addSelectionListener", 10, 0x10),
        new MethodTypeInfo("removeSelectionListener", 11, 0x10)
    };
}

/* vim:set shiftwidth=4 softtabstop=4 expandtab: */
