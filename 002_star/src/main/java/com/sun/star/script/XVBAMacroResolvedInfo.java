/*
 * Holds the outcome of resolving a VBA macro as three read-write attributes: whether it was
 * resolved, the resolved macro, and the document it belongs to.
 */
package com.sun.star.script;

import com.sun.star.frame.XModel;
import com.sun.star.lib.uno.typeinfo.AttributeTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.uno.XInterface;

public interface XVBAMacroResolvedInfo extends XInterface {
    boolean getResolved();
    void setResolved(boolean value);
    String getResolvedMacro();
    void setResolvedMacro(String value);
    XModel getDocumentContext();
    void setDocumentContext(XModel value);
    /**
     * Each attribute takes a getter slot and a setter slot, hence the slots 0, 2 and 4.
     */
    public static final TypeInfo[] UNOTYPEINFO = {
        new AttributeTypeInfo("Resolved", 0, 0),
        new AttributeTypeInfo("ResolvedMacro", 2, 0),
        new AttributeTypeInfo("DocumentContext", 4, 0)
    };
}

/* vim:set shiftwidth=4 softtabstop=4 expandtab: */
