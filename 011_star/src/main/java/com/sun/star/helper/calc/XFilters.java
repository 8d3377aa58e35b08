/*
 * Declares a filter collection interface whose Count returns an int and whose Item maps an Object
 * argument to an Object result.
 */
package com.sun.star.helper.calc;

import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.script.BasicErrorException;

public interface XFilters extends com.sun.star.helper.XHelperInterface {
    /**
     * Item, which returns Object, is the entry flagged 64, and Count is flagged 0.
     */
    public static final TypeInfo[] UNOTYPEINFO = {
        new MethodTypeInfo("Count", 0, 0),
        new MethodTypeInfo("Item", 1, 64)
    };

    int Count() throws BasicErrorException;
    Object Item(Object object) throws BasicErrorException;
}
