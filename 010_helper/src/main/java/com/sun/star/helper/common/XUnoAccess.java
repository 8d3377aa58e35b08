package com.sun.star.helper.common;

import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.script.BasicErrorException;
import com.sun.star.uno.XInterface;

/**
 * Gives access to the office object a helper object wraps.
 */
public interface XUnoAccess extends XInterface {

    /**
     * The only method returns Object, so its entry is flagged 64.
     */
    public static final TypeInfo[] UNOTYPEINFO = {
        new MethodTypeInfo( "getUnoObject", 0, 64 )};

    public Object getUnoObject() throws BasicErrorException;
}
