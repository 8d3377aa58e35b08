package com.sun.star.helper.common;

import com.sun.star.helper.HelperInterfaceAdaptor;
import com.sun.star.helper.calc.CalcHelper;
import com.sun.star.script.BasicErrorException;

/**
 * The foreground or background color of a shape's fill; FillFormatImpl retargets the one object
 * by setColorFormat. The foreground color is the shape's FillColor; the background color has no
 * shape property of its own and is kept here, for the end color of a gradient. Colors are set as
 * MS Office RGB values (red in the low byte) and read back as the office stores them, the value
 * the gradient takes.
 */
public class ColorFormatImpl extends HelperInterfaceAdaptor implements XColorFormat
{
    protected final static String __serviceName = "com.sun.star.helper.common.ColorFormat";

    private static final short BACK_COLOR = 4; // msoCF_BackColor

    private final FillFormatImpl m_aFillFormat;
    private short m_nColorFormat;
    private int m_nBackColor = 0;

    public ColorFormatImpl(HelperInterfaceAdaptor aParent, FillFormatImpl aFillFormat, short nColorFormat)
    {
        super( __serviceName, aParent );
        m_aFillFormat = aFillFormat;
        m_nColorFormat = nColorFormat;
    }

    /** 3 selects the foreground color, 4 the background color. */
    public void setColorFormat(short nColorFormat)
    {
        m_nColorFormat = nColorFormat;
    }

    public void setRGB(int nValue) throws BasicErrorException
    {
        int nColor = CalcHelper.swapFirstAndThirdByte(nValue);
        if (m_nColorFormat == BACK_COLOR)
        {
            m_nBackColor = nColor;
            m_aFillFormat.setBackColorAndInternalStyle(nColor);
        }
        else
        {
            try {
                new PropertySetHelper(m_aFillFormat.xShape).setPropertyValue("FillColor", new Integer(nColor));
            }
            catch (com.sun.star.uno.Exception aEx) {
                DebugHelper.exception(aEx);
            }
            m_aFillFormat.setForeColorAndInternalStyle(nColor);
        }
    }

    public int getRGB() throws BasicErrorException
    {
        if (m_nColorFormat == BACK_COLOR)
            return m_nBackColor;
        return new PropertySetHelper(m_aFillFormat.xShape).getPropertyValueAsInteger("FillColor", 0);
    }

    /** Scheme colors have no counterpart in the office: error 73. */
    public void setSchemeColor(int nValue) throws BasicErrorException
    {
        DebugHelper.exception(73, "SchemeColor");
    }

    public int getSchemeColor() throws BasicErrorException
    {
        DebugHelper.exception(73, "SchemeColor");
        return 0;
    }
}
