/*
 * Declares the Writer range contract exposed through UNO. It covers text content, start and end
 * positions, character formatting, navigation and editing, and access to collections such as
 * tables, bookmarks and fields. UNOTYPEINFO gives each method its name, slot index and flag, and
 * its order tracks the Java declarations below. Every method declares BasicErrorException, so any
 * failure reaches callers as that one checked type. Ranges go in and come out as XRange, so
 * results of Duplicate, Next, Previous or GoTo can be fed straight into further range calls.
 */
package com.sun.star.helper.writer;

import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.script.BasicErrorException;
import com.sun.star.uno.XInterface;

/**
 * Extends XInterface directly, whereas the other interfaces in this document extend
 * XHelperInterface.
 */
public interface XRange extends XInterface
{
    /**
     * Entry i describes the i-th method declared below, and its second argument repeats that
     * index, running 0 to 82 without gaps. Adding, removing or reordering a declaration must be
     * mirrored here to keep names and indices aligned. The third argument is 0 everywhere except
     * getStyle [24] and getNoProofing [72], the only two methods whose Java return type is Object.
     */
    TypeInfo[] UNOTYPEINFO =
    {
        new MethodTypeInfo("getXTextRange",     0, 0),                  // [0]
        new MethodTypeInfo("setXTextRange",     1, 0),                  // [1]
        new MethodTypeInfo("IsEqual",           2, 0),                  // [2]
        new MethodTypeInfo("InRange",           3, 0),                  // [3]
        new MethodTypeInfo("Duplicate",         4, 0),                  // [4]
        new MethodTypeInfo("setRange",          5, 0),                  // [5]
        new MethodTypeInfo("getText",           6, 0),                  // [6]
        new MethodTypeInfo("setText",           7, 0),                  // [7]
        new MethodTypeInfo("getFont",           8, 0),                  // [8]
        new MethodTypeInfo("setFont",           9, 0),                  // [9]
        new MethodTypeInfo("getDocument",       10, 0),                 // [10]
        new MethodTypeInfo("getStart",          11, 0),                 // [11]
        new MethodTypeInfo("setStart",          12, 0),                 // [12]
        new MethodTypeInfo("getEnd",            13, 0),                 // [13]
        new MethodTypeInfo("setEnd",            14, 0),                 // [14]
        new MethodTypeInfo("SetRange",          15, 0),                 // [15]
        new MethodTypeInfo("getBold",           16, 0),                 // [16]
        new MethodTypeInfo("setBold",           17, 0),                 // [17]
        new MethodTypeInfo("getUnderline",      18, 0),                 // [18]
        new MethodTypeInfo("setUnderline",      19, 0),                 // [19]
        new MethodTypeInfo("getItalic",         20, 0),                 // [20]
        new MethodTypeInfo("setItalic",         21, 0),                 // [21]
        new MethodTypeInfo("getCase",           22, 0),                 // [22]
        new MethodTypeInfo("setCase",           23, 0),                 // [23]
        new MethodTypeInfo("getStyle",          24, 64),                // [24]
        new MethodTypeInfo("setStyle",          25, 0),                 // [25]
        new MethodTypeInfo("getBorders",        26, 0),                 // [26]
        new MethodTypeInfo("getParagraphs",     27, 0),                 // [27]
        new MethodTypeInfo("getParagraphFormat",28, 0),                 // [28]
        new MethodTypeInfo("getParagraph",      29, 0),                 // [29]
        new MethodTypeInfo("Hyperlinks",        30, 0),                 // [30]
        new MethodTypeInfo("Collapse",          31, 0),                 // [31]
        new MethodTypeInfo("Select",            32, 0),                 // [32]
        new MethodTypeInfo("Sort",              33, 0),                 // [33]
        new MethodTypeInfo("ComputeStatistics", 34, 0),                 // [34]
        new MethodTypeInfo("CheckSpelling",     35, 0),                 // [35]
        new MethodTypeInfo("InsertBreak",       36, 0),                 // [36]
        new MethodTypeInfo("InsertBefore",      37, 0),                 // [37]
        new MethodTypeInfo("InsertAfter",       38, 0),                 // [38]
        new MethodTypeInfo("InsertFile",        39, 0),                 // [39]
        new MethodTypeInfo("Next",              40, 0),                 // [40]
        new MethodTypeInfo("Previous",          41, 0),                 // [41]
        new MethodTypeInfo("StartOf",           42, 0),                 // [42]
        new MethodTypeInfo("EndOf",             43, 0),                 // [43]
        new MethodTypeInfo("Move",              44, 0),                 // [44]
        new MethodTypeInfo("MoveStart",         45, 0),                 // [45]
        new MethodTypeInfo("MoveEnd",           46, 0),                 // [46]
        new MethodTypeInfo("MoveWhile",         47, 0),                 // [47]
        new MethodTypeInfo("MoveStartWhile",    48, 0),                 // [48]
        new MethodTypeInfo("MoveEndWhile",      49, 0),                 // [49]
        new MethodTypeInfo("MoveUntil",         50, 0),                 // [50]
        new MethodTypeInfo("MoveStartUntil",    51, 0),                 // [51]
        new MethodTypeInfo("MoveEndUntil",      52, 0),                 // [52]
        new MethodTypeInfo("Expand",            53, 0),                 // [53]
        new MethodTypeInfo("Cut",               54, 0),                 // [54]
        new MethodTypeInfo("Copy",              55, 0),                 // [55]
        new MethodTypeInfo("Paste",             56, 0),                 // [56]
        new MethodTypeInfo("Delete",            57, 0),                 // [57]
        new MethodTypeInfo("InsertDateTime",    58, 0),                 // [58]
        new MethodTypeInfo("InsertParagraph",   59, 0),                 // [59]
        new MethodTypeInfo("InsertParagraphBefore", 60, 0),             // [60]
        new MethodTypeInfo("InsertParagraphAfter",  61, 0),             // [61]
        new MethodTypeInfo("WholeStory",            62, 0),             // [62]
        new MethodTypeInfo("getTables",             63, 0),             // [63]
        new MethodTypeInfo("getRows",               64, 0),             // [64]
        new MethodTypeInfo("getColumns",            65, 0),             // [65]
        new MethodTypeInfo("Cells",                 66, 0),             // [66]
        new MethodTypeInfo("getBookmarks",          67, 0),             // [67]
        new MethodTypeInfo("PageSetup",             68, 0),             // [68]
        new MethodTypeInfo("Words",                 69, 0),             // [69]
        new MethodTypeInfo("getOrientation",        70, 0),             // [70]
        new MethodTypeInfo("setOrientation",        71, 0),             // [71]
        new MethodTypeInfo("getNoProofing",         72, 64),            // [72]
        new MethodTypeInfo("setNoProofing",         73, 0),             // [73]
        new MethodTypeInfo("Characters",            74, 0),             // [74]
        new MethodTypeInfo("Fields",                75, 0),             // [75]
        new MethodTypeInfo("ListFormat",            76, 0),             // [76]
        new MethodTypeInfo("Find",                  77, 0),             // [77]
        new MethodTypeInfo("getLanguageID",         78, 0),             // [78]
        new MethodTypeInfo("setLanguageID",         79, 0),             // [79]
        new MethodTypeInfo("Information",           80, 0),             // [80]
        new MethodTypeInfo("GoTo",                  81, 0),             // [81]
        new MethodTypeInfo("GetSpellingSuggestions",82, 0)              // [82]
    };

    /**
     * These are the only XRange members that exchange a raw com.sun.star.text.XTextRange. Every
     * other range argument or result uses the XRange wrapper.
     */
    com.sun.star.text.XTextRange getXTextRange() throws BasicErrorException;
    void setXTextRange(com.sun.star.text.XTextRange TextRange) throws BasicErrorException;
    /**
     * Both comparisons take another XRange and return a plain boolean. What counts as equal or
     * contained is left to the implementation.
     */
    boolean  IsEqual(XRange Range) throws BasicErrorException;
    boolean  InRange(XRange Range) throws BasicErrorException;
    /**
     * Returns an XRange, so the result can go directly into IsEqual, InRange or setRange.
     */
    XRange Duplicate() throws BasicErrorException;
    /**
     * setRange and SetRange [15] differ only by letter case and argument type: this one takes two
     * XRange bounds, the other two int positions. The type table keeps them as separate entries 5
     * and 15, so a change to one must not be applied to the other by name.
     */
    void setRange(XRange Start, XRange End) throws BasicErrorException;

    String  getText() throws BasicErrorException;
    void         setText(String Text) throws BasicErrorException;
    /**
     * setFont takes the same XFont type that getFont returns, so a font read from one range can be
     * passed to another.
     */
    XFont getFont() throws BasicErrorException;
    void          setFont(XFont Font) throws BasicErrorException;
    XDocument getDocument() throws BasicErrorException;
    /**
     * Start and end are int positions, set singly or together through SetRange. Nothing here
     * states an ordering rule between start and end, so callers cannot assume one is enforced.
     */
    int           getStart() throws BasicErrorException;
    void          setStart(int Start) throws BasicErrorException;
    int           getEnd() throws BasicErrorException;
    void          setEnd(int End) throws BasicErrorException;
    void          SetRange(int Start, int End) throws BasicErrorException;
    /**
     * Bold, underline, italic and case travel as int rather than boolean, and each setter takes
     * the int type its getter returns. The value encoding is defined by the implementation, not
     * here.
     */
    int           getBold() throws BasicErrorException;
    void          setBold(int Bold) throws BasicErrorException;
    int           getUnderline() throws BasicErrorException;
    void          setUnderline(int Underline) throws BasicErrorException;
    int           getItalic() throws BasicErrorException;
    void          setItalic(int Italic) throws BasicErrorException;
    int           getCase() throws BasicErrorException;
    void          setCase(int Case) throws BasicErrorException;
    /**
     * Style is Object in both directions, and getStyle carries the non-zero flag 64 in the type
     * table, so callers must check the runtime type of what comes back.
     */
    Object                getStyle() throws BasicErrorException;
    void          setStyle(Object Style) throws BasicErrorException;

    XBorders getBorders() throws BasicErrorException;
    XParagraphs getParagraphs() throws BasicErrorException;
    XParagraphFormat   getParagraphFormat() throws BasicErrorException;
    /**
     * getParagraph takes an int index, while getParagraphs returns the whole collection; the index
     * base is not fixed by this declaration.
     */
    public XParagraph getParagraph(int index) throws BasicErrorException;
    XHyperlinks Hyperlinks() throws BasicErrorException;
    /**
     * Direction is an Object, so the implementation must inspect and convert whatever value
     * arrives.
     */
    void Collapse(Object Direction) throws BasicErrorException;
    void Select() throws BasicErrorException;
    /**
     * Sort takes nineteen Object arguments: three field-type and order pairs, then header,
     * delimiter, sort and ignore options, a language ID and three sub-field numbers. All are
     * untyped, so position alone ties a value to its meaning.
     */
    void Sort(Object FieldType1, Object SortOrder1, Object FieldType2,         // [33]
              Object SortOrder2, Object FieldType3, Object SortOrder3, Object Header,
              Object Delimiter, Object SortFieldType, Object CaseSensitive, Object BidiSort,
              Object IgnoreThe, Object IgnoreKashida, Object IgnoreDiacritics, Object IgnoreHe,
              Object LanguageID, Object SubFieldNumber1, Object SubFieldNumber2,
              Object SubFieldNumber3) throws BasicErrorException;

    /**
     * Both selector and result are int; which selector values are valid is decided by the
     * implementation.
     */
    int           ComputeStatistics(int Statistic) throws BasicErrorException;
    /**
     * CheckSpelling takes twelve Object arguments, including four custom dictionaries plus a main
     * and a non-jargon one. As with Sort, each value's meaning depends only on its position.
     */
    void CheckSpelling(Object CustomDictionary, Object IgnoreUppercase,  // [35]
                       Object AlwaysSuggest, Object SpellLanguage, Object IgnoreMixedDigits,
                       Object IgnoreFileNames, Object FileName, Object MainDictionary,
                       Object NonJargonDictionary, Object CustomDictionary2, Object CustomDictionary3,
                       Object CustomDictionary4) throws BasicErrorException;
    /**
     * InsertBreak takes a typed int, while InsertFile below receives even its file name as an
     * untyped Object.
     */
    void InsertBreak(int type) throws BasicErrorException;
    void          InsertBefore(String Text) throws BasicErrorException;
    void          InsertAfter(String Text) throws BasicErrorException;
    void InsertFile(Object FileName, Object Range, Object ConfirmConvert,    // [39]
                    Object Link, Object Attachment) throws BasicErrorException;

    /**
     * Next and Previous return an XRange, while the Start, End and Move calls below return an int.
     * Unit and Count are Object, so the implementation must handle absent or non-numeric values.
     */
    XRange Next(Object Unit, Object Count) throws BasicErrorException;
    XRange Previous(Object Unit, Object Count) throws BasicErrorException;
    /**
     * StartOf and EndOf are the only movement calls with an Extend argument beside the Unit.
     */
    int           StartOf(Object Unit, Object Extend) throws BasicErrorException;
    int           EndOf(Object Unit, Object Extend) throws BasicErrorException;
    int           Move(Object Unit, Object Count) throws BasicErrorException;
    int           MoveStart(Object Unit, Object Count) throws BasicErrorException;
    int           MoveEnd(Object Unit, Object Count) throws BasicErrorException;
    /**
     * The While and Until families take a String character set instead of a unit, with Count still
     * an Object; each family has a whole-range, a start and an end variant.
     */
    int           MoveWhile(String Cset, Object Count) throws BasicErrorException;
    int           MoveStartWhile(String Cset, Object Count) throws BasicErrorException;
    int           MoveEndWhile(String Cset, Object Count) throws BasicErrorException;
    int           MoveUntil(String Cset, Object Count) throws BasicErrorException;
    int           MoveStartUntil(String Cset, Object Count) throws BasicErrorException;
    int           MoveEndUntil(String Cset, Object Count) throws BasicErrorException;
    int           Expand(Object Unit) throws BasicErrorException;

    /**
     * Cut, Copy and Paste take no arguments, while Delete takes the same Unit, Count pair as the
     * movement calls.
     */
    void          Cut() throws BasicErrorException;
    void          Copy() throws BasicErrorException;
    void          Paste() throws BasicErrorException;
    void          Delete(Object Unit, Object Count) throws BasicErrorException;
    /**
     * All five arguments are Object, including the date-time Value itself.
     */
    void InsertDateTime(Object InsertAsField, Object Value,     // [58]
                        Object Language, Object Calendar, Object CalendarType) throws BasicErrorException;
    void          InsertParagraph() throws BasicErrorException;
    void          InsertParagraphBefore() throws BasicErrorException;
    void          InsertParagraphAfter() throws BasicErrorException;
    /**
     * WholeStory returns nothing, unlike Next, Previous or GoTo, which hand back a range.
     */
    void      WholeStory() throws BasicErrorException;

    /**
     * Rows, columns and cells come back as Writer-specific table collections next to the plain
     * table collection.
     */
    XTables        getTables() throws BasicErrorException;
    XWriterTableRows         getRows() throws BasicErrorException;
    XWriterTableColumns  getColumns() throws BasicErrorException;
    XWriterTableCells Cells() throws BasicErrorException;
    XBookmarks getBookmarks() throws BasicErrorException;
    XPageSetup       PageSetup() throws BasicErrorException;
    XWords             Words() throws BasicErrorException;
    /**
     * Orientation and language ID are int getter and setter pairs. NoProofing is an Object pair,
     * and getNoProofing is the second entry flagged 64.
     */
    int        getOrientation() throws BasicErrorException;
    void       setOrientation(int Orientation) throws BasicErrorException;
    Object             getNoProofing() throws BasicErrorException;
    void       setNoProofing(Object NoProofing) throws BasicErrorException;
    XCharacters Characters() throws BasicErrorException;
    XFields     Fields() throws BasicErrorException;
    XListFormat  ListFormat() throws BasicErrorException;
    XFind          Find() throws BasicErrorException;
    int        getLanguageID() throws BasicErrorException;
    void       setLanguageID(int LanguageID) throws BasicErrorException;
    /**
     * Information maps an int selector to an int result, while GoTo takes four Object arguments
     * and returns an XRange.
     */
    int           Information(int Type) throws BasicErrorException;
    XRange GoTo(Object What, Object Which, Object Count, Object Occurrence) throws BasicErrorException;
    /**
     * GetSpellingSuggestions is the last entry, index 82, so a method declared after it needs
     * entry 83 appended to the type table. Its thirteen Object arguments end with eight custom
     * dictionaries.
     */
    XSpellingSuggestions   GetSpellingSuggestions(Object Word, Object MainDictionary,  // [82]
            Object SpellLanguage, Object IgnoreUppercase, Object ConsiderDictionaryCapitalization,
            Object CustomDictionary, Object CustomDictionary2, Object CustomDictionary3,
            Object CustomDictionary4, Object CustomDictionary5, Object CustomDictionary6,
            Object CustomDictionary7, Object CustomDictionary8) throws BasicErrorException;

}
