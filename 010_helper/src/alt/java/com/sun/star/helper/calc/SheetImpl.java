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
import com.sun.star.table.XCellRange;
import com.sun.star.table.XTableChartsSupplier;
import com.sun.star.uno.Any;
import com.sun.star.uno.AnyConverter;
import com.sun.star.uno.Type;
import com.sun.star.uno.UnoRuntime;
import com.sun.star.util.XProtectable;

/** This class serves to implement the VBA Sheet interface.
 */
public class SheetImpl extends HelperInterfaceAdaptor implements XSheet, XUnoAccess {

    protected final static String __serviceName = "com.sun.star.helper.calc.Sheet";
    com.sun.star.sheet.XSpreadsheet xSpreadsheet = null;
    XSheets parent = null;
    XTableChartsSupplier xTableChartsSupplier;
    XDrawPageSupplier xDrawPageSupplier;
    XProtectable mxProtectable;
    XSheetPageBreak mxSheetPageBreak;
    XController mxController;
    XPropertySet mxControllerPropertySet;
    XCellRange mxCellRange;

    public SheetImpl(HelperInterfaceAdaptor aParent, com.sun.star.sheet.XSpreadsheet msf) {
        super(SheetImpl.__serviceName, aParent);
        xSpreadsheet = msf;
        // The parent must be a SheetsImpl, or construction fails with ClassCastException. Move,
        // Copy, Delete, Select and setName all rely on this cast.
        parent = (SheetsImpl) aParent;
        // Each interface Class is loaded on first use and kept in a static field, so later
        // instances skip the lookup. A second load from a race would yield the same Class.
        xTableChartsSupplier = (XTableChartsSupplier) UnoRuntime.queryInterface(
                tableChartsSupplierClass == null
                ? (tableChartsSupplierClass =
                        classForName("com.sun.star.table.XTableChartsSupplier"))
                : tableChartsSupplierClass, xSpreadsheet);
        xDrawPageSupplier = (XDrawPageSupplier) UnoRuntime.queryInterface(
                drawPageSupplierClass == null
                ? (drawPageSupplierClass =
                        classForName("com.sun.star.drawing.XDrawPageSupplier"))
                : drawPageSupplierClass, msf);
        mxProtectable = (XProtectable) UnoRuntime.queryInterface(
                protectableClass == null
                ? (protectableClass =
                        classForName("com.sun.star.util.XProtectable"))
                : protectableClass, msf);
        mxSheetPageBreak = (XSheetPageBreak) UnoRuntime.queryInterface(
                sheetPageBreakClass == null
                ? (sheetPageBreakClass =
                        classForName("com.sun.star.sheet.XSheetPageBreak"))
                : sheetPageBreakClass, msf);
        // The controller is captured once, at construction. Page-break display settings act on
        // this controller even if the document's current controller changes later.
        mxController = (getXModel()).getCurrentController();
        mxControllerPropertySet = (XPropertySet) UnoRuntime.queryInterface(
                propertySetClass == null
                ? (propertySetClass =
                        classForName("com.sun.star.beans.XPropertySet"))
                : propertySetClass, mxController);
        // This view of the sheet is shared by the range helpers and returned by getUnoObject.
        mxCellRange =
                (XCellRange) UnoRuntime.queryInterface(
                cellRangeClass == null
                ? (cellRangeClass =
                        classForName("com.sun.star.table.XCellRange"))
                : cellRangeClass, xSpreadsheet);
    }

    public void setEnableCalculation(boolean bEnableCalculation) throws BasicErrorException {
        // XCalculatable is queried on the document model, so switching automatic calculation
        // affects every sheet in the document, not only this one.
        XCalculatable xCalculatable = (XCalculatable) UnoRuntime.queryInterface(
                calculatableClass == null
                ? (calculatableClass =
                        classForName("com.sun.star.sheet.XCalculatable"))
                : calculatableClass, getDocumentModel());

        xCalculatable.enableAutomaticCalculation(bEnableCalculation);
    }

    public boolean getEnableCalculation() throws BasicErrorException {
        XCalculatable xCalculatable = (XCalculatable) UnoRuntime.queryInterface(
                calculatableClass == null
                ? (calculatableClass =
                        classForName("com.sun.star.sheet.XCalculatable"))
                : calculatableClass, getDocumentModel());
        boolean retVal = xCalculatable.isAutomaticCalculationEnabled();

        return retVal;
    }

    public void Calculate() {
        XCalculatable xCalculatable = (XCalculatable) UnoRuntime.queryInterface(
                calculatableClass == null
                ? (calculatableClass =
                        classForName("com.sun.star.sheet.XCalculatable"))
                : calculatableClass, getDocumentModel());
        // calculateAll recalculates the whole document.
        xCalculatable.calculateAll();
    }

    /** This method is used with only two parameters and it returns a Range
     *  object that represents a cell or a range of cells.
     *
     * @param Cell1
     * @param Cell2
     * @return XCalcRange object
     */
    public XCalcRange Range(Object Cell1, Object Cell2) throws BasicErrorException {
        // Wir arbeiten ausgehend von Range
        RangeHelperImpl aRangeHelper = new RangeHelperImpl(this, mxCellRange, xSpreadsheet);
        // The helper resolves Cell1 and Cell2 against this sheet's cell range, so addresses refer
        // to this sheet.
        XCalcRange xCalcRange = (XCalcRange) aRangeHelper.getRange(Cell1, Cell2);
        return xCalcRange;
    }

    /** This method is used to get a Range object that represents all cells on
     * the sheet (not just cells that are in use).
     *
     * @return XCalcRange object
     */
    public XCalcRange Cells() throws BasicErrorException {
        // We get the range from this sheet
        RangeHelperImpl aRangeHelper = new RangeHelperImpl(this, mxCellRange, xSpreadsheet);
        // Without arguments the helper returns the range covering the entire sheet.
        XCalcRange xCalcRange = (XCalcRange) aRangeHelper.getRange();

        return xCalcRange;
    }

    /** This method is used to get a Range object that represents all the rows
     * on the sheet.
     *
     * @return XCalcRange object
     */
    public XCalcRange Rows() throws BasicErrorException {
        // We get the range from this sheet
        XPropertySet aPropSet =
                (XPropertySet) UnoRuntime.queryInterface(
                propertySetClass == null
                ? (propertySetClass =
                        classForName("com.sun.star.beans.XPropertySet"))
                : propertySetClass, mxCellRange);
        // The rows object is built from the sheet's property set, not from a cell range.
        RangeRowsImpl aRange = new RangeRowsImpl(this, aPropSet);
        return (XCalcRange) aRange;
    }

    /** Returns a Range object that represents all the columns
     * of the sheet
     *
     *@return Range
     */
    public XCalcRange Columns() throws BasicErrorException {
        RangeHelperImpl aRangeHelper = new RangeHelperImpl(this, mxCellRange, xSpreadsheet);
        // The column collection is taken from the whole-sheet range.
        XCalcRange xCalcRange = (XCalcRange) aRangeHelper.getRange().Columns();

        return xCalcRange;
    }

    /** Returns the visible property of the sheet in the spreadsheet
     *
     * @return boolean
     */
    public boolean getVisible() {
        // Visibility is read from the sheet's IsVisible property.
        boolean bResult = HelperUtilities.getBooleanProperty(getXSpreadsheet(), "IsVisible");
        return bResult;
    }

    /** Sets the visible property of the sheet
     *
     * @param  param Value to set
     */
    public void setVisible(boolean param) {
        HelperUtilities.setBooleanProperty(getXSpreadsheet(), "IsVisible", param);
    }

    /**
     *
     * It returns the protection for a sheet
     *
     * @return XProtection
     */
    public XProtection Protection() {

        com.sun.star.sheet.XSpreadsheet aSpreadsheet = getXSpreadsheet();
        ProtectionImpl aProtection = new ProtectionImpl(this, aSpreadsheet);

        return aProtection;
    }

    /**
     *  Protects the sheet with the given password.
     *
     *  @param Password
     *  @param DrawingObjects
     *  @param Contents
     *  @param Scenarios
     *  @param UserInterface
     *  @param AllowFormattingCells
     *  @param AllowFormattingColumns
     *  @param AllowFormattingRows
     *  @param AllowInsertingColumns
     *  @param AllowInsertingRows
     *  @param AllowInsertingHyperlinks
     *  @param AllowDeletingColumns
     *  @param AllowDeletingRows
     *  @param AllowSorting
     *  @param AllowFiltering
     *  @param AllowUsingPivotTables
     */
    public void Protect(Object Password, Object DrawingObjects,
            Object Contents, Object Scenarios, Object UserInterface,
            Object AllowFormattingCells, Object AllowFormattingColumns,
            Object AllowFormattingRows, Object AllowInsertingColumns,
            Object AllowInsertingRows, Object AllowInsertingHyperlinks,
            Object AllowDeletingColumns, Object AllowDeletingRows,
            Object AllowSorting, Object AllowFiltering,
            Object AllowUsingPivotTables) {

        // A missing Password falls back to an empty string, which is passed to protect unchanged.
        String sPassword = NumericalHelper.toString(Password, "");
        boolean bDrawingObjects = NumericalHelper.toBoolean(DrawingObjects, false);
        boolean bContents = NumericalHelper.toBoolean(Contents, true);
        boolean bScenarios = NumericalHelper.toBoolean(Scenarios, true);
        boolean bUserInterface = NumericalHelper.toBoolean(UserInterface, false);
        boolean bAllowFormattingCells =
                NumericalHelper.toBoolean(AllowFormattingCells, false);
        boolean bAllowFormattingColumns =
                NumericalHelper.toBoolean(AllowFormattingColumns, false);
        boolean bAllowFormattingRows = NumericalHelper.toBoolean(AllowFormattingRows, false);
        boolean bAllowInsertingColumns =
                NumericalHelper.toBoolean(AllowInsertingColumns, false);
        boolean bAllowInsertingRows = NumericalHelper.toBoolean(AllowInsertingRows, false);
        boolean bAllowInsertingHyperlinks =
                NumericalHelper.toBoolean(AllowInsertingHyperlinks, false);
        boolean bAllowDeletingColumns = NumericalHelper.toBoolean(AllowDeletingColumns, false);
        boolean bAllowDeletingRows = NumericalHelper.toBoolean(AllowDeletingRows, false);
        boolean bAllowSorting = NumericalHelper.toBoolean(AllowSorting, false);
        boolean bAllowFiltering = NumericalHelper.toBoolean(AllowFiltering, false);
        boolean bAllowUsingPivotTables = NumericalHelper.toBoolean(AllowUsingPivotTables, false);

        //TODO factoring implementation needed!
        //All these parameters except the password are not used

        if (bDrawingObjects || ! bContents || ! bScenarios || bUserInterface
                || bAllowFormattingCells || bAllowFormattingColumns || bAllowFormattingRows
                || bAllowInsertingColumns || bAllowInsertingRows
                || bAllowInsertingHyperlinks || bAllowDeletingColumns
                || bAllowDeletingRows || bAllowSorting ||
                bAllowFiltering || bAllowUsingPivotTables) {
            DebugHelper.writeDebug(
                    "Some values could not be set because they are not implemented.");
        }


        mxProtectable.protect(sPassword);
    }

    /**
     *  Removes the protection of the sheet.
     *
     *  @param Password
     */
    public void Unprotect(String Password) {
        try {
            // An IllegalArgumentException from unprotect is taken to mean a wrong password and is
            // reported through HelperUtilities.
            mxProtectable.unprotect(Password);
        } catch (com.sun.star.lang.IllegalArgumentException e) { // bad password

            HelperUtilities.exception(e, "Couldn't unprotect the sheet");

        }
    }

    /**
     * Returns the protection status for a sheet
     *
     * @return boolean
     */
    public boolean ProtectContents() {
        return mxProtectable.isProtected();
    }

    /**
     * Move from a position Before to a position After in the same Workbook.
     *
     * @param Before Where I want the sheet to be placed
     * @param After The sheet the moved one takes place after
     * @see SheetsImpl for more information
     */
    public void Move(Object Before, Object After) throws BasicErrorException {
        /* Il metodo Move si chiama in SheetsImpl secondo le specifiche
         * Calc e basic Visual. Non sono spiegati parametri, nè dove avviene
         * la mossa.
         * Abbiamo solo l'oggetto e quindi possiamo passare il nome come unico parametro
         * di cui abbiamo bisogno
         */

        SheetsImpl aSheets = (SheetsImpl) parent;
        // The parent's Move takes a list of names, so this sheet is passed as a one-element array;
        // Before and After are interpreted there.
        aSheets.Move(new String[]{getName()}, Before, After);
    }

    /**
     * Copy from a position Before to a position After in the same Workbook.
     *
     * @param Before Where I want the sheet to be placed
     * @param After The sheet the copy takes place after
     * @see SheetsImpl for more information
     */
    public void Copy(Object Before, Object After) throws BasicErrorException {
        /* Il metodo Copy si chiama in SheetsImpl secondo le specifiche
         * Calc e basic Visual. Non sono spiegati parametri, nè dove avviene
         * la copia.
         * Abbiamo solo l'oggetto e quindi possiamo passare il nome come unico parametro
         * di cui abbiamo bisogno
         */

        SheetsImpl aSheets = (SheetsImpl) parent;
        // Same as Move: a one-element name list is handed to the parent, which places the copy.
        aSheets.Copy(new String[]{getName()}, Before, After);
    }


    /** Activate a sheet. To work on a particular sheet, you must first activate
     * it.
     */
    public void Activate() {
        XSpreadsheetView xSpreadsheetView;
        // Unlike mxController, the controller is fetched fresh from the model on each call.
        xSpreadsheetView = (XSpreadsheetView) UnoRuntime.queryInterface(
                spreadsheetViewClass == null
                ? (spreadsheetViewClass =
                        classForName("com.sun.star.sheet.XSpreadsheetView"))
                : spreadsheetViewClass, getDocumentModel().getCurrentController());
        xSpreadsheetView.setActiveSheet(getXSpreadsheet());
    }

    /** Activates the sheet or adds it to the selection.
     * Activating a sheet does not always select it.
     * The current selection can act like a multi sheet selection therefore the
     * parameter Replace is needed to specify whether to replace all selected
     * elements with the new object or to add this to the selection.
     */
    public void Select(Object Replace) throws BasicErrorException {
        try {
            // A void Replace counts as true, so Activate replaces the selection. A Replace that is
            // not boolean makes toBoolean throw, and that is handled by the catch below.
            if (AnyConverter.isVoid(Replace) || (!AnyConverter.isVoid(Replace) && AnyConverter.toBoolean(Replace) == true)) {
                Activate();
            } else if (!AnyConverter.isVoid(Replace) && (AnyConverter.toBoolean(Replace) == false)) {
                SheetsImpl aSheets = (SheetsImpl) parent;

                aSheets.addToSelection(getName());
            } else {
                DebugHelper.exception(969, "Replace");
            }
        } catch (com.sun.star.uno.Exception ue) {
            DebugHelper.exception(ue);
        }
    }

    public com.sun.star.sheet.XSpreadsheet getXSpreadsheet() {
        return xSpreadsheet;
    }

    /** Returns the name of the sheet/page
     *
     * @return String
     */
    public String getName() {
        XNamed xNamed;
        xNamed = (XNamed) UnoRuntime.queryInterface(
                namedClass == null
                ? (namedClass =
                        classForName("com.sun.star.container.XNamed"))
                : namedClass, getXSpreadsheet());

        return xNamed.getName();
    }

    /** Set the name of the sheet/page
     *
     * @param name Value to set
     */
    public void setName(String name) {
        XNamed xNamed;
        // The parent keeps its own list of sheets keyed by name. The old name is removed before
        // the document rename and the new name is inserted after it, so that list keeps matching
        // the document.
        xNamed = (XNamed) UnoRuntime.queryInterface(
                namedClass == null
                ? (namedClass =
                        classForName("com.sun.star.container.XNamed"))
                : namedClass, getXSpreadsheet());

        String sOldName = xNamed.getName();
        try {

            /* Per ristampare a video
             * devo aggiornare la rappresentazione interna
             * rispetto a sheetNames
             */
            ((SheetsImpl) parent).sheetNames.removeByName(xNamed.getName());
            ((SheetsImpl) parent).sheetNames.getElementNames();

            /* Rinomino il foglio nel documento
             */
            xNamed.setName(name);
            // the office keeps the old name, without an error, when the new one is taken or invalid
            if (!name.equals(xNamed.getName()))
                throw new RuntimeException(name);

            /* Per ristampare a video
             * devo aggiornare la rappresentazione interna
             * rispetto alla forma letta sul documento aperto
             */
            ((SheetsImpl) parent).sheetNames.insertByName(name, this);
            ((SheetsImpl) parent).sheetNames.getElementNames();
        } catch (Exception e) {
            // Sheet was not renamed
            if (sOldName.equals(xNamed.getName())) {
                try {
                    ((SheetsImpl) parent).sheetNames.insertByName(sOldName, this);
                } catch (Exception e2) {
                    // old name is still listed
                }
            }
            throw new RuntimeException("Couldn't rename the sheet: " + e.getMessage());
        }
    }

    /**
     * Delete the actual sheet object, calling delete of SheetsImpl method
     * @see SheetsImpl for more information
     */
    public void Delete() throws BasicErrorException {
        SheetsImpl aSheets = (SheetsImpl) parent;

        // Deletion goes through the parent so its name list is updated along with the document.
        aSheets.Delete(new String[]{getName()});
    }

    /** Get the absolute position of the sheet (the position in its containing
     *  object)
     */
    public short Index() {
        XCellRangeAddressable xAddr =
                (XCellRangeAddressable) UnoRuntime.queryInterface(cellRangeAddressableClass == null
                ? (cellRangeAddressableClass =
                        classForName("com.sun.star.sheet.XCellRangeAddressable"))
                : cellRangeAddressableClass, getXSpreadsheet());
        // The range address counts sheets from 0, while VBA counts from 1, so 1 is added; the
        // third sheet has Sheet 2 and Index returns 3. The cast to short wraps any value above
        // Short.MAX_VALUE.
        short index = (short) (xAddr.getRangeAddress().Sheet + 1);

        return (index);
    }

    private XModel getDocumentModel() {
        XModel xModel = getXModel();
        return xModel;
    }

    /** Return a PageSetup object that represents the intended page layout of the
     *  sheet
     */
    public XPageSetup PageSetup() throws BasicErrorException {
        PageSetupImpl aPageSetup = new PageSetupImpl(this, xSpreadsheet);

        return aPageSetup;
    }

    /** Represent a collection of Name objects on the sheet.
     */
    /*
     * return Names object
     */
    public XNames Names() throws BasicErrorException {

        XPropertySet xProps;
        Object oNamedRanges;
        xProps = (XPropertySet) UnoRuntime.queryInterface(propertySetClass == null
                ? (propertySetClass =
                        classForName("com.sun.star.beans.XPropertySet"))
                : propertySetClass, getDocumentModel());
        oNamedRanges = null;
        try {
            // NamedRanges is a document property, so the returned collection holds the document's
            // names, not only those of this sheet.
            oNamedRanges = xProps.getPropertyValue("NamedRanges");
        } catch (com.sun.star.uno.Exception e) {
            // On failure oNamedRanges stays null and the error is reported with code 1004.
            DebugHelper.exception(1004, "");
        }

        XNamedRanges xNamedRanges;
        xNamedRanges = (XNamedRanges) UnoRuntime.queryInterface(
                namedRangesClass == null
                ? (namedRangesClass =
                        classForName("com.sun.star.sheet.XNamedRanges"))
                : namedRangesClass, oNamedRanges);
        NamesImpl xNames = new NamesImpl(this, xNamedRanges);

        return xNames;
    }

    /** Represents a collection of all the Shape objects on the sheet
     */
    /*
     * returns Shapes object
     */
    public XShapes getShapes() {
        ShapesImpl aShapes = new ShapesImpl(this, xSpreadsheet);

        return aShapes;
    }

    /**
     * This method is used to create a new QueryTable object for the sheet*
     * @return QueryTables object
     */
    public XQueryTables QueryTables() {
        // Query tables are created against the document model.
        XQueryTables xQTables = new QueryTablesImpl(this, getDocumentModel());

        return xQTables;
    }

    /**
     *
     * Returns a Outline object that represents the outline for the sheet
     *
     * @return Outline object
     */
    public XOutline Outline() {
        XOutline outline = new OutlineImpl(this);
        return outline;
    }

    /**
     * Dispatch the command URL passed in, ex. '.uno:PageDown'
     *
     * @param fileName
     */
    public void dispatch(String fileName, PropertyValue args[]) {

        XMultiServiceFactory mxMSFactory = ApplicationImpl.getXMultiServiceFactory();
        try {

            Object oDH = mxMSFactory.
                    createInstance("com.sun.star.frame.DispatchHelper");

            XDispatchHelper mxDispatchHelper =
                    (XDispatchHelper) UnoRuntime.queryInterface(
                    dispatchHelperClass == null
                    ? (dispatchHelperClass =
                            classForName("com.sun.star.frame.XDispatchHelper"))
                    : dispatchHelperClass, oDH);

            // Commands go to the frame of the controller that is current when dispatch is called.
            XFrame mxFrame = getXModel().getCurrentController().getFrame();

            XDispatchProvider mxDispatchProvider =
                    (XDispatchProvider) UnoRuntime.queryInterface(
                    dispatchProviderClass == null
                    ? (dispatchProviderClass =
                            classForName("com.sun.star.frame.XDispatchProvider"))
                    : dispatchProviderClass, mxFrame);

            // An empty target frame name with search flags 0 lets the frame's own dispatcher
            // handle the command.
            mxDispatchHelper.executeDispatch(
                    mxDispatchProvider, fileName, "", 0, args);

        } catch (Exception e) {
            //TODO statement needed!
        }
    }

    /**
     * paste the contents of the clip board
     */
    protected void doPaste() {
        // An empty argument array means the paste uses no options.
        dispatch(".uno:Paste", new PropertyValue[0]);
    }

    /**
     *
     * <p>Pastes the clipboard contents, either into the sheet, into the given
     * destination range or into the current selection.</p>
     * @pre  <code>dest</code> and <code>flag</code> parameters can be void.
     * @param       dest is the destination passed as Range
     * (id est com.sun.star.helper.calc.range.RangeImpl)
     * @param       flag is the link to specify to the Range object.
     */
    public void Paste(Object dest, Object flag) throws BasicErrorException {

        RangeImpl oRangeWorkingWith = null;
        Object xRange = null;

        try {
            // Three cases: with both arguments void, a plain clipboard paste is done. With a
            // destination, a paste special is done into it and flag is ignored. With only flag, a
            // paste special is done into the current selection with flag as the fifth argument.
            if (AnyConverter.isVoid(dest) && AnyConverter.isVoid(flag)) {
                doPaste();
            } else if (!AnyConverter.isVoid(dest)) { // destination given: the other parameters of PasteSpecial stay void
                // dest must hold a RangeImpl. If the conversion fails with
                // IllegalArgumentException, the catch below reports the error and nothing is
                // pasted.
                oRangeWorkingWith =
                        (RangeImpl) AnyConverter.toObject(
                        rangeImplClass == null
                        ? (rangeImplClass =
                                classForName("com.sun.star.helper.calc.range.RangeImpl"))
                        : rangeImplClass, dest);
                oRangeWorkingWith.PasteSpecial(Any.VOID, Any.VOID, Any.VOID, Any.VOID,
                        Any.VOID);
            } else {

                // The current selection is cast to RangeImpl, so this branch needs a cell range to
                // be selected.
                CalcImpl mxOuterInterface = (CalcImpl) this.Application().Calc();
                xRange = mxOuterInterface.Selection();
                oRangeWorkingWith = (RangeImpl) xRange;
                oRangeWorkingWith.PasteSpecial(Any.VOID, Any.VOID, Any.VOID, Any.VOID,
                        flag);
            }
        } catch (com.sun.star.lang.IllegalArgumentException ilaex) {
            DebugHelper.exception(ilaex);
        }
    }

    /**
     *
     * return the count of the last sheet
     *
     * @return int
     */
    protected int maxIndex() {

        XSpreadsheetDocument mySpreadsheetDocument =
                (XSpreadsheetDocument) UnoRuntime.queryInterface(
                spreadsheetDocumentClass == null
                ? (spreadsheetDocumentClass =
                        classForName("com.sun.star.sheet.XSpreadsheetDocument"))
                : spreadsheetDocumentClass, getXModel());

        XSpreadsheets theSheets = mySpreadsheetDocument.getSheets();

        // The number of sheet names in the document equals the highest 1-based index, which is
        // what Next compares against.
        int result = theSheets.getElementNames().length;

        return result;
    }

    /**
     *
     *  Returns the object of the sheet prior to the specified sheet.
     */
    public XSheet Previous() throws BasicErrorException {

        XSheet xSheet;
        int index = this.Index();
        --index;

        // Index is 1-based, so a result below 1 means this is the first sheet; from sheet 3 the
        // lookup asks the collection for item 2.
        if (index < 1) {
            throw new RuntimeException("You have already reached the first sheet.");
        }

        xSheet = (((SheetsImpl) getParentAdaptor()).Item(new Any(Type.LONG, new
                Integer(index))));

        return xSheet;
    }

    /**
     *
     *  Returns the object of the sheet following the specified sheet.
     */
    public XSheet Next() throws BasicErrorException {

        XSheet xSheet;
        int index = this.Index();
        ++index;
        int maxIndex = maxIndex();

        // With 1-based indexes the sheet count equals the highest index; with 4 sheets, calling
        // Next on sheet 4 gives 5 > 4 and throws.
        if (index > maxIndex) {
            throw new RuntimeException("You have already reached the last sheet.");
        }

        xSheet = (((SheetsImpl) getParentAdaptor()).Item(new Any(Type.LONG, new
                Integer(index))));

        return xSheet;
    }

    /**
     * Returns the range covering the used area of the sheet
     *
     *@throws BasicErrorException
     *@return Range
     */
    public XCalcRange UsedRange() throws BasicErrorException {

        XSheetCellCursor oCursor = xSpreadsheet.createCursor();

        XUsedAreaCursor xUsedAreaCursor =
                (XUsedAreaCursor) UnoRuntime.queryInterface(
                usedAreaCursorClass == null
                ? (usedAreaCursorClass =
                        classForName("com.sun.star.sheet.XUsedAreaCursor"))
                : usedAreaCursorClass, oCursor);

        // Order matters: the first call collapses the cursor onto the first used cell, and the
        // second, with expand set to true, stretches it to the last used cell. Swapping them would
        // leave the cursor on the start cell only.
        xUsedAreaCursor.gotoStartOfUsedArea(false);
        xUsedAreaCursor.gotoEndOfUsedArea(true);


        // we create a range object.
        RangeHelperImpl aRangeHelper = new RangeHelperImpl(this, mxCellRange, xSpreadsheet);

        // The helper builds the range from the cursor's extent, so it covers exactly the used
        // area.
        XCalcRange xRangeResult = (XCalcRange) aRangeHelper.getRange(oCursor);

        return xRangeResult;
    }

    /**
     * This method is used to get a ChartObjects collection made of
     * ChartObjectImpl objects
     * return ChartObjects object
     */
    public XChartObjects ChartObjects() throws BasicErrorException {

        try {
            XChartObjects xCHO = new ChartObjectsImpl(
                    this, xTableChartsSupplier.getCharts(), xDrawPageSupplier);
            // If the reporting call returns normally, callers receive null instead of a
            // collection.
            return xCHO;
        } catch (com.sun.star.uno.Exception calc_e) {
            // TODO check if this is correct exception code VBA conform
            DebugHelper.exception(calc_e);
            return null;
        }

    }

    /**
     * Returns the code name of the sheet in SpreadsheetDocument
     *
     * @return String
     */
    public String CodeName() throws BasicErrorException {
        XNamed xNamed = (XNamed) UnoRuntime.queryInterface(namedClass == null
                ? (namedClass = classForName("com.sun.star.container.XNamed"))
                : namedClass, xSpreadsheet);

        // The sheet name serves as the code name, so renaming the sheet also changes CodeName.
        String sName = xNamed.getName();
        // the name of the sheet serves as the code name
        return sName;
    }

    /**
     * Sets the scroll area for the document
     *
     */
    public void setScrollArea(String param) throws BasicErrorException {

        DebugHelper.exception(73, "");
    }

    /**
     * Returns the scroll area for the document
     *
     */
    public String getScrollArea() throws BasicErrorException {
        String scrollArea = "";

        DebugHelper.exception(73, "");

        return scrollArea;
    }

    /**
     * Represent a collection of horizontal PageBreak objects
     *
     * @return HPageBreaks object
     */
    public XHPageBreaks HPageBreaks() throws BasicErrorException {

        try {
            XHPageBreaks xPageBreaks =
                    new HPageBreaksImpl(this, mxSheetPageBreak);
            return xPageBreaks;
        } catch (com.sun.star.uno.Exception calc_e) {
            // TODO check if this is correct exception code VBA conform
            DebugHelper.exception(1004, "");
            // Any UNO exception from building the collection is reported as error 1004. If the
            // report returns, callers receive null.
            return null;
        }
    }

    /**
     * Represent a collection of vertical PageBreak objects
     *
     * @return VPageBreaks object
     */
    public XVPageBreaks VPageBreaks() throws BasicErrorException {

        try {
            XVPageBreaks xPageBreaks =
                    new VPageBreaksImpl(this, mxSheetPageBreak);
            return xPageBreaks;
        } catch (com.sun.star.uno.Exception calc_e) {
            // TODO check if this is correct exception code VBA conform
            DebugHelper.exception(1004, "");
            // Same handling as HPageBreaks: error 1004, then null if the report returns.
            return null;
        }
    }

    /**
     * resets all manual page breaks
     *
     * @return void
     */
    public void ResetAllPageBreaks() throws BasicErrorException {
        // Only manual breaks are removed; automatic page breaks stay.
        mxSheetPageBreak.removeAllManualPageBreaks();
    }

    /**
     * Sets the display of PageBreak objects
     *
     * @param param is a boolean parameter: it should be
     * <code>True</code> if you want to display PageBreak objects,
     * <code>False</code>, otherwise
     *
     * @return void
     */
    public void setDisplayPageBreaks(boolean param) throws BasicErrorException {

        try {
            // ShowPageBreaks is a property of the controller captured at construction, not of the
            // sheet.
            mxControllerPropertySet.setPropertyValue(
                    "ShowPageBreaks", new Boolean(param));
        } catch (com.sun.star.uno.Exception ex) {
            DebugHelper.exception(ex);
        }
    }

    /**
     * Returns whether page breaks are displayed or not
     *
     * @return boolean  it will be <code>True</code> if page breaks are
     * displayed,   <code>False</code>, otherwise
     */
    public boolean getDisplayPageBreaks() throws BasicErrorException {
        try {
            // Any UNO failure is reported and treated as false.
            return AnyConverter.toBoolean(
                    mxControllerPropertySet.getPropertyValue("ShowPageBreaks"));
        } catch (com.sun.star.uno.Exception ex) {
            DebugHelper.exception(ex);
            return false;
        }
    }

    public Object getUnoObject() throws BasicErrorException {
        // The sheet is returned through its XCellRange view, the same object the range helpers
        // work on.
        return mxCellRange;
    }

    /* ===================================================================== */
    /* Private members for caching class reflection information.                     */
    /* ===================================================================== */
    private static Class tableChartsSupplierClass;
    /**
     * These caches are static, so they are shared by all SheetImpl instances and filled lazily by
     * the lookups above.
     */
    private static Class drawPageSupplierClass;
    private static Class protectableClass;
    private static Class sheetPageBreakClass;
    private static Class propertySetClass;
    private static Class cellRangeClass;
    private static Class calculatableClass;
    private static Class spreadsheetViewClass;
    private static Class namedClass;
    private static Class cellRangeAddressableClass;
    private static Class namedRangesClass;
    private static Class dispatchHelperClass;
    private static Class dispatchProviderClass;
    private static Class rangeImplClass;
    private static Class spreadsheetDocumentClass;
    private static Class usedAreaCursorClass;

    /* ===================================================================== */
    /* Utility method to wrap exceptions thrown by Class.forName calls.      */
    /* ===================================================================== */
    static Class classForName(final String className) {
        try {
            // ClassNotFoundException is checked and cannot be thrown from the inline ternary
            // lookups, so it is rethrown as the unchecked NoClassDefFoundError with the same
            // message.
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
