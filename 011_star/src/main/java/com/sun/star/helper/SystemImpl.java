/*
 * Reports host facts (locale, screen size, OS name and version, processor) and manages the mouse
 * pointer and ini-file values as the XSystem service. Screen size is read once and cached in
 * m_aScreenSize. setCursor builds a new UNO pointer, stores it in m_xPointer and puts it on the
 * current frame's container window; getCursor reads that stored pointer back. The profile methods
 * resolve a file name against a default path from the writer options, then read or write one
 * section/entry value through IniFile.
 */
package com.sun.star.helper;

import com.sun.star.awt.XPointer;
import com.sun.star.awt.XWindow;
import com.sun.star.awt.XWindowPeer;
import com.sun.star.frame.XDesktop;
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

public class SystemImpl extends HelperInterfaceAdaptor implements XSystem {
    protected final static String __serviceName = "com.sun.star.helper.System";
    /**
     * Filled on the first getDimension call and never refreshed, so a later screen change is not
     * seen.
     */
    Dimension m_aScreenSize = null;
    /**
     * Needed by getXPointer, which yields null when this is null, and passed to OptionsImpl to
     * find the default ini path.
     */
    WriterImpl m_aWriterImpl = null;
    XPointer m_xPointer = null; // the pointer setCursor put on the window, read back by getCursor

    public SystemImpl(HelperInterfaceAdaptor aParent, WriterImpl helper) {
        super(__serviceName, aParent);
        m_aWriterImpl = helper;
    }

/* XSystem */
    public int getCountry() throws BasicErrorException {
        return LocaleUtilities.getCountry();
    }

    public String getLanguageDesignation() throws BasicErrorException {
        return LocaleUtilities.getCurrentLocale().getDisplayName();
    }

    /**
     * Lazily caches the AWT screen size so both resolution getters share one toolkit query.
     */
    Dimension getDimension() {
        if (m_aScreenSize == null) {
            m_aScreenSize = Toolkit.getDefaultToolkit().getScreenSize();
        }
        return m_aScreenSize;
    }

    public int getHorizontalResolution() throws BasicErrorException
    {
        return getDimension().width;
    }

    public int getVerticalResolution() throws BasicErrorException
    {
        return getDimension().height;
    }

    /**
     * Reports the Java "os.version" property, not an office version.
     */
    public String getVersion() throws BasicErrorException {
        return System.getProperty("os.version");
    }

    public boolean getMathCoprocessorInstalled() throws BasicErrorException {
        return true;
    }

    /**
     * Folds two Windows names into one; for example "Windows XP" gives "Windows NT", while "Linux"
     * is returned unchanged.
     */
    public String getOperatingSystem() throws BasicErrorException {
        String oper = System.getProperty("os.name");
        if (oper.equals("Windows 2000") || oper.equals("Windows XP")) {
          return "Windows NT";
        } else {
          return oper;
        }
    }

    /**
     * For example "x86" or "i386" gives "Pentium"; "amd64" is returned as is.
     */
    public String getProcessorType() throws BasicErrorException {
        String proc = System.getProperty("os.arch");
        if (proc.equals("i386") || proc.equals("x86")) {
          return "Pentium";
        } else {
          return proc;
        }
    }

    /**
     * Creates a fresh pointer through the global service factory on each call. It returns null
     * when there is no writer helper or no factory, and also when creation fails. The
     * BasicErrorException thrown inside the try is caught by the handler below like any other
     * exception and passed to DebugHelper.exception.
     */
    private XPointer getXPointer() throws BasicErrorException {
        XPointer xPointer = null;
        if (m_aWriterImpl != null) {
            XMultiServiceFactory xMsf = ApplicationImpl.getXMultiServiceFactory();
            if (xMsf != null) {
                try {
                    Object aXPointer = xMsf.createInstance("com.sun.star.awt.Pointer");
                    if (aXPointer == null) {
                        throw new BasicErrorException("Can't get XPointer");
                    }
                    xPointer = (XPointer) UnoRuntime.queryInterface(XPointer.class, aXPointer);
                } catch (Exception e) {
                    DebugHelper.exception(51, e.getMessage());
                }
            }
        }
        return xPointer;
    }

    public int getCursor() throws BasicErrorException {
        // Before any setCursor there is no stored pointer, so the type comes from a newly created
        // one.
        XPointer xPointer = m_xPointer != null ? m_xPointer : getXPointer();
        if (xPointer == null) {
            throw new BasicErrorException("Can't get XPointer");
        }
        int type = xPointer.getType();
        int cursor;
        // map the system pointer type to the cursor value
        switch (type) {
        case 2 :
            cursor = 0;
            break;
        case 3 :
            cursor = 1;
            break;
        default :
            cursor = 2;
        }
        return cursor;
    }

    public void setCursor(int cursor) throws BasicErrorException {
        int ptrType;
        // map the cursor value to the system pointer type
        switch (cursor) {
        case 0 :
            ptrType = 2;
            break;
        case 1 :
            ptrType = 3;
            break;
        case 2 :
        case 3 :
            ptrType = 0;
            break;
        default :
            ptrType = 0;
        }
        // The field is assigned before the null check, so a failed creation also clears the
        // previously stored pointer.
        XPointer xPointer = m_xPointer = getXPointer();
        if (xPointer == null) {
            throw new BasicErrorException("Can't get XPointer");
        }
        xPointer.setType(ptrType);

        XDesktop localXDesktop = ApplicationImpl.getXDesktop();
        // The pointer is applied to the current frame's container window; if that window does not
        // support XWindowPeer, the type is stored but nothing on screen changes.
        XWindow xWindow = localXDesktop.getCurrentFrame().getContainerWindow();
        XWindowPeer xWindowPeer = (XWindowPeer) UnoRuntime.queryInterface(XWindowPeer.class, xWindow);
        if (xWindowPeer != null) {
            xWindowPeer.setPointer(xPointer);
        }
    }

    public String PrivateProfileString(String strFileName, String strSection, String strEntry) throws BasicErrorException {
        // An empty name is reported through DebugHelper; the code itself does not return here, and
        // the lookup continues below.
        if (strFileName.length() == 0) {
            DebugHelper.writeInfo("Error: getPrivateProfileString() it is not allowed to leave the filename out.");
            DebugHelper.exception(5, "");
        }
        String defaultPath = new OptionsImpl(m_aWriterImpl).DefaultFilePath(4);
        IniFilename aFilename = new IniFilename(strFileName, defaultPath);
        // A file that can't be read is prepared with prepareToWrite before IniFile opens it.
        if (!aFilename.checkExistanceForRead()) {
            aFilename.prepareToWrite("");
        }
        IniFile aIniFile = new IniFile(aFilename.getAbsoluteFilename());
        return aIniFile.getValue(strSection, strEntry);
    }

    public void SetPrivateProfileString(String strFileName, String strSection, String strEntry, String strValue) throws BasicErrorException {
        if (strFileName.length() == 0) {
            DebugHelper.writeInfo("Error: getPrivateProfileString() it is not allowed to leave the filename out.");
            DebugHelper.exception(5, "");
        }
        String defaultPath = new OptionsImpl(m_aWriterImpl).DefaultFilePath(4);
        IniFilename aFilename = new IniFilename(strFileName, defaultPath);
        // Preparation happens unconditionally here. store must follow insertValue to write the
        // change back.
        aFilename.prepareToWrite("");
        IniFile aIniFile = new IniFile(aFilename.getAbsoluteFilename());
        aIniFile.insertValue(strSection, strEntry, strValue);
        aIniFile.store();
    }

    /**
     * Same lookup as PrivateProfileString, on the fixed file "privateprofile.ini" under the
     * default path.
     */
    public String ProfileString(String strSection, String strEntry) throws BasicErrorException {
        return PrivateProfileString("privateprofile.ini",strSection,strEntry);
    }

    public void SetProfileString(String strSection, String strEntry, String strValue) throws BasicErrorException {
        SetPrivateProfileString("privateprofile.ini",strSection,strEntry,strValue);
    }
}
