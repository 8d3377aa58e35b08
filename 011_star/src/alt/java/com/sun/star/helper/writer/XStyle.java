package com.sun.star.helper.writer;

import com.sun.star.helper.XHelperInterface;
import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.script.BasicErrorException;

/**
 *	Dispatch wrapper for uno.Style class. 
 *	Specifies a style used in a document.
 */
public interface XStyle extends XHelperInterface {

	/**
	 * Method table for the UNO bridge. Each entry's name matches a method below, and its index is
	 * that method's position in declaration order, counting from 0. Adding, removing or reordering
	 * a method means renumbering these entries. Only getNoProofing, the one getter here that
	 * returns Object, carries flag 64.
	 */
	public static final TypeInfo [] UNOTYPEINFO = new TypeInfo[] {
		new MethodTypeInfo("getFont",0,0),
		new MethodTypeInfo("setFont",1,0),
		new MethodTypeInfo("getNameLocal",2,0),
		new MethodTypeInfo("setNameLocal",3,0),
		new MethodTypeInfo("getParagraphFormat",4,0),
		new MethodTypeInfo("setParagraphFormat",5,0),
		new MethodTypeInfo("getType",6,0),
		new MethodTypeInfo("getNoProofing",7,64),
		new MethodTypeInfo("setNoProofing",8,0),
	};
	
	/**
	 * Represents the font of the style.
	 * @return
	 * @throws BasicErrorException
	 */
	public XFont getFont() throws BasicErrorException;
	public void setFont(XFont font) throws BasicErrorException;
	
	/**
	 * Returns/sets the localized name of the style.
	 * @param name
	 * @throws BasicErrorException
	 */
	public String getNameLocal() throws BasicErrorException;
	public void setNameLocal(String name) throws BasicErrorException;
	
	/**
	 * Returns a ParagraphFormat object that represents the paragraph format settings for 
	 * the specified style.
	 * @return
	 * @throws BasicErrorException
	 */
	public XParagraphFormat getParagraphFormat() throws BasicErrorException;
	public void setParagraphFormat(XParagraphFormat paragraphFormat) throws BasicErrorException;
	
	/**
	 * Returns the type of the specified style.
	 * @return
	 * @throws BasicErrorException
	 */
	public int getType() throws BasicErrorException;
	
	/**
	 * Sets or returns True if the corresponding text in your document will not be checked 
	 * for spelling or grammar.
	 * @return
	 * @throws BasicErrorException
	 */
	public Object getNoProofing() throws BasicErrorException;
	/**
	 * This setter takes a plain Object, but its table entry carries flag 0, unlike the getter's.
	 */
	public void setNoProofing(Object noProofing) throws BasicErrorException;
}
