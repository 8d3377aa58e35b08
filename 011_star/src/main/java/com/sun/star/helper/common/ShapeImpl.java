package com.sun.star.helper.common;

import com.sun.star.awt.Point;
import com.sun.star.container.XNamed;
import com.sun.star.frame.XModel;
import com.sun.star.helper.HelperInterfaceAdaptor;
import com.sun.star.helper.calc.LineFormatImpl;
import com.sun.star.helper.calc.XLineFormat;
import com.sun.star.helper.writer.WriterUtilities;
import com.sun.star.helper.writer.XFillFormat;
import com.sun.star.helper.writer.XPictureFormat;
import com.sun.star.helper.writer.XWrapFormat;
import com.sun.star.script.BasicErrorException;
import com.sun.star.text.TextContentAnchorType;
import com.sun.star.uno.UnoRuntime;

/**
 * Helper implementation of a shape, wrapping a com.sun.star.drawing.XShape.
 */
public class ShapeImpl extends HelperInterfaceAdaptor implements XShape, XUnoAccess {

	/**
	 * Service name handed to the base adaptor by the constructor.
	 */
	protected static final String __serviceName = "com.sun.star.helper.common.Shape";

	/**
	 * Contains a reference to the XShape.
	 */
	private com.sun.star.drawing.XShape m_xShape = null;
	/**
	 * Contains the name of the shape.
	 */
	private String m_sName = null;
	/**
	 * Contains the type of the XShape.
	 */
	private int m_nShapeType;

	/**
	 * Contains the collection or NULL if none was given.
	 */
	private ShapesImpl m_aShapeCollection = null;

	/**
	 * Contains a reference to the range, may be NULL.
	 *
	 * @see com.sun.star.helper.common.ShapeRangeImpl
	 */
	private Object m_aRange = null;

	/**
	 * Contains the PropertySetHelper.
	 */
	private PropertySetHelper m_aPropertySetHelper = null;

	/**
	 * Contains a reference to the line format.
	 *
	 * @see com.sun.star.helper.common.XLineFormat
	 */
	private LineFormatImpl m_aLineFormatImpl = null;

	/**
	 * Contains a reference to the fill format
	 *
	 * @see com.sun.star.helper.common.XFillFormat
	 */
	private FillFormatImpl m_aFillFormatImpl = null;

	/**
	 * Contains a reference to the wrap format.
	 *
	 * @see com.sun.star.helper.common.XWrapFormat
	 */
	private WrapFormatImpl m_aWrapFormatImpl = null;

	/**
	* Contains a reference to the formatting
	* of a sketch or image.
	*
	* @see com.sun.star.helper.common.XPictureFormat
	*/
	private PictureFormatImpl m_aPictureFormatImpl = null;

	/**
	 * This string takes inner type name of the shape,
	 * and could use by the programmer.
	 */
	private String m_sInnerTypeName = null;

	/**
	 * Create a new object and take the collection of shapes and the
	 * com.sun.star.drawing.XShape reference. The collection could be NULL.
	 *
	 * @param parent the parent helper object.
	 * @param aShapes a reference to a collection of shapes.
	 * @param aShape a reference to a com.sun.star.drawing.XShape object.
	 * @param nShapeType the type of the shape.
	 */
	public ShapeImpl(HelperInterfaceAdaptor parent, ShapesImpl aShapes,
		com.sun.star.drawing.XShape aShape, int nShapeType) throws BasicErrorException {
		super(__serviceName, parent);

		// The collection may be null. Delete then does nothing and getParentCollection returns
		// null.
		this.m_aShapeCollection = aShapes;

		try {
			// If the conversion fails, the error goes to DebugHelper and m_xShape stays null,
			// which getXShape later reports as error 51.
			m_xShape = (com.sun.star.drawing.XShape) OptionalParamUtility.getObject(
					com.sun.star.drawing.XShape.class,aShape);
		} catch (com.sun.star.lang.IllegalArgumentException ex) {
			DebugHelper.exception(ex);
		}
		// The type is fixed here and never changes, so getType and every type 17 branch always see
		// this value.
		this.m_nShapeType = nShapeType;

	}

	/**
	 * Returns an object that represents the TextFrame object for the specified
	 * shape.
	 *
	 * @returns a TextFrame object
	 * @see TextFrameImpl
	 */
	public XTextFrame TextFrame() throws BasicErrorException {
		// A new wrapper is built on every call, unlike Line, Fill, WrapFormat and PictureFormat,
		// which are created once and reused.
		XTextFrame textFrame = new TextFrameImpl(this, this.m_xShape);
		return textFrame;
	}


	/**
	 * Returns the corresponding com.sun.star.drawing.XShape. This is represents the
	 * basic object of the shape.
	 * Use <CODE>getType()</CODE> to proof the direct type of the shape.
	 * 
	 * @returns the corresponding com.sun.star.drawing.XShape.
	 * @see com.sun.star.drawing.XShape
	 */
	protected com.sun.star.drawing.XShape getXShape() throws BasicErrorException {
		// Size, position and property access all pass through here, so a missing shape shows up as
		// error 51.
		if (null == m_xShape) {
			DebugHelper.exception(51, "There exist no XShape");
		}

		return m_xShape;
	}

	/**
	 * Delete the shape from it's parent collection.
	 *
	 * If it's not inside a collection, nothing happen.
	 */
	public void Delete() throws BasicErrorException {
		if (null != m_aShapeCollection) {
			// Only the UNO shape is handed to the collection. This wrapper keeps its m_xShape
			// afterwards.
			this.m_aShapeCollection.remove(m_xShape);
		}
	}

	/**
	 * Returns the corresponding PropertySetHelper.
	 * This is represents a wrapper object for
	 * handling the XPropertySet interface.
	 *
	 * @returns the corresponding PropertySetHelper.
	 * @see com.sun.star.helper.common.PropertySetHelper
	 */
	protected PropertySetHelper getPropertySetHelper() throws BasicErrorException {
		// Created once on first use and reused. It is bound to the shape getXShape returns at that
		// moment.
		if (null == m_aPropertySetHelper) {
			m_aPropertySetHelper = new PropertySetHelper(getXShape());
		}

		return m_aPropertySetHelper;
	}

	/**
	 * Returns the name of the shape, or an empty name if none is set.
	 *
	 * @return the name of the shape.
	 */
	public String getName() throws BasicErrorException {
		// The name is read from the shape once and then cached. A later rename made directly on
		// the UNO shape is not seen; only setName refreshes the cache.
		if (null == this.m_sName) {
			XNamed xNamed = (XNamed) UnoRuntime.queryInterface(
					com.sun.star.container.XNamed.class,m_xShape);
			if (xNamed != null) {
				this.m_sName = xNamed.getName();
			} else {
				// Shapes without XNamed fall back to the Name property, with an empty string when
				// it is absent.
				this.m_sName = getPropertySetHelper().getPropertyValueAsString("Name", "");
			}
		}
		return this.m_sName;
	}

	/**
	 * Sets a name for the shape.
	 *
	 * @param sName the name for the shape.
	 *
	 * @see com.sun.star.container.XNamed
	 */
	public void setName(String sName) throws BasicErrorException {
		// Writes take the same route getName reads from: XNamed first, then the Name property.
		XNamed xNamed = (XNamed) UnoRuntime.queryInterface(
				com.sun.star.container.XNamed.class,m_xShape);
		if (xNamed != null) {
			xNamed.setName(sName);
		} else {
			getPropertySetHelper().setPropertyValue("Name", sName);
		}
		// The cache is updated only after the write returned, so a throwing write leaves the old
		// cached name.
		this.m_sName = sName;
	}

	/**
	 * Return the actual position of the shape.
	 *
	 * @return Point
	 * @see com.sun.star.awt.Point
	 */
	protected Point getPosition() throws BasicErrorException {
		Point nPosition = null;
		// shapes of type 17 keep their position in the orient position properties
		if (getType() == 17) {
			nPosition = new Point();
			// A missing orient position property reads as 0 on that axis.
			nPosition.X = (getPropertySetHelper().getPropertyValueAsInteger("HoriOrientPosition", 0));
			nPosition.Y = (getPropertySetHelper().getPropertyValueAsInteger("VertOrientPosition", 0));
		} else {
			nPosition = getXShape().getPosition();
		}
		return nPosition;
	}

	/**
	 * Set the position of the shape.
	 *
	 * @param nPosition the actual position values.
	 */
	protected void setPosition(Point nPosition) throws BasicErrorException {
		// Mirrors getPosition, so a point written for type 17 is read back from the same two
		// properties.
		if (getType() == 17) {
			getPropertySetHelper().setPropertyValue("HoriOrientPosition",new Integer(nPosition.X));
			getPropertySetHelper().setPropertyValue("VertOrientPosition",new Integer(nPosition.Y));
		} else {
			getXShape().setPosition(nPosition);
		}
	}

	/**
	 * Set horizontal position of the shape, according to the default measure
	 * unit (e.g. points).
	 *
	 * @param nLeft the new position
	 */
	public void setLeft(double nLeft) throws BasicErrorException {
		// The whole point is read first so the vertical coordinate is written back unchanged.
		Point nPosition = this.getPosition();
		// Points are converted to hundredths of a millimetre, the unit of awt.Point. One point is
		// about 35.28 of them.
		nPosition.X = WriterUtilities.pointsToHundredthsMillimeter(nLeft);
		this.setPosition(nPosition);
	}

	/**
	 * Returns horizontal position of the shape, according to the default measure
	 * unit (e.g. points).
	 *
	 * @return the position in points.
	 */
	public double getLeft() throws BasicErrorException {
		Point nPosition = this.getPosition();
		return WriterUtilities.hundredthsMillimeterToPoints(nPosition.X);

	}

	/**
	 * Sets the vertical position of the shape, according to the default measure
	 * unit (e.g. points).
	 *
	 * @param nTop the vertical position of the shape to set
	 */
	public void setTop(double nTop) throws BasicErrorException {
		// The whole point is read first so the horizontal coordinate is written back unchanged.
		Point nPosition = this.getPosition();
		nPosition.Y = WriterUtilities.pointsToHundredthsMillimeter(nTop);
		this.setPosition(nPosition);
	}

	/**
	 * Return the vertical position of the shape, according to the default measure
	 * unit (e.g. points).
	 *
	 * @returns the vertical position of the shape
	 */
	public double getTop() throws BasicErrorException {
		Point nPosition = this.getPosition();
		return WriterUtilities.hundredthsMillimeterToPoints(nPosition.Y);
	}

	/**
	 * Set the width of the shape, according to the default measure
	 * unit (e.g. points).
	 *
	 * @param the width of the shape
	 */
	public void setWidth(double nWidth) throws BasicErrorException {
		com.sun.star.drawing.XShape aUSDIShape = getXShape();
		// The current size is read first so the height is kept when only the width changes.
		com.sun.star.awt.Size aSize = aUSDIShape.getSize();

		aSize.Width = WriterUtilities.pointsToHundredthsMillimeter(nWidth);

		try {
			aUSDIShape.setSize(aSize);
		} catch (com.sun.star.beans.PropertyVetoException ex) {
			DebugHelper.exception(ex);
		}
	}

	/**
	 * Returns the width of the shape, according to the default measure
	 * unit (e.g. points).
	 *
	 * @return the width of the shape
	 */
	public double getWidth() throws BasicErrorException {
		com.sun.star.drawing.XShape aUSDIShape = getXShape();
		com.sun.star.awt.Size aSize = aUSDIShape.getSize();

		return WriterUtilities.hundredthsMillimeterToPoints(aSize.Width);
	}

	/**
	 * Set the height of a shape, according to the default measure
	 * unit (e.g. points).
	 *
	 * @param the height of the shape
	 */
	public void setHeight(double nHeight) throws BasicErrorException {
		com.sun.star.drawing.XShape aUSDIShape = getXShape();
		// The current size is read first so the width is kept when only the height changes.
		com.sun.star.awt.Size aSize = aUSDIShape.getSize();

		aSize.Height = WriterUtilities.pointsToHundredthsMillimeter(nHeight);

		try {
			aUSDIShape.setSize(aSize);
		} catch (com.sun.star.beans.PropertyVetoException ex) {
			DebugHelper.exception(ex);
		}

	}

	/**
	 * Return the height of a shape, according to the default measure
	 * unit (e.g. points).
	 *
	 * @return the height of the shape
	 */
	public double getHeight() throws BasicErrorException {
		com.sun.star.drawing.XShape xUSDIShape = getXShape();
		com.sun.star.awt.Size aSize = xUSDIShape.getSize();

		return WriterUtilities.hundredthsMillimeterToPoints(aSize.Height);
	}

	/**
	 * This property returns which type of shape
	 * is used in this object.
	 *
	 * @returns the type of shape
	 */
	public int getType() throws BasicErrorException {
		return m_nShapeType;
	}

	/**
	 * Always true. setVisible stores nothing, so this value never changes.
	 */
	public boolean getVisible() throws BasicErrorException {
		return true;
	}

	/**
	 * Has no effect; the shape is always reported as visible.
	 *
	 * @param bVisible true if visible, otherwise false
	 */
	public void setVisible(boolean bVisible) throws BasicErrorException {
	}

	/**
	 * Return the corresponding com.sun.star.drawing.XShape in
	 * an object. This is used from other helper components to
	 * access to the real installed UNO instance directly.
	 *
	 * @return the Original UNO object
	 */
	public Object getUnoObject() throws BasicErrorException {
		return m_xShape;
	}

	/**
	 * returns the LineFormat Property (com.sun.star.helper.common.XLineFormat) of
	 * Shape.
	 */
	public XLineFormat Line() throws BasicErrorException {
		// Created on first call and reused, so every call returns the same LineFormatImpl for this
		// shape.
		if (null == m_aLineFormatImpl) {
			m_aLineFormatImpl = new LineFormatImpl(this, m_xShape);
		}
		return m_aLineFormatImpl;
	}

	/**
	 * returns the FillFormat Property (com.sun.star.helper.common.XFillFormat) of
	 * Shape.
	 */
	public XFillFormat Fill() throws BasicErrorException {
		// Created on first call and reused, so every call returns the same FillFormatImpl.
		if (null == m_aFillFormatImpl) {
			m_aFillFormatImpl = new FillFormatImpl(this);
		}
		return m_aFillFormatImpl;
	}

	/**
	 * Changes the order of a shape on the z axis. This methods sets the order
	 * of the shapes.
	 *
	 * @param oProperty The order to set shape(s) to.
	 */
	public void ZOrder(int oProperty) throws BasicErrorException {
		// Values 0 to 3 change the ZOrder property and 4 and 5 change the Opaque flag. Any other
		// value only warns and leaves the shape unchanged.
		try {
			PropertySetHelper oHelper = new PropertySetHelper(m_xShape);
			switch (oProperty) {
				case 0: // bring to front
					oHelper.setPropertyValue("ZOrder", new Integer(Integer.MAX_VALUE));
					break;
				case 1: // send to back
					oHelper.setPropertyValue("ZOrder", new Integer(0));
					break;
				case 2: { // bring forward
					// Relative moves read the current ZOrder, taking 0 if it is absent, and write
					// it back one step away.
					int tmp2 = oHelper.getPropertyValueAsInteger("ZOrder", 0);
					tmp2++;
					oHelper.setPropertyValue("ZOrder", new Integer(tmp2));
					break;
				}
				case 3: { // send backward
					int tmp2 = oHelper.getPropertyValueAsInteger("ZOrder", 0);
					tmp2--;
					oHelper.setPropertyValue("ZOrder", new Integer(tmp2));
					break;
				}
				case 4: // in front of text
					oHelper.setPropertyValue("Opaque", Boolean.TRUE);
					break;
				case 5: // behind text
					oHelper.setPropertyValue("Opaque", Boolean.FALSE);
					break;
				default:
					DebugHelper.warning(new com.sun.star.lang.NoSupportException(
							"In Property ZOrder this value is not supported."));
					break;
			}
		} catch (com.sun.star.uno.Exception ex) {
			DebugHelper.exception(ex);
		}
	}

	/**
	 * Returns the position of a shape in the z order of shapes on a sheet.
	 *
	 * @return Integer
	 */
	public int ZOrderPosition() throws BasicErrorException {
		PropertySetHelper oHelper = new PropertySetHelper(m_xShape);
		// ZOrder counts from 0 and the returned position from 1, so ZOrder 4 gives position 5.
		int tmp2 = oHelper.getPropertyValueAsInteger("ZOrder", 0);
		tmp2++;
		return tmp2;
	}

	/**
	 * Scales the height of the shape by a factor.
	 *
	 * <UL>
	 * <LI> 0: The top edge stays in place.
	 * <LI> 1: The middle stays in place.
	 * <LI> 2: The bottom edge stays in place.
	 * </UL>
	 *
	 * @param oRelativeToOriginalSize the scale factor
	 * @param oFromRightOrBottom This parameter is ignored
	 * @param oScale the part of the shape that keeps its position
	 */
	public void ScaleHeight(double oRelativeToOriginalSize, boolean oFromRightOrBottom, int oScale) throws BasicErrorException {
		try {
			// Example: height 100 pt and factor 1.5 give 150. With 2 the top moves up by 50 and
			// with 1 by 25, so the bottom or the middle stays put.
			double fHeight = getHeight();
			double tmp = fHeight * oRelativeToOriginalSize;
			if (oScale == 0) {
				setHeight(tmp);
			} else if (oScale == 2) {
				// The top is moved before the height changes, so getTop still reads the old
				// position for the offset.
				setTop(getTop() - (tmp - fHeight));
				setHeight(tmp);
			} else if (oScale == 1) {
				setTop(getTop() - ((tmp - fHeight) / 2));
				setHeight(tmp);
			} else {
				// Any other value only warns, and the size stays unchanged.
				DebugHelper.warning(new com.sun.star.lang.NoSupportException(
						"ScaleHeight.Scale wrong value is given."));
			}
		} catch (com.sun.star.uno.Exception ex) {
			DebugHelper.exception(ex);
		}
	}

	/**
	 * Scales the width of the shape by a factor.
	 *
	 * <UL>
	 * <LI> 0: The left edge stays in place.
	 * <LI> 1: The middle stays in place.
	 * <LI> 2: The right edge stays in place.
	 * </UL>
	 *
	 * @param oRelativeToOriginalSize the scale factor
	 * @param oFromRightOrBottom This parameter is ignored
	 * @param oScale the part of the shape that keeps its position
	 */
	public void ScaleWidth(double oRelativeToOriginalSize, boolean oFromRightOrBottom, int oScale) throws BasicErrorException {
		try {
			// Example: width 80 pt and factor 0.5 give 40. With 2 the left edge moves right by 40
			// and with 1 by 20.
			double fWidth = getWidth();
			double tmp = fWidth * oRelativeToOriginalSize;
			if (oScale == 0) {
				setWidth(tmp);
			} else if (oScale == 2) {
				setLeft(getLeft() - (tmp - fWidth));
				setWidth(tmp);
			} else if (oScale == 1) {
				setLeft(getLeft() - ((tmp - fWidth) / 2));
				setWidth(tmp);
			} else {
				DebugHelper.warning(new com.sun.star.lang.NoSupportException(
						"ScaleWidth.Scale wrong value is given."));
			}
		} catch (com.sun.star.uno.Exception ex) {
			DebugHelper.exception(ex);
		}
	}

	/**
	 * @return a WrapFormat object.
	 *
	 * @see XWrapFormat
	 */
	public XWrapFormat WrapFormat() throws BasicErrorException {
		if (null == m_aWrapFormatImpl) {
			// Created on first call and reused, so every call returns the same WrapFormatImpl.
			m_aWrapFormatImpl = new WrapFormatImpl(this);
		}
		return m_aWrapFormatImpl;
	}

	/**
	 * returns the PictureFormat Property (com.sun.star.helper.common.XPictureFormat) of
	 * Shape.
	 */
	public XPictureFormat PictureFormat() throws BasicErrorException {
		if (null == m_aPictureFormatImpl) {
			// Created on first call and reused, so every call returns the same PictureFormatImpl.
			m_aPictureFormatImpl = new PictureFormatImpl(this);
		}
		return m_aPictureFormatImpl;
	}

	/**
	 * This property describes the relative horizontal position of the shape.
	 * It is mapped to the anchor type, which is shared with the relative
	 * vertical position.
	 *
	 * <UL>
	 * <LI> 0 : anchored at paragraph
	 * <LI> 1 : anchored at page
	 * <LI> 2 : anchored at paragraph
	 * <LI> 3 : anchored at character
	 * </UL>
	 *
	 * @param oProperty the relative position
	 */
	public void setRelativeHorizontalPosition(int oProperty) throws BasicErrorException {
		try {
			// The anchor type is one property for both axes, so this call also changes what
			// getRelativeVerticalPosition returns.
			DebugHelper.writeInfo("StarOffice is not be able to set RelativeHorizontalPosition and RelativeVerticalPosition different.");
			PropertySetHelper oHelper = new PropertySetHelper(m_xShape);
			switch (oProperty) {
				// Both 0 and 2 set AT_PARAGRAPH, and the getter reports AT_PARAGRAPH as 2, so a 0
				// written here reads back as 2.
				case 0:
					oHelper.setPropertyValue("AnchorType", TextContentAnchorType.AT_PARAGRAPH);
					break;
				case 1:
					oHelper.setPropertyValue("AnchorType", TextContentAnchorType.AT_PAGE);
					break;
				case 2:
					oHelper.setPropertyValue("AnchorType", TextContentAnchorType.AT_PARAGRAPH);
					break;
				case 3:
					oHelper.setPropertyValue("AnchorType", TextContentAnchorType.AT_CHARACTER);
					break;
				default:
					// Unknown values only warn, and the anchor stays as it was.
					DebugHelper.warning(new com.sun.star.lang.NoSupportException(
							"Shape.RelativeHorizontalPosition wrong value is given."));
					break;
			}

		} catch (com.sun.star.uno.Exception ex) {
			DebugHelper.exception(ex);
		}
	}

	public int getRelativeHorizontalPosition() throws BasicErrorException {
		int oProperty = 0;
		PropertySetHelper oHelper = new PropertySetHelper(m_xShape);
		// A null or unrecognised anchor type falls through to the warning and yields 0.
		TextContentAnchorType nType = (TextContentAnchorType) oHelper.getPropertyValueAsObject("AnchorType");

		if (nType == TextContentAnchorType.AT_PARAGRAPH) {
			oProperty = 2;
		} else if (nType == TextContentAnchorType.AT_PAGE) {
			oProperty = 1;
		} else if (nType == TextContentAnchorType.AT_CHARACTER) {
			oProperty = 3;
		} else if (nType == TextContentAnchorType.AT_FRAME) {
			// AT_FRAME and AS_CHARACTER have no code of their own and both report 0.
			oProperty = 0;
		} else if (nType == TextContentAnchorType.AS_CHARACTER) {
			oProperty = 0;
		} else {
			DebugHelper.warning( new com.sun.star.lang.NoSupportException(
						"Shape.RelativeHorizontalPosition unknown internal value is set."));
		}
		return oProperty;
	}

	/**
	 * This property describes the relative vertical position of the shape.
	 * It is mapped to the anchor type, which is shared with the relative
	 * horizontal position.
	 *
	 * <UL>
	 * <LI> 0 : anchored at paragraph
	 * <LI> 1 : anchored at page
	 * <LI> 2 : anchored at paragraph
	 * <LI> 3 : anchored at character
	 * </UL>
	 *
	 * @param oProperty the relative position
	 */
	public void setRelativeVerticalPosition(int oProperty) throws BasicErrorException {
		try {
			// Shares the AnchorType property with the horizontal setter, so the last call of
			// either one decides both.
			DebugHelper.writeInfo("StarOffice is not be able to set RelativeVerticalPosition and RelativeHorizontalPosition different.");
			PropertySetHelper oHelper = new PropertySetHelper(m_xShape);
			switch (oProperty) {
				case 0:
					oHelper.setPropertyValue("AnchorType", TextContentAnchorType.AT_PARAGRAPH);
					break;
				case 1:
					oHelper.setPropertyValue("AnchorType", TextContentAnchorType.AT_PAGE);
					break;
				case 2:
					oHelper.setPropertyValue("AnchorType", TextContentAnchorType.AT_PARAGRAPH);
					break;
				case 3:
					oHelper.setPropertyValue("AnchorType", TextContentAnchorType.AT_CHARACTER);
					break;
				default:
					DebugHelper.warning(new com.sun.star.lang.NoSupportException("Shape.RelativeVerticalPosition wrong value is given."));
					break;
			}
		} catch (com.sun.star.uno.Exception ex) {
			DebugHelper.exception(ex);
		}
	}

	public int getRelativeVerticalPosition() throws BasicErrorException {
		int oProperty = 0;
		PropertySetHelper oHelper = new PropertySetHelper(m_xShape);
		// Same mapping as getRelativeHorizontalPosition, so the two getters always return the same
		// value.
		TextContentAnchorType nType = (TextContentAnchorType) oHelper.getPropertyValueAsObject("AnchorType");

		if (nType == TextContentAnchorType.AT_PARAGRAPH) {
			oProperty = 2;
		} else if (nType == TextContentAnchorType.AT_PAGE) {
			oProperty = 1;
		} else if (nType == TextContentAnchorType.AT_CHARACTER) {
			oProperty = 3;
		} else if (nType == TextContentAnchorType.AT_FRAME) {
			oProperty = 0;
		} else if (nType == TextContentAnchorType.AS_CHARACTER) {
			oProperty = 0;
		} else {
			DebugHelper.warning(new com.sun.star.lang.NoSupportException("Shape.RelativeVerticalPosition unknown internal value is set."));
		}
		return oProperty;
	}

	/**
	 * Adds the increment nLeft to the actual shape.
	 */
	public void IncrementLeft(double nLeft) throws BasicErrorException {
		setLeft(getLeft() + nLeft);
	}

	/**
	 * Adds nRotation to the rotation angle of the shape.
	 */
	public void IncrementRotation(double nRotation) throws BasicErrorException {
		setRotation(getRotation() + nRotation);
	}

	/**
	 * Adds the increment nTop to the actual shape.
	 */
	public void IncrementTop(double nTop) throws BasicErrorException {
		setTop(getTop() + nTop);
	}

	/** Set the rotation angle of the shape.
	 *
	 *  @param nRotation the rotation angle in degree
	 */
	public void setRotation(double nRotation) throws BasicErrorException {
		try {
			PropertySetHelper oHelper = getPropertySetHelper();
			// The angle is stored in hundredths of a degree and truncated toward zero, so 45.678
			// becomes 4567.
			oHelper.setPropertyValue("RotateAngle", new Integer((int) (nRotation * 100)));
		} catch (com.sun.star.uno.Exception ex) {
			// failures are not reported for shapes of type 17
			if( getType() != 17 ) {
				DebugHelper.exception(ex);
			}
		}
	}

	/** Returns the rotation angle of the shape.
	 *
	 *  @return the rotation angle in degree
	 */
	public double getRotation() throws BasicErrorException
	{
		double fAngle = 0;
		try {
			// Dividing by 100.0 keeps the fraction, so 4567 reads back as 45.67. An absent
			// property reads as 0.
			fAngle = getPropertySetHelper().getPropertyValueAsInteger("RotateAngle", 0) / 100.0;
		} catch (com.sun.star.uno.Exception ex) {
			DebugHelper.exception(ex);
		} 

		return fAngle;
	}

	/**
	 * Sets the inner type name this object represents.
	 *
	 * @param sInnerTypeName the name of the inner type name this object represents.
	 */
	public void setInnerTypeName(String sInnerTypeName) {
		this.m_sInnerTypeName = sInnerTypeName;
	}

	/**
	 * Returns the inner type name this object represents.
	 *
	 * @return the name of the inner type name this object represents.
	 */
	public String getInnerTypeName() {
		return this.m_sInnerTypeName;
	}

	/**
	 * Return the collection of this instance of the ShapeImpl.
	 *
	 * @return a reference to the parent collection or NULL, if it has no
	 * collection.
	 */
	protected ShapesImpl getParentCollection() {
		return this.m_aShapeCollection;
	}

	/**
	 * Sets the collection from a parent range group object.
	 *
	 * @param a range object, which is some xShapes.
	 */
	public void setRange(java.lang.Object oRange) {
		// Only stored and returned here; no other method of this class reads it.
		m_aRange = oRange;
	}

	/**
	 * Gets the collection from a parent range group object.
	 * If this instance has no collection, NULL is returned.
	 *
	 * @return a range object, which is some xShapes.
	 */
	public Object getRange() {
		return m_aRange;
	}

	/**
	 * Selects a specified shape.
	 *
	 * @param oReplace this parameter is ignored.
	 */
	public void Select(java.lang.Object oReplace) throws BasicErrorException {
		// The shape is selected through the controller currently attached to the model.
		XModel xModel = getXModel();

		com.sun.star.view.XSelectionSupplier xSelectionSupplier =
				(com.sun.star.view.XSelectionSupplier) UnoRuntime.queryInterface(
				com.sun.star.view.XSelectionSupplier.class,
				xModel.getCurrentController());

		Object aShape = m_xShape;
		try {
			// An IllegalArgumentException from the selection is passed to DebugHelper and does not
			// leave this method as is.
			xSelectionSupplier.select(aShape);
		} catch (com.sun.star.lang.IllegalArgumentException ex) {
			DebugHelper.exception(ex);
		}
	}
}
