/*
 * Declares a selection owned by a window, treated as a movable text range. It reads and writes the
 * text, style, font and formatting of the selected span, moves or extends it by caller-chosen
 * units and counts, edits at it through typing, insertion and clipboard calls, and reaches tables,
 * bookmarks, fields, characters and header or footer. getXTextRange exposes the underlying
 * com.sun.star.text range for code that needs the office API directly. The UNOTYPEINFO table, not
 * the Java declaration order, fixes each method's index.
 */
package com.sun.star.helper.writer;

import com.sun.star.helper.XHelperInterface;
import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.script.BasicErrorException;
import com.sun.star.text.XTextRange;

public interface XSelection extends XHelperInterface {
	/**
	 * empty is declared first but holds index 70, the last slot in UNOTYPEINFO, so its position
	 * among the Java declarations carries no meaning; it also declares no exception.
	 */
	public void empty(int _pasteOptions);
	public XTextRange getXTextRange();
	public XWindow getParent();
	public XDocument getDocument() throws BasicErrorException;
	/**
	 * getStyle returns a plain Object and setStyle accepts one, so the style can be passed in
	 * whatever form the implementation accepts; its table entry carries flag 64 where every other
	 * entry here carries 0.
	 */
	public Object getStyle() throws BasicErrorException;
	public void setStyle(Object _style) throws BasicErrorException;
	public XRange getFormattedText() throws BasicErrorException;
	public void setFormattedText(XRange _range) throws BasicErrorException;
	public String getText() throws BasicErrorException;
	public void setText(String _text) throws BasicErrorException;
	public XFont getFont() throws BasicErrorException;
	public void setFont(XFont _font) throws BasicErrorException;
	public XParagraphs getParagraphs() throws BasicErrorException;
	public XParagraph getParagraph(int _index) throws BasicErrorException;
	public XParagraphFormat getParagraphFormat() throws BasicErrorException;
	/**
	 * getRange returns an XRange but setRange takes an Object and declares no exception, so bad
	 * input to it cannot surface as BasicErrorException.
	 */
	public XRange getRange() throws BasicErrorException;
	public void setRange(Object _range);
	public int getStart() throws BasicErrorException;
	public int getEnd() throws BasicErrorException;
	public boolean IsEqual(XRange _range) throws BasicErrorException;
	/**
	 * Collapse, like setRange, declares no checked exception, unlike the range tests on either
	 * side of it.
	 */
	public void Collapse(Object _direction);
	public boolean InRange(XRange _range) throws BasicErrorException;
	public void InsertBefore(String _text) throws BasicErrorException;
	public void InsertAfter(String _text) throws BasicErrorException;
	/**
	 * The four directional moves share one signature of unit, count and extend, all typed Object,
	 * and each returns an int result.
	 */
	public int MoveLeft(Object _unit, Object _count, Object _extend) throws BasicErrorException;
	public int MoveRight(Object _unit, Object _count, Object _extend) throws BasicErrorException;
	public int MoveUp(Object _unit, Object _count, Object _extend) throws BasicErrorException;
	public int MoveDown(Object _unit, Object _count, Object _extend) throws BasicErrorException;
	/**
	 * Move, MoveStart and MoveEnd take only unit and count, without the extend argument the
	 * directional moves accept.
	 */
	public int Move(Object _unit, Object _count) throws BasicErrorException;
	public int MoveStart(Object _unit, Object _count) throws BasicErrorException;
	public int MoveEnd(Object _unit, Object _count) throws BasicErrorException;
	/**
	 * Next and Previous hand back an XRange rather than an int, so the caller gets a range object
	 * to work with.
	 */
	public XRange Next(Object _unit, Object _count) throws BasicErrorException;
	public XRange Previous(Object _unit, Object _count) throws BasicErrorException;
	public int StartOf(Object _unit, Object _extend) throws BasicErrorException;
	public int EndOf(Object _unit, Object _extend) throws BasicErrorException;
	public int HomeKey(Object _unit, Object _extend) throws BasicErrorException;
	public int EndKey(Object _unit, Object _extend) throws BasicErrorException;
	public int Extend(Object _character) throws BasicErrorException;
	/**
	 * Extend mode is a plain boolean property with no checked exception on either accessor.
	 */
	public boolean getExtendMode();
	public void setExtendMode(boolean _extend);
	public int Expand(Object _unit) throws BasicErrorException;
	public void Cut() throws BasicErrorException;
	public void Copy() throws BasicErrorException;
	public void Paste() throws BasicErrorException;
	public void Delete(Object _unit, Object _count) throws BasicErrorException;
	/**
	 * TypeBackspace is the only editing call in this group that declares no BasicErrorException.
	 */
	public void TypeBackspace();
	public void TypeParagraph() throws BasicErrorException;
	public void TypeText(String _text) throws BasicErrorException;
	public void InsertParagraph() throws BasicErrorException;
	public void InsertParagraphBefore() throws BasicErrorException;
	public void InsertParagraphAfter() throws BasicErrorException;
	public void WholeStory() throws BasicErrorException;
	/**
	 * The replace-selection flag, like extend mode, is read and written without any checked
	 * exception.
	 */
	public boolean getReplaceSelection();
	public void setReplaceSelection(boolean _replace);
	public XFind Find() throws BasicErrorException;
	public XTables getTables() throws BasicErrorException;
	/**
	 * Every table-related call from getTables through Cells declares BasicErrorException.
	 */
	public XWriterTableRows getRows() throws BasicErrorException;
	public XWriterTableColumns getColumns() throws BasicErrorException;
	public void SelectRow() throws BasicErrorException;
	public void SelectColumn() throws BasicErrorException;
	public XWriterTableCells Cells() throws BasicErrorException;
	public XBookmarks getBookmarks() throws BasicErrorException;
	public XFields Fields() throws BasicErrorException;
	public int getLanguageID() throws BasicErrorException;
	public void setLanguageID(int _lID) throws BasicErrorException;
	/**
	 * getNoProofing declares no exception while setNoProofing does, so only writes can fail with
	 * BasicErrorException.
	 */
	public int getNoProofing();
	public void setNoProofing(int _noProofing) throws BasicErrorException;
	/**
	 * Information takes an int selector and returns an int; what each selector value means is left
	 * to the implementation.
	 */
	public int Information(int _infoPar) throws BasicErrorException;
	public XCharacters Characters() throws BasicErrorException;
	/**
	 * GoTo takes four Object arguments named what, which, count and name, and returns an XRange.
	 */
	public XRange GoTo(Object _what, Object _which, Object _count, Object _name) throws BasicErrorException;
	public XHeaderFooter HeaderFooter() throws BasicErrorException;

	
	/**
	 * A new method needs an entry with index 71, and reordering entries here changes the slots of
	 * the methods they pass.
	 */
	public static final TypeInfo UNOTYPEINFO[] = {
	   new MethodTypeInfo("getXTextRange", 0, 0),
	   new MethodTypeInfo("getParent", 1, 0),
	   new MethodTypeInfo("getDocument", 2, 0),
	   new MethodTypeInfo("getStyle", 3, 64),
	   new MethodTypeInfo("setStyle", 4, 0),
	   new MethodTypeInfo("getFormattedText", 5, 0),
	   new MethodTypeInfo("setFormattedText", 6, 0),
	   new MethodTypeInfo("getText", 7, 0),
	   new MethodTypeInfo("setText", 8, 0),
	   new MethodTypeInfo("getFont", 9, 0),
	   new MethodTypeInfo("setFont", 10, 0),
	   new MethodTypeInfo("getParagraphs", 11, 0),
	   new MethodTypeInfo("getParagraph", 12, 0),
	   new MethodTypeInfo("getParagraphFormat", 13, 0),
	   new MethodTypeInfo("getRange", 14, 0),
	   new MethodTypeInfo("setRange", 15, 0),
	   new MethodTypeInfo("getStart", 16, 0),
	   new MethodTypeInfo("getEnd", 17, 0),
	   new MethodTypeInfo("IsEqual", 18, 0),
	   new MethodTypeInfo("Collapse", 19, 0),
	   new MethodTypeInfo("InRange", 20, 0),
	   new MethodTypeInfo("InsertBefore", 21, 0),
	   new MethodTypeInfo("InsertAfter", 22, 0),
	   new MethodTypeInfo("MoveLeft", 23, 0),
	   new MethodTypeInfo("MoveRight", 24, 0),
	   new MethodTypeInfo("MoveUp", 25, 0),
	   new MethodTypeInfo("MoveDown", 26, 0),
	   new MethodTypeInfo("Move", 27, 0),
	   new MethodTypeInfo("MoveStart", 28, 0),
	   new MethodTypeInfo("MoveEnd", 29, 0),
	   new MethodTypeInfo("Next", 30, 0),
	   new MethodTypeInfo("Previous", 31, 0),
	   new MethodTypeInfo("StartOf", 32, 0),
	   new MethodTypeInfo("EndOf", 33, 0),
	   new MethodTypeInfo("HomeKey", 34, 0),
	   new MethodTypeInfo("EndKey", 35, 0),
	   new MethodTypeInfo("Extend", 36, 0),
	   new MethodTypeInfo("getExtendMode", 37, 0),
	   new MethodTypeInfo("setExtendMode", 38, 0),
	   new MethodTypeInfo("Expand", 39, 0),
	   new MethodTypeInfo("Cut", 40, 0),
	   new MethodTypeInfo("Copy", 41, 0),
	   new MethodTypeInfo("Paste", 42, 0),
	   new MethodTypeInfo("Delete", 43, 0),
	   new MethodTypeInfo("TypeBackspace", 44, 0),
	   new MethodTypeInfo("TypeParagraph", 45, 0),
	   new MethodTypeInfo("TypeText", 46, 0),
	   new MethodTypeInfo("InsertParagraph", 47, 0),
	   new MethodTypeInfo("InsertParagraphBefore", 48, 0),
	   new MethodTypeInfo("InsertParagraphAfter", 49, 0),
	   new MethodTypeInfo("WholeStory", 50, 0),
	   new MethodTypeInfo("getReplaceSelection", 51, 0),
	   new MethodTypeInfo("setReplaceSelection", 52, 0),
	   new MethodTypeInfo("Find", 53, 0),
	   new MethodTypeInfo("getTables", 54, 0),
	   new MethodTypeInfo("getRows", 55, 0),
	   new MethodTypeInfo("getColumns", 56, 0),
	   new MethodTypeInfo("SelectRow", 57, 0),
	   new MethodTypeInfo("SelectColumn", 58, 0),
	   new MethodTypeInfo("Cells", 59, 0),
	   new MethodTypeInfo("getBookmarks", 60, 0),
	   new MethodTypeInfo("Fields", 61, 0),
	   new MethodTypeInfo("getLanguageID", 62, 0),
	   new MethodTypeInfo("setLanguageID", 63, 0),
	   new MethodTypeInfo("getNoProofing", 64, 0),
	   new MethodTypeInfo("setNoProofing", 65, 0),
	   new MethodTypeInfo("Information", 66, 0),
	   new MethodTypeInfo("Characters", 67, 0),
	   new MethodTypeInfo("GoTo", 68, 0),
	   new MethodTypeInfo("HeaderFooter", 69, 0),
	   new MethodTypeInfo("empty", 70, 0)
	};
   
}
