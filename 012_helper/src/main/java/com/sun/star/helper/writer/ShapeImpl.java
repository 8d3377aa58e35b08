/*
 * Wraps one drawing shape so that scripts can read and change its name, its position and size in
 * points, and its type code, and can remove it from its parent collection. The constructor
 * converts the given shape through OptionalParamUtility. Position and size are read and written
 * through getXShape, which raises error 51 when no shape is held. The shape holds position and
 * size in hundredths of a millimetre, and WriterUtilities converts them in both directions. The
 * name is cached after the first read and refreshed by setName, and the property-set helper is
 * built on first use and then reused.
 */
package com.sun.star.helper.writer;

import com.sun.star.awt.Point;
import com.sun.star.awt.Size;
import com.sun.star.beans.PropertyVetoException;
import com.sun.star.container.XNamed;
import com.sun.star.helper.HelperInterfaceAdaptor;
import com.sun.star.helper.XHelperInterface;
import com.sun.star.helper.common.DebugHelper;
import com.sun.star.helper.common.OptionalParamUtility;
import com.sun.star.helper.common.PropertySetHelper;
import com.sun.star.helper.common.XUnoAccess;
import com.sun.star.script.BasicErrorException;
import com.sun.star.uno.UnoRuntime;

public class ShapeImpl extends HelperInterfaceAdaptor implements XShape, XUnoAccess {
    
    protected static final String __serviceName = "com.sun.star.helper.writer.Shape";
    /**
     * Set once by the constructor; stays null if the conversion failed and DebugHelper.exception
     * returned.
     */
    private com.sun.star.drawing.XShape m_xShape = null;
    /**
     * Cache for getName; null until the first read or write of the name.
     */
    private String m_sName = null;
    /**
     * Type code given by the creator and returned unchanged by getType; ShapeRangeImpl passes 6
     * for a group shape.
     */
    private int m_nShapeType = 0;
    private XTextFrame m_aTextFrameCache = null;
    /**
     * Created by getPropertySetHelper over the held shape on first use, then reused.
     */
    private PropertySetHelper m_aPropertySetHelper = null;
    
    /**
     * constructor
     *
     * @param _parentObject the parent object
     * @param _xShape the Shape object
     * @param _xShapeType the Type of the Shape
     */
    public ShapeImpl(HelperInterfaceAdaptor _parentObject,
    		com.sun.star.drawing.XShape _xShape, int _xShapeType) throws BasicErrorException {
    	
    	super(__serviceName, _parentObject);
    	try {
    		m_xShape = (com.sun.star.drawing.XShape) OptionalParamUtility.getObject(com.sun.star.drawing.XShape.class, _xShape);
    	}
    	catch (com.sun.star.lang.IllegalArgumentException ia) {
    		DebugHelper.exception(ia);
    	}
    	m_nShapeType = _xShapeType;
    	
    }
    
    /**
     * function to find the parent object of this object.
     * @return the parent Object
     * 
     */
    public XHelperInterface getParent(){
    	return this.getParentHelper();
    }
    
    /*
     * returns the TextFrame object
     */
    public XTextFrame TextFrame() throws BasicErrorException {
    	//return the TextFrame Object always new 
    	XTextFrame xTextFrame = null;
		try {
			// A new TextFrameImpl is built on each call, so two calls return different wrapper
			// objects over the same shape.
			com.sun.star.text.XTextFrame oTextFrame = 
				(com.sun.star.text.XTextFrame) OptionalParamUtility.getObject(com.sun.star.text.XTextFrame.class, m_xShape);
		    xTextFrame = new TextFrameImpl(this, oTextFrame);
		}
		catch (com.sun.star.lang.IllegalArgumentException ia) {
			DebugHelper.exception(ia);
		}
	    return xTextFrame;
    }

    /*
     * returns the XShape object
     */
	protected com.sun.star.drawing.XShape getXShape() throws BasicErrorException {

		// Every position and size accessor comes through here, so a missing shape is reported as
		// error 51 before any call is made on it.
		if ( m_xShape == null )
            DebugHelper.exception(51, "There exist no XShape");

        return m_xShape;
	}

	public void Delete() throws BasicErrorException {
		// The cast requires the parent to be a ShapesImpl; with a null parent, Delete does
		// nothing.
		ShapesImpl shapes = (ShapesImpl)this.getParent();
		if (shapes != null)
		{
		  shapes.remove(m_xShape);
		}
	}

	protected PropertySetHelper getPropertySetHelper() throws BasicErrorException {
		if (m_aPropertySetHelper == null)
			m_aPropertySetHelper = new PropertySetHelper(this.getXShape());

		return m_aPropertySetHelper;
	}
	
	public String getName() throws BasicErrorException {
		if (m_sName == null)
		{
			// XNamed is preferred; only a shape without it falls back to the "Name" property, with
			// an empty string as the default.
			XNamed xNamed = (XNamed) UnoRuntime.queryInterface (XNamed.class, m_xShape);
			if (xNamed != null)
			{
				m_sName = xNamed.getName();
			}
			else
			{
			  m_sName = this.getPropertySetHelper().getPropertyValueAsString("Name", "");
			}
		}
		return m_sName;
	}
	
	public void setName(String _sName) throws BasicErrorException {

		XNamed xNamed = (XNamed) UnoRuntime.queryInterface (XNamed.class, m_xShape);
		if (xNamed != null)
		{
			xNamed.setName(_sName);
		}
		else
		{
		  this.getPropertySetHelper().setPropertyValue("Name", _sName);
		}
		// Updating the cache here lets getName return the new name without querying the shape
		// again.
		m_sName = _sName;
	}

	public void setLeft(double _dValue) throws BasicErrorException {
		com.sun.star.drawing.XShape xShape = this.getXShape();
		// The current position is read first so that setting X keeps Y unchanged; setTop does the
		// same for Y.
		Point aPoint = xShape.getPosition();
		aPoint.X = WriterUtilities.pointsToHundredthsMillimeter(_dValue);
		xShape.setPosition(aPoint);
	}

	public double getLeft() throws BasicErrorException {
		com.sun.star.drawing.XShape xShape = this.getXShape();
		Point aPoint = xShape.getPosition();
		return WriterUtilities.hundredthsMillimeterToPoints(aPoint.X);
	}


	public void setTop(double _dValue) throws BasicErrorException {
		com.sun.star.drawing.XShape xShape = this.getXShape();
		Point aPoint = xShape.getPosition();
		aPoint.Y = WriterUtilities.pointsToHundredthsMillimeter(_dValue);
		xShape.setPosition(aPoint);
	}

	public double getTop() throws BasicErrorException {
		com.sun.star.drawing.XShape xShape = this.getXShape();
		Point aPoint = xShape.getPosition();
		return WriterUtilities.hundredthsMillimeterToPoints(aPoint.Y);
	}
	
	public void setWidth(double _dValue) throws BasicErrorException {
		com.sun.star.drawing.XShape xShape = this.getXShape();
		// The current size is read first so that only the width changes; setHeight likewise
		// changes only the height.
		Size aSize = xShape.getSize();
		aSize.Width = WriterUtilities.pointsToHundredthsMillimeter(_dValue);
		try {
		  // setSize can reject the new size with PropertyVetoException, which is passed to
		  // DebugHelper.exception.
		  xShape.setSize(aSize);
		}
		catch(PropertyVetoException e) {
			DebugHelper.exception(e);
		}
	}

	public double getWidth() throws BasicErrorException {
		com.sun.star.drawing.XShape xShape = this.getXShape();
		Size aSize = xShape.getSize();
		return WriterUtilities.hundredthsMillimeterToPoints(aSize.Width);
	}
	
	public void setHeight(double _dValue) throws BasicErrorException {
		com.sun.star.drawing.XShape xShape = this.getXShape();
		Size aSize = xShape.getSize();
		aSize.Height = WriterUtilities.pointsToHundredthsMillimeter(_dValue);
		try {
		  xShape.setSize(aSize);
		}
		catch(PropertyVetoException e) {
			DebugHelper.exception(e);
		}
	}

	public double getHeight() throws BasicErrorException {
		com.sun.star.drawing.XShape xShape = this.getXShape();
		Size aSize = xShape.getSize();
		return WriterUtilities.hundredthsMillimeterToPoints(aSize.Height);
	}
	
	public int getType() {
		return this.m_nShapeType;
	}
	
	public Object getUnoObject() throws BasicErrorException
	{
		// Returns the field as it is, so the result is null where getXShape would raise error 51.
		return m_xShape;
	}


}
