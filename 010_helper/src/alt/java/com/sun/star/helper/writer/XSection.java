/*
 * Declares a section whose getParent returns the owning XSections collection. Range gives its text
 * as an XRange, and Headers and Footers each return an XHeadersFooters collection.
 */
package com.sun.star.helper.writer;

import com.sun.star.helper.XHelperInterface;
import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.script.BasicErrorException;

public interface XSection extends XHelperInterface
{
    // typeinfo
    public final static TypeInfo UNOTYPEINFO[] = {
        new MethodTypeInfo("getParent", 0, 0),
        new MethodTypeInfo("Range", 1, 0),
        new MethodTypeInfo("Headers", 2, 0),
        new MethodTypeInfo("Footers", 3, 0),
    };
    // methods
    com.sun.star.helper.writer.XSections getParent();
    
    /**
     * Range alone declares BasicErrorException, while Headers, Footers and getParent declare none.
     */
    com.sun.star.helper.writer.XRange Range() throws BasicErrorException;
    
    com.sun.star.helper.writer.XHeadersFooters Headers();
    
    com.sun.star.helper.writer.XHeadersFooters Footers();
    
}
