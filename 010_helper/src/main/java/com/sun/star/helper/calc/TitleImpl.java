/*
 * Wraps a title shape. Its text and rotation are read and written through the shape's property
 * set, and its position goes through a ShapeHelper. Characters, Interior and Font each build a new
 * wrapper over the same property set on every call. Property errors go to DebugHelper.exception,
 * and the getters then fall back to "", 0 or null.
 */
package com.sun.star.helper.calc;

import com.sun.star.beans.XPropertySet;
import com.sun.star.helper.HelperInterfaceAdaptor;
import com.sun.star.helper.common.DebugHelper;
import com.sun.star.helper.common.ShapeHelper;
import com.sun.star.script.BasicErrorException;
import com.sun.star.uno.UnoRuntime;

public class TitleImpl extends HelperInterfaceAdaptor implements XTitle {

    protected com.sun.star.drawing.XShape	xTitleShape;
    protected XPropertySet		xShapePropertySet;
    protected ShapeHelper		oShapeHelper;
    
    public TitleImpl(String serviceName, HelperInterfaceAdaptor parent, com.sun.star.drawing.XShape xTitleShapeInit) {
        super(serviceName, parent);
        xTitleShape         = xTitleShapeInit;
        xShapePropertySet   = (XPropertySet)UnoRuntime.queryInterface (XPropertySet.class, xTitleShape);
        oShapeHelper        = new ShapeHelper(xTitleShape);
    }

    public String getText() throws BasicErrorException {
        try {
            // The title text is the shape's "String" property.
            return (String) xShapePropertySet.getPropertyValue("String");
        } catch (com.sun.star.uno.Exception e) {
            DebugHelper.exception(e);
        }
        return "";
    }

    public void setText(String text) throws BasicErrorException {
        try {
            xShapePropertySet.setPropertyValue("String",text);
        } catch (com.sun.star.uno.Exception e) {
            DebugHelper.exception(e);
        }
    }

    public XCharacters Characters() {
        return new CharactersImpl(this, xShapePropertySet);
    }
    
    public XCalcInterior Interior() throws BasicErrorException {
        return new CalcInteriorImpl(this, xShapePropertySet);
    }

    public XCalcFont Font() throws BasicErrorException {
        try {
            return  new CalcFontImpl(this, xShapePropertySet);
        } catch (com.sun.star.uno.Exception e) {
            DebugHelper.exception(e);
        }
        return null;
    }

    public int getOrientation() throws BasicErrorException {
        try {
            // The stored rotation is divided by 100 using integer division, so the remainder is
            // dropped and 4550 reads as 45.
            return ((Integer)xShapePropertySet.getPropertyValue("TextRotation")).intValue() / 100;
        } catch (com.sun.star.uno.Exception e) {
            DebugHelper.exception(e);
        }
        return 0;
    }

    public void setOrientation(int rotation) throws BasicErrorException {
        try {
            // The inverse of getOrientation: 90 is stored as 9000.
            xShapePropertySet.setPropertyValue("TextRotation", new Integer(rotation * 100));
        } catch (com.sun.star.uno.Exception e) {
            DebugHelper.exception(e);
        }
    }
    
    /**
     * All position reads and writes are handed to ShapeHelper.
     */
    public double getLeft() {
        return oShapeHelper.getLeft();
    }
    
    public void setLeft(double left) {
        oShapeHelper.setLeft(left);
    }
    
    public double getTop() {
        return oShapeHelper.getTop();
    }
    
    public void setTop(double top) {
        oShapeHelper.setTop(top);
    }
    
}
