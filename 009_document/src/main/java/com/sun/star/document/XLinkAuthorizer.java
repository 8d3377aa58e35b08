/*
 * Declares a UNO interface with one method that takes a link string and returns a boolean.
 */
package com.sun.star.document;

import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.uno.XInterface;

public interface XLinkAuthorizer extends XInterface {

    /**
     * UNO type metadata registers authorizeLinks at method index 0 with no flags.
     */
    public static final TypeInfo UNOTYPEINFO[] = {
        new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("authorizeLinks", 0, 0)
    };

    public boolean authorizeLinks(String link);
}
