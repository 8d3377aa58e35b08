/*
 * Declares the document-level helper: its sheet collection, active sheet, charts and windows, its
 * name, full name and path, precision and colour settings, saving and closing, activation and
 * protection. UNOTYPEINFO lists the 21 methods at indices 0 to 20 in declaration order. Colors,
 * which returns Object, is the only entry with a nonzero third argument.
 */
package com.sun.star.helper.calc;

import com.sun.star.helper.XHelperInterface;
import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.script.BasicErrorException;

public interface XSpreadsheet extends XHelperInterface {
	public static final TypeInfo[] UNOTYPEINFO = {
			new MethodTypeInfo("getSheets", 0, 0),
			new MethodTypeInfo("getActiveSheet", 1, 0),
			new MethodTypeInfo("Charts", 2, 0),
			new MethodTypeInfo("Name", 3, 0),
			new MethodTypeInfo("FullName", 4, 0),
			new MethodTypeInfo("Path", 5, 0),
			new MethodTypeInfo("setPrecisionAsDisplayed", 6, 0),
			new MethodTypeInfo("getPrecisionAsDisplayed", 7, 0),
			new MethodTypeInfo("ResetColors", 8, 0),
			new MethodTypeInfo("SetColors", 9, 0),
			new MethodTypeInfo("Colors", 10, 64),
			new MethodTypeInfo("FileFormat", 11, 0),
			new MethodTypeInfo("Close", 12, 0),
			new MethodTypeInfo("SaveAs", 13, 0),
			new MethodTypeInfo("Saved", 14, 0),
			new MethodTypeInfo("Save", 15, 0),
			new MethodTypeInfo("Activate", 16, 0),
			new MethodTypeInfo("Protect", 17, 0),
			new MethodTypeInfo("Unprotect", 18, 0),
			new MethodTypeInfo("getWindows", 19, 0),
			new MethodTypeInfo("getActiveWindow", 20, 0)
	};

	XSheets getSheets();
	XSheet getActiveSheet() throws BasicErrorException;
	XCharts Charts();
	String Name();
	String FullName();
	String Path();
	void setPrecisionAsDisplayed(boolean bPrecisionAsDisplayed);
	boolean getPrecisionAsDisplayed();
	void ResetColors();
	/**
	 * SetColors and Colors address colours by an Object index, and ResetColors takes no arguments,
	 * so what a reset restores is left to the implementation.
	 */
	void SetColors(Object vIndex, Object vColor);
	Object Colors(Object vIndex);
	int FileFormat();
	
	void Close(Object vSaveChanges, Object vFileName, Object vRouteWorkbook
		) throws com.sun.star.script.BasicErrorException;

	/**
	 * Like Save, SaveAs can fail with com.sun.star.io.IOException as well as BasicErrorException.
	 * Its eleven options are all Object and positional.
	 */
	void SaveAs(Object vFileName, Object vFileFormat, Object vPassword, Object vWritePassword,
			Object vReadOnly, Object vCreateBackup, Object vAddToMru, Object vTextCodepage,
			Object vTextVisualLayout, Object vLocal, Object oAdditionalProps
		) throws com.sun.star.script.BasicErrorException, com.sun.star.io.IOException;
	
	boolean Saved();

	void Save() throws com.sun.star.script.BasicErrorException, com.sun.star.io.IOException;
	
	void Activate();
	
	/**
	 * Protect declares no checked exception while Unprotect may throw BasicErrorException, so a
	 * failure in Protect can only surface as an unchecked exception.
	 */
	void Protect(Object vPassword, Object vStructure, Object vWindows) ;
	void Unprotect(Object password) throws com.sun.star.script.BasicErrorException;
	XWindows getWindows();
	XWindow getActiveWindow() ;
}
