/*
 * Serves as the application root that other helpers reach through static getters. The first
 * constructor call sets up the UNO component context through checkInitialised. It then reads the
 * product name, version, user name and installed-locale count from the configuration registry,
 * confirms that an evaluation service can be created, and only then stores itself as the shared
 * instance. The component context, service factory, desktop, URL transformer and type detector are
 * static and shared by every caller. Writer and Calc helpers are built lazily on first use. The
 * class also converts lengths between inches, centimetres, millimetres, points and device pixels,
 * and exposes read-only values by integer handle through XFastPropertySet.
 */
package com.sun.star.helper;

import com.sun.star.awt.DeviceInfo;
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
import com.sun.star.frame.XModel;
import com.sun.star.helper.calc.CalcImpl;
import com.sun.star.helper.calc.XCalc;
import com.sun.star.helper.common.ConfigurationUtilities;
import com.sun.star.helper.common.DebugHelper;
import com.sun.star.helper.common.FileSearchImpl;
import com.sun.star.helper.common.OptionalParamUtility;
import com.sun.star.helper.common.UNOUtility;
import com.sun.star.helper.common.XFileSearch;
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

import java.util.Calendar;
import java.util.HashMap;

public class ApplicationImpl extends HelperInterfaceAdaptor implements XApplication, XFastPropertySet {

	/**
	 * Shared Writer and Calc helpers, created on first request by getWriterImpl and getCalcImpl
	 * and then reused by all instances.
	 */
	private static WriterImpl					writerComponent = null;
	private static CalcImpl						calcComponent = null;
	/**
	 * Set once by checkInitialised; every later call returns this value unchanged.
	 */
	private static XComponentContext 			xComponentContext = null;
	private static XMultiServiceFactory 		m_xMultiServiceFactory = null;
	private static XMultiServiceFactory 		mFrameLoaderFactory;
	private static XDesktop 					xDesktop = null;

	private static XURLTransformer              mURLTransformer;
	private static XTypeDetection	            mTypeDetector;

	/**
	 * Written only through setFastPropertyValue with handle 17.
	 */
	public  static Object						ThisComponent = null;

	/**
	 * Created on the first SystemEnvironment call and reused afterwards.
	 */
	private static XSystemEnvironment			m_aSystemComponent = null;


	/**
	 * Both are filled from org.openoffice.Setup by the first constructor; instances built later
	 * keep the empty strings.
	 */
	private String				m_sAppName = "";
	private String				m_sAppVersion = "";
	/**
	 * Read from the UserProfile configuration; both stay null if that read fails.
	 */
	private String				m_sFirstName = null;
	private String				m_sFathersName = null;
	private String				m_sLastName = null;

	private static final double ONE_INCH_IN_CENTIMETERS	= 2.54;
	private static final double INCHES_TO_POINTS		= 72.0;
	/**
	 * 72 points per inch divided by 2.54 cm per inch; the millimetre factor below is one tenth of
	 * this.
	 */
	private static final double CENTIMETERS_TO_POINTS	= 28.346456692913385;
	private static final double MILLIMETERS_TO_POINTS	= 2.834645669291339;
	/**
	 * Turns points into hundredths of a millimetre, so 72 points (one inch) becomes about 2540.
	 */
	private static final double POINTTO100THMILLIMETERFACTOR = 35.27778; // 100*25.4/72;




	/**
	 * Module short names, followed by factory URLs that open a new empty document of each kind.
	 */
	public static final String  APP_NAME_WRITER			= "swriter";
	public static final String  APP_NAME_CALC			= "scalc";
	public static final String  APP_NAME_MATH			= "smath";
	public static final String  APP_NAME_DRAW			= "sdraw";
	public static final String  APP_NAME_CHART			= "chart";
	public static final String  APP_NAME_BASICIDE		= "BasicIDE";
	public static final String	STAROFFICE_URL_NEW_WRITER		= "private:factory/swriter";
	public static final String	STAROFFICE_URL_NEW_WRITER_WEB	= "private:factory/swriter/web";
	public static final String	STAROFFICE_URL_NEW_CALC			= "private:factory/scalc";
	public static final String  STAROFFICE_URL_PREFIX	= "private";



	private static final String __serviceName = "com.sun.star.helper.Application";

	/**
	 * Set at the end of the first successful constructor; while it stays null, the next
	 * constructor repeats the whole setup.
	 */
	private static ApplicationImpl					theApplication = null;

    public String getFirstName() {
    	return this.m_sFirstName;
    }

    public String getFathersName() {
    	return this.m_sFathersName;
    }

    public String getLastName() {
    	return this.m_sLastName;
    }

    /**
     * True only when the configuration lists more than one installed locale.
     */
    public boolean m_bInstalledLocales = false;

	/**
	 * sole constructor
	 */
	public ApplicationImpl(XComponentContext xComponentContext) throws Exception {
		super(__serviceName, null);

		// Later instances skip all setup, so getInstance keeps returning the first one.
		if (theApplication == null) {
			// Must run first, because getConfigurationKey relies on the static service factory it
			// creates.
			checkInitialised(xComponentContext);

			try {
				// Both reads share the cached root key for org.openoffice.Setup; a failure here
				// aborts construction through the outer catch.
				m_sAppVersion = getConfigurationKey("org.openoffice.Setup").openKey("Product/ooSetupVersion").getStringValue();
				m_sAppName = getConfigurationKey("org.openoffice.Setup").openKey("Product/ooName").getStringValue();

                // Kept in its own try so that a missing user profile leaves the names null instead
                // of failing construction.
                try {
                   m_sFirstName =  getConfigurationKey("org.openoffice.UserProfile").openKey("Data/givenname").getStringValue();
                   m_sLastName =  getConfigurationKey("org.openoffice.UserProfile").openKey("Data/sn").getStringValue();
                } catch(Exception ex) {
                    DebugHelper.writeInfo("ApplicationImpl.ctor can't initialise UserName, will be empty.");
                }
                // read the locales from the configuration and check the number of elements
                // if the number of elements is grater than one we have more locales available
                try {
                    // get the names of the locales
                    Object aObject = ConfigurationUtilities.getConfigurationPath("org.openoffice.Setup/Office/InstalledLocales");
                    // Casts the configuration node to XNameAccess so its child names, one per
                    // installed locale, can be counted.
                    XNameAccess xNameAccess = (XNameAccess) OptionalParamUtility.getObject(XNameAccess.class, aObject);
                    String[] sElementNames = xNameAccess.getElementNames();

                    // check how much languages are installed
                    if (sElementNames.length > 1) {
                        m_bInstalledLocales = true;
                    }
                    int i =0;
                } catch (Exception exc) {
                    // got problems at all problems with init
                    DebugHelper.writeInfo("Can't initialise InstalledLocales.");
                    // Any error while reading the locales is treated as a single-language
                    // installation.
                    m_bInstalledLocales = false;
                }
			} catch (Exception e) {
				// Wraps every setup failure, keeping only its message, and leaves theApplication
				// null.
				throw new Exception("Application can't be initialised. " + e.getMessage());
			}

			//Check if this is a valid installation
			if (m_xMultiServiceFactory.createInstance("com.sun.star.comp.desktop.Evaluation") == null
					&& m_xMultiServiceFactory.createInstance("com.sun.star.migration.Evaluation") == null) {
				// Thrown only when neither evaluation service can be created; theApplication stays
				// null in that case.
				throw new Exception("no valid Application");
			}

			// The instance is published only after configuration reads and the installation check
			// have succeeded.
			theApplication = this;
		}
	}

	/**
	 * Returns null until a constructor has completed.
	 */
	public static ApplicationImpl getInstance() {
		return theApplication;
	}


	public XWriter Writer() throws BasicErrorException {
		return ApplicationImpl.getWriterImpl();
	}

	public XCalc Calc() throws BasicErrorException {
		return ApplicationImpl.getCalcImpl();
	}

	/**
	 * Synchronized so that concurrent first callers share one WriterImpl, which is built with
	 * whatever getInstance returns at that moment.
	 */
	public static synchronized WriterImpl getWriterImpl() {
		     if (writerComponent == null) writerComponent = new WriterImpl(getInstance());
		if (writerComponent == null)	 HelperUtilities.MessageBox("Writer can't instanciate.");
		return writerComponent;
	}

	/**
	 * Same lazy pattern as getWriterImpl; a constructor failure propagates and leaves the field
	 * null, so the next call tries again.
	 */
	public static synchronized CalcImpl getCalcImpl() throws BasicErrorException {
		if (calcComponent == null) calcComponent = new CalcImpl(ApplicationImpl.getInstance());
		return calcComponent;
	}

	/**
	 * Get the Application's name
	 *
	 * @return String The Application's name
	 * @throws BasicErrorException
	 */
	public String getName() throws BasicErrorException {
		return m_sAppName;
	}

	/**
	 * Visibility is fixed: the getter always reports true and the setter ignores its argument.
	 */
	public boolean getVisible() throws BasicErrorException {
		return true;
	}

	public void setVisible(boolean param) throws BasicErrorException {
		// not supported
	}

	/**
	 * Get The Applications version
	 *
	 * @return String The Application's version
	 * @throws BasicErrorException
	 */
	public String getVersion() throws BasicErrorException {
		return m_sAppVersion;
	}

	/**
	 * @param arg0 arg0 determines how to close the Document:
	 * -2	Default. Sets the property to the current user setting for the application.
	 * 		If changes were made to the document, the save options dialog box appears.
	 * 		(If the application is running in macro mode, then the dialog will be suppressed
	 * 		and the changes will not be saved.) If no changes were made, no dialog box appears.
	 *
	 * -1	Prompts the user to save the file with the save options dialog even if no changes
	 * 		were made to the document.
	 * 0	Do not save changes.
	 * 1	Save changes to the document without prompting the user.
	 *
	 * @param arg1 arg1 represents the file format in which the document should be saved
	 * (OriginalFormat), default 1.
	 *
	 * @param arg2 arg2 RouteDocument, default false.
	 *
	 * @throws BasicErrorException
	 */
	public void Exit(Object arg0, Object arg1, Object arg2) throws BasicErrorException {
		// Each optional argument is read under its name, with -2, 1 and false passed as the
		// defaults given in the doc comment; the null first argument means no particular document
		// is targeted.
		HelperUtilities.exit((XInterface) null,
				OptionalParamUtility.getInt("SaveChanges", arg0, -2, false),
				OptionalParamUtility.getInt("OriginalFormat", arg1, 1, false),
				OptionalParamUtility.getBoolean("RouteDocument", arg2, false, false));
	}


    /**
     * Reports through HelperUtilities.error when setup has not run, then returns the field, which
     * may be null if that call returns normally.
     */
    public static XMultiServiceFactory getXMultiServiceFactory() {
        if (m_xMultiServiceFactory == null) {
            HelperUtilities.error("xMultiServiceFactory not initialised");
        }
        return m_xMultiServiceFactory;
    }

    public static XComponentContext getXComponentContext() {
    	if (xComponentContext == null) {
    		HelperUtilities.error("xComponentContext not initialised");
        }
        return xComponentContext;
    }

    public static XTypeDetection getXTypeDetector() {
    	if (mTypeDetector == null) {
    		HelperUtilities.error("XTypeDetection not initialised");
        }
        return mTypeDetector;
    }

    /**
     * Caches one registry root key per configuration name, so every name is opened at most once
     * per instance.
     */
    private HashMap m_aConfigHashMap = null;

	/**
	 * Opens the registry read-only and without creating the node. On failure the null key is still
	 * cached, so later calls for that name return null without retrying.
	 */
	private XRegistryKey getConfigurationKey(String configName) {
		if (m_aConfigHashMap == null)
			m_aConfigHashMap = new HashMap();

		XRegistryKey xKey = null;

		if (m_aConfigHashMap.containsKey(configName))
			xKey = (XRegistryKey)m_aConfigHashMap.get(configName);
		else {
			try {
				Object oConfigReg = m_xMultiServiceFactory.createInstance("com.sun.star.configuration.ConfigurationRegistry");
				XSimpleRegistry xRegistry = (XSimpleRegistry) OptionalParamUtility.getObject(XSimpleRegistry.class, oConfigReg);
				xRegistry.open(configName, true, false);
				xKey = xRegistry.getRootKey();
			} catch (Exception e) {
				HelperUtilities.exception(e);
			}

			m_aConfigHashMap.put(configName, xKey);
		}

		return xKey;
	}

    /**
     * Synchronized so that only one caller builds the shared state. A context passed in wins;
     * otherwise the default bootstrap is tried, then a bare initial context. If a later step
     * fails, the context is already set, so further calls return early without building the
     * remaining services.
     */
    public static synchronized com.sun.star.uno.XComponentContext checkInitialised(com.sun.star.uno.XComponentContext xOfficeComponentContext) {
        if (xComponentContext != null) {
            return xComponentContext;
        }
		try {

			if (xOfficeComponentContext != null) {
				xComponentContext = xOfficeComponentContext;
			} else {
				try {
					xComponentContext = Bootstrap.defaultBootstrap_InitialComponentContext();
				} catch (Exception e) {
					HelperUtilities.exception(e);
				}

			    // Fallback
			    if (xComponentContext == null) {
					// Used only when the default bootstrap returned nothing or threw;
					// HelperUtilities.exception only reports that error.
					xComponentContext = Bootstrap.createInitialComponentContext(null);
			    }
			}


			XMultiComponentFactory xMultiComponentFactory = xComponentContext.getServiceManager();
			// Obtains the service manager as XMultiServiceFactory; every later createInstance in
			// this class goes through this factory.
			m_xMultiServiceFactory = (XMultiServiceFactory) UnoRuntime.queryInterface(XMultiServiceFactory.class, xMultiComponentFactory);
        	UNOUtility.setComponentContext(xComponentContext);

			Object oURLTransformer = m_xMultiServiceFactory.createInstance("com.sun.star.util.URLTransformer");
			mURLTransformer = (XURLTransformer) UnoRuntime.queryInterface(XURLTransformer.class, oURLTransformer);

			// The frame loader factory is the same object as the main service factory.
			mFrameLoaderFactory = m_xMultiServiceFactory;

			Object oTypeDetector = m_xMultiServiceFactory.createInstance("com.sun.star.document.TypeDetection");
			mTypeDetector = (XTypeDetection) UnoRuntime.queryInterface(XTypeDetection.class, oTypeDetector);
	    } catch(Exception e) {
	    	HelperUtilities.exception(e);
	    }

		return xComponentContext;
	}


	public XDesktop XDesktop() throws BasicErrorException {
		return ApplicationImpl.getXDesktop();
	}

	/**
	 * Not synchronized; if creating the desktop fails the field stays null and the next call tries
	 * again.
	 */
	public static XDesktop getXDesktop() {
		if (ApplicationImpl.xDesktop == null) {
			try {
				XInterface oDesktop = (XInterface) m_xMultiServiceFactory.createInstance("com.sun.star.frame.Desktop");
				ApplicationImpl.xDesktop = (XDesktop)UnoRuntime.queryInterface(XDesktop.class, oDesktop);
			} catch (Exception e) {
				HelperUtilities.exception(e);
			}
		}
		return ApplicationImpl.xDesktop;
	}

	/**
	 * Set only by checkInitialised, so this is null before that runs.
	 */
	public static XURLTransformer getXUrlTransformer() {
	    return mURLTransformer;
	}

	/**
	 * A working directory chosen by the caller; null or empty means the configured $(work) path is
	 * used instead.
	 */
	private static String m_sChangeFileOpenDirectory;

	public static void setWorkingDirectory(String sValue) {
		m_sChangeFileOpenDirectory = sValue;
	}

	/**
	 * False for both null and the empty string.
	 */
	public static boolean isFileOpenDirectorySet() {
		if (m_sChangeFileOpenDirectory == null)
			return false;
		else if (m_sChangeFileOpenDirectory.length() == 0) {
			return false;
		}
		else
			return true;
	}

	public static String getWorkingDirectory() {
		String sValue = "";

		if (m_sChangeFileOpenDirectory == null)
			m_sChangeFileOpenDirectory = "";

		if (m_sChangeFileOpenDirectory.length() == 0) {
			try {
				XStringSubstitution xSubst =  createStringSubstitution();
				// read the value $(work)
				sValue = xSubst.getSubstituteVariableValue("$(work)");
			} catch(NoSuchElementException ex) {
				HelperUtilities.exception(ex);
			}

		} else {
			sValue = m_sChangeFileOpenDirectory;
		}

		// add the system directory separator at the end of the string
		if (sValue.startsWith("file:")) {
			if (!sValue.endsWith("/"))
				sValue += "/";
		} else {
			String sSysDirSep = System.getProperty("file.separator");
			if (!sValue.endsWith(sSysDirSep))
				sValue += sSysDirSep;
		}

		return sValue;
	}

	/**
	 * Returns null when the PathSubstitution service cannot be created; otherwise the queried
	 * XStringSubstitution interface.
	 */
	public static XStringSubstitution createStringSubstitution() {
	    // to obtain the documents path use the PathSubstitution service and
	    // read the value of $(work).
	    Object xPS = null;
	    try {
	        xPS = m_xMultiServiceFactory.createInstance("com.sun.star.util.PathSubstitution");
	    } catch (com.sun.star.uno.Exception e) {
	        HelperUtilities.exception(e);
	    }
	    if (xPS != null) {
	        XStringSubstitution xSS = (XStringSubstitution) UnoRuntime.queryInterface(XStringSubstitution.class, xPS);
	        return xSS;
	    }
	    return null;
	}

    /**
     * Three outcomes: null when no document is open, the value of the printer property "Name" when
     * present, and "" when the printer descriptor has no such entry.
     */
    public static String getActivePrinter(){
		// get the currently active model, returns null if no model exist.
        XModel xModel = HelperUtilities.getCurrentModel();
        if (xModel != null){
            XPrintable xPrintable=(XPrintable)UnoRuntime.queryInterface(XPrintable.class, xModel);
            PropertyValue[] oPrinterProperties = xPrintable.getPrinter();
            for (int i=0;i<oPrinterProperties.length;i++){
                if (oPrinterProperties[i].Name.equals("Name")){
                     return oPrinterProperties[i].Value.toString();
                }
            }
        }else{
            // no document open
            return null;
        }
        return "";
    }

    /**
     * Does nothing when no document is open; a UNO rejection is rethrown as a
     * java.lang.IllegalArgumentException that names the printer.
     */
    public static void setActivePrinter(String sPrinter) throws IllegalArgumentException {
		// get the currently active model, returns null if no model exist.
        XModel xModel = HelperUtilities.getCurrentModel();
        if (xModel != null){
            PropertyValue[] oPrinterProperties=new PropertyValue[1];
            oPrinterProperties[0]=new PropertyValue();
            oPrinterProperties[0].Name="Name";
            oPrinterProperties[0].Value=sPrinter;
            // with setPrinter can the default printer changed for a specific document
            XPrintable xPrintable=(XPrintable)UnoRuntime.queryInterface(XPrintable.class, xModel);
            try{
                xPrintable.setPrinter(oPrinterProperties);
            }catch(com.sun.star.lang.IllegalArgumentException e){
                throw new IllegalArgumentException("unknown printer '"+sPrinter+"'");
            }
        }
    }

	/**
	 * For example, 2 inches gives 144 points.
	 */
	public double InchesToPoints(double inches) throws BasicErrorException {
		return inches * INCHES_TO_POINTS;
	}

	public double CentimetersToPoints(double centimeters) throws BasicErrorException {
		// For example, 2.54 cm gives 72 points.
		return centimeters * CENTIMETERS_TO_POINTS;
	}

	/**
	 * For example, 25.4 mm gives 72 points.
	 */
	public double MillimetersToPoints(double millimeters) throws BasicErrorException {
		return millimeters * MILLIMETERS_TO_POINTS;
	}

	/**
	 * These three methods are the inverses of the ones above: 144 points gives 2 inches, 72 points
	 * gives 2.54 cm or 25.4 mm.
	 */
	public double PointsToInches(double points) throws BasicErrorException {
		return points / INCHES_TO_POINTS;
	}

	public double PointsToCentimeters(double points) throws BasicErrorException {
		return points / CENTIMETERS_TO_POINTS;
	}

	public double PointsToMillimeters(double points) throws BasicErrorException {
		return points / MILLIMETERS_TO_POINTS;
	}

	/**
	 * A metre holds 100000 hundredths of a millimetre, so dividing pixels per metre by that gives
	 * pixels per hundredth of a millimetre; 3780 pixels per metre yields 0.0378. The flag picks
	 * the vertical or horizontal resolution.
	 */
	public static double getPixelTo100thMillimeterConversionFactor(
			XDevice aDevice, boolean bYAxis) {
		double nConversionFactor = 1.0;

		if (bYAxis) {
			DeviceInfo aDeviceInfo;
			aDeviceInfo = aDevice.getInfo();

			nConversionFactor = ((double) aDeviceInfo.PixelPerMeterY / 100000.0);
		} else {
			DeviceInfo aDeviceInfo;
			aDeviceInfo = aDevice.getInfo();

			nConversionFactor = ((double) aDeviceInfo.PixelPerMeterX / 100000.0);
		}
		return nConversionFactor;
	}

	/**
	 * Points become hundredths of a millimetre and then pixels: 72 points gives 2540, and 2540
	 * times 0.0378 is about 96 pixels.
	 */
	public static double PointsToPixels(
			XDevice aDevice, double dValue, boolean bYAxis)
			throws BasicErrorException {
		return (dValue * POINTTO100THMILLIMETERFACTOR)
				* getPixelTo100thMillimeterConversionFactor(aDevice, bYAxis);
	}

	/**
	 * Reverses PointsToPixels: 96 pixels divided by 0.0378 gives about 2540, and dividing by
	 * 35.27778 gives about 72 points.
	 */
	public static double PixelsToPoints(
			XDevice aDevice, double dValue, boolean bYAxis)
			throws BasicErrorException {
		return (dValue / getPixelTo100thMillimeterConversionFactor(aDevice, bYAxis))
				/ POINTTO100THMILLIMETERFACTOR;
	}






	/**
	 * Creating the system environment also creates the shared Writer helper if it does not exist
	 * yet.
	 */
	public XSystemEnvironment SystemEnvironment() throws BasicErrorException {
		if( m_aSystemComponent == null )
			m_aSystemComponent = new SystemEnvironmentImpl(this, getWriterImpl());
		return m_aSystemComponent;
	}

	/**
	 * The zone and daylight offsets are added to the epoch milliseconds, so this counts from local
	 * midnight. For example, 90061000 local ms gives 3661.0 seconds.
	 */
	private double getHiresTimer() {
		Calendar aCal = Calendar.getInstance();
		// The zone and daylight offsets shift UTC milliseconds to local wall-clock time before the
		// day is cut off.
		long nNow = aCal.getTimeInMillis() + aCal.get(Calendar.ZONE_OFFSET) + aCal.get(Calendar.DST_OFFSET);
		// The remainder keeps the value within one day, so the result lies between 0 and just
		// under 86400 seconds.
		return (double) (nNow % 86400000L) / 1000.0;  // Get the number of seconds since midnight.
	}

    /**
     * Maps integer handles to read-only values: 0 runtime version, 1 product version, 2 product
     * name, 3 build id, 4 runtime name, 5 debug flag text, 6 working directory and 10 seconds
     * since local midnight. A BasicErrorException becomes a WrappedTargetException carrying only
     * its message, and other handles raise UnknownPropertyException with the handle number as
     * text.
     */
    public Object getFastPropertyValue(int i) throws UnknownPropertyException,
    		WrappedTargetException {
        Object oReturn = null;

		try {
			switch (i) {
			case 0:
				oReturn = getRuntimeVersion();
				break;
			case 1:
				oReturn = getVersion();
				break;
			case 2:
				oReturn = getName();
				break;
			case 3:
				oReturn = DebugHelper.getBuildID();
				break;
			case 4:
				oReturn = DebugHelper.getRuntimeName();
				break;
			case 5:
				oReturn = DebugHelper.isCompiledWithDebugInformation()?"Debug:on":"Debug:off";
				break;
			case 6: // APPLICATION_WORKINGDIRECTORY
				oReturn = getWorkingDirectory();
				break;
			case 10: // TIMER
				oReturn = Double.valueOf(getHiresTimer());
				break;
			case 42: // TRAPONME
				String abc = "";
				// Handle 42 deliberately throws an unchecked exception, which passes through the
				// BasicErrorException catch to the caller.
				throw new RuntimeException("Stop test. With a self created RuntimeException.");
			default:
				throw new UnknownPropertyException(new Integer(i).toString());
			}
		} catch (BasicErrorException e) {
			throw new WrappedTargetException(e.getMessage());
		}
        return oReturn;
    }

    /**
     * Only handle 17 is writable and stores any object in ThisComponent; every other handle is
     * vetoed.
     */
    public void setFastPropertyValue(int i, java.lang.Object object) throws UnknownPropertyException,
    		PropertyVetoException,
    		com.sun.star.lang.IllegalArgumentException,
    		WrappedTargetException {
		switch (i) {
		case 17: // PRIVATE_RESERVED
			ThisComponent = object;
			break;
		default:
			// all other Application internal Properties are ReadOnly.
			throw new PropertyVetoException("Property is Read Only.");
		}
    }

    /**
     * Get the Runtime products version.
     *
     * @return String
     * @throws BasicErrorException
     */
    public String getRuntimeVersion() throws BasicErrorException {
        String sReturn = "";
		// The value comes entirely from DebugHelper, so the empty initial string is always
		// replaced.
		sReturn = DebugHelper.getHelperAPIVersion();
		return sReturn;
    }

    /**
     * Zero until TimeTest(1) runs; stopping before starting therefore measures from the epoch.
     */
    private long m_nStartTime;

	/**
	 * TimeTest, Test to measure runtime between to Basic commands
	 *
	 * @param	nOperator, values possible: 1 Starts the Timer
	 * 						 2 Stop the Timer and returns
	 * 						   a String, with the runtime in
	 * 						   milliseconds.
	 * @return 	Empty String for 1, the runtime in milliseconds
	 * 			for 2, an error text for any other value.
	 * @throws BasicErrorException
	 */
	public String TimeTest(int nOperator) throws BasicErrorException {
		// Calling 1 and then 2 about half a second later returns a string such as "Time in milli
		// seconds: 500"; the timer is not reset by stopping.
		String sReturn = "";
		switch (nOperator) {
			case 1 : // start timer
				m_nStartTime = System.currentTimeMillis();
				break;
			case 2 : // stop timer
				long nFinish = System.currentTimeMillis();
				long nMilliSeconds = nFinish - m_nStartTime;
				sReturn = "Time in milli seconds: " + String.valueOf(nMilliSeconds);

				break;
			default :
				sReturn = "wrong value given.";
		}
		return sReturn;
	}


	/**
	 * Chooses Calc or Writer by the document's service. The windows come from the shared helper,
	 * not from aDoc itself, and unsupported documents yield null after a log entry.
	 */
	public Object getFastWindows(Object aDoc) throws BasicErrorException
	{
		if (aDoc == null) {
			return null;
		}

		Object aWindows = null;

		if (HelperUtilities.supportsService(aDoc, "com.sun.star.sheet.SpreadsheetDocument"))
			aWindows = Calc().Windows();
		else if (HelperUtilities.supportsService(aDoc, "com.sun.star.text.TextDocument"))
		    aWindows = Writer().getWindows();
		else
			DebugHelper.writeInfo("The given Document is not supported.");

		return aWindows;
	}




	// internal used code to get a selection from the document
	private HashMap m_aFastSelectionCache = null;
	/**
	 * Same dispatch as getFastWindows, except that a BasicErrorException is logged and swallowed,
	 * so the caller receives null instead of an error.
	 */
	public Object getFastSelection(Object aDoc) throws BasicErrorException
	{
		if (aDoc == null) {
			return null;
		}

		Object aSel = null;

		if (m_aFastSelectionCache == null)
			m_aFastSelectionCache = new HashMap();

		try {
			if (HelperUtilities.supportsService(aDoc, "com.sun.star.sheet.SpreadsheetDocument")) {
				aSel = Calc().Selection();
			} else if (HelperUtilities.supportsService(aDoc, "com.sun.star.text.TextDocument")) {
			    aSel = Writer().getActiveWindow().getSelection();
			} else {
				DebugHelper.writeInfo("The given Document is not supported by selection.");
			}
		}
		catch(BasicErrorException e) {
			DebugHelper.writeInfo("BasicErrorException caught: " + e.getMessage());
		}

		return aSel;
	}


	/**
	 * Returns a new CommandBarsImpl on each call, so no state is kept between calls.
	 */
	public XCommandBars CommandBars() throws BasicErrorException {
        return new CommandBarsImpl(this);
	}



    /**
     * Resource URL of the status bar, exposed for other helpers.
     */
    public static final String m_sStatusBarURL = "private:resource/statusbar/statusbar";

    private XFileSearch m_aFileSearch = null;

	/**
	 * Created on first use and reused on every later call on this instance.
	 */
	public XFileSearch FileSearch() throws BasicErrorException {
		if (m_aFileSearch == null) m_aFileSearch = new FileSearchImpl(this);
		return m_aFileSearch;
	}
}
