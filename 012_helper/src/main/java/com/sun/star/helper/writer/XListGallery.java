/*
 * One list gallery, the middle step between the XListGalleries that getParent returns and the
 * XListTemplates that ListTemplates returns. Both methods may throw BasicErrorException, and
 * UNOTYPEINFO indexes them 0 and 1.
 */
package com.sun.star.helper.writer;

import com.sun.star.helper.XHelperInterface;
import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;

public interface XListGallery extends XHelperInterface {

    public XListGalleries getParent() throws com.sun.star.script.BasicErrorException;
    public XListTemplates ListTemplates() throws com.sun.star.script.BasicErrorException;


    // class-wide information
    public static final TypeInfo UNOTYPEINFO[] = new TypeInfo[] {
        new MethodTypeInfo("getParent",0,0),
        new MethodTypeInfo("ListTemplates",1,0)
    };

}
