/*
 * Lists the bookmarks of a text document, either all of them or only those inside one range, and
 * wraps each one in a BookmarkImpl. Count and Item rebuild the list from the office bookmark
 * collection on every call and filter it with RangeHelper against the scope range. Their positions
 * therefore reflect the document at the time of the call and shift when bookmarks are added or
 * removed. Add and Exists look names up in the whole document's collection, whatever the scope.
 * BookmarkImpl reads its positions and its range from the live bookmark anchor each time it is
 * asked.
 */
package com.sun.star.helper.writer;

import com.sun.star.container.XIndexAccess;
import com.sun.star.container.XNameAccess;
import com.sun.star.container.XNamed;
import com.sun.star.helper.HelperInterfaceAdaptor;
import com.sun.star.helper.common.DebugHelper;
import com.sun.star.helper.common.NumericalHelper;
import com.sun.star.lang.XMultiServiceFactory;
import com.sun.star.script.BasicErrorException;
import com.sun.star.text.XBookmarksSupplier;
import com.sun.star.text.XTextContent;
import com.sun.star.text.XTextDocument;
import com.sun.star.text.XTextRange;
import com.sun.star.uno.UnoRuntime;

import java.util.ArrayList;

/**
 * The bookmarks of a document, or of a range: those that lie within the range. Items count from
 * 1 in document order or are found by name. Default sorting and showing hidden bookmarks only
 * concern how a bookmark list is shown; they are kept in this object.
 */
public class BookmarksImpl extends HelperInterfaceAdaptor implements XBookmarks {

    protected static final String __serviceName = "com.sun.star.helper.writer.Bookmarks";

    /** the range the bookmarks lie in, null for the whole document */
    private final RangeImpl m_aRange;
    /**
     * Kept only in this object and never passed to the document; starts at 0.
     */
    private int m_nDefaultSorting = 0;
    private boolean m_bShowHidden = false;

    /**
     * With a document as parent m_aRange stays null, so every bookmark in the document is in
     * scope.
     */
    public BookmarksImpl(DocumentImpl parent) {
        super(__serviceName, parent);
        m_aRange = null;
    }

    /**
     * The range serves both as parent and as filter. A bookmark is kept when
     * RangeHelper.InRangesR2InR1 passes for this range and the bookmark's anchor.
     */
    public BookmarksImpl(RangeImpl parent) {
        super(__serviceName, parent);
        m_aRange = parent;
    }

    /**
     * Fetched again on every call rather than stored, so bookmarks added or removed since the last
     * call are seen.
     */
    private XNameAccess getOfficeBookmarks() {
        XBookmarksSupplier xSupplier = (XBookmarksSupplier) UnoRuntime.queryInterface(
            XBookmarksSupplier.class, getXModel());
        return xSupplier.getBookmarks();
    }

    /** The bookmarks in scope, in document order. */
    private XTextContent[] getBookmarkContents() throws BasicErrorException {
        ArrayList aBookmarks = new ArrayList();
        // The index order of this collection is the order in which Item counts bookmarks.
        XIndexAccess xBookmarks = (XIndexAccess) UnoRuntime.queryInterface(XIndexAccess.class, getOfficeBookmarks());
        try {
            for (int i = 0; i < xBookmarks.getCount(); i++) {
                XTextContent xBookmark = (XTextContent) UnoRuntime.queryInterface(
                    XTextContent.class, xBookmarks.getByIndex(i));
                if (m_aRange == null
                    || RangeHelper.InRangesR2InR1(m_aRange.getXTextRange(), xBookmark.getAnchor()))
                    aBookmarks.add(xBookmark);
            }
        } catch (com.sun.star.uno.Exception e) {
            DebugHelper.exception(e);
        }
        return (XTextContent[]) aBookmarks.toArray(new XTextContent[aBookmarks.size()]);
    }

    /**
     * An error while building the list is logged as a warning and counted as zero bookmarks.
     */
    public int Count() {
        try {
            return getBookmarkContents().length;
        } catch (BasicErrorException e) {
            DebugHelper.warning(e);
            return 0;
        }
    }

    /** By 1-based index or by name; a bookmark that is not there raises Basic error 5. */
    public XBookmark Item(Object locator) throws BasicErrorException {
        XTextContent[] aBookmarks = getBookmarkContents();
        // A numeric locator counts only bookmarks in scope: with three bookmarks in the range,
        // Item(2) returns aBookmarks[1]. A locator that toInt cannot read becomes 0, which fails
        // the 1..length test and ends at error 5.
        if (NumericalHelper.isNumerical(locator)) {
            int nIndex = NumericalHelper.toInt(locator, 0);
            if (nIndex >= 1 && nIndex <= aBookmarks.length)
                return new BookmarkImpl(this, aBookmarks[nIndex - 1]);
        } else {
            String sName = NumericalHelper.toString(locator, "");
            // Names are compared without regard to case and only among bookmarks in scope. Exists
            // instead asks the whole document's collection through hasByName, so a bookmark
            // outside the range can exist yet not be found here.
            for (int i = 0; i < aBookmarks.length; i++) {
                XNamed xNamed = (XNamed) UnoRuntime.queryInterface(XNamed.class, aBookmarks[i]);
                if (xNamed.getName().equalsIgnoreCase(sName))
                    return new BookmarkImpl(this, aBookmarks[i]);
            }
        }
        // Reached for an index outside 1..Count, or for a name that no bookmark in scope has.
        DebugHelper.exception(5, "Bookmark");
        return null;
    }

    /** A new bookmark over the range; a bookmark of that name is replaced. */
    public XBookmark Add(String name, XRange range) throws BasicErrorException {
        try {
            // The old bookmark is removed from its text before the new one is named, so the name
            // is free when setName runs.
            if (Exists(name)) {
                XTextContent xOld = (XTextContent) UnoRuntime.queryInterface(
                    XTextContent.class, getOfficeBookmarks().getByName(name));
                xOld.getAnchor().getText().removeTextContent(xOld);
            }
            XMultiServiceFactory xFactory = (XMultiServiceFactory) UnoRuntime.queryInterface(
                XMultiServiceFactory.class, getXModel());
            XTextContent xBookmark = (XTextContent) UnoRuntime.queryInterface(XTextContent.class,
                xFactory.createInstance("com.sun.star.text.Bookmark"));
            ((XNamed) UnoRuntime.queryInterface(XNamed.class, xBookmark)).setName(name);
            XTextRange xRange = range.getXTextRange();
            // The true absorb flag makes the new bookmark span the whole range rather than a
            // single point.
            xRange.getText().insertTextContent(xRange, xBookmark, true);
            return new BookmarkImpl(this, xBookmark);
        } catch (com.sun.star.uno.Exception e) {
            DebugHelper.exception(e);
            return null;
        }
    }

    /**
     * Checks the whole document, regardless of m_aRange.
     */
    public boolean Exists(String name) {
        return getOfficeBookmarks().hasByName(name);
    }

    public int getDefaultSorting() {
        return m_nDefaultSorting;
    }

    /** 0 sort by name, 1 sort by location; other values raise Basic error 5. */
    public void setDefaultSorting(int defaultSorting) throws BasicErrorException {
        // For example, 2 fails both comparisons and raises error 5 with the property name.
        if (defaultSorting != 0 && defaultSorting != 1)
            DebugHelper.exception(5, "DefaultSorting");
        m_nDefaultSorting = defaultSorting;
    }

    public boolean getShowHidden() {
        return m_bShowHidden;
    }

    public void setShowHidden(boolean showHidden) {
        m_bShowHidden = showHidden;
    }

    /**
     * One bookmark; start and end are character positions in the document's main text.
     */
    private static class BookmarkImpl extends HelperInterfaceAdaptor implements XBookmark {

        private final XTextContent m_xBookmark;

        /**
         * Holds only the office bookmark; no position is stored.
         */
        BookmarkImpl(BookmarksImpl parent, XTextContent xBookmark) {
            super("com.sun.star.helper.writer.Bookmark", parent);
            m_xBookmark = xBookmark;
        }

        private XTextDocument getTextDocument() {
            return (XTextDocument) UnoRuntime.queryInterface(XTextDocument.class, getXModel());
        }

        public int getStart() throws BasicErrorException {
            // The offset is measured from the document's main text on each call, so it follows
            // edits made after the bookmark was wrapped.
            return RangeHelper.getPosition(getTextDocument().getText(), m_xBookmark.getAnchor().getStart());
        }

        public int getEnd() throws BasicErrorException {
            return RangeHelper.getPosition(getTextDocument().getText(), m_xBookmark.getAnchor().getEnd());
        }

        public String getName() throws BasicErrorException {
            return ((XNamed) UnoRuntime.queryInterface(XNamed.class, m_xBookmark)).getName();
        }

        public void setName(String name) throws BasicErrorException {
            ((XNamed) UnoRuntime.queryInterface(XNamed.class, m_xBookmark)).setName(name);
        }

        public XRange getRange() throws BasicErrorException {
            XTextRange xAnchor = m_xBookmark.getAnchor();
            // Builds a new RangeImpl on each call, spanning the anchor from start to end, with
            // this bookmark as parent; Select goes through this method.
            return new RangeImpl(this, xAnchor.getStart(), xAnchor.getEnd());
        }

        public void Delete() throws BasicErrorException {
            try {
                // Removes the bookmark from whichever text holds its anchor; a
                // NoSuchElementException from that call is passed to DebugHelper.
                m_xBookmark.getAnchor().getText().removeTextContent(m_xBookmark);
            } catch (com.sun.star.container.NoSuchElementException e) {
                DebugHelper.exception(e);
            }
        }

        public void Select() throws BasicErrorException {
            getRange().Select();
        }
    }
}
