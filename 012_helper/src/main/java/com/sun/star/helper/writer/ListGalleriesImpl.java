package com.sun.star.helper.writer;

import com.sun.star.helper.HelperInterfaceAdaptor;
import com.sun.star.helper.XHelperInterface;
import com.sun.star.helper.common.DebugHelper;
import com.sun.star.helper.common.OptionalParamUtility;
import com.sun.star.script.BasicErrorException;
import com.sun.star.text.XTextDocument;

/** This interface implements the ListGalleries object of the
 *  Open Office API.
 *  The methods are not static.
 */
public class ListGalleriesImpl extends HelperInterfaceAdaptor
        implements XListGalleries {

    // there seem to be only three list gallery templates in MS Word
    public static final int LIST_TYPE_COUNT = 3;

    /**
     * Member, constants.
     */
    private static final String __ServiceName =
            "com.sun.star.helper.writer.ListGalleries";

    // member variables
    private XTextDocument xTextDocument = null;

    /**
     * Default constructor
     *
     * @param     parent      The Writer object whose active document
     * this ListGalleries object belongs to
     */
    public ListGalleriesImpl(WriterImpl parent) throws BasicErrorException {

        // The gallery collection belongs to the document that is active when it is built;
        // WriterImpl builds a new one when another document is active.
        super(__ServiceName, parent);

        XDocument xDoc = parent.getActiveDocument();

        // Only a DocumentImpl can hand out its text document; any other document is reported as
        // error 51, and xTextDocument then stays null.
        if (xDoc instanceof DocumentImpl) {
            Object uno = null;

            try {
                uno = ((DocumentImpl) xDoc).getUnoObject();     // Object => XTextDocument
                this.xTextDocument =
                        (XTextDocument) OptionalParamUtility.getObject(XTextDocument.class,
                        uno);
            } catch (com.sun.star.lang.IllegalArgumentException ex) {

                DebugHelper.exception(ex);

            }

        } else {
            DebugHelper.exception(51,
                                  "Cannot cast XDocument to DocumentImpl");
        }

    }

    /**
     * Gets the parent object
     *
     * @return XHelperInterface Parent object
     */
    public XHelperInterface getParent() throws BasicErrorException {

        HelperInterfaceAdaptor parentAdapt = getParentAdaptor();

        // A missing parent, or one that is not an XHelperInterface, is reported as error 51.
        if (parentAdapt == null || !(parentAdapt instanceof XHelperInterface)) {
            DebugHelper.exception(51, "");
        }

        return (XHelperInterface) parentAdapt;

    }

    /**
     * Gets the ListGallery object.
     *
     * @return XListGallery The List Gallery object
     */
    public XListGallery Item(int index) throws BasicErrorException {

        // the index coming from the user is 1-based
        return ListGalleryImpl.createListGallery(this, xTextDocument, index);

    }

    /**
     * Gets the number of list gallery templates available.
     * Returns 3 (bulleted, numerical and outline)
     *
     * @return Integer The number of gallery templates available.
     */
    public int Count() {

        // Fixed at 3 galleries: bullet, number and outline. The same constant sizes the gallery
        // cache in ListGalleryImpl.
        return LIST_TYPE_COUNT;

    }

}
