/*
 * Declares the command bar contract that CommandBarImpl implements: visibility, the bar's controls
 * collection, its display name and deletion.
 */
package com.sun.star.helper.common.ui;

import com.sun.star.helper.XHelperInterface;
import com.sun.star.script.BasicErrorException;

// Uno-Interface

public interface XCommandBar extends XHelperInterface {
    
    public boolean getVisible() throws BasicErrorException;
    public void setVisible(boolean bVisible) throws BasicErrorException;
    
    public XCommandBarControls Controls() throws BasicErrorException;
    public void setName(String sNewName) throws BasicErrorException;
    public String getName() throws BasicErrorException;
    public void Delete() throws BasicErrorException;
    
    /**
     * Each MethodTypeInfo gives the UNO binding a method name and its position; these positions
     * differ from the Java declaration order, so Delete is 3 and getName is 4.
     */
    public static final com.sun.star.lib.uno.typeinfo.TypeInfo[] UNOTYPEINFO =
    {
        new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("getVisible",0,0),
        new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("setVisible",1,0),
        new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("Controls",2,0),
        new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("Delete",3,0),
        new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("getName",4,0),
        new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("setName",5,0),
    };
    
    
}
