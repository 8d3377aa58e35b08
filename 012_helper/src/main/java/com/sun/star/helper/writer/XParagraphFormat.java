package com.sun.star.helper.writer;

import com.sun.star.helper.XHelperInterface;
import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.script.BasicErrorException;

/*** This class gives access to the "Paragraph properties" formatting of text
 */
public interface XParagraphFormat extends XHelperInterface {
    /**
     * This returns a Borders object that represents the borders of
     * the paragraph.
     */
    XBorders getBorders() throws BasicErrorException;

    /**
     * This property gets/sets the alignment of the paragraphs.
     */
    int getAlignment() throws BasicErrorException;

    /**
     * This property gets/sets the alignment of the paragraphs.
     */
    void setAlignment(int alignment) throws BasicErrorException;

    /**
     * This gets/sets a value determining if the paragraph uses automatic hyphenation.
     * /remark  A value of True means that the paragraph contains automatic hyphenation.
     * False means the opposite.
     */
    boolean getHyphenation() throws BasicErrorException;

    /**
     * This gets/sets a value determining if the paragraph uses automatic hyphenation.
     * /remark  A value of True means that the paragraph contains automatic hyphenation.
     * False means the opposite.
     */
    void setHyphenation(boolean hyphenation) throws BasicErrorException;

    /**
     * This gets/sets a value to determine whether the paragraph should be kept on
     * the page if possible.
     * /remark  A value of True means that the paragraph will fit on one page.
     * False means that the paragraph can be divided between 2 pages.
     */
    boolean getKeepTogether() throws BasicErrorException;

    /**
     * This gets/sets a value to determine whether the paragraph should be kept on
     * the page if possible.
     * /remark  A value of True means that the paragraph will fit on one page.
     * False means that the paragraph can be divided between 2 pages.
     */
    void setKeepTogether(boolean keepTogether) throws BasicErrorException;

    /**
     * This gets/sets the character indent of a text's first line in character units.
     */
    double getCharacterUnitFirstLineIndent() throws BasicErrorException;

    /**
     * This gets/sets the character indent of a text's first line in character units.
     */
    void setCharacterUnitFirstLineIndent(double characterUnitFirstLineIndent) throws BasicErrorException;

    /**
     * This gets/sets the LeftIndent of a text object in character units.
     */
    double getCharacterUnitLeftIndent() throws BasicErrorException;

    /**
     * This gets/sets the LeftIndent of a text object in character units.
     */
    void setCharacterUnitLeftIndent(double characterUnitLeftIndent) throws BasicErrorException;

    /**
     * This gets/sets the RightIndent for a text object in character units.
     */
    double getCharacterUnitRightIndent() throws BasicErrorException;

    /**
     * This gets/sets the RightIndent for a text object in character units.
     */
    void setCharacterUnitRightIndent(double characterUnitRightIndent) throws BasicErrorException;

    /**
     * This is the paragraph's outline level.
     */
    int getOutlineLevel() throws BasicErrorException;

    /**
     * This is the paragraph's outline level.
     */
    void setOutlineLevel(int outlineLevel) throws BasicErrorException;

    /**
     * This gets/sets the indentation of the first line of a paragraph.
     */
    double getFirstLineIndent() throws BasicErrorException;

    /**
     * This gets/sets the indentation of the first line of a paragraph.
     */
    void setFirstLineIndent(double firstLineIndent) throws BasicErrorException;

    /**
     * This gets/set the paragraph's left indentation.
     */
    double getLeftIndent() throws BasicErrorException;

    /**
     * This gets/set the paragraph's left indentation.
     */
    void setLeftIndent(double leftIndent) throws BasicErrorException;

    /**
     * This gets/sets the paragraph's right indentation.
     */
    double getRightIndent() throws BasicErrorException;

    /**
     * This gets/sets the paragraph's right indentation.
     */
    void setRightIndent(double rightIndent) throws BasicErrorException;

    /**
     * This returns a Shading object that represents the shading (background and
     * foreground color, shading texture, shading pattern) used to shade the object.
     */
    XShading Shading() throws BasicErrorException;

    /**
     * This gets/sets a value to define whether the paragraph is kept on the same
     * page as the paragraph that follows it.
     */
    boolean getKeepWithNext() throws BasicErrorException;

    /**
     * This gets/sets a value to define whether the paragraph is kept on the same
     * page as the paragraph that follows it.
     */
    void setKeepWithNext(boolean keepWithNext) throws BasicErrorException;

    /**
     * This is the line spacing between two lines as a float value.
     */
    float getLineSpacing() throws BasicErrorException;

    /**
     * This is the line spacing between two lines as a float value.
     */
    void setLineSpacing(float lineSpacing) throws BasicErrorException;

    /**
     * This is the line spacing rule of the paragraph.
     */
    int getLineSpacingRule() throws BasicErrorException;

    /**
     * This is the line spacing rule of the paragraph.
     */
    void setLineSpacingRule(int lineSpacingRule) throws BasicErrorException;

    /**
     * This gets/sets the space before the paragraph.
     */
    float getSpaceBefore() throws BasicErrorException;

    /**
     * This gets/sets the space before the paragraph.
     */
    void setSpaceBefore(float spaceBefore) throws BasicErrorException;

    /**
     * This gets/sets the space after the paragraph.
     */
    float getSpaceAfter() throws BasicErrorException;

    /**
     * This gets/sets the space after the paragraph.
     */
    void setSpaceAfter(float spaceAfter) throws BasicErrorException;

    /**
     * This gets/sets the amount of space before the paragraph in line units.
     */
    float getLineUnitBefore() throws BasicErrorException;

    /**
     * This gets/sets the amount of space before the paragraph in line units.
     */
    void setLineUnitBefore(float lineUnitBefore) throws BasicErrorException;

    /**
     * This gets/sets the amount of space after the paragraph in line units.
     */
    float getLineUnitAfter() throws BasicErrorException;

    /**
     * This gets/sets the amount of space after the paragraph in line units.
     */
    void setLineUnitAfter(float lineUnitAfter) throws BasicErrorException;

    /**
     * This is the flag to automatically assign spacing before the paragraph
     * or not.
     */
    boolean getSpaceBeforeAuto() throws BasicErrorException;

    /**
     * This is the flag to automatically assign spacing before the paragraph
     * or not.
     */
    void setSpaceBeforeAuto(boolean spaceBeforeAuto) throws BasicErrorException;

    /**
     * This is the flag to automatically assign spacing after the paragraph
     * or not.
     */
    boolean getSpaceAfterAuto() throws BasicErrorException;

    /**
     * This is the flag to automatically assign spacing after the paragraph
     * or not.
     */
    void setSpaceAfterAuto(boolean spaceAfterAuto) throws BasicErrorException;

    /**
     * This gets/sets a value to determine whether the paragraph should be put on a
     * new page.
     */
    boolean getPageBreakBefore() throws BasicErrorException;

    /**
     * This gets/sets a value to determine whether the paragraph should be put on a
     * new page.
     */
    void setPageBreakBefore(boolean pageBreakBefore) throws BasicErrorException;

    /**
     * This gets/sets a value determining if line numbers are suppressed for the
     * paragraph.
     */
    boolean getNoLineNumber() throws BasicErrorException;

    /**
     * This gets/sets a value determining if line numbers are suppressed for the
     * paragraph.
     */
    void setNoLineNumber(boolean noLineNumber) throws BasicErrorException;

    /**
     * This is True if the paragraph prevents its last line from standing alone
     * on the top of the following page when the text breaks, otherwise False
     */
    boolean getWidowControl() throws BasicErrorException;

    /**
     * This is True if the paragraph prevents its last line from standing alone
     * on the top of the following page when the text breaks, otherwise False
     */
    void setWidowControl(boolean widowControl) throws BasicErrorException;

    /**
     * This is the TabStops object representing all the user-defined tabs for the
     * paragraph.
     */
    XTabStops getTabStops() throws BasicErrorException;

    /**
     * This is the TabStops object representing all the user-defined tabs for the
     * paragraph.
     */
    void setTabStops(XTabStops tabStops) throws BasicErrorException;

    /**
     * The UNO type info
     */
    TypeInfo[] UNOTYPEINFO = {
        new MethodTypeInfo("getBorders", 0, 0),
        new MethodTypeInfo("setAlignment", 1, 0),
        new MethodTypeInfo("getAlignment", 2, 0),
        new MethodTypeInfo("setHyphenation", 3, 0),
        new MethodTypeInfo("getHyphenation", 4, 0),
        new MethodTypeInfo("setKeepTogether", 5, 0),
        new MethodTypeInfo("getKeepTogether", 6, 0),
        new MethodTypeInfo("setCharacterUnitFirstLineIndent", 7, 0),
        new MethodTypeInfo("getCharacterUnitFirstLineIndent", 8, 0),
        new MethodTypeInfo("setCharacterUnitLeftIndent", 9, 0),
        new MethodTypeInfo("getCharacterUnitLeftIndent", 10, 0),
        new MethodTypeInfo("setCharacterUnitRightIndent", 11, 0),
        new MethodTypeInfo("getCharacterUnitRightIndent", 12, 0),
        new MethodTypeInfo("setOutlineLevel", 13, 0),
        new MethodTypeInfo("getOutlineLevel", 14, 0),
        new MethodTypeInfo("setFirstLineIndent", 15, 0),
        new MethodTypeInfo("getFirstLineIndent", 16, 0),
        new MethodTypeInfo("setLeftIndent", 17, 0),
        new MethodTypeInfo("getLeftIndent", 18, 0),
        new MethodTypeInfo("setRightIndent", 19, 0),
        new MethodTypeInfo("getRightIndent", 20, 0),
        new MethodTypeInfo("Shading", 21, 0),
        new MethodTypeInfo("setKeepWithNext", 22, 0),
        new MethodTypeInfo("getKeepWithNext", 23, 0),
        new MethodTypeInfo("setLineSpacing", 24, 0),
        new MethodTypeInfo("getLineSpacing", 25, 0),
        new MethodTypeInfo("setLineSpacingRule", 26, 0),
        new MethodTypeInfo("getLineSpacingRule", 27, 0),
        new MethodTypeInfo("setSpaceBefore", 28, 0),
        new MethodTypeInfo("getSpaceBefore", 29, 0),
        new MethodTypeInfo("setSpaceAfter", 30, 0),
        new MethodTypeInfo("getSpaceAfter", 31, 0),
        new MethodTypeInfo("setLineUnitBefore", 32, 0),
        new MethodTypeInfo("getLineUnitBefore", 33, 0),
        new MethodTypeInfo("setLineUnitAfter", 34, 0),
        new MethodTypeInfo("getLineUnitAfter", 35, 0),
        new MethodTypeInfo("setSpaceBeforeAuto", 36, 0),
        new MethodTypeInfo("getSpaceBeforeAuto", 37, 0),
        new MethodTypeInfo("setSpaceAfterAuto", 38, 0),
        new MethodTypeInfo("getSpaceAfterAuto", 39, 0),
        new MethodTypeInfo("setPageBreakBefore", 40, 0),
        new MethodTypeInfo("getPageBreakBefore", 41, 0),
        new MethodTypeInfo("setNoLineNumber", 42, 0),
        new MethodTypeInfo("getNoLineNumber", 43, 0),
        new MethodTypeInfo("setWidowControl", 44, 0),
        new MethodTypeInfo("getWidowControl", 45, 0),
        new MethodTypeInfo("setTabStops", 46, 0),
        new MethodTypeInfo("getTabStops", 47, 0)
    };
}
