package com.sun.star.helper.calc;

import com.sun.star.awt.FontSlant;
import com.sun.star.beans.XPropertySet;
import com.sun.star.helper.HelperInterfaceAdaptor;
import com.sun.star.helper.common.DebugHelper;
import com.sun.star.helper.common.XUnoAccess;
import com.sun.star.script.BasicErrorException;
import com.sun.star.table.XCellRange;
import com.sun.star.uno.UnoRuntime;

/**
 * Font of a cell range or property set. UNO errors go to DebugHelper.exception, and getters then
 * return a default (0, false or null) instead of failing. Colors go through
 * CalcHelper.swapFirstAndThirdByte in both directions.
 */
public class CalcFontImpl extends com.sun.star.helper.HelperInterfaceAdaptor implements XFont, XCalcFont, XUnoAccess {
	protected final static String __serviceName = "com.sun.star.helper.calc.Font";
	
	protected WorkbookImpl moWorkbookImpl;
	XPropertySet mxPropertySet;
	
	public CalcFontImpl(HelperInterfaceAdaptor api, XCellRange aRange) throws BasicErrorException {
		super(__serviceName, api);
		
		mxPropertySet = (XPropertySet) UnoRuntime.queryInterface(XPropertySet.class, aRange);
		CalcImpl apiOfficeWrapper = (CalcImpl) Application();
		moWorkbookImpl = CalcImpl.getWorkbook(getXModel());
		
	}
	
	/**
	 * Unlike the XCellRange constructor, a null property set is rejected here with
	 * BasicErrorException.
	 */
	public CalcFontImpl(HelperInterfaceAdaptor api, XPropertySet aRange) throws BasicErrorException {
		super(__serviceName, api);
		
		if (aRange != null) {
			mxPropertySet = aRange;
			CalcImpl apiOfficeWrapper = (CalcImpl) Application();
			moWorkbookImpl = CalcImpl.getWorkbook(getXModel());
		} else {
			throw new BasicErrorException();
		}
	}
	
	/**
	 * Expects a color already in property byte order: setColor passes it after swapping,
	 * setColorIndex passes the palette value.
	 */
	protected void setUnderlineColor(int colorValue) throws BasicErrorException {
		try {
			mxPropertySet.setPropertyValue("CharUnderlineColor", new Integer(colorValue));
		} catch (com.sun.star.uno.Exception e) {
			DebugHelper.exception(e);
		}
	}
	
	/** Returns the color of the font.
	 @return
	 color
	 */
	public int getColor() throws BasicErrorException {
		Integer intObj = null;
		try {
			intObj = (Integer) mxPropertySet.getPropertyValue("CharColor");
		} catch (com.sun.star.uno.Exception e) {
			DebugHelper.exception(e);
		}
		if (intObj != null) {
			// Reverses the swap done in setColor, so a color that is set reads back unchanged.
			return CalcHelper.swapFirstAndThirdByte(intObj.intValue());
		}
		return 0;
	}
	
	/** sets the color of the font.
	 @param color
	 the new font color
	 */
	public void setColor(int color) throws BasicErrorException {
		color = CalcHelper.swapFirstAndThirdByte(color);
		try {
			mxPropertySet.setPropertyValue("CharColor", new Integer(color));
		} catch (com.sun.star.uno.Exception e) {
			DebugHelper.exception(e);
		}
		
		// -4142: no underline
		if (getUnderline() != -4142) {
			setUnderlineColor(color);
		}
	}
	
	/**
	 * Only indexes 1 to 56 are applied, and any other index leaves the font unchanged. The palette
	 * value is written as it is, without the byte swap.
	 */
	public void setColorIndex(int index) throws BasicErrorException {
		int color = 0;
		if ((index > 0) && (index < 57)) {
			try {
				color = WorkbookImpl.getColorAtIndex(index - 1);
				mxPropertySet.setPropertyValue("CharColor", new Integer(color));
			} catch (com.sun.star.uno.Exception e) {
				DebugHelper.exception(e);
			}
			
			if (getUnderline() != -4142) {
				setUnderlineColor(color);
			}
		}
	}
	
	/** Returns the index into the color palette for the font color.
	 @return
	 0 to XlColorIndex Enumeration - colorIndex.
	 */
	public int getColorIndex() throws BasicErrorException {
		Integer intObj = null;
		int index = -2;
		try {
			intObj = (Integer) mxPropertySet.getPropertyValue("CharColor");
		} catch (com.sun.star.uno.Exception e) {
			DebugHelper.exception(e);
		}
		if (intObj != null) {
			for (index = 0; index < 56; index++) {
				if (intObj.intValue() == WorkbookImpl.getColorAtIndex(index)) {
					break;
				}
			}
			
			if (index == 56) {
				index = -2;
			}
		}
		return index + 1;
	}
	
	/** sets the font style.
	 @param fontStyle
	 space separated style words, e.g. "Bold Italic"
	 */
	public void setFontStyle(String fontStyle) throws BasicErrorException{
		String[] fonts = fontStyle.split(" ");
		boolean bBold = false;
		boolean bItalic = false;
		for(int i = 0; i < fonts.length; i++) {
			if(fonts[i].equalsIgnoreCase("Bold")) {
				bBold = true;
			}
			if(fonts[i].equalsIgnoreCase("Italic")) {
				bItalic = true;
			}
		}
		setBold(bBold);
        setItalic(bItalic);
	}
	
	/** gets the font style.
	 @return
	 the font style, e.g. "Bold Italic"
	 */
	public String getFontStyle() throws BasicErrorException {
		String sFont = "";
		if(getBold()) {
			sFont = "Bold";
		}
		if(getItalic()) {
			sFont = (sFont + " Italic").trim();
		}
		return sFont;
	}
	
	/** sets the bold parameter.
	 @param _param1
	 Status of bold parameter
	 */
	public void setBold(boolean _param1) throws BasicErrorException  {
		try{
			if(_param1) {
				mxPropertySet.setPropertyValue("CharWeight", new Float(150));
			} else {
				mxPropertySet.setPropertyValue("CharWeight", new Float(100));
			}
			
		} catch (com.sun.star.uno.Exception e) {
			DebugHelper.exception(e);
		}
	}
	
	/** gets the bold parameter.
	 @return
	 Bold
	 */
	public boolean getBold() throws BasicErrorException{
		Float floatObj = null;
		try {
			floatObj = (Float) mxPropertySet.getPropertyValue("CharWeight");
		} catch (com.sun.star.uno.Exception e) {
			DebugHelper.exception(e);
		}
		// intValue truncates, and only exactly 150 counts as bold, so any other weight reads as
		// false.
		if (floatObj != null) {
			return (floatObj.intValue()== 150);
		}
		return false;
	}
	
	/** set the font Shadow
	 @param _param1
	 as boolean.
	 */
	public void setShadow(boolean _param1) throws BasicErrorException{
		try {
			mxPropertySet.setPropertyValue("CharShadowed", Boolean.valueOf(_param1));
		} catch (com.sun.star.uno.Exception e) {
			DebugHelper.exception(e);
		}
	}
	
	/** get the font Shadow
	 @return
	 boolean
	 */
	public boolean getShadow()throws BasicErrorException {
		Boolean boolObj = null;
		try {
			boolObj = (Boolean) mxPropertySet.getPropertyValue("CharShadowed");
		} catch (com.sun.star.uno.Exception e) {
			DebugHelper.exception(e);
		}
		if (boolObj != null) {
			return boolObj.booleanValue();
		}
		return false;
	}
	
	/** set the font Outline
	 @param value
	 as boolean.
	 */
	public void setOutlineFont(boolean value) throws BasicErrorException{
		try {
			mxPropertySet.setPropertyValue("CharContoured", Boolean.valueOf(value));
		} catch (com.sun.star.uno.Exception e) {
			DebugHelper.exception(e);
		}
	}
	
	/** get the font Outline
	 @return
	 boolean
	 */
	public boolean getOutlineFont() throws BasicErrorException{
		Boolean boolObj = null;
		try {
			boolObj = (Boolean) mxPropertySet.getPropertyValue("CharContoured");
		} catch (com.sun.star.uno.Exception e) {
			DebugHelper.exception(e);
		}
		if (boolObj != null) {
			return boolObj.booleanValue();
		}
		return false;
	}
	
	/** set the font Subscript
	 @param value
	 as boolean.
	 */
	public void setSubscript(boolean value) throws BasicErrorException{
		DebugHelper.writeInfo("Subscript is not supported at the cell");
	}
	
	/** get the font Subscript
	 @return
	 boolean
	 */
	public boolean getSubscript() throws BasicErrorException{
		boolean subscript = false;
		DebugHelper.writeInfo("Subscript is not supported at the cell");
		return subscript;
	}
	
	/** set the font Superscript
	 @param value
	 as boolean.
	 */
	public void setSuperscript(boolean value) throws BasicErrorException{
		DebugHelper.writeInfo("Superscript is not supported at the cell");
	}
	
	/** get the font Superscript
	 @return
	 boolean
	 */
	public boolean getSuperscript() throws BasicErrorException{
		boolean superscript = false;
		DebugHelper.writeInfo("Superscript is not supported at the cell");
		return superscript;
	}
	
	/** set the font size
	 @param value
	 the font height
	 */
	public void setSize(float value) throws BasicErrorException{
		try {
			mxPropertySet.setPropertyValue("CharHeight", new Float(value));
		} catch (com.sun.star.uno.Exception e) {
			DebugHelper.exception(e);
		}
	}
	
	/** get the font size
	 @return
	 float
	 */
	public float getSize() throws BasicErrorException{
		Float floatObj = null;
		try {
			floatObj = (Float) mxPropertySet.getPropertyValue("CharHeight");
		} catch (com.sun.star.uno.Exception e) {
			DebugHelper.exception(e);
		}
		if (floatObj != null) {
			return floatObj.floatValue();
		}
		// 0 means the height couldn't be read.
		return 0;
	}
	
	/** sets the name of the font.
	 @param name
	 The name for the font
	 */
	public void setName(String name) throws BasicErrorException{
		try {
			mxPropertySet.setPropertyValue("CharFontName", name);
		} catch (com.sun.star.uno.Exception e) {
			DebugHelper.exception(e);
		}
	}
	
	/** Returns the name of the font .
	 @return
	 name <String>
	 */
	public String getName() throws BasicErrorException{
		String strObj = null;
		try {
			strObj = (String) mxPropertySet.getPropertyValue("CharFontName");
		} catch (com.sun.star.uno.Exception e) {
			DebugHelper.exception(e);
		}
		// null when the name couldn't be read.
		return strObj;
	}
	
	/** sets the italic parameter.
	 @param _param1
	 Status of italic parameter
	 */
	public void setItalic(boolean _param1) throws BasicErrorException{
		try{
			if(_param1) {
				mxPropertySet.setPropertyValue("CharPosture", new Integer(2) /*ITALIC*/);
			} else {
				mxPropertySet.setPropertyValue("CharPosture", new Integer(0) /*NONE*/);
			}
		} catch (com.sun.star.uno.Exception e) {
			DebugHelper.exception(e);
		}
	}
	
	/** gets the italic parameter.
	 @return
	 true if the font slant is italic
	 */
	public boolean getItalic() throws BasicErrorException{
		Object obj = null;
		FontSlant fSlant = null;
		int italic = 0;
		
		try {
			obj = mxPropertySet.getPropertyValue("CharPosture");
		} catch (com.sun.star.uno.Exception e) {
			DebugHelper.exception(e);
		}
		
		// If the read failed, obj is null, the cast passes, and the result is false.
		fSlant =  (FontSlant)obj;
		return fSlant == FontSlant.ITALIC;
	}
	
	/** sets the given underline style.
	 @param style
	 the underline style
	 */
	public void setUnderline(int style) throws BasicErrorException{
		Integer intObj = null;
		try {
			if(style == 2 || style == 4) {
				mxPropertySet.setPropertyValue("CharUnderline", new Integer(1) /*SINGLE*/);
			}
			if(style == -4119 || style == 5) {
				mxPropertySet.setPropertyValue("CharUnderline", new Integer(2) /*DOUBLE*/);
			}
			if(style == -4142) {
				mxPropertySet.setPropertyValue("CharUnderline", new Integer(0) /*NONE*/);
			}
			intObj = (Integer) mxPropertySet.getPropertyValue("CharColor");
		} catch (com.sun.star.uno.Exception e) {
			DebugHelper.exception(e);
		}
		
		if (intObj != null) {
			setUnderlineColor(intObj.intValue());
		}
	}
	
	/** gets the style of the underline.
	 @return
	 underlineStyle
	 */
	public int getUnderline() throws BasicErrorException{
		Short shortObj = null;
		int style = -4142;
		try {
			mxPropertySet.getPropertySetInfo();
			shortObj = (Short) mxPropertySet.getPropertyValue("CharUnderline");
		} catch (com.sun.star.uno.Exception e) {
			DebugHelper.exception(e);
		}
		
		int value = 0 ;
		if (shortObj != null) {
			value = shortObj.intValue();
		}
		// map NONE / SINGLE / DOUBLE to -4142 / 2 / -4119
		if (value==0) {
			style = -4142;
		}
		if (value==1) {
			style = 2;
		}
		if (value==2) {
			style = -4119;
		}
		
		return style;
	}
	
	/** set the font Strikethrough
	 @param _param1
	 as boolean.
	 */
	public void setStrikethrough(boolean _param1) throws BasicErrorException{
		try{
			if(_param1) {
				mxPropertySet.setPropertyValue("CharStrikeout", new Integer(1) /*SINGLE*/);
			} else {
				mxPropertySet.setPropertyValue("CharStrikeout", new Integer(0) /*NONE*/);
			}
		} catch (com.sun.star.uno.Exception e) {
			DebugHelper.exception(e);
		}
	}
	
	/** get the font Strikethrough
	 @return
	 boolean
	 */
	public boolean getStrikethrough() throws BasicErrorException{
		Short shortObj = null;
		try {
			shortObj = (Short) mxPropertySet.getPropertyValue("CharStrikeout");
		} catch (com.sun.star.uno.Exception e) {
			DebugHelper.exception(e);
		}
		if (shortObj != null) {
			return shortObj.intValue()==1;
		}
		return false;
	}
	
	/**
	 * Returns the wrapped property set itself, so changes through it act on this font.
	 */
	public Object getUnoObject() throws BasicErrorException{
		return mxPropertySet;
	}
}
