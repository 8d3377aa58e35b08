/*
 * Wraps the drawing page of one spreadsheet as a scripting shapes collection. The constructor gets
 * the sheet's draw page and keeps its XShapes, which item lookup, range building, shape creation
 * and getUnoObject all share. New shapes are created through the document model's service factory,
 * sized and placed through ShapeHelper, and only then added to the page. The interface Class
 * objects used for queryInterface are looked up by name on first use and cached in static fields.
 */
package com.sun.star.helper.calc;

import com.sun.star.drawing.XDrawPage;
import com.sun.star.drawing.XDrawPageSupplier;
import com.sun.star.frame.XDesktop;
import com.sun.star.helper.ApplicationImpl;
import com.sun.star.helper.HelperInterfaceAdaptor;
import com.sun.star.helper.common.DebugHelper;
import com.sun.star.helper.common.ShapeHelper;
import com.sun.star.helper.common.XUnoAccess;
import com.sun.star.lang.XMultiServiceFactory;
import com.sun.star.script.BasicErrorException;
import com.sun.star.uno.UnoRuntime;

public class ShapesImpl extends HelperInterfaceAdaptor implements XShapes, XUnoAccess {

    protected final static String __serviceName = "com.sun.star.helper.calc.Shapes";
    protected XDesktop xDesktop = null;
    HelperInterfaceAdaptor myParentObject;

    protected com.sun.star.drawing.XShapes myShapes;
    protected com.sun.star.sheet.XSpreadsheet xSpreadsheet;

    /** Creates a new instance of ShapesImpl */
    public ShapesImpl(HelperInterfaceAdaptor parent, com.sun.star.sheet.XSpreadsheet xSpreadsheet) {
        super(__serviceName, parent);
        myParentObject = parent;
        xDesktop = ApplicationImpl.getXDesktop();
        this.xSpreadsheet = xSpreadsheet;
		// The sheet must support XDrawPageSupplier; the XShapes taken from its draw page is the
		// single collection every other method reads or extends.
		XDrawPage xDrawPage = (( XDrawPageSupplier ) UnoRuntime.queryInterface(xDrawPageSupplierClass==null? (xDrawPageSupplierClass=classForName("com.sun.star.drawing.XDrawPageSupplier")) : xDrawPageSupplierClass, this.xSpreadsheet)).getDrawPage();
        myShapes = (com.sun.star.drawing.XShapes) UnoRuntime.queryInterface( xShapesClass==null? (xShapesClass=classForName("com.sun.star.drawing.XShapes")) : xShapesClass, xDrawPage );
     }

    /**
     * No lookup happens here; the raw index and the collection are handed to ShapeImpl, which
     * interprets them.
     */
    public XShape Item(int index) {
        return new ShapeImpl(this, myShapes, index);
    }

    public XShape AddLine(short TopX, short TopY, short BottomX, short BottomY) throws BasicErrorException{
        XMultiServiceFactory xMSF = (XMultiServiceFactory)
            UnoRuntime.queryInterface(xMultiServiceFactoryClass==null ? (xMultiServiceFactoryClass=classForName("com.sun.star.lang.XMultiServiceFactory")) : xMultiServiceFactoryClass, getXModel());

        com.sun.star.drawing.XShape xshape = null;

        try
        {
            Object oShape;
            oShape = xMSF.createInstance("com.sun.star.drawing.LineShape");
            xshape = (com.sun.star.drawing.XShape) UnoRuntime.queryInterface(xShapeClass==null ? (xShapeClass=classForName("com.sun.star.drawing.XShape")) : xShapeClass, oShape);

            ShapeHelper myShape = new ShapeHelper(xshape);
            short TopPos = 0;
            short LeftPos = 0;
            short Length = 0;
            short Width = 0;
            // The two corners may come in any order, so each axis is normalized to a left or top
            // edge plus a positive extent. For example, TopX=50 and BottomX=10 give Length 40 and
            // LeftPos 10. The short cast wraps any difference above 32767.
            if (BottomX >= TopX)
            {
                Length = (short)(BottomX - TopX);
                LeftPos = TopX;
            }
            else
            {
                Length = (short)(TopX - BottomX);
                LeftPos = BottomX;
            }
            if (BottomY >= TopY)
            {
                Width = (short)(BottomY - TopY);
                TopPos = TopY;
            }
            else
            {
                Width = (short)(TopY - BottomY);
                TopPos = BottomY;
            }
            // Width holds the vertical extent and so becomes the height, while Length is the
            // horizontal extent and becomes the width.
            myShape.setHeight(Width);
            myShape.setWidth(Length);
            myShape.setTop(TopPos);
            myShape.setLeft(LeftPos);
            // The shape is added to the page only after its size and position are set.
            myShapes.add(xshape);
        }
        catch(com.sun.star.uno.Exception ex)
        {
            // Failures are only logged, so the method still returns a ShapeImpl around whatever
            // xshape was reached, possibly null.
            DebugHelper.exception(ex);
        }

        return new ShapeImpl(this, xshape);
    }

    /**
     @param Type msoAutoShapeType
    */
    public XShape AddShape(short Type, short TopX, short TopY, short BottomX, short BottomY) throws BasicErrorException {
        XMultiServiceFactory xMSF = (XMultiServiceFactory)
            UnoRuntime.queryInterface(xMultiServiceFactoryClass==null ? (xMultiServiceFactoryClass=classForName("com.sun.star.lang.XMultiServiceFactory")) : xMultiServiceFactoryClass, getXModel());

        com.sun.star.drawing.XShape xshape = null;

        try {
            // Only type 1, a rectangle, creates a shape. Any other type logs an
            // IllegalArgumentException, leaves xshape null and adds nothing.
            switch (Type)
            {
                // msoShapeRectangle
                case 1:
                    Object oShape;
                    oShape = xMSF.createInstance("com.sun.star.drawing.RectangleShape");
                    xshape = (com.sun.star.drawing.XShape) UnoRuntime.queryInterface(xShapeClass==null ? (xShapeClass=classForName("com.sun.star.drawing.XShape")) : xShapeClass, oShape);

                    ShapeHelper myShape = new ShapeHelper(xshape);
                    // Unlike AddLine, the bottom values go straight in as height and width, and
                    // the top values as the position, with no reordering.
                    myShape.setHeight(BottomY);
                    myShape.setWidth(BottomX);
                    myShape.setTop(TopY);
                    myShape.setLeft(TopX);

                    myShapes.add(xshape);
                    break;
                default:
                    com.sun.star.lang.IllegalArgumentException ex = new com.sun.star.lang.IllegalArgumentException( "Unknown auto shape type " + Type );
                    DebugHelper.exception(ex);
                    break;
            }
        }
        catch (com.sun.star.uno.Exception ex) {
            DebugHelper.exception(ex);
        }
        return new ShapeImpl(this, xshape);
    }

    /**
     * How Index is read, whether as a number, an array or a name, is decided inside
     * ShapeRangeImpl.
     */
    public XShapeRange Range(Object Index) throws BasicErrorException {
        return new ShapeRangeImpl(this, myShapes, Index);
    }

     /** The method returns the implemented uno-object for the Helper-Object.
     * For the shapes collection it is the XShapes Uno-Object.
     * @return the implemented uno-object of the Helper-Object.
     */
    public Object getUnoObject() throws BasicErrorException
    {
        // Returns the draw page's XShapes itself, not this wrapper.
        return myShapes;
    }
	
    /** Class for name.
     * @param className the class name
     * @return a new class
     */
    static Class classForName(String className) {
        // Turning ClassNotFoundException into the unchecked NoClassDefFoundError lets the lazy
        // cache fills sit inside expressions without try blocks.
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException classNotFoundEx) {
            throw new NoClassDefFoundError(classNotFoundEx.getMessage());
        }
    } // classForName
	
    // Class variables.
    static Class xDrawPageSupplierClass;
    /**
     * These fields start null and are filled the first time the ternary expressions above need
     * them, then reused.
     */
    static Class xShapesClass;
    static Class xMultiServiceFactoryClass;
    static Class xShapeClass;
}
