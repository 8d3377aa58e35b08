/*
 * Wraps one drawing shape for the calc helper API, resolving it either by a 1-based index into a
 * shape collection or from a shape already resolved. Both constructors then build line, fill and
 * text-frame wrappers and a ShapeHelper around the same shape. Size and position calls go through
 * that helper, and Select passes the shape to the document's current controller.
 */
package com.sun.star.helper.calc;

import com.sun.star.helper.HelperInterfaceAdaptor;
import com.sun.star.helper.HelperUtilities;
import com.sun.star.helper.common.DebugHelper;
import com.sun.star.helper.common.ShapeHelper;
import com.sun.star.helper.common.XPosSize;
import com.sun.star.helper.common.XUnoAccess;
import com.sun.star.lang.WrappedTargetException;
import com.sun.star.script.BasicErrorException;
import com.sun.star.uno.UnoRuntime;
import com.sun.star.view.XSelectionSupplier;

public class ShapeImpl extends HelperInterfaceAdaptor implements XShape,
XPosSize, XUnoAccess {

    protected final static String __serviceName="com.sun.star.helper.calc.Shape";

    protected com.sun.star.drawing.XShape myShape;

    protected LineFormatImpl lineFormat;

    protected FillFormatImpl fillFormat;

    protected TextFrameImpl textFrame;

    protected ShapeHelper oShapeHelper;

    HelperInterfaceAdaptor myParentObject;

    /** Creates a new instance of ShapeImpl */
    public ShapeImpl(HelperInterfaceAdaptor parent, com.sun.star.drawing.XShapes oShapes, int index) {
        // The index is 1-based, so index 1 reads element 0 of oShapes; an out-of-range index or
        // wrapped failure is reported through HelperUtilities.
        super(__serviceName, parent);
        this.myParentObject=parent;

        try {
              Object shape = oShapes.getByIndex(index - 1);
              myShape = (com.sun.star.drawing.XShape) UnoRuntime.queryInterface(
                      xShapeClass==null?(xShapeClass=loadClass
                      ("com.sun.star.drawing.XShape")):xShapeClass
                      ,shape);

        } catch (com.sun.star.lang.IndexOutOfBoundsException e) {
            HelperUtilities.exception(e);
        } catch (WrappedTargetException e) {
            HelperUtilities.exception(e);
        }
        // get the line format interface

        this.lineFormat = new LineFormatImpl(this, myShape);

        // The line, fill and text-frame wrappers are built once here and shared by every later
        // getter call, so they all act on the same shape object.
        this.fillFormat = new FillFormatImpl(this, myShape);

        this.textFrame = new TextFrameImpl(this, myShape);

        // Sets oShapeHelper; every size and position accessor dereferences
        // it.
        this.oShapeHelper = new ShapeHelper (this.myShape);
    }

    /**
     * For an already resolved shape.
     */
    public ShapeImpl(HelperInterfaceAdaptor parent, com.sun.star.drawing.XShape myShape) {
        // Builds the same wrappers as the indexed constructor but skips the collection lookup, so
        // the caller supplies the shape directly.
        super(__serviceName, parent);
        this.myParentObject=parent;

        this.myShape = myShape;

        this.lineFormat = new LineFormatImpl(this, this.myShape);

        this.fillFormat = new FillFormatImpl(this, this.myShape);

        this.textFrame = new TextFrameImpl(this, this.myShape);

        this.oShapeHelper = new ShapeHelper (this.myShape);
    }

    public com.sun.star.helper.calc.XTextFrame getTextFrame() {
        return this.textFrame;
    }

    /**
     * Selection goes through the current controller of the document model, so it needs a document
     * that currently has a controller.
     */
    public void Select() {
        XSelectionSupplier xSupplier =
                (XSelectionSupplier)UnoRuntime.queryInterface(
                xSelectionSupplierClass==null?(xSelectionSupplierClass=loadClass
                ("com.sun.star.view.XSelectionSupplier")):xSelectionSupplierClass,
                (getXModel()).getCurrentController());
        try {
            xSupplier.select(this.myShape);
        } catch (com.sun.star.lang.IllegalArgumentException e) {
            HelperUtilities.exception(e);
        }
    }

    public com.sun.star.helper.calc.XFillFormat getFill() {

            return this.fillFormat;

    }

    public com.sun.star.helper.calc.XLineFormat getLine() {

            return this.lineFormat;

    }

    /**
     * getVBLine returns the same line-format object as getLine.
     */
    public com.sun.star.helper.calc.XLineFormat getVBLine() {
        return this.getLine();
    }

    public boolean getVisible() {
        // todo
        return true;
    }

    public void setVisible(boolean visibility) {
    }

    public double getHeight() {
        return oShapeHelper.getHeight();
    }

    /**
     * UNO exceptions from resizing are reported through DebugHelper, whereas setLeft and setTop
     * call the helper directly with no exception handling.
     */
    public void setHeight(double height) throws BasicErrorException {
        try {
            oShapeHelper.setHeight(height);
        } catch (com.sun.star.uno.Exception e) {
            DebugHelper.exception(e);
        }
    }

    public double getWidth() {
        return oShapeHelper.getWidth();
    }

    public void setWidth(double width) throws BasicErrorException {
        try {
            oShapeHelper.setWidth(width);
        } catch (com.sun.star.uno.Exception e) {
            DebugHelper.exception(e);
        }
    }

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

    /**
     * Returns the underlying drawing shape itself, not one of the helper wrappers.
     */
    public Object getUnoObject() throws BasicErrorException {
        return (Object) myShape;
    }
/************************************************************************
 *  Cached classes used for the queryInterface lookups
 ************************************************************************/
    static Class xShapeClass;
    static Class xSelectionSupplierClass;

    /**
     * The Class cache fields are filled on first use at each queryInterface call site; a missing
     * class becomes a NoClassDefFoundError.
     */
    static Class loadClass( String className ) {
        try {
            return Class.forName( className );
        } catch(java.lang.ClassNotFoundException ex) {
            throw new java.lang.NoClassDefFoundError
                (ex.getMessage());
        }
    }
}
