/*
 * Declares the paragraph-formatting contract that a range hands out. getParent returns the owning
 * XRange. The other methods are mostly get/set pairs for alignment, hyphenation, keep rules,
 * indents, spacing, page breaks, line numbering, widow control and tab stops, plus accessors that
 * return XBorders and XShading objects. UNOTYPEINFO numbers the methods from 0 to 48 in the order
 * they are declared, so adding, removing or reordering a method means renumbering the table to
 * match. Every method except getParent and Shading declares BasicErrorException.
 */
package com.sun.star.helper.writer;

import com.sun.star.helper.XHelperInterface;
import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.script.BasicErrorException;

public interface XParagraphFormat extends XHelperInterface
{
    // typeinfo
    public final static TypeInfo UNOTYPEINFO[] = {
        new MethodTypeInfo("getParent", 0, 0),
        new MethodTypeInfo("getBorders", 1, 0),
        new MethodTypeInfo("setAlignment", 2, 0),
        new MethodTypeInfo("getAlignment", 3, 0),
        new MethodTypeInfo("setHyphenation", 4, 0),
        new MethodTypeInfo("getHyphenation", 5, 0),
        new MethodTypeInfo("setKeepTogether", 6, 0),
        new MethodTypeInfo("getKeepTogether", 7, 0),
        new MethodTypeInfo("setCharacterUnitFirstLineIndent", 8, 0),
        new MethodTypeInfo("getCharacterUnitFirstLineIndent", 9, 0),
        new MethodTypeInfo("setCharacterUnitLeftIndent", 10, 0),
        new MethodTypeInfo("getCharacterUnitLeftIndent", 11, 0),
        new MethodTypeInfo("setCharacterUnitRightIndent", 12, 0),
        new MethodTypeInfo("getCharacterUnitRightIndent", 13, 0),
        new MethodTypeInfo("setOutlineLevel", 14, 0),
        new MethodTypeInfo("getOutlineLevel", 15, 0),
        new MethodTypeInfo("setFirstLineIndent", 16, 0),
        new MethodTypeInfo("getFirstLineIndent", 17, 0),
        new MethodTypeInfo("setLeftIndent", 18, 0),
        new MethodTypeInfo("getLeftIndent", 19, 0),
        new MethodTypeInfo("setRightIndent", 20, 0),
        new MethodTypeInfo("getRightIndent", 21, 0),
        new MethodTypeInfo("Shading", 22, 0),
        new MethodTypeInfo("setKeepWithNext", 23, 0),
        new MethodTypeInfo("getKeepWithNext", 24, 0),
        new MethodTypeInfo("setLineSpacing", 25, 0),
        new MethodTypeInfo("getLineSpacing", 26, 0),
        new MethodTypeInfo("setLineSpacingRule", 27, 0),
        new MethodTypeInfo("getLineSpacingRule", 28, 0),
        new MethodTypeInfo("setSpaceBefore", 29, 0),
        new MethodTypeInfo("getSpaceBefore", 30, 0),
        new MethodTypeInfo("setSpaceAfter", 31, 0),
        new MethodTypeInfo("getSpaceAfter", 32, 0),
        new MethodTypeInfo("setLineUnitBefore", 33, 0),
        new MethodTypeInfo("getLineUnitBefore", 34, 0),
        new MethodTypeInfo("setLineUnitAfter", 35, 0),
        new MethodTypeInfo("getLineUnitAfter", 36, 0),
        new MethodTypeInfo("setSpaceBeforeAuto", 37, 0),
        new MethodTypeInfo("getSpaceBeforeAuto", 38, 0),
        new MethodTypeInfo("setSpaceAfterAuto", 39, 0),
        new MethodTypeInfo("getSpaceAfterAuto", 40, 0),
        new MethodTypeInfo("setPageBreakBefore", 41, 0),
        new MethodTypeInfo("getPageBreakBefore", 42, 0),
        new MethodTypeInfo("setNoLineNumber", 43, 0),
        new MethodTypeInfo("getNoLineNumber", 44, 0),
        new MethodTypeInfo("setWidowControl", 45, 0),
        new MethodTypeInfo("getWidowControl", 46, 0),
        new MethodTypeInfo("setTabStops", 47, 0),
        new MethodTypeInfo("getTabStops", 48, 0),
    };
    // methods
    com.sun.star.helper.writer.XRange getParent();
    
    /**
     * Returns a separate XBorders object rather than border values, so border changes go through
     * that object's own methods.
     */
    com.sun.star.helper.writer.XBorders getBorders() throws BasicErrorException;
    
    /**
     * Alignment is passed as a plain int, and this interface fixes no set of legal values. Any
     * range check belongs to the implementation, which may report failure through
     * BasicErrorException.
     */
    void setAlignment(int nAlignment) throws BasicErrorException;
    
    int getAlignment() throws BasicErrorException;
    
    /**
     * Hyphenation, keep-together and the other switch-like properties below are booleans, each
     * read and written through its own get/set pair.
     */
    void setHyphenation(boolean bHyphenate) throws BasicErrorException;
    
    boolean getHyphenation() throws BasicErrorException;
    
    void setKeepTogether(boolean bKeepTogether) throws BasicErrorException;
    
    boolean getKeepTogether() throws BasicErrorException;
    
    /**
     * The CharacterUnit indent pairs are separate from the setFirstLineIndent, setLeftIndent and
     * setRightIndent pairs further down. Both sets use double, and nothing here ties one set's
     * values to the other's.
     */
    void setCharacterUnitFirstLineIndent(double fIndent) throws BasicErrorException;
    
    double getCharacterUnitFirstLineIndent() throws BasicErrorException;
    
    void setCharacterUnitLeftIndent(double fIndent) throws BasicErrorException;
    
    double getCharacterUnitLeftIndent() throws BasicErrorException;
    
    void setCharacterUnitRightIndent(double fIndent) throws BasicErrorException;
    
    double getCharacterUnitRightIndent() throws BasicErrorException;
    
    /**
     * Outline level is an int with no declared range.
     */
    void setOutlineLevel(int nLevel) throws BasicErrorException;
    
    int getOutlineLevel() throws BasicErrorException;
    
    void setFirstLineIndent(double fIndent) throws BasicErrorException;
    
    double getFirstLineIndent() throws BasicErrorException;
    
    void setLeftIndent(double fIndent) throws BasicErrorException;
    
    double getLeftIndent() throws BasicErrorException;
    
    void setRightIndent(double fIndent) throws BasicErrorException;
    
    double getRightIndent() throws BasicErrorException;
    
    /**
     * Named Shading rather than getShading, and listed under that name in UNOTYPEINFO. Unlike its
     * neighbours, it declares no BasicErrorException and has no setter partner.
     */
    com.sun.star.helper.writer.XShading Shading();
    
    void setKeepWithNext(boolean bKeepWithNext) throws BasicErrorException;
    
    boolean getKeepWithNext() throws BasicErrorException;
    
    /**
     * Line spacing and the space and line-unit values that follow use float, not the double used
     * by the indents, so a double value needs an explicit cast before it can be passed here.
     */
    void setLineSpacing(float nVal) throws BasicErrorException;
    
    float getLineSpacing() throws BasicErrorException;
    
    /**
     * The rule is a separate int from the spacing value itself, and how the two combine is left to
     * the implementation.
     */
    void setLineSpacingRule(int nRule) throws BasicErrorException;
    
    int getLineSpacingRule() throws BasicErrorException;
    
    void setSpaceBefore(float fValue) throws BasicErrorException;
    
    float getSpaceBefore() throws BasicErrorException;
    
    void setSpaceAfter(float fValue) throws BasicErrorException;
    
    float getSpaceAfter() throws BasicErrorException;
    
    void setLineUnitBefore(float fValue) throws BasicErrorException;
    
    float getLineUnitBefore() throws BasicErrorException;
    
    void setLineUnitAfter(float fValue) throws BasicErrorException;
    
    float getLineUnitAfter() throws BasicErrorException;
    
    /**
     * Each Auto flag is a boolean beside its float counterpart, setSpaceBefore or setSpaceAfter.
     * This interface does not say which one wins when both are set.
     */
    void setSpaceBeforeAuto(boolean bNewAuto) throws BasicErrorException;
    
    boolean getSpaceBeforeAuto() throws BasicErrorException;
    
    void setSpaceAfterAuto(boolean bNewAuto) throws BasicErrorException;
    
    boolean getSpaceAfterAuto() throws BasicErrorException;
    
    void setPageBreakBefore(boolean bPageBreakBefore) throws BasicErrorException;
    
    boolean getPageBreakBefore() throws BasicErrorException;
    
    void setNoLineNumber(boolean bNoLineNumber) throws BasicErrorException;
    
    boolean getNoLineNumber() throws BasicErrorException;
    
    void setWidowControl(boolean bWidowControl) throws BasicErrorException;
    
    boolean getWidowControl() throws BasicErrorException;
    
    /**
     * Tab stops are exchanged as whole XTabStops objects in both directions rather than as
     * individual positions.
     */
    void setTabStops(com.sun.star.helper.writer.XTabStops oTabStops) throws BasicErrorException;
    
    com.sun.star.helper.writer.XTabStops getTabStops() throws BasicErrorException;
    
}
