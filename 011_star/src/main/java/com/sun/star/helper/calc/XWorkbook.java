/*
 * Declares the scripting contract for a spreadsheet workbook. It covers the workbook's sheet,
 * chart, name and style collections; its windows; its name and path; saving; the color palette;
 * protection; and printing. Collections come back as interfaces from this package, such as XSheets
 * and XWindows, and XWindows exposes its entries through Count and Item. Every method declares
 * BasicErrorException, and Save and SaveAs also declare IOException.
 */
package com.sun.star.helper.calc;

/**
 * Provides properties and methods specific to Excel's Workbook object
 */
public interface XWorkbook extends com.sun.star.helper.XHelperInterface
{
	/**
	 * The indices run from 0 to 27 in declaration order and must be renumbered whenever a method
	 * is added or moved. Colors is the only method here that returns Object, and it alone carries
	 * flag 64, as the Object results do in the XWindow table.
	 */
	public static final com.sun.star.lib.uno.typeinfo.TypeInfo[] UNOTYPEINFO = new com.sun.star.lib.uno.typeinfo.TypeInfo[] {
		new com.sun.star.lib.uno.typeinfo.MethodTypeInfo( "Sheets", 0, 0 ),
		new com.sun.star.lib.uno.typeinfo.MethodTypeInfo( "Worksheets", 1, 0 ),
		new com.sun.star.lib.uno.typeinfo.MethodTypeInfo( "ActiveSheet", 2, 0 ),
		new com.sun.star.lib.uno.typeinfo.MethodTypeInfo( "Charts", 3, 0 ),
		new com.sun.star.lib.uno.typeinfo.MethodTypeInfo( "Name", 4, 0 ),
		new com.sun.star.lib.uno.typeinfo.MethodTypeInfo( "Names", 5, 0 ),
		new com.sun.star.lib.uno.typeinfo.MethodTypeInfo( "FullName", 6, 0 ),
		new com.sun.star.lib.uno.typeinfo.MethodTypeInfo( "Path", 7, 0 ),
		new com.sun.star.lib.uno.typeinfo.MethodTypeInfo( "setPrecisionAsDisplayed", 8, 0 ),
		new com.sun.star.lib.uno.typeinfo.MethodTypeInfo( "getPrecisionAsDisplayed", 9, 0 ),
		new com.sun.star.lib.uno.typeinfo.MethodTypeInfo( "ResetColors", 10, 0 ),
		new com.sun.star.lib.uno.typeinfo.MethodTypeInfo( "SetColors", 11, 0 ),
		new com.sun.star.lib.uno.typeinfo.MethodTypeInfo( "Colors", 12, 64 ),
		new com.sun.star.lib.uno.typeinfo.MethodTypeInfo( "FileFormat", 13, 0 ),
		new com.sun.star.lib.uno.typeinfo.MethodTypeInfo( "Close", 14, 0 ),
		new com.sun.star.lib.uno.typeinfo.MethodTypeInfo( "SaveAs", 15, 0 ),
		new com.sun.star.lib.uno.typeinfo.MethodTypeInfo( "Saved", 16, 0 ),
		new com.sun.star.lib.uno.typeinfo.MethodTypeInfo( "Save", 17, 0 ),
		new com.sun.star.lib.uno.typeinfo.MethodTypeInfo( "Activate", 18, 0 ),
		new com.sun.star.lib.uno.typeinfo.MethodTypeInfo( "Protect", 19, 0 ),
		new com.sun.star.lib.uno.typeinfo.MethodTypeInfo( "Unprotect", 20, 0 ),
		new com.sun.star.lib.uno.typeinfo.MethodTypeInfo( "ProtectContents", 21, 0 ),
		new com.sun.star.lib.uno.typeinfo.MethodTypeInfo( "getWindows", 22, 0 ),
		new com.sun.star.lib.uno.typeinfo.MethodTypeInfo( "getActiveWindow", 23, 0 ),
		new com.sun.star.lib.uno.typeinfo.MethodTypeInfo( "Styles", 24, 0 ),
		new com.sun.star.lib.uno.typeinfo.MethodTypeInfo( "WriteReserved", 25, 0 ),
		new com.sun.star.lib.uno.typeinfo.MethodTypeInfo( "PrintOut", 26, 0 ),
		new com.sun.star.lib.uno.typeinfo.MethodTypeInfo( "PrintPreview", 27, 0 )
	};
	
	/**
	 * Sheets and Worksheets share the return type XSheets. XWindow.getSelectedSheets also returns
	 * that type.
	 */
	XSheets Sheets() throws com.sun.star.script.BasicErrorException;
	
	XSheets Worksheets() throws com.sun.star.script.BasicErrorException;
	
	XSheet ActiveSheet() throws com.sun.star.script.BasicErrorException;

	XCharts Charts() throws com.sun.star.script.BasicErrorException;
	
	String Name() throws com.sun.star.script.BasicErrorException;
	
	XNames Names() throws com.sun.star.script.BasicErrorException;
	
	String FullName() throws com.sun.star.script.BasicErrorException;
	
	String Path() throws com.sun.star.script.BasicErrorException;

	/**
	 * This is a boolean get and set pair, unlike most workbook properties here, which are
	 * read-only.
	 */
	void setPrecisionAsDisplayed( boolean aPrecisionAsDisplayed ) throws com.sun.star.script.BasicErrorException;
	boolean getPrecisionAsDisplayed() throws com.sun.star.script.BasicErrorException;

	void ResetColors() throws com.sun.star.script.BasicErrorException;
	
	/**
	 * Both the palette index and the color are passed as Object. Colors reads an entry back by the
	 * same kind of index and returns it as Object, so a caller must check the value's type.
	 */
	void SetColors( Object Index, Object Color ) throws com.sun.star.script.BasicErrorException;
	
	Object Colors( Object Index ) throws com.sun.star.script.BasicErrorException;

	int FileFormat() throws com.sun.star.script.BasicErrorException;
	/**
	 * All three close arguments are Object, so each may be any value type.
	 */
	void Close(	Object SaveChanges,
				Object Filename,
				Object RouteWorkbook ) throws com.sun.star.script.BasicErrorException;
	
	/**
	 * All eleven arguments are Object. This method and Save are the only ones here that also
	 * declare IOException.
	 */
	void SaveAs(	Object Filename,
					Object FileFormat, 
					Object Password,
					Object WriteResPassword,
					Object ReadOnlyRecommended,
					Object CreateBackup,
					Object AccessMode,
					Object ConflictResolution,
					Object AddToMru,
					Object TextCodepage,
					Object TextVisualLayout ) throws com.sun.star.script.BasicErrorException, com.sun.star.io.IOException;

	boolean Saved() throws com.sun.star.script.BasicErrorException;	
	void Save() throws com.sun.star.script.BasicErrorException, com.sun.star.io.IOException;	
	void Activate() throws com.sun.star.script.BasicErrorException;
	/**
	 * Protect takes its password and options as Object, and Unprotect takes only the password.
	 * ProtectContents is a read-only boolean.
	 */
	void Protect(	Object Password, 
					Object Structure,
					Object Windows ) throws com.sun.star.script.BasicErrorException;
	void Unprotect( Object Password ) throws com.sun.star.script.BasicErrorException;	
	boolean ProtectContents() throws com.sun.star.script.BasicErrorException;
	/**
	 * XWindow is unqualified here, so it resolves to this package's spreadsheet window interface
	 * rather than the common one that interface extends.
	 */
	XWindows getWindows() throws com.sun.star.script.BasicErrorException;
	XWindow getActiveWindow() throws com.sun.star.script.BasicErrorException;
	XStyles Styles() throws com.sun.star.script.BasicErrorException;
	boolean WriteReserved() throws com.sun.star.script.BasicErrorException;
	
	/**
	 * This has the same eight Object arguments as XWindow.PrintOut, so printing can be requested
	 * at either level with identical calls.
	 */
	void PrintOut(	Object From,
					Object To,
					Object Copies,
					Object Preview,
					Object ActivePrinter,
					Object PrintToFile,
					Object Collate,
					Object PrToFileName ) throws com.sun.star.script.BasicErrorException;
	
	void PrintPreview( Object EnableChanges ) throws com.sun.star.script.BasicErrorException;
}
