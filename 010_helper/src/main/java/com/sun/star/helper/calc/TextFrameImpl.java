/*
 * Wraps a drawing shape as a text frame and exposes its auto-size flag plus a Characters object
 * over the same shape. Auto-size maps onto the shape's "TextFitToSize" property through its
 * XPropertySet, and update copies that flag from another frame.
 */
package com.sun.star.helper.calc;

import com.sun.star.beans.PropertyVetoException;
import com.sun.star.beans.UnknownPropertyException;
import com.sun.star.beans.XPropertySet;
import com.sun.star.drawing.TextFitToSizeType;
import com.sun.star.helper.HelperInterfaceAdaptor;
import com.sun.star.helper.common.DebugHelper;
import com.sun.star.helper.common.XUnoAccess;
import com.sun.star.lang.WrappedTargetException;
import com.sun.star.script.BasicErrorException;
import com.sun.star.uno.UnoRuntime;

public class TextFrameImpl extends HelperInterfaceAdaptor implements XTextFrame, XUnoAccess {

    protected static final String		__serviceName = "com.sun.star.helper.calc.TextFrame";
    
    HelperInterfaceAdaptor		myParentObject;
    com.sun.star.drawing.XShape	myShape;
    CharactersImpl				characters;
    
    public TextFrameImpl(HelperInterfaceAdaptor parentObject, com.sun.star.drawing.XShape xShape) {
        super(__serviceName, parentObject);
        myParentObject  = parentObject;
        myShape = xShape;
        // The Characters wrapper is built once here, and every Characters call returns that same
        // instance.
        characters = new CharactersImpl(this, myShape);
    }

    public boolean getAutoSize() throws BasicErrorException {
        XPropertySet xPropertySet = (XPropertySet)UnoRuntime.queryInterface(XPropertySet.class, myShape);
        boolean specialAutoFit = false;
        try {
            // Any fit mode other than NONE reads as true, so a frame in another mode reports true,
            // but writing true back stores PROPORTIONAL. If the read fails, the error goes to
            // DebugHelper.exception and false is returned if that call returns.
            Object propertyValue = xPropertySet.getPropertyValue("TextFitToSize");
            if ((TextFitToSizeType)propertyValue == TextFitToSizeType.NONE)
                specialAutoFit = false;
            else
                specialAutoFit = true;
        } catch (UnknownPropertyException e) {
            DebugHelper.exception(e);
        } catch (WrappedTargetException e) {
            DebugHelper.exception(e);
        }
        return specialAutoFit;
    }
    
    public void setAutoSize(boolean autoSize) throws BasicErrorException {
        XPropertySet xPropertySet = (XPropertySet)UnoRuntime.queryInterface(XPropertySet.class, myShape);
        Object propertyValue;
        // true maps to PROPORTIONAL and false to NONE; failures from the property set are passed
        // to DebugHelper.exception instead of being declared to the caller.
        if (autoSize)
            propertyValue = TextFitToSizeType.PROPORTIONAL;
        else
            propertyValue = TextFitToSizeType.NONE;
        try {
            xPropertySet.setPropertyValue("TextFitToSize", propertyValue);
        } catch (UnknownPropertyException e) {
            DebugHelper.exception(e);
        } catch (PropertyVetoException e) {
            DebugHelper.exception(e);
        } catch (com.sun.star.lang.IllegalArgumentException e) {
            DebugHelper.exception(e);
        } catch (WrappedTargetException e) {
            DebugHelper.exception(e);
        }
    }
    
    public XCharacters Characters() {
        return (XCharacters)characters;
    }
    
    protected void update(XTextFrame uTextFrame) throws BasicErrorException {
        // Copies only the auto-size flag from the given frame onto this frame's shape.
        boolean autosize = uTextFrame.getAutoSize();      
        setAutoSize(autosize);
    }

    public Object getUnoObject() throws BasicErrorException {
        return myShape;
    }
}
