/*
 * Creates, positions and duplicates shapes, text boxes and pictures in a Writer document, wrapping
 * each UNO object in a ShapeImpl. Each Add method follows the same pattern. It converts point
 * inputs with WriterUtilities and creates the object, either through createShape (then added to
 * m_xShapes) or through the document's service factory. It then anchors the object to a range,
 * names it with ShapeName.create and incrementShapeCount, and sets position and size.
 * createDuplicate chooses a clone path from the source's type code. cloneShape places draw shapes
 * on the draw page, and cloneShape_Attach attaches factory-made objects to a text range. Both
 * paths copy every property except Name through copyProperties. The static Class fields are filled
 * lazily by classForName and are shared by every method that looks up an interface.
 */
package com.sun.star.helper.writer;

import com.sun.star.awt.Point;
import com.sun.star.awt.Size;
import com.sun.star.awt.XBitmap;
import com.sun.star.beans.Property;
import com.sun.star.beans.XPropertySet;
import com.sun.star.drawing.XDrawPage;
import com.sun.star.helper.HelperInterfaceAdaptor;
import com.sun.star.helper.HelperUtilities;
import com.sun.star.helper.common.DebugHelper;
import com.sun.star.helper.common.OptionalParamUtility;
import com.sun.star.helper.common.PropertySetHelper;
import com.sun.star.lang.NoSupportException;
import com.sun.star.lang.XMultiServiceFactory;
import com.sun.star.script.BasicErrorException;
import com.sun.star.table.BorderLine;
import com.sun.star.text.TextContentAnchorType;
import com.sun.star.text.XText;
import com.sun.star.text.XTextContent;
import com.sun.star.text.XTextCursor;
import com.sun.star.text.XTextDocument;
import com.sun.star.text.XTextFrame;
import com.sun.star.uno.AnyConverter;
import com.sun.star.uno.UnoRuntime;

import java.util.StringTokenizer;

/**
 * Writer-specific shape collection. It reuses the common ShapesImpl for the draw page and
 * ShapeName, and adds Writer anchoring, frames and property copying.
 */
public class ShapesImpl extends com.sun.star.helper.common.ShapesImpl implements XShapes {
    // For reflection
	static Class textDocumentClass;
	/**
	 * Each Class field stays null until the first method that needs it assigns it inside a
	 * conditional expression through classForName. Later calls reuse the cached value, so every
	 * interface name is resolved at most once per field.
	 */
	static Class multiServiceFactoryClass;
    static Class textContentClass;
	static Class shapeClass;
	static Class rangeClass;
	static Class textFrameClass;
	static Class propertySetClass;
	static Class bitmapClass;
		
	
    /**
     * The draw page passed here backs the collection; the base class may reject it with
     * IllegalArgumentException.
     */
    public ShapesImpl( HelperInterfaceAdaptor parent, XDrawPage basicShapes )
                                         throws com.sun.star.lang.IllegalArgumentException {
        super( parent, basicShapes );
    }
    
    /**
     * Installs the Writer cache, whose isValidImplementationObject leaves control shapes out of
     * the collection.
     */
    protected void initialize() {
    	m_aCurrentShapesList = new ShapesHelperCache( this );
    }
    
    /**
     * Resolves the model as an XTextDocument, then that document as an XMultiServiceFactory, and
     * instantiates the service named by frameType. Examples are "com.sun.star.text.TextFrame" for
     * text boxes and "com.sun.star.drawing.GraphicObjectShape" for pictures. Unlike createShape,
     * the result is not added to m_xShapes, so the caller must attach it to a range or pass it to
     * insertFrame.
     */
    private Object createBaseFrame(String frameType) 
    	throws com.sun.star.lang.IllegalArgumentException, com.sun.star.uno.Exception {
		XTextDocument xTextDocument = (XTextDocument) OptionalParamUtility.getObject(textDocumentClass == null ? textDocumentClass = classForName("com.sun.star.text.XTextDocument") : textDocumentClass, getXModel());		
		XMultiServiceFactory xMSF_Doc = (XMultiServiceFactory) OptionalParamUtility.getObject(multiServiceFactoryClass == null ? multiServiceFactoryClass = classForName("com.sun.star.lang.XMultiServiceFactory") : multiServiceFactoryClass , xTextDocument);
		Object oTextFrame = null;
		// createInstance may raise a uno.Exception, which this method declares instead of
		// handling.
		oTextFrame = xMSF_Doc.createInstance(frameType);

		return oTextFrame;  		
    }
    
    /**
     * Places a factory-made frame into the document's main text at a newly created cursor. The
     * interface lookups go through OptionalParamUtility.getObject with the cached Class fields.
     */
    private void insertFrame(Object oTextContent) 
    	throws com.sun.star.lang.IllegalArgumentException {
		XTextDocument xTextDocument = (XTextDocument) OptionalParamUtility.getObject(textDocumentClass == null ? textDocumentClass = classForName("com.sun.star.text.XTextDocument") : textDocumentClass, getXModel());		
		XText xText = xTextDocument.getText();
		XTextCursor xTextCursor = xText.createTextCursor();
		XTextContent xTextContent = (XTextContent) OptionalParamUtility.getObject(textContentClass == null ? textContentClass = classForName("com.sun.star.text.XTextContent") : textContentClass, oTextContent);
		// The absorb flag is true, so any text the cursor selected would be replaced by the
		// inserted content.
		xText.insertTextContent(xTextCursor, xTextContent, true);
    }    
    
    /**
     * Copies a draw-page shape. It creates a new UNO shape of sshapeType, adds it to m_xShapes and
     * anchors it like the source. It then gives it a fresh name, copies the remaining properties
     * and wraps it in a ShapeImpl carrying msoShape. The controllers are locked for the whole copy
     * and unlocked in the finally block, so the view is released even when an exception leaves the
     * method.
     */
    private ShapeImpl cloneShape(
    	ShapeImpl frameCopy, 
    	String sshapeType, 
    	String shapeName, 
    	int msoShape ) 
    	throws BasicErrorException {

        // A null source is reported through DebugHelper before the controllers are locked.
        if ( frameCopy == null ) {
            DebugHelper.exception( 5, "");
        }
        // Lock the controllers while the copy is built
        getXModel().lockControllers();
        try {
        
        com.sun.star.drawing.XShape xShapes = null;
        // The source range is read outside the inner try so it is still available for setRange
        // after the shape is built.
        Object range = frameCopy.getRange();
        Object anchor = null;
        String shapeType = sshapeType;
        
        try {
            xShapes = createShape( shapeType );
            m_xShapes.add( xShapes );

            // A source without a range falls back to the range that XDocument.Range returns for
            // two null bounds.
            if ( AnyConverter.isVoid(range) ) {
                range = ( (XDocument)getParent()).Range( null, null);
            }
            setShape_AnchorTypeAndRangeProperty( xShapes, range );

            // Set name
            String name = ShapesImpl.ShapeName.create( shapeName, this );
            
            // The counter is increased after the name is created and before it is applied, the
            // same order every Add method uses.
            incrementShapeCount();
            setShape_NameProperty(xShapes, name);
        } catch ( com.sun.star.lang.IllegalArgumentException ex ) {
            DebugHelper.exception( ex );
        } catch (com.sun.star.uno.Exception ex) {
            DebugHelper.exception( ex );
        }

        // Name is excluded so the unique name just set is not overwritten by the source's name.
        copyProperties( (Object)frameCopy.getUnoObject(), (Object)xShapes, "Name" );
        
        ShapeImpl impl = new ShapeImpl(
        	(DocumentImpl)getParent(), 
        	this, 
        	xShapes, 
        	msoShape);
        // The range may be the fallback document range chosen above, not the source's own void
        // range.
        impl.setRange(range);
        // auto shapes keep their UNO shape type
        if ( msoShape == 1 )
        	impl.setInnerTypeName(shapeType);
        
        // bring to front
        impl.ZOrder(0);
        
        return impl;
        } finally {
            getXModel().unlockControllers();
        }
    }
    
    /**
     * Rectangles and ellipses share type code 1, so cloneShape stores their UNO type name for
     * createDuplicate to tell them apart later.
     */
    private ShapeImpl cloneRectangleShape( ShapeImpl rectangleCopy ) 
    	throws BasicErrorException {
    	
    	return cloneShape(
    		rectangleCopy,
    		"com.sun.star.drawing.RectangleShape",
    		"Rectangle",
    		1);
    }

    private ShapeImpl cloneEllipseShape( ShapeImpl ellipseCopy ) 
    	throws BasicErrorException {
    	
    	return cloneShape(ellipseCopy,
    		"com.sun.star.drawing.EllipseShape",
    		"Oval",
    		1);
    }
    
    /**
     * Copies objects that come from the document's service factory, such as graphic objects and
     * text frames. The new object is named and then either attached to the source's XRange or
     * inserted into the main text when that range is void. Unlike cloneShape, the object is not
     * added to m_xShapes, no inner type name is stored, and a void range stays void in the
     * returned ShapeImpl. The controllers are locked for the copy and unlocked in finally.
     */
    private ShapeImpl cloneShape_Attach(
    	ShapeImpl frameCopy, 
    	String shapeType, 
    	String shapeName, 
    	int msoShape) 
    	throws BasicErrorException {
        
        if ( frameCopy == null ) {
            DebugHelper.exception( 5, "");
        }

        // Lock the controllers while the copy is built
        getXModel().lockControllers();
        try {
        
        Object anchor = null;
		com.sun.star.drawing.XShape   xShapes = null;
        Object range = frameCopy.getRange();
        
        try {
			// The object is created before naming, because setShape_NameProperty and attach both
			// need the UNO instance.
			Object oShapes = createBaseFrame(shapeType);
			xShapes = (com.sun.star.drawing.XShape) OptionalParamUtility.getObject(shapeClass == null ? shapeClass = classForName("com.sun.star.drawing.XShape") : shapeClass , oShapes);
             
            // set name
            String name = ShapesImpl.ShapeName.create( shapeName, this );
            
            incrementShapeCount();
            setShape_NameProperty(xShapes, name);

            // A non-void range is converted with AnyConverter to the helper XRange, and the new
            // object is bound to that range's underlying text range.
            if ( !AnyConverter.isVoid( range ) ) {
                XRange xRange = 
                	(XRange) AnyConverter.toObject( 
                		rangeClass == null ? rangeClass = classForName("com.sun.star.helper.writer.XRange") : rangeClass  ,range );
				XTextContent xTextContent = (XTextContent)OptionalParamUtility.getObject(textContentClass == null ? textContentClass = classForName("com.sun.star.text.XTextContent") : textContentClass , xShapes); 
				xTextContent.attach( xRange.getXTextRange() );				
            } else {
                // No range given: insert the frame into the document text
                insertFrame(oShapes);
            }

        } catch ( com.sun.star.lang.IllegalArgumentException ex ) {
            HelperUtilities.exception( ex );
        } catch (com.sun.star.uno.Exception ex) {
            DebugHelper.exception( ex );
        }


        // Copy properties
        String notCopiedProperties;
        // The exclusion list uses the checkToLeaveOut syntax, which is comma separated with an
        // optional trailing '*' prefix match; here only the name is kept from being copied.
        notCopiedProperties = "Name";

		copyProperties( (Object)frameCopy.getUnoObject(), (Object)xShapes, notCopiedProperties );
        
        // create new ShapeImpl
    	ShapeImpl impl = 
    		new ShapeImpl(
    			(DocumentImpl)getParent(),
    			this,
    			xShapes,
    			msoShape);
    	impl.setRange(range);
    	// bring to front
    	impl.ZOrder(0);
        
        return impl;
        } finally {
            getXModel().unlockControllers();
        }
    }
    
    /**
     * Pictures and text boxes come from the document factory, so they take the attach path rather
     * than the draw-page path.
     */
    private ShapeImpl clonePictureShape( ShapeImpl pictureCopy ) 
    	throws BasicErrorException {
    	return cloneShape_Attach(
    		pictureCopy,
    		"com.sun.star.drawing.GraphicObjectShape",
    		"Picture",
    		13);
    }

    private ShapeImpl cloneTextboxShape( ShapeImpl textboxCopy ) 
    	throws BasicErrorException {
    	return cloneShape_Attach(
    		textboxCopy,
    		"com.sun.star.text.TextFrame",
    		"Text Box",
    		17);
    }
    
    private ShapeImpl cloneLineShape( ShapeImpl textboxCopy ) 
    	throws BasicErrorException {
    	return cloneShape(
    		textboxCopy,
    		"com.sun.star.drawing.LineShape",
    		"Line",
    		9);
    }

    private ShapeImpl clonePolylineShape( ShapeImpl textboxCopy ) 
    	throws BasicErrorException {
    	return cloneShape(
    		textboxCopy,
    		"com.sun.star.drawing.PolyPolygonShape",
    		"Freeform",
    		5);
    }
        
    /**
     * Chooses a clone method from the source's type code. Code 1 is split further by inner type
     * name into rectangle or ellipse. Codes 13, 17, 9 and 5 map to the picture, text box, line and
     * polyline clones. Any other code, or a code-1 shape with another inner type, is reported to
     * DebugHelper. A null source skips every branch, so null is returned without an error.
     */
    Object createDuplicate( ShapeImpl shapeCopy) throws BasicErrorException {
        ShapeImpl retShape = null;

        if (shapeCopy != null) {
            if (shapeCopy.getType() == 1) {
                if (shapeCopy.getInnerTypeName().equals("com.sun.star.drawing.RectangleShape"))
                    retShape = cloneRectangleShape( shapeCopy );
                else if (shapeCopy.getInnerTypeName().equals("com.sun.star.drawing.EllipseShape"))
                    retShape = cloneEllipseShape( shapeCopy );
                else
                    DebugHelper.exception( 51 , "Shape can't duplicate.");    
            } else if (shapeCopy.getType() == 13) {
                retShape = clonePictureShape( shapeCopy );
            } else if (shapeCopy.getType() == 17) {
				retShape = cloneTextboxShape( shapeCopy );
				// queryInterface yields null when the source's UNO object is not a text frame; in
				// that case only the properties are copied.
				XTextFrame xTextFrame = (XTextFrame)UnoRuntime.queryInterface(textFrameClass == null ? textFrameClass = classForName("com.sun.star.text.XTextFrame") : textFrameClass,shapeCopy.getUnoObject());
				// if the original is a frame ...
				if (xTextFrame != null) {
					// copyProperties transfers property values only, so the frame's text is copied
					// separately through the TextFrame and TextRange wrappers.
					XRange xTextRange = shapeCopy.TextFrame().TextRange();
					// copy its text into the new frame
					retShape.TextFrame().TextRange().setText(xTextRange.getText());
				}
            }else if (shapeCopy.getType() == 9) {
                retShape = cloneLineShape( shapeCopy );
            }else if (shapeCopy.getType() == 5) {
                retShape = clonePolylineShape( shapeCopy );
            } else {
                DebugHelper.exception( 51 , "Shape can't duplicate.");        
            }
        }
        return retShape;
    }

    /**
     * Copies every readable property. The empty exclusion string gives StringTokenizer no tokens,
     * so checkToLeaveOut returns false for each name.
     */
    void copyProperties(Object source, 
    						Object target) 
    	throws BasicErrorException {
    	copyProperties(source, target, "");
    }
    
    
    /**
     * Reads the source's property set info and copies each property by name onto the target,
     * skipping names matched by checkToLeaveOut. Each property has its own try block, so one that
     * the target lacks, refuses or vetoes is logged and the loop goes on with the next.
     * WrappedTargetException and other UNO exceptions go to DebugHelper.exception instead of only
     * being logged.
     */
    void copyProperties(Object source, 
    						Object target, 
    						String callerNotCopiedProperties) 
    	throws BasicErrorException {
    	
    	try {
		    XPropertySet xSource = (XPropertySet)OptionalParamUtility.getObject(propertySetClass == null ? propertySetClass = classForName("com.sun.star.beans.XPropertySet") : propertySetClass, source); 
		    XPropertySet xTarget = (XPropertySet)OptionalParamUtility.getObject(propertySetClass == null ? propertySetClass = classForName("com.sun.star.beans.XPropertySet") : propertySetClass, target) ;
			Property[] aProperties =  xSource.getPropertySetInfo().getProperties();
            // The name is declared outside the per-property try so the catch blocks can log which
            // property failed.
            String propertyName = "";    			
            for (int z = 0; z < aProperties.length; z++) {
                try {
                    propertyName = aProperties[z].Name;
                    if ( !checkToLeaveOut( propertyName, callerNotCopiedProperties ) ) {
                        // The source value is passed unchanged. A property missing on the target
                        // raises UnknownPropertyException and is only logged.
                        xTarget.setPropertyValue(propertyName, xSource.getPropertyValue(propertyName));                    
                    } else {
                        DebugHelper.writeInfo("PropertyName: " + propertyName + " leave out.");                    
                    }
                } catch (com.sun.star.beans.UnknownPropertyException ex) {
                    DebugHelper.writeInfo("UnknownPropertyException caught with property: " + 
                     propertyName);
                    DebugHelper.writeInfo( ex.getMessage());                    
                } catch (com.sun.star.beans.PropertyVetoException ex) {
                    DebugHelper.writeInfo("PropertyVetoException caught with property: " + 
                     propertyName);
                    DebugHelper.writeInfo( ex.getMessage());                    
                } catch (com.sun.star.lang.IllegalArgumentException ex) {
                    DebugHelper.writeInfo("IllegalArgumentException caught with property: " + 
                     propertyName);
                    DebugHelper.writeInfo( ex.getMessage());                    
                } catch (com.sun.star.lang.WrappedTargetException ex) {
                    DebugHelper.writeInfo("WrappedTargetException caught with property: " + 
                     propertyName);
                    DebugHelper.exception(ex);                    
                } catch (com.sun.star.uno.Exception ex) {
                    DebugHelper.writeInfo("uno.Exception caught with property: " + 
                     propertyName);
                    DebugHelper.exception(ex);                    
                } catch (Exception ex) {
                    DebugHelper.writeInfo("ClassNotFoundException caught with property: " + 
                     propertyName);
                    DebugHelper.writeInfo( ex.getMessage());                    
				}
           }
		} catch (com.sun.star.lang.IllegalArgumentException ex) {
			DebugHelper.exception(ex);
		}

	}  
	
	/**
	 * Adds a line whose bounding box runs from the begin point to the end point, in points. For
	 * example, begin (10,20) and end (110,70) give a width of 100 and a height of 50 points before
	 * conversion. An end point left of or above the begin point gives a negative width or height.
	 * Without an anchor, the line is anchored to Range(0,1) and its position is reduced by the
	 * document's top-left margin.
	 */
	public Object AddLine( 
           int beginX,
           int beginY,
           int endX,
           int endY,
           Object anchor )
			throws BasicErrorException {
				
        int mm_height = 0;
        int mm_width = 0;
        int mm_x = 0;
        int mm_y = 0;
        
        int height = endY - beginY;
        int width = endX - beginX;
        
        com.sun.star.drawing.XShape shape = null;
        
        Object objRange = null;
        
        try {
            // Each value is converted separately, so rounding in pointsToHundredthsMillimeter
            // applies to the size and the position independently.
            mm_height = WriterUtilities.pointsToHundredthsMillimeter( height );
            mm_width = WriterUtilities.pointsToHundredthsMillimeter( width );
            mm_x = WriterUtilities.pointsToHundredthsMillimeter( beginX );
            mm_y = WriterUtilities.pointsToHundredthsMillimeter( beginY );
            
            // The shape goes onto the draw page before its anchor, name, position and size are
            // set.
            shape = createShape( "com.sun.star.drawing.LineShape" );
            m_xShapes.add( shape );                        
            
			Point DocumentPosition = new Point(0,0);
			XDocument docParent = (XDocument)getParent();
			// A supplied anchor leaves DocumentPosition at (0,0), so the coordinates are used as
			// given; only the substituted anchor triggers the margin offset.
			if ( AnyConverter.isVoid( anchor )) {
				anchor = 
					docParent.Range(
	               		new Integer(0),
	               		new Integer(1));				
        		DocumentPosition = 
        			this.calculateTopLeftMargin((DocumentImpl)docParent);        		        		
            } 

            setShape_AnchorTypeAndRangeProperty(shape,anchor); 
            
            String shapeName = ShapesImpl.ShapeName.create( "Line", this );
            
            incrementShapeCount();
            setDefaultShapeProperties(shape);
            setShape_NameProperty(shape,shapeName);
            Point position = new Point(); 
            // The margin is subtracted. For example, an mm_x of 3000 with a margin X of 2000
            // places the line at 1000.
            position.X = mm_x - DocumentPosition.X; 
            position.Y = mm_y - DocumentPosition.Y; 
            shape.setPosition( position ); 

            
            Size size = new Size();
            size.Height = mm_height; 
            size.Width = mm_width; 
            shape.setSize( size ); 

        } catch ( com.sun.star.lang.IllegalArgumentException ex ) {
            DebugHelper.exception( ex );
        } catch (com.sun.star.uno.Exception ex) {
            DebugHelper.exception( ex );
        }
        
        // Type code 9 is the one createDuplicate routes to cloneLineShape.
        ShapeImpl impl = 
            new ShapeImpl( (HelperInterfaceAdaptor) getParent(),
                        this,
                        shape,
                        9 );
		// The range is the caller's anchor or the substituted Range(0,1).
		impl.setRange(anchor);                        
        
        return impl;
	}
	
    /**
     * Dispatches to AddRectangle or AddEllipse, passing the box values through unchanged. For any
     * other shapeType, a NoSupportException is passed to DebugHelper.warning and impl is left
     * null.
     */
    public Object AddShape( 
           int shapeType,
           int left,
           int top,
           int mm_width,
           int mm_height,
           Object anchor )
			throws BasicErrorException {

        ShapeImpl impl = null;  
        try {      	
        	// 1: rectangle, 9: oval
        	if ( shapeType == 1 ) {
				impl = (ShapeImpl)AddRectangle( 
						   left,
						   top,
						   mm_width,
						   mm_height,
						   anchor 
						   );				
        	} else if ( shapeType == 9 ) {
				impl = (ShapeImpl)AddEllipse( 
						   left,
						   top,
						   mm_width,
						   mm_height,
						   anchor 
						   );				
        	} else {
        		DebugHelper.warning( 
        			new NoSupportException("Shape type not supported."));
        	}
		} catch (com.sun.star.uno.Exception ex) {
        		DebugHelper.exception( ex );
        }
        return impl;
	}
	
    
    /**
     * Builds a single-polygon PolyPolygonShape from coords. Each coords entry must hold at least
     * an x and a y value. Each point is sizeFactorPolyline times the coordinate plus
     * xyFactorPolyline, truncated by intValue, plus the top-left margin when an anchor was
     * supplied. For example, with a factor of 2.0, an offset of 10 and a zero margin, the
     * coordinate (5,7) becomes (20,24). An empty coords array produces a polygon with no points.
     */
    public Object AddPolyline( 
           int[][] coords,
           Object anchor )
			throws BasicErrorException {
				
		XMultiServiceFactory xMultiServiceFactory = null;
		com.sun.star.drawing.XShape shape = null;
						
		try {
		    // The factory is looked up in its own try block, separate from the shape creation
		    // below.
		    XTextDocument xTextDocument = (XTextDocument) OptionalParamUtility.getObject(textDocumentClass == null ? textDocumentClass = classForName("com.sun.star.text.XTextDocument") : textDocumentClass, getXModel());		
		    xMultiServiceFactory = 
            	(XMultiServiceFactory) OptionalParamUtility.getObject(multiServiceFactoryClass == null ? multiServiceFactoryClass = classForName("com.sun.star.lang.XMultiServiceFactory") : multiServiceFactoryClass , xTextDocument);
		} catch (com.sun.star.lang.IllegalArgumentException ex) {
			DebugHelper.exception(ex);
		}
		
		//create the coords array for polypolygon	
		Object objShape = null;
		int iMax = coords.length;
  		Point[] aPoints = new Point[iMax];
        Point DocumentPosition = new Point(0,0);
        
        // The margin is computed before the void anchor is replaced, so only a caller-supplied
        // anchor shifts the points.
        if ( !AnyConverter.isVoid( anchor )) {
        		DocumentPosition = 
        			this.calculateTopLeftMargin((DocumentImpl)(XDocument)getParent());        		        		
        } 
		for (int j = 0; j < iMax; j++) {
	    	Point p = new Point();
	    	p.X = new Double(this.sizeFactorPolyline * coords[j][0] + this.xyFactorPolyline).intValue() + DocumentPosition.X;
	    	p.Y = new Double(this.sizeFactorPolyline * coords[j][1] + this.xyFactorPolyline).intValue() + DocumentPosition.Y;		
			aPoints[j] = p;
		}
		Point[][] aPolygon = new Point[1][1];
		// The one-element inner array is replaced by the full point list, leaving one polygon with
		// iMax points.
		aPolygon[0] = aPoints;
		try {     
		    // Although it comes from the factory rather than createShape, the polygon is still
		    // added to m_xShapes like the other draw shapes.
		    shape = (com.sun.star.drawing.XShape) OptionalParamUtility.getObject(shapeClass == null ? shapeClass = classForName("com.sun.star.drawing.XShape") : shapeClass , xMultiServiceFactory.createInstance( "com.sun.star.drawing.PolyPolygonShape" ));
		    m_xShapes.add( shape );            
        
            if ( AnyConverter.isVoid( anchor )) {
                // A missing anchor becomes the range XDocument.Range returns for null bounds, and
                // that range is what setRange records.
                anchor = ((XDocument)getParent()).Range(null, null );
            } 
            setShape_AnchorTypeAndRangeProperty( shape, anchor );
            String shapeName = ShapesImpl.ShapeName.create( "Freeform", this );
            
            incrementShapeCount();

			objShape = null;
			XPropertySet xPropertySet = (XPropertySet) OptionalParamUtility.getObject(propertySetClass == null ? propertySetClass = classForName("com.sun.star.beans.XPropertySet") : propertySetClass, shape);
			// The point data is set before the default properties and the name.
			WriterUtilities.setProperty(xPropertySet, "PolyPolygon", aPolygon);	
            setDefaultShapeProperties((Object)xPropertySet);
                        
           	setShape_NameProperty((Object)xPropertySet, shapeName);
		} catch ( com.sun.star.lang.IllegalArgumentException ex ) {
        	DebugHelper.exception( ex );
         } catch (com.sun.star.uno.Exception ex) {
        	DebugHelper.exception( ex );
        }	   
         
        // Type code 5 is the one createDuplicate routes to clonePolylineShape.
        ShapeImpl impl = 
		    new ShapeImpl( (DocumentImpl)getParent(),
		    		this,
		    		shape,
                    5 );  
		impl.setRange(anchor);
		  
		return impl;
	} 
    
    /**
     * Adds a text frame. An orientation other than 1 only produces a warning, and the frame is
     * still built. The frame comes from the document factory and is first inserted into the main
     * text. When an anchor is given, it is then attached to that anchor's text range and the
     * top-left margin is added to its position. Finally it is anchored at paragraph, named,
     * positioned, sized and given uniform borders.
     */
    public Object AddTextbox( 
           int orientation,
           int left,
           int top,
           int mm_width,
           int mm_height,
           Object anchor )
			throws BasicErrorException {
				
        // 1: horizontal text orientation
        if (orientation != 1) {
            DebugHelper.warning( 
            	new NoSupportException("Parameter textOrientation must be msoTextOrientationHorizontal."));
        }
        
        int mm_height2 = 0;
        int mm_width2 = 0;
        
		com.sun.star.drawing.XShape xShape = null;
		
        try {
            
            Object textFrame = createBaseFrame("com.sun.star.text.TextFrame");
            xShape = (com.sun.star.drawing.XShape) OptionalParamUtility.getObject(shapeClass == null ? shapeClass = classForName("com.sun.star.drawing.XShape") : shapeClass , textFrame);
            XPropertySet xPropertySet = (XPropertySet) OptionalParamUtility.getObject(propertySetClass == null ? propertySetClass = classForName("com.sun.star.beans.XPropertySet") : propertySetClass, textFrame);
			// The frame is inserted before the optional attach, so it is already part of the text
			// when no anchor is supplied.
			insertFrame(textFrame);

			Point DocumentPosition = new Point(0,0);
			if ( !AnyConverter.isVoid( anchor ) ) {	
				XRange xRange = (XRange) AnyConverter.toObject( rangeClass == null ? rangeClass = classForName("com.sun.star.helper.writer.XRange") : rangeClass  ,anchor );
				XTextContent xTextContent = (XTextContent)OptionalParamUtility.getObject(textContentClass == null ? textContentClass = classForName("com.sun.star.text.XTextContent") : textContentClass , xPropertySet);	
				xTextContent.attach( xRange.getXTextRange() );		
	    		DocumentPosition = 
	        			this.calculateTopLeftMargin((DocumentImpl)(XDocument)getParent());				
			}
			// The paragraph anchor type is set on both paths, after any attach.
			WriterUtilities.setProperty(xPropertySet, "AnchorType", TextContentAnchorType.AT_PARAGRAPH);

            String shapeName = ShapesImpl.ShapeName.create( "Text Box", this );
            
            incrementShapeCount();

            // left and top are scaled by xyFactorTextbox and truncated, not converted with
            // pointsToHundredthsMillimeter like the size. For example, a factor of 35.0 and a left
            // of 10 give 350 plus the margin X.
            this.setFrameProperties( 
            	(Object)xPropertySet,
            	shapeName,
            	new Double(this.xyFactorTextbox * left).intValue() + DocumentPosition.X,
            	new Double(this.xyFactorTextbox * top).intValue() + DocumentPosition.Y
            	); 

            // Set size of shape
            mm_height2 = WriterUtilities.pointsToHundredthsMillimeter( mm_height );
            mm_width2 = WriterUtilities.pointsToHundredthsMillimeter( mm_width );
            // Width and Height are written as Integer property values in hundredths of a
            // millimetre.
            WriterUtilities.setProperty(xPropertySet, "Width", new Integer(mm_width2));
            WriterUtilities.setProperty(xPropertySet, "Height", new Integer(mm_height2));
            
            // border lines and distances
            BorderLine border = new BorderLine();
            border.OuterLineWidth = this.textboxBorderline;
            WriterUtilities.setProperty(xPropertySet, "LeftBorder", border);
            WriterUtilities.setProperty(xPropertySet, "RightBorder", border);
            WriterUtilities.setProperty(xPropertySet, "TopBorder", border);
            WriterUtilities.setProperty(xPropertySet, "BottomBorder", border);
            WriterUtilities.setProperty(xPropertySet, "LeftBorderDistance", new Integer(this.textboxLeftBorderlineDist));
            WriterUtilities.setProperty(xPropertySet, "RightBorderDistance", new Integer(this.textboxLeftBorderlineDist));
            WriterUtilities.setProperty(xPropertySet, "TopBorderDistance", new Integer(this.textboxTopBorderlineDist));
            WriterUtilities.setProperty(xPropertySet, "BottomBorderDistance", new Integer(this.textboxTopBorderlineDist));
            
        } catch (com.sun.star.lang.IllegalArgumentException ex) {
            DebugHelper.exception( ex );
        } catch (com.sun.star.uno.Exception ex) {
            DebugHelper.exception( ex );
        }
            
        // Type code 17 is the one createDuplicate routes to cloneTextboxShape, which also copies
        // the frame's text.
        ShapeImpl impl = 
            new ShapeImpl( (DocumentImpl)getParent(),
            		this,
            		xShape,
                    17 );
		// No substitute anchor is chosen here, so a void anchor is stored as void.
		impl.setRange(anchor);  
        return impl;
		
		
	}

	/**
	 * Adds a graphic object loaded from FileName. Each optional geometry argument stays 0 when
	 * void; otherwise it is read with OptionalParamUtility.getInt and a default of 0. Anchor takes
	 * precedence over Anchor2. With either one present, the graphic is attached to that range and
	 * offset by the top-left margin; with neither, it is inserted into the main text. The size
	 * given by the caller is replaced by the bitmap's size whenever the loaded graphic exposes an
	 * XBitmap.
	 */
	public Object AddPicture( 
           String FileName,
           Object LinkToFile,
           Object SaveWithDocuemnt,
           Object xLeft,
           Object yTop,
           Object mm_width,
           Object mm_height,
           Object Anchor,
           Object Anchor2)
			throws BasicErrorException {
				
		Object oGraphicObject = null;
   	   	
	   	int width = 0;
	   	int height = 0;
	   	int left = 0;
	   	int top = 0;

		if ( !AnyConverter.isVoid( xLeft ) ) {
			left = OptionalParamUtility.getInt( "left", xLeft, 0, false );
		}
		if ( !AnyConverter.isVoid( yTop ) ) {
			top = OptionalParamUtility.getInt( "top", yTop, 0, false );
		}
		if ( !AnyConverter.isVoid( mm_width ) ) {
			width = OptionalParamUtility.getInt( "width", mm_width, 0, false );
		}
 		if ( !AnyConverter.isVoid( mm_height ) ) {
			height = OptionalParamUtility.getInt( "height", mm_height, 0, false );
		}
       
		com.sun.star.drawing.XShape xShape = null;
		String sFrametype = "com.sun.star.drawing.GraphicObjectShape";

		
		try {
			Object oShapes = createBaseFrame(sFrametype);
			xShape = (com.sun.star.drawing.XShape) OptionalParamUtility.getObject(shapeClass == null ? shapeClass = classForName("com.sun.star.drawing.XShape") : shapeClass , oShapes);
			XPropertySet xPropertySet = (XPropertySet) OptionalParamUtility.getObject(propertySetClass == null ? propertySetClass = classForName("com.sun.star.beans.XPropertySet") : propertySetClass, oShapes);

            String shapeName = ShapesImpl.ShapeName.create( "Picture", this );
            
            incrementShapeCount();

			Point DocumentPosition = new Point(0,0);
			if ( !AnyConverter.isVoid( Anchor ) ) {
				// Copying Anchor into Anchor2 means Anchor2 only counts when Anchor is void.
				Anchor2 = Anchor;	
			}	
			if ( !AnyConverter.isVoid( Anchor2 ) ) {	
				XRange xRange = (XRange) AnyConverter.toObject( rangeClass == null ? rangeClass = classForName("com.sun.star.helper.writer.XRange") : rangeClass  ,Anchor2 );
				XTextContent xTextContent = (XTextContent)OptionalParamUtility.getObject(textContentClass == null ? textContentClass = classForName("com.sun.star.text.XTextContent") : textContentClass , xPropertySet);	
				xTextContent.attach( xRange.getXTextRange() );		
	    		DocumentPosition = 
	        			this.calculateTopLeftMargin((DocumentImpl)(XDocument)getParent());				
			}else{
				insertFrame(oShapes);
			}
			WriterUtilities.setProperty(xPropertySet, "AnchorType", TextContentAnchorType.AT_PARAGRAPH);
			// The file name is turned into a URL by findFileURL before it is assigned to
			// GraphicURL.
			WriterUtilities.setProperty(xPropertySet, "GraphicURL", findFileURL(FileName));
			// Unlike the text box, the picture's offsets go through pointsToHundredthsMillimeter
			// before the margin is added.
			this.setShape_RightPosition(xShape, (int)WriterUtilities.pointsToHundredthsMillimeter(left) + DocumentPosition.X, (int)WriterUtilities.pointsToHundredthsMillimeter(top) + DocumentPosition.Y);

            Size size = new Size(); 
            size.Height = (int)WriterUtilities.pointsToHundredthsMillimeter(height); 
            size.Width = (int)WriterUtilities.pointsToHundredthsMillimeter(width); 
            xShape.setSize( size ); 	

            this.setFrameProperties(
            	(Object)xPropertySet,
            	shapeName,
            	0,
            	0
            	); 


			PropertySetHelper helper = new PropertySetHelper(xPropertySet);
			Object test =helper.getPropertyValueAsObject("GraphicObjectFillBitmap");
			// queryInterface returns null when the fill bitmap property holds no XBitmap; the
			// caller's width and height then stay in effect.
			XBitmap xBitmap = (XBitmap) UnoRuntime.queryInterface(bitmapClass == null ? bitmapClass = classForName("com.sun.star.awt.XBitmap") : bitmapClass  ,test);
			// resize the shape to the size of the loaded image
			if ( xBitmap != null ) {
				Size imageSize = xBitmap.getSize();
				size = new Size(); 
				// The bitmap's size is passed through pointsToHundredthsMillimeter in the same way
				// as caller-supplied sizes.
				size.Height = (int)WriterUtilities.pointsToHundredthsMillimeter(imageSize.Height); 
				size.Width = (int)WriterUtilities.pointsToHundredthsMillimeter(imageSize.Width); 
				xShape.setSize( size ); 									
			}

        } catch ( com.sun.star.lang.IllegalArgumentException ex ) {
            HelperUtilities.exception( ex );
        } catch (com.sun.star.uno.Exception ex) {
            DebugHelper.exception( ex );
        }

		ShapeImpl impl =
			new ShapeImpl( (DocumentImpl)getParent(),
				this,
				xShape,
				13 );

			// The stored range is the effective anchor, or void when neither anchor argument was
			// given.
			impl.setRange(Anchor2);

        return impl;		
	}	

	// Entries in leaveOutProperties are comma separated; a trailing '*' matches by prefix
	boolean checkToLeaveOut( String propertyName, String leaveOutProperties ) {
		// Tokens are not trimmed, so "Name, Fill*" yields " Fill*", which matches no name starting
		// with "Fill". For example, with "Name,Fill*", "FillColor" matches by prefix, "Name"
		// matches exactly and "LineColor" matches neither. An empty list yields no tokens and
		// returns false, while a lone "*" has an empty prefix and matches every name.
		StringTokenizer stoken = 
			new StringTokenizer( leaveOutProperties, "," );

		while ( stoken.hasMoreTokens() ) {
			String cmd = stoken.nextToken();
			if ( cmd.endsWith("*") ) {
				if ( propertyName.startsWith( 
					cmd.substring(0, cmd.length() - 1) 	) ) { 
					return true;
				}
			} else {
				if (propertyName.equals( cmd ) ) {
					return true;
				}
			}
		}
		return false;
	}
	
	/**
	 * Points are converted to hundredths of a millimeter. Same pattern as AddLine: with no anchor,
	 * the shape goes to the start of the document and its position is reduced by the top-left
	 * margin.
	 */
	protected Object AddRectangle( 
           final int left,
           final int top,
           final int width,
           final int height,
           Object anchor )
			throws BasicErrorException {
				
        int mm_height = 0;
        int mm_width = 0;
        int mm_x = 0;
        int mm_y = 0;
        
        com.sun.star.drawing.XShape shape = null;
        
        String shapeType = ("com.sun.star.drawing.RectangleShape");
        
        try {
            // Width and height are taken as given, unlike AddLine, which derives them from two
            // corner points.
            mm_height = WriterUtilities.pointsToHundredthsMillimeter( height );
            mm_width = WriterUtilities.pointsToHundredthsMillimeter( width );
            mm_x = WriterUtilities.pointsToHundredthsMillimeter( left );
            mm_y = WriterUtilities.pointsToHundredthsMillimeter( top );
            
            shape = createShape( shapeType );
            m_xShapes.add( shape );                                  
            
			Point DocumentPosition = new Point(0,0);
			XDocument docParent = (XDocument)getParent();
			// A missing anchor becomes Range(0,1), and the margin is then subtracted from the
			// position, as in AddLine.
			if ( AnyConverter.isVoid( anchor )) {
				anchor = 
					docParent.Range(
	               		new Integer(0),
	               		new Integer(1));				
        		DocumentPosition = 
        			this.calculateTopLeftMargin((HelperInterfaceAdaptor)docParent);        		        		
            } 

            setShape_AnchorTypeAndRangeProperty(shape,anchor); 
            
            String shapeName = ShapesImpl.ShapeName.create( "Rectangle", this );
            
            incrementShapeCount();
            setDefaultShapeProperties(shape);
            setShape_NameProperty(shape, shapeName);
        	Point position = new Point(); 
        	position.X = mm_x - DocumentPosition.X; 
        	position.Y = mm_y - DocumentPosition.Y; 
        	shape.setPosition( position ); 
            
            Size size = new Size();
            size.Height = mm_height; 
            size.Width = mm_width; 
            shape.setSize( size ); 
        } catch ( com.sun.star.lang.IllegalArgumentException ex ) {
            DebugHelper.exception( ex );
        } catch (com.sun.star.uno.Exception ex) {
            DebugHelper.exception( ex );
        }
        
        // The returned wrapper carries type code 1.
        ShapeImpl impl = 
            new ShapeImpl( (HelperInterfaceAdaptor) getParent(),
            	this,
                shape,
				1 );
        impl.setRange(anchor);   
        // The inner type name is what createDuplicate checks to send a code-1 shape to
        // cloneRectangleShape.
        impl.setInnerTypeName(shapeType);
        return impl;
	}    	
    
	/**
	 * Same steps as AddRectangle but with an EllipseShape named "Oval". Both use type code 1, and
	 * the stored inner type name is what lets createDuplicate choose cloneEllipseShape.
	 */
	protected Object AddEllipse( 
           int left,
           int top,
           int width,
           int height,
           Object anchor )
			throws BasicErrorException {
				
        int mm_height = 0;
        int mm_width = 0;
        int mm_x = 0;
        int mm_y = 0;
        
        com.sun.star.drawing.XShape shape = null;
        
        String shapeType = ("com.sun.star.drawing.EllipseShape");
        
        try {
            mm_height = WriterUtilities.pointsToHundredthsMillimeter( height );
            mm_width = WriterUtilities.pointsToHundredthsMillimeter( width );
            mm_x = WriterUtilities.pointsToHundredthsMillimeter( left );
            mm_y = WriterUtilities.pointsToHundredthsMillimeter( top );
            
            shape = createShape( shapeType );
            m_xShapes.add( shape );                                  
            
			Point DocumentPosition = new Point(0,0);
			XDocument docParent = (XDocument)getParent();
			// A missing anchor becomes Range(0,1) and the top-left margin is subtracted from the
			// position.
			if ( AnyConverter.isVoid( anchor )) {
				anchor = 
					docParent.Range(
	               		new Integer(0),
	               		new Integer(1));				
        		DocumentPosition = 
        			this.calculateTopLeftMargin((HelperInterfaceAdaptor)docParent);        		        		
            } 

            setShape_AnchorTypeAndRangeProperty(shape,anchor); 
            
            String shapeName = ShapesImpl.ShapeName.create( "Oval", this );
            
            incrementShapeCount();
            setDefaultShapeProperties(shape);
            setShape_NameProperty(shape, shapeName);
            Point position = new Point(); 
            position.X = mm_x - DocumentPosition.X; 
            position.Y = mm_y - DocumentPosition.Y; 
            shape.setPosition( position ); 
            
            Size size = new Size();
            size.Height = mm_height; 
            size.Width = mm_width; 
            shape.setSize( size ); 
        } catch ( com.sun.star.lang.IllegalArgumentException ex ) {
            DebugHelper.exception( ex );
        } catch (com.sun.star.uno.Exception ex) {
            DebugHelper.exception( ex );
        }
        
        ShapeImpl impl = 
            new ShapeImpl( (DocumentImpl)getParent(), 
            	this,
                shape,
				1 );                        
        impl.setRange(anchor);
        // Required for duplication, because type code 1 alone does not tell an ellipse from a
        // rectangle.
        impl.setInnerTypeName(shapeType);
        return impl;
	}    

	// Inner class
	protected class ShapesHelperCache extends com.sun.star.helper.common.ShapesImpl.ShapesHelperCache {

		/**
		 * Passes the owning collection to the common cache.
		 */
		protected ShapesHelperCache( HelperInterfaceAdaptor aObjectToCache ) {
			super( aObjectToCache );
		}

		// Control shapes are not part of this collection
		public boolean isValidImplementationObject( Object aObject ) {
		    
			// Stays false when the object cannot be viewed as an XShape, so such objects are also
			// left out.
			boolean bValid = false;
			com.sun.star.drawing.XShape aShapeImpl = null;
			try {
			    aShapeImpl = (com.sun.star.drawing.XShape) OptionalParamUtility.getObject(shapeClass == null ? shapeClass = classForName("com.sun.star.drawing.XShape") : shapeClass , aObject);
		   		// The comparison ignores case, so a differently cased ControlShape type name is
		   		// still excluded.
		   		if ( aShapeImpl.getShapeType().equalsIgnoreCase( "com.sun.star.drawing.ControlShape" )) {
		   			bValid = false;
		   		} else {
		   			bValid = true;
		   		}
			} catch ( com.sun.star.lang.IllegalArgumentException e ) {
				// A failed XShape lookup is only a warning here, and the object is then treated as
				// invalid.
				DebugHelper.warning( e );
			}
			return bValid;
		}
	}	
	
    // Looks up a class by name for the cached Class fields
	static Class classForName(String name) {
		try {
			// A missing class is rethrown as an unchecked NoClassDefFoundError with the original
			// exception as its cause. This lets the lazy Class initializers run inside conditional
			// expressions without catch blocks.
			return Class.forName(name);
		} catch (ClassNotFoundException e) {
			throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
		}
	}	
}
