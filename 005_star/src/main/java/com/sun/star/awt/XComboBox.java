/*
 * Combines a list of string items with registration of item and action listeners. Items are
 * addressed by short positions: addItem and addItems insert at nPos, removeItems drops nCount
 * entries starting at nPos, getItem reads one entry and getItems returns them all. The drop-down
 * line count is a separate getter and setter pair.
 */
package com.sun.star.awt;

import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.ParameterTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.uno.Uik;

public interface XComboBox extends com.sun.star.uno.XInterface{
    static public final Uik UIK = new Uik(-500718497, (short)13270, (short)4561, -1430388576, 614290832);
    /**
     * The four listener methods come first at indexes 0 to 3, each followed by a ParameterTypeInfo
     * for its listener argument. The item and line-count methods follow at 4 to 11.
     */
    static public final TypeInfo[] UNOTYPEINFO = {
        new MethodTypeInfo("addItemListener", 0, 16),
            new ParameterTypeInfo("l", "addItemListener", 0, 128),
        new MethodTypeInfo("removeItemListener", 1, 16),
            new ParameterTypeInfo("l", "removeItemListener", 0, 128),
        new MethodTypeInfo("addActionListener", 2, 16),
            new ParameterTypeInfo("l", "addActionListener", 0, 128),
        new MethodTypeInfo("removeActionListener", 3, 16),
            new ParameterTypeInfo("l", "removeActionListener", 0, 128),
        new MethodTypeInfo("addItem", 4, 16),
        new MethodTypeInfo("addItems", 5, 16),
        new MethodTypeInfo("removeItems", 6, 16),
        new MethodTypeInfo("getItemCount", 7, 0),
        new MethodTypeInfo("getItem", 8, 0),
        new MethodTypeInfo("getItems", 9, 0),
        new MethodTypeInfo("getDropDownLineCount", 10, 0),
        new MethodTypeInfo("setDropDownLineCount", 11, 16)
    };
    static public final Object UNORUNTIMEDATA = null;
    public void addItemListener(com.sun.star.awt.XItemListener l) throws com.sun.star.uno.RuntimeException;
    public void removeItemListener(com.sun.star.awt.XItemListener l) throws com.sun.star.uno.RuntimeException;
    public void addActionListener(com.sun.star.awt.XActionListener l) throws com.sun.star.uno.RuntimeException;
    public void removeActionListener(com.sun.star.awt.XActionListener l) throws com.sun.star.uno.RuntimeException;
    /**
     * nPos is a short, so positions are limited to the short range, at most 32767. The count from
     * getItemCount has the same limit.
     */
    public void addItem(String aItem, short nPos) throws com.sun.star.uno.RuntimeException;
    public void addItems(String[] aItems, short nPos) throws com.sun.star.uno.RuntimeException;
    /**
     * Removal is given as a start position and a count, not as a list of item strings. For
     * example, nPos 2 and nCount 3 name the entries at positions 2, 3 and 4.
     */
    public void removeItems(short nPos, short nCount) throws com.sun.star.uno.RuntimeException;
    public short getItemCount() throws com.sun.star.uno.RuntimeException;
    public String getItem(short nPos) throws com.sun.star.uno.RuntimeException;
    public String[] getItems() throws com.sun.star.uno.RuntimeException;
    public short getDropDownLineCount() throws com.sun.star.uno.RuntimeException;
    public void setDropDownLineCount(short nLines) throws com.sun.star.uno.RuntimeException;
}
