/*
 * Wraps a Calc table chart and its embedded chart document, converting between numeric chart type
 * values and a diagram service plus its properties, and handling the source range, plot
 * orientation, series names and values, title, legend, data captions and axes. The constructor
 * queries the document, property set and service factory interfaces once. getDiagramPropertySet
 * fills the diagram property set and axis suppliers lazily, and setDiagram refreshes them whenever
 * setChartType replaces the diagram. The private type helpers read xDiagramPropertySet directly,
 * so that cache must be filled first; getChartType does this. Series helpers re-query the chart
 * data array in isSeriesIndexValid and keep the numbers in dblValues, so callers validate before
 * reading those fields.
 */
package com.sun.star.helper.calc;

import com.sun.star.beans.XPropertySet;
import com.sun.star.chart.ChartDataRowSource;
import com.sun.star.chart.XAxisXSupplier;
import com.sun.star.chart.XAxisYSupplier;
import com.sun.star.chart.XAxisZSupplier;
import com.sun.star.chart.XChartDataArray;
import com.sun.star.chart.XChartDocument;
import com.sun.star.chart.XDiagram;
import com.sun.star.chart.XTwoAxisXSupplier;
import com.sun.star.chart.XTwoAxisYSupplier;
import com.sun.star.helper.HelperInterfaceAdaptor;
import com.sun.star.helper.HelperUtilities;
import com.sun.star.helper.common.ContainerUtilities;
import com.sun.star.helper.common.DebugHelper;
import com.sun.star.helper.common.XUnoAccess;
import com.sun.star.helper.constant.XlAxisGroup;
import com.sun.star.helper.constant.XlAxisType;
import com.sun.star.helper.constant.XlChartType;
import com.sun.star.lang.XComponent;
import com.sun.star.lang.XMultiServiceFactory;
import com.sun.star.script.BasicErrorException;
import com.sun.star.table.CellRangeAddress;
import com.sun.star.table.XTableChart;
import com.sun.star.uno.AnyConverter;
import com.sun.star.uno.UnoRuntime;

/**
 * Chart is the helper object corresponding to the UNO
 * object TableChart in the Calc UNO API. It creates the helpers
 * for its SeriesCollection, Axes, DataLabels and title.
 */
public class ChartImpl extends HelperInterfaceAdaptor implements
XChart, XlChartType, XlAxisGroup, XlAxisType, XUnoAccess
{
	/* constant holding service name for Helper factory and Application.createInstance */
	protected static final String __serviceName = "com.sun.star.helper.calc.Chart";

	/* the UNO table chart object */
    protected XTableChart mxTableChart = null;

	/* unused data range reference */
    protected XCalcRange sourceData = null;

	/* unused spreadsheet reference */
    protected com.sun.star.sheet.XSpreadsheet chartSheet = null;

	/* unused chart name */
    protected String chartName = null;

    /**
     * Cached property set of the current diagram. getDiagramPropertySet fills it when null, and
     * setDiagram clears and refills it after swapping the diagram. The type helpers and every
     * switch in setChartType read it directly.
     */
    protected XPropertySet xDiagramPropertySet = null;

	// data fields for storing pointers to important Uno objects that this Helper encapsulates
	/** the embedded chart document */
	protected com.sun.star.lang.XComponent mxChartComponent;

	/** XPropertySet interface on the embedded chart document */
	protected com.sun.star.beans.XPropertySet mxChartPropertySet;

	/** XMultiServiceFactory interface on the embedded chart document */
	protected com.sun.star.lang.XMultiServiceFactory xMSF;

	/** XChartDocument interface on the embedded chart document */
	protected com.sun.star.chart.XChartDocument mxChartDocument;

	/** XChartDataArray interface on the chart document's data */
	protected com.sun.star.chart.XChartDataArray xChartDataArray;

	/** XAxisXSupplier interface on the diagram */
	protected com.sun.star.chart.XAxisXSupplier xAxisXSupplier;

	/** XAxisYSupplier interface on the diagram */
	protected com.sun.star.chart.XAxisYSupplier xAxisYSupplier;

	/** XAxisZSupplier interface on the diagram */
	protected com.sun.star.chart.XAxisZSupplier xAxisZSupplier;

	/** XTwoAxisXSupplier interface on the diagram */
	protected com.sun.star.chart.XTwoAxisXSupplier xTwoAxisXSupplier;

	/** XTwoAxisYSupplier interface on the diagram */
	protected com.sun.star.chart.XTwoAxisYSupplier xTwoAxisYSupplier;

	/**
	 * Last matrix read from the chart data array by areIndicesValid or getValuesCount. getValue
	 * reads it, so it is only current right after one of those calls.
	 */
	protected double dblValues[][];

    /**
     * @param parentAdaptor the parent helper
     * @param a_mxChartComponent the embedded chart document
     * @param a_mxTableChart the UNO table chart object
     */
    public ChartImpl( HelperInterfaceAdaptor parentAdaptor, XComponent a_mxChartComponent, XTableChart a_mxTableChart ) throws BasicErrorException
    {
        // Registers this helper under the Chart service name with its parent before any chart
        // interfaces are queried.
        super(__serviceName, parentAdaptor);
		mxChartComponent = a_mxChartComponent;
		mxTableChart = a_mxTableChart;

		// All three interfaces come from the same embedded component. The factory is later used by
		// setDiagram to create replacement diagrams, so it must be set before any setChartType
		// call.
		mxChartDocument = (XChartDocument)UnoRuntime.queryInterface(XChartDocument.class, mxChartComponent);
		mxChartPropertySet = (com.sun.star.beans.XPropertySet)UnoRuntime.queryInterface(XPropertySet.class, mxChartComponent);
		xMSF = (com.sun.star.lang.XMultiServiceFactory)UnoRuntime.queryInterface(XMultiServiceFactory.class, mxChartDocument);

		// These defaults go through mxChartPropertySet, so they must follow the queries above. A
		// new chart therefore starts without a main title and with a legend.
		setHasTitle(false);
		setHasLegend(true);
    }

    private boolean isStacked() throws BasicErrorException
    {
        try
        {
            // Reads the cached diagram property set without filling it. Callers such as
            // getChartType call getDiagramPropertySet first. On a UNO error the failure is
            // reported and false is returned, which makes the chart count as unstacked.
            return ((Boolean)xDiagramPropertySet.getPropertyValue("Stacked")).booleanValue();
        }
        catch (com.sun.star.uno.Exception ex)
        {
            DebugHelper.exception(ex);
        }

        return false;
    }

    protected boolean is100PercentStacked() throws BasicErrorException
    {
        try
        {
            // Same pattern as isStacked but for the Percent flag. getStackedType only consults it
            // after Stacked is true.
            return ((Boolean)xDiagramPropertySet.getPropertyValue("Percent")).booleanValue();
        }
        catch (com.sun.star.uno.Exception ex)
        {
            DebugHelper.exception(ex);
        }

        return false;
    }

    protected boolean is3D() throws BasicErrorException
    {
        try
        {
            // Dim3D selects between the 3D and flat families in getChartType. A read error reports
            // and falls back to flat.
            return ((Boolean)xDiagramPropertySet.getPropertyValue("Dim3D")).booleanValue();
        }
        catch (com.sun.star.uno.Exception ex)
        {
            DebugHelper.exception(ex);
        }

        return false;
    }

    protected int getStockUpDownValue(int upDownValue, int defaultValue) throws BasicErrorException
    {
        try
        {
            // Returns the first argument only when the UpDown property is true. For example, with
            // Volume true getChartType passes (91, 90), so UpDown true gives 91 and false gives
            // 90. A read error also yields the default.
            if (!((Boolean)xDiagramPropertySet.getPropertyValue("UpDown")).booleanValue())
                return defaultValue;

            return upDownValue;
        }
        catch (com.sun.star.uno.Exception ex)
        {
            DebugHelper.exception(ex);
        }

        return defaultValue;
    }

    protected boolean hasMarkers() throws BasicErrorException
    {
        // symbol type -3 means no symbols
        return HelperUtilities.getIntegerProperty(xDiagramPropertySet, "SymbolType") != -3;
    }

    protected int getMarkerType(int markerType, int defaultValue) throws BasicErrorException
    {
        // For example, a net diagram calls getMarkerType(81, -4151), giving 81 when SymbolType is
        // anything but -3.
        return hasMarkers() ? markerType : defaultValue;
    }

    protected int getStackedType(int stacked, int percentStacked, int unStacked) throws BasicErrorException
    {
        // Three-way choice: Stacked false returns unStacked whatever Percent holds, Stacked with
        // Percent returns percentStacked, and Stacked alone returns stacked.
        if (isStacked())
        {
            if (is100PercentStacked())
                return percentStacked;
            else
                return stacked;
        }
        else
            return unStacked;
    }

    protected int getSolidType(int deepType, int vstacked, int vpercentStacked, int
                                  vunStacked, int hstacked, int hpercentStacked, int hunStacked) throws BasicErrorException
    {
        // Defaults to vertical so the catch block has a value if reading Vertical itself fails.
        boolean vertical = true;
        try
        {
            // Deep wins over orientation and stacking. Otherwise Vertical picks which triple goes
            // to getStackedType, e.g. Deep false, Vertical true, Stacked true, Percent false gives
            // vstacked.
            vertical = ((Boolean)xDiagramPropertySet.getPropertyValue("Vertical")).booleanValue();

            if (((Boolean)xDiagramPropertySet.getPropertyValue("Deep")).booleanValue())
                return deepType;
            else if (vertical)
                return getStackedType(vstacked, vpercentStacked, vunStacked);
            else
                return getStackedType(hstacked, hpercentStacked, hunStacked);
        }
        catch (com.sun.star.uno.Exception ex)
        {
            // On a read error the stacked value of the known orientation is returned rather than
            // the unstacked one.
            DebugHelper.exception(ex);

            if (vertical)
                return vstacked;
            else
                return hstacked;
        }
    }

    /**
     * Maps the diagram type and its properties to a chart type value.
     * {@inheritDoc}
     */
    public int getChartType() throws BasicErrorException
    {
		// Stays -1 when the diagram type matches none of the names below or a UNO error interrupts
		// the lookup.
		int chartType = -1;
		try
		{
			String typeName = mxChartDocument.getDiagram().getDiagramType();
			// Fills the cache so the helper methods below, which read xDiagramPropertySet
			// directly, see the current diagram.
			xDiagramPropertySet = getDiagramPropertySet();
			if (typeName.equals("com.sun.star.chart.AreaDiagram")) {
				// 3D area maps to 78/79/-4098 and flat area to 76/77/1, ordered stacked, percent,
				// unstacked.
				if (is3D())
					chartType = getStackedType(78, 79, -4098);
				else
					chartType = getStackedType(76, 77, 1);
			} else if (typeName.equals("com.sun.star.chart.PieDiagram")) {
                if (is3D())
                    chartType = -4102;
                else
                    chartType = 5;
            } else if (typeName.equals("com.sun.star.chart.BarDiagram")) {
                int solidType;
                // Not every bar diagram exposes SolidType, and flat bars ignore it. In both cases
                // solidType is 0 and the default branch is used.
                if (!xDiagramPropertySet.getPropertySetInfo().hasPropertyByName("SolidType"))
                    solidType=0;
                else if (is3D())
                    solidType = ((Integer)xDiagramPropertySet.getPropertyValue("SolidType")).intValue();
                else
                    solidType=0;

                // Worked trace: after setChartType(93) the diagram is a 3D bar with SolidType 1,
                // Deep false, Vertical true, Stacked true and Percent false. getSolidType(98, 93,
                // ...) then takes the vertical triple and getStackedType(93, 94, 92) returns 93.
                switch (solidType) {
                case 1:
                    chartType = getSolidType(98, 93, 94, 92,
                                                96, 97, 95);

                    break;

                case 2:
                    chartType = getSolidType(105, 100, 101, 99,
                                                103, 104, 102);

                    break;

                case 3:
                    chartType = getSolidType(112, 107, 108, 106,
                                                110, 111, 109);

                    break;

                default:
                    // Flat bars reuse 51 as both the deep and vertical unstacked value. For
                    // example, setChartType(51) leaves Vertical true and Stacked false, so this
                    // path returns 51.
                    if (is3D())
                        chartType = getSolidType(-4100, 55, 56,
                                                    54, 61, 62, 60);
                    else
                        chartType = getSolidType(51, 52, 53,
                                                    51, 58, 59, 57);
                }
            } else if (typeName.equals("com.sun.star.chart.StockDiagram")) {
                // Volume chooses between the pairs (91, 90) and (89, 88). UpDown then picks within
                // the pair.
                boolean volume = AnyConverter.toBoolean(xDiagramPropertySet.getPropertyValue("Volume"));
                if (volume)
                    chartType = getStockUpDownValue(91, 90);
                else
                    chartType = getStockUpDownValue(89, 88);
            } else if (typeName.equals("com.sun.star.chart.XYDiagram")) {
                Boolean tmpLine=(Boolean)xDiagramPropertySet.getPropertyValue("Lines");
                boolean line = tmpLine.booleanValue();
                Integer tmpSpline=(Integer)xDiagramPropertySet.getPropertyValue("SplineType");
                int spline = tmpSpline.intValue();
                // SplineType 1 is checked before Lines, so a spline diagram maps to 72 or 73 even
                // when Lines is false. Only non-spline diagrams without lines give -4169.
                if (spline == 1) // is spline type
                    chartType = getMarkerType(72, 73);
                else if (line)
                    chartType = getMarkerType(74, 75);
                else
                    chartType = -4169;
            } else if (typeName.equals("com.sun.star.chart.LineDiagram")) {
                // 3D line diagrams map to -4101 without looking at markers or stacking. Flat ones
                // choose the marker triple (66, 67, 65) or the plain triple (63, 64, 4).
                if (is3D())
                    chartType = -4101;
                else if (hasMarkers())
                    chartType = getStackedType(66, 67, 65);
                else
                    chartType = getStackedType(63, 64, 4);
            } else if (typeName.equals("com.sun.star.chart.DonutDiagram")) {
                chartType = -4120;
            } else if (typeName.equals("com.sun.star.chart.NetDiagram")) {
                chartType = getMarkerType(81, -4151);
            }
		} catch (com.sun.star.uno.Exception ex) {
            // The error is reported and whatever chartType held at that point, often -1, is
            // returned.
            DebugHelper.exception(ex);
        }
		return chartType;
	}

    /**
     * Sets the diagram type and its properties for the given chart type value.
     * {@inheritDoc}
     */
    public void setChartType(int chartType) throws BasicErrorException
    {
        try
        {
			// Reads the current diagram type before any change.
			mxChartDocument.getDiagram().getDiagramType();
			// First stage: choose the diagram service. setDiagram replaces the diagram and
			// refreshes xDiagramPropertySet, and every later switch writes to that refreshed set.
			// The switches are independent, so each property is set on its own for every chart
			// type value.
			switch (chartType) {
            case -4102:
            case 5:
            case 68:
            case 69:
            case 70:
            case 71:
                setDiagram("com.sun.star.chart.PieDiagram");
                break;

            case -4098:
            case 1:
            case 76:
            case 77:
            case 78:
            case 79:
                setDiagram("com.sun.star.chart.AreaDiagram");
                break;

            case -4100:
            case 51:
            case 52:
            case 53:
            case 54:
            case 55:
            case 56:
            case 57:
            case 58:
            case 59:
            case 60:
            case 61:
            case 62:
            case 83:
            case 84:
            case 85:
            case 86:
            case 92:
            case 93:
            case 94:
            case 95:
            case 96:
            case 97:
            case 98:
            case 99:
            case 100:
            case 101:
            case 102:
            case 103:
            case 104:
            case 105:
            case 106:
            case 107:
            case 108:
            case 109:
            case 110:
            case 111:
            case 112:
                setDiagram("com.sun.star.chart.BarDiagram");
                break;

            case -4120:
            case 80:
                setDiagram("com.sun.star.chart.DonutDiagram");
                break;

            case -4101:
            case 4:
            case 63:
            case 64:
            case 65:
            case 66:
            case 67:
                setDiagram("com.sun.star.chart.LineDiagram");
                break;

            case -4169:
            case 15:
            case 72:
            case 73:
            case 74:
            case 75:
            case 87:
                setDiagram("com.sun.star.chart.XYDiagram");
                // The XY diagram needs extra flags. Values -4169, 15 and 87 turn lines off, 72 and
                // 73 set SplineType 1, and 74 and 75 turn lines on. This matches the order
                // getChartType tests them.
                switch (chartType) {
                case -4169:
                case 15:
                case 87:
                    xDiagramPropertySet.setPropertyValue("Lines", new Boolean(false));
                    break;
                case 72:
                case 73:
                    xDiagramPropertySet.setPropertyValue("SplineType", new Integer(1));
                    break;
                case 74:
                case 75:
                    xDiagramPropertySet.setPropertyValue("Lines", new Boolean(true));
                    break;
                }
                break;

            case -4151:
            case 81:
            case 82:
                setDiagram("com.sun.star.chart.NetDiagram");
                break;

            case 88:
            case 89:
            case 90:
            case 91:
                setDiagram("com.sun.star.chart.StockDiagram");
                // For example, 91 sets both UpDown and Volume true, 89 only UpDown, 90 only Volume
                // and 88 neither, which getChartType reads back through getStockUpDownValue.
                xDiagramPropertySet.setPropertyValue("UpDown", new Boolean(chartType == 89 ||
                                                             chartType == 91));
                xDiagramPropertySet.setPropertyValue("Volume", new Boolean(chartType == 90 ||
                                                             chartType == 91));
                break;

            default:
                // An unrecognised value is reported with code 13 and no diagram is created. If
                // DebugHelper returns, the following switches still write to whatever diagram
                // property set is cached.
                DebugHelper.exception(13, "");
            }
			// The listed values set SymbolType -2 without checking, so those diagrams must support
			// it. The other values set it to -3 only where the property exists, which keeps
			// diagrams without symbols from failing.
			switch (chartType) {
            case -4169:
            case 15:
            case 65:
            case 66:
            case 67:
            case 72:
            case 74:
            case 81:
            case 87:
                xDiagramPropertySet.setPropertyValue("SymbolType", new Integer(-2));
                break;

            default:
                if (xDiagramPropertySet.getPropertySetInfo().hasPropertyByName("SymbolType"))
                    xDiagramPropertySet.setPropertyValue("SymbolType", new Integer(-3));
			}
            // Deep is written true for the listed values and false elsewhere if present.
            // getSolidType reads it before any stacking flag.
            switch (chartType) {
            case -4100:
            case 83:
            case 84:
            case 85:
            case 86:
            case 98:
            case 105:
            case 112:
                xDiagramPropertySet.setPropertyValue("Deep", new Boolean(true));
                break;

            default:
                if (xDiagramPropertySet.getPropertySetInfo().hasPropertyByName("Deep"))
                    xDiagramPropertySet.setPropertyValue("Deep", new Boolean(false));
            }
            // Groups of seven consecutive values map to SolidType 1, 2 and 3, matching the three
            // bar families decoded in getChartType. Any other value resets an existing SolidType
            // to 0.
            switch (chartType) {
            case 92:
            case 93:
            case 94:
            case 95:
            case 96:
            case 97:
            case 98:
                xDiagramPropertySet.setPropertyValue("SolidType", new Integer(1));
                break;

            case 99:
            case 100:
            case 101:
            case 102:
            case 103:
            case 104:
            case 105:
                xDiagramPropertySet.setPropertyValue("SolidType", new Integer(2));
                break;

            case 106:
            case 107:
            case 108:
            case 109:
            case 110:
            case 111:
            case 112:
                xDiagramPropertySet.setPropertyValue("SolidType", new Integer(3));
                break;

            default:
                if (xDiagramPropertySet.getPropertySetInfo().hasPropertyByName("SolidType"))
                    xDiagramPropertySet.setPropertyValue("SolidType", new Integer(0));
            }
            // Vertical is true only for the listed values. Other types clear it where the property
            // exists, so getSolidType takes the second triple for them.
            switch (chartType) {
            case 51:
            case 52:
            case 53:
            case 54:
            case 55:
            case 56:
            case 83:
            case 84:
            case 85:
            case 86:
            case 92:
            case 93:
            case 94:
            case 99:
            case 100:
            case 101:
            case 105:
            case 106:
            case 107:
            case 108:
                xDiagramPropertySet.setPropertyValue("Vertical", new Boolean(true));
                break;

            default:
                if (xDiagramPropertySet.getPropertySetInfo().hasPropertyByName("Vertical"))
                    xDiagramPropertySet.setPropertyValue("Vertical",  new Boolean(false));
            }
            // Stacked and Percent are written in every branch without a property check, including
            // the default that clears both. Each diagram type reached here is therefore assumed to
            // have both properties.
            switch (chartType) {
            case 52:
            case 55:
            case 58:
            case 61:
            case 63:
            case 66:
            case 76:
            case 78:
            case 93:
            case 96:
            case 100:
            case 103:
            case 107:
            case 110:
                xDiagramPropertySet.setPropertyValue("Percent", new Boolean(false));
                xDiagramPropertySet.setPropertyValue("Stacked", new Boolean(true));
                break;

            case 53:
            case 56:
            case 59:
            case 62:
            case 64:
            case 67:
            case 77:
            case 79:
            case 94:
            case 97:
            case 101:
            case 104:
            case 108:
            case 111:
                xDiagramPropertySet.setPropertyValue("Stacked", new Boolean(true));
                xDiagramPropertySet.setPropertyValue("Percent", new Boolean(true));
                break;

            default:
                xDiagramPropertySet.setPropertyValue("Percent", new Boolean(false));
                xDiagramPropertySet.setPropertyValue("Stacked", new Boolean(false));
            }

            // Dim3D is true for the listed 3D values. For example, 93 becomes 3D, which is why
            // getChartType reads SolidType back for it.
            switch (chartType) {
            case -4102:
            case -4101:
            case -4100:
            case -4098:
            case 54:
            case 55:
            case 56:
            case 60:
            case 61:
            case 62:
            case 70:
            case 78:
            case 79:
            case 92:
            case 93:
            case 94:
            case 95:
            case 96:
            case 97:
            case 98:
            case 99:
            case 100:
            case 101:
            case 102:
            case 103:
            case 104:
            case 105:
            case 106:
            case 107:
            case 108:
            case 109:
            case 110:
            case 111:
            case 112:
                xDiagramPropertySet.setPropertyValue("Dim3D", new Boolean(true));
                break;

            default:
                if (xDiagramPropertySet.getPropertySetInfo().hasPropertyByName("Dim3D"))
                    xDiagramPropertySet.setPropertyValue("Dim3D", new Boolean(false));
            }
        } catch (com.sun.star.uno.Exception ex) {
            DebugHelper.exception(ex);
        }
    }

    private void setDefaultChartType() throws BasicErrorException
    {
        // 51 yields a flat vertical unstacked bar diagram. setPlotBy relies on this to create a
        // diagram when none has been cached.
        setChartType(51);
    }


    // this helper routine handles both inserting a missing diagram (= default) or replacing existing diagram
    private void setDiagram(String diagramServiceName) throws BasicErrorException
    {
        try {
			// The new diagram is made by the chart document's own service factory and then
			// installed as the document's diagram.
			mxChartDocument.setDiagram((com.sun.star.chart.XDiagram)UnoRuntime.queryInterface(XDiagram.class,
																							  xMSF.createInstance(diagramServiceName)));
		    // drop the cached interfaces of the replaced diagram
		    xDiagramPropertySet = null;
		    // Refills the property set and all five axis suppliers from the newly installed
		    // diagram. This is why later code in setChartType can write properties right away.
		    xDiagramPropertySet = getDiagramPropertySet();
		} catch (com.sun.star.uno.Exception ex) {
            DebugHelper.exception(ex);
        }
    }

    public XDiagram getDiagram() {
        // Returns the live diagram from the document each time rather than a cached reference.
        return mxChartDocument.getDiagram();
    }

    protected XPropertySet getDiagramPropertySet()
    {
        // queries the diagram's property set and axis suppliers once and caches them
        if (xDiagramPropertySet == null)
		{
			// Each axis supplier is queried from the same diagram object. UNO queryInterface
			// yields null for interfaces the diagram does not offer.
			xDiagramPropertySet = (com.sun.star.beans.XPropertySet)UnoRuntime.queryInterface(XPropertySet.class, mxChartDocument.getDiagram());
			xAxisXSupplier = (XAxisXSupplier)UnoRuntime.queryInterface(XAxisXSupplier.class, xDiagramPropertySet);
			xAxisYSupplier = (XAxisYSupplier)UnoRuntime.queryInterface(XAxisYSupplier.class, xDiagramPropertySet);
			xAxisZSupplier = (XAxisZSupplier)UnoRuntime.queryInterface(XAxisZSupplier.class, xDiagramPropertySet);
			xTwoAxisXSupplier = (XTwoAxisXSupplier)UnoRuntime.queryInterface(XTwoAxisXSupplier.class, xDiagramPropertySet);
			xTwoAxisYSupplier = (XTwoAxisYSupplier)UnoRuntime.queryInterface(XTwoAxisYSupplier.class, xDiagramPropertySet);

		}

        return xDiagramPropertySet;
    }

    /**
	 * Sets the chart's source range and detects whether it has header rows and columns.
	 */
    public void setSourceData(XCalcRange range, Object plotBy) throws BasicErrorException
    {
        try
        {
			// The chart gets exactly one source range.
			CellRangeAddress addresses[] = new CellRangeAddress[ 1 ];
			CellRangeAddress aSourceRange = new CellRangeAddress();
			// Default when no sheet name matches, which turns into sheet index 0 below.
			short sheetNo = 1;
			String sheetName = range.getWorksheet().getName();
			CalcImpl calc = (CalcImpl)this.Application();

			// find the 1-based index of the range's worksheet in the document
			XSheets sheets = CalcImpl.getWorkbook(getXModel()).Sheets();
			// Sheets are counted from 1 here, and the first sheet whose name equals the range's
			// sheet name wins.
			for(int iSheet=1;iSheet <= sheets.Count();iSheet++)
			{
				if (sheets.Item( new Integer(iSheet) ).getName().equals(sheetName))
				{
					sheetNo = (short) iSheet;
					break;
				}
			}

			// Range positions are 1-based and CellRangeAddress is 0-based. For example, a range
			// starting at row 3 with 4 rows gives StartRow 2 and EndRow 5. Columns follow the same
			// rule.
			aSourceRange.StartRow	= range.getRow() - 1;
			aSourceRange.EndRow		= range.getRow() - 1 + range.Rows().getCount() - 1;
			aSourceRange.StartColumn = range.getColumn() - 1;
			aSourceRange.EndColumn  = range.getColumn() - 1 + range.Columns().getCount() - 1;
			aSourceRange.Sheet		= (short) (sheetNo - 1);
			addresses[ 0 ] = aSourceRange;

			// Ranges are set before the header flags so the flags apply to the new data.
			mxTableChart.setRanges(addresses);
            boolean hascolheaders = false;
            boolean hasrowheaders = false;
			// avoid indexoutofbounds, need at least 2 columns, e.g. 1 headers and one data
			if( range.Columns().getCount() > 1 )
			{
				// A non-numeric value in cell Item(1, 2) marks column headers. A single-column
				// range keeps the flag false.
				hascolheaders = !isCellValueNumeric(range.Cells().Item(new Integer(1), new Integer(2)) )? true: false;
			}
			mxTableChart.setHasColumnHeaders(hascolheaders);
			// avoid indexoutofbounds, need at least 2 rows, e.g. 1 headers and one data
			if( range.Rows().getCount() > 1 )
			{
				// The same test on cell Item(2, 1) decides row headers. It is skipped for
				// single-row ranges.
				hasrowheaders = !isCellValueNumeric(range.Cells().Item(new Integer(2), new Integer(1)) )? true: false;
			}
			mxTableChart.setHasRowHeaders(hasrowheaders);

            // Where a side has no header cells, its descriptions are replaced with generated
            // names. For example, three data columns without headers become Series1, Series2 and
            // Series3.
            if (!(hascolheaders && hasrowheaders))
            {
                // Kept in the field so later series methods can reuse it, though
                // isSeriesIndexValid and the other series methods query it again.
                xChartDataArray = (com.sun.star.chart.XChartDataArray)UnoRuntime.queryInterface(XChartDataArray.class, mxChartDocument.getData());
                if (!hascolheaders)
                {
                    xChartDataArray.setColumnDescriptions(getDefaultSeriesDescriptions(xChartDataArray.getColumnDescriptions().length));
                }
                if (!hasrowheaders)
                    xChartDataArray.setRowDescriptions(getDefaultSeriesDescriptions(xChartDataArray.getRowDescriptions().length));
			}

            // A void plotBy leaves the current orientation unchanged. Otherwise the value is
            // converted to int and passed to setPlotBy, where only 1 and 2 are accepted.
            if (!AnyConverter.isVoid(plotBy))
                setPlotBy(AnyConverter.toInt(plotBy));
        }
        catch(com.sun.star.uno.Exception ex)
        {
            DebugHelper.exception(ex);
        }
    }

    protected void setDefaultSeriesDescriptionLabels()
    {
    }

    private String[] getDefaultSeriesDescriptions(int nLen)
    {
        // Builds names counted from 1. nLen 0 yields an empty array, and nLen 2 yields Series1 and
        // Series2.
        String[] strCols = new String[nLen];
        for (int i = 0; i < strCols.length; i++)
        {
            strCols[i] = new StringBuffer().append("Series").append(i+1).toString();
        }
        return strCols;
    }

    /**
	 * internal helper method, to determine whether the value in a cell is numeric or not
	 * (needed to determine whether there is a header row / column)
	 */
	private boolean isCellValueNumeric(XCalcRange range) throws BasicErrorException
	{
		try
		{
			// The value of the cell range is read as a UNO any and tested for its type.
			Object aValue = range.getValue();
			if (!AnyConverter.isString(aValue))
				return true; // all non Strings (numbers, formulas, error values) count as numeric

			// String cells still count as numeric if Double.valueOf parses them. For example, 12.5
			// or 1e3 count as numeric, while Sales does not and marks a header.
			final String text = AnyConverter.toString( aValue );
			try
			{
				Double.valueOf(text);
				return true;
			}
			catch(final NumberFormatException ex)
			{
				return false;
			}
		}
		catch(com.sun.star.uno.Exception ex)
		{
			DebugHelper.exception(ex);
		}
		// Reached only after a UNO error, so a cell that cannot be read counts as non-numeric,
		// which sets the header flag.
		return false;
	}

	/**
	 * Returns the location of the chart; not supported, always -1.
	 *
	 * @return -1
	 **/
	public int Location()
	{
		// Delegates to getLocation.
		return getLocation();
	}

    public int getLocation()
	{
		// Constant result; setLocation below does nothing, so this value never changes.
		return -1;
	}

    /**
     * Assumes the parent adaptor is a ChartObjectImpl and forwards activation to it.
     */
    public void Activate() throws BasicErrorException
    {
		((ChartObjectImpl) getParentAdaptor()).Activate();
	}

    public int getPlotBy() throws BasicErrorException {
        try
        {
            // Uses getDiagramPropertySet so the cache is filled if empty.
            Object o=getDiagramPropertySet().getPropertyValue("DataRowSource");

            // Only COLUMNS maps to 2, and any other row source maps to 1. A read error also gives
            // 2.
            if (!((ChartDataRowSource)AnyConverter.toObject(ChartDataRowSource.class, o)).equals(ChartDataRowSource.COLUMNS))
                return 1;
            else
                return 2;
        }
        catch (com.sun.star.uno.Exception ex)
        {
            DebugHelper.exception(ex);

            return 2;
        }
    }

    public void setPlotBy(int plotBy) throws BasicErrorException
    {
        try
        {
            // With no cached diagram property set, a default bar chart is created first so
            // DataRowSource can be written.
            if (xDiagramPropertySet == null)
                setDefaultChartType();

            switch (plotBy)
            {
            case 1: // rows
                // ROWS makes each row a series, which the series methods follow through getPlotBy.
                xDiagramPropertySet.setPropertyValue("DataRowSource", ChartDataRowSource.ROWS);
                break;

            case 2: // columns
                xDiagramPropertySet.setPropertyValue("DataRowSource", ChartDataRowSource.COLUMNS);
                break;

            default:

                // We'll just keep the original setting in case we didn't understand the user.
                DebugHelper.exception(1004, "");
            }
        }
        catch (com.sun.star.uno.Exception ex)
        {
            DebugHelper.exception(ex);
        }
    }

    /**
     * Accepts both arguments and ignores them, so getLocation always stays -1.
     */
    public void setLocation(int location, Object deprecated) {}

    public void setHasTitle(boolean hasTitle) throws BasicErrorException {
        try {
            // HasMainTitle is a chart document property, not a diagram one, so this works before
            // any diagram is cached.
            mxChartPropertySet.setPropertyValue("HasMainTitle", new Boolean(hasTitle));
        } catch (com.sun.star.uno.Exception ex) {
            DebugHelper.exception(ex);
        }
    }
    public boolean getHasTitle() throws BasicErrorException {
        try {
             return ((Boolean) mxChartPropertySet.getPropertyValue("HasMainTitle")).booleanValue();
        } catch (com.sun.star.uno.Exception ex) {
            DebugHelper.exception(ex);
        }

        // Only reached after a read error, which is then reported as no title.
        return false;
    }

    public void setHasLegend(boolean hasLegend) throws BasicErrorException {
        try {
            // Also set in the constructor, so a new chart starts with a legend.
            mxChartPropertySet.setPropertyValue("HasLegend", new Boolean(hasLegend));
        } catch (com.sun.star.uno.Exception ex) {
            DebugHelper.exception(ex);
        }
    }
    public boolean getHasLegend() throws BasicErrorException {
        try {
             return ((Boolean) mxChartPropertySet.getPropertyValue("HasLegend")).booleanValue();
        } catch (com.sun.star.uno.Exception ex) {
            DebugHelper.exception(ex);
        }

        return false;
    }

    public XChartTitle getChartTitle()
	{
		// Each call wraps the document's current title shape in a new ChartTitleImpl.
		final com.sun.star.drawing.XShape theOOoChartTitle = mxChartDocument.getTitle();
		return new ChartTitleImpl(this, theOOoChartTitle);
	}

    public XSeriesCollection SeriesCollection()
    {
        // A new collection helper is created on each call, and it reads series back through this
        // chart.
        return new SeriesCollectionImpl(this);
    }

    private boolean isSeriesIndexValid(int nIndex) throws BasicErrorException
    {
        boolean ret = false;
        try
        {
            // Re-queries the data array on every check and stores it in the field. setSeriesName,
            // getSeriesName, areIndicesValid and getValuesCount read that field only after this
            // call.
            xChartDataArray =  (com.sun.star.chart.XChartDataArray)UnoRuntime.queryInterface(XChartDataArray.class, mxChartDocument.getData());

            // The bound depends on orientation. With plotBy 1 and three row descriptions, indices
            // 0 to 2 pass, while 3 or -1 fail and are reported with code 9.
            if (xChartDataArray != null)
                if (getPlotBy() == 1)
                    ret = nIndex < xChartDataArray.getRowDescriptions().length && nIndex >= 0;
                else
                    ret = nIndex < xChartDataArray.getColumnDescriptions().length && nIndex >= 0;
        }
        catch (com.sun.star.uno.Exception ex)
        {
            DebugHelper.exception(ex);
        }

        if (!ret )
            DebugHelper.exception(9, "");

        return ret;
    }

    private boolean areIndicesValid(int nIndex, int nIndex2) throws BasicErrorException
    {
        try
        {
            if (!isSeriesIndexValid(nIndex))
                return false;

            // Stores the matrix for getValue, which reads it right after this returns true.
            dblValues = xChartDataArray.getData();

            // The second index is bounded by the length of row nIndex when series are rows, or by
            // the number of rows when series are columns.
            return nIndex2 < (getPlotBy() == 1 ? dblValues[nIndex].length : dblValues.length);
        }
        catch (com.sun.star.uno.Exception ex)
        {
            DebugHelper.exception(ex);
        }

        return false;
    }

    protected void setSeriesName(int nIndex, String seriesName) throws BasicErrorException
    {
        if (this.isSeriesIndexValid(nIndex ))
        {
            if (getPlotBy() == 1)
            {
                // The whole description array is read, one entry replaced and the array written
                // back, since the data array takes descriptions only as a full array.
                String[] aDescArr = xChartDataArray.getRowDescriptions();
                aDescArr[nIndex] = seriesName;

                xChartDataArray.setRowDescriptions(aDescArr);
            }
            else
            {
                String[] aDescArr = xChartDataArray.getColumnDescriptions();
                aDescArr[nIndex] = seriesName;

                xChartDataArray.setColumnDescriptions(aDescArr);
            }
        }
    }

    protected int getSeriesIndex(String sIndex) throws BasicErrorException
    {
        int i;
        // Refreshes the data array before searching, then looks for sIndex among the row or column
        // descriptions according to orientation, using ContainerUtilities.FieldInList.
        xChartDataArray =  (com.sun.star.chart.XChartDataArray)UnoRuntime.queryInterface(XChartDataArray.class, mxChartDocument.getData());

        if (getPlotBy() == 1)
            i = ContainerUtilities.FieldInList(xChartDataArray.getRowDescriptions(), sIndex);
        else
            i = ContainerUtilities.FieldInList(xChartDataArray.getColumnDescriptions(), sIndex);

        return i;
    }

    protected int getSeriesCount() throws BasicErrorException
    {
        int i;
        // The count is the number of descriptions on the series side. With plotBy 2 and four
        // column descriptions, the result is 4.
        xChartDataArray =  (com.sun.star.chart.XChartDataArray)UnoRuntime.queryInterface(XChartDataArray.class, mxChartDocument.getData());

        if (getPlotBy() == 1)
            i = xChartDataArray.getRowDescriptions().length;
        else
            i = xChartDataArray.getColumnDescriptions().length;

        return i;
    }

    protected String getSeriesName(int nIndex) throws BasicErrorException
    {
        String[] seriesArr = null;

        // isSeriesIndexValid refreshes xChartDataArray before the descriptions are read. An
        // invalid index returns an empty string.
        if (isSeriesIndexValid(nIndex))
        {
                if (getPlotBy() == 1)
                    seriesArr = xChartDataArray.getRowDescriptions();
                else
                    seriesArr = xChartDataArray.getColumnDescriptions();

            return seriesArr[nIndex];
        }

        return "";
    }

    protected double getValue(int nIndex, int nIndex2) throws BasicErrorException
    {
        // With data [[1,2,3],[4,5,6]], plotBy 1 and getValue(1, 0) gives 4, while plotBy 2 and
        // getValue(1, 0) reads dblValues[0][1] and gives 2. Invalid indices return -1.
        if (areIndicesValid(nIndex, nIndex2))
        {
            if (getPlotBy() == 1)
            {
                return dblValues[nIndex][nIndex2];
            }
            else
                return dblValues[nIndex2][nIndex];
        }

        return -1;
    }

    protected int getValuesCount(int nIndex) throws BasicErrorException
    {
        int nLen=0;
        if (isSeriesIndexValid(nIndex))
        {
            // The number of values per series: the row length when series are rows, otherwise the
            // number of rows. An invalid index gives 0.
            dblValues = xChartDataArray.getData();

            if (getPlotBy() == 1)
                nLen = dblValues[nIndex].length;
            else
                nLen = dblValues.length;

        }

        return nLen;
    }

    protected XDataLabels DataLabels(SeriesImpl parent) throws BasicErrorException
    {
        // The labels helper gets both the series and this chart, so it can reach the caption
        // methods below.
        return new DataLabelsImpl(parent, this);
    }

    protected boolean getHasDataCaption(XPropertySet series) throws BasicErrorException {
        try
        {
            // Any nonzero DataCaption counts as having a caption.
            int nVal = AnyConverter.toInt(series.getPropertyValue("DataCaption"));
            return !(nVal==0);
        }
        catch (com.sun.star.uno.Exception ex)
        {
            DebugHelper.exception(ex);
        }

        return false;
    }

    protected void setHasDataCaption(XPropertySet series, boolean hasCaption) throws BasicErrorException
    {
        try
        {
            // Writes only 1 or 0, so turning captions on with this method sets DataCaption to 1.
            if (hasCaption)
                series.setPropertyValue("DataCaption", new Integer(1));
            else
                series.setPropertyValue("DataCaption", new Integer(0));
        }
        catch (com.sun.star.uno.Exception ex)
        {
            DebugHelper.exception(ex);
        }
    }

    public XAxes Axes()
    {
        // A new axes helper is returned on each call, and it resolves axes through
        // getAxisPropertySet.
        return new AxesImpl(this);
    }

    protected XPropertySet getAxisPropertySet(int nAxisType, int nAxisGroup) throws BasicErrorException
    {
         // make sure the axis suppliers have been queried
         getDiagramPropertySet();

         // Axis group 1 returns the primary X or Y axis and 2 the secondary one. Any other group,
         // or an unknown axis type, ends with null. The series axis ignores the group.
         switch (nAxisType)
         {
            case 1: // category axis
            {
               if (nAxisGroup==1)
                return xAxisXSupplier.getXAxis();
               else if (nAxisGroup==2)
                return xTwoAxisXSupplier.getSecondaryXAxis();
            }
            break;

            case 2: // value axis
            {
               if (nAxisGroup==1)
                return xAxisYSupplier.getYAxis();
               else if (nAxisGroup==2)
                return xTwoAxisYSupplier.getSecondaryYAxis();
            }
            break;

            case 3: // series axis
            return xAxisZSupplier.getZAxis();
         }

        return null;
    }

	/**
	 * getUnoObject()
	 * @return
	 * the contained Uno object
	 */
	public Object getUnoObject() throws BasicErrorException
	{
		// Returns the table chart, not the embedded chart document held in mxChartComponent.
		return (Object)this.mxTableChart;
	}

}
