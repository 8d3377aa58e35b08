package com.sun.star.helper.writer;

import com.sun.star.beans.PropertyVetoException;
import com.sun.star.beans.UnknownPropertyException;
import com.sun.star.beans.XPropertySet;
import com.sun.star.container.NoSuchElementException;
import com.sun.star.container.XEnumeration;
import com.sun.star.container.XEnumerationAccess;
import com.sun.star.frame.XModel;
import com.sun.star.helper.HelperInterfaceAdaptor;
import com.sun.star.helper.HelperUtilities;
import com.sun.star.helper.XHelperInterface;
import com.sun.star.helper.common.DebugHelper;
import com.sun.star.helper.common.NumericalHelper;
import com.sun.star.helper.common.OptionalParamUtility;
import com.sun.star.helper.common.XUnoAccess;
import com.sun.star.lang.WrappedTargetException;
import com.sun.star.lang.XServiceInfo;
import com.sun.star.script.BasicErrorException;
import com.sun.star.text.XParagraphCursor;
import com.sun.star.text.XText;
import com.sun.star.text.XTextContent;
import com.sun.star.text.XTextCursor;
import com.sun.star.text.XTextDocument;
import com.sun.star.text.XTextRange;
import com.sun.star.text.XTextRangeCompare;
import com.sun.star.text.XWordCursor;
import com.sun.star.uno.AnyConverter;
import com.sun.star.uno.UnoRuntime;

/**
 * Paragraph collection over the parent document or range. It walks a UNO paragraph enumeration on
 * a cursor that is rebuilt whenever the parent's text range changes.
 */
public class ParagraphsImpl extends HelperInterfaceAdaptor implements XParagraphs, XUnoAccess {

	protected final static String __serviceName = "com.sun.star.helper.writer.Paragraphs";

	private XParagraphCursor xParaCursor;
	private XEnumeration xParaEnum;
	/**
	 * Number of Paragraph-service elements already taken from xParaEnum. Counting starts at 1, and
	 * 0 means the enumeration must be created again.
	 */
	private int lastParagraph; 
	private XParagraph xLastParagraph; 
	/**
	 * Last text element reached by Item, getSpaceAfter or setSpaceAfter. getStyle and setStyle
	 * bind the style to it, so its value depends on which of these ran last.
	 */
	private XTextRange xParaObj = null;
	/**
	 * Created together with xParaCursor from the cursor's text, so Count compares ranges of the
	 * same text.
	 */
	private XTextRangeCompare xTRC;


	public ParagraphsImpl(DocumentImpl parent) throws BasicErrorException {
		super(__serviceName, parent);
		updateXParagraphCursor();
	}

	public ParagraphsImpl(RangeImpl parent) throws BasicErrorException {
		super(__serviceName, parent);
		updateXParagraphCursor();
	}

	/**
	 * Returns the parent itself or the document of a parent range. Any other parent type gives
	 * null.
	 */
	private XDocument getCastedParent() throws BasicErrorException {
		XHelperInterface aParent = getParent();
		if (aParent instanceof XDocument)
			return (DocumentImpl) aParent;
		else if (aParent instanceof XRange)
			return ((XRange) aParent).getDocument();
		return null;
	}

	/**
	 * nIndex counts from 1, and -1 selects the last element. Only elements supporting the
	 * Paragraph service advance the count, so tables are stepped over.
	 */
	public XParagraph Item(int nIndex) throws BasicErrorException {
		boolean bCreate = false;
		// Because the count is cleared here, every call builds a fresh enumeration and walks from
		// the first element. Index n therefore costs n steps.
		lastParagraph = 0;
		// A true result means the cursor was rebuilt, and that already cleared lastParagraph.
		if (!updateXParagraphCursor())
			if (lastParagraph > nIndex && nIndex != -1)
				bCreate = true;  // throw out the current enumeration and try again
		if (bCreate)
			lastParagraph = 0;
		if (lastParagraph == 0) {
			xParaEnum = getParagraphEnumeration();
			if (xParaEnum == null)
				throw new BasicErrorException("Range is empty (2)");
		}
		if (lastParagraph == nIndex) {
			return xLastParagraph;
		} else {
			// With -1 the loop runs until the enumeration is exhausted, and xParaObj is the last
			// element read.
			while (xParaEnum.hasMoreElements() && (lastParagraph < nIndex || nIndex == -1)) {
				try {
					Object textObject = xParaEnum.nextElement();
					xParaObj = (XTextRange) UnoRuntime.queryInterface(XTextRange.class, textObject);
				} catch (Exception e) {
					xParaObj = null;
					break;
				}
				if (HelperUtilities.supportsService(xParaObj, "com.sun.star.text.Paragraph"))
					lastParagraph++;
			}
			if ((lastParagraph == nIndex || nIndex == -1) && xParaObj != null) {
				XWordCursor xRangeCursor = getCursorForRange(xParaObj);
				// nIndex is passed through unchanged, so the paragraph from Last() carries -1.
				xLastParagraph = new ParagraphImpl((DocumentImpl) getCastedParent(), xRangeCursor, nIndex);
			} else 
				DebugHelper.exception(14, "No Paragraph " + nIndex + " in range");
		}
		return xLastParagraph;
	}

	/**
	 * The elements Count and Item walk. A document's come from its text: the enumeration of a
	 * cursor over it leaves out an empty last paragraph that follows a table.
	 */
	private XEnumeration getParagraphEnumeration() throws BasicErrorException {
		if (getParent() instanceof DocumentImpl)
			return ((XEnumerationAccess) UnoRuntime.queryInterface(XEnumerationAccess.class, xParaCursor.getText())).createEnumeration();
		return HelperUtilities.getEnumeration(xParaCursor);
	}

	/**
	 * Builds a word cursor on the document's main text. Text contents are placed by their anchor
	 * and plain ranges directly. A null range gets a cursor with no given range.
	 */
	private XWordCursor getCursorForRange(XTextRange xTextRange) {
		XTextCursor xCursor = null;
		// get an XWordCursor from the document
		XModel xDocument = getXModel();
		XTextDocument xTextDocument = (XTextDocument) UnoRuntime.queryInterface(XTextDocument.class, xDocument);
		XText xText = xTextDocument.getText();
		if (xTextRange != null) {
			XTextContent aTextContent = (XTextContent) UnoRuntime.queryInterface(XTextContent.class, xTextRange);
			if (aTextContent != null)
				xCursor = xText.createTextCursorByRange(aTextContent.getAnchor());
			else 
				xCursor = xText.createTextCursorByRange(xTextRange);
		}
		else
			xCursor = xText.createTextCursor();
		XWordCursor cursor = (XWordCursor) UnoRuntime.queryInterface(XWordCursor.class, xCursor);
		return cursor;
	}

	// compare region ends to see when the enumeration has left the range
	public int Count() throws BasicErrorException {
		updateXParagraphCursor();
		// An empty document range counts as one paragraph. An empty range under any other parent
		// counts as zero.
		if (xParaCursor.isCollapsed()) {
			if (getParent() instanceof DocumentImpl)
				return 1;
			return 0;
		}
		int nCount = 0;
		XEnumeration xEnum = getParagraphEnumeration();
		if (xEnum == null) return 0;
		Object oTextObject = null;
		XTextRange xTextObj = null;
		while (xEnum.hasMoreElements()) {
			try {
				oTextObject = xEnum.nextElement();
				xTextObj = (XTextRange) UnoRuntime.queryInterface(XTextRange.class, oTextObject);
				// A positive result means the element ends after the cursor does. That first
				// element past the range end is not counted. A table is no text range: it is
				// not compared (and not counted below).
				if (xTextObj != null && xTRC.compareRegionEnds(xParaCursor, xTextObj) > 0)
					break;  // this catches the case if we have no pargraph marks.
			} catch (Exception e) {
				// Any failure ends the count with what was counted so far.
				e.printStackTrace();
				break;
			}
			// count everything except tables, which Item steps over too
			if (!HelperUtilities.supportsService(oTextObject, "com.sun.star.text.TextTable"))
				nCount++;
		}
		return nCount;
	}

	public XParagraph First() throws BasicErrorException {
		return Item(1);
	}

	public XParagraph Last() throws BasicErrorException {
		// -1 makes Item run to the end of the enumeration.
		return Item(-1);
	}

	/**
	 * Inserts a paragraph break before the given range. If oRange is null or void, the break goes
	 * before the whole document text. The returned paragraph sits at the range start with index 1.
	 */
	public XParagraph Add(Object oRange) throws BasicErrorException {
		RangeImpl xRange = null;
		if (oRange != null && !AnyConverter.isVoid(oRange)) {
			try {
				// Only RangeImpl instances get past this cast.
				xRange = (RangeImpl) AnyConverter.toObject(XRange.class, oRange);
			} catch (com.sun.star.lang.IllegalArgumentException iae) {
				DebugHelper.exception(iae);
			}
		} else {
			DocumentImpl xParent = (DocumentImpl) getCastedParent();
			XTextRange xTextRange = xParent.getXTextRange();
			xRange = new RangeImpl(xParent, xTextRange);
		}
		if (xRange == null)
			DebugHelper.exception(14, null);
		// Runs before the cursor is read, so the start mark reflects the range after the
		// insertion.
		xRange.InsertParagraphBefore();
		XTextCursor aCursor = xRange.getXTextCursor();
		XTextRange aMark = aCursor.getStart();
		XParagraph xPara = new ParagraphImpl((DocumentImpl) getCastedParent(), aMark, 1);
		return xPara;
	}

	public XTabStops getTabStops() throws BasicErrorException {
		return new TabStopsImpl(this, xParaCursor);
	}

	public void setTabStops(XTabStops xTabStops) throws BasicErrorException {
		if (xTabStops instanceof TabStopsImpl) {
			ParagraphFormatHelper.setPropertyValue("ParaTabStops", ((TabStopsImpl) xTabStops).getStops(), xParaCursor);
		} else {
			DebugHelper.exception(14, "TabStops");
		}
	}

	public void setKeepWithNext(boolean bNext) throws BasicErrorException {
		Object oNext = bNext ? Boolean.TRUE : Boolean.FALSE;
		ParagraphFormatHelper.setPropertyValue("ParaKeepTogether", oNext, xParaCursor);
	}

	public boolean getKeepWithNext() throws BasicErrorException {
		Object[] oNext = ParagraphFormatHelper.getPropertyValue("ParaKeepTogether", xParaCursor);
		// Only the first value returned is read, falling back to false when it cannot be
		// converted.
		return NumericalHelper.toBoolean(oNext[0], false);
	}

	/**
	 * The style is bound to xParaObj, which stays null until Item or a space-after call has run.
	 */
	public Object getStyle() throws BasicErrorException {
		// get the style name from paragraph
		String aName = StylesImpl.getHelperStyleName(getCastedParent(), this);
		// get the style by name
		StylesImpl aStyles = (StylesImpl) getCastedParent().getStyles();
		StyleImpl aStyle = aStyles.getStyleByName(aName);
		aStyle.setRange(xParaObj);
		return aStyle;
	}

	public void setStyle(Object aStyle) throws BasicErrorException {
		if (aStyle instanceof StyleImpl) {
			StyleImpl styleImpl = (StyleImpl) aStyle;
			styleImpl.setRange(xParaObj);
		}
		StylesImpl.setHelperStyleAny(getCastedParent(), this, aStyle);
	}

	// set/getAlignment ////////////////////////////////////////////////////////
	// set the alignment of all paragraphs in the range
	public void setAlignment(int nAlignment) throws BasicErrorException {
		// Item rescans from the start on each call, so this loop costs on the order of nCount
		// squared steps.
		int nCount = Count();
		for (int nIndex = 1; nIndex <= nCount; nIndex++) {
			XParagraph xOneParagraph = Item(nIndex);
			xOneParagraph.setAlignment(nAlignment);
		}
	}

	// check the alignment of all paragraphs in the range. If they all match, then 
	// that's our value. Else, return 9999999
	public int getAlignment() throws BasicErrorException {
		// 9999999 is also the result when the range holds no paragraphs.
		int nAlignment = WordConstants.Undefined.wdUndefined;
		int nCount = Count();
		for (int nIndex = 1; nIndex <= nCount; nIndex++) {
			XParagraph xOneParagraph = Item(nIndex);
			if (nIndex == 1)
				nAlignment = xOneParagraph.getAlignment();
			else {
				if (xOneParagraph.getAlignment() != nAlignment) {
					nAlignment = WordConstants.Undefined.wdUndefined;
				}
			}
		}
		return nAlignment;
	}

	/**
	 * Rebuilds the cursor when the parent's range no longer matches it and returns true in that
	 * case. The cached paragraph and count are cleared because they belong to the old cursor.
	 */
	private boolean updateXParagraphCursor() throws BasicErrorException {
		if (xParaCursor != null) 
			if (!RangeHelper.areRangesEqual(xParaCursor, getXTextRange()))
				xParaCursor = null;
		if (xParaCursor == null) {
			XTextCursor xCursor = ((XTextDocument) UnoRuntime.queryInterface(XTextDocument.class, getXModel())).getText().createTextCursorByRange(getXTextRange());
			xParaCursor = (XParagraphCursor) UnoRuntime.queryInterface(XParagraphCursor.class, xCursor);
			xTRC = (XTextRangeCompare) UnoRuntime.queryInterface(XTextRangeCompare.class, xParaCursor.getText());
			lastParagraph = 0;
			xLastParagraph = null;
			return true;
		}
		return false;
	}

	/* Checks the space after property of each non-table paragraph in the range.
	 * If they're all the same, that value is returned in points, otherwise 9999999.
	 */
	public float getSpaceAfter() throws BasicErrorException {
		// ParaBottomMargin is in hundredths of a millimetre. Raw values are compared and only the
		// first one is converted, rounded to whole points: 423 gives about 11.99 points and so 12.
		int nSpaceAfter = WordConstants.Undefined.wdUndefined;
		try {
			updateXParagraphCursor();
			// get an enumeration of the text paragraphs in that range
			XEnumerationAccess xEnumAccess = (XEnumerationAccess) OptionalParamUtility.getObject(XEnumerationAccess.class, xParaCursor);
			XEnumeration xEnum = xEnumAccess.createEnumeration();
			// -1 means no paragraph has been seen yet. If the range holds only tables, 9999999 is
			// returned.
			int nSpaceAfterPrevious = -1;
			boolean bDone = true;
			while (xEnum.hasMoreElements() && bDone) {
				Object oTextObject = xEnum.nextElement();
				// just get the supports service TextTable here
				XServiceInfo xServiceInfo = (XServiceInfo) OptionalParamUtility.getObject(XServiceInfo.class, oTextObject);
				if (!xServiceInfo.supportsService("com.sun.star.text.TextTable")) {
					// get the XPropertySet of the paragraph to ask for the bottom margin
					XPropertySet xPropertySet = (XPropertySet) OptionalParamUtility.getObject(XPropertySet.class, xServiceInfo);
					xParaObj = (XTextRange) OptionalParamUtility.getObject(XTextRange.class, oTextObject);
					// get the space after
					Integer nMarginParagraphBottom = (Integer) OptionalParamUtility.getObject(Integer.class, WriterUtilities.getProperty(xPropertySet, "ParaBottomMargin"));
					if (nSpaceAfterPrevious == -1) {
						nSpaceAfterPrevious = nMarginParagraphBottom.intValue();
						nSpaceAfter = Math.round(WriterUtilities.hundredthsMillimeterToPoints(nSpaceAfterPrevious));
					} else {
						if (nSpaceAfterPrevious != nMarginParagraphBottom.intValue()) {
							nSpaceAfter = WordConstants.Undefined.wdUndefined;
							bDone = false;
						}
					}
				}
			}
		} catch (com.sun.star.lang.IllegalArgumentException e) {
			DebugHelper.exception(e);
		} catch (NoSuchElementException e) {
			DebugHelper.exception(e);
		} catch (WrappedTargetException e) {
			DebugHelper.exception(e);
		}
		return nSpaceAfter;
	}

	/*
	* Sets the space after of every non-table paragraph in the range.
	*/
	public void setSpaceAfter(float fPoints) throws BasicErrorException {
		try {
			// The bounds are checked before any paragraph is changed.
			if (fPoints < 0.0f || fPoints > 1584.0f) 
				DebugHelper.exception(9, "The measurement must be between 0pt and 1584");    

			updateXParagraphCursor();
			// get an enumeration of the text paragraphs in that range
			XEnumerationAccess xEnumAccess = (XEnumerationAccess) OptionalParamUtility.getObject(XEnumerationAccess.class, xParaCursor);
			XEnumeration xEnum = ((XEnumerationAccess) xEnumAccess).createEnumeration();

			while (xEnum.hasMoreElements()) {
				Object oTextObject = xEnum.nextElement();
				// just get the supports service TextTable here
				XServiceInfo xServiceInfo = (XServiceInfo) OptionalParamUtility.getObject(XServiceInfo.class, oTextObject);
				if (!xServiceInfo.supportsService("com.sun.star.text.TextTable")) {
					// get the XPropertySet of the paragraph to set the bottom margin
					XPropertySet xPropertySet = (XPropertySet) OptionalParamUtility.getObject(XPropertySet.class, xServiceInfo);
					xParaObj = (XTextRange) OptionalParamUtility.getObject(XTextRange.class, oTextObject);
					// set the space after
					xPropertySet.setPropertyValue("ParaBottomMargin", new Integer(WriterUtilities.pointsToHundredthsMillimeter(fPoints)));
				}
			}

		} catch (com.sun.star.lang.IllegalArgumentException e) {
			DebugHelper.exception(e);
		} catch (UnknownPropertyException e) {
			DebugHelper.exception(e);
		} catch (PropertyVetoException e) {
			DebugHelper.exception(e);
		} catch (NoSuchElementException e) {
			DebugHelper.exception(e);
		} catch (WrappedTargetException e) {
			DebugHelper.exception(e);
		}
	}

	/**
	 * Refreshed first so the cursor matches the parent's current range.
	 */
	public Object getUnoObject() throws BasicErrorException {
		updateXParagraphCursor();
		return this.xParaCursor;
	}

}
