package com.sun.star.helper.writer;

import com.sun.star.awt.XTopWindow;
import com.sun.star.beans.Property;
import com.sun.star.beans.PropertyValue;
import com.sun.star.beans.PropertyVetoException;
import com.sun.star.beans.UnknownPropertyException;
import com.sun.star.beans.XPropertySet;
import com.sun.star.container.NoSuchElementException;
import com.sun.star.container.XEnumeration;
import com.sun.star.container.XEnumerationAccess;
import com.sun.star.container.XIndexAccess;
import com.sun.star.container.XNameAccess;
import com.sun.star.container.XNameContainer;
import com.sun.star.drawing.XDrawPageSupplier;
import com.sun.star.frame.XController;
import com.sun.star.frame.XFrame;
import com.sun.star.frame.XModel;
import com.sun.star.frame.XStorable;
import com.sun.star.helper.ApplicationImpl;
import com.sun.star.helper.DocumentPropertiesImpl;
import com.sun.star.helper.HelperInterfaceAdaptor;
import com.sun.star.helper.HelperUtilities;
import com.sun.star.helper.XApplication;
import com.sun.star.helper.XDocumentProperties;
import com.sun.star.helper.common.CommonUtilities;
import com.sun.star.helper.common.ComputeStatisticsHelper;
import com.sun.star.helper.common.DebugHelper;
import com.sun.star.helper.common.DispatchCommand;
import com.sun.star.helper.common.Filename;
import com.sun.star.helper.common.Millimeter;
import com.sun.star.helper.common.NumericalHelper;
import com.sun.star.helper.common.OptionalParamUtility;
import com.sun.star.helper.common.PropertySetHelper;
import com.sun.star.helper.common.WriterFileFormatHelper;
import com.sun.star.helper.common.WriterFilename;
import com.sun.star.helper.common.XUnoAccess;
import com.sun.star.lang.NoSupportException;
import com.sun.star.lang.WrappedTargetException;
import com.sun.star.lang.XMultiServiceFactory;
import com.sun.star.script.BasicErrorException;
import com.sun.star.style.TabStop;
import com.sun.star.style.XStyleFamiliesSupplier;
import com.sun.star.table.XCell;
import com.sun.star.text.XEndnotesSupplier;
import com.sun.star.text.XFootnotesSupplier;
import com.sun.star.text.XText;
import com.sun.star.text.XTextContent;
import com.sun.star.text.XTextDocument;
import com.sun.star.text.XTextRange;
import com.sun.star.text.XTextSectionsSupplier;
import com.sun.star.text.XTextTable;
import com.sun.star.uno.AnyConverter;
import com.sun.star.uno.UnoRuntime;
import com.sun.star.util.XModifiable;
import com.sun.star.util.XPropertyReplace;
import com.sun.star.util.XReplaceDescriptor;
import com.sun.star.util.XReplaceable;

import java.util.ArrayList;
import java.util.HashMap;

/**
 *
 * @internal
 */
public class DocumentImpl extends HelperInterfaceAdaptor implements XDocument,
        XPrintable, XUnoAccess {

    /**
     * Held only in this object: getGutterValue and setGutterValue read and write it, and no code
     * in this class passes it on to the document model.
     */
    private int m_nGutterValue;

    /**
     * Plain flag behind isTwoPages and setTwoPages; like the gutter values it is never read from
     * or written to the model here.
     */
    private boolean m_bTwoPages;

    /**
     * Counter that callers keep through setCountAddedShapes; nothing in this class increments it,
     * so it stays 0 until set from outside.
     */
    private int m_addedShapes;

    /**
     * Stored and returned unchanged by the gutter position accessors, with no range check on the
     * value.
     */
    private int m_nGutterPosition;

    /**
     * Final view of the model given to the constructor; getXModel and getUnoObject both return it,
     * and every text, storage and style lookup in this class starts from it.
     */
    private final XTextDocument m_xTextDocument;

    /**
     * Created in the constructor only when the model supports XReplaceable, so it stays null
     * otherwise until setReplaceDescriptor supplies one.
     */
    private XReplaceDescriptor m_xReplaceDescriptor;

    /**
     * The replace descriptor seen through XPropertyReplace; it is set together with the descriptor
     * in the constructor, but the two setters below change them independently.
     */
    private XPropertyReplace m_xPropertyReplace;

    /**
     * Map seeded in the constructor with "Wrap" mapped to Integer 0 and "Found" mapped to TRUE;
     * the getter hands out this same map object.
     */
    private HashMap m_aUnsupportedReplaceProp;

    /**
     * Window collection built once by getWindowsImpl and shared by getWindows, getActiveWindow and
     * the caption lookup used for unsaved documents.
     */
    private WindowsImpl m_aCacheWindows = null;

    private StylesImpl m_aCacheStyles = null;

    /**
     * Protected so subclasses can reach the paragraph collection; it stays null if building
     * ParagraphsImpl failed, and the next getParagraphs call tries again.
     */
    protected ParagraphsImpl m_aCacheParagraphs = null;

    /**
     * Package-visible table collection; after the first getTables call it is reused but refreshed
     * on every later call.
     */
    TablesImpl m_aCacheTables = null;

    private BookmarksImpl m_aCacheBookmarks = null;

    private TablesOfContentsImpl m_aCacheTablesOfContents = null;

    private VariablesImpl m_aCacheVariables = null;

    /**
     * Used only by getStatisticLineCount, which builds it once from getContent and then points it
     * back at the whole text before each count.
     */
    private RangeImpl m_aCacheRange = null;

    /**
     * Filled either by setTemplate or on the first AttachedTemplate call; once set,
     * AttachedTemplate no longer reads the document's Template variable.
     */
    private TemplateImpl m_aCacheTemplate = null;

    private ShapesImpl m_aCacheShapes = null;

    /**
     * Built-in document properties, created once with the flag false; getBuiltInDocumentProperties
     * refreshes its values on every request.
     */
    private DocumentPropertiesImpl m_aCacheBuiltInProperties = null;

    /**
     * Custom document properties, created once with the flag true and refreshed on each
     * getCustomDocumentProperties call.
     */
    private DocumentPropertiesImpl m_aCacheCustomProperties = null;

    /**
     * Kept only in this object; SaveAs neither reads it nor honours its own ReadOnlyRecommended
     * argument beyond a warning.
     */
    private boolean m_bReadOnlyRecommended = false;

    /**
     * Starts true and changes only through setUserControl.
     */
    private boolean m_bUserControl = true;

    /**
     * True between a lockControllers call and the matching unlockControllers call; it limits this
     * class's own locking to one level.
     */
    private boolean m_bControllerIsLocked = false;

    /**
     * CommandBarsImpl created on the first CommandBars call and returned on every later one.
     */
    private XCommandBars m_xCommandBarsCache = null;

    private XMailMerge m_MailMerge;

    /**
     * Application-level writer object passed in by the constructor; Close reads its display-alerts
     * setting to choose a default save mode.
     */
    private XWriter m_xWriter;

    /**
     * Service name handed to the superclass constructor, so every instance reports the same
     * service.
     */
    protected static final String __serviceName =
            "com.sun.star.helper.writer.Document";

    /** Creates a new instance of DocumentImpl */
    public DocumentImpl(DocumentsImpl aParent, XModel xDoc, XWriter xWriter) {
        // The parent DocumentsImpl is stored by the superclass; getParent and getParentAdaptor
        // read it back from there.
        super(__serviceName, aParent);
        m_xWriter = xWriter;
        // UnoRuntime.queryInterface returns null when the model does not implement XTextDocument,
        // and every later model access in this class goes through this field.
        m_xTextDocument = (XTextDocument) UnoRuntime.queryInterface(XTextDocument.class,
                xDoc);
        // getXModel reads m_xTextDocument, so this lookup only works because the field was
        // assigned on the line above.
        final XReplaceable xReplaceable = (XReplaceable) UnoRuntime.queryInterface(XReplaceable.class,
                getXModel());
        // Without XReplaceable both replace fields stay null, and getReplaceDescriptor and
        // getPropertyReplace then return null.
        if (xReplaceable != null) {
            m_xReplaceDescriptor = xReplaceable.createReplaceDescriptor();
            m_xPropertyReplace =
                    (XPropertyReplace) UnoRuntime.queryInterface(XPropertyReplace.class,
                            m_xReplaceDescriptor);
            // Attribute values are not searched by default; callers that need value search must
            // switch it on through getPropertyReplace.
            m_xPropertyReplace.setValueSearch(false);
        }
        // The map is always created, even when the model has no replace support, so
        // getUnsupportedReplaceProp never returns null unless a caller sets it so.
        m_aUnsupportedReplaceProp = new HashMap();
        m_aUnsupportedReplaceProp.put("Wrap", new Integer(0));
        m_aUnsupportedReplaceProp.put("Found", Boolean.TRUE);
    }


    /**
     * Queried on each call rather than stored; the result is null if the document does not offer
     * XMultiServiceFactory.
     */
    public XMultiServiceFactory getXMultiServiceFactory() {
        return (XMultiServiceFactory) UnoRuntime.queryInterface(XMultiServiceFactory.class, m_xTextDocument);
    }

    public XDocuments getParent() {
        // The parent was passed to the superclass as a DocumentsImpl, so this cast holds for
        // objects built through the constructor.
        return (DocumentsImpl) getParentHelper();
    }

    public Object getUnoObject() {
        // Raw UNO object for XUnoAccess callers; it is the same reference getXModel returns.
        return m_xTextDocument;
    }

    public XStyles getStyles() {
        // Built on first use with this document as parent and reused afterwards, so style changes
        // made through it are seen by later callers.
        if (m_aCacheStyles == null) {
            m_aCacheStyles = new StylesImpl(this);
        }
        return (XStyles) m_aCacheStyles;
    }

    public XParagraphs getParagraphs() {
        try {
        // ParagraphsImpl can throw BasicErrorException while it is built; the warning is logged
        // and the cache, still null after a first failure, is returned.
        if (m_aCacheParagraphs == null) {
            m_aCacheParagraphs = new ParagraphsImpl(this);
        }
        return m_aCacheParagraphs;
        } catch (com.sun.star.script.BasicErrorException e) {
            DebugHelper.warning(e);
        }
        return m_aCacheParagraphs;
    }

    public XWindows getWindows() {
        // Returns the shared WindowsImpl through its XWindows interface.
        return getWindowsImpl();
    }

    public XWriter getWriter() {
        return m_xWriter;
    }

    /**
     * Creates an WindowsImpl object or return an existing one.
     *
     * @return WindowsImpl
     */
    public WindowsImpl getWindowsImpl() {
        // Lazy creation means the window collection is only built when a window, caption or
        // active-window lookup is first needed.
        if (m_aCacheWindows == null) {
            m_aCacheWindows = new WindowsImpl(this);
        }
        return m_aCacheWindows;
    }

    public XDocumentProperties getBuiltInDocumentProperties() {
        if (m_aCacheBuiltInProperties == null) {
            // The false flag selects the built-in properties; getCustomDocumentProperties passes
            // true for the custom ones.
            m_aCacheBuiltInProperties = new DocumentPropertiesImpl(this, false);
        }
        // Refreshing on every call, not only at creation, makes the returned object read the
        // document's current property values each time it is handed out.
        m_aCacheBuiltInProperties.refreshCachedValues();
        return (XDocumentProperties) m_aCacheBuiltInProperties;
    }

    public XDocumentProperties getCustomDocumentProperties() {
        if (m_aCacheCustomProperties == null) {
            // Same pattern as the built-in properties, with the flag true and a separate cache.
            m_aCacheCustomProperties = new DocumentPropertiesImpl(this, true);
        }
        m_aCacheCustomProperties.refreshCachedValues();
        return (XDocumentProperties) m_aCacheCustomProperties;
    }

    /**
     * This method check if the given range refpresent the whole range of the
     * activ document.
     *
     * @param xRangeToCheck The range to check.
     * @return boolean true if the parameter xRangeToCheck represent the complete
     *         range of the document
     */
    public boolean isRangeEntireDocument(XTextRange xRangeToCheck) {
        // getContent builds a new whole-document RangeImpl each time, and
        // RangeHelper.compareRanges decides whether the given range matches it.
        final XTextRange xTextRange =
                getContent().getXTextRange();
        return RangeHelper.compareRanges(xRangeToCheck, xTextRange);
    }

    /***********************************************************
     Name of the active printer. Read/write String.
     ***********************************************************/
    public String getActivePrinter() {
        // The printer setting is application-wide: both accessors delegate to static
        // ApplicationImpl methods and nothing is stored per document.
        return ApplicationImpl.getActivePrinter();
    }

    public void setActivePrinter(String sPrinterName) throws IllegalArgumentException {
        ApplicationImpl.setActivePrinter(sPrinterName);
    }

    /***********************************************************
     PrintOut method of the document object
     ***********************************************************/
    public void PrintOut(Object aRange, Object aItem, Object aCopies, Object aPageType, Object aPages, Object aPageSize, Object aManualDuplexPrint, Object aPrintToFile, Object aCollate, Object aBackground, Object aPrintRangeType, Object aActivePrinterMacGX, Object aFileName, Object aPrintZoomRow, Object aPrintZoomColumn, Object aPrintHiddenText, Object aAppend, Object aStylesheet, Object aOutputFormat
                         ) throws IllegalArgumentException, NoSupportException {
        // All nineteen optional arguments go unchanged to PrintOutHelper, which does the
        // conversion and printing when execute is called.
        PrintOutHelper aHelper = new PrintOutHelper(aRange, aItem, aCopies, aPageType, aPages, aPageSize, aManualDuplexPrint, aPrintToFile, aCollate, aBackground, aPrintRangeType, aActivePrinterMacGX, aFileName, aPrintZoomRow, aPrintZoomColumn, aPrintHiddenText, aAppend, aStylesheet, aOutputFormat);
        aHelper.execute();
    }

    public XWindow getActiveWindow() {
        // The desktop's current frame is used only if its controller's model is this very document
        // object, compared by reference.
        final XFrame xFrame =
                ApplicationImpl.getXDesktop().getCurrentFrame();
        if ((xFrame != null) && (xFrame.getController().getModel() ==
                getXModel())) {
            // The frame is mapped to its window wrapper through this document's window collection.
            return getWindowsImpl().getWindow(xFrame);
        }
        // When another document is in front, the window at index 1 of this document's own
        // collection is returned instead.
        return ((WindowsImpl) getWindows()).Item(1);
    }

    /***********************************************************
     Saves changed Document.
     ***********************************************************/
    public void Save() throws BasicErrorException {
        // Saving to the current location is delegated to HelperUtilities.saveDocument with this
        // model.
        HelperUtilities.saveDocument(getXModel());
    }

    public XApplication Application() {
        // Every document returns the same ApplicationImpl instance.
        return ApplicationImpl.getInstance();
    }

    private String getWindowCaption() {
        // Used as the name of documents that have never been stored; when the first window is
        // missing the result is the empty string.
        final XWindow aWindow = ((WindowsImpl) getWindows()).Item(1);
        if (aWindow != null) {
            return aWindow.getCaption();
        }
        return "";
    }

    public String getName() {
        final XStorable xInfo =
                (XStorable) UnoRuntime.queryInterface(XStorable.class, getXModel());
        // An empty location means the document has no storage location yet, so the window caption
        // stands in for the name.
        final String sLocation = xInfo.getLocation();
        if (sLocation.length() == 0) {
            return getWindowCaption();
        }
        // For a stored document WriterFilename splits the location and only the name part is
        // returned.
        return new WriterFilename(sLocation).getName();
    }

    public String getPath() {
        final XStorable xInfo =
                (XStorable) UnoRuntime.queryInterface(XStorable.class, getXModel());
        // Unlike getName and getFullName there is no caption fallback here, so an unstored
        // document yields whatever WriterFilename makes of an empty location.
        final String sLocation = xInfo.getLocation();
        return new WriterFilename(sLocation).getPath();
    }

    public String getFullName() {
        final XStorable xInfo =
                (XStorable) UnoRuntime.queryInterface(XStorable.class, getXModel());
        // Same fallback rule as getName, but a stored document returns the absolute file name
        // instead of the name alone.
        final String sLocation = xInfo.getLocation();
        if (sLocation.length() == 0) {
            return getWindowCaption();
        }
        return new WriterFilename(sLocation).getAbsoluteFilename();
    }

    public boolean getSaved() {
        final XModifiable xModifiable =
                (XModifiable) UnoRuntime.queryInterface(XModifiable.class, getXModel());
        // Saved is simply the negation of the model's modified flag, so a fresh unmodified
        // document counts as saved.
        return !xModifiable.isModified();
    }

    public XRange getContent() {
        // A new RangeImpl over the whole body text is built on every call; the true flag is passed
        // through to RangeImpl unchanged.
        return new RangeImpl(this, getXTextRange(), true);
    }

    public boolean getReadOnly() {
        final XStorable xInfo =
                (XStorable) UnoRuntime.queryInterface(XStorable.class, getXModel());
        // Read-only state comes from XStorable.isReadonly of the model.
        return xInfo.isReadonly();
    }

    public void setReadOnly(boolean pbReadOnly) {
    //TODO
    }

    /***********************************************************
     Gets the Bookmarks collection in a Document.
     ***********************************************************/
    public XBookmarks getBookmarks() throws BasicErrorException {
        // Bookmark collection built on first use and reused afterwards.
        if (m_aCacheBookmarks == null) {
            m_aCacheBookmarks = new BookmarksImpl(this);
        }
        return m_aCacheBookmarks;
    }

    /***********************************************************
     Gets the TablesOfContents collection in a Document.
     ***********************************************************/
    public XTablesOfContents getTablesOfContents() throws BasicErrorException {
        // Tables-of-contents collection, built on first use and reused afterwards.
        if (m_aCacheTablesOfContents == null) {
            m_aCacheTablesOfContents = new TablesOfContentsImpl(this);
        }
        return (XTablesOfContents) m_aCacheTablesOfContents;
    }


    public XVariables getVariables() throws BasicErrorException {
        // Variable collection built on first use; AttachedTemplate reads its Template entry
        // through this method.
        if (m_aCacheVariables == null) {
            m_aCacheVariables = new VariablesImpl(this);
        }
        return m_aCacheVariables;
    }

    /***********************************************************
     Close method of the Document object
     ***********************************************************/
    public void Close(Object aSaveChanges, Object aFileFormat, Object aRouteDocument) throws BasicErrorException {
        // Omitted arguments get defaults: SaveChanges becomes -2, FileFormat 1 and RouteDocument
        // false.
        int nSaveChanges = NumericalHelper.toInt(aSaveChanges, -2);
        int nFileFormat = NumericalHelper.toInt(aFileFormat, 1);
        boolean bRouteDocument = NumericalHelper.toBoolean(aRouteDocument, false);

        // Only an omitted SaveChanges is adjusted: with display alerts at 0, Close() reaches
        // closeDocument with SaveChanges 0 and FileFormat 1, while an explicit value always passes
        // through unchanged.
        if (nSaveChanges == -2) {
            if (getWriter().getDisplayAlerts() == 0) {
                nSaveChanges = 0;
            }
        }
        HelperUtilities.closeDocument(getXModel(), nSaveChanges, nFileFormat);
    }

    /***********************************************************
     The Select method of the Document-Object
     ***********************************************************/
    public void Select() {
        try {
            // Selecting the document selects its whole content range; a BasicErrorException is
            // only logged, so Select never fails to the caller.
            getContent().Select();
        } catch (BasicErrorException baE) {
            DebugHelper.warning(baE);
        }
    }

    /***********************************************************
     Returns the range between the given start and end.
     ***********************************************************/
    public XRange Range(Object aStart, Object aEnd) throws BasicErrorException {
        XTextRange xStartRange = null;
        XTextRange xEndRange = null;

        // With both ends missing, either as Java null or as UNO void, the whole content range is
        // returned.
        if ((aStart == null && aEnd == null) || (AnyConverter.isVoid(aStart) && AnyConverter.isVoid(aEnd))) {
            return getContent();
        }
        // Try to handle constant numbers.
        try {
            // Both numbers are converted before either position is looked up, so a conversion
            // failure on aEnd leaves both ranges null; Range(0, 5), for example, yields the ranges
            // at positions 0 and 5 of the body text.
            int nStart = NumericalHelper.toInt(aStart);
            int nEnd = NumericalHelper.toInt(aEnd);
            xStartRange = RangeHelper.getRangeByPosition(m_xTextDocument.getText(), nStart);
            xEndRange = RangeHelper.getRangeByPosition(m_xTextDocument.getText(), nEnd);
        } catch (com.sun.star.lang.IllegalArgumentException iaE) {
            DebugHelper.warning(iaE);
        }

        // The object path is tried only when the numeric path produced nothing; a non-null aStart
        // must then be an XRange, and a ClassCastException is reported through DebugHelper.
        if (xStartRange == null && xEndRange == null) {
            try {
                if (aStart != null) {
                    xStartRange = ((XRange) aStart).getXTextRange();
                    xEndRange = ((XRange) aStart).getXTextRange();
                } else {
                    // With aStart null the range runs from the start to the end of the body text.
                    xStartRange = m_xTextDocument.getText().getStart();
                    xEndRange = m_xTextDocument.getText().getEnd();
                }
            } catch (ClassCastException ce) {
                DebugHelper.exception(new com.sun.star.uno.Exception(ce.getMessage()));
            }
        }
        // RangeImpl receives whatever the branches above produced, which may still be null if the
        // cast failed.
        return new RangeImpl(this, xStartRange, xEndRange);
    }

    /**
     * get the XModel which is stored in the document.
     * @return the model
     */
    public XModel getXModel() {
        // XTextDocument extends XModel, so the stored text document serves as the model without a
        // further query.
        return m_xTextDocument;
    }

    /***********************************************************
     Gets the Tables collection in a Document.
     ***********************************************************/
    public XTables getTables() {
        // The first call builds the collection; later calls reuse it but call refreshTableCache on
        // it each time, unlike most collections here, which are returned as first built.
        if (m_aCacheTables == null) {
            m_aCacheTables = new TablesImpl(this);
        } else {
            m_aCacheTables.refreshTableCache();
        }
        return m_aCacheTables;
    }

    /***********************************************************
     Gets the TextSections collection in a Document.
     ***********************************************************/
    public XSections getSections() throws BasicErrorException {
        // Sections are not cached: every call looks up the text sections and wraps them in a new
        // SectionsImpl.
        XNameAccess xI = null;
        SectionsImpl aImpl = null;
        try {
            final XTextSectionsSupplier xTextSectionsSupplier =
                    (XTextSectionsSupplier) OptionalParamUtility.getObject(XTextSectionsSupplier.class, getXModel());
            XNameAccess xTextSections = xTextSectionsSupplier.getTextSections();
            xI = (XNameAccess) OptionalParamUtility.getObject(XNameAccess.class, xTextSections);
            aImpl = new SectionsImpl(this, xI);
        } catch (com.sun.star.lang.IllegalArgumentException iae) {
            // If either interface lookup throws IllegalArgumentException it is passed to
            // DebugHelper.exception, and if that returns, null is returned.
            DebugHelper.exception(iae);
        }
        return aImpl;
    }

    public XTextRange getXTextRange() {
        // The document's main XText doubles as the text range for the whole body.
        return m_xTextDocument.getText();
    }

    public int getStatisticLineCount(int nIndex) {

        // One RangeImpl is reused: the first call builds it from getContent, later calls reset it
        // to the current body text before counting with the given index.
        if (m_aCacheRange == null) {
            m_aCacheRange = (RangeImpl) getContent();
        } else {
            m_aCacheRange.setXTextRange(getXTextRange());
        }
        return m_aCacheRange.getStatisticLineCount(nIndex);
    }

    public XShapes getShapes() throws BasicErrorException {
        // The document's draw page, viewed as XShapes, is wrapped once; after a lookup failure the
        // cache stays null and the next call tries again.
        if (m_aCacheShapes == null) {
            try {
                final XDrawPageSupplier xSupplier =
                        (XDrawPageSupplier) OptionalParamUtility.getObject(XDrawPageSupplier.class,
                                m_xTextDocument);

                final com.sun.star.drawing.XShapes xShapes =
                        (com.sun.star.drawing.XShapes) OptionalParamUtility.getObject(com.sun.star.drawing.XShapes.class,
                                xSupplier.getDrawPage());
                m_aCacheShapes = new ShapesImpl(this, xShapes);
            } catch (com.sun.star.lang.IllegalArgumentException pe) {
                DebugHelper.exception(pe);
            }
        }
        return m_aCacheShapes;
    }

    public XPageSetup getPageSetup() throws IllegalArgumentException {
        final XModel xDocument = getXModel();
        XPropertySet aPageStylePropSet = null;
        com.sun.star.style.XStyle aCurrentStyle = null;
        PageSetupImpl aPageSetup = null;

        try {
            // Any failure while finding the current page style is printed and reported, and the
            // method goes on with a null property set.
            aCurrentStyle = WriterUtilities.getCurrentPageStyle(xDocument);
            aPageStylePropSet = (XPropertySet) UnoRuntime.queryInterface(XPropertySet.class, aCurrentStyle);
        } catch (Exception ex) {
            ex.printStackTrace();
            HelperUtilities.exception(ex);
        }
        try {
            // Whatever PageSetupImpl throws becomes a java.lang IllegalArgumentException with a
            // fixed message, so the original cause is not passed on.
            aPageSetup = new PageSetupImpl(this, aPageStylePropSet);
        } catch (Exception ex1) {
            throw new IllegalArgumentException("PageSetup could't be created.");
        }
        return (XPageSetup) aPageSetup;
    }

    public int getGutterValue() {
        return m_nGutterValue;
    }

    public void setGutterValue(int pGutterValue) {
        m_nGutterValue = pGutterValue;
    }

    public int getGutterPosition() {
        return m_nGutterPosition;
    }

    public void setGutterPosition(int pGutterPos) {
        m_nGutterPosition = pGutterPos;
    }

    public boolean isTwoPages() {
        return m_bTwoPages;
    }

    public void setTwoPages(boolean pbTwoPages) {
        m_bTwoPages = pbTwoPages;
    }

    public int getCountAddedShapes() {
        return m_addedShapes;
    }

    public void setCountAddedShapes(int plAddedShapes) {
        m_addedShapes = plAddedShapes;
    }

    public void Activate() {
        // Bringing the document forward needs a current controller: the path runs controller,
        // frame, container window, viewed as XTopWindow, then toFront.
        final XModel xModel = getXModel();
        final XTopWindow xTopWindow =
                (XTopWindow) UnoRuntime.queryInterface(XTopWindow.class,
                        xModel.getCurrentController().getFrame().getContainerWindow());
        xTopWindow.toFront();
    }

    /**************************************************************************
     *  reference to the ReplaceDescriptor
     *
     *************************************************************************/
    public XReplaceDescriptor getReplaceDescriptor() {
        // Returns the descriptor made in the constructor or the one last set; it is null when the
        // model had no replace support and none was set.
        return m_xReplaceDescriptor;
    }

    public void setReplaceDescriptor(XReplaceDescriptor xReplaceDescriptor) {
        // Only the descriptor is replaced; m_xPropertyReplace keeps its previous object and has
        // its own setter.
        this.m_xReplaceDescriptor = xReplaceDescriptor;
    }

    protected HashMap getUnsupportedReplaceProp() {
        // The live map is returned, so changes by the caller affect this document's later replace
        // handling.
        return m_aUnsupportedReplaceProp;
    }

    protected void setUnsupportedReplaceProp(HashMap uRP) {
        m_aUnsupportedReplaceProp = uRP;
    }

    /**
     * @param Type is the Statistik
     * 0 = wdStatisticWords
     * 1 = wdStatisticLines
     * 2 = wdStatisticPages
     * 3 = wdStatisticCharacters
     * 4 = wdStatisticParagraphs
     * 5 = wdStatisticCharactersWithSpaces
     * 6 = wdStatisticFarEastCharacters
     *
     * @param IncludeFootnotesAndEndnotes
     */
    public int ComputeStatistics(int Type, Object IncludeFootnotesAndEndnotes) throws BasicErrorException {
        // The notes option is optional and defaults to false; footnote and endnote counts build up
        // in one shared helper and are only added to the totals after the body has been walked.
        final boolean bIncludeFootnotesAndEndnotes =
                OptionalParamUtility.getBoolean("IncludeFootnotesAndEndnotes", IncludeFootnotesAndEndnotes, false, false);
        int rc = 0;
        int lWords = 0;
        int lCharacters = 0;
        int lCharactersWithSpaces = 0;
        int lParagraphs = 0;
        int lLines = 0;
        int lPages = 0;

        final ComputeStatisticsHelper ScHelper = new ComputeStatisticsHelper();

        if (bIncludeFootnotesAndEndnotes) {
            // Footnotes
            final XFootnotesSupplier xFootnotesSupplier =
                    (XFootnotesSupplier) UnoRuntime.queryInterface(XFootnotesSupplier.class, getXModel());
            if (xFootnotesSupplier != null) {
                int CurrentIndex;
                final XIndexAccess xIndexAccessFootnotes =
                        xFootnotesSupplier.getFootnotes();
                // Each footnote index is passed to handleFootnoteOrEndnote, which adds that note's
                // counts to ScHelper; a count of 0 skips the loop.
                CurrentIndex = xIndexAccessFootnotes.getCount();
                if (CurrentIndex > 0) {
                    for (int i = 0; i < CurrentIndex; i++) {
                        ScHelper.handleFootnoteOrEndnote(xIndexAccessFootnotes, i);
                    }
                }
            }
            // Endnote

            final XEndnotesSupplier xEndnotesSupplier =
                    (XEndnotesSupplier) UnoRuntime.queryInterface(XEndnotesSupplier.class, getXModel());
            if (xEndnotesSupplier != null) {
                int CurrentIndex;
                final XIndexAccess xIndexAccess = xEndnotesSupplier.getEndnotes();
                // Endnotes go into the same ScHelper as the footnotes, so both kinds end up in a
                // single set of totals.
                CurrentIndex = xIndexAccess.getCount();
                if (CurrentIndex > 0) {
                    for (int i = 0; i < CurrentIndex; i++) {
                        ScHelper.handleFootnoteOrEndnote(xIndexAccess, i);
                    }
                }
            }
        }
        // For line statistics the total starts from a document-level line count taken before the
        // element loop.
        if (Type == 1) {
            lLines = ComputeStatisticsHelper.getLinesNoTablesFromDocument(getXModel());
        }
        XText xText = null;

        final XTextDocument xTextDocument =
                (XTextDocument) UnoRuntime.queryInterface(XTextDocument.class, getXModel());
        if (xTextDocument != null) {
            xText = xTextDocument.getText();
            //Enumeration over Text-Elements(Paragraphen, Tabellen)
            XEnumerationAccess xEnumerationAccess = null;
            // The body text is enumerated element by element; each element is either a paragraph
            // or a table, and anything not offering XTextContent is skipped.
            xEnumerationAccess = (XEnumerationAccess) UnoRuntime.queryInterface(XEnumerationAccess.class, xText);
            if (xEnumerationAccess != null) {
                XEnumeration aTextEnumeration = null;
                aTextEnumeration = xEnumerationAccess.createEnumeration();
                XTextContent xTextContent = null;
                XTextTable myTextTable = null;
                XText xCellTextOfTable = null;
                Object TextElement = null;

                while (aTextEnumeration.hasMoreElements()) {
                    // A failure on one element is reported through HelperUtilities.exception, and
                    // if that returns the loop carries on with the next element.
                    try {
                        TextElement = aTextEnumeration.nextElement();
                        // Kontrollieren ob Paragraph oder Tabelle
                        xTextContent =
                                (XTextContent) UnoRuntime.queryInterface(XTextContent.class,
                                        TextElement);
                        if (xTextContent != null) { //Paragraph or table
                            myTextTable =
                                    (XTextTable) UnoRuntime.queryInterface(XTextTable.class,
                                            TextElement);
                            if (myTextTable != null) { //Tabelle
                                // One helper per table analyses the string of every cell, so its
                                // totals cover the whole table before they are added.
                                String nameTableCells[] = myTextTable.getCellNames();
                                int cellcount = nameTableCells.length;
                                XCell xCellTable = null;
                                ComputeStatisticsHelper ScHelperTable = new ComputeStatisticsHelper();
                                //Cell-Elements (look for all cellnames)
                                for (int iCountCell = 0; iCountCell < nameTableCells.length; iCountCell++) {
                                    xCellTable = myTextTable.getCellByName(nameTableCells[iCountCell]);
                                    xCellTextOfTable =
                                            (XText) UnoRuntime.queryInterface(XText.class,
                                                    xCellTable);
                                    if (xCellTextOfTable != null) {
                                        ScHelperTable.Analysis(xCellTextOfTable.getString());
                                    }
                                }
                                // Only the table branch adds lines; for Type 1 the result is the
                                // count taken before the loop plus table lines, plus note lines
                                // when notes are included.
                                lLines = lLines + ScHelperTable.m_nLines;
                                lParagraphs = lParagraphs + ScHelperTable.m_nParagraph;
                                lCharacters = lCharacters + ScHelperTable.m_nCharactersNoWhiteSpaces;
                                lCharactersWithSpaces = lCharactersWithSpaces + ScHelperTable.m_nCharactersWithSpaces;
                                lWords = lWords + ScHelperTable.m_nWord;
                            } else { //Paragraph
                                // Each paragraph gets a fresh helper over its anchor's string; if
                                // it reports 3 words and the tables together 4, Type 0 returns 7
                                // without notes.
                                ComputeStatisticsHelper ScHelperText = new ComputeStatisticsHelper();
                                ScHelperText.Analysis(xTextContent.getAnchor().getString());
                                lParagraphs = lParagraphs + ScHelperText.m_nParagraph;
                                lCharacters = lCharacters + ScHelperText.m_nCharactersNoWhiteSpaces;
                                lCharactersWithSpaces = lCharactersWithSpaces + ScHelperText.m_nCharactersWithSpaces;
                                lWords = lWords + ScHelperText.m_nWord;
                            }
                        }
                    } catch (Exception e) {
                        HelperUtilities.exception(e);
                    }
                }
            }
        }
        // Note totals are added only when the option is true, and page counts below never include
        // them.
        if (bIncludeFootnotesAndEndnotes) {
            lWords = lWords + ScHelper.m_nWord;
            lCharactersWithSpaces = lCharactersWithSpaces + ScHelper.m_nCharactersWithSpaces;
            lCharacters = lCharacters + ScHelper.m_nCharactersNoWhiteSpaces;
            lLines = lLines + ScHelper.m_nLines;
            lParagraphs = lParagraphs + ScHelper.m_nParagraph;
        }

        // Every text total is computed whatever Type asks for; the switch then selects one, with
        // unknown types returning 0.
        switch (Type) {
            case 0:
                rc = lWords;
                break;
            case 1:
                rc = lLines;
                break;
            case 2:
                // Pages are counted only here, directly from the model, independent of the element
                // loop and of the notes option.
                lPages = ComputeStatisticsHelper.getPagesFromDocument(getXModel());
                rc = lPages;
                break;
            case 3:
                rc = lCharacters;
                break;
            case 4:
                rc = lParagraphs;
                break;
            case 5:
                rc = lCharactersWithSpaces;
                break;
            case 6: //Far East Characters
                // Type 6 only logs a NoSupportException warning and returns the initial 0.
                DebugHelper.warning(new NoSupportException("Parameter: The value 6 isn't handled yet."));
                break;
            default:
                rc = 0;
                break;
        }
        return rc;
    }

    protected XPropertyReplace getPropertyReplace() {
        // Returns the XPropertyReplace view set in the constructor or by setPropertyReplace; null
        // when the model had no replace support.
        return m_xPropertyReplace;
    }

    protected void setPropertyReplace(XPropertyReplace xPropertyReplace) {
        this.m_xPropertyReplace = xPropertyReplace;
    }


    /**
     * implement the method for interface XDocument
     */
    public int getSaveFormat() {
        // TODO
        return 0;
    }

    /** get com.sun.star.text.Defaults
     */
    private Object getCSS_TextDefaults(XModel m_xDoc) {
        // The parameter is a local model, not a field; the document's service factory creates a
        // new Defaults instance on every call.
        final XMultiServiceFactory xMultiServiceFactory =
                (XMultiServiceFactory) UnoRuntime.queryInterface(XMultiServiceFactory.class,
                        m_xDoc);
        Object xDefaults = null;

        try {
            xDefaults = xMultiServiceFactory.createInstance("com.sun.star.text.Defaults");
        } catch (com.sun.star.uno.Exception e) {
            // A creation failure is reported and null is returned, which both tab-stop methods
            // treat as having no defaults.
            HelperUtilities.exception(e);
        }
        return xDefaults;
    }

    /**
     * get TabStopDistance in points
     * set all TabStopDistance
     */
    public void setDefaultTabStop(double distance) {
        final XModel m_xDoc = getXModel();

        final Object xDefaults = getCSS_TextDefaults(m_xDoc);
        // The distance comes in points; Millimeter converts it, and its hundredths-of-a-millimetre
        // value is what is written to the model.
        final Millimeter mm = new Millimeter();
        mm.setInPoints(distance);

        if (xDefaults != null) {
            final XPropertySet xPropSet =
                    (XPropertySet) UnoRuntime.queryInterface(XPropertySet.class,
                            xDefaults);
            if (xPropSet != null) {
                try {
                    // The int cast truncates any fractional hundredths before the value is stored
                    // as TabStopDistance.
                    xPropSet.setPropertyValue("TabStopDistance", new Integer((int) mm.getInHundrethsOfOneMillimeter()));
                } catch (com.sun.star.uno.Exception e) {
                    HelperUtilities.exception(e);
                }
            } else {
                HelperUtilities.error("Object " + xDefaults + " does not support XPropertySet!");
            }
        } else {
            // Missing defaults only log an info message; the paragraph pass below still runs.
            DebugHelper.writeInfo("setDefaultTabStop() there exist no com.sun.star.text.Defaults");
        }

        // overwrite the tab stop positions of all paragraphs
        XTextDocument xTextDocument = null;
        XText xText = null;

        xTextDocument =
                (XTextDocument) UnoRuntime.queryInterface(XTextDocument.class, m_xDoc);
        // The default distance has already been written by now, so an early return here leaves
        // paragraph tab stops untouched.
        if (xTextDocument == null) {
            return;
        }
        xText = xTextDocument.getText();
        //Enumeration over Text-Elements
        XEnumerationAccess aTextEnumerationAccess = null;
        XEnumeration aTextEnumeration = null;
        aTextEnumerationAccess =
                (XEnumerationAccess) UnoRuntime.queryInterface(XEnumerationAccess.class, xText);

        if (aTextEnumerationAccess == null) {
            return;
        }
        aTextEnumeration = aTextEnumerationAccess.createEnumeration();
        XTextContent xTextContent = null;
        Object TextElement = null;

        while (aTextEnumeration.hasMoreElements()) {
            try {
                TextElement = aTextEnumeration.nextElement();
                xTextContent =
                        (XTextContent) UnoRuntime.queryInterface(XTextContent.class,
                                TextElement);

                // Elements without XTextContent, and anchors without a property set, are skipped.
                if (xTextContent == null) {
                    continue;
                }
                final XTextRange xTextRange = xTextContent.getAnchor();
                XPropertySet xPropSet =
                        (XPropertySet) UnoRuntime.queryInterface(XPropertySet.class,
                                xTextRange);
                if (xPropSet == null) {
                    continue;
                }
                try {
                    // The array is changed in place and takes effect only once it is written back
                    // on the next write; an anchor without ParaTabStops raises
                    // UnknownPropertyException, which is reported, and the loop goes on.
                    final TabStop[] aTabStop = (TabStop[]) xPropSet.getPropertyValue("ParaTabStops");
                    for (int i = 0; i < aTabStop.length; i++) {
                        if (aTabStop[i] != null) {
                            // Stop i is placed at i + 1 times the distance, so for a distance of
                            // 1270 hundredths three stops sit at 1270, 2540 and 3810; null entries
                            // keep their index slot.
                            final int tabValue = (i + 1) * (int) mm.getInHundrethsOfOneMillimeter();
                            aTabStop[i].Position = tabValue;
                        }
                    }
                    xPropSet.setPropertyValue("ParaTabStops", aTabStop);
                } catch (UnknownPropertyException pe1) {
                    HelperUtilities.exception(pe1);
                } catch (WrappedTargetException wte1) {
                    HelperUtilities.exception(wte1);
                }
            } catch (Exception e) {
                HelperUtilities.exception(e);
            }
        }
    }

    /**
     * get default TabStopDistance in points,
     * read from com.sun.star.text.Defaults if it exists.
     */
    public double getDefaultTabStop() {
        // Reads the default TabStopDistance in hundredths of a millimetre and returns it in
        // points.
        Object xDefaults = getCSS_TextDefaults(getXModel());
        final Millimeter mm = new Millimeter();

        if (xDefaults != null) {
            final XPropertySet xPropSet =
                    (XPropertySet) UnoRuntime.queryInterface(XPropertySet.class,
                            xDefaults);
            if (xPropSet != null) {
                try {
                    // If the defaults are missing or the read fails, mm keeps the value it got
                    // from its constructor and that value is converted to points.
                    mm.setInHundrethsOfOneMillimeter(((Integer) (xPropSet.getPropertyValue("TabStopDistance"))).intValue());
                } catch (com.sun.star.uno.Exception e) {
                    HelperUtilities.exception(e);
                }
            } else {
                HelperUtilities.error("Object " + xDefaults + " does not support XPropertySet!");
            }
        }
        return mm.getInPoints();
    }


    private Object getDocumentStyles(Object xDoc, String aStyleFamily) throws BasicErrorException {
        // The argument is first viewed as XTextDocument and then as XStyleFamiliesSupplier; if
        // either view is missing, null is returned.
        final XStyleFamiliesSupplier xStyleFamiliesSupplier =
                (XStyleFamiliesSupplier) UnoRuntime.queryInterface(XStyleFamiliesSupplier.class,
                        UnoRuntime.queryInterface(XTextDocument.class, xDoc));

        if (xStyleFamiliesSupplier == null) {
            return null;
        }
        final XNameAccess xStyleFamilyNameAccess = xStyleFamiliesSupplier.getStyleFamilies();
        String[] aStyleFamilyNames = xStyleFamilyNameAccess.getElementNames();
        Object aStyleFamilyElement = null; //XNameAccess
        try {
            // A missing family or a wrapped failure is passed to DebugHelper.exception, and if
            // that returns, null is returned.
            aStyleFamilyElement = xStyleFamilyNameAccess.getByName(aStyleFamily);
        } catch (NoSuchElementException neE1) {
            DebugHelper.exception(neE1);
        } catch (WrappedTargetException wtE) {
            DebugHelper.exception(wtE);
        }
        return aStyleFamilyElement;
    }

    private XNameAccess getParagraphStyles(XModel xDoc) {
        try {
            // Any BasicErrorException from the family lookup turns into a null result, which the
            // hyphenation and style methods check for.
            Object oStyles = getDocumentStyles(xDoc, "ParagraphStyles");
            return (XNameAccess) UnoRuntime.queryInterface(XNameAccess.class, oStyles);
        } catch (BasicErrorException baeE) {
            return null;
        }
    }


    /**
     * set/getAutoHyphenation
     * set/get automatic hyphenation for the document
     *
     * set all Paragraph-Styles :ParaIsHyphenation: = aValue
     * get it from the Paragraph-Style "Standard"
     */
    public void setAutoHyphenation(boolean aValue) {
        // Automatic hyphenation is applied by setting ParaIsHyphenation on every paragraph style
        // of the document.
        final XNameAccess xNamedContainer = getParagraphStyles(getXModel());
        if (xNamedContainer == null) {
            return;
        }
        String aNames[] = xNamedContainer.getElementNames();
        for (int i = 0; i < aNames.length; i++) {
            try {
                Object xParaStyle = xNamedContainer.getByName(aNames[i]);
                if (xParaStyle == null) {
                    continue;
                }
                final XPropertySet xParaProperties =
                        (XPropertySet) UnoRuntime.queryInterface(XPropertySet.class, xParaStyle);
                if (xParaProperties == null) {
                    continue;
                }
                try {
                    final boolean bValue = ((Boolean) xParaProperties.getPropertyValue("ParaIsHyphenation")).booleanValue();
                    // Styles that already hold the wanted value are skipped, so only differing
                    // styles are written.
                    if (bValue == aValue) {
                        continue;
                    }
                    Object oValue = new Boolean(aValue);
                    // A failure on one style is reported and the loop goes on with the next style
                    // name.
                    xParaProperties.setPropertyValue("ParaIsHyphenation", oValue);
                } catch (UnknownPropertyException pe) {
                    HelperUtilities.exception(pe);
                } catch (PropertyVetoException pe) {
                    HelperUtilities.exception(pe);
                } catch (com.sun.star.lang.IllegalArgumentException iae) {
                    HelperUtilities.exception(iae);
                } catch (WrappedTargetException wte) {
                    HelperUtilities.exception(wte);
                }
            } catch (NoSuchElementException neE2) {
                HelperUtilities.exception(neE2);
            } catch (WrappedTargetException wtE2) {
                HelperUtilities.exception(wtE2);
            }
        }
    }

    public boolean getAutoHyphenation() {
        boolean bValue = false;
        final XNameAccess xNamedContainer = getParagraphStyles(getXModel());
        if (xNamedContainer == null) {
            return bValue;
        }
        try {
            // The reading comes only from the paragraph style named "Standard"; other styles may
            // differ.
            Object xParaStyle = xNamedContainer.getByName("Standard");
            if (xParaStyle != null) {
                final XPropertySet xParaProperties =
                        (XPropertySet) UnoRuntime.queryInterface(XPropertySet.class, xParaStyle);
                if (xParaProperties != null) {
                    try {
                        // bValue is assigned only on success, so every failure path returns false.
                        bValue = ((Boolean) xParaProperties.getPropertyValue("ParaIsHyphenation")).booleanValue();
                    } catch (UnknownPropertyException pe) {
                        HelperUtilities.exception(pe);
                        bValue = false;
                    } catch (WrappedTargetException wte) {
                        HelperUtilities.exception(wte);
                    }
                }
            }
        } catch (NoSuchElementException neE2) {
            HelperUtilities.exception(neE2);
        } catch (WrappedTargetException wtE2) {
            HelperUtilities.exception(wtE2);
        }
        return bValue;
    }


    /**
     * only set ReadOnlyRecommended.
     */
    public void setReadOnlyRecommended(boolean bReadOnlyRecommended) {
        // Only this field changes; the document's stored file settings are not touched.
        m_bReadOnlyRecommended = bReadOnlyRecommended;
    }

    /**
     * only get ReadOnlyRecommended.
     */
    public boolean getReadOnlyRecommended() {
        return m_bReadOnlyRecommended;
    }

    public int getType() {
        int nType = 0;
        final XModel xModel = getXModel();
        if (xModel != null) {
            // The filter name value is turned into text with String.valueOf and matched
            // case-insensitively against "template" anywhere in it, so a FilterName such as
            // "x_template" on a document with a URL gives 1.
            final PropertyValue[] xProps = xModel.getArgs();
            for (int i = 0; i < xProps.length; i++) {
                PropertyValue arg = xProps[i];
                // Type is 1 only when the document itself is a template: it has a URL of its own
                // and a template filter. One made from a template (AsTemplate) has no URL: 0.
                if (arg.Name.equals("FilterName") && (xModel.getURL().length() > 0)
                        && String.valueOf(arg.Value).matches("(?i).*template.*")) {
                    nType = 1;
                    break;
                }
            }
        }
        return nType;
    }

    public void SaveAs(Object FileName, Object FileFormat, Object LockComment, Object Password, Object AddToRecentFiles, Object WritePassword, Object ReadOnlyRecommended, Object EmbedTrueTypeFonts, Object SaveNativePictureFormat, Object SaveFormsData, Object SaveAsAOCELetter, Object Encoding, Object InsertLineBreaks, Object AllowSubstitutions, Object LineEnding, Object AddBiDiMarks
                      ) throws BasicErrorException, com.sun.star.lang.IllegalArgumentException {
        // "local:default" marks a missing FileName; it only triggers a warning and the save then
        // goes on with that name.
        final String sFileName = OptionalParamUtility.getString("FileName", FileName, "local:default", false);

        if (sFileName.equals("local:default")) {
            DebugHelper.warning(new com.sun.star.lang.IllegalArgumentException("Parameter FileName not set."));
        }
        // Unsupported arguments only produce warnings when supplied and never stop the save.
        if (!AnyConverter.isVoid(LockComment)) {
            DebugHelper.warning(new NoSupportException("Parameter LockComment is not supported."));
        }
        if (!AnyConverter.isVoid(WritePassword)) {
            DebugHelper.warning(new NoSupportException("Parameter WritePassword is not supported."));
        }
        if (!AnyConverter.isVoid(SaveAsAOCELetter)) {
            DebugHelper.warning(new NoSupportException("Parameter SaveAsAOCELetter is not supported."));
        }
        if (!AnyConverter.isVoid(SaveNativePictureFormat)) {
            DebugHelper.warning(new NoSupportException("Parameter SaveNativePictureFormat is not supported."));
        }
        if (!AnyConverter.isVoid(EmbedTrueTypeFonts)) {
            DebugHelper.warning(new NoSupportException("Parameter EmbedTrueTypeFonts is not supported."));
        }
        if (!AnyConverter.isVoid(ReadOnlyRecommended)) {
            DebugHelper.warning(new NoSupportException("Parameter ReadOnlyRecommended is not supported."));
        }
        if (!AnyConverter.isVoid(AddToRecentFiles)) {
            // AddToRecentFiles is warned about only when it is true, since false matches what the
            // save does anyway.
            if (OptionalParamUtility.getBoolean("AddToRecentFiles", AddToRecentFiles, false, false)) {
                DebugHelper.warning(new NoSupportException("Parameter AddToRecentFiles:=true is not supported."));
            }
        }
        if (!AnyConverter.isVoid(SaveFormsData)) {
            DebugHelper.warning(new NoSupportException("Parameter SaveFormsData is not supported."));
        }
        if (!AnyConverter.isVoid(AddBiDiMarks)) {
            DebugHelper.warning(new NoSupportException("Parameter AddBiDiMarks is not supported."));
        }
        if (!AnyConverter.isVoid(AllowSubstitutions)) {
            DebugHelper.warning(new NoSupportException("Parameter AllowSubstitutions is not supported."));
        }

        // The list is handed to WriterFileFormatHelper's constructor before FilterOptions,
        // Overwrite and Password are appended here, so all entries reach storeAsURL together.
        final ArrayList listProperties = new ArrayList();

        //*** FileName
        final WriterFilename aWFileName = new WriterFilename(sFileName);

        //*** FileFormat
        int iFileFormat = 0;
        if (!AnyConverter.isVoid(FileFormat)) {
            // FileFormat defaults to 0; a value AnyConverter cannot read as int throws
            // IllegalArgumentException to the caller.
            iFileFormat = AnyConverter.toInt(FileFormat);
        }
        final WriterFileFormatHelper aWriterFileFormatHelper =
                new WriterFileFormatHelper(iFileFormat, listProperties);
        final String sUNOFileFormat = aWriterFileFormatHelper.getFileFormat();

        final String sFileExtension = aWriterFileFormatHelper.getFileExtension();
        // Do a basename from the "Writer file name"
        if (sUNOFileFormat.length() > 0) {
            aWFileName.prepareToWrite(sFileExtension);
        } else {
            aWFileName.prepareToWrite("");
        }
        final PropertyValue aProps1 = new PropertyValue();
        String sMsoEncoding = null;
        String sOptions = null;
        String sLineEndings = null;
        //*** Encoding
        if (!AnyConverter.isVoid(Encoding)) {
            // Encoding matters only for text output; other formats ignore it without a warning.
            if (aWriterFileFormatHelper.storeAsText()) {
                final int iMsoEncoding = OptionalParamUtility.getInt("Encoding", Encoding, 0, false);
                try {
                    sMsoEncoding = CommonUtilities.getConvertMsoEncodingToSOCharSet(iMsoEncoding);
                    // Line endings default to CRLF, and LineEnding 1 switches them to CR; with a
                    // charset name X the filter options become "X,CRLF" or "X,CR".
                    sLineEndings = "CRLF";
                    if (!AnyConverter.isVoid(LineEnding)) {
                        final int iLineEnding = OptionalParamUtility.getInt("LineEnding", LineEnding, 0, false);
                        if (iLineEnding == 1) // wdLFNL
                        {
                            sLineEndings = "CR";
                        }
                    }

                    // A null charset from the conversion means no FilterOptions entry is added at
                    // all.
                    if (sMsoEncoding != null) {
                        sOptions = sMsoEncoding + ",";
                        sOptions += sLineEndings;
                        aProps1.Name = "FilterOptions";
                        aProps1.Value = sOptions;
                        listProperties.add(aProps1);
                        DebugHelper.writeInfo("Document.SaveAs(): Property 'FilterOptions' := '" +
                                aProps1.Value + "'");
                    }
                } catch (NoSupportException nse) {
                    DebugHelper.exception(nse);
                }
            }
        }
        //*** Overwrite -> YES
        final PropertyValue aProps2 = new PropertyValue();
        // Overwrite is always set, so storeAsURL replaces an existing file at the target.
        aProps2.Name = "Overwrite";
        aProps2.Value = Boolean.TRUE;
        listProperties.add(aProps2);
        DebugHelper.writeInfo("Document.SaveAs(): Property 'Overwrite' := 'true'");
        //*** Password
        if (!AnyConverter.isVoid(Password)) {
            final String sPassword = OptionalParamUtility.getString("Password", Password, "", false);
            // An empty password adds no entry, and the log line masks the password.
            if (sPassword.length() > 0) {
                final PropertyValue aProps3 = new PropertyValue();
                aProps3.Name = "Password";
                aProps3.Value = sPassword;
                listProperties.add(aProps3);
                DebugHelper.writeInfo("Document.SaveAs(): Property 'Password' := 'XXXXXX'");
            }
        }

        // The collected list becomes the PropertyValue array that storeAsURL expects.
        final PropertyValue[] aPropertyValue = CommonUtilities.createPropertyValueArrayFormArrayList(listProperties);

        //*** All ok, save now
        final XStorable xStorable =
                (XStorable) UnoRuntime.queryInterface(XStorable.class, getXModel());

        final String sAbsoluteSaveAsName = aWFileName.getURL();
        DebugHelper.writeInfo("Document.SaveAs(): storeAsURL '" + sAbsoluteSaveAsName + "'");
        try {
            // An IOException is logged with the target and message and then reported through
            // DebugHelper.exception with a code.
            xStorable.storeAsURL(sAbsoluteSaveAsName, aPropertyValue);
        } catch (com.sun.star.io.IOException ioe) {
            DebugHelper.writeInfo("Document.SaveAs(): File '" + sAbsoluteSaveAsName + "' can't store.");
            DebugHelper.writeInfo("Document.SaveAs(): Exception caught from storeAsURL(): '" + ioe.getMessage() + "'");
            DebugHelper.exception(57, "");
        }
    }

    /**
     * Execute the Undo method
     */
    public void Undo() throws BasicErrorException {
        // Undo is dispatched to the frame of the current controller, so the document must have a
        // view.
        DispatchCommand.execute(".uno:Undo", getXModel().getCurrentController().getFrame());
    }

    /**
     * Gets the collection of fields in the document.
     */
    public XFields Fields() throws BasicErrorException {
        // A new FieldsImpl is built on every call; nothing is cached.
        FieldsImpl totCom = new FieldsImpl(this);
        if (totCom == null) {
            return null;
        }
        return (XFields) totCom;
    }

    void setTemplate(TemplateImpl aAttachedTemplate) {
        // Presetting the template lets AttachedTemplate return it without reading the Template
        // variable.
        m_aCacheTemplate = aAttachedTemplate;
    }

    /**
     * Gets the template attached to the document.
     */
    public XTemplate AttachedTemplate() throws BasicErrorException {
        if (m_aCacheTemplate == null) {
            // Get from variables: Template
            XVariable xVariable = getVariables().Item("Template");
            // Only a string variable value counts; any other value leaves the name empty.
            Object oValue = xVariable.getValue();
            String sTemplateName = "";
            if (AnyConverter.isString(oValue)) {
                try {
                    sTemplateName = AnyConverter.toString(oValue);
                } catch (com.sun.star.lang.IllegalArgumentException e) {
                    DebugHelper.exception(e);
                }
            }
            final DocumentsImpl aParent = (DocumentsImpl) getParentAdaptor();
            if (sTemplateName.length() == 0) {
                // With no template name, TemplateImpl.create builds the template from the parent
                // collection.
                m_aCacheTemplate = TemplateImpl.create(aParent);
            } else {
                final String sPath = "";
                // Otherwise only the basename of the stored name is kept, with an empty path and 2
                // passed to TemplateImpl; the result is cached for later calls.
                final String sName = Filename.getBasename(sTemplateName);
                m_aCacheTemplate = new TemplateImpl(aParent, sPath, sName, 2);
            }
        }
        return (XTemplate) m_aCacheTemplate;
    }

    /**
     * GET-method for member variable m_MailMerge
     *
     * @return value of member m_MailMerge
     */
    public XMailMerge MailMerge() throws BasicErrorException {
        if (m_MailMerge == null) {
            // Mail merge wrapper created on first use and reused afterwards.
            m_MailMerge = new MailMergeImpl(this);
        }
        return m_MailMerge;
    }

    /**
     * Protects the specified document.
     */
    public void Protect(Object Type, Object NoReset, Object Password) throws BasicErrorException {
        //Type
        if (AnyConverter.isVoid(Type))
            DebugHelper.exception(969,
                    "Parameter: Type is required.");
        // A missing Type is reported first; once read, -1 and 0 pass, and every other value is
        // reported as unsupported.
        int iType = OptionalParamUtility.getInt("Type", Type, -1, false);
        switch (iType) {
            case -1:
            case 0:
                break;
            case 1:
            case 2:
            case 3:
            default:
                DebugHelper.exception(969,
                        "Parameter: This value in Type is not supported.");
        }
        //NoReset => nothing special
        OptionalParamUtility.getBoolean("NoReset", NoReset, false, false);

        //Password
        String sPassword = "";
        if (!AnyConverter.isVoid(Password)) {
            sPassword = OptionalParamUtility.getString("Password", Password, "", false);
        }

        boolean bShowChanges;
        final XPropertySet xSet =
                (XPropertySet) UnoRuntime.queryInterface(XPropertySet.class,
                        getXModel());
        try {
            // The document's ShowChanges property is read and then set to the opposite value; if
            // the read returns null only an info message is written.
            final Object oValue = xSet.getPropertyValue("ShowChanges");
            if (oValue != null) {
                bShowChanges = ((Boolean) OptionalParamUtility.getObject(Boolean.class,
                        oValue)).booleanValue();
                if (!bShowChanges) {
                    xSet.setPropertyValue("ShowChanges", Boolean.TRUE);
                } else {
                    xSet.setPropertyValue("ShowChanges", Boolean.FALSE);
                }
            } else {
                DebugHelper.writeInfo("There is no such property 'ShowChanges'.");
            }
        } catch (com.sun.star.uno.Exception e) {
            DebugHelper.exception(e);
        }
    }

    /**
     * Removes protection from the specified document.
     */
    public void Unprotect(Object Password) throws BasicErrorException {
        //Password
        String sPassword = "";
        if (!AnyConverter.isVoid(Password)) {
            sPassword = OptionalParamUtility.getString("Password", Password, "", false);
        }
    }

    /**
     * Protection type
     */
    public int getProtectionType() {
        return -1; //wdNoProtection
    }

    /**
     * Gets the UserControl flag.
     */
    public boolean getUserControl() {
        // Plain flag behind the UserControl property, starting true.
        return m_bUserControl;
    }

    /**
     * Sets the UserControl flag.
     */
    public void setUserControl(boolean nUserControl) {
        m_bUserControl = nUserControl;
    }


    /**
     * Moves the selection or active cell to the specified destination.
     *
     * @param What reserved for future use
     * @param Which One of the WdGoToItem constants.
     * @param Count If Count is positive, selection moves forward to
     *              the next item. If negative, the selection moves
     *              backward to the previous item. Ignored if Which is
     *              wdGoToFirst or wdGoToLast.
     * @param Name reserved for future use
     * @return a range for moved selection or active cell
     */
    public XRange GoTo(Object What, Object Which, Object Count, Object Name) throws BasicErrorException {
        // GoTo runs on a fresh whole-document range, and the caller receives Duplicate() of the
        // range it produced.
        return getContent().GoTo(What, Which, Count, Name).Duplicate();
    }

    /**
     * Lock the document and the controllers, to speed up.
     */
    protected void lockControllers() {
        // The flag keeps this class at one lock level: a second call only logs, and
        // unlockControllers must come before locking again.
        if (!m_bControllerIsLocked) {
            m_bControllerIsLocked = true;
            getXModel().lockControllers();
        } else {
            // The model is not locked a second time here, so a single unlockControllers call
            // balances the first lock.
            DebugHelper.writeInfo("Don't try to lock a document more than once.");
        }
    }

    /**
     * Unlock the document and the controllers.
     */
    protected void unlockControllers() {
        if (m_bControllerIsLocked) {
            // The flag is cleared before the model call, so a RuntimeException from unlocking
            // still leaves this object unlocked.
            m_bControllerIsLocked = false;
            try {
                getXModel().unlockControllers();
            } catch (com.sun.star.uno.RuntimeException e) {
                e.getMessage();
                DebugHelper.writeInfo("Internal problem: unlockControllers() must use in pairs");
            }
        } else {
            DebugHelper.writeInfo("Don't try to unlock a document more than once.");
        }
    }

    /**
     * Support function - helper function to copy existing styles
     *
     * @param oFrom the style to copy the properties from
     * @param oTo   the style to copy the properties to
     */
    private void copyPropertySet(Object oFrom, Object oTo) {
        // Every property the target's property set info lists is read from the source and written
        // with setPropertyValueDontThrow; with a null source nothing is copied.
        if (oTo == null) {
            return;
        }
        try {
            XPropertySet xPST =
                    (XPropertySet) OptionalParamUtility.getObject(XPropertySet.class,
                            oTo);
            Property[] pArray = xPST.getPropertySetInfo().getProperties();

            PropertySetHelper aPropFrom = null;
            if (oFrom != null) {
                XPropertySet xPSF =
                        (XPropertySet) OptionalParamUtility.getObject(XPropertySet.class,
                                oFrom);
                aPropFrom = new PropertySetHelper(xPSF);
            }
            final PropertySetHelper aPropTo = new PropertySetHelper(xPST);
            for (int i = 0; i < pArray.length; ++i) {
                String sPropName = pArray[i].Name;
                if (aPropFrom != null) {
                    Object oValue = aPropFrom.getPropertyValueAsObject(sPropName);
                    aPropTo.setPropertyValueDontThrow(sPropName, oValue);
                }
            }
        } catch (com.sun.star.lang.IllegalArgumentException iaE) {
        }
    }

    /**
     * Support function - helper function to copy existing styles
     *
     * @param aStyleFamily      The name of the style family
     * @param oContainerTo      The To document container
     * @param xSourceStyleModel the from document (Model)
     */
    private void copyUsedStyles(String aStyleFamily, Object oContainerTo, Object xSourceStyleModel) {
        // Both the target container and the source model must be present, otherwise nothing is
        // copied.
        if (oContainerTo == null) {
            return;
        }
        if (xSourceStyleModel == null) {
            return;
        }
        try {
            final XNameContainer xNCParaStyleTo =
                    (XNameContainer) OptionalParamUtility.getObject(XNameContainer.class,
                            oContainerTo);
            // The name list is a snapshot taken before the loop, so removing styles inside the
            // first pass does not disturb the iteration.
            final String[] aListElementTo = xNCParaStyleTo.getElementNames();

            XNameContainer xNCParaStyleSrc = null;
            Object oSourceStyleFamily = null;
            try {
                oSourceStyleFamily = getDocumentStyles(xSourceStyleModel, aStyleFamily);
            } catch (BasicErrorException e) {
                DebugHelper.writeInfo("Can't get StyleFamily from template " + aStyleFamily);
            }
            xNCParaStyleSrc =
                    (XNameContainer) OptionalParamUtility.getObject(XNameContainer.class,
                            oSourceStyleFamily);
            // Two passes keep the target in step with the template. The first walks the target's
            // own names: an in-use user-defined style is removed, and an in-use built-in style
            // takes the template's values. The second pass walks the template's names. A
            // target style name that the template lacks is skipped. Any other lookup failure is
            // reported and ends the copy at that point.
            for (int i = 0; i < aListElementTo.length; ++i) {
                // get the correct style
                final String sKey = aListElementTo[i]; //the key
                final Object oEntrySrc = xNCParaStyleTo.getByName(sKey);
                final com.sun.star.style.XStyle xStyle =
                        (com.sun.star.style.XStyle) OptionalParamUtility.getObject(com.sun.star.style.XStyle.class,
                                oEntrySrc);
                if (xStyle.isInUse()) {
                    if (xStyle.isUserDefined()) {
                        xNCParaStyleTo.removeByName(sKey);
                    } else if (xNCParaStyleSrc.hasByName(sKey)) {
                        copyPropertySet(xNCParaStyleSrc.getByName(sKey), oEntrySrc);
                    }
                }
            }
            final String[] aListElementSrc = xNCParaStyleSrc.getElementNames();
            for (int i = 0; i < aListElementSrc.length; ++i) {

                // get the correct style
                final String sKey = aListElementSrc[i]; //the key
                // Second pass: each in-use built-in style of the template overwrites the
                // same-named style of this document.
                final Object oEntrySrc = xNCParaStyleSrc.getByName(sKey);
                final com.sun.star.style.XStyle xStyle =
                        (com.sun.star.style.XStyle) OptionalParamUtility.getObject(com.sun.star.style.XStyle.class,
                                oEntrySrc);
                if (xStyle.isInUse()) {
                    if (!xStyle.isUserDefined()) {
                        // copy the style to the to document
                        copyPropertySet(oEntrySrc, xNCParaStyleTo.getByName(sKey));
                    }
                }
            }
        } catch (com.sun.star.lang.IllegalArgumentException iaE) {
            HelperUtilities.exception(iaE);
        } catch (NoSuchElementException nsee) {
            HelperUtilities.exception(nsee);
        } catch (com.sun.star.lang.WrappedTargetException wtE) {
            HelperUtilities.exception(wtE);
        }

    }

    /**
     * Update all styles in the document.
     * This is done by loading the attached template, hidden and read only and copy all use formats
     * to the current document followed by closing it.
     */
    public void UpdateStyles() throws BasicErrorException {
        XDocument xTempDocument = null;

        final XModel xDocument = getXModel();
        try {
            // The model is locked directly here, not through lockControllers, so the
            // m_bControllerIsLocked flag is left as it was.
            xDocument.lockControllers();

            // All five style families of this document are gathered before the template is opened;
            // a missing family is skipped below.
            final Object xPageStyles = getDocumentStyles(xDocument, "PageStyles");
            final XNameAccess xParagraphStyles = getParagraphStyles(xDocument);
            final Object xCharacterStyles = getDocumentStyles(xDocument, "CharacterStyles");
            final Object xFrameStyles = getDocumentStyles(xDocument, "FrameStyles");
            final Object xNumberingStyles = getDocumentStyles(xDocument, "NumberingStyles");

            // Open the attached template hidden and read only
            TemplateImpl aTemplate = (TemplateImpl) AttachedTemplate();
            final ArrayList aOpenArguments = new ArrayList();
            final PropertyValue aHidden = new PropertyValue();
            aHidden.Name = "Hidden";
            aHidden.Value = Boolean.TRUE;
            aOpenArguments.add(aHidden);
            final PropertyValue aReadOnly = new PropertyValue();
            aReadOnly.Name = "ReadOnly";
            aReadOnly.Value = Boolean.TRUE;
            aOpenArguments.add(aReadOnly);
            // The template is opened hidden and read-only, with both settings passed as
            // PropertyValue entries.
            xTempDocument = aTemplate.OpenAsDocument_WithProperties(aOpenArguments);

            // The opened template is expected to be a DocumentImpl so its model can serve as the
            // style source.
            final XModel xModel = ((DocumentImpl) xTempDocument).getXModel();

            if (xPageStyles != null) {
                copyUsedStyles("PageStyles", xPageStyles, xModel);
            }
            if (xParagraphStyles != null) {
                copyUsedStyles("ParagraphStyles", xParagraphStyles, xModel);
            }
            if (xCharacterStyles != null) {
                copyUsedStyles("CharacterStyles", xCharacterStyles, xModel);
            }
            if (xFrameStyles != null) {
                copyUsedStyles("FrameStyles", xFrameStyles, xModel);
            }
            if (xNumberingStyles != null) {
                copyUsedStyles("NumberingStyles", xNumberingStyles, xModel);
            }

            // SaveChanges 0 is given explicitly, so Close skips its display-alerts default; the
            // model is unlocked only after the copy and close succeed.
            xTempDocument.Close(new Integer(0), null, null);
            xDocument.unlockControllers();
        } catch (com.sun.star.uno.Exception ce) {
            // On a UNO exception, including a BasicErrorException from AttachedTemplate, the model
            // is unlocked before the error is reported.
            xDocument.unlockControllers();
            DebugHelper.exception(ce);
        }
    }

    /**
     * Gets the CommandBars collection of the document.
     */
    public XCommandBars CommandBars() throws BasicErrorException {
        // Command bar collection built on first use and reused afterwards.
        if (m_xCommandBarsCache == null) {
            m_xCommandBarsCache = new CommandBarsImpl(this);
        }
        return m_xCommandBarsCache;
    }

    /**
     * GET/SET: true - Document check the spelling while typing
     * false - no check
     */
    public void setShowSpellingErrors(boolean bCheckSpelling) throws BasicErrorException {
        // Spell checking as you type is a property of the current controller; without a controller
        // nothing is set, but the layout is still refreshed.
        final XController xController = getXModel().getCurrentController();
        if (xController != null) {
            PropertySetHelper aHelper = new PropertySetHelper(xController);
            aHelper.setPropertyValue("IsConstantSpellcheck", new Boolean(bCheckSpelling));
        }
        CommandBarsImpl.RefreshLayout(getXModel());
    }

    /**
     * GET/SET: true - Document check the spelling while typing
     * false - no check
     */
    public boolean getShowSpellingErrors() throws BasicErrorException {
        // Returns false when there is no controller or the property cannot be read as a boolean.
        boolean bCheckSpelling = false;
        final XController xController = getXModel().getCurrentController();
        if (xController != null) {
            PropertySetHelper aHelper = new PropertySetHelper(xController);
            bCheckSpelling = aHelper.getPropertyValueAsBoolean("IsConstantSpellcheck", false);
        }
        return bCheckSpelling;
    }

}
