package com.sun.star.helper.common;

import com.sun.star.helper.HelperInterfaceAdaptor;
import com.sun.star.script.BasicErrorException;

/**
 * The <CODE>ShapeParent</CODE> is a special helperclass instance,
 * which supports a limited set of methods of a com.sun.star.drawing.XShape 
 * instance. This class is used as base class in some wrappers.
 *
 */
public class ShapeParent extends HelperInterfaceAdaptor implements XPosSize {
	/**
	 * Set once at construction. oShapeHelper is built from this shape and is not rebuilt if the
	 * field is reassigned.
	 */
	protected com.sun.star.drawing.XShape xShape;
	protected ShapeHelper oShapeHelper;

	/**
	 * Initialize all member functions, like a basic-helper class object.
	 * 
	 * @param oRequestProvider the service name
	 * @param aDocument the parent helper object
	 * @param aShape an existing instance of com.sun.star.drawing.XShape
	 */
	public ShapeParent(String oRequestProvider, HelperInterfaceAdaptor aDocument,
		com.sun.star.drawing.XShape aShape) {
		super(oRequestProvider, aDocument);

		this.xShape = aShape;
		// Every size and position call below delegates to this helper.
		oShapeHelper = new ShapeHelper(this.xShape);
	}

	/**
	 * Returns the corresponding XShape.
	 *
	 * @return com.sun.star.drawing.XShape.
	 */
	public com.sun.star.drawing.XShape getXShape() {
		return this.xShape;
	}

	/**
	 * Determines the height of the shape on a sheet, according to the default measure
	 * unit (e.g. points).
	 *
	 * @return The shape height
	 */
	public double getHeight() throws BasicErrorException {
		return (oShapeHelper.getHeight());
	}

	/**
	 * Sets the height of the  shape on a sheet, according to the default measure
	 * unit (e.g. points).
	 *
	 * @param oVal The shape {@link #getHeight() height}
	 */
	public void setHeight(double oVal) throws BasicErrorException {
		// UNO exceptions from the helper are passed to DebugHelper. setLeft and setTop below have
		// no such catch.
		try {
			oShapeHelper.setHeight(oVal);
		} catch (com.sun.star.uno.Exception ex) {
			DebugHelper.exception(ex);
		}
	}

	/**
	 * Determines the width of the shape on a sheet, according to the default measure
	 * unit (e.g. points).
	 *
	 * @return The shape width
	 */
	public double getWidth() throws BasicErrorException {
		return (oShapeHelper.getWidth());
	}

	/**
	 * Sets the width of the shape on a sheet, according to the default measure
	 * unit (e.g. points).
	 *
	 * @param oVal The shape {@link #getWidth() width}
	 */
	public void setWidth(double oVal) throws BasicErrorException {
		try {
			oShapeHelper.setWidth(oVal);
		} catch (com.sun.star.uno.Exception ex) {
			DebugHelper.exception(ex);
		}
	}

	/**
	 * Determines the position of the left edge of the shape on a sheet, according
	 * to the default measure unit (e.g. points).
	 *
	 * @return The shape left position
	 */
	public double getLeft() throws BasicErrorException {
		return (oShapeHelper.getLeft());
	}

	/**
	 * Sets the position of the left edge of the shape on a sheet, according
	 * to the default measure unit (e.g. points).
	 *
	 * @param oVal The shape {@link #getLeft() left position}
	 */
	public void setLeft(double oVal) throws BasicErrorException {
		// Passed straight to the helper; no UNO exception is caught here.
		oShapeHelper.setLeft(oVal);
	}

	/**
	 * Determines the position of the top edge of the shape on a sheet, according
	 * to the default measure unit (e.g. points).
	 *
	 * @return The shape top position
  	 */
	public double getTop() throws BasicErrorException {
		return (oShapeHelper.getTop());
	}

	/**
	 * Sets the position of the top edge of the shape on a sheet, according
	 * to the default measure unit (e.g. points).
	 *
	 * @param oVal The shape {@link #getTop() top position}
	 */
	public void setTop(double oVal) throws BasicErrorException {
		oShapeHelper.setTop(oVal);
	}

}
