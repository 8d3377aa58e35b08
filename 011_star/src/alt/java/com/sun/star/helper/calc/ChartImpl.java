/*
 * Wraps a chart embedded in a spreadsheet and exposes it through XChart, translating between
 * numeric chart-type constants and a diagram service name plus diagram flags. The constructor
 * caches the chart document, its property set and its service factory, then reads the current
 * diagram's property set into mxDiagramPropertySet. setChartType replaces the diagram through
 * setDiagram and then writes flags through that field; getChartType reads the diagram type name
 * and the same flags back. Series lookups re-query the XChartDataArray, directly or through
 * isSeriesIndexValid, and use getPlotBy to decide whether a series is a row or a column of that
 * array.
 */
package com.sun.star.helper.calc;

import com.sun.star.helper.HelperInterfaceAdaptor;
import com.sun.star.helper.HelperUtilities;
import com.sun.star.helper.calc.range.RangeSingleCellImpl;
import com.sun.star.helper.common.ContainerUtilities;
import com.sun.star.helper.common.DebugHelper;
import com.sun.star.script.BasicErrorException;
import com.sun.star.uno.AnyConverter;
import com.sun.star.uno.UnoRuntime;

/** Base class for charts.
*/
public class ChartImpl extends com.sun.star.helper.HelperInterfaceAdaptor 
implements XChart, com.sun.star.helper.constant.XlChartType,
com.sun.star.helper.constant.XlAxisGroup, com.sun.star.helper.constant.XlAxisType,
com.sun.star.helper.common.XUnoAccess {
    /**
     * Service name handed to the HelperInterfaceAdaptor constructor for every instance of this
     * class.
     */
    protected static final String __serviceName = "com.sun.star.helper.calc.Chart";
    // embedded chart
    protected com.sun.star.table.XTableChart mxTableChart = null;
    protected XRange sourceData = null;
    protected com.sun.star.sheet.XSpreadsheet chartSheet = null;
    protected String chartName = null;
    protected com.sun.star.beans.XPropertySet mxDiagramPropertySet = null;

    protected com.sun.star.lang.XComponent mxChartComponent;
    /**
     * Property set of the chart document itself, not of the diagram; the title and legend
     * accessors read and write HasMainTitle and HasLegend here.
     */
    protected com.sun.star.beans.XPropertySet mxChartPropertySet;
    /**
     * Service factory of the chart document; setDiagram creates replacement diagrams from it by
     * service name.
     */
    protected com.sun.star.lang.XMultiServiceFactory xMSF;
    protected com.sun.star.chart.XChartDocument mxChartDocument;
    /**
     * Shared data-array reference, reassigned by setSourceData, isSeriesIndexValid, getSeriesIndex
     * and getSeriesCount. setSeriesName, getSeriesName and getValuesCount use the value that
     * isSeriesIndexValid stored just before them.
     */
    protected com.sun.star.chart.XChartDataArray xChartDataArray;
    /**
     * The five axis supplier fields are filled by assignDiagramAttributes from the current
     * diagram, and each is null when that diagram lacks the interface. getAxisPropertySet
     * refreshes them before each lookup, so values left from a replaced diagram are never used
     * there.
     */
    protected com.sun.star.chart.XAxisXSupplier xAxisXSupplier;
    protected com.sun.star.chart.XAxisYSupplier xAxisYSupplier;
    protected com.sun.star.chart.XAxisZSupplier xAxisZSupplier;
    protected com.sun.star.chart.XTwoAxisXSupplier xTwoAxisXSupplier;
    protected com.sun.star.chart.XTwoAxisYSupplier xTwoAxisYSupplier;
    /**
     * Snapshot of the chart data written by areIndicesValid and getValuesCount; getValue reads it
     * right after areIndicesValid, so the indices it uses have been checked against this same
     * snapshot.
     */
    protected double[][] dblValues;

    /** Constructor of the class with known chart document.
        @param hia MS Office object on top of which object is to be created
        @param xComponent Chart document interface
        @param xTableChart Table chart holding the chart's source ranges
    */
    public ChartImpl(HelperInterfaceAdaptor hia, com.sun.star.lang.XComponent xComponent,
        com.sun.star.table.XTableChart xTableChart)
    throws BasicErrorException {
        super( __serviceName, hia);
        mxChartComponent = xComponent;
        mxTableChart = xTableChart;
        // The document, its property set and, through the document, its service factory are
        // queried once here and kept for the object's whole life.
        mxChartDocument = (com.sun.star.chart.XChartDocument)
            UnoRuntime.queryInterface(com.sun.star.chart.XChartDocument.class, mxChartComponent);
        mxChartPropertySet = (com.sun.star.beans.XPropertySet)
            UnoRuntime.queryInterface(com.sun.star.beans.XPropertySet.class, mxChartComponent);
        xMSF = (com.sun.star.lang.XMultiServiceFactory)
            UnoRuntime.queryInterface(com.sun.star.lang.XMultiServiceFactory.class, mxChartDocument);
        // Every chart wrapped here gets its title turned off and its legend turned on, so
        // constructing this adaptor changes the document's settings.
        setHasTitle(false);
        setHasLegend(true);
        // mxDiagramPropertySet is read from the diagram that exists at construction and is renewed
        // by setDiagram. Every type query and property write in this class goes through it.
        mxDiagramPropertySet = (com.sun.star.beans.XPropertySet)
            UnoRuntime.queryInterface(com.sun.star.beans.XPropertySet.class, mxChartDocument.getDiagram());
    }

    /**
     * Reads the diagram's Stacked flag. A UNO failure goes to DebugHelper.exception, and if that
     * returns, the result is false.
     */
    private boolean isStacked()
    throws BasicErrorException {
        boolean fResult = false;
        try {
            fResult = (Boolean) mxDiagramPropertySet.getPropertyValue("Stacked");
        }
        catch(com.sun.star.uno.Exception exc) {
            DebugHelper.exception(exc);
        }
        return fResult;
    }

    /**
     * Same pattern as isStacked, for the Percent flag; getStackedType consults it only after
     * Stacked has been found true.
     */
    protected boolean is100PercentStacked()
    throws BasicErrorException {
        boolean fResult = false;
        try {
            fResult = (Boolean) mxDiagramPropertySet.getPropertyValue("Percent");
        }
        catch(com.sun.star.uno.Exception exc) {
            DebugHelper.exception(exc);
        }
        return fResult;
    }

    /**
     * Reads Dim3D from the current diagram, with false as the result when the read fails and
     * DebugHelper.exception returns.
     */
    protected boolean is3D()
    throws BasicErrorException {
        boolean fResult = false;
        try {
            fResult = (Boolean) mxDiagramPropertySet.getPropertyValue("Dim3D");
        }
        catch(com.sun.star.uno.Exception exc) {
            DebugHelper.exception(exc);
        }
        return fResult;
    }

    /**
     * Picks iUpDown when the diagram's UpDown flag is true and iNoUpDown otherwise, or on failure.
     * For example, a stock diagram with Volume set leads getChartType to call this with (91, 90),
     * giving 91 when UpDown is true.
     */
    protected int getStockUpDownValue(int iUpDown, int iNoUpDown)
    throws BasicErrorException {
        try {
            if (!(Boolean) mxDiagramPropertySet.getPropertyValue("UpDown")) return iNoUpDown;
            else return iUpDown;
        }
        catch(com.sun.star.uno.Exception exc) {
            DebugHelper.exception(exc);
        }
        return iNoUpDown;
    }

    /**
     * Any SymbolType other than NONE counts as having markers, so the AUTO value that setChartType
     * writes for marker types reads back as true.
     */
    protected boolean hasMarkers()
    throws BasicErrorException {
        int iSymbolType = HelperUtilities.getIntegerProperty(mxDiagramPropertySet, "SymbolType");
        boolean fHasMarker = iSymbolType != com.sun.star.chart.ChartSymbolType.NONE;
        return fHasMarker;
    }

    /**
     * Two-way choice on hasMarkers; getChartType passes the constant for the marker variant first.
     */
    protected int getMarkerType(int withMarkers, int withoutMarkers)
    throws BasicErrorException {
        if (hasMarkers()) return withMarkers;
        else return withoutMarkers;
    }

    /**
     * Three-way choice on the stacking flags. With arguments (76, 77, 1): Stacked true and Percent
     * false gives 76, both true gives 77, and Stacked false gives 1 whatever Percent holds.
     */
    protected int getStackedType(int stacked, int percent, int standard)
    throws BasicErrorException {
        if (isStacked()) {
            if (is100PercentStacked()) return percent;
            else return stacked;
        }
        return standard;
    }

    /**
     * Deep wins over everything and returns shape. Otherwise Vertical selects the v-triple or the
     * h-triple, and getStackedType picks within it. On a UNO failure the stacked value of the
     * selected orientation is returned; fVertical starts true, so a failure while reading Vertical
     * itself gives vStacked.
     */
    protected int getSolidType(int shape, int vStacked, int vPercent, int vStandard, int hStacked, int hPercent, int hStandard)
    throws BasicErrorException {
        boolean fVertical = true;
        try {
            fVertical = (Boolean) mxDiagramPropertySet.getPropertyValue("Vertical");
            boolean fDeep = (Boolean) mxDiagramPropertySet.getPropertyValue("Deep");
            if (fDeep) return shape;
            if (fVertical) return getStackedType(vStacked, vPercent, vStandard);
            else return getStackedType(hStacked, hPercent, hStandard);
        }
        catch(com.sun.star.uno.Exception exc) {
            DebugHelper.exception(exc);
            if (fVertical) return vStacked;
            else return hStacked;
        }
    }

    // XChart
    /** Returns the XlChartType constant matching the current diagram type
        and its properties.
    @return  Type of the chart (constant), -1 if the diagram type is not recognized
        @see XlChartType
    */

    public int getChartType()
    throws BasicErrorException {
        // Stays -1 when the diagram type name matches no branch below or when a UNO call fails.
        int iDiagramType = -1;
        try {
            String sDiagramType = mxChartDocument.getDiagram().getDiagramType();
            // Refreshes the axis supplier fields from the current diagram as a side effect; the
            // type result below does not use them.
            assignDiagramAttributes();
            // AreaDiagram
            if (sDiagramType.equals("com.sun.star.chart.AreaDiagram")) {
                // Area diagrams split by Dim3D, and each side then chooses by stacking: 3D gives
                // 78, 79 or -4098, flat gives 76, 77 or 1.
                if (is3D())
                    iDiagramType = getStackedType( 78, 79, -4098 );
                else
                    iDiagramType = getStackedType( 76, 77, 1 );
            }
            // PieDiagram
            else if (sDiagramType.equals("com.sun.star.chart.PieDiagram")) {
                if (is3D())
                    iDiagramType = -4102;
                else
                    iDiagramType = 5;
            }
            // BarDiagram
            else if (sDiagramType.equals("com.sun.star.chart.BarDiagram")) {
                // iSolidType stays 0 unless the diagram is 3D and has a SolidType property, so a
                // SolidType left on a flat bar diagram never decides the result. Worked round
                // trip: setChartType(96) writes SolidType CYLINDER, Vertical false, Stacked true,
                // Percent false and Dim3D true; here that reaches getSolidType(98, 93, 94, 92, 96,
                // 97, 95), which takes the horizontal triple and returns 96.
                int iSolidType = 0;
                if (mxDiagramPropertySet.getPropertySetInfo().hasPropertyByName("SolidType") && is3D())
                    iSolidType = ((Integer) mxDiagramPropertySet.getPropertyValue("SolidType")).intValue();
                switch (iSolidType) {
                case com.sun.star.chart.ChartSolidType.CYLINDER:
                    iDiagramType = getSolidType( 98, 93, 94, 92, 96, 97, 95 );
                    break;
                case com.sun.star.chart.ChartSolidType.CONE:
                    iDiagramType = getSolidType( 105, 100, 101, 99, 103, 104, 102 );
                    break;
                case com.sun.star.chart.ChartSolidType.PYRAMID:
                    iDiagramType = getSolidType( 112, 107, 108, 106, 110, 111, 109 );
                    break;
                // Plain rectangular bars: the 3D and flat cases pass different constant sets to
                // getSolidType.
                default: {
                    if (is3D())
                        iDiagramType = getSolidType( -4100, 55, 56, 54, 61, 62, 60 );
                    else
                        iDiagramType = getSolidType( 51, 52, 53, 51, 58, 59, 57 );
                    }
                }
            }
            // StockDiagram
            else if (sDiagramType.equals("com.sun.star.chart.StockDiagram")) {
                // Volume picks the constant pair and UpDown picks within it, mirroring the writes
                // in setChartType: 88 neither, 89 UpDown only, 90 Volume only, 91 both.
                if (AnyConverter.toBoolean(mxDiagramPropertySet.getPropertyValue("Volume")))
                    iDiagramType = getStockUpDownValue( 91, 90 );
                else
                    iDiagramType = getStockUpDownValue( 89, 88 );
            }
            // XYDiagram
            else if (sDiagramType.equals("com.sun.star.chart.XYDiagram")) {
                // A cubic spline decides the result before Lines is considered; otherwise Lines
                // true chooses between 74 and 75 by markers, and Lines false gives -4169.
                boolean fLines = (Boolean) mxDiagramPropertySet.getPropertyValue("Lines");
                int iSplineType = ((Integer) mxDiagramPropertySet.getPropertyValue("SplineType")).intValue();
                if (iSplineType == com.sun.star.chart.ChartSplineType.CUBIC_SPLINE) {
                    iDiagramType = getMarkerType( 72, 73 );
                }
                else {
                    if (fLines) iDiagramType = getMarkerType( 74, 75 );
                    else iDiagramType = -4169;
                }
            }
            // LineDiagram
            else if (sDiagramType.equals("com.sun.star.chart.LineDiagram")) {
                // Any 3D line diagram gives -4101, whatever its markers or stacking; flat ones
                // combine markers and stacking into one of six constants.
                if (is3D())
                    iDiagramType = -4101;
                else {
                    if (hasMarkers())
                        iDiagramType = getStackedType( 66, 67, 65 );
                    else
                        iDiagramType = getStackedType( 63, 64, 4 );
                }
            }
            // DonutDiagram
            else if (sDiagramType.equals("com.sun.star.chart.DonutDiagram")) {
                // Donut diagrams map to one constant with no property checks.
                iDiagramType = -4120;
            }
            // NetDiagram
            else if (sDiagramType.equals("com.sun.star.chart.NetDiagram")) {
                // Net diagrams give 81 with markers and -4151 without.
                iDiagramType = getMarkerType( 81, -4151 );
            }
        }
        catch(com.sun.star.uno.Exception exc) {
            DebugHelper.exception(exc);
        }
        return iDiagramType;
    }
    /** Sets the diagram type and its properties for the given XlChartType constant.
    */

    public void setChartType(int iChartType)
    throws BasicErrorException {
        // The first switch installs the diagram service, which also replaces mxDiagramPropertySet,
        // so it must run before the property switches that follow. Each later switch writes one
        // property family; their default branches first check hasPropertyByName, because not every
        // diagram service carries that property.
        try {
            switch(iChartType) {
            case -4169:
            case 15:
            case 72:
            case 73:
            case 74:
            case 75:
            case 87:
                // Seven constants share the XY diagram; the inner switch then sets the one
                // line-related property that separates them.
                setDiagram( "com.sun.star.chart.XYDiagram" );
                switch (iChartType) {
                    case -4169:
                    case 15:
                    case 87:
                        mxDiagramPropertySet.setPropertyValue("Lines", Boolean.FALSE);
                        break;
                    case 72:
                    case 73:
                        // Only 72 and 73 write SplineType; 74 and 75 write Lines true instead,
                        // which getChartType reads when the spline type is not cubic.
                        mxDiagramPropertySet.setPropertyValue("SplineType", new Integer(1));
                        break;
                    case 74:
                    case 75:
                        mxDiagramPropertySet.setPropertyValue("Lines", Boolean.TRUE);
                        break;
                    default:
                        break;
                }
                break;
            case -4151:
            case 81:
            case 82:
                setDiagram( "com.sun.star.chart.NetDiagram" );
                break;
            case -4120:
            case 80:
                setDiagram( "com.sun.star.chart.DonutDiagram" );
                break;
            case -4102:
            case 5:
            case 68:
            case 69:
            case 70:
            case 71:
                setDiagram( "com.sun.star.chart.PieDiagram" );
                break;
            case -4101:
            case 4:
            case 63:
            case 64:
            case 65:
            case 66:
            case 67:
                setDiagram( "com.sun.star.chart.LineDiagram" );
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
                setDiagram( "com.sun.star.chart.BarDiagram" );
                break;
            case -4098:
            case 1:
            case 76:
            case 77:
            case 78:
            case 79:
                //diagram type
                setDiagram( "com.sun.star.chart.AreaDiagram" );
                break;
            case 88:
            case 89:
            case 90:
            case 91:
                setDiagram( "com.sun.star.chart.StockDiagram" );
                // The two booleans encode the four stock constants: 89 and 91 turn on UpDown, 90
                // and 91 turn on Volume, and 88 leaves both off.
                mxDiagramPropertySet.setPropertyValue("UpDown", (iChartType == 89) || (iChartType == 91));
                mxDiagramPropertySet.setPropertyValue("Volume", (iChartType == 90) || (iChartType == 91));
                break;
            // An unknown constant reports error 13 through DebugHelper.exception; no diagram is
            // created in this case.
            default:    DebugHelper. exception(13, "");
                break;
            }
            // Marker constants get SymbolType AUTO, which hasMarkers reads back as true; all
            // others get NONE where the diagram has the property.
            switch ( iChartType )
            {
                case -4169:
                case 15:
                case 65:
                case 66:
                case 67:
                case 72:
                case 74:
                case 81:
                case 87:
                    mxDiagramPropertySet.setPropertyValue("SymbolType", new Integer(com.sun.star.chart.ChartSymbolType.AUTO) );
                break;
                default:
                    if (mxDiagramPropertySet.getPropertySetInfo().hasPropertyByName("SymbolType"))
                        mxDiagramPropertySet.setPropertyValue("SymbolType", new Integer(com.sun.star.chart.ChartSymbolType.NONE));
                break;
            }
            // Deep true makes getSolidType return its shape argument, so only the constants listed
            // here read back through that path.
            switch (iChartType) {
                case -4100:
                case 83:
                case 84:
                case 85:
                case 86:
                case 98:
                case 105:
                case 112:
                    mxDiagramPropertySet.setPropertyValue("Deep", Boolean.TRUE);
                    break;
                default:
                    if (mxDiagramPropertySet.getPropertySetInfo().hasPropertyByName("Deep"))
                        mxDiagramPropertySet.setPropertyValue("Deep", Boolean.FALSE);
                    break;
            }
            // Shape follows the constant range: 92 to 98 cylinder, 99 to 105 cone, 106 to 112
            // pyramid, and rectangular for the rest where the property exists.
            switch (iChartType) {
                case 92:
                case 93:
                case 94:
                case 95:
                case 96:
                case 97:
                case 98:
                    mxDiagramPropertySet.setPropertyValue("SolidType", new Integer(com.sun.star.chart.ChartSolidType.CYLINDER));
                    break;
                case 99:
                case 100:
                case 101:
                case 102:
                case 103:
                case 104:
                case 105:
                    mxDiagramPropertySet.setPropertyValue("SolidType", new Integer(com.sun.star.chart.ChartSolidType.CONE));
                    break;
                case 106:
                case 107:
                case 108:
                case 109:
                case 110:
                case 111:
                case 112:
                    mxDiagramPropertySet.setPropertyValue("SolidType", new Integer(com.sun.star.chart.ChartSolidType.PYRAMID));
                    break;
                default:
                    if (mxDiagramPropertySet.getPropertySetInfo().hasPropertyByName("SolidType"))
                        mxDiagramPropertySet.setPropertyValue("SolidType", new Integer(com.sun.star.chart.ChartSolidType.RECTANGULAR_SOLID));
                    break;
            }
            // Vertical true is written only for the listed constants; every other type gets false
            // where the property exists, and getSolidType reads this to choose between its
            // v-triple and h-triple.
            switch (iChartType) {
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
                    mxDiagramPropertySet.setPropertyValue("Vertical", Boolean.TRUE);
                    break;
                default:
                    if (mxDiagramPropertySet.getPropertySetInfo().hasPropertyByName("Vertical"))
                        mxDiagramPropertySet.setPropertyValue("Vertical", Boolean.FALSE);
                    break;
            }
            // The first list yields stacked without percent, the second list both flags, and
            // everything else neither; getStackedType reads this pair back.
            switch (iChartType) {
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
                    mxDiagramPropertySet.setPropertyValue("Percent", Boolean.FALSE);
                    mxDiagramPropertySet.setPropertyValue("Stacked", Boolean.TRUE);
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
                    mxDiagramPropertySet.setPropertyValue("Stacked", Boolean.TRUE);
                    mxDiagramPropertySet.setPropertyValue("Percent", Boolean.TRUE);
                    break;
                default :
                    mxDiagramPropertySet.setPropertyValue("Percent", Boolean.FALSE);
                    mxDiagramPropertySet.setPropertyValue("Stacked", Boolean.FALSE);
                break;
            }
            // The listed constants get Dim3D true; getChartType relies on this flag to separate
            // the 3D variants of area, pie, bar and line diagrams.
            switch (iChartType) {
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
                    mxDiagramPropertySet.setPropertyValue("Dim3D", Boolean.TRUE);
                    break;
                default:
                    if (mxDiagramPropertySet.getPropertySetInfo().hasPropertyByName("Dim3D"))
                        mxDiagramPropertySet.setPropertyValue("Dim3D", Boolean.FALSE);
                    break;
            }
        }
        catch(com.sun.star.uno.Exception exc) {
            // A UNO failure stops the remaining writes; the diagram and any properties already
            // written stay as they are.
            DebugHelper.exception(exc);
        }
    }

    /**
     * Fallback chart type that setPlotBy installs when there is no diagram property set to write
     * to.
     */
    private void setDefaultChartType()
    throws BasicErrorException {
        setChartType( 51 );
    }

    /**
     * Creates a fresh diagram from the document's factory by service name, installs it, and points
     * mxDiagramPropertySet at it so later property writes reach the new diagram. If creation or
     * installation fails, the field keeps the previous diagram.
     */
    private void setDiagram(String sType)
    throws BasicErrorException {
        try {
            com.sun.star.chart.XDiagram xDiagram = (com.sun.star.chart.XDiagram)
                UnoRuntime.queryInterface(com.sun.star.chart.XDiagram.class, xMSF.createInstance( sType ) );
            mxChartDocument.setDiagram(xDiagram);
            mxDiagramPropertySet = (com.sun.star.beans.XPropertySet)
                UnoRuntime.queryInterface(com.sun.star.beans.XPropertySet.class, xDiagram);
        }
        catch(com.sun.star.uno.Exception exc) {
            DebugHelper.exception(exc);
        }
    }

    /**
     * Always asks the document, so it reflects the latest setDiagram even if mxDiagramPropertySet
     * was not updated.
     */
    public com.sun.star.chart.XDiagram getDiagram() {
        return mxChartDocument.getDiagram();
    }

    /**
     * Queries each axis supplier interface on the current diagram's property set object; a diagram
     * without a given axis interface leaves that field null.
     */
    protected void assignDiagramAttributes() {
        xAxisXSupplier = (com.sun.star.chart.XAxisXSupplier)
            UnoRuntime.queryInterface(com.sun.star.chart.XAxisXSupplier.class, mxDiagramPropertySet);
        xAxisYSupplier = (com.sun.star.chart.XAxisYSupplier)
            UnoRuntime.queryInterface(com.sun.star.chart.XAxisYSupplier.class, mxDiagramPropertySet);
        xAxisZSupplier = (com.sun.star.chart.XAxisZSupplier)
            UnoRuntime.queryInterface(com.sun.star.chart.XAxisZSupplier.class, mxDiagramPropertySet);
        xTwoAxisXSupplier = (com.sun.star.chart.XTwoAxisXSupplier)
            UnoRuntime.queryInterface(com.sun.star.chart.XTwoAxisXSupplier.class, mxDiagramPropertySet);
        xTwoAxisYSupplier = (com.sun.star.chart.XTwoAxisYSupplier)
            UnoRuntime.queryInterface(com.sun.star.chart.XTwoAxisYSupplier.class, mxDiagramPropertySet);
    }
    /**
     * Converts the 1-based row and column of the range into a 0-based CellRangeAddress and hands
     * it to the table chart. Example: a range starting at row 3, column 2 with 4 rows and 3
     * columns gives StartRow 2, EndRow 5, StartColumn 1 and EndColumn 3.
     */
    public void setSourceData(XRange SourceData, Object PlotBy)
    throws BasicErrorException {
        try {
            com.sun.star.table.CellRangeAddress[] addresses = new com.sun.star.table.CellRangeAddress[1];
            com.sun.star.table.CellRangeAddress address = new com.sun.star.table.CellRangeAddress();
            // Sheet position is searched by name among the workbook's sheets, whose Item index
            // starts at 1; if no name matches, the default 1 gives Sheet 0.
            short nSheetNumber = 1;
            String sSheetName = SourceData.getWorksheet().getName();
            XSheets sheets = ((CalcImpl) Application()).getWorkbook(getXModel()).Sheets();
            for (int i = 1; i <= sheets.Count(); i++) {
                if (sheets.Item(new Integer(i)).getName().equals(sSheetName)) {
                    nSheetNumber = (short) i;
                    break;
                }
            }
            address.StartRow = SourceData.getRow() - 1;
            address.EndRow = SourceData.getRow() - 1 + SourceData.Rows().getCount() - 1;
            address.StartColumn = SourceData.getColumn() - 1;
            address.EndColumn = SourceData.getColumn() - 1 + SourceData.Columns().getCount() - 1;
            address.Sheet = (short) (nSheetNumber - 1);

            addresses[0] = address;
            mxTableChart.setRanges(addresses);
            // Header detection looks at one cell on each side: a non-numeric Item(1, 2) means
            // column headers, and a non-numeric Item(2, 1) means row headers. A range only one
            // column wide or one row tall skips that check and has no headers on that side.
            boolean hasColumnDescriptions = false;
            boolean hasRowDescriptions = false;
            if (SourceData.Columns().getCount() > 1) {
                RangeSingleCellImpl cellImpl =
                    (RangeSingleCellImpl) SourceData.Cells().Item(new Integer(1), new Integer(2));
                hasColumnDescriptions = !cellImpl.isCellValueNumeric();
            }
            mxTableChart.setHasColumnHeaders( hasColumnDescriptions );
            if (SourceData.Rows().getCount() > 1) {
                RangeSingleCellImpl cellImpl =
                    (RangeSingleCellImpl) SourceData.Cells().Item(new Integer(2), new Integer(1));
                hasRowDescriptions = !cellImpl.isCellValueNumeric();
            }
            mxTableChart.setHasRowHeaders( hasRowDescriptions );
            // For each side without headers, labels "Series1" onward replace the descriptions,
            // sized to the count the data array reports after setRanges.
            if (!hasColumnDescriptions || !hasRowDescriptions) {
                xChartDataArray = (com.sun.star.chart.XChartDataArray)
                    UnoRuntime.queryInterface(com.sun.star.chart.XChartDataArray.class, mxChartDocument.getData());
                if (!hasColumnDescriptions) {
                    int iDimLabel = xChartDataArray.getColumnDescriptions().length;
                    xChartDataArray.setColumnDescriptions(getDefaultSeriesDescriptions(iDimLabel));
                }
                if (!hasRowDescriptions) {
                    int iDimLabel = xChartDataArray.getRowDescriptions().length;
                    xChartDataArray.setRowDescriptions(getDefaultSeriesDescriptions(iDimLabel));
                }
            }
            // PlotBy is optional: a void value leaves the current orientation, while any other
            // value is converted to int and passed to setPlotBy.
            if (!AnyConverter.isVoid(PlotBy)) {
                setPlotBy(AnyConverter.toInt(PlotBy));
            }
        }
        catch (com.sun.star.uno.Exception exc) {
            DebugHelper.exception(exc);
        }
    }

    protected void setDefaultSeriesDescriptionLabels()
    {
    }

    /**
     * Builds 1-based labels: an iDimLabel of 3 yields Series1, Series2 and Series3, and 0 yields
     * an empty array.
     */
    private String[] getDefaultSeriesDescriptions(int iDimLabel) {
        String[] daLabels = new String[iDimLabel];
        for (int i = 0; i < daLabels.length; i++) {
            daLabels[i] = "Series" + Integer.toString( i + 1);
        }
        return daLabels;
    }

    /** @return chart position constant
    */

    public int Location()
    throws BasicErrorException {
        return getLocation();
    }

    public int getLocation()
    throws BasicErrorException {
        return -1;
    }


    /** Activates the embedded chart object<p>
    */

    public void Activate()
    throws BasicErrorException {
        // Activation is forwarded to a parent ChartObjectImpl; any other parent is logged and
        // reported as error 51.
        if (getParentAdaptor() instanceof com.sun.star.helper.calc.ChartObjectImpl) {
            ((ChartObjectImpl) getParentAdaptor()).Activate();
        }
        else {
            DebugHelper.writeInfo("Parent is no ChartObject");
            DebugHelper.exception(51, "");
        }
    }

    /** Returns 1 if the data series are taken from rows, 2 if from columns.
    */

    public int getPlotBy()
    throws BasicErrorException {
        // Defaults to 2. Only a DataRowSource equal to COLUMNS keeps it, and any other value read
        // gives 1; the default also stands when the read fails and DebugHelper.exception returns.
        int iResult = 2;
        try {
            Object result = mxDiagramPropertySet.getPropertyValue("DataRowSource");
            com.sun.star.chart.ChartDataRowSource dsRowSource = (com.sun.star.chart.ChartDataRowSource)
                AnyConverter.toObject(com.sun.star.chart.ChartDataRowSource.class, result);
            if (!dsRowSource.equals(com.sun.star.chart.ChartDataRowSource.COLUMNS))
                iResult = 1;
        }
        catch (com.sun.star.uno.Exception exc) {
            DebugHelper.exception(exc);
        }
        return iResult;
    }

    /** Takes the data series from rows (1) or from columns (2).
    */

    public void setPlotBy(int iRowCol)
    throws BasicErrorException {
        // A missing diagram property set gets the default chart type first, so there is a diagram
        // to write to. Values other than 1 and 2 report error 1004 and write nothing.
        try {
            if (mxDiagramPropertySet == null) {
                setDefaultChartType();
            }
            switch (iRowCol) {
                case 1:
                    mxDiagramPropertySet.setPropertyValue("DataRowSource", com.sun.star.chart.ChartDataRowSource.ROWS);
                    break;
                case 2:
                    mxDiagramPropertySet.setPropertyValue("DataRowSource", com.sun.star.chart.ChartDataRowSource.COLUMNS);
                    break;
                default:
                    DebugHelper. exception(1004, "");
                    break;
            }
        }
        catch (com.sun.star.uno.Exception exc) {
            DebugHelper.exception(exc);
        }
    }


    public void setLocation(int WhereWhat, Object Name)
    throws BasicErrorException {
    }

    public void setHasTitle(boolean bHas)
    throws BasicErrorException {
        try {
            // Written on the chart document's property set, not on the diagram, so replacing the
            // diagram keeps the setting.
            mxChartPropertySet.setPropertyValue("HasMainTitle", new Boolean( bHas ));
        }
        catch (com.sun.star.uno.Exception exc) {
            DebugHelper.exception(exc);
        }
    }

    public boolean getHasTitle()
    throws BasicErrorException {
        try {
            // Returns false when the read fails and DebugHelper.exception returns.
            Boolean bHas = (Boolean) mxChartPropertySet.getPropertyValue("HasMainTitle");
            return bHas.booleanValue();
        }
        catch (com.sun.star.uno.Exception exc) {
            DebugHelper.exception(exc);
        }
        return false;
    }

    public void setHasLegend(boolean bHas)
    throws BasicErrorException {
        try {
            // Same document-level property set as the title flag; the constructor calls this with
            // true.
            mxChartPropertySet.setPropertyValue("HasLegend", new Boolean( bHas ));
        }
        catch (com.sun.star.uno.Exception exc) {
            DebugHelper.exception(exc);
        }
    }

    public boolean getHasLegend()
    throws BasicErrorException {
        try {
            Boolean bHas = (Boolean) mxChartPropertySet.getPropertyValue("HasLegend");
            return bHas.booleanValue();
        }
        catch (com.sun.star.uno.Exception exc) {
            DebugHelper.exception(exc);
        }
        return false;
    }

    // XChart
    /** Returns the adaptor object for the title of the embedded chart<p>
    */

    public XChartTitle getChartTitle()
    throws BasicErrorException {
        com.sun.star.drawing.XShape xShape = mxChartDocument.getTitle();
        // A new title adaptor is created on each call, wrapping whatever title shape the document
        // returns at that moment.
        return new ChartTitleImpl(this, xShape);
    }

    public XSeriesCollection SeriesCollection()
    throws BasicErrorException {
        // A new collection adaptor is created on each call, with this chart as its parent.
        return new SeriesCollectionImpl(this);
    }

    /**
     * Series indexes are 0-based and are checked against the row descriptions when plotting by
     * rows, or the column descriptions otherwise. With 3 column descriptions and plotting by
     * columns, indices 0 to 2 pass and 3 fails. A failure, including a document whose data lacks
     * XChartDataArray, reports error 9. The xChartDataArray this stores is what the calling
     * methods use next.
     */
    private boolean isSeriesIndexValid(int iIndex)
    throws BasicErrorException {
        boolean fValid = false;
        try {
            xChartDataArray = (com.sun.star.chart.XChartDataArray)
                UnoRuntime.queryInterface(com.sun.star.chart.XChartDataArray.class, mxChartDocument.getData());
            if (xChartDataArray != null) {
                if (getPlotBy() == 1) {
                    if ((iIndex < xChartDataArray.getRowDescriptions().length) && (iIndex >= 0)) fValid = true;
                }
                else {
                    if ((iIndex < xChartDataArray.getColumnDescriptions().length) && (iIndex >= 0)) fValid = true;
                }
            }
        }
        catch(com.sun.star.uno.Exception exc) {
            DebugHelper.exception(exc);
        }
        if (!fValid) DebugHelper.exception(9, "");
        return fValid;
    }

    /**
     * After the series check, fetches the whole data matrix into dblValues. When plotting by rows,
     * iIndex is bounded by the length of row iSeriesIndex; when plotting by columns, it is bounded
     * by the number of rows.
     */
    private boolean areIndicesValid(int iSeriesIndex, int iIndex)
    throws BasicErrorException {
        try {
            if (!isSeriesIndexValid(iSeriesIndex)) return false;
            dblValues = xChartDataArray.getData();
            // series are rows of the data array when plotted by rows, columns otherwise
            if (getPlotBy() == 1) {
                if (iIndex >= dblValues[iSeriesIndex].length) return false;
            }
            else if (iIndex >= dblValues.length) return false;
            return true;
        }
        catch(com.sun.star.uno.Exception exc) {
            DebugHelper.exception(exc);
        }
        return false;
    }

    /**
     * Replaces one label in the fetched description array and writes the whole array back; an
     * invalid index changes nothing.
     */
    protected void setSeriesName(int iIndex, String sName)
    throws BasicErrorException {
        if(isSeriesIndexValid(iIndex)) {
            if (getPlotBy() == 1) {
                String[] daLabels = xChartDataArray.getRowDescriptions();
                daLabels[iIndex] = sName;
                xChartDataArray.setRowDescriptions(daLabels);
            }
            else {
                String[] daLabels = xChartDataArray.getColumnDescriptions();
                daLabels[iIndex] = sName;
                xChartDataArray.setColumnDescriptions(daLabels);
            }
        }
    }

    /**
     * Looks the name up among the row or column descriptions, following the same orientation rule
     * as isSeriesIndexValid, through ContainerUtilities.FieldInList.
     */
    protected int getSeriesIndex(String SeriesName)
    throws BasicErrorException {
        xChartDataArray = (com.sun.star.chart.XChartDataArray)
            UnoRuntime.queryInterface(com.sun.star.chart.XChartDataArray.class, mxChartDocument.getData());
        if (getPlotBy() == 1) {
            return ContainerUtilities.FieldInList(xChartDataArray.getRowDescriptions(), SeriesName);
        }
        else {
            return ContainerUtilities.FieldInList(xChartDataArray.getColumnDescriptions(), SeriesName);
        }
    }

    /**
     * The series count is the number of description labels on the series side: row labels when
     * plotting by rows, column labels otherwise.
     */
    protected int getSeriesCount()
    throws BasicErrorException {
        xChartDataArray = (com.sun.star.chart.XChartDataArray)
            UnoRuntime.queryInterface(com.sun.star.chart.XChartDataArray.class, mxChartDocument.getData());
        if (getPlotBy() == 1) {
            return (xChartDataArray.getRowDescriptions().length);
        }
        else {
            return (xChartDataArray.getColumnDescriptions().length);
        }
    }

    /**
     * An invalid index gives an empty string after isSeriesIndexValid has reported error 9.
     */
    protected String getSeriesName(int iIndex)
    throws BasicErrorException {
        Object sResult = null;
        if(isSeriesIndexValid(iIndex)) {
            String[] daLabels;
            if (getPlotBy() == 1) {
                daLabels = xChartDataArray.getRowDescriptions();
            }
            else {
            daLabels = xChartDataArray.getColumnDescriptions();
            }
            return (daLabels[iIndex]);
        }
        return "";
    }

    /**
     * Orientation swaps the subscripts: by rows the value is dblValues[series][point], by columns
     * dblValues[point][series]. Example: plotting by columns, getValue(1, 0) reads
     * dblValues[0][1]. Invalid indices give -1.
     */
    protected double getValue(int iSeriesIndex, int iIndex)
    throws BasicErrorException {
        if(areIndicesValid(iSeriesIndex, iIndex)) {
            if (getPlotBy() == 1) {
                return dblValues[iSeriesIndex][iIndex];
            }
            else {
                return dblValues[iIndex][iSeriesIndex];
            }
        }
        return -1;
    }

    /**
     * When plotting by rows the count is the length of that series' row; when plotting by columns
     * it is the number of rows. An invalid index gives 0.
     */
    protected int getValuesCount(int iSeriesIndex)
    throws BasicErrorException {
        if(isSeriesIndexValid(iSeriesIndex)) {
            dblValues = xChartDataArray.getData();
            if (getPlotBy() == 1) {
                return dblValues[iSeriesIndex].length;
            }
            else {
                return dblValues.length;
            }
        }
        return 0;
    }

    /**
     * A new DataLabelsImpl is created for the given series on each call, with this chart passed in
     * as well.
     */
    protected XDataLabels DataLabels(com.sun.star.helper.calc.SeriesImpl seriesImpl)
    throws BasicErrorException {
        return new DataLabelsImpl(seriesImpl, this);
    }

    /**
     * Any DataCaption mode other than NONE counts as having a caption.
     */
    protected boolean getHasDataCaption(com.sun.star.beans.XPropertySet xPropertySet)
    throws BasicErrorException {
        try {
            int iValue =  AnyConverter.toInt(xPropertySet.getPropertyValue("DataCaption"));
            return !(iValue == com.sun.star.chart.ChartDataCaption.NONE);
        }
        catch (com.sun.star.uno.Exception exc) {
            DebugHelper.exception(exc);
        }
        return false;
    }

    /**
     * True always writes the VALUE mode, so any other caption mode on the property set is
     * replaced; false writes NONE.
     */
    protected void setHasDataCaption(com.sun.star.beans.XPropertySet xPropertySet, boolean fHasCaption)
    throws BasicErrorException {
        try {
            if (fHasCaption)
                xPropertySet.setPropertyValue("DataCaption", new Integer(com.sun.star.chart.ChartDataCaption.VALUE));
            else
                xPropertySet.setPropertyValue("DataCaption", new Integer(com.sun.star.chart.ChartDataCaption.NONE));
        }
        catch (com.sun.star.uno.Exception exc) {
            DebugHelper.exception(exc);
        }
    }

    public XAxes Axes()
    throws BasicErrorException {
        // A new axes adaptor is created on each call, with this chart as its parent.
        return new AxesImpl(this);
    }

    /**
     * Index 3 ignores iAxesGroup. Any other index or group value returns null, as does an axis
     * whose supplier the current diagram lacks.
     */
    protected com.sun.star.beans.XPropertySet getAxisPropertySet(int iIndex, int iAxesGroup)
    throws BasicErrorException {
        // retrieve the correct axis: 1 category, 2 value, 3 series; group 1 primary, 2 secondary
        assignDiagramAttributes();
        switch (iIndex) {
            case 1:
            {
                if (iAxesGroup == 1) {
                    return xAxisXSupplier != null ? xAxisXSupplier.getXAxis() : null;
                }
                else if (iAxesGroup == 2) {
                    return xTwoAxisXSupplier != null ? xTwoAxisXSupplier.getSecondaryXAxis() : null;
                }
                return null;
            }
            case 2:
            {
                if (iAxesGroup == 1) {
                    return xAxisYSupplier != null ? xAxisYSupplier.getYAxis() : null;
                }
                else if (iAxesGroup == 2) {
                    return xTwoAxisYSupplier != null ? xTwoAxisYSupplier.getSecondaryYAxis() : null;
                }
                return null;
            }
            case 3:
            {
                return xAxisZSupplier != null ? xAxisZSupplier.getZAxis() : null;
            }
            default:
                return null;
        }
    }

    public Object getUnoObject()
    throws BasicErrorException {
        // Hands out the table chart passed to the constructor, not the chart document component.
        return mxTableChart;
    }
}
