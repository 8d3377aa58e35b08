package com.sun.star.helper.writer;

import com.sun.star.helper.XHelperInterface;
import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.script.BasicErrorException;

/**
 * Interface to handle a mail merge datafield 
 * for the OpenOffice.org writer document.
 *
 */
public interface XMailMergeDataField extends XHelperInterface {

    /**
     * There are two entries, getParent at 0 and Value at 1, both with flag 0. The name must match
     * the Java method, so Value keeps its capital letter.
     */
    TypeInfo UNOTYPEINFO[] = {
        new MethodTypeInfo("getParent", 0, 0),
        new MethodTypeInfo("Value", 1, 0),
    };

    /**
     * Gets the parent object (XMailMergeDataFields)
     *
     * @return  parent object
     */
    public XMailMergeDataFields getParent();

    /**
     * Gets the Value of this MailMergeDataField 
     *
     * @return  Value
     */
    public String Value()
            throws BasicErrorException;
}
