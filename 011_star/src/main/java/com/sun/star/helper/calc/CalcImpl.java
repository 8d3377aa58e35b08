package com.sun.star.helper.calc;

import com.sun.star.awt.XTopWindow;
import com.sun.star.beans.XPropertySet;
import com.sun.star.container.NoSuchElementException;
import com.sun.star.drawing.XShape;
import com.sun.star.drawing.XShapes;
import com.sun.star.frame.XController;
import com.sun.star.frame.XFrame;
import com.sun.star.frame.XModel;
import com.sun.star.helper.ApplicationImpl;
import com.sun.star.helper.HelperInterfaceAdaptor;
import com.sun.star.helper.HelperUtilities;
import com.sun.star.helper.XApplication;
import com.sun.star.helper.XSystem;
import com.sun.star.helper.calc.range.RangeHelperImpl;
import com.sun.star.helper.calc.range.RangeImpl;
import com.sun.star.helper.calc.range.RangeSingleCellImpl;
import com.sun.star.helper.calc.range.RangesImpl;
import com.sun.star.helper.common.CommonUtilities;
import com.sun.star.helper.common.DebugHelper;
import com.sun.star.helper.common.MultiPath;
import com.sun.star.helper.common.NumericalHelper;
import com.sun.star.helper.common.ShapeImpl;
import com.sun.star.helper.common.ui.XCommandBars;
import com.sun.star.helper.common.ui.dialog.AssistantImpl;
import com.sun.star.helper.common.ui.dialog.InputBox;
import com.sun.star.helper.common.ui.dialog.XAssistant;
import com.sun.star.helper.constant.XlCalculation;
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

/**
 * Calc application object. It answers application-level requests by working on this component, the
 * current model or the active workbook, and it converts R1C1 references through its base class.
 * Calculation modes are -4105 (automatic) and -4135 (manual).
 */
public class CalcImpl extends R1C1Converter implements XCalc, XlCommentDisplayMode, XlCalculation
{
    /**
     * The worksheet function object, created on first use.
     *  <br>
     */
    protected XWorksheetFunction xWorksheetFunction = null;

    protected boolean ScreenUpdating = true;

    /*
     * the name to appear in the application captions
     */
    protected String m_sCaptionName = null;
    /*
     * Xlcalculation.
     * Calculation mode (-4105 automatic, -4135 manual).
     */
    private int m_Calculation = xlCalculationAutomatic;

    /*
     * so we only have to create the collection only when needed, once
     */
    private WindowsImpl cacheWindows;
    /**
     * -1 means not read yet; both counts are filled lazily by their getters.
     */
    private int nSpreadsheetColumnCount = -1;
    private int nSpreadsheetRowCount = -1;

    /**
     * access to the application object
     */
    XApplication xApplication;
    /**
     * access to application impl
     */
    ApplicationImpl aApplicationImpl;

    protected XWorkbooks xWorkbooks = null;

    /**
     * Constructor
     */
    public CalcImpl(HelperInterfaceAdaptor helperInterfaceAdaptor) throws com.sun.star.script.BasicErrorException
    {
        super(helperInterfaceAdaptor);
        // set the application object
        xApplication = CommonApplication();
        // The common application must be an ApplicationImpl, or this cast throws
        // ClassCastException. The user name and command bars are read through this reference.
        aApplicationImpl = (ApplicationImpl) xApplication;
    }

    static CalcImpl getInstance() throws BasicErrorException
    {
        return ApplicationImpl.getCalcImpl();
    }

    /**
     * get the window object that corresponds to the XFrame.
     *<br>
     *@param xFrame The frame whose controller's model is used for the window.
     *
     */
    static WindowImpl getWindow(XFrame xFrame) throws BasicErrorException
    {
        // get document model
        XModel aModel = xFrame.getController().getModel();
        // get the workbook
        WorkbookImpl aWorkbook = new WorkbookImpl(getInstance(), aModel);
        // get the window of the workbook
        return new WindowImpl(aWorkbook);
    }


    public static WorkbookImpl getWorkbook(XModel aModel) throws BasicErrorException
    {
        // The workbook for aModel is looked up through a freshly built Workbooks collection.
        return ((WorkbooksImpl) getInstance().Workbooks()).getWorkbook(aModel);
    }

    /**
     * get the window collection
     */

    XWindows getWindows()
    {
        return getWindowsImpl();
    }

    /**
     * get the cached window collection
     */

    WindowsImpl getWindowsImpl()
    {
        // Created once and then reused, unlike Windows(), which builds a new collection on every
        // call.
        if (cacheWindows == null)
        {
            cacheWindows = new WindowsImpl(this);
        }
        return cacheWindows;
    }

    /*
     * activeWindow
     *
     *<br>
     *@returns An XWindow that
     *represents the active window.
     */
    @Override
    public XWindow ActiveWindow() throws BasicErrorException
    {
        XModel xModel = getThisComponent();
        XController xController = (XController) UnoRuntime.queryInterface(XController.class,
                xModel.getCurrentController());
        // A new workbook and window wrapper are built for the frame on every call.
        return getWindow(xController.getFrame());
    }

    /**
     * suspends OOo screen updating in response to actions by the user or macro.
     *
     *<br>
     * @param boolean that specifies whether to enable screen updating.
     */
    @Override
    public void setScreenUpdating(boolean bScreenUpdating) throws BasicErrorException
    {

        XModel xModel = getThisComponent();
        // The controllers of this component are locked or unlocked only when the request changes
        // the current flag, so repeated calls with the same value have no further effect.
        if (bScreenUpdating == ScreenUpdating)
        {
            return;
        }
        if (bScreenUpdating)
        {
            xModel.unlockControllers();
            ScreenUpdating = true;
        }
        else {
            xModel.lockControllers();
            ScreenUpdating = false;
        }
    }

    /**
     * returns whether screen updating is enabled.
     *
     *<br>
     * @return boolean that specifies whether screen updating is enabled.
     */
    @Override
    public boolean getScreenUpdating() throws BasicErrorException
    {
        // Returns the flag from the last setScreenUpdating call; the document is not queried.
        return ScreenUpdating;

    }

    /**
     * access property from OOoAPI
     * return unsupported
     *
     *<br>
     * @return always false
     */
    @Override
    public boolean getCutCopyMode() throws BasicErrorException
    {
        // Cut/copy mode is not supported; the setter ignores its argument.
        return false;
    }

    /**
     * access property from OOoAPI
     * return unsupported
     *
     *<br>
     * @param property to set
     */
    @Override
    public void setCutCopyMode(boolean bCutCopyMode) throws BasicErrorException
    {
        // do nothing as its not supported
    }

    /**
     * access property from OOoAPI
     *
     *<br>
     * @return the set property or default value
     */
    @Override
    public boolean getIteration() throws BasicErrorException
    {
        Boolean aInteration = null;
        try
        {
            // If the read fails, the stack trace is printed and false is returned; no
            // BasicErrorException is raised.
            aInteration = (Boolean) ((XPropertySet) UnoRuntime.queryInterface(XPropertySet.class, getThisComponent())).getPropertyValue("IsIterationEnabled");

        } catch (com.sun.star.uno.Exception ex)
        {
            ex.printStackTrace();
        }
        if (aInteration != null)
        {
            return aInteration.booleanValue();
        }
        return false;
    }

    /**
     * access property from OOoAPI
     *
     *<br>
     * @param property to set
     */
    @Override
    public void setIteration(boolean iters) throws BasicErrorException
    {
        try
        {
            ((XPropertySet) UnoRuntime.queryInterface(XPropertySet.class, getThisComponent())).setPropertyValue("IsIterationEnabled", new Boolean(iters));
        } catch (com.sun.star.uno.Exception ex)
        {
            // Failures are reported as error 1004. The other iteration setters only print them.
            DebugHelper.exception(1004, "");
        }
    }

    /**
     * access property from OOoAPI
     *
     *<br>
     * @return the set property or default value
     */
    @Override
    public double getMaxChange() throws BasicErrorException
    {
        double delta = 0d;
        try
        {
            // On failure the trace is printed and 0 is returned.
            delta = AnyConverter.toDouble(((XPropertySet) UnoRuntime.queryInterface(XPropertySet.class, getThisComponent())).getPropertyValue("IterationEpsilon"));

        } catch (com.sun.star.uno.Exception ex)
        {
            ex.printStackTrace();
        }
        return delta;
    }

    /**
     * access property from OOoAPI.
     *
     *<br>
     * @param property to set
     */
    @Override
    public void setMaxChange(double maxchange) throws BasicErrorException
    {
        try
        {
            XModel xModel = getThisComponent();
            ((XPropertySet) UnoRuntime.queryInterface(XPropertySet.class, xModel)).setPropertyValue("IterationEpsilon", new Double(maxchange));
        } catch (com.sun.star.uno.Exception ex)
        {
            ex.printStackTrace();
        }
    }

    /**
     * access property from OOoAPI
     *
     *<br>
     * @return the set property or default value
     */
    @Override
    public int getMaxIterations() throws BasicErrorException
    {
        int iterations = 0;
        try
        {
            XModel xModel = getThisComponent();
            // On failure the trace is printed and 0 is returned.
            iterations = AnyConverter.toInt(((XPropertySet) UnoRuntime.queryInterface(XPropertySet.class, xModel)).getPropertyValue("IterationCount"));
        } catch (com.sun.star.uno.Exception ex)
        {
            ex.printStackTrace();
        }
        return iterations;
    }

    /**
     * access property from OOoAPI
     *
     *<br>
     * @param property to set
     */
    @Override
    public void setMaxIterations(int maxiters) throws BasicErrorException
    {
        try
        {
            XModel xModel = getThisComponent();
            ((XPropertySet) UnoRuntime.queryInterface(XPropertySet.class, xModel)).setPropertyValue("IterationCount", new Integer(maxiters));
        } catch (com.sun.star.uno.Exception ex)
        {
            ex.printStackTrace();
        }
    }

    /**
     * brings the container window of the current document to the front.
     */
    public void Activate() throws BasicErrorException
    {
        XModel xModel = getXModel();
        XTopWindow xTopWindow = (XTopWindow) UnoRuntime.queryInterface(XTopWindow.class,
                xModel.
                getCurrentController().getFrame().getContainerWindow());
        xTopWindow.toFront();
    }

    /*
     *  worksheet
     *  return the worksheet function implementation
     *
     *<br>
     */
    @Override
    public XWorksheetFunction WorksheetFunction() throws BasicErrorException
    {
        // Created on first request and reused for the life of this object.
        if (xWorksheetFunction == null)
        {
            xWorksheetFunction = new WorksheetFunctionImpl(this);
        }
        return xWorksheetFunction;
    }

    /*
     *  getActivePrinter
     *  return the activePrinter as set up by the current configuration.
     *
     */
    @Override
    public String getActivePrinter() throws BasicErrorException
    {
        return ApplicationImpl.getActivePrinter();
    }

    /*
     * setActivePrinter
     * sets the activePrinter of this configuration
     */
    @Override
    public void setActivePrinter(String printer) throws IllegalArgumentException, BasicErrorException
    {
        ApplicationImpl.setActivePrinter(printer);
    }

    /*
     * GetOpenFilename
     * returns a stringarray of files initiated by a file open dialog.
     * the filter follows the following pattern:
     * "filter display,filter name"
     *
     *
     *<br>
     *@param String sFilter
     *@param Object oPath not used.
     *@param Object title Title Bar caption.
     *@param Object Multiselect not used.
     */
    public String[] GetOpenFilename(String sFilter, Object oPath, Object oTitle,
            Object oMultiselect)
    {
// first split the filter input string
        String sDisplayFilter;
        String sFilterName;
        Object xFilePicker = null;
        Object xFileOpenDialog = null;
        // The filter string is split at commas. The first token is the display text and is used as
        // is; the second is the filter pattern and is trimmed. Example: "Text files (*.txt),
        // *.txt" gives display "Text files (*.txt)" and pattern "*.txt". Any further tokens are
        // ignored.
        StringTokenizer aFilterTokens = new StringTokenizer(sFilter, ",");
        try
        {
            sDisplayFilter = (String) aFilterTokens.nextElement();
            sFilterName = ((String) aFilterTokens.nextElement()).trim();
            XMultiServiceFactory xMSF = ApplicationImpl.getXMultiServiceFactory();
            Object xUcbContentProvider = xMSF.createInstance("com.sun.star.ui.dialogs.FilePicker");

            XFilterManager xFilManager = (XFilterManager) UnoRuntime.queryInterface(
                    XFilterManager.class, xUcbContentProvider);
            xFilManager.appendFilter(sDisplayFilter, sFilterName);

            XExecutableDialog xExDialog = (XExecutableDialog) UnoRuntime.queryInterface(
                    XExecutableDialog.class, xUcbContentProvider);
            XFilePicker xFPicker = (XFilePicker) UnoRuntime.queryInterface(
                    XFilePicker.class, xUcbContentProvider);
            // The title is applied only when oTitle holds a value; a void Any keeps the dialog's
            // default title. oPath and oMultiselect are never read.
            boolean bTitle = AnyConverter.isVoid(oTitle) == false;
            if (bTitle == true)
            {
                xExDialog.setTitle((String) oTitle);
            }
            xExDialog.execute();
            return xFPicker.getFiles();

        } catch (NoSuchElementException e)
        {
            // Any UNO failure while the picker is created or driven yields an empty array rather
            // than an error.
            return new String[0];
        } catch (com.sun.star.uno.Exception ex)
        {
            return new String[0];
        } catch (java.util.NoSuchElementException ex)
        {
            return new String[0];
        }
    }

/**
 * get all available Windows in this application.
 */
@Override
public XWindows Windows()	throws BasicErrorException
{
    // A new collection on every call; getWindowsImpl holds the cached one.
    return new WindowsImpl(this);
}

/**
 * determine if OOo is executed in silent or interactive mode.
 *
 *<br>
 * always returns true.
 */
@Override
public boolean getDisplayAlerts()	throws BasicErrorException
 {
     // Alerts cannot be switched off; setDisplayAlerts has no effect.
     return true;
 }

/**
 * determine if OOo is executed in silent or interactive mode.
 *
 *<br>
 * not supported, does nothing.
 */
@Override
public void setDisplayAlerts(boolean bDisplayAlerts)	throws BasicErrorException
{
    }

/**
 * publish version number of OOo application.
 */
@Override
public String getVersion()	throws BasicErrorException
{
    return CommonUtilities.getVersion();
}

/**
 * return the parent application object
 */
public XApplication getApplication()	
{
    return (XApplication) getParentAdaptor();
}

/**
 * get the name of the Application.
 */
@Override
public String getName()	throws BasicErrorException
{
    // Same text as the default caption.
    return CommonApplication().getName() + " Calc";
}

/**
 * determine the visibility of the statusbar in the frame.
 */
@Override
public boolean getDisplayStatusBar()	throws BasicErrorException
{
    XFrame xFrame = getThisComponent().getCurrentController().getFrame();
    XApplication xApplication = CommonApplication();
    return (boolean) xApplication.getDisplayStatusBar(xFrame);
}

/**
 * determines the visibility of the statusbar in the frame.
 */
@Override
public void setDisplayStatusBar(boolean bVisible)	throws BasicErrorException
{
    XFrame xFrame = getThisComponent().getCurrentController().getFrame();
    XApplication xApplication = CommonApplication();
    xApplication.setDisplayStatusBar(bVisible, xFrame);
}

/**
 * determines whether recalculation has to be done automatically or
 *manually (-4105 automatic, -4135 manual; other values are ignored).
 */
@Override
public void setCalculation(int nCalculation)	throws BasicErrorException
{
    // Only -4105 and -4135 are accepted. Any other value is ignored silently, leaving both the
    // stored mode and the document unchanged.
    if (nCalculation == xlCalculationAutomatic ||
            nCalculation == xlCalculationManual)
    {
        // The stored mode is what getCalculation reports when no document is available.
        m_Calculation = nCalculation;
        boolean bEnable = true;
        if (nCalculation == xlCalculationAutomatic)
        {
            bEnable = true;
        } else if (nCalculation == xlCalculationManual)
        {
            bEnable = false;
        }
        XModel xModel = getThisComponent();
        XCalculatable xCalq = (XCalculatable) UnoRuntime.queryInterface(XCalculatable.class,
                xModel);
        xCalq.enableAutomaticCalculation(bEnable);
    }
}

/**
 * determines whether this spreadsheet is being calculated
 *automatically (-4105) or not (-4135).
 */
@Override
public int getCalculation()	throws BasicErrorException
{
    XModel xModel = getThisComponent();
    // Without a document, the last value accepted by setCalculation is returned, or -4105 if none
    // was set.
    if (xModel == null)
    {
        // if there is no spreadsheet then return the stored mode
        return m_Calculation;
    }

    XFrame xFrame = xModel.getCurrentController().getFrame();
    int nCalculation;
    XCalculatable xCalq = (XCalculatable) UnoRuntime.queryInterface(XCalculatable.class,
            xModel);
    // With a document, the mode is read from the document itself, so a change made elsewhere is
    // reported too.
    if (xCalq.isAutomaticCalculationEnabled())
    {
        nCalculation = xlCalculationAutomatic;
    } else {
        nCalculation = xlCalculationManual;
    }
    return nCalculation;
}

/**
 * This method has a double meaning.
 * If the parameter is of type String then this is an address in R1C1 style
 * relative to the current cell, which is selected on the worksheet of the active cell.
 *
 * Otherwise the parameter must be a range wrapped in an Any. In this case the Select method of the Range is invoked.
 *
 *<br>
 *
 * @param oReference
 * @param oScroll not used
 *
 *<br>
 */
@Override
public void Goto(Object oReference, Object oScroll)	throws BasicErrorException
{
    // Get the active Cell as the origin of a R1C1 reference
    RangeImpl aRangeSource = (RangeImpl) ActiveCell();
    // A string is an R1C1 reference relative to the active cell. For example, "R[1]C[1]" with the
    // active cell on B2 names C3.
    if (oReference instanceof String)
    {
        String sReferentialAddress = (String) oReference;

        // get the corresponding cell address
        CellAddress aCellAddress = RangeHelperImpl.getCellAddress(aRangeSource);
        // create a String for the XRanges address in A1 notation.
        String sRangeAddress = getA1RepresentationForR1C1(sReferentialAddress,
                aCellAddress.Row,
                aCellAddress.Column,
                true,
                true);
        // Create an XRange Object for this address
        aRangeSource.getWorksheet().Range(sRangeAddress, null).Select();
    } else {
        // the parameter must be a range
        Any aAnyReference = ((Any) oReference);
        // Any other argument must be an Any. If it does not wrap a RangeImpl, error 1004 is
        // raised.
        Object oReferenceObject = aAnyReference.getObject();
        // if the object is a range, then the select method gets invoked
        if (oReferenceObject instanceof RangeImpl)
        {
            ((RangeImpl) oReferenceObject).Select();
        } else {
            DebugHelper.exception(1004, "");
        }
    }
}

/**
 * This method is  based upon the calculateAll method of the XCalculatable interface.
 */
@Override
public void Calculate() throws BasicErrorException
{
    XModel xModel = getThisComponent();
    XCalculatable xCalc = (XCalculatable) UnoRuntime.queryInterface(XCalculatable.class, xModel);
    // calculateAll recalculates every formula of this component, not only the cells marked as
    // changed.
    xCalc.calculateAll();
}

/*
 * This method returns the active cell of the given document.
 * An empty ranges collection is selected for a moment, which makes
 * the selection fall back to the cell cursor; afterwards the previous
 * selection is restored.
 *
 *<br>
 *@param xModel the document for which the active cell will be returned.
 *@return The active cell as a range object.
 *
 *<br>
 */
public XRange ActiveCell(XModel xModel) throws BasicErrorException
{
    // Stays null if any step of the selection round trip throws.
    XCellRange xCellRange = null;
    try
    {
        // enter saved selection
        XSelectionSupplier xSelectionSupplier = (XSelectionSupplier) UnoRuntime.queryInterface(
                XSelectionSupplier.class, xModel.getCurrentController());
        // The current selection is saved before anything else, because the next steps replace it.
        // Without the restore below, every call would discard the user's selection.
        Object oCurrentSelection = xSelectionSupplier.getSelection();
        // create a new ranges collection
        Object oRangesCollection = ((XMultiServiceFactory) UnoRuntime.queryInterface(
                XMultiServiceFactory.class,
                xModel)).
                createInstance("com.sun.star.sheet.SheetCellRanges");
        // select the new ranges collection
        xSelectionSupplier.select(oRangesCollection);
        // Selecting an empty SheetCellRanges collection makes the selection fall back to the cell
        // cursor, so the range read here is the active cell and not the user's range. It must be
        // read before the old selection is restored.
        xCellRange = (XCellRange) UnoRuntime.queryInterface(XCellRange.class, xSelectionSupplier.
                getSelection());
        // restore the previous selection
        xSelectionSupplier.select(oCurrentSelection);

    } catch (com.sun.star.uno.Exception exc)
    {
        DebugHelper.exception(1004, "");
    }
    RangeHelperImpl aRangeHelper = new RangeHelperImpl((SheetImpl) getActiveSheet());
    return aRangeHelper.getRange(xCellRange);
}

/*
 * returns the active cell of this component.
 */
@Override
public XCalcRange ActiveCell() throws BasicErrorException
{
    XModel xModel = getThisComponent();
    return (XCalcRange) ActiveCell(xModel);
}

/**
 * converts a value in inches to points.
 *
 *<br>
 * @param Object dInches a number defining the distance to be converted.
 */
@Override
public double InchesToPoints(double dInches)	throws BasicErrorException
 {
    // forward request to the common application object
    XApplication xApplication = CommonApplication();
    return xApplication.InchesToPoints(dInches);
}

/**
 * converts a value measured in centimeters to points.
 *
 *<br>
 * @param a double holding the cm value (e.g. 1 for 1 cm).
 * @return a double the corresponding points value.
 */
@Override
public double CentimetersToPoints(double dCentimeters)	throws BasicErrorException
{
    // forward request to the common application object
    XApplication xApplication = super.CommonApplication();
    return xApplication.CentimetersToPoints(dCentimeters);
}

/*
 * returns the selection of the active workbook.
 */
@Override
public Object Selection()		throws BasicErrorException
{
    WorkbookImpl xWorkbook = (WorkbookImpl) ActiveWorkbook();
    return Selection(xWorkbook, xWorkbook.getXModel());
}

/**
 * Select method for given components.
 *<br>
 * @param xModel The component for which the selection should be taken.
 *@return an object depending in the context model (XRange for valid selections).
 */
public Object Selection(XModel xModel)	throws BasicErrorException
{
    WorkbookImpl xWorkbook = getWorkbook(xModel);
    return Selection(xWorkbook, xModel);
}

public Object Selection(WorkbookImpl xWorkbook, XModel xModel) throws BasicErrorException
{
    try
    {
        // now inspect the selection
        Object oSelection = xModel.getCurrentSelection();
        XServiceInfo xImplementationName = (XServiceInfo) UnoRuntime.queryInterface(
                XServiceInfo.class,
                oSelection);
        // A shape selection arrives as this collection implementation. Only its first shape is
        // wrapped and returned; further selected shapes are dropped, and an empty collection gives
        // null.
        if (xImplementationName.getImplementationName().equalsIgnoreCase(
                "com.sun.star.drawing.SvxShapeCollection"))
        {
            XShapes xShapeCollection = (XShapes) UnoRuntime.queryInterface(XShapes.class,
                    oSelection);
            XShape xShape;
            if (xShapeCollection.hasElements())
            {
                xShape = (XShape) UnoRuntime.queryInterface(XShape.class,
                        xShapeCollection.getByIndex(0));
                return new ShapeImpl(getParentAdaptor(),
                        (ShapesImpl) getActiveSheet().getShapes(),
                        xShape, 4);
            } else {
                return null;
            }
        } else if (xImplementationName.supportsService("com.sun.star.sheet.SheetCellRange") ||
                xImplementationName.supportsService("com.sun.star.sheet.SheetCellRanges"))
        {
            // Single ranges and multi-range selections are both converted by the range helper of
            // the active sheet.
            RangeHelperImpl aRangeHelper = new RangeHelperImpl(
                    (SheetImpl) getActiveSheet());
            return aRangeHelper.getRange(xImplementationName);
        }
    } catch (com.sun.star.uno.Exception ex)
    {
        DebugHelper.exception(1004, "");
    }
    // A selection of any other kind returns null, as does a failure whose error does not
    // propagate.
    return null;
}

/*
 * returns the rows of the active sheet.
 */
@Override
public XRange Rows()	throws BasicErrorException
{
    XRange xRange = getActiveSheet().Rows();
    return xRange;
}

/*
 * returns the columns of the active sheet.
 *
 *<br>
 */
@Override
public XRange Columns()	throws BasicErrorException
{
    XRange xRange = getActiveSheet().Columns();
    return xRange;
}

/*
 * returns the cells of the active sheet.
 *
 *<br>
 */
@Override
public XRange Cells()	throws BasicErrorException
{
    return getActiveSheet().Cells();
}

/*
 * First parameter is a start cell and the second parameter is either an end cell
 * or a cell range. possible are strings in standard address style or range/cell objects.
 * If the address contains a sheet name, the range is taken from that sheet,
 * else from the active sheet.
 *
 *<br>
 */
@Override
public XRange Range(Object oRangeName1, Object oRangeName2)	throws BasicErrorException
{
    try
    {
        String sSheetName;
        XSheet xSheet = null;
        XWorkbook xWorkbook = ActiveWorkbook();

        // get the sheet name
        if (oRangeName1 instanceof String)
        {
            sSheetName = AnyConverter.toString(oRangeName1);
            sSheetName = RangeHelperImpl.getSheetNameOutOfAddress(((WorkbookImpl) xWorkbook).
                    getXModel(),
                    sSheetName);
            // An address without a sheet name yields an empty name, and the active sheet is used.
            // Non-string arguments also use the active sheet.
            if (sSheetName.length() > 0)
            {
                xSheet = xWorkbook.Sheets().Item(sSheetName);
            }
        }
        if (xSheet == null)
        {
            xSheet = getActiveSheet();
        }
        return xSheet.Range(oRangeName1, oRangeName2);

    } catch (com.sun.star.uno.Exception exc)
    {
        DebugHelper.exception(1004, "");
    }
    return null;
}

/**
 * Get the intersection of the XRanges.
 *<br>
 *@param oRange1 A range to intersect with.
 *@param oRange2 A second range to intersect with.
 *@param oRange3 ... oRange30 further ranges to intersect with (optional).
 *@return A XRange representing the intersection of the XRanges.
 *<br>
 */
@Override
public XRange Intersect(XRange oRange1, XRange oRange2, Object oRange3, Object oRange4,
        Object oRange5, Object oRange6,
        Object oRange7, Object oRange8,
        Object oRange9, Object oRange10,
        Object oRange11, Object oRange12,
        Object oRange13, Object oRange14,
        Object oRange15, Object oRange16,
        Object oRange17, Object oRange18,
        Object oRange19, Object oRange20,
        Object oRange21, Object oRange22,
        Object oRange23, Object oRange24,
        Object oRange25, Object oRange26,
        Object oRange27, Object oRange28,
        Object oRange29, Object oRange30) throws BasicErrorException
{
    // obtain an array of XRanges
    XRange[] xRanges;

    // concatenate the ranges array
    Vector<Object> RangesArray = CalcHelper.parametersToArray(XRange.class, oRange1, oRange2,
            oRange3, oRange4, oRange5, oRange6, oRange7, oRange8, oRange9,
            oRange10, oRange11, oRange12, oRange13, oRange14, oRange15,
            oRange16, oRange17, oRange18, oRange19, oRange20, oRange21,
            oRange22, oRange23, oRange24, oRange25, oRange26, oRange27,
            oRange28, oRange29, oRange30, null, null);
    // The array is sized from the ranges actually collected, in argument order.
    xRanges = new XRange[RangesArray.size()];
    RangesArray.toArray(xRanges);
    // call the static method for intersection of Ranges
    return intersect(xRanges);
}

/**
 * intersect for XRanges in an array.
 *<br>
 * @param xRanges an array of XRanges containing the XRanges objects that may be intersected in one XRange object.
 * @return an XRange containing the intersection of all ranges in the array.
 */
public static XRange intersect(XRange[] xRanges) throws BasicErrorException
{

    // xRanges must hold at least one element, because index 0 is read without a check. A
    // one-element array returns that element unchanged.
    XRange xResultRanges = null;
    try
    {
        // set the first array element as base
        xResultRanges = xRanges[0];
        int j = xRanges.length;
        // Left fold: the running result is intersected with each following range in turn, so [A,
        // B, C] gives (A with B) with C. Elements that are neither RangeImpl nor RangesImpl are
        // skipped and leave the result unchanged.
        for (int i = 1; i < j; i++)
        {
            XRange xRange = xRanges[i];
            // call the intersection method
            if (xRange instanceof RangesImpl)
            {
                xResultRanges = ((RangesImpl) xRange).intersect((RangeImpl) xResultRanges);
            } else if (xRange instanceof RangeImpl)
            {
                xResultRanges = ((RangeImpl) xResultRanges).intersect((RangeImpl) xRange);
            }
        }
    } catch (com.sun.star.uno.Exception e)
    {
        DebugHelper.exception(1004, "");
    }
    return xResultRanges;
}

/**
 * Run a basic macro.
 *
 *<br>
 * @param macroName Name of macro to run.
 * @param the parameters that may be added.
 */
public Object Run(String macroName,
        Object oParameter1, Object oParameter2, Object oParameter3, Object oParameter4, Object oParameter5, Object oParameter6,
        Object oParameter7, Object oParameter8, Object oParameter9, Object oParameter10, Object oParameter11, Object oParameter12,
        Object oParameter13, Object oParameter14, Object oParameter15, Object oParameter16, Object oParameter17, Object oParameter18,
        Object oParameter19, Object oParameter20, Object oParameter21, Object oParameter22, Object oParameter23, Object oParameter24,
        Object oParameter25, Object oParameter26, Object oParameter27, Object oParameter28, Object oParameter29, Object oParameter30) throws BasicErrorException
{
    // The macro runs in the frame of the current model when that model is a Calc document;
    // otherwise the desktop's current frame is used.
    XModel xModel = HelperUtilities.getCurrentModel();
    XFrame xFrame = null;
    // select the XFrame
    if (HelperUtilities.getModelDocumentType(xModel).equals("scalc"))
    {
        // if the model is valid, then its interface also
        xFrame = (XFrame) UnoRuntime.queryInterface(XFrame.class,
                xModel.getCurrentController().getFrame());
    } else {
        // get the current Frame from the desktop
        xFrame = ApplicationImpl.getXDesktop().getCurrentFrame();
    }
    // show warning, if something goes wrong
    if (xFrame == null)
    {
        // A missing frame only produces a warning; the macro call is still made, with a null
        // frame.
        DebugHelper.warning(new com.sun.star.lang.IllegalArgumentException("Can't get XFrame. Can't start basic macro."));
    }
    // run the macro
    return CommonUtilities.ApplicationRun(xFrame, macroName, oParameter1, oParameter2, oParameter3,
            oParameter4, oParameter5, oParameter6,
            oParameter7, oParameter8, oParameter9,
            oParameter10, oParameter11, oParameter12,
            oParameter13, oParameter14, oParameter15,
            oParameter16, oParameter17, oParameter18,
            oParameter19, oParameter20, oParameter21,
            oParameter22, oParameter23, oParameter24,
            oParameter25, oParameter26, oParameter27,
            oParameter28, oParameter29, oParameter30);
}

/**
 * access property from OOo API.
 *
 *<br>
 */
public String getCaption()	throws BasicErrorException
{
    // Until setCaption is called, the caption is the application name followed by " Calc", the
    // same text getName returns.
    if (m_sCaptionName == null)
    {
        return CommonApplication().getName() + " Calc";
    }

    return m_sCaptionName;
}

/**
 * set the caption, also in the title of the active window.
 */
public void setCaption(String sCaption)	throws BasicErrorException
{
    // set the caption
    m_sCaptionName = sCaption;
    // also set the window title
    WindowImpl aWindow = (WindowImpl) ActiveWindow();
    // The caption is stored even when no active window exists; it is then seen only through
    // getCaption.
    if (aWindow != null)
    {
        aWindow.setApplicationNameInWindowTitle(m_sCaptionName);
    }
}

/**
 * returns first, father's and last name of the user, separated by blanks.
 */
public String getUserName()	throws BasicErrorException
{
    // prepare a temporary string buffer
    StringBuffer aUserNameTempBuffer = new StringBuffer();
    boolean bHasContent = false;
    // Only non-empty parts are joined, with one blank between them. For example, "First", an empty
    // father's name and "Last" give "First Last"; all parts empty gives "".
    if (aApplicationImpl.getFirstName() != null && aApplicationImpl.getFirstName().length() > 0)
    {
        aUserNameTempBuffer.append(aApplicationImpl.getFirstName());
        bHasContent = true;
    }
    if (aApplicationImpl.getFathersName() != null &&
            aApplicationImpl.getFathersName().length() > 0)
    {
        if (bHasContent == true)
        {
            aUserNameTempBuffer.append(" ");
        }
        aUserNameTempBuffer.append(aApplicationImpl.getFathersName());
        bHasContent = true;
    }
    if (aApplicationImpl.getLastName() != null && aApplicationImpl.getLastName().length() > 0)
    {
        if (bHasContent == true)
        {
            aUserNameTempBuffer.append(" ");
        }
        aUserNameTempBuffer.append(aApplicationImpl.getLastName());
    }

    return aUserNameTempBuffer.toString();
}

/*
 * Set height of app (not in OOo), so set height of activeWindow.
 */
@Override
public void setHeight(double dHeight)	throws BasicErrorException
{

    XWindow xWindow = ActiveWindow();
    if (xWindow != null)
    {
        // The cast truncates toward zero, so 120.9 becomes 120; the other geometry setters do the
        // same.
        xWindow.setHeight((int) dHeight);
    }
}

/**
 * height of the active window.
 */
@Override
public double getHeight()	throws BasicErrorException
{
    // delegate to the active Window
    int nHeight = 0;
    XWindow xWindow = ActiveWindow();
    if (xWindow != null)
    {
        nHeight = xWindow.getHeight();
    }
    // 0 when there is no active window; the other geometry getters behave the same way.
    return nHeight;
}

/**
 * set width of the active window.
 */
@Override
public void setWidth(double dWidth)	throws BasicErrorException
{
    // delegate to the active Window
    XWindow xWindow = ActiveWindow();
    if (xWindow != null)
    {
        xWindow.setWidth((int) dWidth);
    }
}

/**
 * width of the active window.
 */
@Override
public double getWidth()	throws BasicErrorException
{
    int nWidth = 0;
    XWindow xWindow = ActiveWindow();
    if (xWindow != null)
    {
        nWidth = xWindow.getWidth();
    }
    return nWidth;
}

/**
 * set left position of the active window.
 *
 *<br>
 *@param left value of left.
 */
@Override
public void setLeft(double nLeft)	throws BasicErrorException
{
    XWindow xWindow = ActiveWindow();
    if (xWindow != null)
    {
        xWindow.setLeft((int) nLeft);
    }
}

/**
 * left position of the active window.
 */
@Override
public double getLeft()	throws BasicErrorException
{
    int nLeft = 0;
    XWindow xWindow = ActiveWindow();
    if (xWindow != null)
    {
        nLeft = xWindow.getLeft();
    }
    return nLeft;
}

/**
 * set top position of the active window.
 *
 *<br>
 *@param top value of top
 */
@Override
public void setTop(double nTop)	throws BasicErrorException
{
    XWindow xWindow = ActiveWindow();
    if (xWindow != null)
    {
        xWindow.setTop((int) nTop);
    }
}

/**
 * top position of the active window.
 */
@Override
public double getTop()	throws BasicErrorException
{
    int nTop = 0;
    XWindow xWindow = ActiveWindow();
    if (xWindow != null)
    {
        nTop = xWindow.getTop();
    }
    return nTop;
}

/**
 * PathSeparator is independent of the application object and only
 *depends on the running System.
 */
@Override
public String PathSeparator()	throws BasicErrorException
{
    // Taken from the running JVM, so it follows the system rather than any document.
    return System.getProperty("file.separator");
}

/**
 * set the default file path.
 */
@Override
public void setDefaultFilePath(String sWorkPath)	throws BasicErrorException
{
    try
    {
        // Path settings hold URLs, so the system path is converted first. getDefaultFilePath
        // converts it back, so a set followed by a get returns a system path.
        sWorkPath = CommonUtilities.getURLFromSystemPath(sWorkPath);
        // get the common multi service factory
        XMultiServiceFactory xMSF = ApplicationImpl.getXMultiServiceFactory();
        // create the path settings
        Object xPathSettings = xMSF.createInstance("com.sun.star.util.PathSettings");

        XPropertySet xProperties = (XPropertySet) UnoRuntime.queryInterface(
                XPropertySet.class, xPathSettings);
        // set the work path
        xProperties.setPropertyValue("Work", sWorkPath);


    } catch (com.sun.star.uno.Exception exc)
    {
        DebugHelper.exception(1004, "");
    }
}

/**
 * get the last entry of the given office path as system path.
 */
public String getOfficePath(String sPathName)	throws BasicErrorException
{
    try
    {
        // The setting is read in URL form and MultiPath picks its last entry. Only that entry is
        // converted to a system path.
        String sFullPathFile = getOfficePathInURLNotation(sPathName);
        MultiPath aMultiPath = new MultiPath(sFullPathFile);
        sFullPathFile = CommonUtilities.getSystemPathFromURL(aMultiPath.getLastPath());
        return sFullPathFile;

    } catch (com.sun.star.uno.Exception exc)
    {
        DebugHelper.exception(1004, "");
    }
    return "";
}

/**
 * get the OpenOffice.org path in the OpenOffice.org notation which is URL.
 *
 * @param sPathName the name of the path settings property.
 *
 */
public String getOfficePathInURLNotation(String sPathName) throws BasicErrorException
{
    try
    {

        // get the common multi service factory
        XMultiServiceFactory xMSF = ApplicationImpl.getXMultiServiceFactory();
        // create the path settings
        Object xPathSettings = xMSF.createInstance("com.sun.star.util.PathSettings");

        XPropertySet xProperties = (XPropertySet) UnoRuntime.queryInterface(
                XPropertySet.class, xPathSettings);
        String sFullPathFile = AnyConverter.toString(xProperties.getPropertyValue(
                sPathName));
        if (sFullPathFile.endsWith("//"))
        {
            sFullPathFile = sFullPathFile.substring(0, sFullPathFile.length() - 1);
        }
        return sFullPathFile;

    } catch (com.sun.star.uno.Exception exc)
    {
        DebugHelper.exception(1004, "");
    }

    // Reached only when the reported error does not propagate; the caller then gets an empty
    // string.
    return "";
}

/**
 * return the work path of the application.
 */
@Override
public String getDefaultFilePath()	throws BasicErrorException
{
    return getOfficePath("Work");
}

/*
 * return library path.
 *
 *<br>
 */
@Override
public String LibraryPath()	throws BasicErrorException
{
    return getOfficePath("Basic");
}

/**
 * return template path.
 *
 *<br>
 */
@Override
public String TemplatesPath()	throws BasicErrorException
{
    return getOfficePath("Template");
}

/**
 * set visibility of application.
 */
@Override
public void setVisible(boolean bVisible)	throws BasicErrorException
{
    // forward to the activeWindow
    XWindow xWindow = ActiveWindow();
    xWindow.setVisible(bVisible);
}

/**
 * get visibility of application.
 */
@Override
public boolean getVisible()	throws BasicErrorException
{
    // forward to the activeWindow
    XWindow xWindow = ActiveWindow();
    return xWindow.getVisible();
}

/**
 * set the visibility of comment indicators
 * (0 hides notes, -1 and 1 show them).
 */
@Override
public void setDisplayCommentIndicator(int nDisplayCommentIndicator)	throws BasicErrorException
{
    try
    {
        // get the current model
        XModel xCurrentModel = getThisComponent();
        // get the controller to the model
        XController xController = (XController) UnoRuntime.queryInterface(XController.class,
                xCurrentModel.
                getCurrentController());
        // now get the properties
        XPropertySet xProperties = (XPropertySet) UnoRuntime.queryInterface(XPropertySet.class,
                xController);
        // 0 hides notes, and -1 and 1 both show them. Any other value raises error 5 and leaves
        // the property untouched. The getter reports shown notes as -1, so setting 1 reads back as
        // -1.
        switch (nDisplayCommentIndicator)
        {
            case xlNoIndicator:
                xProperties.setPropertyValue("ShowNotes", Boolean.FALSE);
                break;
            case xlCommentIndicatorOnly:
            case xlCommentAndIndicator:
                xProperties.setPropertyValue("ShowNotes", Boolean.TRUE);
                break;
            default:
                DebugHelper.exception(5, "");
                break;
        }

    } catch (com.sun.star.uno.Exception exc)
    {
        DebugHelper.exception(1004, "");
    }

}

/*
 * get the visibility of comment indicators.
 *
 *<br>
 *@return -1 if notes are shown, else 0.
 */
@Override
public int getDisplayCommentIndicator()	throws BasicErrorException
{
    // -1 (shown) is also what is returned when the property cannot be read and the error does not
    // propagate.
    int nDisplayCommentIndicator = xlCommentIndicatorOnly;

    try
    {
        // get access to the current model
        XModel xCurrentModel = getThisComponent();
        // get controller
        XController xController = (XController) UnoRuntime.queryInterface(XController.class,
                xCurrentModel.
                getCurrentController());
        // now query for the Properties
        XPropertySet xProperties = (XPropertySet) UnoRuntime.queryInterface(XPropertySet.class,
                xController);
        // get the showNotes property
        boolean bShowNotes = AnyConverter.toBoolean(xProperties.getPropertyValue("ShowNotes"));
        // now evaluate
        if (bShowNotes)
        {
            nDisplayCommentIndicator = xlCommentIndicatorOnly;
        } else {
            nDisplayCommentIndicator = xlNoIndicator;
        }

    } catch (com.sun.star.uno.Exception exc)
    {
        DebugHelper.exception(1004, "");
    }
    return nDisplayCommentIndicator;
}

/**
 *	returns an indexed collection of all the worksheets of this workbook.
 */
@Override
public XSheets Worksheets()	throws BasicErrorException
{
    XSheets xSheets = null;
    try
    {
        xSheets = ThisWorkbook().Worksheets();

    } catch (com.sun.star.uno.Exception ex)
    {
        DebugHelper.exception(1004, "");
    }
    return xSheets;
}

/*
 * returns an indexed collection of all the sheets of this workbook.
 */
@Override
public XSheets Sheets()	throws BasicErrorException
{
    XSheets xSheets = null;
    try
    {
        xSheets = ThisWorkbook().Sheets();
    } catch (com.sun.star.uno.Exception ex)
    {
        DebugHelper.exception(1004, "");
    }
    return xSheets;
}

/*
 * Displays InputBox; a range as default opens one box per cell.
 */
@Override
public Object InputBox(String Text, Object oTitle, Object oDefault, Object oLeft, Object oTop, Object oHelpFile, Object oHelpContextID, Object oType)	throws BasicErrorException
{
    // the type defaults to 2
    int nType = NumericalHelper.toInt(oType, 2);
    // The title falls back to "Input" when oTitle carries no value.
    String sTitle = NumericalHelper.toString(oTitle, "Input");
    WorkbookImpl aWorkbookImpl = (WorkbookImpl) ThisWorkbook();
    Object oInputBoxResponse = null;
    // oDefault must be an Any, because it is unwrapped before its validity is checked.
    Object oCheckObject = ((Any) oDefault).getObject();
    Any aAnyObject = Any.VOID;
    // now check for the type of default
    if (!NumericalHelper.isValid(oDefault))
    {
        // no valid default, open a single box with the requested type
        oInputBoxResponse = OpenSingleInputBox(aWorkbookImpl, Text, sTitle, oDefault, oLeft, oTop,
                oHelpContextID, nType);

    } else if (oCheckObject instanceof RangeSingleCellImpl)
    {
        // a single cell will be edited by the inputbox
        oInputBoxResponse = OpenSingleInputBox(aWorkbookImpl, Text, sTitle,
                ((RangeSingleCellImpl) oCheckObject).
                getValue(),
                oLeft, oTop, oHelpContextID, 5);

    } else if (oCheckObject instanceof RangeImpl)
    {
        // a range of data will be edited by the inputbox
        // get the data as an array
        Object[][] DataArray = (Object[][]) ((RangeImpl) oCheckObject).getValue();
        // prepare a two dimensional array as result array
        Object[] ResultArray = new Object[DataArray.length];
        // A multi-cell default opens one box per cell, row by row. The answers come back as an
        // array of row arrays shaped like the range data: a 2 x 3 range opens six boxes and
        // returns two arrays of three.
        for (int i = 0; i < DataArray.length; i++)
        {
            Object[] aInnerResultArray = new Object[DataArray[i].length];
            // now iterate over input and open dialogs
            for (int j = 0; j < DataArray[i].length; j++)
            {
                aInnerResultArray[j] = OpenSingleInputBox(aWorkbookImpl, Text, sTitle,
                        DataArray[i][j], oLeft, oTop,
                        oHelpContextID, 5);

            }
            // set the result as inner object in the result array
            ResultArray[i] = aInnerResultArray;
        }
        // as the result type
        oInputBoxResponse = ResultArray;

    } else {
        // handle this as a single cell
        oInputBoxResponse = OpenSingleInputBox(aWorkbookImpl, Text, sTitle, oDefault, oLeft, oTop,
                oHelpContextID, nType);
    }

    return oInputBoxResponse;
}

/**
 * open single inputbox.
 *<br>
 *@param aWorkbookImpl The parent object of the Inputbox.
 *@param Text the prompt text of the inputbox.
 *@param sTitle the Title of the inputbox titlebar.
 *@param oDefault the default value of the inputbox.
 *@param oLeft The left position of the inputbox.
 *@param oTop The top position of the inputbox.
 *@param oHelpContextID The help context of the inputbox.
 *@param nType The type of outputs that are expected from this inputbox.
 *@return Returns the object that was grabbed by this inputbox.
 *<br>
 */
protected Object OpenSingleInputBox(WorkbookImpl aWorkbookImpl, String Text, String sTitle, Object oDefault, Object oLeft, Object oTop, Object oHelpContextID, int nType) throws BasicErrorException
{


    // The default passed in is forwarded to the box as its initial value.
    InputBox aInputBox = new InputBox(this, aWorkbookImpl);
    // initialize the inputbox
    aInputBox.initializeCalcInputBox(Text, sTitle, oDefault, oLeft, oTop, oHelpContextID, nType);
    return aInputBox.getInput();
}

/**
 * Names returns a XNames collection of currently defined XRanges.
 */
public XNames Names()	throws BasicErrorException
{
    return ThisWorkbook().Names();
}

/*
*	returns the active Worksheet that is part of a Workbook.
*
*
*/
@Override
public XSheet getActiveSheet()	throws BasicErrorException
{
    return ((WorkbookImpl) ActiveWorkbook()).ActiveSheet();
}

/**
 * returns spreadsheet column count.
 */
@Override
public int getSpreadsheetColumnCount()	throws BasicErrorException
{
    if (nSpreadsheetColumnCount == -1)
    {
        // The count is read once, from whichever sheet is active on the first call, and cached for
        // the life of this object. Later calls never re-read it.
        nSpreadsheetColumnCount = ((SheetImpl) getActiveSheet()).getXSpreadsheetColumnRowRange().
                getColumns().getCount();
    }
    return nSpreadsheetColumnCount;
}

/**
 * returns spreadsheet row count.
 */
@Override
public int getSpreadsheetRowCount()		throws BasicErrorException
{
    if (nSpreadsheetRowCount == -1)
    {
        nSpreadsheetRowCount = ((SheetImpl) getActiveSheet()).getXSpreadsheetColumnRowRange().
                getRows().getCount();
    }
    return nSpreadsheetRowCount;
}

/**
 * determine if the model is a calc document.
 */
public static boolean isCalcDocument(XModel xModel)
{
    // Only models whose document type is "scalc" count as spreadsheets.
    return "scalc".equals(HelperUtilities.getModelDocumentType(xModel));
}

/*
 * returns the current model as workbook if it is a calc document;
 * otherwise returns this workbook.
 *
 *<br>
 */
@Override
public XWorkbook ActiveWorkbook()		throws BasicErrorException
{
    try
    {

        XModel xModel = HelperUtilities.getCurrentModel();
        // if the given model is a calc document, then create the workbook
        if (isCalcDocument(xModel) == true)
        {
            // A new wrapper is created on every call, so two calls give different objects for the
            // same document.
            return new WorkbookImpl(this, xModel);
        } else {
            // else simply fall back to the this component
            XWorkbook aWorkbookImpl = ThisWorkbook();
            return aWorkbookImpl;
        }
    } catch (java.lang.Exception exc)
    {
        DebugHelper.exception(1004, "");
    }
    // Reached only when the reported error does not propagate.
    return null;
}

/**
 * Returns a Workbooks collection based on this workbook.
 *
 * @return A Workbooks collection.
 */
@Override
public XWorkbooks Workbooks()	throws BasicErrorException
{
    XWorkbook xWorkbook = ThisWorkbook();
    // A new collection is built on each call, rooted in this workbook rather than in the active
    // one.
    return new WorkbooksImpl((WorkbookImpl) xWorkbook);
}

/**
 * creates a new Workbook object and adds it to the Workbooks collection.
 */
@Override
public XWorkbook NewWorkbook()	throws BasicErrorException
{
    return Workbooks().Add(null, null, null, null);
}

/**
 * return the multi service factory.
 *<br>
 * It is not proposed to use this method in the BASIC context, as this method is an internal help
 * method for accessing the com.sun.star.lang.MultiServiceFactory.
 *
 *<br>
 */
public XMultiServiceFactory getXMultiServiceFactory()
{
    return ApplicationImpl.getXMultiServiceFactory();
}

/*
 * returns a new assistant object.
 */
@Override
public XAssistant Assistant()	throws BasicErrorException
{
    return new AssistantImpl(this);
}

/**
 * returns the system object of the common application.
 */
@Override
public XSystem System()	throws BasicErrorException
{
    // forward to the common application object
    return CommonApplication().System();
}

/**
 * returns the workbook of this component.
 */
@Override
public XWorkbook ThisWorkbook() throws BasicErrorException
{
    XModel xModel = getThisComponent();
    return new WorkbookImpl(this, xModel);
}

private XModel getThisComponent()	throws BasicErrorException
{
    // simply request the thisComponent object from the common application
    XApplication xApplication = CommonApplication();
    // Throws ClassCastException if the common application is not an ApplicationImpl.
    ApplicationImpl aApplicationImpl = (ApplicationImpl) xApplication;
    return aApplicationImpl.getThisComponent();
}

/**
 * return the command bars collection.
 */
@Override
public XCommandBars CommandBars()	throws BasicErrorException
{
    return aApplicationImpl.CommandBars();
}

}
