/*
 * Represents one horizontal page break as a table row property set plus its index, built on
 * PageBreakImpl. Construction reports error 1004 unless that property set is a table row.
 */
package com.sun.star.helper.calc;

import com.sun.star.beans.XPropertySet;
import com.sun.star.helper.common.DebugHelper;
import com.sun.star.lang.XServiceInfo;
import com.sun.star.script.BasicErrorException;
import com.sun.star.uno.UnoRuntime;

public class HPageBreakImpl extends PageBreakImpl implements XHPageBreak
{

    protected static final String __serviceName =
        "com.sun.star.helper.calc.HPageBreak";

    public HPageBreakImpl(SheetImpl msheetimpl, XPropertySet xPropertySet, int index)
        throws BasicErrorException {
        // The base constructor stores the property set and index; the row check below reads the
        // property set back through getXPropertySet.
        super(__serviceName, msheetimpl, xPropertySet, index);

        // the property set must belong to a table row
        XServiceInfo s = (XServiceInfo)UnoRuntime.queryInterface
            (XServiceInfo.class, super.getXPropertySet());
        if (!s.supportsService ("com.sun.star.table.TableRow"))
            DebugHelper.exception(1004, "");
    }
}
