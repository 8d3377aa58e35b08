package com.sun.star.helper.writer;

import com.sun.star.beans.PropertyValue;
import com.sun.star.beans.UnknownPropertyException;
import com.sun.star.helper.HelperInterfaceAdaptor;
import com.sun.star.helper.HelperUtilities;
import com.sun.star.helper.common.OptionalParamUtility;
import com.sun.star.script.BasicErrorException;

/**
 * The replace text and attributes live on the parent document's descriptors, not in this object.
 */
public class ReplacementImpl extends HelperInterfaceAdaptor implements XReplacement {

    /** Special constructor */
    public ReplacementImpl(HelperInterfaceAdaptor adp, DocumentImpl parentDoc) throws com.sun.star.lang.IllegalArgumentException {
        super( __serviceName, adp);
        docImpl = (DocumentImpl) OptionalParamUtility.getObject (DocumentImpl.class,parentDoc);
    }

    //Implements the ScMSO service for find and replace operations
    protected final static String __serviceName = "com.sun.star.helper.writer.Replacement";

    private DocumentImpl docImpl = null;

    /**
     * Get the string to replace the found string
     * @return The string to replace the found string
     */
    public String getText() throws BasicErrorException
    {
        return docImpl.getReplaceDescriptor().getReplaceString();
    }

    /**
     * Set the string to replace the searched one with
     * @param text The string to replace the found string with
     * @throws com.sun.star.lang.IllegalArgumentException 
     */
    public void setText( String text) throws com.sun.star.lang.IllegalArgumentException, BasicErrorException
    {
        // A null replace string is refused instead of being stored on the descriptor.
        if( text != null ) {
                docImpl.getReplaceDescriptor().setReplaceString( text );
        }
        else {
            throw new com.sun.star.lang.IllegalArgumentException("replace string is null");
        }
    }

    /**
     * Clear the formatting for this replacement operation
     */
    public void ClearFormatting() 
            throws BasicErrorException {
        try {
            // An empty attribute array removes every replace attribute previously set.
            PropertyValue[] aProps = new PropertyValue[0];
            docImpl.getPropertyReplace().setReplaceAttributes(aProps);
        } catch (UnknownPropertyException ex) {
            HelperUtilities.exception(ex);
        } catch (com.sun.star.lang.IllegalArgumentException ex) {
            HelperUtilities.exception(ex);
        }
    }

}
