/*
 * Answers system queries for the helper API from JVM system properties, the AWT screen size and
 * locale utilities, and applies mouse pointer changes to the current frame's container window
 * through UNO services. The profile-string methods read and write INI files, resolving a file name
 * against a default path taken from the writer's options. ProfileString and SetProfileString are
 * the same calls with a fixed file name.
 */
package com.sun.star.helper;

import com.sun.star.awt.XPointer;
import com.sun.star.awt.XWindow;
import com.sun.star.awt.XWindowPeer;
import com.sun.star.helper.common.DebugHelper;
import com.sun.star.helper.common.IniFile;
import com.sun.star.helper.common.IniFilename;
import com.sun.star.helper.common.LocaleUtilities;
import com.sun.star.helper.writer.OptionsImpl;
import com.sun.star.helper.writer.WriterImpl;
import com.sun.star.lang.XMultiServiceFactory;
import com.sun.star.script.BasicErrorException;
import com.sun.star.uno.UnoRuntime;

import java.awt.Dimension;
import java.awt.Toolkit;

public class SystemEnvironmentImpl extends HelperInterfaceAdaptor implements XSystem
{
    /**
     * The name of the additional service implemented by this component.
     */
    protected final static String __serviceName = "com.sun.star.helper.SystemEnvironment";

    /**
     * Filled on the first resolution query and reused afterwards, so both resolution getters
     * report the same snapshot.
     */
    Dimension                       m_aScreenSize = null;
    /**
     * May be null; setCursor then does nothing, and the profile methods still pass it to
     * OptionsImpl.
     */
    WriterImpl                      m_aWriterImpl = null;

    public SystemEnvironmentImpl(HelperInterfaceAdaptor poParentAdaptor, WriterImpl poWriterImpl)
    {
        // This class's constant becomes the concrete service name, so the supported names are the
        // base helper service and SystemEnvironment.
        super(__serviceName, poParentAdaptor);

        m_aWriterImpl = poWriterImpl;
    }

    public int getCountry() throws BasicErrorException
    {
        return LocaleUtilities.getCountry();
    }

    public String getLanguageDesignation()
    {
        return LocaleUtilities.getCurrentLocale().getDisplayName();
    }

    Dimension getDimension()
    {
        if (m_aScreenSize == null)
            m_aScreenSize = Toolkit.getDefaultToolkit().getScreenSize();
        return m_aScreenSize;
    }

    public int getHorizontalResolution()
    {
        return getDimension().width;
    }

    public int getVerticalResolution()
    {
        return getDimension().height;
    }

    public String getVersion()
    {
        return System.getProperty("os.version");
    }

    public boolean getMathCoprocessorInstalled()
    {
        return true;
    }

    /**
     * "Windows 2000" and "Windows XP" are reported as "Windows NT"; any other name is returned as
     * the JVM gives it.
     */
    public String getOperatingSystem()
    {
        String sOS = System.getProperty("os.name");
        if (sOS.equals("Windows 2000") || sOS.equals("Windows XP"))
            sOS = "Windows NT";
        return sOS;
    }

    /**
     * "i386" and "x86" are reported as "Pentium"; other values such as "amd64" pass through
     * unchanged.
     */
    public String getProcessorType()
    {
        String sProc = System.getProperty("os.arch");
        if (sProc.equals("i386") || sProc.equals("x86"))
            sProc = "Pentium";
        return sProc;
    }

    /**
     * Returns the same constant regardless of earlier setCursor calls.
     */
    public int getCursor()
    {
        return 2;
    }

    public void setCursor(int poCursorID) throws BasicErrorException
    {
        // Map the requested cursor id to a pointer type
        int poNewCursor = 0;

        // Requested id 0 gives pointer type 2, id 1 gives 3, ids 2 and 3 give 0, and any other id
        // leaves the initial 0.
        switch (poCursorID)
        {
            case 0:
                poNewCursor = 2;
                break;
            case 1:
                poNewCursor = 3;
                break;
            case 2:
                poNewCursor = 0;
                break;
            case 3:
                poNewCursor = 0;
                break;
        }

        // Nothing is changed without a writer; the pointer is applied to the desktop's current
        // frame, not to a window taken from the writer.
        if (m_aWriterImpl != null)
        {
            // Get the window peer...

            // get XWindow interface
            XWindow xWindow = ApplicationImpl.getXDesktop().getCurrentFrame().getContainerWindow();

            // Create a pointer object...
            XMultiServiceFactory xMultiServiceFactory = ApplicationImpl.getXMultiServiceFactory();
            if (xMultiServiceFactory != null)
            {
                try
                {
                    // A fresh Pointer instance receives the mapped type and is attached to the
                    // window's peer; any failure is passed to DebugHelper.exception with its
                    // message.
                    Object aInstance = xMultiServiceFactory.createInstance("com.sun.star.awt.Pointer");
                    if (aInstance != null)
                    {
                        // Get the pointer interface

                        XPointer xPointerInterface = (XPointer)UnoRuntime.queryInterface(
                                XPointer.class, aInstance);

                        xPointerInterface.getType();
                        xPointerInterface.setType(poNewCursor);

                        // our goal is to try and set pointer of the peer
                        XWindowPeer xWindowPeer = (XWindowPeer)UnoRuntime.queryInterface(
                                XWindowPeer.class, xWindow);

                        // get the Toolkit
                        if (xWindowPeer != null)
                        {
                            xWindowPeer.getToolkit();
                        }
                        // set Pointer
                        xWindowPeer.setPointer(xPointerInterface);
                    }
                }
                catch (Exception e)
                {
                    DebugHelper.exception(51, e.getMessage());
                }
            }
        }
    }

    public String PrivateProfileString(String fileName, String section, String key) throws BasicErrorException
    {
        IniFilename oIniFileName;
        IniFile oIniFile;
        String sBuffer = "";
        OptionsImpl poOptions;
        String sPathToDefault = "";


        // An empty file name is reported through DebugHelper.exception before any path is
        // resolved.
        if (fileName.length() == 0)
        {
            DebugHelper.writeInfo("Error: getPrivateProfileString() it is not allowed to leave the filename out.");
            DebugHelper.exception(5, "");
        }

        // Construct A Class that will help translate filenames to URL's
        poOptions = new OptionsImpl(m_aWriterImpl);
        // The file name is resolved against the default path that the writer's options give for
        // this index.
        sPathToDefault = poOptions.DefaultFilePath(4);
        oIniFileName = new IniFilename(fileName, sPathToDefault);

        // When the file cannot be read, prepareToWrite is called with the empty buffer before the
        // INI file is opened.
        if (!oIniFileName.checkExistanceForRead())
        {
            oIniFileName.prepareToWrite(sBuffer);
        }

        oIniFile = new IniFile(oIniFileName.getAbsoluteFilename());
        // The value found under the section and key is returned as IniFile.getValue gives it.
        sBuffer = oIniFile.getValue(section, key);

        return sBuffer;
    }

    public void SetPrivateProfileString(String fileName, String section, String key, String value) throws BasicErrorException
    {
        IniFilename oIniFileName;
        IniFile oIniFile;
        String sBuffer = "";
        OptionsImpl poOptions;
        String sPathToDefault = "";


        if (fileName.length() == 0)
        {
            DebugHelper.writeInfo("Error: getPrivateProfileString() it is not allowed to leave the filename out.");
            DebugHelper.exception(5, "");
        }

        // Construct A Class that will help translate filenames to URL's
        poOptions = new OptionsImpl(m_aWriterImpl);
        sPathToDefault = poOptions.DefaultFilePath(4);
        oIniFileName = new IniFilename(fileName, sPathToDefault);


        // Unlike the read path, prepareToWrite is called whether or not the file already exists.
        oIniFileName.prepareToWrite(sBuffer);

        oIniFile = new IniFile(oIniFileName.getAbsoluteFilename());
        oIniFile.insertValue(section, key, value);
        // The inserted value is written out only by this store call.
        oIniFile.store();
    }

    /*
     * Reads a value from the default profile file "privateprofile.ini".
     */
    public String ProfileString(String section, String key) throws BasicErrorException
    {
        // Same as PrivateProfileString with the file name fixed to "privateprofile.ini", resolved
        // against the same default path.
        return PrivateProfileString("privateprofile.ini", section, key);
    }

    /*
     * Writes a value to the default profile file "privateprofile.ini".
     */
    public void SetProfileString(String section, String key, String value) throws BasicErrorException
    {
        // Same as SetPrivateProfileString with the file name fixed to "privateprofile.ini".
        SetPrivateProfileString("privateprofile.ini", section, key, value);
    }
}
