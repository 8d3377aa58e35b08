/*
 * Wraps one Writer paragraph, held as its text range plus its position among the document's
 * paragraphs, behind a Basic-style paragraph interface. Margin, hyphenation and alignment calls
 * read and write UNO paragraph properties on that range directly. Line spacing and keep-together
 * go through a new ParagraphFormatImpl on every call. Next and Previous look up neighbours by
 * offsetting the stored index in the parent document's paragraph collection. Range and
 * getXTextRange share one lazily created RangeImpl, which is stretched back over the whole
 * paragraph before each use. UNO interface classes are loaded by name once and kept in static
 * fields shared by all instances.
 */
package com.sun.star.helper.writer;

import com.sun.star.beans.PropertyVetoException;
import com.sun.star.beans.UnknownPropertyException;
import com.sun.star.beans.XPropertySet;
import com.sun.star.container.NoSuchElementException;
import com.sun.star.container.XEnumeration;
import com.sun.star.container.XEnumerationAccess;
import com.sun.star.helper.HelperInterfaceAdaptor;
import com.sun.star.helper.HelperUtilities;
import com.sun.star.helper.common.DebugHelper;
import com.sun.star.helper.common.NumericalHelper;
import com.sun.star.helper.common.OptionalParamUtility;
import com.sun.star.helper.common.PropertySetHelper;
import com.sun.star.helper.common.XUnoAccess;
import com.sun.star.lang.WrappedTargetException;
import com.sun.star.lang.XServiceInfo;
import com.sun.star.script.BasicErrorException;
import com.sun.star.style.ParagraphAdjust;
import com.sun.star.text.XParagraphCursor;
import com.sun.star.text.XTextRange;

public class ParagraphImpl extends HelperInterfaceAdaptor implements XParagraph, XUnoAccess {

	protected static final String __serviceName = "com.sun.star.helper.writer.Paragraph";

	// The paragraph's XTextRange.
	XTextRange xParagraphRange = null;
	/**
	 * Zero-based or one-based as the parent's paragraph collection expects; only used as the base
	 * for the Next and Previous offsets.
	 */
	private int paraIndex;

	private static final int HALF_INCH_IN_SO_FORMAT = 1270;


	/** Constructor
	 * 
	 * @param parent The parent Document.
	 * @param xTextRange The paragraph's XTextRange.
	 * @param paragraphIndex The paragraph's index in the document.
	 */
	public ParagraphImpl(DocumentImpl parent, XTextRange xTextRange, int paragraphIndex) {
		super(__serviceName, parent);
		xParagraphRange = xTextRange;
		paraIndex = paragraphIndex;
	}

 	// Cached range object covering the paragraph.
 	RangeImpl cacheRange = null;
 	/**
 	 * Creates the shared range only on first use; later calls keep the same object so edits made
 	 * through it persist between calls.
 	 */
 	private void initRange() throws BasicErrorException {
 		if (cacheRange == null) {
 			cacheRange = new RangeImpl(this, xParagraphRange, true);
 		}
 	}

 	// Stretches the cached range over the whole paragraph (unit 4 = paragraph).
 	private void syncRange() throws BasicErrorException {
 		initRange();
 		// StartOf collapses to the paragraph start, then EndOf with TRUE extends to its end, so
 		// any earlier narrowing of the cached range is undone.
 		cacheRange.StartOf(new Integer(4), Boolean.FALSE);
 		cacheRange.EndOf(new Integer(4), Boolean.TRUE);
 	}

	// Resynchronizes the cached range before returning the paragraph's range.
	public XTextRange getXTextRange() {
		// A failed resync is only logged, and the stored range is returned regardless.
		try {
			syncRange();
		}
		catch(BasicErrorException e) {
			DebugHelper.warning(e);
		}
		return xParagraphRange;
	}

	// Methods

	// Increases the left margin to the next multiple of half an inch.
	public void Indent() throws BasicErrorException {
		PropertySetHelper pp = new PropertySetHelper(xParagraphRange);
		// Integer division rounds the current margin down to whole steps before adding one. For
		// example, 3000 gives 3000/1270 = 2, then 3, so 3810 is written. A margin already on a
		// step, such as 2540, still advances to 3810, and a missing value (default 0) becomes
		// 1270.
		int indentDepth = pp.getPropertyValueAsInteger("ParaLeftMargin", 0) / HALF_INCH_IN_SO_FORMAT;
		indentDepth = indentDepth + 1;
		pp.setPropertyValue("ParaLeftMargin", new Integer(indentDepth * HALF_INCH_IN_SO_FORMAT));
	}

	public XParagraph Next(Object countObj) throws BasicErrorException {
		// Count is optional and defaults to 1; the long result is narrowed to int.
		int count = (int) OptionalParamUtility.getAnyNumber("Count", countObj, 1L, false);
		// Bounds are not checked here; an index past either end is left to the collection's Item.
		return ((XDocument) getParent()).getParagraphs().Item(paraIndex + count);
	}

	public XParagraph Previous(Object countObj) throws BasicErrorException {
		int count = (int) OptionalParamUtility.getAnyNumber("Count", countObj, 1L, false);
		return ((XDocument) getParent()).getParagraphs().Item(paraIndex - count);
	}
	
	public XRange Range() throws BasicErrorException {
		// The range must be resynced first so the duplicate covers the entire paragraph even if
		// the cached range was moved.
		syncRange();
		return cacheRange.Duplicate();
	}

	public XDropCap DropCap() throws BasicErrorException {
		// Each call builds a new drop-cap wrapper over the same range, so state is not cached
		// here.
		return new DropCapImpl(this, xParagraphRange);
	}

	public XParagraphFormat Format() throws BasicErrorException {
		return new ParagraphFormatImpl(this);
	}

	public Object getStyle() throws BasicErrorException {
		// Resolves the paragraph's current style name through the helper mapping, then binds the
		// returned style object to this paragraph's range.
		String oooStyle = StylesImpl.getHelperStyleName((XDocument) getParent(), this);
		StyleImpl style = ((StylesImpl) ((XDocument) getParent()).getStyles()).getStyleByName(oooStyle);
		style.setRange(xParagraphRange);
		return style;
	}

	public void setStyle(Object o) throws BasicErrorException {
		// Binding the range first lets the style object apply itself to this paragraph when the
		// mapping helper uses it.
		if (o instanceof StyleImpl) {
			((StyleImpl) o).setRange(xParagraphRange);
		}
		StylesImpl.setHelperStyleAny((XDocument) getParent(), this, o);
	}

	public void Space15() throws BasicErrorException {
		// Rule values 1 and 2 are handed unchanged to the format object's setLineSpacingRule.
		Format().setLineSpacingRule(1);
	}

	public void Space2() throws BasicErrorException {
		Format().setLineSpacingRule(2);
	}

	public void setLineSpacing(float value) throws BasicErrorException {
		Format().setLineSpacing(value);
	}
	
	public float getLineSpacing() throws BasicErrorException {
		return Format().getLineSpacing();
	}
	
	public void setKeepTogether(boolean b) throws BasicErrorException {
		Format().setKeepTogether(b);
	}
	
	public boolean getKeepTogether() throws BasicErrorException {
		return Format().getKeepTogether();
	}

	public XBorders Borders() throws BasicErrorException {
		try {
			// The paragraph range is queried for its cursor interface, because BordersImpl
			// operates on a paragraph cursor.
			XParagraphCursor cursor = (com.sun.star.text.XParagraphCursor) OptionalParamUtility.getObject(paragraphCursorClass == null ? (paragraphCursorClass = classForName("com.sun.star.text.XParagraphCursor"))
					: paragraphCursorClass, xParagraphRange);
			return new BordersImpl(this, cursor);
		} catch (com.sun.star.lang.IllegalArgumentException e) {
			// If the reporter returns instead of throwing, the method falls through and returns
			// null.
			HelperUtilities.exception(e);
		}
		return null;		
	}
	

	/**
	 * Determine if hyphenation is on or off for this paragraph
	 */
	public void setHyphenation(boolean bIsHyphenation) throws BasicErrorException {
		PropertySetHelper pp = new PropertySetHelper(xParagraphRange);
		// Boolean.TRUE or FALSE is passed explicitly so the property receives a Boolean object.
		pp.setPropertyValue("ParaIsHyphenation", bIsHyphenation ? Boolean.TRUE : Boolean.FALSE);
	}

	/**
	 * Retrieve if hyphenation is on or off for this paragraph
	 */
	public boolean getHyphenation() throws BasicErrorException {
		PropertySetHelper pp = new PropertySetHelper(xParagraphRange);
		// Returns false when the property cannot be read.
		return pp.getPropertyValueAsBoolean("ParaIsHyphenation", false);
	}
	
	/**
	 * Retrieve the amount of space before this paragraph in points
	 */
	public float getSpaceBefore() throws BasicErrorException {
		return getSpace("ParaTopMargin");
	}

	
	/**
	 * Retrieve the amount of space after this paragraph in points
	 */
	public float getSpaceAfter() throws BasicErrorException {
		return getSpace("ParaBottomMargin");
	}

	
	/**
	 * Set the value of spaceBefore to the parameter value
	 */
	public void setSpaceBefore(float value) throws BasicErrorException {
		setSpace(value, "ParaTopMargin");
	}

	
	/**
	 * Set the value of spaceAfter to the parameter value
	 */
	public void setSpaceAfter(float value) throws BasicErrorException {
		setSpace(value, "ParaBottomMargin");
	}
	
	private float getSpace(String s) throws BasicErrorException {
		// Sentinel result. It is returned unchanged when the enumeration is empty, when the first
		// element is a text table, or when any caught UNO exception occurs.
		float i = 9999999;
		try {
			XParagraphCursor xCursor = (com.sun.star.text.XParagraphCursor) OptionalParamUtility.getObject(paragraphCursorClass == null ? (paragraphCursorClass = classForName("com.sun.star.text.XParagraphCursor"))
					: paragraphCursorClass, xParagraphRange);
			XEnumerationAccess enumAccess = (com.sun.star.container.XEnumerationAccess) OptionalParamUtility.getObject(enumerationAccessClass == null ? (enumerationAccessClass = classForName("com.sun.star.container.XEnumerationAccess"))
					: enumerationAccessClass, xCursor);
			// Only the first element enumerated from the cursor is examined, so the margin comes
			// from the paragraph at the range start.
			XEnumeration enumParam = enumAccess.createEnumeration();
			int indexofForRemoval = -1;
			if (enumParam.hasMoreElements()) {
				Object unoElement = enumParam.nextElement();
				XServiceInfo xServiceInfo = (com.sun.star.lang.XServiceInfo) OptionalParamUtility.getObject(serviceInfoClass == null ? (serviceInfoClass = classForName("com.sun.star.lang.XServiceInfo"))
						: serviceInfoClass, unoElement);
				// Tables appear in the same enumeration as paragraphs but carry no paragraph
				// margins, so they are skipped.
				if (!xServiceInfo
						.supportsService("com.sun.star.text.TextTable")) {
					XPropertySet xPropertySet = (com.sun.star.beans.XPropertySet) OptionalParamUtility.getObject(propertySetClass == null ? (propertySetClass = classForName("com.sun.star.beans.XPropertySet"))
							: propertySetClass, xServiceInfo);
					Integer margin = (Integer) OptionalParamUtility.getObject(integerClass == null ? (integerClass = classForName("java.lang.Integer"))
							: integerClass, WriterUtilities.getProperty(xPropertySet, s));
					// Fractional points are kept.
					i = (float) WriterUtilities.hundredthsMillimeterToPoints(margin);
				}
			}
		} catch (com.sun.star.lang.IllegalArgumentException illegalargumentexception) {
			DebugHelper.exception(illegalargumentexception);
		} catch (NoSuchElementException nosuchelementexception) {
			DebugHelper.exception(nosuchelementexception);
		} catch (WrappedTargetException wrappedtargetexception) {
			DebugHelper.exception(wrappedtargetexception);
		}
		return i;
	}

	
	private void setSpace(float value, String s) throws BasicErrorException {
		try {
			// Values below 0 or above 1584 points are passed to DebugHelper.exception with code 9
			// before any property is touched.
			if (value < 0.0F || value > 1584F) {
				DebugHelper.exception(9, "The measurement must be between 0pt and 1584");
			}
			XParagraphCursor xCursor = (com.sun.star.text.XParagraphCursor) OptionalParamUtility.getObject(paragraphCursorClass == null ? (paragraphCursorClass = classForName("com.sun.star.text.XParagraphCursor"))
					: paragraphCursorClass, xParagraphRange);
			XEnumerationAccess enumAccess = (com.sun.star.container.XEnumerationAccess) OptionalParamUtility.getObject(enumerationAccessClass == null ? (enumerationAccessClass = classForName("com.sun.star.container.XEnumerationAccess"))
					: enumerationAccessClass, xCursor);
			XEnumeration enumParam = enumAccess.createEnumeration();
			if (enumParam.hasMoreElements()) {
				Object unoElement = enumParam.nextElement();
				XServiceInfo xServiceInfo = (com.sun.star.lang.XServiceInfo) OptionalParamUtility.getObject(serviceInfoClass == null ? (serviceInfoClass = classForName("com.sun.star.lang.XServiceInfo"))
						: serviceInfoClass, unoElement);
				if (!xServiceInfo
						.supportsService("com.sun.star.text.TextTable")) {
					XPropertySet xPropertySet = (com.sun.star.beans.XPropertySet) OptionalParamUtility.getObject(propertySetClass == null ? (propertySetClass = classForName("com.sun.star.beans.XPropertySet"))
							: propertySetClass, xServiceInfo);
					// Points are converted to hundredths of a millimetre, the unit the margin
					// properties store.
					Integer margin = new Integer(WriterUtilities.pointsToHundredthsMillimeter(value));
					// As in getSpace, only the first enumerated element is written, and a table
					// there leaves the margin unchanged.
					xPropertySet.setPropertyValue(s, margin);
				}
			}
		} catch (com.sun.star.lang.IllegalArgumentException illegalargumentexception) {
			DebugHelper.exception(illegalargumentexception);
		} catch (UnknownPropertyException unknownpropertyexception) {
			DebugHelper.exception(unknownpropertyexception);
		} catch (PropertyVetoException propertyvetoexception) {
			DebugHelper.exception(propertyvetoexception);
		} catch (NoSuchElementException nosuchelementexception) {
			DebugHelper.exception(nosuchelementexception);
		} catch (WrappedTargetException wrappedtargetexception) {
			DebugHelper.exception(wrappedtargetexception);
		}
	}

	/**
	 * Sets the paragraph alignment
	 * @param value The Word alignment value, converted to a ParagraphAdjust
	 */
	public void setAlignment(int value) throws BasicErrorException {
		// The Word alignment code is mapped before the property lookup, so the conversion runs
		// even if the property write later fails.
		ParagraphAdjust adjust = ParagraphFormatImpl.getStarOfficeAlignment(value);
		try {
			XPropertySet xPropertySet = (com.sun.star.beans.XPropertySet) OptionalParamUtility.getObject(propertySetClass == null ? (propertySetClass = classForName("com.sun.star.beans.XPropertySet"))
					: propertySetClass, xParagraphRange);
			xPropertySet.setPropertyValue("ParaAdjust", adjust);
		} catch (com.sun.star.lang.IllegalArgumentException illegalargumentexception) {
			DebugHelper.exception(illegalargumentexception);
		} catch (WrappedTargetException wrappedtargetexception) {
			DebugHelper.exception(wrappedtargetexception);
		} catch (UnknownPropertyException unknownpropertyexception) {
			DebugHelper.exception(unknownpropertyexception);
		} catch (PropertyVetoException propertyvetoexception) {
			DebugHelper.exception(propertyvetoexception);
		}
	}

	/**
	 * Returns the paragraph alignment
	 * @return The Word alignment value for this paragraph.
	 */
	public int getAlignment() throws BasicErrorException {
		int alignment = 0;
		try {
			XPropertySet xPropertySet = (com.sun.star.beans.XPropertySet) OptionalParamUtility.getObject(propertySetClass == null ? (propertySetClass = classForName("com.sun.star.beans.XPropertySet"))
					: propertySetClass, xParagraphRange);
			// If reading fails, alignment stays 0 and that value is still mapped to a Word code
			// and returned.
			alignment = NumericalHelper.toInt(xPropertySet.getPropertyValue("ParaAdjust"));
		} catch (com.sun.star.lang.IllegalArgumentException illegalargumentexception) {
			DebugHelper.exception(illegalargumentexception);
		} catch (WrappedTargetException wrappedtargetexception) {
			DebugHelper.exception(wrappedtargetexception);
		} catch (UnknownPropertyException unknownpropertyexception) {
			DebugHelper.exception(unknownpropertyexception);
		}
		return ParagraphFormatImpl.getMSWordAlignment(alignment);
	}


	// Uno support methods

	@Override
	public Object getUnoObject() throws BasicErrorException {
		// Exposes the raw text range to callers that need the underlying UNO object.
		return xParagraphRange;
	}

	/**
	 * Lazily filled class handles shared by every instance; each getObject call site loads its
	 * class on first use and reuses it afterwards.
	 */
	static Class paragraphCursorClass;
	static Class enumerationAccessClass;
	static Class serviceInfoClass;
	static Class propertySetClass;
	static Class integerClass;

	// Loads a class by name for the cached class fields above.
	static Class classForName(String name) {
		try {
			return Class.forName(name);
		} catch (ClassNotFoundException e) {
			// A missing class is treated as a linkage error and rethrown as an unchecked
			// NoClassDefFoundError with the original cause.
			throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
		}
	}
}
