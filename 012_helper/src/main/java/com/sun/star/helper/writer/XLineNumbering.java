/*
 * Line numbering whose parent is an XPageSetup. Its one property is a boolean, written with
 * setActive and read with getActive. UNOTYPEINFO indexes the three methods 0 to 2 in declaration
 * order.
 */
package com.sun.star.helper.writer;

import com.sun.star.helper.XHelperInterface;
import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;

public interface XLineNumbering extends XHelperInterface {

    public XPageSetup getParent();
    public void setActive(boolean active);
    public boolean getActive();


    // class-wide information
    public static final TypeInfo UNOTYPEINFO[] = new TypeInfo[] {
        new MethodTypeInfo("getParent",0,0),
        new MethodTypeInfo("setActive",1,0),
        new MethodTypeInfo("getActive",2,0)
    };

}
