/*
 * Exposes the shapes of a Writer document as a Basic-style Shapes collection. A private
 * ShapesHelperCache re-reads the document's draw page whenever updateCache runs and wraps each
 * shape that is not a control shape in a ShapeImpl. Count, Item, SelectAll and Range read that
 * cache by 1-based index or by name. AddLine, AddPolyline, AddTextbox and AddPicture create UNO
 * shapes or frames through the document's service factory, name them with ShapeName.create, raise
 * the shape counters, and apply fill, wrap and anchor properties. Failures inside the Add methods
 * are caught and passed to DebugHelper, and a ShapeImpl is still constructed afterwards.
 */
package com.sun.star.helper.writer;

import com.sun.star.awt.Point;
import com.sun.star.awt.Size;
import com.sun.star.awt.XBitmap;
import com.sun.star.beans.PropertyVetoException;
import com.sun.star.beans.XPropertySet;
import com.sun.star.container.XNameAccess;
import com.sun.star.container.XNamed;
import com.sun.star.drawing.XDrawPageSupplier;
import com.sun.star.helper.ApplicationImpl;
import com.sun.star.helper.HelperInterfaceAdaptor;
import com.sun.star.helper.HelperUtilities;
import com.sun.star.helper.common.CollectionHelper;
import com.sun.star.helper.common.DebugHelper;
import com.sun.star.helper.common.GraphicsFilename;
import com.sun.star.helper.common.NumericalHelper;
import com.sun.star.helper.common.OptionalParamUtility;
import com.sun.star.helper.common.PropertySetHelper;
import com.sun.star.helper.common.XUnoAccess;
import com.sun.star.lang.NoSupportException;
import com.sun.star.lang.WrappedTargetException;
import com.sun.star.lang.XMultiServiceFactory;
import com.sun.star.script.BasicErrorException;
import com.sun.star.table.BorderLine;
import com.sun.star.text.TextContentAnchorType;
import com.sun.star.text.WrapTextMode;
import com.sun.star.text.XText;
import com.sun.star.text.XTextContent;
import com.sun.star.text.XTextCursor;
import com.sun.star.text.XTextDocument;
import com.sun.star.text.XTextRange;
import com.sun.star.uno.AnyConverter;
import com.sun.star.uno.UnoRuntime;
import com.sun.star.view.XSelectionSupplier;

import java.util.ArrayList;

/**
 * Writer implementation of the Shapes collection of a document.
 */
public class ShapesImpl extends HelperInterfaceAdaptor implements XShapes, ShapeNameCounter, XUnoAccess {
    // --- constant values ---------------------------------------------------


    protected static final String __serviceName
    = "com.sun.star.helper.writer.Shapes";

    /**
     * UNO container that AddLine and AddPolyline add to and remove() deletes from. It starts as
     * the constructor argument and is overwritten with the document's draw page each time the
     * cache fetches its objects, so getUnoObject may return different objects before and after the
     * first fetch.
     */
    private com.sun.star.drawing.XShapes m_xShapes = null;

    // the dynamically collection of the helper implementation objects
    private ShapesHelperCache m_aCurrentShapesList;

    /**
     * For adding a <code>Polyline</code> shape.
     * Scale applied to each point coordinate.
     */
    private static int sizeFactorPolyline = 20;
    /**
     * For adding a <code>Polyline</code> shape.
     * Offset added to each scaled point coordinate.
     *
     * @see #sizeFactorPolyline
     */
    private static int xyFactorPolyline = 570;

    /**
     * For adding a <code>Textbox</code> shape.
     */
    private static double xyFactorTextbox = 14.35;

    /**
     * For adding a <code>Textbox</code> shape.
     * Get the UNO border property: OuterLineWidth
     */
    private static short textboxBorderline = 5;

    /**
     * For adding a <code>Textbox</code> shape.
     * Get the UNO border property: LeftBorderDistance
     */
    private static int textboxLeftBorderlineDist = 140 * 2;
    /**
     * For adding a <code>Textbox</code> shape.
     * Get the UNO border property: TopBorderDistance
     */
    private static int textboxTopBorderlineDist = 75 * 2;

    /**
     * Shape count of a selection that found nothing.
     */
    private static int noShapesSelected = 0;

    /**
     * Running counter exposed through getCurrentShapeNameCount, with this object passed to
     * ShapeName.create as the counter. It is seeded once in the constructor and raised only by
     * incrementShapeCount; decrementShapeCount leaves it unchanged.
     */
    private int m_nShapeCount = 0;

    XNameAccess xNamedShapes = null;


    //--- construction -------------------------------------------------------

    public ShapesImpl(DocumentImpl parent, com.sun.star.drawing.XShapes shapes)
            throws com.sun.star.lang.IllegalArgumentException {
        super(__serviceName, parent);

        // OptionalParamUtility converts the argument to the XShapes interface; its
        // IllegalArgumentException is the failure the constructor declares.
        m_xShapes = (com.sun.star.drawing.XShapes) OptionalParamUtility.getObject(com.sun.star.drawing.XShapes.class, shapes);

        //CollectionHelper
        m_aCurrentShapesList = new ShapesHelperCache(this);
        // The counter starts at the number of shapes in the cache at construction time; afterwards
        // only incrementShapeCount changes it.
        m_nShapeCount = m_aCurrentShapesList.count();
    }


    //--- XDocument interface ------------------------------------------------

    public XDocument getParent() {
        // The cast holds because the constructor accepts only a DocumentImpl as parent.
        return (DocumentImpl) (getParentHelper());
    }

    /**
     * Refreshes the cache before counting, so shapes added or deleted in the document since the
     * last call are reflected in the result.
     */
    public int Count() {

        m_aCurrentShapesList.updateCache();
        return m_aCurrentShapesList.count();

    }

    /**
     * Return the shape as XShape interface by nameOrIndex.
     * <br><strong>Note:</strong>
     * <br>If the shape is not found, an error is reported.
     *
     * @param nameOrIndex
     *            Input Parameter for search the shape by nameOrIndex
     *
     * @return the shape as XShape interface by nameOrIndex
     */
    public XShape Item(Object nameOrIndex)
            throws com.sun.star.script.BasicErrorException {

        XShape xShape = null;
        if (AnyConverter.isString(nameOrIndex)) {

            String name = "";
            try {
                // The isString check makes this conversion expected to succeed; if it fails, the
                // exception is logged and the search runs with an empty name.
                name = AnyConverter.toString(nameOrIndex);
            } catch (com.sun.star.lang.IllegalArgumentException ex) {
                DebugHelper.exception(ex);
            }

            xShape = getItemByName(name);

        } else {
            try {
                xShape = getItemByIndex(NumericalHelper.toInt(nameOrIndex));
            } catch (com.sun.star.lang.IllegalArgumentException e) {
                // Arguments that are neither strings nor convertible to int, such as arrays, end
                // here; error 964 is raised with the argument's class name.
                DebugHelper.exception(964,
                        nameOrIndex.getClass().getName());
            }
        }

        // A name or index that matched nothing leaves xShape null, and Basic error 5 is then
        // raised through DebugHelper.
        if (xShape == null) {
            DebugHelper.exception(5, "");
        }

        return xShape;
    }

    /**
     * Get the shape by name.
     *
     * @param name
     *            Search the shape with this parameter.
     *
     * @return the shape as XShape interface by name, or null
     */
    protected XShape getItemByName(String name)
            throws com.sun.star.script.BasicErrorException {

        XShape xShape = null;

        // Refreshing first lets shapes created since the last lookup be found. The comparison
        // below uses case-sensitive equals and stops at the first match, unlike getShapeByName,
        // which ignores case.
        m_aCurrentShapesList.updateCache();
        int count = m_aCurrentShapesList.count();
        for (int i = 0; i < count; i++) {
            ShapeImpl shape = (ShapeImpl) m_aCurrentShapesList.item(i);
            // getName may throw BasicErrorException, which this method passes on to Item.
            if (shape.getName().equals(name)) {
                xShape = shape;
                break;
            }
        }

        return xShape;
    }

    /**
     * Get the shape by its 1-based index.
     *
     * @param index
     *            1-based index of the shape
     *
     * @return the shape as XShape interface
     */
    protected XShape getItemByIndex(int index)
            throws com.sun.star.script.BasicErrorException {

        Object oShape = null;
        XShape xShape = null;

        m_aCurrentShapesList.updateCache();
        // The index is 1-based, so index 1 reads cache slot 0.
        oShape = m_aCurrentShapesList.item(index - 1);
        try {
            xShape = (XShape) OptionalParamUtility.getObject(XShape.class, oShape);
        } catch (com.sun.star.lang.IllegalArgumentException e) {
            DebugHelper.exception(e);
        }

        return xShape;
    }

    /**
     * Coordinates are in points. Width and height are end minus begin, so a line from (10,20) to
     * (110,70) gets a width of 100 and a height of 50 before conversion to hundredths of a
     * millimetre; an end before its begin gives a negative size.
     */
    public Object AddLine(int beginX, int beginY, int endX, int endY,
            Object oRange) throws com.sun.star.script.BasicErrorException {
        com.sun.star.drawing.XShape xShape = null;
        int width = endX - beginX;
        int height = endY - beginY;
        String name = null;

        try {
            // por_width holds the converted height and por_height the converted width. createShape
            // receives them as (por_height, por_width) and uses them as (Width, Height), so the
            // shape ends up 100 wide and 50 high in the example above, after conversion.
            int por_width = WriterUtilities.pointsToHundredthsMillimeter(height);
            int por_height = WriterUtilities.pointsToHundredthsMillimeter(width);
            xShape = createShape("com.sun.star.drawing.LineShape",
                    WriterUtilities.pointsToHundredthsMillimeter(beginX),
                    WriterUtilities.pointsToHundredthsMillimeter(beginY),
                    por_height, por_width);

            // set properies
            name = ShapeName.create("Line", this);
            incrementShapeCount();
            setDefaultShapeProperties(xShape);

            // With no range, the line is tied to the parent's Range(0,1). Because oRange is then
            // no longer void, setShape_RangeProperty always picks AT_PARAGRAPH for lines.
            if (AnyConverter.isVoid(oRange)) {
                oRange = getParent().Range(new Integer(0), new Integer(1));
            }
            // The name is set before the shape joins m_xShapes; the anchor and text range are
            // applied only after it has been added.
            setShape_NameProperty(xShape, name);
            m_xShapes.add(xShape);
            setShape_RangeProperty(xShape, oRange);

            int x = 0;

            Point xx = xShape.getPosition();

        } catch (com.sun.star.lang.IllegalArgumentException e) {
            DebugHelper.exception(e);
        } catch (com.sun.star.uno.Exception e) {
            DebugHelper.exception(e);
        }

        Point xx = xShape.getPosition();

        return new ShapeImpl(this, xShape, 9);
    }

    /**
     * Each row of shapeArray is an (x, y) pair, and only its first two entries are read. Each
     * coordinate becomes 570 + 20 × value, so the point (10, 5) becomes (770, 670). A row shorter
     * than two entries throws ArrayIndexOutOfBoundsException.
     */
    public Object AddPolyline(int[][] shapeArray, Object oRange)
            throws com.sun.star.script.BasicErrorException {
        XMultiServiceFactory xFactory = null;
        Object objShape = null;
        com.sun.star.drawing.XShape xShape = null;
        String name = null;
        XTextDocument xTextDocument = null;
        try {
            // The service factory is taken from the document model, so the polygon is created in
            // the document's own context rather than the application's.
            xTextDocument = (XTextDocument) OptionalParamUtility.getObject(XTextDocument.class, getXModel());
            xFactory = (XMultiServiceFactory) OptionalParamUtility.getObject(XMultiServiceFactory.class, xTextDocument);
        } catch (com.sun.star.lang.IllegalArgumentException e) {
            DebugHelper.exception(e);
        }

        XPropertySet xPropertySet = null;

        int length = shapeArray.length;
        Point[] shapePoints = new Point[length];
        for (int x = 0; x < length; x++) {
            Point shapePoint = new Point();
            // The multiplication and addition are done in int before being wrapped in Double, so
            // intValue returns exactly that int result.
            shapePoint.X = (new Double(xyFactorPolyline + sizeFactorPolyline * shapeArray[x][0])).intValue();
            shapePoint.Y = (new Double(xyFactorPolyline + sizeFactorPolyline * shapeArray[x][1])).intValue();
            shapePoints[x] = shapePoint;
        }
        // PolyPolygon expects an array of polygons; the outer array holds a single polygon made
        // from all the given points.
        Point[][] shapePointsArray = new Point[1][1];
        shapePointsArray[0] = shapePoints;

        try {
            objShape = xFactory.createInstance("com.sun.star.drawing.PolyPolygonShape");
            xShape = (com.sun.star.drawing.XShape) OptionalParamUtility.getObject(com.sun.star.drawing.XShape.class, objShape);
            name = ShapeName.create("Freeform", this);
            incrementShapeCount();
            xPropertySet = (XPropertySet) OptionalParamUtility.getObject(XPropertySet.class, xShape);
            // Unlike AddLine, the shape joins m_xShapes before its PolyPolygon and default
            // properties are set.
            m_xShapes.add(xShape);
            WriterUtilities.setProperty(xPropertySet, "PolyPolygon", shapePointsArray);
            setDefaultShapeProperties(xPropertySet);
            if (AnyConverter.isVoid(oRange)) {
                // The fallback is the parent's Range with both bounds null; the result is
                // non-void, so the anchor type becomes AT_PARAGRAPH.
                oRange = getParent().Range(null, null);
            }
            setShape_RangeProperty(xPropertySet, oRange);
            setShape_NameProperty(xPropertySet, name);

        } catch (com.sun.star.lang.IllegalArgumentException e) {
            DebugHelper.exception(e);
        } catch (com.sun.star.uno.Exception e) {
            DebugHelper.exception(e);
        }

        return new ShapeImpl(this, xShape, 5);
    }

    /**
     * Only text orientation value 1 is accepted; any other value produces a warning, and the text
     * box is still created horizontally. Top and left are multiplied by 14.35 and truncated, so a
     * top of 10 becomes 143.
     */
    public Object AddTextbox(int shapeTextOrientation, int top, int left,
            int width, int height, Object oRange)
            throws com.sun.star.script.BasicErrorException {

        if (shapeTextOrientation != 1)
            DebugHelper.warning(new NoSupportException("Parameter textOrientation must be msoTextOrientationHorizontal."));

        int xTop = 0;
        int xLeft = 0;
        com.sun.star.drawing.XShape xShape = null;
        String name = null;
        try {
            // A TextFrame is created through the same document factory as pictures, and is
            // inserted into the text before any of its properties are set.
            Object frameObject = createBaseFrame("com.sun.star.text.TextFrame");

            xShape = (com.sun.star.drawing.XShape) OptionalParamUtility.getObject(com.sun.star.drawing.XShape.class, frameObject);
            XPropertySet xFrameProperties = (XPropertySet) OptionalParamUtility.getObject(XPropertySet.class, frameObject);
            insertFrame(frameObject);

            name = ShapeName.create("Text Box", this);
            incrementShapeCount();

            // The scaled top is passed as xPos, which becomes HoriOrientPosition, and the scaled
            // left as yPos, which becomes VertOrientPosition.
            setFrameProperties(xFrameProperties, name, new Double(xyFactorTextbox * top).intValue(), new Double(xyFactorTextbox * left).intValue());
            // Width and height are converted from points to hundredths of a millimetre before they
            // are set as frame properties.
            int wd = WriterUtilities.pointsToHundredthsMillimeter(width);
            int ht = WriterUtilities.pointsToHundredthsMillimeter(height);
            Integer actualWd = new Integer(wd);
            Integer actualHt = new Integer(ht);
            WriterUtilities.setProperty(xFrameProperties, "Width", actualWd);
            WriterUtilities.setProperty(xFrameProperties, "Height", actualHt);
            // One BorderLine struct with an OuterLineWidth of 5 is used for all four sides. The
            // inner distances are 280 on the left and right and 150 on the top and bottom.
            BorderLine borderLine = new BorderLine();
            borderLine.OuterLineWidth = textboxBorderline;
            WriterUtilities.setProperty(xFrameProperties, "LeftBorder", borderLine);
            WriterUtilities.setProperty(xFrameProperties, "RightBorder", borderLine);
            WriterUtilities.setProperty(xFrameProperties, "TopBorder", borderLine);
            WriterUtilities.setProperty(xFrameProperties, "BottomBorder", borderLine);
            WriterUtilities.setProperty(xFrameProperties, "LeftBorderDistance", new Integer(textboxLeftBorderlineDist));
            WriterUtilities.setProperty(xFrameProperties, "RightBorderDistance", new Integer(textboxLeftBorderlineDist));
            WriterUtilities.setProperty(xFrameProperties, "TopBorderDistance", new Integer(textboxTopBorderlineDist));
            WriterUtilities.setProperty(xFrameProperties, "BottomBorderDistance", new Integer(textboxTopBorderlineDist));

            // Only an explicit range attaches the frame elsewhere; without one, the frame stays
            // where insertFrame placed it in the document text. The range must be convertible to
            // the helper XRange interface.
            if (!AnyConverter.isVoid(oRange)) {
                XRange xRange = (XRange) AnyConverter.toObject(XRange.class, oRange);
                XTextContent txtCont = (XTextContent) OptionalParamUtility.getObject(XTextContent.class, xFrameProperties);

                txtCont.attach(xRange.getXTextRange());
            }
        } catch (com.sun.star.lang.IllegalArgumentException e) {
            DebugHelper.exception(e);
        } catch (com.sun.star.uno.Exception e) {
            DebugHelper.exception(e);
        }
        return new ShapeImpl(this, xShape, 17);
    }

    /**
     * Increments the m_nShapeCount by 1
     */
    protected void incrementShapeCount() {
        // Raises both the local name counter and the parent document's added-shapes count, using a
        // read-then-write pair on the document.
        m_nShapeCount++;
        getParent().setCountAddedShapes(
                getParent().getCountAddedShapes() + 1);
    }

    /**
     * Decrements the count of added shapes of the parent document by 1
     */
    protected void decrementShapeCount() {
        // Lowers only the document's added-shapes count; m_nShapeCount keeps its value.
        getParent().setCountAddedShapes(
                getParent().getCountAddedShapes() - 1);
    }

    /**
     * Resolves a picture name in three steps. Names with an http:, file: or ftp: prefix are
     * returned unchanged. Otherwise GraphicsFilename checks the name as given. Finally the name is
     * appended to user.dir, so "img.png" with user.dir "/work" is tried as "/work/img.png". If all
     * three fail, both attempts are logged, error 53 is raised and an empty string is returned.
     */
    protected String findFileURL(String fname)
            throws com.sun.star.script.BasicErrorException {

        //Already a URL
        if (fname.startsWith("http:") ||
                fname.startsWith("file:") ||
                fname.startsWith("ftp:")) {
            // The prefix test is case-sensitive, so "HTTP:" goes on to the file checks.
            return fname;
        }

        GraphicsFilename gf = new GraphicsFilename(fname);
        if (gf.checkExistanceForRead()) {
            return gf.getURL();
        }

        //Try converting a relative path to absolute path
        String userDir = System.getProperty("user.dir");
        String fsep = System.getProperty("file.separator");
        StringBuffer fullPathBuf = new StringBuffer();
        fullPathBuf.append(userDir);
        // A separator is added only when user.dir does not already end with one, which avoids a
        // doubled separator in the joined path.
        if (!userDir.endsWith(fsep))
            fullPathBuf.append(fsep);
        fullPathBuf.append(fname);

        GraphicsFilename gf1 = new GraphicsFilename(fullPathBuf.toString());
        if (gf1.checkExistanceForRead()) {
            return gf1.getURL();
        }

        //File not found in either place
        DebugHelper.writeInfo("findFileURL(): File '" + gf.getAbsoluteFilename() + "' not found.");
        DebugHelper.writeInfo("findFileURL(): File '" + gf1.getAbsoluteFilename() + "' not found.");

        DebugHelper.exception(53, "");

        return "";
    }

    /**
     * Position and size arguments are read only when they are not void; each falls back to 0.
     * Values are in points and are converted to hundredths of a millimetre before use.
     */
    public Object AddPicture(String filename, Object linkToFile,
            Object saveWithDocument, Object xPosObject, Object yPosObject,
            Object widthObject, Object heightObject,
            Object fallbackRange, Object oRange)
            throws com.sun.star.script.BasicErrorException {

        Object frameObject = null;

        int xPos = 0;
        int yPos = 0;
        int xTop = 0;
        int xLeft = 0;

        int width = 0;
        int height = 0;

        if (!AnyConverter.isVoid(xPosObject)) {
            xLeft = OptionalParamUtility.getInt("left", xPosObject, 0, false);
        }
        if (!AnyConverter.isVoid(yPosObject)) {
            xTop = OptionalParamUtility.getInt("top", yPosObject, 0, false);
        }
        if (!AnyConverter.isVoid(widthObject)) {
            width = OptionalParamUtility.getInt("width", widthObject, 0, false);
        }
        if (!AnyConverter.isVoid(heightObject)) {
            height = OptionalParamUtility.getInt("height", heightObject, 0, false);
        }

        com.sun.star.drawing.XShape xShape = null;
        String name = null;

        try {
            // Despite the helper's name, this creates a GraphicObjectShape rather than a text
            // frame; createBaseFrame sets no properties itself.
            frameObject = createBaseFrame("com.sun.star.drawing.GraphicObjectShape");

            // get the XShape and XProperties interface
            xShape = (com.sun.star.drawing.XShape) OptionalParamUtility.getObject(com.sun.star.drawing.XShape.class, frameObject);
            XPropertySet xFrameProperties = (XPropertySet) OptionalParamUtility.getObject(XPropertySet.class, frameObject);

            // A file that cannot be found makes findFileURL raise error 53, and the empty string
            // it returns becomes the GraphicURL.
            WriterUtilities.setProperty(xFrameProperties, "GraphicURL", findFileURL(filename));

            Size size = new Size();
            Point point = new Point();
            // When width or height is omitted, the shape starts with size 0 in that dimension
            // until the bitmap size below replaces it.
            size.Height = WriterUtilities.pointsToHundredthsMillimeter(height);
            size.Width = WriterUtilities.pointsToHundredthsMillimeter(width);
            point.X = WriterUtilities.pointsToHundredthsMillimeter(xLeft);
            point.Y = WriterUtilities.pointsToHundredthsMillimeter(xTop);
            xShape.setSize(size);
            xShape.setPosition(point);

            name = ShapeName.create("Picture", this);
            incrementShapeCount();

            // xPos and yPos are still 0 here, because only xLeft and xTop were read from the
            // arguments. HoriOrientPosition and VertOrientPosition are therefore 0, while the
            // shape's position comes from setPosition above.
            setFrameProperties(xFrameProperties, name, xPos, yPos);

            // A non-void fallbackRange takes precedence over oRange.
            if (!AnyConverter.isVoid(fallbackRange)) {
                oRange = fallbackRange;
            }

            // With a range, the graphic is attached there; without one, insertFrame places it in
            // the document text.
            if (!AnyConverter.isVoid(oRange)) {
                XRange xRange = (XRange) AnyConverter.toObject(XRange.class, oRange);
                XTextContent txtCont = (XTextContent) OptionalParamUtility.getObject(XTextContent.class, xFrameProperties);
                txtCont.attach(xRange.getXTextRange());
            } else {
                // oRange == nil
                insertFrame(frameObject);
            }

            // set the new bitmap size
            PropertySetHelper h = new PropertySetHelper(xFrameProperties);

            // Once the graphic is loaded, its bitmap is read back. If one is available, its size,
            // treated as points and converted, replaces any width and height given by the caller.
            Object item = h.getPropertyValueAsObject("GraphicObjectFillBitmap");
            XBitmap xBitmap = (XBitmap) UnoRuntime.queryInterface(XBitmap.class, item);

            if (xBitmap != null) {
                com.sun.star.awt.Size bitmapSize = xBitmap.getSize();
                size.Height = WriterUtilities.pointsToHundredthsMillimeter(bitmapSize.Height);
                size.Width = WriterUtilities.pointsToHundredthsMillimeter(bitmapSize.Width);
                xShape.setSize(size);
            }

        } catch (com.sun.star.lang.IllegalArgumentException e) {
            // IllegalArgumentException is reported through HelperUtilities here, while the other
            // Add methods use DebugHelper.
            HelperUtilities.exception(e);
        } catch (com.sun.star.uno.Exception e) {
            DebugHelper.exception(e);
        }
        return new ShapeImpl(this, xShape, 13);
    }

    /**
     * Builds a fresh ShapeCollection holding every cached shape and hands it to the current
     * controller's selection supplier. A document without shapes selects an empty collection.
     */
    public void SelectAll() throws com.sun.star.script.BasicErrorException {
        XSelectionSupplier xSelectionSupplierSel = null;
        com.sun.star.drawing.XShapes xShapesSpecific = null;

        try {
            // The selection supplier comes from the model's current controller, so the selection
            // applies to the active view.
            xSelectionSupplierSel = (XSelectionSupplier) OptionalParamUtility.getObject(XSelectionSupplier.class, getXModel().getCurrentController());

            m_aCurrentShapesList.updateCache();
            int count = m_aCurrentShapesList.count();
            xShapesSpecific = getEmptyShapesCollection();

            for (int i = 0; i < count; i++) {
                ShapeImpl shape = (ShapeImpl) m_aCurrentShapesList.item(i);
                com.sun.star.drawing.XShape specificShape = (com.sun.star.drawing.XShape) OptionalParamUtility.getObject(com.sun.star.drawing.XShape.class,
                        shape.getXShape());

                xShapesSpecific.add(specificShape);
            }
            xSelectionSupplierSel.select(xShapesSpecific);
        } catch (com.sun.star.lang.IllegalArgumentException e) {
            DebugHelper.exception(e);
        } catch (com.sun.star.uno.Exception e) {
            DebugHelper.exception(e);
        }
    }

    public XShapeRange Range(Object shape)
            throws com.sun.star.script.BasicErrorException {
        XShapeRange oReturn = null;
        com.sun.star.drawing.XShapes xRangeShapes = null;

        boolean isVoid;
        boolean isString;
        boolean isArray;
        boolean isNumerical;

        isVoid = AnyConverter.isVoid(shape);
        isString = AnyConverter.isString(shape);
        isArray = AnyConverter.isArray(shape);
        isNumerical = NumericalHelper.isNumerical(shape);

        if (shape != null && !isVoid) {
            try {
                if (isNumerical) {
                    int nShapeNumber = NumericalHelper.toInt(shape);
                    xRangeShapes = getShapeByIndex(nShapeNumber);
                } else if (isString) {
                    xRangeShapes = getShapeByName(AnyConverter.toString(shape));
                } else if (isArray) {
                    // Only a Java String[] counts as a name list; any other array, including an
                    // Object[] of strings, is converted with toIntArray.
                    if (isStringArray(shape)) {
                        xRangeShapes = getShapesByNames(NumericalHelper.toStringArray(shape));
                    } else {
                        xRangeShapes = getShapesByIndex(NumericalHelper.toIntArray(shape));
                    }
                }
            } catch (com.sun.star.uno.Exception ex) {
                DebugHelper.exception(ex);
            }

            // An empty result raises error 366 with the message "The item wasn't found.".
            if (xRangeShapes.getCount() == noShapesSelected) {
                DebugHelper.exception(366, "The item wasn't found.");
            }

            try {
                // The matching shapes are wrapped in a ShapeRangeImpl, with this collection as its
                // parent.
                oReturn = new ShapeRangeImpl(this, xRangeShapes);
            } catch (com.sun.star.lang.IllegalArgumentException e) {
                DebugHelper.exception(e);
            }

        }

        return oReturn;
    }

    /**
     * The test is instanceof String[], so the array's runtime type decides, not the type of its
     * elements.
     */
    private boolean isStringArray(Object o) {
        boolean r = false;

        if (o instanceof String[]) {
            r = true;
        }
        return r;
    }

    private com.sun.star.drawing.XShapes getShapeByIndex(int sShapeOrShapeArrrayName)
            throws com.sun.star.uno.Exception, com.sun.star.lang.IllegalArgumentException {
        com.sun.star.drawing.XShapes xShapesSpecific = null;

        m_aCurrentShapesList.updateCache();
        // The index is 1-based, so 1 selects cache slot 0.
        ShapeImpl shape = (ShapeImpl) m_aCurrentShapesList.item(sShapeOrShapeArrrayName - 1);
        com.sun.star.drawing.XShape xShape = (com.sun.star.drawing.XShape) OptionalParamUtility.getObject(com.sun.star.drawing.XShape.class,
                shape.getXShape());
        // A new ShapeCollection is created on every call, so the returned set is separate from the
        // draw page container.
        xShapesSpecific = getEmptyShapesCollection();
        xShapesSpecific.add(xShape);

        return xShapesSpecific;
    }

    private com.sun.star.drawing.XShapes getShapesByIndex(int[] sShapeOrShapeArrrayName)
            throws com.sun.star.uno.Exception, com.sun.star.lang.IllegalArgumentException {
        int countI = 0;

        com.sun.star.drawing.XShapes xShapesSpecific = null;

        xShapesSpecific = getEmptyShapesCollection();

        m_aCurrentShapesList.updateCache();
        // Each entry is a 1-based index; the shapes are added in the order the indices are given.
        for (countI = 0; countI < sShapeOrShapeArrrayName.length; countI++) {
            ShapeImpl shape = (ShapeImpl) m_aCurrentShapesList.item(sShapeOrShapeArrrayName[countI] - 1);
            com.sun.star.drawing.XShape specificShape = (com.sun.star.drawing.XShape) OptionalParamUtility.getObject(com.sun.star.drawing.XShape.class, shape.getXShape());

            xShapesSpecific.add(specificShape);
        }

        return xShapesSpecific;
    }

    private com.sun.star.drawing.XShapes getShapeByName(String sShapeOrShapeArrrayName)
            throws com.sun.star.uno.Exception, com.sun.star.lang.IllegalArgumentException {
        int i = 0;

        com.sun.star.drawing.XShapes xShapesSpecific = null;

        xShapesSpecific = getEmptyShapesCollection();

        m_aCurrentShapesList.updateCache();
        // The count is re-read on each pass. The first case-insensitive match is added and the
        // loop stops; if nothing matches, the collection is returned empty.
        for (i = 0; i < m_aCurrentShapesList.count(); i++) {
            ShapeImpl shape = (ShapeImpl) m_aCurrentShapesList.item(i);
            com.sun.star.drawing.XShape xShape = (com.sun.star.drawing.XShape) OptionalParamUtility.getObject(com.sun.star.drawing.XShape.class,
                    shape.getXShape());

            String sOptionalName = "";
            // A shape whose name cannot be read is compared as an empty string, so the search
            // continues instead of failing.
            try {
                sOptionalName = shape.getName();
            } catch (com.sun.star.script.BasicErrorException e) {
                // name not available, compared as empty
            }

            if (sOptionalName.equalsIgnoreCase(sShapeOrShapeArrrayName)) {
                xShapesSpecific.add(xShape);
                break;
            }
        }

        return xShapesSpecific;
    }

    private com.sun.star.drawing.XShapes getShapesByNames(String[] sShapeOrShapeArrrayName)
            throws com.sun.star.uno.Exception, com.sun.star.lang.IllegalArgumentException {
        int countI = 0;

        Object o = null;
        com.sun.star.drawing.XShapes xShapesTemp = null;
        com.sun.star.drawing.XShapes xShapesSpecific = null;

        xShapesSpecific = getEmptyShapesCollection();

        m_aCurrentShapesList.updateCache();
        for (countI = 0; countI < sShapeOrShapeArrrayName.length; countI++) {
            xShapesTemp = getEmptyShapesCollection();
            xShapesTemp = getShapeByName(sShapeOrShapeArrrayName[countI]);
            // Takes the single match. An unknown name leaves the collection empty, and
            // getByIndex(0) then throws IndexOutOfBoundsException, a UNO exception that Range
            // catches.
            o = xShapesTemp.getByIndex(0);
            com.sun.star.drawing.XShape xShape2 = (com.sun.star.drawing.XShape) OptionalParamUtility.getObject(com.sun.star.drawing.XShape.class, o);

            xShapesSpecific.add(xShape2);
        }

        return xShapesSpecific;
    }

    private com.sun.star.drawing.XShapes getEmptyShapesCollection()
            throws com.sun.star.uno.Exception, com.sun.star.lang.IllegalArgumentException {
        // Empty collections come from the application-wide service factory, not from the
        // document's factory.
        Object objShapes = ApplicationImpl.getXMultiServiceFactory().createInstance("com.sun.star.drawing.ShapeCollection");
        com.sun.star.drawing.XShapes xShapesSpecific = (com.sun.star.drawing.XShapes) OptionalParamUtility.getObject(com.sun.star.drawing.XShapes.class, objShapes);

        return xShapesSpecific;
    }

    /**
     * Erzeugt eine Instanz des Services über die Factory des Dokuments.
     * Es werden keine Properties gesetzt; das muss die aufrufende Methode tun.
     * @param serviceName Name des Services, der erzeugt werden soll.
     * @return Rahmenobjekt
     */
    private Object createBaseFrame(String serviceName)
            throws com.sun.star.lang.IllegalArgumentException, com.sun.star.uno.Exception {
        XTextDocument xTextDocument = null;
        XMultiServiceFactory xFactory = null;
        Object frameObject = null;

        xTextDocument = (XTextDocument) OptionalParamUtility.getObject(XTextDocument.class, getXModel());
        xFactory = (XMultiServiceFactory) OptionalParamUtility.getObject(XMultiServiceFactory.class, xTextDocument);

        // The instance comes from the document's own factory, which is what lets Writer accept it
        // as text content or a drawing shape of this document.
        frameObject = xFactory.createInstance(serviceName);

        return frameObject;
    }

    /**
     * Fügt einen Rahmen an einem neuen Textcursor in den Text des Dokuments ein.
     * @param frameObject Rahmenobjekt, das eingefügt werden soll.
     */
    private void insertFrame(Object frameObject)
            throws com.sun.star.lang.IllegalArgumentException {
        XTextCursor textCursor = null;
        XText xText = null;
        XTextDocument xTextDocument = null;

        XTextContent tc = null;
        xTextDocument = (XTextDocument) OptionalParamUtility.getObject(XTextDocument.class, getXModel());
        xText = xTextDocument.getText();
        textCursor = xText.createTextCursor();
        tc = (XTextContent) OptionalParamUtility.getObject(XTextContent.class, frameObject);
        // The last argument, true, makes the inserted content absorb the cursor's range.
        xText.insertTextContent(textCursor, tc, true);
    }

    /**
     * Erzeugt ein neues Shape mit Position und Größe.
     * Das Shape wird nicht in den Text eingefügt; weitere Properties muss
     * die aufrufende Methode selber setzen.
     * @param serviceName Service das erzeugt werden soll, z.B. <CODE>"com.sun.star.drawing.LineShape"</CODE>.
     * @return Das neue Shape.
     */
    private com.sun.star.drawing.XShape createShape(String serviceName, int beginX, int beginY,
            int endX, int endY)
            throws com.sun.star.lang.IllegalArgumentException, com.sun.star.uno.Exception, PropertyVetoException {
        // endX and endY are used as the size's width and height, not as end coordinates; AddLine
        // passes sizes here.
        com.sun.star.drawing.XShape shape = null;
        XTextDocument xTextDocument = null;
        XMultiServiceFactory xFactory = null;
        Object objShape = null;

        xTextDocument = (XTextDocument) OptionalParamUtility.getObject(XTextDocument.class, getXModel());
        xFactory = (XMultiServiceFactory) OptionalParamUtility.getObject(XMultiServiceFactory.class, xTextDocument);
        objShape = xFactory.createInstance(serviceName);

        shape = (com.sun.star.drawing.XShape) OptionalParamUtility.getObject(com.sun.star.drawing.XShape.class, objShape);
        Point point = new Point();
        Size size = new Size();
        point.X = beginX;

        point.Y = beginY;

        shape.setPosition(point);
        size.Height = endY;
        size.Width = endX;
        shape.setSize(size);

        Point xx = shape.getPosition();

        return shape;
    }

    /**
     * Setzt die Position an die eine Shape in einem Textlayout gesetzt wird.
     * Disese Methode setzt voraus, das die Properties des Shapes schon gesetzt wurden.
     *
     * @param shapeAsObject Shape, das die Properties besitzt.
     * @param oRange Anker des Shapes; ohne Anker wird an der Seite verankert.
     */
    public static void setShape_RangeProperty(Object shapeAsObject,
            Object oRange) {
        // A void range gives an AT_PAGE anchor, and any other value gives AT_PARAGRAPH. If oRange
        // also provides XRange, TextRange is set to the start of that range; otherwise only the
        // anchor type changes. Property errors are swallowed by setPropertyValueDontThrow.
        PropertySetHelper shapeProps = new PropertySetHelper(shapeAsObject);

        if (AnyConverter.isVoid(oRange)) {
            shapeProps.setPropertyValueDontThrow("AnchorType", TextContentAnchorType.AT_PAGE);
        } else {
            shapeProps.setPropertyValueDontThrow("AnchorType", TextContentAnchorType.AT_PARAGRAPH);
        }

        XRange xRange = (XRange) UnoRuntime.queryInterface(
                XRange.class, oRange);

        if (xRange != null) {
            // Using getStart anchors the shape at the beginning of the range rather than across
            // the whole range.
            XTextRange xTempRange = (XTextRange) UnoRuntime.queryInterface(XTextRange.class, xRange.getXTextRange());
            if (xTempRange != null) {
                shapeProps.setPropertyValueDontThrow("TextRange", xTempRange.getStart());
            } else {
                DebugHelper.writeInfo("Can't set Shapes.Property 'TextRange'.");
            }
        }
    }

    /**
     * Setzt den Namen eines Shapes
     *
     * @param shapeAsObject Shape, das die Properties besitzt.
     * @param name Name des Shapes
     */
    public static void setShape_NameProperty(Object shapeAsObject,
            String name) {
        PropertySetHelper shapeProps = new PropertySetHelper(shapeAsObject);
        // Errors are swallowed, so a shape without a Name property keeps its existing name.
        shapeProps.setPropertyValueDontThrow("Name", name);
    }

    /**
     * Setzt die Standard UNO-Shape-Properties.
     *
     * @param shapeAsObject Shape, das die Properties besitzt.
     */
    public static void setDefaultShapeProperties(Object shapeAsObject)
            throws com.sun.star.script.BasicErrorException {

        // Applies a solid white fill (RGB 0x00FFFFFF), wrap-through and opacity. Only
        // IllegalArgumentException is caught and logged here; other failures from setProperty
        // propagate as declared.
        com.sun.star.drawing.XShape xShape = null;
        XPropertySet xTextFrameProperties = null;
        try {
            xShape = (com.sun.star.drawing.XShape) OptionalParamUtility.getObject(com.sun.star.drawing.XShape.class, shapeAsObject);
            xShape.getPosition();

            // queryInterface returns null when the shape has no XPropertySet, and that null is
            // passed on to setProperty.
            xTextFrameProperties = (XPropertySet) UnoRuntime.queryInterface(
                    XPropertySet.class, shapeAsObject);

            WriterUtilities.setProperty(xTextFrameProperties, "FillStyle", com.sun.star.drawing.FillStyle.SOLID);

            xShape.getPosition();

            WriterUtilities.setProperty(xTextFrameProperties, "FillColor", new Integer(0x00FFFFFF));
            WriterUtilities.setProperty(xTextFrameProperties, "TextWrap", WrapTextMode.THROUGHT);
            WriterUtilities.setProperty(xTextFrameProperties, "Opaque", new Boolean(true));
        } catch (com.sun.star.lang.IllegalArgumentException e) {
            DebugHelper.exception(e);
        }
    }

    /**
     * Sets the same fill, wrap and opacity defaults as setDefaultShapeProperties, plus a paragraph
     * anchor and fixed orientation codes, with xPos and yPos as the horizontal and vertical
     * offsets.
     */
    private void setFrameProperties(XPropertySet xFrameProps, String name, int xPos, int yPos)
            throws com.sun.star.lang.IllegalArgumentException, com.sun.star.beans.PropertyVetoException, com.sun.star.script.BasicErrorException {
        //Standard-Einstellung für Shape / Rahmen


        WriterUtilities.setProperty(xFrameProps, "FillStyle", com.sun.star.drawing.FillStyle.SOLID);
        WriterUtilities.setProperty(xFrameProps, "FillColor", new Integer(0x00FFFFFF));
        WriterUtilities.setProperty(xFrameProps, "AnchorType", TextContentAnchorType.AT_PARAGRAPH);
        WriterUtilities.setProperty(xFrameProps, "TextWrap", WrapTextMode.THROUGHT);
        WriterUtilities.setProperty(xFrameProps, "Opaque", new Boolean(true));

        WriterUtilities.setProperty(xFrameProps, "HoriOrient", new Short((short) 0));
        WriterUtilities.setProperty(xFrameProps, "HoriOrientRelation", new Integer(0));
        WriterUtilities.setProperty(xFrameProps, "HoriOrientPosition", new Integer(xPos));
        WriterUtilities.setProperty(xFrameProps, "VertOrient", new Short((short) 0));
        WriterUtilities.setProperty(xFrameProps, "VertOrientRelation", new Integer(1));
        WriterUtilities.setProperty(xFrameProps, "VertOrientPosition", new Integer(yPos));

        // The name is set through XNamed when the object supports it; otherwise the Name property
        // is used.
        XNamed xNamed = (XNamed) UnoRuntime.queryInterface(XNamed.class, xFrameProps);
        if (xNamed != null) {
            xNamed.setName(name);
        } else {
            WriterUtilities.setProperty(xFrameProps, "Name", name);
        }
    }

    /**
     * Entfernt ein Shape aus m_xShapes.
     *
     * @param shape
     */
    public void remove(com.sun.star.drawing.XShape shape) {
        // Removes the shape from m_xShapes, which after the first cache fetch is the draw page;
        // neither counter changes.
        m_xShapes.remove(shape);
    }

    /**
     * Returns m_nShapeCount at runtime.
     *
     * @return m_nShapeCount
     */
    public int getCurrentShapeNameCount() {
        // Returns the running counter, which never drops when shapes are removed, so it can exceed
        // Count().
        return m_nShapeCount;
    }

    /**
     * Supplies the three hooks the collection cache uses: fetchImplementationObjects lists the
     * draw page shapes, isValidImplementationObject excludes form control shapes, and createHelper
     * wraps each shape in a ShapeImpl whose parent is this collection.
     */
    private class ShapesHelperCache extends CollectionHelper {
        private HelperInterfaceAdaptor shapes;

        ShapesHelperCache(HelperInterfaceAdaptor shapes) {
            super(1);
            this.shapes = shapes;
        }

        /**
         * Creates a helper object.
         */
        public HelperInterfaceAdaptor createHelper(Object implObject) {
            // If conversion or construction fails, a warning is logged and null is returned
            // instead of a helper.
            Object xShape = null;
            ShapeImpl helper = null;

            try {
                xShape = (com.sun.star.drawing.XShape) OptionalParamUtility.getObject(com.sun.star.drawing.XShape.class, implObject);
                helper = new ShapeImpl(shapes, (com.sun.star.drawing.XShape) xShape, 0);
            } catch (com.sun.star.lang.IllegalArgumentException e) {
                DebugHelper.warning(e);
            } catch (com.sun.star.script.BasicErrorException e) {
                DebugHelper.warning(e);
            }

            return helper;
        }


        /**
         * Fill the ArrayList with all shapes of the document's draw page.
         *
         * @param implObjects
         *            Array with all implementation objects.
         */
        public void fetchImplementationObjects(final ArrayList implObjects) {
            Object xShape = null;

            XTextDocument xTextDocument = null;
            XDrawPageSupplier xDrawPageSupplier = null;

            int i = 0;
            try {
                // Every fetch re-reads the model's draw page and overwrites the outer m_xShapes,
                // so later calls to add and remove act on that draw page.
                xTextDocument = (XTextDocument) OptionalParamUtility.getObject(XTextDocument.class, ShapesImpl.this.getXModel());
                xDrawPageSupplier = (XDrawPageSupplier) OptionalParamUtility.getObject(XDrawPageSupplier.class, xTextDocument);

                ShapesImpl.this.m_xShapes = (com.sun.star.drawing.XShapes) OptionalParamUtility.getObject(com.sun.star.drawing.XShapes.class, xDrawPageSupplier.getDrawPage());

                int count = ShapesImpl.this.m_xShapes.getCount();
                for (i = 0; i < count; i++) {
                    xShape = ShapesImpl.this.m_xShapes.getByIndex(i);
                    // An exception partway through is logged, and the list keeps the shapes
                    // fetched up to that point.
                    implObjects.add((Object) OptionalParamUtility.getObject(com.sun.star.drawing.XShape.class, xShape));
                }
            } catch (com.sun.star.lang.IllegalArgumentException e) {
                DebugHelper.warning(e);
            } catch (com.sun.star.lang.IndexOutOfBoundsException e) {
                DebugHelper.warning(e);
            } catch (WrappedTargetException e) {
                DebugHelper.warning(e);
            }
        }

        /**
         * Tests, if an implementation object is valid.
         *
         * @param implObject
         *            The implementation object
         *
         * @return True, if the implementation object is not a control shape
         */
        public boolean isValidImplementationObject(final Object implObject) {
            boolean isValid = false;
            Object xShape = null;

            try {
                xShape = (com.sun.star.drawing.XShape) OptionalParamUtility.getObject(com.sun.star.drawing.XShape.class, implObject);
                // The shape-type comparison ignores case; matching form control shapes are
                // rejected, so they never reach Item, Range or SelectAll.
                String type = ((com.sun.star.drawing.XShape) xShape).getShapeType();
                if (!type.equalsIgnoreCase("com.sun.star.drawing.ControlShape")) {
                    isValid = true;
                }
            } catch (com.sun.star.lang.IllegalArgumentException e) {
                DebugHelper.warning(e);
            }

            return isValid;
        }
    }

    /**
     * Returns the underlying UNO shapes collection.
     */
    public Object getUnoObject() throws BasicErrorException {
        // Returns the constructor's container until the first cache fetch, and the document's draw
        // page after it.
        return m_xShapes;
    }
}
