package com.sun.star.helper.writer;

import com.sun.star.frame.XFrame;
import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.script.BasicErrorException;

/**
 *	Dispatch wrapper for uno.Window class. 
 *	Represents a document window.
 */
public interface XWindow extends com.sun.star.helper.common.XWindow {
	
	/**
	 * Twenty-one entries, indices 0 to 20. They count from 0 even though this interface extends
	 * common.XWindow, and only the methods declared here are listed. From index 4 on, each display
	 * property lists its setter first and its getter at the next index. This reverses the
	 * getter-first order of the other interfaces, and the table mirrors the reversed declaration
	 * order exactly.
	 */
	public static final TypeInfo [] UNOTYPEINFO = new TypeInfo[] {
		new MethodTypeInfo("getDocument",0,0),
		new MethodTypeInfo("getSelection",1,0),
		new MethodTypeInfo("getXFrame",2,0),
		new MethodTypeInfo("View",3,0),
		new MethodTypeInfo("setDisplayHorizontalScrollBar",4,0),
		new MethodTypeInfo("getDisplayHorizontalScrollBar",5,0),
		new MethodTypeInfo("setDisplayVerticalScrollBar",6,0),
		new MethodTypeInfo("getDisplayVerticalScrollBar",7,0),
		new MethodTypeInfo("Panes",8,0),
		new MethodTypeInfo("ActivePane",9,0),
		new MethodTypeInfo("Close",10,0),
		new MethodTypeInfo("setDisplayRulers",11,0),
		new MethodTypeInfo("getDisplayRulers",12,0),
		new MethodTypeInfo("setDisplayVerticalRuler",13,0),
		new MethodTypeInfo("getDisplayVerticalRuler",14,0),
		new MethodTypeInfo("setDisplayRightRuler",15,0),
		new MethodTypeInfo("getDisplayRightRuler",16,0),
		new MethodTypeInfo("setDisplayLeftScrollBar",17,0),
		new MethodTypeInfo("getDisplayLeftScrollBar",18,0),
		new MethodTypeInfo("setDisplayScreenTips",19,0),
		new MethodTypeInfo("getDisplayScreenTips",20,0),
	};
	
	
	/**
	 * Returns the document shown in the specified window. Read-only.
	 * @return
	 * @throws BasicErrorException
	 */
	public XDocument getDocument() throws BasicErrorException;
	
	/**
	 * Returns a Selection object that represents the specified object's selection. 
	 * Only one selection can exist in the specified object at one time. 
	 * 
	 * Each Window object has one Selection object.
	 * @return
	 * @throws BasicErrorException
	 */
	public XSelection getSelection() throws BasicErrorException;
	
	
	
	/**
	 * Returns the frame of the window.
	 * 
	 * @return
	 * @throws BasicErrorException
	 */
	public XFrame getXFrame() throws BasicErrorException;

	
	/**
	 * Returns a View object that represents the current view of a document in a window. 
	 * Read-only View object.
	 * @return
	 * @throws BasicErrorException
	 */
	public XView View() throws BasicErrorException;
	
	/**
	 * True if the horizontal scroll bar is visible.
	 * @return
	 * @throws BasicErrorException
	 */
	public void setDisplayHorizontalScrollBar(boolean displayHorizontalScrollBar) throws BasicErrorException;
	/**
	 * The Javadoc above describes this pair. It sits on the setter because the setter is declared
	 * first.
	 */
	public boolean getDisplayHorizontalScrollBar() throws BasicErrorException;
	
	/**
	 * True if the vertical scroll bar is visible.
	 * @return
	 * @throws BasicErrorException
	 */
	public void setDisplayVerticalScrollBar(boolean displayVerticalScrollBar) throws BasicErrorException;
	public boolean getDisplayVerticalScrollBar() throws BasicErrorException;
	
	/**
	 * Returns a Panes collection that represents the panes in the specified window.
	 * @return
	 * @throws BasicErrorException
	 */
	public XPanes Panes() throws BasicErrorException;
	
	/**
	 * Returns a Pane object that represents the active pane in the window. Read-only Pane object.
	 * @return
	 * @throws BasicErrorException
	 */
	public XPane ActivePane() throws BasicErrorException;
	
	/**
	 * Closes a window or a pane.
	 * @throws BasicErrorException
	 */
	public void Close() throws BasicErrorException;
	
	/**
	 * True if the ruler is visible.
	 * @return
	 * @throws BasicErrorException
	 */
	public void setDisplayRulers(boolean displayRulers) throws BasicErrorException;
	/**
	 * Rulers, the vertical ruler and the right ruler are three separate flags, each with its own
	 * index pair: 11 and 12, 13 and 14, 15 and 16.
	 */
	public boolean getDisplayRulers() throws BasicErrorException;
	
	/**
	 * True if the vertical ruler is displayed.
	 * @return
	 * @throws BasicErrorException
	 */
	public void setDisplayVerticalRuler(boolean displayVerticalRuler) throws BasicErrorException;
	public boolean getDisplayVerticalRuler() throws BasicErrorException;

	/**
	 * True if the right ruler is visible.
	 * @return
	 * @throws BasicErrorException
	 */
	public void setDisplayRightRuler(boolean displayRightRuler) throws BasicErrorException;
	public boolean getDisplayRightRuler() throws BasicErrorException;
	
	/**
	 * True if the left scroll bar is visible.
	 * @return
	 * @throws BasicErrorException
	 */
	public void setDisplayLeftScrollBar(boolean displayLeftScrollBar) throws BasicErrorException;
	public boolean getDisplayLeftScrollBar() throws BasicErrorException;
	
	/**
	 * True if the screen tips are visible.
	 * @return
	 * @throws BasicErrorException
	 */
	public void setDisplayScreenTips(boolean displayScreenTips) throws BasicErrorException;
	/**
	 * This is the last entry, at index 20. An appended method would take index 21.
	 */
	public boolean getDisplayScreenTips() throws BasicErrorException;
	
	

}
