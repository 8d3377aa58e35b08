/*
 * Declares a data-label helper interface with two no-argument methods, Text and Name, both
 * returning String and listed at indexes 0 and 1 in UNOTYPEINFO.
 */
package com.sun.star.helper.calc;

import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.script.BasicErrorException;

public interface XDataLabel extends com.sun.star.helper.XHelperInterface {
    public static final TypeInfo[] UNOTYPEINFO = {
        new MethodTypeInfo("Text", 0, 0),
        new MethodTypeInfo("Name", 1, 0)
    };

    String Text() throws BasicErrorException;
    String Name() throws BasicErrorException;
}
