/*
 * Static helpers for Writer documents over UNO: conversion between points and hundredths of a
 * millimetre, page style lookup, view and page cursors, and reading or writing properties with
 * exceptions reported. A page style lookup runs in two steps. First, getPageStyleContainer fetches
 * the "PageStyles" family from the model's style families. Then getPageStyleByName(XNameContainer,
 * String) picks one entry from that family by name. getCurrentPageStyle supplies the name by
 * reading "PageStyleName" from a new text cursor through getProperty. Many caught UNO exceptions
 * are logged and turned into null results rather than rethrown.
 */
package com.sun.star.helper.writer;

import com.sun.star.beans.XPropertySet;
import com.sun.star.container.XNameAccess;
import com.sun.star.container.XNameContainer;
import com.sun.star.frame.XController;
import com.sun.star.frame.XModel;
import com.sun.star.helper.HelperUtilities;
import com.sun.star.helper.common.DebugHelper;
import com.sun.star.helper.common.OptionalParamUtility;
import com.sun.star.script.BasicErrorException;
import com.sun.star.style.XStyle;
import com.sun.star.style.XStyleFamiliesSupplier;
import com.sun.star.text.XPageCursor;
import com.sun.star.text.XText;
import com.sun.star.text.XTextCursor;
import com.sun.star.text.XTextDocument;
import com.sun.star.text.XTextViewCursor;
import com.sun.star.text.XTextViewCursorSupplier;
import com.sun.star.uno.AnyConverter;
import com.sun.star.uno.UnoRuntime;

public class WriterUtilities {
    /**
     * Hundredths of a millimetre per typographic point: a point is 1/72 inch, and 25.4 / 72 =
     * 0.3527778 mm, which is 35.27778 hundredths.
     */
    private final static double factor = 35.27778;
    /**
     * The private constructor stops instances being created from outside, so only the static
     * methods are used.
     */
    private WriterUtilities( ) {}

    /**
     * Multiplies by factor and truncates toward zero instead of rounding: 12 points gives 423.33,
     * which is returned as 423.
     */
    public static int pointsToHundredthsMillimeter( float points ) {
        return new Double( ( points * factor ) ).intValue( );
    }

    /**
     * Same conversion for double input: 0.5 points gives 17.64, which is returned as 17.
     */
    public static int pointsToHundredthsMillimeter( double points ) {
        return new Double( ( points * factor ) ).intValue( );
    }

    /**
     * Inverse conversion without truncation: 423 gives about 11.99 points, so a round trip through
     * the int form loses the fraction cut off earlier.
     */
    public static float hundredthsMillimeterToPoints( int hundMM ) {
        return new Double( ( hundMM / factor  ) ).floatValue( );
    }

     // returns the page style found through a new text cursor of the document
    public static XStyle getCurrentPageStyle( XModel model ) throws BasicErrorException {
        XTextDocument textDoc = null;
        XText docText = null;
        XTextCursor textCrsr = null;
        XPropertySet tcProps = null;
        XNameContainer pageStyleContainer = null;
        XStyle pageStyle = null;
        String pageStyleName = "";

        // Gets the document text, creates a cursor in it and queries the cursor's property set;
        // the cursor is needed only so that its PageStyleName can be read below.
        try {
            textDoc = ( XTextDocument ) OptionalParamUtility.getObject( XTextDocument.class, model );
            // Get the Text object from our TextDocument
            docText = textDoc.getText( );

            // Create a cursor object
            textCrsr = docText.createTextCursor();

            // get a property set for the cursor object
            tcProps = ( XPropertySet ) OptionalParamUtility.getObject( XPropertySet.class, textCrsr );
        } catch ( com.sun.star.lang.IllegalArgumentException e) {
            // A failed interface query is logged, and the method goes on with whatever variables
            // were set before the failure.
            DebugHelper.exception( e );
        }
        // now have methods to get a pageStyle from the name against the doc
        pageStyleContainer = getPageStyleContainer( model );

        // Get the name of the cursors current page style
        pageStyleName = getPageStyleName( tcProps );

        // Resolves the name in the PageStyles family; that overload logs NoSuchElementException
        // and returns null when no style has the name.
        return getPageStyleByName(pageStyleContainer, pageStyleName );
    }

    /**
     * Looks up a page style by the given name in the model's PageStyles family; the result is null
     * when the name is unknown, for example misspelt.
     */
    public static XStyle getPageStyleByName( XModel model,
                                             String pageStyleName ) throws BasicErrorException {
        XTextDocument textDoc = null;
        XText docText = null;
        XTextCursor textCrsr = null;
        XPropertySet tcProps = null;
        XNameContainer pageStyleContainer = null;
        XStyle pageStyle = null;
        try {
            textDoc = ( XTextDocument ) OptionalParamUtility.getObject( XTextDocument.class, model );
            // Get the Text object from our TextDocument
            docText = textDoc.getText( );

            // Create a cursor object
            textCrsr = docText.createTextCursor();
            XTextCursor textCursor = (XTextCursor)OptionalParamUtility.getObject( XTextCursor.class, textCrsr );

            // get a property set of the cursor
            tcProps = (XPropertySet)OptionalParamUtility.getObject( XPropertySet.class, textCursor );

        }
        catch ( com.sun.star.lang.IllegalArgumentException e) {
            DebugHelper.exception( e );
        }

        // now have methods to get a pageStyle given a name
        pageStyleContainer = getPageStyleContainer( model );
        return getPageStyleByName(pageStyleContainer, pageStyleName );
    }

    /**
     * Goes from the model to XStyleFamiliesSupplier, then to the style families, then to the entry
     * named "PageStyles". It queries that entry as XNameContainer so callers can access page
     * styles by name.
     */
    public static XNameContainer getPageStyleContainer(XModel model) throws BasicErrorException{

        String pageStyleName = "";

        XTextViewCursor textViewCrsr = null;

        XTextCursor rangeCursor = null;

        XPropertySet tcProps = null;

        XNameContainer pageStyleContainer = null;

        try {

            XStyleFamiliesSupplier aStyleFamiliesSupplier = (XStyleFamiliesSupplier)OptionalParamUtility.getObject(XStyleFamiliesSupplier.class, model);

            XNameAccess aStyleFamilies = aStyleFamiliesSupplier.getStyleFamilies();

            Object tempobj = ((XNameAccess)OptionalParamUtility.getObject( XNameAccess.class, aStyleFamilies)).getByName("PageStyles");

            pageStyleContainer   = (XNameContainer)OptionalParamUtility.getObject( XNameContainer.class, tempobj );

        }
        catch(com.sun.star.container.NoSuchElementException e){
            DebugHelper.exception(e);
        }

        catch(com.sun.star.lang.WrappedTargetException e){
            DebugHelper.exception(e);
        }

        catch(com.sun.star.lang.IllegalArgumentException e){
            DebugHelper.exception(e);
        }

        // This is null if any of the three caught exceptions occurred, after the exception has
        // been logged.
        return pageStyleContainer;
    }

    /**
     * Reads PageStyleName from the given property set; getProperty yields null for an unknown
     * property, so this returns null in that case rather than throwing.
     */
    public static String getPageStyleName( XPropertySet tcProps ) {
        String pageStyleName = "";

        pageStyleName = ( String ) getProperty( tcProps, "PageStyleName" );

        return pageStyleName;
    }

    /**
     * Fetches the entry with the given name and queries it as XStyle; a missing name raises
     * NoSuchElementException, which is logged, and the method returns null.
     */
    public static XStyle getPageStyleByName(XNameContainer pageStyleContainer,
                                            String pageStyleName) throws BasicErrorException{
        XStyle pageStyle = null;

        try{

            Object tempobj = pageStyleContainer.getByName(pageStyleName);

            pageStyle = (XStyle)OptionalParamUtility.getObject( XStyle.class, tempobj );

        }

        catch(com.sun.star.lang.IllegalArgumentException e) {
            DebugHelper.exception( e );
        }

        catch(com.sun.star.container.NoSuchElementException e) {
            DebugHelper.exception( e );
        }

        catch(com.sun.star.lang.WrappedTargetException e) {
            DebugHelper.exception( e );
        }

        return pageStyle;
    }

    /**
     * Goes from the model's current controller to its view cursor supplier, and returns the
     * visible cursor of that view.
     */
    public static XTextViewCursor getXTextViewCursor(XModel model) {

        XController xController = model.getCurrentController();

        XTextViewCursorSupplier xViewCursorSupplier =
             (XTextViewCursorSupplier) UnoRuntime.queryInterface(XTextViewCursorSupplier.class, xController);
        XTextViewCursor xTextViewCursor = xViewCursorSupplier.getViewCursor();

        XPageCursor paraCursor =  (XPageCursor) UnoRuntime.queryInterface(XPageCursor.class, xTextViewCursor);

        return xTextViewCursor;
    }

    /**
     * UnoRuntime.queryInterface returns null when the view cursor does not offer XPageCursor.
     */
    public static XPageCursor getXPageCursor(XModel model) {
        XTextViewCursor xTextViewCursor = WriterUtilities.getXTextViewCursor(model);
        return (XPageCursor) UnoRuntime.queryInterface(XPageCursor.class, xTextViewCursor);
    }

    /**
     * For a String, "42" gives 42, while "4.2" or "abc" fails Integer parsing and is reported as
     * an IllegalArgumentException.
     */
    public static int getIntFromObject( Object theObject ) throws com.sun.star.lang.IllegalArgumentException  {
        int retValue = -1;
        if ( theObject instanceof String ) {
            try {
                retValue = new Integer( (String)theObject ).intValue( );
            } catch ( java.lang.NumberFormatException e) {
                throw( new com.sun.star.lang.IllegalArgumentException( "Cannot convert the given object into an 'int'" ) );
            }
        } else {
            // Non-String values go through AnyConverter.toInt, which throws
            // IllegalArgumentException itself when the value cannot become an int.
            return AnyConverter.toInt( theObject );
        }
        return retValue ;
    }

    /**
     * Returns the property value. If the property is unknown or an exception was wrapped, it
     * reports through HelperUtilities.exception and yields null, so callers must allow for null.
     */
    public static Object getProperty(XPropertySet xPropSet, String propName) {
        Object retValue = null;
        try {
            retValue = xPropSet.getPropertyValue( propName );
        } catch (com.sun.star.beans.UnknownPropertyException e) {
            HelperUtilities.exception( e );
        } catch (com.sun.star.lang.WrappedTargetException e) {
            HelperUtilities.exception( e );
        }

        return retValue;
    }

    /**
     * UnknownPropertyException, WrappedTargetException and PropertyVetoException are reported
     * rather than thrown; a UNO IllegalArgumentException from setPropertyValue passes straight to
     * the caller.
     */
    public static void setProperty(XPropertySet xPropSet, String propName, Object  value) throws com.sun.star.lang.IllegalArgumentException {
        try {
            xPropSet.setPropertyValue( propName, value);
        } catch (com.sun.star.beans.UnknownPropertyException e) {
           HelperUtilities.exception( e );
        } catch (com.sun.star.lang.WrappedTargetException e) {
           HelperUtilities.exception( e );
        } catch (com.sun.star.beans.PropertyVetoException e) {
           HelperUtilities.exception( e );
        } catch (IllegalArgumentException e) {
           throw new IllegalArgumentException( "Couldn't set PropertyValue " + propName  + ":" + e );
        }
    }
}
