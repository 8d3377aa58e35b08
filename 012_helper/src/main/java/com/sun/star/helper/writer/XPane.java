package com.sun.star.helper.writer;

import com.sun.star.helper.XHelperInterface;
import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;

/**
 * Interface to handle the pane for the OpenOffice.org writer help.
 */
public interface XPane extends XHelperInterface {

    /**
     * getParent is at 0, View at 1 and Close at 2. View and Close keep their capitalized names,
     * and none of the three declares BasicErrorException.
     */
    TypeInfo UNOTYPEINFO[] = {
        new MethodTypeInfo("getParent", 0, 0),
        new MethodTypeInfo("View", 1, 0),
        new MethodTypeInfo("Close", 2, 0)
    };

    /**
     * Gets the parent object. (XHelperInterface)
     *
     * @return parent object
     */
    public XHelperInterface getParent();

    /**
     * Gets the View of this Pane.
     *
     * @return view object
     */
    public XView View();

    /**
     * Closes the Pane.
     *
     */
    public void Close();
}
