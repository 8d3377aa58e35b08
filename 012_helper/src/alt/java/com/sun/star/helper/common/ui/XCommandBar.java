/*
 * Declares the UNO interface for a single command bar, with a visibility getter and setter.
 */
package com.sun.star.helper.common.ui;

public interface XCommandBar extends com.sun.star.helper.XHelperInterface{
// Methods
    public boolean getVisible() ;
  public void setVisible(boolean Visible) ;

    /**
     * Gives each method its UNO index in declaration order.
     */
    public static final com.sun.star.lib.uno.typeinfo.TypeInfo[] UNOTYPEINFO = new com.sun.star.lib.uno.typeinfo.TypeInfo[] {
        new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("getVisible", 0, 0),
        new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("setVisible", 1, 0)
    };
}
