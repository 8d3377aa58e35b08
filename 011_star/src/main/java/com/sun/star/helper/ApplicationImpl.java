package com.sun.star.helper;

import com.sun.star.awt.XDevice;
import com.sun.star.beans.PropertyValue;
import com.sun.star.beans.PropertyVetoException;
import com.sun.star.beans.UnknownPropertyException;
import com.sun.star.beans.XFastPropertySet;
import com.sun.star.comp.helper.Bootstrap;
import com.sun.star.container.NoSuchElementException;
import com.sun.star.container.XNameAccess;
import com.sun.star.document.XTypeDetection;
import com.sun.star.frame.XDesktop;
import com.sun.star.frame.XFrame;
import com.sun.star.frame.XLayoutManager;
import com.sun.star.frame.XModel;
import com.sun.star.helper.calc.CalcImpl;
import com.sun.star.helper.calc.XCalc;
import com.sun.star.helper.common.ConfigurationUtilities;
import com.sun.star.helper.common.DebugHelper;
import com.sun.star.helper.writer.FileSearchImpl;
import com.sun.star.helper.common.OptionalParamUtility;
import com.sun.star.helper.common.PropertySetHelper;
import com.sun.star.helper.common.UNOUtility;
import com.sun.star.helper.writer.XFileSearch;
import com.sun.star.helper.common.ui.CommandBarsImpl;
import com.sun.star.helper.common.ui.XCommandBars;
import com.sun.star.helper.writer.WriterImpl;
import com.sun.star.helper.writer.XWriter;
import com.sun.star.lang.WrappedTargetException;
import com.sun.star.lang.XMultiComponentFactory;
import com.sun.star.lang.XMultiServiceFactory;
import com.sun.star.lang.XServiceInfo;
import com.sun.star.registry.XRegistryKey;
import com.sun.star.registry.XSimpleRegistry;
import com.sun.star.script.BasicErrorException;
import com.sun.star.uno.UnoRuntime;
import com.sun.star.uno.XComponentContext;
import com.sun.star.uno.XInterface;
import com.sun.star.util.XStringSubstitution;
import com.sun.star.util.XURLTransformer;
import com.sun.star.view.XPrintable;

import java.util.Calendar;
import java.util.HashMap;

/**
 * methods/properties for the Application itself
 *
 */
public class ApplicationImpl extends HelperInterfaceAdaptor implements XApplication, XFastPropertySet {

    private static WriterImpl writerComponent = null;
    private static CalcImpl calcComponent = null;
    private static XMultiServiceFactory mFrameLoaderFactory;
    private static XURLTransformer mURLTransformer;
    private static XTypeDetection mTypeDetector;
    private static XSystem m_aSystemComponent = null;

    /** List of applications. */
    final public static String APP_NAME_WRITER =    "swriter";
    final public static String APP_NAME_CALC =      "scalc";
    final public static String APP_NAME_MATH =      "smath";
    final public static String APP_NAME_DRAW =      "sdraw";
    final public static String APP_NAME_CHART =     "chart";
    final public static String APP_NAME_BASICIDE =  "BasicIDE";

    public static final String STAROFFICE_URL_NEW_WRITER
        = "private:factory/swriter";
    public static final String STAROFFICE_URL_NEW_WRITER_WEB
        = "private:factory/swriter/web";
    public static final String STAROFFICE_URL_NEW_CALC
        = "private:factory/scalc";
    public static final String STAROFFICE_URL_PREFIX = "private";

    private static final String __serviceName = "com.sun.star.helper.Application";

    /**
     * resource URL of the status bar.
     */
    final public static String m_sStatusBarURL = "private:resource/statusbar/statusbar";

    /**
     * the only Instance of this Application.
     */
    private static ApplicationImpl theApplication;

    /** component context of the application */
    private static XComponentContext  xComponentContext = null;
    private static XMultiServiceFactory    m_xMultiServiceFactory = null;
    /** the global XDesktop is need in some XDesktop-specific services
     * implemented by this helper
     */
    private static XDesktop xDesktop = null;

    /** the current thisComponent, set by the property handle 17
    */
    public static Object m_aThisComponent = null;

    /** there is an property "Application.useXXXX" for forcing
    the selection of the component code */
    public static String m_sHardcodedComponent = null;

    private String m_sAppName = "";
    private String m_sAppVersion = "";

    private String m_sFirstName = null;
    private String m_sFathersName = null;
    private String m_sLastName = null;

    public String getFirstName() {
        return m_sFirstName;
    }

    public String getFathersName() {
        return m_sFathersName;
    }

    public String getLastName() {
        return m_sLastName;
    }


    /** One Inch in Centimeters */
    private static final double ONE_INCH_IN_CENTIMETERS = 2.54;

    /** One Inch in 72th's Point */
    private static final double INCHES_TO_POINTS = 72.0;

    /** One Centimeters in 72th's Point */
    private static final double CENTIMETERS_TO_POINTS =
        28.346456692913385;

    /** One Millimeter in 72th's Point */
    private static final double MILLIMETERS_TO_POINTS =
        2.834645669291339;

    public boolean  m_bInstalledLocales = false;
    private HashMap m_aConfigHashMap = null;

    /** directory used for opening and saving instead of the "work" path */
    private static String m_sChangeFileOpenDirectory;

    /** needed for the implementation of TimeTest */
    private long m_nStartTime;

    /**  the XFileSearch to implement the FileSearch property */
    private XFileSearch m_aFileSearch = null;

    /**
     * Constructor
     */
    public ApplicationImpl(XComponentContext xCompContext) throws Exception {
        super(__serviceName, null);
        // Only the first successful construction initialises anything. Any later ApplicationImpl
        // keeps an empty name and version and null user names, because those are instance fields.
        // Callers should use getInstance() rather than a fresh object.
        if (theApplication == null) {
            checkInitialised(xCompContext); // fills xMultiServicefactory and XComponentContext for Java environment
            try {
                // If the registry cannot be opened, getConfigurationKey yields null and openKey
                // fails here. The outer catch then turns that into "Application can't be
                // initialised".
                m_sAppVersion = (String) getConfigurationKey("org.openoffice.Setup").openKey("Product/ooSetupVersion").getStringValue();
                m_sAppName    = (String) getConfigurationKey("org.openoffice.Setup").openKey("Product/ooName").getStringValue();
                try {
                    // Missing user profile data only logs a message. The name fields stay null,
                    // and construction continues.
                    m_sFirstName =   (String) getConfigurationKey("org.openoffice.UserProfile").openKey("Data/givenname").getStringValue();
                    m_sLastName  =   (String) getConfigurationKey("org.openoffice.UserProfile").openKey("Data/sn"       ).getStringValue();
                    m_sFathersName = (String) getConfigurationKey("org.openoffice.UserProfile").openKey("Data/fathersname").getStringValue();
                } catch (Exception aE) {DebugHelper.writeInfo("ApplicationImpl.ctor can't initialise UserName, will be empty."); }
                try { // more than one installed locale?
                    Object aInstalledLocales = ConfigurationUtilities.getConfigurationPath("org.openoffice.Setup/Office/InstalledLocales");
                    // The flag is set only when more than one locale is installed. Any failure
                    // while reading the locales forces it back to false.
                    if (((XNameAccess) OptionalParamUtility.getObject(XNameAccess.class, aInstalledLocales)).getElementNames().length > 1)
                        m_bInstalledLocales = true;
                    int ii=0;
                } catch (Exception aE) {DebugHelper.writeInfo("Can't initialise InstalledLocales."); m_bInstalledLocales = false; }
            } catch (Exception aE) {throw new Exception("Application can't be initialised. "+aE.getMessage());}

            /* the second evaluation service is only asked for when the first one is missing */
            if ((m_xMultiServiceFactory.createInstance("com.sun.star.comp.desktop.Evaluation") == null)
                && (m_xMultiServiceFactory.createInstance("com.sun.star.migration.Evaluation") == null)) {
                throw new Exception("no valid Application");
            }

            // This is set only after the configuration reads and the Evaluation check have passed.
            // If an exception is thrown earlier, theApplication stays null and the next
            // construction tries again. The static context and factory already set by
            // checkInitialised are kept.
            theApplication = this;
        } // end of if theApplication == null
        // nothing to do when already initialised
    }

    public static ApplicationImpl getInstance() {
        return theApplication;
    }

    /**
     * The Helper Property Writer
     * @return Writer
     */
    public XWriter Writer() throws BasicErrorException {
        return getWriterImpl();
    }

    /**
     * The Helper Property Calc
     * @return Calc
     */
    public XCalc Calc() throws BasicErrorException {
        return getCalcImpl();
    }

    /**
     * The Helper Property Writer
     * @return Writer
     */
    public static synchronized WriterImpl getWriterImpl() {
        if (writerComponent == null) {
            // This passes getInstance(), which is null until a constructor has completed. The
            // helper is created once and then shared by all instances.
            writerComponent = new WriterImpl(getInstance());
        }
        if (writerComponent == null) {
            HelperUtilities.MessageBox("Writer can't instanciate.");
        }
        return writerComponent;
    }

    /**
     * The Helper Property Calc
     * @return Calc
     */
    public static synchronized CalcImpl getCalcImpl() throws BasicErrorException {
        // This is created lazily once and shared. The method is synchronized so that concurrent
        // first calls create a single CalcImpl.
        if (calcComponent == null) {
            calcComponent = new CalcImpl(getInstance());
        }
        return calcComponent;
    }

    public String getName() {
        return m_sAppName;
    }

    public boolean getVisible() throws BasicErrorException {
        return true;
    }

    public void setVisible(boolean bVal) throws BasicErrorException {
        ;
    }

    public String getVersion() throws BasicErrorException {
        return m_sAppVersion;
    }

    public boolean getDisplayStatusBar(XFrame xFrame) throws BasicErrorException {
        // When the frame has no layout manager, the status bar is reported as visible.
        boolean bDisplay = true;
        PropertySetHelper aProps = new PropertySetHelper(xFrame);
        Object oLayoutManager = aProps.getPropertyValueAsObject("LayoutManager");
        final XLayoutManager xLayoutManager =
            (XLayoutManager)UnoRuntime.queryInterface(XLayoutManager.class , oLayoutManager);
        if (xLayoutManager != null) {
            bDisplay = xLayoutManager.isElementVisible(m_sStatusBarURL);
        }
        return bDisplay;
    }

    public void setDisplayStatusBar(boolean bValue, XFrame xFrm)
        throws BasicErrorException {
        PropertySetHelper aProps = new PropertySetHelper(xFrm);
        Object aLayoutManager = aProps.getPropertyValueAsObject("LayoutManager");
        final XLayoutManager xLayoutManager = (XLayoutManager)
            UnoRuntime.queryInterface(XLayoutManager.class, aLayoutManager);

        // Without a layout manager both showing and hiding are silently skipped.
        if ( xLayoutManager != null ) {
            if ( bValue ) {
                if (!xLayoutManager.isElementVisible(m_sStatusBarURL)) {
                    // The element is created before it is shown, so that showElement has a status
                    // bar to display. An already visible bar is left untouched.
                    xLayoutManager.createElement(m_sStatusBarURL);
                    xLayoutManager.showElement(m_sStatusBarURL);
                }
            } else {
                if (xLayoutManager.isElementVisible(m_sStatusBarURL)) {
                    xLayoutManager.hideElement(m_sStatusBarURL);
                }
            }
        }
    }


    /**
     Terminates the application.

     @param aSaveChanges
         Optional, default -2 (sc_DoNotSaveChanges).
     @param aOriginalFormat
          Optional, default 1.
     @param aRouteDocument
          Optional, default false.
    */
    public void Exit(Object aSaveChanges, Object aOriginalFormat, Object aRouteDocument)
        throws BasicErrorException {
        // The defaults are used when an argument is omitted: -2 for SaveChanges, 1 for
        // OriginalFormat and false for RouteDocument.
        HelperUtilities.exit(null,
            OptionalParamUtility.getInt("SaveChanges", aSaveChanges, -2, false),
            OptionalParamUtility.getInt("OriginalFormat", aOriginalFormat, 1, false),
            OptionalParamUtility.getBoolean("RouteDocument", aRouteDocument, false, false));
    }

    /**
     * returns the XMultiServiceFactory which is used to instanciate UNO
     * components.
     *
     * @return  the XMultiServiceFactory to be used to instanciate an UNO component
     */
    public static XMultiServiceFactory getXMultiServiceFactory() {
        // A missing factory is reported through HelperUtilities.error. If that returns, the caller
        // receives null.
        if (m_xMultiServiceFactory == null)
            HelperUtilities.error("xMultiServiceFactory not initialised");
        return m_xMultiServiceFactory;
    }

    /**
     * returns the XComponentContext used to
     * connect to the office
     *
     * @return  the XComponenteContext to be used to connect to  Office
     */
    public static XComponentContext getXComponentContext() {
        if (xComponentContext == null)
            HelperUtilities.error("xComponentContext not initialised");
        return xComponentContext;
    }

    /**
     * returns the XTypeDetection of the office
     *
     * @return  the XTypeDetection for the office
     */
    public static XTypeDetection getXTypeDetector() {
        if (mTypeDetector == null)
            HelperUtilities.error("XTypeDetection not initialised");
        return mTypeDetector;
    }

    private XRegistryKey getConfigurationKey(String aConfigFilePath) {
        if (m_aConfigHashMap == null)
            m_aConfigHashMap = new HashMap();
        XRegistryKey aReturnKey = null;

        if (m_aConfigHashMap.containsKey(aConfigFilePath)) {
            aReturnKey = (XRegistryKey)m_aConfigHashMap.get(aConfigFilePath);
        } else {
            try {
                Object oConfigurationRegistry = m_xMultiServiceFactory.createInstance("com.sun.star.configuration.ConfigurationRegistry");
                XSimpleRegistry xRegistry = (XSimpleRegistry)OptionalParamUtility.getObject(XSimpleRegistry.class, oConfigurationRegistry);
                // The registry is opened read-only and is not created if it is missing.
                xRegistry.open(aConfigFilePath, true, false);
                aReturnKey = xRegistry.getRootKey();
            } catch (Exception aE)
                {HelperUtilities.exception(aE);}
            // Null keys are cached as well, so a path that failed to open is not retried for the
            // life of this instance. Each instance has its own cache.
            m_aConfigHashMap.put(aConfigFilePath, aReturnKey); // save it, also null keys
        }
        return aReturnKey;
    }


    /**
     * If the Application is not instanciated, this method checks that
     * the component context is set up and a menber of the class can be used
     * from other class
     * @param xCompContext The context given  from Application
     * @return The component context
     */
    public static synchronized XComponentContext checkInitialised(XComponentContext xCompContext) {

        // Only the first call does any work. Once a context is stored, later arguments are
        // ignored, even if the setup below failed part way.
        if (xComponentContext == null) {
            try {
                if (xCompContext != null) {
                    xComponentContext = xCompContext;
                } else { // bootstrap an office connection
                    try {
                        // If no office can be bootstrapped, the error is reported and a local
                        // context is created instead. Office services such as TypeDetection may
                        // then be missing.
                        xComponentContext = Bootstrap.defaultBootstrap_InitialComponentContext();
                    } catch (Exception exception) {
                        HelperUtilities.exception(exception);
                    } // end try
                    if (xComponentContext == null) { // fall back to a local context
                        xComponentContext = Bootstrap.createInitialComponentContext(null);
                    }
                }

                // create the servicemanager of the office
                XMultiComponentFactory xLocalServiceManager = xComponentContext.getServiceManager();
                // The service factory must exist before the URL transformer, frame loader factory
                // and type detector below can be created. An exception here leaves the later
                // static fields null, and they are not retried.
                m_xMultiServiceFactory = (XMultiServiceFactory)
                UnoRuntime.queryInterface(XMultiServiceFactory.class , xLocalServiceManager);

                // assign at once the component context
                UNOUtility.setComponentContext(xComponentContext);

                // query for the XURLTransformer interface of the new created service instance
                Object transformer = (Object)m_xMultiServiceFactory.createInstance("com.sun.star.util.URLTransformer" );

                // assign the XURLTransformer interface to a member variable
                mURLTransformer = (XURLTransformer)UnoRuntime.queryInterface(
                    XURLTransformer.class, transformer );

                // the service factory is also used as frame loader factory
                mFrameLoaderFactory = (XMultiServiceFactory)m_xMultiServiceFactory;

                // get an instance of the TypeDetection service, query for the XTypeDetection interface
                Object detector = (Object)m_xMultiServiceFactory.createInstance("com.sun.star.document.TypeDetection");

                // assign the type detector to a member variable
                mTypeDetector = (XTypeDetection)UnoRuntime.queryInterface( XTypeDetection.class, detector );
            } catch (Exception exception) {
                // Exceptions are reported but not rethrown. Callers detect failure through null
                // fields, for example via getXMultiServiceFactory.
                HelperUtilities.exception(exception);
            }

        }
        return xComponentContext;
    }

    /**
     * The Helper Property XDesktop
     * @return XDesktop
     */
    public XDesktop XDesktop() throws BasicErrorException {
        return getXDesktop();
    }

    /**
     * The Helper Property XDesktop
     * @return XDesktop
     */
    public static XDesktop getXDesktop() {
        // A failed creation leaves xDesktop null, so the next call tries again. This method is not
        // synchronized, so concurrent first calls may each create a Desktop.
        if (xDesktop == null) {
            try {
                XInterface i = (XInterface) m_xMultiServiceFactory.createInstance("com.sun.star.frame.Desktop");
                xDesktop = (XDesktop) UnoRuntime.queryInterface(XDesktop.class, i);
            } catch (Exception exception) {
                HelperUtilities.exception(exception);
            }
        }
        return xDesktop;
    }

    public static XURLTransformer getXUrlTransformer() {
        return mURLTransformer;
    }

    /**
     * The IDE property ChangeFileOpenDirectory,
     * for changing the directory for opening and saving.
     * @param aNewDirectory
     */
    public static void setWorkingDirectory(String aNewDirectory) {
        m_sChangeFileOpenDirectory = aNewDirectory;
    }

    /**
     * checks only if ChangeFileOpenDirectory is set to a value
     */
    public static boolean isFileOpenDirectorySet() {
        // Both null and the empty string count as unset. getWorkingDirectory then falls back to
        // the $(work) path.
        if (m_sChangeFileOpenDirectory == null)
            return false;
        if (m_sChangeFileOpenDirectory.length() == 0)
            return false;
        return true;
    }

    /**
     * A better working complete Method to query for working directory
     */
    static public String getWorkingDirectory() {
        // If the substitution lookup throws, the path stays empty and the result is just a
        // separator, for example "/".
        String sDirectoryPath = "";
         // is it never set until now
        if (m_sChangeFileOpenDirectory == null)
            m_sChangeFileOpenDirectory = "";
        // is m_sChangeFileOpenDirectory only an empty string?
        if (m_sChangeFileOpenDirectory.length() == 0) { // try to read from the OpenOffice.org setting
            try {
                XStringSubstitution xStrSubst = createStringSubstitution();
                if (xStrSubst != null)
                    sDirectoryPath = xStrSubst.getSubstituteVariableValue("$(work)");
            } catch (NoSuchElementException aEx) {HelperUtilities.exception(aEx);}
        } else { // we use this value
            sDirectoryPath = m_sChangeFileOpenDirectory;
        }
        if (sDirectoryPath.startsWith("file:")) {
            if (!sDirectoryPath.endsWith("/"))
                sDirectoryPath += "/";
        } else { // use the local file separator
            String sFileSeparator = System.getProperty("file.separator");
            if (!sDirectoryPath.endsWith(sFileSeparator) )
                sDirectoryPath = sDirectoryPath + sFileSeparator;
        }
        return sDirectoryPath;
    }

    /** helper method to create XStringSubstitution */
    public static XStringSubstitution createStringSubstitution() {
        Object xNameAccess = null;
        try {
            xNameAccess = (Object)m_xMultiServiceFactory.createInstance(
                "com.sun.star.util.PathSubstitution");
        } catch (com.sun.star.uno.Exception exception) {
            HelperUtilities.exception(exception);
        }
        // Null is returned when the PathSubstitution service cannot be created.
        if (xNameAccess != null) {
            return (XStringSubstitution)UnoRuntime.queryInterface
                (XStringSubstitution.class, xNameAccess);
        } else
            return null;
    }

    static public String getActivePrinter() {
        XModel xModel = HelperUtilities.getCurrentModel();
        // The result is null when there is no current model, and "" when the printer descriptor
        // has no "Name" entry.
        if (xModel != null) {
            XPrintable xPrintable = (XPrintable)UnoRuntime.queryInterface(XPrintable.class, xModel);
            PropertyValue[] PrinterProps = xPrintable.getPrinter();
            for (int i = 0; i < PrinterProps.length; i++) {
                if (PrinterProps[i].Name.equals("Name"))
                    return PrinterProps[i].Value.toString();
            }

            return "";
        } else
            return null;
    }

    static public void setActivePrinter(String sPrinterValue)
        throws IllegalArgumentException
    {
        XModel xModel = HelperUtilities.getCurrentModel();

        // Without a current model this does nothing. An unknown printer name surfaces as
        // java.lang.IllegalArgumentException naming the printer.
        if (xModel  != null) {
            PropertyValue[] PrinterProps = new PropertyValue[1];
            PrinterProps[0] = new PropertyValue();
            PrinterProps[0].Name = "Name";
            PrinterProps[0].Value = sPrinterValue;
            XPrintable xPrintable =
                (XPrintable)UnoRuntime.queryInterface(XPrintable.class, xModel);

            try {
                xPrintable.setPrinter(PrinterProps);
            } catch(com.sun.star.lang.IllegalArgumentException ILEX) {
                throw new IllegalArgumentException("unknown printer '" + sPrinterValue + "'");
            }
        }
    }

    /**
     * Converts the given value from inches to typographical points.
     *
     * @param value  the value in inches
     * @return  the converted value
     */
    public double InchesToPoints(double value) throws BasicErrorException {
        // There are 72 typographical points to the inch, so 0.5 in gives 36 pt.
        return value * INCHES_TO_POINTS;
    }

    /**
     * Converts the given value from centimeters to typographical points.
     *
     * @param value  the value in centimeters
     * @return  the converted value
     */
    public double CentimetersToPoints(double value) throws BasicErrorException {
        // One centimetre is 72 / 2.54 points, which is about 28.3465. For example, 2.54 cm gives
        // 72 pt.
        return value * CENTIMETERS_TO_POINTS;
    }

    /**
     * Converts the given value from millimeters to typographical points.
     *
     * @param value  the value in millimeters
     * @return  the converted value
     */
    public double MillimetersToPoints(double value) throws BasicErrorException {
        // One millimetre is 7.2 / 2.54 points, which is about 2.8346. For example, 25.4 mm gives
        // 72 pt.
        return value * MILLIMETERS_TO_POINTS;
    }

    /**
     * Converts the given value from typographical points to inches.
     *
     * @param value  the value in typographical points
     * @return  the converted value
     */
    public double PointsToInches(double value) throws BasicErrorException {
        return value / INCHES_TO_POINTS;
    }

    /**
     * Converts the given value from typographical points to centimeters.
     *
     * @param value  the value in typographical points
     * @return  the converted value
     */
    public double PointsToCentimeters(double value) throws BasicErrorException {
        // This is the inverse of CentimetersToPoints, so 72 pt gives 2.54 cm.
        return value / CENTIMETERS_TO_POINTS;
    }

    /**
     * Converts the given value from typographical points to millimeters.
     *
     * @param value  the value in typographical points
     * @return  the converted value
     */
    public double PointsToMillimeters(double value) throws BasicErrorException {
        return value / MILLIMETERS_TO_POINTS;
    }

    /**
     * One point is 1/72 inch, which is 0.3527778 mm or 35.27778 hundredths of a millimetre. This
     * factor links points to the device's pixel-per-1/100-mm value.
     */
    private static final double POINTTO100THMILLIMETERFACTOR = 35.27778;

    /** pixels per 1/100 mm of the given device */
    public static double getPixelTo100thMillimeterConversionFactor(XDevice aDevice, boolean bVert) {
        double d100thMMcountPixelGranularity = 1.0;
        double dFullCMpixelsGranularity;
        if (bVert) {
            dFullCMpixelsGranularity = aDevice.getInfo().PixelPerMeterY; // y-axis
        } else {
            dFullCMpixelsGranularity = aDevice.getInfo().PixelPerMeterX; // x-axis
        }

        // PixelPerMeter divided by 100000 gives pixels per 1/100 mm, because one metre is 100000
        // hundredths of a millimetre. For example, 3780 pixels per metre gives 0.0378. The x or y
        // value is chosen by bVert, since a device may have different densities on each axis.
        d100thMMcountPixelGranularity = dFullCMpixelsGranularity / 100000.0;
        return d100thMMcountPixelGranularity;
    }

    /**
     * Converts the given value from typographical points to pixel.
     *
     * @param nPoints  the value in typographical points
     * @param bVert  if the value to convert is vertical (y) or horizontal (x)
     * @return  the converted value
     */
    public static double PointsToPixels(XDevice aDevice, double nPoints, boolean bVert) throws BasicErrorException {
        // Points are converted to 1/100 mm, then to pixels. For example, 10 pt * 35.27778 * 0.0378
        // is about 13.34 pixels on a 3780 px/m axis.
        return nPoints *POINTTO100THMILLIMETERFACTOR *(getPixelTo100thMillimeterConversionFactor(aDevice, bVert));
    }

    /**
     * Converts the given value from pixels to typographical points.
     *
     * @param fValue  the value in pixels
     * @param bVert  if the value to convert is vertical (y) or horizontal (x)
     * @return  the converted value
     */
    public static double PixelsToPoints(XDevice aDevice, double fValue, boolean bVert) throws BasicErrorException {
        // This is the inverse of PointsToPixels, dividing in the reverse order. A device reporting
        // zero pixels per metre makes the factor zero, so the result is infinite or NaN.
        return fValue/ (getPixelTo100thMillimeterConversionFactor(aDevice, bVert) )/POINTTO100THMILLIMETERFACTOR;
    }

    public XSystem SystemEnvironment() throws BasicErrorException {
        return System();
    }

    /**
     * returns the System object for interaction with the native operating system.
     * @return the System object
     * @throws BasicErrorException
     */
    public XSystem System() throws BasicErrorException {
        if (m_aSystemComponent == null)
            m_aSystemComponent = new SystemImpl(this, getWriterImpl());

        return m_aSystemComponent;
    }

    /**
     * returns the number of seconds and milliseconds passed since local midnight.
     * @return the seconds since midnight
     */
    private double getHiresTimer() {
        Calendar aCalen = Calendar.getInstance();
        // The zone and daylight offsets are added to the UTC epoch milliseconds, so the remainder
        // is milliseconds since local midnight. For example, 45296789 ms becomes 45296.789 s,
        // which is 12:34:56.789. The value wraps to 0 at midnight.
        long lLong = (aCalen.getTimeInMillis() + aCalen.get(Calendar.ZONE_OFFSET) + aCalen.get(Calendar.DST_OFFSET)) % 86400000; //milliSecondsPerDay
        return  ((double)lLong) / 1000 /* ThousandMilliSeconds */;
    }

    public Object getFastPropertyValue(int nHandle) throws UnknownPropertyException, WrappedTargetException
    {
        Object aReturnObject = null;
        try {
            switch (nHandle) {
            case 0 :
                return getRuntimeVersion(); /*  APP_RUNTIMEVERSION = 0;         =OK */
                case 1 :
                    return getVersion(); /*   APP_VERSION = 1;                =OK */
                case 2 :
                    return getName(); /*    APP_NAME = 2;                   =OK */
                case 3 :
                    return DebugHelper.getBuildID(); /*       APP_BUILDID = 3;                =OK */
                case 4 :
                    return DebugHelper.getRuntimeName(); /*              APP_RUNTIMENAME = 4             =OK */
                case 5 :
                    return DebugHelper.isCompiledWithDebugInformation() == true ? "Debug:on" : "Debug:off"; /*          APP_COMPILE = 5;                =OK */
                case 6 : // Property ChangeFileOpenDirectory
                    return getWorkingDirectory(); /* = 6;         =OK */
                case 10 :
                    return new Double(getHiresTimer()); /*       APP_TIMETEST = 10;              */
                case 17 :
                    // This returns the Writer or Calc helper for the current document, not the raw
                    // document set through handle 17.
                    return getApplicationImplementation(); /*           APP_THISCOMPONENT = 17;       */
                case 42 :
                    String IdontExist = "";
                    throw new RuntimeException("Stop test. With a self created RuntimeException."); /*  TESTTERMINATION = 42;       */
                default :
                    // The handle number becomes the exception message, for example "7".
                    throw new UnknownPropertyException(new Integer(nHandle).toString());
            }
        } catch (BasicErrorException aEx) {
            // BasicErrorException from the property getters is rethrown as a
            // WrappedTargetException carrying only the message.
            throw new WrappedTargetException(aEx.getMessage());
        }
    }

    /**
     * Returns the helper object for the current component
     */
    private Object getApplicationImplementation() throws BasicErrorException {
        // The implementation name of the current document takes priority over the value forced
        // through handle 18. An unknown implementation name falls through to the forced value.
        if (m_aThisComponent != null) {
            XServiceInfo xInfo = (XServiceInfo)UnoRuntime.queryInterface(XServiceInfo.class, m_aThisComponent);
            if (xInfo != null) {
                String sComponentName = xInfo.getImplementationName();
                if (sComponentName.equals("SwXTextDocument"))
                    return getWriterImpl();
                else if (sComponentName.equals("ScModelObj"))
                    return getCalcImpl();
                else
                    DebugHelper.writeInfo("found unknown ImplementationName: '" + sComponentName + "'");
                // fall to next return types
            }
        }
        if (m_sHardcodedComponent != null) {
            if (m_sHardcodedComponent.equals("writer"))
                return getWriterImpl();
            else if (m_sHardcodedComponent.equals("calc"))
                return getCalcImpl();
            else {
                // If DebugHelper.exception returns, execution continues to the log message and
                // null is returned.
                DebugHelper.exception(51, "Wrong component name.");
            }
        }
        DebugHelper.writeInfo("No component found, and no component forced. Use Application.UseXXX where XXX is Calc or Writer.");
        // Null means neither the current document nor the forced name selected Writer or Calc.
        return null;
    }

    /**
     * Returns the current component as com.sun.star.frame.XModel
     */
    public XModel getThisComponent() {
        return (XModel)UnoRuntime.queryInterface(XModel.class, m_aThisComponent);
    }


    public void setFastPropertyValue(int nHandle, Object aValue) throws UnknownPropertyException, PropertyVetoException, com.sun.star.lang.IllegalArgumentException, WrappedTargetException {
        switch (nHandle) {
            // m_aThisComponent and m_sHardcodedComponent are static, so this setting is shared by
            // every instance.
            case 17    :m_aThisComponent    = aValue;             /*      APP_THISCOMPONENT = 17;       */
                return;
            // Only the values "writer" and "calc" are recognised by getApplicationImplementation.
            // A non-String value fails the cast with ClassCastException.
            case 18    :m_sHardcodedComponent = ((String) aValue); /*           APP_USECALC = 18;       */
                return;
            default :
                // Handles 17 and 18 are the only writable ones. Every other handle is vetoed,
                // including the readable handles.
                throw new PropertyVetoException("Property is Read Only.");
        }
    }

    /**
     * @return The version of the OfficeConnector RuntimeLibrary
     */
    public String getRuntimeVersion() throws BasicErrorException {
        return DebugHelper.getHelperAPIVersion();
    }

    /**
     * This function is a simple API test. It is meant to figure out how fast the API can work.
     * @param nFlag
     * Start the timer with TimeTest Start
     * Stop the timer with TimeTest Stop
     * @return the elapsed time on Stop, otherwise an empty string or an error text
     */
    public String TimeTest(int nFlag) throws BasicErrorException {
        String sReturnString = "";
        switch (nFlag) {
            case 1 /* TimeTestEnum.Start */:
                m_nStartTime = java.lang.System.currentTimeMillis();
                break;
            case 2 /* TimeTestEnum.Stop*/: {
                long currentTimeMillis = java.lang.System.currentTimeMillis();
                // m_nStartTime starts at 0, so Stop without a prior Start reports the milliseconds
                // since the epoch. Stop does not reset the start time, so repeated Stops measure
                // from the same Start.
                long lMillisecondsTook = (currentTimeMillis - m_nStartTime);
                sReturnString = "Time in milli seconds: " + String.valueOf(lMillisecondsTook);
                break;
            } default :
                sReturnString = "wrong value given.";
                break;
        }
        return sReturnString;
    }

    public Object getFastWindows(Object aContainer) throws BasicErrorException {
    // aContainer == the open Document
        if (aContainer == null)
            return null;

        Object oWindows = null;
        // Spreadsheets are checked before text documents. Other documents, like a null container,
        // give null.
        if (HelperUtilities.supportsService(aContainer,"com.sun.star.sheet.SpreadsheetDocument"))
            oWindows = Calc().Windows();
        else if (HelperUtilities.supportsService(aContainer,"com.sun.star.text.TextDocument"))
            oWindows = Writer().getWindows();
        else {
            DebugHelper.writeInfo("The given Document is not supported.");
        }
        return oWindows;
    }

    /**
     * Access to the  CommandBars object that allows to alter LibreOffice menu structure.
     * @return  CommandBars object that provides access to menus, submenus and menu commands.
     * @throws BasicErrorException
     */
    public XCommandBars CommandBars() throws BasicErrorException {
        // A new CommandBars object is returned on every call, whereas FileSearch below is cached
        // per instance.
        return new CommandBarsImpl(this);
    }


    /**
     * Get access to file search.
     * @return  XFileSearch.
     * @throws  BasicErrorException
     */
    public XFileSearch FileSearch() throws BasicErrorException {
        // This is created on first use and reused by the same instance.
        if (m_aFileSearch == null)
            m_aFileSearch = new FileSearchImpl(this);

        return m_aFileSearch;
    }
}
