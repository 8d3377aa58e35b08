/*
 * Represents one embedded chart on a sheet, tying the table chart to the OLE2 drawing shape that
 * shows it. The constructor resolves the chart's persist name and finds the shape that carries
 * that name on the draw page. It then hands the shape to ShapeHelper, which serves all position
 * and size calls. The shape's XNamed holds the shown name. Delete, getChart and Activate work
 * through the persist name, the embedded object and the shape respectively.
 */
package com.sun.star.helper.calc;

import com.sun.star.beans.XPropertySet;
import com.sun.star.container.XNamed;
import com.sun.star.document.XEmbeddedObjectSupplier;
import com.sun.star.drawing.XDrawPage;
import com.sun.star.drawing.XDrawPageSupplier;
import com.sun.star.helper.HelperInterfaceAdaptor;
import com.sun.star.helper.common.DebugHelper;
import com.sun.star.helper.common.ShapeHelper;
import com.sun.star.helper.common.XPosSize;
import com.sun.star.helper.common.XUnoAccess;
import com.sun.star.lang.XComponent;
import com.sun.star.script.BasicErrorException;
import com.sun.star.table.XTableChart;
import com.sun.star.uno.UnoRuntime;
import com.sun.star.view.XSelectionSupplier;

/**
 *  Basic Class: Chart Object
 */
public class ChartObjectImpl extends HelperInterfaceAdaptor implements XChartObject, XPosSize, XUnoAccess {


    protected final static String __serviceName = "com.sun.star.helper.calc.ChartObject";
    protected XTableChart xTableChart = null;
    protected XEmbeddedObjectSupplier xEmbeddedObjectSupplier = null;
    protected XPropertySet xPropertySet;
    protected XDrawPageSupplier xDrawPageSupplier;
    protected XDrawPage xDrawPage;
    protected com.sun.star.drawing.XShape xShape;
    protected XNamed xNamed;
    /**
     * Cached persist name; it stays empty until getPersistName first reads it from xNamed.
     */
    protected String sPersistName = "";
    /**
     * Naming interface of the found shape, assigned only when setShape finds a match, and used by
     * getName and setName.
     */
    protected XNamed xNamedShape;
    protected ShapeHelper oShapeHelper;


    /**
     * @param _xTableChart
     * @param _xDrawPageSupplier
     */
    public ChartObjectImpl(HelperInterfaceAdaptor helperInterfaceAdaptor, XTableChart _xTableChart, XDrawPageSupplier _xDrawPageSupplier) throws BasicErrorException {
        super(__serviceName,helperInterfaceAdaptor);
        // The order of these steps matters. getPersistName needs xNamed, setShape matches on
        // sPersistName, setName needs the xNamedShape that setShape assigns, and ShapeHelper needs
        // the found xShape. A shape without a name gets the persist name; a given name is kept.
        try {
            xDrawPageSupplier = _xDrawPageSupplier;
            xDrawPage = xDrawPageSupplier.getDrawPage();
            xTableChart = _xTableChart;
            xEmbeddedObjectSupplier = (XEmbeddedObjectSupplier)UnoRuntime.
                    queryInterface(XEmbeddedObjectSupplierClass,xTableChart);
            xNamed = (XNamed) UnoRuntime.queryInterface(XNamedClass, xTableChart);
            sPersistName = getPersistName();
            xShape = setShape();
            if (getName().length() == 0)
                setName(sPersistName);
            oShapeHelper = new ShapeHelper(xShape);
        } catch (com.sun.star.uno.Exception e) {
            DebugHelper.exception(e);
        }


    }

    /**
     * returns the PersistName
     * @return String PersistName
     */
    public String getPersistName() {
         // The empty string marks the cache as unfilled, so the table chart is asked for its name
         // once and later calls return the stored value.
         if (sPersistName.equals("")) {
            sPersistName = xNamed.getName();
        }
        return sPersistName;
    }

    public XChart getChart() throws BasicErrorException {
        // The embedded object is fetched on each call, so every ChartImpl returned wraps the
        // object the supplier gives at that moment.
        XComponent xComponent = xEmbeddedObjectSupplier.getEmbeddedObject();

        return new ChartImpl(this,xComponent,xTableChart);
    }

    public void setName(String sName) {
         xNamedShape.setName(sName);
     }

    public String getName() {
        return xNamedShape.getName();
    }
    /**
     * Removes the chart through the parent collection by persist name, which also drops it from
     * that collection's lookup table; the parent adaptor must be a ChartObjectsImpl.
     */
    public  void Delete() throws BasicErrorException {
        ((ChartObjectsImpl)getParentAdaptor()).removeByName(getPersistName());
    }

    protected void Activate() throws BasicErrorException {
        try {
            // Selects the chart's shape through the selection supplier of the document's current
            // controller.
            XSelectionSupplier xSelectionSupplier = (XSelectionSupplier)UnoRuntime.queryInterface(XSelectionSupplierClass, getXModel().getCurrentController());
            xSelectionSupplier.select(xShape);
        } catch (com.sun.star.lang.IllegalArgumentException e) {
            DebugHelper.exception(e);
        }
    }

    /**
     * Scans the draw page in index order and returns the first OLE2 shape whose PersistName
     * property equals sPersistName, also storing its XNamed. The xShape field is overwritten with
     * each visited shape. If none match, the method returns null and leaves xNamedShape unchanged.
     */
    public com.sun.star.drawing.XShape setShape() throws BasicErrorException {
        try {
            for (int i=0; i < xDrawPage.getCount(); i++) {
                xShape = (com.sun.star.drawing.XShape)UnoRuntime.queryInterface(XShapeClass, xDrawPage.getByIndex(i));
                if (xShape.getShapeType().equals("com.sun.star.drawing.OLE2Shape")) {
                    XPropertySet xPropertySet = (XPropertySet)UnoRuntime.queryInterface(XPropertySetClass,xShape);
                    if (xPropertySet.getPropertyValue("PersistName").equals(sPersistName)) {
                        xNamedShape = (XNamed)UnoRuntime.queryInterface(XNamedClass, xShape);
                        return xShape;
                    }
                }
            }
        } catch (com.sun.star.uno.Exception e) {
            DebugHelper.exception(e);
        }
        return null;
    }



    //XPosSize

    public double getHeight() {
        return oShapeHelper.getHeight();
    }

    /**
     * Height and width changes can fail with UNO exceptions, which are reported to DebugHelper;
     * setLeft and setTop call ShapeHelper without such handling.
     */
    public void setHeight(double height) throws BasicErrorException {
        try {
            oShapeHelper.setHeight(height);
        } catch (com.sun.star.uno.Exception e) {
            DebugHelper.exception(e);
        }
    }

    public double getWidth() {
        return oShapeHelper.getWidth();
    }

    public void setWidth(double width) throws BasicErrorException {
        try {
            oShapeHelper.setWidth(width);
        } catch (com.sun.star.uno.Exception e) {
            DebugHelper.exception(e);
        }
    }

    public double getLeft() {
        return oShapeHelper.getLeft();
    }

    public void setLeft(double left) {
        oShapeHelper.setLeft(left);
    }

    public double getTop() {
        return oShapeHelper.getTop();
    }
    
    public void setTop(double top) {
        oShapeHelper.setTop(top);
    }

    /**
     * Returns the drawing shape, not the table chart, as the underlying UNO object.
     */
    public Object getUnoObject() throws BasicErrorException {
        return xShape;
    }
 /**
  * Class tokens kept once for the UnoRuntime.queryInterface calls above.
  */
 private static Class XEmbeddedObjectSupplierClass = XEmbeddedObjectSupplier.class;
 private static Class XNamedClass = XNamed.class;
 private static Class XSelectionSupplierClass = XSelectionSupplier.class;
 private static Class XShapeClass = com.sun.star.drawing.XShape.class;
 private static Class XPropertySetClass = XPropertySet.class;
}
