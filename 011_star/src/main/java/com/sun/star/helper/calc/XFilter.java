/*
 * Declares a filter helper interface of four accessors with no setters: On returns a boolean,
 * Operator returns an int, and Criteria1 and Criteria2 return Object.
 */
package com.sun.star.helper.calc;

import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.script.BasicErrorException;

public interface XFilter extends com.sun.star.helper.XHelperInterface {
    /**
     * Only the two Object-returning entries carry 64 as their third argument, while On and
     * Operator carry 0.
     */
    public static final TypeInfo[] UNOTYPEINFO = {
        new MethodTypeInfo("On", 0, 0),
        new MethodTypeInfo("Criteria1", 1, 64),
        new MethodTypeInfo("Operator", 2, 0),
        new MethodTypeInfo("Criteria2", 3, 64)
    };

    boolean On() throws BasicErrorException;
    Object Criteria1() throws BasicErrorException;
    int Operator() throws BasicErrorException;
    Object Criteria2() throws BasicErrorException;
}
