package com.sun.star.helper.calc;

import com.sun.star.beans.PropertyValue;
import com.sun.star.beans.XPropertySet;
import com.sun.star.container.XNamed;
import com.sun.star.drawing.XDrawPageSupplier;
import com.sun.star.frame.XController;
import com.sun.star.frame.XDispatchHelper;
import com.sun.star.frame.XDispatchProvider;
import com.sun.star.frame.XFrame;
import com.sun.star.frame.XModel;
import com.sun.star.helper.ApplicationImpl;
import com.sun.star.helper.HelperInterfaceAdaptor;
import com.sun.star.helper.HelperUtilities;
import com.sun.star.helper.calc.range.RangeHelperImpl;
import com.sun.star.helper.calc.range.RangeImpl;
import com.sun.star.helper.calc.range.RangeRowsImpl;
import com.sun.star.helper.common.DebugHelper;
import com.sun.star.helper.common.NumericalHelper;
import com.sun.star.helper.common.XUnoAccess;
import com.sun.star.lang.XMultiServiceFactory;
import com.sun.star.script.BasicErrorException;
import com.sun.star.sheet.XCalculatable;
import com.sun.star.sheet.XCellRangeAddressable;
import com.sun.star.sheet.XNamedRanges;
import com.sun.star.sheet.XSheetCellCursor;
import com.sun.star.sheet.XSheetPageBreak;
import com.sun.star.sheet.XSpreadsheetDocument;
import com.sun.star.sheet.XSpreadsheetView;
import com.sun.star.sheet.XSpreadsheets;
import com.sun.star.sheet.XUsedAreaCursor;
import com.sun.star.table.CellRangeAddress;
import com.sun.star.table.XCellRange;
import com.sun.star.table.XTableChartsSupplier;
import com.sun.star.uno.Any;
import com.sun.star.uno.AnyConverter;
import com.sun.star.uno.UnoRuntime;
import com.sun.star.util.XProtectable;

public class SheetImpl extends HelperInterfaceAdaptor implements XSheet, XUnoAccess {
    /** Constants **/
    protected final static String __serviceName = "com.sun.star.helper.calc.Sheet";

    /** Parent class objects **/
    com.sun.star.sheet.XSpreadsheet xSpreadsheet = null;
    SheetsImpl parent = null;

    XTableChartsSupplier xTableChartsSupplier;
    XDrawPageSupplier xDrawPageSupplier;
    XProtectable mxProtectable;
    XSheetPageBreak mxSheetPageBreak;
    XController mxController;
    XPropertySet mxControllerPropertySet;
    XCellRange mxCellRange;

   /**
    * Interfaces are queried once from the spreadsheet here and kept for the object's lifetime.
    */
   public SheetImpl(HelperInterfaceAdaptor parent, com.sun.star.sheet.XSpreadsheet xSpreadsheet) {
        super(__serviceName, parent);

        this.xSpreadsheet = xSpreadsheet;

        // parent objects
        if (parent instanceof SheetsImpl)
            this.parent = (SheetsImpl)parent;
        else {
            DebugHelper.writeInfo("Parent needs to be a SheetsImpl");
            throw new RuntimeException("Parent needs to be a SheetsImpl.");
        }

        xTableChartsSupplier = (XTableChartsSupplier) UnoRuntime.queryInterface(XTableChartsSupplier.class,xSpreadsheet);
        xDrawPageSupplier = (XDrawPageSupplier) UnoRuntime.queryInterface(XDrawPageSupplier.class, xSpreadsheet);
        mxProtectable = (XProtectable) UnoRuntime.queryInterface(XProtectable.class, xSpreadsheet);
        mxSheetPageBreak = (XSheetPageBreak) UnoRuntime.queryInterface(XSheetPageBreak.class, xSpreadsheet);
        // The controller is captured at construction. Page-break display therefore targets this
        // controller, whereas Activate asks for the current one on each call.
        mxController = getXModel().getCurrentController();
        mxControllerPropertySet = (XPropertySet) UnoRuntime.queryInterface(XPropertySet.class, mxController);
        mxCellRange = (XCellRange) UnoRuntime.queryInterface(XCellRange.class, xSpreadsheet);
    }

    /*** XSheet ***/
    /**
     * Sets flag that when true causes the spreadsheet to be recaluculated.
     *
     */
    public void setEnableCalculation(boolean enable) throws BasicErrorException {
        // Automatic calculation is a document-wide setting, not a per-sheet one.
        XCalculatable xCalculatable = (XCalculatable) UnoRuntime.queryInterface(XCalculatable.class, getDocumentModel());
        xCalculatable.enableAutomaticCalculation(enable);
    }

    /**
     * Gets flag that when on causes the spreadsheet to be recaluculated.
     *
     */
    public boolean getEnableCalculation() throws BasicErrorException {
        XCalculatable xCalculatable = (XCalculatable) UnoRuntime.queryInterface(XCalculatable.class, getDocumentModel());
        return xCalculatable.isAutomaticCalculationEnabled();
    }

    /**
     * Force recalculation of the document.
     *
     */
    public void Calculate() throws BasicErrorException {
        // Recalculates every sheet of the document, not only this one.
        XCalculatable xCalculatable = (XCalculatable) UnoRuntime.queryInterface(XCalculatable.class, getDocumentModel());
        // recalculate
        xCalculatable.calculateAll();
    }

    /**
     * Returns a cell range object
     *
     */
    public XCalcRange Range(Object Cell1, Object Cell2) throws BasicErrorException {
        RangeHelperImpl rangeHelper = new RangeHelperImpl(this, mxCellRange, xSpreadsheet);
        return rangeHelper.getRange(Cell1, Cell2);
    }

    /**
     * Returns cell range object containing the entire sheet.
     *
     */
    public XCalcRange Cells() throws BasicErrorException {
        RangeHelperImpl rangeHelper = new RangeHelperImpl(this, mxCellRange, xSpreadsheet);
        return rangeHelper.getRange();
    }

    /**
     * Returns a range containing all rows on this sheet.
     *
     */
    public XCalcRange Rows() throws BasicErrorException {
        // Rows are built directly from the sheet's property set. Columns, by contrast, go through
        // the full-sheet range.
        XPropertySet xPropertySet = (XPropertySet) UnoRuntime.queryInterface(XPropertySet.class, mxCellRange);
        return new RangeRowsImpl(this, xPropertySet);
    }

    /**
     * Gets a range object containing all the columns on this sheet.
     *
     */
    public XCalcRange Columns() throws BasicErrorException {
        RangeHelperImpl rangeHelper = new RangeHelperImpl(this, mxCellRange, xSpreadsheet);
        return rangeHelper.getRange().Columns();
    }

    public boolean getVisible() throws BasicErrorException {
        return HelperUtilities.getBooleanProperty(getXSpreadsheet(), "IsVisible");
    }

    public void setVisible(boolean visible) throws BasicErrorException {
        HelperUtilities.setBooleanProperty(getXSpreadsheet(), "IsVisible", visible);
    }

    public XProtection Protection() throws BasicErrorException {
        com.sun.star.sheet.XSpreadsheet s = getXSpreadsheet();
        return new ProtectionImpl(this, s);
    }

    public void Protect(Object password, Object drawingObjects, Object contents, Object scenarios, Object userInterfaceOnly,
                        Object allowFormattingCells, Object allowFormattingColumns, Object allowFormattingRows,
                        Object allowInsertingColumns, Object allowInsertingRows, Object allowInsertingHyperlinks,
                        Object allowDeletingColumns, Object allowDeletingRows, Object allowSorting, Object allowFiltering,
                        Object allowUsingPivotTables) throws BasicErrorException {
        // Only the password reaches the sheet. The remaining options are converted just so that
        // values other than their defaults can be logged. Contents and scenarios default to true,
        // and everything else defaults to false.
        String     pw = NumericalHelper.toString(password, "");
        boolean drawObjects = NumericalHelper.toBoolean(drawingObjects, false);
        boolean content = NumericalHelper.toBoolean(contents, true);
        boolean scenar = NumericalHelper.toBoolean(scenarios, true);
        boolean uio = NumericalHelper.toBoolean(userInterfaceOnly, false);
        boolean afc = NumericalHelper.toBoolean(allowFormattingCells, false);
        boolean afco = NumericalHelper.toBoolean(allowFormattingColumns, false);
        boolean aic = NumericalHelper.toBoolean(allowInsertingColumns, false);
        boolean air = NumericalHelper.toBoolean(allowInsertingRows, false);
        boolean aih = NumericalHelper.toBoolean(allowInsertingHyperlinks, false);
        boolean adc = NumericalHelper.toBoolean(allowDeletingColumns, false);
        boolean adr = NumericalHelper.toBoolean(allowDeletingRows, false);
        boolean as = NumericalHelper.toBoolean(allowSorting, false);
        boolean af = NumericalHelper.toBoolean(allowFiltering, false);
        boolean aupt = NumericalHelper.toBoolean(allowUsingPivotTables, false);

        // A request that differs from the defaults still protects the sheet. The unsupported
        // options are only noted in the debug log.
        if (drawObjects || !content || !scenar || uio || afc || afco ||
            aic || air || aih || adc || adr || as || af || aupt) {
            DebugHelper.writeDebug("Some values could not be set because they are not implemented.");
        }
        // protect the sheet
        mxProtectable.protect(pw);
    }


    public void Unprotect(String password) throws BasicErrorException {
        try {
            // An IllegalArgumentException from unprotect is turned into a
            // BasicErrorException-style report via HelperUtilities.
            mxProtectable.unprotect(password);
        } catch (com.sun.star.lang.IllegalArgumentException ex) {
            HelperUtilities.exception(ex, "Couldn't unprotect the sheet");
        }
    }

    public boolean ProtectContents() throws BasicErrorException {
        // Reports whether the sheet as a whole is protected. It does not check contents protection
        // separately.
        return mxProtectable.isProtected();
    }

    /**
     * Move this sheet to another spreadsheet
     *
     */
    public void Move(Object before, Object after) throws BasicErrorException {
        // The parent works on lists of sheet names, so this sheet is passed as a one-name array.
        parent.Move(new String[] { getName() }, before, after);
    }

    /**
     * Copy this sheet to another spreadsheeet
     *
     */
    public void Copy(Object before, Object after) throws BasicErrorException {
        parent.Copy(new String[] { getName() }, before, after);
    }

    /**
     * Activate this sheet
     *
     */
    public void Activate() throws BasicErrorException {
        // Uses the controller current at call time, not the one stored at construction.
        XSpreadsheetView xSpreadsheetView = (XSpreadsheetView) UnoRuntime.queryInterface(XSpreadsheetView.class, getDocumentModel().getCurrentController());
        xSpreadsheetView.setActiveSheet(getXSpreadsheet());
    }

    /**
     * Select this sheet (user can select several sheets at the same time)
     *
     */
    public void Select(Object Replace) throws BasicErrorException {
        try {
            // A void or true Replace activates this sheet, replacing the selection. False adds
            // this sheet to the parent's selection instead. A value AnyConverter cannot read as
            // boolean throws, and the catch below reports it through DebugHelper.
            if (!AnyConverter.isVoid(Replace) && (AnyConverter.isVoid(Replace) || AnyConverter.toBoolean(Replace) != true)) {
                if (!AnyConverter.isVoid(Replace) && AnyConverter.toBoolean(Replace) == false) {
                    parent.addToSelection(getName());
                } else {
                    DebugHelper.exception(969, "Replace");
                }
            } else {
                Activate();
            }
        } catch (com.sun.star.uno.Exception ex) {
            DebugHelper.exception(ex);
        }
    }

    /**
     * Gets the underlying XSpreadsheet for this object.
     *
     */
    public com.sun.star.sheet.XSpreadsheet getXSpreadsheet() throws BasicErrorException {
        return xSpreadsheet;
    }

    /**
     * Get the name of this sheet.
     *
     */
    public String getName() throws BasicErrorException {
        XNamed xNamed = (XNamed) UnoRuntime.queryInterface(XNamed.class, getXSpreadsheet());
        return xNamed.getName();
    }

    /**
     * Sets the name of this sheet
     *
     */
    public void setName(String newname) throws BasicErrorException {
        XNamed xNamed = (XNamed) UnoRuntime.queryInterface(XNamed.class, getXSpreadsheet());
        try {
            // The parent's name map is keyed by sheet name. The old name has to be removed before
            // setName, because it can no longer be read afterwards. The entry is then inserted
            // again under the new name. Any failure in these three steps becomes a
            // RuntimeException.
            String oldName = xNamed.getName();
            parent.sheetNames.removeByName(oldName);
            try {
                xNamed.setName(newname);
                // the office keeps the old name, without an error, when the new one is taken or invalid
                if (!newname.equals(xNamed.getName()))
                    throw new RuntimeException("Couldn't rename the sheet to " + newname);
            } catch (RuntimeException e) {
                parent.sheetNames.insertByName(oldName, this);
                throw e;
            }
            parent.sheetNames.insertByName(newname, this);
        } catch (Exception ex) {
            throw new RuntimeException("Coundn't set the name of the sheet", ex);
        }
    }

    /**
     * Delete this sheet
     *
     */
    public void Delete() throws BasicErrorException {
        parent.Delete(new String[] { getName() });
    }

    /**
     * Returns the index number of this sheet
     *
     */
    public short Index() throws BasicErrorException {
        XCellRangeAddressable xCellRangeAddressable = (XCellRangeAddressable) UnoRuntime.queryInterface(XCellRangeAddressable.class, getXSpreadsheet());
        CellRangeAddress a = xCellRangeAddressable.getRangeAddress();
        // starts from 0 normally, but in Office style it starts from 1.
        return (short) (a.Sheet + 1);
    }

    private XModel getDocumentModel() {
        return getXModel();
    }

    /**
     * Gets a PageSetup object
     *
     */
    public XPageSetup PageSetup() throws BasicErrorException {
        return new PageSetupImpl(this, xSpreadsheet);
    }

    /**
     * Get a named objects collection
     *
     */
    public XNames Names() throws BasicErrorException {
        // Named ranges belong to the document, so every sheet sees the same collection. A failed
        // property read is reported as error 1004.
        XPropertySet xDocument = (XPropertySet) UnoRuntime.queryInterface(XPropertySet.class, getDocumentModel());
        Object o = null;
        try {
            o = xDocument.getPropertyValue("NamedRanges");
        } catch (com.sun.star.uno.Exception ex) {
            DebugHelper.exception(1004, "");
        }
        XNamedRanges xNamedRanges = (XNamedRanges) UnoRuntime.queryInterface(XNamedRanges.class, o);
        return new NamesImpl(this, xNamedRanges);
    }

    /**
     * Get the Shapes collections for this sheet
     *
     */
    public XShapes getShapes() throws BasicErrorException {
        return new ShapesImpl(this, xSpreadsheet);
    }

    /**
     * Get the external query tables object for this sheet
     *
     */
    public XQueryTables QueryTables() throws BasicErrorException {
        return new QueryTablesImpl(this, getDocumentModel());
    }

    /**
     * Get the outline or row/column sets in the sheet
     *
     */
    public XOutline Outline() throws BasicErrorException {
        return new OutlineImpl(this);
    }

    /**
     * Any exception is rethrown as a RuntimeException, so a failed dispatch is reported. The command goes to the
     * frame of the model's current controller at call time.
     */
    public void dispatch(String cmd, PropertyValue props[]) {
        XMultiServiceFactory xMCF = ApplicationImpl.getXMultiServiceFactory();
        try {
            Object dispatchHelper = xMCF.createInstance("com.sun.star.frame.DispatchHelper");
            XDispatchHelper xHelper = (XDispatchHelper) UnoRuntime.queryInterface(XDispatchHelper.class, dispatchHelper);
            XFrame xFrame = getXModel().getCurrentController().getFrame();
            xHelper.executeDispatch((XDispatchProvider) UnoRuntime.queryInterface(XDispatchProvider.class, xFrame),
                                    cmd, "", 0, props);
        } catch (Exception ex) {
            throw new RuntimeException("Couldn't dispatch " + cmd, ex);
        }
    }

    protected void doPaste() {
        dispatch(".uno:Paste", new PropertyValue[] { });
    }

    /**
     * Pastes the clipboard contents to Destination, or to the current selection if no Destination is given.
     *
     */
    public void Paste(Object Destination, Object Link) throws BasicErrorException {
        RangeImpl xRng = null;
        RangeImpl xRng2 = null;

        try {
            // There are three cases. With neither argument given, the clipboard is pasted via the
            // dispatcher at the current selection. With a Destination, that range receives the
            // paste and Link is ignored. With only Link, the current selection is pasted into with
            // Link. An IllegalArgumentException, for example from a Destination that does not
            // convert to RangeImpl, is reported through DebugHelper.
            if (AnyConverter.isVoid(Destination) && AnyConverter.isVoid(Link)) {
                doPaste();
            } else if (!AnyConverter.isVoid(Destination)) {
                RangeImpl aRng = (RangeImpl)AnyConverter.toObject(RangeImpl.class, Destination);
                aRng.PasteSpecial(Any.VOID, Any.VOID, Any.VOID, Any.VOID, Any.VOID);
            } else {
                RangeImpl aRng = (RangeImpl) ((CalcImpl)Application().Calc()).Selection();
                aRng.PasteSpecial(Any.VOID, Any.VOID, Any.VOID, Any.VOID, Link);
            }
        } catch (com.sun.star.lang.IllegalArgumentException ex) {
            DebugHelper.exception(ex);
        }
    }

    /**
     * Counts every sheet in the document, not only those held by the parent collection.
     */
    protected int maxIndex() {
        XSpreadsheetDocument xSpreadsheetDocument = (XSpreadsheetDocument) UnoRuntime.queryInterface(XSpreadsheetDocument.class, getXModel());
        XSpreadsheets xSpreadsheets = xSpreadsheetDocument.getSheets();
        return xSpreadsheets.getElementNames().length;
    }

    /**
     * Returns the previous sheet.
     *
     */
    public XSheet Previous() throws BasicErrorException {
        // Works on the 1-based number from Index(), so the first sheet gives 0 here and is
        // rejected. The same numbering is passed to parent.Item.
        int index = Index() - 1;
        if (index < 1)
            throw new RuntimeException("You have already reached the first sheet.");
        return parent.Item(new Integer(index));
    }

    /**
     * Returns the next sheet.
     *
     */
    public XSheet Next() throws BasicErrorException {
        // maxIndex() is the sheet count, which is also the highest 1-based index. For example, the
        // third of three sheets gives 4 here, which is greater than 3 and throws.
        int index = Index() + 1;
        if (index > maxIndex())
            throw new RuntimeException("You have already reached the last sheet.");
        return parent.Item(new Integer(index));
    }

    /**
     * Returns the range that has been used on this sheet.
     *
     */
    public XCalcRange UsedRange() throws BasicErrorException {
        XSheetCellCursor xSheetCellCursor = xSpreadsheet.createCursor();
        XUsedAreaCursor xUsedAreaCursor = (XUsedAreaCursor) UnoRuntime.queryInterface(XUsedAreaCursor.class, xSheetCellCursor);
        // The order matters here. The first call collapses the cursor onto the start of the used
        // area, and the second extends it through the end. The cursor then spans the whole used
        // area.
        xUsedAreaCursor.gotoStartOfUsedArea(false);
        xUsedAreaCursor.gotoEndOfUsedArea(true);
        RangeHelperImpl rangeHelper = new RangeHelperImpl(this, mxCellRange, xSpreadsheet);
        return rangeHelper.getRange(xSheetCellCursor);
    }

    /**
     * Gets the chart objects associated with this sheet.
     *
     */
    public XChartObjects ChartObjects() throws BasicErrorException {
        try {
            // Returns null only when DebugHelper.exception returns normally after a failed chart
            // lookup.
            return new ChartObjectsImpl(this, xTableChartsSupplier.getCharts(), xDrawPageSupplier);
        } catch (com.sun.star.uno.Exception ex) {
            DebugHelper.exception(ex);
            return null;
        }
    }

    /**
     * Gets the internal name of this sheet.
     *
     */
    public String CodeName() throws BasicErrorException {
        // Reads the same XNamed name as getName.
        XNamed xNamed = (XNamed) UnoRuntime.queryInterface(XNamed.class, xSpreadsheet);
        return xNamed.getName();
    }

    /**
     * Sets the scrolling area for the sheet.
     *
     */
    public void setScrollArea(String area) throws BasicErrorException {
        DebugHelper.exception(73, "");
    }

    /**
     * Gets the scrolling area that is set for this sheet.
     *
     */
    public String getScrollArea() throws BasicErrorException {
        DebugHelper.exception(73, "");
        return "";
    }

    /**
     * Gets the HPageBreaks object that represents a collection of Horizontal page breaks on the sheet.
     *
     */
    public XHPageBreaks HPageBreaks() throws BasicErrorException {
        try {
            // Returns null only when DebugHelper.exception returns normally.
            return new HPageBreaksImpl(this, mxSheetPageBreak);
        } catch (com.sun.star.uno.Exception e) {
            DebugHelper.exception(1004, "");
            return null;
        }
    }

    /**
     * Gets the VPageBreaks object that represents a collection of vertical page breaks on the sheet.
     *
     */
    public XVPageBreaks VPageBreaks() throws BasicErrorException {
        try {
            // Returns null only when DebugHelper.exception returns normally.
            return new VPageBreaksImpl(this, mxSheetPageBreak);
        } catch (com.sun.star.uno.Exception e) {
            DebugHelper.exception(1004, "");
            return null;
        }
    }

    /**
     * Resets all page breaks in this sheet.
     *
     */
    public void ResetAllPageBreaks() throws BasicErrorException {
        // Removes only manual breaks. Automatic page breaks are recomputed by the document.
        mxSheetPageBreak.removeAllManualPageBreaks();
    }

    /**
     * Display page breaks on this sheet.
     *
     */
    public void setDisplayPageBreaks(boolean oDisplayPageBreaks) throws BasicErrorException {
        try {
            // ShowPageBreaks is a view property of the controller, so it affects the view, not the
            // stored sheet.
            mxControllerPropertySet.setPropertyValue("ShowPageBreaks", oDisplayPageBreaks);
        } catch (com.sun.star.uno.Exception e) {
            DebugHelper.exception(e);
        }
    }

    /**
     * Returns true if page breaks are displayed on this sheet.
     *
     */
    public boolean getDisplayPageBreaks() throws BasicErrorException {
        try {
            return AnyConverter.toBoolean(mxControllerPropertySet.getPropertyValue("ShowPageBreaks"));
        } catch (com.sun.star.uno.Exception e) {
            DebugHelper.exception(e);
            return false;
        }
    }

    /**
     * Exposes the sheet as its cell-range interface.
     */
    public Object getUnoObject() throws BasicErrorException {
        return mxCellRange;
    }

}
