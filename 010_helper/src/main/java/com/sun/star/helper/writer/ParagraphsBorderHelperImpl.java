package com.sun.star.helper.writer;

import com.sun.star.beans.PropertyVetoException;
import com.sun.star.beans.UnknownPropertyException;
import com.sun.star.beans.XPropertySet;
import com.sun.star.beans.XPropertySetInfo;
import com.sun.star.container.NoSuchElementException;
import com.sun.star.container.XEnumeration;
import com.sun.star.helper.HelperUtilities;
import com.sun.star.helper.calc.CalcHelper;
import com.sun.star.helper.common.OptionalParamUtility;
import com.sun.star.lang.NoSupportException;
import com.sun.star.lang.WrappedTargetException;
import com.sun.star.table.BorderLine;
import com.sun.star.table.BorderLine2;
import com.sun.star.text.XParagraphCursor;
import com.sun.star.text.XText;

import java.util.Vector;

//--------------------------------------------------------------------------
/**
 * Helper class for all setter/getters for borderproperties
 */
//--------------------------------------------------------------------------
public class ParagraphsBorderHelperImpl implements BorderImpl.BorderHelperIfc {

    /**
     * Holds one entry per paragraph whose border is affected. Setters write to every entry, and
     * getters read only entry 0.
     */
    private XPropertySet[] xPropertySet; // properties of border(s)
    /**
     * Chosen once by BorderType in the constructor; every getter and setter reads or writes only
     * this property.
     */
    private String sPropertyName; // name of the border that is changed

    //--------------------------------------------------------------------------
    public ParagraphsBorderHelperImpl(
        XParagraphCursor pParagraph,
        int BorderType
    ) throws com.sun.star.lang.IllegalArgumentException,NoSupportException
    {
        // check if parameter ok
        boolean bIllegalArgument = false;
        // Failures are only flagged while inspecting and are thrown at the end, with
        // IllegalArgument checked before NoSupport.
        boolean bNoSupport       = false;
        if ( pParagraph == null )
        {
            bIllegalArgument = true;
        }
        else
        {
            // ok so far
            XEnumeration xEnumeration = (XEnumeration)
                    OptionalParamUtility.getObject(
                            XEnumeration.class, pParagraph.getText());

            // if paragraph is a real paragraph it support XEnumeration
            Vector xPara = new Vector();

            // Elements are collected in enumeration order, so index 0 is the first paragraph and
            // size()-1 is the last.
            if ( xEnumeration != null ) {
                try {
                    while ( xEnumeration.hasMoreElements() )
                        xPara.add(xEnumeration.nextElement());
                }
                catch( ClassCastException e ) {
                    bIllegalArgument = true;
                }
                catch( NoSuchElementException e ) {
                    bIllegalArgument = true;
                }
                catch( WrappedTargetException e ) {
                    bIllegalArgument = true;
                }
            }
            else {
                // it is only one paragraph of any type => first only one xProps is added
                boolean bBorderAvailable = false;
                // There is no enumeration, so the cursor itself is tried as the property holder.
                // Its text object is tried next if BottomBorder is absent.
                xPropertySet = new XPropertySet[] {
                        (XPropertySet)OptionalParamUtility.getObject(
                                XPropertySet.class, pParagraph)
                };
                if ( xPropertySet != null && xPropertySet[0] != null )
                {
                    XPropertySetInfo xPropInfo = xPropertySet[0].getPropertySetInfo();
                    bBorderAvailable = xPropInfo.hasPropertyByName("BottomBorder");
                }

                // problem with table cell paragraphs no XParagraph is available in the cell
                // => checking to get its parent text
                if ( !bBorderAvailable )
                {
                    XText xTextRange = pParagraph.getText();
                    xPropertySet = new XPropertySet[] {
                           (XPropertySet)OptionalParamUtility.getObject(
                                    XPropertySet.class, xTextRange)
                    };
                    if ( xPropertySet[0] != null )
                    {
                        XPropertySetInfo xPropInfo = xPropertySet[0].getPropertySetInfo();
                        bBorderAvailable = xPropInfo.hasPropertyByName("BottomBorder");
                    }
                }

                // no border property available
                if ( !bBorderAvailable )
                    bIllegalArgument = true;
                else
                    xPara.add(xPropertySet[0]);
            }

            // only if there are paragraphs
            if ( xPara.size() >= 1 && !bIllegalArgument )
            {
                // get the right properties
                switch ( BorderType )
                {
                    // BorderType mapping: -1 top, -2 left, -3 bottom, -4 right. Values -5 to -8
                    // raise NoSupportException, and anything else raises IllegalArgumentException.
                    // Top and bottom touch one paragraph; left and right touch all of them, so the
                    // vertical edge looks continuous.
                    case -3: // bottom border: properties of last paragraph
                        sPropertyName = "BottomBorder";
                        xPropertySet = new XPropertySet[] {
                                (XPropertySet)OptionalParamUtility.getObject(
                                    XPropertySet.class, xPara.get(xPara.size()-1))
                        };
                        break;
                    case -1: // top border: properties of first paragraph
                        sPropertyName = "TopBorder";
                        xPropertySet = new XPropertySet[] {
                                (XPropertySet)OptionalParamUtility.getObject(
                                    XPropertySet.class, xPara.get(0))
                        };
                        break;
                    case -2: // left border: properties of all paragraphs
                        sPropertyName = "LeftBorder";
                        xPropertySet = new XPropertySet[xPara.size()];
                        // each collected paragraph is converted into the presized array, so the
                        // array length equals the number of collected paragraphs.
                        for ( int i=0 ; i < xPara.size() ; i++ )
                            xPropertySet[i] = (XPropertySet)OptionalParamUtility.getObject(
                                    XPropertySet.class, xPara.get(i));
                        break;
                    case -4: // right border: properties of all paragraphs
                        sPropertyName = "RightBorder";
                        xPropertySet = new XPropertySet[xPara.size()];
                        for ( int i=0 ; i < xPara.size() ; i++ )
                            xPropertySet[i] = (XPropertySet)OptionalParamUtility.getObject(
                                    XPropertySet.class, xPara.get(i));
                        break;
                    case -8:
                    case -7:
                    case -6:
                    case -5:
                        bNoSupport = true;
                        break;
                    default:
                        bIllegalArgument = true;
                }
            }
            else
                bIllegalArgument = true;

        }

        if ( bIllegalArgument )
            throw new com.sun.star.lang.IllegalArgumentException
                            ( "Cannot construct a Border object with these parameters." );
        // Both flags are set only in separate branches, so at most one of these exceptions
        // applies.
        if ( bNoSupport )
            throw new NoSupportException("This border type is not supported.");

        // single line style
        setLineStyle( 1 );
    }

    // BorderHelper interface methods
    //------------------------------------------------------------------------
    public int getColor()
    {
        int nColor = 0;
        // all paragraphs have an equally looking border:
        // get properties of any paragraph
        BorderLine aTableLine = getLineStyleProperty( xPropertySet[0] );
        nColor = aTableLine.Color;
        // The stored colour and the value returned here have their first and third bytes swapped;
        // e.g. 0x112233 is returned as 0x332211.
        nColor=CalcHelper.swapFirstAndThirdByte( nColor ); // swap R and B in color
        return nColor;
    }
    //------------------------------------------------------------------------
    public void setColor( int _Color )
    {
        int nColor = _Color;
        // -16777216 is 0xFF000000, which is mapped straight to 0 instead of being byte-swapped.
        if ( nColor == WordConstants.Undefined.wdColorAutomatic ) // automatic color
            nColor = 0;
        else
            nColor=CalcHelper.swapFirstAndThirdByte( nColor ); // swap R and B in color

        // the border of each paragraph has to be seen equal => change properties of all paragraphs
        for ( int i=0 ; i < xPropertySet.length ; i++ )
        {
            BorderLine aTableLine = getLineStyleProperty( xPropertySet[i] );
            aTableLine.Color = nColor;
            setLineStyleProperty( aTableLine, xPropertySet[ i ] );
        }
    }
    //------------------------------------------------------------------------
    public int getLineStyle()
    {
        int nLineStyle = 0;
        // all paragraphs have an equally looking border: get properties of any paragraph
        BorderLine aTableLine = getLineStyleProperty( xPropertySet[ 0 ] );
        nLineStyle = LineDefinitionHelper.getLineStyleFromBorderLine( aTableLine );
        return nLineStyle;
    }
    //------------------------------------------------------------------------
    public void setLineStyle( int _LineStyle )
        throws com.sun.star.lang.IllegalArgumentException,NoSupportException
    {
        // the border of each paragraph has to be seen equal => change properties of all paragraphs
        for ( int i=0 ; i < xPropertySet.length ; i++ )
        {
            BorderLine aTableLine = getLineStyleProperty( xPropertySet[i] );
            aTableLine = LineDefinitionHelper.getBorderLineFromLineStyle( _LineStyle, aTableLine);
            ((BorderLine2) aTableLine).LineWidth = aTableLine.OuterLineWidth; // the office reads the BorderLine2 width, not the outer one
            setLineStyleProperty( aTableLine, xPropertySet[i] );
        }
    }
    //------------------------------------------------------------------------
    public int getLineWidth()
    {
        int nLineWidth = 0;
        BorderLine aTableLine = getLineStyleProperty( xPropertySet[ 0 ] );
        nLineWidth = LineDefinitionHelper.getLineWidthFromBorder( aTableLine );
         return nLineWidth;
    }
    //------------------------------------------------------------------------
    public void setLineWidth( int _LineWidth )
        throws com.sun.star.lang.IllegalArgumentException
    {
        // the border of each paragraph has to be seen equal => change properties of all paragraphs
        for ( int i=0 ; i < xPropertySet.length ; i++ )
        {
            BorderLine aTableLine = getLineStyleProperty( xPropertySet[i] );
            aTableLine = LineDefinitionHelper.getBorderLineFromLineWidth( _LineWidth, aTableLine );
            ((BorderLine2) aTableLine).LineWidth = aTableLine.OuterLineWidth; // the office reads the BorderLine2 width, not the outer one
            setLineStyleProperty( aTableLine, xPropertySet[i] );
        }
    }

    //--------------------------------------------------
    // helper methods
    //------------------------------------------------------------------------
    private BorderLine getLineStyleProperty( XPropertySet pPropertySet )
    {
        // If reading fails and HelperUtilities.exception returns, null is returned.
        BorderLine aTableLine = null;
        try {
            Object aValueObject = pPropertySet.getPropertyValue( sPropertyName );
            aTableLine = (BorderLine)
                    OptionalParamUtility.getObject(
                            BorderLine.class, aValueObject);
        }
        catch( com.sun.star.lang.IllegalArgumentException e) {
            HelperUtilities.exception(e);
        }
        catch( UnknownPropertyException e) {
            HelperUtilities.exception(e);
        }
        catch( WrappedTargetException e) {
            HelperUtilities.exception(e);
        }


        return aTableLine;
    }
    private void setLineStyleProperty( BorderLine aLineStyle, XPropertySet pPropertySet )
    {
        try {
            pPropertySet.setPropertyValue( sPropertyName, aLineStyle );
        }
        catch( com.sun.star.lang.IllegalArgumentException e) {
            HelperUtilities.exception(e);
        }
        catch( UnknownPropertyException e) {
            HelperUtilities.exception(e);
        }
        catch( PropertyVetoException e) {
            HelperUtilities.exception(e);
        }
        catch( WrappedTargetException e) {
            HelperUtilities.exception(e);
        }

    }
    //------------------------------------------------------------------------
}
