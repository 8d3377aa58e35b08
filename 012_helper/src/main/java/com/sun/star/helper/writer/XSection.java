/*
 * Declares a section that yields its XRange and its header and footer collections, listed in
 * UNOTYPEINFO in declaration order.
 */
package com.sun.star.helper.writer;

import com.sun.star.helper.XHelperInterface;
import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.script.BasicErrorException;

public interface XSection extends XHelperInterface
{
    TypeInfo[] UNOTYPEINFO =
    {
        new MethodTypeInfo("Range",         0, 0),
        new MethodTypeInfo("Headers",       1, 0),
        new MethodTypeInfo("Footers",       2, 0)
    };

    XRange Range() throws BasicErrorException;
    /**
     * Headers and Footers share the XHeadersFooters return type.
     */
    XHeadersFooters Headers() throws BasicErrorException;
    XHeadersFooters Footers() throws BasicErrorException;
}
