package com.sun.star.helper.writer;

import com.sun.star.helper.XHelperInterface;
import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.script.BasicErrorException;

/**
 * Interface to handle mail merge datafields
 * for the OpenOffice.org writer document.
 *
 */
public interface XMailMergeDataFields extends XHelperInterface {

    /**
     * getParent is at 0 and Item is at 1. Item takes the field name as a plain Object, so its type
     * does not limit which arguments callers pass.
     */
    TypeInfo UNOTYPEINFO[] = {
        new MethodTypeInfo("getParent", 0, 0),
        new MethodTypeInfo("Item", 1, 0)
    };

    /**
     * Gets the parent object (XMailMergeDataSource)
     *
     * @return  parent object
     */
    public XMailMergeDataSource getParent();

    /**
     * Gets a MailMergeDataField 
     *
     * @param fieldName
     * @return  this MailMergeDataField
     */
    public XMailMergeDataField Item(Object fieldName)
            throws BasicErrorException;
}
