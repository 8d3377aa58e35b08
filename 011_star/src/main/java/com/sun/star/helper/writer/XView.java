package com.sun.star.helper.writer;

import com.sun.star.helper.XHelperInterface;
import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.script.BasicErrorException;

/**
 *	Dispatch wrapper for uno.View class. 
 *	Represents the current view of a document in a window.
 */
public interface XView extends XHelperInterface {
	
	/**
	 * Forty-two entries, indices 0 to 41. Each property has its getter at an even index and its
	 * setter at the next odd one. The exceptions are Zoom at 26 and NextHeaderFooter at 27, which
	 * fill that pair of slots as two separate read-only methods. The boolean properties are not
	 * grouped together, so a new one must be placed by declaration order, not by kind. The
	 * trailing comma after the last entry adds no element.
	 */
	public static final TypeInfo [] UNOTYPEINFO = new TypeInfo[] {
		new MethodTypeInfo("getFieldShading",0,0),
		new MethodTypeInfo("setFieldShading",1,0),
		new MethodTypeInfo("getShowDrawings",2,0),
		new MethodTypeInfo("setShowDrawings",3,0),
		new MethodTypeInfo("getShowFieldCodes",4,0),
		new MethodTypeInfo("setShowFieldCodes",5,0),
		new MethodTypeInfo("getShowHiddenText",6,0),
		new MethodTypeInfo("setShowHiddenText",7,0),
		new MethodTypeInfo("getShowHyphens",8,0),
		new MethodTypeInfo("setShowHyphens",9,0),
		new MethodTypeInfo("getShowParagraphs",10,0),
		new MethodTypeInfo("setShowParagraphs",11,0),
		new MethodTypeInfo("getShowPicturePlaceHolders",12,0),
		new MethodTypeInfo("setShowPicturePlaceHolders",13,0),
		new MethodTypeInfo("getShowSpaces",14,0),
		new MethodTypeInfo("setShowSpaces",15,0),
		new MethodTypeInfo("getShowTabs",16,0),
		new MethodTypeInfo("setShowTabs",17,0),
		new MethodTypeInfo("getShowTextBoundaries",18,0),
		new MethodTypeInfo("setShowTextBoundaries",19,0),
		new MethodTypeInfo("getShowAll",20,0),
		new MethodTypeInfo("setShowAll",21,0),
		new MethodTypeInfo("getSeekView",22,0),
		new MethodTypeInfo("setSeekView",23,0),
		new MethodTypeInfo("getType",24,0),
		new MethodTypeInfo("setType",25,0),
		new MethodTypeInfo("Zoom",26,0),
		new MethodTypeInfo("NextHeaderFooter",27,0),
		new MethodTypeInfo("getDraft",28,0),
		new MethodTypeInfo("setDraft",29,0),
		new MethodTypeInfo("getShowAnimation",30,0),
		new MethodTypeInfo("setShowAnimation",31,0),
		new MethodTypeInfo("getShowBookmarks",32,0),
		new MethodTypeInfo("setShowBookmarks",33,0),
		new MethodTypeInfo("getShowHighlight",34,0),
		new MethodTypeInfo("setShowHighlight",35,0),
		new MethodTypeInfo("getShowObjectAnchors",36,0),
		new MethodTypeInfo("setShowObjectAnchors",37,0),
		new MethodTypeInfo("getSplitSpecial",38,0),
		new MethodTypeInfo("setSplitSpecial",39,0),
		new MethodTypeInfo("getWrapToWindow",40,0),
		new MethodTypeInfo("setWrapToWindow",41,0),
	};
	
	/**
	 * Returns/sets the mode in which fields are displayed in a document. 
	 * Applies to the View property.
	 * @return
	 * @throws BasicErrorException
	 */
	public int getFieldShading() throws BasicErrorException;
	/**
	 * Takes the same int code that getFieldShading returns. This interface declares no named
	 * constants, so callers pass raw values.
	 */
	public void setFieldShading(int fieldShading) throws BasicErrorException;
	
	/**
	 * True if drawings, AutoShapes, and text boxes are visible.
	 * @return
	 * @throws BasicErrorException
	 */
	public boolean getShowDrawings() throws BasicErrorException;
	public void setShowDrawings(boolean showDrawings) throws BasicErrorException;
	
	/**
	 * True if field names are displayed instead of field values.
	 * @return
	 * @throws BasicErrorException
	 */
	public boolean getShowFieldCodes() throws BasicErrorException;
	public void setShowFieldCodes(boolean showFieldCodes) throws BasicErrorException;
	
	/**
	 * True if text formatted as hidden text is visible.
	 * @return
	 * @throws BasicErrorException
	 */
	public boolean getShowHiddenText() throws BasicErrorException;
	public void setShowHiddenText(boolean showHiddenText) throws BasicErrorException;
	
	/**
	 * True if optional hyphens are visible.
	 * @return
	 * @throws BasicErrorException
	 */
	public boolean getShowHyphens() throws BasicErrorException;
	public void setShowHyphens(boolean showHyphens) throws BasicErrorException;
	
	/**
	 * True if paragraph marks are visible.
	 * @return
	 * @throws BasicErrorException
	 */
	public boolean getShowParagraphs() throws BasicErrorException;
	public void setShowParagraphs(boolean showParagraphs) throws BasicErrorException;
	
	/**
	 * True if placeholders for graphics are visible.
	 * @return
	 * @throws BasicErrorException
	 */
	public boolean getShowPicturePlaceHolders() throws BasicErrorException;
	public void setShowPicturePlaceHolders(boolean showPicturePlaceHolders) throws BasicErrorException;
	
	/**
	 * True if blank spaces are visible.
	 * @return
	 * @throws BasicErrorException
	 */
	public boolean getShowSpaces() throws BasicErrorException;
	public void setShowSpaces(boolean showSpaces) throws BasicErrorException;
	
	/**
	 * True if tab characters are visible.
	 * @return
	 * @throws BasicErrorException
	 */
	public boolean getShowTabs() throws BasicErrorException;
	public void setShowTabs(boolean showTabs) throws BasicErrorException;
	
	/**
	 * True if text boundaries are visible.
	 * @return
	 * @throws BasicErrorException
	 */
	public boolean getShowTextBoundaries() throws BasicErrorException;
	public void setShowTextBoundaries(boolean showTextBoundaries) throws BasicErrorException;
	
	/**
	 * True if all formatting marks are visible.
	 * @return
	 * @throws BasicErrorException
	 */
	public boolean getShowAll() throws BasicErrorException;
	public void setShowAll(boolean showAll) throws BasicErrorException;
	
	/**
	 * Returns/sets the document element displayed in the view.
	 * @return
	 * @throws BasicErrorException
	 */
	public int getSeekView() throws BasicErrorException;
	/**
	 * The seek view is a raw int code, like the field shading, view type and split special
	 * properties.
	 */
	public void setSeekView(int seekView) throws BasicErrorException;

	/**
	 * Returns/sets the document view type.
	 * @return
	 * @throws BasicErrorException
	 */
	public int getType() throws BasicErrorException;
	/**
	 * The view type is an int code, separate from the Draft flag declared further down.
	 */
	public void setType(int type) throws BasicErrorException;
	
	/**
	 * Returns a Zoom object that represents the view magnification.
	 * @return
	 * @throws BasicErrorException
	 */
	public XZoom Zoom() throws BasicErrorException;
	
	/**
	 * Returns the next header or footer from the usual sequence. 
	 * Read-only.
	 * @return
	 * @throws BasicErrorException
	 */
	public XView NextHeaderFooter() throws BasicErrorException;
	
	/**
	 * True if fast pagination using simple formatting is used.
	 * @return
	 * @throws BasicErrorException
	 */
	public boolean getDraft() throws BasicErrorException;
	/**
	 * Draft is at indices 28 and 29, placed after Zoom and NextHeaderFooter.
	 */
	public void setDraft(boolean draft) throws BasicErrorException;
	
	/**
	 * True if text animation is visible.
	 * @return
	 * @throws BasicErrorException
	 */
	public boolean getShowAnimation() throws BasicErrorException;
	public void setShowAnimation(boolean showAnimation) throws BasicErrorException;
	
	/**
	 * True if bookmark icons are visible.
	 * @return
	 * @throws BasicErrorException
	 */
	public boolean getShowBookmarks() throws BasicErrorException;
	public void setShowBookmarks(boolean showBookmarks) throws BasicErrorException;
	
	/**
	 * True if highlighting is visible.
	 * @return
	 * @throws BasicErrorException
	 */
	public boolean getShowHighlight() throws BasicErrorException;
	public void setShowHighlight(boolean showHighlight) throws BasicErrorException;
	
	/**
	 * True if object anchor marks are visible.
	 * @return
	 * @throws BasicErrorException
	 */
	public boolean getShowObjectAnchors() throws BasicErrorException;
	public void setShowObjectAnchors(boolean showObjectAnchors) throws BasicErrorException;
	
	/**
	 * Returns/sets the special pane shown in the view.
	 * @return
	 * @throws BasicErrorException
	 */
	public int getSplitSpecial() throws BasicErrorException;
	/**
	 * The split special property is a raw int code with no constants declared here.
	 */
	public void setSplitSpecial(int splitSpecial) throws BasicErrorException;
	
	/**
	 * True if text wraps to the active window.
	 * @return
	 * @throws BasicErrorException
	 */
	public boolean getWrapToWindow() throws BasicErrorException;
	/**
	 * This is the last pair, at indices 40 and 41. A new method would start at 42.
	 */
	public void setWrapToWindow(boolean wrapToWindow) throws BasicErrorException;
	

}
