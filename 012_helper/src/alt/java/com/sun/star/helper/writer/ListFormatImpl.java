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
import com.sun.star.helper.common.DebugHelper;
import com.sun.star.helper.common.NumericalHelper;
import com.sun.star.helper.common.OptionalParamUtility;
import com.sun.star.helper.common.PropertySetHelper;
import com.sun.star.helper.common.XUnoAccess;
import com.sun.star.lang.WrappedTargetException;
import com.sun.star.script.BasicErrorException;
import com.sun.star.text.XTextRange;
import com.sun.star.uno.Any;
import com.sun.star.uno.AnyConverter;
import com.sun.star.uno.Type;

/**
 * This interface corresponds to the specifications from the
 * Microsoft Word API.
 *
 * @see com.sun.star.helper.common.XUnoAccess#getUnoObject()
 */
public class ListFormatImpl extends HelperInterfaceAdaptor
        implements XListFormat, XUnoAccess {

    protected static final String __serviceName =
            "com.sun.star.helper.writer.ListFormat";

    /**
     * The instance of the parent object
     */
    private RangeImpl rangeImpl;

    /**
     * Creates the ListFormat object.
     *
     * @param rangeImpl Parent object
     */
    public ListFormatImpl(RangeImpl rangeImpl) throws BasicErrorException {

        super(__serviceName, rangeImpl);

        this.rangeImpl =
                rangeImpl;

    }

    /**
     * Gets the parent helper object.
     *
     * @return XRange The parent object
     */
    public XRange getParent() {

        XRange range = (XRange) getParentHelper();

        return range;

    }

    /**
     * Gets string that represents number of current list prepended to start
     * of current paragraph.
     *
     * @return java.lang.String Number that represents the current list
     */
    public String ListString() throws BasicErrorException {
        // Stays null when the range has no paragraphs or its first paragraph carries no numbering
        // rules.
        String listString = null;
        XTextRange xRange = rangeImpl.getXTextRange();

        // A range without a text range is reported as error 420.
        if (xRange == null) { DebugHelper.exception(420, ""); }

        try {

            // get enumeration access
            XEnumerationAccess xParaEnumAcc =
                    (XEnumerationAccess) OptionalParamUtility.getObject(XEnumerationAccess.class,
                    xRange);
            // Only the first paragraph of the range is looked at; later paragraphs never affect
            // the result.
            XEnumeration xParaEnum = xParaEnumAcc.createEnumeration();

            // get the first text paragraph only
            if (xParaEnum.hasMoreElements()) {
                Object paraObj = xParaEnum.nextElement();
                XPropertySet paraSet =
                        (XPropertySet) OptionalParamUtility.getObject(XPropertySet.class,
                        paraObj);
                PropertySetHelper paraSetHelper =
                        new PropertySetHelper(paraSet);

                // get the list properties of that text paragraph
                Object numberingRulesObj =
                        paraSetHelper.getPropertyValueAsObject("NumberingRules");

                // if the object does not exist, then there is no list
                // so we have to return null;

                if (numberingRulesObj != null &&
                    !AnyConverter.isVoid(numberingRulesObj)) {
                    // The numbering rules are indexed by list level, with one property array per
                    // level.
                    XIndexAccess xIndAcc =
                            (XIndexAccess) OptionalParamUtility.getObject(XIndexAccess.class,
                            numberingRulesObj);

                    // get the current level of the list
                    short nCurrentLevel =
                            (short) paraSetHelper.getPropertyValueAsInteger("NumberingLevel",
                            -1);

                    // get the properties for that level
                    if (nCurrentLevel != -1) {
                        // NumberingLevel picks the entry of the rules that describes this
                        // paragraph's label.
                        PropertyValue[] levelProperties =
                                (PropertyValue[]) xIndAcc.getByIndex(nCurrentLevel);

                        listString =
                                getListStringFromProperties(levelProperties);
                    } else {
                        // The default of -1 means NumberingLevel could not be read as an integer,
                        // which is reported as error 51.
                        DebugHelper.exception(51, "");
                    }

                }

            }

        } catch (com.sun.star.lang.IllegalArgumentException ex) {

            DebugHelper.exception(ex);

        } catch (com.sun.star.lang.IndexOutOfBoundsException ex) {

            DebugHelper.exception(ex);

        } catch (NoSuchElementException ex) {

            DebugHelper.exception(ex);

        } catch (WrappedTargetException ex) {

            DebugHelper.exception(ex);

        }

        // Null means the paragraph is not part of a list.
        return listString;
    }

    /**
     * Removes list formatting information from all paragraphs in range.
     *
     * @param    type   Number type; only 3 is supported
     */
    public void RemoveNumbers(Object type) throws BasicErrorException {

        // define possible values
        final int wdNumberListNum = 3;

        // When toInt falls back to its default, the type is 3, the only accepted value; every
        // other value is reported as error 5 on NumberType.
        final int DEFAULT_NUMBERCTRL = wdNumberListNum;

        int nNumberCtrl = DEFAULT_NUMBERCTRL;

        nNumberCtrl = NumericalHelper.toInt(type, DEFAULT_NUMBERCTRL);

        switch (nNumberCtrl) {

        case wdNumberListNum:
            removeAllNumbers();
            break;

        default:
            DebugHelper.exception(5, "NumberType");

        }

    }

    /**
     * removes all number paragraph numberings
     */
    private void removeAllNumbers() throws BasicErrorException {

        try {

            // define as many values as possible values
            String strNumberingRules = "NumberingRules";
            // Writing a void Any into NumberingRules drops the list formatting of a paragraph.
            Any nona = new Any(Type.VOID, null);

            XTextRange xRange = rangeImpl.getXTextRange();

            if (xRange == null) { DebugHelper.exception(420, ""); }

            // get enumeration access
            XEnumerationAccess xParaEnumAcc =
                    (XEnumerationAccess) OptionalParamUtility.getObject(XEnumerationAccess.class,
                    xRange);
            XEnumeration xParaEnum = xParaEnumAcc.createEnumeration();

            // iterate through the paragraphs
            boolean bIsFirst = true;

            while (xParaEnum.hasMoreElements()) {
                Object paraObj = xParaEnum.nextElement();
                XPropertySet paraSet =
                        (XPropertySet) OptionalParamUtility.getObject(XPropertySet.class,
                        paraObj);
                // Every paragraph of the range is cleared, not only the first one.
                paraSet.setPropertyValue(strNumberingRules, nona);
            }

        } catch (com.sun.star.lang.IllegalArgumentException ex) {

            DebugHelper.exception(ex);

        } catch (UnknownPropertyException ex) {

            DebugHelper.exception(ex);

        } catch (PropertyVetoException ex) {

            DebugHelper.exception(ex);

        } catch (NoSuchElementException ex) {

            DebugHelper.exception(ex);

        } catch (WrappedTargetException ex) {

            DebugHelper.exception(ex);

        }

    }

    /**
     * Applies a list template to the specified range or selection.
     *
     * @param    listTemplate The list template to apply
     * @param    continuePreviousList True to continue previous numbering
     * (if it exists). Default is true.
     * @param    applyTo Only wdListApplyToThisPointForward is supported,
     * which is also the default.
     * @param    defaultListBehaviour Only WdWord10ListBehavior is supported,
     * which is also the default.
     */
    public void ApplyListTemplate(XListTemplate listTemplate,
            Object continuePreviousList, Object applyTo,
            Object defaultListBehaviour) throws BasicErrorException {

        // define possible values
        final int wdListApplyToThisPointForward = 2;

        final int WdWord10ListBehavior = 0;

        // define as many values as possible values
        String strRestartNumbering = "ParaIsNumberingRestart";
        String strStartingNumber = "NumberingStartValue";

        // get proper listTemplate impl class
        ListTemplateImpl listTemplateImpl = null;

        // applyListTemplate is a protected member of ListTemplateImpl, so other implementations
        // are reported as error 420 and cannot be applied.
        if (listTemplate instanceof ListTemplateImpl) {
            listTemplateImpl = (ListTemplateImpl) listTemplate;
        } else {
            DebugHelper.exception(420,
                                  "ListTemplate");
        }

        final int DEFAULT_DEFAULTLISTBEHAVIOUR = WdWord10ListBehavior;
        final int DEFAULT_ATTACHTO = wdListApplyToThisPointForward;
        final boolean DEFAULT_REJECTLEVEL = true;

        int nDefaultListBehaviour = DEFAULT_DEFAULTLISTBEHAVIOUR;
        int nApplyTo = DEFAULT_ATTACHTO;
        boolean nRestartNumbering = !DEFAULT_REJECTLEVEL;

        nDefaultListBehaviour =
                NumericalHelper.toInt(defaultListBehaviour, DEFAULT_DEFAULTLISTBEHAVIOUR);

        // Only behaviour 0 is accepted; any other value is reported as error 73.
        if (nDefaultListBehaviour != WdWord10ListBehavior) {
            DebugHelper.exception(73,
                                  "DefaultListBehaviour");
        }

        nApplyTo = NumericalHelper.toInt(applyTo, DEFAULT_ATTACHTO);

        // Only 2, apply from this point forward, is accepted; any other value is reported as error
        // 73.
        if (nApplyTo != wdListApplyToThisPointForward) {
            DebugHelper.exception(73,
                                  "ApplyTo");
        }

        // Despite its name, nRestartNumbering holds continuePreviousList: true continues the
        // previous numbering, false starts a new one. It defaults to true.
        nRestartNumbering =
          NumericalHelper.toBoolean(continuePreviousList, DEFAULT_REJECTLEVEL);

        XTextRange xRange = rangeImpl.getXTextRange();

        if (xRange == null) { DebugHelper.exception(420, ""); }

        try {

            // get enumeration access
            XEnumerationAccess xParaEnumAcc =
                    (XEnumerationAccess) OptionalParamUtility.getObject(XEnumerationAccess.class,
                    xRange);
            XEnumeration xParaEnum = xParaEnumAcc.createEnumeration();

            // iterate through the paragraphs
            boolean bIsFirst = true;

            while (xParaEnum.hasMoreElements()) {
                Object paraObj = xParaEnum.nextElement();
                XPropertySet paraSet =
                        (XPropertySet) OptionalParamUtility.getObject(XPropertySet.class,
                        paraObj);
                PropertySetHelper paraSetHelper =
                        new PropertySetHelper(paraSet);

                if (bIsFirst) {
                    // Only the first paragraph decides whether to restart: the flag written is the
                    // inverse of continuePreviousList, and a restarted list starts at 1.
                    paraSetHelper.setPropertyValue(strRestartNumbering,
                                                   (nRestartNumbering) ?
                                                   Boolean.FALSE :
                                                   Boolean.TRUE);
                    if (nRestartNumbering) {
                    } else {
                        paraSetHelper.setPropertyValue(strStartingNumber,
                                                       new Short((short) 1));
                    }
                    bIsFirst = false;
                } else {
                    // Later paragraphs never restart, so the whole range forms one continuous
                    // sequence.
                    paraSetHelper.setPropertyValue(strRestartNumbering,
                                                   Boolean.FALSE);
                }

                // Every paragraph of the range gets the template's numbering rules.
                listTemplateImpl.applyListTemplate(paraSetHelper);
            }

        } catch (com.sun.star.lang.IllegalArgumentException ex) {

            DebugHelper.exception(ex);

        } catch (NoSuchElementException ex) {

            DebugHelper.exception(ex);

        } catch (WrappedTargetException ex) {

            DebugHelper.exception(ex);

        }

    }

    /**
     * Returns number of items (paragraphs) in all lists (bulleted and numbered) in specified range or selection.
     *
     * @return Number of paragraphs in the range that carry list formatting.
     */
    public int CountNumberedItems() throws BasicErrorException {

        // define as many values as possible values
        String strNumberingRules = "NumberingRules";
        // The count is per paragraph, not per list: with 5 paragraphs of which 2 are numbered, the
        // result is 2.
        int returnValue = 0;

        XTextRange xRange = rangeImpl.getXTextRange();

        if (xRange == null) { DebugHelper.exception(420, ""); }

        try {

            // get enumeration access
            XEnumerationAccess xParaEnumAcc =
                    (XEnumerationAccess) OptionalParamUtility.getObject(XEnumerationAccess.class,
                    xRange);
            XEnumeration xParaEnum = xParaEnumAcc.createEnumeration();

            while (xParaEnum.hasMoreElements()) {
                Object paraObj = xParaEnum.nextElement();
                XPropertySet paraSet =
                        (XPropertySet) OptionalParamUtility.getObject(XPropertySet.class,
                        paraObj);

                // get the list properties of that text paragraph
                Object numberingRulesObj =
                        paraSet.getPropertyValue(strNumberingRules);

                // if the object does not exist, then there is no list
                // so the paragraph is not counted

                if (numberingRulesObj != null &&
                    !AnyConverter.isVoid(numberingRulesObj)) {
                    // Any paragraph with non-void numbering rules counts, whether it is bulleted
                    // or numbered.
                    returnValue++;
                }
            }

        } catch (com.sun.star.lang.IllegalArgumentException ex) {

            DebugHelper.exception(ex);

        } catch (NoSuchElementException ex) {

            DebugHelper.exception(ex);

        } catch (WrappedTargetException ex) {

            DebugHelper.exception(ex);

        } catch (UnknownPropertyException ex) {

            DebugHelper.exception(ex);

        }

        return returnValue;

    }

    public Object getUnoObject() throws BasicErrorException {

        // The UNO object of a list format is the cursor of its range.
        Object xCursor = rangeImpl.getXTextCursor();

        return xCursor;
    }

    /**
     * Builds the list label (bullet or number with prefix and suffix)
     * of one numbering level.
     *
     * @param propertiesArray properties of the numbering level
     * @return the list label
     */
    private String getListStringFromProperties(PropertyValue[]
                                                       propertiesArray)
            throws BasicErrorException {

        // define as many values as possible values
        String strStartWith = "StartWith";
        String strNumberingType = "NumberingType";
        String strBulletId = "BulletId";
        String strPrefix = "Prefix";
        String strSuffix = "Suffix";

        // define possible values

      // see com.sun.star.style.NumberingType for more values
        final int UPPER_LETTER = 0;
        final int LOWER_LETTER = 1;

        final int UPPER_ROMAN = 2;
        final int LOWER_ROMAN = 3;

        final int ARABIC = 4;
        final int CHAR_SPECIAL = 6;

        String listString = null;

        try {
            final int type =
                    NumericalHelper.toInt(getPropertyFromArray(strNumberingType,
                    propertiesArray));

            // Numbering type 6 marks a bulleted level; all other supported types produce a number
            // label.
            if (type == CHAR_SPECIAL) {
                // list is bulleted; return the bullet character
                Short charAsShort =
                        (Short) getPropertyFromArray(strBulletId,
                                                     propertiesArray);
                // BulletId holds the UTF-16 code of the bullet character.
                char[] charSequence = new char[]{ (char) charAsShort.shortValue() };
                String sChar = new String(charSequence);

                listString = sChar;

                DebugHelper.writeInfo(charAsShort.toString());

            } else {
                // list is numbered; return the corresponding number
                switch (type) {
                case UPPER_LETTER:
                case LOWER_LETTER:

                    int nStartWith =
                            NumericalHelper.toInt(getPropertyFromArray(strStartWith,
                            propertiesArray));
                    StringBuffer sbListString = new StringBuffer();

                    // Builds a letter label in bijective base 26 with no zero digit: 1 gives A, 26
                    // gives Z, 27 gives AA and 28 gives AB. A start value of 0 or less gives an
                    // empty label.
                    while (nStartWith > 0) {
                        // map nStartWith to alphabet
                        int mod = nStartWith % 26;

                        // A remainder of 0 stands for Z rather than the character before A.
                        if (mod == 0) { mod = 26; }

                        mod = mod + 0x40;

                        // The digit's value is subtracted before dividing, so 26 ends after a
                        // single Z instead of carrying to a second letter.
                        nStartWith = (nStartWith - (mod - 0x40)) / 26;
                        sbListString.append((char) mod);
                    }

                    // Digits are appended least significant first, so the buffer is reversed.
                    listString = sbListString.reverse().toString();
                    break;
                case UPPER_ROMAN:
                case LOWER_ROMAN:
                    listString = NumericalHelper.getRomanEquivalent(NumericalHelper.toInt(getPropertyFromArray(strStartWith,
                            propertiesArray)));
                    break;
                case ARABIC:
                    listString =
                            NumericalHelper.toString(getPropertyFromArray(strStartWith,
                            propertiesArray));
                    break;
                // Any other numbering type is reported as error 51.
                default:
                    // unsupported numbering type
                    DebugHelper.exception(51,
                                          "ListTemplate");
                    break;
                }

                // The lower-case types share the upper-case code and are lowered here.
                if (type == LOWER_ROMAN || type == LOWER_LETTER) {
                    listString = listString.toLowerCase();
                }

                // Prefix and Suffix must both be present in the level; a missing one is reported
                // as error 51 through getPropertyFromArray.
                listString = (String) getPropertyFromArray(strPrefix,
                        propertiesArray) + listString;
                listString = listString + (String) getPropertyFromArray(strSuffix,
                        propertiesArray);
            }

        } catch (com.sun.star.lang.IllegalArgumentException ex) {

            DebugHelper.exception(ex);

        }

        return listString;

    }

    /**
     * Looks up the value of a named property.
     *
     * @param key name of the property
     * @param propertiesArray properties to search
     * @return the value of the last property with that name
     */
    private Object getPropertyFromArray(String key,
                                        PropertyValue[] propertiesArray)
            throws BasicErrorException {

        // If a name occurs more than once, the last occurrence wins.
        Object resultPropertyValue = null;

        for (int i = 0; i < propertiesArray.length; i++) {

            if (propertiesArray[i].Name.equals(key)) {
                resultPropertyValue = propertiesArray[i].Value;
            }

        }

        // if there was no appropriate value, then it was a syntax error
        if (resultPropertyValue == null) {
            // A missing name and a null value are both reported as error 51.
            DebugHelper.exception(51, "");
        }

        return resultPropertyValue;

    }

}
