/*
 * Supplies the column-specific hooks that PageBreaksImpl relies on: the range start and end as API
 * column indexes, the sheet's column page breaks, and the column container. Item and Add wrap the
 * break that PageBreaksImpl resolves in a VPageBreakImpl for the same sheet.
 */
package com.sun.star.helper.calc;

import com.sun.star.container.XIndexAccess;
import com.sun.star.helper.HelperInterfaceAdaptor;
import com.sun.star.script.BasicErrorException;
import com.sun.star.sheet.TablePageBreakData;
import com.sun.star.sheet.XSheetPageBreak;
import com.sun.star.uno.UnoRuntime;

public class VPageBreaksImpl extends PageBreaksImpl implements XVPageBreaks	{

    protected static final String	__serviceName = "com.sun.star.helper.calc.VPageBreaks";
    
    public VPageBreaksImpl(HelperInterfaceAdaptor parent, XSheetPageBreak xSheetPageBreak) throws BasicErrorException {
        super(__serviceName, parent, xSheetPageBreak);
    }
    
    protected int getAPIStartofRange(XRange oRange) throws BasicErrorException {
        // Range columns are 1-based while API indexes are 0-based; a range at column 3 that spans
        // 2 columns gives start 2 here and end 4 from the next method.
        return oRange.getColumn() - 1;
    }
    
    protected int getAPIEndIndexofRange(XRange oRange, int nStartRange) throws BasicErrorException {
        return nStartRange + oRange.Columns().getCount();
    }
    
    protected TablePageBreakData[] getAllPageBreaks() {
        return mxSheetPageBreak.getColumnPageBreaks();
    }
    
    protected XIndexAccess getRowColContainer() {
        return (XIndexAccess)UnoRuntime.queryInterface(XIndexAccess.class, mxColumnRowRange.getColumns());
    }
        
    public XVPageBreak Item(int index) throws BasicErrorException {
        RangePageBreak oRangePageBreak = super.getRangePageBreak(index);
        return new VPageBreakImpl(moSheetImpl, oRangePageBreak.xRowColPropertySet , oRangePageBreak.nRowColIndex);
    }
    
    public XVPageBreak Add(Object before) throws BasicErrorException {
        RangePageBreak oRangePageBreak = super.getRangePageBreak(before);
        VPageBreakImpl oBreak = new VPageBreakImpl(moSheetImpl, oRangePageBreak.xRowColPropertySet , oRangePageBreak.nRowColIndex);
        // A break obtained through Add is always set to manual, while Item does not set the type
        // at all.
        oBreak.setType(VPageBreakImpl.xlPageBreakManual);
        return oBreak;
    }    
}
