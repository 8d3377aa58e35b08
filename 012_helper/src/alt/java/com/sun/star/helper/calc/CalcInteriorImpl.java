/*
 * Exposes the background colour of a cell range or of a property set as either an integer colour
 * or an index into the 56-entry palette held by the sheet's SpreadsheetImpl. Each constructor
 * fixes the name of the colour property once, and every accessor reads or writes that one property
 * on the shared property set. Plain colours pass through CalcHelper.swapFirstAndThirdByte in both
 * directions. Palette indices are matched against the stored value unchanged.
 */
package com.sun.star.helper.calc;

import com.sun.star.beans.XPropertySet;
import com.sun.star.helper.HelperInterfaceAdaptor;
import com.sun.star.helper.common.DebugHelper;
import com.sun.star.lang.XServiceInfo;
import com.sun.star.script.BasicErrorException;
import com.sun.star.table.XCellRange;
import com.sun.star.uno.UnoRuntime;

public class CalcInteriorImpl extends HelperInterfaceAdaptor implements XCalcInterior {
    //Mandatory fields (property)
    protected final static String   __serviceName = "com.sun.star.helper.CalcInterior";

    // additional members -------------------------------------------------------
    protected XPropertySet			mxPropertySet = null;
    protected SpreadsheetImpl		mxSpreadsheet;
    /**
     * Name of the colour property chosen by a constructor; every getter and setter uses it, so
     * this one choice decides what all of them touch.
     */
    protected String				msColorProp = "";


    // ctor --------------------------------------------------------------------
    public CalcInteriorImpl(HelperInterfaceAdaptor _helperParent, XCellRange _xCellRange) {
        super(__serviceName, _helperParent);
        mxPropertySet = (XPropertySet)UnoRuntime.queryInterface(XPropertySet.class, _xCellRange);
        // The palette used by the index accessors comes from the Calc application's
        // SpreadsheetImpl for this wrapper's document model.
        CalcImpl calcImpl = (CalcImpl)Application().Calc();
        mxSpreadsheet =  calcImpl.getSpreadsheet(getXModel());
        msColorProp = "CellBackColor";
    }

    public CalcInteriorImpl(HelperInterfaceAdaptor _helperParent, XPropertySet _xPropertySet) throws BasicErrorException {
        super(__serviceName, _helperParent);
        mxPropertySet = _xPropertySet;
        CalcImpl calcImpl = (CalcImpl)Application().Calc();
        mxSpreadsheet =  calcImpl.getSpreadsheet(getXModel());
        XServiceInfo aServInfo = (XServiceInfo)UnoRuntime.queryInterface(XServiceInfo.class, mxPropertySet);
        String[] aServices = aServInfo.getSupportedServiceNames();
        // The first matching service wins, so a set that supports both cell and fill properties
        // uses CellBackColor. A set that supports none of the three is rejected with
        // BasicErrorException.
        if(aServInfo.supportsService("com.sun.star.table.CellProperties"))
            msColorProp = "CellBackColor";
        else if(aServInfo.supportsService("com.sun.star.drawing.FillProperties"))
            msColorProp = "FillColor";
        else if(aServInfo.supportsService("com.sun.star.chart.ChartTitle"))
            msColorProp = "FillColor";
        else
            throw new BasicErrorException();
    }

    // *********** the following are properties as defined in IDL XCalcInterior ***********
    public int getColor() throws BasicErrorException {
        try {
            Object aObject = mxPropertySet.getPropertyValue(msColorProp);
            int aColor = ((Integer)aObject).intValue();
            return CalcHelper.swapFirstAndThirdByte(aColor);
        }
        catch(com.sun.star.uno.Exception ex) {
            DebugHelper.exception(ex);
            // -1 signals that the colour property could not be read.
            return -1;
        }
    }

    public void setColor(int value) throws BasicErrorException {
        try {
            value = CalcHelper.swapFirstAndThirdByte(value);
            mxPropertySet.setPropertyValue(msColorProp, new Integer(value));
        }
        catch(com.sun.star.uno.Exception ex) {
            DebugHelper.exception(ex);
        }
    }

    public void setColorIndex(int value) throws BasicErrorException {
        // Only 1 to 56 are accepted, and any other value is ignored without an error. Index 3, for
        // example, writes palette entry 2 as it is, without the byte swap that setColor applies.
        if (value > 0 && value < 57)
            try {
                int aRGB = mxSpreadsheet.getColorAtIndex(value - 1);
                mxPropertySet.setPropertyValue(msColorProp, new Integer(aRGB));
            } catch (com.sun.star.uno.Exception e) {
                DebugHelper.exception(e);
            }
    }

    public int getColorIndex() throws BasicErrorException {
        Integer aColInt = null;
        try {
            aColInt = (Integer) mxPropertySet.getPropertyValue(msColorProp);
        } catch (com.sun.star.uno.Exception e) {
            DebugHelper.exception(e);
        }
        int i;
        // look the colour up in the 56-entry palette
        for(i=0; i<56 && aColInt.intValue() != mxSpreadsheet.getColorAtIndex(i); i++) {}
        if(i == 56)
            i = -2;
        return i+1;
    }



}
