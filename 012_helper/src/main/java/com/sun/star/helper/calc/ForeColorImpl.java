/*
 * Reads and writes one color of a drawing shape through the shape's XPropertySet: its line color
 * or its fill color, chosen by the type given at construction (0 for line, 1 for fill). The color
 * can be read and written in two forms. One is a raw value passed through
 * CalcHelper.swapFirstAndThirdByte (getRGB/setRGB). The other is a 1-based position among the
 * first 56 entries of the color table of the WorkbookImpl looked up in the constructor. update
 * copies another XColorFormat's RGB value into this one.
 */
package com.sun.star.helper.calc;

import com.sun.star.beans.PropertyVetoException;
import com.sun.star.beans.UnknownPropertyException;
import com.sun.star.beans.XPropertySet;
import com.sun.star.helper.HelperInterfaceAdaptor;
import com.sun.star.helper.common.DebugHelper;
import com.sun.star.helper.common.XUnoAccess;
import com.sun.star.lang.WrappedTargetException;
import com.sun.star.script.BasicErrorException;
import com.sun.star.uno.AnyConverter;
import com.sun.star.uno.UnoRuntime;

/**
 * Foreground color of a shape's line or fill.
 */
public class ForeColorImpl extends HelperInterfaceAdaptor
        implements XColorFormat, XUnoAccess {
    protected static final String __serviceName = "com.sun.star.helper.calc.ColorFormat";
    /**
     * Workbook whose color table the scheme-color methods search and read; it stays unset if the
     * lookup in the constructor fails.
     */
    protected WorkbookImpl mxSpreadsheet;
    private com.sun.star.drawing.XShape myShape;
    /**
     * Selects the property: _LINE uses "LineColor" and _FILL uses "FillColor". Any other value
     * matches neither branch, so getters read nothing and setters write nothing.
     */
    private int myType;
    private static final int _LINE = 0;
    private static final int _FILL = 1;


    public ForeColorImpl(HelperInterfaceAdaptor parentObject,
            com.sun.star.drawing.XShape shapeVar, int type) {
        super(__serviceName, parentObject);
        // A BasicErrorException from Application() or getWorkbook is only passed to
        // DebugHelper.warning, and construction goes on with mxSpreadsheet possibly unset.
        try {
        myShape = shapeVar;
        myType = type;

        CalcImpl mcBasic = (CalcImpl) Application();
        mxSpreadsheet = CalcImpl
              .getWorkbook(getXModel());
        } catch (com.sun.star.script.BasicErrorException e) {
            com.sun.star.helper.common.DebugHelper.warning(e);
        }
    }

    /**
     * Returns the ColorFormat's scheme color
     *
     * @return the 1-based index of the color in the scheme, or -1 if it is not part of it
     */
    public int getSchemeColor() throws BasicErrorException {
        // Stays 0 if the property read fails or the type matches neither constant, and that 0 is
        // then searched in the table like any read color.
        int color = 0;
        int sheetColor;
        XPropertySet myForeColor = (XPropertySet) UnoRuntime.queryInterface(XPropertySet.class, myShape);

        try {
        	if (myType == _LINE) {
                color = AnyConverter.toInt(myForeColor.getPropertyValue("LineColor"));
        	} else if (myType == _FILL) {
                color = AnyConverter.toInt(myForeColor.getPropertyValue("FillColor"));
        	}
        } catch (UnknownPropertyException _e) {
        	DebugHelper.exception(_e);
        } catch (WrappedTargetException _e) {
        	DebugHelper.exception(_e);
        } catch (com.sun.star.lang.IllegalArgumentException _e) {
        	DebugHelper.exception(_e);
        }

        // Linear search of table indices 0 to 55 where the first match wins, so a color stored
        // twice reports the lower index. A color equal to the entry at index 9 returns 10, and
        // reaching index 55 without a match returns -1.
        for (int i = 0; i < 56; i++) {
            sheetColor = mxSpreadsheet.getColorAtIndex(i);

            if (color == sheetColor) {
                color = i + 1;
                break;
            }
            // The color is not included in the scheme
            else if (i == 56 - 1) {
                color = -1;
            }
        }

        return color;
    }

    /**
     * ET_COMMENT
     *
     * @param newColor 1-based index of the scheme color
     */
    public void setSchemeColor(int newColor) throws BasicErrorException {
    	XPropertySet myForeColor = (XPropertySet) UnoRuntime.queryInterface(XPropertySet.class, myShape);
        // The 1-based index is shifted to the table's 0-based one, so newColor 1 writes the entry
        // at index 0.
        int colorToSet = mxSpreadsheet.getColorAtIndex(newColor - 1);

        try {
        	if (myType == _LINE) {
                myForeColor.setPropertyValue("LineColor", new Integer(colorToSet));
        	} else if (myType == _FILL) {
                myForeColor.setPropertyValue("FillColor", new Integer(colorToSet));
        	}
        } catch (UnknownPropertyException _e) {
        	DebugHelper.exception(_e);
        } catch (WrappedTargetException _e) {
        	DebugHelper.exception(_e);
        } catch (com.sun.star.lang.IllegalArgumentException _e) {
        	DebugHelper.exception(_e);
        } catch (PropertyVetoException _e) {
        	DebugHelper.exception(_e);
        }
    }

    /**
     * ET_PROPERTY
     */
    public int getRGB() throws BasicErrorException {
        // If the read fails or the type matches neither constant, this 0 goes through the swap
        // helper and is returned.
        int color = 0;
        XPropertySet myForeColor = (XPropertySet) UnoRuntime.queryInterface(XPropertySet.class, myShape);

        try {
        	if (myType == _LINE) {
                color = AnyConverter.toInt(myForeColor.getPropertyValue("LineColor"));
        	} else if (myType == _FILL) {
                color = AnyConverter.toInt(myForeColor.getPropertyValue("FillColor"));
        	}
        } catch (UnknownPropertyException _e) {
        	DebugHelper.exception(_e);
        } catch (WrappedTargetException _e) {
        	DebugHelper.exception(_e);
        } catch (com.sun.star.lang.IllegalArgumentException _e) {
        	DebugHelper.exception(_e);
        }

        // The stored property value is passed through CalcHelper.swapFirstAndThirdByte before
        // return, and setRGB applies the same helper to its argument before writing.
        return CalcHelper.swapFirstAndThirdByte(color);
    }

    /**
     * ET_PROPERTY
     */
    public void setRGB(int newColor) throws BasicErrorException {
    	XPropertySet myForeColor = (XPropertySet) UnoRuntime.queryInterface(XPropertySet.class, myShape);
        int colorToSet = CalcHelper.swapFirstAndThirdByte(newColor);

        try {
        	if (myType == _LINE) {
        		myForeColor.setPropertyValue("LineColor", new Integer(colorToSet));
        	} else if (myType == _FILL) {
                myForeColor.setPropertyValue("FillColor", new Integer(colorToSet));
        	}
        } catch (UnknownPropertyException _e) {
        	DebugHelper.exception(_e);
        } catch (WrappedTargetException _e) {
        	DebugHelper.exception(_e);
        } catch (com.sun.star.lang.IllegalArgumentException _e) {
        	DebugHelper.exception(_e);
        } catch (PropertyVetoException _e) {
        	DebugHelper.exception(_e);
        }
    }


    /**
     * ET_UPDATE
     */
    protected void update(XColorFormat _colorFormat)
            throws BasicErrorException {
        // Only the RGB value is copied. It is read through the other format's getRGB and written
        // through setRGB, so the swap helper runs on both sides.
        setRGB(_colorFormat.getRGB());
    }

    /**
     * Returns the shape itself, not a color object, as the underlying UNO object.
     */
    public Object getUnoObject() throws BasicErrorException {
        return myShape;
    }

}
