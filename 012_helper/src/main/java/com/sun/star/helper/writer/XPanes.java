package com.sun.star.helper.writer;

import com.sun.star.helper.XHelperInterface;
import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;

/**
 * Interface to handle Panes for the OpenOffice.org writer help.
 */
public interface XPanes extends XHelperInterface {

    /**
     * getParent is at 0, Count at 1 and Item at 2. Item takes its index as a plain Object, and no
     * method here declares BasicErrorException.
     */
    TypeInfo UNOTYPEINFO[] = {
        new MethodTypeInfo("getParent", 0, 0),
        new MethodTypeInfo("Count", 1, 0),
        new MethodTypeInfo("Item", 2, 0)
    };

    /**
     * Gets the parent object (XHelperInterface)
     *
     * @return parent object
     */
    public XHelperInterface getParent();

    /**
     * Gets the number of Panes.
     *
     * @return number of Panes
     */
    public int Count();

    /**
     * Gets one Pane.
     *
     */
    public XPane Item(Object aIndex);
}
