/*
 * Declares the UNO interface for a collection of command bars: counting the bars, looking one up,
 * and adding one.
 */
package com.sun.star.helper.common.ui;

public interface XCommandBars extends  com.sun.star.helper.XHelperInterface {
// Methods
    public int count() ;
    public XCommandBar Item(java.lang.Object CommandBarId) ;
    public XCommandBar  Add(java.lang.Object Name, java.lang.Object Position, java.lang.Object MenuBar, java.lang.Object Temporary);

    /**
     * The index numbers follow declaration order, so a reordered method needs its entry
     * renumbered.
     */
    public static final com.sun.star.lib.uno.typeinfo.TypeInfo[] UNOTYPEINFO = new com.sun.star.lib.uno.typeinfo.TypeInfo[] {
        new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("count", 0, 0),
        new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("Item", 1, 0),
        new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("Add", 2, 0)
    };
}
