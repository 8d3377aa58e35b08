/*
 * Declares the spreadsheet-specific window operations that a script can call on top of the common
 * window interface. These cover closing the window, reaching the active pane, cell, sheet and
 * selection, scrolling, zoom and view mode, split and freeze settings, display toggles and scroll
 * position. Most members come in setter and getter pairs that act like properties, and most
 * declare BasicErrorException so failures surface on the scripting side. UNOTYPEINFO names each
 * method for the UNO Java bridge.
 */
package com.sun.star.helper.calc;

import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.script.BasicErrorException;

public interface XWindow extends com.sun.star.helper.common.XWindow {

	/**
	 * Entries carry indices 0 to 39 in the same order as the declarations below, so adding,
	 * removing or moving a method means updating this table and renumbering the later entries to
	 * match. Only Selection and getZoom set flag 64, TypeInfo.ANY, and they are the two entries
	 * whose results are plain Object.
	 */
	static final TypeInfo UNOTYPEINFO[] = {
		new MethodTypeInfo("Close", 0, 0),
		new MethodTypeInfo("ActivePane", 1, 0),
		new MethodTypeInfo("ActiveCell", 2, 0),
		new MethodTypeInfo("getActiveSheet", 3, 0),
		new MethodTypeInfo("Selection", 4, 64),
		new MethodTypeInfo("LargeScroll", 5, 0),
		new MethodTypeInfo("SmallScroll", 6, 0),
		new MethodTypeInfo("setZoom", 7, 0),
		new MethodTypeInfo("getZoom", 8, 64),
		new MethodTypeInfo("setView", 9, 0),
		new MethodTypeInfo("getView", 10, 0),
		new MethodTypeInfo("setDisplayGridlines", 11, 0),
		new MethodTypeInfo("getDisplayGridlines", 12, 0),
		new MethodTypeInfo("setFreezePanes", 13, 0),
		new MethodTypeInfo("getFreezePanes", 14, 0),
		new MethodTypeInfo("setSplit", 15, 0),
		new MethodTypeInfo("getSplit", 16, 0),
		new MethodTypeInfo("setSplitColumn", 17, 0),
		new MethodTypeInfo("getSplitColumn", 18, 0),
		new MethodTypeInfo("setSplitHorizontal", 19, 0),
		new MethodTypeInfo("getSplitHorizontal", 20, 0),
		new MethodTypeInfo("setSplitRow", 21, 0),
		new MethodTypeInfo("getSplitRow", 22, 0),
		new MethodTypeInfo("setSplitVertical", 23, 0),
		new MethodTypeInfo("getSplitVertical", 24, 0),
		new MethodTypeInfo("getSelectedSheets", 25, 0),
		new MethodTypeInfo("setDisplayHorizontalScrollBar", 26, 0),
		new MethodTypeInfo("getDisplayHorizontalScrollBar", 27, 0),
		new MethodTypeInfo("setDisplayVerticalScrollBar", 28, 0),
		new MethodTypeInfo("getDisplayVerticalScrollBar", 29, 0),
		new MethodTypeInfo("setDisplayWorkbookTabs", 30, 0),
		new MethodTypeInfo("getDisplayWorkbookTabs", 31, 0),
		new MethodTypeInfo("setDisplayHeadings", 32, 0),
		new MethodTypeInfo("getDisplayHeadings", 33, 0),
		new MethodTypeInfo("setDisplayOutline", 34, 0),
		new MethodTypeInfo("getDisplayOutline", 35, 0),
		new MethodTypeInfo("setScrollColumn", 36, 0),
		new MethodTypeInfo("getScrollColumn", 37, 0),
		new MethodTypeInfo("setScrollRow", 38, 0),
		new MethodTypeInfo("getScrollRow", 39, 0)
	};

	/**
	 * Close, ActivePane and getSelectedSheets are the only members here that declare no
	 * BasicErrorException.
	 */
	void Close();
	
	XPane ActivePane();

	XCalcRange ActiveCell() throws BasicErrorException;
	
	XSheet getActiveSheet() throws BasicErrorException;

	Object Selection() throws BasicErrorException;

	/**
	 * The four directions are typed Object rather than numbers, which leaves conversion and any
	 * omitted argument to the implementation.
	 */
	void LargeScroll(Object Down, Object Up, Object ToRight, Object ToLeft) throws BasicErrorException;

	void SmallScroll(Object Down, Object Up, Object ToRight, Object ToLeft) throws BasicErrorException;

	/**
	 * Zoom is passed and returned as Object rather than a number, and getZoom's table entry is
	 * flagged as any to match.
	 */
	void setZoom(Object value) throws BasicErrorException;
	
	Object getZoom() throws BasicErrorException;
	
	void setView(int value) throws BasicErrorException;
	
	int getView() throws BasicErrorException;
	
	void setDisplayGridlines(boolean value) throws BasicErrorException;
	
	boolean getDisplayGridlines() throws BasicErrorException;
	
	void setFreezePanes(boolean value) throws BasicErrorException;
	
	boolean getFreezePanes() throws BasicErrorException;
	
	void setSplit(boolean value) throws BasicErrorException;
	
	boolean getSplit() throws BasicErrorException;
	
	/**
	 * The split position can be set two ways: by column and row index as int, or by horizontal and
	 * vertical offset as double.
	 */
	void setSplitColumn(int value) throws BasicErrorException;
	
	int getSplitColumn() throws BasicErrorException;
	
	void setSplitHorizontal(double value) throws BasicErrorException;
	
	double getSplitHorizontal() throws BasicErrorException;
	
	void setSplitRow(int value) throws BasicErrorException;
	
	int getSplitRow() throws BasicErrorException;
	
	void setSplitVertical(double value) throws BasicErrorException;
	
	double getSplitVertical() throws BasicErrorException;
	
	/**
	 * Returns a sheets collection rather than a single sheet, since more than one sheet can be
	 * selected.
	 */
	XSheets getSelectedSheets();
	
	void setDisplayHorizontalScrollBar(boolean value) throws BasicErrorException;
	
	boolean getDisplayHorizontalScrollBar() throws BasicErrorException;
	
	void setDisplayVerticalScrollBar(boolean value) throws BasicErrorException;
	
	boolean getDisplayVerticalScrollBar() throws BasicErrorException;
	
	void setDisplayWorkbookTabs(boolean value) throws BasicErrorException;
	
	boolean getDisplayWorkbookTabs() throws BasicErrorException;
	
	void setDisplayHeadings(boolean value) throws BasicErrorException;
	
	boolean getDisplayHeadings() throws BasicErrorException;
	
	void setDisplayOutline(boolean value) throws BasicErrorException;
	
	boolean getDisplayOutline() throws BasicErrorException;
	
	void setScrollColumn(int value) throws BasicErrorException;
	
	int getScrollColumn() throws BasicErrorException;
	
	void setScrollRow(int value) throws BasicErrorException;
	
	int getScrollRow() throws BasicErrorException;
}
