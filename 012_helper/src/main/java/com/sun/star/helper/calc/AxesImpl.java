package com.sun.star.helper.calc;

import com.sun.star.beans.XPropertySet;
import com.sun.star.helper.HelperInterfaceAdaptor;
import com.sun.star.helper.common.DebugHelper;
import com.sun.star.helper.common.OptionalParamUtility;
import com.sun.star.helper.constant.XlAxisGroup;
import com.sun.star.helper.constant.XlAxisType;
import com.sun.star.script.BasicErrorException;
import com.sun.star.uno.AnyConverter;

/**
 * The axes of a chart. Item takes the axis type (category, value or series) and, optionally,
 * the axis group (primary when not given); the axis must be shown in the diagram.
 */
public class AxesImpl extends HelperInterfaceAdaptor implements XAxes, XlAxisGroup, XlAxisType {

    protected static final String __serviceName = "com.sun.star.helper.calc.Axes";

    /* diagram properties telling whether an axis is shown, by axis type and group */
    private static final String[][] HAS_AXIS_PROPERTIES = {
        { "HasXAxis", "HasSecondaryXAxis" },
        { "HasYAxis", "HasSecondaryYAxis" },
        { "HasZAxis", null }
    };

    protected ChartImpl moChartParent;

    public AxesImpl(ChartImpl oChartParent) {
        super(__serviceName, oChartParent);
        moChartParent = oChartParent;
    }

    protected ChartImpl getChartParent() {
        return moChartParent;
    }

    /**
     * Reads the diagram's flag for the axis; false for a combination the diagram doesn't have.
     */
    private boolean hasAxis(int nType, int nGroup) throws BasicErrorException {
        if (nType < xlCategory || nType > xlSeriesAxis || nGroup < xlPrimary || nGroup > xlSecondary)
            return false;
        String sProperty = HAS_AXIS_PROPERTIES[nType - 1][nGroup - 1];
        if (sProperty == null)
            return false;
        try {
            XPropertySet xDiagramPropertySet = moChartParent.getDiagramPropertySet();
            if (!xDiagramPropertySet.getPropertySetInfo().hasPropertyByName(sProperty))
                return false;
            return AnyConverter.toBoolean(xDiagramPropertySet.getPropertyValue(sProperty));
        } catch (com.sun.star.uno.Exception ex) {
            DebugHelper.exception(ex);
        }
        return false;
    }

    public XAxis Item(final int Index, final Object Type) throws BasicErrorException {
        int nGroup = xlPrimary;
        if (Type != null && !AnyConverter.isVoid(Type))
            nGroup = OptionalParamUtility.getInt("AxisGroup", Type, xlPrimary, false);
        if (!hasAxis(Index, nGroup)) {
            DebugHelper.exception(1004, "");
            return null;
        }
        XPropertySet xAxisPropertySet = moChartParent.getAxisPropertySet(Index, nGroup);
        if (xAxisPropertySet == null) {
            DebugHelper.exception(1004, "");
            return null;
        }
        return new AxisImpl(this, xAxisPropertySet, Index, nGroup);
    }

    public int Count() throws BasicErrorException {
        int nCount = 0;
        for (int nType = xlCategory; nType <= xlSeriesAxis; nType++)
            for (int nGroup = xlPrimary; nGroup <= xlSecondary; nGroup++)
                if (hasAxis(nType, nGroup))
                    nCount++;
        return nCount;
    }
}
