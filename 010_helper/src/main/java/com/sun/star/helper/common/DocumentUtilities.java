package com.sun.star.helper.common;

import com.sun.star.beans.PropertyValue;
import com.sun.star.container.XEnumeration;
import com.sun.star.frame.XComponentLoader;
import com.sun.star.frame.XModel;
import com.sun.star.frame.XStorable;
import com.sun.star.helper.ApplicationImpl;
import com.sun.star.helper.HelperUtilities;
import com.sun.star.io.IOException;
import com.sun.star.lang.WrappedTargetException;
import com.sun.star.lang.XComponent;
import com.sun.star.script.BasicErrorException;
import com.sun.star.uno.UnoRuntime;
import com.sun.star.util.CloseVetoException;
import com.sun.star.util.XCloseable;
import com.sun.star.util.XModifiable;

import java.util.ArrayList;

/** helper functions for documents
 *
 */
public class DocumentUtilities {


    /** @param unknown an unknow ui component
    @return true if the unknown is a component document
     */
    public static boolean isComponentDocument(Object unknown) {
        return HelperUtilities.supportsService(unknown, "com.sun.star.document.OfficeDocument");
    }

    /** @param xModel access to the document
    @return the document's type, : swriter, scalc, ...
     */
    public static String  getModelDocumentType(XModel xModel) {
        String result = null;

        if (HelperUtilities.supportsService(xModel, "com.sun.star.text.TextDocument"))
            result = "swriter";
        else if (HelperUtilities.supportsService(xModel, "com.sun.star.sheet.SpreadsheetDocument"))
            result = "scalc";
        else if (HelperUtilities.supportsService(xModel, "com.sun.star.drawing.DrawingDocument"))
            result = "sdraw";
        else if (HelperUtilities.supportsService(xModel, "com.sun.star.formula.FormulaProperties"))
            result = "smath";
        else if (HelperUtilities.supportsService(xModel, "com.sun.star.chart.ChartDocument"))
            result = "chart";
        else if (HelperUtilities.supportsService(xModel, "com.sun.star.script.BasicIDE"))
            result = "BasicIDE";
        else
            UNOUtility.printInterfaceNames("unknown Service", xModel, DebugHelper.getPrintStream());

        return result;
    }



    /** save the document with the specified access
     * @param xModel access to a document
     * @exception BasicErrorException storing the document is not sucessful
     */
    public static void saveDocument(XModel xModel) throws BasicErrorException {
        saveDocument(xModel, true);
    }

    /** save the document with the specified access
     * @param xModel access to a document
     * @param forceStore if false, the document is only stored when it is modified
     * @exception BasicErrorException storing the document is not sucessful
     */
    public static void saveDocument(XModel xModel, boolean forceStore) throws BasicErrorException {
        boolean bStore = true;

        if (!forceStore) {
            try {
                bStore = ((XModifiable)UnoRuntime.queryInterface(XModifiable.class, xModel)).isModified();
            }
            catch (Exception e) {
                HelperUtilities.exception(e);
            }
        }

        if (bStore) {
            try {
                XStorable xStore =
                (XStorable)UnoRuntime.queryInterface(XStorable.class, xModel);
                xStore.store();
            }
            catch (com.sun.star.uno.Exception exception) {
                DebugHelper.exception(exception);
            }
        }
    }


    /** check for modify */
    public static boolean isModified(XModel xModel) {
        int count = 0;
        return ((XModifiable)UnoRuntime.queryInterface(XModifiable.class, xModel)).isModified();
    }


    /** save the document with the specified access in the defined location (url)
     * @param xModel access to a document
     * @param fileName a string with the location
     * @exception BasicErrorException storing the document is not sucessful
     */
    public static void saveDocumentAs(XModel xModel, String fileName) throws BasicErrorException {
        PropertyValue[] arg = new PropertyValue[0];
        saveDocumentAs(xModel, fileName, arg);
    }

    /** save the document with the specified access in the defined location (url)
     * @param xModel access to a document
     * @param fileName a string with the location
     * @param arg an array of PropertyValues
     * @exception BasicErrorException storing the document is not sucessful
     */
    public static void saveDocumentAs(XModel xModel, String fileName, PropertyValue[] arg) throws BasicErrorException {
        try {
            XStorable xStore =
            (XStorable)UnoRuntime.queryInterface(XStorable.class, xModel);
            xStore.storeAsURL(fileName, arg);
        }
        catch (com.sun.star.uno.Exception e) {
            DebugHelper.exception(e);
        }
    }


    /** open the specified document
     * @param documentName a string with the document to load
     * @exception BasicErrorException loading document is not sucessful
     * @returns if all is ok it returns an access the document, if not it returns null
     */
    public static XModel openDocument(String documentName) throws BasicErrorException {
        return openDocument(documentName, false, null);
    }

    /** open the specified document
     * @param documentName a string with the document to load
     * @param openAsNew if true, an already opened document is closed and loaded again
     * @param loadArgument a list with the different loadArgument
     * @exception BasicErrorException loading document is not sucessful
     * @returns if all is ok it returns an access the document, if not it returns null
     */
    public static XModel openDocument(String documentName, boolean openAsNew, ArrayList loadArgument)  throws BasicErrorException {
        String sURL = HelperUtilities.getURLForFileName(documentName);
        XModel xDocument = HelperUtilities.findModelForURL(sURL);

        if (openAsNew) {
            closeDocument(xDocument, 0, 1);
            xDocument = null;
        }
        if (xDocument != null)
            return xDocument;

        if (loadArgument == null)
            loadArgument = new ArrayList();

        XComponentLoader xLoader = (XComponentLoader)UnoRuntime.queryInterface(XComponentLoader.class, ApplicationImpl.getXDesktop());
        XComponent xComponent = null;

        try {
            if (sURL != null) {
                // macros of the loaded document run as the office's macro security settings allow
                PropertyValue pv = new PropertyValue();
                pv.Name =  "MacroExecutionMode";
                pv.Value = new Short(com.sun.star.document.MacroExecMode.USE_CONFIG);
                loadArgument.add(pv);
                xComponent = xLoader.loadComponentFromURL (sURL,  "_blank",  0, CommonUtilities.createPropertyValueArrayFormArrayList (loadArgument));
            }
        }
        catch (IOException e) {
            DebugHelper.exception(e);
        }
        catch (com.sun.star.uno.Exception e) {
            DebugHelper.exception(e);
        }
        if (xComponent == null)
            DebugHelper.exception(new IOException ("Error opening " + sURL + " for document " + documentName));

        return (XModel)UnoRuntime.queryInterface(XModel.class, xComponent);
    }


    /** close is used to close the document or to store it before
     * @param xModel access to a document
     * @param saveArgument -2 asks the user, -1 stores the document, 0 closes it unsaved
     * @param closeArgument 2 asks the user unless the document was stored
     * @exception BasicErrorException storing the document is not sucessful
     * @returns if all is OK it returns true if not false
     */
    public static boolean closeDocument(XModel xModel, int saveArgument, int closeArgument) throws BasicErrorException {
        if (xModel == null)
            return false;

        boolean ergebnis = true;
        boolean bCloseDocument = true;
        boolean bReturnOwnership = false;
        boolean bCloseController = false;

        switch (saveArgument) {
            case -2 :
                // let the user decide
                bCloseController = true;
                break;
            case -1 :
                // store the document before closing
                saveDocument(xModel, false);
                DebugHelper.writeInfo ("close(), document is writen.");
                bReturnOwnership = true;
                bCloseDocument = true;
                break;
            case 0 :
                // close document unsaved
                bCloseDocument = true;
                break;
            default :
                break;
        }

        switch (closeArgument) {
            case 2 :
                if (bReturnOwnership == true)
                    break;
                bCloseController = true;
                break;
            default :
                break;
        }

        // ask the user to close this document
        if (bCloseController) {
            boolean bDeliverOwnership = true;
            bCloseDocument = xModel.getCurrentController().suspend(bDeliverOwnership);
            if (bCloseDocument == false)
                DebugHelper.writeInfo ("close(): User interaction: User cancelled close of document.");
        }

        // close the document
        if (bCloseDocument) {
            try {
                XCloseable xCloseable = (XCloseable)UnoRuntime.queryInterface(XCloseable.class, xModel);
                if (xCloseable != null)
                    xCloseable.close(bReturnOwnership);
                else {
                    XComponent xComponent = (XComponent)UnoRuntime.queryInterface(XComponent.class, xModel);
                    xComponent.dispose();
                }
            }
            catch (CloseVetoException e) {
                ergebnis = false;
                DebugHelper.writeInfo ("close(), CloseVetoException caught. "+ e.getMessage());
            }
        }
        else
            ergebnis = false;

        return ergebnis;
    }





    /** close all documents with the specified type
     * @param documentType a string with the type (swriter, scalc, ...)
     * @param saveArgument store the document or not
     * @param closeArgument close is possibel with more asking
     * @param allowNonVisibleObjects not used
     * @exception BasicErrorException closing a document is not sucessful
     * @returns if all is ok it returns true if not false
     */
    public static synchronized boolean close(String documentType, int saveArgument, int closeArgument, boolean allowNonVisibleObjects) throws BasicErrorException {

        XEnumeration xEnum = ApplicationImpl.getXDesktop().getComponents().createEnumeration();
        boolean ok = true;

        while (xEnum.hasMoreElements())
        {
            try {
                XModel xModel = (XModel)UnoRuntime.queryInterface(XModel.class, xEnum.nextElement());

                boolean hasModel = false;

                if (documentType == null) {
                    // close all -the defaultCase
                    hasModel = true;
                }
                else {
                    String t = HelperUtilities.getModelDocumentType (xModel);
                    if (t != null) {
                        if (t.equals(documentType))
                            hasModel = true;
                    }
                }
                if (hasModel) {
                    if (closeDocument(xModel, saveArgument, closeArgument) == false)
                        ok = false;
                }
                else
                    ok = false;
            }
            catch (com.sun.star.uno.Exception e) {
                DebugHelper.exception(e);
            }
        }
        return ok;
    }



    /** this methode quits the desktop with the specified arguments
     * @param documentType a string with the type (swriter, scalc, ...)
     * @param saveArgument store the document or not
     * @param closeArgument close is possibel with more asking
     * @param allowNonVisibleObjects not used
     * @exception BasicErrorException not all documents could be closed
     */
    public static synchronized void exit(String documentType, int saveArgument, int closeArgument, boolean allowNonVisibleObjects) throws BasicErrorException {
        // close all or closeThis
        if (close(documentType, saveArgument, closeArgument, allowNonVisibleObjects)) {
            ApplicationImpl.getXDesktop().terminate();
        }
        else {
            DebugHelper.exception(new WrappedTargetException("We must stop here."));
        }
    }


    /** create a new document with the specified access parameters, store it and close it
     * @param serviceName a string with the documents service name
     * @param loadArgument a list with the different loadArgument
     * @param documentName the name under which the document is stored
     * @param storeArgument a list with the store arguments
     * @exception BasicErrorException creating or storing the document is not sucessful
     */
    public static void createDocument(String serviceName, ArrayList loadArgument, String documentName, ArrayList storeArgument) throws BasicErrorException {
        if (loadArgument == null) {
            loadArgument = new ArrayList();
            DebugHelper.writeInfo("Documents.Add(): Visible:=false");
            PropertyValue visible = new PropertyValue();
            visible.Name = "Hidden";
            visible.Value = Boolean.TRUE;
            loadArgument.add(visible);
        }

        XComponentLoader xLoader = (XComponentLoader)UnoRuntime.queryInterface(XComponentLoader.class, ApplicationImpl.getXDesktop());
        XComponent xComponent = null;

        try {
            if (serviceName != null) {
                xComponent = xLoader.loadComponentFromURL (serviceName,  "_blank",  0, CommonUtilities.createPropertyValueArrayFormArrayList (loadArgument));
            }
        }
        catch (com.sun.star.uno.Exception e) {
            DebugHelper.exception(e);
        }
        if (xComponent == null)
            DebugHelper.exception(new IOException ("Error opening " + serviceName + " for document " + documentName));


        // try to store the document
        if (storeArgument == null)
            storeArgument = new ArrayList();

        String sURL = HelperUtilities.getURLForFileName(documentName);
        if (sURL.length() > 0) {
            try {
                PropertyValue[] arg = CommonUtilities.createPropertyValueArrayFormArrayList(storeArgument);
                XStorable xStore = (XStorable)UnoRuntime.queryInterface(XStorable.class, xComponent);
                xStore.storeAsURL(sURL, arg);
            }
            catch (com.sun.star.uno.Exception e) {
                DebugHelper.exception(e);
            }
        }
        else
            DebugHelper.exception(new com.sun.star.lang.IllegalArgumentException("No filename given, for store."));


        // close the document unsaved
        XModel xModel = (XModel)UnoRuntime.queryInterface(XModel.class, xComponent);
        closeDocument(xModel, 0, 1);
    }


    /** save with the specified arguments
     * @param documentType a string with the type (swriter, scalc, ...)
     * @param currentObject currentObject nothing in this time, except for the buildin commands
     * @param xlFileFormat not used
     * @param runBackGround not used
     * @exception BasicErrorException storing a document is not sucessful
     */
    public static synchronized void save(String documentType, boolean currentObject, int xlFileFormat, boolean runBackGround) throws BasicErrorException {
        XEnumeration xEnum = ApplicationImpl.getXDesktop().getComponents().createEnumeration();

        while (xEnum.hasMoreElements()) {
            try {
                XModel xModel = (XModel)UnoRuntime.queryInterface(XModel.class, xEnum.nextElement());

                boolean hasModel = false;
                if (documentType == null) {
                    // save all -the defaultCase
                    hasModel = true;
                }
                else {
                    String t = getModelDocumentType (xModel);
                    if (t != null) {
                        if (t.equals(documentType))
                            hasModel = true;
                    }
                }

                if (hasModel)
                    saveDocument(xModel, false);
            }
            catch (com.sun.star.uno.Exception e) {
                DebugHelper.exception(e);
            }
        }
    }




}
