/*
 * Describes the top-level Writer application object. From it a caller reaches the documents, the
 * active document and window, all windows, options, templates, dialogs, font names, list galleries
 * and file search. It also reads or sets window position and size, visibility, caption, status bar
 * and alert settings. Exit, Quit, CheckSpelling, GetSpellingSuggestions and Run take untyped
 * Object parameters, so a value of any type can be passed. Several methods declare
 * BasicErrorException and setDefaultSaveFormat declares NoSupportException, so callers handle
 * these per method.
 */
package com.sun.star.helper.writer;

import com.sun.star.helper.XApplication;
import com.sun.star.helper.XHelperInterface;
import com.sun.star.lang.NoSupportException;
import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.script.BasicErrorException;

public interface XWriter extends XHelperInterface {
	XHelperInterface getParent();

	XDocuments getDocuments();

	XDocument getActiveDocument();

	XWindow getActiveWindow();

	XWindows getWindows();

	XOptions getOptions();

	/**
	 * Exit takes the same three parameters as Quit but, unlike Quit, declares no checked
	 * exception.
	 */
	void Exit(Object saveChanges, Object originalFormat, Object routeDocument);

	void Quit(Object saveChanges, Object originalFormat, Object routeDocument)
			throws BasicErrorException;

	int getMailSystem();

	/**
	 * Width, height, top and left are plain ints, each with its setter declared before its getter,
	 * and none of them declares an exception.
	 */
	void setWidth(int i);

	int getWidth();

	void setHeight(int i);

	int getHeight();

	void setTop(int i);

	int getTop();

	void setLeft(int i);

	int getLeft();

	String getVersion();

	String getPathSeparator();

	void setScreenUpdating(boolean b);

	boolean getScreenUpdating();

	/**
	 * The save format is passed as a string, and a value may be rejected with NoSupportException.
	 */
	void setDefaultSaveFormat(String s) throws NoSupportException;

	String getDefaultSaveFormat();

	XTemplates Templates() throws BasicErrorException;

	XApplication getApplication();

	void Activate();

	String getBuild() throws BasicErrorException;

	String getCaption();

	void setCaption(String s);

	boolean getMAPIAvailable();

	String getPath() throws BasicErrorException;

	String getUserName() throws BasicErrorException;

	void setVisible(boolean b);

	boolean getVisible();

	boolean getUserControl();

	void setCheckLanguage(boolean b);

	boolean getCheckLanguage();

	String getName();

	boolean getDisplayStatusBar();

	void setDisplayStatusBar(boolean b);

	/**
	 * Takes the word plus twelve more Object arguments. customDictionary comes before
	 * ignoreUppercase and mainDictionary, an order that differs from GetSpellingSuggestions, so
	 * match the arguments by position with care.
	 */
	boolean CheckSpelling(Object word, Object customDictionary,
			Object ignoreUppercase, Object mainDictionary, Object customDictionary2,
			Object customDictionary3, Object customDictionary4,
			Object customDictionary5, Object customDictionary6,
			Object customDictionary7, Object customDictionary8,
			Object customDictionary9, Object customDictionary10)
			throws BasicErrorException;

	/**
	 * Takes a String s followed by thirty Object arguments, o and o1 through o29, and returns an
	 * untyped Object.
	 */
	Object Run(String s, Object o, Object o1, Object o2, Object o3, Object o4,
			Object o5, Object o6, Object o7, Object o8, Object o9, Object o10,
			Object o11, Object o12, Object o13, Object o14, Object o15,
			Object o16, Object o17, Object o18, Object o19, Object o20,
			Object o21, Object o22, Object o23, Object o24, Object o25,
			Object o26, Object o27, Object o28, Object o29)
			throws BasicErrorException;

	int getDisplayAlerts();

	void setDisplayAlerts(int i) throws BasicErrorException;

	XFileSearch FileSearch();

	XDialogs Dialogs() throws BasicErrorException;

	XFontNames FontNames() throws BasicErrorException;

	XListGalleries ListGalleries() throws BasicErrorException;

	/**
	 * Takes the word as a String plus thirteen Object arguments, starting with languageId, which
	 * CheckSpelling does not have. It returns the suggestions as an XSpellingSuggestions
	 * collection.
	 */
	XSpellingSuggestions GetSpellingSuggestions(String word, Object languageId,
			Object ignoreUppercase, Object mainDictionary,
			Object customDictionary, Object customDictionary2,
			Object customDictionary3, Object customDictionary4,
			Object customDictionary5, Object customDictionary6,
			Object customDictionary7, Object customDictionary8,
			Object customDictionary9, Object customDictionary10)
			throws BasicErrorException;

	void ScreenRefresh();

	void ChangeFileOpenDirectory(String s) throws BasicErrorException;

	/**
	 * Slots 0 to 50 follow the declaration order of the 51 methods above. Run is the only entry
	 * with a non-zero flag, so keep that flag attached to Run when reordering or adding entries.
	 */
	public static TypeInfo[] UNOTYPEINFO = new TypeInfo[] {
			new MethodTypeInfo("getParent", 0, 0),
			new MethodTypeInfo("getDocuments", 1, 0),
			new MethodTypeInfo("getActiveDocument", 2, 0),
			new MethodTypeInfo("getActiveWindow", 3, 0),
			new MethodTypeInfo("getWindows", 4, 0),
			new MethodTypeInfo("getOptions", 5, 0),
			new MethodTypeInfo("Exit", 6, 0), new MethodTypeInfo("Quit", 7, 0),
			new MethodTypeInfo("getMailSystem", 8, 0),
			new MethodTypeInfo("setWidth", 9, 0),
			new MethodTypeInfo("getWidth", 10, 0),
			new MethodTypeInfo("setHeight", 11, 0),
			new MethodTypeInfo("getHeight", 12, 0),
			new MethodTypeInfo("setTop", 13, 0),
			new MethodTypeInfo("getTop", 14, 0),
			new MethodTypeInfo("setLeft", 15, 0),
			new MethodTypeInfo("getLeft", 16, 0),
			new MethodTypeInfo("getVersion", 17, 0),
			new MethodTypeInfo("getPathSeparator", 18, 0),
			new MethodTypeInfo("setScreenUpdating", 19, 0),
			new MethodTypeInfo("getScreenUpdating", 20, 0),
			new MethodTypeInfo("setDefaultSaveFormat", 21, 0),
			new MethodTypeInfo("getDefaultSaveFormat", 22, 0),
			new MethodTypeInfo("Templates", 23, 0),
			new MethodTypeInfo("getApplication", 24, 0),
			new MethodTypeInfo("Activate", 25, 0),
			new MethodTypeInfo("getBuild", 26, 0),
			new MethodTypeInfo("getCaption", 27, 0),
			new MethodTypeInfo("setCaption", 28, 0),
			new MethodTypeInfo("getMAPIAvailable", 29, 0),
			new MethodTypeInfo("getPath", 30, 0),
			new MethodTypeInfo("getUserName", 31, 0),
			new MethodTypeInfo("setVisible", 32, 0),
			new MethodTypeInfo("getVisible", 33, 0),
			new MethodTypeInfo("getUserControl", 34, 0),
			new MethodTypeInfo("setCheckLanguage", 35, 0),
			new MethodTypeInfo("getCheckLanguage", 36, 0),
			new MethodTypeInfo("getName", 37, 0),
			new MethodTypeInfo("getDisplayStatusBar", 38, 0),
			new MethodTypeInfo("setDisplayStatusBar", 39, 0),
			new MethodTypeInfo("CheckSpelling", 40, 0),
			new MethodTypeInfo("Run", 41, 64),
			new MethodTypeInfo("getDisplayAlerts", 42, 0),
			new MethodTypeInfo("setDisplayAlerts", 43, 0),
			new MethodTypeInfo("FileSearch", 44, 0),
			new MethodTypeInfo("Dialogs", 45, 0),
			new MethodTypeInfo("FontNames", 46, 0),
			new MethodTypeInfo("ListGalleries", 47, 0),
			new MethodTypeInfo("GetSpellingSuggestions", 48, 0),
			new MethodTypeInfo("ScreenRefresh", 49, 0),
			new MethodTypeInfo("ChangeFileOpenDirectory", 50, 0) };

}
