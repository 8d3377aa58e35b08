package com.sun.star.helper.writer;

import com.sun.star.drawing.FillStyle;
import com.sun.star.helper.HelperInterfaceAdaptor;
import com.sun.star.helper.XHelperInterface;
import com.sun.star.helper.calc.CalcHelper;
import com.sun.star.helper.common.DebugHelper;
import com.sun.star.helper.common.NumericalHelper;
import com.sun.star.script.BasicErrorException;
import com.sun.star.uno.AnyConverter;

public class ShadingImpl extends HelperInterfaceAdaptor implements XShading {

	protected static final String __serviceName = "com.sun.star.helper.writer.Shading";

	/**
	 * offers access to the parent implementation class; the shading is stored
	 * in the paragraph properties of this parent
	 */
	ParagraphFormatImpl parentParagraphFormat = null;

	/**
	 * The parent is kept both in the base class and in a typed field, so the property calls below
	 * can reach ParagraphFormatImpl without a cast.
	 */
	public ShadingImpl(ParagraphFormatImpl _parentParagraphFormat) {
		super(__serviceName, _parentParagraphFormat);
		this.parentParagraphFormat = _parentParagraphFormat;
	}

	public XHelperInterface getParent() {
		return this.parentParagraphFormat;
	}

	/**
	 * Sets a WdTextureIndex value that represents the texture of the selected range of
	 * cell's shading.
	 * Only wdTextureNone (0) and wdTextureSolid (1000) are supported.
	 *
	 * @param Texture
	 * @throws BasicErrorException
	 */
	public void setTexture(int Texture) throws BasicErrorException {
		// Only 0 and 1000 are accepted. 0 makes the paragraph background transparent and 1000
		// makes it opaque; any other value is passed to DebugHelper.exception and nothing is
		// written.
		if (Texture == 0) {
			this.parentParagraphFormat.setPropertyValue("FillStyle", FillStyle.NONE);
		} else if (Texture == 1000) {
			this.parentParagraphFormat.setPropertyValue("FillStyle", FillStyle.SOLID);
		} else
			DebugHelper.exception(73, "WdTextureIndex");
	}

	/**
	 * Uses a limited set of texture values
	 * returns a WdTextureIndex Constant
	 * wdTextureNone
	 * or
	 * wdTextureSolid
	 *
	 * @return
	 * @throws BasicErrorException
	 */
	public int getTexture() throws BasicErrorException {
		// If the property cannot be read as a fill style and DebugHelper.exception returns, the
		// method reports 0.
		int texture = 0;
		try {
			// A transparent background reads back as 0 and an opaque one as 1000, so a value
			// passed to setTexture comes back unchanged.
			if (FillStyle.NONE.equals(AnyConverter.toObject(FillStyle.class, this.parentParagraphFormat.getPropertyValue("FillStyle")))) {
				texture = 0;
			} else {
				texture = 1000;
			}
		} catch (com.sun.star.lang.IllegalArgumentException ia) {
			DebugHelper.exception(ia);
		}
		return texture;
	}

	/**
	 * Sets the WdColor value that represents the color of the background pattern for
	 * the selected range of cell's shading.
	 * No Implementation possible
	 *
	 * @param BackgroundPatternColor
	 * @throws BasicErrorException
	 */
	public void setBackgroundPatternColor(int BackgroundPatternColor) throws BasicErrorException {
		// No paragraph property is written here, so every call ends in DebugHelper.exception.
		DebugHelper.exception(73, "BackgroundPatternColor");

	}

	/**
	 * Returns a WdColor value that represents the color of the background pattern for
	 * the selected range of cell's shading.
	 * No Implementation possible
	 *
	 * @return
	 * @throws BasicErrorException
	 */
	public int getBackgroundPatternColor() throws BasicErrorException {
		// The 0 is reached only if DebugHelper.exception returns.
		DebugHelper.exception(73, "BackgroundPatternColor");
		return 0;
	}

	/**
	 * Sets a WdColorIndex constant that represents the background pattern color
	 * of the selected range of cell's shading.
	 * No Implementation possible
	 *
	 * @param ColorIndex
	 * @throws BasicErrorException
	 */
	public void setBackgroundPatternColorIndex(int ColorIndex) throws BasicErrorException {
		DebugHelper.exception(73, "BackgroundPatternColor");
	}

	/**
	 * Returns a WdColorIndex constant that represents the background pattern color of
	 * the selected range of cell's shading.
	 * No Implementation possible
	 *
	 * @return
	 * @throws BasicErrorException
	 */
	public int getBackgroundPatternColorIndex() throws BasicErrorException {
		DebugHelper.exception(73, "BackgroundPatternColor");
		return 0;
	}

	/**
	 * Sets a WdColor value that represents the foreground pattern color of the current
	 * range.
	 *
	 * @param ForegroundPatternColor
	 * @throws BasicErrorException
	 */
	public void setForegroundPatternColor(int ForegroundPatternColor) throws BasicErrorException {
		int temp;
		// automatic color
		if (ForegroundPatternColor == -16777216) {
			temp = 0;
		}
		else
				temp = CalcHelper.swapFirstAndThirdByte(ForegroundPatternColor);

		// The getter applies the same CalcHelper.swapFirstAndThirdByte call to what it reads, so
		// FillColor holds the swapped form of the given value.
		this.parentParagraphFormat.setPropertyValue("FillColor", new Integer(temp));
	}

	/**
	 * Returns a WdColor value that represents the foreground pattern color for the
	 * current range.
	 *
	 * @return
	 * @throws BasicErrorException
	 */
	public int getForegroundPatternColor() throws BasicErrorException {
		int color = 0;
		try {
			color = NumericalHelper.toInt(this.parentParagraphFormat.getPropertyValue("FillColor"));
		} catch (com.sun.star.lang.IllegalArgumentException ia) {
			// If the read fails and DebugHelper.exception returns, color stays 0 and is still
			// swapped before it is returned.
			DebugHelper.exception(51, "FillColor");
		}
		return CalcHelper.swapFirstAndThirdByte(color);
	}

	/**
	 * Sets a WdColorIndex value that represents the foreground pattern color of the
	 * selected range of cell's shading.
	 *
	 * @param ForegroundPatternColorIndex
	 * @throws BasicErrorException
	 */
	public void setForegroundPatternColorIndex(int ForegroundPatternColorIndex) throws BasicErrorException {
		try {
			// The index is turned into a colour and then goes through setForegroundPatternColor,
			// so the same byte swap is applied there. An index the table rejects raises
			// IndexOutOfBoundsException.
			setForegroundPatternColor(ColorTableHelper.getColorForIndex(ForegroundPatternColorIndex));
		} catch (com.sun.star.lang.IndexOutOfBoundsException ie) {
			DebugHelper.exception(14, "WdColorIndex");
		}
	}

	/**
	 * Returns a WdColorIndex value that represents the foreground pattern color of the
	 * selected range of cell's shading.
	 *
	 * @return
	 * @throws BasicErrorException
	 */
	public int getForegroundPatternColorIndex() throws BasicErrorException {
		// Reads the swapped colour back and looks up its index, the reverse of
		// setForegroundPatternColorIndex.
		return ColorTableHelper.getIndexFromColor(this.getForegroundPatternColor());
	}
}
