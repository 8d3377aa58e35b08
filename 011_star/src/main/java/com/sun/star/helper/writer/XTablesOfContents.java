/*
 * Declares the scriptable collection of a document's tables of contents: a count, an Add that
 * takes a range plus eleven further settings as plain Objects, and an Item lookup, each of which
 * can raise a BasicErrorException.
 */
package com.sun.star.helper.writer;

import com.sun.star.helper.XHelperInterface;
import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.script.BasicErrorException;

/**
 * The tables of contents of a document.
 */
public interface XTablesOfContents extends XHelperInterface {

    /**
     * Lists the three methods by name, with their indexes, for the UNO type description.
     */
    public static final TypeInfo[] UNOTYPEINFO = {
        new MethodTypeInfo("Count", 0, 0),
        new MethodTypeInfo("Add", 1, 0),
        new MethodTypeInfo("Item", 2, 0),
    };

    public int Count() throws BasicErrorException;
    public XTableOfContents Add(Object range, Object useHeadingStyles, Object upperHeadingLevel, Object lowerHeadingLevel, Object useFields, Object tableID, Object rightAlignPageNumbers, Object useHyperlinks, Object hidePageNumbersInWeb, Object useOutlineLevels, Object bookMarkName, Object tabLeader) throws BasicErrorException;
    public XTableOfContents Item(Object item) throws BasicErrorException;
}
