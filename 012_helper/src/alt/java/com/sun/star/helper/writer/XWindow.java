/*
 * Describes a Writer document window by extending the common window interface. It adds access to
 * the window's document, selection, underlying XFrame, view, panes and active pane, plus
 * horizontal and vertical scroll bar visibility. getParent is redeclared here to return XDocument,
 * the same type that getDocument returns.
 */
package com.sun.star.helper.writer;

import com.sun.star.frame.XFrame;
import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.script.BasicErrorException;

public interface XWindow extends com.sun.star.helper.common.XWindow {
	XDocument getParent();

	XDocument getDocument();

	XSelection getSelection();

	XFrame getXFrame();

	XView View();

	void setDisplayHorizontalScrollBar(boolean b) throws BasicErrorException;

	boolean getDisplayHorizontalScrollBar() throws BasicErrorException;

	void setDisplayVerticalScrollBar(boolean b) throws BasicErrorException;

	boolean getDisplayVerticalScrollBar() throws BasicErrorException;

	XPanes Panes();

	XPane ActivePane();

	/**
	 * Slots here count from 0 and cover only the eleven methods declared in this interface, not
	 * those inherited from the common window interface.
	 */
	public static TypeInfo[] UNOTYPEINFO = new TypeInfo[] {
			new MethodTypeInfo("getParent", 0, 0),
			new MethodTypeInfo("getDocument", 1, 0),
			new MethodTypeInfo("getSelection", 2, 0),
			new MethodTypeInfo("getXFrame", 3, 0),
			new MethodTypeInfo("View", 4, 0),
			new MethodTypeInfo("setDisplayHorizontalScrollBar", 5, 0),
			new MethodTypeInfo("getDisplayHorizontalScrollBar", 6, 0),
			new MethodTypeInfo("setDisplayVerticalScrollBar", 7, 0),
			new MethodTypeInfo("getDisplayVerticalScrollBar", 8, 0),
			new MethodTypeInfo("Panes", 9, 0),
			new MethodTypeInfo("ActivePane", 10, 0) };
}
