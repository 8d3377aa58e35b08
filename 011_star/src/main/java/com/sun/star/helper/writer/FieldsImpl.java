/*
 * Implements a Writer fields collection on the UNO text document API. Add maps a field type
 * constant, or the first word of a field code, to a new Writer text field or index mark and
 * inserts it over the given range. Update refreshes every text field of the document. Count and
 * Item go through the inner FieldContainerHelper, which rebuilds its list on each call from the
 * controller's selection. For a collapsed selection it uses the main text, the headers and footers
 * of in-use page styles, and the text frames instead. The model, text document and main text
 * captured by the constructor are shared by all these paths.
 */
package com.sun.star.helper.writer;

import com.sun.star.beans.PropertyVetoException;
import com.sun.star.beans.UnknownPropertyException;
import com.sun.star.beans.XPropertySet;
import com.sun.star.container.NoSuchElementException;
import com.sun.star.container.XEnumeration;
import com.sun.star.container.XEnumerationAccess;
import com.sun.star.container.XIndexAccess;
import com.sun.star.container.XNameAccess;
import com.sun.star.container.XNameContainer;
import com.sun.star.frame.XController;
import com.sun.star.frame.XModel;
import com.sun.star.helper.HelperInterfaceAdaptor;
import com.sun.star.helper.common.DebugHelper;
import com.sun.star.helper.common.NumericalHelper;
import com.sun.star.helper.common.OptionalParamUtility;
import com.sun.star.helper.common.XUnoAccess;
import com.sun.star.helper.constant.WdFieldType;
import com.sun.star.lang.Locale;
import com.sun.star.lang.WrappedTargetException;
import com.sun.star.lang.XMultiServiceFactory;
import com.sun.star.lang.XServiceInfo;
import com.sun.star.script.BasicErrorException;
import com.sun.star.style.XStyleFamiliesSupplier;
import com.sun.star.table.XCell;
import com.sun.star.text.XDependentTextField;
import com.sun.star.text.XDocumentIndexMark;
import com.sun.star.text.XText;
import com.sun.star.text.XTextContent;
import com.sun.star.text.XTextDocument;
import com.sun.star.text.XTextField;
import com.sun.star.text.XTextFieldsSupplier;
import com.sun.star.text.XTextFrame;
import com.sun.star.text.XTextFramesSupplier;
import com.sun.star.text.XTextRange;
import com.sun.star.text.XTextTable;
import com.sun.star.uno.AnyConverter;
import com.sun.star.util.XNumberFormatTypes;
import com.sun.star.util.XNumberFormats;
import com.sun.star.util.XNumberFormatsSupplier;
import com.sun.star.util.XRefreshable;
import com.sun.star.view.XSelectionSupplier;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;

/**
 * Wraps the Writer document of the given adaptor; every field it hands out is a FieldImpl built
 * around a UNO text field, index mark or document index.
 */
public class FieldsImpl extends HelperInterfaceAdaptor implements XFields, XUnoAccess {
    // our ServiceName
    protected static final String __serviceName
        = "com.sun.star.helper.writer.Fields";

    /**
     * Model of the adaptor's document; source of the current controller (and so of the selection)
     * and of the number formats.
     */
    protected XModel            m_model;
    /**
     * The model seen as a text document; it serves as service factory for new fields and as
     * supplier of text fields, page styles and frames.
     */
    protected XTextDocument m_textDoc;
    /**
     * Range handed over by the adaptor at construction; getUnoObject returns it unchanged.
     */
    private XTextRange      m_textRange;
    /**
     * Main text of the document; the first place searched when the selection is collapsed.
     */
    private XText        m_text;

    /**
     * List behind Count and Item; created last in the constructor, after the document references
     * it reads.
     */
    private FieldContainerHelper m_fields = null;

    /**
     * Each query builds on the one before: model, then text document, then its main text, so they
     * must run in this order. An IllegalArgumentException from any query is reported and skips the
     * remaining assignments, leaving the later fields null.
     */
    public FieldsImpl(HelperInterfaceAdaptor adaptor) throws BasicErrorException {
        super(__serviceName, adaptor);
        try {
            m_model = (XModel)OptionalParamUtility.getObject( XModel.class, getXModel() );
            m_textDoc = (XTextDocument)OptionalParamUtility.getObject( XTextDocument.class, m_model );
            m_text = (XText)OptionalParamUtility.getObject( XText.class, m_textDoc.getText() );
            m_textRange = (XTextRange)OptionalParamUtility.getObject( XTextRange.class, adaptor.getXTextRange() );
            m_fields = new FieldContainerHelper(this);
        } catch (com.sun.star.lang.IllegalArgumentException e) {
            DebugHelper.exception(e);
        }
    }


    /**
     * Creates a New Field Entry
     *
     * @param Range Required. Range where the field is to be inserted.
     * @param Type Optional Variant. The wdFieldType constant of the field to be inserted. If omitted, the first
     * word of Text selects the field type.
     * @param Text Optional Variant. The field code, e.g. PAGE with a \* numbering switch or an XE index entry.
     * @param PreserveFormatting Optional Variant. Not supported; only reported in the debug output.
     *
     * @return The newly created field, if possible.
     *
     * @throws BasicErrorException when UNO exceptions are thrown
     */
    public XField Add(XRange Range, Object Type, Object Text,
                      Object PreserveFormatting)
        throws BasicErrorException {
        XField ret = null;

        // -1 marks an omitted Type; fieldMSOtoSO then reads the field type from the first word of
        // Text instead, so passing -1 explicitly acts the same as omitting it.
        int type = OptionalParamUtility.getInt("Type", Type, -1, false);
        String text = OptionalParamUtility.getString("Text", Text, "", false);

        // PreserveFormatting has no effect on the created field; a true value only yields an info
        // message.
        if (OptionalParamUtility.getBoolean("PreserveFormatting", PreserveFormatting, false, false)) {
            DebugHelper.writeInfo("Fields.Add(... PreserveFormatting := true/false) a missing feature in our Office implementation");
        }

        // Checked UNO exceptions from creating, configuring or inserting the field are reported
        // here, and the method then returns null.
        try {
            ret = fieldMSOtoSO(type, text, Range);
        } catch (com.sun.star.lang.IllegalArgumentException e) {
            DebugHelper.exception(e);
        } catch (com.sun.star.uno.Exception e) {
            DebugHelper.exception(e);
        }

        return ret;
    }
    
    /**
     * Updates the fields.
     */
    public int Update() throws BasicErrorException {
        // 1 remains the result if the text fields supplier or its refresh interface cannot be
        // obtained; 0 means the refresh call ran.
        int ret = 1;
        
        // refresh all text fields of the document instead of finding out which ones need an update
        try {
            // The refresh goes through XRefreshable on the collection returned by getTextFields,
            // not through single fields, and ignores the range and selection.
            XTextFieldsSupplier xTextFieldsSupplier = (XTextFieldsSupplier) OptionalParamUtility.getObject( XTextFieldsSupplier.class, m_textDoc );
            XEnumerationAccess xEnumerationAccess = xTextFieldsSupplier.getTextFields();
            XRefreshable xRefreshable = (XRefreshable) OptionalParamUtility.getObject( XRefreshable.class, xEnumerationAccess );
            xRefreshable.refresh();
            ret = 0;
        } catch (com.sun.star.lang.IllegalArgumentException e) {
            DebugHelper.exception(e);
        }

        return ret;
    }


    /**
     * Picks the Writer service for one field and inserts it. token is filled only when type is -1,
     * so the word branches (PAGE, XE, SECTIONPAGES) are reachable only when Type was omitted;
     * otherwise the constant decides. Branches run in order, and a set fieldType keeps the
     * hidden-text and date branches from running. Example: type -1 with "PAGE" takes the page
     * branch, type -1 with "TIME" matches no word and becomes hidden text, and a constant other
     * than page or date ends as unhandled.
     */
    private XField fieldMSOtoSO(int type, String text, XRange range) throws com.sun.star.uno.Exception {
        boolean unhandled = true;
        XTextContent xTextContent = null;
        FieldImpl ret = null;
        String fieldType = "";
        String token = "";
        // Holds the pair returned by createTextField: element 0 is the field interface, element 1
        // its property set.
        Object[] tottoken = new Object[2];
        XPropertySet xPSet;

        // Only the first whitespace-separated word is kept; an empty Text leaves token empty.
        if (type == -1) {
            StringTokenizer tk = new StringTokenizer(text);

            if (tk.hasMoreTokens()) {
                token = tk.nextToken();
            }
        }

        // Section page counts are reported as unsupported through DebugHelper.exception, naming
        // either the constant or the word as the caller gave it.
        if (type == WdFieldType.wdFieldSectionPages
            || token.compareToIgnoreCase("SECTIONPAGES") == 0) {
            if (type != -1) {
                DebugHelper.exception(976,
                                      "wdFieldSectionPages");
            } else {
                DebugHelper.exception(976, token);
            }
        }

        // The word PAGE is matched ignoring case, so "page" or "Page" also select the page number
        // field.
        if (type == WdFieldType.wdFieldPage
            || token.compareToIgnoreCase("PAGE") == 0) {
            unhandled = false;
            fieldType = "com.sun.star.text.TextField.PageNumber";
            tottoken = createTextField(fieldType);
            xTextContent = (XTextField) tottoken[0];
            // SubType CURRENT makes the field show the number of the page it stands on.
            setFieldProperty((XPropertySet) tottoken[1], "SubType",
                             com.sun.star.text.PageNumberType.CURRENT);

            // Default when no \* switch is present or its word is not recognised: the numbering
            // defined by the page style.
            int numberingtype = com.sun.star.style.NumberingType.PAGE_DESCRIPTOR;
            // Example: for "PAGE \* roman" the switch is found at position 5, the rest after it is
            // " roman", and its first word "roman" selects ROMAN_LOWER.
            int pos = text.indexOf("\\*");

            if (pos >= 0) {
                // if the Field-Code has an indication for the NumType we check to which SO constant it maps
                StringTokenizer tk = new StringTokenizer(text.substring(pos + 2));
                String numtoken = "";

                if (tk.hasMoreTokens()) {
                    numtoken = tk.nextToken();
                }

                // Only Arabic is compared ignoring case; the other words must match exactly, so
                // "alphabetic" and "ALPHABETIC" give lower and upper letters, while "Roman"
                // matches nothing and keeps the default.
                if (numtoken.compareToIgnoreCase("Arabic") == 0) {
                    numberingtype = com.sun.star.style.NumberingType.ARABIC;
                } else if (numtoken.compareTo("alphabetic") == 0) {
                    numberingtype = com.sun.star.style.NumberingType.CHARS_LOWER_LETTER_N;
                } else if (numtoken.compareTo("ALPHABETIC") == 0) {
                    numberingtype = com.sun.star.style.NumberingType.CHARS_UPPER_LETTER_N;
                } else if (numtoken.compareTo("roman") == 0) {
                    numberingtype = com.sun.star.style.NumberingType.ROMAN_LOWER;
                } else if (numtoken.compareTo("ROMAN") == 0) {
                    numberingtype = com.sun.star.style.NumberingType.ROMAN_UPPER;
                }
            }

            // Failures to set SubType or NumberingType are only warned about, so the page field is
            // still created and inserted without that property.
            setFieldProperty((XPropertySet) tottoken[1], "NumberingType",
                             new Integer(numberingtype));
            ret = new FieldImpl(this, (XTextField) tottoken[0]);
        }

        // Reached only for an omitted Type whose first word is XE, in any letter case.
        if (token.compareToIgnoreCase("XE") == 0) {
            // if token XE is found, we have an Index-Entry (optionally with a primary key before a colon)
            unhandled = false;
            // Splitting on quotes: XE "Fruit:Apple" yields the tokens "XE " and "Fruit:Apple"; the
            // first is skipped and the second becomes the entry text.
            StringTokenizer tk = new StringTokenizer(text, "\"");
            String second = "";
            fieldType = "com.sun.star.text.DocumentIndexMark";
            tottoken = createTextField(fieldType);
            // Only element 1 of the pair is used here; the mark is configured through its property
            // set and XDocumentIndexMark.
            xPSet = (XPropertySet) OptionalParamUtility.getObject( XPropertySet.class, tottoken[1] );
            XDocumentIndexMark xDocumentIndexMark = (XDocumentIndexMark) OptionalParamUtility.getObject( XDocumentIndexMark.class, xPSet );

            // Without quotes only one token exists, so second stays empty and the mark gets an
            // empty entry.
            if (tk.hasMoreTokens()) {
                tk.nextToken();
                if (tk.hasMoreTokens()) {
                    second = tk.nextToken();
                }
            }

            // Only the first colon splits: "Fruit:Apple" gives PrimaryKey Fruit and entry Apple,
            // "A:B:C" gives key A and entry B:C, and "Apple" gives entry Apple with no key.
            int seppos = second.indexOf(":");

            if (seppos < 0) {
                xDocumentIndexMark.setMarkEntry(second);
            } else {
                setFieldProperty(xPSet, "PrimaryKey",
                                 second.substring(0, seppos));
                xDocumentIndexMark.setMarkEntry(second.substring(seppos + 1));
            }

            // The mark is inserted as text content, and the returned FieldImpl wraps the mark
            // rather than a text field.
            xTextContent = (XTextContent) OptionalParamUtility.getObject( XTextContent.class, xPSet );
            ret = new FieldImpl(this, xDocumentIndexMark);
        }

        // Reached for an omitted Type whose first word set no fieldType above, including an empty
        // Text. The hidden text field gets none of its properties set, so the code text is not
        // stored in it.
        if (type == -1 && fieldType.length() == 0) {
            // so type none was found
            unhandled = false;
            fieldType = "com.sun.star.text.TextField.HiddenText";
            tottoken = createTextField(fieldType);
            xTextContent = (XTextField) tottoken[0];
            ret = new FieldImpl(this, (XTextField) tottoken[0]);
        }

        // Unlike the page branch, setPropertyValue is called directly here, so a failing property
        // aborts the call and Add reports it and returns null.
        if (type == WdFieldType.wdFieldDate && fieldType.length() == 0) {
            unhandled = false;

            fieldType = "com.sun.star.text.TextField.DateTime";
            tottoken = createTextField(fieldType);
            xTextContent = (XTextField) tottoken[0];

            xPSet = (XPropertySet) tottoken[1];
            xPSet.setPropertyValue("IsDate", new Boolean(true));
            // NumberFormat receives the standard date format key for en-US, narrowed to short.
            xPSet.setPropertyValue("NumberFormat", new Short(getLocalizedNumberFormat(com.sun.star.util.NumberFormat.DATE)));
            ret = new FieldImpl(this, (XTextField) tottoken[0]);
        }

        // unhandled is still true here for a given Type constant other than page or date, for
        // example wdFieldSectionPages.
        if (unhandled) {
            // report the unsupported field type
            if (type != -1) {
                DebugHelper.exception(976,
                                      Integer.toString(type));
            } else {
                DebugHelper.exception(976, token);
            }
        }

        // The last argument true makes the new content replace whatever the range spans. Insertion
        // goes through the range's own text (the main text, a header, a footer, ...).
        range.getXTextRange().getText().insertTextContent(range.getXTextRange(), xTextContent, true);

        // The wrapper built by the branch that ran; null when no branch created a field.
        return ret;
    }

    /**
     * Creates the named service through the document's service factory and returns it queried
     * twice: as XTextField in element 0 and as XPropertySet in element 1. Callers pick the element
     * they need, as the index mark branch uses only element 1. Debug lines record each step.
     */
    private Object[] createTextField(String fieldTypeName) throws com.sun.star.uno.Exception {
        Object textField = null;
        XTextField xTextField = null;
        XPropertySet xPSet;
        Object[] ret = new Object[2];

        DebugHelper.writeDebug("FieldType: " + fieldTypeName);

        XMultiServiceFactory docMSF = (XMultiServiceFactory) OptionalParamUtility.getObject( XMultiServiceFactory.class, m_textDoc );

        DebugHelper.writeDebug("DocMSF is there: " + (docMSF != null));

        textField = docMSF.createInstance(fieldTypeName);
        xTextField = (XTextField) OptionalParamUtility.getObject( XTextField.class, textField );
        DebugHelper.writeDebug("TextField created: " + (textField != null));

        xPSet = (XPropertySet) OptionalParamUtility.getObject( XPropertySet.class, textField );
        DebugHelper.writeDebug("propSet gained: " + (xPSet != null));

        ret[0] = xTextField;
        ret[1] = xPSet;

        return ret;
    }


    // creates a field of the given type and attaches a new master of the given type carrying the given properties
    protected Object[] createDependentTextField(String MasterType, String SlaveType, Hashtable properties) throws com.sun.star.uno.Exception {
        // The first name goes through createTextField and yields the returned pair; the second
        // object is created directly and only receives the properties.
        XMultiServiceFactory docMSF = (XMultiServiceFactory) OptionalParamUtility.getObject( XMultiServiceFactory.class, m_textDoc );

        Object[] tf1 = createTextField(MasterType);

        Object tf2 = docMSF.createInstance(SlaveType);
        XPropertySet xPSet2 = (XPropertySet) OptionalParamUtility.getObject( XPropertySet.class, tf2 );

        // Keys must be Strings for the cast to succeed; Hashtable enumeration order is
        // unspecified, so the properties are set in no fixed order.
        for (Enumeration en = properties.keys(); en.hasMoreElements(); ) {
            String fieldvalue = (String) en.nextElement();
            xPSet2.setPropertyValue(fieldvalue, (Object) properties.get(fieldvalue));
        }

        // Element 0 of the pair must support XDependentTextField for the attach step; the second
        // object becomes its master but is not inserted into the document here.
        XDependentTextField xDepent = (XDependentTextField) OptionalParamUtility.getObject( XDependentTextField.class, tf1[0] );

        xDepent.attachTextFieldMaster(xPSet2);

        // The returned pair belongs to the first object; the master is reachable only through the
        // field it was attached to.
        return tf1;
    }


    /**
     * counts of fields in current Range/Selection. if no Range/Text is selected, then the entire doc is used
     *
     * @return counts of fields in current Range/Selection.
     *
     * @throws BasicErrorException when UNO exceptions are thrown
     */
    public int Count() throws BasicErrorException {
        // The helper rebuilds its list first, so the count follows the selection at the moment of
        // the call.
        return m_fields.size();
    }

    /**
     * Returns a specific member of the Fields collection.
     *
     * @param Index Required Long. The 1-based position of the field in the collection.
     *
     * @return The Specifc field
     *
     * @throws BasicErrorException when UNO exceptions are thrown
     */
    public XField Item(Object Index) throws BasicErrorException {
        // Also rebuilds the list; the number is 1-based, so Item(1) returns list entry 0 and valid
        // numbers run from 1 to Count().
        return m_fields.get(Index);
    }

    // helper method to reduce the amount of code which is stuck in
    // "Oh, assume you can continue without the property, so catch and deliver a warning and never throw here

    /**
     * setting a property for a textfield, giving back no exceptions, but a little <i>warning</i> in a
     * debug-output
     *
     * @param xPSet xPropertySet-object on which to set a property
     * @param propertyname The property-name which should be set
     * @param property The property-value to which the property should be set
     */
    private void setFieldProperty(XPropertySet xPSet, String propertyname, Object property) {
        // Only these four checked exceptions are downgraded to warnings; runtime exceptions still
        // reach the caller.
        try {
            xPSet.setPropertyValue(propertyname, property);
        } catch (UnknownPropertyException ex1) {
            DebugHelper.warning(ex1);
        } catch (PropertyVetoException ex2) {
            DebugHelper.warning(ex2);
        } catch (com.sun.star.lang.IllegalArgumentException ex3) {
            DebugHelper.warning(ex3);
        } catch (WrappedTargetException ex4) {
            DebugHelper.warning(ex4);
        }
    }

    /**
     * Asks the model's number formats for the standard format key of the given type in the fixed
     * en-US locale, independent of the document language. Returns 0 if an IllegalArgumentException
     * is caught; the int key is cast to short, which keeps only its low 16 bits.
     */
    private short getLocalizedNumberFormat(short NumFormat) throws BasicErrorException {
        int iFormat = 0;

        try {
            Locale loc = new com.sun.star.lang.Locale("en", "US", "");
            XNumberFormats numberFormats = ((XNumberFormatsSupplier) OptionalParamUtility.getObject( XNumberFormatsSupplier.class, m_model )).getNumberFormats();
            XNumberFormatTypes     formatTypes = (XNumberFormatTypes) OptionalParamUtility.getObject( XNumberFormatTypes.class, numberFormats );
            iFormat = formatTypes.getStandardFormat(NumFormat, loc);
        } catch (com.sun.star.lang.IllegalArgumentException ex) {
            DebugHelper.exception(ex);
        }

        return (short) iFormat;
    }


    /**
     * Gives back the adaptor's range from construction, not a container of the fields.
     */
    public Object getUnoObject()  throws BasicErrorException {
        return m_textRange;
    }
    
    // collects the fields of the current selection (or of the entire doc if nothing is selected)
    // and offers count and indexed access to them
    private class FieldContainerHelper {
        /**
         * Rebuilt from scratch by each update; holds FieldImpl wrappers in the order they were
         * found.
         */
        ArrayList m_container = null;
        /**
         * Owner passed to each FieldImpl created during collection.
         */
        FieldsImpl m_parent = null;
        /**
         * Anchor of the last document index added; consecutive portions inside one index share
         * this anchor, so the index enters the list once. Reset at the start of each update.
         */
        XTextRange m_knownDocIndexAnchorRange = null;

        public FieldContainerHelper(FieldsImpl parent) {
            m_parent = parent;
            m_container = new ArrayList();
        }

        public XField get(Object index) throws BasicErrorException {
            XField ret = null;

            update();

            try {
                // Example: Index 3 reads list entry 2. A value NumericalHelper cannot convert is
                // reported and null is returned.
                int iIndex = NumericalHelper.toInt(index);
                ret = (XField) m_container.get(iIndex - 1);
            } catch (com.sun.star.lang.IllegalArgumentException e) {
                DebugHelper.exception(e);
            }

            return ret;
        }

        public int size() throws BasicErrorException {
            update();

            return m_container.size();
        }

        /**
         * Replaces the list object instead of emptying it; entries from an earlier walk are
         * dropped.
         */
        private void clear() {
            m_container = new ArrayList();
        }

        /**
         * Walks each entry of the controller's selection. An entry whose start equals its end
         * stands for the whole document; any other entry is enumerated itself. Checked UNO
         * exceptions are reported and leave the list with whatever was collected before them.
         */
        private void update() throws BasicErrorException {
            m_knownDocIndexAnchorRange = null;
            clear();

            try {
                XController xController = m_model.getCurrentController();
                XSelectionSupplier xSelectionSupplier = 
                    (XSelectionSupplier)OptionalParamUtility.getObject(
                        XSelectionSupplier.class, xController);
                XIndexAccess xIndexAccess = 
                    (XIndexAccess)OptionalParamUtility.getObject(
                        XIndexAccess.class, 
                        xSelectionSupplier.getSelection());

                int i = 0;

                // Entry 0 is read before the count is checked, so the body runs at least once.
                do {
                    Object selection = xIndexAccess.getByIndex(i);
                    XTextRange xTextRange = 
                        (XTextRange)OptionalParamUtility.getObject(
                            XTextRange.class, 
                            selection);

                    // a collapsed selection means the entire doc
                    if (RangeHelper.areRangesEqual(xTextRange.getStart(), xTextRange.getEnd())) {
                        collectFieldsInDocument();
                    } else {
                        collectFieldsInEnumeratable(selection);
                    }

                    i++;
                } while (i < xIndexAccess.getCount());
            } catch (com.sun.star.lang.IllegalArgumentException e) {
                DebugHelper.exception(e);
            } catch (com.sun.star.lang.IndexOutOfBoundsException e) {
                DebugHelper.exception(e);
            } catch (WrappedTargetException e) {
                DebugHelper.exception(e);
            } catch (NoSuchElementException e) {
                DebugHelper.exception(e);
            } catch (UnknownPropertyException e) {
                DebugHelper.exception(e);
            }
        }

        /**
         * The order of collection defines the Item numbering: main text first, then headers and
         * footers of each page style in use, then the text of each frame.
         */
        private void collectFieldsInDocument()
                throws com.sun.star.lang.IllegalArgumentException,
                com.sun.star.lang.IndexOutOfBoundsException,
                WrappedTargetException, BasicErrorException,
                UnknownPropertyException, NoSuchElementException {
            // main-text
            collectFieldsInEnumeratable(m_text);

            // headers/footers of pages
            XStyleFamiliesSupplier xSFS = (XStyleFamiliesSupplier) OptionalParamUtility.getObject( XStyleFamiliesSupplier.class, m_textDoc );
            XNameAccess xNA = xSFS.getStyleFamilies();
            Object styles = xNA.getByName("PageStyles");
            XNameContainer xNC = (XNameContainer) OptionalParamUtility.getObject( XNameContainer.class, styles );

            String[] StyleNames = xNC.getElementNames();

            for (int i = 0; i < StyleNames.length; i++) {
                Object xStyleObj = xNC.getByName(StyleNames[i]);
                com.sun.star.style.XStyle xStyle = (com.sun.star.style.XStyle) OptionalParamUtility.getObject( com.sun.star.style.XStyle.class, xStyleObj );

                // Unused page styles are skipped, so headers and footers that no page shows add no
                // fields.
                if (xStyle.isInUse()) {
                    XText[] enumContainer = HeaderFooterUtilities.getAllXTextFromStyle(xStyle);

                    for (int k = 0; k < enumContainer.length; k++) {
                        collectFieldsInEnumeratable(enumContainer[k]);
                    }
                }
            }

            // text in frames
            XTextFramesSupplier xFramesSupplier = (XTextFramesSupplier) OptionalParamUtility.getObject( XTextFramesSupplier.class, m_textDoc );
            XNameAccess xFramesByName = xFramesSupplier.getTextFrames();

            String[] frameNames = xFramesByName.getElementNames();

            // Frames are visited in the order getElementNames returns their names.
            for (int i = 0; i < frameNames.length; i++) {
                Object frame = xFramesByName.getByName(frameNames[i]);
                Object text = ((XTextFrame) OptionalParamUtility.getObject( XTextFrame.class, frame )).getText();
                collectFieldsInEnumeratable(text);
            }
        }

        /**
         * Dispatches on the UNO implementation name: paragraphs are searched portion by portion,
         * tables cell by cell, and any other element is skipped.
         */
        private void collectFieldsInEnumeratable(Object obj)
                throws com.sun.star.lang.IllegalArgumentException,
                WrappedTargetException, NoSuchElementException,
                UnknownPropertyException, BasicErrorException {
            XEnumeration xEnum = createEnumerationFromObject(obj);

            while (xEnum.hasMoreElements()) {
                Object subEntry = xEnum.nextElement();
                String subSrvName = ((XServiceInfo) OptionalParamUtility.getObject( XServiceInfo.class, subEntry )).getImplementationName();

                if (subSrvName.equals("SwXParagraph")) {
                    collectFieldsInParagraph(subEntry);
                } else if (subSrvName.equals("SwXTextTable")) {
                    XTextTable xTextTable = (XTextTable) OptionalParamUtility.getObject( XTextTable.class, subEntry );
                    collectFieldsInTable(xTextTable);
                }
            }
        }

        /**
         * Each portion adds at most one entry: a text field, a document index or an index mark,
         * tested in that order.
         */
        private void collectFieldsInParagraph(Object paragraph) throws com.sun.star.lang.IllegalArgumentException,  WrappedTargetException, NoSuchElementException, UnknownPropertyException, BasicErrorException {
            XEnumeration xEnum = createEnumerationFromObject(paragraph);

            while (xEnum.hasMoreElements()) {
                Object subEntry = xEnum.nextElement();
                // Iterates the portions of one paragraph; a portion of the type TextField carries
                // its field in the "TextField" property (the portion offers no TextField service).
                boolean supports = "TextField".equals(((XPropertySet) OptionalParamUtility.getObject( XPropertySet.class, subEntry )).getPropertyValue("TextPortionType"));

                if (supports) {
                    XPropertySet oTextField = (XPropertySet) OptionalParamUtility.getObject( XPropertySet.class, subEntry );
                    // NormalTextFields
                    XTextField field = (XTextField) OptionalParamUtility.getObject( XTextField.class, oTextField.getPropertyValue("TextField") );
                    FieldImpl moreimpl = new FieldImpl(m_parent, field);
                    m_container.add(moreimpl);
                } else { // check for Consequent Index Entries
                    XPropertySet propSet = (XPropertySet) OptionalParamUtility.getObject( XPropertySet.class, subEntry );
                    Object tempIE = propSet.getPropertyValue("DocumentIndex");

                    // A void value means the portion lies outside any document index.
                    if (! (AnyConverter.isVoid(tempIE))) {
                        // Document-Index, added once per anchor
                        XTextRange xTextRange = ((XTextContent) OptionalParamUtility.getObject( XTextContent.class, tempIE )).getAnchor();

                        // The anchor is compared only with the last one recorded, not with every
                        // index added so far.
                        if (! RangeHelper.areRangesEqual(xTextRange, m_knownDocIndexAnchorRange)) {
                            m_knownDocIndexAnchorRange = xTextRange;

                            FieldImpl moreimpl = new FieldImpl(m_parent, tempIE, FieldUtilities.Type.DOCUMENT_INDEX);
                            m_container.add(moreimpl);
                        }

                    } else {
                        XTextContent xTextContent = (XTextContent) OptionalParamUtility.getObject( XTextContent.class, subEntry );
                        tempIE = propSet.getPropertyValue("DocumentIndexMark");

                        // Tested only when the portion lies in no document index.
                        if (! (AnyConverter.isVoid(tempIE))) {
                            // Document-Index-Mark
                            XDocumentIndexMark xDocumentIndexMark = (XDocumentIndexMark) AnyConverter.toObject( XDocumentIndexMark.class, tempIE );

                            // A null result from the conversion adds nothing.
                            if (xDocumentIndexMark != null) {
                                FieldImpl moreimpl = new FieldImpl(m_parent,
                                                                   xDocumentIndexMark);
                                m_container.add(moreimpl);
                            }
                        }
                    }
                }
            }
        }

        /**
         * Cells are visited in the order getCellNames returns them, and each element of a cell's
         * text is passed on as a paragraph.
         */
        private void collectFieldsInTable(XTextTable xTextTable) throws com.sun.star.lang.IllegalArgumentException, WrappedTargetException, BasicErrorException, UnknownPropertyException, NoSuchElementException {
            // walk the cells by their names and collect the fields of each cell's paragraphs
            String[] sCellNames = xTextTable.getCellNames();

            for (int i = 0; i < sCellNames.length; i++) {
                XCell xCell1 = xTextTable.getCellByName(sCellNames[i]);
                XEnumeration xEnum = createEnumerationFromObject((XText) OptionalParamUtility.getObject( XText.class, xCell1 ));

                while (xEnum.hasMoreElements()) {
                    collectFieldsInParagraph(xEnum.nextElement());
                }
            }
        }

        /**
         * Queries the object for XEnumerationAccess and starts a fresh enumeration over its
         * elements on each call.
         */
        private XEnumeration createEnumerationFromObject(Object obj) throws com.sun.star.lang.IllegalArgumentException {
            XEnumerationAccess part2 = null;
            part2 = (XEnumerationAccess) OptionalParamUtility.getObject( XEnumerationAccess.class, obj );

            return part2.createEnumeration();
        }
    }

}
