package com.sun.star.helper.writer;

import com.sun.star.helper.XHelperInterface;
import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.script.BasicErrorException;

/**
 *	Dispatch wrapper for uno.TableOfContents class. 
 *	A TableOfContents object represents a table of contents in a document.
 */
public interface XTableOfContents extends XHelperInterface {

	/**
	 * Twenty entries. Each property has its getter at an even index and its setter at the next odd
	 * one, from HidePageNumberInWeb at 0 and 1 to UseHyperlinks at 16 and 17. UpdatePageNumbers
	 * and Update follow at 18 and 19. A new property has to keep this pairing in both the
	 * interface and the table.
	 */
	public static final TypeInfo [] UNOTYPEINFO = new TypeInfo[] {
		new MethodTypeInfo("getHidePageNumberInWeb",0,0),
		new MethodTypeInfo("setHidePageNumberInWeb",1,0),
		new MethodTypeInfo("getIncludePageNumbers",2,0),
		new MethodTypeInfo("setIncludePageNumbers",3,0),
		new MethodTypeInfo("getLowerHeadingLevel",4,0),
		new MethodTypeInfo("setLowerHeadingLevel",5,0),
		new MethodTypeInfo("getRightAlignPageNumbers",6,0),
		new MethodTypeInfo("setRightAlignPageNumbers",7,0),
		new MethodTypeInfo("getTabLeader",8,0),
		new MethodTypeInfo("setTabLeader",9,0),
		new MethodTypeInfo("getUpperHeadingLevel",10,0),
		new MethodTypeInfo("setUpperHeadingLevel",11,0),
		new MethodTypeInfo("getUseFields",12,0),
		new MethodTypeInfo("setUseFields",13,0),
		new MethodTypeInfo("getUseHeadingStyles",14,0),
		new MethodTypeInfo("setUseHeadingStyles",15,0),
		new MethodTypeInfo("getUseHyperlinks",16,0),
		new MethodTypeInfo("setUseHyperlinks",17,0),
		new MethodTypeInfo("UpdatePageNumbers",18,0),
		new MethodTypeInfo("Update",19,0)
	};
	
	/**
	 * True if page numbers are hidden in Web.
	 * @return
	 * @throws BasicErrorException
	 */
	public boolean getHidePageNumberInWeb() throws BasicErrorException;
	/**
	 * The setter shares the Javadoc of the getter above it. The same holds for every getter and
	 * setter pair in this interface.
	 */
	public void setHidePageNumberInWeb(boolean hidePageNumberInWeb) throws BasicErrorException;
	
	/**
	 * True if page numbers are included.
	 * @return
	 * @throws BasicErrorException
	 */
	public boolean getIncludePageNumbers() throws BasicErrorException;
	public void setIncludePageNumbers(boolean includePageNumbers) throws BasicErrorException;
	
	/**
	 * Returns/sets the lowest heading level included in the table of contents.
	 * @return
	 * @throws BasicErrorException
	 */
	public short getLowerHeadingLevel() throws BasicErrorException;
	/**
	 * The lower heading level is passed as short, while the upper heading level below uses int.
	 * Copying one into the other needs a cast.
	 */
	public void setLowerHeadingLevel(short lowerHeadingLevel) throws BasicErrorException;
	
	/**
	 * True if page numbers are right aligned.
	 * @return
	 * @throws BasicErrorException
	 */
	public boolean getRightAlignPageNumbers() throws BasicErrorException;
	public void setRightAlignPageNumbers(boolean rightAlignPageNumbers) throws BasicErrorException;
	
	/**
	 * Returns/sets the type of tab leader used in the table of contents.
	 * @return
	 * @throws BasicErrorException
	 */
	public int getTabLeader() throws BasicErrorException;
	/**
	 * The tab leader is a raw int code. This interface declares no named constants for it.
	 */
	public void setTabLeader(int tabLeader) throws BasicErrorException;
	
	/**
	 * Returns/sets the upper heading level included in the table of contents.
	 * @return
	 * @throws BasicErrorException
	 */
	public int getUpperHeadingLevel() throws BasicErrorException;
	/**
	 * Takes int, unlike setLowerHeadingLevel, which takes short.
	 */
	public void setUpperHeadingLevel(int upperHeadingLevel) throws BasicErrorException;
	
	/**
	 * True if the table of contents is built from fields.
	 * @return
	 * @throws BasicErrorException
	 */
	public boolean getUseFields() throws BasicErrorException;
	public void setUseFields(boolean useFields) throws BasicErrorException;
	
	/**
	 * True if heading styles are used in the table of contents.
	 * @return
	 * @throws BasicErrorException
	 */
	public boolean getUseHeadingStyles() throws BasicErrorException;
	public void setUseHeadingStyles(boolean useHeadingStyles) throws BasicErrorException;
	
	/**
	 * True if hyperlinks are created for page numbers.
	 * @return
	 * @throws BasicErrorException
	 */
	public boolean getUseHyperlinks() throws BasicErrorException;
	public void setUseHyperlinks(boolean useHyperlinks) throws BasicErrorException;
	
	/**
	 * Updates page numbers in the specified table of contents.
	 * @throws BasicErrorException
	 */
	public void UpdatePageNumbers() throws BasicErrorException;
	
	/**
	 * Updates the entire specified table of contents.
	 * @throws BasicErrorException
	 */
	public void Update() throws BasicErrorException;

}
