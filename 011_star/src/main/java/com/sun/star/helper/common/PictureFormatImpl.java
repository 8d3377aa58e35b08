/*
 * Converts between a 0-to-1 scale and the office's percent properties on the shape's UNO object.
 * getAdjustment and setAdjustment do the arithmetic for both brightness and contrast. The
 * increment methods read the current value and write back the sum.
 */
package com.sun.star.helper.common;

import com.sun.star.helper.HelperInterfaceAdaptor;
import com.sun.star.helper.writer.XPictureFormat;
import com.sun.star.script.BasicErrorException;

/**
 * Brightness and contrast of a picture shape. Both run from 0 to 1 with 0.5 as the picture's
 * own value; the office keeps them as AdjustLuminance and AdjustContrast in percent from -100
 * to 100, so 0.5 is 0 and 1 is 100.
 */
public class PictureFormatImpl extends HelperInterfaceAdaptor implements XPictureFormat
{
    protected final static String __serviceName = "com.sun.star.helper.common.PictureFormat";

    private final ShapeImpl m_aShape;

    public PictureFormatImpl(ShapeImpl aShape)
    {
        super( __serviceName, aShape );
        m_aShape = aShape;
    }

    private double getAdjustment(String sProperty) throws BasicErrorException
    {
        int nPercent = new PropertySetHelper(m_aShape.getUnoObject()).getPropertyValueAsInteger(sProperty, 0);
        // Worked example: 40 percent gives 40 / 200.0 + 0.5 = 0.7.
        return nPercent / 200.0 + 0.5;
    }

    private void setAdjustment(String sProperty, double dValue) throws BasicErrorException
    {
        // Inverse of getAdjustment, rounded to whole percents: 0.25 gives -50. Because of the
        // rounding, an increment of 0.002 from 0.5 gives 0.4, which rounds to 0 and changes
        // nothing.
        short nPercent = (short) Math.round((dValue - 0.5) * 200);
        try {
            new PropertySetHelper(m_aShape.getUnoObject()).setPropertyValue(sProperty, new Short(nPercent));
        }
        catch (com.sun.star.uno.Exception aEx) {
            DebugHelper.exception(aEx);
        }
    }

    public void IncrementBrightness(double dIncrement) throws BasicErrorException
    {
        setBrightness(getBrightness() + dIncrement);
    }

    public void IncrementContrast(double dIncrement) throws BasicErrorException
    {
        setContrast(getContrast() + dIncrement);
    }

    public void setBrightness(double dBrightness) throws BasicErrorException
    {
        setAdjustment("AdjustLuminance", dBrightness);
    }

    public double getBrightness() throws BasicErrorException
    {
        return getAdjustment("AdjustLuminance");
    }

    public void setContrast(double dContrast) throws BasicErrorException
    {
        setAdjustment("AdjustContrast", dContrast);
    }

    public double getContrast() throws BasicErrorException
    {
        return getAdjustment("AdjustContrast");
    }
}
