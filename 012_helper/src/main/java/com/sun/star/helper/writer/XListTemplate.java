/*
 * One list template, sitting between its XListTemplates parent and the XListLevels returned by
 * ListLevels, whose getParent leads back here. Both methods may throw BasicErrorException, and
 * UNOTYPEINFO indexes them 0 and 1.
 */
package com.sun.star.helper.writer;

import com.sun.star.helper.XHelperInterface;
import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;

public interface XListTemplate extends XHelperInterface {

    public XListTemplates getParent() throws com.sun.star.script.BasicErrorException;
    public XListLevels ListLevels() throws com.sun.star.script.BasicErrorException;


    // class-wide information
    public static final TypeInfo UNOTYPEINFO[] = new TypeInfo[] {
        new MethodTypeInfo("getParent",0,0),
        new MethodTypeInfo("ListLevels",1,0)
    };

}
