/*
 * ListLevel helper that keeps no state of its own beyond the parent link set in its constructor.
 * Its only method hands back that parent as an XListLevels, after a check that it exists and has
 * that type.
 */
package com.sun.star.helper.writer;

import com.sun.star.helper.HelperInterfaceAdaptor;
import com.sun.star.helper.XHelperInterface;
import com.sun.star.helper.common.DebugHelper;
import com.sun.star.script.BasicErrorException;

/**
 * This interface implements the ListLevel
 * object of the Open Office API.
 * The methods are not static.
 */
public class ListLevelImpl extends HelperInterfaceAdaptor
        implements XListLevel {

    /** Member, constants.
     */
    private static final String __ServiceName =
            "com.sun.star.helper.writer.ListLevel";

    public ListLevelImpl(ListLevelsImpl parent) throws BasicErrorException {
        super(__ServiceName, parent);
    }

    public XListLevels getParent() throws BasicErrorException {

        XHelperInterface xParentHelper = getParentHelper();

        // A missing or wrongly typed parent is reported as error 51.
        if (xParentHelper == null ||
            !(xParentHelper instanceof XListLevels)) {
            DebugHelper.exception(51, "");
        }

        return (XListLevels) xParentHelper;

    }
}
