package com.sun.star.helper.common;

import com.sun.star.script.BasicErrorException;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.net.JarURLConnection;
import java.net.URL;
import java.text.FieldPosition;
import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;
import java.util.Locale;

/**
 * The DebugHelper class is used to issue debugging and warning messages of Java programs executed in the OpenOffice environment. It writes the error log.
 *
 * <p>
 * Method isCompiledWithDebugInformation() allows developers to differentiate between different compile types.
 * <p>
 * It is also used to report errors at runtime as exceptions of type {@link  com.sun.star.script.BasicErrorException}
 * <p>
 * The log file is located at
 * <pre>java.io.tmpdir + "msoMRLDebug" + version + "_" + user.name + ".out"</pre>
 * <p>
 * <b>usage example</b><br>
 * <code><pre>
 *     if (DebugHelper.isCompiledWithDebugInformation())
 *         DebugHelper.writeDebugWarning( new Exception( "this class is not thread safe.") );
 * </pre></code>
 */
public class DebugHelper
{
    /**
     * All three are filled lazily on first use and then reused for the life of the class.
     */
    private static Boolean DEBUG = null;
    private static PrintStream DebugFile= null;
    private static String m_sLogFileName = null;

    /**
     * Issue an BasicErrorException. When a cause is given, its stack trace is written to the log file.
     * When no message is given, it is taken from the message list by the error number. The special string
     * "PLACE_HOLDER" in the message is replaced by the custom text.
     *
     * @param sMessage The error message description
     * @param oCause Any exception as a reason for this exception
     * @param iErrorNumber An error number to identifiy this exception (gets the text from corresponding message file.)
     * @param sCustomText the special text to replace PLACE_HOLDER in message file
     */
    public static void exception(String sMessage, Throwable oCause, int iErrorNumber, String sCustomText) throws BasicErrorException
    {
        // An empty message is taken from the message list by number. sCustomText is inserted
        // literally, so a '$' or '\' in it is copied as is.
        if (sMessage == null || sMessage.length() == 0)
            sMessage = BasicErrorMessage.getByIndex(iErrorNumber);
        if (sCustomText != null && sCustomText.length() > 0)
            sMessage = sMessage.replace("PLACE_HOLDER", sCustomText);
        // Storing the stream in the field is what keeps it open for later calls; getLogStream only
        // returns an already stored stream.
        DebugFile = getLogStream();
        if( oCause != null )
        {
            DebugFile.println( "#" + getLastCalledClassName() + "# EXCEPTION:" );
            DebugFile.flush();
            oCause.printStackTrace(DebugFile);
        }
        // Always throws. The cause reaches only the log file, not the thrown exception.
        throw new BasicErrorException( sMessage, null, iErrorNumber, sCustomText );
    }

    /**
     * Issue an BasicErrorException.
     * The content of the error is taken from the message list by the error number. The special string
     * "PLACE_HOLDER" in the message is replaced by the custom text.
     *
     * @param iErrorNumber An error number to identifiy this exception (gets the text from corresponding message file.)
     * @param sCustomText the special text to replace PLACE_HOLDER in message file
     */
    public static void exception(int iErrorNumber,String sCustomText) throws BasicErrorException
    {
        exception("", null, iErrorNumber, sCustomText);
    }

    /**
     * Issue an <code>BasicErrorException</code> with error number 51.<br>
     * The stack trace of the given exception is written to the log file, whose name is passed as custom text.
     * @param oCause Any exception as a reason for this exception
     */
    public static void exception(com.sun.star.uno.Exception oCause) throws BasicErrorException
    {
        // The log file name is passed as custom text so the message tells where the stack trace
        // was written.
        exception("", oCause, 51, "( " + getLogFileName() + " )");
    }

    /**
     * Issue an <code>BasicErrorException</code> with error number 51 for an IllegalArgumentException,
     * which is a RuntimeException in the office API, not a com.sun.star.uno.Exception.
     * @param oCause Any exception as a reason for this exception
     */
    public static void exception(com.sun.star.lang.IllegalArgumentException oCause) throws BasicErrorException
    {
        exception("", oCause, 51, "( " + getLogFileName() + " )");
    }

    /*
     * Issue a warning.
     */
    public static void warning(Throwable oCause )
    {
        // The log is opened even when the cause is null, although nothing is written then.
        DebugFile = getLogStream();
        if( oCause != null )
        {
            DebugFile.println( getLastCalledClassName() + "WARNING:" );
            DebugFile.flush();
            oCause.printStackTrace(DebugFile);
        }
    }


    /**
     * Issue a informational message.
     */
    public static void writeInfo(String sMessage)
    {
        DebugFile = getLogStream();
        DebugFile.println( getLastCalledClassName() + "INFO: " + sMessage);
        DebugFile.flush();
    }

    /**
     * Issue a debug message, only written in debug builds.
     */
    public static void writeDebug( String sMessage )
    {
        if( isCompiledWithDebugInformation() )
        {
            DebugFile = getLogStream();
            DebugFile.println( getLastCalledClassName() + "DEBUG: " + sMessage );
            DebugFile.flush();
        }
    }

    /*
     * Issue a specified warning, only written in debug builds
     */
    public static void writeDebugWarning( Exception oCause )
    {
        if( oCause != null && isCompiledWithDebugInformation() )
        {
            DebugFile = getLogStream();
            DebugFile.println( getLastCalledClassName() + "WARNING:" );
            DebugFile.flush();
            oCause.printStackTrace(DebugFile);
        }
    }

    /**
     * Retrieves the stream to the log file.
     *
     * @return PrintStream os stream to the log file.
     */
    public static PrintStream getPrintStream()
    {
        DebugFile = getLogStream();
        return DebugFile;
    }

    /**
     * Returns true in case the helper was build with activated debug flag.
     * The Debug flag is stored in the META-INF/MANIFEST.MF.
     *
     * It is true when the Debug value is not false, off or no. It is false when no value was found.
     *
     * @return boolean
     */
    public static boolean isCompiledWithDebugInformation()
    {
       // Evaluated once; later manifest changes are not seen.
       if( DEBUG == null )
        {
            String sDebug = DebugHelper.getManifestProperty("Debug");
            // getManifestProperty never returns null, so a missing entry shows as empty and counts
            // as false.
            if( sDebug.length() == 0
                || sDebug.equalsIgnoreCase( "off")
                || sDebug.equalsIgnoreCase( "false")
                || sDebug.equalsIgnoreCase( "no") )
                DEBUG = Boolean.FALSE;
            else
                DEBUG = Boolean.TRUE;
        }
        return DEBUG.booleanValue();
    }

    /**
     * Returns the BuildID this software is built against.
     * Checks the manifest entry of the BuildID field.
     *
     * @return String.length==0 in case of unspecified BuildID property.
     */
    public static String getBuildID()
    {
        return getManifestProperty("BuildID");
    }

    /**
     * Returns the API version of this software.
     * Checks the manifest entry of the Implementation-Version field.
     *
     * @return String.length==0 in case of unspecified Implementation-Version property.
     */
    public static String getHelperAPIVersion()
    {
        return getManifestProperty("Implementation-Version");
    }

    /**
     * Returns the runtime name of this software.
     * Checks the manifest entry of the Implementation-Title field and adds the vendor.
     *
     * @return the title and the vendor, separated by a line break.
     */
    public static String getRuntimeName()
    {
        String sRuntime = DebugHelper.getManifestProperty("Implementation-Title");
        // Missing entries appear as empty strings, so both absent gives just "\n".
        return sRuntime + "\n" + getManifestProperty("Implementation-Vendor");
    }

    /**
     * Opens a stream to the log file and writes its header
     * @return the stream to the log file
     */
    private static PrintStream getLogStream()
    {
        // FileOutputStream(String) truncates, so the first open in a process starts the log
        // afresh.
        if( DebugFile != null )
            return DebugFile;
        String sLogFile = getLogFileName();
        FileOutputStream FOSPrintFile = null;
        try
        {
            FOSPrintFile = new FileOutputStream( sLogFile );
        }
        catch (FileNotFoundException e)
        {
            e.printStackTrace();
            return System.err;
        }
        // This local hides the field; the stream is cached only when a caller assigns it.
        PrintStream DebugFile = new PrintStream( FOSPrintFile );
        String sMRVersion = getHelperAPIVersion();
        DebugFile.println( "---------- MSOffice Macro Runtime Library version " + sMRVersion + " ----------");
        String sDateString = getDateString("EEE, d MMM yyyy HH:mm:ss zzzz");
        DebugFile.println( sDateString );
        return DebugFile;
    }

    /**
     * Formats the current time with the given pattern in the US locale.
     * @param aFormatString
     * @return the formatted date
     */
    private static String getDateString(String aFormatString )
    {
        GregorianCalendar aOwnCalendar = new GregorianCalendar();
        StringBuffer aStringBuffer = new StringBuffer();
        // A fixed US locale keeps day and month names in English regardless of the default locale.
        Locale oUSLocale = new Locale("en", "US");
        SimpleDateFormat oUSSimpleDateFormat = new SimpleDateFormat(aFormatString, oUSLocale);
        aStringBuffer = oUSSimpleDateFormat.format( aOwnCalendar.getTime(), aStringBuffer, new FieldPosition(0));
        return aStringBuffer.toString();
    }


    /**
     * get the log file name.
     * It is composed of the temporary directory, the version and the user name
     * @return the file name for the msoMRL log file
     */
    private static String getLogFileName()
    {
        if( null == m_sLogFileName )
        {
            String sUserDir     = System.getProperty("java.io.tmpdir");
            String sFS          = System.getProperty("file.separator");
            String sUserName    = System.getProperty("user.name");
            // Adds the separator only when the temp directory lacks one. Example: "/tmp" becomes
            // "/tmp/msoMRLDebug<version>_<user>.out".
            if( !sUserDir.endsWith(sFS) )
                sUserDir        += sFS;

            StringBuffer         sBuffer = new StringBuffer();
            sBuffer.append( sUserDir )
                    .append("msoMRLDebug")
                    .append( CommonUtilities.getVersion() )
                    .append('_')
                    .append(sUserName)
                    .append(".out");
            m_sLogFileName = sBuffer.toString();
        }
        return m_sLogFileName;
    }

    /**
     * get the class name from which the debug method was called
     *
      * @return a name of the class from which the exception occured
     */
         private static  String getLastCalledClassName()
     {
                 // The first frame outside DebugHelper is the caller. It is formatted as
                 // "#class,line n# ", or "#class# " when the line number is negative.
                 Throwable oThrowable = new Throwable();
                 oThrowable.fillInStackTrace();
                 StackTraceElement[] oStackElements = oThrowable.getStackTrace();
                 boolean bStop=false;
                 String sClassName = null;
                 for (int i=0; bStop==false && i < oStackElements.length; i++)
                 {
                         sClassName = oStackElements[i].getClassName();
                         if( !sClassName.equals(DebugHelper.class.getName()))
                         {
                             int iLineNumber=oStackElements[i].getLineNumber();
                             bStop=true;
                             if( iLineNumber < 0) // line number not available
                                sClassName = "#" + sClassName + "# ";
                             else
                                sClassName = "#" + sClassName + ",line " + iLineNumber + "# ";
                         }
                 }
                 return sClassName;
     }

    /**
     * get a manifest property from this archive.
     * This kind of implementation does only work for java archives and needs the
     * java.util.jar.Manifest class.
     * @param sField
     * @return value for the manifest property. When property is unavailable a valid String is returned.
     */
    private static String getManifestProperty(String sField)
    {
        String sVersion = null;
        // reference to own class, to be independent from class name
        DebugHelper aDebugHelper = new DebugHelper();
        Class oBaseOfficeClass = aDebugHelper.getClass();
        String sClassName = oBaseOfficeClass.getName();
        char cPoint = '.';
        sClassName = sClassName.replace(cPoint, '/');
        sClassName = '/' + sClassName + ".class";

        URL oZipURL = oBaseOfficeClass.getResource(sClassName);
        try
        {
            JarURLConnection oURLConnection = (JarURLConnection) oZipURL.openConnection();
            java.util.jar.Manifest oManifest = oURLConnection.getManifest();
            java.util.jar.Attributes oAttributes = oManifest.getMainAttributes();
            sVersion = oAttributes.getValue(sField);
        }
        catch (IOException oException)
        {
            // ignoring - file may not exist
        }
        catch (NullPointerException | ClassCastException oException)
        {
            // ignoring - no resource or manifest, or classes not in a java archive
        }
        catch (IllegalArgumentException oException)
        {
            // ignoring - bad manifest name
        }
        // An absent field, manifest or resource yields "", never null.
        if( sVersion == null)
            sVersion = "";
        return sVersion;
    }


}
