/*
 * Represents a horizontal page break on a sheet by passing the sheet, property set and location to
 * the shared page-break base, then rejecting, with error 1004, any property set that is not a
 * table row.
 */
package com.sun.star.helper.calc;

import com.sun.star.beans.XPropertySet;
import com.sun.star.helper.common.DebugHelper;
import com.sun.star.lang.XServiceInfo;
import com.sun.star.script.BasicErrorException;
import com.sun.star.uno.UnoRuntime;

public class HPageBreakImpl extends PageBreakImpl implements XHPageBreak {
    
    /** service name */
    protected final static String __serviceName = "com.sun.star.helper.calc.HPageBreak";
    
    /** Constructor for the horizontal page break.
     */
    public HPageBreakImpl(SheetImpl mySheet,
            XPropertySet mxPropertySet, int mnLocation)
            throws BasicErrorException {
        super(__serviceName, mySheet, mxPropertySet, mnLocation);
        
        // The check reads the property set back from the base, so it runs only after the base
        // constructor has taken the arguments.
        if (!((XServiceInfo) UnoRuntime.queryInterface(
                XServiceInfo.class, super.getXPropertySet()))
                .supportsService("com.sun.star.table.TableRow")) {
            DebugHelper.exception(1004, "");
        }
    }
}
