package com.sun.star.helper.writer;

import com.sun.star.beans.PropertyValue;
import com.sun.star.frame.XController;
import com.sun.star.frame.XFrame;
import com.sun.star.frame.XLayoutManager;
import com.sun.star.frame.XModel;
import com.sun.star.helper.ApplicationImpl;
import com.sun.star.helper.HelperInterfaceAdaptor;
import com.sun.star.helper.HelperUtilities;
import com.sun.star.helper.XApplication;
import com.sun.star.helper.XHelperInterface;
import com.sun.star.helper.common.CheckSpelling;
import com.sun.star.helper.common.CommonUtilities;
import com.sun.star.helper.common.DebugHelper;
import com.sun.star.helper.common.DocumentUtilities;
import com.sun.star.helper.common.OptionalParamUtility;
import com.sun.star.helper.common.PropertySetHelper;
import com.sun.star.lang.Locale;
import com.sun.star.linguistic2.XSpellAlternatives;
import com.sun.star.text.XTextDocument;
import com.sun.star.uno.AnyConverter;
import com.sun.star.uno.UnoRuntime;

import java.io.File;
import java.util.ArrayList;

/**
 * implements the service Writer
 * @see com.sun.star.helper.writer.Writer
 */
public class WriterImpl extends HelperInterfaceAdaptor implements XWriter, XPrintable {

    protected static final String __serviceName = "com.sun.star.helper.writer.Writer";

    /**
     * Static, so every WriterImpl shares one collection. The first instance to call getDocuments
     * becomes its parent.
     */
    protected static XDocuments xDocuments = null;

    /* for the simulation of the windows collection of VBA */
    private WindowsImpl cacheWindows;

    /**
     * Static and shared in the same way, built from the document collection of the first caller of
     * Templates.
     */
    private static XTemplates m_xTemplates = null;

     /** caches the options interface */
    private XOptions m_xOptionsCache = null;

   /** The caption of the WINDOW TITLE of the Writer documents. */
    private String m_sCaptionName = null;

     /** caches the interface implementation of file open */
     private XFileSearch m_fileSearch = null;

    /** caches the dialog interface */
    private XDialogs m_xDialogsCache = null;

    /** caches the font names interface */
    private XFontNames m_xFontNamesCache = null;

    /** caches the list gallery interface, for the document it was made in */
    private XListGalleries m_xListGalleriesCache = null;
    private XDocument m_xListGalleriesDocument = null;

    /** show or don't show alerts while macro running */
    private int m_nDisplayAlerts = -1;  // -2 (wdAlertsAll), -1 (wdAlertsMessageBox) 0 (wdAlertsNone)

    /** activate or deactivate PaintLocks */
    private boolean m_bScreenUpdates = true;

    /** set the default save format the default value is "" */
    private String m_sDefaultSaveFormat;

    /** TRUE if the applicaton is in user control. */
    private boolean m_bUserControl = true;

    /** URL describing the status bar. */
    public static final String m_sStatusBarURL = "private:resource/statusbar/statusbar";

     /** a class used for all spellcheck operations */
    private CheckSpelling m_aSpellChecker = null;


    /**
     * constructor.
     */
    public WriterImpl(HelperInterfaceAdaptor _parent) {
        super(__serviceName, _parent);
    }

    /**
     * returns the Parent.
     */
    public XHelperInterface getParent() {
        return getParentHelper();
    }

    /**
     * return all instances of documents
     */
    public XDocuments getDocuments() {
        if (xDocuments == null) {
            xDocuments = new DocumentsImpl(this);
        }
        return xDocuments;
    }

    /**
     * Returns the application's WriterImpl, which need not be this object. The static helpers
     * below always go through it.
     */
    public static WriterImpl getInstance() {
        return ApplicationImpl.getWriterImpl();
    }

    protected static WindowImpl getWindow(XFrame oFrame) {
        return getInstance().getWindowsImpl().getWindow(oFrame);
    }

    /**
     * The cast requires the document collection to hold DocumentImpl items.
     */
    public static DocumentImpl getDocument(XModel xModel) {
        return (DocumentImpl) getInstance().getDocuments().getDocument(xModel);
    }

    protected DocumentsImpl getDocumentsImpl() {
        return (DocumentsImpl) getDocuments();
    }

    /**
     * returns the active document.
     */
    public XDocument getActiveDocument() {
        XDocument res = null;

        XModel oCurrentModel = HelperUtilities.getCurrentModel();
        if (oCurrentModel != null)
        {
            try {
                // Only models of type "swriter" are mapped to a document. Other types, and any
                // exception here, fall through to the first document of the collection.
                String sDocumentType = HelperUtilities.getModelDocumentType(oCurrentModel);
                if (sDocumentType.equals("swriter"))
                {
                    res = getDocument(oCurrentModel);
                }
            } catch (Exception e) {
                HelperUtilities.exception(e);
            }
        }
        /* the initialization without taking care of visible or not */
        if (res == null)
            res = ((DocumentsImpl) getDocuments()).Item(1);
        return res;
    }

    public String getActivePrinter() {
        return ApplicationImpl.getActivePrinter();
    }
    public void setActivePrinter(String _activeprinter) throws IllegalArgumentException {
        ApplicationImpl.setActivePrinter(_activeprinter);
    }
    
    /**
     * prints using a PrintOutHelper.
     */
    public void PrintOut(Object Range, Object pages, Object Subpages, Object Copies, Object whatToPrint, Object Printer, Object ActivePrinter, Object Collate, Object Background, Object Append, Object Range2, Object OutputFileName, Object FromToDiskFile, Object PrintToFile, Object Item, Object ManualDuplexPrint, Object UpdateFields, Object UpdateLinks, Object Pages2) throws IllegalArgumentException, com.sun.star.lang.NoSupportException {
        PrintOutHelper oPrintOutHelper = new PrintOutHelper(Range, pages, Subpages, Copies, whatToPrint, Printer, ActivePrinter, Collate, Background, Append, Range2, OutputFileName, FromToDiskFile, PrintToFile, Item, ManualDuplexPrint, UpdateFields, UpdateLinks, Pages2);
        // All nineteen arguments, given or void, are passed unchanged. PrintOutHelper decides how
        // they are used.
        oPrintOutHelper.execute();
    }

    /**
     * closes all documents.
     */
    public void Exit(Object oSaveChanges, Object oOriginalFormat, Object oRouteDocument) {
        // Omitted arguments default to SaveChanges -2, OriginalFormat 1 and RouteDocument false.
        // Exit goes through HelperUtilities, while Quit uses DocumentUtilities with the same
        // defaults.
        HelperUtilities.exit("swriter", OptionalParamUtility.getInt("SaveChanges", oSaveChanges, -2, false), OptionalParamUtility.getInt("OriginalFormat", oOriginalFormat, 1, false), OptionalParamUtility.getBoolean("RouteDocument", oRouteDocument, false, false));
    }

    /**
     * quit the app.
     */
    public void Quit(Object oSaveChanges, Object oOriginalFormat, Object oRouteDocument) throws com.sun.star.script.BasicErrorException {
        DocumentUtilities.exit("swriter", OptionalParamUtility.getInt("SaveChanges", oSaveChanges, -2, false), OptionalParamUtility.getInt("OriginalFormat", oOriginalFormat, 1, false), OptionalParamUtility.getBoolean("RouteDocument", oRouteDocument, false, false));
    }

    /**
     * returns all windows.
     */
    public XWindows getWindows() {
        return getWindowsImpl();
    }
    public WindowsImpl getWindowsImpl() {
        if (this.cacheWindows == null) {
            this.cacheWindows = new WindowsImpl(this);
        }
        return this.cacheWindows;
    }

    /**
     * returns the active Window.
     */
    public XWindow getActiveWindow() {
        XFrame xFrame = ApplicationImpl.getXDesktop().getCurrentFrame();
        if (xFrame == null || xFrame.getController() == null) {
            return null;
        }
        XModel model = xFrame.getController().getModel();
        String sDocType = HelperUtilities.getModelDocumentType(model);
        // A current frame showing a non-Writer model yields the first window of the collection
        // instead of that frame's window.
        if ("swriter".equals(sDocType)) {
            return getWindowsImpl().getWindow(xFrame);
        } else {
            return ((WindowsImpl) getWindows()).Item(1);
        }
    }

    /**
     * return the options.
     */
    public XOptions getOptions() {
        if (this.m_xOptionsCache == null) {
            this.m_xOptionsCache = new OptionsImpl(this);
        }
        return this.m_xOptionsCache;
    }

    /**
     * return always wdNoMailSystem
     */
    public int getMailSystem() {
        // Always 0, the value the method doc names wdNoMailSystem.
        return 0;
    }

    /**
     * set the width of the window
     */
    public void setWidth(int _width) {
        // With no active window, the position and size setters do nothing and the getters return
        // 0.
        XWindow oWindow = getActiveWindow();
        if (oWindow != null) {
            oWindow.setWidth(_width);
        }
    }

    /**
     * get the width of the window
     */
    public int getWidth() {
        int nWidth = 0;
        XWindow oWindow = getActiveWindow();
        if (oWindow != null) {
            nWidth = oWindow.getWidth();
        }
        return nWidth;
    }

    /**
     * set the height of the window
     */
    public void setHeight(int _height) {
        XWindow oWindow = getActiveWindow();
        if (oWindow != null) {
            oWindow.setHeight(_height);
        }
    }

    /**
     * get the height of the window
     */
    public int getHeight() {
        int nHeight = 0;
        XWindow oWindow = getActiveWindow();
        if (oWindow != null) {
            nHeight = oWindow.getHeight();
        }
        return nHeight;
    }

    /**
     * set the left of the window
     */
    public void setLeft(int _left) {
        XWindow oWindow = getActiveWindow();
        if (oWindow != null) {
            oWindow.setLeft(_left);
        }
    }

    /**
     * get the position left
     */
    public int getLeft() {
        int nLeft = 0;
        XWindow oWindow = getActiveWindow();
        if (oWindow != null) {
            nLeft = oWindow.getLeft();
        }
        return nLeft;
    }

    /**
     * set the top of the window
     */
    public void setTop(int _top) {
        XWindow oWindow = getActiveWindow();
        if (oWindow != null) {
            oWindow.setTop(_top);
        }
    }

    /**
     * get the position top
     */
    public int getTop() {
        int nTop = 0;
        XWindow oWindow = getActiveWindow();
        if (oWindow != null) {
            nTop = oWindow.getTop();
        }
        return nTop;
    }

    /**
     * get the path separator depending to the operating system
     */
    public String getPathSeparator() {
        // The platform's file separator, for example "\" on Windows and "/" elsewhere.
        String separator = System.getProperty("file.separator");
        return separator;
    }

    /**
     * return the Version of the common helper
     */
    public java.lang.String getVersion() {
        return CommonUtilities.getVersion();
    }

    /**
     * Locks or unlocks the controllers of all opened documents.
     */
    public void setScreenUpdating(boolean _screenUpdating) {
        // The flag is stored before the loop, so getScreenUpdating reports the requested state
        // even when no document is open. The loop runs from 1 to Count inclusive.
        this.m_bScreenUpdates = _screenUpdating;
        DocumentImpl oDocument;
        int nCount = getDocumentsImpl().Count();
        for (int i = 1; i <= nCount; i++) {
            oDocument = (DocumentImpl) getDocumentsImpl().Item(i);
            if (_screenUpdating) {
                oDocument.unlockControllers();
            } else {
                oDocument.lockControllers();
            }
        }
    }

    public boolean getScreenUpdating() {
        return this.m_bScreenUpdates;
    }

    /**
     * set the default save format
     */
    public void setDefaultSaveFormat(String DefaultSaveFormat) throws com.sun.star.lang.NoSupportException {
        // The comparison ignores case, but the value is stored as given, so "RTF" is accepted and
        // kept as "RTF". The empty string is accepted. A null argument fails here with
        // NullPointerException.
        String _DefaultSaveFormat = DefaultSaveFormat.toLowerCase();
        if (!_DefaultSaveFormat.equals(""))
            if (!_DefaultSaveFormat.equals("dot"))
                if (!_DefaultSaveFormat.equals("text"))
                    if (!_DefaultSaveFormat.equals("crtext"))
                        if (!_DefaultSaveFormat.equals("8text"))
                            if (!_DefaultSaveFormat.equals("8crtext"))
                                if (!_DefaultSaveFormat.equals("rtf"))
                                    if (!_DefaultSaveFormat.equals("unicode"))
                                        throw new com.sun.star.lang.NoSupportException("unknown DefaultSaveFormat");

        m_sDefaultSaveFormat = DefaultSaveFormat;
    }
    public String getDefaultSaveFormat() {
        // Default initialization is ""
        if (m_sDefaultSaveFormat == null) {
            m_sDefaultSaveFormat = "";
        }
        return m_sDefaultSaveFormat;
    }

    /**
     * returns the templates
     */
    public XTemplates Templates() throws com.sun.star.script.BasicErrorException {
        if (m_xTemplates == null) {
            DocumentsImpl oDocuments = (DocumentsImpl) getDocuments();
            m_xTemplates = TemplatesImpl.create(oDocuments);
        }
        return m_xTemplates;
    }

    /**
     * returns the Application
     */
    public XApplication getApplication() {
        // The parent adaptor must implement XApplication. getUserName and the CheckLanguage
        // accessors further require it to be an ApplicationImpl.
        return (XApplication)getParentAdaptor();
    }

    /**
     * activates the application
     */
    public void Activate() {
        XWindow oWindow = getActiveWindow();
        if (oWindow != null) {
            oWindow.Activate();
        }
    }

    /**
     * returns the build id.
     */
    public String getBuild() throws com.sun.star.script.BasicErrorException {
        String aBuild = CommonUtilities.getBuildID(getPath());
        return aBuild;
    }

    /**
     * returns the caption of the application.
     */
    public String getCaption() {
        // Until setCaption stores a value, the caption is built on each call from the application
        // name. An application named "App" gives "App Writer". setCaption(null) brings this
        // default back.
        if (m_sCaptionName == null)
        {
            return getApplication().getName() + " Writer";
        }
        return m_sCaptionName;
    }
    /**
     * sets the caption of the application in the active window title.
     */
    public void setCaption(String Caption) {
        m_sCaptionName = Caption;
        // The active window must be a WindowImpl for this cast to hold.
        WindowImpl oWindow = (WindowImpl)getActiveWindow();
         if (oWindow != null) {
             oWindow.setApplicationNameInWindowTitle(Caption);
         }
     }

    /**
     * returns true on Windows systems.
     */
    public boolean getMAPIAvailable() {
        // True only when CommonUtilities reports a Windows system.
        if (CommonUtilities.isWindows()) {
            return true;
        }
        return false;
    }

    /**
     * returns the file path.
     */
    public String getPath() throws com.sun.star.script.BasicErrorException {
        // The file path is taken from DefaultFilePath slot 9 of the options. getBuild derives the
        // build id from this path.
        String sPath = getOptions().DefaultFilePath(9);
        return sPath;
    }

    /**
     * The name of the current user.
     */
    public String getUserName() throws com.sun.star.script.BasicErrorException {
        // Non-empty name parts are joined by single spaces, and empty or null parts are skipped.
        // For example, first "F", father's name "", last "L" gives "F L". If all three are empty,
        // the result is "".
        ApplicationImpl oApp = (ApplicationImpl) getApplication();
        StringBuffer sbReturn = new StringBuffer();
        boolean bHasAdded = false;
        if ((oApp.getFirstName() != null) && (oApp.getFirstName().length() > 0)) {
            sbReturn.append(oApp.getFirstName());
            bHasAdded = true;
        }
        if ((oApp.getFathersName() != null) && (oApp.getFathersName().length() > 0)) {
            if (bHasAdded) {
                sbReturn.append(" ");
            }
            sbReturn.append(oApp.getFathersName());
            bHasAdded = true;
        }
        if ((oApp.getLastName() != null) && (oApp.getLastName().length() > 0)) {
            if (bHasAdded) {
                sbReturn.append(" ");
            }
            sbReturn.append(oApp.getLastName());
        }
        return sbReturn.toString();
    }

    /**
     * TRUE if the applicaton is in user control
     */
    public boolean getUserControl() {
        return m_bUserControl;
    }

    public boolean getCheckLanguage() {
        // CheckLanguage reads and writes the application's m_bInstalledLocales field directly, so
        // both writers of that field see each other's changes.
        boolean RetVal = ((ApplicationImpl) this.getApplication()).m_bInstalledLocales;
        return RetVal;
    }
    public void setCheckLanguage(boolean _CheckLanguage) {
        ((ApplicationImpl) this.getApplication()).m_bInstalledLocales = _CheckLanguage;
    }

    /**
     * set Window to visible or not visible
     */
    public void setVisible(boolean _visible) {
        XWindow oWindow = getActiveWindow();
        if (oWindow != null) {
            oWindow.setVisible(_visible);
        }
    }

    /**
     * get the visible state of the Window
     */
    public boolean getVisible() {
        // With no active window, the Writer is reported as visible.
        boolean bVisible = true;
        XWindow oWindow = getActiveWindow();
        if (oWindow != null) {
            bVisible = oWindow.getVisible();
        }
        return bVisible;
    }

    /**
     * returns the name of the application.
     */
    public String getName() {
        return getApplication().getName() + " Writer";
    }
    /**
     * Helper method. Returns the frame of the active document.
     * @return The frame of the active document.
     */
    protected XFrame getActiveFrame() {
        // Returns null as soon as the document, model or controller is missing.
        XFrame xFrame = null;
        XDocument oActiveDocument = getActiveDocument();
        if (oActiveDocument != null) {
            XModel xModel = ((DocumentImpl) oActiveDocument).getXModel();
            if (xModel != null) {
                XController xController = xModel.getCurrentController();
                if (xController != null) {
                    xFrame = xController.getFrame();
                }
            }
        }
        return xFrame;
    }

    /**
     * Set or get a value that indicates whether the status bar is displayed.
     * When the property value is <code>true</code> the status bar is visible.
     * When <code>false</code> it is not visible.
     *
    * @return <code>true</code> the status bar is displayed.
     */
    public boolean getDisplayStatusBar() {
        // Defaults to true when no layout manager can be obtained.
        boolean bReturn = true;
        XFrame xFrame = getActiveFrame();
        PropertySetHelper oPropertySetHelper = new PropertySetHelper(xFrame);
        Object xPropertyValue = oPropertySetHelper.getPropertyValueAsObject("LayoutManager");
        // If the frame has no LayoutManager property value or it lacks the XLayoutManager
        // interface, queryInterface yields null and the default true is returned.
        XLayoutManager xLayoutManager = (XLayoutManager) UnoRuntime.queryInterface(XLayoutManager.class, xPropertyValue);
        if (xLayoutManager != null) {
            bReturn = xLayoutManager.isElementVisible(m_sStatusBarURL);
        }
        return bReturn;
    }

    /**
     * Set or get a value that indicates whether the status bar is displayed.
     * When the property value is <code>true</code> the status bar is visible.
     * When <code>false</code> it is not visible.
     *
      * @param _displaystatusbar The new value of the property
     */
    public void setDisplayStatusBar(boolean _displaystatusbar) {
        XFrame xFrame = getActiveFrame();
        PropertySetHelper oPropertySetHelper = new PropertySetHelper(xFrame);
        Object xPropertyValue = oPropertySetHelper.getPropertyValueAsObject("LayoutManager");
        // With no layout manager found, the call changes nothing.
        XLayoutManager xLayoutManager = (XLayoutManager) UnoRuntime.queryInterface(XLayoutManager.class, xPropertyValue);
        if (xLayoutManager != null) {
            if (_displaystatusbar)
            {
                if (!xLayoutManager.isElementVisible(m_sStatusBarURL))
                   {
                       // The status bar element may not exist yet in the layout manager, so it is
                       // created before being shown. Both steps run only while it is not already
                       // visible.
                       xLayoutManager.createElement(m_sStatusBarURL);
                       xLayoutManager.showElement(m_sStatusBarURL);
                   }
            }
            else if (xLayoutManager.isElementVisible(m_sStatusBarURL))
                xLayoutManager.hideElement(m_sStatusBarURL);
        }
    }


    /**
     * performs the spellcheck.
     */
    public boolean CheckSpelling(Object oWord, Object oCustomDictionary, Object oIgnoreUppercase, Object oMainDictionary, Object oCustomDictionary2, Object oCustomDictionary3, Object oCustomDictionary4, Object oCustomDictionary5, Object oCustomDictionary6, Object oCustomDictionary7, Object oCustomDictionary8, Object oCustomDictionary9, Object oCustomDictionary10) throws com.sun.star.script.BasicErrorException {
        // A missing Word only produces a warning. The check then continues with an empty string.
        if (AnyConverter.isVoid(oWord)) {
            DebugHelper.warning(new com.sun.star.lang.IllegalArgumentException("Parameter Word not given."));
        }

        String sWord = OptionalParamUtility.getString("Word", oWord, "", false);

        /* if there does not exist a spellchecker, then create it
         * otherwise reset the modified option of the spellchecker
         */
        if (m_aSpellChecker == null) {
            m_aSpellChecker = new CheckSpelling();
        }
        // Initalize with an empty list
        // But test if the parameter is not given
         ArrayList _properties = new ArrayList();
         // Only the presence of IgnoreUppercase counts, not its value. Any given value upper-cases
         // the word and sets IsSpellUpperCase to true.
         if (!AnyConverter.isVoid(oIgnoreUppercase)) {
             sWord = sWord.toUpperCase();
             PropertyValue aPV = new PropertyValue();
             aPV.Name = "IsSpellUpperCase";
             aPV.Value =  Boolean.TRUE;
             _properties.add(aPV);
             m_aSpellChecker.setPropertyList(_properties);
         }
         // CustomDictionary and MainDictionary are only logged. They do not affect the result.
         if (!AnyConverter.isVoid(oCustomDictionary)) {
             DebugHelper.writeInfo("CheckSpelling() Parameter CustomDictionary is not supported.");

         }
         if (!AnyConverter.isVoid(oMainDictionary)) {
             DebugHelper.writeInfo("CheckSpelling() Parameter MainDictionary is not supported.");
         }
         // AddProperties
         m_aSpellChecker.setPropertyList(_properties);

        // do the spellcheck.
        return m_aSpellChecker.checkSentence(sWord);
    }

    public Object Run(String sMacroName, Object oArg1, Object oArg2, Object oArg3, Object oArg4, Object oArg5, Object oArg6, Object oArg7, Object oArg8, Object oArg9, Object oArg10, Object oArg11, Object oArg12, Object oArg13, Object oArg14, Object oArg15, Object oArg16, Object oArg17, Object oArg18, Object oArg19, Object oArg20, Object oArg21, Object oArg22, Object oArg23, Object oArg24, Object oArg25, Object oArg26, Object oArg27, Object oArg28, Object oArg29, Object oArg30) throws com.sun.star.script.BasicErrorException {
        // The macro runs against the frame of the active document, which is null when
        // getActiveFrame finds none.
        return CommonUtilities.ApplicationRun(getActiveFrame(), sMacroName, oArg1, oArg2, oArg3, oArg4, oArg5, oArg6, oArg7, oArg8, oArg9, oArg10, oArg11, oArg12, oArg13, oArg14, oArg15, oArg16, oArg17, oArg18, oArg19, oArg20, oArg21, oArg22, oArg23, oArg24, oArg25, oArg26, oArg27, oArg28, oArg29, oArg30);
    }

    public int getDisplayAlerts() {
        return m_nDisplayAlerts;
    }
    public void setDisplayAlerts(int _displayalerts) throws com.sun.star.script.BasicErrorException {
        // Only 0, -1 and -2 are accepted. Any other value is reported with error 969, and the
        // previous setting is kept.
        if ((_displayalerts == 0) || (_displayalerts == -2) || (_displayalerts == -1)) {
            m_nDisplayAlerts = _displayalerts;
        } else {
            DebugHelper.exception(969, "Parameter: Given value is not from type WdAlertsLevel.");
        }
    }

    /**
     * implements file open
     * make Object File open available
     */
    public XFileSearch FileSearch() {
        if ( this.m_fileSearch == null) {
            this.m_fileSearch = new FileSearchImpl(this);
        }

        return this.m_fileSearch;
    }

    public XDialogs Dialogs() throws com.sun.star.script.BasicErrorException {
         if  (m_xDialogsCache == null) {
             m_xDialogsCache = new DialogsImpl(this);
         }
         return m_xDialogsCache;
    }

    public XFontNames FontNames() throws com.sun.star.script.BasicErrorException {
        if ( m_xFontNamesCache == null ) {
            m_xFontNamesCache = new FontNamesImpl(this);
        }
        return m_xFontNamesCache;
    }
    public XListGalleries ListGalleries() throws com.sun.star.script.BasicErrorException {
        if ( m_xListGalleriesCache == null || m_xListGalleriesDocument != getActiveDocument() ) {
            m_xListGalleriesDocument = getActiveDocument();
            m_xListGalleriesCache = new ListGalleriesImpl(this);
        }
        return m_xListGalleriesCache;
    }

    public XSpellingSuggestions GetSpellingSuggestions(String Word, Object CustomDictionary, Object IgnoreUppercase, Object MainDictionary, Object SuggestionMode, Object CustomDictionary2, Object CustomDictionary3, Object CustomDictionary4, Object CustomDictionary5, Object CustomDictionary6, Object CustomDictionary7, Object CustomDictionary8, Object CustomDictionary9, Object CustomDictionary10) throws com.sun.star.script.BasicErrorException {
        SpellingSuggestionsImpl oSuggestions = null;
        try {
            CheckSpelling oSpellChecker = new CheckSpelling();
        
             if (!AnyConverter.isVoid(CustomDictionary)) {
                 DebugHelper.writeInfo("CheckSpelling() Parameter CustomDictionary is not supported.");
             }
          // the locale is taken from a dictionary name given third, else from MainDictionary
          Object oDictionary = AnyConverter.isString(IgnoreUppercase) ? IgnoreUppercase : MainDictionary;
          Locale oLocale = null;
            if (!AnyConverter.isVoid(oDictionary)) {
                    // AnyConverter.toString fails on a non-string value. Its
                    // com.sun.star.lang.IllegalArgumentException is a UNO exception, so the catch
                    // below handles it. If the mapper returns null, the checker's current locale
                    // is used.
                    oLocale = DictionaryLocaleMapperImpl.getLocale(AnyConverter.toString(oDictionary));
            }
          if (oLocale == null)
              oLocale = oSpellChecker.getCurrentLocale();
          com.sun.star.linguistic2.XSpellChecker _xSpellChecker = oSpellChecker.getSpellChecker();
          XSpellAlternatives _Suggestions = _xSpellChecker.spell(Word, // not sure the word can be empty
                                                             oLocale,
                                                             oSpellChecker.getCurrentProperties());
          if (_Suggestions != null)
              oSuggestions = new SpellingSuggestionsImpl(this, _Suggestions);
        } catch (com.sun.star.uno.Exception exException) {
            DebugHelper.exception(exException);
        }
        
        // Stays null when spell returns no alternatives or when a UNO exception was caught.
        return oSuggestions;
    }

    public void ScreenRefresh() {
        // the refresh of the documents is currently disabled
        boolean bSaveUserControl = false;
        if (bSaveUserControl) {
            setScreenUpdating(true);
            int nCount = getDocumentsImpl().Count();
            DocumentImpl oDocument;
            for (int i = 1; i <= nCount; i++) {
                oDocument = (DocumentImpl) getDocumentsImpl().Item(i);
                Object aAny = oDocument.getUnoObject();
                XTextDocument  m_xModifyable = (com.sun.star.text.XTextDocument ) UnoRuntime.queryInterface(XTextDocument.class, aAny);
                if (m_xModifyable != null)
                    m_xModifyable.reformat();
            }
            setScreenUpdating(false);
        }

    }

    public void ChangeFileOpenDirectory(String sPath) throws com.sun.star.script.BasicErrorException {
        File aDirectory = new File(sPath);
        // Existence is checked first, so a missing path reports error 76 rather than the
        // not-a-directory message.
        if (!aDirectory.exists()) {
            DebugHelper.exception(76, sPath);
        }
        if (!aDirectory.isDirectory()) {
            DebugHelper.exception(51, sPath + " is not a directory.");
        }
     	// Runs only after both checks on the path have been passed.
     	ApplicationImpl.setWorkingDirectory(sPath);
    }
}
