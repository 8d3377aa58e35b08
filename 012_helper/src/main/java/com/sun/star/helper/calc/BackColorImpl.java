/*
 * Presents a shape's fill gradient as a colour, reading and writing only the gradient's end
 * colour. The RGB accessors pass that value through CalcHelper.swapFirstAndThirdByte. The
 * scheme-colour accessors translate between it and a 1-based index into the workbook's 56-entry
 * palette. That palette comes from the WorkbookImpl looked up for the document model when the
 * object is built.
 */
package com.sun.star.helper.calc;

import com.sun.star.awt.Gradient;
import com.sun.star.beans.PropertyVetoException;
import com.sun.star.beans.UnknownPropertyException;
import com.sun.star.beans.XPropertySet;
import com.sun.star.drawing.XShape;
import com.sun.star.helper.HelperInterfaceAdaptor;
import com.sun.star.helper.common.DebugHelper;
import com.sun.star.helper.common.XUnoAccess;
import com.sun.star.lang.WrappedTargetException;
import com.sun.star.script.BasicErrorException;
import com.sun.star.uno.UnoRuntime;

public class BackColorImpl extends HelperInterfaceAdaptor implements XColorFormat, XUnoAccess {
    //Mandatory fields (property)
    protected final static String   __serviceName = "com.sun.star.helper.calc.ColorFormat";

    /**
     * Palette source for the scheme-colour methods. It stays null if the workbook lookup in the
     * constructor throws, because that error is only logged as a warning.
     */
    protected WorkbookImpl	mxSpreadsheet;
    private XShape	myShape;

    public BackColorImpl(HelperInterfaceAdaptor _helperParent, XShape _shape) {
        super(__serviceName, _helperParent);
        try {
        myShape = _shape;
        CalcImpl calcImpl = (CalcImpl)Application();
        mxSpreadsheet =  CalcImpl.getWorkbook(getXModel());
        } catch (com.sun.star.script.BasicErrorException e) {
            com.sun.star.helper.common.DebugHelper.warning(e);
        }
    }


    //Properties
    public int getSchemeColor() throws BasicErrorException {
        XPropertySet xPS = (XPropertySet)UnoRuntime.queryInterface(XPropertySet.class, myShape);
        int intColor=0;
        Object unoColor=null;
        // If the gradient cannot be read, intColor stays 0 and is still searched for in the
        // palette.
        try {
            Gradient aGradient = (Gradient)xPS.getPropertyValue("FillGradient");
            intColor = aGradient.EndColor;
        } catch (UnknownPropertyException e) {
            DebugHelper.exception(e);
        } catch (WrappedTargetException e) {
            DebugHelper.exception(e);
        }
        int i;
        // look the colour up in the 56-entry palette
        for(i=0; i<56 && intColor != mxSpreadsheet.getColorAtIndex(i); i++) {}
        if(i == 56)
            i = -2;
        return i+1;
    }

    public void setSchemeColor(int schemeValue) throws BasicErrorException {
        XPropertySet xPS = (XPropertySet)UnoRuntime.queryInterface(XPropertySet.class, myShape);
        // The index is shifted to 0-based and passed on as schemeValue-1 without a range check.
        int intColorVal = mxSpreadsheet.getColorAtIndex(schemeValue-1);
        // A new Gradient struct holds default values in every field except the end colour, so
        // writing it replaces the whole fill gradient, not just its end colour.
        Gradient aGradient = new Gradient();
        aGradient.EndColor = intColorVal;
        try {
            xPS.setPropertyValue("FillGradient", aGradient);
        } catch (UnknownPropertyException e) {
            DebugHelper.exception(e);
        } catch (WrappedTargetException e) {
            DebugHelper.exception(e);
        } catch (com.sun.star.lang.IllegalArgumentException e) {
            DebugHelper.exception(e);
        } catch (PropertyVetoException e) {
            DebugHelper.exception(e);
        }
    }

    public int getRGB() throws BasicErrorException {
        XPropertySet xPS = (XPropertySet)UnoRuntime.queryInterface(XPropertySet.class, myShape);
        Object unoColor=null;
        int intColor=0;
        try {
            Gradient aGradient = (Gradient)xPS.getPropertyValue("FillGradient");
            intColor = aGradient.EndColor;
        } catch (UnknownPropertyException e) {
            DebugHelper.exception(e);
        } catch (WrappedTargetException e) {
            DebugHelper.exception(e);
        }
        // An unreadable gradient yields 0, which is still passed through the helper.
        return CalcHelper.swapFirstAndThirdByte(intColor);
    }

    public void setRGB(int rgbNumber) throws BasicErrorException {
        XPropertySet xPS = (XPropertySet)UnoRuntime.queryInterface(XPropertySet.class, myShape);
        // The same helper is applied before storing here as after reading in getRGB, mirroring it.
        rgbNumber = CalcHelper.swapFirstAndThirdByte(rgbNumber);
        Gradient aGradient = new Gradient();
        aGradient.EndColor = rgbNumber;
        try {
            xPS.setPropertyValue("FillGradient", aGradient);
        } catch (UnknownPropertyException e) {
            DebugHelper.exception(e);
        } catch (WrappedTargetException e) {
            DebugHelper.exception(e);
        } catch (com.sun.star.lang.IllegalArgumentException e) {
            DebugHelper.exception(e);
        } catch (PropertyVetoException e) {
            DebugHelper.exception(e);
        }
    }

    //help functions
    protected void update(XColorFormat _other) throws BasicErrorException {
        // Copies another colour format's RGB value; as in setRGB, the write replaces this shape's
        // whole gradient.
        setRGB(_other.getRGB());
    }

    //Method - XUnoAccess
    public Object getUnoObject() throws BasicErrorException {
        return myShape;
    }
}
