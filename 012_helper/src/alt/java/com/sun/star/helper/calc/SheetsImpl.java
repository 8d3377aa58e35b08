/*
 * Implements a Sheets collection on top of the UNO spreadsheet API. It covers either every sheet
 * of the document or only the sheets touched by the current view selection. Operations read the
 * model through getXModel, resolve target positions with getNewIndex, and then change the
 * document's sheet container. The nested SheetsCache keeps one SheetImpl wrapper per sheet name,
 * so Item and the activation steps hand back cached wrappers. That cache is filled by refresh and
 * must be refreshed before lookups, and removals are mirrored into it by hand. Copying or moving
 * with neither Before nor After sends the sheets to a new document through a Calc XML exporter
 * wired to an importer.
 */
package com.sun.star.helper.calc;

import com.sun.star.beans.PropertyValue;
import com.sun.star.container.XIndexAccess;
import com.sun.star.container.XNameAccess;
import com.sun.star.container.XNameContainer;
import com.sun.star.container.XNamed;
import com.sun.star.document.XExporter;
import com.sun.star.document.XImporter;
import com.sun.star.frame.XModel;
import com.sun.star.helper.ApplicationImpl;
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
import com.sun.star.sheet.XSpreadsheetDocument;
import com.sun.star.sheet.XSpreadsheetView;
import com.sun.star.table.CellRangeAddress;
import com.sun.star.table.XCellRange;
import com.sun.star.uno.Any;
import com.sun.star.uno.AnyConverter;
import com.sun.star.uno.Type;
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
    
    /**
     * Service name handed to the adaptor's constructor together with the parent spreadsheet.
     */
    private static final String __serviceName =
        "com.sun.star.helper.calc.Sheets";
    /**
     * Outer copy of the selection flag; Count and Item read it here, while getSheetNames reads the
     * cache's own copy, so both must stay equal for Item(int) to bound its index against the same
     * list it reads from.
     */
    private boolean           selected     = false;
    private SpreadsheetImpl   mParentSpreadsheet;
    /**
     * Map from exact sheet name to SheetImpl wrapper. Entries come from refresh, AddByName and
     * AddNewToCache and leave only through Delete and Move, so a sheet renamed or removed by other
     * means keeps its stale entry.
     */
    public  SheetsCache       sheetNames   = null;
    
    public SheetsImpl(SpreadsheetImpl rParent, boolean select) {
        super(__serviceName, rParent);
        mParentSpreadsheet = rParent;

        // The cache is built here with the same flag, because its getSheetNames decides between
        // selected and all sheets on its own.
        sheetNames = new SheetsCache(
            mParentSpreadsheet, getXSpreadsheets(), select);
        // only selected sheets?
        selected   = select;
    }
    
    /**
     * Collection over all sheets of the document, not only the selected ones.
     */
    public SheetsImpl(SpreadsheetImpl rParent) {
        this(rParent, false);
    }
    
    /**
     * Counts live data, not the cache: in selected mode the number of distinct sheets in the
     * selection, otherwise the number of sheet names in the document; a missing container or array
     * yields 0.
     */
    public int Count() throws BasicErrorException {
        int         sheets      = 0;
        
        // return only the number of selected sheets?
        if(selected) {
            // Ranges on sheets 0, 2 and 2 give the indexes 0 and 2, so the count is 2.
            short[] selectedSheets = sheetNames.getSelectedSheets();
            if(selectedSheets != null) {
                sheets = selectedSheets.length;
            }
        } else {
            com.sun.star.sheet.XSpreadsheets rSheets = getXSpreadsheets();
            if(rSheets != null) {
                // This local array shadows the cache field of the same name.
                String[] sheetNames = rSheets.getElementNames();
                if(sheetNames != null) {
                    sheets = sheetNames.length;
                }
            }
        }
        
        return sheets;
    }
    
    /**
     * Removes every sheet that getSheetNames reports, the selected ones in selected mode and all
     * of them otherwise, from both the document and the cache.
     */
    public void Delete()
        throws BasicErrorException
    {
        String[]    sheetNames = null;
        
        this.sheetNames.refresh();
        sheetNames = this.sheetNames.getSheetNames();
        Delete(sheetNames);
    }

    /**
     * Removes the named sheets from the document and then from the cache, one name at a time,
     * after checking document protection.
     */
    void Delete(String[] sheetNames) 
        throws BasicErrorException
    {
        Object          rSheets;
        
        rSheets = getXModel();
        
        try {
            // check for a protected document
            XSpreadsheetDocument rDocument = (XSpreadsheetDocument)UnoRuntime.queryInterface(com.sun.star.sheet.XSpreadsheetDocument.class, rSheets);
            // Protection is checked before any removal, so a protected document reports error 1004
            // before its sheet container is touched.
            XProtectable protectedDoc = (
                XProtectable) UnoRuntime.queryInterface(
                    com.sun.star.util.XProtectable.class, rSheets); 

            if(protectedDoc.isProtected()) {
                // Document protected!
                DebugHelper.exception(1004, "");
            }
                
            // The same variable now holds the sheet container instead of the model.
            rSheets = rDocument.getSheets();
            XNameContainer rContainer = (XNameContainer) UnoRuntime.queryInterface(com.sun.star.container.XNameContainer.class, rSheets);
        
            // Delete all given Sheets
            for(int i = 0; i < sheetNames.length; i++) {
                // Document first, then cache; if a removal throws, the catch reports error 1004
                // while sheets removed earlier in the loop stay deleted and later ones stay
                // untouched.
                rContainer.removeByName(sheetNames[i]);
                this.sheetNames.removeByName(sheetNames[i]);
            }
        } catch(com.sun.star.uno.Exception e) {
            DebugHelper.exception(1004, "");
        }
    }
    
    /**
     * Accepts a name or a number, refreshing the cache first so the lookups below can find every
     * current sheet in it.
     */
    public XSheet Item(Object index) throws BasicErrorException {
        // first refresh sheets
        sheetNames.refresh();
        
        XSheet result = null;
        // When NumericalHelper rejects the argument, null is returned without any error being
        // reported.
        if(NumericalHelper.isValid(index)) {
            try {
                if(AnyConverter.isString(index)) {
                    String sheetName = AnyConverter.toString(index);
                    result = Item(sheetName);
                } else {
                    // Non-string arguments are read as a number through OptionalParamUtility and
                    // passed on as a 1-based position.
                    long sheetNo = OptionalParamUtility.getAnyNumber(
                        "Index", index, 1, true);
                    result = Item((int)sheetNo);
                }
            } catch(com.sun.star.lang.IllegalArgumentException e) {
                DebugHelper.exception(1004, "");
            }
        }
        return result;
    }
        
    /**
     * Converts a 1-based position to a 0-based one: 3 becomes 2 and selects the third name, while
     * 0 and 1 both select the first; a position past Count returns null.
     */
    private XSheet Item(int index) throws BasicErrorException {
        SheetImpl result = null;
        if(index > 0)
            index--;
            
        if(index < Count()) {
            try {
                // The wrapper comes from the cache, which holds this name only because
                // Item(Object) refreshed it just before.
                String s = sheetNames.getSheetNames()[index];
                result = (
                    SheetImpl)sheetNames.getByName(s);
            } catch(com.sun.star.uno.Exception e) {
                DebugHelper.exception(1004, "");
            }
        }
        
        return result;
    }
    
    /**
     * Compares names ignoring case, so "sheet1" finds "Sheet1"; the loop does not stop at a match,
     * so the last matching name wins, and null is returned when none matches.
     */
    private XSheet Item(String sheetName) 
        throws BasicErrorException {
        SheetImpl result = null;
        
        try {
            String[] sheetNames = this.sheetNames.getSheetNames();
            
            for(int i = 0; i < sheetNames.length; i++) {
                if(0 == sheetName.compareToIgnoreCase(sheetNames[i])) {
                    result = (SheetImpl)this.sheetNames.getByName(sheetNames[i]);
                }
            }
        } catch(com.sun.star.uno.Exception ex) {
            DebugHelper.exception(1004, "");
        }
        
        return result;
    }
    
    /**
     * Inserts count new sheets at the position derived from before and after, then activates and
     * returns the sheet created last.
     */
    public XSheet Add(Object before,
                      Object after,
                      Object count,
                      Object type) throws BasicErrorException {
        // The position is resolved first, so an invalid Before or After is reported before count
        // and type are checked.
        short   nNewIndex = getNewIndex(before, after);
        short   nCount = 1;
        
        // how many new sheets
        try {
            // A void count means one sheet; a value that cannot be converted to short reports
            // error 1004.
            if(! AnyConverter.isVoid(count))
                nCount = AnyConverter.toShort(count);
        } catch(com.sun.star.uno.Exception e) {
            DebugHelper.exception(1004, "");
        }
        
        // a sheet type is not supported
        if(! AnyConverter.isVoid(type)) {
            DebugHelper.exception(1004, "");
        }
        
        // With a count of 3 all three sheets are inserted at the same index, so the returned sheet
        // is the one standing at nNewIndex.
        XSheet rSheet = AddByName(nNewIndex, nCount);
        if(rSheet != null) {
            rSheet.Activate();
        }
        return rSheet;
    }
    
    /**
     * Copies the selected sheets, or all sheets when not in selected mode; a null name list means
     * there is nothing to copy.
     */
    public void Copy(Object before,
                     Object after) throws BasicErrorException {
        // get the names of selected sheets
        String[] sheetNames = this.sheetNames.getSheetNames();
        if(sheetNames == null)
            return;
            
        Copy(sheetNames, before, after);
    }
    
    void Copy(String[] sheetNames,
              Object before,
              Object after) throws BasicErrorException {
        // copies the sheets into a new document
        // if neither before nor after is given
        try {
            // refresh select sheets
            this.sheetNames.refresh();
            
            // Called even for the new-document case, so Before and After are still checked (both
            // given, or not a sheet) before the result is replaced by -1.
            short   nNewIndex = getNewIndex(before, after);
            
            // move to a new document?
            if(AnyConverter.isVoid(after) && AnyConverter.isVoid(before)) 
                nNewIndex = -1;
            
            // -1 cannot come from a real sheet index, so it marks the path that clones into a new
            // document.
            if(nNewIndex != -1) {
                Object rSheets = getXSpreadsheets();
                XNameAccess rAccess = (XNameAccess)UnoRuntime.queryInterface(com.sun.star.container.XNameAccess.class, rSheets);
                
                // copy sheets
                String oldName = null;
                String newName = null;
                
                // Copies are placed one after another from the target index onward, keeping the
                // order of sheetNames.
                for(int i = 0; i < sheetNames.length; i++) {
                    // find a sheet name that does not already exist
                    int count = 2;
                    // Finds a free name: if "Data" exists the copy is tried as "Data_2_", then
                    // "Data_3_", and so on until the container has no such name.
                    newName = sheetNames[i];
                    while(rAccess.hasByName(newName)) {
                        newName = sheetNames[i] + "_" + count + "_";
                        count++;
                    }
                
                    ((
                        com.sun.star.sheet.XSpreadsheets)rSheets).copyByName(sheetNames[i], newName, nNewIndex++);
                    // cache only the first new sheet for return
                    if(i == 0) {
                        // Only the first copy gets a cached wrapper here; the other copies are
                        // picked up by a later refresh.
                        AddNewToCache(
                            newName, 
                            (com.sun.star.sheet.XSpreadsheet)UnoRuntime.queryInterface(com.sun.star.sheet.XSpreadsheet.class, rAccess.getByName(newName)));
                        oldName = newName;
                    }
                }
            
                Object rSheet2 = null;
                // Activates the first copy through its cached wrapper, which AddNewToCache stored
                // just above.
                rSheet2 = this.sheetNames.getByName(oldName);
                if(rSheet2 != null) {
                    ((SheetImpl)rSheet2).Activate();
                }
            } else { // Move to new document
                // Both targets void: the sheets are cloned into a newly opened document and the
                // source document keeps them.
                cloneSheetsInNewDocument(sheetNames);
                // Wait for 500ms before continuing.
                try {
                    // The calling thread pauses for half a second after the clone; an interrupt
                    // ends the pause early and is ignored.
                    Thread.sleep(500);
                } catch (InterruptedException ex) {
                    // Not very much that we can do here.
                }
            }
        } catch(com.sun.star.uno.Exception e) {
            DebugHelper.exception(1004, "");
        }
    }
    
    /**
     * Opens a new Calc document, streams the whole source document into it as Calc XML, and then
     * removes from the new document every sheet whose name is not in the list.
     */
    private void cloneSheetsInNewDocument(String[] sheetNames)
        throws BasicErrorException {
        // if there is nothing to do - return
        if(sheetNames.length == 0) {
            return;
        }
        
        // clones sheets in a new document
        try {
            ApplicationImpl app = (
                ApplicationImpl)Application();
            // The service factory comes from the ApplicationImpl class itself, not from the app
            // instance above.
            XMultiServiceFactory xFactory = (
                ApplicationImpl.getXMultiServiceFactory());
            
            XSpreadsheetDocument sourceDoc = (
                XSpreadsheetDocument)UnoRuntime.queryInterface(com.sun.star.sheet.XSpreadsheetDocument.class, getXModel());

            // create a new Spreadsheet Document
            XModel rModel = HelperUtilities.openDocument(
                "private:factory/scalc");
            XSpreadsheetDocument targetDoc = (
                XSpreadsheetDocument)UnoRuntime.queryInterface(com.sun.star.sheet.XSpreadsheetDocument.class, rModel);

            // The importer is created first because the exporter needs the importer's document
            // handler as its construction argument.
            Object obj = xFactory.createInstance(
                "com.sun.star.comp.Calc.XMLImporter");
            XImporter importer = (XImporter) UnoRuntime.queryInterface(com.sun.star.document.XImporter.class, obj);
            XDocumentHandler handler = (
                XDocumentHandler)UnoRuntime.queryInterface(com.sun.star.xml.sax.XDocumentHandler.class, obj);

            Type type = new Type(com.sun.star.xml.sax.XDocumentHandler.class);
            // Wrapping the handler in an Any with the XDocumentHandler type lets the exporter feed
            // its SAX events straight into the importer, with no file in between.
            Any arg = new Any(type, handler);
            obj = xFactory.createInstanceWithArguments(
                "com.sun.star.comp.Calc.XMLExporter", new Object[] { arg });
            XExporter exporter = (XExporter) UnoRuntime.queryInterface(com.sun.star.document.XExporter.class, obj);

            // The importer writes into the new document while the exporter reads the current
            // document.
            importer.setTargetDocument(
                (XComponent)UnoRuntime.queryInterface(com.sun.star.lang.XComponent.class, targetDoc));
            exporter.setSourceDocument(
                (XComponent)UnoRuntime.queryInterface(com.sun.star.lang.XComponent.class, sourceDoc));

            // get the filter and run it
            com.sun.star.document.XFilter filter = (com.sun.star.document.XFilter)UnoRuntime.queryInterface(com.sun.star.document.XFilter.class, obj);
            // The filter is taken from obj, which at this point is the exporter, so running it
            // drives the whole export-import chain.
            PropertyValue aValues[] = new PropertyValue[1];
            aValues[0] = new PropertyValue();
            aValues[0].Name = "FilterName";
            aValues[0].Value = "scalc: StarOffice XML (spreadsheet)";
            filter.filter(aValues);
            
            // get the sheets of the new spreadsheet document
            com.sun.star.sheet.XSpreadsheets rSheets = targetDoc.getSheets();
            
            // delete all sheets that are not needed
            String[] newSheetNames = rSheets.getElementNames();
            // Each sheet of the new document is compared with every requested name, exactly and
            // case-sensitively; sheets without a match, including any the new document started
            // with under other names, are removed.
            for(int i = 0; i < newSheetNames.length; i++) {
                // if the sheet name is not in the array of sheet names 
                // to keep , delete it
                boolean deleteit = true;
                for(int j = 0; j < sheetNames.length; j++) {
                    if(newSheetNames[i].equals(sheetNames[j])) {
                        deleteit = false;
                        break;
                    }
                }
                if(deleteit) {
                    rSheets.removeByName(newSheetNames[i]);
                }
            }
        } catch(com.sun.star.uno.Exception e) {
            DebugHelper.exception(1004, "");
        }
    }
    
    /**
     * Moves the selected sheets, or all sheets when not in selected mode, after refreshing the
     * cache so the first moved sheet can be activated from it.
     */
    public void Move(Object before, Object after) 
        throws BasicErrorException {
        
        sheetNames.refresh();
        String[] newSheetNames = sheetNames.getSheetNames();
        if(newSheetNames == null)
            return;
        Move(newSheetNames, before, after);
    }
    
    /**
     * Moves the named sheets in front of Before or behind After; with neither given, the sheets
     * are cloned into a new document and then removed here.
     */
    void Move(String[] newSheetNames, Object before, Object after) 
        throws BasicErrorException {
        try {
            short nNewIndex = getNewIndex(before, after);
            String oldName = null;
            
            // move to a new document?
            if(AnyConverter.isVoid(after) && AnyConverter.isVoid(before)) 
                nNewIndex = -1;
            
            if(nNewIndex != -1) {
                for(int i = 0; i < newSheetNames.length; i++) {
                    // The destination is computed before the move, and the next one is computed
                    // afterwards.
                    getXSpreadsheets().moveByName(newSheetNames[i], nNewIndex);
                    // The target is recomputed from the reference sheet after every move, since a
                    // move can shift that sheet's index. For After, i + 1 is added: with the After
                    // sheet at index 0, the first sheet goes to 1 and the second to 0 + 1 + 1 = 2.
                    nNewIndex = getNewIndex(before, after);
                    // correct index by one for after
                    if(! AnyConverter.isVoid(after))
                        nNewIndex += i + 1;
                    
                    //store name of first sheet for activation
                    if(i == 0) 
                        oldName = newSheetNames[0];
                }
            } else { // move to new document
                // In this path oldName stays null, so no sheet is activated afterwards.
                cloneSheetsInNewDocument(newSheetNames);
                
                // Wait for 500ms before continuing.
                try {
                    Thread.sleep(500);
                } catch (InterruptedException ex) {
                    // Not very much that we can do here.
                }
                
                // and delete the moved sheets
                for(int i = 0; i < newSheetNames.length; i++) {
                    // Each original is removed from the document and from the cache, completing
                    // the move; a failing name ends the loop through the catch below.
                    getXSpreadsheets().removeByName(newSheetNames[i]);
                    sheetNames.removeByName(newSheetNames[i]);
                }
            }
        
            // activate first moved sheet
            if(oldName != null) {
                Object rSheet = null;
                // Looks up the cached wrapper of the first sheet, which oldName was set to in the
                // loop.
                rSheet = sheetNames.getByName(newSheetNames[0]);

                if(rSheet != null) {
                    ((SheetImpl)rSheet).Activate();
                }
            }
        } catch(com.sun.star.uno.Exception e) {
            DebugHelper.exception(1004, "");
        }
    }
    
    /**
     * Print preview is delegated unchanged to the parent spreadsheet, which must implement the
     * helper XSpreadsheet interface for this cast to succeed.
     */
    public void PrintPreview(Object vo) throws BasicErrorException {
        XSpreadsheet parent = (XSpreadsheet)getParent();
        parent.PrintPreview(vo);
    }
    
    /**
     * All eight print arguments are passed on unchanged to the parent spreadsheet.
     */
    public void PrintOut( Object From, Object To, Object Copies,
                   Object Preview, Object ActivePrinter, Object PrintToFile, 
                   Object Collate, Object PrToFileName )
        throws BasicErrorException {
    
        XSpreadsheet parent = (
            XSpreadsheet)getParent();
        parent.PrintOut( From, To, Copies, Preview, ActivePrinter, 
                         PrintToFile, Collate, PrToFileName );
    }

    /**
     * Extends the view selection so that it also touches the named sheet, which then counts as
     * selected for getSelectedSheets.
     */
    void addToSelection(String newSheet)
        throws BasicErrorException {
        // adds a new sheet to the selection
        com.sun.star.container.XIndexAccess rSheets = (
            XIndexAccess)UnoRuntime.queryInterface(com.sun.star.container.XIndexAccess.class, getXSpreadsheets());
        // Linear search by exact, case-sensitive name for the sheet's index in the document.
        int sheetcount = rSheets.getCount();
        int sheetno = -1;
        // find sheet number
        for(int i = 0; i < sheetcount; i++) {
            try {
                XNamed rSheet = (
                    XNamed)UnoRuntime.queryInterface(com.sun.star.container.XNamed.class, rSheets.getByIndex(i));
                if(rSheet != null) {
                    if(newSheet.equals(rSheet.getName())) {
                        sheetno = i;
                        break;
                    }
                }
            } catch(com.sun.star.uno.Exception e) {
                DebugHelper.exception(1004, "");
            }
        }
    
        // An unknown name leaves the selection unchanged and reports nothing.
        if(sheetno == -1)
            return;
    
        // get selected sheets
        XSelectionSupplier picker = (
            XSelectionSupplier)UnoRuntime.queryInterface(com.sun.star.view.XSelectionSupplier.class, getXModel().getCurrentController());
        if(picker == null)
            DebugHelper.exception(1004, "");
    
        // get selection 
        Object rAny = picker.getSelection();
        // A selection that spans several ranges supports XSheetCellRanges; a single range does
        // not, and is handled next.
        XSheetCellRanges rRanges = (
            XSheetCellRanges)UnoRuntime.queryInterface(com.sun.star.sheet.XSheetCellRanges.class, rAny);

        try {
            // no ranges selected - select first range
            if(rRanges == null) {
                // A single selected range is kept by copying it into a newly created range
                // container.
                XCellRangeAddressable rRange = (
                    XCellRangeAddressable)UnoRuntime.queryInterface(com.sun.star.sheet.XCellRangeAddressable.class, rAny);
                    if(rRange == null)
                    DebugHelper.exception(1004, "");
        
                // create new ranges
                XMultiServiceFactory rFactory = (
                    XMultiServiceFactory)UnoRuntime.queryInterface(com.sun.star.lang.XMultiServiceFactory.class, getXModel());
                // The container is created through the document's own service factory.
                Object o = rFactory.createInstance(
                    "com.sun.star.sheet.SheetCellRanges");
                rRanges = (
                    XSheetCellRanges)UnoRuntime.queryInterface(com.sun.star.sheet.XSheetCellRanges.class, o);
    
                // and add the first range
                XNameContainer rContainer = (
                    XNameContainer)UnoRuntime.queryInterface(com.sun.star.container.XNameContainer.class, rRanges);
                if(rContainer == null)
                    DebugHelper.exception(1004, "");
                // The current range goes in first, so the new selection still contains what was
                // selected before.
                rContainer.insertByName("existing", rRange);
            }
    
            // add the new sheet
            XNameContainer rContainer = (
            XNameContainer)UnoRuntime.queryInterface(com.sun.star.container.XNameContainer.class, rRanges);
            if(rContainer == null)
                DebugHelper.exception(1004, "");
            XCellRange rRange = (
                XCellRange)UnoRuntime.queryInterface(com.sun.star.table.XCellRange.class, rSheets.getByIndex(sheetno));
            if(rRange == null)
                DebugHelper.exception(1004, "");
    
            // Adding only cell A1 (column 0, row 0) of the target sheet is enough to give the
            // selection a range on that sheet.
            rContainer.insertByName("new", rRange.getCellByPosition(0, 0));
            // Replaces the view's selection with the combined ranges.
            picker.select(rRanges);
        } catch(com.sun.star.uno.Exception e) {
            DebugHelper.exception(1004, "");
        }
    }
    
    /*
     ***************************************************************************
     * Helper functions
     ***************************************************************************
     */
    private com.sun.star.sheet.XSpreadsheets getXSpreadsheets() {
        // The document's sheet container is fetched from the model on every call instead of being
        // stored.
        XSpreadsheetDocument xDocument = (
            XSpreadsheetDocument)UnoRuntime.queryInterface(com.sun.star.sheet.XSpreadsheetDocument.class, getXModel());
        return xDocument.getSheets();
    }

    /**
     * Turns Before or After into an insertion index: After a sheet at index 2 gives 3, Before a
     * sheet at index 2 gives 2, and neither gives the active sheet's index. Giving both reports
     * error 1004.
     */
    private short getNewIndex(Object before,
                              Object after) 
        throws BasicErrorException {
        short   nNewIndex   = -1;
        
        // before and after must not both be given
        if(! AnyConverter.isVoid(after) && ! AnyConverter.isVoid(before)) {
            DebugHelper.exception(1004, "");
        }
        
        // get index parameter
        if(! AnyConverter.isVoid(after)) {
            // get before position
            Object rSheet = after;
            // The After argument must be a helper XSheet; otherwise error 969 is reported with the
            // parameter name "After".
            XSheet rBefore = (
                XSheet)UnoRuntime.queryInterface(com.sun.star.helper.calc.XSheet.class, rSheet);
            if(rBefore == null)
                DebugHelper.exception(969, "After");
            // The underlying UNO sheet supplies the index; one is added so the new position falls
            // just behind it.
            com.sun.star.sheet.XSpreadsheet rBeforeSheet = (
                com.sun.star.sheet.XSpreadsheet)rBefore.getXSpreadsheet();
            
            // get proper index for new sheet
            nNewIndex = (short)(getSheetIndex(rBeforeSheet) + 1);
        }
        // Before is evaluated after After, so its index is the one kept if both were set.
        if(! AnyConverter.isVoid(before)) {
            // get after position
            Object rSheet = before;
            XSheet rAfter = (
                XSheet)UnoRuntime.queryInterface(com.sun.star.helper.calc.XSheet.class, rSheet);
            if(rAfter == null)
                DebugHelper.exception(969, "Before");
            com.sun.star.sheet.XSpreadsheet rAfterSheet = (
                com.sun.star.sheet.XSpreadsheet)rAfter.getXSpreadsheet();
            
            // get proper index for new sheet
            nNewIndex = getSheetIndex(rAfterSheet);
        }
        
        // Neither argument set: the new position is the active sheet's index.
        if(nNewIndex == -1) {
            nNewIndex = getActiveSheetIndex();
        }

        return nNewIndex;
    }
    
    /**
     * Wraps a UNO sheet in a new SheetImpl owned by the parent and stores it under the name,
     * overwriting any entry with that name.
     */
    private void AddNewToCache(String sheetName,
                               com.sun.star.sheet.XSpreadsheet rSheet) 
        throws BasicErrorException {
        try {
            SheetImpl sheetImpl = (SheetImpl)new SheetImpl(
                (SpreadsheetImpl)getParent(), rSheet);
            sheetNames.replaceByName(sheetName, sheetImpl);
        } catch(com.sun.star.uno.Exception e) {
            DebugHelper.exception(e);
        }
    }
    
    /**
     * Inserts nCount sheets named "Sheet" plus a number. With three sheets the first candidate is
     * "Sheet4", skipping upwards past existing names. Every sheet goes to the same index, so each
     * pushes the earlier ones right. Only the last created wrapper is returned.
     */
    private XSheet AddByName(short nNewIndex,
                             short nCount) 
        throws BasicErrorException {
        SheetImpl result = null;
        final String  defaultSheetName = "Sheet";
        String        currentSheetName;

        com.sun.star.sheet.XSpreadsheets rSheets = getXSpreadsheets();
        // The first candidate number is the current sheet count plus one.
        short   nSheetCount = (short)(((
            com.sun.star.container.XIndexAccess)UnoRuntime.queryInterface(com.sun.star.container.XIndexAccess.class, rSheets)).getCount() + 1);
        com.sun.star.sheet.XSpreadsheet rSheet = null;

        for(int i = 0; i < nCount; i++) {
            currentSheetName = defaultSheetName + nSheetCount;
            // find a number for a sheet that not yet exist
            while(rSheets.hasByName(currentSheetName) && nSheetCount < 32766) {
                currentSheetName = defaultSheetName + ++nSheetCount;
            }
            // Advancing past the name just used makes the next iteration start on a fresh number.
            ++nSheetCount; // don't use existing name the next time

            // All new sheets go to nNewIndex, so the sheet inserted last ends up at that position.
            rSheets.insertNewByName(currentSheetName, nNewIndex);
    
            // get new sheet
            try {
                Object obj = rSheets.getByName(currentSheetName);
                rSheet = (
                    com.sun.star.sheet.XSpreadsheet)UnoRuntime.queryInterface(com.sun.star.sheet.XSpreadsheet.class, obj);
                
                // add new sheet to cache
                SheetImpl sheetImpl = (
                    SheetImpl)new SheetImpl((
                     SpreadsheetImpl)getParent(), rSheet);
                // A new wrapper replaces any cached entry of the same name, then becomes the
                // candidate result.
                sheetNames.replaceByName(currentSheetName, sheetImpl);
                result = sheetImpl;
            } catch(com.sun.star.uno.Exception e) {
                DebugHelper.exception(e);
            }
        }
        return result;
    }
    
    /**
     * The active sheet comes from the current controller seen as a spreadsheet view; its index is
     * read like any other sheet's.
     */
    private short getActiveSheetIndex() {
        XSpreadsheetView rView = (
            XSpreadsheetView)UnoRuntime.queryInterface(com.sun.star.sheet.XSpreadsheetView.class, getXModel().getCurrentController());
        short sheetIndex = getSheetIndex(rView.getActiveSheet());
        return sheetIndex;
    }

    /**
     * A sheet's index is the Sheet field of its range address, narrowed to short.
     */
    private short getSheetIndex(Object rSheet) {
        XCellRangeAddressable rAddress = (
            XCellRangeAddressable)UnoRuntime.queryInterface(com.sun.star.sheet.XCellRangeAddressable.class, rSheet);
        int     sheet = rAddress.getRangeAddress().Sheet;
        return (short)sheet;
    }
    
    /**
     * This class caches the sheets of this spreadsheet document.
     */
    public class SheetsCache implements XNameContainer, XRefreshable {
        /**
         * Name-to-wrapper table; Hashtable enumerates keys in no defined order and rejects null
         * keys and values.
         */
        private Hashtable           cache           = new Hashtable();
        /**
         * Document sheet container used to resolve names and indexes when filling the cache.
         */
        private com.sun.star.sheet.XSpreadsheets xSpreadsheets = null;
        /**
         * Parent spreadsheet given to every SheetImpl that refresh creates.
         */
        private SpreadsheetImpl     parent          = null;
        /**
         * Chooses whether getSheetNames reports the selected sheets or all sheets.
         */
        private boolean             selected        = false;
        
        public SheetsCache(SpreadsheetImpl parent, 
                           com.sun.star.sheet.XSpreadsheets xSpreadsheets, 
                           boolean selected) {
            this.xSpreadsheets = xSpreadsheets;
            this.parent = parent;
            this.selected = selected;
        }

        // Methods from XNameAccess
        public Object getByName(String name) 
            throws com.sun.star.container.NoSuchElementException, 
                   com.sun.star.lang.WrappedTargetException {
            // is there an object in the cache with that name ?
            if(hasByName(name)) {
                // Only the cache is consulted, so a sheet that exists in the document but was not
                // yet added by refresh raises NoSuchElementException.
                return cache.get(name);
            }
            throw new com.sun.star.container.NoSuchElementException("There is no sheet with the name "+name);
        }
        
        /**
         * Names come in Hashtable key order, not document order; getSheetNames gives the
         * document's order.
         */
        public String[] getElementNames() {
            String[] elementNames = new String[cache.size()];
            Enumeration en = cache.keys();
            for(int i = 0; en.hasMoreElements(); i++) {
                elementNames[i] = (String)en.nextElement();
            }
            return elementNames;
        }
        
        /**
         * Every entry put in by this class is a SheetImpl, so that is the reported element type.
         */
        public Type getElementType() {
            return new Type(SheetImpl.class);
        }
        
        /**
         * Keys match exactly and case-sensitively, unlike the case-insensitive Item(String)
         * lookup.
         */
        public boolean hasByName(String name) {
            return cache.containsKey(name);
        }
        
        public boolean hasElements() {
            return (cache.size() > 0);
        }
        
        // Methods from XRefreshable
        public void addRefreshListener(XRefreshListener listener) {
            // Not needed so far!
        }
        
        /**
         * Returns the names of the currently selected sheets or 
         * the names of all available sheets.
         */
        protected String[] getSheetNames() 
            throws BasicErrorException {
            // Reads names from the document, not from the cache: in selected mode in the order
            // getSelectedSheets returns the indexes, otherwise all names as the container lists
            // them.
            String[]    sheetNames;
            // only selected?
            if(selected) {
                short[] nSelectedSheets = getSelectedSheets();
                int length = nSelectedSheets.length;
                sheetNames = 
                    new String[length];
                for(int i = 0; i < nSelectedSheets.length; i++) {
                    // The container is queried again for each selected index, though it does not
                    // change between iterations.
                    XIndexAccess rSheets = (
                        XIndexAccess)UnoRuntime.queryInterface(com.sun.star.container.XIndexAccess.class, xSpreadsheets);
                    if(rSheets == null)
                        DebugHelper.exception(1004, "");
    
                    try {
                        XNamed rSheet = (
                            XNamed)UnoRuntime.queryInterface(com.sun.star.container.XNamed.class, rSheets.getByIndex(nSelectedSheets[i]));
                        if(rSheet == null)
                            DebugHelper.exception(new com.sun.star.uno.Exception("No XNamed"));
                        // A failing lookup is swallowed by the empty catch below, leaving null in
                        // that slot of the returned array.
                        sheetNames[i] = rSheet.getName();
                    } catch(com.sun.star.uno.Exception e) {}
                }
            } else {
                // All mode simply returns the container's element names.
                sheetNames = this.xSpreadsheets.getElementNames();
            }
            
            return sheetNames;
        }

        /**
         * Returns the sheets indexes of the selected sheets
         */
        public short[] getSelectedSheets() throws BasicErrorException {
            // Collects the distinct sheet indexes touched by the view selection, in order of first
            // appearance; ranges on sheets 2, 0 and 2 give {2, 0}.
            short[] sheets = null;
            // get selected sheets
            XSelectionSupplier picker = (
                XSelectionSupplier)UnoRuntime.queryInterface(com.sun.star.view.XSelectionSupplier.class, SheetsImpl.this.getXModel().getCurrentController());
            if(picker == null)
                DebugHelper.exception(1004, "");
        
            // get selection 
            Object rAny = picker.getSelection();
            XSheetCellRanges rRanges = (
                XSheetCellRanges)UnoRuntime.queryInterface(com.sun.star.sheet.XSheetCellRanges.class, rAny);
            if(rRanges != null) {
                // One address per selected range; several ranges may lie on the same sheet, hence
                // the duplicate check below.
                CellRangeAddress[] ranges = rRanges.getRangeAddresses();
                Vector      selectedSheets = new Vector();
                Short       sheet;
                // collect the distinct sheet indexes
                for(int i = 0; i < ranges.length; i++) {
                    sheet = new Short((short)ranges[i].Sheet);
                    if(selectedSheets.indexOf(sheet) == -1)
                        selectedSheets.add(sheet);
                }
                sheets = new short[selectedSheets.size()];
                for(int i = 0; i < selectedSheets.size(); i++) 
                    sheets[i] = ((Short)selectedSheets.elementAt(i)).shortValue();
        
            } else {
                // A single selected range yields exactly one index; a selection that is neither
                // form reports error 1004.
                XCellRangeAddressable rRange = (
                    XCellRangeAddressable)UnoRuntime.queryInterface(com.sun.star.sheet.XCellRangeAddressable.class, rAny);
                if(rRange != null) {
                    CellRangeAddress rAddress = rRange.getRangeAddress();
                    sheets = new short[1];
                    sheets[0] = rAddress.Sheet;
                } else
                    DebugHelper.exception(1004, "");
            }
            return sheets;
        }
        
        /**
         * Adds a wrapper for each current sheet name missing from the cache and never removes
         * entries. The first failing lookup silently ends the pass, so later names stay missing.
         */
        public void refresh() {
            try {
                // get all sheet names from HL layer
                String[] sheetNamesArray = getSheetNames();
                
                // insert all new sheets in list
                for(int i = 0; i < sheetNamesArray.length; i++) {
                    if(! cache.containsKey(sheetNamesArray[i])) {
                        // Only names not yet cached are resolved, so existing wrappers are kept
                        // and reused.
                        Object obj = xSpreadsheets.getByName(sheetNamesArray[i]);
                        com.sun.star.sheet.XSpreadsheet rSheet = (
                            com.sun.star.sheet.XSpreadsheet)UnoRuntime.queryInterface(com.sun.star.sheet.XSpreadsheet.class, obj);
                        cache.put(sheetNamesArray[i], new SheetImpl(parent, rSheet));
                    }
                }
            } catch(com.sun.star.uno.Exception e) {}
        }
        
        /**
         * Listeners are neither stored nor notified, just as in addRefreshListener.
         */
        public void removeRefreshListener(XRefreshListener listener) {
            // Not needed so far!
            // see addRefreshListener
        }
    
        // Methods from XNameContainer
        public void insertByName(String name, Object element) 
            throws com.sun.star.lang.IllegalArgumentException, 
                   com.sun.star.container.ElementExistException, 
                   com.sun.star.lang.WrappedTargetException {
            // Overwrites an existing entry instead of raising ElementExistException.
            cache.put(name, element);
        }
        
        public void removeByName(String name) 
            throws com.sun.star.container.NoSuchElementException, 
                   com.sun.star.lang.WrappedTargetException {
            // Removing an absent name is ignored rather than raising NoSuchElementException.
            cache.remove(name);
        }
        
        public void replaceByName(String name, Object element) 
            throws com.sun.star.lang.IllegalArgumentException, 
                   com.sun.star.container.NoSuchElementException, 
                   com.sun.star.lang.WrappedTargetException {
            // Behaves the same whether or not the name exists; an absent name is simply added.
            if(hasByName(name))
                cache.remove(name);
            cache.put(name, element);
        }
    }
}
