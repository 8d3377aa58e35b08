/*
 * Basic-facing collection of a draw page's shapes. Item returns one XShape, Range returns an
 * XShapeRange, and Count and SelectAll act on the whole page.
 */
package com.sun.star.helper.common;

import com.sun.star.helper.XHelperInterface;
import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.script.BasicErrorException;

/**
 * The shapes of a document's draw page.
 */
public interface XShapes extends XHelperInterface {

    public static final TypeInfo[] UNOTYPEINFO = {
        new MethodTypeInfo("Count", 0, 0),
        new MethodTypeInfo("Item", 1, 0),
        new MethodTypeInfo("Range", 2, 0),
        new MethodTypeInfo("SelectAll", 3, 0),
    };

    public int Count() throws BasicErrorException;
    /**
     * Item and Range take Object arguments rather than an int, despite the parameter name.
     */
    public XShape Item(Object nIndex) throws BasicErrorException;
    public XShapeRange Range(Object nIndex) throws BasicErrorException;
    public void SelectAll() throws BasicErrorException;
}
