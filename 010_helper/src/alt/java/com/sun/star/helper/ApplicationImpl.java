package com.sun.star.helper;

import com.sun.star.beans.PropertyValue;
import com.sun.star.beans.PropertyVetoException;
import com.sun.star.beans.UnknownPropertyException;
import com.sun.star.beans.XFastPropertySet;
import com.sun.star.comp.helper.Bootstrap;
import com.sun.star.container.NoSuchElementException;
import com.sun.star.container.XNameAccess;
import com.sun.star.document.XTypeDetection;
import com.sun.star.frame.XDesktop;
import com.sun.star.frame.XModel;
import com.sun.star.helper.calc.CalcImpl;
import com.sun.star.helper.calc.XCalc;
import com.sun.star.helper.common.ConfigurationUtilities;
import com.sun.star.helper.common.DebugHelper;
import com.sun.star.helper.common.OptionalParamUtility;
import com.sun.star.helper.common.UNOUtility;
import com.sun.star.helper.common.ui.CommandBarsImpl;
import com.sun.star.helper.common.ui.XCommandBars;
import com.sun.star.helper.writer.WriterImpl;
import com.sun.star.helper.writer.XWriter;
import com.sun.star.lang.WrappedTargetException;
import com.sun.star.lang.XMultiComponentFactory;
import com.sun.star.lang.XMultiServiceFactory;
import com.sun.star.registry.XRegistryKey;
import com.sun.star.registry.XSimpleRegistry;
import com.sun.star.script.BasicErrorException;
import com.sun.star.uno.UnoRuntime;
import com.sun.star.uno.XComponentContext;
import com.sun.star.uno.XInterface;
import com.sun.star.util.XStringSubstitution;
import com.sun.star.util.XURLTransformer;
import com.sun.star.view.XPrintable;

import java.util.HashMap;

public class ApplicationImpl extends HelperInterfaceAdaptor implements XApplication, XFastPropertySet {

    // static member
    private static WriterImpl writerComponent = null;
    private static CalcImpl calcComponent = null;

    protected static XMultiServiceFactory mFrameLoaderFactory;
    protected static XURLTransformer mURLTransformer;
    protected static XTypeDetection mTypeDetector;
    protected static XSystemEnvironment m_aSystemComponent = null;


    public static final String APP_NAME_WRITER = "swriter";
    public static final String APP_NAME_CALC = "scalc";
    public static final String APP_NAME_MATH = "smath";
    public static final String APP_NAME_DRAW = "sdraw";
    public static final String APP_NAME_CHART = "chart";
    public static final String APP_NAME_BASICIDE = "BasicIDE";


    public static final String STAROFFICE_URL_NEW_WRITER = "private:factory/swriter";
    public static final String STAROFFICE_URL_NEW_WRITER_WEB = "private:factory/swriter/web";
    public static final String STAROFFICE_URL_NEW_CALC = "private:factory/scalc";
    public static final String STAROFFICE_URL_PREFIX = "private";
    private static final String __serviceName = "com.sun.star.helper.Application";
    private static ApplicationImpl theApplication;
    private static XComponentContext xComponentContext = null;
    private static XMultiServiceFactory m_xMultiServiceFactory = null;
    private static XDesktop xDesktop = null;

    private String m_sAppName = "";
    private String m_sAppVersion = "";

    public String m_sFirstName = null;
    public String m_sFathersName = null;
    public String m_sLastName = null;

    // Points:
    // 72 Points per Inch (2.54cm)
    private static final double INCHES_TO_POINTS = 72;
    // 2.54cm == 72 Points
    // 72 -> 72/2.54
    private static final double CENTIMETERS_TO_POINTS = 0.035;


    public boolean m_bInstalledLocales = false;

    private HashMap m_aConfigHashMap = null;

    public static String m_sChangeFileOpenDirectory;

    private long m_nStartTime;

    private HashMap m_aFastSelectionCache = null;


    //  -------------------- initialization stuff --------------------


    public ApplicationImpl(XComponentContext aComponentContext) throws Exception {
        super(__serviceName, null);

        // Only the first successful construction reads the configuration. Later constructions skip
        // this block, so their name, version and user fields keep their initial values.
        if (theApplication == null) {

            // The client has to set xComponentContext,
            // if it is a client started out of the office.
            // In the other case perhaps file or macro start up,
            // a desktop has to be created.
            checkInitialised(aComponentContext);
            try {
                // Application version init.
                // for: getName(), getVersion()
                getConfigurationKey("org.openoffice.Setup").getKeyNames();

                // Version:
                XRegistryKey xConfigKey = getConfigurationKey("org.openoffice.Setup").openKey("Product/ooSetupVersion");
                m_sAppVersion = xConfigKey.getStringValue();

                // Build name
                xConfigKey = getConfigurationKey("org.openoffice.Setup").openKey("Product/ooName");
                m_sAppName = xConfigKey.getStringValue();

                // User name fields are optional, and a failure here leaves them null without
                // aborting construction.
                try {
                    // User name
                    xConfigKey = getConfigurationKey("org.openoffice.UserProfile").openKey("Data/givenname");
                    m_sFirstName = xConfigKey.getStringValue();
                    xConfigKey = getConfigurationKey("org.openoffice.UserProfile").openKey("Data/sn");
                    m_sLastName = xConfigKey.getStringValue();
                } catch (Exception e) {
                    DebugHelper.writeInfo("ApplicationImpl.ctor can't initialise UserName, will be empty.");
                }

                try {
                    Object aObject = ConfigurationUtilities.getConfigurationPath("org.openoffice.Setup/Office/InstalledLocales");
                    XNameAccess xNameAccess = (XNameAccess) OptionalParamUtility.getObject(XNameAccess.class, aObject);
                    String[] aNames = xNameAccess.getElementNames();
                    // More than one installed locale marks the installation as multilingual; a
                    // single locale leaves the flag false.
                    if (aNames.length > 1) {
                        m_bInstalledLocales = true;
                    }
                    for (int i = 0; i < aNames.length; i++) {
                    }

                } catch (Exception e) {
                    DebugHelper.writeInfo("Can't initialise InstalledLocales.");
                    m_bInstalledLocales = false;
                }
            } catch (Exception e) {
                throw new Exception("Application can't be initialised. " + e.getMessage());
            }

            // The instance becomes the shared application only if one of these two evaluation
            // services can be created; otherwise construction fails and getInstance() stays null.
            if ((m_xMultiServiceFactory.createInstance("com.sun.star.comp.desktop.Evaluation") != null)
                    || (m_xMultiServiceFactory.createInstance("com.sun.star.migration.Evaluation") != null)) {
                theApplication = this;
            } else {
                throw new Exception("no valid Application");
            }
        }
    }

    public static ApplicationImpl getInstance() {
        return theApplication;
    }

    //  -------------------- Interface Com.Sun.Star.Helper.XApplication --------------------

//      a "Writer" object as well as sub objects like Documents, View's and so on in Writer
    public XWriter Writer() {
        // This shares the static Writer component, so every application instance returns the same
        // object.
        return getWriterImpl();
    }

//      a "Calc" object as well as sub objects like Workbooks, Sheets and so on in Calc
    public XCalc Calc() {
        return getCalcImpl();
    }

    /**
     * The component is created once, bound to whatever getInstance() returns at the first call,
     * which is null if no application has been constructed yet.
     */
    public static synchronized com.sun.star.helper.writer.WriterImpl getWriterImpl() {
        if (writerComponent == null) {
            writerComponent = new WriterImpl(getInstance());
        }
        if (writerComponent == null) {
            HelperUtilities.MessageBox("Writer can't instanciate.");
        }
        return writerComponent;
    }

    /**
     * Same lazy creation as for Writer, and it shares the same dependence on getInstance() at
     * first call.
     */
    public static synchronized com.sun.star.helper.calc.CalcImpl getCalcImpl() {
        if (calcComponent == null) {
            calcComponent = new CalcImpl(getInstance());
        }
        return calcComponent;
    }


//      the product name from the setup configuration
    public String getName() {
        return m_sAppName;
    }

//      control if Application is visible or not
//      not implemented
    public boolean getVisible() {
        // TODO get value from app.
        return true;
    }

//      not implemented
    public void setVisible(boolean bVisible) {
    }

//      the product version from the setup configuration
    public String getVersion() {
        return m_sAppVersion;
    }

    /**
    * close all documents in the application.
    * The method is controlled by three optional parameters:
    * - SaveChanges: default is -2
    * - OriginalFormat: 0: ask, 1: save in native format(default)
    * - RouteDocument: true/false: default is false
    */
    public void Exit(Object SaveChanges, Object OriginalFormat, Object RouteDocument) {
        HelperUtilities.exit(null,
                OptionalParamUtility.getInt("SaveChanges", SaveChanges, -2, false),
                OptionalParamUtility.getInt("OriginalFormat", OriginalFormat, 1, false),
                OptionalParamUtility.getBoolean("RouteDocument", RouteDocument, false, false));
    }

    //  --------------------    helper functions a.s.o --------------------

    public static XMultiServiceFactory getXMultiServiceFactory() {
        // If the factory is still null, error() is called, and the null factory is then returned
        // unless error() throws.
        if (m_xMultiServiceFactory == null) {
            HelperUtilities.error("xMultiServiceFactory not initialised");
        }
        return m_xMultiServiceFactory;
    }

    /**
     * Here an XTypeDetection will be given back.
     *
     * @return XTypeDetection or null, if it couldn't created and given back.
     */
    public static XTypeDetection getXTypeDetector() {
        // Same rule as the service factory: the detector exists only after checkInitialised()
        // succeeded in creating it.
        if (mTypeDetector == null) {
            HelperUtilities.error("XTypeDetection not initialised");
        }
        return mTypeDetector;
    }

    private XRegistryKey getConfigurationRootKey() {
        XRegistryKey xConfigurationRoot = null;
        try {
            Object oConfigurationRegistry = m_xMultiServiceFactory.createInstance("com.sun.star.configuration.ConfigurationRegistry");
            XSimpleRegistry xConfigurationRegistry = (XSimpleRegistry) OptionalParamUtility.getObject(XSimpleRegistry.class, oConfigurationRegistry);
            xConfigurationRegistry.open("org.openoffice.Setup", true, false);
            xConfigurationRoot = xConfigurationRegistry.getRootKey();
        } catch (Exception e) {
            HelperUtilities.exception(e);
        }
        return xConfigurationRoot;
    }

    /**
     * Registry roots are cached per configuration name for this instance, opened read-only and
     * without creating missing nodes.
     */
    private XRegistryKey getConfigurationKey(String config) {
        if (m_aConfigHashMap == null) {
            m_aConfigHashMap = new HashMap();
        }
        XRegistryKey xConfigurationRoot = null;
        if (m_aConfigHashMap.containsKey(config)) {
            xConfigurationRoot = (XRegistryKey) m_aConfigHashMap.get(config);
        } else {
            try {
                Object oConfigurationRegistry = m_xMultiServiceFactory.createInstance("com.sun.star.configuration.ConfigurationRegistry");
                XSimpleRegistry xConfigurationRegistry = (XSimpleRegistry) OptionalParamUtility.getObject(XSimpleRegistry.class, oConfigurationRegistry);
                xConfigurationRegistry.open(config, true, false);
                xConfigurationRoot = xConfigurationRegistry.getRootKey();
            } catch (Exception e) {//InvalidRegistryException, InvalidValueException
                HelperUtilities.exception(e);
            }

            // The result is cached even when opening failed, so a null root is stored and returned
            // on later calls without retrying.
            m_aConfigHashMap.put(config, xConfigurationRoot);
        }

        return xConfigurationRoot;
    }


    /**
     * The first non-null context is kept for the life of the class; later arguments are ignored.
     * The factories, URL transformer and type detector below are only set on that first pass.
     */
    public static synchronized XComponentContext checkInitialised(XComponentContext xContext) {

        if (xComponentContext != null) {
            return xComponentContext;
        }

        try {
            // The client has to set xComponentContext,
            // if it is a client started out of the office.
            // In the other case perhaps file or macro start up, a desktop has to be created.
            if (xContext != null) {
                xComponentContext = xContext;
            } else {
                // create instance of default context.
                try {
                    // Without a client context, the default bootstrap is tried first, and a plain
                    // initial context is created only if that yields null.
                    xComponentContext = com.sun.star.comp.helper.Bootstrap.defaultBootstrap_InitialComponentContext();
                } catch (Exception e) {
                    HelperUtilities.exception(e);
                }
                if (xComponentContext == null) {
                    xComponentContext = com.sun.star.comp.helper.Bootstrap.createInitialComponentContext(null);
                }
            }
            XMultiComponentFactory xMultiComponentFactory = xComponentContext.getServiceManager();
            m_xMultiServiceFactory = (XMultiServiceFactory) UnoRuntime.queryInterface(XMultiServiceFactory.class, xMultiComponentFactory);

            UNOUtility.setComponentContext(xComponentContext);

            Object oTmp;
            oTmp = m_xMultiServiceFactory.createInstance("com.sun.star.util.URLTransformer");
            mURLTransformer = (XURLTransformer) UnoRuntime.queryInterface(XURLTransformer.class, oTmp);
            // Frame loading reuses the service manager itself rather than a separate factory.
            mFrameLoaderFactory = m_xMultiServiceFactory;
            oTmp = m_xMultiServiceFactory.createInstance("com.sun.star.document.TypeDetection");
            mTypeDetector = (XTypeDetection) UnoRuntime.queryInterface(XTypeDetection.class, oTmp);
        } catch (Exception e) {
            HelperUtilities.exception(e);
        }

        return xComponentContext;
    }


    public XDesktop XDesktop() {
        return getXDesktop();
    }

    /**
     * This needs checkInitialised() to have run first, because it uses the service factory. A
     * failed creation leaves the desktop null, so the next call tries again.
     */
    public static XDesktop getXDesktop() {
        if (xDesktop == null) {
            try {
                XInterface oIDesktop = (XInterface) m_xMultiServiceFactory.createInstance("com.sun.star.frame.Desktop");
                xDesktop = (XDesktop) UnoRuntime.queryInterface(XDesktop.class, oIDesktop);
            } catch (Exception e) {
                HelperUtilities.exception(e);
            }
        }
        return xDesktop;
    }

    public static XURLTransformer getXUrlTransformer() {
        return mURLTransformer;
    }

    public static void setWorkingDirectory(String sWorkingDirectory) {
        m_sChangeFileOpenDirectory = sWorkingDirectory;
    }

    /**
     * To get the working directory.
     * - the directory set by setWorkingDirectory() if there is one
     * - otherwise the value of the path variable "$(work)"
     * The result always ends with a separator.
     *
     * @return the working directory
     */
    public static String getWorkingDirectory() {
        String workingDirectoryName = "";

        // A null directory is normalized to empty, so the $(work) path variable is used.
        if (m_sChangeFileOpenDirectory == null) {
            m_sChangeFileOpenDirectory = "";
        }
        if (m_sChangeFileOpenDirectory.length() == 0) {
            try {
                XStringSubstitution xStringSubstitution = createStringSubstitution();
                workingDirectoryName = xStringSubstitution.getSubstituteVariableValue("$(work)");
            } catch (NoSuchElementException e) {
                HelperUtilities.exception(e);
            }
        } else {
            workingDirectoryName = m_sChangeFileOpenDirectory;
        }

        // File URLs always take "/", while plain system paths take the platform separator.
        if (workingDirectoryName.startsWith("file:")) {
            if (!workingDirectoryName.endsWith("/")) {
                workingDirectoryName += "/";
            }
        } else {
            String fileSeparator = System.getProperty("file.separator");
            if (!workingDirectoryName.endsWith(fileSeparator)) {
                workingDirectoryName += fileSeparator;
            }
        }

        return workingDirectoryName;
    }

    /**
     * This returns null when the PathSubstitution service cannot be created or lacks the
     * interface.
     */
    public static XStringSubstitution createStringSubstitution() {
        Object oUnoObject = null;
        try {
            oUnoObject = m_xMultiServiceFactory.createInstance("com.sun.star.util.PathSubstitution");
        } catch (com.sun.star.uno.Exception e) {
            HelperUtilities.exception(e);
        }
        XStringSubstitution xStringSubstitution = null;
        if (oUnoObject != null) {
            xStringSubstitution = (XStringSubstitution) UnoRuntime.queryInterface(XStringSubstitution.class, oUnoObject);
        }
        return xStringSubstitution;
    }

    /**
     * Get the active printer.
     *
     * @return See method description...
     *
     * @see   setActivePrinter( String printerName )
     *
     */
    public static String getActivePrinter() {
        // The result is null when there is no current model and "" when the printer description
        // has no "Name" entry.
        XModel xModel = HelperUtilities.getCurrentModel();
        if (xModel != null) {
            XPrintable xPrint = (XPrintable) UnoRuntime.queryInterface(XPrintable.class, xModel);

            PropertyValue aProv[] = xPrint.getPrinter();
            for (int i = 0; i < aProv.length; i++) {
                if (aProv[i].Name.equals("Name")) {
                    return aProv[i].Value.toString();
                }
            }
            // no printer installed
            return "";
        }
        return null;
    }

    /**
     * Set the active printer.
     *
     * @param printerName Name of the printer, see getActivePrinter()
     *
     */
    public static void setActivePrinter(String printerName) throws IllegalArgumentException {
        // With no current model this returns silently without changing anything.
        XModel xModel = HelperUtilities.getCurrentModel();
        if (xModel != null) {
            PropertyValue aProv[] = new PropertyValue[1];
            aProv[0] = new PropertyValue();
            aProv[0].Name = "Name";
            aProv[0].Value = printerName;

            XPrintable xPrint = (XPrintable) UnoRuntime.queryInterface(XPrintable.class, xModel);
            try {
                xPrint.setPrinter(aProv);
            } catch (com.sun.star.lang.IllegalArgumentException e) {
                throw new IllegalArgumentException("unknown printer '" + printerName + "'");
            }
        }
    }

    /**
     * Converts inches to points.
     * <p>
     * @param  dInches value in inches to convert
     * @return point value
     */
    public double InchesToPoints(double dInches) {
        // Example: 2 inches gives 144 points.
        return INCHES_TO_POINTS * dInches;
    }

    /**
     * Converts centimeters to points.
     * <p>
     * @param  dCentimeters value in centimeters to convert
     * @return point value
     */
    public double CentimetersToPoints(double dCentimeters) {
        // This divides by 0.035 cm per point, so 2 cm gives about 57.14 points.
        return dCentimeters / CENTIMETERS_TO_POINTS;
    }

    /**
     * To get the system environment object.
     */
    public XSystemEnvironment SystemEnvironment() {
        // The environment object is static, so every instance shares the one built first, and it
        // is tied to the Writer component.
        if (m_aSystemComponent == null) {
            m_aSystemComponent = new SystemEnvironmentImpl(this, getWriterImpl());
        }
        return m_aSystemComponent;
    }


    //  -------------------- Interface XFastPropertySet extends com.sun.star.beans.XPropertySet --------------------


//  methods
    /**
     * get a property value by a handle
     * Ein XPropertySet liefert die Eigenschaften
     *
     */

    public Object getFastPropertyValue(int nHandle) throws UnknownPropertyException, WrappedTargetException {
        // Handles 0 to 6 map to runtime version, product version, product name, build id, runtime
        // name, debug flag and working directory.
        Object retValue = null;
        switch (nHandle) {
            case 0:
                retValue = getRuntimeVersion();
                break;
            case 1:
                retValue = getVersion();
                break;
            case 2:
                retValue = getName();
                break;
            case 3:
                retValue = DebugHelper.getBuildID();
                break;
            case 4:
                retValue = DebugHelper.getRuntimeName();
                break;
            case 5:
                retValue = DebugHelper.isCompiledWithDebugInformation() ? "Debug:on" : "Debug:off";
                break;
            case 6:
                retValue = getWorkingDirectory();
                break;
            // Handle 42 always throws an unchecked RuntimeException instead of returning a value.
            case 42:
                String sDummy = "";
                throw new RuntimeException("Stop test. With a self created RuntimeException.");
            default:
                // For an unknown handle, the exception message is the handle number itself.
                throw new UnknownPropertyException((new Integer(nHandle)).toString());
        }

        return retValue;
    }

    /**
     * set a property value by a handle
     *
     */
    public void setFastPropertyValue(int nHandle, Object value) throws UnknownPropertyException, PropertyVetoException, com.sun.star.lang.IllegalArgumentException, WrappedTargetException {
        // Every property is read-only, so any handle is vetoed, including unknown ones.
        throw new PropertyVetoException("Property is Read Only.");
    }

    // Own Methods
    /**
     * Get the runtime / Helper API version.
     *
     * @return See method description...
     */
    public String getRuntimeVersion() {
        return DebugHelper.getHelperAPIVersion();
    }


    /**
     * Time tacking control to display the progress of the Library
     * 1: start, 2: elapsed time since start
     *
     */
    public String TimeTest(int time) {
        // Mode 1 stores the start time and returns "". Mode 2 returns the time elapsed since then.
        String ret = "";
        switch (time) {
            case 1:
                m_nStartTime = System.currentTimeMillis();
                break;
            case 2:
                // If mode 1 was never called, the start time is 0, so this reports milliseconds
                // since the epoch.
                long sTimeEndeAll = System.currentTimeMillis() - m_nStartTime;
                ret = "Time in milli seconds: " + String.valueOf(sTimeEndeAll);
                break;
            default:
                ret = "wrong value given.";
                break;
        }
        return ret;
    }

    /**
     * Will give back the current selected othe cached selection of a given Document.
     * FIXME: At the moment there are no events here listening to the document.
     *
     * @param The document, for which the fast selection is needed.
     * @return m_aFastSelectionCache See method description...
     */

    public Object getFastSelection(Object aDocument) {
        // A null document yields null and is never cached.
        if (aDocument == null) {
            return null;
        }
        Object aSelection = null;
        if (m_aFastSelectionCache == null) {
            m_aFastSelectionCache = new HashMap();
        }
        // Lookup relies on the document's equals and hashCode, and a cached selection is returned
        // unchanged on every later call.
        if (m_aFastSelectionCache.containsKey(aDocument)) {
            aSelection = m_aFastSelectionCache.get(aDocument);
        } else {
            // is it a calc document
            try {
                // The spreadsheet service is checked before the text document service, so a
                // document supporting both gets the Calc selection.
                if (HelperUtilities.supportsService(aDocument, "com.sun.star.sheet.SpreadsheetDocument")) {
                    // This takes the current Calc selection, not one looked up from the given
                    // document.
                    aSelection = (Object) Calc().Selection();
                } // is it a writer document
                else if (HelperUtilities.supportsService(aDocument, "com.sun.star.text.TextDocument")) {
                    aSelection = (Object) Writer().getActiveWindow().getSelection();
                } // unsupported document
                else {
                    DebugHelper.writeInfo("The given Document is not supported by selection.");
                }
            } catch (BasicErrorException e) {
                DebugHelper.writeInfo("BasicErrorException caught: " + e.getMessage());
            }
            // Only a non-null selection is cached, so unsupported documents and failed lookups are
            // retried on the next call.
            if (aSelection != null) {
                m_aFastSelectionCache.put(aDocument, aSelection);
            }
        }
        return aSelection;
    }

    /** 
     * The starting point for the office command bars.
     *
     * @return the command bars interface
     */
    public XCommandBars CommandBars() {
        // Each call builds a new command bars object, so results from separate calls are not the
        // same instance.
        return new CommandBarsImpl(this);
    }
}
