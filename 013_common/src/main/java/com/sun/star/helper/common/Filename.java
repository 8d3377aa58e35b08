package com.sun.star.helper.common;

import com.sun.star.helper.ApplicationImpl;
import com.sun.star.helper.HelperUtilities;
import com.sun.star.io.IOException;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.StringTokenizer;

/**
 * Abstract holder for one filename split into path, basename and extension, plus a Windows device
 * letter and an HTTP flag. Subclasses fill it through initialise().
 */
public abstract class Filename
{

    private              String  m_sPath                 ;
    private              String  m_sBasename             ;
    private              String  m_sExtension            ;
    private              String  m_sCheckExtensions      ;
    private              String  m_sDeviceLetter         ;
    private              boolean m_bHTTP = false         ;

    /**
     * Lazily cached value of "file.separator". Unsynchronized, but racing threads would all store
     * the same value.
     */
    private static       String  m_sGlobalFileSeparator = null;


    /** Get the global used file separator

        @return
            The char of the file seperator e.g. "\".

        A JavaProperty is used, so this method activate a
        heavy method.
    */
    public static String getGlobalFileSeparator()
    {
        if (m_sGlobalFileSeparator == null)
        {
            m_sGlobalFileSeparator = System.getProperty("file.separator");
        }

        return m_sGlobalFileSeparator;
    }


    protected Filename()
    {
    }


    /**
        @param sURL
            Should contain the full qualified filename e.g.
            * for WindowsOS: "c:\test.bmp" or "\\host\test.bmp"
            * for Unix e.g.: "/tmp/xxx/test.bmp"

        @param sCheckExtensions
            e.g. ".bmp .gif .jpg"
    */
    void initialise (
        String sURL,
        String sCheckExtensions)
    {
        // sCheckExtensions must not be null. Its tokens are space separated and tried in order.
        m_sCheckExtensions = sCheckExtensions.trim();

        // Remove the URL identifier for OOo files (file:///)
        // and set the DeviceLetter e.g. 'c'
        sURL = removeURLAndSetDeviceLetter (sURL);

        // If we have a Windows like filename (backslash as path seperator)
        // make it looks like a Unix like filename.
        sURL = sURL.replace(    '\\'                                  ,
                                getGlobalFileSeparator().charAt(0)  );

        // On the other hand it looks possible, that we have also filenames
        // containing '/' as path seperator (Windows + OOo problem). So
        // make it same way like in line above.
        sURL = sURL.replace(    '/'                                   ,
                                getGlobalFileSeparator().charAt(0)  );

        // Extract the basename without any path or extension e.g.
        m_sBasename = getNameNoSuffix(getBasename(sURL));

        m_sExtension = getSuffix( getBasename(sURL) );
        m_sPath = getPathFromName( sURL );

    }


    /** Get only the filename without trailing extension

        @param sFullFilename
            The name of which we have to removed the extension. Can also
            contain a parth.

        @return
            The filename, maybe with path, but without any extension
            e.g. "/tmp/a/test.gif" -> "/tmp/a/test"
    */
    public static String  getNameNoSuffix (
        String        sFullFilename)
    {
        if (sFullFilename == null)
        {
            return "";
        }

        // Get the last extension index within the name
        int nPos = sFullFilename.lastIndexOf(".");

        // If we have found a greater this zero - the start of
        // the full filename, we say: there is any extension,
        // so we truncate it.
        if (nPos > 0)
        {
            // A dot at index 0 is not treated as an extension start, so ".profile" is returned
            // unchanged.
            return sFullFilename.substring(0,nPos);
        }

        // No extension found - return the full filename.
        return sFullFilename;
    }

    /** Get the extension of the filename including the leading dot

        @param sFullFilename
            The filename with path of which we wants the extension

        @return
            The extension of the filename including the preceded dot.
            e.g. "/tmp/a/test.gif" -> ".gif"
    */
    public static String  getSuffix (
        String        sFullFilename)
    {
        if (sFullFilename == null)
        {
            return "";
        }

        // Get the last dot position of any more extension within the name.
        int nPos = sFullFilename.lastIndexOf(".");

        // If we have found a greater this zero - the start of
        // the full filename, we say: there is any extension,
        // so we truncate the part starting with the dot.
        if (nPos > 0)
        {
            // As in getNameNoSuffix, a leading dot gives no suffix: ".profile" -> "".
            return sFullFilename.substring(nPos);
        }

        // No extension found - return a empty string.
        return "";
    }


    /** Get the basename without path e.g. "/tmp/a/test.gif" -> "test.gif"

        @param sFullFilename may contain an optional path.

        @return extract the basename without any path
    */
    public static String getBasename (
        String        sFullFilename)
    {
        if (sFullFilename == null)
        {
            return "";
        }

        // We search for the last char, where a global file seperator
        // (e.g. "/" or "\") was found within this filename.
                    int nPos = sFullFilename.lastIndexOf(
                                    getGlobalFileSeparator()   );

        // If we found a greater this zero - the start of the full
        // filename, we say: there is any basename, and we have a
        // path within the filname.
        if (nPos > 0)
        {
            // A separator at index 0 counts as "no path", so "/test.gif" is returned unchanged,
            // separator included.
            return sFullFilename.substring(nPos+1);
        }

        // No basename found - return the full filename.
        return sFullFilename;
    }


    /** Get the path of a filename e.g. "/tmp/test.gif" -> "/tmp"

        @param sFullFilename
            The filename maybe including a path of which we want
            the path itself.

        @return
            The path without any trailing seperator. If no path was
            part of the filename a empty string is returned.
    */
    public static String getPathFromName (
        String        sFullFilename)
    {
        if (sFullFilename == null)
        {
            return "";
        }

        // We search for the last char, where a global file seperator
        // (e.g. "/" or "\") was found within this filename.
                    int nPos = sFullFilename.lastIndexOf(
                                    getGlobalFileSeparator()   );

        // If we found a greater this zero - the start of the full
        // filename, we say: there is any basename, and we have a
        // path within the filname.
        if (nPos > 0)
        {
            // "/tmp/test.gif" -> "/tmp", but "/test.gif" -> "" because a separator at index 0 is
            // ignored.
            return sFullFilename.substring(0,nPos);
        }

        // No path found - return a empty string.
        return "";
    }


    /** Private method to get the current working directory

        @return
            The current working directory without any trailing
            file seperator.
    */
    String getWorkingDirectory()
    {
        // Only one trailing separator is stripped. The result then passes through
        // removeURLAndSetDeviceLetter(), which overwrites m_sDeviceLetter with the working
        // directory's letter, or "" if it has none.
        String sDir = ApplicationImpl.getWorkingDirectory();

        // If we have a trailing file seperator - remove them!
        // The device letter is removed by removeURLAndSetDeviceLetter()
        if (    (sDir.endsWith("/"))
             || (sDir.endsWith("\\")) )
        {
            sDir = sDir.substring(0,sDir.length()-1);
        }

        return removeURLAndSetDeviceLetter(sDir);
    }


    /** Remove 'URL' and set the Windows Device Letter.

        Remove a 'file:///' before any filename, remember an
        'http://' URL and also set the DeviceLetter e.g. "c"
        in the variable 'm_sDeviceLetter' for properly converting
        the filename to a system like filename.
    */
    String removeURLAndSetDeviceLetter(String sFilename)
    {
        String sURLIdent = "file:///";
        if ( sFilename.toLowerCase().startsWith(sURLIdent) )
        {
            sFilename = Filename.decodeOOoFilename(
                            sFilename.substring(sURLIdent.length()-1));
        }
        else if (sFilename.toLowerCase().startsWith("http://"))
        {
            // m_bHTTP is only ever set here, never cleared. It switches off existence checks,
            // device letters and URL encoding.
            m_bHTTP = true;
        }

        //now look, if it contains a Windows Device, like 'c:'
        if ( sFilename.length() > 1  && sFilename.charAt(1) == ':' )
        {
            // The letter keeps its original case, and "c:" is removed from the returned name:
            // "c:\tmp\a" -> letter "c", name "\tmp\a".
            m_sDeviceLetter = new String(new char[]{sFilename.charAt(0)});
            sFilename = sFilename.substring(2);
        }
        // or like '/d:'
        else if ( sFilename.length() > 2 && sFilename.charAt(2) == ':' )
        {
            m_sDeviceLetter = new String(new char[]{sFilename.charAt(1)});
            sFilename = sFilename.substring(3);
        }
        else
        {
            m_sDeviceLetter = "";
        }

        return sFilename;
    }


    /** Check the filename for reading.

        Check if the filename or the filename with different extensions
        given in sCheckExtensions exists. If we found a existing file
        we don't check the other, the first found will be used.

        @return
            true if we found a file.
    */
    public boolean checkExistanceForRead()
    {
        // If a extension was given, we look only for one file, if
        // no extension was given, we search different
        // extensions one by one.
        if (    (m_sExtension.length() == 0)
             && (m_sCheckExtensions.length() > 0) )
        {
            // Each candidate is stored in m_sExtension before probing. If none exists,
            // m_sExtension keeps the last candidate tried.
            StringTokenizer aTokenizer = new StringTokenizer(m_sCheckExtensions," ");
            // maybe more, separated by space
            while (aTokenizer.hasMoreTokens())
            {
                m_sExtension = aTokenizer.nextToken();
                if ( checkExistanceMaybeChangePath() )
                {
                    // OK, we have a filename, so we can break the loop !
                    return true;
                }
            }
            // We can't find a file with or without different extensions.
            return false;
        }

        return checkExistanceMaybeChangePath();
    }


    /** Prepare the filename for writing access.

    <ol>
        <li>Extension:<br/>
            If no extension is given, we look at the 'CheckExtensions'
            list, if one is given, we take the first extension as
            new extension, if this list is also empty, then no extension
            is used and the file is expected to have no extension.
        </li>
        <li>Path: <br/>
            If no path is given, we take the current working directory.
        </li>
    </ol>
        @param sExtension
            The Extension to use. If the length is zero, the
            CheckExtensions are taken into account (the first one
            will be used).
    */
    public void prepareToWrite( String sExtension )
    {
        if (sExtension == null)
        {
            sExtension = "";
        }

        // check the given extension, if it is starting with a dot
        // if this is not the case, prepare the extension for using.
        if (sExtension.length() > 0)
        {
            // "bmp" and ".bmp" both give ".bmp". An empty argument keeps the extension parsed from
            // the name.
            if (sExtension.startsWith("."))
            {
                m_sExtension = sExtension;
            }
            else
            {
                m_sExtension = "." + sExtension;
            }
        }

        if ( (m_sExtension.length() == 0) && (m_sCheckExtensions.length() > 0) )
        {
            StringTokenizer aTokenizer = new StringTokenizer(m_sCheckExtensions," ");
            // maybe more, separated by space
            if (aTokenizer.hasMoreTokens())
            {
                // The list token is used as written. getName() adds a dot if it lacks one.
                m_sExtension = aTokenizer.nextToken();
            }
        }

        prepareForWriteMaybeChangePath();
    }


    void prepareForWriteMaybeChangePath()
    {
        if (m_sPath.length() == 0)
        {
            // A relative path "a/b" with working directory "/home/u" becomes "/home/u/a/b". Either
            // way the device letter is taken from the working directory.
            m_sPath = getWorkingDirectory();
        }
        else if (! m_sPath.startsWith(getGlobalFileSeparator()))
        {
            // The path does not start with a file separator but thats necessary
            // for an absolute path - so we expect, that the path is relative to current
            // working directory and add this
            m_sPath = getWorkingDirectory() + getGlobalFileSeparator() + m_sPath;
        }
    }


    boolean checkExistanceMaybeChangePath()
    {
        // A failed probe puts only m_sPath back. m_sDeviceLetter keeps the value set by
        // getWorkingDirectory().
        String sPathBack = m_sPath;
        if (m_sPath.length() == 0)
        {
            m_sPath = getWorkingDirectory();
            if ( checkExistanceOnDisk (getAbsoluteFilename()) )
            {
            return true;
            }
            else
            {
            m_sPath = sPathBack;
            return false;
            }
        }
        else if (    (! m_sPath.startsWith(getGlobalFileSeparator()))
                  && (! m_bHTTP) )
        {
            // The path does not start with a file separator but thats necessary
            // for an absolute path - so we expect, that the path is relative to current
            // working directory and add this
            m_sPath = getWorkingDirectory() + getGlobalFileSeparator() + m_sPath;
             if ( checkExistanceOnDisk (getAbsoluteFilename()) )
            {
            return true;
            }
            else
            {
            m_sPath = sPathBack;
            return false;
            }
        }
        else
        {
            return checkExistanceOnDisk (getAbsoluteFilename());
        }
    }


    boolean checkExistanceOnDisk (String sFilename)
    {
        if (m_bHTTP)
        {
            DebugHelper.writeInfo(
                "Filename.checkExistanceOnDisk() of : '" +
                sFilename +
                "'. HTTP will not checked here." );
            // HTTP names are reported as existing without any I/O.
            return true;
        }
        else
        {
            File aFile = new File (sFilename);
            if ( aFile.exists() )
            {
                DebugHelper.writeInfo(
                    "Filename.checkExistanceOnDisk() of : '" +
                    sFilename +
                    "' found." );
                return true;
            }
            else
            {
                DebugHelper.writeInfo(
                    "Filename.checkExistanceOnDisk() of : '" +
                    sFilename +
                    "' not found." );
                return false;
            }
        }
    }


    /** Get an UNO conform URL which can be used by OpenOffice.org methods

        @return
        The URL for the encoded absolute filename, or the absolute
        filename itself for HTTP names.
    */
    public String getURL()
    {
        DebugHelper.writeInfo(
            "Filename.getURL()      Path: " + m_sPath ) ;

            DebugHelper.writeInfo(
            "Filename.getURL()  Basename: " + m_sBasename ) ;

            DebugHelper.writeInfo(
            "Filename.getURL() Extension: " + m_sExtension ) ;

        String sOOoURL = getAbsoluteFilename();

        // HTTP names are returned as built. Local names are percent-encoded first, so spaces
        // become "%20".
        if (! m_bHTTP) {
            sOOoURL = HelperUtilities.getURLForFileName(
                          encodeOOoFilename(sOOoURL) );
        }
        return sOOoURL;
    }


    /**
        @return the filename without filename encoding for OpenOffice.org
               url compatible use like file:///tmp/my%20files/test+test.gif
        May contain backslashes. e.g. "c:\tmp\filename.bmp
    */
    public String getAbsoluteFilename()
    {
        // ATTENTION: Non changeable state !!!
        // If the following order has to be changed, be sure to know what you
        // do, because all methods relaying on this one.
        // The Filename may look like: c:/tmp/path/test.gif
        // This have to be a system like Windows filename "c:\tmp\..." on
        // WindowsOS or a Unix like filename "/tmp/..."
        StringBuffer sAbsFileName = new StringBuffer();

        // Order: device letter, path, separator, name, then separator conversion. Device "c", path
        // "\tmp", name "test.gif" -> "c:\tmp\test.gif". Off Windows the device letter is dropped.
        boolean bIsWindows = CommonUtilities.isWindows();
        if (    (    bIsWindows  )
             && (! m_bHTTP      ) )
                if (m_sDeviceLetter.length() > 0)
                sAbsFileName.append(m_sDeviceLetter).append(":");

        if (m_sPath.length() > 0)
        {
            sAbsFileName.append(m_sPath);
            sAbsFileName.append(getGlobalFileSeparator());
        }
        else if (bIsWindows)
        {
            // On Windows an empty path still gets a leading separator, giving "c:\test.gif" rather
            // than "c:test.gif".
            sAbsFileName.append(getGlobalFileSeparator());
        }

        sAbsFileName.append(getName());

        String sRet = replaceSlashByBackslashIfNeed(sAbsFileName.toString());

        return sRet;
    }


    /** Private method to get the pure Path without any name excluded

        @return
            The pure path without IO-file seperator but a always
            present leading device letter, if present.
    */
    String getInternalPath()
    {
        StringBuffer sPath = new StringBuffer();

        if (    (CommonUtilities.isWindows())
             && (! m_bHTTP)                 )
        {
            sPath.append( m_sDeviceLetter ).append( ":" );
        }

        if (m_sPath.length() > 0)
        {
            sPath.append( m_sPath );
        }

        return sPath.toString();
    }


    /** Global internal query method

        @return
            The given name with the global file separator replaced
            by backslashes on WindowsOS (not for HTTP names).

        Note: If another file system is used, e.g. Mac with ':' as file
        seperator, be sure, that you change this behaviour.
    */
    String replaceSlashByBackslashIfNeed(String sAbsFileName)
    {
        // May look like: c:\tmp\name.bmp" on WindowsOS or
        // also the same, only not changed by OOo like "c:/tmp/name.bmp"
        if (    (CommonUtilities.isWindows())
             && (! m_bHTTP                 ) )
        {
            // HTTP names keep their forward slashes.
            sAbsFileName = sAbsFileName.replace( getGlobalFileSeparator().charAt(0), '\\');
        }

        return sAbsFileName;
    }


    /** Get the current Path

        @return
            The current path to a file e.g.: "/tmp/a/b/c",
            on WindowsOS including the device letter e.g. "c:\tmp\a\b\c".
    */
    public String getPath()
    {
        // m_sPath may look like: /tmp/name.bmp", so replace the "/" or
        // in case of Windows convert it to: c:\tmp\name.bmp

        return replaceSlashByBackslashIfNeed(getInternalPath());
    }


    /** Get the current Name

        @return
            The filename without any path included,
            e.g. "name.bmp" or "", if no filename is present.
    */
    public String getName()
    {
        String sCurrentName = m_sBasename;

        if (m_sExtension.length() > 0)
        {
            if (! m_sExtension.startsWith("."))
            {
                // Should not happen - if no dot, we write a additional!
                DebugHelper.writeInfo("Filename.getName() internal problem, extension '" +
                m_sExtension + "' doesn't start with a dot." );
                // Basename "test" with extension "gif" gives "test.gif". With ".gif" the same
                // result comes without the warning.
                sCurrentName += ".";
            }

            sCurrentName += m_sExtension;
        }

        return(sCurrentName);
    }

    /**
        Converts URLs like file&#47;&#47;&#47;tmp/my+files/hello+world%2Etxt
        to System &quot;:&quot; separated names like /tmp/my files/hello world.txt
    */
    public static String decodeOOoFilename(String sFilename)
    {
        // Temporally mask all '+' characters so they survive the decoding
        sFilename = StringHelper.replaceAll13( sFilename, "+", "%2B" );

        // The OOo API uses "%20" for spaces, URLDecoder expects "+".
        sFilename = StringHelper.replaceAll13( sFilename, "%20", "+" );

        // Encode ':' so that it comes back as ':' after decode().
        sFilename = StringHelper.replaceAll13( sFilename, ":", "%3A" );

        try
        {
            // UTF-8 is always supported, so the catch is not reached. A '%' not followed by two
            // hex digits makes decode() throw IllegalArgumentException, which is not caught here.
            sFilename = URLDecoder.decode( sFilename, "UTF-8" );
        }
        catch (UnsupportedEncodingException ex)
        {
            // nothing
        }

        return sFilename;
    }

    /**
        OOo uses a specific URL encoding to handle filenames internal.

        @see com.sun.star.util.XURLTransformer
        @see com.sun.star.bridge.oleautomation.BasicConverter#encodeURL
    */
    public static String encodeOOoFilename( final String sFilename )
    {
        String sEncoded;

        /*
        The OOo API uses the UTF-8 encoding for URLs, so we explicitly use
        UTF-8 here.

        May note that URLEncoder converter spaces to "+" which OOo API
        doesn't support. So the following lines replace these "+" by
        %20 as wanted by the OOo API. Path separators and ':' are
        restored unencoded.
        */
        try
        {
            // URLEncoder turns ' ' into "+", a real '+' into "%2B", and '/', ':', '\' into %2F,
            // %3A, %5C.
            sEncoded = URLEncoder.encode( sFilename, "UTF-8" );
        }
        catch (UnsupportedEncodingException ex)
        {
            sEncoded = sFilename;
        }
        // A real plus is still "%2B" at this point, so only encoded spaces change. "/tmp/my
        // files/a+b.gif" ends as "/tmp/my%20files/a%2Bb.gif".
        sEncoded = StringHelper.replaceAll13( sEncoded, "+",   "%20" );
        sEncoded = StringHelper.replaceAll13( sEncoded, "%2F", "/"   );
        sEncoded = StringHelper.replaceAll13( sEncoded, "%3A", ":"   );
        sEncoded = StringHelper.replaceAll13( sEncoded, "%5C", "\\"  );

        return sEncoded;
    }

    /**
        For details see {@link #getUniqueFileName(String, String)}. It creates
        a unique full qualified filename for use.<br>
        Be carefull tat this method create a real file to get a "true" unqiue
        one !!!
        @see #getUniqueFileName(String, String)

        @throws IOException
            if the dir or the file could not be created.
    */
    public static String getUniqueFileName(String sFullOrTemplateFileName)
        throws IOException
    {
        String sName = null;
        String sExtension = null;
        if ((sFullOrTemplateFileName != null) &&
            (sFullOrTemplateFileName.length() > 0))
        {
            // look for extension if there are some
            int nPos = sFullOrTemplateFileName.lastIndexOf(".");
            // A leading dot (".gif") or a trailing dot ("a.") counts as no extension. "report.txt"
            // splits into "report" and ".txt".
            if ((nPos == -1 ) ||
                (nPos == 0 ) ||
                (nPos == sFullOrTemplateFileName.length()-1))
            {
                // no extension found
                sName = sFullOrTemplateFileName;
            }
            else
            // extension found => split into name and extension
            {
                sName      = sFullOrTemplateFileName.substring(0, nPos);
                sExtension = sFullOrTemplateFileName.substring(   nPos);
            }
        }

        // A null or empty argument passes (null, null), which becomes prefix "tmp" with
        // createTempFile's default suffix.
        return getUniqueFileName(sName, sExtension);
    }

    /**
        Creates a unique temporary file using the given name as prefix
        and the given extension as suffix.

        @throws IOException
            if the dir or the file could not be created.
    */
    public static String getUniqueFileName( String sFullOrTemplateName,
                                            String sExtension )
        throws IOException
    {
        File aFile = null;
        if (sFullOrTemplateName== null || sFullOrTemplateName.length() == 0)
            sFullOrTemplateName = "tmp";

        // the prefix must have at least three characters
        while (sFullOrTemplateName.length() <= 2)
           sFullOrTemplateName += "_";

        try
        {
            // This creates an empty file in the temp directory. The caller owns it and must delete
            // it. Only the message of a failure is kept in the wrapping exception.
            aFile = File.createTempFile(sFullOrTemplateName, sExtension);
        }
        catch(SecurityException e)
        {
            throw new IOException(e.getMessage());
        }
        catch(java.io.IOException e)
        {
            throw new IOException(e.getMessage());
        }

        return aFile.getAbsolutePath();
    }

    /** Get the global temp directory path.

        This is given by the property "java.io.tmpdir",
        on Unix we can get: "/tmp/".

        A JavaProperty is used, so this method call a heavy method.
    */
    public static String getTempDirectory()
    {
        return System.getProperty("java.io.tmpdir");
    }


    public void clearCurrentExtension()
    {
        // ensure that nothing is set
        m_sExtension = "";
    }

}
