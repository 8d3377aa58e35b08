/*
 * Gives the list galleries of a Writer helper's active document. The constructor turns the
 * parent's active document into its UNO XTextDocument once. Item then passes that shared document
 * and an index to ListGalleryImpl to build each gallery. Count returns a fixed number of list
 * types.
 */
package com.sun.star.helper.writer;

import com.sun.star.helper.HelperInterfaceAdaptor;
import com.sun.star.helper.common.DebugHelper;
import com.sun.star.helper.common.OptionalParamUtility;
import com.sun.star.script.BasicErrorException;
import com.sun.star.text.XTextDocument;

/**
    Collection of the list galleries of the active document.
*/
public class ListGalleriesImpl extends HelperInterfaceAdaptor
                        implements  XListGalleries {

    public static final int LIST_TYPE_COUNT   =   3;

    private static final String __ServiceName = "com.sun.star.helper.writer.ListGalleries";

    /**
     * Set once by the constructor and shared by every gallery that Item creates.
     */
    private XTextDocument xTextDocument = null;

    public ListGalleriesImpl( WriterImpl parent ) throws BasicErrorException {

        super( __ServiceName, parent );

        XDocument xDocument = parent.getActiveDocument();

        if (xDocument instanceof DocumentImpl) {

            try {

                Object o = ((DocumentImpl)xDocument).getUnoObject();
                // getObject queries the document's UNO object for XTextDocument; an
                // IllegalArgumentException from it is handed to DebugHelper.
                xTextDocument = (XTextDocument) OptionalParamUtility.getObject(XTextDocument.class,o);

            } catch (com.sun.star.lang.IllegalArgumentException e) {

                DebugHelper.exception(e);
            }

        } else {

            // this is not a valid document.
            DebugHelper.exception( 51, "Cannot cast XDocument to DocumentImpl");
        }

    }

    // XListGalleries

    public XListGallery Item(int Which) throws BasicErrorException {

        // Which is passed on unchanged, so ListGalleryImpl.createListGallery decides which gallery
        // it selects.
        return ListGalleryImpl.createListGallery( this, xTextDocument, Which );
    }


    // fixed number of list types
    public int Count() throws BasicErrorException {

        return LIST_TYPE_COUNT;
    }
}
