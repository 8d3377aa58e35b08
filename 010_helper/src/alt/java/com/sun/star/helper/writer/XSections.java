/*
 * Declares the section collection of an XDocument. Count gives the number of entries and Item
 * returns one XSection, whose own getParent leads back to this collection.
 */
package com.sun.star.helper.writer;

import com.sun.star.helper.XHelperInterface;
import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.script.BasicErrorException;

public interface XSections extends XHelperInterface
{
    // typeinfo
    public final static TypeInfo UNOTYPEINFO[] = {
        new MethodTypeInfo("getParent", 0, 0),
        new MethodTypeInfo("Count", 1, 0),
        new MethodTypeInfo("Item", 2, 0),
    };
    // methods
    com.sun.star.helper.writer.XDocument getParent();
    
    int Count() throws BasicErrorException;
    
    /**
     * The index is a float, unlike the int index of XParagraphs.Item, so fractional values
     * type-check and how they are handled is left to the implementation.
     */
    com.sun.star.helper.writer.XSection Item( float index ) throws BasicErrorException;
    
}
