/*
 * Exposes a Writer document view on top of one frame's UNO text view cursor, page cursor and view
 * settings. The constructor captures the model, its current controller, both cursors and the view
 * settings object once. Most display flags then read and write a single property on that settings
 * object through HelperUtilities. Flags with no counterpart are fixed: their getters return false
 * or 0 and their setters accept only that value. Header, footer and note navigation
 * (NextHeaderFooter, getSeekView, setSeekView) goes through getHFTextRange and getCurrentStyle,
 * and setSeekView keeps the main-text position in m_oldRange so that seek value 0 can return
 * there.
 */
package com.sun.star.helper.writer;

import com.sun.star.beans.XPropertySet;
import com.sun.star.container.NoSuchElementException;
import com.sun.star.container.XIndexAccess;
import com.sun.star.container.XNameAccess;
import com.sun.star.frame.XController;
import com.sun.star.frame.XFrame;
import com.sun.star.frame.XModel;
import com.sun.star.helper.HelperInterfaceAdaptor;
import com.sun.star.helper.HelperUtilities;
import com.sun.star.helper.common.DebugHelper;
import com.sun.star.helper.common.DispatchCommand;
import com.sun.star.helper.common.OptionalParamUtility;
import com.sun.star.helper.common.XUnoAccess;
import com.sun.star.lang.IllegalArgumentException;
import com.sun.star.lang.IndexOutOfBoundsException;
import com.sun.star.lang.WrappedTargetException;
import com.sun.star.lang.XServiceInfo;
import com.sun.star.script.BasicErrorException;
import com.sun.star.style.XStyle;
import com.sun.star.style.XStyleFamiliesSupplier;
import com.sun.star.text.XEndnotesSupplier;
import com.sun.star.text.XFootnotesSupplier;
import com.sun.star.text.XPageCursor;
import com.sun.star.text.XText;
import com.sun.star.text.XTextDocument;
import com.sun.star.text.XTextRange;
import com.sun.star.text.XTextViewCursor;
import com.sun.star.uno.AnyConverter;
import com.sun.star.uno.UnoRuntime;
import com.sun.star.view.XViewSettingsSupplier;

public class ViewImpl
extends HelperInterfaceAdaptor
implements XView, XUnoAccess
{
    /**
     * Service name passed to the HelperInterfaceAdaptor base in the constructor.
     */
    protected static final String __serviceName = "com.sun.star.helper.writer.View";

    /**
     * Cursor position in the main text, saved by setSeekView before it jumps into a header, footer
     * or note, and reused by setSeekView(0).
     */
    private XTextRange m_oldRange = null;
    /**
     * Created on the first Zoom call and returned again on every later call.
     */
    private ZoomImpl m_zoom = null;
    /**
     * Taken from the model at construction; NextHeaderFooter, getSeekView, setSeekView,
     * getCurrentStyle and getHFTextRange all read or move this cursor.
     */
    private XTextViewCursor  m_viewCursor = null;
    /**
     * Page cursor from the model; its page number parity picks left or right header/footer text,
     * and its jumps move between pages.
     */
    private XPageCursor m_pageCursor = null;
    /**
     * Model's current controller at construction; getUnoObject returns it, and setType dispatches
     * print preview to its frame.
     */
    private XController m_controller = null;
    /**
     * Cached settings object from the frame's controller, used by every display flag accessor;
     * getType and setType fetch a fresh one instead.
     */
    private Object m_viewSettings = null;
    private XModel m_model = null;
    private XFrame m_xFrame = null;

    /**
     * Written unchanged into HeaderBodyDistance or FooterBodyDistance whenever getHFTextRange has
     * to switch a header or footer on.
     */
    private final static int DEFAULT_BODY_DISTANCE = 500;

    public ViewImpl(HelperInterfaceAdaptor parent, XFrame xFrame)
    {
        super(__serviceName, parent);
        // The model comes from the inherited getXModel, and both cursors below are derived from it
        // through WriterUtilities.
        m_model = (XModel) this.getXModel();
        m_controller = m_model.getCurrentController();
        m_viewCursor = WriterUtilities.getXTextViewCursor(m_model);
        m_pageCursor = WriterUtilities.getXPageCursor(m_model);
        // m_xFrame must be assigned before getViewSettingsObject runs on the next line, because
        // that method dereferences m_xFrame.
        m_xFrame = xFrame;
        m_viewSettings = getViewSettingsObject();
    }

    public Object getViewSettingsObject()
    {
        // Uses the frame's controller at call time, which can differ from m_controller, and asks
        // it for XViewSettingsSupplier to obtain the settings object.
        XController controller = m_xFrame.getController();
        XViewSettingsSupplier supplier = (XViewSettingsSupplier)
            UnoRuntime.queryInterface(XViewSettingsSupplier.class, controller);
        return supplier.getViewSettings();
    }



    ////////////////////////////////////////////////////////////////////
    // XView implementation
    ////////////////////////////////////////////////////////////////////
    public XView NextHeaderFooter() throws BasicErrorException
    {
        // Moves the view cursor from the header or footer it is in to the same kind on a later
        // page and returns this view. When the cursor is not in a header or footer, error 1004 is
        // raised instead.
        XText xText = m_viewCursor.getText();
        XTextRange range = null;

        if (true == HeaderFooterUtilities.isHeaderOrFooter(m_model, xText)) {
            String property = "";
            int step = 1;
            String isSharedProp = "";
            int seekType = 0;
            if (true == HeaderFooterUtilities.isHeader(m_model, xText)) {
                // We're in the header
                isSharedProp = "HeaderIsShared";
                // Codes 9 and 10 are the header and footer values that getHFTextRange maps to the
                // HeaderText or FooterText property family, picking left or right text by page
                // parity.
                seekType = 9;
            }
            else {
                // We're in the footer
                isSharedProp = "FooterIsShared";
                seekType = 10;
            }

            XStyle style;

            // The shared flag is read from the page style of the starting page, before any jump.
            boolean isShared = HelperUtilities.getBooleanProperty(getCurrentStyle(), isSharedProp);
            // Locks the controllers during the page jumps; the finally block unlocks them even
            // when a jump reports error 1004.
            m_model.lockControllers();
            try {
            // Shared text is the same on every page of a style, so the cursor keeps jumping until
            // getCurrentStyle returns a different style reference. Error 1004 is raised if there
            // is no next page.
            if (true == isShared) {
                style = this.getCurrentStyle();
                do {
                    if (false == m_pageCursor.jumpToNextPage()) {
                        DebugHelper.exception(1004, "");
                    }
                } while (style == this.getCurrentStyle());
            }
            else {
                // Unshared, from an even page: one jump reaches the next odd page, which uses the
                // right text. For example, page 4 goes to page 5.
                if (0 == (m_pageCursor.getPage() % 2)) {
                    if (false == m_pageCursor.jumpToNextPage()) {
                        DebugHelper.exception(1004, "");
                    }
                }
                else {
                    // Unshared, from an odd page: the cursor jumps onward until the page style
                    // reference changes, as in the shared case.
                    style = this.getCurrentStyle();
                    do {
                        if (false == m_pageCursor.jumpToNextPage()) {
                            DebugHelper.exception(1004, "");
                        }
                    } while (style == this.getCurrentStyle());
                }
            }
            } finally {
                m_model.unlockControllers();
            }
            
            // Resolves the header or footer start for the page now reached, enabling the header or
            // footer on that style if it was off.
            range = getHFTextRange(seekType);
            // A null range is only logged, and the cursor stays on the page reached by the jumps.
            if (null == range) {
                DebugHelper.writeInfo("Range isn't valid");
            }
            else {
                m_viewCursor.gotoRange(range, false);
            }
        }
        else {
            DebugHelper.exception(1004, "");
        }
        return this;
    }

    /**
     * Draft view is fixed off; setDraft rejects true.
     */
    public boolean getDraft() throws BasicErrorException
    {
        return false;
    }

    public void setDraft(boolean range) throws BasicErrorException
    {
        // Draft view is not supported; only false is accepted.
        if (true == range) {
            DebugHelper.exception(73, "");
        }
    }

    /**
     * Animation, bookmarks, highlight, object anchors and wrap-to-window follow the same pattern:
     * the getter is fixed to false, and the setter raises error 73 only for true.
     */
    public boolean getShowAnimation() throws BasicErrorException
    {
        return false;
    }

    public void setShowAnimation(boolean animation) throws BasicErrorException
    {
        if (true == animation) {
            DebugHelper.exception(73, "");
        }
    }

    public boolean getShowBookmarks() throws BasicErrorException
    {
        return false;
    }

    public void setShowBookmarks(boolean bookmarks) throws BasicErrorException
    {
        if (true == bookmarks) {
            DebugHelper.exception(73, "");
        }
    }

    public boolean getShowHighlight() throws BasicErrorException
    {
        return false;
    }

    public void setShowHighlight(boolean highlight) throws BasicErrorException
    {
        if (true == highlight) {
            DebugHelper.exception(73, "");
        }
    }

    public boolean getShowObjectAnchors() throws BasicErrorException
    {
        return false;
    }

    public void setShowObjectAnchors(boolean anchors) throws BasicErrorException
    {
        if (true == anchors) {
            DebugHelper.exception(73, "");
        }
    }

    /**
     * Split special is fixed to 0, and setSplitSpecial raises error 73 for any nonzero value.
     */
    public int getSplitSpecial() throws BasicErrorException
    {
        return 0;
    }

    public void setSplitSpecial(int value) throws BasicErrorException
    {
        if (0 != value) {
            DebugHelper.exception(73, "");
        }
    }

    public boolean getWrapToWindow() throws BasicErrorException
    {
        return false;
    }

    public void setWrapToWindow(boolean wrap) throws BasicErrorException
    {
        if (true == wrap) {
            DebugHelper.exception(73, "");
        }
    }

    public int getFieldShading() throws BasicErrorException
    {
        // Only 0 or 1 is returned, from ShowTextFieldBackground; mode 2 is never reported back.
        int returnValue = 0;
        if (true == HelperUtilities.getBooleanProperty(m_viewSettings, "ShowTextFieldBackground")) {
            returnValue = 1;
        }
        return  returnValue;
    }

    public void setFieldShading(int mode) throws BasicErrorException
    {
        // Mode 2 writes the same true as mode 1, so setFieldShading(2) followed by
        // getFieldShading() yields 1. Any mode outside 0 to 2 raises error 5.
        switch (mode) {
            case 0:
                HelperUtilities.setBooleanProperty(m_viewSettings, "ShowTextFieldBackground", false);
                break;
            case 1:
            case 2:
                 HelperUtilities.setBooleanProperty(m_viewSettings, "ShowTextFieldBackground", true);
                 break;
            default:
                DebugHelper.exception(5, "");
        }
    }

    /**
     * Each of the following flags maps one to one onto a view settings property. Some names
     * differ: field codes is ShowFieldCommands, hyphens is ShowSoftHyphens, paragraphs is
     * ShowParaBreaks, and tabs is ShowTabstops.
     */
    public boolean getShowDrawings() throws BasicErrorException
    {
        return HelperUtilities.getBooleanProperty(m_viewSettings, "ShowDrawings");
    }

    public void setShowDrawings(boolean value) throws BasicErrorException
    {
        HelperUtilities.setBooleanProperty(m_viewSettings, "ShowDrawings", value);
    }

    public boolean getShowFieldCodes() throws BasicErrorException
    {
        return HelperUtilities.getBooleanProperty(m_viewSettings, "ShowFieldCommands");
    }

    public void setShowFieldCodes(boolean value) throws BasicErrorException
    {
        HelperUtilities.setBooleanProperty(m_viewSettings, "ShowFieldCommands", value);
    }

    public boolean getShowHiddenText() throws BasicErrorException
    {
        return HelperUtilities.getBooleanProperty(m_viewSettings, "ShowHiddenText");
    }

    public void setShowHiddenText(boolean value) throws BasicErrorException
    {
        HelperUtilities.setBooleanProperty(m_viewSettings, "ShowHiddenText", value);
    }

    public boolean getShowHyphens() throws BasicErrorException
    {
        return HelperUtilities.getBooleanProperty(m_viewSettings, "ShowSoftHyphens");
    }

    public void setShowHyphens(boolean value) throws BasicErrorException
    {
        HelperUtilities.setBooleanProperty(m_viewSettings, "ShowSoftHyphens", value);
    }

    public boolean getShowParagraphs() throws BasicErrorException
    {
        return HelperUtilities.getBooleanProperty(m_viewSettings, "ShowParaBreaks");
    }

    public void setShowParagraphs(boolean value) throws BasicErrorException
    {
        HelperUtilities.setBooleanProperty(m_viewSettings, "ShowParaBreaks", value);
    }

    public boolean getShowPicturePlaceHolders() throws BasicErrorException
    {
        // Inverted mapping: placeholders show when ShowGraphics is false.
        return !HelperUtilities.getBooleanProperty(m_viewSettings, "ShowGraphics");
    }

    public void setShowPicturePlaceHolders(boolean value) throws BasicErrorException
    {
        // setShowPicturePlaceHolders(true) writes ShowGraphics as false.
        HelperUtilities.setBooleanProperty(m_viewSettings, "ShowGraphics", !value);
    }

    public boolean getShowSpaces() throws BasicErrorException
    {
        return HelperUtilities.getBooleanProperty(m_viewSettings, "ShowSpaces");
    }

    public void setShowSpaces(boolean value) throws BasicErrorException
    {
        HelperUtilities.setBooleanProperty(m_viewSettings, "ShowSpaces", value);
    }

    public boolean getShowTabs() throws BasicErrorException
    {
        return HelperUtilities.getBooleanProperty(m_viewSettings, "ShowTabstops");
    }

    public void setShowTabs(boolean value) throws BasicErrorException
    {
        HelperUtilities.setBooleanProperty(m_viewSettings, "ShowTabstops", value);
    }

    public boolean getShowTextBoundaries() throws BasicErrorException
    {
        return HelperUtilities.getBooleanProperty(m_viewSettings, "ShowTextBoundaries");
    }

    public void setShowTextBoundaries(boolean value) throws BasicErrorException
    {
        HelperUtilities.setBooleanProperty(m_viewSettings, "ShowTextBoundaries", value);
    }

    public boolean getShowAll() throws BasicErrorException
    {
        boolean hiddenText = this.getShowHiddenText();
        boolean tabs = this.getShowTabs();
        boolean spaces = this.getShowSpaces();
        boolean paragraphs = this.getShowParagraphs();

        // True only when all four flags are true; drawings, field codes, hyphens and boundaries
        // are not included. With tabs off, the result is false even if the other three are on.
        return (hiddenText && tabs && spaces && paragraphs);
    }

    public void setShowAll(boolean value) throws BasicErrorException
    {
        // Writes exactly the four flags that getShowAll reads, so the two stay consistent.
        this.setShowHiddenText(value);
        this.setShowTabs(value);
        this.setShowSpaces(value);
        this.setShowParagraphs(value);
    }

    public int getSeekView() throws BasicErrorException
    {
        // Returns 0 for main text, 1 to 3 for primary, first-page and even-page headers, 4 to 6
        // for the matching footers, 7 for a footnote and 8 for an endnote. The kind comes from the
        // implementation name of the text the view cursor is in; any other name leaves the default
        // 0.
        int retCode = 0;
        try {
            XText text = m_viewCursor.getText();
            XServiceInfo xService = (XServiceInfo) OptionalParamUtility.getObject(XServiceInfo.class, text);
            String serviceName = xService.getImplementationName();
            if (serviceName.equals("SwXBodyText")) {
                retCode = 0;
            }
            else if (serviceName.equals("SwXHeadFootText")) {
                if (true == HeaderFooterUtilities.isHeader(m_model, text)) {
                    // Primary is tested first, as the first and even pages share its text unless
                    // they have their own; then first-page before even-pages, so a header or
                    // footer that passes both of these reports 2 or 5.
                    if (true == HeaderFooterUtilities.isPrimaryHeader(m_model, text, null)) {
                        retCode = 1;
                    }
                    else if (true == HeaderFooterUtilities.isFirstPageHeader(m_model, text)) {
                        retCode = 2;
                    }
                    else if (true == HeaderFooterUtilities.isEvenPagesHeader(m_model, text, null)) {
                        retCode = 3;
                    }
                    else {
                        // A header that matches none of the three tests still reports 1, as
                        // primary.
                        retCode = 1;
                    }
                }
                else {
                    if (true == HeaderFooterUtilities.isPrimaryFooter(m_model, text, null)) {
                        retCode = 4;
                    }
                    else if (true == HeaderFooterUtilities.isFirstPageFooter(m_model, text)) {
                        retCode = 5;
                    }
                    else if (true == HeaderFooterUtilities.isEvenPagesFooter(m_model, text, null)) {
                        retCode = 6;
                    }
                    else {
                        // Likewise, an unmatched footer falls back to 4.
                        retCode = 4;
                    }
                }
            }
            else if (serviceName.equals("SwXFootnote")) {
                // Footnotes and endnotes share one implementation name, so the Endnote service
                // check separates them.
                if (true == xService.supportsService("com.sun.star.text.Endnote")) {
                    retCode = 8;
                }
                else {
                    retCode = 7;
                }
            }
        } catch (IllegalArgumentException e) {
            // A failed interface query is reported here; otherwise retCode is returned as computed
            // so far.
            DebugHelper.exception(e);
        }
        return retCode;
    }

    public void setSeekView(int value) throws BasicErrorException
    {
        // Store the current range so that we can set it back later on
        XTextRange currentRange = m_viewCursor.getStart();
        // m_oldRange is overwritten only while the cursor reads as 0. Moving from a header to a
        // footer therefore keeps the first saved main-text position. Any text kind that
        // getSeekView does not recognise also reads as 0, so a position there is saved too.
        if (this.getSeekView() == 0) {
            m_oldRange = currentRange;
        }

        // Header/footer codes 1 to 6, plus 9 and 10 as used by NextHeaderFooter, go through
        // getHFTextRange. For example, 3 targets the even-page header, read from HeaderTextLeft
        // when the header is not shared. Values not handled by any branch leave the cursor where
        // it is.
        if ((value == 5)
            || value == 2
            || value == 10
            || value == 9
            || value == 4
            || value == 1
            || value == 6
            || value == 3)
        {
            // Goto start position of header/footer
            XTextRange range = this.getHFTextRange(value);
            // getHFTextRange may have moved the page cursor and enabled the header or footer
            // before returning this start position.
            m_viewCursor.gotoRange(range, false);
        }
        else if (value == 7) {
            // Goto start position of first footnote;
            // If there are no footnotes, throw an exception.
            //
            XFootnotesSupplier supplier = (XFootnotesSupplier)
                UnoRuntime.queryInterface(XFootnotesSupplier.class, m_model);
            try {
                XIndexAccess access = (XIndexAccess) OptionalParamUtility.getObject(XIndexAccess.class,
                                                                                    supplier.getFootnotes());
                // A missing index access or a count of 0 raises error 366.
                if ((null != access) && (access.getCount() > 0)) {
                    // Index 0 is taken as the first footnote of the collection, and the cursor
                    // goes to the start of its text.
                    XText footnote = (XText) OptionalParamUtility.getObject(XText.class, access.getByIndex(0));
                    m_viewCursor.gotoRange(footnote.getStart(), false);
                }
                else {
                    DebugHelper.exception(366, "");
                }
            } catch (IllegalArgumentException e) {
                DebugHelper.exception(e);
            } catch (IndexOutOfBoundsException e) {
                DebugHelper.exception(e);
            } catch (WrappedTargetException e) {
                DebugHelper.exception(e);
            }
        }
        else if (value == 8) {
            // Goto start position of first endnote;
            // If there are no endnotes, throw an exception.
            XEndnotesSupplier supplier = (XEndnotesSupplier)
                UnoRuntime.queryInterface(XEndnotesSupplier.class, m_model);
            try {
                XIndexAccess access = (XIndexAccess) OptionalParamUtility.getObject(XIndexAccess.class,
                                                                                    supplier.getEndnotes());
                // Same rule as footnotes: no endnotes raises error 366, otherwise the cursor moves
                // to the start of endnote 0.
                if ((null != access) && (access.getCount() > 0)) {
                    XText endnote = (XText) OptionalParamUtility.getObject(XText.class, access.getByIndex(0));
                    m_viewCursor.gotoRange(endnote.getStart(), false);
                }
                else {
                    DebugHelper.exception(366, "");
                }
            } catch (IllegalArgumentException e) {
                DebugHelper.exception(e);
            } catch (IndexOutOfBoundsException e) {
                DebugHelper.exception(e);
            } catch (WrappedTargetException e) {
                DebugHelper.exception(e);
            }
        }
        else if (value == 0) {
            // Go back to the position the cursor had in the main text
            // before a header/footer or note was entered through seekview.
            // If no such range exists, move the cursor to the start of
            // the document.
            if (null == m_oldRange) {
                // The fallback main-text start is stored in m_oldRange, so later returns with 0
                // reuse it until another position is saved.
                XTextDocument xTextDocument = (XTextDocument)
                    UnoRuntime.queryInterface(XTextDocument.class, m_model);
                XText text = (XText) UnoRuntime.queryInterface(XText.class, xTextDocument.getText());
                m_oldRange = (XTextRange) UnoRuntime.queryInterface(XTextRange.class, text.getStart());
            }
            // m_oldRange is not cleared after returning, so repeated calls with 0 go back to the
            // same position.
            m_viewCursor.gotoRange(m_oldRange, false);
        }
    }

    public XZoom Zoom() throws BasicErrorException
    {
        // Lazy creation, with the view passed to ZoomImpl as its parent.
        if (null == m_zoom) {
            m_zoom = new ZoomImpl(this);
        }
        return m_zoom;
    }

    public void    setType(int value) throws BasicErrorException
    {
        // Type 3 clears ShowOnlineLayout, type 6 sets it, and type 4 opens print preview through a
        // dispatch. Every other value raises error 73.
        switch (value) {
            case 3:
                HelperUtilities.setBooleanProperty(this.getViewSettingsObject(),
                                                   "ShowOnlineLayout", Boolean.FALSE);
                break;
            case 4:
                // The print preview dispatch changes no view setting, so getType cannot report 4
                // afterwards.
                DispatchCommand.execute(".uno:PrintPreview",
                                        m_controller.getFrame());
                break;
            case 6:
                HelperUtilities.setBooleanProperty(this.getViewSettingsObject(),
                                                   "ShowOnlineLayout", Boolean.TRUE);
                break;
            default:
                DebugHelper.exception(73, "");
                break;
        }
    }

    public int    getType() throws BasicErrorException
    {
        // Only 3 or 6 is ever returned, decided solely by ShowOnlineLayout on a freshly fetched
        // settings object.
        int returnValue = 3;
        if (HelperUtilities.getBooleanProperty(this.getViewSettingsObject(),
                                               "ShowOnlineLayout") == true)
        {
            returnValue = 6;
        }
        return  returnValue;
    }



    ////////////////////////////////////////////////////////////////////
    // Non-API methods; helper methods
    ////////////////////////////////////////////////////////////////////
    private XStyle getCurrentStyle() throws BasicErrorException
    {
        // Looks up the page style at the view cursor: getPageStyleName supplies its name, which is
        // then found in the PageStyles family. NextHeaderFooter and getHFTextRange compare
        // successive results by reference to detect that a jump reached a different page style.
        XPropertySet xCursor = (XPropertySet)
            UnoRuntime.queryInterface(XPropertySet.class, m_viewCursor);
        XStyle style = null;

        try {
            String styleName = WriterUtilities.getPageStyleName(xCursor);

            // Get the collection of styles
            XStyleFamiliesSupplier supplier = (XStyleFamiliesSupplier)
                OptionalParamUtility.getObject(XStyleFamiliesSupplier.class, m_model);
            XNameAccess families = (XNameAccess)
                OptionalParamUtility.getObject(XNameAccess.class, supplier.getStyleFamilies());
            XNameAccess pageStyles = (XNameAccess)
                OptionalParamUtility.getObject(XNameAccess.class, families.getByName("PageStyles"));

            // The page style of the current view cursor (looked up by its name)
            style = (XStyle) OptionalParamUtility.getObject(XStyle.class, pageStyles.getByName(styleName));
        } catch (NoSuchElementException e) {
            DebugHelper.exception(e);
        } catch (WrappedTargetException e) {
            DebugHelper.exception(e);
        } catch (IllegalArgumentException e) {
            DebugHelper.exception(e);
        }

        return style;
    }

    private XTextRange getHFTextRange(int type)
        throws BasicErrorException
    {
        // Controllers are locked for the whole lookup and unlocked in the finally block below.
        m_model.lockControllers();

        String isOnProp = "";
        String isSharedProp = "";
        String bodyDistProp = "";
        String textProp = "";

        // Determine which page style properties to use.
        if ((type == 10) || (type == 5)
                || (type == 4) || (type == 6)) {
            // We're in the footer
            isOnProp = "FooterIsOn";
            isSharedProp = "FooterIsShared";
            bodyDistProp = "FooterBodyDistance";
            textProp = "FooterText";
        }
        else if ((type == 9) || (type == 2)
                  || (type == 1) || (type == 3))
        {
            // We're in the header
            isOnProp = "HeaderIsOn";
            isSharedProp = "HeaderIsShared";
            bodyDistProp = "HeaderBodyDistance";
            textProp = "HeaderText";
        }

        // For the first page header/footer, jump to the first page.
        if ((type == 5) || (type == 2)) {
            m_pageCursor.jumpToFirstPage();
        }

        Object range = null;
        Object textObj = null;
        XText xText = null;

        try {
        // Primary and even pages headers/footers: use the left or right
        // text of the page style unless the header/footer is shared.
        if ((type == 4) || (type == 1)
                || (type == 6) || (type == 3))
        {
            // If the cursor is on the "First Page" style, move on until
            // the page style changes.
            XPropertySet cursor = (XPropertySet) 
                UnoRuntime.queryInterface(XPropertySet.class, m_viewCursor);
            String tmpStyleName = WriterUtilities.getPageStyleName(cursor);
            // The style name is compared with the literal "First Page". On a match, the cursor
            // steps forward until the style reference changes, and error 445 is raised if the last
            // page is reached first; for example, a one-page document styled "First Page" yields
            // 445.
            if (tmpStyleName.equals("First Page")) {
                int tmpCurrentPage = 0;
                XStyle style = getCurrentStyle();
                boolean jumped;
                do {
                    jumped = m_pageCursor.jumpToNextPage();
                } while (true == jumped && style == this.getCurrentStyle());

                if (false == jumped) {
                    DebugHelper.exception(445, "");
                }
            }

            // If the footer/header is not on, turn it on and assign the
            // default body distance.
            XStyle style = getCurrentStyle();
            // Both flags are read before the header or footer may be enabled below, so the later
            // choice between shared and left/right text uses the flags as they were.
            boolean isOn =
                HelperUtilities.getBooleanProperty(style, isOnProp);
            boolean isShared =
                HelperUtilities.getBooleanProperty(style, isSharedProp);

            // Enabling a header or footer also sets its body distance, so a newly turned-on area
            // always gets DEFAULT_BODY_DISTANCE.
            if (false == isOn) {
                HelperUtilities.setBooleanProperty(style, isOnProp, true);
                HelperUtilities.setIntegerProperty(style, bodyDistProp, DEFAULT_BODY_DISTANCE);
            }

            if (isShared == false) {
                // Even-page codes 6 and 3 read the Left text; primary codes 4 and 1 read the Right
                // text. For example, type 1 reads HeaderTextRight.
                if ((type == 6) || (type == 3)) {
                    range = HelperUtilities.getProperty(style, textProp + "Left");
                }
                else {
                    range = HelperUtilities.getProperty(style, textProp + "Right");
                }
            }
            else {
                // Shared text has no separate even-page version, so even-page codes raise error
                // 445. Primary codes read the plain HeaderText or FooterText.
                if ((type == 6) || (type == 3)) {
                    DebugHelper.exception(445, "");
                }
                range = HelperUtilities.getProperty(style, textProp);
            }
            // A void property value raises error 445 instead of being converted.
            if (false == HelperUtilities.isPropertyVoid(range)) {
                try {
                    xText = (XText) AnyConverter.toObject(XText.class, range);
                } catch (IllegalArgumentException e) {
                    DebugHelper.exception(e);
                }
            }
            else {
                DebugHelper.exception(445, "");
            }
        }
        else {
            // Covers codes 9, 10, 5 and 2, and also any code that matched neither property family.
            XStyle style = getCurrentStyle();
            boolean isOn = HelperUtilities.getBooleanProperty(style, isOnProp);
            boolean isShared =
                HelperUtilities.getBooleanProperty(style, isSharedProp);
            if (false == isOn) {
                HelperUtilities.setBooleanProperty(style, isOnProp, true);
                HelperUtilities.setIntegerProperty(style, bodyDistProp, DEFAULT_BODY_DISTANCE);
            }
            if (true == isShared) {
                range = HelperUtilities.getProperty(style, textProp);
            }
            else {
                // Even pages use the left text, odd pages the right one.
                if (0 == (m_pageCursor.getPage() % 2)) {
                    range = HelperUtilities.getProperty(style, textProp + "Left");
                }
                else {
                    range = HelperUtilities.getProperty(style, textProp + "Right");
                }
            }
            try {
                // A value that cannot be converted to XText is reported through DebugHelper.
                xText = (XText) AnyConverter.toObject(XText.class, range);
            } catch (IllegalArgumentException e) {
                DebugHelper.exception(e);
            }
        }

        } finally {
            m_model.unlockControllers();
        }

        // Error 51 is raised when no text was resolved; otherwise the start of the header or
        // footer text is returned for callers to pass to gotoRange.
        if (null == xText) {
            DebugHelper.exception(51, "no xText");
        }
        return xText.getStart();
    }

    ////////////////////////////////////////////////////////////////////
    // XUnoAccess implementation
    ////////////////////////////////////////////////////////////////////
    public Object getUnoObject() throws BasicErrorException
    {
      // Returns the controller captured at construction, not the frame's current controller.
      return m_controller;
    }
}
