/*
 * Extends XFormat with a style's built-in flag, a name and a local name that can each be set and
 * read, and deletion; every call may throw BasicErrorException. UNOTYPEINFO numbers the six
 * methods 0 to 5, and each index matches the method's position in declaration order.
 */
package com.sun.star.helper.calc;

public interface XCalcStyle extends com.sun.star.helper.calc.XFormat
{
    // methods
    boolean BuiltIn() throws com.sun.star.script.BasicErrorException;
    void setName(String rhs) throws com.sun.star.script.BasicErrorException;
    String getName() throws com.sun.star.script.BasicErrorException;
    void setNameLocal(String rhs) throws com.sun.star.script.BasicErrorException;
    String getNameLocal() throws com.sun.star.script.BasicErrorException;
    void Delete() throws com.sun.star.script.BasicErrorException;

    // info
    static com.sun.star.lib.uno.typeinfo.TypeInfo[] UNOTYPEINFO = {
        new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("BuiltIn", 0, 0),
        new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("setName", 1, 0),
        new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("getName", 2, 0),
        new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("setNameLocal", 3, 0),
        new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("getNameLocal", 4, 0),
        new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("Delete", 5, 0)
    } ;
}
