/*
 * Declares the scripting contract for a spreadsheet window, on top of the window interface it
 * extends. It covers the active pane, cell and sheet; scrolling; zoom and view mode; split and
 * freeze settings; display switches; and printing. Window state is exposed as get and set pairs,
 * while the actions take loosely typed Object arguments. Every method declares
 * BasicErrorException, and the UNOTYPEINFO table describes each method to the UNO Java bridge.
 */
package com.sun.star.helper.calc;

public interface XWindow extends com.sun.star.helper.common.XWindow
{
	/**
	 * The indices run from 0 to 43 in declaration order and must stay in step with the methods
	 * below. Selection and getZoom are the only methods here that return Object, and they carry
	 * flag 64 where every other entry has 0.
	 */
	public static final com.sun.star.lib.uno.typeinfo.TypeInfo[] UNOTYPEINFO = new com.sun.star.lib.uno.typeinfo.TypeInfo[] {
		new com.sun.star.lib.uno.typeinfo.MethodTypeInfo( "Close", 0, 0 ),
		new com.sun.star.lib.uno.typeinfo.MethodTypeInfo( "ActivePane", 1, 0 ),
		new com.sun.star.lib.uno.typeinfo.MethodTypeInfo( "ActiveCell", 2, 0 ),
		new com.sun.star.lib.uno.typeinfo.MethodTypeInfo( "getActiveSheet", 3, 0 ),
		new com.sun.star.lib.uno.typeinfo.MethodTypeInfo( "Selection", 4, 64 ),
		new com.sun.star.lib.uno.typeinfo.MethodTypeInfo( "LargeScroll", 5, 0 ),
		new com.sun.star.lib.uno.typeinfo.MethodTypeInfo( "SmallScroll", 6, 0 ),
		new com.sun.star.lib.uno.typeinfo.MethodTypeInfo( "setZoom", 7, 0 ),
		new com.sun.star.lib.uno.typeinfo.MethodTypeInfo( "getZoom", 8, 64 ),
		new com.sun.star.lib.uno.typeinfo.MethodTypeInfo( "setView", 9, 0 ),
		new com.sun.star.lib.uno.typeinfo.MethodTypeInfo( "getView", 10, 0 ),
		new com.sun.star.lib.uno.typeinfo.MethodTypeInfo( "setDisplayGridlines", 11, 0 ),
		new com.sun.star.lib.uno.typeinfo.MethodTypeInfo( "getDisplayGridlines", 12, 0 ),
		new com.sun.star.lib.uno.typeinfo.MethodTypeInfo( "setFreezePanes", 13, 0 ),
		new com.sun.star.lib.uno.typeinfo.MethodTypeInfo( "getFreezePanes", 14, 0 ),
		new com.sun.star.lib.uno.typeinfo.MethodTypeInfo( "setSplit", 15, 0 ),
		new com.sun.star.lib.uno.typeinfo.MethodTypeInfo( "getSplit", 16, 0 ),
		new com.sun.star.lib.uno.typeinfo.MethodTypeInfo( "setSplitColumn", 17, 0 ),
		new com.sun.star.lib.uno.typeinfo.MethodTypeInfo( "getSplitColumn", 18, 0 ),
		new com.sun.star.lib.uno.typeinfo.MethodTypeInfo( "setSplitHorizontal", 19, 0 ),
		new com.sun.star.lib.uno.typeinfo.MethodTypeInfo( "getSplitHorizontal", 20, 0 ),
		new com.sun.star.lib.uno.typeinfo.MethodTypeInfo( "setSplitRow", 21, 0 ),
		new com.sun.star.lib.uno.typeinfo.MethodTypeInfo( "getSplitRow", 22, 0 ),
		new com.sun.star.lib.uno.typeinfo.MethodTypeInfo( "setSplitVertical", 23, 0 ),
		new com.sun.star.lib.uno.typeinfo.MethodTypeInfo( "getSplitVertical", 24, 0 ),
		new com.sun.star.lib.uno.typeinfo.MethodTypeInfo( "getSelectedSheets", 25, 0 ),
		new com.sun.star.lib.uno.typeinfo.MethodTypeInfo( "setDisplayHorizontalScrollBar", 26, 0 ),
		new com.sun.star.lib.uno.typeinfo.MethodTypeInfo( "getDisplayHorizontalScrollBar", 27, 0 ),
		new com.sun.star.lib.uno.typeinfo.MethodTypeInfo( "setDisplayVerticalScrollBar", 28, 0 ),
		new com.sun.star.lib.uno.typeinfo.MethodTypeInfo( "getDisplayVerticalScrollBar", 29, 0 ),
		new com.sun.star.lib.uno.typeinfo.MethodTypeInfo( "setDisplayWorkbookTabs", 30, 0 ),
		new com.sun.star.lib.uno.typeinfo.MethodTypeInfo( "getDisplayWorkbookTabs", 31, 0 ),
		new com.sun.star.lib.uno.typeinfo.MethodTypeInfo( "setDisplayHeadings", 32, 0 ),
		new com.sun.star.lib.uno.typeinfo.MethodTypeInfo( "getDisplayHeadings", 33, 0 ),
		new com.sun.star.lib.uno.typeinfo.MethodTypeInfo( "setDisplayOutline", 34, 0 ),
		new com.sun.star.lib.uno.typeinfo.MethodTypeInfo( "getDisplayOutline", 35, 0 ),
		new com.sun.star.lib.uno.typeinfo.MethodTypeInfo( "setScrollColumn", 36, 0 ),
		new com.sun.star.lib.uno.typeinfo.MethodTypeInfo( "getScrollColumn", 37, 0 ),
		new com.sun.star.lib.uno.typeinfo.MethodTypeInfo( "setScrollRow", 38, 0 ),
		new com.sun.star.lib.uno.typeinfo.MethodTypeInfo( "getScrollRow", 39, 0 ),
		new com.sun.star.lib.uno.typeinfo.MethodTypeInfo( "PointsToScreenPixelsX", 40, 0 ),
		new com.sun.star.lib.uno.typeinfo.MethodTypeInfo( "PointsToScreenPixelsY", 41, 0 ),
		new com.sun.star.lib.uno.typeinfo.MethodTypeInfo( "PrintOut", 42, 0 ),
		new com.sun.star.lib.uno.typeinfo.MethodTypeInfo( "PrintPreview", 43, 0 )
	};
	
	void Close() throws com.sun.star.script.BasicErrorException;
	
	XPane ActivePane() throws com.sun.star.script.BasicErrorException;
	
	XRange ActiveCell() throws com.sun.star.script.BasicErrorException;
	
	XSheet getActiveSheet() throws com.sun.star.script.BasicErrorException;
	
	/**
	 * The result is typed Object rather than a specific interface, so a caller has to find out
	 * what kind of object came back before using it as a range or anything else.
	 */
	Object Selection() throws com.sun.star.script.BasicErrorException;
	
	/**
	 * All four direction arguments are Object, so each may be any value type.
	 */
	void LargeScroll(	Object Down,
						Object Up,
						Object ToRight,
						Object ToLeft ) throws com.sun.star.script.BasicErrorException;
	
	/**
	 * This has the same argument shape as LargeScroll, so a caller can switch between the two
	 * without changing the arguments.
	 */
	void SmallScroll(	Object Down,
						Object Up,
						Object ToRight,
						Object ToLeft ) throws com.sun.star.script.BasicErrorException;
	
	/**
	 * Zoom is written and read as Object, not as a number. The setter therefore accepts a value of
	 * any type, and the getter is one of the two flagged entries in the table.
	 */
	void setZoom( Object aZoom ) throws com.sun.star.script.BasicErrorException;
	Object getZoom() throws com.sun.star.script.BasicErrorException;
	
	/**
	 * The view mode is exchanged as a plain int code.
	 */
	void setView( int nView ) throws com.sun.star.script.BasicErrorException;
	int getView() throws com.sun.star.script.BasicErrorException;
	
	void setDisplayGridlines( boolean aDisplayGridlines ) throws com.sun.star.script.BasicErrorException;
	boolean getDisplayGridlines() throws com.sun.star.script.BasicErrorException;
	
	void setFreezePanes( boolean aFreezePanes ) throws com.sun.star.script.BasicErrorException;
	boolean getFreezePanes() throws com.sun.star.script.BasicErrorException;
	
	/**
	 * setSplit and getSplit are a boolean on/off switch. The split position is given separately in
	 * two forms: column and row as int, and horizontal and vertical offsets as double.
	 */
	void setSplit( boolean aSplit ) throws com.sun.star.script.BasicErrorException;
	boolean getSplit() throws com.sun.star.script.BasicErrorException;
	
	void setSplitColumn( int aSplitColumn ) throws com.sun.star.script.BasicErrorException;
	int getSplitColumn() throws com.sun.star.script.BasicErrorException;
	
	void setSplitHorizontal( double aSplitHorizontal ) throws com.sun.star.script.BasicErrorException;
	double getSplitHorizontal() throws com.sun.star.script.BasicErrorException;
	
	void setSplitRow( int aSplitRow ) throws com.sun.star.script.BasicErrorException;
	int getSplitRow() throws com.sun.star.script.BasicErrorException;
	
	void setSplitVertical( double aSplitVertical ) throws com.sun.star.script.BasicErrorException;
	double getSplitVertical() throws com.sun.star.script.BasicErrorException;
	
	/**
	 * This returns XSheets, the same collection type that XWorkbook returns from Sheets and
	 * Worksheets.
	 */
	XSheets getSelectedSheets() throws com.sun.star.script.BasicErrorException;
	
	void setDisplayHorizontalScrollBar( boolean aDisplayHorizontalScrollBar ) throws com.sun.star.script.BasicErrorException;
	boolean getDisplayHorizontalScrollBar() throws com.sun.star.script.BasicErrorException;
	
	void setDisplayVerticalScrollBar( boolean aDisplayVerticalScrollBar ) throws com.sun.star.script.BasicErrorException;
	boolean getDisplayVerticalScrollBar() throws com.sun.star.script.BasicErrorException;
	
	void setDisplayWorkbookTabs( boolean aDisplayWorkbookTabs ) throws com.sun.star.script.BasicErrorException;
	boolean getDisplayWorkbookTabs() throws com.sun.star.script.BasicErrorException;

	void setDisplayHeadings( boolean aDisplayHeadings ) throws com.sun.star.script.BasicErrorException;
	boolean getDisplayHeadings() throws com.sun.star.script.BasicErrorException;

	void setDisplayOutline( boolean aDisplayOutline ) throws com.sun.star.script.BasicErrorException;
	boolean getDisplayOutline() throws com.sun.star.script.BasicErrorException;

	/**
	 * The scroll column and scroll row are exchanged as int values.
	 */
	void setScrollColumn( int aScrollColumn ) throws com.sun.star.script.BasicErrorException;
	int getScrollColumn() throws com.sun.star.script.BasicErrorException;

	void setScrollRow( int aScrollRow ) throws com.sun.star.script.BasicErrorException;
	int getScrollRow() throws com.sun.star.script.BasicErrorException;
	
	/**
	 * Both conversions take and return int, so the pixel result is always a whole number.
	 */
	int PointsToScreenPixelsX( int Points ) throws com.sun.star.script.BasicErrorException;
	int PointsToScreenPixelsY( int Points ) throws com.sun.star.script.BasicErrorException;
	
	/**
	 * All eight arguments are Object. The signature is identical to XWorkbook.PrintOut, so both
	 * objects accept the same calls.
	 */
	void PrintOut(	Object From,
					Object To,
					Object Copies,
					Object Preview,
					Object ActivePrinter,
					Object PrintToFile,
					Object Collate,
					Object PrToFileName ) throws com.sun.star.script.BasicErrorException;
	
	/**
	 * This matches XWorkbook.PrintPreview, with a single Object argument.
	 */
	void PrintPreview( Object EnableChanges ) throws com.sun.star.script.BasicErrorException;

}
