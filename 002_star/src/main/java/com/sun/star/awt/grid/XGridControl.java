/*
 * Extends XGridSelection with a hit test that maps a point to an item index, and a tooltip setter
 * that takes texts and an int array.
 */
package com.sun.star.awt.grid;

import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;

public interface XGridControl extends XGridSelection {
    int getItemIndexAtPoint(int x, int y);
    void setToolTip(String[] tooltips, int[] aRowHeight);
    /**
     * Slots start at 0 because they number only the members declared here, not those inherited.
     */
    public static final TypeInfo[] UNOTYPEINFO = {
        new MethodTypeInfo("getItemIndexAtPoint", 0, 0),
        new MethodTypeInfo("setToolTip", 1, 0)
    };
}

/* vim:set shiftwidth=4 softtabstop=4 expandtab: */
