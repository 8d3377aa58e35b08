/*
 * Wraps one document field as an XField of one of three kinds: a text field, a general field
 * reached through its property set and text content, or a document index mark. m_fieldType records
 * the kind, and Delete, getText, getAnchor and attach each branch on it to choose which stored
 * reference to use. getText turns the wrapped object into a field code string through
 * FieldUtilities. Code builds a RangeImpl over this field.
 */
package com.sun.star.helper.writer;

import com.sun.star.beans.XPropertySet;
import com.sun.star.container.NoSuchElementException;
import com.sun.star.frame.XModel;
import com.sun.star.helper.HelperInterfaceAdaptor;
import com.sun.star.helper.common.DebugHelper;
import com.sun.star.helper.common.OptionalParamUtility;
import com.sun.star.helper.common.XUnoAccess;
import com.sun.star.script.BasicErrorException;
import com.sun.star.text.XDocumentIndexMark;
import com.sun.star.text.XText;
import com.sun.star.text.XTextContent;
import com.sun.star.text.XTextDocument;
import com.sun.star.text.XTextField;
import com.sun.star.text.XTextRange;
import com.sun.star.uno.UnoRuntime;

public class FieldImpl extends HelperInterfaceAdaptor implements XField, XUnoAccess
{
    protected final static String __serviceName = "com.sun.star.helper.writer.Field";

    protected XTextField m_textField            = null;
    protected XDocumentIndexMark m_documentIndexMark     = null;
    private   XPropertySet m_propertySet        = null;
    private   XTextContent m_textContent        = null;
    // 1 = text field, 2 = general field, 3 = document index mark
    protected int m_fieldType                   = 0;

    /**
     * @param paraBase The Parent, that handles events from the instance.
     */
    public FieldImpl(HelperInterfaceAdaptor paraBase, Object field, int fieldType) throws BasicErrorException
    {
        // A fieldType other than 1, 2 or 3 leaves every reference null but is still stored, so the
        // later branches do nothing for it.
        super(__serviceName, paraBase);
        if (fieldType == 1)
        {
            m_textField               = (XTextField)  field;
        }
        else if(fieldType == 2)
        {
            try
            {
                // A general field is reached through two interfaces: the property set feeds
                // getText and the text content feeds Delete and getAnchor. A failed query is
                // reported through DebugHelper.
                m_propertySet             = (XPropertySet)OptionalParamUtility.getObject(XPropertySet.class, field);
                m_textContent             = (XTextContent)OptionalParamUtility.getObject(XTextContent.class, field);
            }
            catch (com.sun.star.lang.IllegalArgumentException ex)
            {
                DebugHelper.exception(ex);
            }
        }
        else if(fieldType == 3)
        {
            m_documentIndexMark       = (XDocumentIndexMark) field;
        }
        m_fieldType = fieldType;
    }

    public FieldImpl(HelperInterfaceAdaptor paraBase, XTextField field ) throws BasicErrorException
    {
        this(paraBase, field, 1);
    }

    public FieldImpl(HelperInterfaceAdaptor paraBase, XDocumentIndexMark docMark) throws BasicErrorException
    {
        this(paraBase, docMark, 3);
    }
    public XRange Code() throws BasicErrorException
    {
        // returns a range over this field
        return new RangeImpl(getParentAdaptor(), this);
    }


    public void Delete() throws BasicErrorException
    {
        // The content is removed from the document's main text as obtained from getXModel. Missing
        // content is reported through DebugHelper, and an unknown type removes nothing.
        XModel xModel = getXModel();
        XTextDocument xdoc = (XTextDocument)UnoRuntime.queryInterface( XTextDocument.class, xModel);
        XText xtext = xdoc.getText();
        try
        {
            if (m_fieldType == 1)
                xtext.removeTextContent(m_textField);
            else if (m_fieldType == 2)
                xtext.removeTextContent(m_textContent);
            else if (m_fieldType == 3)
                xtext.removeTextContent(m_documentIndexMark);
        }
        catch (NoSuchElementException ex)
        {
            DebugHelper.exception(ex);
        }
    }


    public com.sun.star.text.XTextField getXTextField()
    {
        return m_textField;
    }

    public void setXTextField(com.sun.star.text.XTextField textField)
    {
        m_textField = textField;
    }

    protected String getText() throws BasicErrorException
    {
        // Each kind goes to its own FieldUtilities converter; the result stays null for an unknown
        // type.
        String fieldText = null;
        if (m_fieldType == 1)
            fieldText = FieldUtilities.TextFieldToMSFieldCode(getXModel(), m_textField);
        else if (m_fieldType == 2)
            fieldText = FieldUtilities.DocumentIndexToMSFieldCode(getXModel(), m_propertySet);
        else if (m_fieldType == 3)
            fieldText = FieldUtilities.DocumentIndexMarkToMSFieldCode(getXModel(), m_documentIndexMark);

        return fieldText;
    }

    protected XTextRange getAnchor() throws BasicErrorException
    {
        // Only text fields and general fields have an anchor here; an index mark, or any other
        // type, returns null.
        if (m_fieldType == 1)
            return m_textField.getAnchor();
        else if (m_fieldType == 2)
            return m_textContent.getAnchor();
        else // no anchor for other field types
            return null;
    }

    protected void setAnchor(XTextRange anchor) throws BasicErrorException
    {
        // here we can not set ANY anchor
        // so we do nothing in this case
    }

    protected void attach(XField field) throws BasicErrorException
    {
        try
        {
            // field must be a FieldImpl. Its content is attached at this field's current anchor,
            // and then this wrapper takes over its references. m_fieldType and m_documentIndexMark
            // are copied as well, so this wrapper takes on the attached field's type.
            if ( ((FieldImpl)field).m_fieldType == 1 )
            {
                ((FieldImpl)field).m_textField.attach(getAnchor());
            }
            else if ( ((FieldImpl)field).m_fieldType == 2 )
            {
                ((FieldImpl)field).m_textContent.attach(getAnchor());
            }

            // These assignments must follow the attach call because getAnchor reads this wrapper's
            // old references. An index mark is taken over without being attached anywhere.
            m_textField       = ((FieldImpl)field).m_textField;
            m_textContent     = ((FieldImpl)field).m_textContent;
            m_propertySet     = ((FieldImpl)field).m_propertySet;
            m_documentIndexMark = ((FieldImpl)field).m_documentIndexMark;
            m_fieldType       = ((FieldImpl)field).m_fieldType;
        }
        catch (com.sun.star.lang.IllegalArgumentException ex)
        {
            DebugHelper.exception(ex);
        }
    }

    /////////////////////////////////////////////////////////////////////////
    // from XUnoAccess
    /////////////////////////////////////////////////////////////////////////

   /**
    * @return the wrapped text field
    */
    public Object getUnoObject() throws BasicErrorException
    {
        // Only the text field reference is returned, so a wrapper built for a general field or an
        // index mark returns null unless setXTextField or attach has set it.
        return m_textField;
    }
}
