/*
 * Adapts a UNO drawing shape's fill properties to a fill-format object with a solid or two-colour
 * gradient fill, transparency and visibility. The constructor takes the parent as a ShapeImpl and
 * fetches its XShape, which every later call reads and writes through a property set. ForeColor()
 * and BackColor() hand out one shared ColorFormatImpl, retargeting it each time. The remembered
 * fill style is re-applied by the colour setters and by setVisible(true), so a gradient is rebuilt
 * from the current colours.
 */
package com.sun.star.helper.common;

import com.sun.star.awt.Gradient;
import com.sun.star.awt.GradientStyle;
import com.sun.star.beans.PropertyVetoException;
import com.sun.star.beans.UnknownPropertyException;
import com.sun.star.beans.XPropertySet;
import com.sun.star.drawing.FillStyle;
import com.sun.star.helper.HelperInterfaceAdaptor;
import com.sun.star.helper.writer.XFillFormat;
import com.sun.star.lang.WrappedTargetException;
import com.sun.star.script.BasicErrorException;
import com.sun.star.uno.AnyConverter;
import com.sun.star.uno.UnoRuntime;

public class FillFormatImpl extends HelperInterfaceAdaptor implements XFillFormat
{
    /**
     * Set in the constructor; if the lookup throws, the exception is only printed and xShape stays
     * null.
     */
    ShapeImpl         aShapeImpl   = null;
    com.sun.star.drawing.XShape          xShape = null;

    /**
     * Created on the first ForeColor() or BackColor() call and then reused. Every later call
     * retargets it rather than making a second object.
     */
    private ColorFormatImpl m_aColorFormatImpl = null;
    /**
     * Which colour the shared format currently targets: 3 for foreground, 4 for background. It
     * starts at 3 to match ForeColor().
     */
    private short           m_nColorFormat     = 3;
    /**
     * Gradient angle in tenths of a degree, as com.sun.star.awt.Gradient expects: 900 is 90
     * degrees.
     */
    private short           m_nGradientAngle   = 0 ;
    /**
     * Remembered fill style, kept even while setVisible(false) has switched the shape to
     * FillStyle.NONE.
     */
    private FillStyle       m_nFillStyle       = FillStyle.SOLID;
    private int             m_nForeColor       = 0;
    private int             m_nBackColor       = 0;

    public FillFormatImpl(HelperInterfaceAdaptor aParent)
    {
        super( __serviceName , aParent );

        try {
            this.aShapeImpl = (ShapeImpl) getParent();

            // Get the shape interface
        this.xShape     = (com.sun.star.drawing.XShape)
                              OptionalParamUtility.getObject(
                            com.sun.star.drawing.XShape.class, aShapeImpl.getUnoObject());
        }

        catch (com.sun.star.lang.IllegalArgumentException ex) {
            ex.printStackTrace();
        }
        catch (BasicErrorException ex) {
            ex.printStackTrace();
        }
    }

    /** Get the color format for the background color.
    */
    public XColorFormat BackColor() throws BasicErrorException
    {
        // If the format already exists, it is only switched to background. Any earlier ForeColor()
        // result is the same object and now targets background too.
        if (m_aColorFormatImpl == null)
            m_aColorFormatImpl = new ColorFormatImpl((HelperInterfaceAdaptor)getParent(),this, (short)4 /*msoCF_BackColor*/);
        else
            m_aColorFormatImpl.setColorFormat((short)4 /*msoCF_BackColor*/);
        m_nColorFormat = 4;

        return m_aColorFormatImpl;
    }

    /** Get the color format for the foreground color.
    */
    public XColorFormat ForeColor() throws BasicErrorException
    {
        if (m_aColorFormatImpl == null)
            m_aColorFormatImpl = new ColorFormatImpl((HelperInterfaceAdaptor)getParent(),this, (short)3 /*msoCF_ForeColor*/);
        else
            m_aColorFormatImpl.setColorFormat((short)3 /*msoCF_ForeColor*/);
        m_nColorFormat = 3;

        return m_aColorFormatImpl;
    }

    public void Solid() throws BasicErrorException
    {
        try {
             setFillStyle( FillStyle.SOLID );
        }
        catch (com.sun.star.uno.Exception aEx) {
             DebugHelper.exception(aEx);
        }
    }

    /**
     * Style picks the angle: 1 gives 0, 2 gives 900, 4 gives 450 and 3 gives 1350. Any other value
     * leaves the fill untouched. Each case writes the angle before setFillStyle, since the
     * gradient reads it there.
     */
    public void TwoColorGradient(int Style,int Variant) throws BasicErrorException
    {
        try {
            if (Style == 1) // horizontal
            {
                m_nGradientAngle = 0;
                setFillStyle( FillStyle.GRADIENT );
            }
            else if (Style == 2) // vertical
            {
                m_nGradientAngle = 900;
                setFillStyle( FillStyle.GRADIENT );
            }
            else if (Style == 4) // diagonal up
            {
                m_nGradientAngle = 450;
                setFillStyle( FillStyle.GRADIENT );
            }
            else if (Style == 3 ) // diagonal down
            {
                m_nGradientAngle = 1350;
                setFillStyle( FillStyle.GRADIENT );
            }
        }
        catch (com.sun.star.uno.Exception aEx) {
             DebugHelper.exception(aEx);
        }
    }

    public double getTransparency() throws BasicErrorException
    {
        // On any caught exception the raw value stays 0, so the method returns 0.0.
        XPropertySet xFillStyle = (XPropertySet) UnoRuntime.queryInterface(com.sun.star.beans.XPropertySet.class, xShape);
        short nTransValue = 0;
        double nRetTransValue = 0;

        try {
            nTransValue = AnyConverter.toShort(xFillStyle.getPropertyValue("FillTransparence"));
        }
           catch (UnknownPropertyException aEx) {
             DebugHelper.exception(aEx);
        }
           catch (WrappedTargetException aEx) {
             DebugHelper.exception(aEx);
        } catch (com.sun.star.lang.IllegalArgumentException e) {
            DebugHelper.exception(e);
        }

        // FillTransparence is a percentage; 25 becomes 0.25.
        nRetTransValue = (double)nTransValue/(double)100;

        return nRetTransValue;
    }

    public void setTransparency(double nValue) throws BasicErrorException
    {
        XPropertySet xFillStyle = (XPropertySet) UnoRuntime.queryInterface(com.sun.star.beans.XPropertySet.class, xShape);
        // The inverse of getTransparency: 0.25 becomes 25.0 before rounding.
        nValue = nValue * 100;
        // The value is rounded to the nearest percent: 0.257 -> 26.
        short nTransValue = (short) Math.round(nValue);

        try {

            xFillStyle.setPropertyValue( "FillTransparence", new Short(nTransValue) );
        }
           catch (UnknownPropertyException aEx) {
             DebugHelper.exception(aEx);
           }
        catch (PropertyVetoException aEx) {
             DebugHelper.exception(aEx);
           }
        catch (com.sun.star.lang.IllegalArgumentException e) {
            DebugHelper.exception(e);
        }
        catch (WrappedTargetException aEx) {
             DebugHelper.exception(aEx);
        }

    }

    /**
     * The colour is stored, then the remembered style is applied again. A gradient is then rebuilt
     * with its start and end colours re-read.
     */
    protected void setForeColorAndInternalStyle(int nForeColor) throws BasicErrorException
    {
        m_nForeColor = nForeColor;
        setFillStyle(m_nFillStyle);
    }

    protected void setBackColorAndInternalStyle(int nBackColor) throws BasicErrorException
    {
        m_nBackColor = nBackColor;
        setFillStyle(m_nFillStyle);
    }

    /**
     * Only GRADIENT and SOLID write shape properties. Any other style is only remembered in
     * m_nFillStyle.
     */
    private void setFillStyle(FillStyle aStyle) throws BasicErrorException {
        try {
            m_nFillStyle = aStyle;
            PropertySetHelper aShapeProperties = new PropertySetHelper(xShape);

            if ( m_nFillStyle == FillStyle.GRADIENT )
            {
                // Set the necessary attributes for a gradient
                aShapeProperties.setPropertyValue("FillStyle",FillStyle.GRADIENT);

                com.sun.star.awt.Gradient aGradient = new Gradient();

                  // The gradient is linear, with full start and end intensity, no border or offset
                  // and a StepCount of 1. Only the angle and the two colours vary.
                  aGradient.Style = GradientStyle.LINEAR;
                  // ForeColor() then BackColor() retargets the shared colour format, so its
                  // previous target is restored afterwards.
                  short nColorFormat = m_nColorFormat;
                  aGradient.StartColor = ForeColor().getRGB();
                  aGradient.EndColor   = BackColor().getRGB();
                  m_aColorFormatImpl.setColorFormat(nColorFormat);
                  m_nColorFormat = nColorFormat;
                  aGradient.Angle = m_nGradientAngle;
                  aGradient.Border = 0;
                  aGradient.XOffset = 0;
                  aGradient.YOffset = 0;
                  aGradient.StartIntensity = 100;
                  aGradient.EndIntensity = 100;
                  aGradient.StepCount = 1;

                aShapeProperties.setPropertyValue("FillGradient",aGradient);

            }
            else if ( m_nFillStyle == FillStyle.SOLID )
            {
                aShapeProperties.setPropertyValue("FillStyle",FillStyle.SOLID);
            }

       }
       catch (com.sun.star.uno.Exception aEx) {
             DebugHelper.exception(aEx);
       }
    }

    public void setVisible(boolean bValue) throws BasicErrorException
    {
        try {
            PropertySetHelper aShapeProperties = new PropertySetHelper(xShape);

            // The shape's current FillStyle is read first, so setVisible(true) touches the shape
            // only when it is hidden.
            FillStyle aStyle = (FillStyle) aShapeProperties.getPropertyValueAsObject("FillStyle");
            if ( ! bValue )
            {
                // Switch off fill style.
                aShapeProperties.setPropertyValue("FillStyle",FillStyle.NONE);
            }
            else if ( aStyle == FillStyle.NONE )
            {
                // The style remembered before hiding is restored; m_nFillStyle is never set to
                // NONE here.
                setFillStyle(m_nFillStyle);
            }
       }
       catch (com.sun.star.uno.Exception aEx) {
             DebugHelper.exception(aEx);
       }
    }

    public boolean getVisible() throws BasicErrorException
    {
        boolean bVisible;
        PropertySetHelper aShapeProperties = new PropertySetHelper(xShape);
        FillStyle aStyle = (FillStyle) aShapeProperties.getPropertyValueAsObject("FillStyle");

        // Only FillStyle.NONE counts as hidden; solid, gradient and any other style count as
        // visible.
        if ( aStyle == FillStyle.NONE )
            bVisible = false;
        else
              bVisible = true;


        return( bVisible );
    }

    /**
     * This is the public service name used by the factory.
     */
    protected final static String __serviceName = "com.sun.star.helper.common.FillFormat";
}
