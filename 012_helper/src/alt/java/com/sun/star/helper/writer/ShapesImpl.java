/*
 * Exposes the drawing shapes, text frames and pictures of a Writer document as a scriptable
 * collection that can count, find, select, create and duplicate them. Lookups go through
 * ShapesHelperCache. On each updateCache it re-reads the document's draw page and wraps the shapes
 * as ShapeImpl objects, and its isValidImplementationObject rejects form control shapes. That
 * refresh also points m_xShapes at the draw page, so later adds and removes act on it. The Add
 * methods create the UNO object through the document's service factory, insert or attach it, name
 * it from the running count, raise the count, set defaults, then position and size it in 1/100 mm.
 */
package com.sun.star.helper.writer;

import com.sun.star.awt.Point;
import com.sun.star.awt.Size;
import com.sun.star.awt.XBitmap;
import com.sun.star.beans.Property;
import com.sun.star.beans.PropertyVetoException;
import com.sun.star.beans.UnknownPropertyException;
import com.sun.star.beans.XPropertySet;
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
import com.sun.star.text.XTextDocument;
import com.sun.star.text.XTextRange;
import com.sun.star.uno.AnyConverter;
import com.sun.star.uno.UnoRuntime;
import com.sun.star.view.XSelectionSupplier;

import java.util.ArrayList;
import java.util.StringTokenizer;

/**
 * Implements the Shapes collection of one document. Each ShapeImpl wrapper it builds gets this
 * object as its owner, and ShapeName reads the running count through the ShapeNameCounter
 * interface.
 */
public class ShapesImpl	extends HelperInterfaceAdaptor
                        implements XShapes, ShapeNameCounter, XUnoAccess
{
    // for getIdentity
    protected final static String __serviceName = "com.sun.star.helper.writer.Shapes";
    
    /**
     * Cached ShapeImpl wrappers over the draw page's shapes. Every lookup calls updateCache first,
     * so shapes added outside this class are seen. Slots in it are zero-based.
     */
    final private ShapesHelperCache	m_aCurrentShapesList;   // Shape Item Objects
    
	/**
	 * Collection that new shapes are added to and removed from. It starts as the constructor
	 * argument, but each cache refresh in fetchImplementationObjects replaces it with the
	 * document's draw page.
	 */
	private com.sun.star.drawing.XShapes 	m_xShapes = null;
	
	// factors to scale polyline points
	static private int sizeFactorPolyline	    = 20;
	/**
	 * AddPolyline maps each input coordinate c to sizeFactorPolyline * c + xyFactorPolyline in
	 * 1/100 mm; for example c = 10 gives 20 * 10 + 570 = 770.
	 */
	static private int	xyFactorPolyline        = 570;
    // factor to scale textbox positions
    static private double	xyFactorTextbox     = 14.35;
	
	// textbox settings for borderline
	static private short textboxBorderline = 5;
	
	// textbox settings for space to left borderline internal distance
	static private int textboxLeftBorderlineDist = 280;
	// textbox settings for space to top borderline internal distance
	static private int textboxTopBorderlineDist = 150;
	
	/**
	 * Range compares the size of the resolved collection with this value to detect that no shape
	 * matched.
	 */
	static private int noShapesSelected = 0;
	
    // count for name...
    private int m_nShapeCount = 0;
	
	/**
	 * The parent is a DocumentImpl because the Add methods cast getParent() back to it to build
	 * default ranges and read page margins.
	 */
	public ShapesImpl(DocumentImpl parent, com.sun.star.drawing.XShapes xShapes)
	                        throws com.sun.star.lang.IllegalArgumentException
	{
	    super(__serviceName, parent);

		// The argument is queried for XShapes; an IllegalArgumentException from that query leaves
		// the constructor.
		m_xShapes = (com.sun.star.drawing.XShapes) OptionalParamUtility.getObject(
				com.sun.star.drawing.XShapes.class, xShapes);

		// The cache is built after super so it can reach the model through this object. The name
		// counter then starts at the number of shapes it holds, so in a document with three shapes
		// the first new shape is numbered 4.
		m_aCurrentShapesList = new ShapesHelperCache(this);

		// set the internal counters
		m_nShapeCount = m_aCurrentShapesList.count();
	}

    /**
     * Form control shapes are not included in the count.
     */
    public int Count() throws BasicErrorException
	{
        // catch new added shape by user...
        m_aCurrentShapesList.updateCache();
		// The count is read after the refresh, so shapes the user inserted since the last call are
		// included.
		return m_aCurrentShapesList.count();
    }
	
	/**
	 * A string index is looked up by name; anything else is converted to an int and used as a
	 * one-based position.
	 */
	public XShape Item(Object index) throws BasicErrorException
	{
		XShape shape = null;
        
		if ( AnyConverter.isString(index))    // name
        {
            String name = "";
			 try 
			 {
				 // A failed conversion is only reported, and the lookup then runs with the name
				 // left as initialised.
				 name = AnyConverter.toString(index);
			 }
			 catch (com.sun.star.uno.Exception e) 
			 {
				 DebugHelper.exception(e);
			 }                        
            shape = getItemByName( name );        
        }
		else    // index (by value)
        {
            try
            {
                // NumericalHelper.toInt signals a non-numeric argument with
                // IllegalArgumentException, which is reported as error 964 together with the
                // argument's class name.
                shape = getItemByIndex(NumericalHelper.toInt(index));
            }
            catch (com.sun.star.lang.IllegalArgumentException iae)
            {
                DebugHelper.exception(964, index.getClass().getName());
            }
        }
		
		// Error 5 covers both a name with no match and a position that yields no shape.
		if (shape == null)
			DebugHelper.exception(5, "");
		
		return shape;
	}
	
    /**
     * Linear scan of the refreshed cache that returns the first wrapper with the wanted name, or
     * null when none matches.
     */
    protected XShape getItemByName( final String rQueryName )
		throws BasicErrorException
	{
        ShapeImpl shape = null;
        
		// force cache update
        m_aCurrentShapesList.updateCache();
		
		final int Len = m_aCurrentShapesList.count();
        for (int i=0; i < Len; ++i)
        {
            shape = (ShapeImpl) m_aCurrentShapesList.item(i);
            final String name = shape.getName();

            // The comparison is case-sensitive here, whereas getShapeByName, used by Range,
            // ignores case.
            if (name.equals( rQueryName ))
                return shape;
        }
        
        return null;        
	}

    /**
     * Returns null instead of failing when the cached item cannot be queried for XShape; Item
     * turns that null into error 5.
     */
    protected XShape getItemByIndex( final int index )
		throws BasicErrorException
	{
		Object o = null;
        XShape shape = null;

		// force cache update
        m_aCurrentShapesList.updateCache();
        // Callers pass one-based positions, so Item(1) reads cache slot 0.
        o = m_aCurrentShapesList.item (index - 1);
		try
		{
			shape = (XShape)OptionalParamUtility.getObject(XShape.class, o);
		}
		catch (com.sun.star.lang.IllegalArgumentException e) 
		{
			DebugHelper.exception(e);
		}
		
		return shape;
	}
	
    /**
     * Returns the current page style's left and top margins in 1/100 mm as a point. The Add
     * methods add it to or subtract it from positions to move between page origin and margin
     * origin.
     */
    private Point calculateTopLeftMargin(DocumentImpl xDoc) throws BasicErrorException
	{
		Point pos = new Point(0, 0);
		PropertySetHelper styleHelper = null;
		
		// get the actual page style for reading out the page margins
		com.sun.star.style.XStyle xStyle = WriterUtilities.getCurrentPageStyle(xDoc.getXModel());
		
		// get the PageStyle Properties for reading out the margins
		styleHelper = new PropertySetHelper(xStyle);
		
		// A missing margin property reads as 0 and leaves coordinates unshifted.
		final int top = styleHelper.getPropertyValueAsInteger("TopMargin", 0); // in 1/100 mm
        pos.X = styleHelper.getPropertyValueAsInteger("LeftMargin", 0); // in 1/100 mm
        pos.Y = top; // in 1/100 mm
		
		return pos;
	}

	/** raw argument based creation */
	public Object AddLine(int beginX, int beginY, int endX, int endY, Object range ) throws BasicErrorException
	{
		// Extents are end minus start, so a line from (10, 20) to (50, 20) is 40 points wide and 0
		// high. An end before the start gives a negative extent, which is passed on unchanged.
		final int nWidth = endX - beginX;
        final int nHeight = endY - beginY;
		
		com.sun.star.drawing.XShape xShape = null;
		Point p = null;
		
		try 
		{
			// recalculate the argument parameter
			// ( point values have to be exchanged to 1/100mm )
			final int height = WriterUtilities.pointsToHundredthsMillimeter(nHeight);
			// All four values are converted from points to 1/100 mm before they reach the shape.
			final int width = WriterUtilities.pointsToHundredthsMillimeter(nWidth);
			final int left = WriterUtilities.pointsToHundredthsMillimeter(beginX);
			final int top = WriterUtilities.pointsToHundredthsMillimeter(beginY);
			
            String innerTypeName = "com.sun.star.drawing.LineShape";
			// The shape comes from the document's factory and is added to m_xShapes first; anchor,
			// name, position and size are all set afterwards on the inserted shape.
			xShape = createShape( innerTypeName );    // new ShapeID for line shape within ShapeCollection...
			
			// add the shape to the collection
			m_xShapes.add(xShape);
			
			// remember the top left margin of the page for later
			p = new Point(0, 0);

		    // no anchor position given: use the start of the document
			if ( AnyConverter.isVoid(range) )
			{
				// With no range, the range from 0 to 1 becomes the anchor and the page margins are
				// subtracted from the position below.
				XDocument aDoc = (XDocument)getParent();
				// set to default
				range = aDoc.Range(new Integer(0), new Integer(1));                        
				p = calculateTopLeftMargin((DocumentImpl)aDoc);
			}

			// the anchor type property needs the setting of the correct range position
			setShape_AnchorTypeAndRangeProperty(xShape, range);
			
            final String shapeName = ShapeName.create("Line", this);
			
            incrementShapeCount();   // count for next shape
            
            setDefaultShapeProperties(xShape);

            // Name has to be set behind the Fill properties
            setShape_NameProperty( xShape, shapeName );
			
			Point pos = new Point(); // in 1/100 mm
			// p is zero when a range was given. Otherwise, with left 3000 and a left margin of
			// 2000, the shape lands at X 1000.
			pos.X = left - p.X;
			pos.Y = top - p.Y;
			
			xShape.setPosition( pos );
			
			Size siz = new Size(); // in 1/100 mm
			siz.Height = height;
			siz.Width  = width;
			xShape.setSize(siz);
		} 
		catch (com.sun.star.lang.IllegalArgumentException e) 
		{
		    DebugHelper.exception(e);
		} 
		catch (com.sun.star.uno.Exception e) 
		{
		    DebugHelper.exception(e);
		} 
		
		// The wrapper records the range, which holds the default built above when none was passed.
		ShapeImpl shape = new ShapeImpl((DocumentImpl)getParent(), this, xShape, 9);
        shape.setRange(range);
		
		return shape;
	}

    /**
     * Reached only through AddShape, which passes width and height in endX and endY. No
     * differences are taken here, so those two values become the size directly.
     */
    private Object AddRectangle(int beginX, int beginY, int endX, int endY, Object range) throws BasicErrorException
    {
		com.sun.star.drawing.XShape xShape = null;
        String innerTypeName = "com.sun.star.drawing.RectangleShape";   // shape type driven by parameter type
				
		try 
		{
			// endY and endX go straight through the point conversion as height and width.
			final int height = WriterUtilities.pointsToHundredthsMillimeter(endY);
			final int width = WriterUtilities.pointsToHundredthsMillimeter(endX);
			final int left = WriterUtilities.pointsToHundredthsMillimeter(beginX);
			final int top = WriterUtilities.pointsToHundredthsMillimeter(beginY);
			
			xShape = createShape( innerTypeName );    // new ShapeID for rectangle shape within ShapeCollection...
			
			// add the shape to the collection
			m_xShapes.add(xShape);
			
			// remember the top left margin of the page for later
			Point p = new Point(0, 0);
			
		    // no anchor position given: use the start of the document
			if (AnyConverter.isVoid(range))
			{
				XDocument aDoc = (XDocument)getParent();

				// set to default
				range = aDoc.Range(new Integer(0), new Integer(1));

				p = calculateTopLeftMargin((DocumentImpl)aDoc);
			}

			// the anchor type property needs the setting of the correct range position
			setShape_AnchorTypeAndRangeProperty(xShape, range);

            final String shapeName = ShapeName.create("Rectangle", this);
			
            incrementShapeCount();   // count for next shape
			
            setDefaultShapeProperties(xShape);

            // Name has to be set behind the Fill properties
            setShape_NameProperty( xShape, shapeName  );
			
			final Point pos = new Point(); // in 1/100 mm
			pos.X = left - p.X;
			pos.Y = top - p.Y;
			xShape.setPosition(pos);
			
			final Size siz = new Size();
			siz.Height = height;
			siz.Width  = width;
			xShape.setSize(siz);
		} 
		catch (com.sun.star.lang.IllegalArgumentException e) 
		{
		    DebugHelper.exception(e);
		} 
		catch (com.sun.star.uno.Exception e) 
		{
		    DebugHelper.exception(e);
		} 
		
		// The inner type name is stored because type code 1 is shared with ellipses;
		// createDuplicate reads it to pick the clone method.
		ShapeImpl shape = new ShapeImpl((DocumentImpl)getParent(), this, xShape, 1);
        shape.setRange(range);
        shape.setInnerTypeName( innerTypeName );
		
		return shape;
    }

    /**
     * Same steps as AddRectangle with an EllipseShape and the base name Oval; endX and endY again
     * carry width and height.
     */
    private Object AddEllipse(int beginX, int beginY, int endX, int endY, Object range) throws BasicErrorException
    {
		com.sun.star.drawing.XShape xShape = null;
        String innerTypeName = "com.sun.star.drawing.EllipseShape";   // shape type driven by parameter type
				
		try 
		{
			final int height = WriterUtilities.pointsToHundredthsMillimeter(endY);
			final int width  = WriterUtilities.pointsToHundredthsMillimeter(endX);
			final int left = WriterUtilities.pointsToHundredthsMillimeter(beginX);
			final int top  = WriterUtilities.pointsToHundredthsMillimeter(beginY);
			
			xShape = createShape( innerTypeName );    // new ShapeID for ellipse shape within ShapeCollection...
			
			// add the shape to the collection
			m_xShapes.add(xShape);
			
			// remember the top left margin of the page for later
			Point p = new Point(0, 0);
			
		    // no anchor position given: use the start of the document
			if (AnyConverter.isVoid(range))
			{
				XDocument aDoc = (XDocument)getParent();

				// set to default
				range = aDoc.Range(new Integer(0), new Integer(1));

				p = calculateTopLeftMargin((DocumentImpl)aDoc);
			}

			// the anchor type property needs the setting of the correct range position
			setShape_AnchorTypeAndRangeProperty(xShape, range);

            final String shapeName = ShapeName.create("Oval", this);
			
            incrementShapeCount();   // count for next shape
			
            setDefaultShapeProperties(xShape);

            // Name has to be set behind the Fill properties
            setShape_NameProperty( xShape, shapeName  );
			
			final Point pos = new Point(); // in 1/100 mm
			pos.X = left - p.X;
			pos.Y = top - p.Y;
			xShape.setPosition( pos );
			
			final Size siz = new Size();
			siz.Height = height;
			siz.Width  = width;
			xShape.setSize(siz);
		} 
		catch (com.sun.star.lang.IllegalArgumentException e) 
		{
		    DebugHelper.exception(e);
		} 
		catch (com.sun.star.uno.Exception e) 
		{
		    DebugHelper.exception(e);
		} 
		
		ShapeImpl shape = new ShapeImpl((DocumentImpl)getParent(), this, xShape, 
                                         1);    // same shape type as the rectangle
        shape.setRange(range);
        shape.setInnerTypeName( innerTypeName );
		
		return shape;
    }

	/**
	 * Only type 1, which builds a rectangle, and type 9, which builds an ellipse, create anything.
	 * Any other type logs a NoSupportException warning and returns null.
	 */
	public Object AddShape( int type, int left, int top, int width, int height, Object range)
		throws BasicErrorException
	{
		try
		{
		    if (type == 1)
		        return AddRectangle( left, top, width, height, range);
		    else if (type == 9)
		        return AddEllipse( left, top, width, height, range);
		    else // do nothing!
		        DebugHelper.warning( new NoSupportException("Shape type not supported.") );
		}
		catch (com.sun.star.uno.Exception e)
		{
			DebugHelper.exception(e);
		}

		return null;
	}
	
    /**
     * Moves a page-based position to margin origin by subtracting the current page margins, so a
     * caller that wants the position unchanged adds the margins first.
     */
    private void setShape_RightPosition( com.sun.star.drawing.XShape xShape, int right, int bottom)
        throws BasicErrorException
    {
        final Point p = calculateTopLeftMargin((DocumentImpl)(XDocument)getParent());
        Point pos = null;
        
        pos = new Point( (right - p.X), (bottom - p.Y)); // right, bottom in 1/100 mm
        
        xShape.setPosition( pos );
    }
	
	/**
	 * Builds a PolyPolygonShape from rows of [x, y] values. Each row needs at least two entries,
	 * and further entries are ignored.
	 */
	public Object AddPolyline(int[][] LineArray, Object range)
		throws BasicErrorException
	{
		com.sun.star.drawing.XShape XShape = null;
		XMultiServiceFactory xDocumentFactory = null;
        
		// get the document factory for creating the shape object
		try
		{
			// works only for WRITER DOCUMENT ! ;
			// otherwise do nothing because of wrong factory object
			final XTextDocument xTextDocument = (XTextDocument)OptionalParamUtility.getObject(
					XTextDocument.class, getXModel());	
			xDocumentFactory = (XMultiServiceFactory)OptionalParamUtility.getObject(
					XMultiServiceFactory.class, xTextDocument);					
		} 
		catch (com.sun.star.lang.IllegalArgumentException e) 
		{
		    DebugHelper.exception(e);
		} 
		
		Object oObj = null;

		final int mlen1 = LineArray.length;
		Point[] PolylinePoints = new Point[mlen1];
        
        Point p = new Point(0, 0);
        // Here the page margins are added, and only when a range is given, the reverse of the
        // line, rectangle and ellipse methods.
        if (!AnyConverter.isVoid(range))
            p = calculateTopLeftMargin((DocumentImpl)(XDocument)getParent());

		// recalculate the absolute drawing page coord in 1/100 mm
		for (int i = 0; i < mlen1; i++)
		{
			Point XPoint = new Point();
			// Example: row [10, 5] with margins (2000, 1500) and a range gives X = 20 * 10 + 570 +
			// 2000 = 2770 and Y = 20 * 5 + 570 + 1500 = 2170.
			XPoint.X = new Double(sizeFactorPolyline * LineArray[i][0] + xyFactorPolyline).intValue() + p.X;
			XPoint.Y = new Double(sizeFactorPolyline * LineArray[i][1] + xyFactorPolyline).intValue() + p.Y;
			PolylinePoints[i] = XPoint;
		}

		// PolyPolygon takes an array of polygons, so the single polygon is stored as its only
		// element and replaces the one-slot placeholder row.
		Point[][] pointLayer = new Point[1][1];
		pointLayer[0] = PolylinePoints;

		try {
			// create the shape object
            final String innerTypeName = "com.sun.star.drawing.PolyPolygonShape";
			oObj = xDocumentFactory.createInstance( innerTypeName );
        	XShape = (com.sun.star.drawing.XShape)OptionalParamUtility.getObject(
        			com.sun.star.drawing.XShape.class, oObj);
			
			// add the shape to the collection
			m_xShapes.add( XShape );
			
            // With no range, the document range obtained with two null arguments serves as the
            // anchor.
            if ( AnyConverter.isVoid(range) )
				range = ((XDocument)getParent()).Range(null, null);
			
			// the anchor type property needs the setting of the correct range position
			setShape_AnchorTypeAndRangeProperty(XShape, range);

            final String shapeName = ShapeName.create("Freeform", this);
			
			// increment the shape count for current document
			incrementShapeCount();
			
			XPropertySet xShapeProperties = (XPropertySet)OptionalParamUtility.getObject(
					XPropertySet.class, XShape);

			// set the freeform point list on the shape object
            WriterUtilities.setProperty( xShapeProperties, "PolyPolygon", pointLayer );

            // setDefaultShapeProperties accepts any object and queries it for XShape and
            // XPropertySet itself, so the property set can be passed directly.
            setDefaultShapeProperties(xShapeProperties);

            // Name has to be set behind the Fill properties
            setShape_NameProperty( xShapeProperties, shapeName );
		} 
		catch (com.sun.star.lang.IllegalArgumentException e) 
		{
		    DebugHelper.exception(e);
		} 
		catch (com.sun.star.uno.Exception e) 
		{
		    DebugHelper.exception(e);
		} 
		
		// Type code 5 is the code createDuplicate dispatches to clonePolylineShape.
		ShapeImpl shape = new ShapeImpl((DocumentImpl)getParent(), this, XShape,
                                        5 );
        shape.setRange( range );

		return shape;
	}

	/**
	 * Creates a text frame instead of a drawing shape. The frame is inserted into the body text
	 * and attached to a range if one is given, then positioned through orient properties, sized,
	 * and given a border and padding.
	 */
	public Object AddTextbox(int orientation, int pointLeft, int pointTop, int pointWidth, int pointHeight, Object range)
		throws BasicErrorException
	{
		// Any other orientation only raises a warning; creation continues and no orientation
		// property is set.
		if (orientation != 1)
            DebugHelper.warning( new NoSupportException("Parameter textOrientation must be msoTextOrientationHorizontal.") );

		com.sun.star.drawing.XShape XShape = null;
		
		try
		{
			//Create an abstract shape
			final Object oObj = createBaseFrame("com.sun.star.text.TextFrame");
			XShape = (com.sun.star.drawing.XShape)OptionalParamUtility.getObject(
                    com.sun.star.drawing.XShape.class, oObj);					
			final XPropertySet xPropertySet = (XPropertySet)OptionalParamUtility.getObject(
					XPropertySet.class, oObj);

			// Insert the textframe in the text
			insertFrame(oObj);

			// p stays zero without a range; with a range, the page margins are added to the frame
			// position.
			Point p = new Point(0, 0);
			
			if (!AnyConverter.isVoid(range))
			{
				final XRange xRange = (XRange)AnyConverter.toObject(
						XRange.class, range);
				
				final XTextContent xTextContent = (XTextContent)OptionalParamUtility.getObject(
						XTextContent.class, xPropertySet );	               
				// The range argument is converted to the helper's XRange, and its text range
				// receives the frame.
				xTextContent.attach( xRange.getXTextRange() );
				
				p = calculateTopLeftMargin((DocumentImpl)(XDocument)getParent());
			}
            
			// The anchor type is set to AT_PARAGRAPH whether or not a range was given.
			WriterUtilities.setProperty(xPropertySet, "AnchorType", TextContentAnchorType.AT_PARAGRAPH);
            
            final String shapeName = ShapeName.create("Text Box", this);
			// The position uses xyFactorTextbox instead of the point conversion: pointLeft 100
			// gives int(14.35 * 100) = 1435, plus the left margin when a range was given.
			incrementShapeCount();
			
			// all other default values of frame object properties
			setFrameProperties(xPropertySet, shapeName, 
					new Double(xyFactorTextbox * pointLeft).intValue() + p.X, 
					new Double(xyFactorTextbox * pointTop).intValue() + p.Y);
			
			// exchange the size from point to 1/100 mm
			final int width  = WriterUtilities.pointsToHundredthsMillimeter(pointWidth);
			// Width and height, unlike the position, go through the common point conversion.
			final int height = WriterUtilities.pointsToHundredthsMillimeter(pointHeight);
			
			// size of shape
            WriterUtilities.setProperty(xPropertySet, "Width", new Integer(width));
            WriterUtilities.setProperty(xPropertySet, "Height", new Integer(height));
            
			// line border size for all sides
			final BorderLine aBorderLine = new BorderLine();
			// One BorderLine with outer width textboxBorderline is shared by all four sides.
			aBorderLine.OuterLineWidth = textboxBorderline;
            
            WriterUtilities.setProperty(xPropertySet, "LeftBorder", aBorderLine);
            WriterUtilities.setProperty(xPropertySet, "RightBorder", aBorderLine);
            WriterUtilities.setProperty(xPropertySet, "TopBorder", aBorderLine);
            WriterUtilities.setProperty(xPropertySet, "BottomBorder", aBorderLine);
            
			// internal distance to border-line
            WriterUtilities.setProperty(xPropertySet, "LeftBorderDistance", new Integer(textboxLeftBorderlineDist));
            // Left and right padding both use textboxLeftBorderlineDist; top and bottom both use
            // textboxTopBorderlineDist.
            WriterUtilities.setProperty(xPropertySet, "RightBorderDistance", new Integer(textboxLeftBorderlineDist));
            WriterUtilities.setProperty(xPropertySet, "TopBorderDistance", new Integer(textboxTopBorderlineDist));
            WriterUtilities.setProperty(xPropertySet, "BottomBorderDistance", new Integer(textboxTopBorderlineDist));
		} 
		catch (com.sun.star.lang.IllegalArgumentException e) 
		{
		    DebugHelper.exception(e);
		} 
		catch (com.sun.star.uno.Exception e) 
		{
		    DebugHelper.exception(e);
		} 
		
		// Type code 17 routes a later duplicate to cloneTextboxShape, which also copies the frame
		// text.
		ShapeImpl shape = new ShapeImpl((DocumentImpl)getParent(), this, XShape,
                                        17 );
        shape.setRange( range );

        return shape;
	}
	
	// increment the count of shapes (common counter for all types of shapes within Writer document)
    protected void incrementShapeCount() throws BasicErrorException
    {
		// Raises both the local name counter and the document's count of added shapes, so the next
		// ShapeName.create call yields the next number.
		++m_nShapeCount;
		
		// remember the increment in the document
		final XDocument aDoc = (XDocument)getParent();
		aDoc.setCountAddedShapes( aDoc.getCountAddedShapes() + 1 );
	}
	
	protected void decrementShapeCount() throws BasicErrorException
	{
		final XDocument aDoc = (XDocument)getParent();
		// Only the document's count is lowered; m_nShapeCount keeps its value, so numbers already
		// handed out are not produced again.
		aDoc.setCountAddedShapes( aDoc.getCountAddedShapes() - 1 );
	}

  	// check exist file parameter and exchange the filename with valide url if needed
	protected String findFileURL(String FileName) throws BasicErrorException
	{
		String strURL = "";
		
		// Names starting with http:, file: or ftp: are used as URLs without any existence check.
		if (FileName.startsWith("http:") || FileName.startsWith("file:") || FileName.startsWith("ftp:") )
		{
			strURL = FileName;
		}
		else
		{
			// check with complete path and filename
			final GraphicsFilename graphicsRessource = new GraphicsFilename(FileName);
			
			// Any other name is first checked as given and, if it can be read, turned into a URL.
			if (graphicsRessource.checkExistanceForRead())
			{
				// create a URL
				strURL = graphicsRessource.getURL();
			}
			else
			{
				// for relative path/file ressources
				// check in the current work directory (with leading path)

                // complete the relative and non existed path/file ressource
				final String strWorkDir = System.getProperty("user.dir");
				final String strDirSep = System.getProperty("file.separator");
				
				final StringBuffer sb = new StringBuffer();
				sb.append(strWorkDir);
				// A separator is added only when the working directory does not already end with
				// one. For working directory dir and name a.png, the second candidate is dir,
				// separator, a.png.
				if (!strWorkDir.endsWith(strDirSep))
					sb.append(strDirSep);
				
				sb.append(FileName);

                // check not existed file ressource with updated and complete path...
				GraphicsFilename workDirGraphicsRessource = new GraphicsFilename( sb.toString() );
				if ( workDirGraphicsRessource.checkExistanceForRead() )
			    {
					// create a URL
					strURL = workDirGraphicsRessource.getURL();				
				}
				else
				{
				    // Both tried absolute names are logged before error 53 is reported, and strURL
				    // is still empty at that point.
				    DebugHelper.writeInfo("findFileURL(): File \'" + graphicsRessource.getAbsoluteFilename() + "\' not found.");
				    DebugHelper.writeInfo("findFileURL(): File \'" + workDirGraphicsRessource.getAbsoluteFilename() + "\' not found.");

                    // exception !!
                    DebugHelper.exception(53,""); 
				}
			}
		}
		
		return strURL;
	}

	public Object AddPicture(String FileName, Object linkToFile, Object saveWithDocument, Object pointLeft, Object pointTop, 
							 Object pointWidth, Object pointHeight, Object anchor, Object range) throws BasicErrorException
	{
		// special parameter 
		//  anchor  : if given, it replaces the range parameter    
		//  range   : is a extra parameter of the Shapes object to specify the anchor position for the new Shape object  
		
		Object oObj = null;
		
		// Each position and size defaults to 0 points when its optional argument is void.
		int left, top, width, height;
		left = top = width = height = 0;

        if( !AnyConverter.isVoid( pointLeft ) )
        {
            // get the parameter values in points
            left = OptionalParamUtility.getInt( "left", pointLeft, 0, false);
        }
        if( !AnyConverter.isVoid( pointTop ) )
            top = OptionalParamUtility.getInt( "top", pointTop, 0, false);
        if( !AnyConverter.isVoid( pointWidth ) )
            width = OptionalParamUtility.getInt( "width", pointWidth, 0, false);
        if( !AnyConverter.isVoid( pointHeight ) )
            height = OptionalParamUtility.getInt("height", pointHeight, 0, false);

		com.sun.star.drawing.XShape XShape = null;
		
		//Create an abstract shape
		String innerTypeName = "com.sun.star.drawing.GraphicObjectShape";
		
		try
		{
            oObj = createBaseFrame(innerTypeName);
			XShape = (com.sun.star.drawing.XShape)OptionalParamUtility.getObject(
                    com.sun.star.drawing.XShape.class, oObj);                    
			XPropertySet xPropertySet = (XPropertySet)OptionalParamUtility.getObject(
					XPropertySet.class, oObj);

            final String shapeName = ShapeName.create("Picture", this);
            
			incrementShapeCount();   // count for next picture shape
			
			Point p = new Point(0, 0);
			
			// A given anchor replaces range, and the replaced value is the one the returned
			// wrapper records.
			if (! AnyConverter.isVoid( anchor ))
		   		range = anchor;
			
			// With a range, the picture is attached to that range's text and the margins enter the
			// position; without one, it is inserted into the document text by insertFrame.
			if (!AnyConverter.isVoid(range))
			{
				final XRange xRange = (XRange)AnyConverter.toObject(
						XRange.class, range);

				// insert the picture content into the textrange object...	
				final XTextContent xTextContent = (XTextContent)OptionalParamUtility.getObject(
						XTextContent.class, xPropertySet);							
				xTextContent.attach( xRange.getXTextRange() );
				
				// all positions are relative to the page margins now
				p = calculateTopLeftMargin((DocumentImpl)(XDocument)getParent());
			}
            else
            {
                // insert the picture content into the document text
                insertFrame(oObj);
            }
			
			WriterUtilities.setProperty(xPropertySet, "AnchorType", TextContentAnchorType.AT_PARAGRAPH);
			
			// insert external graphic link
            WriterUtilities.setProperty( xPropertySet, "GraphicURL", findFileURL(FileName) );

			// setShape_RightPosition subtracts the margins again, so with a range the net position
			// is the converted left and top. Without a range p is zero and the margins are
			// subtracted, so left 3000 with a margin of 2000 ends at 1000.
			setShape_RightPosition( XShape, 
					WriterUtilities.pointsToHundredthsMillimeter(left) + p.X, 
					WriterUtilities.pointsToHundredthsMillimeter(top) + p.Y);
			
            // The requested size holds only until a loaded bitmap is found below.
            final Size size = new Size();
            size.Height = WriterUtilities.pointsToHundredthsMillimeter(height);
            size.Width  = WriterUtilities.pointsToHundredthsMillimeter(width);
            XShape.setSize( size );
			
			// all other default values of frame object properties
			setFrameProperties(xPropertySet, shapeName, 0, 0);
			
			// if the loaded graphic is available, use its real size
			final PropertySetHelper helper = new PropertySetHelper(xPropertySet);

            // setFrameProperties above also set both orient positions to 0. The fill bitmap
            // property is read back, and when it is not an XBitmap the requested size stays.
            oObj = helper.getPropertyValueAsObject("GraphicObjectFillBitmap");
            
            final XBitmap myXBitmap = (XBitmap) UnoRuntime.queryInterface(
                    XBitmap.class, oObj);

			if (myXBitmap != null)
			{
				//  size of the loaded Picture
                final Size size2 = myXBitmap.getSize();
				
                //  set the real size as internal properties
                size.Height = WriterUtilities.pointsToHundredthsMillimeter(size2.Height);
                // The bitmap size goes through the same point conversion as the arguments before
                // it replaces the shape size.
                size.Width  = WriterUtilities.pointsToHundredthsMillimeter(size2.Width);
                XShape.setSize( size );
			}
		}
		catch (com.sun.star.lang.IllegalArgumentException e) 
		{
		    HelperUtilities.exception(e);
		} 
		catch (com.sun.star.uno.Exception e) 
		{
		    DebugHelper.exception(e);
		} 
		
		// Type code 13 later sends duplicates to clonePictureShape.
		ShapeImpl shape = new ShapeImpl((DocumentImpl)getParent(), this, XShape,
                                13);
        shape.setRange(range);

        return shape;
	}

	/**
	 * Duplicates a drawing shape. A new shape of innerTypeName is added to m_xShapes with the
	 * source's range and named from baseName and the count. Then every source property except Name
	 * is copied to it, and it is brought to the front.
	 */
	private ShapeImpl cloneShape( ShapeImpl docShape, String innerTypeName, 
                                  String baseName, int helperType )
		throws BasicErrorException
	{
        if (docShape == null)
			DebugHelper.exception(5, "");
        
        // The controllers stay locked while the clone is built, so the views are not updated
        // between steps; each catch unlocks before reporting.
        getXModel().lockControllers();

	    com.sun.star.drawing.XShape	xShape = null;
	   
	    Object range  = docShape.getRange();
       
		try 
		{
            
			xShape = createShape( innerTypeName );    // new ShapeID for shape within ShapeCollection...
			
			// add the shape to the collection
			m_xShapes.add(xShape);
			
		    // A source without a range is anchored to the document range from Range(null, null).
		    if (AnyConverter.isVoid(range) )
			    range = ((XDocument)getParent()).Range(null, null);
			
			// the anchor type property needs the setting of the correct range position
			setShape_AnchorTypeAndRangeProperty(xShape, range);
			
            final String shapeName = ShapeName.create(baseName, this);
	        
            incrementShapeCount();   // count for next shape by helperType
        
            setShape_NameProperty(xShape, shapeName);
		}
		catch (com.sun.star.lang.IllegalArgumentException e) 
		{
		    getXModel().unlockControllers();
		    DebugHelper.exception(e);
		} 
		catch (com.sun.star.uno.Exception e) 
		{
		    getXModel().unlockControllers();
		    DebugHelper.exception(e);
		} 

		// copy original properties except the name to the new shape
        copyProperties(docShape.getUnoObject(), xShape, "Name");
		
		// The copy just before this skips Name, so the clone keeps the name generated inside the
		// try block.
		ShapeImpl shape = new ShapeImpl((DocumentImpl)getParent(), this, xShape, helperType);
		shape.setRange(range);
		// Only helper type 1 records the inner type name, matching what AddRectangle and
		// AddEllipse store.
		if ( helperType == 1 )
			shape.setInnerTypeName(innerTypeName);
		
		// bring the clone to the front of the Z-order
		shape.ZOrder( 0 );
        
        // ZOrder(0) runs while the controllers are still locked; the final unlock releases the
        // lock taken at entry.
        getXModel().unlockControllers();
		return shape;
    }  

    /**
     * Rectangles and ellipses share helper type 1 and differ only in the service name and base
     * name passed on.
     */
    private ShapeImpl cloneRectangleShape( ShapeImpl docShape )
		throws BasicErrorException
    {
		return cloneShape( docShape, "com.sun.star.drawing.RectangleShape",
                           "Rectangle", 1);
    }

    private ShapeImpl cloneEllipseShape( ShapeImpl docShape )
		throws BasicErrorException
    {
		return cloneShape( docShape, "com.sun.star.drawing.EllipseShape",
                           "Oval", 1);
           // same shape type as the rectangle
    }

	/**
	 * Duplicates pictures and text frames. These are created through the document factory and
	 * attached to text instead of being added to m_xShapes.
	 */
	private ShapeImpl cloneShape_Attach( ShapeImpl docShape, String innerTypeName, 
					                 String baseName, int helperType)
		throws BasicErrorException
	{
		if (docShape == null)
			DebugHelper.exception(5, "");
        
        getXModel().lockControllers();

		Object oObj = null;
		com.sun.star.drawing.XShape xShape = null;
	   
	    Object range = docShape.getRange();
       
		try 
		{
            //Create an abstract shape
			oObj = createBaseFrame(innerTypeName);
			xShape = (com.sun.star.drawing.XShape)OptionalParamUtility.getObject(
                    com.sun.star.drawing.XShape.class, oObj);					
            
			final String shapeName = ShapeName.create(baseName, this);
			
			incrementShapeCount();   // count for next shape
			
        	setShape_NameProperty(xShape, shapeName);

        	// A recorded range receives the new object through XTextContent.attach; otherwise it
        	// goes into the document text by insertFrame.
        	if (! AnyConverter.isVoid( range ))
			{
				final XRange rangeObj = (XRange)AnyConverter.toObject(
						XRange.class, range);
	
				// insert the object inside the given rangeObj text
				final XTextContent xTextContent = (XTextContent)OptionalParamUtility.getObject(
						XTextContent.class, xShape);
				xTextContent.attach( rangeObj.getXTextRange() );
			}
            else
            {
                // attach the frame to the document text
                insertFrame(oObj);
            }
		}
		catch (com.sun.star.lang.IllegalArgumentException e) 
		{
		    getXModel().unlockControllers();
		    HelperUtilities.exception(e);
		} 
		catch (com.sun.star.uno.Exception e) 
		{
		    getXModel().unlockControllers();
		    DebugHelper.exception(e);
		} 

	    // No exclusion string is passed, so a Name property on the source is copied too and
	    // replaces the generated name whenever setting it succeeds.
	    copyProperties(docShape.getUnoObject(), xShape);
		
		ShapeImpl shape = new ShapeImpl((DocumentImpl)getParent(), this, xShape, helperType);
		shape.setRange(range);
		
		// bring the clone to the front of the Z-order
		shape.ZOrder( 0 );
        
        getXModel().unlockControllers();
		return shape;
	}  

    private ShapeImpl clonePictureShape( ShapeImpl shape )
		throws BasicErrorException
    {
		return cloneShape_Attach( shape, "com.sun.star.drawing.GraphicObjectShape",
                                  "Picture", 13);
    }
	
    private ShapeImpl cloneTextboxShape( ShapeImpl shape )
		throws BasicErrorException
    {
		return cloneShape_Attach( shape, "com.sun.star.text.TextFrame",
                                  "Text Box", 17);
    }

    private ShapeImpl cloneLineShape( ShapeImpl docShape )
		throws BasicErrorException
    {
		return cloneShape( docShape, "com.sun.star.drawing.LineShape",
                           "Line", 9);
    }

    private ShapeImpl clonePolylineShape( ShapeImpl docShape )
		throws BasicErrorException
    {
		return cloneShape( docShape, "com.sun.star.drawing.PolyPolygonShape",
                           "Freeform", 5);
    }

	// select all Shape objects of helper shape cache
	public void SelectAll() throws BasicErrorException
	{
		// Builds a fresh ShapeCollection holding every cached shape and passes it to the current
		// controller's selection. When there are no shapes, an empty collection is selected.
		XSelectionSupplier xSelectionSupplier = null;
		com.sun.star.drawing.XShapes xShapes = null;
		
		try
        {
		    // get current selection supplier
            xSelectionSupplier = (XSelectionSupplier) OptionalParamUtility.getObject(
            		XSelectionSupplier.class, getXModel().getCurrentController());
            
		    m_aCurrentShapesList.updateCache();

		    final int Len = m_aCurrentShapesList.count();
		    
			xShapes = getEmptyShapesCollection();
		    for (int i=0; i < Len; ++i)
		    {
		        ShapeImpl shape = (ShapeImpl) m_aCurrentShapesList.item(i);
		        final Object o = shape.getXShape();
			    xShapes.add( (com.sun.star.drawing.XShape) OptionalParamUtility.getObject(
			    		com.sun.star.drawing.XShape.class, o));
		    }
		    		    
		    xSelectionSupplier.select(xShapes);
        }
		catch (com.sun.star.lang.IllegalArgumentException e) 
		{
		    DebugHelper.exception(e);
		} 
		catch (com.sun.star.uno.Exception e) 
		{
		    DebugHelper.exception(e);
		} 
	}
	
	
	// get a range object of one or more shapes from specific index or name or index array or name array
	public XShapeRange Range(Object index) throws BasicErrorException
	{
		// Resolves the argument to a ShapeRangeImpl. A number selects one shape by one-based
		// position and a string selects one by case-insensitive name. A String[] selects several
		// by name, and any other array selects several by position.
		ShapeRangeImpl helperShapeRange = null;

		com.sun.star.drawing.XShapes   rangeShapes = null;

		boolean bIsNumber      = false;
        boolean bIsString      = false;
        boolean bIsArray       = false;

        bIsNumber      = NumericalHelper.isNumerical(index);
		bIsArray       = AnyConverter.isArray(index);
        bIsString      = AnyConverter.isString(index);

        boolean bIsVoid = AnyConverter.isVoid(index);
		
		// A null or void argument skips resolution, and null is returned.
		if (index != null)
		{
            if (!bIsVoid)   // void then do nothing
            {
                try
                {    
                    if (bIsNumber)
                        rangeShapes = getShapeByIndex( NumericalHelper.toInt(index) );
                    else if(bIsString)
                        rangeShapes = getShapeByName( AnyConverter.toString(index) );
                    else if (bIsArray) 
                    {
                        // Only a Java String[] counts as a name array; an Object[] holding strings
                        // is handed to toIntArray.
                        if (isStringArray(index))
                            rangeShapes = getShapesByNames(NumericalHelper.toStringArray(index));
                        else
                            rangeShapes = getShapesByIndex( NumericalHelper.toIntArray(index));
                    }
                }
                catch (com.sun.star.uno.Exception e) 
                {
                    DebugHelper.exception(e);
                }                        

                // Error 51 covers an argument that is none of the accepted kinds, which leaves
                // rangeShapes null.
                if (rangeShapes == null)
                    DebugHelper.exception(51,"no shapes");

                // An empty collection, as from a single name that matches no shape, is reported as
                // error 366.
                if (rangeShapes.getCount() == noShapesSelected)
                    DebugHelper.exception(366,"The item wasn't found.");
                                        
				try
				{
					helperShapeRange = new ShapeRangeImpl(this, rangeShapes);
				}
				catch (com.sun.star.lang.IllegalArgumentException e)
				{
				    DebugHelper.exception(e);
				}
            }
		}
		
		return (XShapeRange)helperShapeRange;
	}
	
	private boolean isStringArray( Object arg )
	{
		boolean bIsStringArray = false;
		
		// checking: is name[] parameter

		if (arg instanceof java.lang.String[] )
			bIsStringArray = true;
		
		return bIsStringArray;
	}

	/**
	 * Wraps the one shape at a one-based position in a new ShapeCollection.
	 */
	private com.sun.star.drawing.XShapes getShapeByIndex(int index) throws com.sun.star.uno.Exception, com.sun.star.lang.IllegalArgumentException
	{
		com.sun.star.drawing.XShapes xShapes = null;
		ShapeImpl docShape = null;
		
        // catch new added shape by user...
        m_aCurrentShapesList.updateCache();
		docShape = (ShapeImpl)m_aCurrentShapesList.item( index - 1 );

		com.sun.star.drawing.XShape	xShape = 
            (com.sun.star.drawing.XShape)OptionalParamUtility.getObject(
                    com.sun.star.drawing.XShape.class, docShape.getXShape());

		xShapes = getEmptyShapesCollection();
        xShapes.add( xShape );
		
		return xShapes;
	}
	
	/**
	 * The parameter holds one-based positions despite its name, and the result keeps their order;
	 * for example {3, 1} adds the third shape, then the first.
	 */
	private com.sun.star.drawing.XShapes getShapesByIndex(int[] names) throws com.sun.star.uno.Exception, com.sun.star.lang.IllegalArgumentException
	{
		com.sun.star.drawing.XShapes xShapes = getEmptyShapesCollection();

		// not supported by shapecollection
		// implement own method for get multiple shapes by indices
		// force cache update
		m_aCurrentShapesList.updateCache();
		
    	ShapeImpl docShape = null;
		for (int f = 0; f < names.length; f++)
		{
			// Each position is shifted to its zero-based cache slot as names[f] - 1.
			docShape = (ShapeImpl)m_aCurrentShapesList.item(names[f] - 1);
			xShapes.add( (com.sun.star.drawing.XShape) OptionalParamUtility.getObject(
					com.sun.star.drawing.XShape.class, docShape.getXShape()) );
		}

		return xShapes;
	}

	/**
	 * Returns a collection holding at most one shape, the first cached shape whose name equals the
	 * argument ignoring case. A shape whose name cannot be read is compared with its name left as
	 * initialised.
	 */
	private com.sun.star.drawing.XShapes getShapeByName(String name) throws com.sun.star.uno.Exception, com.sun.star.lang.IllegalArgumentException
	{		
		com.sun.star.drawing.XShapes xShapes = null;
    	ShapeImpl docShape = null;
    	com.sun.star.drawing.XShape	xShape = null;

		xShapes = getEmptyShapesCollection();
		// not supported by shapecollection
		// implement own method for get multiple shapes by names
		// force cache update
		m_aCurrentShapesList.updateCache();
		
    	for (int f = 0; f < m_aCurrentShapesList.count(); f++)
		{
			docShape = (ShapeImpl)m_aCurrentShapesList.item(f);

            xShape =  (com.sun.star.drawing.XShape)OptionalParamUtility.getObject(
            		com.sun.star.drawing.XShape.class, docShape.getXShape());
            
            String name2 = "";
            try 
            {
                name2 = docShape.getName();
            } 
            catch (BasicErrorException e) 
            {	
            	// keep the empty name
            }

            // The loop stops at the first match, so later shapes with an equal name are not
            // included.
            if ( name2.equalsIgnoreCase(name) )
            {
               xShapes.add(xShape);
               break;
            }
		}
		
		return xShapes;
	}
	
	/**
	 * Every name has to match a shape. An unmatched name leaves getShapeByName's collection empty,
	 * and getByIndex(0) then throws IndexOutOfBoundsException, which Range catches as a UNO
	 * exception.
	 */
	private com.sun.star.drawing.XShapes getShapesByNames(String[] names) throws com.sun.star.uno.Exception, com.sun.star.lang.IllegalArgumentException
	{
		com.sun.star.drawing.XShapes xShapes = getEmptyShapesCollection();
		
		// not supported by shapecollection
		// implement own method for get multiple shapes by names
		// force cache update
		m_aCurrentShapesList.updateCache();
		
    	for (int f = 0; f < names.length; f++)
		{
		    Object o = null;
		    com.sun.star.drawing.XShapes xs = getEmptyShapesCollection();
		    xs = getShapeByName(names[f]);
		    o = xs.getByIndex(0);
		    xShapes.add((com.sun.star.drawing.XShape)OptionalParamUtility.getObject(
		    		com.sun.star.drawing.XShape.class, o));
		}

		return xShapes;
	}
	
	/**
	 * Collections come from the application's service factory instead of the document's.
	 */
	private com.sun.star.drawing.XShapes getEmptyShapesCollection() throws com.sun.star.uno.Exception, com.sun.star.lang.IllegalArgumentException
    {
		final Object o = ApplicationImpl.getXMultiServiceFactory().createInstance("com.sun.star.drawing.ShapeCollection");

        return (com.sun.star.drawing.XShapes)OptionalParamUtility.getObject(
                com.sun.star.drawing.XShapes.class, o);	        
	}

	/**
	 * Creates any named service through the model's factory, reached by querying the model for
	 * XTextDocument and that for XMultiServiceFactory.
	 */
	private Object createBaseFrame(String ObjectName) throws com.sun.star.lang.IllegalArgumentException, com.sun.star.uno.Exception
	{
		Object o;
        
		final XTextDocument xTextDocument = (XTextDocument)OptionalParamUtility.getObject(
        		XTextDocument.class, getXModel());
	    final XMultiServiceFactory xDocumentFactory = (XMultiServiceFactory)OptionalParamUtility.getObject(
				XMultiServiceFactory.class, xTextDocument);					
	
		o = xDocumentFactory.createInstance(ObjectName);
		
		return o;
	}
	
	/**
	 * Inserts the content into the body text at a newly created text cursor, with absorb set to
	 * true.
	 */
	private void insertFrame(Object object) throws com.sun.star.lang.IllegalArgumentException
	{
		final XTextDocument xTextDocument = (XTextDocument)OptionalParamUtility.getObject(
        		XTextDocument.class, getXModel());
		final XText  xText = xTextDocument.getText(); 
		final com.sun.star.text.XTextCursor xTextCursor = xText.createTextCursor();
		final XTextContent xTextContent = (XTextContent)OptionalParamUtility.getObject(
				XTextContent.class, object);	               
		xText.insertTextContent(xTextCursor, xTextContent, true);
	}
	
	/**
	 * Same factory path as createBaseFrame, but the result is returned as an XShape ready for
	 * m_xShapes.add.
	 */
	private com.sun.star.drawing.XShape createShape(String name) throws com.sun.star.lang.IllegalArgumentException, com.sun.star.uno.Exception, PropertyVetoException 
	{
		Object o;
		
		// create the shape object						
		final XTextDocument xTextDocument = (XTextDocument)OptionalParamUtility.getObject(
        		XTextDocument.class, getXModel());	
		final XMultiServiceFactory xDocumentFactory = (XMultiServiceFactory)OptionalParamUtility.getObject(
				XMultiServiceFactory.class, xTextDocument);					

		o = xDocumentFactory.createInstance(name);
		com.sun.star.drawing.XShape XShape = (com.sun.star.drawing.XShape)OptionalParamUtility.getObject(
				com.sun.star.drawing.XShape.class, o);

		return XShape;
	}

	/**
	 * The anchor type is set before the range check, so even a range that is not an XRange leaves
	 * the shape anchored to a paragraph. Only the start of the range's text range is stored as
	 * TextRange.
	 */
	public static void setShape_AnchorTypeAndRangeProperty( Object Shape, Object range)
		throws BasicErrorException
	{
        XRange       rangeObj = null;
        
        final PropertySetHelper helper = new PropertySetHelper(Shape);
        helper.setPropertyValueDontThrow( "AnchorType", TextContentAnchorType.AT_PARAGRAPH );
	    
	    rangeObj = (XRange)UnoRuntime.queryInterface(
        		XRange.class, range);
        
		if (rangeObj == null)
		    return;
		
		final XTextRange xTextRangeObj = (XTextRange)UnoRuntime.queryInterface(
				XTextRange.class, rangeObj.getXTextRange());
		
		if (xTextRangeObj != null)
		{
            helper.setPropertyValueDontThrow( "TextRange", xTextRangeObj.getStart() );
		}
		else
		{
		    DebugHelper.writeInfo("Can't set Shapes.Property 'TextRange'.");
		}

	}
	
    /**
     * Uses the non-throwing setter, so an object without a Name property is not reported here.
     */
    public static void setShape_NameProperty(Object object, String name)
    {        
        PropertySetHelper helper = new PropertySetHelper(object);
		helper.setPropertyValueDontThrow( "Name", name);
    }

	/**
	 * Sets the fill style, fill colour 16777215, wrap mode and opacity, the same four defaults
	 * that setFrameProperties applies to frames.
	 */
	public static void setDefaultShapeProperties( Object object ) throws BasicErrorException
	{
        try
        {
            // create a drawing shape from object			
		    com.sun.star.drawing.XShape xDrawingShape = (com.sun.star.drawing.XShape)OptionalParamUtility.getObject(
        			com.sun.star.drawing.XShape.class, object);
		    
		    final XPropertySet xPropertySet = (XPropertySet)UnoRuntime.queryInterface(
					XPropertySet.class, object);
            
	        WriterUtilities.setProperty( xPropertySet, "FillStyle", "SOLID");
	        WriterUtilities.setProperty( xPropertySet, "FillColor", new Integer(16777215));
            WriterUtilities.setProperty( xPropertySet, "TextWrap",
                                         WrapTextMode.THROUGHT );
	        WriterUtilities.setProperty( xPropertySet, "Opaque", Boolean.TRUE);
        }
		catch (com.sun.star.lang.IllegalArgumentException e) 
		{
		    DebugHelper.exception(e);
		} 
	}
    
    /**
     * Frames get the same four defaults plus orient settings: HoriOrient and VertOrient 0,
     * horizontal relation 0 and vertical relation 1, with left and top as the orient positions.
     */
    private void setFrameProperties( XPropertySet propertySet, String name, int left, int top ) 
        throws com.sun.star.lang.IllegalArgumentException, PropertyVetoException, BasicErrorException
    {        
        WriterUtilities.setProperty( propertySet, "FillStyle", "SOLID");
        WriterUtilities.setProperty( propertySet, "FillColor", new Integer(16777215));
        WriterUtilities.setProperty( propertySet, "TextWrap",
                                     WrapTextMode.THROUGHT );
        WriterUtilities.setProperty( propertySet, "Opaque", Boolean.TRUE);
        WriterUtilities.setProperty( propertySet, "HoriOrient", new Short((short) 0) );
        WriterUtilities.setProperty( propertySet, "HoriOrientRelation",
                                     new Integer(0));
        WriterUtilities.setProperty( propertySet, "HoriOrientPosition", new Integer(left));
        WriterUtilities.setProperty( propertySet, "VertOrient", new Short((short) 0) );
        WriterUtilities.setProperty( propertySet, "VertOrientRelation",
                                     new Integer(1) );
        WriterUtilities.setProperty( propertySet, "VertOrientPosition", new Integer(top));

        XNamed xNamed = (XNamed)UnoRuntime.queryInterface(
        		XNamed.class, propertySet);					

        // set the Name via XNamed if available, otherwise as property
        if (xNamed!=null)
        {
            xNamed.setName( name );
        }
        else
        {
                WriterUtilities.setProperty(propertySet, "Name", name);
        }
    }  

	/**
	 * Removes the shape from m_xShapes, which after any cache refresh is the document's draw page.
	 * The cache is not touched here and sees the change at the next updateCache.
	 */
	public void remove(com.sun.star.drawing.XShape xShape)
	{
		m_xShapes.remove(xShape);
	}
	
    /**
     * Supplies the count before increment, which ShapeName.create adds to its start value of 1.
     */
    public int getCurrentShapeNameCount()
    {
        return m_nShapeCount;
    }

    /**
     * Returns whichever collection m_xShapes holds now, which is replaced at each cache refresh.
     */
    public Object getUnoObject() throws BasicErrorException
    {
        return m_xShapes;
    }

	/**
	 * Decides whether copyProperties skips a property. ExcludeString is a comma list of names, and
	 * a token ending in * matches any name with that prefix. With Name,Fill* the properties Name
	 * and FillColor are skipped and Size is copied. Tokens are not trimmed, so a space after a
	 * comma prevents a match, and an empty list excludes nothing.
	 */
	boolean checkToLeaveOut(String PropertyName, String ExcludeString)
	{
		boolean retVal = false;

		final StringTokenizer stk1 = new StringTokenizer(ExcludeString, ",");
		
		String templateName = null;
		
		// for each exclusion string
		while (stk1.hasMoreTokens())
		{
			// get exclude string
			templateName = stk1.nextToken();

			// if wild card compare string
			if (templateName.endsWith("*"))
			{
				if (PropertyName.startsWith(templateName.substring(0, templateName.length()-1)))
				{
					retVal = true;
					break;
				}
			}
			else if (PropertyName.equals(templateName))		// just compare names
			{
				retVal = true;
				break;
			}
		}
		
		return retVal;
	}
	
	/**
	 * Copies every property, excluding none.
	 */
	void copyProperties(Object SourceObject, Object DestObj) throws BasicErrorException
	{
	    copyProperties(SourceObject, DestObj, "");
	}
	
	/**
	 * Copies each property listed by the source's property set info to the destination, one at a
	 * time. A property that cannot be read or set is logged and skipped, so the remaining ones are
	 * still copied.
	 */
	void copyProperties(Object oSourceObject, Object oDestObj, String excludeString) throws BasicErrorException
	{
		// copy all properties from source shape to the new created
		try 
		{
			final XPropertySet xSourceProps = (XPropertySet)OptionalParamUtility.getObject(
					XPropertySet.class, oSourceObject);
			final XPropertySet xDestProps = (XPropertySet)OptionalParamUtility.getObject(
					XPropertySet.class, oDestObj);

            final com.sun.star.beans.XPropertySetInfo pInfo = xSourceProps.getPropertySetInfo();
            
			Object pVal = null;
            final Property[] property = pInfo.getProperties();

            for (int i=0; i < property.length; ++i)
            {
                String propertyName = "";
                try
                {
                    propertyName = property[i].Name;

                    if (! checkToLeaveOut(propertyName, excludeString) )
                    {
                        pVal = xSourceProps.getPropertyValue( propertyName );
                        // When the destination lacks the property, UnknownPropertyException is
                        // logged and the loop continues.
                        xDestProps.setPropertyValue( propertyName, pVal);
                    }
                    else
                    {
                        DebugHelper.writeInfo( "PropertyName: " + propertyName + " leave out." );
                    }
                }
                catch (UnknownPropertyException ex)
                {
                    DebugHelper.writeInfo( "UnknownPropertyException caught with property: " + propertyName );
                    DebugHelper.writeInfo( ex.getMessage() );
                }
                catch (PropertyVetoException ex)
                {
                    DebugHelper.writeInfo( "PropertyVetoException caught with property: " + propertyName );
                    DebugHelper.writeInfo( ex.getMessage() );
                }
                catch (com.sun.star.lang.IllegalArgumentException ex)
                {
                    DebugHelper.writeInfo( "IllegalArgumentException caught with property: " + propertyName );
                    DebugHelper.writeInfo( ex.getMessage() );
                }
                catch (WrappedTargetException ex)
                {
                    // Wrapped-target and other UNO failures are also passed to
                    // DebugHelper.exception instead of only being logged.
                    DebugHelper.writeInfo( "WrappedTargetException caught with property: " + propertyName );
                    DebugHelper.exception(ex); 
                }
                catch (com.sun.star.uno.Exception ex)
                {
                    DebugHelper.writeInfo( "uno.Exception caught with property: " + propertyName );
                    DebugHelper.exception(ex); 
                }
                catch (Exception ex)
                {
                    DebugHelper.writeInfo( "ClassNotFoundException caught with property: " + propertyName );
                    DebugHelper.writeInfo( ex.getMessage() );
                }
            }
		}
		catch (com.sun.star.lang.IllegalArgumentException e) 
		{
		    DebugHelper.exception(e);
		}
	}

	/**
	 * Dispatches on the helper type code. Code 1 uses the inner type name to choose rectangle or
	 * ellipse; 13 means picture, 17 text box, 9 line and 5 polyline. Any other code gets error 51,
	 * and a null source returns null.
	 */
	Object createDuplicate(ShapeImpl docShape) throws BasicErrorException
	{
	    ShapeImpl shape = null;
	   
		if (docShape != null)
		{
			if (docShape.getType() == 1)
	
	   		{
	   		    // the inner type name distinguishes rectangle and ellipse
	   		
	   		    if (docShape.getInnerTypeName().equals( 
	   		                                "com.sun.star.drawing.RectangleShape") )    
	   			{
	       			shape = cloneRectangleShape( docShape );
	   			}
	   			else if (docShape.getInnerTypeName().equals( 
	   			                                "com.sun.star.drawing.EllipseShape"))
	   			{
	       			shape = cloneEllipseShape( docShape );
	   			}
	   			else
	   			{   
	   			    DebugHelper.exception(51,"Shape can't duplicate.");
	   			}
	   		}
	   		else if ( docShape.getType() == 13 )
			{
				shape = clonePictureShape( docShape );
			}
			else if ( docShape.getType() == 17 )
			{
				// The frame text is copied separately as a plain string through setText, so
				// character formatting inside the text is not carried over.
				shape = cloneTextboxShape( docShape );
	       		// clone text
				final com.sun.star.text.XTextFrame xTextFrame = (com.sun.star.text.XTextFrame) UnoRuntime.queryInterface(
						com.sun.star.text.XTextFrame.class, docShape.getUnoObject());

				if (xTextFrame != null)		// text frame object
				{
					final XRange myRange = docShape.TextFrame().TextRange();
					shape.TextFrame().TextRange().setText( myRange.getText() );
				}
			}
	   		else if ( docShape.getType() == 9)
	   		{
	   		    shape = cloneLineShape( docShape );
	   		}
	   		else if ( docShape.getType() == 5)
	   		{
	       		shape = clonePolylineShape( docShape );
	   		}
	   		else	
			{
   			    DebugHelper.exception(51,"Shape can't duplicate.");
			}
		}
		
    	return shape;
	}
	
    //==========================================================================
    /* ShapeName builds the name of a new shape object
     *  from the type of shape and the current shape count
     */
    static class ShapeName
    {
        final private static int m_nBeginningNumber = 1;

        /**
         * Joins the type, a space, and the beginning number plus the current count; with the
         * counter at 2, create("Oval", counter) gives Oval 3.
         */
        public static String create( String typeOfShape, ShapeNameCounter nameCounter )
        {
            int nCount = m_nBeginningNumber;    // numbering starts with 1

            // name number is beginning number + current shape count
            
            nCount += nameCounter.getCurrentShapeNameCount();
            
            final StringBuffer sb = new StringBuffer(16);
            
            // build the name string
            sb.append(typeOfShape);
            sb.append(" ");
            
            sb.append(String.valueOf(nCount));
                            
            return sb.toString();
        }
    }
    
	/**
     * A cache for performance improvement of Shapes
     */
    private class ShapesHelperCache extends CollectionHelper
    {
    	/**
    	 * The owning collection, kept so createHelper can pass it as each wrapper's owner.
    	 */
    	private HelperInterfaceAdaptor m_shapes;
        
        ShapesHelperCache(HelperInterfaceAdaptor shapes)
        {
            super(1);
            
            m_shapes = shapes;
        }

        /**
         * Wraps one draw-page shape in a ShapeImpl with type code 0; on failure a warning is
         * logged and null is returned.
         */
        public HelperInterfaceAdaptor createHelper(Object item)
        {
            ShapeImpl shape = null;

            try
            {
            	com.sun.star.drawing.XShape xShape = (com.sun.star.drawing.XShape)OptionalParamUtility.getObject(
            			com.sun.star.drawing.XShape.class, item);
            	shape = new ShapeImpl((DocumentImpl)ShapesImpl.this.getParent(), (ShapesImpl) m_shapes, xShape, 0);
            }
            catch (com.sun.star.lang.IllegalArgumentException e) 
            {
            	DebugHelper.warning(e);
            }
            catch (BasicErrorException e) 
            {
            	DebugHelper.warning(e);
            }
			
            return shape;
        }

        /**
         * Collects the shapes of the text document's draw page. As a side effect it sets the outer
         * m_xShapes to that draw page, so later adds and removes go to the draw page itself.
         */
        public void fetchImplementationObjects(ArrayList aImplementationList)
        {
			XTextDocument xTextDocument = null;
			XDrawPageSupplier xDPS = null;
            
            try
            {
				xTextDocument = (XTextDocument)OptionalParamUtility.getObject(
                		XTextDocument.class, ShapesImpl.this.getXModel());
				xDPS = (XDrawPageSupplier)OptionalParamUtility.getObject(
						XDrawPageSupplier.class, xTextDocument);
			    
        		m_xShapes = (com.sun.star.drawing.XShapes)OptionalParamUtility.getObject(
        				com.sun.star.drawing.XShapes.class, xDPS.getDrawPage() );
        		
    		    final int nLen = m_xShapes.getCount();
    		    
    		    for (int i=0; i < nLen; ++i)
    		    {
    		        // Each shape is queried for XShape before being listed. A failure ends the
    		        // scan with a warning, and the shapes gathered so far stay in the list.
    		        final Object o = m_xShapes.getByIndex(i); 
        		    aImplementationList.add(
        		    		(com.sun.star.drawing.XShape)OptionalParamUtility.getObject(
        		    				com.sun.star.drawing.XShape.class, o));
        		}
            }
            catch (com.sun.star.lang.IllegalArgumentException e) 
            {
            	DebugHelper.warning(e);
            }
            catch (com.sun.star.lang.IndexOutOfBoundsException e) 
            {
            	DebugHelper.warning(e);
            } 
            catch (WrappedTargetException e) 
            {
            	DebugHelper.warning(e);
            } 
        }

        /**
         * Accepts any object that is an XShape except a ControlShape, compared ignoring case; a
         * failed query counts as invalid.
         */
        public boolean isValidImplementationObject(Object object)
        {
            boolean bOk = false;
            
            // Form control shapes aren't included in the Shapes collection
	        // so don't add them to the shape lists
            
            try
            {
                com.sun.star.drawing.XShape xShape = (com.sun.star.drawing.XShape)OptionalParamUtility.getObject(
                		com.sun.star.drawing.XShape.class, object);

                if (!xShape.getShapeType().equalsIgnoreCase("com.sun.star.drawing.ControlShape"))
                    bOk = true;
            }
            catch (com.sun.star.lang.IllegalArgumentException e) 
            {
            	DebugHelper.warning(e);
            } 
            
            return bOk;
        }
    }
}
