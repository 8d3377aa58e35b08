package com.sun.star.helper.calc;

import com.sun.star.container.XIndexAccess;
import com.sun.star.helper.HelperInterfaceAdaptor;
import com.sun.star.helper.common.DebugHelper;
import com.sun.star.helper.common.XUnoAccess;
import com.sun.star.script.BasicErrorException;
import com.sun.star.uno.UnoRuntime;
import com.sun.star.view.XSelectionSupplier;

/**
 * The charts of a spreadsheet document: the chart objects of all its sheets. The document has no
 * chart sheets, so Add puts a new chart object on the active sheet, and the active chart is the
 * one whose shape is selected on the active sheet.
 */
public class ChartsImpl extends HelperInterfaceAdaptor implements XCharts {

    protected static final String __serviceName = "com.sun.star.helper.calc.Charts";

    /* position and size in points of a chart made by Add: a 5 by 3 inch chart at the top left */
    protected static final double ADD_LEFT = 0;
    protected static final double ADD_TOP = 0;
    protected static final double ADD_WIDTH = 360;
    protected static final double ADD_HEIGHT = 216;

    public ChartsImpl(SpreadsheetImpl oSpreadsheet) {
        super(__serviceName, oSpreadsheet);
    }

    public ChartsImpl(WorkbookImpl oWorkbook) {
        super(__serviceName, oWorkbook);
    }

    protected WorkbookImpl getWorkbook() throws BasicErrorException {
        return CalcImpl.getWorkbook(getXModel());
    }

    public XChart Add() {
        try {
            XChartObject xChartObject = getWorkbook().ActiveSheet().ChartObjects().Add(ADD_LEFT, ADD_TOP, ADD_WIDTH, ADD_HEIGHT);
            if (xChartObject != null)
                return xChartObject.getChart();
        } catch (BasicErrorException e) {
            DebugHelper.warning(e);
        }
        return null;
    }

    public XChart getActiveChart() {
        try {
            XSelectionSupplier xSelectionSupplier = (XSelectionSupplier) UnoRuntime.queryInterface(
                    XSelectionSupplier.class, getXModel().getCurrentController());
            Object oSelection = xSelectionSupplier.getSelection();
            // selected shapes come as a collection; a chart is active when it is the only one
            XIndexAccess xShapes = (XIndexAccess) UnoRuntime.queryInterface(XIndexAccess.class, oSelection);
            if (xShapes != null) {
                if (xShapes.getCount() != 1)
                    return null;
                oSelection = xShapes.getByIndex(0);
            }
            if (UnoRuntime.queryInterface(com.sun.star.drawing.XShape.class, oSelection) == null)
                return null;

            XChartObjects xChartObjects = getWorkbook().ActiveSheet().ChartObjects();
            for (int i = 1; i <= xChartObjects.getCount(); i++) {
                XChartObject xChartObject = xChartObjects.Item(new Integer(i));
                if (UnoRuntime.areSame(((XUnoAccess) xChartObject).getUnoObject(), oSelection))
                    return xChartObject.getChart();
            }
        } catch (com.sun.star.uno.Exception e) {
            DebugHelper.warning(e);
        }
        return null;
    }

    public int getCount() throws BasicErrorException {
        int nCount = 0;
        XSheets xSheets = getWorkbook().Sheets();
        for (int i = 1; i <= xSheets.Count(); i++)
            nCount += xSheets.Item(new Integer(i)).ChartObjects().getCount();
        return nCount;
    }
}
