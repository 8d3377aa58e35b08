/*
 * Presents the shapes on one draw page as a Basic-style collection: callers count them, fetch one
 * by 1-based index or by name, gather several into a shape range, select all, and add rectangles
 * or ovals. Each lookup first calls updateCache on ShapesHelperCache, whose fetch step re-reads
 * the draw page and wraps each UNO shape in a ShapeImpl, so results follow the page's current
 * contents. initialize must run before any of these calls, since it creates that cache. Added
 * shapes get names built by ShapeName from a creation counter this class keeps and raises on each
 * add. Range results are copied into new ShapeCollection instances rather than handing out the
 * page itself.
 */
package com.sun.star.helper.common;

import com.sun.star.awt.Point;
import com.sun.star.awt.Size;
import com.sun.star.beans.PropertyVetoException;
import com.sun.star.beans.XPropertySet;
import com.sun.star.container.XNamed;
import com.sun.star.drawing.XControlShape;
import com.sun.star.drawing.XDrawPage;
import com.sun.star.helper.ApplicationImpl;
import com.sun.star.helper.HelperInterfaceAdaptor;
import com.sun.star.helper.writer.DocumentImpl;
import com.sun.star.helper.writer.WriterUtilities;
import com.sun.star.helper.writer.XDocument;
import com.sun.star.helper.writer.XRange;
import com.sun.star.lang.WrappedTargetException;
import com.sun.star.lang.XMultiServiceFactory;
import com.sun.star.script.BasicErrorException;
import com.sun.star.style.XStyle;
import com.sun.star.text.TextContentAnchorType;
import com.sun.star.text.WrapTextMode;
import com.sun.star.text.XTextRange;
import com.sun.star.uno.AnyConverter;
import com.sun.star.uno.UnoRuntime;
import com.sun.star.view.XSelectionSupplier;

import java.util.ArrayList;

/**
 * Implements ShapeNameCounter so ShapeName.create can read the creation counter through
 * getCurrentShapeNameCount.
 */
public class ShapesImpl extends HelperInterfaceAdaptor
	                    implements XShapes, ShapeNameCounter, XUnoAccess {
	protected static final String __serviceName = "com.sun.star.helper.common.Shapes";
	/**
	 * Shapes interface of the draw page; queried in the constructor and again on every cache
	 * fetch, and the target of add and remove.
	 */
	protected com.sun.star.drawing.XShapes m_xShapes = null;
	private XDrawPage m_xDrawPage = null;
	/**
	 * Wrapped view of the page's shapes; null until initialize runs, so every member that reads it
	 * needs initialize first.
	 */
	protected ShapesHelperCache m_aCurrentShapesList;

	protected static int sizeFactorPolyline = 20;
	protected static int xyFactorPolyline = 570;
	protected static double xyFactorTextbox = 14.35;
	
	protected static short textboxBorderline = 5;
	protected static int textboxLeftBorderlineDist = 280;
	protected static int textboxTopBorderlineDist = 150;

	/**
	 * Shape count that Range treats as a failed lookup.
	 */
	protected static int noShapesSelected = 0;
    
	/**
	 * Counts shape creations, not shapes on the page: seeded in initialize from the cache count
	 * and raised by incrementShapeCount. remove leaves it alone, so generated names keep growing.
	 */
	private int m_nShapeCount = 0;
    
	/**
	 * Only stores the page and its XShapes interface; the cache is built later by initialize.
	 */
	public ShapesImpl(HelperInterfaceAdaptor parent, XDrawPage xDrawPage) throws com.sun.star.lang.IllegalArgumentException {
		super(__serviceName, parent);
		m_xDrawPage = xDrawPage;		
		m_xShapes = (com.sun.star.drawing.XShapes) UnoRuntime.queryInterface(com.sun.star.drawing.XShapes.class, m_xDrawPage);
	}
    
	/**
	 * Builds the cache and starts the name counter at the cache's count, so if the cache reports 3
	 * here the first added oval is named Oval 4.
	 */
	protected void initialize() {
		m_aCurrentShapesList = new ShapesHelperCache(this);
		m_nShapeCount = m_aCurrentShapesList.count();
	}

	// XShapes
	public int Count() throws BasicErrorException {
		// Refreshes before counting so shapes added or removed directly on the page are included.
		m_aCurrentShapesList.updateCache();
		return m_aCurrentShapesList.count();
	}
	/**
	 * Accepts a name, matched exactly and case-sensitively with the first hit winning, or a number
	 * taken as a 1-based position. A non-string that cannot convert to int reports error 964 with
	 * its class name.
	 */
	public XShape Item(Object nIndex) throws BasicErrorException{
		XShape xShape = null;
		
		if (AnyConverter.isString(nIndex)) {
			String aShapeName = "";
			try {
				aShapeName = AnyConverter.toString(nIndex);
			} catch (com.sun.star.lang.IllegalArgumentException e) { DebugHelper.exception(e); }
			xShape = getItemByName(aShapeName);

		} else {
			try {
				xShape = getItemByIndex(NumericalHelper.toInt(nIndex));
			} catch( com.sun.star.lang.IllegalArgumentException ex ) {
				DebugHelper.exception(964, nIndex.getClass().getName());
			}		
		}
		// Both lookup paths return null on a miss, so this one check reports error 5 for a missing
		// name and a missing index alike.
		if (xShape == null)
			DebugHelper.exception(5, "");

		return xShape;		
	}
	/**
	 * Walks the refreshed cache in page order and returns the first ShapeImpl whose name equals
	 * aShapeName exactly, or null if none does; unlike getShapeByName, case matters here.
	 */
	protected XShape getItemByName(final String aShapeName) throws BasicErrorException {
		ShapeImpl oShape = null;
		XShape xShape = null;
		m_aCurrentShapesList.updateCache();
		int nCount = m_aCurrentShapesList.count();
		for (int i = 0; i < nCount ; i++) {
			oShape = (ShapeImpl) m_aCurrentShapesList.item(i);
			if (oShape.getName().equals(aShapeName)) {
				xShape = (XShape) oShape;
				break;
			}
		}	
		return xShape;
	}	
	/**
	 * Converts the 1-based Basic index to the cache's 0-based position: Item(1) reads cache entry
	 * 0.
	 */
	protected XShape getItemByIndex(final int nIndex) throws BasicErrorException {
		Object oXShape = null;
		XShape xShape = null;
		Object oShape = null;
		m_aCurrentShapesList.updateCache();
		oShape = m_aCurrentShapesList.item(nIndex-1);		
		try {
			xShape = (XShape) OptionalParamUtility.getObject(XShape.class, oShape);
		} catch (com.sun.star.lang.IllegalArgumentException e) {
			DebugHelper.exception(e);
		}
		return xShape;
	}
	/**
	 * Returns null for a null or void argument. Otherwise a number selects one shape by 1-based
	 * position, a string one shape by case-insensitive name, a String[] several shapes by name and
	 * any other array several by position; the chosen shapes are copied into a new ShapeCollection
	 * and wrapped in a ShapeRangeImpl.
	 */
	public XShapeRange Range(Object nIndex) throws BasicErrorException {
		ShapeRangeImpl aShapeRangeImpl = null;
		
		com.sun.star.drawing.XShapes xShapes = null;
		String aArgumentName = "";
		int nArgumentIndex = -1;
		String[] aArrayOfShapeNames = null;
		String[] aArrayOfShapeName = null;
		int[] aArrayOfShapeIndex = null;
		int[] aArrayOfShapeIndex_ = null;
		
		boolean isVoid = false;
		boolean isShapeName = false;
		boolean isIndex = false;
		boolean isArrayOfShapeName = false;
		boolean isArrayOfShapeIndex = false;
		
		if ( nIndex != null ){
			isVoid = AnyConverter.isVoid(nIndex);
		}
		if (!isVoid){			
			isShapeName = AnyConverter.isString(nIndex);
			isIndex = NumericalHelper.isNumerical(nIndex);
			
			if (!isShapeName){
				isArrayOfShapeName = AnyConverter.isArray(nIndex);
			}
			isArrayOfShapeIndex = NumericalHelper.isNumerical(nIndex);			
		}	
		if (nIndex != null && !isVoid){
			String aShapeName ="";
			try {
				// The tests run numeric first, then string, then array, and only the first that
				// holds is used.
				if( isIndex ){
					nArgumentIndex = NumericalHelper.toInt(nIndex);
					xShapes = getShapeByIndex(nArgumentIndex);
				}else if(isShapeName){
					aShapeName = AnyConverter.toString(nIndex);
					xShapes = getShapeByName(aShapeName);
				}else if (isArrayOfShapeName){
					// Only a Java String[] counts as names; any other array goes to the index
					// branch, so new int[]{1, 3} picks the first and third shapes.
					if (isStringArray(nIndex)){
						aArrayOfShapeName = NumericalHelper.toStringArray(nIndex);
						xShapes = getShapesByNames(aArrayOfShapeName);						
					}else{
						aArrayOfShapeIndex_ = NumericalHelper.toIntArray(nIndex);
						xShapes = getShapesByIndex(aArrayOfShapeIndex_);						
					}					
				}
			} catch (com.sun.star.uno.Exception e) { DebugHelper.exception(e); }
			
			// A null collection is left when the argument matched no branch or a lookup raised a
			// UNO exception.
			if( xShapes == null )
				DebugHelper.exception(51, "no shapes");

			// An empty collection means a name matched nothing, for example Range("Oval 9") on a
			// page without that shape.
			if( xShapes.getCount() == noShapesSelected )
				DebugHelper.exception(366, "The item wasn't found."); 	// throw basic error 366
			
			try {
				aShapeRangeImpl = new ShapeRangeImpl(this, xShapes);				
			} catch( com.sun.star.lang.IllegalArgumentException ex ) {
			   DebugHelper.exception(ex);
			}
		}
		return aShapeRangeImpl;
	}
	
	/**
	 * Reads LeftMargin and TopMargin of the document's current page style, 0 when absent, and
	 * returns them as X and Y. The Point is new on each call, so callers may overwrite it, as
	 * setShape_RightPosition does.
	 */
	protected Point calculateTopLeftMargin(HelperInterfaceAdaptor currentDocument) throws BasicErrorException {
		final Point nullPoint = new Point(0, 0);
		XPropertySet xPropSet = null;
		Object oPageStyle = null;
		XStyle xPageStyle = WriterUtilities.getCurrentPageStyle(currentDocument.getXModel());
		PropertySetHelper aStyleHelper = new PropertySetHelper(xPageStyle);
		int nTopMargin = aStyleHelper.getPropertyValueAsInteger("TopMargin", 0);
		int nLeftMargin = aStyleHelper.getPropertyValueAsInteger("LeftMargin", 0);
		nullPoint.X = nLeftMargin;
		nullPoint.Y = nTopMargin;
		return nullPoint;
	}
	
	/**
	 * Takes position and size in points, converts each to 1/100 mm, creates and inserts a
	 * RectangleShape, names it, applies the default fill and wrap settings, then places and sizes
	 * it. No anchor is set from oRange; the range is only recorded on the returned ShapeImpl.
	 */
	protected Object AddRectangle(final int nXPos, final int nYPos, final int nWidth, final int nHeight, Object oRange) throws BasicErrorException {
		com.sun.star.drawing.XShape xShape = null;		
		Object oShape = null;		
		String aShapeType = "com.sun.star.drawing.RectangleShape";

		try {			
			// convert points to hmm
			int nHeightHmm_ = WriterUtilities.pointsToHundredthsMillimeter(nHeight);
			int nWidthHmm_ = WriterUtilities.pointsToHundredthsMillimeter(nWidth);
			int nXPosHmm_ = WriterUtilities.pointsToHundredthsMillimeter(nXPos);
			int nYPosHmm_ = WriterUtilities.pointsToHundredthsMillimeter(nYPos);			
			// Created through the document's factory and added to the page before any property is
			// set.
			xShape = createShape(aShapeType);
			m_xShapes.add(xShape);
			// actual topleft margin
			Point ptTopLeftMargin = new Point(0, 0);			
			// MS-VB: 0 is anchored to start/top of first page (the top.left corner of the paperstyle) --> so rectangle-position has to be modified
			// otherwise the position of the rectangle should be the same position in openoffice as in MS-VB
			String aNewName = ShapeName.create("Rectangle", this);
			incrementShapeCount();
			setDefaultShapeProperties(xShape);
			setShape_NameProperty(xShape, aNewName);			
				// the rectangle is either anchored to paragraph or to page --> does always start at 0,0 --> needs correction
			Point ptRectPosition = new Point();
			// ptTopLeftMargin stays (0,0) in this method, so 72 pt converted to 2540 is stored as
			// 2540.
			ptRectPosition.X = nXPosHmm_ - ptTopLeftMargin.X;
			ptRectPosition.Y = nYPosHmm_ - ptTopLeftMargin.Y;			
			xShape.setPosition(ptRectPosition);			
			Size szRectSize = new Size();
			szRectSize.Height = nHeightHmm_;
			szRectSize.Width = nWidthHmm_;
			xShape.setSize(szRectSize);
						
		}catch (com.sun.star.lang.IllegalArgumentException ex) {
			DebugHelper.exception(ex);
		} catch (com.sun.star.uno.Exception e){
			DebugHelper.exception(e);
		}
		oShape = new ShapeImpl((HelperInterfaceAdaptor)getParent(), this, xShape, 1);		
		((ShapeImpl)oShape).setRange(oRange);
		((ShapeImpl)oShape).setInnerTypeName(aShapeType);

		return oShape;
	}
	/**
	 * Same as AddRectangle, but in a Writer document it anchors the shape to a range and, when no
	 * range is given, measures the position from the paper corner.
	 */
	protected Object AddEllipse(final int nXPos, final int nYPos, final int nWidth, final int nHeight, Object oRange) throws BasicErrorException {
		com.sun.star.drawing.XShape xShape = null;		
		Object oShape = null;		
		String aShapeType = "com.sun.star.drawing.EllipseShape";

		try {			
			// convert points to hmm
			int nHeightHmm_ = WriterUtilities.pointsToHundredthsMillimeter(nHeight);
			int nWidthHmm_ = WriterUtilities.pointsToHundredthsMillimeter(nWidth);
			int nXPosHmm_ = WriterUtilities.pointsToHundredthsMillimeter(nXPos);
			int nYPosHmm_ = WriterUtilities.pointsToHundredthsMillimeter(nYPos);			
			xShape = createShape(aShapeType);
			m_xShapes.add(xShape);
			// actual topleft margin
			Point ptTopLeftMargin = new Point(0, 0);			
			// MS-VB: 0 is anchored to start/top of first page (the top.left corner of the paperstyle) --> so rectangle-position has to be modified
			// otherwise the position of the rectangle should be the same position in openoffice as in MS-VB
			XDocument aCurrentWriterDocument = getParent() instanceof XDocument ? (XDocument)getParent() : null;
			// In a Writer document with no range, the shape is anchored at the document's start and
			// the page margins are subtracted. With a left margin of 2000 and X = 72 pt (2540), the
			// stored X is 540.
			if (aCurrentWriterDocument != null && AnyConverter.isVoid(oRange)){
				// Range(0, 1) spans positions 0 to 1 at the document start, so the shape gets
				// anchored to the first paragraph.
				oRange = aCurrentWriterDocument.Range(new Integer(0), new Integer (1)); 
				ptTopLeftMargin = calculateTopLeftMargin((HelperInterfaceAdaptor)aCurrentWriterDocument); 
			}
			// anchor the shape to the paragraph of the range (Writer only)
			if (aCurrentWriterDocument != null)
				setShape_AnchorTypeAndRangeProperty(xShape, oRange);
			// Rectangles and ovals share one counter, so with a count of 1 after one rectangle the
			// next oval is Oval 2.
			String aNewName = ShapeName.create("Oval", this);
			incrementShapeCount();
			setDefaultShapeProperties(xShape);
			setShape_NameProperty(xShape, aNewName);				
			Point ptRectPosition = new Point();
			ptRectPosition.X = nXPosHmm_ - ptTopLeftMargin.X;
			ptRectPosition.Y = nYPosHmm_ - ptTopLeftMargin.Y;			
			xShape.setPosition(ptRectPosition);
			Size szRectSize = new Size();
			szRectSize.Height = nHeightHmm_;
			szRectSize.Width = nWidthHmm_;
			xShape.setSize(szRectSize);
						
		}catch (com.sun.star.lang.IllegalArgumentException ex) {
			DebugHelper.exception(ex);
		} catch (com.sun.star.uno.Exception e){
			DebugHelper.exception(e);
		}
		oShape = new ShapeImpl((HelperInterfaceAdaptor)getParent(), this, xShape, 1);		
		((ShapeImpl)oShape).setRange(oRange);
		((ShapeImpl)oShape).setInnerTypeName(aShapeType);

		return oShape;	
	}	
	/**
	 * Expects nLeft and nTop already in the page-style margin units, with no conversion, and a
	 * parent that is a DocumentImpl, since both casts are unchecked. For example nLeft 3000 with a
	 * left margin of 2000 stores X 1000.
	 */
	protected void setShape_RightPosition(final com.sun.star.drawing.XShape xShape, final int nLeft, final int nTop) throws BasicErrorException {
		XDocument currentDocument = (XDocument) getParent();
		HelperInterfaceAdaptor aCurrentWriterDocument = (DocumentImpl) currentDocument;
		Point ptTopLeftMargin = calculateTopLeftMargin(aCurrentWriterDocument);					
		ptTopLeftMargin.X = nLeft - ptTopLeftMargin.X;
		ptTopLeftMargin.Y = nTop - ptTopLeftMargin.Y;
		xShape.setPosition(ptTopLeftMargin);
	}
	/**
	 * Only raises the counter; AddRectangle and AddEllipse each call it once, after the name is
	 * generated.
	 */
	protected void incrementShapeCount() throws BasicErrorException{
		m_nShapeCount++;
	}
	protected void decrementShapeCount() throws BasicErrorException{
	}
	/**
	 * Strings starting with http:, file: or ftp: pass through untouched. Otherwise the name is
	 * tried as given, then relative to the user.dir system property. The first readable one is
	 * returned as a URL; if neither exists, both absolute names are logged and error 53 is
	 * reported.
	 */
	protected String findFileURL(String aFileUrl) throws BasicErrorException {
		if( aFileUrl.startsWith("http:") || aFileUrl.startsWith("file:") || aFileUrl.startsWith("ftp:") )
			return aFileUrl;
		GraphicsFilename aFilename = new GraphicsFilename(aFileUrl);
		if (aFilename.checkExistanceForRead()){
			// file:///c:... or http://...
			return aFilename.getURL();
		}else{
			String aUserDir = System.getProperty("user.dir");
			String pathSeparator = System.getProperty("file.separator");
			StringBuffer aFullUrlBuffer = new StringBuffer();
			aFullUrlBuffer.append(aUserDir);
			// Adds the separator only when missing: user.dir /work and pic.png give /work/pic.png,
			// not /work//pic.png.
			if (!aUserDir.endsWith(pathSeparator))
					aFullUrlBuffer.append(pathSeparator);
			aFullUrlBuffer.append(aFileUrl);
			GraphicsFilename aFullFilename = new GraphicsFilename(aFullUrlBuffer.toString());
			if (aFullFilename.checkExistanceForRead()){
				return aFullFilename.getURL();
			}else{
				DebugHelper.writeInfo("findFileURL(): File '" + aFilename.getAbsoluteFilename() + "' not found.");
				DebugHelper.writeInfo("findFileURL(): File '" + aFullFilename.getAbsoluteFilename() + "' not found.");			
				DebugHelper.exception(53, "");
				return "";
			}			
		}
	}
	/**
	 * Selects, in the document's current controller, the collection built by getRealShapes, which
	 * leaves out form control shapes.
	 */
	public void SelectAll() throws BasicErrorException {
		XSelectionSupplier xSelectionSuppl;
		Object oSelectionSuppl = null;
		
		try {
			xSelectionSuppl = (XSelectionSupplier) OptionalParamUtility.getObject(XSelectionSupplier.class, getXModel().getCurrentController());
			xSelectionSuppl.select(getRealShapes());
		}catch( com.sun.star.lang.IllegalArgumentException ex ) {
			DebugHelper.exception(ex);			
		}catch( com.sun.star.uno.Exception ex ) {
			DebugHelper.exception(ex);
		}
	}
	/**
	 * 1-based like Item; the found shape is copied into a new collection so Range never hands out
	 * the draw page's own XShapes.
	 */
	protected com.sun.star.drawing.XShapes getShapeByIndex(final int nIndex) throws com.sun.star.uno.Exception, com.sun.star.lang.IllegalArgumentException {
		Object oXShape = null;
		m_aCurrentShapesList.updateCache();				
		 
		ShapeImpl oShape = (ShapeImpl)m_aCurrentShapesList.item(nIndex-1);
		
		// copy current shapes-collection of drawpage and fill in found item

		com.sun.star.drawing.XShape xShape = (com.sun.star.drawing.XShape) OptionalParamUtility.getObject(com.sun.star.drawing.XShape.class, oShape.getXShape());
		com.sun.star.drawing.XShapes xShapes = getEmptyShapesCollection();
		xShapes.add(xShape);
		
		return xShapes;
	}
	/**
	 * Each entry is 1-based and resolved against a single cache refresh taken before the loop.
	 */
	protected com.sun.star.drawing.XShapes getShapesByIndex(final int[] nIndex) throws com.sun.star.uno.Exception, com.sun.star.lang.IllegalArgumentException {
		Object oXShape = null;
		
		com.sun.star.drawing.XShapes xShapes = getEmptyShapesCollection();
		m_aCurrentShapesList.updateCache();				
		 
		ShapeImpl oShape = null;
		int i=0;

		for (i=0; i<nIndex.length; i++){			
			oShape = (ShapeImpl)m_aCurrentShapesList.item(nIndex[i]-1);
			
			// copy current shapes-collection of drawpage and fill in found item

			com.sun.star.drawing.XShape xShape = (com.sun.star.drawing.XShape) OptionalParamUtility.getObject(com.sun.star.drawing.XShape.class, oShape.getXShape());


			xShapes.add(xShape);
		}

		return xShapes;
	}	
	
	/**
	 * Case-insensitive and stops at the first match, so the returned collection holds zero or one
	 * shape.
	 */
	protected com.sun.star.drawing.XShapes getShapeByName(final String aShapeName) throws com.sun.star.uno.Exception, com.sun.star.lang.IllegalArgumentException {
		Object oXShape = null;
		
		com.sun.star.drawing.XShapes xShapes = getEmptyShapesCollection();
		
		m_aCurrentShapesList.updateCache();				
		 
		ShapeImpl oShape = null;			
		String aComparingShapeName = "";
		for (int i=0; i < m_aCurrentShapesList.count(); i++){
			
			oShape = (ShapeImpl)m_aCurrentShapesList.item(i);
			
			// copy current shapes-collection of drawpage and fill in found item
			com.sun.star.drawing.XShape xShape = (com.sun.star.drawing.XShape) OptionalParamUtility.getObject(com.sun.star.drawing.XShape.class, oShape.getXShape());
			
			// A failing getName is ignored, and the comparison then uses whatever name the
			// variable still holds from the previous iteration.
			try {
				aComparingShapeName = oShape.getName();
			} catch (BasicErrorException e){ }
			if (aComparingShapeName.equalsIgnoreCase(aShapeName)){
				xShapes.add(xShape);
				break;
			}
		}
		return xShapes;
	}
	/**
	 * Looks each name up through getShapeByName and takes its single hit. A name with no match
	 * leaves the temporary collection empty, so getByIndex(0) is called on an empty collection,
	 * where XIndexAccess reports IndexOutOfBoundsException, a UNO exception that Range catches.
	 */
	protected com.sun.star.drawing.XShapes getShapesByNames(final String[] aShapeNames) throws com.sun.star.uno.Exception, com.sun.star.lang.IllegalArgumentException {
		Object oXShape = null;
		
		com.sun.star.drawing.XShapes xShapes = getEmptyShapesCollection();
		com.sun.star.drawing.XShapes xTmpCollection = null;
		m_aCurrentShapesList.updateCache();				
		 
		ShapeImpl oShape = null;			
		String aComparingShapeName = "";
		int i=0;

		for (i=0; i<aShapeNames.length; i++){
			xTmpCollection = getEmptyShapesCollection();
			xTmpCollection = getShapeByName(aShapeNames[i]);

			Object oTmpShape = null;
			oTmpShape = xTmpCollection.getByIndex(0);
			
			// copy current shapes-collection of drawpage and fill in found item
			com.sun.star.drawing.XShape xShape = (com.sun.star.drawing.XShape) OptionalParamUtility.getObject(com.sun.star.drawing.XShape.class, oTmpShape);


			xShapes.add(xShape);
		}

		return xShapes;
	}	
	/**
	 * Creates a ShapeCollection from the application's service factory; Range and its helpers use
	 * it to group existing page shapes.
	 */
	private com.sun.star.drawing.XShapes getEmptyShapesCollection() throws com.sun.star.uno.Exception, com.sun.star.lang.IllegalArgumentException {		
		Object tempObject = ApplicationImpl.getXMultiServiceFactory().createInstance("com.sun.star.drawing.ShapeCollection");
		
		return (com.sun.star.drawing.XShapes)OptionalParamUtility.getObject(com.sun.star.drawing.XShapes.class, tempObject);		
	}
	
	/**
	 * Shapes that support XControlShape, the form controls, are left out; every other cached shape
	 * is added in page order.
	 */
	private com.sun.star.drawing.XShapes getRealShapes() throws com.sun.star.uno.Exception {
		com.sun.star.drawing.XShapes xExtendedShapes = null;
		Object oShape = null;
		XMultiServiceFactory xFactory = ApplicationImpl.getXMultiServiceFactory();
		Object oShapeCollection = xFactory.createInstance("com.sun.star.drawing.ShapeCollection");

		xExtendedShapes = (com.sun.star.drawing.XShapes) UnoRuntime.queryInterface(com.sun.star.drawing.XShapes.class, oShapeCollection);
		m_aCurrentShapesList.updateCache();		
		
		int nCount = m_aCurrentShapesList.count();
		for (int i=0; i<nCount; i++) {
			oShape = ((ShapeImpl) m_aCurrentShapesList.item(i)).getUnoObject();
			XControlShape xShape = null;
			xShape = (XControlShape) UnoRuntime.queryInterface(XControlShape.class, oShape);
			if (xShape == null) {
				com.sun.star.drawing.XShape xShapeNormal = (com.sun.star.drawing.XShape) UnoRuntime.queryInterface(com.sun.star.drawing.XShape.class, oShape);
				xExtendedShapes.add(xShapeNormal);
			}
		}
		return xExtendedShapes;
	}
	
	
	/**
	 * Uses the document model's own service factory, unlike the application factory used for
	 * collections, so the shape belongs to this document and can be added to its page.
	 */
	protected com.sun.star.drawing.XShape createShape(final String aShapeName) throws com.sun.star.lang.IllegalArgumentException, com.sun.star.uno.Exception, PropertyVetoException {
		XMultiServiceFactory xDocMSF = (XMultiServiceFactory)UnoRuntime.queryInterface(XMultiServiceFactory.class, getXModel());
		Object oShape = null;

		oShape = xDocMSF.createInstance(aShapeName);
		return (com.sun.star.drawing.XShape) OptionalParamUtility.getObject(com.sun.star.drawing.XShape.class, oShape);
	}
	
	//Set properties to shape depend on the rangeObject
	public static void setShape_AnchorTypeAndRangeProperty(final Object oShape, final Object oRange) throws BasicErrorException{
		Object oAnchorRange = null;
		PropertySetHelper aShapePropertySetHelper = new PropertySetHelper(oShape);
		
		// The anchor is always set to paragraph. TextRange is set only when oRange supports
		// XRange, so a void range leaves TextRange unset.
		aShapePropertySetHelper.setPropertyValueDontThrow("AnchorType", TextContentAnchorType.AT_PARAGRAPH);
		XRange xRange = (XRange) UnoRuntime.queryInterface(XRange.class, oRange);
		if (xRange != null){
			// convert Querycontrol-Uninterface
			XTextRange xRangeText = (XTextRange) UnoRuntime.queryInterface(XTextRange.class, xRange.getXTextRange());
			if (xRangeText != null){
				// Uses the start of the range so the anchor lands on the paragraph where the range
				// begins.
				aShapePropertySetHelper.setPropertyValueDontThrow("TextRange", xRangeText.getStart());
			}else{
				DebugHelper.writeInfo("Can't set Shapes.Property 'TextRange'.");
			}
			
		}
	}
	
	/**
	 * Failures are swallowed by setPropertyValueDontThrow, so a shape without a Name property
	 * keeps its old name.
	 */
	public static void setShape_NameProperty(final Object oShape, final String aName){
		PropertySetHelper aShapePropertySetHelper = new PropertySetHelper(oShape);
		aShapePropertySetHelper.setPropertyValueDontThrow("Name", aName);
	}
	/**
	 * Gives a new shape a solid white fill (16777215 is 0xFFFFFF), lets text run through it and
	 * marks it opaque.
	 */
	public static void setDefaultShapeProperties(final Object oShape) throws BasicErrorException {	
		try{
			com.sun.star.drawing.XShape xShape = (com.sun.star.drawing.XShape) OptionalParamUtility.getObject(com.sun.star.drawing.XShape.class, oShape);			
			XPropertySet xPropSet = (XPropertySet)UnoRuntime.queryInterface(XPropertySet.class, oShape);			
			// change default properties	
			WriterUtilities.setProperty(xPropSet, "FillStyle", com.sun.star.drawing.FillStyle.SOLID);
			WriterUtilities.setProperty(xPropSet, "FillColor", new Integer(16777215));
			WriterUtilities.setProperty(xPropSet, "TextWrap", WrapTextMode.THROUGHT);
			WriterUtilities.setProperty(xPropSet, "Opaque", Boolean.TRUE);
	 	}catch (com.sun.star.lang.IllegalArgumentException ex) {
			DebugHelper.exception(ex);
		}		
	}
    /**
     * Applies the same defaults as setDefaultShapeProperties plus an explicit position.
     * Orientation 0 is NONE, which makes HoriOrientPosition and VertOrientPosition take effect;
     * nLeft and nTop are stored as given. The name goes through XNamed when the object supports
     * it, otherwise through the Name property.
     */
    protected void setFrameProperties(final XPropertySet xProp, final String aName,
									  final int nLeft, final int nTop) throws com.sun.star.lang.IllegalArgumentException, PropertyVetoException, BasicErrorException {
        // define default properties
		WriterUtilities.setProperty(xProp, "FillStyle", com.sun.star.drawing.FillStyle.SOLID);
		WriterUtilities.setProperty(xProp, "FillColor", new Integer(16777215));
		WriterUtilities.setProperty(xProp, "TextWrap", WrapTextMode.THROUGHT);
		WriterUtilities.setProperty(xProp, "Opaque", Boolean.TRUE);
		WriterUtilities.setProperty(xProp, "HoriOrient", new Short((short) 0));
		WriterUtilities.setProperty(xProp, "HoriOrientRelation", new Integer(0));
		WriterUtilities.setProperty(xProp, "HoriOrientPosition", new Integer(nLeft));			 
		WriterUtilities.setProperty(xProp, "VertOrient", new Short((short) 0));
		WriterUtilities.setProperty(xProp, "VertOrientRelation", new Integer(1));
		WriterUtilities.setProperty(xProp, "VertOrientPosition", new Integer(nTop));
		com.sun.star.container.XNamed xNamed = (com.sun.star.container.XNamed)UnoRuntime.queryInterface(XNamed.class, xProp);

		if (xNamed != null)
			xNamed.setName(aName);
		else	
			WriterUtilities.setProperty(xProp, "Name", aName);
	}

	
	/**
	 * Removes the shape from the draw page only; the cached wrappers and the name counter are not
	 * touched here.
	 */
	public void remove( final com.sun.star.drawing.XShape xShape ){
	  	m_xShapes.remove( xShape );
	}
	
	// GetCurrentShapeNameCount specifies how often a shape-creation method is called
	public int getCurrentShapeNameCount(){
		return m_nShapeCount;
	}
	/**
	 * Names a new shape as the base name, a space and one more than the creation counter: base
	 * Oval with counter 2 gives Oval 3.
	 */
	protected static class ShapeName {	
		private static final int m_nBeginningNumber = 1;
 
 		public static String create(final String aBasicName, ShapeNameCounter shapeNameCounter) {
			int nNameCount = m_nBeginningNumber + shapeNameCounter.getCurrentShapeNameCount();
			StringBuffer aName = new StringBuffer(16);
			aName.append(aBasicName);
			aName.append(" ");
			aName.append((String.valueOf(nNameCount)));			
			return aName.toString();
		}
	}
	/**
	 * True only for a Java String[]; an Object[] whose elements are strings returns false.
	 */
	protected boolean isStringArray(Object nIndex){
		boolean isStringArray_ = false;	
		
		if (nIndex instanceof String[]){
			isStringArray_ = true;
		}
		return isStringArray_;
	}
	// get the UNO-object --> ShapesImpl --> drawpage of the writer-document
	public Object getUnoObject() throws BasicErrorException {
        // Returns the page's XShapes, which every cache fetch replaces with a fresh query of the
        // same draw page.
        return m_xShapes;
    }		

	/**
	 * Supplies the raw UNO shapes of the page and wraps each in a ShapeImpl on demand; m_shapes is
	 * the owning ShapesImpl handed to every wrapper.
	 */
	protected class ShapesHelperCache extends CollectionHelper {
		private HelperInterfaceAdaptor m_shapes;
		protected ShapesHelperCache(HelperInterfaceAdaptor shapes) {
			super(1);			
			m_shapes = shapes;			
		}

		/**
		 * Returns null when the object is no XShape or ShapeImpl creation fails. Both cases are
		 * only logged as warnings, so callers that cast the result to ShapeImpl then get null.
		 */
		public HelperInterfaceAdaptor createHelper(Object impl) {
			Object obj = null;
			ShapeImpl aShapeImpl = null;				
			
			try{				
				com.sun.star.drawing.XShape xOfficeShape = (com.sun.star.drawing.XShape)OptionalParamUtility.getObject(com.sun.star.drawing.XShape.class, impl);
				aShapeImpl = new ShapeImpl((HelperInterfaceAdaptor)ShapesImpl.this.getParent(), (ShapesImpl)m_shapes, xOfficeShape, 0);			
			}catch(com.sun.star.lang.IllegalArgumentException ex){
				DebugHelper.warning(ex);
			}catch(BasicErrorException ex){
				DebugHelper.warning(ex);
			}
			return aShapeImpl;
		}
		/**
		 * Re-queries XShapes from the draw page, overwriting the outer m_xShapes, then adds every
		 * shape in page index order. An exception stops the loop and leaves the entries added so
		 * far in implCache.
		 */
		public void fetchImplementationObjects(ArrayList implCache) {
			com.sun.star.drawing.XShape xOfficeShape = null;
			XShapes xShapes = null;
			
			try {
				m_xShapes = (com.sun.star.drawing.XShapes) UnoRuntime.queryInterface(com.sun.star.drawing.XShapes.class, m_xDrawPage);
				int nShapeCount = m_xShapes.getCount();
				Object oShape_ = null;					
				for( int i=0; i < nShapeCount; i++ ) { 					
					oShape_ = m_xShapes.getByIndex(i);					
					xOfficeShape = (com.sun.star.drawing.XShape)OptionalParamUtility.getObject(com.sun.star.drawing.XShape.class, oShape_);				 				 				
					implCache.add(xOfficeShape);
				}
			} catch(com.sun.star.lang.IllegalArgumentException ex){
				DebugHelper.warning(ex);
			}catch(com.sun.star.lang.IndexOutOfBoundsException ex) {
				DebugHelper.warning(ex);
			}catch(WrappedTargetException ex) {
				DebugHelper.warning(ex);
			}						  
		}

		/**
		 * Accepts every object, so no fetched shape is filtered out at this step.
		 */
		public boolean isValidImplementationObject(Object impl) {
			return true;
		}
	}

}
