/*
 * Declares a comment helper interface of six methods, listed at indexes 0 to 5 in UNOTYPEINFO in
 * declaration order, each throwing BasicErrorException.
 */
package com.sun.star.helper.calc;

import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.script.BasicErrorException;

public interface XComment extends com.sun.star.helper.XHelperInterface {
    public static final TypeInfo[] UNOTYPEINFO = {
        new MethodTypeInfo("Delete", 0, 0),
        new MethodTypeInfo("Text", 1, 0),
        new MethodTypeInfo("getAuthor", 2, 0),
        new MethodTypeInfo("Shape", 3, 0),
        new MethodTypeInfo("setVisible", 4, 0),
        new MethodTypeInfo("getVisible", 5, 0)
    };

    void Delete() throws BasicErrorException;
    /**
     * Text takes three untyped Object arguments and returns a String, and Java requires all three
     * arguments on every call.
     */
    String Text(Object text, Object start, Object overwrite) throws BasicErrorException;
    String getAuthor() throws BasicErrorException;
    /**
     * Shape returns the XShape from the common helper package, written with its full name because
     * it is not imported.
     */
    com.sun.star.helper.common.XShape Shape() throws BasicErrorException;
    void setVisible(boolean isVisible) throws BasicErrorException;
    boolean getVisible() throws BasicErrorException;
}
