/*
 * Wraps one Writer text document behind a Word-style document API and routes each request to the
 * document's UNO interfaces or to helper collection objects. The constructor derives the text
 * document, replace descriptor and property-replace view from the given model. Most collection
 * getters build their helper object on the first call and return that same instance later, a few
 * refreshing it first. Statistics, tab stops, hyphenation and style updates walk the body's
 * paragraph enumeration or the style families directly, while SaveAs turns its optional arguments
 * into a property array for storeAsURL. UpdateStyles relies on AttachedTemplate to open the
 * template hidden and read-only, copies style values from it, then closes it and releases the
 * controller lock it took.
 */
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
import com.sun.star.helper.XDocumentProperties;
import com.sun.star.helper.XHelperInterface;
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
import com.sun.star.io.IOException;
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
 * This Implementation class is the main class for a Document
 */
public class DocumentImpl extends HelperInterfaceAdaptor implements XDocument, XPrintable, XUnoAccess
{

    /**
     * Service name passed up to HelperInterfaceAdaptor by the constructor; it is static and
     * protected, so subclasses reach the same string.
     */
    protected static final String __serviceName = "com.sun.star.helper.writer.Document";

    /**
     * Set once in the constructor. getXModel casts this same reference, and nearly every UNO
     * lookup in the class starts from it, so the object must implement XModel as well as
     * XTextDocument.
     */
    private final XTextDocument m_xTextDocument;

    /**
     * Kept only in this object: its getter and setter read and write it, and nothing here pushes
     * it into the document's page style. Like any int field, it reads 0 until set.
     */
    private int m_nGutterValue;             // remember gutter value

    /**
     * Stored alongside the gutter value and, like it, only echoed back by its getter; no range
     * check is made on it.
     */
    private int m_nGutterPosition;          // remember gutter position

    /**
     * Built by getStyles on its first call and returned unchanged afterwards, so all callers share
     * one StylesImpl per document.
     */
    private StylesImpl m_aCacheStyles = null;

    /**
     * Plain flag behind isTwoPages and setTwoPages; it starts false and no other code here reads
     * it.
     */
    private boolean m_bTwoPages = false;

    /**
     * Created by the constructor from the model's XReplaceable and handed out through
     * getReplaceDescriptor. It stays null when the model offers no XReplaceable.
     */
    private XReplaceDescriptor m_xReplaceDescriptor;

    /**
     * Created on the first MailMerge call and reused afterwards.
     */
    private XMailMerge m_MailMerge;

    /**
     * Map of replace option names to values, seeded by the constructor with Wrap and Found;
     * callers read or swap it through the protected accessors.
     */
    private HashMap m_aUnsupportedReplaceProp;

    /**
     * Property-replace view queried from the replace descriptor. The constructor switches value
     * search off on it, and it stays null whenever the descriptor could not be created.
     */
    private XPropertyReplace m_xPropertyReplace;

    /**
     * Built by getParagraphs on its first call; because the field is protected, other code may
     * also reset it, and a null here makes the next call build a fresh one.
     */
    protected ParagraphsImpl m_aCacheParagraphs = null;
    /**
     * Application object given to the constructor; Close reads its DisplayAlerts setting.
     */
    private XWriter m_xWriter;
    /**
     * Window collection built once by getWindowsImpl. getWindows, getActiveWindow and
     * getWindowCaption all go through this one instance.
     */
    private WindowsImpl m_aCacheWindows;
    /**
     * Both property caches are created once and refreshed on every get, so callers see current
     * values through the same object. The boolean given at creation separates built-in (false)
     * from custom (true).
     */
    private DocumentPropertiesImpl m_aCacheBuiltInProperties;
    /**
     * Custom-property counterpart of the cache above, created with the flag set to true.
     */
    private DocumentPropertiesImpl m_aCacheCustomProperties;
    /**
     * The bookmark, table-of-contents and variable collections are each built once by their
     * getters and are not refreshed here.
     */
    private BookmarksImpl m_aCacheBookmarks;
    private TablesOfContentsImpl m_aCacheTablesOfContents;
    /**
     * AttachedTemplate also reads the Template variable through this cached collection.
     */
    private VariablesImpl m_aCacheVariables;
    /**
     * Filled by the first AttachedTemplate call or by setTemplate. Once set, later changes to the
     * Template variable are not picked up.
     */
    private TemplateImpl m_aCacheTemplate;
    /**
     * Package-visible table cache: the first getTables call builds it, and every later call runs
     * refreshTableCache on it before returning it.
     */
    TablesImpl m_aCacheTables = null;
    /**
     * Set only after ShapesImpl.initialize returns, so a failed first attempt leaves it null and
     * the next getShapes call tries again.
     */
    private ShapesImpl m_aCacheShapes;
    /**
     * Whole-document range reused by getStatisticCount for the computed statistic kinds; on reuse
     * its text range is reset to the current body text.
     */
    private RangeImpl m_aCacheRange = null;
    /**
     * Stored flag only; SaveAs does not consult it and warns when its own ReadOnlyRecommended
     * argument is given.
     */
    private boolean m_bReadOnlyRecommended = false;
    /**
     * Starts true and is only echoed back by getUserControl.
     */
    private boolean m_bUserControl = true;
    /**
     * Tracks whether lockControllers has taken a lock that unlockControllers has not yet released,
     * so each of the two acts only once per pairing.
     */
    private boolean m_bControllerIsLocked = false;
    /**
     * Command bar collection built by the first CommandBars call.
     */
    private XCommandBars m_xCommandBarsCache = null;
    /**
     * Flag stored by setSpellingChecked; no spelling check is run here to set it.
     */
    private boolean m_bSpellingIsChecked = false;

    /**
     * Constructor
     */
    public DocumentImpl(DocumentsImpl documentsImpl, XModel xDocument, XWriter writer)
    {
        // The parent passed up is the owning DocumentsImpl collection; getParentAdaptor later
        // returns it, and AttachedTemplate needs it to build template objects.
        super(__serviceName, documentsImpl);

        m_xWriter = writer;
        // The Class object is looked up through classForName once and cached in a static field;
        // queryInterface returns null when xDocument lacks XTextDocument.
        m_xTextDocument = (XTextDocument)UnoRuntime.queryInterface(textDocumentClass == null ? (textDocumentClass = classForName("com.sun.star.text.XTextDocument")) : textDocumentClass, xDocument);

        // XReplaceable is queried on the model derived from m_xTextDocument, so this step depends
        // on the assignment above having run first.
        XReplaceable replaceable = (XReplaceable)UnoRuntime.queryInterface(replaceableClass == null ? (replaceableClass = classForName("com.sun.star.util.XReplaceable")) : replaceableClass, this.getXModel()); // !!! Hier muss auf das eigene XModel zugegriffen werden

        // Without XReplaceable, the replace descriptor and property-replace fields both stay null.
        if (replaceable != null)
        {
            this.m_xReplaceDescriptor = replaceable.createReplaceDescriptor();
            this.m_xPropertyReplace =
                (XPropertyReplace)UnoRuntime.queryInterface(propertyReplaceClass == null ? (propertyReplaceClass = classForName("com.sun.star.util.XPropertyReplace")) : propertyReplaceClass,
                m_xReplaceDescriptor);
            // Value search is switched off once here, on the descriptor that all later replace
            // operations of this document share.
            m_xPropertyReplace.setValueSearch(false);
        }

        // This map is built whether or not XReplaceable was found, so getUnsupportedReplaceProp
        // returns a map unless setUnsupportedReplaceProp later stores null.
        this.m_aUnsupportedReplaceProp = new HashMap();
        m_aUnsupportedReplaceProp.put("Wrap", new Integer(0));
        m_aUnsupportedReplaceProp.put("Found", Boolean.TRUE);
    }

    /** Returns the XMultiServiceFactory of the text document.

    :return:
    XMultiServiceFactory
     */
    public XMultiServiceFactory getXMultiServiceFactory()
    {
        // Queried afresh on every call rather than cached; getCSS_TextDefaults makes the same
        // query on a passed-in model.
        return (XMultiServiceFactory)UnoRuntime.queryInterface(multiServiceFactoryClass == null ? (multiServiceFactoryClass = classForName("com.sun.star.lang.XMultiServiceFactory")) : multiServiceFactoryClass, m_xTextDocument);
    }

    /** Returns the the instance of the text document.

    :return:
    Object : the instance of the text document
     */
    public Object getUnoObject()
    {
        // Hands out the live text document, the same reference getXModel casts, so callers work
        // directly on the document.
        return m_xTextDocument;
    }

    /** Returns the styles collection

    :return:
    XStyles
     */
    public XStyles getStyles() throws com.sun.star.script.BasicErrorException
    {
        // The StylesImpl is built once with this document as its owner, and the same object is
        // returned on every later call.
        if (m_aCacheStyles == null)
        {
            m_aCacheStyles = new StylesImpl(this);
        }
        return m_aCacheStyles;
    }

    /** Returns a Paragraphs instance

    :return:
    Paragraphs
     */
    public XParagraphs getParagraphs() throws com.sun.star.script.BasicErrorException
    {
        // Same lazy pattern as getStyles: one ParagraphsImpl per document, created on demand.
        if (m_aCacheParagraphs == null)
        {
            m_aCacheParagraphs = new ParagraphsImpl(this);
        }
        return m_aCacheParagraphs;
    }

    /**
    Returns a Windows collection representing all the windows open on the specified document.
     */
    public XWindows getWindows() throws com.sun.star.script.BasicErrorException
    {
        // Delegates to getWindowsImpl and returns the cached WindowsImpl typed as XWindows.
        return getWindowsImpl();
    }

    public XWriter getWriter()
    {
        // Returns the application object supplied at construction, which Close consults for
        // DisplayAlerts.
        return m_xWriter;
    }

    public WindowsImpl getWindowsImpl()
    {
        // Single creation point for the window cache. getActiveWindow and getWindowCaption cast
        // the XWindows result back to WindowsImpl, which holds only because this method creates
        // that concrete type.
        if (m_aCacheWindows == null)
        {
            m_aCacheWindows = new WindowsImpl(this);
        }
        return m_aCacheWindows;
    }

    /**
    Returns an object that represents the internal core document properties.
    :return: document properties object
     */
    public XDocumentProperties getBuiltInDocumentProperties() throws com.sun.star.script.BasicErrorException
    {
        // Built once with the custom flag false. refreshCachedValues runs on every call, so the
        // returned object reflects current metadata even when it was cached earlier.
        if (m_aCacheBuiltInProperties == null)
        {
            m_aCacheBuiltInProperties = new DocumentPropertiesImpl(this, false);
        }
        m_aCacheBuiltInProperties.refreshCachedValues();
        return m_aCacheBuiltInProperties;
    }

    /**
    Returns an object that represents the internal user defined document properties.
    :return: document properties object
     */
    public XDocumentProperties getCustomDocumentProperties() throws com.sun.star.script.BasicErrorException
    {
        if (m_aCacheCustomProperties == null)
        {
            // Same pattern as the built-in properties, with the custom flag true.
            m_aCacheCustomProperties = new DocumentPropertiesImpl(this, true);
        }
        m_aCacheCustomProperties.refreshCachedValues();
        return m_aCacheCustomProperties;
    }

    /**Returns true if the specified range contains the entire document.
    parameter: Range*/
    public boolean isRangeEntireDocument(com.sun.star.text.XTextRange aRange) throws com.sun.star.script.BasicErrorException
    {
        // Builds a fresh whole-body RangeImpl through getContent and compares its text range with
        // aRange using RangeHelper.areRangesEqual.
        return RangeHelper.areRangesEqual(aRange, getContent().getXTextRange());
    }

    /**
     * Return the current active printer.
     */
    public String getActivePrinter() throws com.sun.star.script.BasicErrorException
    {
        // Delegates to the application-wide printer setting, so every document reports the same
        // value.
        return ApplicationImpl.getActivePrinter();
    }

    /**
     * Set the current active printer.
     */
    public void setActivePrinter(String oVal) throws IllegalArgumentException, com.sun.star.script.BasicErrorException
    {
        // Changes the application-wide printer, which affects every document and not just this
        // one.
        ApplicationImpl.setActivePrinter(oVal);
    }

    public void PrintOut(java.lang.Object PageRange, java.lang.Object Range, java.lang.Object Copies, java.lang.Object Pages, java.lang.Object PageType, java.lang.Object PrintToFile, java.lang.Object Collate, java.lang.Object ActivePrinterMacGX, java.lang.Object ManualDuplexPrint, java.lang.Object PrintZoomColumn, java.lang.Object PrintZoomRow, java.lang.Object PrintZoomPaperWidth, java.lang.Object PrintZoomPaperHeight, java.lang.Object FileName, java.lang.Object Background, java.lang.Object Append, java.lang.Object Item, java.lang.Object PrintOnBothSides) throws IllegalArgumentException, com.sun.star.lang.NoSupportException, com.sun.star.script.BasicErrorException
    {
        // All eighteen optional arguments are passed through in declaration order; PrintOutHelper
        // interprets them, and execute performs the print.
        new PrintOutHelper(PageRange, Range, Copies, Pages, PageType, PrintToFile, Collate,
                ActivePrinterMacGX, ManualDuplexPrint, PrintZoomColumn, PrintZoomRow, PrintZoomPaperWidth, PrintZoomPaperHeight, FileName, Background, Append, Item, PrintOnBothSides).execute();

    }

    public XWindow getActiveWindow() throws com.sun.star.script.BasicErrorException
    {
        // The desktop's current frame may be null. When it is null or shows another document, the
        // method falls back to Item(1) of this document's windows.
        XFrame xFrame = ApplicationImpl.getXDesktop().getCurrentFrame();
        if (xFrame != null)
        {
            // Reference comparison of models: the current frame's window is looked up only when
            // that frame shows this very document.
            if (xFrame.getController().getModel() == this.getXModel())
            {                         // the current frame is positioned on this document
                // so let's get this one.
                return this.getWindowsImpl().getWindow(xFrame);
            }
        }
        // we can't determine the active window, so just return the first of this document
        return ((WindowsImpl)getWindows()).Item(1);
    }

    public void Save() throws com.sun.star.script.BasicErrorException
    {
        // Saving is delegated to HelperUtilities with this document's model; no format or location
        // is chosen here.
        HelperUtilities.saveDocument(getXModel());
    }

    /** helper function: get caption of the first window of the document
     */

    private String getWindowCaption() throws com.sun.star.script.BasicErrorException
    {
        // first we try to determine the frame title
        XWindow xWindow = ((WindowsImpl)getWindows()).Item(1);
        // Item(1) can come back null when there is no window, and the caption is then the empty
        // string.
        if (xWindow != null)
        {
            return xWindow.getCaption();
        }
        return "";
    }

    /** Gets the name of the document
    :return: String : The name of the document
     */
    public String getName() throws com.sun.star.script.BasicErrorException
    {
        // XStorable supplies the document URL. An empty location, as for a document never stored,
        // is answered with the window caption instead of a file name.
        XStorable xStore = (XStorable)UnoRuntime.queryInterface(storableClass == null ? (storableClass = classForName("com.sun.star.frame.XStorable")) : storableClass, getXModel());
        String sURL = xStore.getLocation();
        if (sURL.length() == 0)
        {
            return getWindowCaption();
        }
        // A non-empty URL is parsed by WriterFilename, and only its file-name part is returned.
        WriterFilename filename = new WriterFilename(sURL);
        return filename.getName();
    }

    /**Gets the path to the document, not including the document's name.
    :return: String : The path to the document, not including the document's name.
     */
    public String getPath() throws com.sun.star.script.BasicErrorException
    {
        // Unlike getName and getFullName, there is no caption fallback here: an empty location is
        // handed to WriterFilename as it is.
        XStorable xStore = (XStorable)UnoRuntime.queryInterface(storableClass == null ? (storableClass = classForName("com.sun.star.frame.XStorable")) : storableClass, getXModel());
        String sURL = xStore.getLocation();
        WriterFilename filename = new WriterFilename(sURL);
        return filename.getPath();
    }

    /**Gets the full path and name of the document.
    :return: String The full path and name of the document
     */
    public String getFullName() throws com.sun.star.script.BasicErrorException
    {
        XStorable xStore = (XStorable)UnoRuntime.queryInterface(storableClass == null ? (storableClass = classForName("com.sun.star.frame.XStorable")) : storableClass, getXModel());
        String sURL = xStore.getLocation();
        // Same empty-location rule as getName: an unsaved document reports its window caption
        // rather than a path.
        if (sURL.length() == 0)
        {
            return getWindowCaption();
        }
        WriterFilename filename = new WriterFilename(sURL);
        // getAbsoluteFilename yields path and name together, whereas getName and getPath each
        // return one part.
        return filename.getAbsoluteFilename();
    }

    /** Gets a value that determines whether Writer has made any changes to the document since it was last saved.
    :return: boolean : true if has been saved
     */
    public boolean getSaved() throws com.sun.star.script.BasicErrorException
    {
        // The result is the negation of the model's modified flag: true means no changes since the
        // last store.
        XModifiable xModify = (XModifiable)UnoRuntime.queryInterface(modifiableClass == null ? (modifiableClass = classForName("com.sun.star.util.XModifiable")) : modifiableClass, getXModel());
        return !xModify.isModified();
    }

    /**Gets a Range object that represents the main text story of the document. Read-only.
    :return: Range
     */
    public XRange getContent() throws com.sun.star.script.BasicErrorException
    {
        // Each call creates a new RangeImpl over the whole body text, so every caller gets its own
        // range object.
        return new RangeImpl(this, getXTextRange(), true);
    }

    /*
     * Visual Basic Signatur is: Words() As Words [electric glue: IRange.Words]
     */
    public XWords Words() throws com.sun.star.script.BasicErrorException
    {
        // Words of the main body only, taken from a fresh content range.
        return getContent().Words();
    }

    /**Gets a value that indicates whether the document is open as read-only.
    :return: boolean true if the document is open as read-only
     */
    public boolean getReadOnly() throws com.sun.star.script.BasicErrorException
    {
        // Read-only state comes from XStorable.isReadonly on the model.
        XStorable xText = (XStorable)UnoRuntime.queryInterface(storableClass == null ? (storableClass = classForName("com.sun.star.frame.XStorable")) : storableClass, getXModel());
        return xText.isReadonly();
    }

    /**Sets whether the document is open as read-only. Not supported, the value is ignored.
    parameter: boolean true if the document is open as read-only
     */
    public void setReadOnly(boolean o) throws com.sun.star.script.BasicErrorException
    {
        //TODO how to set ReadOnly => if documents is created?
    }

    /** This method creates and returns an instance of the Bookmarks collection

    :return:
    Bookmarks : Bookmarks is an collection of Bookmark objects that allow you to navigate quickly through a document.
     */
    public XBookmarks getBookmarks() throws com.sun.star.script.BasicErrorException
    {
        // Built once with this document as owner and then reused.
        if (m_aCacheBookmarks == null)
        {
            m_aCacheBookmarks = new BookmarksImpl(this);
        }
        return m_aCacheBookmarks;
    }

    /** This method creates and returns an instance of the TablesOfContents collection.

    :return:
    TablesOfContents : TablesOfContents collection
     */
    public XTablesOfContents getTablesOfContents() throws com.sun.star.script.BasicErrorException
    {
        // Same lazy pattern: one TablesOfContentsImpl per document.
        if (m_aCacheTablesOfContents == null)
        {
            m_aCacheTablesOfContents = new TablesOfContentsImpl(this);
        }
        return m_aCacheTablesOfContents;
    }

    /**This method creates and returns an instance of the Variables collection.

    :return:
    Variables : Variables is a collection of all the Variable objects in a document
     */
    public XVariables getVariables() throws com.sun.star.script.BasicErrorException
    {
        // Same lazy pattern; AttachedTemplate also relies on this collection.
        if (m_aCacheVariables == null)
        {
            m_aCacheVariables = new VariablesImpl(this);
        }
        return m_aCacheVariables;
    }

    public void Close(Object oSaveChanges, Object oOriginalFormat, Object oRouteDocument) throws com.sun.star.script.BasicErrorException
    {
        // NumericalHelper.toInt falls back to the given default, -2 for SaveChanges and 1 for
        // OriginalFormat; -2 is the prompt case handled next.
        int nSaveChanges = NumericalHelper.toInt(oSaveChanges, -2);
        int nOriginalFormat = NumericalHelper.toInt(oOriginalFormat, 1);

        // in case we should prompt user for Save command
        // we reset it to false
        if (nSaveChanges == -2 &&
                this.getWriter().getDisplayAlerts() == 0)
        {
            // Example: Close() with no arguments while DisplayAlerts is 0 gives nSaveChanges -2,
            // which becomes 0 here, so closeDocument receives (model, 0, 1).
            nSaveChanges = 0;
        }

        // HelperUtilities.closeDocument does the closing with the resolved codes.
        HelperUtilities.closeDocument(getXModel(), nSaveChanges, nOriginalFormat);
    }

    /** Selects the document content.
     */
    public void Select() throws com.sun.star.script.BasicErrorException
    {
        // A BasicErrorException from the selection is passed to DebugHelper.warning instead of
        // being rethrown from this method.
        try
        {
            getContent().Select();
        }
        catch (BasicErrorException e)
        {
            DebugHelper.warning(e);
        }
    }

    /**Returns a Range object that represents the specified portion of the document.

    parameter: Start: The starting character position of the range. Optional.
    parameter: End:   The ending character position of the range. Optional.
    :return: XRange : Range
     */
    // !!! should also be supported Range( Range, Range )!!!
    public XRange Range(Object oStart, Object oEnd) throws com.sun.star.script.BasicErrorException
    {
        // Both arguments null, or both void Any values, mean no bounds at all, so the whole body
        // range is returned.
        if (((oStart == null) && (oEnd == null)) || (AnyConverter.isVoid(oStart) && AnyConverter.isVoid(oEnd)))
        {  // both paramters are null or empty => convert to Range()
            return getContent();
        }
        XTextRange oTextRangeStart = null;
        XTextRange oTextRangeEnd = null;
        // -1 serves as "no position", so an explicit -1 argument is treated the same as a missing
        // one.
        int nStart = NumericalHelper.toInt(oStart, -1);
        int nEnd = NumericalHelper.toInt(oEnd, -1);
        // Example: Range(5, missing) gives nStart 5 and nEnd -1, so the start is resolved at
        // character position 5 and the end is the end of the body text.
        if ((nStart != -1) || (nEnd != -1))
        {   // at least one value is given as position => convert to RangeByPosition()
            if (nStart == -1)
            {
                oTextRangeStart = m_xTextDocument.getText().getStart();
            }
            else
            {
                // The numeric start is resolved against the body text through
                // RangeHelper.getRangeByPosition.
                oTextRangeStart = RangeHelper.getRangeByPosition(m_xTextDocument.getText(), nStart);
            }
            if (nEnd == -1)
            {
                oTextRangeEnd = m_xTextDocument.getText().getEnd();
            }
            else
            {
                // The numeric end is resolved the same way as the start.
                oTextRangeEnd = RangeHelper.getRangeByPosition(m_xTextDocument.getText(), nEnd);
            }
        }
        // all other combinations will be handled here
        if ((oTextRangeStart != null) || (oTextRangeEnd != null))
        {
        }
        else
        {           // let's handle an XRange as start
            // Reached when neither argument gave a position: oStart is then taken as an XRange,
            // and its text range becomes both ends, so oEnd is not used on this path.
            try
            {
                if (oStart != null)
                {
                    oTextRangeStart = ((XRange)oStart).getXTextRange();
                    oTextRangeEnd = ((XRange)oStart).getXTextRange();
                }
                else
                {
                    // With oStart null and oEnd present but not a position, the whole body text is
                    // used.
                    oTextRangeStart = m_xTextDocument.getText().getStart();
                    oTextRangeEnd = m_xTextDocument.getText().getEnd();
                }
            }
            catch (ClassCastException ex)
            {
                // An oStart that is not an XRange is reported through DebugHelper.exception; if
                // that call returns, both ends are still null when the RangeImpl is built.
                DebugHelper.exception(new com.sun.star.uno.Exception(ex.getMessage()));
            }
        }
        // The two-argument form of RangeImpl receives separate start and end text ranges.
        RangeImpl aRange = new RangeImpl(this, oTextRangeStart, oTextRangeEnd);
        return aRange;
    }

    public XModel getXModel()
    {
        // A plain Java cast rather than a UNO query, which relies on the text document object
        // implementing XModel directly.
        return (XModel)m_xTextDocument;
    }

    /** get the Tables-Collection

    :return:
    XTables
     */
    public XTables getTables() throws com.sun.star.script.BasicErrorException
    {
        // The first call constructs the collection; later calls run refreshTableCache on the
        // cached one before returning it.
        if (m_aCacheTables == null)
        {
            m_aCacheTables = new TablesImpl(this);
        }
        else
        {
            m_aCacheTables.refreshTableCache();
        }
        return m_aCacheTables;
    }

    public XSections getSections() throws com.sun.star.script.BasicErrorException
    {
        // A new SectionsImpl is built on every call from the model's text sections. xRet stays
        // null when OptionalParamUtility raises IllegalArgumentException and DebugHelper.exception
        // returns.
        XSections xRet = null;
        try
        {
            XTextSectionsSupplier xSectionsSupplier = (XTextSectionsSupplier)OptionalParamUtility.getObject(
                    textSectionsSupplierClass == null ? (textSectionsSupplierClass = classForName("com.sun.star.text.XTextSectionsSupplier")) : textSectionsSupplierClass,
                    getXModel());

            XNameAccess xNameAccess =
                    (XNameAccess)OptionalParamUtility.getObject(
                    nameAccessClass == null ? (nameAccessClass = classForName("com.sun.star.container.XNameAccess")) : nameAccessClass,
                    xSectionsSupplier.getTextSections());

            xRet = new SectionsImpl(this, xNameAccess);
        }
        catch (com.sun.star.lang.IllegalArgumentException ex)
        {
            DebugHelper.exception(ex);
        }
        return xRet;
    }

    public XTextRange getXTextRange()
    {
        // The body XText serves as a range that spans the whole main text; getContent and
        // getStatisticCount build on it.
        return m_xTextDocument.getText();                // das ganze Textobjekt
    }

    public int getStatisticCount(int nStatisticItem) throws BasicErrorException
    {
        // Item codes here: 1, 2 and 4 are read straight from the document's CharacterCount,
        // WordCount and ParagraphCount properties; every other code is computed by the cached
        // whole-document range. ComputeStatistics below uses its own codes, where 1 means lines
        // and 2 pages.
        int nRet = 0;

        PropertySetHelper aHelper = new PropertySetHelper(m_xTextDocument);

        switch (nStatisticItem)
        {
            case 1: // characters
                // -1 is the fallback when the property cannot be read, which leads to error 51
                // after the switch.
                nRet = aHelper.getPropertyValueAsInteger("CharacterCount", -1);
                break;

            case 2: // words
                nRet = aHelper.getPropertyValueAsInteger("WordCount", -1);
                break;

            case 4: // paragraph
                nRet = aHelper.getPropertyValueAsInteger("ParagraphCount", -1);
                break;

            case 0:
            case 3:
            case 5:
            case 6:
            default:
                // do own calculation
                if (m_aCacheRange == null)
                {
                    // The first computed request builds the range through getContent; later
                    // requests reset it to the current body text before counting.
                    m_aCacheRange = (RangeImpl)getContent();
                }
                else
                {
                    m_aCacheRange.setXTextRange(this.getXTextRange());
                }

                // RangeImpl.ComputeStatistics receives the same item code unchanged.
                nRet = m_aCacheRange.ComputeStatistics(nStatisticItem);
                break;
        }

        // A -1 from any source is reported as error 51 through DebugHelper.exception.
        if (nRet == -1)
        {
            DebugHelper.exception(51, "Cannot get count.");
        }

        return nRet;
    }

    /**
     * get the shape collection
     * @return the shapes of the document's draw page
     * @throws BasicErrorException
     */
    public com.sun.star.helper.common.XShapes getShapes() throws BasicErrorException
    {
        // Shapes are fetched only while the cache is empty.
        if (m_aCacheShapes == null)
        {
            try
            {
                // The document's draw page is obtained from its XDrawPageSupplier, and ShapesImpl
                // is initialized before being cached.
                XDrawPageSupplier xDrawPageSupplier =
                        (XDrawPageSupplier)OptionalParamUtility.getObject(
                        drawPageSupplierClass == null ? (drawPageSupplierClass = classForName("com.sun.star.drawing.XDrawPageSupplier")) : drawPageSupplierClass,
                        (XTextDocument)this.m_xTextDocument);
                ShapesImpl aShapes = new ShapesImpl(this, xDrawPageSupplier.getDrawPage());
                aShapes.initialize();
                m_aCacheShapes = aShapes;
            }
            catch (com.sun.star.lang.IllegalArgumentException e)
            {
                DebugHelper.exception(e);
            }
        }
        return m_aCacheShapes;
    }

    /**
     * return currently active page style's (XStyle) PageSetup
     * @return PageSetupImpl
     */
    public XPageSetup getPageSetup() throws com.sun.star.script.BasicErrorException
    {
        XModel xModel = getXModel();
        XPropertySet xPropertySet = null;
        PageSetupImpl aPageStyle = null;
        //Get the current page style from the document model
        try
        {
            // The current page style is looked up from the model. On IllegalArgumentException
            // xPropertySet stays null, and that null is passed on to PageSetupImpl.
            com.sun.star.style.XStyle xPageStyle = WriterUtilities.getCurrentPageStyle(xModel);
            xPropertySet = (XPropertySet)OptionalParamUtility.getObject(
                    propertySetClass == null ? (propertySetClass = classForName("com.sun.star.beans.XPropertySet")) : propertySetClass,
                    xPageStyle);
        }
        catch (com.sun.star.lang.IllegalArgumentException e)
        {
            DebugHelper.exception(e);
        }
        try
        {
            // A new PageSetupImpl is created on every call; the result is not cached.
            aPageStyle = new PageSetupImpl(this, xPropertySet);
        }
        catch (com.sun.star.lang.IllegalArgumentException e)
        {
            DebugHelper.exception(e);
        }
        finally
        {
            xModel = null;
            xPropertySet = null;
        }

        return aPageStyle;
    }

    /**
     * get Gutter value
     * @return Gutter value
     */
    public int getGutterValue() throws BasicErrorException
    {
        // Returns the value last given to setGutterValue, or 0 before any call.
        return m_nGutterValue;
    }

    /**
     * set new Gutter value
     * @param _nGutterValue new Gutter value
     */
    public void setGutterValue(int _nGutterValue) throws BasicErrorException
    {
        m_nGutterValue = _nGutterValue;
    }

    /**
     * get Gutter position
     * @return Gutter position
     */
    public int getGutterPosition() throws BasicErrorException
    {
        // Returns the value last given to setGutterPosition, or 0 before any call.
        return m_nGutterPosition;
    }

    /**
     * set Gutter position
     * @param _nGutterPosition new Gutter position
     */
    public void setGutterPosition(int _nGutterPosition) throws BasicErrorException
    {
        m_nGutterPosition = _nGutterPosition;
    }

    public boolean isTwoPages()
    {
        // Returns the flag from setTwoPages; false until it is set.
        return m_bTwoPages;
    }

    public void setTwoPages(boolean bTwoPages)
    {
        m_bTwoPages = bTwoPages;
    }

    /**
     * Activates this document: brings the container window of its current frame to the front.
     */
    public void Activate() throws BasicErrorException
    {
        // Activation follows the model to its current controller, then to its frame and that
        // frame's container window, and raises the window with XTopWindow.toFront; the document
        // must have a current controller for this chain.
        XModel xModel = this.getXModel();
        XTopWindow xTopWindow =
                (XTopWindow)UnoRuntime.queryInterface(topWindowClass == null ? (topWindowClass = classForName("com.sun.star.awt.XTopWindow")) : topWindowClass,
                xModel.getCurrentController().getFrame().getContainerWindow());
        xTopWindow.toFront();
    }

    public XReplaceDescriptor getReplaceDescriptor()
    {
        // Returns the descriptor shared by all replace operations, or null when the model had no
        // XReplaceable.
        return this.m_xReplaceDescriptor;
    }

    /**
     * set a new replaceDescriptor. Normally you should work on the same m_xReplaceDescriptor and not create a new one
     * @param xReplaceDescriptor new XReplaceDescriptor
     */
    public void setReplaceDescriptor(XReplaceDescriptor xReplaceDescriptor)
    {
        // Only the descriptor is replaced; m_xPropertyReplace still refers to the view queried
        // from the earlier descriptor.
        this.m_xReplaceDescriptor = xReplaceDescriptor;
    }

    protected HashMap getUnsupportedReplaceProp()
    {
        // Returns the live map, not a copy, so a change by one caller is seen by every later
        // caller.
        return this.m_aUnsupportedReplaceProp;
    }

    protected void setUnsupportedReplaceProp(HashMap aUnsupportedReplaceProp)
    {
        this.m_aUnsupportedReplaceProp = aUnsupportedReplaceProp;
    }

    /**
     * Word compatible method to compute statistics of the document.
    This method can count words items, lines, paragraphs, characters ... in the document. Footnotes and endnotes are included on request.

    CORE-SIGNATURE: Sub ComputeStatistics(Statistic As RangeStatistic)
     */
    public int ComputeStatistics(int nStatisticItem, Object oIncludeFootnotesAndEndnotes) throws BasicErrorException
    {
        boolean bIncludeFootnotesAndEndnotes;

        // The optional flag defaults to false; footnotes and endnotes are counted only when it
        // converts to true.
        bIncludeFootnotesAndEndnotes = OptionalParamUtility.getBoolean("IncludeFootnotesAndEndnotes", oIncludeFootnotesAndEndnotes, false, false);

        int nRet = 0;
        int nWord = 0;
        int nCharactersWithSpaces = 0;
        int nCharactersNoWhiteSpaces = 0;
        int nParagraphs = 0;
        int nPages = 0;
        int nLines = 0;

        // Single accumulator for every footnote and endnote; its counts join the totals only in
        // Step 5.
        ComputeStatisticsHelper aFootnotesAndEndnotesHelper = new ComputeStatisticsHelper();

        if (bIncludeFootnotesAndEndnotes)
        {
            // Step 1: First calculate footnotes data
            XFootnotesSupplier xFootnotesSupplier =
                    (XFootnotesSupplier)UnoRuntime.queryInterface(
                    footnotesSupplierClass == null ? (footnotesSupplierClass = classForName("com.sun.star.text.XFootnotesSupplier")) : footnotesSupplierClass,
                    getXModel());
            // A model without footnote support is skipped; otherwise each footnote at index 0 to
            // count minus 1 is fed to the helper.
            if (xFootnotesSupplier != null)
            {
                //Get access to footnotes
                XIndexAccess xIndexAccess = xFootnotesSupplier.getFootnotes();
                //Count them
                int iFootnotesCount = xIndexAccess.getCount();
                if (iFootnotesCount > 0)
                {       //may be this document is without footnotes
                    for (int iFootnote = 0; iFootnote < iFootnotesCount; iFootnote++)
                    {
                        aFootnotesAndEndnotesHelper.handleFootnoteOrEndnote(xIndexAccess, iFootnote);
                    }
                }
            }

            // Step 2: calculate endnotes data
            XEndnotesSupplier xEndnotesSupplier =
                    (XEndnotesSupplier)UnoRuntime.queryInterface(
                    endnotesSupplierClass == null ? (endnotesSupplierClass = classForName("com.sun.star.text.XEndnotesSupplier")) : endnotesSupplierClass,
                    getXModel());
            // Endnotes go into the same accumulator as footnotes, so their counts add together.
            if (xEndnotesSupplier != null)
            {
                //Get access to endnotes
                XIndexAccess xIndexAccess = xEndnotesSupplier.getEndnotes();
                //Count them
                int iEndnotesCount = xIndexAccess.getCount();
                if (iEndnotesCount > 0)
                {       //may be this document is without endnotes
                    for (int iEndnote = 0; iEndnote < iEndnotesCount; iEndnote++)
                    {
                        aFootnotesAndEndnotesHelper.handleFootnoteOrEndnote(xIndexAccess, iEndnote);
                    }
                }
            }
        }

        // Step 3: lines of the document without footnotes, endnotes and tables
        if (nStatisticItem == 1)
        {
            // Body lines are computed only when lines are requested. For other items nLines holds
            // only table and note lines, which the final switch ignores.
            nLines = ComputeStatisticsHelper.getLinesNoTablesFromDocument(getXModel());
        }

        // Step 4: document without footnotes, endnotes
        XTextDocument xTextDocument =
                (XTextDocument)UnoRuntime.queryInterface(
                textDocumentClass == null ? (textDocumentClass = classForName("com.sun.star.text.XTextDocument")) : textDocumentClass,
                getXModel());

        // The model is queried again as XTextDocument, which gives the same body text as
        // m_xTextDocument.
        if (xTextDocument != null)
        {
            XText xText = xTextDocument.getText();
            XEnumeration xTextEnumeration = null;
            XEnumerationAccess xEnumerationAccess =
                    (XEnumerationAccess)UnoRuntime.queryInterface(
                    enumerationAccessClass == null ? (enumerationAccessClass = classForName("com.sun.star.container.XEnumerationAccess")) : enumerationAccessClass,
                    xText);

            if (xEnumerationAccess != null)
            {
                // The body enumeration yields top-level elements; each is classified as a table or
                // a paragraph by whether it supports XTextTable.
                xTextEnumeration = xEnumerationAccess.createEnumeration();
                XPropertySet xParagraphProperty = null;
                while (xTextEnumeration.hasMoreElements())
                {
                    try
                    {
                        Object oContentObj = xTextEnumeration.nextElement();

                        XTextContent xTextContent =
                                (XTextContent)UnoRuntime.queryInterface(
                                textContentClass == null ? (textContentClass = classForName("com.sun.star.text.XTextContent")) : textContentClass,
                                oContentObj);

                        if (xTextContent != null)
                        {
                            XTextTable xTextTable =
                                    (XTextTable)UnoRuntime.queryInterface(
                                    textTableClass == null ? (textTableClass = classForName("com.sun.star.text.XTextTable")) : textTableClass,
                                    oContentObj);

                            // Table branch: every cell's text is analysed by one helper per table,
                            // and that helper's lines, paragraphs, characters and words are added
                            // to the totals.
                            if (xTextTable != null)
                            {
                                //it's a Table

                                String[] aCellNames = xTextTable.getCellNames();
                                ComputeStatisticsHelper aTableHelper = new ComputeStatisticsHelper();
                                for (int i = 0; i < aCellNames.length; i++)
                                {
                                    // Cell names come from getCellNames, so each cell is visited
                                    // once, by name.
                                    XCell xCell = xTextTable.getCellByName(aCellNames[i]);
                                    XText xCellText =
                                            (XText)UnoRuntime.queryInterface(
                                            textClass == null ? (textClass = classForName("com.sun.star.text.XText")) : textClass,
                                            xCell);
                                    if (xCellText != null)
                                    {
                                        String sCellTextString = xCellText.getString();
                                        aTableHelper.Analysis(sCellTextString);
                                    }
                                }

                                // Example: a table whose cells analyse to 6 words plus one
                                // paragraph with 4 words gives nWord 10 before the notes are
                                // merged.
                                nLines += aTableHelper.m_nLines;
                                nParagraphs += aTableHelper.m_nParagraph;
                                nCharactersNoWhiteSpaces += aTableHelper.m_nCharactersNoWhiteSpaces;
                                nCharactersWithSpaces += aTableHelper.m_nCharactersWithSpaces;
                                nWord += aTableHelper.m_nWord;
                            }
                            else
                            {
                                //it's a Paragraph
                                ComputeStatisticsHelper aParagraphHelper = new ComputeStatisticsHelper();
                                // Paragraph branch: only paragraphs, characters and words are
                                // added; paragraph lines are not summed here because Step 3
                                // supplies the body lines.
                                XTextRange xParagraphText = xTextContent.getAnchor();
                                String sParagraphTextString = xParagraphText.getString();
                                aParagraphHelper.Analysis(sParagraphTextString);

                                nParagraphs += aParagraphHelper.m_nParagraph;
                                nCharactersNoWhiteSpaces += aParagraphHelper.m_nCharactersNoWhiteSpaces;
                                nCharactersWithSpaces += aParagraphHelper.m_nCharactersWithSpaces;
                                nWord += aParagraphHelper.m_nWord;
                            }
                        }
                    }
                    catch (Exception ex)
                    {
                        // A failure on one element goes to HelperUtilities.exception inside the
                        // loop body, so the enumeration moves on to the next element when that
                        // call returns.
                        HelperUtilities.exception(ex);
                    }
                }
            }
        }

        // Step 5: now it's Time to combine the results
        if (bIncludeFootnotesAndEndnotes)
        {
            // Note counts are merged only when requested. Example: body words 10 plus note words 3
            // gives 13 for item 0.
            nWord += aFootnotesAndEndnotesHelper.m_nWord;
            nCharactersWithSpaces += aFootnotesAndEndnotesHelper.m_nCharactersWithSpaces;
            nCharactersNoWhiteSpaces += aFootnotesAndEndnotesHelper.m_nCharactersNoWhiteSpaces;
            nLines += aFootnotesAndEndnotesHelper.m_nLines;
            nParagraphs += aFootnotesAndEndnotesHelper.m_nParagraph;
        }

        // Pages are asked from the document afresh, so for item 2 the counts gathered above are
        // not used; code 6 and every unlisted code give 0, with a warning only for 6.
        switch (nStatisticItem)
        {
            case 0: // words
            {
                nRet = nWord;
                break;
            }
            case 4: // paragraphs
            {
                nRet = nParagraphs;
                break;
            }
            case 1: // lines
            {
                nRet = nLines;
                break;
            }
            case 3: // characters without whitespace
            {
                nRet = nCharactersNoWhiteSpaces;
                break;
            }
            case 5: // characters with spaces
            {
                nRet = nCharactersWithSpaces;
                break;
            }
            case 2: // pages
            {
                nRet = ComputeStatisticsHelper.getPagesFromDocument(getXModel());
                break;
            }
            case 6:
            {
                DebugHelper.warning(new com.sun.star.lang.NoSupportException("Parameter: The value 6 isn't handled yet."));
                nRet = 0;
                break;
            }
            default:
            {
                nRet = 0;
                break;
            }
        }
        return nRet;
    }

    //-----------------------helper-------------------------------------------------------
    protected XPropertyReplace getPropertyReplace()
    {
        // Returns the view the constructor queried, or whatever setPropertyReplace stored later.
        return this.m_xPropertyReplace;
    }

    protected void setPropertyReplace(XPropertyReplace propertyReplace)
    {
        // Changes only this view; the replace descriptor itself is left as it is.
        this.m_xPropertyReplace = propertyReplace;
    }

    public int getSaveFormat() throws BasicErrorException
    {
        // Always reports 0, whatever format the document was stored in.
        return 0;
    }

    private Object getCSS_TextDefaults(XModel model)
    {
        // The passed model is queried for its service factory, which then creates the document's
        // text Defaults object.
        com.sun.star.lang.XMultiServiceFactory xMSF =
                (com.sun.star.lang.XMultiServiceFactory)UnoRuntime.queryInterface(
                multiServiceFactoryClass == null ? (multiServiceFactoryClass = classForName("com.sun.star.lang.XMultiServiceFactory")) : multiServiceFactoryClass,
                (XModel)model);

        Object oDefaults = null;
        try
        {
            // A creation failure goes to HelperUtilities.exception, and oDefaults stays null if
            // that call returns; both callers check for null.
            oDefaults = xMSF.createInstance("com.sun.star.text.Defaults");
        }
        catch (com.sun.star.uno.Exception e)
        {
            HelperUtilities.exception(e);
        }
        return oDefaults;
    }

    /**
     * Default page tab stops control the default spacing between tab stops. Default tab stops and indent settings can be used in combination.
     * @param nTabStopPosition [in points]
     * @throws com.sun.star.script.BasicErrorException
     */
    public void setDefaultTabStop(double nTabStopPosition) throws BasicErrorException
    {
        //XModel
        XModel xModel = this.getXModel();
        // The distance is converted once from points through Millimeter and used both for the
        // document default and for every paragraph below.
        Millimeter aMillimeter;

        //get access to the property set
        Object oDefaults = getCSS_TextDefaults(xModel);
        XPropertySet xPropertySet;
        aMillimeter = new Millimeter();
        aMillimeter.setInPoints(nTabStopPosition);
        // The document default is set only when the Defaults object exists; without it, the
        // paragraphs are still rewritten.
        if (oDefaults != null)
        {
            xPropertySet = (XPropertySet)UnoRuntime.queryInterface(
                    propertySetClass == null ? (propertySetClass = classForName("com.sun.star.beans.XPropertySet")) : propertySetClass,
                    oDefaults);
            if (xPropertySet != null)
            {
                try
                {
                    // TabStopDistance is written as an Integer in hundredths of a millimetre,
                    // truncated by the int cast.
                    xPropertySet.setPropertyValue("TabStopDistance", new Integer((int)aMillimeter.getInHundredthsOfOneMillimeter()));
                }
                catch (com.sun.star.uno.Exception e)
                {
                    HelperUtilities.exception(e);
                }
            }
            else
            {
                HelperUtilities.error("Object " + oDefaults + " does not support XPropertySet!");
            }
        }
        else
        {
            DebugHelper.writeInfo("setDefaultTabStop() there exist no com.sun.star.text.Defaults");
        }

        //TabStop must be set through every paragraph of the doc (this is done by an enumeration of the document text)
        Object oText = null;
        // The body is enumerated with the same XEnumerationAccess pattern as in ComputeStatistics;
        // each element's anchor is read as a property set for its ParaTabStops.
        XTextDocument xTextDocument =
                (XTextDocument)UnoRuntime.queryInterface(
                textDocumentClass == null ? (textDocumentClass = classForName("com.sun.star.text.XTextDocument")) : textDocumentClass,
                xModel);
        if (xTextDocument != null)
        {
            XText xText = xTextDocument.getText();
            XEnumeration xTextEnumeration = null;
            XEnumerationAccess xEnumerationAccess =
                    (XEnumerationAccess)UnoRuntime.queryInterface(
                    enumerationAccessClass == null ? (enumerationAccessClass = classForName("com.sun.star.container.XEnumerationAccess")) : enumerationAccessClass,
                    xText);
            if (xEnumerationAccess != null)
            {
                xTextEnumeration = xEnumerationAccess.createEnumeration();

                while (xTextEnumeration.hasMoreElements())
                {
                    try
                    {
                        Object oContentObj = xTextEnumeration.nextElement();
                        XTextContent xTextContent =
                                (XTextContent)UnoRuntime.queryInterface(
                                textContentClass == null ? (textContentClass = classForName("com.sun.star.text.XTextContent")) : textContentClass,
                                oContentObj);

                        if (xTextContent != null)
                        {
                            XTextRange xTextRange = xTextContent.getAnchor();
                            XPropertySet xPropertySetEnum =
                                    (XPropertySet)UnoRuntime.queryInterface(
                                    propertySetClass == null ? (propertySetClass = classForName("com.sun.star.beans.XPropertySet")) : propertySetClass,
                                    xTextRange);
                            if (xPropertySetEnum != null)
                            {
                                try
                                {
                                    // Stops keep their count and their other fields; only Position
                                    // changes, and null entries are left alone. Example: if the
                                    // distance comes out as 1250, three stops move to 1250, 2500
                                    // and 3750.
                                    TabStop[] oTabStops = (TabStop[])xPropertySetEnum.getPropertyValue("ParaTabStops");
                                    for (int i = 0; i < oTabStops.length; i++)
                                    {
                                        if (oTabStops[i] != null)
                                        {
                                            int nTabPosition = (i + 1) * (int)aMillimeter.getInHundredthsOfOneMillimeter();
                                            oTabStops[i].Position = nTabPosition;
                                        }
                                    }
                                    // write the changed tab stops back to the paragraph
                                    xPropertySetEnum.setPropertyValue("ParaTabStops", oTabStops);
                                }
                                catch (UnknownPropertyException ex)
                                {
                                    HelperUtilities.exception(ex);
                                }
                                catch (WrappedTargetException ex)
                                {
                                    HelperUtilities.exception(ex);
                                }
                            }
                        }
                    }
                    catch (Exception ex)
                    {
                        // Any other failure for one element, including property errors not caught
                        // above, reaches HelperUtilities.exception.
                        HelperUtilities.exception(ex);
                    }
                }
            }
        }
    }

    public double getDefaultTabStop() throws BasicErrorException
    {
        // Reads TabStopDistance back from the Defaults object and converts it to points; when
        // Defaults or the read is unavailable, the point value of the untouched Millimeter is
        // returned.
        Object oDefaults = getCSS_TextDefaults(this.getXModel());
        XPropertySet xPropertySet;
        Millimeter aMillimeter;

        aMillimeter = new Millimeter();
        if (oDefaults != null)
        {
            xPropertySet =
                    (XPropertySet)UnoRuntime.queryInterface(
                    propertySetClass == null ? (propertySetClass = classForName("com.sun.star.beans.XPropertySet")) : propertySetClass,
                    oDefaults);
            if (xPropertySet != null)
            {
                try
                {
                    // The property is taken as an Integer of hundredths of a millimetre, which
                    // matches what setDefaultTabStop writes.
                    aMillimeter.setInHundredthsOfOneMillimeter(((Integer)xPropertySet.getPropertyValue("TabStopDistance")).intValue());
                }
                catch (com.sun.star.uno.Exception e)
                {
                    HelperUtilities.exception(e);
                }
            }
            else
            {
                HelperUtilities.error("Object " + oDefaults + " does not support XPropertySet!");
            }
        }
        return aMillimeter.getInPoints();
    }

    private Object getDocumentStyles(Object oModel, String sStyle) throws com.sun.star.script.BasicErrorException
    {
        // Works on any model, not only this document, which lets copyUsedStyles read the
        // template's families; returns null when the model is not a text document or has no style
        // families supplier.
        XTextDocument xTextDocument =
                (XTextDocument)UnoRuntime.queryInterface(
                textDocumentClass == null ? (textDocumentClass = classForName("com.sun.star.text.XTextDocument")) : textDocumentClass,
                oModel);
        if (xTextDocument != null)
        {
            XStyleFamiliesSupplier xStyleFamiliesSupplier =
                    (XStyleFamiliesSupplier)UnoRuntime.queryInterface(
                    styleFamiliesSupplierClass == null ? (styleFamiliesSupplierClass = classForName("com.sun.star.style.XStyleFamiliesSupplier")) : styleFamiliesSupplierClass,
                    xTextDocument);
            if (xStyleFamiliesSupplier != null)
            {
                XNameAccess xNameAccess = xStyleFamiliesSupplier.getStyleFamilies();
                Object oTmp = null;
                try
                {
                    // sStyle names a family such as ParagraphStyles; an unknown family is reported
                    // through DebugHelper.exception and gives null if that call returns.
                    oTmp = xNameAccess.getByName(sStyle);
                }
                catch (NoSuchElementException e)
                {
                    DebugHelper.exception(e);
                }
                catch (WrappedTargetException e)
                {
                    DebugHelper.exception(e);
                }
                return oTmp;
            }
        }
        return null;
    }

    private XNameAccess getParagraphStyles(XModel model)
    {
        // A BasicErrorException while fetching the family is swallowed, so callers only ever see
        // null.
        XNameAccess xNameAccess = null;
        try
        {
            Object oTmp = getDocumentStyles(model, "ParagraphStyles");
            xNameAccess =
                    (XNameAccess)UnoRuntime.queryInterface(
                    nameAccessClass == null ? (nameAccessClass = classForName("com.sun.star.container.XNameAccess")) : nameAccessClass,
                    oTmp);
        }
        catch (BasicErrorException ex)
        {
        }
        return xNameAccess;
    }

    public void setAutoHyphenation(boolean bHyphen) throws BasicErrorException
    {
        // mainly all paragraph styles must be set !!!!!!!!!!!!!!!!!
        XNameAccess xNameAccess = getParagraphStyles(this.getXModel());
        // Hyphenation is applied per paragraph style: every style in the family gets
        // ParaIsHyphenation set, and styles that already hold the wanted value are skipped.
        if (xNameAccess != null)
        {
            String[] aNames = xNameAccess.getElementNames();
            Object oTmp = null;
            XPropertySet xPropertySet;
            for (int i = 0; i < aNames.length; i++)
            {
                try
                {
                    oTmp = xNameAccess.getByName(aNames[i]);
                    if (oTmp != null)
                    {
                        xPropertySet =
                                (XPropertySet)UnoRuntime.queryInterface(
                                propertySetClass == null ? (propertySetClass = classForName("com.sun.star.beans.XPropertySet")) : propertySetClass,
                                oTmp);
                        if (xPropertySet != null)
                        {
                            try
                            {
                                Boolean oValue = (Boolean)xPropertySet.getPropertyValue("ParaIsHyphenation");
                                // Writing only on a difference leaves styles that already match
                                // untouched.
                                if (oValue.booleanValue() != bHyphen)
                                {
                                    xPropertySet.setPropertyValue("ParaIsHyphenation", Boolean.valueOf(bHyphen));
                                }
                            }
                            catch (UnknownPropertyException e)
                            {
                                // Each style's failure is reported separately, so one bad style
                                // does not stop the rest when HelperUtilities.exception returns.
                                HelperUtilities.exception(e);
                            }
                            catch (PropertyVetoException e)
                            {
                                HelperUtilities.exception(e);
                            }
                            catch (com.sun.star.lang.IllegalArgumentException e)
                            {
                                HelperUtilities.exception(e);
                            }
                            catch (WrappedTargetException e)
                            {
                                HelperUtilities.exception(e);
                            }
                        }
                    }
                }
                catch (NoSuchElementException e)
                {
                    HelperUtilities.exception(e);
                }
                catch (WrappedTargetException e)
                {
                    HelperUtilities.exception(e);
                }
            }
        }
    }

    public boolean getAutoHyphenation() throws BasicErrorException
    {
        // Only the Standard paragraph style is consulted, so other styles can differ from the
        // answer; false is returned when that style or its property is unavailable.
        boolean bRet = false;
        XNameAccess xNameAccess = getParagraphStyles(this.getXModel());
        if (xNameAccess != null)
        {
            try
            {                               // mainly this would an error if there's no such element :o)
                Object oTmp = xNameAccess.getByName("Standard");
                if (oTmp != null)
                {
                    XPropertySet xPropertySet =
                            (XPropertySet)UnoRuntime.queryInterface(
                            propertySetClass == null ? (propertySetClass = classForName("com.sun.star.beans.XPropertySet")) : propertySetClass,
                            oTmp);
                    if (xPropertySet != null)
                    {
                        try
                        {
                            Boolean oValue = (Boolean)xPropertySet.getPropertyValue("ParaIsHyphenation");
                            bRet = oValue.booleanValue();
                        }
                        catch (UnknownPropertyException e)
                        {
                            HelperUtilities.exception(e);
                        }
                        catch (WrappedTargetException e)
                        {
                            HelperUtilities.exception(e);
                        }
                    }
                }
            }
            catch (NoSuchElementException e)
            {
                HelperUtilities.exception(e);
            }
            catch (WrappedTargetException e)
            {
                HelperUtilities.exception(e);
            }
        }
        return bRet;
    }

    public void setReadOnlyRecommended(boolean bVal) throws com.sun.star.script.BasicErrorException
    {
        // Stored flag only; nothing is written to the document.
        m_bReadOnlyRecommended = bVal;
    }

    public boolean getReadOnlyRecommended() throws com.sun.star.script.BasicErrorException
    {
        // Returns the flag last stored; false until it is set.
        return m_bReadOnlyRecommended;
    }

    /* Returns 1 if the document was opened as template, otherwise 0.
     */
    public int getType() throws BasicErrorException
    {
        // Scans the model's load arguments for AsTemplate; when it is found holding TRUE the loop
        // stops with 1, and a model without that argument reports 0.
        int nType = 0;

        XModel oModel = this.getXModel();
        if (oModel != null)
        {
            PropertyValue[] aArgs = oModel.getArgs();
            for (int i = 0; i < aArgs.length; i++)
            {
                PropertyValue aPropValue = aArgs[i];
                if (aPropValue.Name.equals("AsTemplate"))
                {
                    if (aPropValue.Value == Boolean.TRUE)
                    { //AsTemplate = TRUE: the document is a template
                        nType = 1;
                        break;
                    }
                }
            }
        }
        return nType;
    }

    public void SaveAs(Object oFileName, Object oFileFormat, Object oLockComments, Object oPassword, Object oAddToRecentFiles, Object oWritePassword, Object oReadOnlyRecommended, Object oEmbedTrueTypeFonts, Object oSaveNativePictureFormat, Object oSaveFormsData, Object oSaveAsAOCELetter, Object oEncoding, Object oInsertLineBreaks, Object oAllowSubstitutions, Object oLineEnding, Object oAddBiDiMarks) throws com.sun.star.script.BasicErrorException, com.sun.star.lang.IllegalArgumentException
    {
        String URL;                     // URL for store
        String filename;

        // local:default is the fallback when FileName is missing; it is only warned about, and
        // saving goes on with that name.
        filename = OptionalParamUtility.getString("FileName", oFileName, "local:default", false);
        if (filename.equals("local:default"))
        {
            DebugHelper.warning(new com.sun.star.lang.IllegalArgumentException("Parameter FileName not set."));
        }
        // Each of the following unsupported arguments produces a warning when given and is
        // otherwise ignored.
        if (!AnyConverter.isVoid(oLockComments))
        {
            DebugHelper.warning(new com.sun.star.lang.NoSupportException("Parameter LockComment is not supported."));
        }
        if (!AnyConverter.isVoid(oWritePassword))
        {
            DebugHelper.warning(new com.sun.star.lang.NoSupportException("Parameter WritePassword is not supported."));
        }
        if (!AnyConverter.isVoid(oSaveAsAOCELetter))
        {
            DebugHelper.warning(new com.sun.star.lang.NoSupportException("Parameter SaveAsAOCELetter is not supported."));
        }
        if (!AnyConverter.isVoid(oSaveNativePictureFormat))
        {
            DebugHelper.warning(new com.sun.star.lang.NoSupportException("Parameter SaveNativePictureFormat is not supported."));
        }
        if (!AnyConverter.isVoid(oEmbedTrueTypeFonts))
        {
            DebugHelper.warning(new com.sun.star.lang.NoSupportException("Parameter EmbedTrueTypeFonts is not supported."));
        }
        if (!AnyConverter.isVoid(oReadOnlyRecommended))
        {
            DebugHelper.warning(new com.sun.star.lang.NoSupportException("Parameter ReadOnlyRecommended is not supported."));
        }
        if (!AnyConverter.isVoid(oAddToRecentFiles))
        {
            // Only a true value triggers the warning; false passes silently.
            if (OptionalParamUtility.getBoolean("AddToRecentFiles", oAddToRecentFiles, false, false))
            {
                DebugHelper.warning(new com.sun.star.lang.NoSupportException("Parameter AddToRecentFiles:=true is not supported."));
            }
        }
        if (!AnyConverter.isVoid(oSaveFormsData))
        {
            DebugHelper.warning(new com.sun.star.lang.NoSupportException("Parameter SaveFormsData is not supported."));
        }
        if (!AnyConverter.isVoid(oAddBiDiMarks))
        {
            DebugHelper.warning(new com.sun.star.lang.NoSupportException("Parameter AddBiDiMarks is not supported."));
        }
        if (!AnyConverter.isVoid(oAllowSubstitutions))
        {
            DebugHelper.warning(new com.sun.star.lang.NoSupportException("Parameter AllowSubstitutions is not supported."));
        }

        // Collects the media descriptor entries for storeAsURL. WriterFileFormatHelper receives
        // this same list, and Overwrite, FilterOptions and Password are appended below.
        ArrayList aPropertyValueList = new ArrayList();
        WriterFilename aWriterFilename = new WriterFilename(filename);

        // determinate the information about the file format
        int nFileFormat = 0;

        if (!AnyConverter.isVoid(oFileFormat))
        {
            // A missing FileFormat stays 0; a given one goes through AnyConverter.toInt, which
            // throws IllegalArgumentException when it cannot convert.
            nFileFormat = AnyConverter.toInt(oFileFormat);
        }
        WriterFileFormatHelper aFileFormat = new WriterFileFormatHelper(nFileFormat, aPropertyValueList);
        String sFilterName = aFileFormat.getFileFormat();
        String sFileExtension = aFileFormat.getFileExtension();

        // The format's extension is applied to the file name only when the format yields a filter
        // name; otherwise prepareToWrite gets an empty extension.
        if (sFilterName.length() > 0)
        {         // we have an extension-based filter
            aWriterFilename.prepareToWrite(sFileExtension);
        }
        else
        {
            aWriterFilename.prepareToWrite("");
        }

        // the encoding is only passed on when storing as text
        if (!AnyConverter.isVoid(oEncoding))
        {
            // Encoding is ignored unless the chosen format stores as text.
            if (aFileFormat.storeAsText())
            {
                int nMsoCharset = OptionalParamUtility.getInt("Encoding", oEncoding, 0, false);
                String sLineEnding = "CRLF";                // CRLF is default for dos file format

                try
                {
                    // The charset is converted before nMsoCharset is reused for the line-ending
                    // code, so this order must be kept.
                    String sStarOfficeCharset = CommonUtilities.getConvertMsoEncodingToSOCharSet(nMsoCharset);
                    if (!AnyConverter.isVoid(oLineEnding))
                    {
                        nMsoCharset = OptionalParamUtility.getInt("LineEnding", oLineEnding, 0, false);
                        // LineEnding 1 selects CR; every other value, and a missing argument,
                        // keeps CRLF.
                        if (nMsoCharset == 1)
                        {                           // LineEnding 1 is saved as CR
                            sLineEnding = "CR";
                        }
                    }

                    // A null charset adds no FilterOptions entry.
                    if (sStarOfficeCharset != null)
                    {
                        // Charset name and line ending are joined with a comma into one option
                        // string, for example the converted name followed by ",CRLF".
                        sStarOfficeCharset += ",";
                        sStarOfficeCharset += sLineEnding;          // put both value in one string
                        PropertyValue aFilterOption = new PropertyValue();
                        aFilterOption.Name = "FilterOptions";
                        aFilterOption.Value = sStarOfficeCharset;
                        aPropertyValueList.add(aFilterOption);
                        DebugHelper.writeInfo("Document.SaveAs(): Property 'FilterOptions' := '" + sStarOfficeCharset + "'");
                    }
                }
                catch (NoSupportException e)
                {                                               // in this error case the charset will not be altered => default
                    DebugHelper.exception(e);
                }
            }
        }
        PropertyValue aOverWrite = new PropertyValue();

        aOverWrite.Name = "Overwrite";
        // Overwrite is always TRUE, so an existing file at the target URL is replaced.
        aOverWrite.Value = Boolean.TRUE;
        aPropertyValueList.add(aOverWrite);
        DebugHelper.writeInfo("Document.SaveAs(): Property 'Overwrite' := 'true'");

        // attach password to array
        String sPassword = "";
        if (!AnyConverter.isVoid(oPassword))
        {
            sPassword = OptionalParamUtility.getString("Password", oPassword, "", false);
            // An empty password adds no entry, and the log line masks the real value.
            if (sPassword.length() > 0)
            {
                PropertyValue aPasswordProperty = new PropertyValue();
                aPasswordProperty.Name = "Password";
                aPasswordProperty.Value = sPassword;
                aPropertyValueList.add(aPasswordProperty);
                DebugHelper.writeInfo("Document.SaveAs(): Property 'Password' := 'XXXXXX'");
            }
        }

        // now comes our storeAsURL-call
        PropertyValue[] aPropertyValues = CommonUtilities.createPropertyValueArrayFormArrayList(aPropertyValueList);
        XStorable xStorable = (XStorable)UnoRuntime.queryInterface(storableClass == null ? (storableClass = classForName("com.sun.star.frame.XStorable")) : storableClass, this.getXModel());
        // The URL comes from WriterFilename after prepareToWrite has adjusted the name.
        URL = aWriterFilename.getURL();
        DebugHelper.writeInfo("Document.SaveAs(): storeAsURL '" + URL + "'");
        try
        {
            xStorable.storeAsURL(URL, aPropertyValues);
        }
        catch (IOException e)
        {
            DebugHelper.writeInfo("Document.SaveAs(): File '" + URL + "' can't store.");
            DebugHelper.writeInfo("Document.SaveAs(): Exception caught from storeAsURL(): '" + e.getMessage() + "'");
            // An IOException is logged with its message and then passed on as error 57 through
            // DebugHelper.exception.
            DebugHelper.exception(57, "");
        }
    }

    public void Undo() throws com.sun.star.script.BasicErrorException
    {
        // Undo goes through the dispatch framework on the model's current frame, so it needs a
        // current controller.
        DispatchCommand.execute(".uno:Undo", this.getXModel().getCurrentController().getFrame());
    }

    public XFields Fields() throws com.sun.star.script.BasicErrorException
    {
        // A new FieldsImpl is built on each call; it is not cached.
        return new FieldsImpl(this);
    }

    void setTemplate(TemplateImpl aTemplate)
    {
        // Package-level setter for the template cache, which AttachedTemplate then returns without
        // reading the Template variable.
        m_aCacheTemplate = aTemplate;
    }

    public XTemplate AttachedTemplate() throws BasicErrorException
    {
        if (m_aCacheTemplate == null)
        {
            // get template information of document
            Object oVariable = getVariables().Item("Template").getValue();
            // The Template document variable holds the template URL; a non-string value leaves the
            // URL empty.
            String sTemplateURL = "";

            if (AnyConverter.isString(oVariable))
            {
                try
                {
                    sTemplateURL = AnyConverter.toString(oVariable);
                }
                catch (com.sun.star.uno.Exception e)
                {
                    DebugHelper.exception(e);
                }
            }

            //now test Parentaccess
            DocumentsImpl aDocuments = null;

            // Templates are built against the DocumentsImpl that owns this document; any other
            // parent is reported as error 51.
            if (this.getParentAdaptor() instanceof DocumentsImpl)
            {
                aDocuments = (DocumentsImpl)(this.getParentAdaptor());
            }
            else
            {
                DebugHelper.writeInfo("DocumentsImpl needed");
                DebugHelper.exception(51, "");
            }

            if (sTemplateURL.length() == 0)
            {   // we hadn't an attached template, so we take the default one
                // An empty URL selects the default template through TemplateImpl.create.
                m_aCacheTemplate = TemplateImpl.create(aDocuments);
            }
            else
            {
                String sPath = "";
                String sName;
                sName = Filename.getBasename(sTemplateURL);
                // Only the base name of the URL is kept, with an empty path, and the template is
                // built with type code 2.
                m_aCacheTemplate = new TemplateImpl(aDocuments, sPath, sName, 2);
            }
        }
        return m_aCacheTemplate;
    }

    public XMailMerge MailMerge() throws com.sun.star.script.BasicErrorException
    {
        if (m_MailMerge == null)
        {
            // Created once with this document as owner and then reused.
            m_MailMerge = new MailMergeImpl(this);
        }
        return m_MailMerge;
    }

    public void Protect(Object oType, Object oNoReset, Object oPassword) throws com.sun.star.script.BasicErrorException
    {
        /*
        CORE-SIGNATURE: Sub Protect(Type As RangeProtectionType,
        NoReset As Object=Missing,
        Password As Object=Missing)

         * TODO: implement some simple protection mechanism which is similar to MSoffice
         */
        if (AnyConverter.isVoid(oType))
        {
            // Type must be given
            DebugHelper.exception(969, "Parameter: Type is required.");
        }

        // Type must convert to -1 or 0; any other value is reported as error 969 through
        // DebugHelper.exception.
        int nType = OptionalParamUtility.getInt("Type", oType, -1, false);
        switch (nType)
        {
            case -1:
                break;
            case 0:
                break;
            default:
                DebugHelper.exception(969, "Parameter: This value in Type is not supported.");
        }

        OptionalParamUtility.getBoolean("NoReset", oNoReset, false, false);

        //get access to the doc - its properties
        XPropertySet xPropSet;
        try
        {
            // The model is viewed as a property set to reach its ShowChanges flag.
            xPropSet =
                    (XPropertySet)UnoRuntime.queryInterface(
                    propertySetClass == null ? (propertySetClass = classForName("com.sun.star.beans.XPropertySet")) : propertySetClass,
                    this.getXModel());
            try
            {
                // ShowChanges is toggled, false becoming true and true becoming false, so two
                // Protect calls restore the original state.
                Object oOldRecordChanges = xPropSet.getPropertyValue("ShowChanges");
                if (oOldRecordChanges != null)
                {
                    //toggle the current value
                    if (!((Boolean)OptionalParamUtility.getObject(
                            booleanClass == null ? (booleanClass = classForName("java.lang.Boolean")) : booleanClass,
                            oOldRecordChanges)).booleanValue())
                    {
                        xPropSet.setPropertyValue("ShowChanges", Boolean.TRUE);
                    }
                    else
                    {
                        xPropSet.setPropertyValue("ShowChanges", Boolean.FALSE);
                    }
                }
                else
                {
                    DebugHelper.writeInfo("There is no such property 'ShowChanges'.");
                }
            }
            catch (com.sun.star.uno.Exception e)
            {
                DebugHelper.exception(e);
            }
        }
        catch (com.sun.star.uno.Exception e)
        {
            DebugHelper.exception(e);
        }
    }

    public void Unprotect(Object oPassword) throws com.sun.star.script.BasicErrorException
    {
    }

    /**Gets the protection type of a document.

    Always returns -1.
     */
    public int getProtectionType() throws BasicErrorException
    {
        return -1;
    }

    public boolean getUserControl() throws BasicErrorException
    {
        // Returns the stored flag, true until setUserControl changes it.
        return m_bUserControl;
    }

    public void setUserControl(boolean bFlag) throws com.sun.star.script.BasicErrorException
    {
        m_bUserControl = bFlag;
    }

    /**
     * Navigation starts from a fresh whole-body range, and the range GoTo yields is passed through
     * Duplicate before it is returned.
     */
    public XRange GoTo(Object oWhat, Object oWhich, Object oCount, Object oName) throws com.sun.star.script.BasicErrorException
    {
        // DON'T USE Application.Selection here, because this must have nothing to do
        // with selection
        return this.getContent().GoTo(oWhat, oWhich, oCount, oName).Duplicate();
    }

    protected void lockControllers()
    {
        // Only the first call locks the model; a second call while locked only logs, so one
        // unlockControllers call balances it.
        if (!m_bControllerIsLocked)
        {
            m_bControllerIsLocked = true;
            getXModel().lockControllers();
        }
        else
        {
            // TODO: have to think about better solution to handle this situation
            DebugHelper.writeInfo("Don't try to lock a document more than once.");
        }
    }

    protected void unlockControllers()
    {
        // The flag is cleared before unlocking, so a RuntimeException from the model, which is
        // only logged, still leaves this object marked unlocked.
        if (m_bControllerIsLocked)
        {
            m_bControllerIsLocked = false;
            try
            {
                getXModel().unlockControllers();
            }
            catch (com.sun.star.uno.RuntimeException ex)
            {
                DebugHelper.writeInfo("Internal problem: unlockControllers() must use in pairs");
            }
        }
        else
        {
            // TODO: have to think about better solution to handle this situation
            DebugHelper.writeInfo("Don't try to unlock a document more than once.");
        }
    }

    /**
     * this helper copy all usable property from one property set to another
     */
    private void copyPropertySet(Object oSource, Object oTarget) throws com.sun.star.script.BasicErrorException
    {
        // Property names come from the target's info; each is read from the source by the same
        // name and written through setPropertyValueDontThrow. With a null source the loop runs but
        // writes nothing, and an IllegalArgumentException from the interface lookup is swallowed.
        if (oTarget == null)
        {
            return;         // target not existing so do nothing
        }
        try
        {
            PropertySetHelper aTargetHelper, aSourceHelper = null;
            XPropertySet xTarget = (XPropertySet)OptionalParamUtility.getObject(
                    propertySetClass == null ? (propertySetClass = classForName("com.sun.star.beans.XPropertySet")) : propertySetClass,
                    oTarget);
            Property[] aTargetProperty = (xTarget.getPropertySetInfo()).getProperties();
            Object oValue;                  // for values
            if (oSource != null)
            {
                XPropertySet xSource = (XPropertySet)OptionalParamUtility.getObject(
                        propertySetClass == null ? (propertySetClass = classForName("com.sun.star.beans.XPropertySet")) : propertySetClass,
                        oSource);
                aSourceHelper = new PropertySetHelper(xSource);
            }
            aTargetHelper = new PropertySetHelper(xTarget);
            String sCurrentPropertyName;
            for (int n = 0; n < aTargetProperty.length; n++)
            {
                sCurrentPropertyName = aTargetProperty[n].Name;
                if (aSourceHelper != null)
                {                   // source exists so set it
                    oValue = aSourceHelper.getPropertyValueAsObject(sCurrentPropertyName);
                    aTargetHelper.setPropertyValueDontThrow(sCurrentPropertyName, oValue);  // trying to set propertyvalue !!!
                }
            }
        }
        catch (com.sun.star.lang.IllegalArgumentException e)
        {
        }

    }

    /**
     * oSource is this document's style family and oTarget the template's model; in both passes
     * below, values flow from template styles into document styles.
     */
    private void copyUsedStyles(String sStyleFamily, Object oSource, Object oTarget) throws com.sun.star.script.BasicErrorException
    {
        //test for input values
        if (oSource == null)
        {
            return;                 // no source so no chance to copy it
        }

        if (oTarget == null)
        {
            return;                 // no target so no chance
        }

        try
        {
            // get the styles collection
            XNameContainer xSourceStyle, xTargetStyle;
            xSourceStyle = (XNameContainer)OptionalParamUtility.getObject(
                    nameContainerClass == null ? (nameContainerClass = classForName("com.sun.star.container.XNameContainer")) : nameContainerClass,
                    oSource);
            String aStyleNames[] = xSourceStyle.getElementNames();

            Object oTmp = null;
            try
            {
                // The same family is looked up on the template model through getDocumentStyles.
                oTmp = getDocumentStyles(oTarget, sStyleFamily);
            }
            catch (BasicErrorException e)
            {
                DebugHelper.writeInfo("Can't get StyleFamily from template " + sStyleFamily);
            }
            xTargetStyle =
                    (XNameContainer)OptionalParamUtility.getObject(
                    nameContainerClass == null ? (nameContainerClass = classForName("com.sun.star.container.XNameContainer")) : nameContainerClass, oTmp);
            // first exchange or remove all styles in the source
            // and make them equal to the styles in the template
            for (int n = 0; n < aStyleNames.length; n++)
            {
                String sCurrentStyle = aStyleNames[n];
                oTmp = xSourceStyle.getByName(sCurrentStyle);
                // if style is in use -> should be chnaged
                com.sun.star.style.XStyle xStyle = (com.sun.star.style.XStyle)OptionalParamUtility.getObject(
                        styleClass == null ? (styleClass = classForName("com.sun.star.style.XStyle")) : styleClass,
                        oTmp);
                // First pass over document styles: only styles in use are touched; user-defined
                // ones are removed from the document, built-in ones take the template's values for
                // the same name.
                if (xStyle.isInUse())
                {
                    /*
                    Werden die in der Vorlage enthaltenen Formatvorlagen geändert,
                    z.B: indem man einen Font in einer Überschriftenformatvorlage ändert,
                    so bewirkt ein Aufruf von UpdateStyles,
                    dass diese Änderungen auf das aktuelle Dokument übernommen werden.
                     */
                    if (xStyle.isUserDefined())
                    {                   //remove style from document
                        xSourceStyle.removeByName(sCurrentStyle);
                    }
                    else
                    {                           //copy the new values from template
                        // A document style name that the template lacks throws
                        // NoSuchElementException, which ends the remaining styles of this family
                        // without a report.
                        copyPropertySet(xTargetStyle.getByName(sCurrentStyle), oTmp);
                    }
                }
            }
            // now add all styles in the template, if they were not solved already
            aStyleNames = xTargetStyle.getElementNames();
            for (int n = 0; n < aStyleNames.length; n++)
            {
                String sCurrentStyle = aStyleNames[n];
                oTmp = xTargetStyle.getByName(sCurrentStyle);
                //get the style
                com.sun.star.style.XStyle xStyle = (com.sun.star.style.XStyle)OptionalParamUtility.getObject(
                        styleClass == null ? (styleClass = classForName("com.sun.star.style.XStyle")) : styleClass,
                        oTmp);
                //if it's used and not userdefined -> plug into active document
                if (xStyle.isInUse() && !xStyle.isUserDefined())
                {
                    // Second pass over template styles: those in use in the template and not
                    // user-defined are copied onto the document style of the same name, which must
                    // exist there.
                    copyPropertySet(oTmp, xSourceStyle.getByName(sCurrentStyle));
                }
            }
        }
        catch (com.sun.star.lang.IllegalArgumentException e)
        {
        }

        catch (NoSuchElementException e)
        {
        }

        catch (WrappedTargetException e)
        {
        }
    }// copyUsedStyles

    /**
     try to load template and to update all styles with the values from the template
     */
    public void UpdateStyles() throws com.sun.star.script.BasicErrorException
    {
        // The model's controllers are locked directly, bypassing lockControllers and its flag, and
        // are unlocked in the outer finally.
        XModel xModel = this.getXModel();
        xModel.lockControllers();
        try
        {
            Object oTmp = null;
            // All five families are read from the document before the template is opened; any of
            // them may be null and is then skipped.
            oTmp = getDocumentStyles(xModel, "PageStyles");  //get some styles
            Object oParagraphStyles = getParagraphStyles(xModel); // this is a special one
            Object oCharacterStyles = getDocumentStyles(xModel, "CharacterStyles");  //get some styles
            Object oFrameStyles = getDocumentStyles(xModel, "FrameStyles");  //get some styles
            Object oNumberingStyles = getDocumentStyles(xModel, "NumberingStyles");  //get some styles

            // AttachedTemplate supplies the cached or default template; the cast relies on it
            // being a TemplateImpl.
            TemplateImpl impl = (TemplateImpl)this.AttachedTemplate();

            //open the template as Hidden,ReadOnly document
            ArrayList aPropertyList = new ArrayList();

            PropertyValue aProp = new PropertyValue();
            aProp.Name = "Hidden";
            aProp.Value = Boolean.TRUE;
            aPropertyList.add(aProp);

            aProp = new PropertyValue();
            aProp.Name = "ReadOnly";
            aProp.Value = Boolean.TRUE;
            aPropertyList.add(aProp);

            // The template opens hidden and read-only; only its style values are read.
            XDocument aTemplate = impl.OpenAsDocument_WithProperties(aPropertyList);
            try
            {
            // The cast relies on OpenAsDocument returning a DocumentImpl; the styles are then
            // copied family by family.
            XModel oTemplateModel = ((DocumentImpl)aTemplate).getXModel();
            // TODO: Attention: Implicit references to document or template
            // if the user closes one of these objects, he destroys the cache objects.
            if (oTmp != null)
            {
                copyUsedStyles("PageStyles", oTmp, oTemplateModel);
            }
            if (oParagraphStyles != null)
            {
                copyUsedStyles("ParagraphStyles", oParagraphStyles, oTemplateModel);
            }
            if (oCharacterStyles != null)
            {
                copyUsedStyles("CharacterStyles", oCharacterStyles, oTemplateModel);
            }
            if (oFrameStyles != null)
            {
                copyUsedStyles("FrameStyles", oFrameStyles, oTemplateModel);
            }
            if (oNumberingStyles != null)
            {
                copyUsedStyles("NumberingStyles", oNumberingStyles, oTemplateModel);
            }

            }
            finally
            {
                // The template is closed here with save code 0 even when copying fails, so the
                // hidden document is not left open.
                aTemplate.Close(new Integer(0), null, null);
            }
        }
        catch (com.sun.star.uno.Exception e)
        {
            // UNO exceptions from any step are reported through DebugHelper.exception.
            DebugHelper.exception(e);
        }
        finally
        {
            // The unlock runs on every path so that a failed step still releases the lock taken
            // at the start.
            xModel.unlockControllers();
        }
    }// UpdateStyles()

    /**
     * returns a pointer to the commandbars-collection
     * @return XCommandBars* (Pointer to command bars)
     * @throws BasicErrorException with errornumber
     */
    public XCommandBars CommandBars() throws BasicErrorException
    {
        if (m_xCommandBarsCache == null)
        {
            // Created once with this document as owner and then reused.
            m_xCommandBarsCache = new CommandBarsImpl(this);
        }
        return m_xCommandBarsCache;
    }

    /**
     * The ShowSpellingErrors property enables or disables the display of spelling errors in the open document.
     * @param bFlag (Sets whether the spelling-error are displayed)
     */
    public void setShowSpellingErrors(boolean bFlag) throws BasicErrorException
    {
        XController xController = getXModel().getCurrentController();

        if (xController != null)
        {
            // IsConstantSpellcheck on the current controller drives the display; without a
            // controller nothing is set, but the layout refresh below still runs.
            PropertySetHelper helper = new PropertySetHelper(xController);
            helper.setPropertyValue("IsConstantSpellcheck", bFlag);
        }
        CommandBarsImpl.RefreshLayout(getXModel());
    }

    /**
     * The ShowSpellingErrors property enables or disables the display of spelling errors in the open
    document. True if the display of spelling errors is enabled. Boolean read/write.
     * @return boolean (True if spelling is on / False if spelling is off (default))
     */
    public boolean getShowSpellingErrors() throws BasicErrorException
    {
        boolean bFoundErrors = false;

        XController xController = getXModel().getCurrentController();

        if (xController != null)
        {
            PropertySetHelper helper = new PropertySetHelper(xController);
            // false is returned when there is no controller or the property cannot be read.
            bFoundErrors = helper.getPropertyValueAsBoolean("IsConstantSpellcheck", false);
        }

        return bFoundErrors;
    }

    public boolean getSpellingChecked() throws BasicErrorException
    {
        // Returns the flag from setSpellingChecked; false until it is set.
        return m_bSpellingIsChecked;
    }

    public void setSpellingChecked(boolean bFlag) throws BasicErrorException
    {
        // Stored flag only; no check is started.
        m_bSpellingIsChecked = bFlag;
    }

    public XHelperInterface getParent() throws BasicErrorException
    {
        // Returns the application's writer object, not the DocumentsImpl passed to the constructor
        // that getParentAdaptor yields.
        return ApplicationImpl.getWriterImpl();
    }

    /**
     * Class objects cached for UNO queries: each is null until its first use, when the ternary at
     * the call site fills it through classForName.
     */
    static Class textDocumentClass;
    static Class replaceableClass;
    static Class propertyReplaceClass;
    static Class multiServiceFactoryClass;
    static Class storableClass;
    static Class modifiableClass;
    static Class textSectionsSupplierClass;
    static Class nameAccessClass;
    static Class drawPageSupplierClass;
    static Class propertySetClass;
    static Class topWindowClass;
    static Class footnotesSupplierClass;
    static Class endnotesSupplierClass;
    static Class enumerationAccessClass;
    static Class textContentClass;
    static Class textTableClass;
    static Class textClass;
    static Class styleFamiliesSupplierClass;
    static Class booleanClass;
    static Class nameContainerClass;
    static Class styleClass;

    static Class classForName(String className) {
  // A missing class is rethrown as NoClassDefFoundError with the original exception as cause, so
  // callers need no checked-exception handling.
  try { return Class.forName(className); }
  catch (ClassNotFoundException e) {
   throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e); }
 }
}
