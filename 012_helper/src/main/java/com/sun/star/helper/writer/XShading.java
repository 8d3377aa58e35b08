/*
 * Describes the shading of a text element as a texture plus foreground and background pattern
 * colours, each colour readable and writable both as a direct value and as a colour index. Every
 * accessor except getParent declares BasicErrorException. UNOTYPEINFO numbers the entries 0 to 10,
 * and for each colour it lists the setter before the getter, the reverse of the texture pair.
 */
package com.sun.star.helper.writer;

import com.sun.star.helper.XHelperInterface;
import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.script.BasicErrorException;

public interface XShading extends XHelperInterface {
	public XHelperInterface getParent();
	public int getTexture() throws BasicErrorException;
	public void setTexture(int _texture) throws BasicErrorException;
	/**
	 * Both the direct colour and the index form are plain ints, so nothing in the signatures stops
	 * a colour value from being passed where an index is expected.
	 */
	public void setForegroundPatternColorIndex(int _foregroundPatternColorIndex) throws BasicErrorException;
	public int getForegroundPatternColorIndex() throws BasicErrorException;
	public void setForegroundPatternColor(int _foregroundPatternColor) throws BasicErrorException;
	public int getForegroundPatternColor() throws BasicErrorException;
	public void setBackgroundPatternColor(int _backgroundPatternColor) throws BasicErrorException;
	public int getBackgroundPatternColor() throws BasicErrorException;
	public void setBackgroundPatternColorIndex(int _backgroundPatternColorIndex) throws BasicErrorException;
	public int getBackgroundPatternColorIndex() throws BasicErrorException;

	
	public static final TypeInfo UNOTYPEINFO[] = {
	   new MethodTypeInfo("getParent", 0, 0),
	   new MethodTypeInfo("getTexture", 1, 0),
	   new MethodTypeInfo("setTexture", 2, 0),
	   new MethodTypeInfo("setForegroundPatternColorIndex", 3, 0),
	   new MethodTypeInfo("getForegroundPatternColorIndex", 4, 0),
	   new MethodTypeInfo("setForegroundPatternColor", 5, 0),
	   new MethodTypeInfo("getForegroundPatternColor", 6, 0),
	   new MethodTypeInfo("setBackgroundPatternColor", 7, 0),
	   new MethodTypeInfo("getBackgroundPatternColor", 8, 0),
	   new MethodTypeInfo("setBackgroundPatternColorIndex", 9, 0),
	   new MethodTypeInfo("getBackgroundPatternColorIndex", 10, 0)
	};
   
}
