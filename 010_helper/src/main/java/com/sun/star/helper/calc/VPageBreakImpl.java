/*
 * Page break wrapper for a column. After the PageBreakImpl constructor runs, it checks that the
 * wrapped property set supports the "com.sun.star.table.TableColumn" service and reports error
 * 1004 through DebugHelper.exception when it does not.
 */
package com.sun.star.helper.calc;

import com.sun.star.beans.XPropertySet;
import com.sun.star.helper.common.DebugHelper;
import com.sun.star.lang.XServiceInfo;
import com.sun.star.script.BasicErrorException;
import com.sun.star.uno.UnoRuntime;

public class VPageBreakImpl extends PageBreakImpl implements XVPageBreak {

    protected static final String	__serviceName = "com.sun.star.helper.calc.VPageBreak";
    
    public VPageBreakImpl(SheetImpl oSheetImpl, XPropertySet paring, int nColumnRow) throws BasicErrorException{
        super(__serviceName,oSheetImpl, paring, nColumnRow);
        
        
        XServiceInfo xServiceInfo = (XServiceInfo)UnoRuntime.queryInterface(XServiceInfo.class, getXPropertySet());
        if (!xServiceInfo.supportsService("com.sun.star.table.TableColumn"))
            DebugHelper.exception(1004, "");
    } 
}
