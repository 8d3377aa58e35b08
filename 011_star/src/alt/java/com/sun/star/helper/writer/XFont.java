/*
 * Declares read and write access to character formatting through get/set pairs, covering name,
 * weight, size, colour, underline, caps, effects and vertical position. Most attributes travel as
 * int values. Superscript, subscript, emboss and engrave use boolean, so callers handle the two
 * groups differently. The UNOTYPEINFO table has 42 entries with slots 0 to 41, in the same order
 * as the declarations.
 */
package com.sun.star.helper.writer;

import com.sun.star.helper.XHelperInterface;
import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.script.BasicErrorException;

/**
 * Шрифт
 *
 */
public interface XFont extends XHelperInterface {
	/**
	 * Before slot 20, each pair lists the getter first. From setAllCaps on, most pairs list the
	 * setter first; the exception is the double strike-through pair at slots 32 and 33. Every slot
	 * follows the declaration order below, so a new pair must be placed in matching positions in
	 * both places.
	 */
	public final TypeInfo[] UNOTYPEINFO = new TypeInfo[] {
			new MethodTypeInfo("getName", 0, 0),
			new MethodTypeInfo("setName", 1, 0),
			new MethodTypeInfo("getBold", 2, 0),
			new MethodTypeInfo("setBold", 3, 0),
			new MethodTypeInfo("getSize", 4, 0),
			new MethodTypeInfo("setSize", 5, 0),
			new MethodTypeInfo("getColor", 6, 0),
			new MethodTypeInfo("setColor", 7, 0),
			new MethodTypeInfo("getItalic", 8, 0),
			new MethodTypeInfo("setItalic", 9, 0),
			new MethodTypeInfo("getUnderline", 10, 0),
			new MethodTypeInfo("setUnderline", 11, 0),
			new MethodTypeInfo("getUnderlineColor", 12, 0),
			new MethodTypeInfo("setUnderlineColor", 13, 0),
			new MethodTypeInfo("getKerning", 14, 0),
			new MethodTypeInfo("setKerning", 15, 0),
			new MethodTypeInfo("getShadow", 16, 0),
			new MethodTypeInfo("setShadow", 17, 0),
			new MethodTypeInfo("getStrikeThrough", 18, 0),
			new MethodTypeInfo("setStrikeThrough", 19, 0),
			new MethodTypeInfo("setAllCaps", 20, 0),
			new MethodTypeInfo("getAllCaps", 21, 0),
			new MethodTypeInfo("setSmallCaps", 22, 0),
			new MethodTypeInfo("getSmallCaps", 23, 0),
			new MethodTypeInfo("setHidden", 24, 0),
			new MethodTypeInfo("getHidden", 25, 0),
			new MethodTypeInfo("setOutline", 26, 0),
			new MethodTypeInfo("getOutline", 27, 0),
			new MethodTypeInfo("setAnimation", 28, 0),
			new MethodTypeInfo("getAnimation", 29, 0),
			new MethodTypeInfo("setColorIndex", 30, 0),
			new MethodTypeInfo("getColorIndex", 31, 0),
			new MethodTypeInfo("getDoubleStrikeThrough", 32, 0),
			new MethodTypeInfo("setDoubleStrikeThrough", 33, 0),
			new MethodTypeInfo("setSuperscript", 34, 0),
			new MethodTypeInfo("getSuperscript", 35, 0),
			new MethodTypeInfo("setSubscript", 36, 0),
			new MethodTypeInfo("getSubscript", 37, 0),
			new MethodTypeInfo("setEmboss", 38, 0),
			new MethodTypeInfo("getEmboss", 39, 0),
			new MethodTypeInfo("setEngrave", 40, 0),
			new MethodTypeInfo("getEngrave", 41, 0),
			};
	String getName() throws BasicErrorException;
	void setName(String Name) throws BasicErrorException;
	/**
	 * Bold is an int rather than a boolean, as are italic, underline, kerning, shadow,
	 * strike-through and the caps and effect attributes that follow, so callers exchange numeric
	 * codes for them.
	 */
	public int getBold() throws BasicErrorException;
	void setBold(int Bold) throws BasicErrorException;
	int getSize() throws BasicErrorException;
	void setSize(int Size) throws BasicErrorException;
	/**
	 * Color and UnderlineColor are plain int values. ColorIndex, declared further down, is a
	 * separate int attribute with its own pair.
	 */
	int getColor() throws BasicErrorException;
	void setColor(int Color) throws BasicErrorException;
	int getItalic() throws BasicErrorException;
	void setItalic(int Italic) throws BasicErrorException;
	int getUnderline() throws BasicErrorException;
	void setUnderline(int Underline) throws BasicErrorException;
	int getUnderlineColor() throws BasicErrorException;
	void setUnderlineColor(int Color) throws BasicErrorException;
	int getKerning() throws BasicErrorException;
	void setKerning(int Kerning) throws BasicErrorException;
	int getShadow() throws BasicErrorException;
	void setShadow(int Shadow) throws BasicErrorException;
	int getStrikeThrough() throws BasicErrorException;
	void setStrikeThrough(int StrikeThrough) throws BasicErrorException;
	void setAllCaps(int AllCaps) throws BasicErrorException;
    int getAllCaps() throws BasicErrorException;
    void setSmallCaps(int AllCaps) throws BasicErrorException;
    int getSmallCaps() throws BasicErrorException;
    void setHidden(int Hidden) throws BasicErrorException;
    int getHidden() throws BasicErrorException;
    void setOutline(int Outline) throws BasicErrorException;
    int getOutline() throws BasicErrorException;
    void setAnimation(int Animation) throws BasicErrorException;
    int getAnimation() throws BasicErrorException;
    void setColorIndex(int ColorIndex) throws BasicErrorException;
    int getColorIndex() throws BasicErrorException;
    int getDoubleStrikeThrough() throws BasicErrorException;
    void setDoubleStrikeThrough(int DoubleStrikeThrough) throws BasicErrorException;
    /**
     * The last four pairs switch to boolean, so these attributes are set and read as plain on/off
     * values.
     */
    void setSuperscript(boolean Superscript) throws BasicErrorException;
    boolean getSuperscript() throws BasicErrorException;
    void setSubscript(boolean Subscript) throws BasicErrorException;
    boolean getSubscript() throws BasicErrorException;
    void setEmboss(boolean Emboss) throws BasicErrorException;
    boolean getEmboss() throws BasicErrorException;
    void setEngrave(boolean Engrave) throws BasicErrorException;
    boolean getEngrave() throws BasicErrorException;

}
