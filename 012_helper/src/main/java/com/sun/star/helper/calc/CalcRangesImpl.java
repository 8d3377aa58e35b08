/*
 * Wraps a UNO sheet cell range collection together with its spreadsheet and turns it into a Basic
 * Areas object on request. Areas copies each contained range into an XCellRange array and passes
 * that array and the sheet to AreasImpl.
 */
package com.sun.star.helper.calc;

import com.sun.star.helper.HelperInterfaceAdaptor;
import com.sun.star.helper.HelperUtilities;
import com.sun.star.helper.common.XUnoAccess;
import com.sun.star.script.BasicErrorException;
import com.sun.star.sheet.XSheetCellRanges;
import com.sun.star.sheet.XSpreadsheet;
import com.sun.star.table.XCellRange;

/**
 *  Basic Class: Ranges
 */
public class CalcRangesImpl extends HelperInterfaceAdaptor implements XCalcRanges, XUnoAccess {


    protected final static String __serviceName = "com.sun.star.helper.calc.CalcRanges";




    private XSheetCellRanges xSCRanges = null;
    private XSpreadsheet xSpreadSheet = null;

    public CalcRangesImpl(HelperInterfaceAdaptor helperInterfaceAdaptor, XSheetCellRanges _XSheetCellRanges, XSpreadsheet _XSpreadsheet) {
        super(__serviceName,helperInterfaceAdaptor);
        xSCRanges = _XSheetCellRanges;
        xSpreadSheet = _XSpreadsheet;
    }

    public XAreas Areas() {
        // The array is sized from the current count, so an empty collection gives an empty array
        // and an Areas object with no ranges.
        XCellRange[] aArrXCRange = new XCellRange[xSCRanges.getCount()];
        com.sun.star.uno.AnyConverter aCon = new com.sun.star.uno.AnyConverter();
        try {

            for (int i=0;i<xSCRanges.getCount();i++) {

                // Each element arrives as a UNO Any and is converted to XCellRange; a failed
                // conversion or an index error is reported through HelperUtilities, and the method
                // returns null instead of a partial Areas object.
                aArrXCRange[i]  = (XCellRange)aCon.
                        toObject(XCellRangeClass, xSCRanges.getByIndex(i));


            }
            return new AreasImpl(this,aArrXCRange,xSpreadSheet);

        } catch (com.sun.star.lang.IndexOutOfBoundsException e) {
            HelperUtilities.exception(e);

        } catch (com.sun.star.lang.WrappedTargetException e) {
            HelperUtilities.exception(e);
        } catch (com.sun.star.lang.IllegalArgumentException e) {
            HelperUtilities.exception(e);
        }

        return null;
    }

    public Object getUnoObject() throws BasicErrorException {
        return xSCRanges;
    }
    private static Class XCellRangeClass = XCellRange.class;
}
