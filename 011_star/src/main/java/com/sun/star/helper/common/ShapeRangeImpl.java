package com.sun.star.helper.common;

import com.sun.star.drawing.XDrawPage;
import com.sun.star.drawing.XDrawPageSupplier;
import com.sun.star.drawing.XShapeGroup;
import com.sun.star.drawing.XShapeGrouper;
import com.sun.star.helper.HelperInterfaceAdaptor;
import com.sun.star.script.BasicErrorException;
import com.sun.star.text.XTextDocument;
import com.sun.star.uno.UnoRuntime;
import com.sun.star.view.XSelectionSupplier;

/**
 * The class <CODE>ShapeRange</CODE> represents a range of shapes.
 *
 */
public class ShapeRangeImpl extends HelperInterfaceAdaptor implements XShapeRange, ShapeNameCounter
{
	protected static final String __serviceName = "com.sun.star.helper.common.ShapeRange";

	/**
	 * Contains a reference to a collection of shapes.
	 */
	com.sun.star.drawing.XShapes m_xCollectionOfShapes = null;

	/**
	 * Contains the current count of group objects.
	 */
	private int m_nShapeGroupCount = 0;


	/**
	 * Initialize all member functions, like a basic-helper class object.
	 *
	 * @param aParent the parent shapes collection
	 * @param xShapes the shapes of this range
	 */
	public ShapeRangeImpl( ShapesImpl aParent, com.sun.star.drawing.XShapes xShapes) 
		throws com.sun.star.lang.IllegalArgumentException
	{
		super( __serviceName, aParent);
		// A failed conversion is thrown to the caller instead of being reported, so construction
		// fails as a whole.
		m_xCollectionOfShapes = (com.sun.star.drawing.XShapes) OptionalParamUtility.getObject(
			com.sun.star.drawing.XShapes.class, xShapes);
	}

	/**
	 * Selects the shapes of this range.
	 */
	public void Select()throws BasicErrorException
	{
		Object oProperty = null;
		try {
			XSelectionSupplier oHelper = (XSelectionSupplier) OptionalParamUtility.getObject(
				com.sun.star.view.XSelectionSupplier.class, getXModel().getCurrentController());
			// The whole collection is selected in one call through the current controller.
			oHelper.select( m_xCollectionOfShapes );
		} catch (com.sun.star.lang.IllegalArgumentException ex) {
			DebugHelper.exception(ex);
		}
	}

	/**
	 * Returns the number of objects in the range.
	 * @return Integer The actual count.
	 */
	public int Count() throws BasicErrorException
	{
		// Reads the UNO collection on each call, so shapes added to or removed from it are counted
		// at once.
		return m_xCollectionOfShapes.getCount();
	}

	/**
	 * Groups the shapes of this range on the draw page of the document.
	 *
	 * @return XShape, currently always null
	 */
	public XShape Group() throws BasicErrorException
	{
		Object oProperty = null;
		Object oHelper = null;			
		Object oContext = null;
		Object aShapeGroup = null;
		XShapeGroup xShapeGroup = null;

        try {
			// Grouping needs the draw page of a text document. A model without XTextDocument is
			// reported through DebugHelper, and the grouper is never called.
			XTextDocument xTextDocument = (XTextDocument) OptionalParamUtility.getObject(
				com.sun.star.text.XTextDocument.class,getXModel());

			XDrawPageSupplier aDrawPageSupplier = (XDrawPageSupplier)OptionalParamUtility.getObject(
				com.sun.star.drawing.XDrawPageSupplier.class, xTextDocument);
			XDrawPage aDrawPage = (XDrawPage)OptionalParamUtility.getObject(
				com.sun.star.drawing.XDrawPage.class, aDrawPageSupplier.getDrawPage());
        	XShapeGrouper aXShapeGrouper = (XShapeGrouper) OptionalParamUtility.getObject(
				com.sun.star.drawing.XShapeGrouper.class, aDrawPage);
        	// The grouper turns the whole collection into one group shape.
        	xShapeGroup = aXShapeGrouper.group(m_xCollectionOfShapes);

		} catch (com.sun.star.lang.IllegalArgumentException ex) {
			DebugHelper.exception(ex);
		}
		XShape aGroup = null;
		try {
			com.sun.star.drawing.XShape aUSDIShape = (com.sun.star.drawing.XShape) UnoRuntime.queryInterface(
				com.sun.star.drawing.XShape.class,xShapeGroup);
			// The count rises once for each call that reaches this point, and
			// getCurrentShapeNameCount reports it.
			m_nShapeGroupCount++;
			// Default shape properties from ShapesImpl are applied to the new group.
			ShapesImpl.setDefaultShapeProperties( aUSDIShape );
		} catch (BasicErrorException ex) {
			DebugHelper.exception(ex);
		}

		return aGroup;
	}

	/**
	 * Returns the number of groups created by this range.
	 *
	 * @see com.sun.star.helper.common.ShapesImpl
	 */
	public int getCurrentShapeNameCount()
	{
		// Kept per range instance. It starts at 0 and is never reset.
		return m_nShapeGroupCount;
	}


}
