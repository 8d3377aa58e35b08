/*
 * Declares a grid column as UNO attributes, each a getter and setter pair: identifier, current,
 * preferred, minimum and maximum width, resizability, alignment and title. It also declares column
 * listener registration, an update call taking a value name and an index, and an index setter.
 */
package com.sun.star.awt.grid;

import com.sun.star.lib.uno.typeinfo.AttributeTypeInfo;
import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.style.HorizontalAlignment;
import com.sun.star.uno.XInterface;

public interface XGridColumn extends XInterface {
    Object getIdentifier();
    void setIdentifier(Object value);
    int getColumnWidth();
    void setColumnWidth(int value);
    int getPreferredWidth();
    void setPreferredWidth(int value);
    int getMinWidth();
    void setMinWidth(int value);
    int getMaxWidth();
    void setMaxWidth(int value);
    boolean getResizeable();
    void setResizeable(boolean value);
    HorizontalAlignment getHorizontalAlign();
    void setHorizontalAlign(HorizontalAlignment value);
    String getTitle();
    void setTitle(String value);
    void addColumnListener(XGridColumnListener xListener);
    void removeColumnListener(XGridColumnListener xListener);
    void updateColumn(String valueName, int index);
    void setIndex(int index);
    /**
     * Each attribute takes two slots, getter then setter, so the attributes sit at even slots 0 to
     * 14 and the methods follow from 16. Adding an attribute shifts every later slot. Identifier
     * carries the same flag as the other Object-typed members.
     */
    public static final TypeInfo[] UNOTYPEINFO = {
        new AttributeTypeInfo("Identifier", 0, 0x40),
        new AttributeTypeInfo("ColumnWidth", 2, 0),
        new AttributeTypeInfo("PreferredWidth", 4, 0),
        new AttributeTypeInfo("MinWidth", 6, 0),
        new AttributeTypeInfo("MaxWidth", 8, 0),
        new AttributeTypeInfo("Resizeable", 10, 0),
        new AttributeTypeInfo("HorizontalAlign", 12, 0),
        new AttributeTypeInfo("Title", 14, 0),
        new MethodTypeInfo("addColumnListener", 16, 0x10),
        new MethodTypeInfo("removeColumnListener", 17, 0x10),
        new MethodTypeInfo("updateColumn", 18, 0),
        new MethodTypeInfo("setIndex", 19, 0)
    };
}

/* vim:set shiftwidth=4 softtabstop=4 expandtab: */
