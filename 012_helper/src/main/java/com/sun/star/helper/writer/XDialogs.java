/*
 * Declares indexed access to the application's built-in dialogs and their count for scripting
 * callers.
 */
package com.sun.star.helper.writer;

import com.sun.star.helper.XHelperInterface;
import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.script.BasicErrorException;

/**
 * The built-in dialogs of the word-processor application.
 */
public interface XDialogs extends XHelperInterface {

    /**
     * Item comes first here with index 0, matching its place before Count in the declarations
     * below.
     */
    public static final TypeInfo[] UNOTYPEINFO = {
        new MethodTypeInfo("Item", 0, 0),
        new MethodTypeInfo("Count", 1, 0),
    };

    public XDialog Item(int _index) throws BasicErrorException;
    public int Count() throws BasicErrorException;
}
