/*
 * Declares the callback registered through XGridColumn.addColumnListener, which receives a
 * GridColumnEvent for each column change.
 */
package com.sun.star.awt.grid;

import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.uno.XInterface;

public interface XGridColumnListener extends XInterface {
    void columnChanged(GridColumnEvent e);
    public static final TypeInfo[] UNOTYPEINFO = {
        new MethodTypeInfo("columnChanged", 0, 0)
    };
}

/* vim:set shiftwidth=4 softtabstop=4 expandtab: */
