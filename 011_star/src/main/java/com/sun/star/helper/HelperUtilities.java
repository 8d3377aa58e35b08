package com.sun.star.helper;

import com.sun.star.awt.MessageBoxButtons;
import com.sun.star.awt.MessageBoxType;
import com.sun.star.awt.XMessageBox;
import com.sun.star.awt.XMessageBoxFactory;
import com.sun.star.awt.XWindowPeer;
import com.sun.star.beans.Property;
import com.sun.star.beans.PropertyAttribute;
import com.sun.star.beans.PropertyValue;
import com.sun.star.beans.XPropertySet;
import com.sun.star.container.XEnumeration;
import com.sun.star.container.XEnumerationAccess;
import com.sun.star.container.XIndexAccess;
import com.sun.star.frame.XComponentLoader;
import com.sun.star.frame.XController;
import com.sun.star.frame.XDesktop;
import com.sun.star.frame.XFrame;
import com.sun.star.frame.XFramesSupplier;
import com.sun.star.frame.XModel;
import com.sun.star.frame.XTitle;
import com.sun.star.helper.common.DebugHelper;
import com.sun.star.helper.common.DocumentUtilities;
import com.sun.star.helper.common.WriterFilename;
import com.sun.star.lang.XComponent;
import com.sun.star.lang.XServiceInfo;
import com.sun.star.script.BasicErrorException;
import com.sun.star.text.XParagraphCursor;
import com.sun.star.uno.Any;
import com.sun.star.uno.AnyConverter;
import com.sun.star.uno.UnoRuntime;

import java.io.PrintStream;
import java.util.ArrayList;

/**
 * Static helpers shared by the Writer and Calc helpers: error reporting to the log, the open
 * documents and windows of the office, document type and file URLs, and typed property access.
 * Errors are reported to the log file of DebugHelper and not rethrown; the property getters then
 * give their default value.
 */
public class HelperUtilities {

    public static final Object ANY_VOID = Any.VOID;
    public static final Integer INTEGER_ZERO = Integer.valueOf(0);
    public static final Integer INTEGER_ONE = Integer.valueOf(1);

    /** stream for debug listings */
    public static final PrintStream out = System.out;

    /* ---------------- errors ---------------- */

    /** Reports the exception with its stack trace to the log. */
    public static void exception(Throwable e) {
        DebugHelper.warning(e);
    }

    /** Reports the exception with a text to the log. */
    public static void exception(Throwable e, String sText) {
        DebugHelper.writeInfo(sText);
        DebugHelper.warning(e);
    }

    /** Reports the exception with an error number to the log. */
    public static void exception(int nErrorNumber, Throwable e) {
        exception(nErrorNumber, e, "");
    }

    /** Reports the exception with an error number and a text to the log. */
    public static void exception(int nErrorNumber, Throwable e, String sText) {
        DebugHelper.writeInfo("Error " + nErrorNumber + ": " + sText);
        DebugHelper.warning(e);
    }

    /**
     * Reports an error with the stack trace of the place to the error stream. It is used while the
     * office connection is missing, when the log file (named after the office version) can't be
     * opened.
     */
    public static void error(String sMessage) {
        new RuntimeException(sMessage).printStackTrace();
    }

    /** Writes the message to the log in debug builds. */
    public static void debug(String sMessage) {
        DebugHelper.writeDebug(sMessage);
    }

    /** Shows the message in a message box of the office. */
    public static void MessageBox(String sMessage) {
        try {
            XMessageBoxFactory xFactory = (XMessageBoxFactory) UnoRuntime.queryInterface(XMessageBoxFactory.class,
                ApplicationImpl.getXMultiServiceFactory().createInstance("com.sun.star.awt.Toolkit"));
            XWindowPeer xParent = null;
            XFrame xFrame = ApplicationImpl.getXDesktop().getCurrentFrame();
            if (xFrame != null)
                xParent = (XWindowPeer) UnoRuntime.queryInterface(XWindowPeer.class, xFrame.getContainerWindow());
            XMessageBox xBox = xFactory.createMessageBox(xParent, MessageBoxType.ERRORBOX,
                MessageBoxButtons.BUTTONS_OK, "", sMessage);
            xBox.execute();
            XComponent xComponent = (XComponent) UnoRuntime.queryInterface(XComponent.class, xBox);
            if (xComponent != null)
                xComponent.dispose();
        } catch (Exception e) {
            exception(e, sMessage);
        }
    }

    /* ---------------- documents and windows ---------------- */

    /** the model of the current component of the desktop, or null */
    public static XModel getCurrentModel() {
        XDesktop xDesktop = ApplicationImpl.getXDesktop();
        if (xDesktop == null)
            return null;
        return (XModel) UnoRuntime.queryInterface(XModel.class, xDesktop.getCurrentComponent());
    }

    /** @return the document's type: swriter, scalc, ... or null */
    public static String getModelDocumentType(XModel xModel) {
        return DocumentUtilities.getModelDocumentType(xModel);
    }

    public static boolean isComponentDocument(Object unknown) {
        return DocumentUtilities.isComponentDocument(unknown);
    }

    public static boolean isModified(XModel xModel) {
        return DocumentUtilities.isModified(xModel);
    }

    /** the models of all open components */
    private static ArrayList getOpenModels() {
        ArrayList aModels = new ArrayList();
        try {
            XEnumeration xEnum = ApplicationImpl.getXDesktop().getComponents().createEnumeration();
            while (xEnum.hasMoreElements()) {
                XModel xModel = (XModel) UnoRuntime.queryInterface(XModel.class, xEnum.nextElement());
                if (xModel != null)
                    aModels.add(xModel);
            }
        } catch (Exception e) {
            exception(e);
        }
        return aModels;
    }

    /** the frames of the desktop */
    private static ArrayList getOpenFrames() {
        ArrayList aFrames = new ArrayList();
        try {
            XFramesSupplier xSupplier = (XFramesSupplier) UnoRuntime.queryInterface(XFramesSupplier.class, ApplicationImpl.getXDesktop());
            XIndexAccess xFrames = xSupplier.getFrames();
            for (int i = 0; i < xFrames.getCount(); i++) {
                XFrame xFrame = (XFrame) UnoRuntime.queryInterface(XFrame.class, xFrames.getByIndex(i));
                if (xFrame != null)
                    aFrames.add(xFrame);
            }
        } catch (Exception e) {
            exception(e);
        }
        return aFrames;
    }

    private static XModel getFrameModel(XFrame xFrame) {
        XController xController = xFrame.getController();
        return xController == null ? null : xController.getModel();
    }

    /** Appends the models of the open documents of the given type (swriter, scalc, ...). */
    public static void appendOpenComponents(String sDocumentType, ArrayList aList) {
        ArrayList aModels = getOpenModels();
        for (int i = 0; i < aModels.size(); i++) {
            XModel xModel = (XModel) aModels.get(i);
            if (sDocumentType.equals(getModelDocumentType(xModel)))
                aList.add(xModel);
        }
    }

    /** Appends the frames showing the given document. */
    public static void appendOpenDocumentWindows(ArrayList aList, XModel xDocument) {
        ArrayList aFrames = getOpenFrames();
        for (int i = 0; i < aFrames.size(); i++) {
            XModel xModel = getFrameModel((XFrame) aFrames.get(i));
            if (xModel != null && UnoRuntime.areSame(xModel, xDocument))
                aList.add(aFrames.get(i));
        }
    }

    /** Appends the frames showing documents of the given type (swriter, scalc, ...). */
    public static void appendOpenWindows(String sDocumentType, ArrayList aList) {
        ArrayList aFrames = getOpenFrames();
        for (int i = 0; i < aFrames.size(); i++) {
            XModel xModel = getFrameModel((XFrame) aFrames.get(i));
            if (xModel != null && sDocumentType.equals(getModelDocumentType(xModel)))
                aList.add(aFrames.get(i));
        }
    }

    /** the open document with the given URL, or null */
    public static XModel findModelForURL(String sURL) {
        ArrayList aModels = getOpenModels();
        for (int i = 0; sURL != null && i < aModels.size(); i++) {
            XModel xModel = (XModel) aModels.get(i);
            if (sURL.equals(xModel.getURL()))
                return xModel;
        }
        return null;
    }

    /** the open document with the given name (file name, or title of an unsaved one), or null */
    public static XModel findModelForName(String sName) {
        ArrayList aModels = getOpenModels();
        for (int i = 0; i < aModels.size(); i++) {
            XModel xModel = (XModel) aModels.get(i);
            String sDocName;
            if (xModel.getURL().length() > 0) {
                sDocName = new WriterFilename(xModel.getURL()).getName();
            } else {
                XTitle xTitle = (XTitle) UnoRuntime.queryInterface(XTitle.class, xModel);
                sDocName = xTitle == null ? "" : xTitle.getTitle();
            }
            if (sDocName.equals(sName))
                return xModel;
        }
        return null;
    }

    /**
     * @return the URL for a system file name; names that are URLs already (file:, private:,
     * http:, ...) are returned as they are.
     */
    public static String getURLForFileName(String sFileName) {
        if (sFileName == null)
            return null;
        int nColon = sFileName.indexOf(':');
        // a scheme has more than one letter, "C:" is a drive
        if (nColon > 1 && sFileName.indexOf('/') != 0 && sFileName.indexOf('\\') != 0)
            return sFileName;
        String sPath = sFileName.replace('\\', '/');
        if (sPath.startsWith("//"))
            return "file:" + sPath;
        if (sPath.startsWith("/"))
            return "file://" + sPath;
        return "file:///" + sPath;
    }

    public static XModel openDocument(String sFileName) throws BasicErrorException {
        return DocumentUtilities.openDocument(sFileName);
    }

    /**
     * Loads the document into a new frame.
     * @throws com.sun.star.io.IOException the document can't be loaded
     */
    public static XModel openDocument(String sFileName, boolean bHidden, boolean bReadOnly) throws com.sun.star.io.IOException {
        String sURL = getURLForFileName(sFileName);
        XComponent xComponent = null;
        try {
            XComponentLoader xLoader = (XComponentLoader) UnoRuntime.queryInterface(XComponentLoader.class, ApplicationImpl.getXDesktop());
            PropertyValue[] aArgs = new PropertyValue[] {
                new PropertyValue(), new PropertyValue() };
            aArgs[0].Name = "Hidden";
            aArgs[0].Value = Boolean.valueOf(bHidden);
            aArgs[1].Name = "ReadOnly";
            aArgs[1].Value = Boolean.valueOf(bReadOnly);
            xComponent = xLoader.loadComponentFromURL(sURL, "_blank", 0, aArgs);
        } catch (com.sun.star.io.IOException e) {
            throw e;
        } catch (Exception e) {
            exception(e);
        }
        if (xComponent == null)
            throw new com.sun.star.io.IOException("Error opening " + sURL + " for document " + sFileName);
        return (XModel) UnoRuntime.queryInterface(XModel.class, xComponent);
    }

    public static void saveDocument(XModel xModel) throws BasicErrorException {
        DocumentUtilities.saveDocument(xModel);
    }

    public static boolean closeDocument(XModel xModel, int nSaveArgument, int nCloseArgument) throws BasicErrorException {
        return DocumentUtilities.closeDocument(xModel, nSaveArgument, nCloseArgument);
    }

    /** Closes the documents of the type (all for null); failures are reported. */
    public static boolean close(String sDocumentType, int nSaveArgument, int nCloseArgument, boolean bAllowNonVisibleObjects) {
        try {
            return DocumentUtilities.close(sDocumentType, nSaveArgument, nCloseArgument, bAllowNonVisibleObjects);
        } catch (BasicErrorException e) {
            exception(e);
        }
        return false;
    }

    /** Closes the documents of the type (all for null) and ends the office when all closed; failures are reported. */
    public static void exit(String sDocumentType, int nSaveArgument, int nCloseArgument, boolean bAllowNonVisibleObjects) {
        try {
            DocumentUtilities.exit(sDocumentType, nSaveArgument, nCloseArgument, bAllowNonVisibleObjects);
        } catch (BasicErrorException e) {
            exception(e);
        }
    }

    /** the enumeration of the paragraphs the cursor spans, or null */
    public static XEnumeration getEnumeration(XParagraphCursor xCursor) {
        XEnumerationAccess xAccess = (XEnumerationAccess) UnoRuntime.queryInterface(XEnumerationAccess.class, xCursor);
        return xAccess == null ? null : xAccess.createEnumeration();
    }

    /* ---------------- services ---------------- */

    public static boolean supportsService(Object oObject, String sService) {
        XServiceInfo xInfo = (XServiceInfo) UnoRuntime.queryInterface(XServiceInfo.class, oObject);
        return xInfo != null && xInfo.supportsService(sService);
    }

    /** @return the index of the first supported service of the list, -1 for none */
    public static int supportsService(Object oObject, String[] aServices) {
        for (int i = 0; i < aServices.length; i++) {
            if (supportsService(oObject, aServices[i]))
                return i;
        }
        return -1;
    }

    /* ---------------- properties ---------------- */

    /** the property value, null when the object has no such property */
    public static Object getProperty(Object oObject, String sName) {
        try {
            XPropertySet xProps = (XPropertySet) UnoRuntime.queryInterface(XPropertySet.class, oObject);
            return xProps.getPropertyValue(sName);
        } catch (Exception e) {
            exception(e, "getProperty " + sName);
        }
        return null;
    }

    /** @return true when the property could be set */
    public static boolean setProperty(Object oObject, String sName, Object oValue) {
        try {
            XPropertySet xProps = (XPropertySet) UnoRuntime.queryInterface(XPropertySet.class, oObject);
            xProps.setPropertyValue(sName, oValue);
            return true;
        } catch (Exception e) {
            exception(e, "setProperty " + sName);
        }
        return false;
    }

    /** Copies the writable properties whose names start with the prefix. */
    public static void copyPropertiesByPrefix(String sPrefix, Object oSource, Object oTarget) {
        XPropertySet xSource = (XPropertySet) UnoRuntime.queryInterface(XPropertySet.class, oSource);
        Property[] aProperties = xSource.getPropertySetInfo().getProperties();
        for (int i = 0; i < aProperties.length; i++) {
            if (aProperties[i].Name.startsWith(sPrefix)
                && (aProperties[i].Attributes & PropertyAttribute.READONLY) == 0) {
                setProperty(oTarget, aProperties[i].Name, getProperty(oSource, aProperties[i].Name));
            }
        }
    }

    public static boolean isPropertyVoid(Object oValue) {
        return oValue == null || AnyConverter.isVoid(oValue);
    }

    /** the value as boolean; a void value gives the default, or is reported when mandatory */
    public static boolean getBooleanValue(Object oValue, boolean bMandatory, boolean bDefault) {
        if (isVoid(oValue, bMandatory))
            return bDefault;
        try {
            return AnyConverter.toBoolean(oValue);
        } catch (com.sun.star.lang.IllegalArgumentException e) {
            exception(e);
        }
        return bDefault;
    }

    public static boolean getBooleanValue(Object oValue) {
        return getBooleanValue(oValue, true, false);
    }

    public static short getShortValue(Object oValue, boolean bMandatory, short nDefault) {
        if (isVoid(oValue, bMandatory))
            return nDefault;
        try {
            return AnyConverter.toShort(oValue);
        } catch (com.sun.star.lang.IllegalArgumentException e) {
            exception(e);
        }
        return nDefault;
    }

    public static int getIntegerValue(Object oValue, boolean bMandatory, int nDefault) {
        if (isVoid(oValue, bMandatory))
            return nDefault;
        try {
            return AnyConverter.toInt(oValue);
        } catch (com.sun.star.lang.IllegalArgumentException e) {
            exception(e);
        }
        return nDefault;
    }

    public static float getFloatValue(Object oValue, boolean bMandatory, float fDefault) {
        if (isVoid(oValue, bMandatory))
            return fDefault;
        try {
            return AnyConverter.toFloat(oValue);
        } catch (com.sun.star.lang.IllegalArgumentException e) {
            exception(e);
        }
        return fDefault;
    }

    private static boolean isVoid(Object oValue, boolean bMandatory) {
        if (!isPropertyVoid(oValue))
            return false;
        if (bMandatory)
            error("mandatory value missing");
        return true;
    }

    public static boolean getBooleanProperty(Object oObject, String sName) {
        return getBooleanValue(getProperty(oObject, sName), true, false);
    }

    public static short getShortProperty(Object oObject, String sName) {
        return getShortValue(getProperty(oObject, sName), true, (short) 0);
    }

    public static int getIntegerProperty(Object oObject, String sName) {
        return getIntegerValue(getProperty(oObject, sName), true, 0);
    }

    public static long getLongProperty(Object oObject, String sName) {
        Object oValue = getProperty(oObject, sName);
        if (isVoid(oValue, true))
            return 0;
        try {
            return AnyConverter.toLong(oValue);
        } catch (com.sun.star.lang.IllegalArgumentException e) {
            exception(e);
        }
        return 0;
    }

    public static float getFloatProperty(Object oObject, String sName) {
        return getFloatValue(getProperty(oObject, sName), true, 0);
    }

    public static String getStringProperty(Object oObject, String sName) {
        Object oValue = getProperty(oObject, sName);
        if (isVoid(oValue, true))
            return "";
        try {
            return AnyConverter.toString(oValue);
        } catch (com.sun.star.lang.IllegalArgumentException e) {
            exception(e);
        }
        return "";
    }

    public static void setBooleanProperty(Object oObject, String sName, boolean bValue) {
        setProperty(oObject, sName, Boolean.valueOf(bValue));
    }

    public static void setBooleanProperty(Object oObject, String sName, Boolean bValue) {
        setProperty(oObject, sName, bValue);
    }

    public static void setShortProperty(Object oObject, String sName, short nValue) {
        setProperty(oObject, sName, Short.valueOf(nValue));
    }

    public static void setIntegerProperty(Object oObject, String sName, int nValue) {
        setProperty(oObject, sName, Integer.valueOf(nValue));
    }

    /** sets a UNO long, which is a Java int */
    public static void setLongProperty(Object oObject, String sName, int nValue) {
        setProperty(oObject, sName, Integer.valueOf(nValue));
    }

    public static void setFloatProperty(Object oObject, String sName, float fValue) {
        setProperty(oObject, sName, Float.valueOf(fValue));
    }

    public static void setStringProperty(Object oObject, String sName, String sValue) {
        setProperty(oObject, sName, sValue);
    }

    /** @return the toggled state of a True (-1) / False (0) value; an undefined state toggles to True */
    public static int getToggleValue(int nValue) {
        return nValue == -1 ? 0 : -1;
    }
}
