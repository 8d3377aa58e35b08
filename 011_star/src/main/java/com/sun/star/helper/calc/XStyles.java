/*
 * A collection of styles: Count reports their number, Add takes a name and an untyped type
 * argument, and Item looks a style up by an untyped index; Add and Item both return XStyle.
 */
package com.sun.star.helper.calc;

import com.sun.star.helper.XHelperInterface;
import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.script.BasicErrorException;

public interface XStyles extends XHelperInterface{
    public int Count() throws BasicErrorException;
    public XStyle Add(String name, Object type) throws BasicErrorException;
    public XStyle Item(Object Index) throws BasicErrorException;

    public static TypeInfo UNOTYPEINFO[] = {
        new MethodTypeInfo("Count", 0, 0),
        new MethodTypeInfo("Add", 1, 0),
        new MethodTypeInfo("Item", 2, 0),        
    };
}
