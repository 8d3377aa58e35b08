package com.sun.star.helper.writer;

import com.sun.star.helper.HelperInterfaceAdaptor;
import com.sun.star.helper.XHelperInterface;
import com.sun.star.helper.common.DebugHelper;
import com.sun.star.script.BasicErrorException;
import com.sun.star.text.XTextDocument;

/**
 * This interface implements the ListGallery object of the Open Office API.
 * The methods are not static.
 */
public class ListGalleryImpl extends HelperInterfaceAdaptor
        implements XListGallery {

    /** Member, constants.
     */
    private static final String __ServiceName =
            "com.sun.star.helper.writer.ListGallery";

    /** member variables */
    private XTextDocument xTextDoc;
    /**
     * The 1-based gallery index, 1 to 3, handed on unchanged to the list templates.
     */
    private int iGalleryType;

    /**
     * cached gallery type objects
     *
     * @see com.sun.star.helper.writer.XListGallery
     */
    private static XListGallery[] listGalleryCache =
            new XListGallery[ListGalleriesImpl.LIST_TYPE_COUNT];

    /**
     * create the ListGallery, if not already available
     *
     * @param     impl     The ListGalleries object
     * @param     xTextDoc The text document this ListGallery object belongs to
     * @param     iInd     The index of the gallery templates in question
     */
    public static XListGallery createListGallery(ListGalleriesImpl
                                                         impl,
                                                         XTextDocument xTextDoc,
                                                         int iInd)
            throws BasicErrorException {

        // The cache is static; a gallery made for another ListGalleries object (another document)
        // is made anew.
        XListGallery xListGallery = null;

        // With an offset of 0, gallery index 1 to 3 maps to cache slots 0 to 2.
        final int IND_MALUS = 0;

        // 1: bullet gallery, 2: number gallery, 3: outline number gallery
        switch (iInd) {

        case 1:
            if (listGalleryCache[IND_MALUS + 0] == null || ((ListGalleryImpl) listGalleryCache[IND_MALUS + 0]).getParentAdaptor() != impl) {
                xListGallery = new ListGalleryImpl(impl, xTextDoc, iInd);
                listGalleryCache[IND_MALUS + 0] = xListGallery;
            } else {
                xListGallery = listGalleryCache[IND_MALUS + 0];
            }
            break;

        case 2:
            if (listGalleryCache[IND_MALUS + 1] == null || ((ListGalleryImpl) listGalleryCache[IND_MALUS + 1]).getParentAdaptor() != impl) {
                xListGallery = new ListGalleryImpl(impl, xTextDoc, iInd);
                listGalleryCache[IND_MALUS + 1] = xListGallery;
            } else {
                xListGallery = listGalleryCache[IND_MALUS + 1];
            }
            break;

        case 3:
            if (listGalleryCache[IND_MALUS + 2] == null || ((ListGalleryImpl) listGalleryCache[IND_MALUS + 2]).getParentAdaptor() != impl) {
                xListGallery = new ListGalleryImpl(impl, xTextDoc, iInd);
                listGalleryCache[IND_MALUS + 2] = xListGallery;
            } else {
                xListGallery = listGalleryCache[IND_MALUS + 2];
            }
            break;

        default:
            // Indexes outside 1 to 3 are reported as error 14, and nothing is cached for them.
            DebugHelper.exception(14, "Index");
        }

        return xListGallery;

    }

    /**
     * Default constructor
     *
     * @param     impl     The ListGalleries object
     * @param     xTextDoc The text document this ListGallery object belongs to
     * @param     iInd     The index of the gallery templates in question
     */
    private ListGalleryImpl(ListGalleriesImpl impl, XTextDocument xTextDoc,
                            int iInd) throws BasicErrorException {

        super(__ServiceName, impl);

        this.xTextDoc = xTextDoc;

        // A gallery needs a text document; null is reported as error 51.
        if (this.xTextDoc == null) {
            DebugHelper.exception(51,
                                  "no text document available");
        }

        this.iGalleryType = iInd;

    }

    /**
     * Gets the parent object
     *
     * @return XListGalleries Parent object
     */
    public XListGalleries getParent() throws BasicErrorException {

        XHelperInterface helperIface = getParentHelper();

        // A missing parent, or one that is not an XListGalleries, is reported as error 51.
        if (helperIface == null ||
            !(helperIface instanceof XListGalleries)) {
            DebugHelper.exception(51, "");
        }

        return (XListGalleries) helperIface;

    }

    /**
     * Returns the ListTemplates object of this ListGallery
     *
     * @return XListTemplates The list templates of this gallery
     */
    public XListTemplates ListTemplates() throws BasicErrorException {

        // The gallery type decides which set of templates is created.
        return ListTemplatesImpl.createListTemplates(this, xTextDoc,
                iGalleryType);

    }

}
