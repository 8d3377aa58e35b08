/*
 * Declares a section collection with a count and indexed access, matched by a two-entry
 * UNOTYPEINFO.
 */
package com.sun.star.helper.writer;

import com.sun.star.helper.XHelperInterface;
import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.script.BasicErrorException;

public interface XSections extends XHelperInterface
{
    TypeInfo[] UNOTYPEINFO =
    {
        new MethodTypeInfo("Count",         0, 0),
        new MethodTypeInfo("Item",          1, 0)
    };

    int Count() throws BasicErrorException;
    /**
     * Item takes a float index while Count returns an int, so callers pass whole-number indexes as
     * float.
     */
    XSection Item(float Index) throws BasicErrorException;
}
