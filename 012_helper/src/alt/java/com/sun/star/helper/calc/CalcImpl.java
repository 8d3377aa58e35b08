package com.sun.star.helper.calc;

import com.sun.star.accessibility.XAccessible;
import com.sun.star.accessibility.XAccessibleContext;
import com.sun.star.accessibility.XAccessibleStateSet;
import com.sun.star.awt.XTopWindow;
import com.sun.star.beans.XPropertySet;
import com.sun.star.frame.XController;
import com.sun.star.frame.XDispatchHelper;
import com.sun.star.frame.XDispatchProvider;
import com.sun.star.frame.XFrame;
import com.sun.star.frame.XModel;
import com.sun.star.helper.ApplicationImpl;
import com.sun.star.helper.HelperInterfaceAdaptor;
import com.sun.star.helper.HelperUtilities;
import com.sun.star.helper.XApplication;
import com.sun.star.helper.calc.range.RangeHelperImpl;
import com.sun.star.helper.calc.range.RangeImpl;
import com.sun.star.helper.calc.range.RangeSingleCellImpl;
import com.sun.star.helper.calc.range.RangesImpl;
import com.sun.star.helper.common.CommonUtilities;
import com.sun.star.helper.common.DebugHelper;
import com.sun.star.helper.common.MultiPath;
import com.sun.star.helper.common.NumericalHelper;
import com.sun.star.helper.common.ui.dialog.InputBox;
import com.sun.star.helper.constant.XlCommentDisplayMode;
import com.sun.star.lang.XMultiServiceFactory;
import com.sun.star.lang.XServiceInfo;
import com.sun.star.script.BasicErrorException;
import com.sun.star.sheet.XCalculatable;
import com.sun.star.table.CellAddress;
import com.sun.star.table.XCellRange;
import com.sun.star.ui.dialogs.XExecutableDialog;
import com.sun.star.ui.dialogs.XFilePicker;
import com.sun.star.ui.dialogs.XFilterManager;
import com.sun.star.uno.Any;
import com.sun.star.uno.AnyConverter;
import com.sun.star.uno.UnoRuntime;
import com.sun.star.view.XSelectionSupplier;

import java.util.StringTokenizer;
import java.util.Vector;

public class CalcImpl extends R1C1Converter implements XCalc, XlCommentDisplayMode
{

    // Variables _____________________________________________________________________________________________________

    protected XSpreadsheet xActiveSpreadsheet = null;
    protected XSpreadsheetFunction xSpreadsheetFunction = null;
    protected boolean ScreenUpdating = true;
    protected final int _xlCalculationManual = -4135;
    protected final int _xlCalculationAutomatic = -4105;
    protected String m_sCaptionName = null;
    private int m_Calculation = _xlCalculationAutomatic;
    private WindowsImpl cacheWindows;

    XAccessibleContext SearchedContext = null;

    private int nSpreadsheetColumnCount = -1;
    private int nSpreadsheetRowCount = -1;
    
    XApplication xApplication;
    ApplicationImpl aApplicationImpl;

    protected XSpreadsheets xSpreadsheets = null;


    // Constructor __________________________________________________________________________________________________

    public CalcImpl(HelperInterfaceAdaptor parentAdaptor) throws BasicErrorException
    {
        super(parentAdaptor);
        xApplication = CommonApplication();
        // Requires CommonApplication to return an ApplicationImpl; getUserName reads the name
        // parts from it.
        aApplicationImpl = (ApplicationImpl)xApplication;
    }


    // static Interfaces to Open Office ______________________________________________________________________________


    static CalcImpl getInstance() throws BasicErrorException
    {
        return ApplicationImpl.getCalcImpl();
    }


    static WindowImpl getWindow(XFrame xFrame) throws BasicErrorException
    {
        WindowsImpl xWindows = getInstance().getWindowsImpl();
        return xWindows.getWindow(xFrame);
    }


    public static SpreadsheetImpl getSpreadsheet(XModel xModel) throws BasicErrorException
    {
        SpreadsheetsImpl xSpreadsheets = (SpreadsheetsImpl) getInstance().getSpreadsheets();
        return xSpreadsheets.getSpreadsheet(xModel);
    }



    // Interfaces _____________________________________________________________________________________________________

    XWindows getWindows()
    {
        return getWindowsImpl();
    }


    WindowsImpl getWindowsImpl()
    {
        // Created on first use and reused afterwards, so getWindow always looks frames up in the
        // same collection.
        if(cacheWindows == null)
        {
            cacheWindows = new WindowsImpl(this);
        }
        return cacheWindows;

    }


    /**
     * Returns the active Window.
     *
     * @return Returns the Helper Window-Implementation, that represents the active window
     */
    public XWindow getActiveWindow() throws BasicErrorException
    {
        SpreadsheetImpl xSpreadsheet = (SpreadsheetImpl) ActiveWorkbook();

        XController xController = (XController) UnoRuntime.queryInterface(
            controllerClass == null ? (controllerClass = classForName("com.sun.star.frame.XController")) : controllerClass, 
            xSpreadsheet.getXModel().getCurrentController());
        XFrame xFrame = xController.getFrame();
        WindowImpl xWindow = getWindow(xFrame);
        return xWindow;
    }


    public void setScreenUpdating(boolean screenUpdating) throws BasicErrorException
    {
        SpreadsheetImpl xSpreadsheet = (SpreadsheetImpl) ActiveWorkbook();
        XModel xModel = xSpreadsheet.getXModel();

        // The ScreenUpdating flag only records the last value passed in. Locking and unlocking act
        // on the model of the currently active workbook, so a workbook change between calls
        // unlocks a different model from the one that was locked.
        if(screenUpdating)
        {
            xModel.unlockControllers();
            ScreenUpdating = true;
        }
        else
        {
            xModel.lockControllers();
            ScreenUpdating = false;
        }
    }


    public boolean getScreenUpdating() throws BasicErrorException
    {
        return ScreenUpdating;
    }


    public boolean getCutCopyMode() throws BasicErrorException
    {
        return false;
    }


    public void setCutCopyMode(boolean cutCopyMode) throws BasicErrorException
    {
    }


    public boolean getIteration() throws BasicErrorException
    {
        Boolean xIsIterationEnabled = null;
        final String sProperty = "IsIterationEnabled";
        try
        {
            SpreadsheetImpl xSpreadsheet = (SpreadsheetImpl) ActiveWorkbook();
            XPropertySet xPropertySet = (XPropertySet) UnoRuntime.queryInterface(
                    propertySetClass == null ? (propertySetClass = classForName("com.sun.star.beans.XPropertySet")) : propertySetClass, 
                    xSpreadsheet.getXModel());
            // On a UNO exception the stack trace is printed and false is returned. The three
            // iteration getters all follow this rule, with 0 as the numeric default.
            Object aAny = xPropertySet.getPropertyValue(sProperty);
            xIsIterationEnabled = (Boolean) aAny;
        }
        catch(com.sun.star.uno.Exception ex)
        {
            ex.printStackTrace();
        }

        if(xIsIterationEnabled != null)
        {
            return xIsIterationEnabled.booleanValue();
        }
        else
        {
            return false;
        }
    }



    public void setIteration(boolean iterationEnabled) throws BasicErrorException
    {
        final String sProperty = "IsIterationEnabled";
        try
        {
            SpreadsheetImpl xSpreadsheet = (SpreadsheetImpl) ActiveWorkbook();
            XPropertySet xPropertySet = (XPropertySet) UnoRuntime.queryInterface(
                    propertySetClass == null ? (propertySetClass = classForName("com.sun.star.beans.XPropertySet")) : propertySetClass, 
                    xSpreadsheet.getXModel());
            Object aAny = new Boolean(iterationEnabled);
            xPropertySet.setPropertyValue(sProperty, aAny);
        }
        catch(com.sun.star.uno.Exception ex)
        {
            ex.printStackTrace();
        }
    }



    public double getMaxChange() throws BasicErrorException
    {
        double dMaxChange = 0d;

        final String sProperty = "IterationEpsilon";
        try
        {
            SpreadsheetImpl xSpreadsheet = (SpreadsheetImpl) ActiveWorkbook();
            XPropertySet xPropertySet = (XPropertySet) UnoRuntime.queryInterface(
                    propertySetClass == null ? (propertySetClass = classForName("com.sun.star.beans.XPropertySet")) : propertySetClass, 
                    xSpreadsheet.getXModel());
            Object aAny = xPropertySet.getPropertyValue(sProperty);
            dMaxChange = AnyConverter.toDouble(aAny);
        }
        catch(com.sun.star.uno.Exception ex)
        {
            ex.printStackTrace();
        }

        return dMaxChange;
    }


    public void setMaxChange(double dMaxChange) throws BasicErrorException
    {
        final String sProperty = "IterationEpsilon";
        try
        {
            SpreadsheetImpl xSpreadsheet = (SpreadsheetImpl) ActiveWorkbook();
            XPropertySet xPropertySet = (XPropertySet) UnoRuntime.queryInterface(
                    propertySetClass == null ? (propertySetClass = classForName("com.sun.star.beans.XPropertySet")) : propertySetClass, 
                    xSpreadsheet.getXModel());
            Object aAny = new Double(dMaxChange);
            xPropertySet.setPropertyValue(sProperty, aAny);
        }
        catch(com.sun.star.uno.Exception ex)
        {
            ex.printStackTrace();
        }
    }


    public int getMaxIterations() throws BasicErrorException
    {
        int nIterations = 0;

        final String sProperty = "IterationCount";
        try
        {
            SpreadsheetImpl xSpreadsheet = (SpreadsheetImpl) ActiveWorkbook();
            XPropertySet xPropertySet = (XPropertySet) UnoRuntime.queryInterface(
                    propertySetClass == null ? (propertySetClass = classForName("com.sun.star.beans.XPropertySet")) : propertySetClass, 
                    xSpreadsheet.getXModel());
            Object aAny = xPropertySet.getPropertyValue(sProperty);
            nIterations = AnyConverter.toInt(aAny);
        }
        catch(com.sun.star.uno.Exception ex)
        {
            ex.printStackTrace();
        }
        return nIterations;
    }


    public void setMaxIterations(int nIterations) throws BasicErrorException
    {
        final String sProperty = "IterationCount";
        try
        {
            SpreadsheetImpl xSpreadsheet = (SpreadsheetImpl) ActiveWorkbook();
            XPropertySet xPropertySet = (XPropertySet) UnoRuntime.queryInterface(
                    propertySetClass == null ? (propertySetClass = classForName("com.sun.star.beans.XPropertySet")) : propertySetClass, 
                    xSpreadsheet.getXModel());
            Object aAny = new Integer(nIterations);
            xPropertySet.setPropertyValue(sProperty, aAny);
        }
        catch(com.sun.star.uno.Exception ex)
        {
            ex.printStackTrace();
        }
    }


    /**
     *  Moves the window to the front
     *
     */
    public void Activate() throws BasicErrorException
    {
        XModel xModel = getXModel();
        XTopWindow xTopWindow = (XTopWindow) UnoRuntime.queryInterface(
            topWindowClass == null ? (topWindowClass = classForName("com.sun.star.awt.XTopWindow")) : topWindowClass, 
            xModel.getCurrentController().getFrame().getContainerWindow());
        xTopWindow.toFront();
    }


    /**
     * Returns a SpreadsheetFunction object that can be used to access
     * worksheet functions.
     * @return      SpreadsheetFunction object
     */
    public XSpreadsheetFunction SpreadsheetFunction() throws BasicErrorException
    {
        if(xSpreadsheetFunction == null)
        {
            xSpreadsheetFunction = new SpreadsheetFunctionImpl(this);
        }
        return xSpreadsheetFunction;
    }


    /**
     * Returns the name of the active printer.
     * @return      name of the active printer as string
     */
    public String getActivePrinter() throws BasicErrorException
    {
        return ApplicationImpl.getActivePrinter();
    }


    /**
     * Sets the name of the active printer.
     * @param printerName   name of the active printer as string
     */
    public void setActivePrinter(String printerName)
            throws java.lang.IllegalArgumentException, BasicErrorException
    {
        ApplicationImpl.setActivePrinter(printerName);
    }


    /**
     *  Displays the standard Open dialog box and gets a file name from the user without actually opening any files.
     *
     *  @param sFilter is a String with the filter name and the filter extension, separated by a comma
     *  @param oFilterIndex is an Object that specifies the index number of the default file-filter (1-based)
     *  @param oTitle is an Object that specifies the dialog box title
     *  @param oMultiSelect is an Object that determines whether multi-file selection from the dialog box is allowed
     *  @return Returns the selected files, or an empty array
     */
    public String[] GetOpenFilename(String sFilter, Object oFilterIndex, Object oTitle, Object oMultiSelect)
    {
        XMultiServiceFactory xMultiServiceFactory = null;
        XFilterManager xFilterManager = null;
        Object xInterface = null;
        XExecutableDialog xExecutableDialog = null;
        XFilePicker xFilePicker = null;

        String[] sFilterNames = null;
        String[] sExtensions = null;

        // The filter string is split on commas, and only the first two tokens are used: the name
        // is kept as given and the extension is trimmed. For example "Text, *.txt" gives the name
        // "Text" and the extension "*.txt". With fewer than two tokens nextElement throws
        // java.util.NoSuchElementException here, before the try block, so the catch clauses below
        // do not handle it.
        StringTokenizer st = new StringTokenizer(sFilter, ",");
        sFilterNames = new String[] {(String) st.nextElement()};
        sExtensions = new String[] {((String) st.nextElement()).trim()};
        try
        {
            xMultiServiceFactory = ApplicationImpl.getXMultiServiceFactory();
            xInterface = xMultiServiceFactory.createInstance("com.sun.star.ui.dialogs.FilePicker");
            xFilterManager = (XFilterManager) UnoRuntime.queryInterface(
                filterManagerClass == null ? (filterManagerClass = classForName("com.sun.star.ui.dialogs.XFilterManager")) : filterManagerClass, 
                xInterface);
            for(int i = 0; i < sFilterNames.length; i++)
            {
                xFilterManager.appendFilter(sFilterNames[i], sExtensions[i]);
            }
            xExecutableDialog = (XExecutableDialog) UnoRuntime.queryInterface(
                executableDialogClass == null ? (executableDialogClass = classForName("com.sun.star.ui.dialogs.XExecutableDialog")) : executableDialogClass, 
                xInterface);
            xFilePicker = (XFilePicker) UnoRuntime.queryInterface(
                filePickerClass == null ? (filePickerClass = classForName("com.sun.star.ui.dialogs.XFilePicker")) : filePickerClass, 
                xInterface);
            // The title is applied only when it is not a void Any. A non-void value must be a
            // String or the cast fails.
            if(! AnyConverter.isVoid(oTitle))
            {
                xExecutableDialog.setTitle((String) oTitle);
            }
            xExecutableDialog.execute();
            return xFilePicker.getFiles();
        }
        catch(com.sun.star.container.NoSuchElementException ne)
        {
        }
        catch(com.sun.star.uno.Exception e)
        {
        }
        // Reached only when a UNO exception was caught; in that case an empty array is returned
        // instead of null.
        return new String[0];
    }


    /**
     *  MSExcel:
     *  Returns an XWindows representing all open windows in the Office application
     *  OpenOffice:
     *  Returns the collection of all frames.
     *  The frames are visible representation of the loaded components.
     *
     *  @return Returns a XWindows
     */
    public XWindows Windows() throws BasicErrorException
    {

        // Returns a new WindowsImpl on every call, unlike getWindowsImpl, which creates its
        // collection once and caches it.
        return (XWindows) new WindowsImpl(this);
    }


    /**
     *  Not implemented in OpenOffice:
     *  Returns a Boolean value.
     *  The status of alert messages and the Save Changes in dialog box while a macro is running.
     *  True if alert messages are enabled.
     *  The default value is True.
     *  With the DisplayAlerts property you can disable prompts and alerts while the macro is running.
     *  You might want to do this if the user doesn't need to see information in a particular alert message,
     *  which would force the user to select Yes.
     *
     *  @return Returns a boolean value
     */
    public boolean getDisplayAlerts() throws BasicErrorException
    {
        return true;
    }


    /**
     *  Not implemented in OpenOffice:
     *  The status of alert messages and the Save Changes in dialog box while a macro is running
     *
     *  @param displayAlerts Status of alert messages and save changes dialogs
     */
    public void setDisplayAlerts(boolean displayAlerts) throws BasicErrorException
    {
    }


    /**
     *  Returns the version string for OpenOffice
     *
     *  @return Version string
     */
    public String getVersion() throws BasicErrorException
    {
        return com.sun.star.helper.common.CommonUtilities.getVersion();
    }


    /**
     *  Returns the XApplication adaptor containing all methods
     *  that belongs to the Core part, not only Calc specified.
     *
     *  @return Returns the helper core application
     *  @see com.sun.star.helper.ApplicationImpl
     */
    public XApplication getApplication()
    {
        return (XApplication) getParentAdaptor();
    }


    /**
     *  Returns the name of the application
     *
     *  @return Returns the name of the application that contains the helper
     */
    public String getName() throws BasicErrorException
    {
        return (CommonApplication().getName() + " Calc");
    }


    /**
     *  The visibility of the status bar.
     *
     *  @param displayStatusBar If true, the status bar is visible
     */
    public void setDisplayStatusBar(boolean displayStatusBar) throws BasicErrorException
    {
        try
        {
            SpreadsheetsImpl xSpreadsheets = (SpreadsheetsImpl) getSpreadsheets();
            // The spreadsheet collection is 1-based. The status bar setting is dispatched
            // separately to the frame of each open spreadsheet, with a new DispatchHelper for each
            // one.
            for(int i = 1; i <= xSpreadsheets.Count(); i++)
            {
                XModel xModel = ((SpreadsheetImpl)xSpreadsheets.Item(i)).getXModel();

                Object xMCM = ApplicationImpl.getXMultiServiceFactory().createInstance("com.sun.star.frame.DispatchHelper");

                XFrame xFrame = (XFrame) UnoRuntime.queryInterface(
                    frameClass == null ? (frameClass = classForName("com.sun.star.frame.XFrame")) : frameClass, 
                    xModel.getCurrentController().getFrame());
                XDispatchProvider xDP = (XDispatchProvider) UnoRuntime.queryInterface(
                    dispatchProviderClass == null ? (dispatchProviderClass = classForName("com.sun.star.frame.XDispatchProvider")) : dispatchProviderClass, 
                    xFrame);
                XDispatchHelper xDH = (XDispatchHelper) UnoRuntime.queryInterface(
                    dispatchHelperClass == null ? (dispatchHelperClass = classForName("com.sun.star.frame.XDispatchHelper")) : dispatchHelperClass, 
                    xMCM);
                com.sun.star.beans.PropertyValue[] aPV = new com.sun.star.beans.PropertyValue[1];
                aPV[0] = new com.sun.star.beans.PropertyValue();
                aPV[0].Name = "StatusBarVisible";
                // Autoboxed to Boolean because PropertyValue.Value is an Object.
                aPV[0].Value = displayStatusBar;
                xDH.executeDispatch(xDP, ".uno:StatusBarVisible", "", 0, aPV);
            }
        }
        catch(Exception ee)
        {
            HelperUtilities.exception(ee);
        }
    }


    /**
     *  The visibility of the status bar.
     *
     *  @return Returns true, if the status bar is visible
     */
    public boolean getDisplayStatusBar() throws BasicErrorException
    {
        // Reset before the search, because the accessibility walk only ever assigns
        // SearchedContext and stops as soon as it is non-null.
        SearchedContext = null;
        SpreadsheetImpl xSpreadsheet = (SpreadsheetImpl) ActiveWorkbook();
        XModel xModel = xSpreadsheet.getXModel();
        return IsStatusbarVisible(xModel);
    }


    /**
     *  Returns or sets the calculation mode
     *  @param nCalculation  Calculation mode
     */
    public void setCalculation(int nCalculation) throws BasicErrorException
    {
        if(nCalculation == _xlCalculationAutomatic || 
           nCalculation == _xlCalculationManual)
        {
            m_Calculation = nCalculation;
            boolean enable;
            // The constants can be case labels because they are final fields initialised with
            // constant expressions, which makes them compile-time constants.
            switch(nCalculation)
            {
            case _xlCalculationAutomatic: 
                enable = true;
                break;
            case _xlCalculationManual: 
                enable = false;
                break;
            default: 
                enable = true;
                break;
            }

            SpreadsheetImpl xSpreadsheet = (SpreadsheetImpl) ActiveWorkbook();
            XModel xModel = xSpreadsheet.getXModel();
            XCalculatable xCalculatable = (XCalculatable) UnoRuntime.queryInterface(
                calculatableClass == null ? (calculatableClass = classForName("com.sun.star.sheet.XCalculatable")) : calculatableClass, 
                xModel);
            xCalculatable.enableAutomaticCalculation(enable);
        }
    }


    /**
     *  Returns or sets the calculation mode
     *  @return Returns the calculation mode
     */
    public int getCalculation() throws BasicErrorException
    {
        XModel xModel;
        if(ActiveWorkbook() != null)
        {
            SpreadsheetImpl xSpreadsheet = (SpreadsheetImpl) ActiveWorkbook();
            xModel = xSpreadsheet.getXModel();
        }
        else
        {
            // m_Calculation is only used when there is no active workbook; whenever there is one,
            // the mode is read live from the document.
            return m_Calculation;
        }
        int nCalculation = _xlCalculationManual;
        XCalculatable xCalculatable = (XCalculatable) UnoRuntime.queryInterface(
            calculatableClass == null ? (calculatableClass = classForName("com.sun.star.sheet.XCalculatable")) : calculatableClass, 
            xModel);
        if(xCalculatable.isAutomaticCalculationEnabled())
        {
            nCalculation = _xlCalculationAutomatic;
        }
        else
        {
            nCalculation = _xlCalculationManual;
        }
        return nCalculation;
    }






    /**
     * Find out if the visibility of the status bar is true or not.
     */
    private boolean IsStatusbarVisible(XModel xModel) throws BasicErrorException
    {
        com.sun.star.awt.XWindow xTopWindow = xModel.getCurrentController().getFrame().getContainerWindow();
        XAccessible xA = (XAccessible) UnoRuntime.queryInterface(
            accessibleClass == null ? (accessibleClass = classForName("com.sun.star.accessibility.XAccessible")) : accessibleClass, 
            xTopWindow);
        // The status bar's state is read from the accessibility tree of the container window: it
        // counts as visible only when a context with the STATUS_BAR role is found and its state
        // set contains SHOWING. If none is found the answer is false.
        getAccessibleObjectForRoleIgnoreShowing(xA, com.sun.star.accessibility.AccessibleRole.STATUS_BAR);

        if(SearchedContext != null)
        {
            XAccessibleStateSet States = SearchedContext.getAccessibleStateSet();
            boolean bIsShowing = States.contains(com.sun.star.accessibility.AccessibleStateType.SHOWING);
            return bIsShowing;
        }
        return false;

    }


    /**
     * This method searches in the hierarchy of accessible objects for an object with the requested role.
     */
    private void getAccessibleObjectForRoleIgnoreShowing(XAccessible xAccessible, short requestedRole) throws BasicErrorException
    {
        XAccessibleContext xAccessibleContext = xAccessible.getAccessibleContext();
        if(xAccessibleContext.getAccessibleRole() == requestedRole)
        {
            SearchedContext = xAccessibleContext;
        }
        else
        {
            // no, it isn't.  So look at each of its children.

            int childCount = xAccessibleContext.getAccessibleChildCount();
            for(int i = 0; i < xAccessibleContext.getAccessibleChildCount(); i++)
            {
                try
                {
                    XAccessible xChild = xAccessibleContext.getAccessibleChild(i);
                    XAccessibleContext xContextChild = xChild.getAccessibleContext();
                    if(xContextChild.getAccessibleRole() == requestedRole)
                    {
                        SearchedContext = xContextChild;
                    }
                    if(SearchedContext != null)
                    {
                        break;
                    }
                }
                catch(com.sun.star.lang.IndexOutOfBoundsException indexException)
                {
                    DebugHelper.exception(1004, "");
                }
            }	// for
            try
            {
                if(SearchedContext == null)
                {
                    getAccessibleObjectForRoleIgnoreShowing( xAccessibleContext.getAccessibleChild(childCount - 1), requestedRole);
                }
            }
            catch(Exception ex)
            {
                DebugHelper.exception(1004, "");
            }
        }	// else
    }


    /**
     * Moves to the specified cell and makes it the active cell.
     *
     * @param refcur Possible Cases:
     * 1.A Reference to an valide XCalcRange Object.
     * 2. A String with an address, which may be given in R1C1 style
     */
    public void Goto(Object refcur, Object scroll) throws BasicErrorException
    {
        RangeImpl xRange = (RangeImpl) ActiveCell();
        if(refcur instanceof String)
        {
            // A String reference may be in R1C1 form. Relative parts are resolved against the row
            // and column of the active cell before the A1 address is selected on the active cell's
            // sheet.
            String A1StyleName = (String) refcur;
            CellAddress xCellAdr = RangeHelperImpl.getCellAddress(xRange);
            A1StyleName = getA1RepresentationForR1C1(A1StyleName, xCellAdr.Row, xCellAdr.Column, true, true);
            XSheet xSheet = xRange.getWorksheet();
            xSheet.Range(A1StyleName, null).Select();
        }
        else
        {
            // A reference that is not a String must arrive as a UNO Any; anything other than a
            // RangeImpl inside it is reported as error 1004.
            Object a = ((Any) refcur).getObject();

            if(a instanceof RangeImpl)
            {
                ((RangeImpl) a).Select();
            }
            else
            {
                DebugHelper.exception(1004, "");
            }
        }
    }


    /**
     *  Calculates all formulas of the active workbook.
     */
    public void Calculate() throws BasicErrorException
    {
        SpreadsheetImpl xSpreadsheet = (SpreadsheetImpl) ActiveWorkbook();
        XModel xModel = xSpreadsheet.getXModel();

        XCalculatable xCalculatable = (XCalculatable) UnoRuntime.queryInterface(
            calculatableClass == null ? (calculatableClass = classForName("com.sun.star.sheet.XCalculatable")) : calculatableClass, 
            xModel);
        xCalculatable.calculateAll();
    }


    /**
     * Returns an XCalcRange which represents the cell in the active workbook.
     */
    public XCalcRange ActiveCell(SpreadsheetImpl xSpreadsheet, XModel xModel) throws BasicErrorException
    {
        XCellRange xSelectedRange = null;
        try
        {
            XSelectionSupplier xSelectionSupplier = (XSelectionSupplier) UnoRuntime.queryInterface(
                selectionSupplierClass == null ? (selectionSupplierClass = classForName("com.sun.star.view.XSelectionSupplier")) : selectionSupplierClass, 
                xModel.getCurrentController());
            Object oOldSelection = xSelectionSupplier.getSelection();

            // Problem: we need the current selection, when the user only selected a drawing, this will
            // fail with an exception. So, workaround, to make sure it works even if there is only a drawing
            // selected: Select an empty SheetCellRanges, then we ask the current selection...
            Object xRange = ((XMultiServiceFactory)UnoRuntime.queryInterface(multiServiceFactoryClass == null ? (multiServiceFactoryClass = classForName("com.sun.star.lang.XMultiServiceFactory")) : multiServiceFactoryClass, 
                    xModel)).createInstance("com.sun.star.sheet.SheetCellRanges");
            xSelectionSupplier.select(xRange);

            xSelectedRange = (XCellRange) UnoRuntime.queryInterface(
                cellRangeClass == null ? (cellRangeClass = classForName("com.sun.star.table.XCellRange")) : cellRangeClass, 
                xSelectionSupplier.getSelection());

            // The earlier selection is put back only after the cell range has been read, so the
            // caller sees no lasting change of selection. If an exception is thrown before this
            // line, the temporary empty selection stays in place and xSelectedRange remains null.
            xSelectionSupplier.select(oOldSelection);
        }
        catch(com.sun.star.uno.Exception ex)
        {
            DebugHelper.exception(1004, "");
        }

        RangeHelperImpl xRangeHelper = new RangeHelperImpl((SheetImpl) getActiveSheet());
        XCalcRange xCalcRange = xRangeHelper.getRange(xSelectedRange);
        return xCalcRange;
    }


    /**
     * Returns an XCalcRange which represents the cell in the active workbook.
     */
    public XCalcRange ActiveCell() throws BasicErrorException
    {
        SpreadsheetImpl xSpreadsheet = (SpreadsheetImpl) ActiveWorkbook();
        XModel xModel = xSpreadsheet.getXModel();
        return ActiveCell(xSpreadsheet, xModel);
    }


    public double InchesToPoints(double Inches) throws BasicErrorException
    {
        return CommonApplication().InchesToPoints(Inches);
    }


    public double CentimetersToPoints(double Centimeters) throws BasicErrorException
    {
        return super.CommonApplication().CentimetersToPoints(Centimeters);
    }


    public Object Selection() throws BasicErrorException
    {
        SpreadsheetImpl xSpreadsheet = (SpreadsheetImpl) ActiveWorkbook();
        XModel xModel = xSpreadsheet.getXModel();
        return Selection(xSpreadsheet, xModel);
    }


    public Object Selection(XModel xModel) throws BasicErrorException
    {
        SpreadsheetImpl xSpreadsheet = getSpreadsheet(xModel);
        return Selection(xSpreadsheet, xModel);
    }


    public Object Selection(SpreadsheetImpl xSpreadsheet, XModel xModel) throws BasicErrorException
    {
        try
        {
            Object xSelection = xModel.getCurrentSelection();

            XServiceInfo xSI = (XServiceInfo) UnoRuntime.queryInterface(
                serviceInfoClass == null ? (serviceInfoClass = classForName("com.sun.star.lang.XServiceInfo")) : serviceInfoClass, 
                xSelection);

            String sImplementationName = xSI.getImplementationName();
            // Several selected shapes are reported by this implementation name, and only the first
            // one is wrapped and returned. An empty collection returns null.
            if(sImplementationName.equalsIgnoreCase("com.sun.star.drawing.SvxShapeCollection"))
            {   // multiple shapes selected
                com.sun.star.drawing.XShapes xShapes = (com.sun.star.drawing.XShapes) UnoRuntime.queryInterface(
                    shapesClass == null ? (shapesClass = classForName("com.sun.star.drawing.XShapes")) : shapesClass, 
                    xSelection);
                if(xShapes.hasElements())
                {
                    com.sun.star.drawing.XShape xShape = (com.sun.star.drawing.XShape) UnoRuntime.queryInterface(
                        shapeClass == null ? (shapeClass = classForName("com.sun.star.drawing.XShape")) : shapeClass, 
                        xShapes.getByIndex(0));
                    return new ShapeImpl(xSpreadsheet, xShape);
                }
                else
                {
                    return null;
                }
            }
            else if(xSI.supportsService("com.sun.star.sheet.SheetCellRange")
                 || xSI.supportsService("com.sun.star.sheet.SheetCellRanges"))
            {
                // a cell range selected
                RangeHelperImpl xRangeHelper = new RangeHelperImpl((SheetImpl) getActiveSheet());
                return xRangeHelper.getRange(xSI);
            }
        }
        catch(com.sun.star.uno.Exception eE)
        {
            DebugHelper.exception(1004, "");
        }

        // Any other kind of selection, and a caught UNO exception, gives null.
        return null;
    }




    public XCalcRange Rows() throws BasicErrorException
    {
        return getActiveSheet().Rows();
    }



    public XCalcRange Columns() throws BasicErrorException
    {
        return getActiveSheet().Columns();
    }


    public XCalcRange Cells() throws BasicErrorException
    {
        return getActiveSheet().Cells();
    }


    public XCalcRange Range(Object Cell1, Object Cell2) throws BasicErrorException
    {
        try
        {
            XSheet xSheet = null;
            if(Cell1 instanceof String)
            {
                // An address that carries a sheet name is resolved on that sheet of the active
                // workbook. An empty sheet name, or a Cell1 that is not a String, falls back to
                // the active sheet.
                String sSheetName = RangeHelperImpl.getSheetNameOutOfAddress(AnyConverter.toString(Cell1));
                if(sSheetName.length() > 0)
                {
                    XSpreadsheet xSpreadsheet = ActiveWorkbook();
                    XSheets xSheets = xSpreadsheet.getSheets();
                    xSheet = xSheets.Item(sSheetName);
                }
            }
            if(xSheet == null)
            {
                xSheet = getActiveSheet();
            }

            return xSheet.Range(Cell1, Cell2);
        }
        catch(com.sun.star.uno.Exception ex)
        {
            DebugHelper.exception(1004, "");
        }
        return null;
    }





    public XCalcRange Intersect(XCalcRange Arg1, XCalcRange Arg2, Object Arg3, Object Arg4, Object Arg5, Object Arg6, Object Arg7, Object Arg8, Object Arg9, Object Arg10, Object Arg11, Object Arg12, Object Arg13, Object Arg14, Object Arg15, Object Arg16, Object Arg17, Object Arg18, Object Arg19, Object Arg20, Object Arg21, Object Arg22, Object Arg23, Object Arg24, Object Arg25, Object Arg26, Object Arg27, Object Arg28, Object Arg29, Object Arg30)  throws BasicErrorException
    {
        Vector vRanges = CalcHelper.paramtersToArray(calcRangeClass == null 
            ? (calcRangeClass = classForName("com.sun.star.helper.calc.XCalcRange")) 
            : calcRangeClass, Arg1, Arg2, Arg3, Arg4, Arg5, Arg6, Arg7, Arg8, Arg9, Arg10, Arg11, Arg12, Arg13, Arg14, Arg15, Arg16, Arg17, Arg18, Arg19, Arg20, Arg21, Arg22, Arg23, Arg24, Arg25, Arg26, Arg27, Arg28, Arg29, Arg30, null, null);
        XCalcRange[] axRanges = new XCalcRange[vRanges.size()];
        vRanges.toArray(axRanges);

        XCalcRange xResultRange = intersect(axRanges);
        return xResultRange;
    }



    /**
     * Folds the ranges from left to right, intersecting each one with the running result. An empty
     * array throws ArrayIndexOutOfBoundsException at the first access, and elements that are
     * neither RangeImpl nor RangesImpl are skipped.
     */
    public static XCalcRange intersect(XCalcRange[] axRanges)  throws BasicErrorException
    {
        XCalcRange xRange = null;
        try
        {
            xRange = axRanges[0];
            for(int i = 1; i < axRanges.length; i++)
            {
                XCalcRange xNAmed = axRanges[i];
                if(xNAmed instanceof RangesImpl)
                {
                    xRange = ((RangesImpl) xNAmed).intersect((RangeImpl) xRange);
                }
                else if(xNAmed instanceof RangeImpl)
                {
                    xRange = ((RangeImpl) xRange).intersect((RangeImpl) xNAmed);
                }
            }
        }
        catch(com.sun.star.uno.Exception ex)
        {
            DebugHelper.exception(1004, "");
        }
        return xRange;
    }


    /**
     * Runs a macro in the frame of the current Calc document, or else in the current desktop frame.
     *
     * @param cName
     *    Identifies the macro to run.
     *
     * @param oParam1, oParam2,...oParam30
     *     Optional Objects. Specify the arguments .
     *
     * @throws BasicErrorException
     */
    public Object Run(String cName, Object oParam1, Object oParam2, Object oParam3, Object oParam4, Object oParam5, Object oParam6, Object oParam7, Object oParam8, Object oParam9, Object oParam10, Object oParam11, Object oParam12, Object oParam13, Object oParam14, Object oParam15, Object oParam16, Object oParam17, Object oParam18, Object oParam19, Object oParam20, Object oParam21, Object oParam22, Object oParam23, Object oParam24, Object oParam25, Object oParam26, Object oParam27, Object oParam28, Object oParam29, Object oParam30) throws BasicErrorException
    {
        XModel xModel = HelperUtilities.getCurrentModel();

        String sType = HelperUtilities.getModelDocumentType(xModel);
        XFrame xFrame = null;
        // A macro started from a Calc document runs in that document's frame; otherwise it runs in
        // the desktop's current frame.
        if (sType.equals("scalc"))
        {
            xFrame = (XFrame) UnoRuntime.queryInterface(
                frameClass == null ? (frameClass = classForName("com.sun.star.frame.XFrame")) : frameClass, 
                xModel.getCurrentController().getFrame());
        }
        else
        {
            xFrame = ApplicationImpl.getXDesktop().getCurrentFrame();
        }

        // A missing frame is only logged as a warning, and the macro run is still attempted with a
        // null frame.
        if (xFrame == null)
        {
            DebugHelper.warning(new com.sun.star.lang.IllegalArgumentException("Can't get XFrame. Can't start basic macro."));
        }
        return CommonUtilities.ApplicationRun(xFrame, cName, oParam1, oParam2, oParam3, oParam4, oParam5, oParam6, oParam7, oParam8, oParam9, oParam10, oParam11, oParam12, oParam13, oParam14, oParam15, oParam16, oParam17, oParam18, oParam19, oParam20, oParam21, oParam22, oParam23, oParam24, oParam25, oParam26, oParam27, oParam28, oParam29, oParam30);
    }


    /**
     *  The display text in the application window title
     *
     *  @return Caption as string
     */
    public String getCaption() throws BasicErrorException
    {
        // Until a caption is set, the caption is the same text as getName returns.
        if(this.m_sCaptionName == null)
        {
            return CommonApplication().getName() + " Calc";
        }
        else
        {
            return this.m_sCaptionName;
        }
    }


    /**
     *  Sets the display text in the application window title
     *
     *  @param caption Caption as string
     */
    public void setCaption(String caption) throws BasicErrorException
    {
        m_sCaptionName = caption;

        // The caption is stored before the window is updated, so getCaption returns it even when
        // there is no active window.
        WindowImpl xWindow = (WindowImpl) getActiveWindow();
        if(xWindow != null)
        {
            xWindow.setApplicationNameInWindowTitle(caption);
        }
    }


    /**
     *  Returns the name of the application user.
     *
     *  @return Username as string
     */
    public String getUserName() throws BasicErrorException
    {
        StringBuffer sFullName = new StringBuffer();
        boolean bAddedNamePart = false;

        // Joins the first name, father's name and last name with single spaces, skipping null or
        // empty parts. For example "A", "" and "C" give "A C", with no doubled or trailing spaces,
        // and if all three parts are empty the result is "".
        if(aApplicationImpl.getFirstName() != null && aApplicationImpl.getFirstName().length() > 0)
        {
            sFullName.append(aApplicationImpl.getFirstName());
            bAddedNamePart = true;
        }
        if(aApplicationImpl.getFathersName() != null && aApplicationImpl.getFathersName().length() > 0)
        {
            if(bAddedNamePart == true)
            {
                sFullName.append(" ");
            }
            sFullName.append(aApplicationImpl.getFathersName());
            bAddedNamePart = true;
        }
        if(aApplicationImpl.getLastName() != null && aApplicationImpl.getLastName().length() > 0)
        {
            if(bAddedNamePart == true)
            {
                sFullName.append(" ");
            }
            sFullName.append(aApplicationImpl.getLastName());
        }

        return sFullName.toString();
    }


    /**
     *  Sets the height of the window
     *
     *  @param height of window as double
     */
    public void setHeight(double height) throws BasicErrorException
    {
        XWindow xWindow = getActiveWindow();
        if(xWindow != null)
        {
            // The cast truncates toward zero, so 10.9 becomes 10; the other setters use the same
            // cast.
            xWindow.setHeight((int) height);
        }
    }


    /**
     *  Returns the height of the window
     *
     *  @return Returns the height of the window as double
     */
    public double getHeight() throws BasicErrorException
    {
        double dReturn = 0;

        XWindow xWindow = getActiveWindow();
        if(xWindow != null)
        {
            dReturn = xWindow.getHeight();
        }

        return dReturn;
    }


    /**
     *  Sets the width of the window
     *
     *  @param width of window as double
     */
    public void setWidth(double width) throws BasicErrorException
    {
        XWindow xWindow = getActiveWindow();
        if(xWindow != null)
        {
            xWindow.setWidth((int) width);
        }
    }


    /**
     *  Returns the width of the window
     *
     *  @return Returns the width of the window as double
     */
    public double getWidth() throws BasicErrorException
    {
        double dReturn = 0;

        XWindow xWindow = getActiveWindow();
        if(xWindow != null)
        {
            dReturn = xWindow.getWidth();
        }

        return dReturn;
    }


    /**
     *  Sets the left position of the window
     *
     *  @param left of window as double
     */
    public void setLeft(double left) throws BasicErrorException
    {
        XWindow xWindow = getActiveWindow();
        if(xWindow != null)
        {
            xWindow.setLeft((int) left);
        }
    }


    /**
     *  Returns the left position of the window
     *
     *  @return Returns the left position of the window as double
     */
    public double getLeft() throws BasicErrorException
    {
        double dReturn = 0;

        XWindow xWindow = getActiveWindow();
        if(xWindow != null)
        {
            dReturn = xWindow.getLeft();
        }

        return dReturn;
    }


    /**
     *  Sets the top position of the window
     *
     *  @param top of window as double
     */
    public void setTop(double top) throws BasicErrorException
    {
        XWindow xWindow = getActiveWindow();
        if(xWindow != null)
        {
            xWindow.setTop((int) top);
        }
    }


    /**
     *  Returns the top position of the window
     *
     *  @return Returns the top position of the window as double
     */
    public double getTop() throws BasicErrorException
    {
        double dReturn = 0;

        XWindow xWindow = getActiveWindow();
        if(xWindow != null)
        {
            dReturn = xWindow.getTop();
        }

        return dReturn;
    }


    /**
     *  Returns the separator used in file paths
     *  @return Returns the file separator of the system
     */
    public String PathSeparator() throws BasicErrorException
    {
        // This is the separator of the JVM's host system, not a setting of the office
        // installation.
        return System.getProperty("file.separator");
    }


    /**
     *  Sets the default path for files
     *
     */
    public void setDefaultFilePath(String sPath) throws BasicErrorException
    {
        try
        {
            // PathSettings holds URLs, so the system path is converted here, and getOfficePath
            // converts the value back when reading it.
            String sUrlPath = com.sun.star.helper.common.CommonUtilities.getURLFromSystemPath(sPath);
            XMultiServiceFactory xMultiServiceFactory = ApplicationImpl.getXMultiServiceFactory();

            XPropertySet xPropertySet = (XPropertySet) UnoRuntime.queryInterface(
                propertySetClass == null ? (propertySetClass = classForName("com.sun.star.beans.XPropertySet")) : propertySetClass, 
                xMultiServiceFactory.createInstance("com.sun.star.util.PathSettings"));

            xPropertySet.setPropertyValue("Work", sUrlPath);
        }
        catch(com.sun.star.uno.Exception ex)
        {
            DebugHelper.exception(1004, "");
        }
    }


    /**
     *  Returns the path for the application
     *  @return Returns the path for the application
     */
    public String getOfficePath(String sPath) throws BasicErrorException
    {
        try
        {
            String sOldPath = getOfficePathInURLNotation(sPath);
            // The setting value is wrapped in MultiPath, and only its last path is converted to a
            // system path and returned. On a UNO exception the result is "".
            MultiPath urlMultiPath = new MultiPath(sOldPath);

            return com.sun.star.helper.common.CommonUtilities.getSystemPathFromURL(urlMultiPath.getLastPath());
        }
        catch(com.sun.star.uno.Exception ex)
        {
            DebugHelper.exception(1004, "");
        }
        return "";
    }


    /**
     *  Returns the path of the application in URL notation
     *  @param sPath Path name
     *  @return Returns the path for the application in URL notation
     */
    public String getOfficePathInURLNotation(String sPath) throws BasicErrorException
    {
        String sOldPath = "";

        try
        {
            XMultiServiceFactory xMultiServiceFactory = ApplicationImpl.getXMultiServiceFactory();
            XPropertySet xPropertySet = (XPropertySet) UnoRuntime.queryInterface(
                propertySetClass == null ? (propertySetClass = classForName("com.sun.star.beans.XPropertySet")) : propertySetClass, 
                xMultiServiceFactory.createInstance("com.sun.star.util.PathSettings"));
            Object aAny = xPropertySet.getPropertyValue(sPath);
            sOldPath = AnyConverter.toString(aAny);

            if(sOldPath.endsWith("//"))
            {
                sOldPath = sOldPath.substring(0, sOldPath.length() - 1);
            }
        }
        catch(com.sun.star.uno.Exception ex)
        {
            DebugHelper.exception(1004, "");
        }
        return sOldPath;
    }


    /**
     *  Returns the default path of the application
     *  @return Returns the default path of the application
     */
    public String getDefaultFilePath() throws BasicErrorException
    {
        return getOfficePath("Work");
    }


    /**
     *  Returns the path of the library
     *  @return Returns the path of the library
     */
    public String LibraryPath() throws BasicErrorException
    {
        return getOfficePath("Basic");
    }


    /**
     *  Returns the path of the templates
     *  @return Returns the path of the templates
     */
    public String TemplatesPath() throws BasicErrorException
    {
        return getOfficePath("Template");
    }


    /**
     *  Sets the visible status of the window
     *
     *  @param visible Visible status
     */
    public void setVisible(boolean visible) throws BasicErrorException
    {
        getActiveWindow().setVisible(visible);
    }


    /**
     *  Returns the visible status of the window
     *
     *  @return Returns the visible status of the window
     */
    public boolean getVisible() throws BasicErrorException
    {
        return getActiveWindow().getVisible();
    }


    /**
     *  Returns or sets indicator display.
     *
     *  @param 	contentunknown  	XlCommentDisplayMode   required - Specifies how indicators are displayed.
     */
    public void setDisplayCommentIndicator(int contentunknown) throws BasicErrorException
    {
        try
        {
            SpreadsheetImpl xSpreadsheet = (SpreadsheetImpl) ActiveWorkbook();
            XController xController = (XController) UnoRuntime.queryInterface(
                    controllerClass == null ? (controllerClass = classForName("com.sun.star.frame.XController")) : controllerClass, 
                    xSpreadsheet.getXModel().getCurrentController());
            XPropertySet xPSHeader = (XPropertySet) UnoRuntime.queryInterface(
                    propertySetClass == null ? (propertySetClass = classForName("com.sun.star.beans.XPropertySet")) : propertySetClass, 
                    xController);

            // 0 hides note indicators, while 1 and -1 both show them; any other value is reported
            // as an error without changing the setting.
            switch(contentunknown)
            {
                case 0:
                    xPSHeader.setPropertyValue("ShowNotes", Boolean.FALSE);
                    break;
                case 1:
                    xPSHeader.setPropertyValue("ShowNotes", Boolean.TRUE);
                    break;
                case -1:
                    xPSHeader.setPropertyValue("ShowNotes", Boolean.TRUE);
                    break;
                default:
                    // unknown display mode
                    DebugHelper.exception(5, "");
            }

        }
        catch(com.sun.star.uno.Exception ex)
        {
            DebugHelper.exception(1004, "");
        }
    }


    /**
     *  Returns or sets indicator display.
     *  @return Returns display comment display status
     */
    public int getDisplayCommentIndicator() throws BasicErrorException
    {
        int iDisplayIndicator = -1;
        try
        {
            SpreadsheetImpl xSpreadsheet = (SpreadsheetImpl) ActiveWorkbook();
            XController xController = (XController) UnoRuntime.queryInterface(
                    controllerClass == null ? (controllerClass = classForName("com.sun.star.frame.XController")) : controllerClass, 
                    xSpreadsheet.getXModel().getCurrentController());

            XPropertySet xPSHeader = (XPropertySet) UnoRuntime.queryInterface(
                    propertySetClass == null ? (propertySetClass = classForName("com.sun.star.beans.XPropertySet")) : propertySetClass, 
                    xController);

            Object aAny = xPSHeader.getPropertyValue("ShowNotes");
            boolean bValue = AnyConverter.toBoolean(aAny);
            // Only -1 or 0 is ever returned, so after setDisplayCommentIndicator(1) this getter
            // reports -1. If a UNO exception is caught, the initial -1 is returned.
            if(bValue == true)
            {
                iDisplayIndicator = -1;
            }
            else
            {
                iDisplayIndicator = 0;
            }
        }
        catch(com.sun.star.uno.Exception ex)
        {
            DebugHelper.exception(1004, "");
        }
        return iDisplayIndicator;
    }


    /**
     *  Returns a Worksheet object representing a worksheet in the active workbook
     *  @return Returns a  XSheets
     */
    public XSheets Worksheets() throws BasicErrorException
    {
        try
        {
            XSpreadsheet xSpreadsheet = ActiveWorkbook();
            return xSpreadsheet.getSheets();
        }
        catch(com.sun.star.uno.Exception ex)
        {
            DebugHelper.exception(1004, "");
        }
        return null;
    }


    /**
     *  Returns a Worksheet object representing a worksheet in the active workbook
     *  @return Returns a  XSheets
     */
    public XSheets Sheets() throws BasicErrorException
    {
        try
        {
            XSpreadsheet xSpreadsheet = ActiveWorkbook();
            return xSpreadsheet.getSheets();
        }
        catch(com.sun.star.uno.Exception ex)
        {
            DebugHelper.exception(1004, "");
        }
        return null;
    }


    /**
     *  Displays a dialog box where the user can enter text.
     *
     *  @param 	Prompt  	String   required - A String that contains the text of the message to be displayed in the dialog box.
     *  @param 	Title  	Object   optional - A String containing the title for the dialog box. If this argument is omitted, the title is "Input".
     *  @param 	Default  	Object   optional - The default response; for a range a dialog box is shown for each of its cells.
     *  @param 	Left  	Object   optional
     *  @param 	Top  	Object   optional
     *  @param 	HelpFile  	Object   optional - Not used.
     *  @param 	HelpContextID  	Object   optional
     *  @param 	Type  	Object   optional - Specifies the data type to be returned.
     *  @return Returns an Object
     */
    public Object InputBox(String Prompt, Object Title, Object Default, Object Left, Object Top, Object HelpFile, Object HelpContextID, Object Type) throws BasicErrorException
    {
        // When Type is omitted it defaults to 2, and a missing Title becomes "Input".
        int iInputType = NumericalHelper.toInt(Type, 2);
        Object oTitle = Title;
        String sTitle = NumericalHelper.toString(oTitle, "Input");

        SpreadsheetImpl xSpreadsheet = (SpreadsheetImpl) ActiveWorkbook();
        // Default is cast to Any before its validity is checked, so a Default that is not an Any
        // throws ClassCastException even when the parameter is omitted.
        Object aAnyRange = ((Any) Default).getObject();
        Object oReturn = null;

        if(NumericalHelper.isValid(Default) == false)// optional parameter if not set
        {
            oReturn = OpenSingleInputBox(xSpreadsheet, Prompt, sTitle, Default, Left, Top, HelpContextID, iInputType);
        }
        else if(aAnyRange instanceof RangeSingleCellImpl)
        {
            Object oCellValue = ((RangeSingleCellImpl) aAnyRange).getValue();
            // A single-cell default opens one dialog with input type 5, whatever Type was passed.
            oReturn = OpenSingleInputBox(xSpreadsheet, Prompt, sTitle, oCellValue, Left, Top, HelpContextID, 5);
        }
        else if(aAnyRange instanceof RangeImpl)
        {
            Object oCellValues = ((RangeImpl) aAnyRange).getValue();

            Object[][] axCellValues;
            axCellValues = (Object[][]) oCellValues;
            Object[] axValues = new Object[axCellValues.length];

            // A multi-cell default opens one dialog per cell, row by row and left to right within
            // each row. The answers are returned as an Object[] whose elements are the Object[]
            // rows, so a range of 2 rows by 3 columns gives 2 arrays of 3 answers.
            for(int y = 0; y < axCellValues.length; y++)
            {
                Object[] axValuesIn = new Object[axCellValues[y].length];
                for(int x = 0; x < axCellValues[y].length; x++)
                {
                    axValuesIn[x] = OpenSingleInputBox(xSpreadsheet, Prompt, sTitle, axCellValues[y][x], Left, Top, HelpContextID, 5);
                }
                axValues[y] = axValuesIn;
            }
            oReturn = axValues;

        }
        else // any other default value
        {

            oReturn = OpenSingleInputBox(xSpreadsheet, Prompt, sTitle, Default, Left, Top, HelpContextID, iInputType);
        }
        return oReturn;
    }


    private Object OpenSingleInputBox(SpreadsheetImpl xSpreadsheet, String sPrompt, String sTitle, Object oRangeValue, Object oLeft, Object oTop, Object oHelpContextID, int iInputType) throws BasicErrorException
    {
        InputBox aInputBox = new InputBox(xMultiServiceFactory, xSpreadsheet);
        aInputBox.initializeCalcInputBox(sPrompt, sTitle, oRangeValue, oLeft, oTop, oHelpContextID, iInputType);
        return aInputBox.getInput();
    }


    /**
     *  Returns a Names object that represents the names collection.
     *
     *  @return Returns a Name
     */
    public XNames Names() throws BasicErrorException
    {
        // Delegates to the active workbook, so it fails with a NullPointerException when
        // ActiveWorkbook returned null.
        return ActiveWorkbook().Names();
    }


    /**
     *  Returns a Sheet object that represents the active sheet (the sheet on top) in the active workbook
     *
     *  @return Returns the active sheet
     */
    public XSheet getActiveSheet() throws BasicErrorException
    {
        return ((SpreadsheetImpl) ActiveWorkbook()).getActiveSheet();
    }


    /**
     *  Returns the column count of the worksheet
     *
     *  @return Returns the column count of the worksheet
     */
    public int getSpreadsheetColumnCount() throws BasicErrorException
    {
        // The value -1 marks the count as not yet read. It is fetched once from whichever sheet is
        // active at the first call and cached for the lifetime of this object.
        // getSpreadsheetRowCount follows the same rule.
        if(nSpreadsheetColumnCount == -1)
        {
            XSheet xSheet = getActiveSheet();
            nSpreadsheetColumnCount = (((SheetImpl) xSheet).getXSpreadsheetColumnRowRange()).getColumns().getCount();
        }
        return nSpreadsheetColumnCount;
    }


    /**
     * Returns the row count of the worksheet
     *
     * @return Returns the row count of the worksheet
     */
    public int getSpreadsheetRowCount() throws BasicErrorException
    {
        if(nSpreadsheetRowCount == -1)
        {
            XSheet xSheet = getActiveSheet();
            nSpreadsheetRowCount = (((SheetImpl) xSheet).getXSpreadsheetColumnRowRange()).getRows().getCount();
        }
        return nSpreadsheetRowCount;
    }


    /**
     *  Returns the referenced XSpreadsheet
     *  In the case of the macro was started with the Calc focus, this will return the referrenced XSpreadsheet
     *  In the other case, it'll return the first one out of the XSpreadsheets collection
     */
    public XSpreadsheet ActiveWorkbook() throws BasicErrorException
    {
        try
        {
            //this will get the Model of the document from which this macro was referenced or started from
            XModel xModelTmp = HelperUtilities.getCurrentModel();
            String sDocType = HelperUtilities.getModelDocumentType(xModelTmp);

            if(sDocType.equals("scalc"))
            {
                // For a Calc document a new SpreadsheetImpl wrapper is created on every call, so
                // two calls return distinct objects for the same model. Otherwise the first entry
                // of the 1-based spreadsheet collection is used.
                XSpreadsheet xCurrentSpreadsheet = new SpreadsheetImpl(this, xModelTmp);
                return xCurrentSpreadsheet;
            }
            else
            {
                //return the first registered spreadsheet
                SpreadsheetsImpl xSpreadsheets = (SpreadsheetsImpl) getSpreadsheets();
                return xSpreadsheets.Item(1);
            }
        }
        catch(Exception e1)
        {
            // The result is null if DebugHelper.exception returns. Callers that cast and
            // dereference the result directly will then fail with a NullPointerException.
            DebugHelper.exception(1004, "");
        }
        return null;
    }


    /**
     *  Return reference to all spreadsheets.
     */
    public XSpreadsheets getSpreadsheets() throws BasicErrorException
    {
        if(xSpreadsheets == null)
        {
            // Built once, from whatever workbook is active on the first call, and reused
            // afterwards. NewSpreadsheet and setDisplayStatusBar both go through this cached
            // collection.
            xSpreadsheets = (XSpreadsheets) new SpreadsheetsImpl((SpreadsheetImpl) ActiveWorkbook());
        }
        return xSpreadsheets;
    }


    /**
     *	Creates a new Spreadsheet-Frame
     *
     * @return The new Frame with a Spreadsheet
     */
    public XSpreadsheet NewSpreadsheet() throws BasicErrorException
    {
        XSpreadsheets xSpreadsheets = getSpreadsheets();
        return xSpreadsheets.Add(null, null, null, null);
    }


    /**
     *  Cache for the class objects used in the interface queries
     */
    static Class controllerClass;
    static Class propertySetClass;
    static Class topWindowClass;
    static Class multiServiceFactoryClass;
    static Class filterManagerClass;
    static Class accessibleClass;
    static Class executableDialogClass;
    static Class filePickerClass;
    static Class frameClass;
    static Class dispatchProviderClass;
    static Class dispatchHelperClass;
    static Class serviceInfoClass;
    static Class selectionSupplierClass;
    static Class calculatableClass;
    static Class cellRangeClass;
    static Class shapesClass;
    static Class shapeClass;
    static Class calcRangeClass;

    /**
     *  Loads the class with the given name for the class cache
     */
    static Class classForName(String name)
    {
        try
        {
            return Class.forName(name);
        }
        catch(ClassNotFoundException classNotFoundException)
        {
            throw new NoClassDefFoundError(classNotFoundException.getMessage());
        }
    }
}
