/*
 * Manages the charts of one sheet as Basic chart objects, keyed by persist name in a hashtable
 * that mirrors the sheet's table chart container. The constructor wraps every existing chart, and
 * Add creates a new chart and wraps it. removeByName and Delete drop entries from both the table
 * and the container. Item resolves an index, a persist name or a shown name, using the hashtable
 * for the objects and the container for ordering. Names for new charts are checked against the
 * charts of all sheets in the document.
 */
package com.sun.star.helper.calc;

import com.sun.star.awt.Rectangle;
import com.sun.star.container.XIndexAccess;
import com.sun.star.container.XNameAccess;
import com.sun.star.container.XNameContainer;
import com.sun.star.drawing.XDrawPageSupplier;
import com.sun.star.frame.XDesktop;
import com.sun.star.helper.HelperInterfaceAdaptor;
import com.sun.star.helper.common.ContainerUtilities;
import com.sun.star.helper.common.DebugHelper;
import com.sun.star.helper.common.Millimeter;
import com.sun.star.helper.common.NumericalHelper;
import com.sun.star.helper.common.OptionalParamUtility;
import com.sun.star.helper.common.XUnoAccess;
import com.sun.star.helper.constant.XlChartType;
import com.sun.star.lang.XComponent;
import com.sun.star.script.BasicErrorException;
import com.sun.star.sheet.XSpreadsheetDocument;
import com.sun.star.sheet.XSpreadsheets;
import com.sun.star.table.CellRangeAddress;
import com.sun.star.table.XTableChart;
import com.sun.star.table.XTableCharts;
import com.sun.star.table.XTableChartsSupplier;
import com.sun.star.uno.AnyConverter;
import com.sun.star.uno.UnoRuntime;

import java.util.Hashtable;
import java.util.Vector;

/**
 *  Basic Class: Chart Objects
 */
public class ChartObjectsImpl extends HelperInterfaceAdaptor implements XChartObjects, XlChartType, XUnoAccess {


    protected final static String __serviceName = "com.sun.star.helper.calc.ChartObjects";
    protected XDesktop xDesktop = null;
    protected XChart xChart = null;
    protected XComponent xComponent;

    protected XTableCharts xTableCharts;
    protected XIndexAccess xIndexAccess;
    protected XNameAccess xNameAccess;
    protected XDrawPageSupplier xDrawPageSupplier;
    protected XNameContainer xNameContainer;
    /**
     * Maps persist name to ChartObjectImpl; it is filled by putByPersistName and emptied by
     * removeByName, while the container stays the source of order and count.
     */
    protected Hashtable aHashTable = new Hashtable();
    protected XSpreadsheetDocument xSpreadsheetDocument;


    public ChartObjectsImpl(HelperInterfaceAdaptor helperInterfaceAdaptor, XTableCharts _xTableCharts, XDrawPageSupplier _XDrawPageSupplier) throws BasicErrorException {
        super(__serviceName,helperInterfaceAdaptor);
        xTableCharts = _xTableCharts;
        xDrawPageSupplier = _XDrawPageSupplier;
        xIndexAccess = (XIndexAccess)UnoRuntime.queryInterface(XIndexAccessClass, xTableCharts);
        xNameAccess = (XNameAccess) UnoRuntime.queryInterface(XNameAccessClass, xTableCharts);
        xNameContainer = (XNameContainer)UnoRuntime.queryInterface(XNameContainerClass,xTableCharts);
        String[] names = xNameAccess.getElementNames();
        // The document is needed later by getChartObjectNames, which searches every sheet.
        xSpreadsheetDocument = (XSpreadsheetDocument)UnoRuntime.queryInterface(XSpreadsheetDocumentClass, getXModel());

        // Each existing chart is wrapped once at construction, so Item and getByUIName can read
        // objects from the hashtable without creating them.
        for (int i = 0; i<names.length; i++) {
            putByPersistName(names[i]);
        }
    }

    public  XChartObject Add(double Left, double Top, double Width, double Height) {
        try {
            // A single CellRangeAddress with default field values is passed as the data range.
            CellRangeAddress[] aArrCCA = new CellRangeAddress[1];
            aArrCCA[0] = new CellRangeAddress();
            Rectangle aRectangle = new Rectangle();
            // Position and size are converted with Millimeter.getInHundredthsOfOneMillimeter
            // before being placed in the Rectangle.
            aRectangle.X = Millimeter.getInHundredthsOfOneMillimeter(Left);
            aRectangle.Y = Millimeter.getInHundredthsOfOneMillimeter(Top);
            aRectangle.Width = Millimeter.getInHundredthsOfOneMillimeter(Width);
            aRectangle.Height = Millimeter.getInHundredthsOfOneMillimeter(Height);
            // The name is checked against chart names on every sheet, not only this one, using the
            // prefix "Chart " and a start number of 1.
            String sUniqeName = ContainerUtilities.getUniqueName(getChartObjectNames(),"Chart ","",1);
            // The two flags ask for column headers and no row headers, following
            // XTableCharts.addNewByName.
            xTableCharts.addNewByName(sUniqeName, aRectangle, aArrCCA, true, false);

            // Wrapping the new chart registers it in the hashtable, and its chart type is then set
            // to clustered column. Any exception is logged and null is returned.
            XChartObject aXChartObject = putByPersistName(sUniqeName);
            XChart xChart = aXChartObject.getChart();
            xChart.setChartType(xlColumnClustered);
            return aXChartObject;

        } catch (Exception e) {
            DebugHelper.writeInfo("Exception when creating blank Chart: " + e);
        }
        return null;
    }

    public XChartObject Item (Object Index) throws BasicErrorException {

        XChartObject aXChartObject = null;
        // A missing or void index yields null without touching the container.
        if (Index == null || AnyConverter.isVoid(Index) ) {
            return aXChartObject;
        }

        String sIndex = "";
        try {

            if (NumericalHelper.isNumerical(Index)) {
                // Numeric indexes are 1-based and map onto the container's name order. An Index of
                // 2 selects getElementNames()[1], whose object is then taken from the hashtable.
                int nNewIndex = (int)OptionalParamUtility.getAnyNumber("Index", Index, 1L, true);
                String sPersistName = xTableCharts.getElementNames()[nNewIndex - 1];
                aXChartObject = (XChartObject)com.sun.star.uno.AnyConverter.
                    toObject(XChartObjectClass, aHashTable.get(sPersistName));
                return aXChartObject;
            } else {
                // Only a string is used as a name key, and it is matched against persist names,
                // then against the names given to the chart objects. Any other non-numeric value
                // leaves sIndex empty for the lookup.
                if (AnyConverter.isString(Index)) {
                    sIndex = AnyConverter.toString(Index);
                }
                aXChartObject = (XChartObject)aHashTable.get(sIndex);
                if (aXChartObject == null)
                    aXChartObject = getByUIName(sIndex);
            }
        } catch (com.sun.star.lang.IllegalArgumentException e) {
            DebugHelper.exception(e);
        }
        return aXChartObject;

    }


     /**
      * Walks the container's names in order and returns the first wrapped object whose shown name
      * equals sUIName, or null when none does; it relies on every container name having a
      * hashtable entry.
      */
     private XChartObject getByUIName(String sUIName) {
        XChartObject aXChartObject = null;
        String[] sKeys = xTableCharts.getElementNames();
        for (int i = 0; i < sKeys.length; i++) {
            aXChartObject = (XChartObject)aHashTable.get(sKeys[i]);
            if (aXChartObject.getName().equals(sUIName)) {
                return aXChartObject;
            }
        }
        return null;
    }

    /**
     * Creates a fresh ChartObjectImpl only for a name the container holds and stores it, replacing
     * any earlier wrapper under that name; an unknown name returns null.
     */
    private XChartObject putByPersistName(String sPersistName) throws BasicErrorException {
        ChartObjectImpl aXChartObject = null;
        try {
            if (xNameAccess.hasByName(sPersistName)) {
                XTableChart xTableChart = (XTableChart)UnoRuntime.queryInterface(XTableChartClass,xTableCharts.getByName(sPersistName));
                aXChartObject = new ChartObjectImpl(this, xTableChart, xDrawPageSupplier);
                aHashTable.put(sPersistName, aXChartObject);
            }
        } catch (com.sun.star.uno.Exception e) {
            DebugHelper.exception(e);
        }
        return aXChartObject;
    }

    /**
     * Counts the charts in the container, not the hashtable entries.
     */
    public int getCount() {
        return xIndexAccess.getCount();

    }

    /**
     * The hashtable entry is removed first, then the chart itself, so the two stay in step after
     * each call.
     */
    public void removeByName(String sName) {
        if (aHashTable.containsKey(sName)) {
            aHashTable.remove(sName);
        }
        xTableCharts.removeByName(sName);
    }


    public  void Delete() {
        // Names are read once before the loop, so removing charts does not change the list being
        // walked.
        String[] arrsKeys = xTableCharts.getElementNames();
        int nSize = xTableCharts.getElementNames().length;
        for (int i = 0; i < nSize; i++ ) {
            removeByName(arrsKeys[i]);
        }

    }

    /**
     * Gathers chart names sheet by sheet in sheet order; a UNO exception is reported and yields
     * null instead of a partial list.
     */
    public  String[] getChartObjectNames() throws BasicErrorException {
        String[] sNames = null;
        try {
            XSpreadsheets xSpreadsheets = xSpreadsheetDocument.getSheets();
            Vector aVector = new Vector();
            String[] sSheetnames = xSpreadsheets.getElementNames();
            for (int j=0; j < sSheetnames.length; j++) {
                XTableChartsSupplier xTableChartsSupplier = (XTableChartsSupplier)UnoRuntime.queryInterface(XTableChartsSupplierClass,xSpreadsheets.getByName(sSheetnames[j]));
                XTableCharts xTableCharts = xTableChartsSupplier.getCharts();
                String[] sTemp = xTableCharts.getElementNames();
                for(int i=0; i < sTemp.length; i++) {
                    aVector.add(sTemp[i]);
                }
            }
            sNames = new String[aVector.size()];
            aVector.toArray(sNames);
            return sNames;
        } catch (com.sun.star.uno.Exception e) {
            DebugHelper.exception(e);
        }
        return sNames;

   }


    public Object getUnoObject() throws BasicErrorException {
        return xTableCharts;
    }
 private static Class XIndexAccessClass = XIndexAccess.class;
 private static Class XNameAccessClass = XNameAccess.class;
 private static Class XNameContainerClass = XNameContainer.class;
 private static Class XSpreadsheetDocumentClass = XSpreadsheetDocument.class;
 private static Class XChartObjectClass = XChartObject.class;
 private static Class XTableChartClass = XTableChart.class;
 private static Class XTableChartsSupplierClass = XTableChartsSupplier.class;
}
