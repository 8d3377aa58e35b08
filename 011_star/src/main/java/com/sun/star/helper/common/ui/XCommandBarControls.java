/*
 * Declares the controls collection of a bar, which CommandBarImpl.Controls returns as a freshly
 * built CommandBarControlsImpl; it offers lookup, creation and counting of controls.
 */
package com.sun.star.helper.common.ui;

import com.sun.star.helper.XHelperInterface;
import com.sun.star.script.BasicErrorException;

public interface XCommandBarControls extends XHelperInterface {
    
    public XCommandBarControl Item(Object oItem) throws BasicErrorException;
    public XCommandBarControl Add(Object oBuiltinType,
                                  Object oOnAction,
                                  Object oEditType,
                                  Object oSuccessor,
                                  Object oVisible)throws BasicErrorException;
    public int count() throws BasicErrorException;
    
    /**
     * count takes position 0 ahead of Item and Add.
     */
    public static final com.sun.star.lib.uno.typeinfo.TypeInfo[] UNOTYPEINFO =
    {
        new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("count",0,0),
        new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("Item",1,0),
        new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("Add",2,0),
    };
}
