/*
 * Declares the text-range contract of the writer helper. A range wraps a UNO XTextRange through
 * getXTextRange/setXTextRange and exposes its text, formatting, positions, movement, editing and
 * collection accessors. Many calls hand back other helper objects: an XDocument from getParent or
 * getDocument, XParagraphFormat, XParagraphs, XFont, XTables, XFind, or another XRange from
 * Duplicate, Next, Previous and GoTo. Scripts therefore move through a document by chaining these
 * results. UNOTYPEINFO numbers the methods from 0 to 71 in declaration order, and every method
 * except getXTextRange, setXTextRange and getParent declares BasicErrorException.
 */
package com.sun.star.helper.writer;

import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.script.BasicErrorException;
import com.sun.star.uno.XInterface;

/**
 * Unlike the other writer helper interfaces, this one extends XInterface directly rather than
 * XHelperInterface, yet it still declares its own getParent returning XDocument.
 */
public interface XRange extends XInterface
{
    // typeinfo
    public final static TypeInfo UNOTYPEINFO[] = {
        new MethodTypeInfo("getXTextRange", 0, 0),
        new MethodTypeInfo("setXTextRange", 1, 0),
        new MethodTypeInfo("getParent", 2, 0),
        new MethodTypeInfo("IsEqual", 3, 0),
        new MethodTypeInfo("InRange", 4, 0),
        new MethodTypeInfo("Duplicate", 5, 0),
        new MethodTypeInfo("setRange", 6, 0),
        new MethodTypeInfo("getText", 7, 0),
        new MethodTypeInfo("setText", 8, 0),
        new MethodTypeInfo("getFormattedText", 9, 0),
        new MethodTypeInfo("setFormattedText", 10, 0),
        new MethodTypeInfo("getFont", 11, 0),
        new MethodTypeInfo("setFont", 12, 0),
        new MethodTypeInfo("getDocument", 13, 0),
        new MethodTypeInfo("getStart", 14, 0),
        new MethodTypeInfo("getEnd", 15, 0),
        new MethodTypeInfo("getBold", 16, 0),
        new MethodTypeInfo("setBold", 17, 0),
        new MethodTypeInfo("getItalic", 18, 0),
        new MethodTypeInfo("setItalic", 19, 0),
        new MethodTypeInfo("getStyle", 20, 64),
        new MethodTypeInfo("setStyle", 21, 0),
        new MethodTypeInfo("getBorders", 22, 0),
        new MethodTypeInfo("getParagraphs", 23, 0),
        new MethodTypeInfo("getParagraphFormat", 24, 0),
        new MethodTypeInfo("getParagraph", 25, 0),
        new MethodTypeInfo("Collapse", 26, 0),
        new MethodTypeInfo("Select", 27, 0),
        new MethodTypeInfo("InsertBreak", 28, 0),
        new MethodTypeInfo("InsertBefore", 29, 0),
        new MethodTypeInfo("InsertAfter", 30, 0),
        new MethodTypeInfo("Next", 31, 0),
        new MethodTypeInfo("Previous", 32, 0),
        new MethodTypeInfo("StartOf", 33, 0),
        new MethodTypeInfo("EndOf", 34, 0),
        new MethodTypeInfo("Move", 35, 0),
        new MethodTypeInfo("MoveStart", 36, 0),
        new MethodTypeInfo("MoveEnd", 37, 0),
        new MethodTypeInfo("MoveWhile", 38, 0),
        new MethodTypeInfo("MoveStartWhile", 39, 0),
        new MethodTypeInfo("MoveEndWhile", 40, 0),
        new MethodTypeInfo("MoveUntil", 41, 0),
        new MethodTypeInfo("MoveStartUntil", 42, 0),
        new MethodTypeInfo("MoveEndUntil", 43, 0),
        new MethodTypeInfo("Expand", 44, 0),
        new MethodTypeInfo("Cut", 45, 0),
        new MethodTypeInfo("Copy", 46, 0),
        new MethodTypeInfo("Paste", 47, 0),
        new MethodTypeInfo("Delete", 48, 0),
        new MethodTypeInfo("InsertDateTime", 49, 0),
        new MethodTypeInfo("InsertParagraph", 50, 0),
        new MethodTypeInfo("InsertParagraphBefore", 51, 0),
        new MethodTypeInfo("InsertParagraphAfter", 52, 0),
        new MethodTypeInfo("WholeStory", 53, 0),
        new MethodTypeInfo("getTables", 54, 0),
        new MethodTypeInfo("getRows", 55, 0),
        new MethodTypeInfo("getColumns", 56, 0),
        new MethodTypeInfo("Cells", 57, 0),
        new MethodTypeInfo("getBookmarks", 58, 0),
        new MethodTypeInfo("PageSetup", 59, 0),
        new MethodTypeInfo("Words", 60, 0),
        new MethodTypeInfo("getOrientation", 61, 0),
        new MethodTypeInfo("setOrientation", 62, 0),
        new MethodTypeInfo("Characters", 63, 0),
        new MethodTypeInfo("Fields", 64, 0),
        new MethodTypeInfo("ListFormat", 65, 0),
        new MethodTypeInfo("Find", 66, 0),
        new MethodTypeInfo("getLanguageID", 67, 0),
        new MethodTypeInfo("setLanguageID", 68, 0),
        new MethodTypeInfo("Information", 69, 0),
        new MethodTypeInfo("GoTo", 70, 0),
        new MethodTypeInfo("GetSpellingSuggestions", 71, 0),
    };
    // methods
    com.sun.star.text.XTextRange getXTextRange();
    /**
     * Replaces the wrapped UNO text range. Together with getXTextRange, it is the bridge between
     * this helper and the plain com.sun.star.text API.
     */
    void setXTextRange( /*IN*/com.sun.star.text.XTextRange oTextRange );
    
    com.sun.star.helper.writer.XDocument getParent();
    
    /**
     * IsEqual and InRange both compare against another helper XRange rather than a raw XTextRange,
     * so a caller holding only a UNO range must wrap it first.
     */
    boolean IsEqual( /*IN*/com.sun.star.helper.writer.XRange oRange ) throws BasicErrorException;
    
    boolean InRange( /*IN*/com.sun.star.helper.writer.XRange oRange ) throws BasicErrorException;
    
    /**
     * Duplicate hands back an XRange, while setRange below takes its start from one XRange
     * argument and its end from another.
     */
    com.sun.star.helper.writer.XRange Duplicate() throws BasicErrorException;
    
    void setRange( /*IN*/com.sun.star.helper.writer.XRange oStart, /*IN*/com.sun.star.helper.writer.XRange oEnd ) throws BasicErrorException;
    
    String getText() throws BasicErrorException;
    
    void setText( /*IN*/String sText ) throws BasicErrorException;
    
    /**
     * Returns an XRange rather than a String, and setFormattedText takes one. Formatted content
     * therefore moves between ranges as range objects, while getText/setText carry plain strings.
     */
    com.sun.star.helper.writer.XRange getFormattedText() throws BasicErrorException;
    
    void setFormattedText( /*IN*/com.sun.star.helper.writer.XRange oRange ) throws BasicErrorException;
    
    com.sun.star.helper.writer.XFont getFont() throws BasicErrorException;
    
    void setFont( /*IN*/com.sun.star.helper.writer.XFont oFont ) throws BasicErrorException;
    
    com.sun.star.helper.writer.XDocument getDocument() throws BasicErrorException;
    
    /**
     * Start and end are reported as int positions and have no setters of their own in this
     * interface; setRange is the declared way to change both.
     */
    int getStart() throws BasicErrorException;
    
    int getEnd() throws BasicErrorException;
    
    /**
     * Bold and italic are int, not boolean, so the type allows more than two states. The accepted
     * values are not fixed by this interface.
     */
    int getBold() throws BasicErrorException;
    
    void setBold( /*IN*/int nBold ) throws BasicErrorException;
    
    int getItalic() throws BasicErrorException;
    
    void setItalic( /*IN*/int nItalic ) throws BasicErrorException;
    
    /**
     * The style is exchanged as an untyped Object. getStyle is the only UNOTYPEINFO entry here
     * flagged 64 rather than 0, the same as XParagraphs.getStyle.
     */
    Object getStyle() throws BasicErrorException;
    
    void setStyle( /*IN*/Object oStyle ) throws BasicErrorException;
    
    com.sun.star.helper.writer.XBorders getBorders() throws BasicErrorException;
    
    /**
     * Returns the whole XParagraphs collection, while getParagraph picks one XParagraph by int
     * index. getParagraphFormat returns an XParagraphFormat whose getParent leads back to an
     * XRange.
     */
    com.sun.star.helper.writer.XParagraphs getParagraphs() throws BasicErrorException;
    
    com.sun.star.helper.writer.XParagraphFormat getParagraphFormat() throws BasicErrorException;
    
    com.sun.star.helper.writer.XParagraph getParagraph( /*IN*/int nIndex ) throws BasicErrorException;
    
    /**
     * Collapse and most movement methods below take Object parameters, so the interface itself
     * sets no type, range or default for units, counts, directions or extend flags.
     */
    void Collapse( /*IN*/Object oDirection ) throws BasicErrorException;
    
    void Select() throws BasicErrorException;
    
    /**
     * The break type is a byte, the narrowest parameter type in this interface.
     */
    void InsertBreak( /*IN*/byte nBreakType ) throws BasicErrorException;
    
    void InsertBefore( /*IN*/String sString ) throws BasicErrorException;
    
    void InsertAfter( /*IN*/String sString ) throws BasicErrorException;
    
    /**
     * Next and Previous return an XRange, while StartOf, EndOf, Move, MoveStart, MoveEnd and
     * Expand return an int.
     */
    com.sun.star.helper.writer.XRange Next( /*IN*/Object oUnit, /*IN*/Object oCount ) throws BasicErrorException;
    
    com.sun.star.helper.writer.XRange Previous( /*IN*/Object oUnit, /*IN*/Object oCount ) throws BasicErrorException;
    
    int StartOf( /*IN*/Object oUnit, /*IN*/Object oExtend ) throws BasicErrorException;
    
    int EndOf( /*IN*/Object oUnit, /*IN*/Object oExtend ) throws BasicErrorException;
    
    int Move( /*IN*/Object oUnit, /*IN*/Object oCount ) throws BasicErrorException;
    
    int MoveStart( /*IN*/Object oUnit, /*IN*/Object oCount ) throws BasicErrorException;
    
    int MoveEnd( /*IN*/Object oUnit, /*IN*/Object oCount ) throws BasicErrorException;
    
    /**
     * The While and Until variants take the condition as a String and the count as an Object, and
     * they return an int. Each comes in a plain, a Start and an End form.
     */
    int MoveWhile( /*IN*/String sCond, /*IN*/Object oCount ) throws BasicErrorException;
    
    int MoveStartWhile( /*IN*/String sCond, /*IN*/Object oCount ) throws BasicErrorException;
    
    int MoveEndWhile( /*IN*/String sCond, /*IN*/Object oCount ) throws BasicErrorException;
    
    int MoveUntil( /*IN*/String sCond, /*IN*/Object oCount ) throws BasicErrorException;
    
    int MoveStartUntil( /*IN*/String sCond, /*IN*/Object oCount ) throws BasicErrorException;
    
    int MoveEndUntil( /*IN*/String sCond, /*IN*/Object oCount ) throws BasicErrorException;
    
    int Expand( /*IN*/Object oUnit ) throws BasicErrorException;
    
    void Cut() throws BasicErrorException;
    
    void Copy() throws BasicErrorException;
    
    void Paste() throws BasicErrorException;
    
    /**
     * Takes the same untyped unit and count pair as Move, but returns nothing.
     */
    void Delete( /*IN*/Object oUnit, /*IN*/Object oCount ) throws BasicErrorException;
    
    /**
     * All five arguments are Object, so format, field mode, width, language and calendar are each
     * passed without compile-time typing.
     */
    void InsertDateTime( /*IN*/Object oDateTimeFormat, /*IN*/Object oInsertAsField, /*IN*/Object oInsertAsFullWidth, /*IN*/Object oLanguage, /*IN*/Object oCalendar ) throws BasicErrorException;
    
    /**
     * The three paragraph insertions take no arguments and differ only in name; placement relative
     * to the range is left to the implementation.
     */
    void InsertParagraph() throws BasicErrorException;
    
    void InsertParagraphBefore() throws BasicErrorException;
    
    void InsertParagraphAfter() throws BasicErrorException;
    
    void WholeStory() throws BasicErrorException;
    
    /**
     * Table access is split across getTables, getRows, getColumns and Cells, each of which returns
     * its own collection type from this package.
     */
    com.sun.star.helper.writer.XTables getTables() throws BasicErrorException;
    
    com.sun.star.helper.writer.XWriterTableRows getRows() throws BasicErrorException;
    
    com.sun.star.helper.writer.XWriterTableColumns getColumns() throws BasicErrorException;
    
    com.sun.star.helper.writer.XWriterTableCells Cells() throws BasicErrorException;
    
    com.sun.star.helper.writer.XBookmarks getBookmarks() throws BasicErrorException;
    
    /**
     * PageSetup, Words, Characters, Fields, ListFormat and Find are named without a get prefix,
     * both here and in UNOTYPEINFO, unlike getTables or getBookmarks.
     */
    com.sun.star.helper.writer.XPageSetup PageSetup() throws BasicErrorException;
    
    com.sun.star.helper.writer.XWords Words() throws BasicErrorException;
    
    /**
     * Orientation and language ID are plain ints with get/set pairs and no declared range.
     */
    int getOrientation() throws BasicErrorException;
    
    void setOrientation( /*IN*/int _orientation ) throws BasicErrorException;
    
    com.sun.star.helper.writer.XCharacters Characters() throws BasicErrorException;
    
    com.sun.star.helper.writer.XFields Fields() throws BasicErrorException;
    
    com.sun.star.helper.writer.XListFormat ListFormat() throws BasicErrorException;
    
    com.sun.star.helper.writer.XFind Find() throws BasicErrorException;
    
    int getLanguageID() throws BasicErrorException;
    
    void setLanguageID( /*IN*/int _languageid ) throws BasicErrorException;
    
    /**
     * Maps an int request type to an int answer, and the supported request types are not declared
     * here.
     */
    int Information( /*IN*/int nType ) throws BasicErrorException;
    
    /**
     * Takes four Object arguments and returns an XRange.
     */
    com.sun.star.helper.writer.XRange GoTo( /*IN*/Object oWhat, /*IN*/Object oWhich, /*IN*/Object oCount, /*IN*/Object oName ) throws BasicErrorException;
    
    /**
     * Takes the word, a main dictionary and eleven numbered custom dictionaries, thirteen Object
     * parameters in all, and returns an XSpellingSuggestions collection.
     */
    com.sun.star.helper.writer.XSpellingSuggestions GetSpellingSuggestions( /*IN*/Object oWord, /*IN*/Object oMainDictionary, /*IN*/Object oCustomDictionary1, /*IN*/Object oCustomDictionary2, /*IN*/Object oCustomDictionary3, /*IN*/Object oCustomDictionary4, /*IN*/Object oCustomDictionary5, /*IN*/Object oCustomDictionary6, /*IN*/Object oCustomDictionary7, /*IN*/Object oCustomDictionary8, /*IN*/Object oCustomDictionary9, /*IN*/Object oCustomDictionary10, /*IN*/Object oCustomDictionary11 ) throws BasicErrorException;
    
}
