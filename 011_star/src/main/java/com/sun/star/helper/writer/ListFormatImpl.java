package com.sun.star.helper.writer;

import com.sun.star.beans.PropertyValue;
import com.sun.star.beans.PropertyVetoException;
import com.sun.star.beans.UnknownPropertyException;
import com.sun.star.beans.XPropertySet;
import com.sun.star.container.NoSuchElementException;
import com.sun.star.container.XEnumeration;
import com.sun.star.container.XEnumerationAccess;
import com.sun.star.container.XIndexAccess;
import com.sun.star.helper.HelperInterfaceAdaptor;
import com.sun.star.helper.XHelperInterface;
import com.sun.star.helper.common.DebugHelper;
import com.sun.star.helper.common.NumericalHelper;
import com.sun.star.helper.common.OptionalParamUtility;
import com.sun.star.helper.common.PresetPropertiesForListTemplates;
import com.sun.star.helper.common.PropertySetHelper;
import com.sun.star.helper.common.XUnoAccess;
import com.sun.star.lang.WrappedTargetException;
import com.sun.star.script.BasicErrorException;
import com.sun.star.text.XTextDocument;
import com.sun.star.text.XTextRange;
import com.sun.star.uno.Any;
import com.sun.star.uno.AnyConverter;
import com.sun.star.uno.Type;

/**
    List formatting of the paragraphs of a text range.
*/
public class ListFormatImpl extends HelperInterfaceAdaptor
                            implements XListFormat, XUnoAccess {


    protected static final String __serviceName = "com.sun.star.helper.writer.ListFormat";

    private RangeImpl rangeImpl;


    /**
        creates a ListFormat for the paragraphs of a range.

        @param rangeImpl the range whose paragraphs are formatted
    */
    public ListFormatImpl(RangeImpl rangeImpl) throws BasicErrorException {
        super(__serviceName, rangeImpl);
        this.rangeImpl = rangeImpl;
    }


    /** reads the list string of the first paragraph of the range.

        @returns  if the paragraph has a numbering, returns a String containing
                  the list label with prefix and suffix. Else returns null.
    */
    public String ListString() throws BasicErrorException {
        String sListLabel = null;
        PropertySetHelper propertyHelper = null;

        //do we have an object to work on?
        XTextRange XTextRange = rangeImpl.getXTextRange();
        // The missing-range error is reported, but the code continues to the enumeration.
        if (XTextRange == null) {
            DebugHelper.exception(420 , "");
        }

        // Only the first paragraph of the range is examined; later paragraphs never affect the
        // result.
        try {
            //find all paragraphs in the range.
            XEnumerationAccess EnumerationAccess = (XEnumerationAccess)
                            OptionalParamUtility.getObject(XEnumerationAccess.class, XTextRange);
            XEnumeration Enumeration = EnumerationAccess.createEnumeration();

            //is there a paragraph enumerated?
            if ( Enumeration.hasMoreElements() ) {

                //retrieve the paragraph
                Object oParagraph = Enumeration.nextElement();

                //retrieve the paragraph props
                XPropertySet xParaPropSet = (XPropertySet) OptionalParamUtility.getObject(XPropertySet.class, oParagraph);
                propertyHelper = new PropertySetHelper(xParaPropSet);

                //query the list description
                Object oPropNumberingRules = propertyHelper.getPropertyValueAsObject("NumberingRules");

                //If this paragraph is not numbered we return null
                if ( (oPropNumberingRules != null)
                        && !AnyConverter.isVoid(oPropNumberingRules) ) {

                    //this is a property array and we have to query the correct element
                    XIndexAccess XIndexAccess_ListProperties = (XIndexAccess) OptionalParamUtility.getObject(XIndexAccess.class, oPropNumberingRules);

                    //which list level is used for this paragraph?
                    short nNumberingLevel_PropertyValueIndex = (short) propertyHelper.getPropertyValueAsInteger("NumberingLevel" , -1);

                    // A NumberingLevel of -1 is the default used when the property cannot be read.
                    // It is also the only value rejected before it is used as an index into the
                    // level array.
                    if (nNumberingLevel_PropertyValueIndex != -1) {

                        //the correct PropertyValue is stored in this array
                        PropertyValue[] application_PropertyValues =
                                    (PropertyValue[])XIndexAccess_ListProperties.getByIndex(nNumberingLevel_PropertyValueIndex);

                        //extracts the list string from the PropertyValue array
                        sListLabel = getListStringFromProperties(application_PropertyValues);

                    } else {
                        DebugHelper.exception(51 , "");
                    }
                }
            } //has more elements
        } catch (com.sun.star.lang.IllegalArgumentException e) {
            DebugHelper.exception(e);

        } catch (com.sun.star.lang.IndexOutOfBoundsException e) {
            DebugHelper.exception(e);

        } catch ( NoSuchElementException e) {
            DebugHelper.exception(e);

        } catch (WrappedTargetException e) {
            DebugHelper.exception(e);
        }

        return sListLabel;
    }


    /** Removes numbers from the paragraphs
        @param NumberType only 3 (the default) is supported, which removes all numbering.
    */
    public void RemoveNumbers( Object NumberType ) throws BasicErrorException{

        //determine what numbering is to be removed
        int nNumberToRemove = NumericalHelper.toInt( NumberType , 3 );

        // NumberType defaults to 3 when not given; every other value is reported as unsupported
        // and nothing is removed.
        switch (nNumberToRemove) {
            case 3:
                //tell the paragraphs to not display a number
                removeAllNumbers();
                break;

            default:
                DebugHelper.exception( 5
                                                , "NumberType");
                break;
        }
    }


    /** removes all numbers from the paragraphs of the range
    */
    private void removeAllNumbers() throws BasicErrorException {

        try {
            //create an "empty" any
            Any oListDescriptor = new Any(Type.VOID, null);

            //do we have an object to work on?
            XTextRange XTextRange = rangeImpl.getXTextRange();
            if (XTextRange == null) {
                DebugHelper.exception(420
                                                                , "");
            }

            //find all paragraphs in the range.
            XEnumerationAccess EnumerationAccess = (XEnumerationAccess)
                OptionalParamUtility.getObject(XEnumerationAccess.class,
                                                            XTextRange);
            XEnumeration Enumeration = EnumerationAccess.createEnumeration();

            int nParagraphIndex = 1;
            while ( Enumeration.hasMoreElements() ) {

                //retrieve the paragraph
                Object oParagraph = Enumeration.nextElement();

                //retrieve the paragraph props
                XPropertySet xParagraphProps = (XPropertySet) OptionalParamUtility.getObject(XPropertySet.class, oParagraph);

                //remove numbering from this paragraph
                xParagraphProps.setPropertyValue("NumberingRules"
                                                    , oListDescriptor);
            } //while more elements
        } catch (com.sun.star.lang.IllegalArgumentException e) {
            DebugHelper.exception(e);

        } catch (UnknownPropertyException e) {
            DebugHelper.exception(e);

        } catch (PropertyVetoException e) {
            DebugHelper.exception(e);

        } catch ( NoSuchElementException e) {
            DebugHelper.exception(e);

        } catch (WrappedTargetException e) {
            DebugHelper.exception(e);
        }
    }


    /** applies a list template to all paragraphs of the range.

        @param ListTemplate         the XListTemplate to apply, has to be a ListTemplateImpl.
        @param ContinuePreviousList true continues the previous list,
                                    false restarts the numbering at 1.
        @param ApplyTo              only 2 (the default) is supported.
        @param DefaultListBehaviour only 0 (the default) is supported.
    */
    public void ApplyListTemplate(  XListTemplate ListTemplate
                                        , Object ContinuePreviousList
                                        , Object ApplyTo
                                        , Object DefaultListBehaviour
                                        ) throws BasicErrorException {

        //the template has to be our own implementation
        ListTemplateImpl ListTemplateImpl = null;
        // Only ListTemplateImpl can apply its numbering properties, so any other XListTemplate is
        // rejected.
        if (ListTemplate instanceof ListTemplateImpl) {
            ListTemplateImpl = (ListTemplateImpl) ListTemplate;
        } else {
            DebugHelper.exception(420
                                , "ListTemplate");
        }

        PropertySetHelper propertyHelper = null;

        //retrieve what behaviour we have to follow when numbering is detected
        int nDefaultListBehaviour = NumericalHelper.toInt( DefaultListBehaviour
                                                , 0);

        // Currently, we are only supporting the default behaviour
        if ( nDefaultListBehaviour != 0 )
            DebugHelper.exception( 73, "DefaultListBehaviour");

        //retrieve where to apply the list template to.
        int nApplyTo = NumericalHelper.toInt(ApplyTo
                                                    , 2);

        // We can only apply to the selection (the default)
        if ( nApplyTo != 2 )
            DebugHelper.exception( 73, "ApplyTo");


        //do we want to continue the previous list?
        boolean bContinuePreviousList = NumericalHelper.toBoolean( ContinuePreviousList, true);
        // A restarted list always begins at 1.
        short nStartingValue = 1;

        //do we have an object to work on?
        XTextRange XTextRange = rangeImpl.getXTextRange();
        if (XTextRange == null) {
            DebugHelper.exception(420
                                                        , "");
        }

        try {
            //find all paragraphs in the range.
            XEnumerationAccess EnumerationAccess = (XEnumerationAccess)
                        OptionalParamUtility.getObject(XEnumerationAccess.class
                        , XTextRange);
            XEnumeration Enumeration = EnumerationAccess.createEnumeration();

            //only the first paragraph may restart the list
            int nParagraphIndex = 1;
            while ( Enumeration.hasMoreElements() ) {

                //retrieve the paragraph
                Object oParagraph = Enumeration.nextElement();

                //retrieve the paragraph props
                XPropertySet xParagraphProps = (XPropertySet) OptionalParamUtility.getObject(XPropertySet.class, oParagraph);
                propertyHelper = new PropertySetHelper(xParagraphProps);

                // nParagraphIndex serves as a first-paragraph flag. Only the first paragraph may
                // restart the list; every later one continues it, so the whole range forms a
                // single list.
                if ( nParagraphIndex != 0) {
                    //do we continue or restart a list?
                    propertyHelper.setPropertyValue("ParaIsNumberingRestart"
                            , bContinuePreviousList
                                        ? Boolean.FALSE
                                        : Boolean.TRUE);

                    //reset the start value of the list
                    if (!bContinuePreviousList) {
                        // The start value is written only on a restart, so a continued list keeps
                        // its previous numbering.
                        propertyHelper.setPropertyValue("NumberingStartValue"
                                                            , new Short(nStartingValue));
                    }
                    // Cleared after the first paragraph so this branch runs exactly once per call.
                    nParagraphIndex = 0;
                } else {
                    //just CONTINUE this list
                    propertyHelper.setPropertyValue("ParaIsNumberingRestart"
                                                            , Boolean.FALSE);
                }

                //the ListTemplate sets the numbering properties of this paragraph
                ListTemplateImpl.applyListTemplate(propertyHelper);
            } //while hasMoreElements
        } catch (com.sun.star.lang.IllegalArgumentException e) {
            DebugHelper.exception(e);
        } catch (NoSuchElementException e) {
            DebugHelper.exception(e);
        } catch (WrappedTargetException e) {
            DebugHelper.exception(e);
        }
    }



    /** applies the default bullet numbering to all paragraphs of the range.

        @param ApplyTo      the values 1 and 2 are not supported.
    */
    public void ApplyBulletDefault( Object ApplyTo) throws BasicErrorException {

        int nApplyTo = 0;

        //retrieve where to apply the bullets to.
        try {
            // If ApplyTo cannot be converted, only a warning is written and nApplyTo stays 0, so
            // the bullets are still applied.
            nApplyTo = NumericalHelper.toInt(ApplyTo);
        } catch (com.sun.star.lang.IllegalArgumentException e) {
            DebugHelper.writeDebugWarning( e );
        }

        //no support for applying to lists
        if ( (nApplyTo == 2) ||
             (nApplyTo == 1 ) )
            DebugHelper.exception( 73
                            , "");

        //we need the document to create a BulletList
        XTextDocument xDocument = null;
        try {
            // The document wrapper is unwrapped to its UNO text document, which the preset
            // properties are built from.
            XUnoAccess xSelfAccess = (XUnoAccess) OptionalParamUtility.getObject( XUnoAccess.class
                                                                                    , rangeImpl.getDocument() );
            xDocument  = (XTextDocument) OptionalParamUtility.getObject( XTextDocument.class
                                                                                    , xSelfAccess.getUnoObject());
        } catch (com.sun.star.lang.IllegalArgumentException e) {
            DebugHelper.exception(e);
        }

        //retrieve the preset properties of the bullet style on level 1
        PresetPropertiesForListTemplates presetProperties =
                                new PresetPropertiesForListTemplates( xDocument
                                                                , 1
                                                                , 1);

        //retrieve the numbering rules we have to apply.
        XIndexAccess xIndexAccess_NumberingRules = presetProperties.getNumberingRules();

        //do we have an object to work on?
        XTextRange XTextRange = rangeImpl.getXTextRange();
        if (XTextRange == null) {
            DebugHelper.exception(420
                                                        , "");
        }

        try {
            //find all paragraphs in the range.
            XEnumerationAccess EnumerationAccess = (XEnumerationAccess)
                        OptionalParamUtility.getObject( XEnumerationAccess.class
                                                        , XTextRange);
            XEnumeration Enumeration = EnumerationAccess.createEnumeration();

            while ( Enumeration.hasMoreElements() ) {

                //retrieve the paragraph
                Object oParagraph = Enumeration.nextElement();

                //retrieve the paragraph props
                XPropertySet xParagraphProps = (XPropertySet) OptionalParamUtility.getObject(
                                                            XPropertySet.class, oParagraph);

                //replace the current numbering scheme with bullets
                xParagraphProps.setPropertyValue( "NumberingRules"
                                                        , xIndexAccess_NumberingRules);
            } //while hasMoreElements
        } catch (com.sun.star.lang.IllegalArgumentException e) {
            DebugHelper.exception(e);
        } catch (NoSuchElementException e) {
            DebugHelper.exception(e);
        } catch (WrappedTargetException e) {
            DebugHelper.exception(e);
        } catch (UnknownPropertyException e) {
            DebugHelper.exception(e);
        } catch (PropertyVetoException e) {
            DebugHelper.exception(e);
        }
    }


    /** returns the ListTemplate of the first paragraph of the range.
        @returns ListTemplate built from the numbering rules of the paragraph.
    */
    public XListTemplate ListTemplate() throws BasicErrorException {
        XListTemplate ListTemplate = null;
        PropertySetHelper  propertyHelper = null;

        //do we have an object to work on?
        XTextRange XTextRange = rangeImpl.getXTextRange();
        if (XTextRange == null) {
            DebugHelper.exception(420
                                                        , "");
        }

        try {

            //If we find a paragraph, retrieve the template it follows
            //find all paragraphs in the range.
            XEnumerationAccess EnumerationAccess = (XEnumerationAccess)
                OptionalParamUtility.getObject(XEnumerationAccess.class
                , XTextRange);
            XEnumeration Enumeration = EnumerationAccess.createEnumeration();

            //is there a paragraph enumerated?
            if ( Enumeration.hasMoreElements() ) {

                //retrieve the paragraph
                Object oParagraph = Enumeration.nextElement();

                //retrieve the paragraph props
                XPropertySet xParaPropSet = (XPropertySet) OptionalParamUtility.getObject(XPropertySet.class, oParagraph);
                propertyHelper = new PropertySetHelper(xParaPropSet);

                //query the list description
                Object oNumberingRules = propertyHelper.getPropertyValueAsObject("NumberingRules");
                // If the paragraph has no numbering, the rules object is null or void. The list
                // name then falls back to "".
                XPropertySet xListStyleProperties = (XPropertySet) OptionalParamUtility.getObject(XPropertySet.class, oNumberingRules);

                //retrieve the name of this list
                String sListTemplateName = new PropertySetHelper(xListStyleProperties).getPropertyValueAsString("Name", "");

                //retrieve a template for this list
                ListTemplate = ListTemplateImpl.createListTemplate( this
                                                                , sListTemplateName
                                                                , xListStyleProperties);

            } else { //the range contains no paragraph
                // An empty range is reported here, unlike ListString, which just returns null for
                // it.
                DebugHelper.exception(51
                                                        , "no paragraph");
            } //has more elements

        } catch (com.sun.star.lang.IllegalArgumentException e) {
            DebugHelper.exception(e);

        } catch ( NoSuchElementException e) {
            DebugHelper.exception(e);

        } catch (WrappedTargetException e) {
            DebugHelper.exception(e);
        }

        return ListTemplate;
    }


    /** counts numbered paragraphs of the text range.
        @returns INTEGER the count of numbered paragraphs.
                            0 if none of the paragraphs is numbered.
    */
    public int CountNumberedItems() throws BasicErrorException {

        int nAnswer_CountNumberedItems = 0;

        //do we have an object to work on?
        XTextRange XTextRange = rangeImpl.getXTextRange();
        if (XTextRange == null) {
            DebugHelper.exception(420
                        , "");
        }

        try {
            //find all paragraphs in the range.
            XEnumerationAccess EnumerationAccess =
                (XEnumerationAccess) OptionalParamUtility.getObject(
                                XEnumerationAccess.class , XTextRange);
            XEnumeration Enumeration = EnumerationAccess.createEnumeration();

            //descend through the paragraph-enumeration
            while ( Enumeration.hasMoreElements() )
            {
                //retrieve the paragraph
                Object oParagraph = Enumeration.nextElement();

                //retrieve the paragraph props
                XPropertySet xParaPropSet =
                        (XPropertySet) OptionalParamUtility.getObject(XPropertySet.class
                        , oParagraph);

                //query the list description, null or void denotes no list
                Object oPropNumberingRules =
                        xParaPropSet.getPropertyValue("NumberingRules");

                //only numbered paragraphs are counted
                if ( (oPropNumberingRules != null)
                                && (!AnyConverter.isVoid(oPropNumberingRules)))
                {
                    nAnswer_CountNumberedItems++;
                }
            } //has more elements
        } catch (com.sun.star.lang.IllegalArgumentException e) {
            DebugHelper.exception(e);

        } catch ( NoSuchElementException e) {
            DebugHelper.exception(e);

        } catch (WrappedTargetException e) {
            DebugHelper.exception(e);
        } catch (UnknownPropertyException e) {
            DebugHelper.exception(e);
        }

        return nAnswer_CountNumberedItems;
    }


    /**
     * This returns the range's cursor, not its text range.
     */
    public Object getUnoObject() throws BasicErrorException {
        return rangeImpl.getXTextCursor();
    }


    //reads the ListString from an array of PropertyValue structs.
    private String getListStringFromProperties( PropertyValue[] pValues)
                                throws BasicErrorException {
        String sAnswer = null;

        try {
            //retrieve the type
            Object oNumberingType = getPropertyFromArray("NumberingType", pValues);
            int nNumberingType = NumericalHelper.toInt( oNumberingType);

            if (nNumberingType == 6) { // special character (bullet)
                //bullets inspection starts here.

                //pick up the character to display
                Short ListSymbol = (Short) getPropertyFromArray("BulletId", pValues);
                // BulletId holds the UTF-16 code of the bullet character, which becomes the whole
                // label. No prefix or suffix is added for bullets.
                sAnswer = new String( new char[] {(char) ListSymbol.shortValue()});
                DebugHelper.writeInfo(
                    ListSymbol.toString());
            } else {
                //numbering inspection starts here

                int nIntermediateAnswer = 0;

                //determine number to be shown
                switch( nNumberingType ) {
                case 0: // A B C
                case 1: // a b c
                    //retrieve the start number.
                    nIntermediateAnswer = NumericalHelper.toInt( getPropertyFromArray("StartWith", pValues));

                    //procedure to cipher via alphabetical "numbers" from 'A' to 'Z'
                    StringBuffer sStart = new StringBuffer();
                    while (nIntermediateAnswer > 0) {
                        // Bijective base-26 with no zero digit: a remainder of 0 stands for 'Z'.
                        // For example, 28 gives 2 ('B'), then (28-1)/26 = 1 gives 1 ('A'), which
                        // reverses to "AB". 26 gives "Z", and 27 gives "AA".
                        int I = (nIntermediateAnswer % 26);
                        if (I == 0)
                            I = 26;
                        // Adding 64 maps 1..26 onto the ASCII codes 65..90, 'A'..'Z'.
                        I += 64; //mask to be inside ASCII A-Z range
                        // Subtracting 1 before dividing is what makes 26 map to "Z" rather than
                        // "AZ". A StartWith of 0 or less skips the loop and yields an empty label.
                        nIntermediateAnswer = (nIntermediateAnswer - 1) / 26;
                        sStart.append( (char) I);
                    }
                    // Digits are produced least significant first, so the buffer is reversed.
                    sAnswer = sStart.reverse().toString();
                    break;
                case 2: // I II III
                case 3: // i ii iii
                    //retrieve the roman numerical representation of the number to be shown
                    sAnswer = NumericalHelper.getRomanEquivalent( NumericalHelper.toInt(getPropertyFromArray("StartWith", pValues)));
                    break;
                case 4: // 1 2 3
                    sAnswer = NumericalHelper.toString( getPropertyFromArray("StartWith", pValues));
                    break;
                default:
                    DebugHelper.exception( 51
                        , "ListTemplate");
                    break;
                }

                //if necessary change the case of the return string
                if (nNumberingType == 3 || nNumberingType == 1) {
                    sAnswer = sAnswer.toLowerCase();
                }

                //sAnswer = prefix + sAnswer
                sAnswer = (String) getPropertyFromArray("Prefix", pValues) + sAnswer;
                //sAnswer = sAnswer + suffix
                sAnswer = sAnswer + (String) getPropertyFromArray("Suffix", pValues);
            }
        } catch (com.sun.star.lang.IllegalArgumentException e) {
            DebugHelper.exception(e);
        }

        return sAnswer;
    }


    /** reads the value of the named property from a PropertyValue array
    */
    private Object getPropertyFromArray( String sRequestedPropertyName, PropertyValue[] pValues) throws BasicErrorException {
        Object oAnswer_requestedProperty = null;

        // The whole array is scanned, so if a name occurs more than once the last entry wins.
        for (int nIndex = 0 ; nIndex < pValues.length ; nIndex++) {
            if (pValues[ nIndex ].Name.equals(sRequestedPropertyName) ) {
                oAnswer_requestedProperty = pValues[ nIndex ].Value;
            }
        }

        // A name that is absent and a name whose value is null are reported the same way.
        if (oAnswer_requestedProperty == null) {
            DebugHelper.exception( 51, "");
        }

        return oAnswer_requestedProperty;
    }


    /**
     * Gets the parent helper object.
     *
     * @return the range the list format belongs to
     */
    public XHelperInterface getParent() {
        return getParentHelper();
    }
}
