/*
 * Wraps one field-like object of a text document, which is a text field, a document index or a
 * document index mark, and chooses each operation by a stored kind code. The constructor fills
 * only the references that kind uses. It casts a text field or index mark directly, and queries a
 * document index for its property set and text content. getText turns the wrapped object into a
 * field-code string through FieldUtilities, Delete removes it from the document's main text, and
 * Code builds a RangeImpl over this field. attach moves another FieldImpl's content to this
 * field's anchor and then takes over all of its references.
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

/**
 * Provides access to a single field in a document. <p>
 *
 * @see XField
 *
 */
public class FieldImpl extends HelperInterfaceAdaptor implements XField, XUnoAccess  
{

    protected static final String __serviceName = "com.sun.star.helper.writer.Field";
    protected XTextField m_textField = null;
    protected XDocumentIndexMark m_documentIndexMark = null;
    private XPropertySet m_propertySet = null;
    private XTextContent m_textContent = null;
    /**
     * Only written by setAnchor; getAnchor reads the wrapped object instead.
     */
    private XTextRange m_textRange = null;
    /**
     * Kind code from FieldUtilities.Type; for any other value every dispatching method does
     * nothing or returns null.
     */
    protected int m_fieldType = 0;

    /**
     * Constructor for a parent helper and an object whose type is given by a
     * third parameter (1 = text field, 2 = document index, 3 = document index mark).
     *
     * @param  _parent  The parent helper interface.
     */
    public FieldImpl( HelperInterfaceAdaptor _parent, Object _object, int _type ) throws BasicErrorException
    {
        super( __serviceName, _parent );

        if( _type == FieldUtilities.Type.TEXTFIELD )
        {
            // The object is cast directly, so anything that is not an XTextField throws
            // ClassCastException here.
            m_textField = ( XTextField ) _object;
        }
        else if( _type == FieldUtilities.Type.DOCUMENT_INDEX )
        {
            try
            {
                // If either lookup throws IllegalArgumentException, the exception is reported and
                // any reference not yet filled stays null.
                m_propertySet = ( XPropertySet ) OptionalParamUtility.getObject(  XPropertySet.class , _object );
                m_textContent = ( XTextContent ) OptionalParamUtility.getObject(  XTextContent.class , _object );
            }
            catch( com.sun.star.lang.IllegalArgumentException ex )
            {
                DebugHelper.exception( ex );
            }
        }
        else if( _type == FieldUtilities.Type.DOCUMENT_INDEX_MARK )
        {
            m_documentIndexMark = ( XDocumentIndexMark ) _object;
        }

        // The kind is stored even when the index lookups failed.
        m_fieldType = _type;
    }

    /**
     * Constructor for a parent helper and a text field object
     *
     * @param  _parent  The parent helper interface.
     */
    public FieldImpl( HelperInterfaceAdaptor _parent, XTextField _textField ) throws BasicErrorException
    {
        this( _parent, _textField, FieldUtilities.Type.TEXTFIELD );
    }

    /**
     * Constructor for a parent helper and a document index mark object
     *
     * @param  _parent  The parent helper interface.
     */
    public FieldImpl( HelperInterfaceAdaptor _parent, XDocumentIndexMark _documentIndexMark ) throws BasicErrorException
    {
        this( _parent, _documentIndexMark, FieldUtilities.Type.DOCUMENT_INDEX_MARK );
    }


    // XField

    public XRange  Code() throws BasicErrorException
    {
        // The range is created under this field's parent helper, with this field passed as its
        // source.
        return new RangeImpl( getParentAdaptor(), this );
    }

    public void Delete() throws BasicErrorException
    {
        XModel xModel = getXModel();
        XTextDocument xTextDocument = ( XTextDocument ) UnoRuntime.queryInterface(  XTextDocument.class , xModel);
        // Removal always goes through the document's main text object, whatever the kind.
        XText xText = xTextDocument.getText();

        try
        {
            if( m_fieldType == FieldUtilities.Type.TEXTFIELD )
            {
                xText.removeTextContent( m_textField );
            }
            else if( m_fieldType == FieldUtilities.Type.DOCUMENT_INDEX )
            {
                xText.removeTextContent( m_textContent );
            }
            else if( m_fieldType == FieldUtilities.Type.DOCUMENT_INDEX_MARK )
            {
                xText.removeTextContent( m_documentIndexMark );
            }
        }
        catch( NoSuchElementException ex )
        {
            // A NoSuchElementException from removeTextContent is reported rather than thrown.
            DebugHelper.exception( ex );
        }
    }

    // Impl methods
    public XTextField getXTextField()
    {
        return m_textField;
    }

    public void setXTextField( XTextField _textField )
    {
        m_textField = _textField;
    }

    protected String getText() throws BasicErrorException
    {
        String s = null;

        if( m_fieldType == FieldUtilities.Type.TEXTFIELD )
        {
            // Each branch passes the document model along with the kind-specific reference; an
            // unknown kind returns null.
            s = FieldUtilities.TextFieldToMSFieldCode( getXModel(), m_textField );
        }
        else if( m_fieldType == FieldUtilities.Type.DOCUMENT_INDEX )
        {
            s = FieldUtilities.DocumentIndexToMSFieldCode( getXModel(), m_propertySet );
        }
        else if( m_fieldType == FieldUtilities.Type.DOCUMENT_INDEX_MARK )
        {
            s = FieldUtilities.DocumentIndexMarkToMSFieldCode( getXModel(), m_documentIndexMark );
        }

        return s;
    }

    /**
    * Gets the anchor Range for a Field
    */
    protected XTextRange getAnchor() throws BasicErrorException
    {
        // Index marks have no anchor here, so for them, and for unknown kinds, the result is null.
        if( m_fieldType == FieldUtilities.Type.TEXTFIELD )
        {
            return m_textField.getAnchor();
        }
        else if( m_fieldType == FieldUtilities.Type.DOCUMENT_INDEX )
        {
            return m_textContent.getAnchor();
        }

        return null;
    }

    protected void setAnchor( XTextRange _xRange ) throws BasicErrorException
    {
        m_textRange = _xRange;
    }

    /**
     * Moves the content of _xField to this field's anchor and then takes over its references, so
     * afterwards this object wraps that content, m_fieldType and m_documentIndexMark included.
     */
    protected void attach( XField _xField ) throws BasicErrorException
    {
        try
        {
            // The argument must be a FieldImpl; an index-mark source is not moved, only its
            // reference is copied below.
            if( ( ( FieldImpl ) _xField ).m_fieldType == FieldUtilities.Type.TEXTFIELD )
            {
                ( ( FieldImpl ) _xField ).m_textField.attach( getAnchor() );
            }
            else if( ( ( FieldImpl ) _xField ).m_fieldType == FieldUtilities.Type.DOCUMENT_INDEX )
            {
                ( ( FieldImpl ) _xField ).m_textContent.attach( getAnchor() );
            }

            // The references are copied after the move, so this object now wraps the moved
            // content; the source object keeps the same references.
            m_textField = ( ( FieldImpl ) _xField ).m_textField;

            m_textContent = ( ( FieldImpl ) _xField ).m_textContent;

            m_propertySet = ( ( FieldImpl ) _xField ).m_propertySet;

            m_documentIndexMark = ( ( FieldImpl ) _xField ).m_documentIndexMark;

            m_fieldType = ( ( FieldImpl ) _xField ).m_fieldType;
        }
        catch( com.sun.star.lang.IllegalArgumentException ex )
        {
            DebugHelper.exception( ex );
        }
    }

    
    // XUnoAccess
    public Object getUnoObject( ) throws BasicErrorException
    {
        // Only the text field is exposed, so index and index-mark kinds return null.
        return m_textField;
    }
}
