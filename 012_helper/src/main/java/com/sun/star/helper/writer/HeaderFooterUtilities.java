package com.sun.star.helper.writer;

import com.sun.star.frame.XModel;
import com.sun.star.helper.common.PropertySetHelper;
import com.sun.star.script.BasicErrorException;
import com.sun.star.style.XStyle;
import com.sun.star.text.XText;
import com.sun.star.text.XTextRangeCompare;
import com.sun.star.uno.UnoRuntime;

import java.util.ArrayList;

/**
 * Finds out which header or footer of a page style a text is. A page style has the primary
 * (right page) header and footer, those of even (left) pages and those of the first page; the
 * style given as null is the page style at the view cursor.
 */
public class HeaderFooterUtilities
{
    private static final String[] HEADER_TEXTS = { "HeaderText", "HeaderTextLeft", "HeaderTextFirst" };
    private static final String[] FOOTER_TEXTS = { "FooterText", "FooterTextLeft", "FooterTextFirst" };

    private HeaderFooterUtilities()
    {
    }

    /** The page style at the view cursor. */
    public static XStyle getCurrentStyle(XModel xModel) throws BasicErrorException
    {
        return WriterUtilities.getCurrentPageStyle(xModel);
    }

    /** The header and footer texts the page style has switched on. */
    public static XText[] getAllXTextFromStyle(XStyle xStyle)
    {
        ArrayList aTexts = new ArrayList();
        PropertySetHelper aStyle = new PropertySetHelper(xStyle);
        for (int i = 0; i < HEADER_TEXTS.length; i++) {
            if (aStyle.getPropertyValueAsBoolean("HeaderIsOn", false))
                addText(aTexts, aStyle, HEADER_TEXTS[i]);
            if (aStyle.getPropertyValueAsBoolean("FooterIsOn", false))
                addText(aTexts, aStyle, FOOTER_TEXTS[i]);
        }
        return (XText[]) aTexts.toArray(new XText[aTexts.size()]);
    }

    private static void addText(ArrayList aTexts, PropertySetHelper aStyle, String sProperty)
    {
        XText xText = (XText) UnoRuntime.queryInterface(XText.class, aStyle.getPropertyValueAsObject(sProperty));
        if (xText != null && !aTexts.contains(xText))
            aTexts.add(xText);
    }

    /** True when the text is the page style's header or footer text of that property. */
    private static boolean isText(XModel xModel, XText xText, XStyle xStyle, String sProperty)
        throws BasicErrorException
    {
        if (xStyle == null)
            xStyle = getCurrentStyle(xModel);
        XText xStyleText = (XText) UnoRuntime.queryInterface(XText.class,
            new PropertySetHelper(xStyle).getPropertyValueAsObject(sProperty));
        // The office may hand out another object for the same text, so the texts are compared by
        // their starts; a start in another text is an IllegalArgumentException.
        try {
            return xStyleText != null && ((XTextRangeCompare) UnoRuntime.queryInterface(XTextRangeCompare.class,
                xStyleText)).compareRegionStarts(xStyleText.getStart(), xText.getStart()) == 0;
        } catch (com.sun.star.lang.IllegalArgumentException e) {
            return false;
        }
    }

    private static boolean isOneOf(XModel xModel, XText xText, String[] aProperties) throws BasicErrorException
    {
        XStyle xStyle = getCurrentStyle(xModel);
        for (int i = 0; i < aProperties.length; i++)
            if (isText(xModel, xText, xStyle, aProperties[i]))
                return true;
        return false;
    }

    public static boolean isHeader(XModel xModel, XText xText) throws BasicErrorException
    {
        return isOneOf(xModel, xText, HEADER_TEXTS);
    }

    public static boolean isHeaderOrFooter(XModel xModel, XText xText) throws BasicErrorException
    {
        return isHeader(xModel, xText) || isOneOf(xModel, xText, FOOTER_TEXTS);
    }

    public static boolean isPrimaryHeader(XModel xModel, XText xText, XStyle xStyle) throws BasicErrorException
    {
        return isText(xModel, xText, xStyle, HEADER_TEXTS[0]);
    }

    public static boolean isPrimaryFooter(XModel xModel, XText xText, XStyle xStyle) throws BasicErrorException
    {
        return isText(xModel, xText, xStyle, FOOTER_TEXTS[0]);
    }

    public static boolean isEvenPagesHeader(XModel xModel, XText xText, XStyle xStyle) throws BasicErrorException
    {
        return isText(xModel, xText, xStyle, HEADER_TEXTS[1]);
    }

    public static boolean isEvenPagesFooter(XModel xModel, XText xText, XStyle xStyle) throws BasicErrorException
    {
        return isText(xModel, xText, xStyle, FOOTER_TEXTS[1]);
    }

    public static boolean isFirstPageHeader(XModel xModel, XText xText) throws BasicErrorException
    {
        return isText(xModel, xText, null, HEADER_TEXTS[2]);
    }

    public static boolean isFirstPageFooter(XModel xModel, XText xText) throws BasicErrorException
    {
        return isText(xModel, xText, null, FOOTER_TEXTS[2]);
    }
}
