/*
 * Declares the toolbar and menu-bar collection that CommandBarsImpl implements, with lookup by
 * name, creation and counting.
 */
package com.sun.star.helper.common.ui;

import com.sun.star.helper.XHelperInterface;
import com.sun.star.script.BasicErrorException;

public interface XCommandBars extends XHelperInterface {
    
    public XCommandBar Item(Object oItem) throws BasicErrorException;
    public XCommandBar Add(Object oName,
                           Object oPosition,
                           Object oRelativeTo,
                           Object oTemporary)throws BasicErrorException;

    public int count() throws BasicErrorException;
    
    /**
     * count takes position 0, followed by Item and Add, which matches the UNO type order.
     */
    public static final com.sun.star.lib.uno.typeinfo.TypeInfo[] UNOTYPEINFO =
    {
        new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("count",0,0),
        new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("Item",1,0),
        new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("Add",2,0),
    };
}
