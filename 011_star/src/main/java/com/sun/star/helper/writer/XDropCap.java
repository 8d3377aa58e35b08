/*
 * Declares control over a drop cap. Enable and Clear act on it directly, while its position and
 * font name are read and written through get/set pairs.
 */
package com.sun.star.helper.writer;

import com.sun.star.helper.XHelperInterface;
import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.script.BasicErrorException;

/**
 * Первая заглавная
 *
 */
public interface XDropCap extends XHelperInterface {
	/**
	 * The six entries take slots 0 to 5 in declaration order. The position is exchanged as an int
	 * code and the font as a name String.
	 */
	public final TypeInfo[] UNOTYPEINFO = new TypeInfo[] {
			new MethodTypeInfo("Enable", 0, 0),
			new MethodTypeInfo("Clear", 1, 0),
			new MethodTypeInfo("setPosition", 2, 0),
			new MethodTypeInfo("getPosition", 3, 0),
			new MethodTypeInfo("setFontName", 4, 0),
			new MethodTypeInfo("getFontName", 5, 0),
			};
	public void Enable() throws BasicErrorException;
	public void Clear() throws BasicErrorException;
	public void setPosition(int Position) throws BasicErrorException;
	public int getPosition() throws BasicErrorException;
	public void setFontName(String fontName) throws BasicErrorException;
	public String getFontName() throws BasicErrorException;
}
