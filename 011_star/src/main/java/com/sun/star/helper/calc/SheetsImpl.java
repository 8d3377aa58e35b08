/*
 * Wraps a spreadsheet document's sheet collection as a scriptable collection that counts, looks
 * up, adds, deletes, copies and moves sheets. It works either over every sheet or only over the
 * sheets touched by the current view selection. The inner SheetsCache keeps one SheetImpl wrapper
 * per sheet name. Lookups, Delete and Move refresh it first, and adding, copying and deleting also
 * insert or remove its entries. Target positions come from getNewIndex, which resolves a Before or
 * After sheet or falls back to the active sheet. Copy and Move with neither argument clone the
 * sheets into a new document through the XML export and import filters. Failures are passed to
 * DebugHelper.exception.
 */
package com.sun.star.helper.calc;

import com.sun.star.beans.PropertyValue;
import com.sun.star.container.NoSuchElementException;
import com.sun.star.container.XIndexAccess;
import com.sun.star.container.XNameAccess;
import com.sun.star.container.XNameContainer;
import com.sun.star.container.XNamed;
import com.sun.star.document.XExporter;
import com.sun.star.document.XImporter;
import com.sun.star.frame.XModel;
import com.sun.star.helper.HelperInterfaceAdaptor;
import com.sun.star.helper.HelperUtilities;
import com.sun.star.helper.common.DebugHelper;
import com.sun.star.helper.common.NumericalHelper;
import com.sun.star.helper.common.OptionalParamUtility;
import com.sun.star.lang.XComponent;
import com.sun.star.lang.XMultiServiceFactory;
import com.sun.star.script.BasicErrorException;
import com.sun.star.sheet.XCellRangeAddressable;
import com.sun.star.sheet.XSheetCellRanges;
import com.sun.star.sheet.XSpreadsheet;
import com.sun.star.sheet.XSpreadsheetDocument;
import com.sun.star.sheet.XSpreadsheetView;
import com.sun.star.sheet.XSpreadsheets;
import com.sun.star.table.CellRangeAddress;
import com.sun.star.table.XCellRange;
import com.sun.star.uno.Any;
import com.sun.star.uno.AnyConverter;
import com.sun.star.uno.UnoRuntime;
import com.sun.star.util.XProtectable;
import com.sun.star.util.XRefreshListener;
import com.sun.star.util.XRefreshable;
import com.sun.star.view.XSelectionSupplier;
import com.sun.star.xml.sax.XDocumentHandler;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class SheetsImpl extends HelperInterfaceAdaptor implements XSheets {
    private final static String __serviceName = "com.sun.star.helper.calc.Sheets";
    /**
     * When true, Count and the cache's name list use the sheets touched by the current selection
     * instead of all sheets of the document.
     */
    private boolean selected = false;
    private WorkbookImpl mParentWorkbookImpl;

    /**
     * Name-to-SheetImpl cache. It starts empty and is filled by refresh or by the add and copy
     * helpers.
     */
    public SheetsCache sheetNames = null;

    public SheetsImpl(WorkbookImpl parent, boolean isFromSelection) {
        super(__serviceName, parent);
        mParentWorkbookImpl = parent;
        // The cache keeps the sheet container fetched here. SheetsImpl's own methods fetch the
        // container anew from the model on each call through getXSpreadsheets.
        sheetNames = new SheetsCache(this.mParentWorkbookImpl, getXSpreadsheets(), isFromSelection);
        selected = isFromSelection;
    }

    /**
     * Defaults to the whole-document collection rather than the selection.
     */
    public SheetsImpl(WorkbookImpl parent) {
        this(parent, false);
    }

    /**
     * Returns the number of sheets
     */
    public int Count() throws BasicErrorException {
        int nrSheets = 0;

        // In selection mode the count is the number of distinct sheet indices in the selection,
        // e.g. two ranges on sheet 0 and one on sheet 2 give 2. Otherwise it is the number of
        // sheet names, and a null container or name array gives 0.
        if (selected) {
            short[] selSheets = sheetNames.getSelectedSheets();
            if (selSheets != null) {
                nrSheets = selSheets.length;
            }
        } else {
            // get the names of the sheets
            XSpreadsheets oSheets = getXSpreadsheets();
            if (oSheets != null) {
                String[] sheetnames = oSheets.getElementNames();
                if (sheetnames != null) {
                    nrSheets = sheetnames.length;
                }
            }
        }

        return nrSheets;
    }

    /**
     * Delete the sheets of this collection
     */
    public void Delete() throws BasicErrorException {
        // Refreshes the cache, then deletes the names it reports: the selected sheets in selection
        // mode, otherwise every sheet.
        sheetNames.refresh();
        String[] sheetNamesToDelete = sheetNames.getSheetNames();
        Delete(sheetNamesToDelete);
    }

    /**
     * Delete the sheets
     */
    void Delete(String[] sheetNamesToDelete) throws BasicErrorException {
        try {
            XModel oXModel = getXModel();
            XSpreadsheetDocument spreadsheetDoc = (XSpreadsheetDocument) UnoRuntime.queryInterface(XSpreadsheetDocument.class, oXModel);

            // is the document protected. if it is we got to fail
            XProtectable protectable = (XProtectable) UnoRuntime.queryInterface(XProtectable.class, oXModel);

            // A protected document is reported as an error before any sheet removal is attempted.
            if (protectable.isProtected()) {
                DebugHelper.exception(1004, "");
            }

            XSpreadsheets oSheets = spreadsheetDoc.getSheets();
            XNameContainer xNameContainer = (XNameContainer) UnoRuntime.queryInterface(XNameContainer.class, oSheets);
            int i = 0;

            // Each sheet is removed from the document first and then from the cache. If the
            // document removal throws, the loop stops, the remaining names stay, and the catch
            // reports the error.
            for (i = 0; i < sheetNamesToDelete.length; i++) {
                xNameContainer.removeByName(sheetNamesToDelete[i]);
                sheetNames.removeByName(sheetNamesToDelete[i]);
            }
        } catch (com.sun.star.uno.Exception ex) {
            DebugHelper.exception(1004, "");
        }
    }


    /**
     * Accepts a sheet name, matched without regard to case, or a 1-based number. Values that
     * NumericalHelper.isValid rejects return null without an error. The cache is refreshed first
     * so the later getByName finds a wrapper for every current name.
     */
    public XSheet Item(Object index) throws BasicErrorException {
        sheetNames.refresh();
        if (!NumericalHelper.isValid(index)) {
            return null;
        }
        try {
            if (AnyConverter.isString(index)) {
                return Item(AnyConverter.toString(index));
            }
            // Non-string values go through OptionalParamUtility.getAnyNumber and are truncated to
            // int for the positional lookup.
            return Item((int) OptionalParamUtility.getAnyNumber("Index", index, 1, true));
        } catch (com.sun.star.lang.IllegalArgumentException ex) {
            DebugHelper.exception(1004, "");
        }
        return null;
    }

    /**
     * Only positive numbers are decremented, so Item(1) and Item(0) both resolve to position 0.
     * Negative numbers are reported as errors. With three sheets, Item(3) maps to position 2 and
     * returns the third, while Item(4) maps to 3, fails the Count check and returns null.
     */
    private XSheet Item(int sheetNr) throws BasicErrorException {
        SheetImpl aSheet = null;
        if (sheetNr > 0) {
            sheetNr--;    // base 1 -> base 0
        }
        if (sheetNr < 0) {
            DebugHelper.exception(1004, "");
        }
        if (sheetNr < Count()) {
            try {
                // The position indexes getSheetNames. In selection mode that list follows the
                // order in which sheets first appear in the selection.
                String sheetName = sheetNames.getSheetNames()[sheetNr];
                aSheet = (SheetImpl) sheetNames.getByName(sheetName);
            } catch (com.sun.star.uno.Exception ex) {
                DebugHelper.exception(1004, "");
            }
        }

        return aSheet;
    }

    /**
     * Compares case-insensitively against every current name. If several names differ only in
     * case, the last match wins, and no match returns null. A name missing from the cache makes
     * getByName throw, which is reported.
     */
    private XSheet Item(String sheetName) throws BasicErrorException {
        SheetImpl aSheet = null;

        try {
            String[] sNames = sheetNames.getSheetNames();
            for (int i = 0; i < sNames.length; i++) {
                if (0 == sheetName.compareToIgnoreCase(sNames[i])) {
                    aSheet = (SheetImpl) sheetNames.getByName(sNames[i]);
                }
            }
        } catch (com.sun.star.uno.Exception ex) {
            DebugHelper.exception(1004, "");
        }
        return aSheet;
    }

    /**
     * Inserts count sheets, or one when count is void. They go at the position from getNewIndex:
     * before the Before sheet, after the After sheet, or at the active sheet's index. Any non-void
     * type is reported as an error. The last sheet created is activated and returned.
     */
    public XSheet Add(Object before, Object after, Object count, Object type) throws BasicErrorException {
        // find out the sheet index where to add
        short index = getNewIndex(before, after);

        // find out how many sheets to be added
        short noOfSheets2Add = 1;


        try {
            if (!AnyConverter.isVoid(count)) {
                // AnyConverter.toShort throws IllegalArgumentException for values that can't be
                // converted. The catch reports it.
                noOfSheets2Add = AnyConverter.toShort(count);
            }
        } catch (com.sun.star.lang.IllegalArgumentException ex) {
            DebugHelper.exception(1004, "");
        }
        // sheet types are not supported
        if (!AnyConverter.isVoid(type)) {
            DebugHelper.exception(1004, "");
        }

        // add the sheets
        XSheet newSheet = AddByName(index, noOfSheets2Add);
        // AddByName returns null when the count is zero or negative, because its loop never runs.
        if (newSheet != null) {
            newSheet.Activate();
        }
        return newSheet;
    }

    public void Copy(Object before, Object after) throws BasicErrorException {
        // Takes the cache's name list without refreshing. The overload below refreshes before
        // computing the target index.
        String[] sheetNamesToCopy = sheetNames.getSheetNames();

        if (sheetNamesToCopy == null) {
            return;
        }

        Copy(sheetNamesToCopy, before, after);
    }

    /**
     * Copy the sheets
     */
    void Copy(String[] sheetNamesToCopy, Object before, Object after) throws BasicErrorException {
        try {
            sheetNames.refresh();
            // getNewIndex falls back to the active sheet's index. It is forced to -1 when neither
            // Before nor After is given, which selects the clone-into-new-document branch.
            short index = getNewIndex(before, after);

            if (AnyConverter.isVoid(after) && AnyConverter.isVoid(before)) {
                index = -1;
            }
            if (index != -1) {
                XSpreadsheets oSheets = getXSpreadsheets();
                XNameAccess xNameAccess = (XNameAccess) UnoRuntime.queryInterface(XNameAccess.class, oSheets);
                int i = 0;

                String firstNewSheet = null;
                for (i = 0; i < sheetNamesToCopy.length; i++) {
                    int cnt = 2;
                    String newSheetName = sheetNamesToCopy[i];

                    // find out the new name
                    while (xNameAccess.hasByName(newSheetName)) {
                        newSheetName = sheetNamesToCopy[i] + "_" + cnt + "_";
                        cnt++;
                    }
                    // Each copy goes one position further, so copies keep their relative order.
                    // Starting at index 2, three copies land at 2, 3 and 4.
                    oSheets.copyByName(sheetNamesToCopy[i], newSheetName, index++); // index is increased afterwards
                    // Only the first copy gets a cache entry, since it is the one fetched from the
                    // cache and activated after the loop.
                    if (i == 0) {
                        AddNewToCache(newSheetName, (XSpreadsheet) UnoRuntime.queryInterface(XSpreadsheet.class, xNameAccess.getByName(newSheetName)));
                        firstNewSheet = newSheetName;
                    }
                }

                SheetImpl aSheet = (SheetImpl) sheetNames.getByName(firstNewSheet);

                if (aSheet != null) {
                    aSheet.Activate();
                }
            } else {
                cloneSheetsInNewDocument(sheetNamesToCopy);
                try {
                    // Pauses half a second after cloning. An interrupt ends the pause early and is
                    // ignored.
                    Thread.sleep(500);
                } catch (InterruptedException ex) {
                }
            }
        } catch (com.sun.star.uno.Exception ex) {
            DebugHelper.exception(1004, "");
        }
    }

    /**
     * Opens a new Calc document and streams the whole source document into it. It then deletes
     * every sheet of the new document whose name is not in the list. An empty list does nothing.
     */
    private void cloneSheetsInNewDocument(String[] sheetNamesToClone) throws BasicErrorException {
        if (sheetNamesToClone.length == 0) {
            return;
        }
        try {
            // create a new spreadsheet document
            XMultiServiceFactory oMultiServiceFactory = ((CalcImpl) Application()).getXMultiServiceFactory();
            XSpreadsheetDocument oSourceSSDoc = (XSpreadsheetDocument) UnoRuntime.queryInterface(
                    com.sun.star.sheet.XSpreadsheetDocument.class, getXModel());
            XModel oModel = HelperUtilities.openDocument("private:factory/scalc");
            XSpreadsheetDocument oSSDoc = (XSpreadsheetDocument) UnoRuntime.queryInterface(
                    com.sun.star.sheet.XSpreadsheetDocument.class, oModel);

            Object oImportComp = oMultiServiceFactory.createInstance("com.sun.star.comp.Calc.XMLImporter");
            XImporter oImportFilter = (XImporter) UnoRuntime.queryInterface(
                    com.sun.star.document.XImporter.class, oImportComp);
            XDocumentHandler oDocHandler = (XDocumentHandler) UnoRuntime.queryInterface(
                    com.sun.star.xml.sax.XDocumentHandler.class, oImportComp);
            // The importer's document handler, wrapped in an Any, becomes the exporter's
            // constructor argument. The SAX events the exporter produces then go straight into the
            // importer, so no file is written.
            Any handler = new Any(new com.sun.star.uno.Type(com.sun.star.xml.sax.XDocumentHandler.class), oDocHandler);

            XExporter oExportFilter = null;
            Object oExportComp = oMultiServiceFactory.createInstanceWithArguments("com.sun.star.comp.Calc.XMLExporter", new Object[]{handler});
            oExportFilter = (XExporter) UnoRuntime.queryInterface(
                    com.sun.star.document.XExporter.class, oExportComp);
            // The importer must target the new document and the exporter must read the source
            // before filter is called. Filtering then runs the whole transfer.
            oImportFilter.setTargetDocument((XComponent) UnoRuntime.queryInterface(
                    com.sun.star.lang.XComponent.class, oSSDoc));
            oExportFilter.setSourceDocument((XComponent) UnoRuntime.queryInterface(
                    com.sun.star.lang.XComponent.class, oSourceSSDoc));

            com.sun.star.document.XFilter oFilter = (com.sun.star.document.XFilter) UnoRuntime.queryInterface(com.sun.star.document.XFilter.class, oExportComp);

            PropertyValue[] filterprop = new PropertyValue[1];
            filterprop[0] = new PropertyValue();
            filterprop[0].Name = "FilterName";
            filterprop[0].Value = "scalc: StarOffice XML (spreadsheet)";
            oFilter.filter(filterprop);

            XSpreadsheets oSheets = oSSDoc.getSheets();
            String[] sheetNamesOfClone = oSheets.getElementNames();
            // Names are compared case-sensitively here, unlike the case-insensitive lookup in
            // Item(String).
            for (int i = 0; i < sheetNamesOfClone.length; i++) {
                // check if we should keep this sheet
                boolean bDeleteThis = true;
                for (int j = 0; j < sheetNamesToClone.length; j++) {
                    if (sheetNamesOfClone[i].equals(sheetNamesToClone[j])) {
                        bDeleteThis = false;
                        break;
                    }
                }

                if (bDeleteThis) {
                    oSheets.removeByName(sheetNamesOfClone[i]);
                }
            }
        } catch (com.sun.star.uno.Exception ex) {
            DebugHelper.exception(1004, "");
        }
    }

    public void Move(Object before, Object after) throws BasicErrorException {
        // Refreshes the cache, then moves every name it reports, either all sheets or the selected
        // ones.
        sheetNames.refresh();
        String[] sheetNamesToMove = sheetNames.getSheetNames();

        if (sheetNamesToMove == null) {
            return;
        }

        Move(sheetNamesToMove, before, after);
    }

    /**
     * Move the sheets
     */
    void Move(String[] sheetNamesToMove, Object before, Object after) throws BasicErrorException {
        int i = 0;

        try {
            // The computed position is overridden to -1 when neither Before nor After is given.
            // That sends the sheets to a new document instead of moving them in place.
            short index = getNewIndex(before, after);

            String firstNewSheet = null;
            if (AnyConverter.isVoid(after) && AnyConverter.isVoid(before)) {
                index = -1;
            }

            if (index != -1) {
                for (i = 0; i < sheetNamesToMove.length; i++) {
                    getXSpreadsheets().moveByName(sheetNamesToMove[i], index);
                    // After each move the target is recomputed from the Before or After sheet's
                    // current position. With Before, later sheets go straight in front of it. With
                    // After, i + 1 is added, so if the After sheet is then at 1, the second sheet
                    // goes to 1 + 1 + 1 = 3, behind the one already moved.
                    index = getNewIndex(before, after);

                    if (!AnyConverter.isVoid(after)) {
                        index += i + 1;
                    }

                    if (i == 0) {
                        firstNewSheet = sheetNamesToMove[0];
                    }
                }
            } else {
                // Without a position, the sheets are cloned into a new document and then removed
                // from this document and from the cache.
                cloneSheetsInNewDocument(sheetNamesToMove);
                try {
                    Thread.sleep(100);
                } catch (InterruptedException ex) {
                }
                for (i = 0; i < sheetNamesToMove.length; i++) {
                    getXSpreadsheets().removeByName(sheetNamesToMove[i]);
                    sheetNames.removeByName(sheetNamesToMove[i]);
                }
            }
            // firstNewSheet is set only by the in-place branch. A fresh SheetImpl is built for the
            // first moved sheet and activated instead of taking the cached wrapper.
            if (firstNewSheet != null) {
                XSpreadsheet aSpreadsheet = (XSpreadsheet) UnoRuntime.queryInterface(XSpreadsheet.class, getXSpreadsheets().getByName(sheetNamesToMove[0]));
                SheetImpl aSheet = new SheetImpl(mParentWorkbookImpl, aSpreadsheet);
                if (aSheet != null) {
                    aSheet.Activate();
                }
            }
        } catch (com.sun.star.uno.Exception ex) {
            DebugHelper.exception(1004, "");
        }
    }


    public void PrintPreview(Object rpView) throws BasicErrorException {
        // Printing and preview are passed unchanged to the parent workbook.
        XWorkbook parentWorkbook = (XWorkbook) getParent();
        parentWorkbook.PrintPreview(rpView);
    }

    public void PrintOut(Object from, Object to, Object copies, Object preview,
            Object activePrinter, Object printToFile, Object collate, Object prToFileName)
            throws BasicErrorException {
        XWorkbook parentWorkbook = (XWorkbook) getParent();
        parentWorkbook.PrintOut(from, to, copies, preview, activePrinter, printToFile, collate, prToFileName);
    }

    /**
     * Adds cell A1 of the named sheet to the view's current selection. Nothing happens if no sheet
     * has exactly that name.
     */
    void addToSelection(String sName) throws BasicErrorException {
        XSpreadsheets oSheetCol = (XSpreadsheets) getXSpreadsheets();

        // get the index of the sheet
        XIndexAccess xIA = (XIndexAccess) UnoRuntime.queryInterface(XIndexAccess.class, oSheetCol);
        int count = xIA.getCount();
        int sheetIndex = -1;
        // Linear scan for the first sheet whose name equals sName exactly. Its 0-based position is
        // kept in sheetIndex.
        for (int i = 0; i < count; ++i) {
            try {
                XNamed oNamed = (XNamed) UnoRuntime.queryInterface(XNamed.class, xIA.getByIndex(i));
                if (oNamed != null && sName.equals(oNamed.getName())) {
                    sheetIndex = i;
                    break;
                }
            } catch (com.sun.star.uno.Exception ex) {
                DebugHelper.exception(1004, "");
            }
        }

        if (sheetIndex == -1) {
            return;
        }

        XSelectionSupplier oSelectionSupplier = (XSelectionSupplier) UnoRuntime.queryInterface(XSelectionSupplier.class, getXModel().getCurrentController());

        if (oSelectionSupplier == null) {
            DebugHelper.exception(1004, "");
        }
        Object oSelection = oSelectionSupplier.getSelection();
        XSheetCellRanges csrs = (XSheetCellRanges) UnoRuntime.queryInterface(XSheetCellRanges.class, oSelection);
        try {
            // A single-range selection is not a SheetCellRanges. It is wrapped in a new
            // SheetCellRanges under the entry "existing" so that another range can be added to it.
            if (csrs == null) {
                XCellRangeAddressable oCellRangeAddressable = (XCellRangeAddressable) UnoRuntime.queryInterface(XCellRangeAddressable.class, oSelection);
                if (oCellRangeAddressable == null) {
                    DebugHelper.exception(1004, "");
                }

                XMultiServiceFactory mxms = (XMultiServiceFactory) UnoRuntime.queryInterface(XMultiServiceFactory.class, getXModel());
                csrs = (XSheetCellRanges) UnoRuntime.queryInterface(XSheetCellRanges.class,
                        mxms.createInstance("com.sun.star.sheet.SheetCellRanges"));

                XNameContainer xNC = (XNameContainer) UnoRuntime.queryInterface(XNameContainer.class, csrs);
                if (xNC == null) {
                    DebugHelper.exception(1004, "");
                }
                xNC.insertByName("existing", oCellRangeAddressable);
            }
            XNameContainer xNC = (XNameContainer) UnoRuntime.queryInterface(XNameContainer.class, csrs);
            if (xNC == null) {
                DebugHelper.exception(1004, "");
            }

            XCellRange xCellRange = (XCellRange) UnoRuntime.queryInterface(XCellRange.class, xIA.getByIndex(sheetIndex));
            if (xCellRange == null) {
                DebugHelper.exception(1004, "");
            }

            // The top-left cell of the target sheet joins the selection under the entry "new".
            // Selecting the combined set leaves the earlier selection in place.
            xNC.insertByName("new", xCellRange.getCellByPosition(0, 0));
            oSelectionSupplier.select(csrs);
        } catch (com.sun.star.uno.Exception ex) {
            DebugHelper.exception(1004, "");
        }
    }

    /**
     * Class to cache the sheets by name.
     */
    public class SheetsCache implements XNameContainer, XRefreshable {
        // hashtable that holds <String,SheetImpl>

        private Hashtable cache = new Hashtable();
        /**
         * The cache holds one SheetImpl per sheet name. Entries are added only by refresh,
         * insertByName and replaceByName and dropped only by removeByName and replaceByName. This
         * container reference is read by getSheetNames and refresh.
         */
        private XSpreadsheets xSpreadsheets = null;
        private WorkbookImpl parent = null;
        private boolean selected = false;

        public SheetsCache(WorkbookImpl parent, XSpreadsheets xSpreadsheets, boolean isFromSelection) {
            this.xSpreadsheets = xSpreadsheets;
            this.parent = parent;
            selected = isFromSelection;
        }

        /**
         * Refresh listeners are accepted and ignored, so refresh notifies no one.
         */
        public void addRefreshListener(XRefreshListener xRefreshListener) {
        }

        /**
         * Returns only cached wrappers. A sheet that exists in the document but has not yet been
         * refreshed into the cache raises NoSuchElementException.
         */
        public Object getByName(java.lang.String str) throws com.sun.star.container.NoSuchElementException, com.sun.star.lang.WrappedTargetException {
            if (hasByName(str)) {
                return cache.get(str);
            }
            throw new NoSuchElementException("There is no sheet with the name " + str);
        }

        public String[] getElementNames() {
            // Names come out in Hashtable enumeration order, not in sheet order.
            String[] returnNames = new String[cache.size()];
            Enumeration e = cache.keys();
            int cnt = 0;
            while (e.hasMoreElements()) {
                returnNames[cnt] = (String) e.nextElement();
                cnt++;
            }
            return returnNames;
        }

        public com.sun.star.uno.Type getElementType() {
            return new com.sun.star.uno.Type(SheetImpl.class);
        }

        public boolean hasByName(java.lang.String str) {
            return cache.containsKey(str);
        }

        public boolean hasElements() {
            return cache.size() > 0;
        }

        /**
         * In selection mode, names are looked up by the selected sheet indices in order. A name
         * whose lookup throws is left null in the array. Otherwise the container's element names
         * are returned.
         */
        protected String[] getSheetNames() throws BasicErrorException {
            String[] sheetNamesToCopy = null;

            if (selected) {
                short[] indices = getSelectedSheets();
                sheetNamesToCopy = new String[indices.length];
                for (int a = 0; a < indices.length; a++) {
                    // The index access is queried on each pass. A null result is reported before
                    // getByIndex is tried.
                    XIndexAccess xIA = (XIndexAccess) UnoRuntime.queryInterface(XIndexAccess.class, xSpreadsheets);
                    if (xIA == null) {
                        DebugHelper.exception(1004, "");
                    }

                    try {
                        XNamed xNamed = (XNamed) UnoRuntime.queryInterface(XNamed.class, xIA.getByIndex(indices[a]));
                        if (xNamed == null) {
                            DebugHelper.exception(new com.sun.star.uno.Exception("No XNamed"));
                        }
                        sheetNamesToCopy[a] = xNamed.getName();
                    } catch (com.sun.star.uno.Exception ex) {
                    }
                }
            } else {
                sheetNamesToCopy = xSpreadsheets.getElementNames();
            }

            return sheetNamesToCopy;
        }

        /**
         * Reads the selection from the outer object's model controller. A multi-range selection
         * yields its distinct sheet indices in order of first appearance, e.g. ranges on sheets 2,
         * 0 and 2 give [2, 0].
         */
        public short[] getSelectedSheets() throws BasicErrorException {
            short[] returnValue = null;

            XSelectionSupplier oSelectionSupplier = (XSelectionSupplier) UnoRuntime.queryInterface(XSelectionSupplier.class, getXModel().getCurrentController());

            if (oSelectionSupplier == null) {
                DebugHelper.exception(1004, "");
            }
            Object oSelection = oSelectionSupplier.getSelection();
            XSheetCellRanges sheetRanges = (XSheetCellRanges) UnoRuntime.queryInterface(XSheetCellRanges.class, oSelection);
            if (sheetRanges != null) {
                CellRangeAddress[] cellAddresses = sheetRanges.getRangeAddresses();
                Vector<Short> arrayList = new Vector<Short>();

                for (int a = 0; a < cellAddresses.length; a++) {
                    Short sheetIndex = Short.valueOf(cellAddresses[a].Sheet);

                    // Vector.indexOf compares boxed Shorts by equals, so each sheet index is kept
                    // only once.
                    if (arrayList.indexOf(sheetIndex) == -1) {
                        arrayList.add(sheetIndex);
                    }
                }

                // convert arrayList to short[]
                returnValue = new short[arrayList.size()];
                for (int a = 0; a < arrayList.size(); a++) {
                    returnValue[a] = arrayList.elementAt(a);
                }
            } else {
                // This should be a XCellRange
                XCellRangeAddressable cellAddressable =
                        (XCellRangeAddressable) UnoRuntime.queryInterface(XCellRangeAddressable.class, oSelection);
                // A single-range selection yields the one index of its sheet. Any other kind of
                // selection is reported as an error.
                if (cellAddressable != null) {
                    CellRangeAddress address = cellAddressable.getRangeAddress();
                    returnValue = new short[1];
                    returnValue[0] = address.Sheet;
                } else {
                    DebugHelper.exception(1004, "");
                }
            }

            return returnValue;
        }

        /**
         * Adds a wrapper for every current name that has none yet. Existing entries keep their
         * wrapper, and entries for sheets no longer present stay. The first failure is printed to
         * System.out and the remaining names are skipped.
         */
        public void refresh() {
            try {
                String[] sheetnames = getSheetNames();
                for (int index = 0; index < sheetnames.length; index++) {
                    if (!cache.containsKey(sheetnames[index])) {
                        cache.put(sheetnames[index], new SheetImpl(parent,
                                (XSpreadsheet) UnoRuntime.queryInterface(XSpreadsheet.class,
                                xSpreadsheets.getByName(sheetnames[index]))));
                    }
                }
            } catch (com.sun.star.uno.Exception ex) {
                ex.printStackTrace(System.out);
            }
        }

        public void removeRefreshListener(XRefreshListener xRefreshListener) {
        }

        public void insertByName(java.lang.String str, java.lang.Object obj) throws com.sun.star.lang.IllegalArgumentException, com.sun.star.container.ElementExistException, com.sun.star.lang.WrappedTargetException {
            // Overwrites an existing entry silently and never raises ElementExistException.
            cache.put(str, obj);
        }

        public void removeByName(java.lang.String str) throws com.sun.star.container.NoSuchElementException, com.sun.star.lang.WrappedTargetException {
            cache.remove(str);
        }

        /**
         * Also inserts when the name is absent. Removing first and then putting gives the same
         * result as a plain put.
         */
        public void replaceByName(java.lang.String str, java.lang.Object obj) throws com.sun.star.lang.IllegalArgumentException, com.sun.star.container.NoSuchElementException, com.sun.star.lang.WrappedTargetException {
            if (hasByName(str)) {
                cache.remove(str);
            }
            cache.put(str, obj);
        }
    }

    /**
     * Fetches the container from the model on every call rather than caching it.
     */
    private XSpreadsheets getXSpreadsheets() {
        XModel oModel = getXModel();
        XSpreadsheetDocument oSpreadsheedDoc = (XSpreadsheetDocument) UnoRuntime.queryInterface(XSpreadsheetDocument.class, oModel);
        return oSpreadsheedDoc.getSheets();
    }

    /**
     * Passing both Before and After is reported as an error. After gives the After sheet's index
     * plus one, so an After sheet at 2 yields 3. Before gives the Before sheet's own index. With
     * neither, the active sheet's index is used.
     */
    private short getNewIndex(Object before, Object after) throws BasicErrorException {
        short index = -1;

        // Check parameters wheter they are valid
        if (!AnyConverter.isVoid(after) && !AnyConverter.isVoid(before)) {
            DebugHelper.exception(1004, "");
        }

        // check the position where to add the sheet
        if (!AnyConverter.isVoid(after)) {
            // there is an after sheet specified
            XSheet oSheet = (XSheet) UnoRuntime.queryInterface(com.sun.star.helper.calc.XSheet.class, after);

            if (oSheet == null) {
                // An argument that is not a helper sheet is reported with the argument's name,
                // "After" here and "Before" below.
                DebugHelper.exception(969, "After");
            }

            // to insert after a sheet we have to insert the new sheet on the position after the after-sheet
            index = (short) (getSheetIndex(oSheet.getXSpreadsheet()) + 1);
        }

        if (!AnyConverter.isVoid(before)) {
            // there is a before sheet specified
            XSheet oSheet = (XSheet) UnoRuntime.queryInterface(com.sun.star.helper.calc.XSheet.class, before);

            if (oSheet == null) {
                DebugHelper.exception(969, "Before");
            }

            // to insert before a sheet we have to insert the new sheet on the position of the before-sheet
            index = getSheetIndex(oSheet.getXSpreadsheet());
        }

        // get the position if it is still invalid
        if (index == -1) {
            index = getActiveSheetIndex();
        }
        return index;
    }

    /**
     * Wraps the sheet and stores it under its name, replacing any older wrapper of that name.
     */
    private void AddNewToCache(String newSheetName, XSpreadsheet oSpreadSheet) throws BasicErrorException {
        try {
            SheetImpl aNewSheet = new SheetImpl((WorkbookImpl) getParent(), oSpreadSheet);
            sheetNames.replaceByName(newSheetName, aNewSheet);
        } catch (com.sun.star.uno.Exception ex) {
            DebugHelper.exception(ex);
        }
    }

    /**
     * Names start at "Sheet" plus one more than the current count, skipping names already taken.
     * With three sheets and "Sheet4" taken, adding two gives Sheet5 and then Sheet6. Every sheet
     * is inserted at the same index, so each new one goes in front of the previous. The last one
     * created is returned.
     */
    private XSheet AddByName(short index, short noOfSheets2Add) throws BasicErrorException {
        int ni;
        SheetImpl aNewSheet = null;
        XSpreadsheets oSheets = getXSpreadsheets();
        XIndexAccess oIA = (XIndexAccess) UnoRuntime.queryInterface(XIndexAccess.class, oSheets);
        short noi = (short) (oIA.getCount() + 1);

        for (ni = 0; ni < noOfSheets2Add; ni++) {
            // find the next sheet name
            String sheetName = "Sheet" + noi;
            // The search stops below Short.MAX_VALUE - 1 so the short counter cannot overflow.
            while (oSheets.hasByName(sheetName) && noi < Short.MAX_VALUE - 1) {
                noi++;
                sheetName = "Sheet" + noi;
            }
            noi++;

            // add the sheet
            oSheets.insertNewByName(sheetName, index);
            try {
                XSpreadsheet oSpreadSheet = (XSpreadsheet) UnoRuntime.queryInterface(XSpreadsheet.class,
                        oSheets.getByName(sheetName));
                aNewSheet = new SheetImpl((WorkbookImpl) getParent(), oSpreadSheet);
                sheetNames.replaceByName(sheetName, aNewSheet);
            } catch (com.sun.star.uno.Exception ex) {
                DebugHelper.exception(ex);
            }
        }

        return aNewSheet;
    }

    /**
     * The active sheet comes from the view controller of the model.
     */
    private short getActiveSheetIndex() {
        XSpreadsheetView oCtrl = (XSpreadsheetView) UnoRuntime.queryInterface(XSpreadsheetView.class, getXModel().getCurrentController());
        return getSheetIndex(oCtrl.getActiveSheet());
    }

    /**
     * The sheet's 0-based position is the Sheet field of its range address.
     */
    private short getSheetIndex(Object sheet) {
        XCellRangeAddressable crA =
                (XCellRangeAddressable) UnoRuntime.queryInterface(XCellRangeAddressable.class, sheet);
        return crA.getRangeAddress().Sheet;
    }
}
