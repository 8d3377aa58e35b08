/*
 * Gives access to a sheet's horizontal page breaks, which are its row page breaks. It supplies the
 * row-specific pieces that PageBreaksImpl calls: the API start and end row of a range, the row
 * break list from XSheetPageBreak and the rows container. Item and Add let the base class resolve
 * a break, then wrap its row property set and index in an HPageBreakImpl.
 */
package com.sun.star.helper.calc;

import com.sun.star.container.XIndexAccess;
import com.sun.star.helper.HelperInterfaceAdaptor;
import com.sun.star.script.BasicErrorException;
import com.sun.star.sheet.TablePageBreakData;
import com.sun.star.sheet.XSheetPageBreak;
import com.sun.star.uno.UnoRuntime;

public class HPageBreaksImpl extends PageBreaksImpl implements XHPageBreaks
{
    protected static final String __serviceName =
        "com.sun.star.helper.calc.HPageBreaks";

    public HPageBreaksImpl (HelperInterfaceAdaptor rngTbl, XSheetPageBreak aSheetPageBreak)
        throws BasicErrorException
    {
        super(__serviceName, rngTbl, aSheetPageBreak);
    }

    protected int getAPIStartofRange(XCalcRange aUnoRange) throws BasicErrorException
    {
        // The start is the range's row number minus one; a range that starts at row 5 gives 4.
        return aUnoRange.getRow() - 1;
    }

    protected int getAPIEndIndexofRange(XCalcRange aUnoRange, int nStart) throws BasicErrorException
    {
        // The end is one past the last row: rows 5 to 7 give start 4 plus a count of 3, which is
        // 7.
        XCalcRange aXRange = aUnoRange.Rows();
        return nStart + aXRange.getCount();
    }

    protected TablePageBreakData[] getAllPageBreaks()
    {
        return mxSheetPageBreak.getRowPageBreaks();
    }

    protected XIndexAccess getRowColContainer(){
        // The rows of the row and column range, queried as XIndexAccess so that single rows can be
        // fetched by index.
        return (XIndexAccess)UnoRuntime.queryInterface (
            classXIndexAccess==null?classXIndexAccess=classForName("com.sun.star.container.XIndexAccess"):classXIndexAccess, mxColumnRowRange.getRows());
    }

    public XHPageBreak Item(int index) throws BasicErrorException
    {
        RangePageBreak aRangePageBreak = super.getRangePageBreak(index);
        return new HPageBreakImpl(this.moSheetImpl, aRangePageBreak.xRowColPropertySet, aRangePageBreak.nRowColIndex);
    }

    public XHPageBreak Add(Object obj) throws BasicErrorException
    {
        RangePageBreak aRangePageBreak = super.getRangePageBreak(obj);
        return new HPageBreakImpl(this.moSheetImpl, aRangePageBreak.xRowColPropertySet, aRangePageBreak.nRowColIndex);
    }

    static Class classXIndexAccess;

   static Class classForName(String s){
      try {
         return Class.forName(s);
      } catch (ClassNotFoundException e) {
          throw new NoClassDefFoundError(e.getMessage());
      }
   }
}
