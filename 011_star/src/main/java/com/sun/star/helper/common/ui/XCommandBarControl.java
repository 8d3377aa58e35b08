/*
 * Declares the operations on a single control of a command bar: caption, the macro run by
 * OnAction, visibility, deletion and a nested controls collection for submenus.
 * XCommandBarControls.Item and Add return this type.
 */
package com.sun.star.helper.common.ui;

import com.sun.star.helper.XHelperInterface;
import com.sun.star.script.BasicErrorException;

public interface XCommandBarControl extends XHelperInterface {

    public String getCaption() throws BasicErrorException;
    public void setCaption(String sCaption) throws BasicErrorException;
    public String getOnAction() throws BasicErrorException;
    public void setOnAction(String sMacro) throws BasicErrorException;
    public boolean getVisible() throws BasicErrorException;
    public void setVisible(boolean bState) throws BasicErrorException;
    public void Delete() throws BasicErrorException;
    public XCommandBarControls Controls() throws BasicErrorException;
    
    /**
     * Positions 0 to 7 follow the Java declaration order here, and each method needs an entry so
     * the UNO binding can map it.
     */
    public static final com.sun.star.lib.uno.typeinfo.TypeInfo[] UNOTYPEINFO =
    {
        new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("getCaption",0,0),
        new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("setCaption",1,0),
        new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("getOnAction",2,0),
        new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("setOnAction",3,0),
        new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("getVisible",4,0),
        new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("setVisible",5,0),
        new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("Delete",6,0),
        new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("Controls",7,0),
    };
}
