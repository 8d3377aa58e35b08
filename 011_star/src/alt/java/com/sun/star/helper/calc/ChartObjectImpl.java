/*
 * Wraps a chart embedded in a spreadsheet's draw page as a named object that can be moved and
 * resized. The constructor reads the chart's persist name from the table chart. It then scans the
 * draw page for the OLE2 shape that carries that persist name. That shape backs naming, selection,
 * the UNO object and, through a ShapeHelper, the size and position accessors. getChart reaches the
 * embedded document through the table chart, while Delete goes through the parent ChartObjectsImpl
 * collection by persist name.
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

public class ChartObjectImpl extends HelperInterfaceAdaptor implements XChartObject, XPosSize, XUnoAccess {
	protected static final String __serviceName = "com.sun.star.helper.calc.ChartObject";
	protected XEmbeddedObjectSupplier xEmbeddedObjectSupplier = null;
	protected XTableChart xTableChart = null;
	protected XDrawPageSupplier xDrawPageSupplier;
	protected XDrawPage xDrawPage;
	protected com.sun.star.drawing.XShape xShape;
	protected XNamed xNamed;
	protected XNamed xNamedShape;
	protected XPropertySet xPropertySet;
	protected String sPersistName = "";
	protected ShapeHelper oShapeHelper;

	/**
	 *
	 * @param aParentAdaptor
	 * @param xNewTableChart
	 * @param xNewDrawPageSupplier
	 * @throws BasicErrorException
	 */
	public ChartObjectImpl( HelperInterfaceAdaptor aParentAdaptor, XTableChart xNewTableChart, XDrawPageSupplier xNewDrawPageSupplier ) throws BasicErrorException {
		super( __serviceName, aParentAdaptor );
		try {
			xDrawPageSupplier = xNewDrawPageSupplier;
			xDrawPage = xDrawPageSupplier.getDrawPage();
			xTableChart = xNewTableChart;
			xEmbeddedObjectSupplier = UnoRuntime.queryInterface(XEmbeddedObjectSupplier.class, xTableChart );
			xNamed = UnoRuntime.queryInterface(XNamed.class, xTableChart );
			// The persist name has to be known before setShape runs, because the shape scan
			// matches on it.
			sPersistName = getPersistName();
			// setShape also fills xNamedShape, which setName below writes through, so the shape is
			// renamed to the persist name and getName later reports that same string.
			xShape = setShape();
			String sNewName = sPersistName;
			setName( sNewName );
			// The ShapeHelper is built last, once xShape has been resolved.
			oShapeHelper = new ShapeHelper( xShape );

		} catch ( com.sun.star.uno.Exception e ) {
			DebugHelper.exception( e );
		}
    }
    public String getPersistName() {
    	// Reads the table chart's name only while the field still holds its initial value, then
    	// returns the cached value on later calls.
    	if ( sPersistName.equals( "" ) ) sPersistName = xNamed.getName();
    	return sPersistName;
    }

	/**
	 * Returns the chart of the embedded object.
	 */
	public XChart getChart() throws BasicErrorException {
		// The embedded object is the chart document, and each call wraps it in a new ChartImpl
		// with this object as parent.
		XComponent xDiagram = xEmbeddedObjectSupplier.getEmbeddedObject();
		XChart xNewChart = new ChartImpl( this, xDiagram, xTableChart );
		return xNewChart;
	}
	public void setName( String aName ) throws BasicErrorException {
		xNamedShape.setName( aName );
	}
	public String getName() throws BasicErrorException {
		return xNamedShape.getName();
	}
	public void Delete() throws BasicErrorException {
        // Removal goes through the owning collection by persist name, not by the shape name that
        // setName may have changed.
        if ( getParentAdaptor() instanceof ChartObjectsImpl ) {
			(( ChartObjectsImpl ) getParentAdaptor()).removeByName( getPersistName() );
		} else {			// shouldn't occur
			DebugHelper.writeInfo( "Parent is no ChartObjects");
			// Any parent other than ChartObjectsImpl is reported as error 51.
			DebugHelper.exception( 51, "" );
		}
	}
	/**
	 * Activates this object
	 * @throws BasicErrorException
	 */
    protected void Activate() throws BasicErrorException {
    	try {
    		// Selecting the shape in the model's current controller is what activates it.
    		XSelectionSupplier selectionSupplier = UnoRuntime.queryInterface(XSelectionSupplier.class, getXModel().getCurrentController() );
    		selectionSupplier.select( xShape );
    	} catch( com.sun.star.uno.Exception e ) {
    		DebugHelper.exception( e );
    	}
    }

	/**
	 * Sets the xShape object
	 * @return the OLE shape with the persist name of this chart, or null
	 * @throws BasicErrorException
	 */
	public com.sun.star.drawing.XShape setShape() throws BasicErrorException {
		try {
			// Walks the draw page in index order and considers only OLE2 shapes, stopping at the
			// first whose PersistName property equals the cached persist name. For a page holding
			// a rectangle and two charts, the chart whose PersistName matches is returned. Returns
			// null when nothing matches or a UNO exception occurs.
			for ( int i = 0; i < xDrawPage.getCount(); i++ ) {
				// This assigns the xShape field directly, so the field holds the last inspected
				// shape even before the constructor stores the return value.
				xShape = UnoRuntime.queryInterface(com.sun.star.drawing.XShape.class, xDrawPage.getByIndex(i) );
				if ( xShape.getShapeType().equals( "com.sun.star.drawing.OLE2Shape" ) ) {
					XPropertySet xPSet = UnoRuntime.queryInterface(XPropertySet.class, xShape );
					Object oPN = xPSet.getPropertyValue( "PersistName" );
					if ( oPN.equals( sPersistName ) ) {
						xNamedShape = UnoRuntime.queryInterface(XNamed.class, xShape );
						return xShape;
					}
				}
			}
		} catch ( com.sun.star.uno.Exception e ) {
			DebugHelper.exception( e );
		}
		return null;
	}
	public double getHeight() {
		return oShapeHelper.getHeight();
	}
	public void setHeight( double n ) throws BasicErrorException {
		// The height and width setters catch UNO exceptions from ShapeHelper and report them,
		// while the left and top setters call straight through.
		try {
			oShapeHelper.setHeight( n );
		} catch( com.sun.star.uno.Exception e ) {
			DebugHelper.exception( e );
		}
	}
	public double getWidth() {
		return oShapeHelper.getWidth();
	}
	public void setWidth( double n ) throws BasicErrorException {
		try {
			oShapeHelper.setWidth( n );
		} catch( com.sun.star.uno.Exception e ) {
			DebugHelper.exception( e );
		}
	}
	public double getLeft() {
		return oShapeHelper.getLeft();
	}
	public void setLeft( double n ) {
		oShapeHelper.setLeft( n );
	}
	public double getTop() {
		return oShapeHelper.getTop();
	}
	public void setTop( double n ) {
		oShapeHelper.setTop( n );
	}
	/**
	 * Returns the constructed Object
	 */
	public Object getUnoObject() throws BasicErrorException {
		// The UNO object is the draw shape, not the table chart.
		return xShape;
	}
}
