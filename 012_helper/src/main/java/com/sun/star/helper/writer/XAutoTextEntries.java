/*
 * Declares count and 1-based item access to AutoText entries for scripting callers. UNOTYPEINFO
 * describes both methods to the UNO runtime.
 */
package com.sun.star.helper.writer;

import com.sun.star.helper.XHelperInterface;
import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.script.BasicErrorException;

/**
 * The AutoText entries, 1-based; an item is the entry's text.
 */
public interface XAutoTextEntries extends XHelperInterface {

    /**
     * Each entry gives a method name and its index. The indices follow the order in which the
     * methods are declared below.
     */
    public static final TypeInfo[] UNOTYPEINFO = {
        new MethodTypeInfo("Count", 0, 0),
        new MethodTypeInfo("Item", 1, 0),
    };

    public int Count() throws BasicErrorException;
    public String Item(Object index) throws BasicErrorException;
}
