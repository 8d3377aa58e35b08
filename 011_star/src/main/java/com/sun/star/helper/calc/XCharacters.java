/*
 * Declares a text-run helper interface with a String get/set pair for its text and a Font method
 * returning the XFont declared in this package. UNOTYPEINFO indexes the three methods 0 to 2, in
 * declaration order.
 */
package com.sun.star.helper.calc;

import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.script.BasicErrorException;

public interface XCharacters extends com.sun.star.helper.XHelperInterface {
    public static final TypeInfo[] UNOTYPEINFO = {
        new MethodTypeInfo("getText", 0, 0),
        new MethodTypeInfo("setText", 1, 0),
        new MethodTypeInfo("Font", 2, 0)
    };

    String getText() throws BasicErrorException;
    void setText(String text) throws BasicErrorException;
    XFont Font() throws BasicErrorException;
}
