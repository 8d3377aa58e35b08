/*
 * Declares the document-level contract of the writer helper layer. From one document object a
 * caller reaches its collections (styles, shapes, bookmarks, paragraphs, tables, sections, fields,
 * windows, words), reads and writes document settings, and runs operations such as Save, SaveAs,
 * Close, Protect and GoTo. Every method reports failure through BasicErrorException, and SaveAs
 * can also throw IllegalArgumentException. The static UNOTYPEINFO table pairs each method name
 * with its slot in the UNO interface, so the declarations and that table have to change together.
 */
package com.sun.star.helper.writer;

import com.sun.star.helper.XDocumentProperties;
import com.sun.star.helper.XHelperInterface;
import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.script.BasicErrorException;

/**
 * Работа с документом
 *
 */
public interface XDocument extends XHelperInterface {
	/**
	 * The UNO Java runtime reads this table to pair each method name with its index in the UNO
	 * interface description. Its 56 entries run from 0 to 55 in the same order as the declarations
	 * below. Adding or removing a method therefore means renumbering every later entry. Each name
	 * is spelled exactly as the method it stands for, including the leading capital on operations
	 * such as Close, Range and SaveAs.
	 */
	public final TypeInfo[] UNOTYPEINFO = new TypeInfo[] {
			new MethodTypeInfo("getStyles", 0, 0),
			new MethodTypeInfo("getShapes", 1, 0),
			new MethodTypeInfo("getPageSetup", 2, 0),
			new MethodTypeInfo("getName", 3, 0),
			new MethodTypeInfo("getPath", 4, 0),
			new MethodTypeInfo("getFullName", 5, 0),
			new MethodTypeInfo("getSaved",6,0),
			new MethodTypeInfo("getReadOnly", 7, 0),
			new MethodTypeInfo("setReadOnly", 8, 0),
			new MethodTypeInfo("getBookmarks", 9, 0),
			new MethodTypeInfo("getTablesOfContents", 10, 0),
			new MethodTypeInfo("getContent", 11, 0),
			new MethodTypeInfo("getParagraphs", 12, 0),
			new MethodTypeInfo("getWindows", 13, 0),
			new MethodTypeInfo("getActiveWindow", 14, 0),
			new MethodTypeInfo("getTables", 15, 0),
			new MethodTypeInfo("getBuiltInDocumentProperties", 16, 0),
			new MethodTypeInfo("getCustomDocumentProperties",17, 0),
			new MethodTypeInfo("getSections", 18, 0),
			new MethodTypeInfo("Close", 19, 0),
			new MethodTypeInfo("Select", 20, 0),
			new MethodTypeInfo("Save", 21, 0),
			new MethodTypeInfo("Range", 22, 0),
			new MethodTypeInfo("setGutterValue", 23, 0),
			new MethodTypeInfo("getGutterValue", 24, 0),
			new MethodTypeInfo("setGutterPosition", 25, 0),
			new MethodTypeInfo("getGutterPosition", 26, 0),
			new MethodTypeInfo("Activate", 27, 0),
			new MethodTypeInfo("ComputeStatistics", 28, 0),
			new MethodTypeInfo("getSaveFormat",29, 0),
			new MethodTypeInfo("setDefaultTabStop", 30, 0),
			new MethodTypeInfo("getDefaultTabStop",31, 0),
			new MethodTypeInfo("setAutoHyphenation", 32, 0),
			new MethodTypeInfo("getAutoHyphenation", 33, 0),
			new MethodTypeInfo("setReadOnlyRecommended", 34, 0),
			new MethodTypeInfo("getReadOnlyRecommended", 35, 0),
			new MethodTypeInfo("getType", 36, 0),
			new MethodTypeInfo("SaveAs", 37, 0),
			new MethodTypeInfo("Undo", 38, 0),
			new MethodTypeInfo("getVariables", 39, 0),
			new MethodTypeInfo("Fields", 40, 0),
			new MethodTypeInfo("AttachedTemplate", 41, 0),
			new MethodTypeInfo("MailMerge", 42, 0),
			new MethodTypeInfo("Protect", 43, 0),
			new MethodTypeInfo("Unprotect", 44, 0),
			new MethodTypeInfo("getProtectionType",45, 0),
			new MethodTypeInfo("setUserControl", 46, 0),
			new MethodTypeInfo("getUserControl", 47, 0),
			new MethodTypeInfo("GoTo", 48, 0),
			new MethodTypeInfo("UpdateStyles", 49, 0),
			new MethodTypeInfo("CommandBars", 50, 0),
			new MethodTypeInfo("setShowSpellingErrors", 51, 0),
			new MethodTypeInfo("getShowSpellingErrors", 52, 0),
			new MethodTypeInfo("Words", 53, 0),
			new MethodTypeInfo("getSpellingChecked", 54, 0),
			new MethodTypeInfo("setSpellingChecked",55, 0),
			};
	
	/**
	 * The first three getters return helper objects for styles, shapes and page setup. XShapes is
	 * the common-package type, written with its full name because this file has no import for it.
	 */
	XStyles getStyles() throws BasicErrorException;
	com.sun.star.helper.common.XShapes getShapes() throws BasicErrorException;
	XPageSetup getPageSetup() throws BasicErrorException;
	public String getName() throws BasicErrorException;
	public String getPath() throws BasicErrorException;
	public String getFullName() throws BasicErrorException;
	public boolean getSaved() throws BasicErrorException;
	public boolean getReadOnly() throws BasicErrorException;
	public void setReadOnly(boolean newValue) throws BasicErrorException;
	XBookmarks getBookmarks() throws BasicErrorException;
	XTablesOfContents getTablesOfContents() throws BasicErrorException;
	XRange getContent() throws BasicErrorException;
	XParagraphs getParagraphs() throws BasicErrorException;
	XWindows getWindows() throws BasicErrorException;
	XWindow getActiveWindow() throws BasicErrorException;
	XTables getTables() throws BasicErrorException;
	/**
	 * Built-in and custom properties both come back as XDocumentProperties from the shared helper
	 * package, so one type serves both sets.
	 */
	XDocumentProperties getBuiltInDocumentProperties() throws BasicErrorException;
	XDocumentProperties getCustomDocumentProperties() throws BasicErrorException;
	public XSections getSections() throws BasicErrorException;
	/**
	 * Close, like the other operations here with Object parameters, receives each argument as a
	 * UNO any, so callers may pass values of differing types.
	 */
	public void Close(Object SaveChanges,Object OriginalFormat,Object RouteDocument) throws BasicErrorException;
	public void Select() throws BasicErrorException;
	public void Save() throws BasicErrorException;
	/**
	 * Range returns an XRange bounded by Start and End, both passed as any values.
	 */
	public XRange Range(Object Start,Object End) throws BasicErrorException;
	/**
	 * The gutter value and gutter position are separate int settings, each read and written
	 * through its own get/set pair.
	 */
	public void setGutterValue(int GutterValue) throws BasicErrorException;
	public int getGutterValue() throws BasicErrorException;
	public void setGutterPosition(int GutterPosition) throws BasicErrorException;
	public int getGutterPosition() throws BasicErrorException;
	public void Activate() throws BasicErrorException;
	/**
	 * ComputeStatistics returns an int result for the statistic chosen by the Statistic code, with
	 * Type passed as an any.
	 */
	public int ComputeStatistics(int Statistic, Object Type) throws BasicErrorException;
	public int getSaveFormat() throws BasicErrorException;
	public void setDefaultTabStop(double fNewValue) throws BasicErrorException;
	public double getDefaultTabStop() throws BasicErrorException;
	public void setAutoHyphenation(boolean bNewValue) throws BasicErrorException;
	public boolean getAutoHyphenation() throws BasicErrorException;
	public void setReadOnlyRecommended(boolean bNewValue) throws BasicErrorException;
	public boolean getReadOnlyRecommended() throws BasicErrorException;
	public int getType() throws BasicErrorException;
	/**
	 * SaveAs takes sixteen any arguments and is the only method in this interface that also
	 * declares IllegalArgumentException.
	 */
	public void SaveAs(Object FileName,Object FileFormat,Object LockComments,Object Password,Object AddToRecentFiles,Object WritePassword,
			Object ReadOnlyRecommended,Object EmbedTrueTypeFonts,Object SaveNativePictureFormat,Object SaveFormsData,Object SaveAsAOCELetter,
			Object Encoding,Object InsertLineBreaks,Object AllowSubstitutions,Object LineEnding,Object AddBiDiMarks) throws BasicErrorException, com.sun.star.lang.IllegalArgumentException;
	public void Undo() throws BasicErrorException;
	public XVariables getVariables() throws BasicErrorException;
	/**
	 * Fields, AttachedTemplate, MailMerge, CommandBars and Words are declared without a get
	 * prefix, and their table entries keep the same bare names.
	 */
	public XFields Fields() throws BasicErrorException;
	public XTemplate AttachedTemplate() throws BasicErrorException;
	public XMailMerge MailMerge() throws BasicErrorException;
	/**
	 * Protect takes the protection type, a no-reset flag and a password as any values. Unprotect
	 * takes only the password, and getProtectionType reports the current setting as an int code.
	 */
	public void Protect(Object protectionType,Object noReset,Object password) throws BasicErrorException;
	public void Unprotect(Object password) throws BasicErrorException;
	public int getProtectionType() throws BasicErrorException;
	public void setUserControl(boolean bNewValue) throws BasicErrorException;
	public boolean getUserControl() throws BasicErrorException;
	/**
	 * GoTo returns the target as an XRange, chosen by what, which, count and name, all passed as
	 * any values.
	 */
	public XRange GoTo(Object what,Object which,Object count,Object name) throws BasicErrorException;
	public void UpdateStyles() throws BasicErrorException;
	public XCommandBars CommandBars() throws BasicErrorException;
	public void setShowSpellingErrors(boolean showSpellingErrors) throws BasicErrorException;
	public boolean getShowSpellingErrors() throws BasicErrorException;
	public XWords Words() throws BasicErrorException;
	public boolean getSpellingChecked() throws BasicErrorException;
	public void setSpellingChecked(boolean bNewValue) throws BasicErrorException;

}
