/*
 * One writer document sits under the XDocuments collection that getParent returns and is the entry
 * point to its content objects: styles, shapes, page setup, bookmarks, paragraphs, tables,
 * sections, fields, variables and windows. Besides these accessors it carries get/set properties
 * and actions such as Save, SaveAs, Close, Protect and Undo, which take loosely typed Object
 * arguments. UNOTYPEINFO names all 56 methods with an index equal to their declaration position,
 * from getParent at 0 to getShowSpellingErrors at 55, so any added or moved method needs the table
 * renumbered.
 */
package com.sun.star.helper.writer;

import com.sun.star.helper.XDocumentProperties;
import com.sun.star.helper.XHelperInterface;
import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;

public interface XDocument extends XHelperInterface {

    /**
     * Typed as the concrete XDocuments rather than the general helper interface, so a caller can
     * walk from a document back to its collection without a cast.
     */
    public XDocuments getParent();
    public XStyles getStyles();
    /**
     * Only some accessors declare BasicErrorException. getShapes, getBookmarks,
     * getTablesOfContents, getSections and getVariables do, while getStyles, getPageSetup,
     * getParagraphs and getTables do not, so only the former force callers to handle it.
     */
    public XShapes getShapes() throws com.sun.star.script.BasicErrorException;
    public XPageSetup getPageSetup();
    public String getName();
    public String getPath();
    public String getFullName();
    public boolean getSaved();
    public boolean getReadOnly();
    public void setReadOnly(boolean readOnly);
    public XBookmarks getBookmarks() throws com.sun.star.script.BasicErrorException;
    public XTablesOfContents getTablesOfContents() throws com.sun.star.script.BasicErrorException;
    /**
     * getContent, Range and GoTo all yield an XRange. Of the three, only getContent takes no
     * arguments and declares no exception.
     */
    public XRange getContent();
    public XParagraphs getParagraphs();
    public XWindows getWindows();
    public XWindow getActiveWindow();
    public XTables getTables();
    public XDocumentProperties getBuiltInDocumentProperties();
    public XDocumentProperties getCustomDocumentProperties();
    public XSections getSections() throws com.sun.star.script.BasicErrorException;
    /**
     * All three arguments are Object, so each can be any value. XDocuments.Close has the same
     * three-argument shape but declares no exception.
     */
    public void Close(java.lang.Object SaveChanges,java.lang.Object OriginalFormat,java.lang.Object RouteDocument) throws com.sun.star.script.BasicErrorException;
    public void Select();
    public void Save() throws com.sun.star.script.BasicErrorException;
    public XRange Range(java.lang.Object Start,java.lang.Object End) throws com.sun.star.script.BasicErrorException;
    /**
     * The gutter value, gutter position and count of added shapes list the setter before the
     * getter, unlike the getter-first pairs above. UNOTYPEINFO follows this order, for example
     * setGutterValue at 24 and getGutterValue at 25.
     */
    public void setGutterValue(int gutterval);
    public int getGutterValue();
    public void setGutterPosition(int gutterpos);
    public int getGutterPosition();
    public void setCountAddedShapes(int countaddedhapes);
    public int getCountAddedShapes();
    public void Activate();
    public int ComputeStatistics(int Statistic,java.lang.Object IncludeFootnotesAndEndnotes) throws com.sun.star.script.BasicErrorException;
    public int getSaveFormat();
    public void setDefaultTabStop(double defaulttabstop);
    public double getDefaultTabStop();
    public void setAutoHyphenation(boolean autohyphenation);
    public boolean getAutoHyphenation();
    public void setReadOnlyRecommended(boolean readonlyrecommended);
    public boolean getReadOnlyRecommended();
    public int getType();
    /**
     * Takes sixteen Object arguments in fixed positions, of which only filename and fformat are
     * named. It is the only method in this interface declared to throw IllegalArgumentException as
     * well as BasicErrorException.
     */
    public void SaveAs(java.lang.Object o1,java.lang.Object o2,java.lang.Object filename,java.lang.Object fformat,java.lang.Object o5,java.lang.Object o6,java.lang.Object o7,java.lang.Object o8,java.lang.Object o9,java.lang.Object o10,java.lang.Object o11,java.lang.Object o12,java.lang.Object o13,java.lang.Object o14,java.lang.Object o15,java.lang.Object o16) throws com.sun.star.script.BasicErrorException,com.sun.star.lang.IllegalArgumentException;
    public void Undo() throws com.sun.star.script.BasicErrorException;
    public XVariables getVariables() throws com.sun.star.script.BasicErrorException;
    public XFields Fields() throws com.sun.star.script.BasicErrorException;
    public XTemplate AttachedTemplate() throws com.sun.star.script.BasicErrorException;
    public XMailMerge MailMerge() throws com.sun.star.script.BasicErrorException;
    /**
     * Protect takes three Object arguments and Unprotect one. Both declare BasicErrorException,
     * while the matching read-back, getProtectionType, returns an int and declares none.
     */
    public void Protect(java.lang.Object ptype,java.lang.Object nreset,java.lang.Object pword) throws com.sun.star.script.BasicErrorException;
    public void Unprotect(java.lang.Object rpword) throws com.sun.star.script.BasicErrorException;
    public int getProtectionType();
    public void setUserControl(boolean usercontrol);
    public boolean getUserControl();
    public XRange GoTo(java.lang.Object What,java.lang.Object Which,java.lang.Object Count,java.lang.Object Name) throws com.sun.star.script.BasicErrorException;
    public void UpdateStyles() throws com.sun.star.script.BasicErrorException;
    public XCommandBars CommandBars() throws com.sun.star.script.BasicErrorException;
    /**
     * This is the only property pair here whose getter, as well as its setter, is declared to
     * throw BasicErrorException.
     */
    public void setShowSpellingErrors(boolean showspellingerrors) throws com.sun.star.script.BasicErrorException;
    public boolean getShowSpellingErrors() throws com.sun.star.script.BasicErrorException;

    // class-wide information
    public static final TypeInfo UNOTYPEINFO[] = new TypeInfo[] {
        new MethodTypeInfo("getParent",0,0),
        new MethodTypeInfo("getStyles",1,0),
        new MethodTypeInfo("getShapes",2,0),
        new MethodTypeInfo("getPageSetup",3,0),
        new MethodTypeInfo("getName",4,0),
        new MethodTypeInfo("getPath",5,0),
        new MethodTypeInfo("getFullName",6,0),
        new MethodTypeInfo("getSaved",7,0),
        new MethodTypeInfo("getReadOnly",8,0),
        new MethodTypeInfo("setReadOnly",9,0),
        new MethodTypeInfo("getBookmarks",10,0),
        new MethodTypeInfo("getTablesOfContents",11,0),
        new MethodTypeInfo("getContent",12,0),
        new MethodTypeInfo("getParagraphs",13,0),
        new MethodTypeInfo("getWindows",14,0),
        new MethodTypeInfo("getActiveWindow",15,0),
        new MethodTypeInfo("getTables",16,0),
        new MethodTypeInfo("getBuiltInDocumentProperties",17,0),
        new MethodTypeInfo("getCustomDocumentProperties",18,0),
        new MethodTypeInfo("getSections",19,0),
        new MethodTypeInfo("Close",20,0),
        new MethodTypeInfo("Select",21,0),
        new MethodTypeInfo("Save",22,0),
        new MethodTypeInfo("Range",23,0),
        new MethodTypeInfo("setGutterValue",24,0),
        new MethodTypeInfo("getGutterValue",25,0),
        new MethodTypeInfo("setGutterPosition",26,0),
        new MethodTypeInfo("getGutterPosition",27,0),
        new MethodTypeInfo("setCountAddedShapes",28,0),
        new MethodTypeInfo("getCountAddedShapes",29,0),
        new MethodTypeInfo("Activate",30,0),
        new MethodTypeInfo("ComputeStatistics",31,0),
        new MethodTypeInfo("getSaveFormat",32,0),
        new MethodTypeInfo("setDefaultTabStop",33,0),
        new MethodTypeInfo("getDefaultTabStop",34,0),
        new MethodTypeInfo("setAutoHyphenation",35,0),
        new MethodTypeInfo("getAutoHyphenation",36,0),
        new MethodTypeInfo("setReadOnlyRecommended",37,0),
        new MethodTypeInfo("getReadOnlyRecommended",38,0),
        new MethodTypeInfo("getType",39,0),
        new MethodTypeInfo("SaveAs",40,0),
        new MethodTypeInfo("Undo",41,0),
        new MethodTypeInfo("getVariables",42,0),
        new MethodTypeInfo("Fields",43,0),
        new MethodTypeInfo("AttachedTemplate",44,0),
        new MethodTypeInfo("MailMerge",45,0),
        new MethodTypeInfo("Protect",46,0),
        new MethodTypeInfo("Unprotect",47,0),
        new MethodTypeInfo("getProtectionType",48,0),
        new MethodTypeInfo("setUserControl",49,0),
        new MethodTypeInfo("getUserControl",50,0),
        new MethodTypeInfo("GoTo",51,0),
        new MethodTypeInfo("UpdateStyles",52,0),
        new MethodTypeInfo("CommandBars",53,0),
        new MethodTypeInfo("setShowSpellingErrors",54,0),
        new MethodTypeInfo("getShowSpellingErrors",55,0)
    };

}
