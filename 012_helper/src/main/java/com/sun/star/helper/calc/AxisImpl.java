/*
 * Wraps one chart axis so scripts can read and change its title, scale, step units and the point
 * where the other axis crosses it. The axis kind stored in mnType selects which diagram properties
 * and title suppliers of the parent ChartImpl are used: category maps to X, series to Z and every
 * other value to Y. Scale and unit accessors go straight to the axis property set, but they first
 * pass isValueAxis, which rejects category axes so that those accessors fall back to fixed
 * defaults. Crossing state is split between the document's AutoOrigin, Origin, Min and Max
 * properties and the wrapper's own bCrossesAreCustomized flag.
 */
package com.sun.star.helper.calc;

import com.sun.star.beans.XPropertySet;
import com.sun.star.drawing.XShape;
import com.sun.star.helper.HelperInterfaceAdaptor;
import com.sun.star.helper.common.DebugHelper;
import com.sun.star.helper.common.ShapeParent;
import com.sun.star.helper.constant.XlAxisCrosses;
import com.sun.star.helper.constant.XlAxisType;
import com.sun.star.helper.constant.XlScaleType;
import com.sun.star.lang.XComponent;
import com.sun.star.script.BasicErrorException;
import com.sun.star.uno.AnyConverter;
import com.sun.star.uno.UnoRuntime;

public class AxisImpl extends ShapeParent implements XAxis, XlAxisCrosses, XlAxisType, XlScaleType {
    //Mandatory fields (property)
    protected final static String   __serviceName = "com.sun.star.helper.calc.Axis";

    /**
     * Axis properties read and written by the scale, unit and crossing accessors.
     */
    protected XPropertySet 	mxPropertySet;
    /**
     * The same axis object viewed as an XComponent; only Delete uses it, to dispose the axis.
     */
    protected XComponent	mxComponent;
    /**
     * Owning chart, which gives access to the diagram property set and to the X, Y and Z title
     * suppliers.
     */
    protected ChartImpl		moChartParent;
    /**
     * Axis kind compared with xlCategory and xlSeriesAxis to pick the X, Z or Y properties; any
     * other value is treated as Y.
     */
    protected int			mnType;
    /**
     * Axis group passed to the constructor and returned unchanged by getAxisGroup.
     */
    protected int			mnGroup;
    protected int			mnCrosses;

    // set when Crosses was given a value other than automatic, maximum or minimum
    private boolean			bCrossesAreCustomized = false;

    /**
     * _helperParent must be an AxesImpl because of the cast below. Building the wrapper leaves the
     * axis crossing in the document as it is.
     */
    public AxisImpl(HelperInterfaceAdaptor _helperParent, XPropertySet _xPropertySet, int _type, int _Group) throws BasicErrorException {
        // The property set is also queried as an XShape for the ShapeParent base.
        super(__serviceName, _helperParent, (XShape)UnoRuntime.queryInterface(XShape.class, _xPropertySet));
        moChartParent = ((AxesImpl)_helperParent).getChartParent();
        mxPropertySet = _xPropertySet;
        mxComponent = (XComponent)UnoRuntime.queryInterface(XComponent.class, mxPropertySet);
        mnType = _type;
        mnGroup = _Group;
        setType(_type);
    }

    // *********** the following are properties as defined in XAxis ***********

    public XAxisTitle getAxisTitle() throws BasicErrorException {
        try {
            // No title object is built when the diagram reports the title as absent, and null is
            // also returned when a lookup fails.
            if (!getHasTitle()) return null;
            switch(getType()) {
                case xlCategory :
                    return new AxisTitleImpl(this, moChartParent.xAxisXSupplier.getXAxisTitle());
                case xlSeriesAxis :
                    return new AxisTitleImpl(this, moChartParent.xAxisZSupplier.getZAxisTitle());
                default :
                    return new AxisTitleImpl(this, moChartParent.xAxisYSupplier.getYAxisTitle());
            }
        }
        catch(com.sun.star.uno.Exception ex) {
            DebugHelper.exception(ex);
            return null;
        }
    }

    public void setType(int _type) {
        // Changes only this wrapper's idea of the axis kind and leaves the document untouched.
        // Later title and Delete calls then target the diagram properties of the new kind.
        mnType = _type;
    }

    public int getType() {
        return mnType;
    }

    public void setHasTitle(boolean value) throws BasicErrorException {
        try {
            // Title visibility is a diagram property rather than an axis property, so it is
            // written on the chart's diagram under the X, Z or Y name.
            switch(getType()) {
                case xlCategory :
                    moChartParent.getDiagramPropertySet().setPropertyValue("HasXAxisTitle", new Boolean(value));
                    break;
                case xlSeriesAxis :
                    moChartParent.getDiagramPropertySet().setPropertyValue("HasZAxisTitle", new Boolean(value));
                    break;
                default :
                    moChartParent.getDiagramPropertySet().setPropertyValue("HasYAxisTitle", new Boolean(value));
                    break;
            }
            // this office reports an axis title with no text as absent, so a new title is given one
            if (value && !getHasTitle())
                ((XPropertySet)UnoRuntime.queryInterface(XPropertySet.class, getType() == xlCategory ? moChartParent.xAxisXSupplier.getXAxisTitle() : getType() == xlSeriesAxis ? moChartParent.xAxisZSupplier.getZAxisTitle() : moChartParent.xAxisYSupplier.getYAxisTitle())).setPropertyValue("String", "Axis Title");
        }
        catch(com.sun.star.uno.Exception ex) {
            DebugHelper.exception(ex);
        }
    }

    public boolean getHasTitle() throws BasicErrorException {
        try {
            Object aValue = null;
            switch(getType()) {
                case xlCategory :
                    aValue = moChartParent.getDiagramPropertySet().getPropertyValue("HasXAxisTitle");
                    break;
                case xlSeriesAxis :
                    aValue = moChartParent.getDiagramPropertySet().getPropertyValue("HasZAxisTitle");
                    break;
                default :
                    aValue = moChartParent.getDiagramPropertySet().getPropertyValue("HasYAxisTitle");
                    break;
            }
            return AnyConverter.toBoolean(aValue);
        }
        catch(com.sun.star.uno.Exception ex) {
            DebugHelper.exception(ex);
            // Any failure to read the flag reports the title as absent.
            return false;
        }
    }

    protected boolean isValueAxis() throws BasicErrorException {
        // A category axis is treated as having no numeric scale, and error 1004 is reported
        // through DebugHelper. If that call returns, every scale and unit accessor gives up and
        // returns its default: 1.0 for maximum and step units, 0.0 for minimum, false for the auto
        // flags and linear for the scale type.
        if(getType() == xlCategory) {
            DebugHelper.exception(1004, "");
            return false;
        }
        return true;
    }

    public void setMaximumScaleIsAuto(boolean value) throws BasicErrorException {
        try {
            if(!isValueAxis()) return;
            mxPropertySet.setPropertyValue("AutoMax", new Boolean(value));
        }
        catch(com.sun.star.uno.Exception ex) {
            DebugHelper.exception(1004, "");
        }
    }

    public boolean getMaximumScaleIsAuto() throws BasicErrorException {
        try {
            if(!isValueAxis()) return false;
            Object aValue = mxPropertySet.getPropertyValue("AutoMax");
            return AnyConverter.toBoolean(aValue);
        }
        catch(com.sun.star.uno.Exception ex) {
            DebugHelper.exception(1004, "");
            return false;
        }
    }

    public void setMaximumScale(double value) throws BasicErrorException {
        try {
            if(!isValueAxis()) return;
            mxPropertySet.setPropertyValue("Max", new Double(value));
        }
        catch(com.sun.star.uno.Exception ex) {
            DebugHelper.exception(1004, "");
        }
    }

    public double getMaximumScale() throws BasicErrorException {
        try {
            if(!isValueAxis()) return 1.0;
            Object aValue = mxPropertySet.getPropertyValue("Max");
            return AnyConverter.toDouble(aValue);
        }
        catch(com.sun.star.uno.Exception ex) {
            DebugHelper.exception(1004, "");
            return 1.0;
        }
    }

    public void setMinimumScale(double value) throws BasicErrorException {
        try {
            if(!isValueAxis()) return;
            mxPropertySet.setPropertyValue("Min", new Double(value));
        }
        catch(com.sun.star.uno.Exception ex) {
            DebugHelper.exception(1004, "");
        }
    }

    public double getMinimumScale() throws BasicErrorException {
        try {
            if(!isValueAxis()) return 0.0;
            Object aValue = mxPropertySet.getPropertyValue("Min");
            return AnyConverter.toDouble(aValue);
        }
        catch(com.sun.star.uno.Exception ex) {
            // Unlike the other scale getters, a failure here logs the caught exception instead of
            // error 1004.
            DebugHelper.exception(ex);
            return 0.0;
        }
    }

    public void setMinimumScaleIsAuto(boolean value) throws BasicErrorException {
        try {
            if(!isValueAxis()) return;
            mxPropertySet.setPropertyValue("AutoMin", new Boolean(value));
        }
        catch(com.sun.star.uno.Exception ex) {
            DebugHelper.exception(1004, "");
        }
    }

    public boolean getMinimumScaleIsAuto() throws BasicErrorException {
        try {
            if(!isValueAxis()) return false;
            Object aValue = mxPropertySet.getPropertyValue("AutoMin");
            return AnyConverter.toBoolean(aValue);
        }
        catch(com.sun.star.uno.Exception ex) {
            DebugHelper.exception(1004, "");
            return false;
        }
    }

    public void setMajorUnit(double value) throws BasicErrorException {
        try {
            if(!isValueAxis()) return;
            mxPropertySet.setPropertyValue("StepMain", new Double(value));
        }
        catch(com.sun.star.uno.Exception ex) {
            DebugHelper.exception(1004, "");
        }
    }

    public double getMajorUnit() throws BasicErrorException {
        try {
            if(!isValueAxis()) return 1.0;
            Object aValue = mxPropertySet.getPropertyValue("StepMain");
            return AnyConverter.toDouble(aValue);
        }
        catch(com.sun.star.uno.Exception ex) {
            DebugHelper.exception(1004, "");
            return 1.0;
        }
    }

    public void setMajorUnitIsAuto(boolean value) throws BasicErrorException {
        try {
            if(!isValueAxis()) return;
            mxPropertySet.setPropertyValue("AutoStepMain", new Boolean(value));
        }
        catch(com.sun.star.uno.Exception ex) {
            DebugHelper.exception(1004, "");
        }
    }

    public boolean getMajorUnitIsAuto() throws BasicErrorException {
        try {
            if(!isValueAxis()) return false;
            Object aValue = mxPropertySet.getPropertyValue("AutoStepMain");
            return AnyConverter.toBoolean(aValue);
        }
        catch(com.sun.star.uno.Exception ex) {
            DebugHelper.exception(1004, "");
            return false;
        }
    }

    public void setMinorUnit(double value) throws BasicErrorException {
        try {
            if(!isValueAxis()) return;
            // StepHelp is written first, and the explicit AutoStepHelp false that follows makes
            // getMinorUnitIsAuto read false afterwards.
            mxPropertySet.setPropertyValue("StepHelp", new Double(value));
            // this office does not switch the automatic minor step off by itself
            mxPropertySet.setPropertyValue("AutoStepHelp", Boolean.FALSE);
        }
        catch(com.sun.star.uno.Exception ex) {
            DebugHelper.exception(1004, "");
        }
    }

    public double getMinorUnit() throws BasicErrorException {
        try {
            if(!isValueAxis()) return 1.0;
            Object aValue = mxPropertySet.getPropertyValue("StepHelp");
            return AnyConverter.toDouble(aValue);
        }
        catch(com.sun.star.uno.Exception ex) {
            DebugHelper.exception(1004, "");
            return 1.0;
        }
    }

    public void setMinorUnitIsAuto(boolean value) throws BasicErrorException {
        try {
            if(!isValueAxis()) return;
            mxPropertySet.setPropertyValue("AutoStepHelp", new Boolean(value));
        }
        catch(com.sun.star.uno.Exception ex) {
            DebugHelper.exception(1004, "");
        }
    }

    public boolean getMinorUnitIsAuto() throws BasicErrorException {
        try {
            if(!isValueAxis()) return false;
            Object aValue = mxPropertySet.getPropertyValue("AutoStepHelp");
            return AnyConverter.toBoolean(aValue);
        }
        catch(com.sun.star.uno.Exception ex) {
            DebugHelper.exception(1004, "");
            return false;
        }
    }

    public void setReversePlotOrder(boolean value) throws BasicErrorException {
        // Reports error 73 and leaves the axis unchanged; getReversePlotOrder does the same and
        // returns false.
        DebugHelper.exception(73, "");
    }

    public boolean getReversePlotOrder() throws BasicErrorException {
        DebugHelper.exception(73, "");
        return false;
    }

    public void setScaleType(int value) throws BasicErrorException {
        try {
            if(!isValueAxis()) return;
            // Values other than xlScaleLinear and xlScaleLogarithmic match no case and are ignored
            // without an error.
            switch(value) {
                case xlScaleLinear: mxPropertySet.setPropertyValue("Logarithmic", Boolean.FALSE); break;
                case xlScaleLogarithmic: mxPropertySet.setPropertyValue("Logarithmic", Boolean.TRUE); break;
            }
        }
        catch(com.sun.star.uno.Exception ex) {
            DebugHelper.exception(1004, "");
        }
    }

    public int getScaleType() throws BasicErrorException {
        try {
            if(!isValueAxis()) return xlScaleLinear;
            Object aValue = mxPropertySet.getPropertyValue("Logarithmic");
            // The boolean Logarithmic property is mapped back: true gives xlScaleLogarithmic and
            // false gives xlScaleLinear.
            return (AnyConverter.toBoolean(aValue) ? xlScaleLogarithmic : xlScaleLinear);
        }
        catch(com.sun.star.uno.Exception ex) {
            DebugHelper.exception(1004, "");
            return xlScaleLinear;
        }
    }

    public void setDisplayUnit(int value) throws BasicErrorException {
        // Reports error 73 without changing anything; getDisplayUnit does the same and returns -1.
        DebugHelper.exception(73, "");
    }

    public int getDisplayUnit() throws BasicErrorException {
        DebugHelper.exception(73, "");
        // to avoid compile error
        return -1;
    }

    public void setCrosses(int value) throws BasicErrorException {
        try {
            // Automatic turns AutoOrigin on and returns early, which skips the AutoOrigin false
            // written after the switch. Minimum and maximum copy the current Min or Max into
            // Origin through setCrossesAt, which also switches automatic scaling off. Any other
            // value only sets the customised flag, and Origin keeps whatever value it held.
            switch(value) {
                case xlAxisCrossesAutomatic :
                    mxPropertySet.setPropertyValue("AutoOrigin", Boolean.TRUE);
                    bCrossesAreCustomized = false;
                    return;
                case xlAxisCrossesMinimum :
                    // Example: with Min 0, Origin becomes 0, and AutoMax and AutoMin are set false
                    // before the flag is cleared.
                    setCrossesAt(AnyConverter.toDouble(mxPropertySet.getPropertyValue("Min")));
                    bCrossesAreCustomized = false;
                    break;
                case xlAxisCrossesMaximum :
                    setCrossesAt(AnyConverter.toDouble(mxPropertySet.getPropertyValue("Max")));
                    bCrossesAreCustomized = false;
                    break;
                default :
                    bCrossesAreCustomized = true;
                    break;
            }
            // Every case except automatic reaches this line, so the fixed Origin takes effect.
            mxPropertySet.setPropertyValue("AutoOrigin", Boolean.FALSE);
        }
        catch(com.sun.star.uno.Exception ex) {
            DebugHelper.exception(1004, "");
        }
    }

    /**
     * The checks run in a fixed order: AutoOrigin wins, then the in-memory flag, then Origin
     * compared with Min and Max. The flag lives only in this wrapper, not in the document.
     */
    public int getCrosses() throws BasicErrorException {
        try {
            if(AnyConverter.toBoolean(mxPropertySet.getPropertyValue("AutoOrigin")))
                return xlAxisCrossesAutomatic;
            if(bCrossesAreCustomized)
                return xlAxisCrossesCustom;
            // Max is read into a local first, while Min is read inside the comparison, so Min is
            // tested before Max. When Min equals Max and Origin matches both, minimum is reported.
            double aOrigin = AnyConverter.toDouble(mxPropertySet.getPropertyValue("Origin"));
            double aMax = AnyConverter.toDouble(mxPropertySet.getPropertyValue("Max"));
            // This is an exact double comparison. An origin at neither Min nor Max reports -4114:
            // with Min 0, Max 10 and Origin 7 this gives -4114.
            if(aOrigin == AnyConverter.toDouble(mxPropertySet.getPropertyValue("Min")))
                return xlAxisCrossesMinimum;
            else if(aOrigin == aMax)
                return xlAxisCrossesMaximum;
            else
                return xlAxisCrossesCustom;
        }
        catch(com.sun.star.uno.Exception ex) {
            DebugHelper.exception(1004, "");
            // A failure in any of the reads reports a custom crossing.
            return xlAxisCrossesCustom;
        }
    }

    public void setCrossesAt(double value) throws BasicErrorException {
        try {
            // Both automatic scale flags are switched off before Origin is written. These calls go
            // through isValueAxis, so on a category axis they report error 1004 and skip the
            // flags; the Origin write still follows if that report returns.
            setMaximumScaleIsAuto(false);
            setMinimumScaleIsAuto(false);
            // The customised flag is not touched here. After a direct call, getCrosses therefore
            // classifies the new Origin by comparing it with Min and Max, unless the flag was
            // already set.
            mxPropertySet.setPropertyValue("Origin", new Double(value));
        }
        catch(com.sun.star.uno.Exception ex) {
            DebugHelper.exception(ex);
        }
    }

    public double getCrossesAt() throws BasicErrorException {
        try {
            Object aValue = mxPropertySet.getPropertyValue("Origin");
            return AnyConverter.toDouble(aValue);
        }
        catch(com.sun.star.uno.Exception ex) {
            DebugHelper.exception(1004, "");
            // An unreadable Origin is reported as 0.0.
            return 0.0;
        }
    }

    /**
     * Switches the diagram's axis of this type off, then disposes the axis component.
     */
    public void Delete() throws BasicErrorException {
        try {
            // A category axis switches HasXAxis off, a series axis HasZAxis, and any other kind
            // HasYAxis.
            moChartParent.getDiagramPropertySet().setPropertyValue(getType() == xlCategory ? "HasXAxis" : getType() == xlSeriesAxis ? "HasZAxis" : "HasYAxis", Boolean.FALSE);
        }
        catch(com.sun.star.uno.Exception ex) {
            DebugHelper.exception(ex);
        }
        // Disposal runs even when the diagram update failed, because it sits outside the try
        // block.
        mxComponent.dispose();
    }

    public int getAxisGroup() {
        return mnGroup;
    }

}
