/*
 * Models a table of contents as getter and setter pairs for heading levels, page number layout,
 * tab leader and the use of fields, heading styles and hyperlinks, plus two update calls.
 * getHeadingStyles and getRange have no setters, so both are read-only through this interface.
 * UNOTYPEINFO numbers the 22 methods 0 to 21 in declaration order.
 */
package com.sun.star.helper.writer;

import com.sun.star.helper.XHelperInterface;
import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;

public interface XTableOfContents extends XHelperInterface {
	public int getHeadingStyles();
	public boolean getHidePageNumberInWeb();
	public void setHidePageNumberInWeb(boolean _hideNumb);
	public boolean getIncludePageNumbers();
	public void setIncludePageNumbers(boolean _include);
	/**
	 * The lower heading level travels as a short while the upper heading level is an int, so code
	 * that copies one into the other must convert.
	 */
	public short getLowerHeadingLevel();
	public void setLowerHeadingLevel(short _level);
	public XRange getRange();
	public boolean getRightAlignPageNumbers();
	public void setRightAlignPageNumbers(boolean _right);
	public int getTabLeader();
	public void setTabLeader(int _type);
	public int getUpperHeadingLevel();
	public void setUpperHeadingLevel(int _level);
	public boolean getUseFields();
	public void setUseFields(boolean _use);
	public boolean getUseHeadingStyles();
	public void setUseHeadingStyles(boolean _use);
	public boolean getUseHyperlinks();
	public void setUseHyperlinks(boolean _use);
	public void UpdatePageNumbers();
	public void Update();
   
	/**
	 * Each MethodTypeInfo ties a method name to the slot index the Java UNO runtime uses for it; a
	 * new property needs getter and setter entries starting at index 22, and inserting entries
	 * mid-table shifts the slots of every method after them.
	 */
	public static final TypeInfo UNOTYPEINFO[] = {
	   new MethodTypeInfo("getHeadingStyles", 0, 0),
	   new MethodTypeInfo("getHidePageNumberInWeb", 1,0),
	   new MethodTypeInfo("setHidePageNumberInWeb", 2, 0),
	   new MethodTypeInfo("getIncludePageNumbers", 3, 0),
	   new MethodTypeInfo("setIncludePageNumbers", 4, 0),
	   new MethodTypeInfo("getLowerHeadingLevel", 5, 0),
	   new MethodTypeInfo("setLowerHeadingLevel", 6, 0),
	   new MethodTypeInfo("getRange", 7, 0),
	   new MethodTypeInfo("getRightAlignPageNumbers", 8, 0),
	   new MethodTypeInfo("setRightAlignPageNumbers", 9, 0),
	   new MethodTypeInfo("getTabLeader", 10, 0),
	   new MethodTypeInfo("setTabLeader", 11, 0),
	   new MethodTypeInfo("getUpperHeadingLevel", 12, 0),
	   new MethodTypeInfo("setUpperHeadingLevel", 13, 0),
	   new MethodTypeInfo("getUseFields", 14, 0),
	   new MethodTypeInfo("setUseFields", 15, 0),
	   new MethodTypeInfo("getUseHeadingStyles", 16, 0),
	   new MethodTypeInfo("setUseHeadingStyles", 17, 0),
	   new MethodTypeInfo("getUseHyperlinks", 18, 0),
	   new MethodTypeInfo("setUseHyperlinks", 19, 0),
	   new MethodTypeInfo("UpdatePageNumbers", 20, 0),
	   new MethodTypeInfo("Update", 21, 0)
	};
}
