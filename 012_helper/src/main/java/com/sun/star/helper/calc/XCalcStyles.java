/*
 * Declares a style collection with a count, an Add that takes a name and an untyped basedOn
 * argument and returns the new style, and an Item lookup by an untyped index; UNOTYPEINFO numbers
 * these three methods 0 to 2.
 */
package com.sun.star.helper.calc;

public interface XCalcStyles extends com.sun.star.helper.XHelperInterface
{
    // methods
    int Count() throws com.sun.star.script.BasicErrorException;
    com.sun.star.helper.calc.XCalcStyle Add(String name, Object basedOn) throws com.sun.star.script.BasicErrorException;
    com.sun.star.helper.calc.XCalcStyle Item(Object index) throws com.sun.star.script.BasicErrorException;

    // info
    static com.sun.star.lib.uno.typeinfo.TypeInfo[] UNOTYPEINFO = {
        new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("Count", 0, 0),
        new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("Add", 1, 0),
        new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("Item", 2, 0)
    } ;
}
