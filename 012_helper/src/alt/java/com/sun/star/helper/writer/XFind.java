/*
 * Holds the settings and actions for searching writer text. Options such as case matching,
 * direction, wrap and format are get/set pairs, Execute runs a search from fifteen Object
 * arguments and returns a boolean, and Replacement hands out the companion XReplacement. The
 * static UNOTYPEINFO table names each of the 22 methods with an index equal to its position in
 * declaration order, from Execute at 0 to ClearFormatting at 21, so adding or reordering a method
 * means renumbering the table to match.
 */
package com.sun.star.helper.writer;

import com.sun.star.helper.XHelperInterface;
import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;

public interface XFind extends XHelperInterface {

    /**
     * Every argument is typed Object, so a caller may pass a value of any kind for each one. Apart
     * from o2 and ucalls, the first ten arguments follow the same order as the separate settings
     * below, from text through format. Replacement and further match options come after them.
     */
    public boolean Execute(java.lang.Object FindText,java.lang.Object o2,java.lang.Object mcase,java.lang.Object mwholeword,java.lang.Object mwildcard,java.lang.Object msoundslike,java.lang.Object mallwordforms,java.lang.Object Forward,java.lang.Object Wrap,java.lang.Object Format,java.lang.Object ReplaceWith,java.lang.Object ucalls,java.lang.Object matchkashida,java.lang.Object matchdiacritics,java.lang.Object matchalefhamza) throws com.sun.star.lang.IllegalArgumentException;
    public String getText();
    public void setText(String text);
    public boolean getMatchCase();
    public void setMatchCase(boolean matchcase);
    public boolean getMatchWholeWord();
    public void setMatchWholeWord(boolean matchwholeword);
    public boolean getMatchWildcards();
    public void setMatchWildcards(boolean matchwildcards);
    public boolean getMatchSoundsLike();
    public void setMatchSoundsLike(boolean matchsoundslike);
    public boolean getMatchAllWordForms();
    public void setMatchAllWordForms(boolean matchallwordforms);
    public boolean getForward();
    public void setForward(boolean forward);
    /**
     * Wrap is the only int setting among these properties; the others are boolean or String.
     * setWrap is the only setter here declared to throw IllegalArgumentException, so callers must
     * be ready for it to reject a value.
     */
    public int getWrap();
    public void setWrap(int wrap) throws com.sun.star.lang.IllegalArgumentException;
    public boolean getFormat();
    public void setFormat(boolean format);
    /**
     * Replacement is written as a method rather than a getter and declares
     * IllegalArgumentException, so getting the replacement helper can fail where the plain getters
     * cannot.
     */
    public XReplacement Replacement() throws com.sun.star.lang.IllegalArgumentException;
    public boolean getFound();
    public void ClearFormatting();


    // class-wide information
    public static final TypeInfo UNOTYPEINFO[] = new TypeInfo[] {
        new MethodTypeInfo("Execute",0,0),
        new MethodTypeInfo("getText",1,0),
        new MethodTypeInfo("setText",2,0),
        new MethodTypeInfo("getMatchCase",3,0),
        new MethodTypeInfo("setMatchCase",4,0),
        new MethodTypeInfo("getMatchWholeWord",5,0),
        new MethodTypeInfo("setMatchWholeWord",6,0),
        new MethodTypeInfo("getMatchWildcards",7,0),
        new MethodTypeInfo("setMatchWildcards",8,0),
        new MethodTypeInfo("getMatchSoundsLike",9,0),
        new MethodTypeInfo("setMatchSoundsLike",10,0),
        new MethodTypeInfo("getMatchAllWordForms",11,0),
        new MethodTypeInfo("setMatchAllWordForms",12,0),
        new MethodTypeInfo("getForward",13,0),
        new MethodTypeInfo("setForward",14,0),
        new MethodTypeInfo("getWrap",15,0),
        new MethodTypeInfo("setWrap",16,0),
        new MethodTypeInfo("getFormat",17,0),
        new MethodTypeInfo("setFormat",18,0),
        new MethodTypeInfo("Replacement",19,0),
        new MethodTypeInfo("getFound",20,0),
        new MethodTypeInfo("ClearFormatting",21,0)
    };

}
