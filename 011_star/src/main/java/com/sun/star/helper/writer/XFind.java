/*
 * Declares a search object with settable options and an Execute call. A caller can set the text
 * and the match, direction, wrap and format options through setters before calling Execute, or
 * pass them directly as Execute arguments. getFound then reports a boolean, and Replacement
 * returns the XReplacement object. Execute, setWrap and Replacement can throw
 * IllegalArgumentException as well as BasicErrorException.
 */
package com.sun.star.helper.writer;

import com.sun.star.helper.XHelperInterface;
import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.script.BasicErrorException;

/**
 * Поиск
 *
 */
public interface XFind extends XHelperInterface {
	/**
	 * The 22 entries take slots 0 to 21 in declaration order. Execute is slot 0, followed by
	 * get/set pairs that each list the getter first, and the table ends with Replacement, getFound
	 * and ClearFormatting.
	 */
	public final TypeInfo[] UNOTYPEINFO = new TypeInfo[] {
			new MethodTypeInfo("Execute", 0, 0),
			new MethodTypeInfo("getText", 1, 0),
			new MethodTypeInfo("setText", 2, 0),
			new MethodTypeInfo("getMatchCase", 3, 0),
			new MethodTypeInfo("setMatchCase", 4, 0),
			new MethodTypeInfo("getMatchWholeWord", 5, 0),
			new MethodTypeInfo("setMatchWholeWord", 6, 0),
			new MethodTypeInfo("getMatchWildcards", 7, 0),
			new MethodTypeInfo("setMatchWildcards", 8, 0),
			new MethodTypeInfo("getMatchSoundsLike", 9, 0),
			new MethodTypeInfo("setMatchSoundsLike", 10, 0),
			new MethodTypeInfo("getMatchAllWordForms", 11, 0),
			new MethodTypeInfo("setMatchAllWordForms", 12, 0),
			new MethodTypeInfo("getForward", 13, 0),
			new MethodTypeInfo("setForward", 14, 0),
			new MethodTypeInfo("getWrap", 15, 0),
			new MethodTypeInfo("setWrap", 16, 0),
			new MethodTypeInfo("getFormat", 17, 0),
			new MethodTypeInfo("setFormat", 18, 0),
			new MethodTypeInfo("Replacement", 19, 0),
			new MethodTypeInfo("getFound", 20, 0),
			new MethodTypeInfo("ClearFormatting", 21, 0),
			};
	/**
	 * All fifteen Execute arguments are any values. They cover the search text, the match options,
	 * direction, wrap, format, the replacement text and replace mode, plus MatchKashida,
	 * MatchDiacritics, MatchControl and MatchByte, which have no getter or setter in this
	 * interface.
	 */
	public boolean Execute(Object FindText,Object MatchCase,Object MatchWholeWord,
			Object MatchWildcards,Object MatchSoundsLike,Object MatchAllWordForms,
			Object Forward,Object Wrap,Object Format,Object ReplaceWith,Object Replace,
			Object MatchKashida, Object MatchDiacritics, Object MatchControl, Object MatchByte) throws com.sun.star.lang.IllegalArgumentException, BasicErrorException;
	public String getText() throws BasicErrorException;
	public void setText(String Text) throws BasicErrorException;
	public boolean getMatchCase() throws BasicErrorException;
	public void setMatchCase(boolean bNewValue) throws BasicErrorException;
	public boolean getMatchWholeWord() throws BasicErrorException;
	public void setMatchWholeWord(boolean bNewValue) throws BasicErrorException;
	public boolean getMatchWildcards() throws BasicErrorException;
	public void setMatchWildcards(boolean bNewValue) throws BasicErrorException;
	public boolean getMatchSoundsLike() throws BasicErrorException;
	public void setMatchSoundsLike(boolean bNewValue) throws BasicErrorException;
	public boolean getMatchAllWordForms() throws BasicErrorException;
	public void setMatchAllWordForms(boolean bNewValue) throws BasicErrorException;
	public boolean getForward() throws BasicErrorException;
	public void setForward(boolean Forward) throws BasicErrorException;
	/**
	 * Wrap is the only option held as an int code. Its setter is the only setter here that also
	 * declares IllegalArgumentException.
	 */
	public int getWrap() throws BasicErrorException;
	public void setWrap(int Wrap) throws com.sun.star.lang.IllegalArgumentException, BasicErrorException;
	public boolean getFormat() throws BasicErrorException;
	public void setFormat(boolean Format) throws BasicErrorException;
	public XReplacement Replacement() throws com.sun.star.lang.IllegalArgumentException, BasicErrorException;
	/**
	 * getFound and ClearFormatting have no paired method: the first only reads a boolean, and the
	 * second takes no argument and returns nothing.
	 */
	public boolean getFound() throws BasicErrorException;
	public void ClearFormatting() throws BasicErrorException;

}
