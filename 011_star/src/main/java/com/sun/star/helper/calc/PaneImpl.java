/*
 * Wraps a sheet view pane so callers can scroll it and read or set its first visible row and
 * column. Both scroll methods read the pane's current visible range and turn the optional Down,
 * Up, ToRight and ToLeft arguments into net row and column offsets. They then clamp each new start
 * at zero and write it back to the pane. The getters and setters count rows and columns from 1,
 * while the pane counts from 0, so each of them adds or subtracts one.
 */
package com.sun.star.helper.calc;

import com.sun.star.helper.HelperInterfaceAdaptor;
import com.sun.star.helper.common.DebugHelper;
import com.sun.star.script.BasicErrorException;
import com.sun.star.sheet.XViewPane;
import com.sun.star.table.CellRangeAddress;
import com.sun.star.uno.AnyConverter;

public class PaneImpl extends HelperInterfaceAdaptor implements XPane {

    public PaneImpl(HelperInterfaceAdaptor parentAdaptor, XViewPane xViewPane)
    {
        super(__serviceName, parentAdaptor);
        mxViewPane = xViewPane;
    }

    public XViewPane getXViewPane()
    {
        return mxViewPane;
    }

    /**
     * Scrolls by whole screens: each unit of Down, Up, ToRight or ToLeft moves by the number of
     * rows or columns currently visible, and opposite directions cancel each other out.
     */
    public void LargeScroll(Object Down, Object Up, Object ToRight, Object ToLeft) throws BasicErrorException
    {
        int totalrows = 0;
        int totalcolumns = 0;

        StringBuffer strb = new StringBuffer();
        CellRangeAddress RangeAddress = mxViewPane.getVisibleRange();
        // Both ends of the visible range are inclusive, hence the added one: rows 0 to 19 give 20
        // visible rows.
        int visiblerows = 1 + RangeAddress.EndRow - RangeAddress.StartRow;
        int visiblecolumns = 1 + RangeAddress.EndColumn - RangeAddress.StartColumn;
        // A void argument means that direction was not given and adds nothing to the total. A
        // value that cannot be converted also leaves the total unchanged and is noted in strb.
        if (!AnyConverter.isVoid(Down)) {
            try {
                totalrows += AnyConverter.toInt(Down);
            } catch (Exception e) {
                strb.append("Error getting parameter: Down\n");
            }
        }
        if (!AnyConverter.isVoid(Up)) {
            try {
                totalrows -= AnyConverter.toInt(Up);
            } catch (Exception e) {
                strb.append("Error getting parameter: Up\n");
            }
        }
        if (!AnyConverter.isVoid(ToRight)) {
            try {
                totalcolumns += AnyConverter.toInt(ToRight);
            } catch (Exception e) {
                strb.append("Error getting parameter: ToRight\n");
            }
        }
        if (!AnyConverter.isVoid(ToLeft)) {
            try {
                totalcolumns -= AnyConverter.toInt(ToLeft);
            } catch (Exception e) {
                strb.append("Error getting parameter: ToLeft\n");
            }
        }
        // All parameter errors are gathered first, so one message with code 969 lists every bad
        // argument at once.
        if (strb.length() > 0) {
            DebugHelper.exception(969, strb.toString());
        }

        // Example: StartRow 0, 20 visible rows, Down=2 and Up absent give totalrows 2, so the pane
        // now starts at row 40. Up=3 from StartRow 10 gives -50, which is clamped to 0.
        int newstartatrow = RangeAddress.StartRow + (totalrows * visiblerows);
        if (newstartatrow < 0)
            newstartatrow = 0;
        int newstartatcolumn = RangeAddress.StartColumn + (totalcolumns * visiblecolumns);
        if (newstartatcolumn < 0)
            newstartatcolumn = 0;
        mxViewPane.setFirstVisibleRow(newstartatrow);
        mxViewPane.setFirstVisibleColumn(newstartatcolumn);
    }

    /**
     * Scrolls by single rows and columns, using the same argument handling as LargeScroll but
     * without multiplying by the visible size.
     */
    public void SmallScroll(Object Down, Object Up, Object ToRight, Object ToLeft) throws BasicErrorException
    {
        int totalrows = 0;
        int totalcolumns = 0;

        StringBuffer strb = new StringBuffer();
        CellRangeAddress RangeAddress = mxViewPane.getVisibleRange();
        if (!AnyConverter.isVoid(Down)) {
            try {
                totalrows += AnyConverter.toInt(Down);
            } catch (Exception e) {
                strb.append("Error getting parameter: Down\n");
            }
        }
        if (!AnyConverter.isVoid(Up)) {
            try {
                totalrows -= AnyConverter.toInt(Up);
            } catch (Exception e) {
                strb.append("Error getting parameter: Up\n");
            }
        }
        if (!AnyConverter.isVoid(ToRight)) {
            try {
                totalcolumns += AnyConverter.toInt(ToRight);
            } catch (Exception e) {
                strb.append("Error getting parameter: ToRight\n");
            }
        }
        if (!AnyConverter.isVoid(ToLeft)) {
            try {
                totalcolumns -= AnyConverter.toInt(ToLeft);
            } catch (Exception e) {
                strb.append("Error getting parameter: ToLeft\n");
            }
        }
        if (strb.length() > 0) {
            DebugHelper.exception(969, strb.toString());
        }

        // Example: StartRow 5 with Up=10 gives -5, which the next check clamps to row 0.
        int newstartatrow = RangeAddress.StartRow + totalrows;
        if (newstartatrow < 0)
            newstartatrow = 0;
        int newstartatcolumn = RangeAddress.StartColumn + totalcolumns;
        if (newstartatcolumn < 0)
            newstartatcolumn = 0;
        mxViewPane.setFirstVisibleRow(newstartatrow);
        mxViewPane.setFirstVisibleColumn(newstartatcolumn);
    }

    /**
     * Takes a 1-based column number, so 1 shows the pane's column 0.
     */
    public void setScrollColumn(int pValue) throws BasicErrorException
    {
        try
        {
            // Zero and negative numbers have no matching column and are rejected with error 1004.
            if (pValue < 1)
                throw new BasicErrorException("", null, 1004,"");
            mxViewPane.setFirstVisibleColumn(pValue - 1);
        }
        catch (com.sun.star.uno.Exception e)
        {
            DebugHelper.exception(e);
        }
    }

    /**
     * Converts the pane's 0-based first visible column to the 1-based number that setScrollColumn
     * accepts.
     */
    public int getScrollColumn() throws BasicErrorException
    {
        return mxViewPane.getFirstVisibleColumn() + 1;
    }

    public void setScrollRow(int pValue) throws BasicErrorException
    {
        try
        {
            if (pValue < 1)
                throw new BasicErrorException("", null, 1004,"");
            mxViewPane.setFirstVisibleRow(pValue - 1);
        }
        catch (com.sun.star.uno.Exception e)
        {
            DebugHelper.exception(e);
        }
    }

    public int getScrollRow() throws BasicErrorException
    {
        return mxViewPane.getFirstVisibleRow() + 1;
    }

    /**
     * The pane set by the constructor. Every scroll, getter and setter in this class reads or
     * changes it.
     */
    protected XViewPane mxViewPane = null;
    protected final static String __serviceName = "com.sun.star.helper.calc.Pane";
}
