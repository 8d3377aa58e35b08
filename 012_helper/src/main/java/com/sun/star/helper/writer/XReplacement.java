/*
 * Declares a replacement-text object with a text getter and setter and a formatting reset, listed
 * in UNOTYPEINFO in declaration order with indices 0 to 2.
 */
package com.sun.star.helper.writer;

import com.sun.star.helper.XHelperInterface;
import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.script.BasicErrorException;

public interface XReplacement extends XHelperInterface
{
    TypeInfo[] UNOTYPEINFO =
    {
        new MethodTypeInfo("getText",               0, 0),
        new MethodTypeInfo("setText",               1, 0),
        new MethodTypeInfo("ClearFormatting",       2, 0)
    };

    String getText() throws BasicErrorException;
    /**
     * setText alone also declares IllegalArgumentException, so callers must handle both checked
     * types.
     */
    void setText(String Text) throws com.sun.star.lang.IllegalArgumentException, BasicErrorException;
    void ClearFormatting() throws BasicErrorException;
}
