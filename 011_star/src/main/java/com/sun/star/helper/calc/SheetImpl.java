/*
 * Wraps one spreadsheet of an office document in a macro-style sheet object: ranges, visibility,
 * protection, moving, naming, paste, page breaks and auto filters. The constructor queries the UNO
 * interfaces it needs from the spreadsheet and the document once and keeps them in fields, and
 * most methods forward to one of them. Moving, copying, deleting, selecting and renaming go
 * through the SheetsImpl collection taken from the parent workbook, which keys sheets by their
 * current name, so setName must keep that collection's name map in step. Range-like results are
 * built fresh on each call, while shapes and the column/row interface are cached on first use.
 * Failures are reported through DebugHelper.exception with numeric codes.
 */
package com.sun.star.helper.calc;

import com.sun.star.beans.PropertyValue;
import com.sun.star.beans.XPropertySet;
import com.sun.star.container.XIndexAccess;
import com.sun.star.container.XNamed;
import com.sun.star.drawing.XDrawPage;
import com.sun.star.drawing.XDrawPageSupplier;
import com.sun.star.frame.XController;
import com.sun.star.frame.XModel;
import com.sun.star.helper.HelperInterfaceAdaptor;
import com.sun.star.helper.calc.range.RangeHelperImpl;
import com.sun.star.helper.calc.range.RangeImpl;
import com.sun.star.helper.calc.range.RangeRowsImpl;
import com.sun.star.helper.common.DebugHelper;
import com.sun.star.helper.common.DispatchCommand;
import com.sun.star.helper.common.NumericalHelper;
import com.sun.star.helper.common.XUnoAccess;
import com.sun.star.helper.constant.XlSheetVisibility;
import com.sun.star.script.BasicErrorException;
import com.sun.star.sheet.XCalculatable;
import com.sun.star.sheet.XCellRangeAddressable;
import com.sun.star.sheet.XDatabaseRange;
import com.sun.star.sheet.XNamedRanges;
import com.sun.star.sheet.XSheetCellCursor;
import com.sun.star.sheet.XSheetPageBreak;
import com.sun.star.sheet.XSpreadsheet;
import com.sun.star.sheet.XSpreadsheetDocument;
import com.sun.star.sheet.XSpreadsheetView;
import com.sun.star.sheet.XUsedAreaCursor;
import com.sun.star.table.XCellRange;
import com.sun.star.table.XColumnRowRange;
import com.sun.star.table.XTableChartsSupplier;
import com.sun.star.uno.Any;
import com.sun.star.uno.AnyConverter;
import com.sun.star.uno.UnoRuntime;
import com.sun.star.util.XProtectable;

/**
 * The XlSheetVisibility constants are what getVisible returns and setVisible accepts, and
 * XUnoAccess exposes the sheet's cell range through getUnoObject.
 */
public class SheetImpl
		extends HelperInterfaceAdaptor implements XSheet, XUnoAccess, XlSheetVisibility {

	protected static final String __serviceName = "com.sun.star.helper.calc.Sheet";

	XSpreadsheet xSpreadsheet;

	WorkbookImpl parent;

	XTableChartsSupplier xTableChartsSupplier;

	XDrawPageSupplier xDrawPageSupplier;

	XProtectable mxProtectable;

	XSheetPageBreak mxSheetPageBreak;

	/**
	 * The controller current when this sheet object was built; later view changes are not picked
	 * up by code that uses this field.
	 */
	XController mxController;

	XPropertySet mxControllerPropertySet;

	XCellRange mxCellRange;

	XPropertySet mxSheetPropertySet;

	/**
	 * The workbook's sheet collection, cast from parent.Sheets(); it holds the name map that
	 * setName edits and carries out Move, Copy, Delete and selection.
	 */
	SheetsImpl moSheetsImpl;

	/**
	 * Filled on the first call to getXSpreadsheetColumnRowRange and reused afterwards.
	 */
	private XColumnRowRange xSpreadsheetColumnRowRange = null;

	/**
	 * Stays null until getShapes succeeds once; a failed build leaves it null so the next call
	 * tries again.
	 */
	private ShapesImpl m_aCacheShapes;

	public SheetImpl(WorkbookImpl parent, XSpreadsheet xSpreadsheet) throws BasicErrorException {
		super(__serviceName, parent);
		this.parent = parent;
		// The cast needs the workbook's Sheets() to return a SheetsImpl, and the parent must
		// already be able to list its sheets while this sheet is being built.
		this.moSheetsImpl = (SheetsImpl) this.parent.Sheets();
		this.xSpreadsheet = xSpreadsheet;
		this.xTableChartsSupplier = (XTableChartsSupplier) UnoRuntime
				.queryInterface(XTableChartsSupplier.class, xSpreadsheet);
		this.xDrawPageSupplier = (XDrawPageSupplier) UnoRuntime
				.queryInterface(XDrawPageSupplier.class, xSpreadsheet);
		this.mxProtectable = (XProtectable) UnoRuntime
				.queryInterface(XProtectable.class, xSpreadsheet);
		this.mxSheetPageBreak = (XSheetPageBreak) UnoRuntime
				.queryInterface(XSheetPageBreak.class, xSpreadsheet);
		this.mxController = getXModel().getCurrentController();
		this.mxControllerPropertySet = (XPropertySet) UnoRuntime.queryInterface(
				XPropertySet.class, this.mxController);
		this.mxCellRange = (XCellRange) UnoRuntime.queryInterface(
				XCellRange.class, this.xSpreadsheet);
		this.mxSheetPropertySet = (XPropertySet) UnoRuntime.queryInterface(
				XPropertySet.class, this.xSpreadsheet);
	}

	/**
	 * The calculation interface is queried from the document model, so switching automatic
	 * calculation changes it for every sheet of the document, not only this one.
	 */
	public void setEnableCalculation(boolean enable) throws BasicErrorException {
		XCalculatable xCalculatable = (XCalculatable) UnoRuntime.queryInterface(
				XCalculatable.class, getDocumentModel());
		xCalculatable.enableAutomaticCalculation(enable);
	}

	public boolean getEnableCalculation() throws BasicErrorException {
		XCalculatable xCalculatable = (XCalculatable) UnoRuntime.queryInterface(
				XCalculatable.class, getDocumentModel());
		return xCalculatable.isAutomaticCalculationEnabled();
	}

	public void Calculate() throws BasicErrorException {
		XCalculatable xCalculatable = (XCalculatable) UnoRuntime.queryInterface(
				XCalculatable.class, getDocumentModel());
		// Recalculates every formula in the document, not only those on this sheet.
		xCalculatable.calculateAll();
	}

	public XRange Range(Object cell1, Object cell2) throws BasicErrorException {
		// A new RangeHelperImpl is made on each call, so no range object is shared between calls.
		RangeHelperImpl oRangeHelperImpl = new RangeHelperImpl(this, (XCellRange) this.mxCellRange, this.xSpreadsheet);
		return oRangeHelperImpl.getRange(cell1, cell2);
	}

	public XRange Cells() throws BasicErrorException {
		RangeHelperImpl oRangeHelperImpl = new RangeHelperImpl(this, (XCellRange) this.mxCellRange, this.xSpreadsheet);
		return oRangeHelperImpl.getRange();
	}

	public XRange Rows() throws BasicErrorException {
		XPropertySet osheetProperties = (XPropertySet) UnoRuntime.queryInterface(XPropertySet.class, this.mxCellRange);
		// Unlike Cells and Columns, rows are built straight from the sheet's property set, without
		// RangeHelperImpl.
		return new RangeRowsImpl(this, osheetProperties);
	}

	public XRange Columns() throws BasicErrorException {
		RangeHelperImpl oRangeHelperImpl = new RangeHelperImpl(this, (XCellRange) this.mxCellRange, this.xSpreadsheet);
		return oRangeHelperImpl.getRange().Columns();
	}

	// -1 = visible, 0 = hidden
	public int getVisible() throws BasicErrorException {
		try {
			boolean isVisible = AnyConverter.toBoolean(this.mxSheetPropertySet.getPropertyValue("IsVisible"));
			if (isVisible) {
				return xlSheetVisible;
			}
			return xlSheetHidden;
		} catch (Exception e) {
			// If the property cannot be read, code 1004 is reported; should the report return, the
			// sheet is treated as visible.
			DebugHelper.exception(1004, "");
		}
		return xlSheetVisible;
	}

	// -1 = visible, 0 = hidden, 2 = very hidden
	public void setVisible(int visible) throws BasicErrorException {
		try {
			switch (visible) {
			case xlSheetVisible:
				this.mxSheetPropertySet.setPropertyValue("IsVisible", java.lang.Boolean.TRUE);
				break;
			case xlSheetHidden:
			// The office has only the boolean IsVisible, so very hidden is stored as plain hidden:
			// after setVisible(2), getVisible returns 0, not 2.
			case xlSheetVeryHidden:
				this.mxSheetPropertySet.setPropertyValue("IsVisible", java.lang.Boolean.FALSE);
				break;
			default:
				// Any value other than -1, 0 or 2 is reported as error 14 and leaves visibility
				// unchanged.
				DebugHelper.exception(14, "");
			}
		} catch (Exception ex) {
			DebugHelper.exception(1004, "");
		}
	}

	public XProtection Protection() throws BasicErrorException {
		XSpreadsheet oxSpreadsheet = (XSpreadsheet) getXSpreadsheet();
		return (XProtection) new ProtectionImpl(this, oxSpreadsheet);
	}

	// Only the password is applied; the other options are merely reported when set away from their defaults.
	public void Protect(Object objPassword, Object objDrawingObjects, Object objContents, Object objScenarios,
			Object objFormattingCells, Object objFormattingColumns, Object objFormattingRows,
			Object objIgnored, Object objInsertingColumns, Object objInsertingRows, Object objInsertingHyperlinks,
			Object objDeletingColumns, Object objDeletingRows, Object objSelectingLockedCells,
			Object objSelectingUnlockedCells, Object objSortingAndFiltering) throws BasicErrorException {
		String sPassword = NumericalHelper.toString(objPassword, "");
		boolean bDrawingObjects = NumericalHelper.toBoolean(objDrawingObjects, false);
		// Contents and Scenarios default to true and the rest to false, so the debug message below
		// appears only when a caller passes a value different from these defaults; e.g. Contents =
		// false writes the message, yet the sheet is still protected.
		boolean bContents = NumericalHelper.toBoolean(objContents, true);
		boolean bScenarios = NumericalHelper.toBoolean(objScenarios, true);
		boolean bFormattingCells = NumericalHelper.toBoolean(objFormattingCells, false);
		boolean bFormattingColumns = NumericalHelper.toBoolean(objFormattingColumns, false);
		boolean bFormattingRows = NumericalHelper.toBoolean(objFormattingRows, false);
		boolean bInsertingColumns = NumericalHelper.toBoolean(objInsertingColumns, false);
		boolean bInsertingRows = NumericalHelper.toBoolean(objInsertingRows, false);
		boolean bInsertingHyperlinks = NumericalHelper.toBoolean(objInsertingHyperlinks, false);
		boolean bDeletingColumns = NumericalHelper.toBoolean(objDeletingColumns, false);
		boolean bDeletingRows = NumericalHelper.toBoolean(objDeletingRows, false);
		boolean bSelectingUnlockedCells = NumericalHelper.toBoolean(objSelectingLockedCells, false);
		boolean bSelectingLockedCells = NumericalHelper.toBoolean(objSelectingUnlockedCells, false);
		boolean bSortingAndFiltering = NumericalHelper.toBoolean(objSortingAndFiltering, false);
		if (bDrawingObjects || !bContents || !bScenarios || bFormattingCells || bFormattingColumns || bFormattingRows || bInsertingColumns || bInsertingRows || bInsertingHyperlinks || bDeletingColumns || bDeletingRows || bSelectingUnlockedCells || bSelectingLockedCells || bSortingAndFiltering)
			DebugHelper
					.writeDebug("Some values could not be set because they are not implemented.");
		// A void password becomes the empty string through the default given to
		// NumericalHelper.toString.
		this.mxProtectable.protect(sPassword);
	}

	public void Unprotect(Object objPassword) throws BasicErrorException {
		try {
			String sPassword = NumericalHelper.toString(objPassword, "");
			// A wrong password makes unprotect throw IllegalArgumentException, which is reported
			// as 1004.
			this.mxProtectable.unprotect(sPassword);
		} catch (com.sun.star.lang.IllegalArgumentException illegalArgumentException) {
			DebugHelper.exception(1004, "");
		}
	}

	public boolean ProtectContents() throws BasicErrorException {
		return this.mxProtectable.isProtected();
	}

	public void Move(Object before, Object after) throws BasicErrorException {
		// The sheet is identified by its current name in a one-element array, so the collection's
		// name map must match the real name.
		this.moSheetsImpl.Move(new String[] { getName() }, before, after);
	}

	public void Copy(Object before, Object after) throws BasicErrorException {
		this.moSheetsImpl.Copy(new String[] { getName() }, before, after);
	}

	public void Activate() throws BasicErrorException {
		// Uses the controller current at call time, not the one stored in mxController.
		XSpreadsheetView xSpreadsheetView = (XSpreadsheetView) UnoRuntime.queryInterface(
				XSpreadsheetView.class, getDocumentModel()
						.getCurrentController());
		xSpreadsheetView.setActiveSheet(getXSpreadsheet());
	}

	public void Select(Object object) throws BasicErrorException {
		try {
			// A missing argument or true activates this sheet alone; false adds it to the existing
			// sheet selection by name.
			if ((AnyConverter.isVoid(object)) || ((!AnyConverter.isVoid(object)) && AnyConverter.toBoolean(object))) {
				Activate();
			}else if(!AnyConverter.isVoid(object) && !AnyConverter.toBoolean(object)) {
				this.moSheetsImpl.addToSelection(getName());
			} else {
				DebugHelper.exception(969, "Replace");
			}
		} catch (com.sun.star.uno.Exception e) {
			// A value that cannot be read as a boolean is reported here.
			DebugHelper.exception(e);
		}
	}

	public XSpreadsheet getXSpreadsheet() throws BasicErrorException {
		return this.xSpreadsheet;
	}

	public String getName() throws BasicErrorException {
		XNamed oXNamed = (XNamed) UnoRuntime.queryInterface(
				XNamed.class,
				getXSpreadsheet());
		return oXNamed.getName();
	}

	public void setName(String aName) throws BasicErrorException {
		XNamed oXNamed = (XNamed) UnoRuntime.queryInterface(
				XNamed.class,
				getXSpreadsheet());
		try {
			String sOldName = oXNamed.getName();
			// The old entry is removed first; if the rename is refused it is put back below, so
			// the map always holds one entry for this sheet.
			this.moSheetsImpl.sheetNames.removeByName(sOldName);
			oXNamed.setName(aName);
			// The office keeps the old name, without an error, when another sheet has the new one.
			if (!oXNamed.getName().equals(aName)) {
				// Example: renaming "Sheet1" to "Sheet2" while "Sheet2" exists leaves the name
				// "Sheet1", restores its map entry and throws ElementExistException, which the
				// catch reports as 1004.
				this.moSheetsImpl.sheetNames.insertByName(sOldName, this);
				throw new com.sun.star.container.ElementExistException(aName);
			}
			// Only reached when the office accepted the new name.
			this.moSheetsImpl.sheetNames.insertByName(aName, this);
		} catch (Exception e) {
			DebugHelper.exception(1004, "");
		}
	}

	public void Delete() throws BasicErrorException {
		this.moSheetsImpl.Delete(new String[] { getName() });
	}

	public short Index() throws BasicErrorException {
		XCellRangeAddressable xCra = null;
		xCra = (XCellRangeAddressable) UnoRuntime.queryInterface(
				XCellRangeAddressable.class,
				this.getXSpreadsheet());
		// The range address holds a 0-based sheet position, so 1 is added: the third sheet has
		// Sheet = 2 and returns 3. Other methods subtract 1 again when they need the 0-based
		// value.
		return (short) (xCra.getRangeAddress().Sheet + 1);
	}

	private XModel getDocumentModel() {
		return this.getXModel();
	}

	public XPageSetup PageSetup() throws BasicErrorException {
		return (XPageSetup) new PageSetupImpl(this, this.xSpreadsheet);
	}

	public XNames Names() throws BasicErrorException {
		// Named ranges are read from the document model, so the result lists the document's names,
		// not names limited to this sheet.
		XPropertySet xSP = (XPropertySet) UnoRuntime.queryInterface(XPropertySet.class, getDocumentModel());
		Object obNamedRanges = null;
		try {
			obNamedRanges = xSP.getPropertyValue("NamedRanges");
		} catch (com.sun.star.uno.Exception exception) {
			DebugHelper.exception(1004, "");
		}
		XNamedRanges oNamedRanges = (XNamedRanges) UnoRuntime.queryInterface(XNamedRanges.class,
				obNamedRanges);
		return new NamesImpl(this, oNamedRanges);
	}

	public com.sun.star.helper.common.XShapes getShapes() throws BasicErrorException {
		if (this.m_aCacheShapes == null)
			try {
				XDrawPageSupplier oSuppl = (XDrawPageSupplier) UnoRuntime.queryInterface(XDrawPageSupplier.class,
						this.xSpreadsheet);
				XDrawPage xDrawPage = oSuppl.getDrawPage();
				ShapesImpl aShapes = new ShapesImpl(this, xDrawPage);
				// The cache is set only after initialize succeeds; on IllegalArgumentException the
				// field keeps null and null is returned if the report returns.
				aShapes.initialize();
				this.m_aCacheShapes = aShapes;
			} catch (com.sun.star.lang.IllegalArgumentException e) {
				DebugHelper.exception(e);
			}
		return this.m_aCacheShapes;
	}

	public XQueryTables QueryTables() throws BasicErrorException {
		return (XQueryTables) new QueryTablesImpl(this, getDocumentModel());
	}

	public XOutline Outline() throws BasicErrorException {
		return (XOutline) new OutlineImpl(this);
	}

	protected void doPaste() throws BasicErrorException {
		PropertyValue[] args = new PropertyValue[0];
		// Dispatches the paste command to the frame of the current controller, so it pastes at
		// whatever the view has selected.
		DispatchCommand.execute(".uno:Paste", (getXModel()
				.getCurrentController()).getFrame(), args);
	}

	public void Paste(Object destination, Object _aType) throws BasicErrorException {
		Object xRange = null;
		Object aType = null;
		try {
			// Three cases: with neither argument the paste command is dispatched; with a
			// destination, that range gets a PasteSpecial with all defaults and the type is not
			// used; with only a type, the current selection gets a PasteSpecial with that type as
			// its last argument.
			if (AnyConverter.isVoid(destination) && AnyConverter.isVoid(_aType)) {
				doPaste();
			} else if (!AnyConverter.isVoid(destination)) {
				((RangeImpl) AnyConverter.toObject(
								RangeImpl.class, destination)).PasteSpecial(Any.VOID, Any.VOID, Any.VOID, Any.VOID, Any.VOID);
			} else {
				((RangeImpl) ((CalcImpl) Application()).Selection())
						.PasteSpecial(Any.VOID, Any.VOID, Any.VOID, Any.VOID, _aType);
			}
		} catch (com.sun.star.lang.IllegalArgumentException illegalArgumentException) {
			// Raised when the destination cannot be converted to a RangeImpl.
			DebugHelper.exception(illegalArgumentException);
		}
	}

	protected int maxIndex() {
		// Counts the sheets of the document, the upper bound for the 1-based Index.
		XSpreadsheetDocument oDoc = (XSpreadsheetDocument) UnoRuntime.queryInterface(XSpreadsheetDocument.class, getXModel());
		return oDoc.getSheets().getElementNames().length;
	}

	public XSheet Previous() throws BasicErrorException {
		int 	maxSheets = this.Index() - 1;
		// Example: on the first sheet Index() is 1, so the target is 0 and error 1004 is reported.
		if (maxSheets < 1) {
			DebugHelper.exception(1004, "");
		}
		// Item is called with the 1-based position of the sheet before this one.
		return moSheetsImpl.Item(new Integer(maxSheets));
	}

	public XSheet Next() throws BasicErrorException {
		int newId = this.Index() + 1;
		// Example: on the last of three sheets the target is 4, which is above 3, so error 1004 is
		// reported.
		if (newId > maxIndex()) {
			DebugHelper.exception(1004, "");
		}
		return moSheetsImpl.Item(new Integer(newId));
	}

	public XRange UsedRange() throws BasicErrorException {
		XSheetCellCursor xCursor = this.xSpreadsheet.createCursor();
		XUsedAreaCursor oXUsedAreaCursor = (XUsedAreaCursor) UnoRuntime.queryInterface(XUsedAreaCursor.class,
						xCursor);
		// The cursor first covers the whole sheet; moving to the start of the used area collapses
		// it to the first used cell, and the expanding move to the end stretches it to the last
		// used cell, so it spans exactly the used area.
		oXUsedAreaCursor.gotoStartOfUsedArea(false);
		oXUsedAreaCursor.gotoEndOfUsedArea(true);

		RangeHelperImpl oRangeHelperImpl = new RangeHelperImpl(this, this.mxCellRange, this.xSpreadsheet);
		return oRangeHelperImpl.getRange(xCursor);
	}

	public XChartObjects ChartObjects() throws BasicErrorException {
		try {
			// The wrapper gets both the chart collection and the draw page supplier of this sheet.
			return (XChartObjects) new ChartObjectsImpl(this, this.xTableChartsSupplier.getCharts(),
					this.xDrawPageSupplier);
		} catch (com.sun.star.uno.Exception exception) {
			DebugHelper.exception(1004, "");
			return null;
		}
	}

	public String CodeName() throws BasicErrorException {
		XNamed oNamed = (XNamed) UnoRuntime.queryInterface(XNamed.class,
				this.xSpreadsheet);
		// Returns the sheet's current name, the same value as getName, so renaming a sheet also
		// changes this value.
		return oNamed.getName();
	}

	public void setScrollArea(String value) throws BasicErrorException {
		// Scroll areas are not supported; both accessors report error 73.
		DebugHelper.exception(73, "");
	}

	public String getScrollArea() throws BasicErrorException {
		DebugHelper.exception(73, "");
		return "";
	}

	public XHPageBreaks HPageBreaks() throws BasicErrorException {
		try {
			return (XHPageBreaks) new HPageBreaksImpl(this, this.mxSheetPageBreak);
		} catch (com.sun.star.uno.Exception exception) {
			DebugHelper.exception(1004, "");
			return null;
		}
	}

	public XVPageBreaks VPageBreaks() throws BasicErrorException {
		try {
			return (XVPageBreaks) new VPageBreaksImpl(this, this.mxSheetPageBreak);
		} catch (com.sun.star.uno.Exception exception) {
			DebugHelper.exception(1004, "");
			return null;
		}
	}

	public void ResetAllPageBreaks() throws BasicErrorException {
		// Removes only manually set page breaks, not the automatic ones.
		this.mxSheetPageBreak.removeAllManualPageBreaks();
	}

	public void setDisplayPageBreaks(boolean value) throws BasicErrorException {
		try {
			// Sets the flag on the controller stored at construction, so it affects that view.
			this.mxControllerPropertySet.setPropertyValue("ShowPageBreaks", new Boolean(value));
		} catch (com.sun.star.uno.Exception exception) {
			DebugHelper.exception(1004, "");
		}
	}

	public boolean getDisplayPageBreaks() throws BasicErrorException {
		try {
			return AnyConverter.toBoolean(this.mxControllerPropertySet.getPropertyValue("ShowPageBreaks"));
		} catch (com.sun.star.uno.Exception exception) {
			DebugHelper.exception(1004, "");

			return false;
		}
	}

	// The auto filter lives in the sheet's unnamed (not user defined) database range.
	private XDatabaseRange getAutoFilterRange() throws BasicErrorException {
		try {
			XPropertySet xPropertySet = (XPropertySet) UnoRuntime.queryInterface(XPropertySet.class,
					super.getXModel());
			// The office keeps a sheet's unnamed (not user defined) database range apart from the named ones.
			com.sun.star.sheet.XUnnamedDatabaseRanges xUnnamed = (com.sun.star.sheet.XUnnamedDatabaseRanges) UnoRuntime.queryInterface(com.sun.star.sheet.XUnnamedDatabaseRanges.class, xPropertySet.getPropertyValue("UnnamedDatabaseRanges"));
			// Index() is 1-based while the office counts tables from 0, hence the subtraction; an
			// unnamed range on this table is used first.
			if (xUnnamed.hasByTable((short) (this.Index() - 1)))
				return (XDatabaseRange) UnoRuntime.queryInterface(XDatabaseRange.class, xUnnamed.getByTable((short) (this.Index() - 1)));
			XIndexAccess dbRanges = (XIndexAccess) UnoRuntime.queryInterface(XIndexAccess.class,
					xPropertySet.getPropertyValue("DatabaseRanges"));

			// When no unnamed range exists for the table, the first database range that lies on
			// this sheet and is not user defined is returned; null means the sheet has no auto
			// filter.
			for (int i = 0; i < dbRanges.getCount(); i++) {
				XDatabaseRange xDatabaseRange = (XDatabaseRange) UnoRuntime.queryInterface(XDatabaseRange.class,
						dbRanges.getByIndex(i));
				XPropertySet xDatabasePropertySet = (XPropertySet) UnoRuntime.queryInterface(XPropertySet.class,
						xDatabaseRange);

				if (xDatabaseRange.getDataArea().Sheet == (this.Index() - 1) && !AnyConverter.toBoolean(xDatabasePropertySet.getPropertyValue("IsUserDefined")))
					return xDatabaseRange;
			}
		} catch (com.sun.star.uno.Exception exception) {
			DebugHelper.exception(1004, "");
		}
		return null;
	}

	public void setAutoFilterMode(boolean value) throws BasicErrorException {
		DebugHelper.exception(73, "");
	}

	public boolean getAutoFilterMode() throws BasicErrorException {
		boolean retValue = false;
		XAutoFilter autofilter = this.AutoFilter();
		if (autofilter != null) {
			// Filters are counted from 1, so this reads whether the first column filter is
			// switched on.
			XFilter filter = (XFilter) autofilter.Filters().Item(new Integer(1));
			retValue = filter.On();
		}
		return retValue;

	}

	public boolean FilterMode() throws BasicErrorException {
		// True whenever an auto filter range exists, whether or not any of its filters is on.
		return (this.AutoFilter() != null);
	}

	public XAutoFilter AutoFilter() throws BasicErrorException {
		XDatabaseRange xDatabaseRange = getAutoFilterRange();
		if (xDatabaseRange != null)
			return (XAutoFilter) new AutoFilterImpl(this, xDatabaseRange);
		return null;
	}

	public void setEnableAutoFilter(boolean value) throws BasicErrorException {
		DebugHelper.exception(73, "");
	}

	public boolean getEnableAutoFilter() throws BasicErrorException {
		DebugHelper.exception(73, "");
		return true;
	}

	public Object getUnoObject() throws BasicErrorException {
		// The sheet seen as a cell range, the same UNO object that was passed in as the
		// spreadsheet.
		return this.mxCellRange;
	}

	public void PrintPreview(Object EnableChanges) throws BasicErrorException {
		this.parent.PrintPreview(EnableChanges);
	}

	public void PrintOut(Object from, Object to, Object copies, Object preview, Object activePrinter, Object printToFile, Object collate, Object prToFileName) throws BasicErrorException {
		// The sheet's 1-based position is passed as the first page argument and null as the
		// second; the caller's from and to values are not used.
		this.parent.PrintOut(new Integer(Index()),null, copies, preview, activePrinter, printToFile, collate, prToFileName);
	}

	protected XColumnRowRange getXSpreadsheetColumnRowRange() throws BasicErrorException {
		if (xSpreadsheetColumnRowRange == null) {
			// Queried from the spreadsheet once; later calls return the kept interface.
			xSpreadsheetColumnRowRange = (XColumnRowRange) UnoRuntime.queryInterface(
					XColumnRowRange.class, this.getXSpreadsheet());
		}
		return this.xSpreadsheetColumnRowRange;
	}
}
