/*
 * Describes the display settings of a document view as getter and setter pairs, mostly boolean
 * show flags plus integer codes for field shading, seek view, view type and split mode. Zoom hands
 * out a separate zoom object, and NextHeaderFooter returns another view that offers these same
 * settings. setFieldShading, setType, both seek view accessors and every setter from setDraft
 * onward declare BasicErrorException. The show-flag setters from setShowDrawings to setShowAll do
 * not, so callers handle errors method by method.
 */
package com.sun.star.helper.writer;

import com.sun.star.helper.XHelperInterface;
import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.script.BasicErrorException;

public interface XView extends XHelperInterface {
	XHelperInterface getParent();

	/**
	 * The shading value is an int code; which codes are valid is left to the implementation, and
	 * setFieldShading may reject one with BasicErrorException.
	 */
	int getFieldShading();

	void setFieldShading(int i) throws BasicErrorException;

	boolean getShowDrawings();

	void setShowDrawings(boolean b);

	boolean getShowFieldCodes();

	void setShowFieldCodes(boolean b);

	boolean getShowHiddenText();

	void setShowHiddenText(boolean b);

	boolean getShowHyphens();

	void setShowHyphens(boolean b);

	boolean getShowParagraphs();

	void setShowParagraphs(boolean b);

	boolean getShowPicturePlaceHolders();

	void setShowPicturePlaceHolders(boolean b);

	boolean getShowSpaces();

	void setShowSpaces(boolean b);

	boolean getShowTabs();

	void setShowTabs(boolean b);

	boolean getShowTextBoundaries();

	void setShowTextBoundaries(boolean b);

	boolean getShowAll();

	void setShowAll(boolean b);

	/**
	 * Unlike the other getters here, reading the seek view can itself throw BasicErrorException.
	 */
	int getSeekView() throws BasicErrorException;

	void setSeekView(int i) throws BasicErrorException;

	int getType();

	void setType(int i) throws BasicErrorException;

	/**
	 * Returns the zoom settings as a separate XZoom object rather than as plain values on this
	 * view.
	 */
	XZoom Zoom();

	/**
	 * Returns an XView rather than a position, so each step yields another view object with the
	 * same settings.
	 */
	XView NextHeaderFooter() throws BasicErrorException;

	boolean getDraft();

	void setDraft(boolean b) throws BasicErrorException;

	boolean getShowAnimation();

	void setShowAnimation(boolean b) throws BasicErrorException;

	boolean getShowBookmarks();

	void setShowBookmarks(boolean b) throws BasicErrorException;

	boolean getShowHighlight();

	void setShowHighlight(boolean b) throws BasicErrorException;

	boolean getShowObjectAnchors();

	void setShowObjectAnchors(boolean b) throws BasicErrorException;

	int getSplitSpecial();

	void setSplitSpecial(int i) throws BasicErrorException;

	boolean getWrapToWindow();

	void setWrapToWindow(boolean b) throws BasicErrorException;

	/**
	 * Each entry pairs a method name with its slot, and the slots run from 0 to 42 in declaration
	 * order. A new method needs a new entry here with the next matching number, and every flag in
	 * this table is 0.
	 */
	public static TypeInfo[] UNOTYPEINFO = new TypeInfo[] {
			new MethodTypeInfo("getParent", 0, 0),
			new MethodTypeInfo("getFieldShading", 1, 0),
			new MethodTypeInfo("setFieldShading", 2, 0),
			new MethodTypeInfo("getShowDrawings", 3, 0),
			new MethodTypeInfo("setShowDrawings", 4, 0),
			new MethodTypeInfo("getShowFieldCodes", 5, 0),
			new MethodTypeInfo("setShowFieldCodes", 6, 0),
			new MethodTypeInfo("getShowHiddenText", 7, 0),
			new MethodTypeInfo("setShowHiddenText", 8, 0),
			new MethodTypeInfo("getShowHyphens", 9, 0),
			new MethodTypeInfo("setShowHyphens", 10, 0),
			new MethodTypeInfo("getShowParagraphs", 11, 0),
			new MethodTypeInfo("setShowParagraphs", 12, 0),
			new MethodTypeInfo("getShowPicturePlaceHolders", 13, 0),
			new MethodTypeInfo("setShowPicturePlaceHolders", 14, 0),
			new MethodTypeInfo("getShowSpaces", 15, 0),
			new MethodTypeInfo("setShowSpaces", 16, 0),
			new MethodTypeInfo("getShowTabs", 17, 0),
			new MethodTypeInfo("setShowTabs", 18, 0),
			new MethodTypeInfo("getShowTextBoundaries", 19, 0),
			new MethodTypeInfo("setShowTextBoundaries", 20, 0),
			new MethodTypeInfo("getShowAll", 21, 0),
			new MethodTypeInfo("setShowAll", 22, 0),
			new MethodTypeInfo("getSeekView", 23, 0),
			new MethodTypeInfo("setSeekView", 24, 0),
			new MethodTypeInfo("getType", 25, 0),
			new MethodTypeInfo("setType", 26, 0),
			new MethodTypeInfo("Zoom", 27, 0),
			new MethodTypeInfo("NextHeaderFooter", 28, 0),
			new MethodTypeInfo("getDraft", 29, 0),
			new MethodTypeInfo("setDraft", 30, 0),
			new MethodTypeInfo("getShowAnimation", 31, 0),
			new MethodTypeInfo("setShowAnimation", 32, 0),
			new MethodTypeInfo("getShowBookmarks", 33, 0),
			new MethodTypeInfo("setShowBookmarks", 34, 0),
			new MethodTypeInfo("getShowHighlight", 35, 0),
			new MethodTypeInfo("setShowHighlight", 36, 0),
			new MethodTypeInfo("getShowObjectAnchors", 37, 0),
			new MethodTypeInfo("setShowObjectAnchors", 38, 0),
			new MethodTypeInfo("getSplitSpecial", 39, 0),
			new MethodTypeInfo("setSplitSpecial", 40, 0),
			new MethodTypeInfo("getWrapToWindow", 41, 0),
			new MethodTypeInfo("setWrapToWindow", 42, 0) };

}
