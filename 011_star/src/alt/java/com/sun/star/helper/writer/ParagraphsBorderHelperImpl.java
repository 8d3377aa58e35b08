/*
 * Maps one border position, chosen by a negative index, to a single border property name and the
 * set of paragraph property sets it applies to. The constructor enumerates the paragraphs
 * reachable from the cursor's text. If that enumeration is unavailable, it falls back to the
 * cursor's or the text's own property set, provided that set has a BottomBorder property. Setters
 * read each entry's current BorderLine, change it and write it back. Getters consult only the
 * first entry, or a fresh BorderLine when the array is empty. The constructor applies line style 1
 * unless told not to.
 */
package com.sun.star.helper.writer;

import com.sun.star.beans.PropertyVetoException;
import com.sun.star.beans.UnknownPropertyException;
import com.sun.star.container.NoSuchElementException;
import com.sun.star.helper.HelperUtilities;
import com.sun.star.helper.calc.CalcHelper;
import com.sun.star.helper.common.DebugHelper;
import com.sun.star.helper.common.OptionalParamUtility;
import com.sun.star.lang.WrappedTargetException;
import com.sun.star.script.BasicErrorException;
import com.sun.star.table.BorderLine;

import java.util.Vector;

/**
 * Applies one border property, sPropertyName, to every property set in xPropertySet. Getters read
 * only the first entry, or an empty line when there is none.
 */
public class ParagraphsBorderHelperImpl implements BorderImpl.BorderHelperIfc
{
	/**
	 * Targets for sPropertyName; every setter writes to each element, and getters consult only
	 * index 0.
	 */
	private com.sun.star.beans.XPropertySet[] xPropertySet;
	private String sPropertyName;


	public ParagraphsBorderHelperImpl(com.sun.star.text.XParagraphCursor xParagraphCursor, int nIndex) throws BasicErrorException {
		// Defaults to applying line style 1 right after construction.
		this(xParagraphCursor, nIndex, true);
	}

	public ParagraphsBorderHelperImpl(com.sun.star.text.XParagraphCursor xParagraphCursor, int nIndex, boolean setdefault) throws BasicErrorException {
		boolean bException = false;
		boolean bNotSupported = false;
		com.sun.star.text.XText xText = null;

		try
		{
			if(xParagraphCursor == null)
			{
				bException = true;
			}
			else
			{
				// The cursor's text is queried for XEnumeration; a null result selects the
				// single-property-set fallback below.
				com.sun.star.container.XEnumeration xParagraphEnum = (com.sun.star.container.XEnumeration) OptionalParamUtility.getObject(
						enumerationClass == null ? (enumerationClass = classForName("com.sun.star.container.XEnumeration")):enumerationClass, xParagraphCursor.getText());
				Vector vParagraphs = new Vector();

				if(xParagraphEnum != null)
				{
					try
					{
						// Collects every enumerated element in order, so index 0 is the first
						// paragraph and the last index is the final one.
						while(xParagraphEnum.hasMoreElements())
							vParagraphs.add(xParagraphEnum.nextElement());
					}
					catch(ClassCastException cce)
					{
						bException = true;
					}
					catch(NoSuchElementException nsee)
					{
						bException = true;
					}
					catch(WrappedTargetException wte)
					{
						bException = true;
					}
				}
				else
				{
					// Fallback: uses the cursor itself if it exposes a BottomBorder property, and
					// otherwise the text object.
					xPropertySet = new com.sun.star.beans.XPropertySet[]{(com.sun.star.beans.XPropertySet) OptionalParamUtility.getObject(
							propertySetClass == null ? (propertySetClass = classForName("com.sun.star.beans.XPropertySet")):propertySetClass
							, xParagraphCursor)};
					boolean bSupportsBorders = false;
					if(xPropertySet != null && xPropertySet[0] != null &&
							xPropertySet[0].getPropertySetInfo().hasPropertyByName("BottomBorder"))
					{
						bSupportsBorders = true;
					}

					if(bSupportsBorders == false)
					{
						// * Try to get the XText interface.
						xText = xParagraphCursor.getText();
						xPropertySet = new com.sun.star.beans.XPropertySet[]{(com.sun.star.beans.XPropertySet) OptionalParamUtility.getObject(
							propertySetClass == null ? (propertySetClass = classForName("com.sun.star.beans.XPropertySet")):propertySetClass
							, xText)};
						if(xPropertySet[0] != null && xPropertySet[0].getPropertySetInfo().hasPropertyByName("BottomBorder"))
						{
							bSupportsBorders = true;
						}
					}

					if(bSupportsBorders == false)
					{
						bException = true;
					}

					else
					{
						// The fallback set then becomes the only paragraph, so every index case
						// acts on that one object.
						vParagraphs.add(xPropertySet[0]);
					}
				}

				if (vParagraphs.size() < 1)
				{
					bException = true;
				}
				if(bException == false)
				{
					// Index mapping: -1 is the first paragraph's top border, -2 and -4 are the
					// left and right borders of every paragraph, -3 is the last paragraph's bottom
					// border, and -5 is the bottom border of all paragraphs but the last. With
					// three paragraphs, -5 selects the first two. Indexes -6 to -8 are flagged as
					// unsupported, and anything else is an error.
					switch(nIndex)
					{
						case -8:
						case -7:
						case -6:
							bNotSupported = true;
							break;
						case -5:
							// bottom border of every paragraph except the last
							sPropertyName = "BottomBorder";
							// With a single paragraph this array is empty, so the setters change
							// nothing and the getters read an empty line.
							xPropertySet = new com.sun.star.beans.XPropertySet[vParagraphs.size() - 1];
							for (int i = 0; i < xPropertySet.length; i++)
								xPropertySet[i] = (com.sun.star.beans.XPropertySet)vParagraphs.get(i);
							break;
						case -4:
							sPropertyName = "RightBorder";
							xPropertySet = new com.sun.star.beans.XPropertySet[vParagraphs.size()];
							xPropertySet = (com.sun.star.beans.XPropertySet[]) vParagraphs.toArray(xPropertySet);
							break;
						case -3:
							sPropertyName = "BottomBorder";
							xPropertySet = new com.sun.star.beans.XPropertySet[]{(com.sun.star.beans.XPropertySet) OptionalParamUtility.getObject(
									propertySetClass == null ? (propertySetClass = classForName("com.sun.star.beans.XPropertySet")):propertySetClass, vParagraphs.get(vParagraphs.size() - 1))};
							break;
						case -2:
							sPropertyName = "LeftBorder";
							xPropertySet = new com.sun.star.beans.XPropertySet[vParagraphs.size()];
							xPropertySet = (com.sun.star.beans.XPropertySet[]) vParagraphs.toArray(xPropertySet);
							break;
						case -1:
							sPropertyName = "TopBorder";
							xPropertySet = new com.sun.star.beans.XPropertySet[]{(com.sun.star.beans.XPropertySet) OptionalParamUtility.getObject(
									propertySetClass == null ? (propertySetClass = classForName("com.sun.star.beans.XPropertySet")):propertySetClass, vParagraphs.get(0))};
							break;
						default:
							bException = true;
							break;
					}
				}
				else
				{
					bException = true;
				}
			}
		}
		catch(com.sun.star.lang.IllegalArgumentException iae)
		{
			DebugHelper.exception(iae);
		}

		if(bException)
		{
			// Errors are reported only after the whole try block so that every failure path
			// funnels into the same code 969.
			DebugHelper.exception(969, "Cannot construct a Border object with these parameters.");
		}
		if(bNotSupported)
		{
			DebugHelper.exception(73, "This border type is not supported.");
		}

		// Runs on the arrays chosen above, so with -5 and a single paragraph it changes nothing.
		if(setdefault) setLineStyle(1);
	}

	public int getColor()
	{
		int nReturnColor = 0;
		BorderLine xBorderLine = null;

		xBorderLine = xPropertySet.length == 0 ? new BorderLine() : getLineStyleProperty(xPropertySet[0]);
		// The stored color has its first and third bytes swapped back into the caller's byte
		// order.
		nReturnColor = CalcHelper.swapFirstAndThirdByte(xBorderLine.Color);
		return nReturnColor;
	}

	public void setColor(int nColor)
	{
		int nColorValue = 0;
		BorderLine xBorderLine = null;

		// This specific value is stored as 0; every other color is byte-swapped into UNO order.
		if(nColor == -16777216)
		{
			nColorValue = 0;
		}
		else
		{
			// * Swap the first and third color bytes for UNO.
			nColorValue = CalcHelper.swapFirstAndThirdByte(nColor);
		}

		for (int i = 0; i < xPropertySet.length; i++) {
			// Each paragraph keeps its own line settings; only the Color field is replaced.
			xBorderLine = getLineStyleProperty(xPropertySet[i]);
			xBorderLine.Color = nColorValue;
			setLineStyleProperty(xBorderLine, xPropertySet[i]);
		}
	}

	public int getLineStyle()
	{
		int nReturnLineStyle = 0;
		BorderLine xBorderLine = null;

		xBorderLine = xPropertySet.length == 0 ? new BorderLine() : getLineStyleProperty(xPropertySet[0]);

		nReturnLineStyle = LineDefinitionHelper.getLineStyleFromBorderLine(xBorderLine);
		return nReturnLineStyle;
	}

	public void setLineStyle(int nLineStyle) throws BasicErrorException
	{
		BorderLine xBorderLine;
		for (int i = 0; i < xPropertySet.length; i++) {
			xBorderLine = getLineStyleProperty(xPropertySet[i]);
			// The existing color is carried over, while the rest of the line comes from the style
			// mapping.
			xBorderLine = LineDefinitionHelper.getBorderLineFromLineStyle(nLineStyle, xBorderLine.Color);
			setLineStyleProperty(xBorderLine, xPropertySet[i]);
		}
	}

	public int getLineWidth()
	{
		int nReturnLineWidth = 0;
		BorderLine xBorderLine = null;

		xBorderLine = xPropertySet.length == 0 ? new BorderLine() : getLineStyleProperty(xPropertySet[0]);

		nReturnLineWidth = LineDefinitionHelper.getLineWidthFromBorder(xBorderLine);
		return nReturnLineWidth;
	}

	public void setLineWidth(int nLineWidth) throws BasicErrorException
	{
		BorderLine xBorderLine;
		for (int i = 0; i < xPropertySet.length; i++) {
			xBorderLine = getLineStyleProperty(xPropertySet[i]);
			// The current line is passed in so the width helper can keep its other fields.
			xBorderLine = LineDefinitionHelper.getBorderLineFromLineWidth(nLineWidth, xBorderLine);
			setLineStyleProperty(xBorderLine, xPropertySet[i]);
		}
	}

	private BorderLine getLineStyleProperty(com.sun.star.beans.XPropertySet xCellPropertySet)
	{
		BorderLine xRet = null;

		try
		{
			// Reads whichever border sPropertyName selects; on a caught exception the reporter is
			// called and null is returned if it does not throw.
			Object oBorders = xCellPropertySet.getPropertyValue(sPropertyName);

			xRet = (BorderLine) OptionalParamUtility.getObject(
					borderLineClass == null ? (borderLineClass = classForName("com.sun.star.table.BorderLine")):borderLineClass, oBorders);
	}
		catch(com.sun.star.lang.IllegalArgumentException iae)
	{
		HelperUtilities.exception(iae);
	}
		catch(UnknownPropertyException upe)
	{
		HelperUtilities.exception(upe);
	}
		catch(WrappedTargetException wte)
	{
		HelperUtilities.exception(wte);
	}

		return xRet;
}

	private void setLineStyleProperty(BorderLine xBorderLine, com.sun.star.beans.XPropertySet xCellPropertySet)
{
		try
{
			// Writes the whole BorderLine struct back, because changing a field of the read copy
			// does not update the property.
			xCellPropertySet.setPropertyValue(sPropertyName, xBorderLine);
}
		catch(com.sun.star.lang.IllegalArgumentException iae)
{
		HelperUtilities.exception(iae);
}
		catch(UnknownPropertyException upe)
{
		HelperUtilities.exception(upe);
}
	 catch(PropertyVetoException pve)
{
	 HelperUtilities.exception(pve);
}
	 catch(WrappedTargetException wte)
{
	 HelperUtilities.exception(wte);
}
}

	/**
	 * Lazily loaded class handles shared across instances, filled on first use at each query site.
	 */
	static Class enumerationClass;
	static Class propertySetClass;
	static Class borderLineClass;

	// Loads a class by name for the cached class fields above.
	static Class classForName(String name)
	{
		try
		{
			return Class.forName(name);
		}
		catch(ClassNotFoundException e)
		{
			throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
		}
	}

}
