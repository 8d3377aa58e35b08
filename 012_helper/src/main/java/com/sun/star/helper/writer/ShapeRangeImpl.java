package com.sun.star.helper.writer;

import com.sun.star.drawing.XDrawPage;
import com.sun.star.drawing.XDrawPageSupplier;
import com.sun.star.drawing.XShapeGroup;
import com.sun.star.drawing.XShapeGrouper;
import com.sun.star.helper.HelperInterfaceAdaptor;
import com.sun.star.helper.common.DebugHelper;
import com.sun.star.helper.common.OptionalParamUtility;
import com.sun.star.script.BasicErrorException;
import com.sun.star.text.XTextDocument;
import com.sun.star.uno.UnoRuntime;
import com.sun.star.view.XSelectionSupplier;

public class ShapeRangeImpl extends HelperInterfaceAdaptor implements XShapeRange, ShapeNameCounter {

	protected static final String __serviceName = "com.sun.star.helper.writer.ShapeRange";
	com.sun.star.drawing.XShapes m_xCollectionOfShapes = null;

	//special variable for the Shapename
    private int m_nShapeGroupCount = 0;

	/**
     * constructor
     *
     * @param _parentObject The parent Service (the same as calling obj)
     * @param _xCollectionOfShapes The reference to the XShapes UNO service
     * @throws com.sun.star.lang.IllegalArgumentException if the given object cannot be used as XShapes
     */
    public ShapeRangeImpl(ShapesImpl _parentObject, com.sun.star.drawing.XShapes _xCollectionOfShapes) throws com.sun.star.lang.IllegalArgumentException {
    	
        super(__serviceName, _parentObject);
    	// Throws IllegalArgumentException if the object is not an XShapes, so
    	// m_xCollectionOfShapes is set whenever construction succeeds.
    	m_xCollectionOfShapes = (com.sun.star.drawing.XShapes) OptionalParamUtility.getObject(com.sun.star.drawing.XShapes.class, _xCollectionOfShapes);
    }

    /*
	 * Returns the Parent of the ShapeRange
	 */
	public XShapes getParent() {
		// The constructor accepts only a ShapesImpl parent, so this cast holds.
		return (ShapesImpl)this.getParentHelper();
	}
	
	//selects the ShapeRange
	public void Select() throws BasicErrorException {
		XSelectionSupplier xSelectionSupplier = null;
		try {
			// Selection goes through the current controller of the model, so a controller that
			// does not support XSelectionSupplier leads to DebugHelper.exception.
			xSelectionSupplier = (XSelectionSupplier) OptionalParamUtility.getObject(XSelectionSupplier.class, this.getXModel().getCurrentController());
            xSelectionSupplier.select(m_xCollectionOfShapes);
        }
        catch ( com.sun.star.lang.IllegalArgumentException e )
        {
            DebugHelper.exception(e);
        }
	}
	
	//returns the count of shapes in the range
	public int Count(){
		return m_xCollectionOfShapes.getCount();
	}
	
	// groups the Shapes of this reference
	// and applies the default shape properties
	// to the new group shape
	
	public XShape Group() throws BasicErrorException{
		XTextDocument aTextDoc = null;
		XDrawPageSupplier aPageSupplier = null;
		XDrawPage aPage = null;
		XShapeGroup aGroupShape = null;
		
		try {
			// Document, draw page supplier, draw page and grouper are taken in this order. Each
			// cast may throw IllegalArgumentException, and a failure skips the steps after it.
			aTextDoc = (XTextDocument) OptionalParamUtility.getObject(XTextDocument.class, this.getXModel());
			aPageSupplier = (XDrawPageSupplier) OptionalParamUtility.getObject(XDrawPageSupplier.class, aTextDoc);
			aPage = (XDrawPage) OptionalParamUtility.getObject(XDrawPage.class, aPageSupplier.getDrawPage());
			XShapeGrouper aGrouper = (XShapeGrouper) OptionalParamUtility.getObject(XShapeGrouper.class, aPage);
			aGroupShape = aGrouper.group(m_xCollectionOfShapes);
		}
		catch ( com.sun.star.lang.IllegalArgumentException e ){
			DebugHelper.exception(e);
		}
		
		XShape oShape = null;
		try{
			com.sun.star.drawing.XShape aShape = (com.sun.star.drawing.XShape) UnoRuntime.queryInterface(com.sun.star.drawing.XShape.class, aGroupShape);
			// The count grows before the default properties are applied. A failure in
			// setDefaultShapeProperties still leaves the group counted.
			m_nShapeGroupCount++;
	        ShapesImpl.setDefaultShapeProperties(aShape);
			oShape = new ShapeImpl((ShapesImpl) getParent(), aShape, 6); // msoGroup
			
		}
		catch (BasicErrorException e) {
			DebugHelper.exception(e);
		}
		return oShape;
	}

	public int getCurrentShapeNameCount() {
		return m_nShapeGroupCount;
	}

}
