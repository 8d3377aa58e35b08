/*
 * Implements the Writer application object of the helper layer. It answers application-level calls
 * (active document and window, geometry, captions, paths, spelling, printing, macros, unit
 * conversion) by delegating to the UNO desktop, the active frame's layout manager and the shared
 * ApplicationImpl and CommonUtilities helpers. Sub-collections such as documents, windows,
 * options, dialogs, font names, list galleries and templates are built on first request and then
 * cached. The documents collection and templates are kept in static fields, so every instance
 * shares them. The screen-updating flag is stored here and pushed to every open document by
 * locking or unlocking its controllers.
 */
package com.sun.star.helper.writer;

import com.sun.star.beans.PropertyValue;
import com.sun.star.frame.XController;
import com.sun.star.frame.XFrame;
import com.sun.star.frame.XLayoutManager;
import com.sun.star.frame.XModel;
import com.sun.star.helper.ApplicationImpl;
import com.sun.star.helper.HelperInterfaceAdaptor;
import com.sun.star.helper.HelperUtilities;
import com.sun.star.helper.common.CheckSpelling;
import com.sun.star.helper.common.CommonUtilities;
import com.sun.star.helper.common.DebugHelper;
import com.sun.star.helper.common.DocumentUtilities;
import com.sun.star.helper.common.NumericalHelper;
import com.sun.star.helper.common.OptionalParamUtility;
import com.sun.star.helper.common.PropertySetHelper;
import com.sun.star.lang.Locale;
import com.sun.star.lang.NoSupportException;
import com.sun.star.lang.XComponent;
import com.sun.star.linguistic2.XSpellAlternatives;
import com.sun.star.script.BasicErrorException;
import com.sun.star.text.XTextDocument;
import com.sun.star.uno.AnyConverter;
import com.sun.star.uno.UnoRuntime;

import java.io.File;
import java.util.ArrayList;

/**
 * Application facade for Writer; it keeps only a few settings itself (alert level, caption, screen
 * updating, default save format) and forwards everything else to shared helpers.
 */
public class WriterImpl extends HelperInterfaceAdaptor implements XWriter, XPrintable {     
    /**
     * Service name handed to the HelperInterfaceAdaptor constructor so this object reports itself
     * under it.
     */
    protected final static String __serviceName = "com.sun.star.helper.writer.Writer";
    /**
     * Static, so one documents collection is shared by all instances; it is built by the first
     * getDocuments call, with that caller as its parent.
     */
    protected static XDocuments xDocuments = null;
    /**
     * Window collection, created on the first getWindowsImpl call and reused afterwards, so
     * getWindows and getActiveWindow see the same object.
     */
    private WindowsImpl cacheWindows;
    /**
     * Static template collection built from the documents collection on the first Templates call
     * and shared by all instances.
     */
    private static XTemplates m_xTemplates = null;
    /**
     * Per-instance caches for the options, dialogs, font names and list galleries collections;
     * each is null until its accessor first runs.
     */
    private XOptions m_xOptionsCache = null;
    private String m_sCaptionName = null;
    private XDialogs m_xDialogsCache = null;
    private XFontNames m_xFontNamesCache = null;
    private  XListGalleries m_xListGalleriesCache = null;
    /**
     * Alert level; setDisplayAlerts only ever stores one of the three WdAlertLevel values it
     * checks for.
     */
    private int m_nDisplayAlerts = WdAlertLevel.wdAlertsAll;
    /**
     * Last value passed to setScreenUpdating; ScreenRefresh uses it to decide whether any work is
     * needed.
     */
    private boolean m_bScreenUpdates = true;
    // default save format, validated by setDefaultSaveFormat
    private String m_sDefaultSaveFormat;               
    private boolean m_bUserControl = true; // always true
    /**
     * Layout manager resource URL of the frame's status bar, used by both status bar accessors.
     */
    public static final String m_sStatusBarURL = "private:resource/statusbar/statusbar";
    /**
     * Spell checker created on the first CheckSpelling call and reused by later calls; its
     * property list is replaced on every call.
     */
    private CheckSpelling m_aSpellChecker = null;

    // ----------------------
    // constructor
    // ----------------------
    public WriterImpl(HelperInterfaceAdaptor module) {
        // Registers the service name and parent module with the adaptor base class.
        super(__serviceName, module);
    }

    // ------------------------------------------------------------------------------------------------

    public XDocuments getDocuments() throws BasicErrorException {
        // Lazily creates the shared collection; because the field is static, later instances
        // receive the collection whose parent is the first caller.
        if (xDocuments == null) {
            xDocuments = new DocumentsImpl(this);
        }
        return xDocuments;
    }

    // ------------------------------------------------------------------------------------------------
    public static WriterImpl getInstance() {
        // Static helpers in this class reach the Writer object through ApplicationImpl instead of
        // through a particular instance.
        return ApplicationImpl.getWriterImpl();
    }

    // ------------------------------------------------------------------------------------------------
    protected static WindowImpl getWindow(XFrame xFrame)
    throws BasicErrorException {
        // Looks up the window that wraps the given frame in the window collection; the cast
        // assumes that collection returns WindowImpl objects.
        return (WindowImpl) getInstance().getWindowsImpl().getWindow(xFrame);
    }

    // ------------------------------------------------------------------------------------------------
    /**
     * Method to return the helper document for the given model.
     *      
     * @return  DocumentImpl.
     *          
     */
    public static DocumentImpl getDocument(XModel xModel)
    throws BasicErrorException {
        // Maps a UNO model to its helper document through the shared documents collection.
        return (DocumentImpl) getInstance().getDocuments().getDocument(xModel);
    }

    // ------------------------------------------------------------------------------------------------
    /**
     * This method returns the DocumentsImpl object
     */
    protected DocumentsImpl getDocumentsImpl() throws BasicErrorException {
        // getDocuments builds a DocumentsImpl, so the cast holds for the collection it creates.
        return (DocumentsImpl) getDocuments();
    }

    // ------------------------------------------------------------------------------------------------

    /* (non-Javadoc)
     * @see com.sun.star.helper.writer.XWriter#getActiveDocument()
     */
    public XDocument getActiveDocument() throws BasicErrorException {
        // Stays null unless the current model is a Writer document, which triggers the fallback
        // below.
        XDocument helperDocument = null;
        // The current model may belong to any application, so its document type is checked before
        // it is wrapped.
        XModel xModel = HelperUtilities.getCurrentModel();
        if (xModel != null) {
            try {
                String sDocumentType = HelperUtilities.getModelDocumentType(xModel);
                // Only models of type "swriter" are wrapped; with a spreadsheet current, for
                // example, execution falls through to the first Writer document.
                if (sDocumentType.equals("swriter")) {
                    helperDocument = getDocument(xModel);
                }
            } catch (java.lang.Exception e) {
                // Errors while reading the type or wrapping the model are reported, and the
                // first-document fallback still runs.
                HelperUtilities.exception(e);
            }
        }
        if (helperDocument == null) {
            // Collections are 1-based, so Item(1) is the first open Writer document.
            helperDocument = getDocumentsImpl().Item(1);
        }

        return helperDocument;
    }

    // ------------------------------------------------------------------------------------------------

    /* (non-Javadoc)
     * @see com.sun.star.helper.writer.XWriter#getActivePrinter()
     */
    public String getActivePrinter() throws BasicErrorException {
        // The active printer is held by ApplicationImpl, so it is shared with the other
        // application objects.
        return ApplicationImpl.getActivePrinter();
    }

    // ------------------------------------------------------------------------------------------------

    /* (non-Javadoc)
     * @see com.sun.star.helper.writer.XWriter#setActivePrinter(java.lang.String)
     */
    public void setActivePrinter(String sActivePrinter)
    throws IllegalArgumentException, BasicErrorException {
        ApplicationImpl.setActivePrinter(sActivePrinter);
    }

    // ------------------------------------------------------------------------------------------------

    /* (non-Javadoc)
     * @see com.sun.star.helper.writer.XPrintable#PrintOut
     */
    public void PrintOut(Object Background, Object Append, Object Range, Object OutputFileName, Object From, Object To, Object Item, Object Copies, Object Pages, Object PageType, Object PrintToFile, Object Collate, Object FileName, Object ActivePrinterMacGX, Object ManualDuplexPrint, Object PrintZoomColumn, Object PrintZoomRow, Object PrintZoomPaperWidth, Object PrintZoomPaperHeight)
    throws IllegalArgumentException, NoSupportException, BasicErrorException {
        // PrintOutHelper takes every optional argument unchanged and interprets them; execute then
        // carries out the print job.
        PrintOutHelper aPrintOutHelper = new PrintOutHelper(Background, Append, Range, OutputFileName, From, To, Item, Copies, Pages, PageType, PrintToFile, Collate, FileName, ActivePrinterMacGX, ManualDuplexPrint, PrintZoomColumn, PrintZoomRow, PrintZoomPaperWidth, PrintZoomPaperHeight);
        aPrintOutHelper.execute();
    }

    // ------------------------------------------------------------------------------------------------    
    public void Exit(Object pSaveChanges, Object pOriginalFormat, Object pRouteDocument)
    throws BasicErrorException {
        // Unset arguments default to prompting for unsaved changes, OriginalFormat 1 and no
        // routing; Exit hands them to HelperUtilities.exit.
        int nSaveChanges = OptionalParamUtility.getInt("SaveChanges", pSaveChanges, WdSaveOptions.wdPromptToSaveChanges, false);
        int nOriginalFormat = OptionalParamUtility.getInt("OriginalFormat", pOriginalFormat, 1, false);
        boolean bRouteDocument = OptionalParamUtility.getBoolean("RouteDocument", pRouteDocument, false, false);
        
        HelperUtilities.exit(
                "swriter", nSaveChanges, nOriginalFormat, bRouteDocument);
    }
    
    // ------------------------------------------------------------------------------------------------    
    public void Quit(Object pSaveChanges, Object pOriginalFormat, Object pRouteDocument)
    throws BasicErrorException {
        // Same defaults as Exit, but Quit hands the values to DocumentUtilities.exit instead.
        int nSaveChanges = OptionalParamUtility.getInt("SaveChanges", pSaveChanges, WdSaveOptions.wdPromptToSaveChanges, false);
        int nOriginalFormat = OptionalParamUtility.getInt("OriginalFormat", 
                pOriginalFormat, 1, false);
        boolean bRouteDocument = OptionalParamUtility.getBoolean("RouteDocument", pRouteDocument, false, false);        
        DocumentUtilities.exit(
                "swriter", nSaveChanges, nOriginalFormat, bRouteDocument);
    }
    
    // ------------------------------------------------------------------------------------------------    
    public XWindows getWindows() throws BasicErrorException {
        // Returns the cached window collection from getWindowsImpl, so repeated calls yield the
        // same object.
        return getWindowsImpl();
    }

    // ------------------------------------------------------------------------------------------------    
    public WindowsImpl getWindowsImpl() {
        // Built on first use with this object as parent and kept for the lifetime of the instance.
        if (cacheWindows == null) {
            cacheWindows = new WindowsImpl(this);
        }
        return cacheWindows;
    }

    // ------------------------------------------------------------------------------------------------    
    /**
     * Method to return the active Window.
     * 
     * Ths is done by checkinkg if the mode of the current Document
     * is a Writer document.
     *      
     * @return  XWindow.
     *          
     */
    public XWindow getActiveWindow() throws BasicErrorException {
        // Starts from the desktop's current component, which may be a document of any type.
        XComponent xComponent = ApplicationImpl.getXDesktop().getCurrentComponent();
        XModel xModel = null;
        try {
            // getObject converts the component to XModel; when it throws IllegalArgumentException,
            // ThisComponent is tried instead.
            xModel = (XModel) OptionalParamUtility.getObject(
	                    XModel.class, 
	                    xComponent);
        }
        catch (com.sun.star.lang.IllegalArgumentException ex) {
            // fall back to ThisComponent
            try {
              xModel = (XModel) OptionalParamUtility.getObject(
                                XModel.class, 
                                ApplicationImpl.ThisComponent);
            } catch (com.sun.star.lang.IllegalArgumentException ex1) {
              // If ThisComponent cannot be converted either, the error is reported and xModel
              // stays null.
              DebugHelper.exception(ex1);
            }
        }
        String sDocumentType = HelperUtilities.getModelDocumentType(xModel);
        // Only a Writer model is mapped to its own frame's window; for any other type the first
        // Writer window is returned.
        if ("swriter".equals(sDocumentType)) {
            XController xController = xModel.getCurrentController();
            XFrame xFrame = xController.getFrame();
            // The frame of the model's current controller is the key the window collection uses to
            // find the matching WindowImpl.
            return ((WindowsImpl)getWindowsImpl()).getWindow(xFrame);                     
        } else {
            // Fallback: the first window of the collection (1-based).
            return (XWindow) ((WindowsImpl)getWindows()).Item(1);               
        }
    }

    // ------------------------------------------------------------------------------------------------	
    public XOptions getOptions() throws BasicErrorException {
        // Created on first use; getPath, setStartupPath and getStartupPath all go through this
        // cached options object.
        if (m_xOptionsCache == null) {
            m_xOptionsCache = new OptionsImpl(this);
        }
        return m_xOptionsCache;
    }

    // ------------------------------------------------------------------------------------------------	    
    public int getMailSystem() throws BasicErrorException {
        // for compatibility - not in use
        return 0;
    }

    // ------------------------------------------------------------------------------------------------	
    public void setWidth(int nWidth) throws BasicErrorException {
        // Geometry setters and getters resolve the active window first; a setter does nothing and
        // a getter returns 0 when no window is found.
        XWindow xWindow = getActiveWindow();
        if (xWindow != null) {
            xWindow.setWidth(nWidth);
        }
    }

    // ------------------------------------------------------------------------------------------------	    
    public int getWidth() throws BasicErrorException {
        // Stays 0 when there is no active window.
        int nWidth = 0;
        XWindow xWindow = getActiveWindow();
        if(xWindow != null) {
            nWidth = xWindow.getWidth();
        }
        return nWidth;
    }

    // ------------------------------------------------------------------------------------------------	
    public void setHeight(int nHeight) throws BasicErrorException {
        XWindow xWindow = getActiveWindow();
        if (xWindow != null) {
            xWindow.setHeight(nHeight);
        }        
    }

    // ------------------------------------------------------------------------------------------------	
    public int getHeight() throws BasicErrorException {
        int nHeight = 0;
        XWindow xWindow = getActiveWindow();
        if(xWindow != null) {
            nHeight = xWindow.getHeight();
        }
        return nHeight;
    }

    // ------------------------------------------------------------------------------------------------	    
    public void setLeft(int nLeft) throws BasicErrorException {
        XWindow xWindow = getActiveWindow();
        if (xWindow != null) {
            xWindow.setLeft(nLeft);
        }    
    }

    // ------------------------------------------------------------------------------------------------	
    public int getLeft() throws BasicErrorException {
        int nLeft = 0;
        XWindow xWindow = getActiveWindow();
        if(xWindow != null) {
            nLeft = xWindow.getLeft();
        }
        return nLeft;
    }

    // ------------------------------------------------------------------------------------------------	
    public void setTop(int nTop) throws BasicErrorException {
        XWindow xWindow = getActiveWindow();
        if (xWindow != null) {
            xWindow.setTop(nTop);
        }        
    }

    // ------------------------------------------------------------------------------------------------	    
    public int getTop() throws BasicErrorException {
        int nTop = 0;
        XWindow xWindow = getActiveWindow();
        if(xWindow != null) {
            nTop = xWindow.getTop();
        }
        return nTop;
    }

    // ------------------------------------------------------------------------------------------------	
    public String getPathSeparator() throws BasicErrorException {
        // Taken from the running JVM, for example "\" on Windows and "/" on Unix-like systems.
        return System.getProperty("file.separator");
    }

    // ------------------------------------------------------------------------------------------------	    
    public String getVersion() throws BasicErrorException {
        // The version string comes from CommonUtilities and is the same for every application
        // object.
        return CommonUtilities.getVersion();
    }

    // ------------------------------------------------------------------------------------------------	    

    /* (non-Javadoc)
     * @see com.sun.star.helper.writer.XWriter#setScreenUpdating(boolean)
     */
    public void setScreenUpdating(boolean bScreenUpdates) throws BasicErrorException {
        // The flag is stored before the loop, so getScreenUpdating reports the new value even if a
        // document call fails part way.
        m_bScreenUpdates = bScreenUpdates;
        // Only the documents open at this moment are locked or unlocked.
        int nCount = getDocumentsImpl().Count();
        // Document indices run from 1 to Count inclusive.
        for (int i=1; i<=nCount; i++) {
            DocumentImpl xDocument =
                (DocumentImpl) getDocumentsImpl().Item(i);
            if (bScreenUpdates == true) {
                // Unlocking lets the document's views repaint again; locking suspends repainting.
                xDocument.unlockControllers();
            } else {
                xDocument.lockControllers();
            }
        }
    }

    // ------------------------------------------------------------------------------------------------	    

    /* (non-Javadoc)
     * @see com.sun.star.helper.writer.XWriter#getScreenUpdating()
     */
    public boolean getScreenUpdating() throws BasicErrorException {
        return m_bScreenUpdates;
    }

    // ------------------------------------------------------------------------------------------------	        

    public void setDefaultSaveFormat(String sDefaultSaveFormat) throws NoSupportException, BasicErrorException {
        // The check ignores case, e.g. "RTF" passes as "rtf"; any value outside the listed set
        // raises NoSupportException and leaves the stored format unchanged.
        if (!(sDefaultSaveFormat.toLowerCase().equals("") ||
                sDefaultSaveFormat.toLowerCase().equals("dot") ||
                sDefaultSaveFormat.toLowerCase().equals("text") ||
                sDefaultSaveFormat.toLowerCase().equals("crtext") ||
                sDefaultSaveFormat.toLowerCase().equals("8text") ||
                sDefaultSaveFormat.toLowerCase().equals("8crtext") ||
                sDefaultSaveFormat.toLowerCase().equals("rtf") ||
                sDefaultSaveFormat.toLowerCase().equals("unicode"))) {
            throw new NoSupportException("unknown DefaultSaveFormat");
        }
        // Stored as given, so "RTF" is kept in upper case.
        m_sDefaultSaveFormat = sDefaultSaveFormat;
    }

    // ------------------------------------------------------------------------------------------------	        

    public String getDefaultSaveFormat() throws BasicErrorException {
        // Until a format is set the field is null; it is normalised to "" here so callers never
        // receive null.
        if (m_sDefaultSaveFormat == null) {
            m_sDefaultSaveFormat = "";
        }
        return m_sDefaultSaveFormat;
    }

    // ------------------------------------------------------------------------------------------------	            

    /* (non-Javadoc)
     * @see com.sun.star.helper.writer.XWriter#Templates()
     */
    public XTemplates Templates() throws BasicErrorException {
        if (m_xTemplates == null) {
            // The template collection is built around the shared documents collection and kept in
            // the static field.
            m_xTemplates = TemplatesImpl.create((DocumentsImpl)getDocuments());
        }
        return m_xTemplates;
    }

    // ------------------------------------------------------------------------------------------------	            

    /* (non-Javadoc)
     * @see com.sun.star.helper.writer.XWriter#Activate()
     */
    public void Activate() throws BasicErrorException {
        // Brings the active Writer window to the front; does nothing when none is found.
        XWindow xWindow = getActiveWindow();
        if (xWindow != null) {
            xWindow.Activate();
        }
    }

    // ------------------------------------------------------------------------------------------------	        

    /* (non-Javadoc)
     * @see com.sun.star.helper.writer.XWriter#getBuild()
     */
    public String getBuild() throws BasicErrorException {
        // The build ID is derived from the path returned by getPath, so it depends on the options
        // object.
        return CommonUtilities.getBuildID(getPath());
    }

    // ------------------------------------------------------------------------------------------------	            

    /* (non-Javadoc)
     * @see com.sun.star.helper.writer.XWriter#getCaption()
     */
    public String getCaption() throws BasicErrorException {
        // Without an explicit caption the default is the application name followed by " Writer",
        // e.g. "Office" gives "Office Writer".
        if(m_sCaptionName == null)
            return CommonApplication().getName() + " Writer";
        else
            return m_sCaptionName;
    }

    // ------------------------------------------------------------------------------------------------	            

    /* (non-Javadoc)
     * @see com.sun.star.helper.writer.XWriter#setCaption(java.lang.String)
     */
    public void setCaption(String sCaptionName) throws BasicErrorException {
        // The caption is stored first, so getCaption returns it even when no window is found to
        // show it.
        m_sCaptionName = sCaptionName;

        // The cast assumes getActiveWindow returns a WindowImpl; the window title is updated only
        // when one is found.
        WindowImpl xWindow = (WindowImpl) getActiveWindow();
        if (xWindow != null) {
            xWindow.setApplicationNameInWindowTitle(sCaptionName);
        }
    }

    // ------------------------------------------------------------------------------------------------	        

    /* (non-Javadoc)
     * @see com.sun.star.helper.writer.XWriter#getMAPIAvailable()
     */
    public boolean getMAPIAvailable() throws BasicErrorException {
        // True exactly when CommonUtilities reports a Windows platform.
        return (CommonUtilities.isWindows()) ? true : false;
    }

    // ------------------------------------------------------------------------------------------------	    

    /* (non-Javadoc)
     * @see com.sun.star.helper.writer.XWriter#getPath()
     */
    public String getPath() throws BasicErrorException {
        // The path is read from the options' default file path at index 9; getBuild depends on
        // this value.
        return getOptions().DefaultFilePath(9);
    }

    // ------------------------------------------------------------------------------------------------	        

    /* (non-Javadoc)
     * @see com.sun.star.helper.writer.XWriter#getUserName()
     */
    public String getUserName() throws BasicErrorException {
        // Builds the user name from the first, father's and last names held by ApplicationImpl.
        ApplicationImpl xApplication = (ApplicationImpl) CommonApplication();
        StringBuffer sbUserName = new StringBuffer();
        // Ensures a single space goes between present parts and none at the start: first "A", no
        // father's name and last "C" give "A C".
        boolean bNextStartsWithSpace = false;
        // Null and empty parts are skipped; if all three are missing the result is "".
        if (xApplication.getFirstName() != null && xApplication.getFirstName().length() > 0) {
            sbUserName.append(xApplication.getFirstName());
            bNextStartsWithSpace = true;
        }
        if (xApplication.getFathersName() != null && xApplication.getFathersName().length() > 0) {
            if (bNextStartsWithSpace) {
                sbUserName.append(" ");
            }
            sbUserName.append(xApplication.getFathersName());
            bNextStartsWithSpace = true;
        }
        if (xApplication.getLastName() != null && xApplication.getLastName().length() > 0) {
            if (bNextStartsWithSpace) {
                sbUserName.append(" ");
            }
            sbUserName.append(xApplication.getLastName());
        }
        return sbUserName.toString();
    }

    // ------------------------------------------------------------------------------------------------	        

    /* (non-Javadoc)
     * @see com.sun.star.helper.writer.XWriter#getUserControl()
     */
    public boolean getUserControl() throws BasicErrorException {
        // Returns the stored flag; this class never changes it.
        return m_bUserControl;
    }

    // ------------------------------------------------------------------------------------------------	            

    /* (non-Javadoc)
     * @see com.sun.star.helper.writer.XWriter#getCheckLanguage()
     */
    public boolean getCheckLanguage() throws BasicErrorException {
        // The check-language flag is stored on ApplicationImpl, so it is shared with the other
        // application objects.
        return ((ApplicationImpl) CommonApplication()).m_bInstalledLocales;
    }

    // ------------------------------------------------------------------------------------------------	            

    /* (non-Javadoc)
     * @see com.sun.star.helper.writer.XWriter#setCheckLanguage(boolean)
     */
    public void setCheckLanguage(boolean bInstalledLocales) throws BasicErrorException {
        ((ApplicationImpl) CommonApplication()).m_bInstalledLocales = bInstalledLocales;
    }

    // ------------------------------------------------------------------------------------------------	        

    /* (non-Javadoc)
     * @see com.sun.star.helper.writer.XWriter#setVisible(boolean)
     */
    public void setVisible(boolean bVisible) throws BasicErrorException {
        // Does nothing when no active window is found.
        XWindow xWindow = getActiveWindow();
        if (xWindow != null) {
            xWindow.setVisible(bVisible);
        }
    }

    // ------------------------------------------------------------------------------------------------	    

    /* (non-Javadoc)
     * @see com.sun.star.helper.writer.XWriter#getVisible()
     */
    public boolean getVisible() throws BasicErrorException {
        // Reported as visible when no active window is found.
        boolean bVisible = true;
        XWindow xWindow = getActiveWindow();
        if(xWindow != null) {
            bVisible = xWindow.getVisible();
        }
        return bVisible;
    }

    // ------------------------------------------------------------------------------------------------	

    /* (non-Javadoc)
     * @see com.sun.star.helper.writer.XWriter#getName()
     */
    public String getName() throws BasicErrorException {
        // Always the application name plus " Writer"; a caption set through setCaption does not
        // change it.
        return CommonApplication().getName() + " Writer";
    }

    // ------------------------------------------------------------------------------------------------	
    // This method returns the frame of the active document
    // ------------------------------------------------------------------------------------------------	            
    protected XFrame getActiveFrame() throws BasicErrorException {
        // Walks active document, model, current controller and frame in turn, returning null as
        // soon as one link is missing.
        XFrame xFrame = null;
        XDocument aActiveDocument = getActiveDocument();
        if (aActiveDocument != null) {
            // getActiveDocument returns helper documents created here, so the cast gives access to
            // the underlying model.
            XModel xModel = ((DocumentImpl) aActiveDocument).getXModel();
            if (xModel != null) {
                XController xController =
                    xModel.getCurrentController();
                if (xController != null) {
                    xFrame = xController.getFrame();
                }
            }
        }
        return xFrame;
    }

    // ------------------------------------------------------------------------------------------------	            
    public boolean getDisplayStatusBar() throws BasicErrorException{
        // Reported as visible when the frame has no layout manager.
        boolean bDisplayStatusBar = true;
        XFrame xFrame = getActiveFrame();        

        // The status bar is managed by the frame's LayoutManager property, queried for
        // XLayoutManager below.
        Object oLayout = new PropertySetHelper(xFrame).getPropertyValueAsObject("LayoutManager");
        XLayoutManager xLayout = (XLayoutManager) UnoRuntime.queryInterface(XLayoutManager.class, oLayout);
        if (xLayout != null) {
            bDisplayStatusBar = xLayout.isElementVisible(m_sStatusBarURL);
        }

        return bDisplayStatusBar;    
    }

    // ------------------------------------------------------------------------------------------------	    
    public void setDisplayStatusBar(boolean displayStatusBar) throws BasicErrorException{
        // Acts on the frame of the active document, the same one getDisplayStatusBar reads from.
        XFrame xFrame = getActiveFrame();
        Object oLayout = new PropertySetHelper(xFrame).getPropertyValueAsObject("LayoutManager");        
        XLayoutManager xLayout = (XLayoutManager) UnoRuntime.queryInterface(XLayoutManager.class, oLayout);
        if (xLayout != null) {
            // Each branch acts only when the visible state differs from the request, so repeated
            // calls change nothing.
            if (displayStatusBar == true) {
                if (!xLayout.isElementVisible(m_sStatusBarURL)) {
                    // The element is created before it is shown because the layout manager may not
                    // hold a status bar yet.
                    xLayout.createElement(m_sStatusBarURL);
                    xLayout.showElement(m_sStatusBarURL);                        
                }
            } else {
                if (xLayout.isElementVisible(m_sStatusBarURL)) {
                    xLayout.hideElement(m_sStatusBarURL);                        
                }
            }
        }    
    }        
    
    // ------------------------------------------------------------------------------------------------	    
    /**
    * Method to determine if a word has been spelt correctly.
    * 
    * @param Word  String  
    * Mandatory: Specifies the word to compare against the spell-check dictionary.
    * 
    * @param CustomDictionary Object
    * Not supported.
    * 
    * @param IgnoreUppercase Object
    * If given, the word is checked in uppercase.
    * 
    * @param MainDictionary Object
    * Not supported.
    * 
    * @return Boolean
    * Returns True if the word has been spelled correctly.
    */
   public boolean CheckSpelling(
     Object Word, Object CustomDictionary, Object IgnoreUppercase, 
     Object MainDictionary, Object CustomDictionary2, Object CustomDictionary3, 
     Object CustomDictionary4, Object CustomDictionary5, Object CustomDictionary6,
     Object CustomDictionary7, Object CustomDictionary8, Object CustomDictionary9, 
     Object CustomDictionary10) throws BasicErrorException {       
       // A missing Word only produces a warning; the default below turns it into "", which is then
       // checked.
       if (AnyConverter.isVoid(Word))
           DebugHelper.warning(new com.sun.star.lang.IllegalArgumentException("Parameter Word not given."));
       String sWord = OptionalParamUtility.getString("Word", Word, "", false);
       if (m_aSpellChecker == null) {
           // Created once and kept, so later calls reuse the same checker.
           m_aSpellChecker = new CheckSpelling();
       }
       // Starts empty on each call, so options from an earlier call are not carried over.
       ArrayList aPropertyValues = new ArrayList();
           
       //IgnoreUppercase
       if (!AnyConverter.isVoid(IgnoreUppercase)) {
           sWord = sWord.toUpperCase();
           // IsSpellUpperCase
           PropertyValue xPropertyValue = new PropertyValue();
           xPropertyValue.Name = "IsSpellUpperCase";
           xPropertyValue.Value = Boolean.TRUE;
           aPropertyValues.add(xPropertyValue);
           m_aSpellChecker.setPropertyList(aPropertyValues);     
       }
       //CustomDictionary not supported
       if (!AnyConverter.isVoid(CustomDictionary)) {
           // CustomDictionary is only logged; CustomDictionary2 to CustomDictionary10 are not read
           // at all.
           DebugHelper.writeInfo("CheckSpelling() Parameter CustomDictionary is not supported.");
       }
       //MainDictionary not supported
       if (!AnyConverter.isVoid(MainDictionary)) {
           DebugHelper.writeInfo("CheckSpelling() Parameter MainDictionary is not supported.");
       }       
       // Installs this call's list, which is empty when IgnoreUppercase was not given, so an
       // IsSpellUpperCase setting from an earlier call is cleared.
       m_aSpellChecker.setPropertyList(aPropertyValues);
       // The single word is passed to checkSentence, and its result is returned as the spelling
       // verdict.
       return m_aSpellChecker.checkSentence(sWord);
   }   
   
    // ------------------------------------------------------------------------------------------------	    
    public Object Run(String MacroName, Object arg1, Object arg2, Object arg3, Object arg4, Object arg5, Object arg6, Object arg7, Object arg8, Object arg9, Object arg10, Object arg11, Object arg12, Object arg13, Object arg14, Object arg15, Object arg16, Object arg17, Object arg18, Object arg19, Object arg20, Object arg21, Object arg22, Object arg23, Object arg24, Object arg25, Object arg26, Object arg27, Object arg28, Object arg29) throws BasicErrorException {
        // The macro runs against the active document's frame, which is null when there is no
        // active document.
        XFrame xFrame = getActiveFrame();
        // Up to 29 arguments are passed through unchanged; CommonUtilities decides how unset ones
        // are treated.
        return CommonUtilities.ApplicationRun(
                xFrame, MacroName, 
                arg1, arg2, arg3, arg4, arg5, arg6, 
                arg7, arg8, arg9, arg10, arg11, arg12, 
                arg13, arg14, arg15, arg16, arg17, arg18, 
                arg19, arg20, arg21, arg22, arg23, arg24, 
                arg25, arg26, arg27, arg28, arg29);
    }

    // ------------------------------------------------------------------------------------------------	        
    public int getDisplayAlerts() throws BasicErrorException{
        return m_nDisplayAlerts    ;    
    }

    // ------------------------------------------------------------------------------------------------	    
    public void setDisplayAlerts(int displayAlerts) throws BasicErrorException{
        // only values of WdAlertLevel are accepted
        if( displayAlerts == WdAlertLevel.wdAlertsAll ||
                displayAlerts == WdAlertLevel.wdAlertsMessageBox ||
                displayAlerts == WdAlertLevel.wdAlertsNone
        )
        {
            m_nDisplayAlerts = displayAlerts;
        }
        else
        {
            // Other values are reported to DebugHelper with code 969, and the stored level is not
            // updated.
            DebugHelper.exception(969,"Parameter: Given value is not from type WdAlertsLevel.");
        }
    }    
    
    // ------------------------------------------------------------------------------------------------	        

    /* (non-Javadoc)
     * @see com.sun.star.helper.writer.XWriter#Dialogs()
     */
    public XDialogs Dialogs() throws BasicErrorException {
        // Each of the following collections is built on first use and then returned from its
        // cache.
        if(m_xDialogsCache == null)
            m_xDialogsCache = new DialogsImpl(this);
        return m_xDialogsCache;
    }

    // ------------------------------------------------------------------------------------------------	            

    /* (non-Javadoc)
     * @see com.sun.star.helper.writer.XWriter#FontNames()
     */
    public XFontNames FontNames() throws BasicErrorException {
        if(m_xFontNamesCache == null)
            m_xFontNamesCache = new FontNamesImpl(this);
        return m_xFontNamesCache;
    }

    // ------------------------------------------------------------------------------------------------	            

    /* (non-Javadoc)
     * @see com.sun.star.helper.writer.XWriter#ListGalleries()
     */
    public XListGalleries ListGalleries() throws BasicErrorException {
        if (m_xListGalleriesCache == null)
            m_xListGalleriesCache = new ListGalleriesImpl(this);
        return m_xListGalleriesCache;
    }

    // ------------------------------------------------------------------------------------------------
    /**
     * Returns the spelling suggestions for the given word, or null if there are none.
     */
    public XSpellingSuggestions GetSpellingSuggestions(
            String word, Object customDictionary, Object ignoreUppercase,
            Object mainDictionary, Object suggestionMode, Object matchCase, 
            Object customDictionary1, Object customDictionary2, Object customDictionary3,
            Object customDictionary4, Object customDictionary5, Object customDictionary6,
            Object customDictionary7, Object customDictionary8) throws BasicErrorException {
        // Stays null when the spell checker returns no alternatives or a UNO exception is
        // reported.
        XSpellingSuggestions helperXSpellingSuggestions = null;
        try {
            // A fresh checker is created on each call instead of reusing the cached
            // m_aSpellChecker, so options set by CheckSpelling do not apply here.
            CheckSpelling aCheckSpelling = new CheckSpelling();

            //CustomDictionary not supported
            if (!AnyConverter.isVoid(customDictionary)) {
                DebugHelper.writeInfo("CheckSpelling() Parameter CustomDictionary is not supported.");
            }
            Locale locale = null;                   
            // A supplied MainDictionary name is converted to a string and mapped to a locale; a
            // non-string value throws and is reported below.
            if (!AnyConverter.isVoid(mainDictionary)) {  
                String sLanguage = AnyConverter.toString(mainDictionary); 
                locale = DictionaryLocaleMapperImpl.getLocale(sLanguage);
            }
            // If no dictionary name was given or the mapper returns no locale, the checker's
            // current locale is used.
            if (locale == null) {
               locale = aCheckSpelling.getCurrentLocale();
            }
            
            // The word is checked as given, using the checker's current properties.
            XSpellAlternatives xAlternatives = 
                aCheckSpelling.getSpellChecker().spell(
                    word, 
                    locale, 
                    aCheckSpelling.getCurrentProperties());        
            if (xAlternatives != null) {
                // Wraps the UNO alternatives so the caller gets a helper suggestions collection.
                helperXSpellingSuggestions = 
                    new SpellingSuggestionsImpl(this, xAlternatives);
            } 
        } catch (com.sun.star.uno.Exception ex) {
            // UNO errors, including IllegalArgumentException from the dictionary conversion, are
            // reported, and null is returned.
            DebugHelper.exception(ex);
        }
        return helperXSpellingSuggestions;
    }

    // ------------------------------------------------------------------------------------------------
    // ScreenRefresh
    // ------------------------------------------------------------------------------------------------
    public void ScreenRefresh() throws BasicErrorException{
        // With screen updating on, views already repaint, so nothing is done.
        if(getScreenUpdating() == true)
            return;

        // turn on screen updating
        setScreenUpdating(true);

        // reformat every text document
        int nCount = getDocumentsImpl().Count();
        // Each open document is visited with 1-based indices while the controllers are unlocked.
        for (int i=1; i<=nCount; i++) {
            DocumentImpl xDocument = 
                (DocumentImpl) getDocumentsImpl().Item(i);
            // Documents whose UNO object does not support XTextDocument are skipped.
            Object oDocument = xDocument.getUnoObject();
            XTextDocument xTextDocument = 
                (XTextDocument) UnoRuntime.queryInterface(XTextDocument.class, oDocument);
            if (xTextDocument != null) {
                // Reformatting while controllers are unlocked lets the views pick up the new
                // layout.
                xTextDocument.reformat();
            }
        }

        // turn off screen updating
        setScreenUpdating(false);
    }
    
    // ------------------------------------------------------------------------------------------------	
    public void ChangeFileOpenDirectory(String path) throws BasicErrorException{
        // The path is checked for existence and then for being a directory, each failure reported
        // with its own error code.
        File directory = new File(path);
        if (!directory.exists()) {
            DebugHelper.exception(76, path);
        }
        if (directory.isDirectory() != true) {
            DebugHelper.exception(51, path + " is not a directory.");
        }
        // The path becomes ApplicationImpl's working directory, so it applies to all application
        // objects.
        ApplicationImpl.setWorkingDirectory(path);
    }    
    
    // ------------------------------------------------------------------------------------------------
    public double InchesToPoints(double nInches) throws BasicErrorException {
        // Unit conversions are delegated to the common application object, so every application
        // uses the same factors.
        return this.CommonApplication().InchesToPoints(nInches);
    }
    
    // ------------------------------------------------------------------------------------------------    
    public double CentimetersToPoints(double nCentimeters) throws BasicErrorException {
        return this.CommonApplication().CentimetersToPoints(nCentimeters);
    }
    
    // ------------------------------------------------------------------------------------------------    
    public double MillimetersToPoints(double nMillimeters) throws BasicErrorException {
        return this.CommonApplication().MillimetersToPoints(nMillimeters);
    }
    
    // ------------------------------------------------------------------------------------------------
    public double PointsToInches(double nPoints) throws BasicErrorException {
        return this.CommonApplication().PointsToInches(nPoints);  
    }
    
    // ------------------------------------------------------------------------------------------------
    public double PointsToCentimeters(double nPoints) throws BasicErrorException {
        return this.CommonApplication().PointsToCentimeters(nPoints);
    }
    
    // ------------------------------------------------------------------------------------------------
    public double PointsToMillimeters(double nPoints) throws BasicErrorException {
        return this.CommonApplication().PointsToMillimeters(nPoints);
    }
    
    // ------------------------------------------------------------------------------------------------
    /**
     * Points(1/72 Inch) to Pixels(Screen)
     * 
     * @param nPoints   double  points
     * @param dummy     screen pixels flag, default true
     * @return          double  Pixels
     * @throws BasicErrorException
     */    
    public double PointsToPixels(double nPoints, Object dummy) throws BasicErrorException {        
        // The flag defaults to true when dummy gives no boolean; the conversion uses the active
        // window's output device.
        boolean bScreenPixels = NumericalHelper.toBoolean(dummy, true);
        return ApplicationImpl.PointsToPixels(
                ((WindowImpl) getActiveWindow()).mxDevice,
                nPoints, 
                bScreenPixels);
    }
    
    // ------------------------------------------------------------------------------------------------
    /**
     * Pixels(Screen) to Points(1/72 Inch)
     * 
     * @param nPixels       double  Pixels      
     * @param dummy         screen pixels flag, default true
     * @return              double  points
     * @throws BasicErrorException
     */    
    public double PixelsToPoints(double nPixels, Object dummy) throws BasicErrorException{
        // Reverse of PointsToPixels, with the same default flag and the same active-window device.
        boolean bScreenPixels = NumericalHelper.toBoolean(dummy, true);
        return ApplicationImpl.PixelsToPoints(
                ((WindowImpl) getActiveWindow()).mxDevice,
                nPixels, bScreenPixels);
    }
        
    // ------------------------------------------------------------------------------------------------	                    
    public void setStatusBar(String pText) throws BasicErrorException{
        // setting the status bar text is not supported
    }    
        
    // ------------------------------------------------------------------------------------------------
    public com.sun.star.helper.common.XFileSearch FileSearch() throws BasicErrorException{
        // The file search object comes from ApplicationImpl and is shared with the other
        // application objects.
        return ApplicationImpl.getInstance().FileSearch();        
    }
    
    // ------------------------------------------------------------------------------------------------
    /** 
     * set the startup path.
     * @param pData     String
     * @throws BasicErrorException
     */
    public void setStartupPath(java.lang.String pData) throws BasicErrorException {
        try {
            // Writes the startup entry of the options' default file paths; UNO errors are reported
            // instead of being passed on.
            getOptions().setDefaultFilePath(WdDefaultFilePath.wdStartupPath, pData);        
        } catch (com.sun.star.uno.Exception ex) {
            DebugHelper.exception(ex);
        }
    }

    /** 
     * get the startup path.
     * @return String
     * @throws BasicErrorException
     */
    public java.lang.String getStartupPath() throws BasicErrorException {
        // Returned as "" when reading the startup path raises a UNO error.
        String sDefaultPath = "";
        try {
            sDefaultPath = getOptions().DefaultFilePath(WdDefaultFilePath.wdStartupPath);
        } catch (com.sun.star.uno.Exception ex) {
            DebugHelper.exception(ex);
        }
        return sDefaultPath;
    }
}
