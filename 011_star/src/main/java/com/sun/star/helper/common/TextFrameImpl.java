/*
 * Wraps a drawing shape as a text frame for the helper layer. Its text is exposed as a range, its
 * character formatting through one CharactersImpl, its auto-size flag through the TextFitToSize
 * property, and its four inner margins through the Text*Distance properties. Callers work in
 * points, while the shape stores margins in hundredths of a millimetre, so the getters and setters
 * convert through WriterUtilities. UNO failures are handed to DebugHelper.exception; if that
 * returns, getters fall back to false or 0 points and setters leave the shape unchanged.
 */
package com.sun.star.helper.common;

import com.sun.star.beans.XPropertySet;
import com.sun.star.drawing.TextFitToSizeType;
import com.sun.star.helper.HelperInterfaceAdaptor;
import com.sun.star.helper.calc.CharactersImpl;
import com.sun.star.helper.calc.XCharacters;
import com.sun.star.helper.writer.RangeImpl;
import com.sun.star.helper.writer.WriterUtilities;
import com.sun.star.helper.writer.XRange;
import com.sun.star.script.BasicErrorException;
import com.sun.star.text.XText;
import com.sun.star.text.XTextRange;
import com.sun.star.uno.UnoRuntime;

public class TextFrameImpl extends HelperInterfaceAdaptor implements XTextFrame, XUnoAccess
{
    protected static final String __serviceName = "com.sun.star.helper.calc.TextFrame";

    /**
     * Inclusive bounds, in points, that setMargin checks before converting a value to shape units.
     */
    private final static int MINPOINTS = 0;
    private final static int MAXPOINTS = 169093;

    /**
     * The shape that every property read and write goes through; it is set once in the
     * constructor.
     */
    com.sun.star.drawing.XShape myShape;
    /**
     * Built once in the constructor on the same shape, so Characters() hands back this same
     * instance on every call.
     */
    CharactersImpl characters;

    public TextFrameImpl(HelperInterfaceAdaptor parent, com.sun.star.drawing.XShape aShape)
    {
        super( __serviceName, parent );
        myShape = aShape;
        characters = new CharactersImpl(this, myShape);
    }   

    /**
     * Queries XText from the shape, then takes the XTextRange of its whole text and wraps it in a
     * RangeImpl. If a query fails with IllegalArgumentException and DebugHelper.exception returns,
     * the result is null.
     */
    public com.sun.star.helper.writer.XRange TextRange() throws com.sun.star.script.BasicErrorException
    {
        RangeImpl rangeRet = null;
        XText myText = null;
        XTextRange myTextRange = null;

        try {
            myText = (XText) OptionalParamUtility.getObject(com.sun.star.text.XText.class, myShape );
            myTextRange = (XTextRange) OptionalParamUtility.getObject(com.sun.star.text.XTextRange.class, myText.getText() );
            rangeRet = new RangeImpl(this, myTextRange);
        } catch (com.sun.star.lang.IllegalArgumentException e) {
            DebugHelper.exception(e);
        }

        return (XRange) rangeRet;
    }


    /**
     * Reads TextFitToSize and treats any mode other than NONE as auto-size on. If the property is
     * unknown or wrapped in an error and DebugHelper.exception returns, the result is false.
     */
    public boolean getAutoSize() throws com.sun.star.script.BasicErrorException
    {
        boolean boolRet = false;
        XPropertySet xPropSet = (XPropertySet) UnoRuntime.queryInterface(XPropertySet.class, myShape );
        
        try {
            TextFitToSizeType fitToSize = (TextFitToSizeType) xPropSet.getPropertyValue("TextFitToSize");
            if (fitToSize == TextFitToSizeType.NONE ) {
                boolRet = false;
            } else {
                boolRet = true;
            }

        } catch (com.sun.star.beans.UnknownPropertyException u) {
            DebugHelper.exception(u);
        } catch (com.sun.star.lang.WrappedTargetException w) {
            DebugHelper.exception(w);
        }
        return boolRet;
    }


    /**
     * Writes only two of the fit modes: true becomes PROPORTIONAL and false becomes NONE. Reading
     * back after setAutoSize(true) therefore gives true, but the shape's earlier non-NONE mode is
     * not kept.
     */
    public void setAutoSize(boolean value) throws com.sun.star.script.BasicErrorException
    {
        XPropertySet xPropSet = (XPropertySet) UnoRuntime.queryInterface(XPropertySet.class, myShape );
        TextFitToSizeType fitToSize;

        if (value) {
            fitToSize = TextFitToSizeType.PROPORTIONAL;
        } else {
            fitToSize = TextFitToSizeType.NONE;
        }            

        try {
            xPropSet.setPropertyValue("TextFitToSize", fitToSize);
        } catch (com.sun.star.beans.UnknownPropertyException u) {
            DebugHelper.exception(u);
        } catch (com.sun.star.beans.PropertyVetoException p) {
            DebugHelper.exception(p);
        } catch (com.sun.star.lang.IllegalArgumentException e) {
            DebugHelper.exception(e);
        } catch (com.sun.star.lang.WrappedTargetException w) {
            DebugHelper.exception(w);
        }
    }

    public XCharacters Characters()  throws com.sun.star.script.BasicErrorException
    {
        return characters;
    } 

    // takes over the auto size setting of the given frame
    protected void update(XTextFrame oSourceFrame) throws com.sun.star.script.BasicErrorException
    {
        // Only the boolean is carried over, so a source frame in any non-NONE fit mode leaves this
        // frame in PROPORTIONAL mode.
        setAutoSize(oSourceFrame.getAutoSize());
    }

    /**
     * Reads TextLowerDistance in hundredths of a millimetre and converts it to points. On
     * IllegalArgumentException the conversion runs on 0.
     */
    public float getMarginBottom()  throws com.sun.star.script.BasicErrorException
    {
        int nHundredthsMM = 0;

        try {
            nHundredthsMM = getMargin( "TextLowerDistance" );
        } catch (com.sun.star.lang.IllegalArgumentException e) {
            DebugHelper.exception(e);
        }
        return WriterUtilities.hundredthsMillimeterToPoints( nHundredthsMM );
    } 
    
    /**
     * Range-checks and converts the value in points through setMargin, which writes it as
     * TextLowerDistance.
     */
    public void setMarginBottom( float m) throws com.sun.star.script.BasicErrorException
    {
        try {
            setMargin("TextLowerDistance", m);
        } catch (com.sun.star.lang.IllegalArgumentException e) {
            DebugHelper.exception(e);
        }
    }

    /**
     * Same pattern as the bottom margin, but it reads TextUpperDistance.
     */
    public float getMarginTop() throws com.sun.star.script.BasicErrorException
    {
        int nHundredthsMM = 0;

        try {
            nHundredthsMM = getMargin( "TextUpperDistance" );
        } catch (com.sun.star.lang.IllegalArgumentException e) {
            DebugHelper.exception(e);
        }
        return WriterUtilities.hundredthsMillimeterToPoints( nHundredthsMM );
    } 

    public void setMarginTop(float m) throws com.sun.star.script.BasicErrorException
    {
        try {
            setMargin("TextUpperDistance", m);
        } catch (com.sun.star.lang.IllegalArgumentException e) {
            DebugHelper.exception(e);
        }
    }

    /**
     * Same pattern as the bottom margin, but it reads TextLeftDistance.
     */
    public float getMarginLeft() throws com.sun.star.script.BasicErrorException
    {
        int nHundredthsMM = 0;

        try {
            nHundredthsMM = getMargin( "TextLeftDistance" );
        } catch (com.sun.star.lang.IllegalArgumentException e) {
            DebugHelper.exception(e);
        }
        return WriterUtilities.hundredthsMillimeterToPoints( nHundredthsMM );
    } 

    public void setMarginLeft(float m) throws com.sun.star.script.BasicErrorException
    {
        try {
            setMargin("TextLeftDistance", m);
        } catch (com.sun.star.lang.IllegalArgumentException e) {
            DebugHelper.exception(e);
        }
    }

    /**
     * Same pattern as the bottom margin, but it reads TextRightDistance.
     */
    public float getMarginRight() throws com.sun.star.script.BasicErrorException
    {
        int nHundredthsMM = 0;

        try {
            nHundredthsMM = getMargin( "TextRightDistance" );
        } catch (com.sun.star.lang.IllegalArgumentException e) {
            DebugHelper.exception(e);
        }
        return WriterUtilities.hundredthsMillimeterToPoints( nHundredthsMM );
    } 

    public void setMarginRight(float m) throws com.sun.star.script.BasicErrorException
    {
        try {
            setMargin("TextRightDistance", m);
        } catch (com.sun.star.lang.IllegalArgumentException e) {
            DebugHelper.exception(e);
        }   
    }

    /**
     * Shared by the four margin getters. It fetches the named property from the shape and expects
     * an Integer in hundredths of a millimetre. IllegalArgumentException from the conversions
     * reaches the calling getter, which then reports it.
     */
    private int getMargin(String marginName) throws com.sun.star.lang.IllegalArgumentException
    {
        XPropertySet xPropSet = null;
        Object objRet = null;
        Integer intRet = null;

        xPropSet = (XPropertySet) OptionalParamUtility.getObject(com.sun.star.beans.XPropertySet.class, myShape );
        objRet =  WriterUtilities.getProperty( xPropSet, marginName ); 
        intRet = (Integer) OptionalParamUtility.getObject(java.lang.Integer.class, objRet);
        
        return intRet.intValue();
    }

    /**
     * Shared by the four margin setters. The range check is done in points before conversion, so
     * -1 is rejected while 0 and 169093 are accepted. A rejected value is reported with code 380
     * and nothing is written.
     */
    private void setMargin(String marginName, float value) throws com.sun.star.script.BasicErrorException, com.sun.star.lang.IllegalArgumentException
    {
        int nHundredthsMM = 0;
        XPropertySet xPropSet = null;

        if ( (value < MINPOINTS) || (value > MAXPOINTS) ) {
            DebugHelper.exception(380, 
                "the specified value is out of range.");
        } else {
            nHundredthsMM = WriterUtilities.pointsToHundredthsMillimeter( value );

            xPropSet = (XPropertySet) OptionalParamUtility.getObject(com.sun.star.beans.XPropertySet.class, myShape );

            // Stored as an Integer because getMargin casts the value it reads back to Integer.
            WriterUtilities.setProperty( xPropSet, marginName, new Integer( nHundredthsMM ) );
        }
    }

    /**
     * Returns the wrapped shape itself, so changes made through it show up in this frame.
     */
    public java.lang.Object getUnoObject() throws BasicErrorException
    {
        return (java.lang.Object) myShape;
    }

}
