/*
 * Declares a font helper interface made of thirteen get/set pairs, twenty-six methods in all,
 * indexed 0 to 25 in UNOTYPEINFO in declaration order. Each method throws BasicErrorException.
 * Name and style are Strings, color, color index and underline are ints, size is a float, and the
 * remaining seven effects are booleans.
 */
package com.sun.star.helper.calc;

import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.script.BasicErrorException;

public interface XFont extends com.sun.star.helper.XHelperInterface {
    /**
     * The first three pairs put the getter first, at indexes 0 to 5. From setBold at 6 onward each
     * setter comes before its getter, so a pair's getter sits at the odd index; for example,
     * setSize is 8 and getSize is 9.
     */
    public static final TypeInfo[] UNOTYPEINFO = {
        new MethodTypeInfo("getName", 0, 0),
        new MethodTypeInfo("setName", 1, 0),
        new MethodTypeInfo("getColor", 2, 0),
        new MethodTypeInfo("setColor", 3, 0),
        new MethodTypeInfo("getColorIndex", 4, 0),
        new MethodTypeInfo("setColorIndex", 5, 0),
        new MethodTypeInfo("setBold", 6, 0),
        new MethodTypeInfo("getBold", 7, 0),
        new MethodTypeInfo("setSize", 8, 0),
        new MethodTypeInfo("getSize", 9, 0),
        new MethodTypeInfo("setItalic", 10, 0),
        new MethodTypeInfo("getItalic", 11, 0),
        new MethodTypeInfo("setUnderline", 12, 0),
        new MethodTypeInfo("getUnderline", 13, 0),
        new MethodTypeInfo("setStrikethrough", 14, 0),
        new MethodTypeInfo("getStrikethrough", 15, 0),
        new MethodTypeInfo("setShadow", 16, 0),
        new MethodTypeInfo("getShadow", 17, 0),
        new MethodTypeInfo("setOutlineFont", 18, 0),
        new MethodTypeInfo("getOutlineFont", 19, 0),
        new MethodTypeInfo("setSubscript", 20, 0),
        new MethodTypeInfo("getSubscript", 21, 0),
        new MethodTypeInfo("setSuperscript", 22, 0),
        new MethodTypeInfo("getSuperscript", 23, 0),
        new MethodTypeInfo("setFontStyle", 24, 0),
        new MethodTypeInfo("getFontStyle", 25, 0)
    };

    String getName() throws BasicErrorException;
    void setName(String name) throws BasicErrorException;
    /**
     * Color and ColorIndex both use int, so passing a value meant for one to the other still
     * compiles, and only the method name tells them apart.
     */
    int getColor() throws BasicErrorException;
    void setColor(int color) throws BasicErrorException;
    int getColorIndex() throws BasicErrorException;
    void setColorIndex(int colorIndex) throws BasicErrorException;
    void setBold(boolean isBold) throws BasicErrorException;
    boolean getBold() throws BasicErrorException;
    /**
     * Size is the only float property here, unlike the double values XCalc uses for window
     * geometry.
     */
    void setSize(float size) throws BasicErrorException;
    float getSize() throws BasicErrorException;
    void setItalic(boolean isItalic) throws BasicErrorException;
    boolean getItalic() throws BasicErrorException;
    /**
     * Underline is an int code, unlike the boolean flags around it such as italic and
     * strikethrough.
     */
    void setUnderline(int underline) throws BasicErrorException;
    int getUnderline() throws BasicErrorException;
    void setStrikethrough(boolean isStrikethrough) throws BasicErrorException;
    boolean getStrikethrough() throws BasicErrorException;
    void setShadow(boolean isShadow) throws BasicErrorException;
    boolean getShadow() throws BasicErrorException;
    void setOutlineFont(boolean outlineFont) throws BasicErrorException;
    boolean getOutlineFont() throws BasicErrorException;
    /**
     * Subscript and superscript are two separate boolean pairs, and nothing in the signatures ties
     * one to the other.
     */
    void setSubscript(boolean subscript) throws BasicErrorException;
    boolean getSubscript() throws BasicErrorException;
    void setSuperscript(boolean superscript) throws BasicErrorException;
    boolean getSuperscript() throws BasicErrorException;
    void setFontStyle(String style) throws BasicErrorException;
    String getFontStyle() throws BasicErrorException;
}
