package com.sun.star.helper.calc;

import com.sun.star.frame.XDesktop;
import com.sun.star.helper.ApplicationImpl;
import com.sun.star.helper.HelperInterfaceAdaptor;
import com.sun.star.helper.common.DebugHelper;
import com.sun.star.helper.common.ShapeHelper;
import com.sun.star.helper.common.XUnoAccess;
import com.sun.star.lang.XMultiServiceFactory;
import com.sun.star.script.BasicErrorException;
import com.sun.star.uno.UnoRuntime;

/**
 * Implements the containter for shape objects
 */
public class ShapesImpl extends HelperInterfaceAdaptor implements XShapes, XUnoAccess
{
        /** The name for the service*/
    protected final static String __serviceName = "com.sun.star.helper.calc.Shapes";

    /** Stores some interfaces as members so that the object have not to be queried
    again and again*/
    protected XDesktop xDesktop = null;
    /**
     * This is the drawing layer of the sheet; shapes are added to it and looked up by index.
     */
    protected com.sun.star.drawing.XShapes myShapes;
    protected com.sun.star.sheet.XSpreadsheet xSpreadsheet;

    /** Creates the shapes collection of the draw page of the given spreadsheet.
    */
    public ShapesImpl(HelperInterfaceAdaptor instance, com.sun.star.sheet.XSpreadsheet xSpreadsheet)
    {
            // The sheet is queried for its draw page once, at construction, and the XShapes view
            // of that page is kept.
            super(__serviceName,instance);
            xDesktop = ApplicationImpl.getXDesktop();
            this.xSpreadsheet = xSpreadsheet;

            // We get the DrawPage from our XSpreadSheet object
            com.sun.star.drawing.XDrawPage myDrawPage = ((com.sun.star.drawing.XDrawPageSupplier)UnoRuntime.queryInterface(
					xDrawPageSupplierClass != null ? xDrawPageSupplierClass :
				(xDrawPageSupplierClass = loadClass("com.sun.star.drawing.XDrawPageSupplier")), xSpreadsheet)).getDrawPage();

            // And since this is the DrawPage we need the Interface that we want
            myShapes =  (com.sun.star.drawing.XShapes) UnoRuntime.queryInterface(
                            xShapesClass != null ? xShapesClass :
                            (xShapesClass = loadClass("com.sun.star.drawing.XShapes")), myDrawPage);
    }


    /**
    * Inspects an shapes collection object to return an individual
    * shape object. The Item method is the default method
    * of a collection. The item object itself is a shape object.
    *
     *@return shape: shape instance
     *@param nItem: 1-based shape number.
     *@see Shapes
     *@see Shape
     *
    */
    public XShape Item(int nItem) throws BasicErrorException
    {
            /*
             * Note: the Shape constructor requires the "external" index, so we just have
             * to pass nItem.
            */
            XShape shape = new ShapeImpl(this,myShapes,nItem);
            // Item passes the 1-based index through unchanged, and ShapeImpl converts it.
            return (XShape) shape;
    }


    /**
    * Adds a new line shape to the collection of shapes.
    *
    * @param      lBeginX         Specifies the x-coordinate for the beginning of the line.
    * @param      lBeginY         Specifies the y-coordinate for the beginning of the line.
    * @param      lEndX           Specifies the x-coordinate for the end of the line.
    * @param      lEndY           Specifies the y-coordinate for the end of the line.
    * @return     XShape which handles the line.
    *
    */
    public XShape AddLine(short lBeginX,short lBeginY,short lEndX,short lEndY)throws BasicErrorException
    {

        // We need to make our ShapesImpl a XMultiServiceFactory in order to add a shape
        XMultiServiceFactory aMXServiceFactory = (XMultiServiceFactory) UnoRuntime.queryInterface(
                        xMultiServiceFactoryClass != null ? xMultiServiceFactoryClass :
                        (xMultiServiceFactoryClass = loadClass("com.sun.star.lang.XMultiServiceFactory")),
                        getXModel());

        // Initialize the Shape Object
        com.sun.star.drawing.XShape myShape = null;
        try {
            // We create a LineShape
            // As usual, we have to pass the name as a parameter
            Object oObject = aMXServiceFactory.createInstance("com.sun.star.drawing.LineShape");
            myShape = (com.sun.star.drawing.XShape) UnoRuntime.queryInterface(
                            xShapeClass != null ? xShapeClass :
                            (xShapeClass = loadClass("com.sun.star.drawing.XShape")), oObject);

            ShapeHelper oShapeH = new ShapeHelper( myShape);

            short lHeight = 0;
            short lWidth = 0;
            short lLeft = 0;
            short lTop = 0;

            // A line is stored as its bounding box. The top-left corner is the smaller coordinate
            // and the size is the absolute difference. Begin (10,40) and end (30,20) give top 20,
            // left 10, height 20 and width 20.
            if( lEndY >= lBeginY ) {
                // The difference is computed as int and cast back to short, so spans above 32767
                // wrap. For example, 32000 - (-1000) becomes -32536.
                lHeight = (short) (lEndY - lBeginY);
                lTop = lBeginY;
            } else {
                lHeight = (short) (lBeginY - lEndY);
                lTop = lEndY;
            }

            if( lEndX >= lBeginX ) {
                // The width is also cast back to short and wraps the same way as the height.
                lWidth = (short) (lEndX - lBeginX);
                lLeft = lBeginX;
            } else {
                lWidth = (short) (lBeginX - lEndX);
                lLeft = lEndX;
            }

            // The size and position are set before the shape is added to the draw page below.
            oShapeH.setHeight(lHeight);
            oShapeH.setWidth(lWidth);
            oShapeH.setTop(lTop);
            oShapeH.setLeft(lLeft);

            // Do not Forget to do this !!!!
            myShapes.add(myShape);
        } catch (com.sun.star.uno.Exception ex) {
            DebugHelper.exception(ex);
        }
        return new ShapeImpl(this,myShape);
    }



    /**
    *
    * Adds a new auto-shape to the shapes collection.
    *
    * @param      nType           Specifies the auto-shape type.
    * @param      tlX             Specifies the x-coordinate of the top left corner of the auto-shape.
    * @param      tlY             Specifies the y-coordinate of the top left corner of the auto-shape.
    * @param      umfangBreite    Specifies the width in points of the auto-shape.
    * @param      umfangLaenge    Specifies the length in points of the auto-shape.
    * @return     XShape which handles the new shape.
    *
    * @see     Shape
    *
    *
    */
    public XShape AddShape(short nType,short tlX,short tlY, short umfangBreite,short umfangLaenge)throws BasicErrorException
    {

        // We need to make our ShapesImpl a XMultiServiceFactory in order to add a shape
        XMultiServiceFactory aMXServiceFactory = (XMultiServiceFactory) UnoRuntime.queryInterface(
                        xMultiServiceFactoryClass != null ? xMultiServiceFactoryClass :
                        (xMultiServiceFactoryClass = loadClass("com.sun.star.lang.XMultiServiceFactory")),
                        getXModel());


        // Initialize the Shape Object
        com.sun.star.drawing.XShape myShape = null;
        try {
            // We will have to add different code for different types of shapes
            // depending on what properties we need to set
            switch(nType)
            {
                // Only type 1 is supported.
                case 1: // rectangle
                    {
                        Object oObject = aMXServiceFactory.createInstance("com.sun.star.drawing.RectangleShape");
                        myShape = (com.sun.star.drawing.XShape) UnoRuntime.queryInterface(
                                        xShapeClass != null ? xShapeClass :
                                        (xShapeClass = loadClass("com.sun.star.drawing.XShape")), oObject);
                        ShapeHelper oShapeH = new ShapeHelper( myShape);

                        // umfangLaenge is used as the height and umfangBreite as the width.
                        oShapeH.setHeight(umfangLaenge);
                        oShapeH.setWidth(umfangBreite);
                        oShapeH.setTop(tlY);
                        oShapeH.setLeft(tlX);

                        // Do not Forget to do this !!!!
                        myShapes.add(myShape);
                    }
                    break;

                default:
                // For any other type no shape is created or added, and myShape stays null.
                DebugHelper.exception( new com.sun.star.lang.IllegalArgumentException( "Unknown auto shape type " + nType));
            }
        } catch (com.sun.star.uno.Exception ex) {
            DebugHelper.exception(ex);
        }
        return new ShapeImpl(this,myShape);
    }


    /**
    *
    * The Range method returns a shape range object that represents a specific shape or a collection of shapes.
    *
    * @param      Index           Index of the shape
    * @return     XShapeRange
    *
    */
    public XShapeRange Range(Object Index)throws BasicErrorException
    {
        // The parameter is passed as given; only a numeric 1-based index yields a shape in the
        // range.
        return new ShapeRangeImpl(this, myShapes, Index);
    }




    /**
     * Returns the draw page's XShapes, not this wrapper.
     */
    public Object getUnoObject() throws BasicErrorException {return myShapes;}

    //  ---------- private class and OOo helper methods ---------------
    /** used to resolve UNO dependencies */
    static private Class xDrawPageSupplierClass = null;
    /**
     * These are filled lazily on first use and shared by all instances.
     */
    static private Class xShapesClass = null;
    static private Class xMultiServiceFactoryClass = null;
    static private Class xShapeClass = null;


    /** load a class  */
    static Class loadClass( String name )
    {
        try {
            return Class.forName( name );
        } catch ( ClassNotFoundException e ) {
            // A missing UNO class becomes an Error, so callers catching Exception do not see it.
            throw new NoClassDefFoundError( e.getMessage() );
        }
    }
}
