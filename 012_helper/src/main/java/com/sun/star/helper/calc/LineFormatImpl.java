/*
 * Exposes the line settings of a drawing shape by reading and writing its XPropertySet properties
 * LineStyle, LineDash, LineWidth and LineTransparence. These settings are the dash pattern,
 * weight, transparency and visibility. Each property method queries XPropertySet from the same
 * shape on every call, and exceptions from property access are handed to DebugHelper.exception.
 * The line's fore and back colors are handled by two child objects built in the constructor on the
 * same shape, and the setters for them delegate to those children. update copies every setting
 * from another XLineFormat and applies visibility last.
 */
package com.sun.star.helper.calc;

import com.sun.star.beans.PropertyVetoException;
import com.sun.star.beans.UnknownPropertyException;
import com.sun.star.beans.XPropertySet;
import com.sun.star.drawing.DashStyle;
import com.sun.star.drawing.LineDash;
import com.sun.star.drawing.LineStyle;
import com.sun.star.helper.HelperInterfaceAdaptor;
import com.sun.star.helper.common.DebugHelper;
import com.sun.star.helper.common.Millimeter;
import com.sun.star.helper.common.XUnoAccess;
import com.sun.star.lang.WrappedTargetException;
import com.sun.star.script.BasicErrorException;
import com.sun.star.uno.AnyConverter;
import com.sun.star.uno.UnoRuntime;

/**
 *   LineFormat
 */
public class LineFormatImpl extends HelperInterfaceAdaptor
        implements XLineFormat, XUnoAccess {
    protected static final String __serviceName = "com.sun.star.helper.calc.LineFormat";
    /**
     * Shape whose line properties every property method reads and writes; the two color children
     * are given the same shape.
     */
    com.sun.star.drawing.XShape myShape;
    HelperInterfaceAdaptor myParentObject;
    private BackColorImpl backColor;
    /**
     * Built with type 0, which ForeColorImpl treats as its line type, so it edits "LineColor" of
     * the same shape.
     */
    private ForeColorImpl foreColor;


    public LineFormatImpl(HelperInterfaceAdaptor parentObject,
    					  com.sun.star.drawing.XShape shapeVar) {
        super(__serviceName, parentObject);

        myShape = shapeVar;
        myParentObject = parentObject;
        // Both children get this object as parent and the same shape, so color changes made
        // through them act on the shape held here.
        backColor = new BackColorImpl(this, myShape);
        foreColor = new ForeColorImpl(this, myShape, 0);
    }

    public XColorFormat getBackColor() {
        return backColor;
    }

    /**
     *  ET_PROPERTY
     */
    public short getDashStyle() throws BasicErrorException {
        XPropertySet myFillStyle = (XPropertySet) UnoRuntime.queryInterface(XPropertySet.class, myShape);
        // Default result when no branch below matches, so any non-solid pattern not listed is
        // reported as 1.
        short dashStyle = 1;
        LineDash myLineDash = null;
        LineStyle lineStyle = null;

        try {
        	myLineDash = (LineDash) myFillStyle.getPropertyValue("LineDash");
        	lineStyle = (LineStyle) myFillStyle.getPropertyValue("LineStyle");
        } catch (UnknownPropertyException _e) {
        	DebugHelper.exception(_e);
        } catch (WrappedTargetException _e) {
        	DebugHelper.exception(_e);
        }

        // A SOLID line style returns 1 whatever the LineDash holds; only other styles are
        // classified by their dash values.
        if (lineStyle == LineStyle.SOLID) {
            dashStyle = 1;
        } else if ((myLineDash.DashLen == 200) && (myLineDash.Dashes == 1) &&
                (myLineDash.Dots == 0) && (myLineDash.Distance == 150)) {
            dashStyle = 4;
        } else if ((myLineDash.DashLen == 150) && (myLineDash.Dashes == 1) &&
                (myLineDash.Dots == 1) && (myLineDash.Distance == 150)) {
            dashStyle = 5;
        } else if ((myLineDash.DashLen == 150) && (myLineDash.Dashes == 1) &&
                (myLineDash.Dots == 2) && (myLineDash.Distance == 150)) {
            dashStyle = 6;
        } else if ((myLineDash.Dashes == 0) && (myLineDash.Dots == 1) &&
                (myLineDash.Distance == 50)) {
            dashStyle = 3;
        } else if ((myLineDash.DashLen == 50) && (myLineDash.Dashes == 1) &&
                (myLineDash.Dots == 0) && (myLineDash.Distance == 50)) {
            dashStyle = 2;
        }

        return dashStyle;
    }

    public XColorFormat getForeColor() {
        return foreColor;
    }

    public short getStyle() {
        // Constant result that never consults the shape; update passes this 1 on to setStyle.
        return 1;
    }

    /**
     *  ET_PROPERTY Sets or returns a Single that represents the transparency of a specified line - a value between 0.0 (opaque) and 1.0 (clear).
     */
    public double getTransparency() throws BasicErrorException {
        XPropertySet myFillStyle = (XPropertySet) UnoRuntime.queryInterface(XPropertySet.class, myShape);
        short oooTransparency = 0;
        double xTransparency = 0;

        try {
        	oooTransparency = AnyConverter.toShort(myFillStyle.getPropertyValue("LineTransparence"));
        } catch (UnknownPropertyException _e) {
            DebugHelper.exception(_e);
        } catch (WrappedTargetException _e) {
            DebugHelper.exception(_e);
        } catch (com.sun.star.lang.IllegalArgumentException _e) {
        	DebugHelper.exception(_e);
        }

        // LineTransparence is taken as a percentage, so 50 becomes 0.5. If the read fails, the
        // result is 0.0.
        xTransparency = oooTransparency / 100.0;

        return xTransparency;
    }

    /**
     * returns visibility of the line
     */
    public boolean getVisible() throws BasicErrorException {
    	XPropertySet myFillStyle = (XPropertySet) UnoRuntime.queryInterface(XPropertySet.class, myShape);
        boolean isVisible = true;
        LineStyle lineStyle = null;

        try {
        	lineStyle = (LineStyle) myFillStyle.getPropertyValue("LineStyle");
        } catch (UnknownPropertyException _e) {
            DebugHelper.exception(_e);
        } catch (WrappedTargetException _e) {
            DebugHelper.exception(_e);
        }

        // Only NONE counts as hidden; DASH, SOLID and a failed read, which leaves the style null,
        // all report visible.
        if (lineStyle == LineStyle.NONE) {
            isVisible = false;
        }

        return isVisible;
    }

    /**
     *  ET_PROPERTY
     */
    public short getWeight() throws BasicErrorException {
    	XPropertySet myFillStyle = (XPropertySet) UnoRuntime.queryInterface(XPropertySet.class, myShape);
        long lineWidth = 0;

        try {
            // A failed read leaves lineWidth at 0 for the conversion below.
            lineWidth = AnyConverter.toLong(myFillStyle.getPropertyValue("LineWidth"));
        } catch (UnknownPropertyException _e) {
        	DebugHelper.exception(_e);
        } catch (WrappedTargetException _e) {
            DebugHelper.exception(_e);
        } catch (com.sun.star.lang.IllegalArgumentException _e) {
        	DebugHelper.exception(_e);
        }

        // The width is in 1/100 mm and is narrowed to short before conversion to whole points.
        return (short) Math.round(Millimeter.getInPoints((short) lineWidth));
    }

    /**
     * ET_UPDATE
     */
    public void setBackColor(XColorFormat _backColor)
            throws BasicErrorException {
        // Delegates to the BackColorImpl made in the constructor, so the passed format's values
        // are applied to this shape and the backColor field itself is not replaced.
        backColor.update(_backColor);
    }

    /**
     * ET_PROPERTY
     */
    public void setDashStyle(short newDash) throws BasicErrorException {
      	XPropertySet myFillStyle = (XPropertySet) UnoRuntime.queryInterface(XPropertySet.class, myShape);
        // A fresh LineDash is built on each call, so fields not set by the chosen case keep their
        // defaults. For example, case 3 leaves Style and DashLen unset, and getDashStyle ignores
        // DashLen for that pattern.
        LineDash myLineDash = new LineDash();
        LineStyle lineStyle = null;

        // Values -2, 7 and 8 are accepted without building a pattern, leaving lineStyle null. 0
        // and any unlisted value are reported through DebugHelper.exception. No branch returns
        // early, so the two property writes below follow.
        switch (newDash) {
            case -2:
            case 7:
            case 8:
                break;
            case 1:
                lineStyle = LineStyle.SOLID;
                break;
            case 2:
                myLineDash.Style = DashStyle.RECT;
                myLineDash.DashLen = 50;
                myLineDash.Dashes = 1;
                myLineDash.Dots = 0;
                myLineDash.Distance = 50;
                lineStyle = LineStyle.DASH;
                break;
            case 3:
                myLineDash.Dashes = 0;
                myLineDash.Dots = 1;
                myLineDash.Distance = 50;
                lineStyle = LineStyle.DASH;
                break;
            case 4:
                myLineDash.Style = DashStyle.RECT;
                myLineDash.DashLen = 200;
                myLineDash.Dashes = 1;
                myLineDash.Dots = 0;
                myLineDash.Distance = 150;
                lineStyle = LineStyle.DASH;
                break;
            case 5:
                myLineDash.Style = DashStyle.RECT;
                myLineDash.DashLen = 150;
                myLineDash.Dashes = 1;
                myLineDash.Dots = 1;
                myLineDash.Distance = 150;
                lineStyle = LineStyle.DASH;
                break;
            case 6:
                myLineDash.Style = DashStyle.RECT;
                myLineDash.DashLen = 150;
                myLineDash.Dashes = 1;
                myLineDash.Dots = 2;
                myLineDash.Distance = 150;
                lineStyle = LineStyle.DASH;
                break;
            default://0 and others
                DebugHelper.exception(new com.sun.star.lang.IllegalArgumentException("Unknown dash type " + newDash));
                break;
        }

        try {

            myFillStyle.setPropertyValue("LineDash", myLineDash);
            myFillStyle.setPropertyValue("LineStyle", lineStyle);

        } catch (UnknownPropertyException _e) {
        	DebugHelper.exception(_e);
        } catch (PropertyVetoException _e) {
        	DebugHelper.exception(_e);
        } catch (com.sun.star.lang.IllegalArgumentException _e) {
        	DebugHelper.exception(_e);
        } catch (WrappedTargetException _e) {
            DebugHelper.exception(_e);
        }
    }

    /**
     * ET_UPDATE
     */
    public void setForeColor(XColorFormat _foreColor)
            throws BasicErrorException {
        // Delegates to the ForeColorImpl of type 0, so the other format's RGB lands in this
        // shape's LineColor.
        foreColor.update(_foreColor);
    }

    /**
     *  not implemented
     */
    public void setStyle(short value) {
    }

    /**
     * ET_PROPERTY Sets or returns a Single that represents the transparency of a specified line - a value between 0.0 (opaque) and 1.0 (clear).
     */
    public void setTransparency(double newTransparency)
            throws BasicErrorException {
    	XPropertySet myFillStyle = (XPropertySet) UnoRuntime.queryInterface(XPropertySet.class, myShape);
        // Scales to a percentage and truncates toward zero: 0.257 gives 25.7 and is stored as 25,
        // which getTransparency reads back as 0.25.
        short star8Transparency = (short) (newTransparency * 100);

        try {
            myFillStyle.setPropertyValue("LineTransparence", new Short(star8Transparency));
        } catch (UnknownPropertyException _e) {
            DebugHelper.exception(_e);
        } catch (PropertyVetoException _e) {
            DebugHelper.exception(_e);
        } catch (com.sun.star.lang.IllegalArgumentException _e) {
        	DebugHelper.exception(_e);
        } catch (WrappedTargetException _e) {
            DebugHelper.exception(_e);
        }
    }

    /**
     * sets visibility of the line
     */
    public void setVisible(boolean newVisible) throws BasicErrorException {
        XPropertySet myFillStyle = (XPropertySet) UnoRuntime.queryInterface(XPropertySet.class, myShape);
        // The current style is read first so that showing a line keeps a dashed style. If the read
        // fails, lineStyle stays null and a true argument changes nothing.
        LineStyle lineStyle = null;

    	try {
        	lineStyle = (LineStyle) myFillStyle.getPropertyValue("LineStyle");
        } catch (UnknownPropertyException _e) {
            DebugHelper.exception(_e);
        } catch (WrappedTargetException _e) {
            DebugHelper.exception(_e);
        }
        
        try {
        	if (!newVisible) {
        		myFillStyle.setPropertyValue("LineStyle", LineStyle.NONE);
        	} else if (lineStyle == LineStyle.NONE) {
        		myFillStyle.setPropertyValue("LineStyle", LineStyle.SOLID);
        	}   	
    	} catch (UnknownPropertyException _e) {
            DebugHelper.exception(_e);
        } catch (PropertyVetoException _e) {
            DebugHelper.exception(_e);
        } catch (com.sun.star.lang.IllegalArgumentException _e) {
        	DebugHelper.exception(_e);
        } catch (WrappedTargetException _e) {
            DebugHelper.exception(_e);
        }   	
    }

    /**
     * ET_PROPERTY
     */
    public void setWeight(short pixels) throws BasicErrorException {
    	// The argument goes straight to Millimeter.getInHundredthsOfOneMillimeter, and the result
    	// is boxed as an Integer for LineWidth.
    	XPropertySet myFillStyle = (XPropertySet) UnoRuntime.queryInterface(XPropertySet.class, myShape);

        try {
        	//set value in 1/100 mm
        	myFillStyle.setPropertyValue("LineWidth", new Integer(Millimeter.getInHundredthsOfOneMillimeter(pixels)));
        } catch (UnknownPropertyException _e) {
            DebugHelper.exception(_e);
        } catch (PropertyVetoException _e) {
            DebugHelper.exception(_e);
        } catch (com.sun.star.lang.IllegalArgumentException _e) {
        	DebugHelper.exception(_e);
        } catch (WrappedTargetException _e) {
            DebugHelper.exception(_e);
        }
    }

    /**
     * ET_UPDATE
     */
    protected void update(XLineFormat _lineFormat)
            throws BasicErrorException {
        // Order matters for LineStyle. setDashStyle writes SOLID or DASH, and setVisible runs
        // last, so a hidden source line ends as NONE instead of being overwritten by the dash
        // style. Colors are copied first through the child objects.
        setBackColor(_lineFormat.getBackColor());
        setForeColor(_lineFormat.getForeColor());
        setDashStyle(_lineFormat.getDashStyle());
        setStyle(_lineFormat.getStyle());
        setWeight(_lineFormat.getWeight());
        setTransparency(_lineFormat.getTransparency());
        setVisible(_lineFormat.getVisible());
    }

    /**
     * Returns the shape, the same object both color children return as their UNO object.
     */
    public Object getUnoObject() throws BasicErrorException {
        return myShape;
    }

}
