/*
 * Declares a cell style for script callers. To the XFormat base it shares with XRange it adds a
 * built-in check, getter and setter pairs for its name and local name, and deletion.
 */
package com.sun.star.helper.calc;

import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.script.BasicErrorException;

public interface XStyle extends XFormat {
    
    public boolean BuiltIn() throws BasicErrorException;
    public void setName(java.lang.String name) throws BasicErrorException;
    public String getName() throws BasicErrorException;
    public void setNameLocal(java.lang.String name) throws BasicErrorException;
    public String getNameLocal() throws BasicErrorException;
    public void Delete() throws BasicErrorException;
    

    /**
     * Indexes 0 to 5 cover only the six methods declared here, in declaration order.
     */
    public static TypeInfo UNOTYPEINFO[] = {
        new MethodTypeInfo("BuiltIn", 0, 0),
        new MethodTypeInfo("setName", 1, 0),
        new MethodTypeInfo("getName", 2, 0),
        new MethodTypeInfo("setNameLocal", 3, 0),
        new MethodTypeInfo("getNameLocal", 4, 0),
        new MethodTypeInfo("Delete", 5, 0),
    };
}
