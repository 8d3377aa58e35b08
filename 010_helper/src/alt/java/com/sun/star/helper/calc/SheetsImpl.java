/*
 * Presents a Calc document's sheets as a scriptable collection, covering either every sheet or
 * only the sheets touched by the current selection. It supports counting, lookup by 1-based index
 * or name, adding, copying, moving, deleting and printing. The inner SheetsCache maps sheet names
 * to SheetImpl wrappers: refresh adds wrappers for names it has not yet seen, and Add, Copy, Move
 * and Delete update it so later lookups return the same wrapper. Lookups refresh first because the
 * cache throws for unknown names. Copy and Move without a Before or After sheet stream this
 * document through the Calc XML exporter into the importer of a freshly opened document and then
 * delete the unwanted sheets there. UNO exceptions caught in these methods are handed to
 * DebugHelper.exception instead of being rethrown.
 */
package com.sun.star.helper.calc;

import com.sun.star.beans.PropertyValue;
import com.sun.star.container.NoSuchElementException;
import com.sun.star.container.XIndexAccess;
import com.sun.star.container.XNameAccess;
import com.sun.star.container.XNameContainer;
import com.sun.star.container.XNamed;
import com.sun.star.document.XExporter;
import com.sun.star.document.XFilter;
import com.sun.star.document.XImporter;
import com.sun.star.frame.XController;
import com.sun.star.frame.XDispatch;
import com.sun.star.frame.XDispatchProvider;
import com.sun.star.frame.XModel;
import com.sun.star.helper.ApplicationImpl;
import com.sun.star.helper.HelperInterfaceAdaptor;
import com.sun.star.helper.HelperUtilities;
import com.sun.star.helper.common.DebugHelper;
import com.sun.star.helper.common.OptionalParamUtility;
import com.sun.star.lang.NoSupportException;
import com.sun.star.lang.WrappedTargetException;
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
import com.sun.star.uno.Type;
import com.sun.star.uno.UnoRuntime;
import com.sun.star.util.URL;
import com.sun.star.util.XProtectable;
import com.sun.star.util.XRefreshListener;
import com.sun.star.util.XRefreshable;
import com.sun.star.util.XURLTransformer;
import com.sun.star.view.XPrintable;
import com.sun.star.view.XSelectionSupplier;
import com.sun.star.xml.sax.XDocumentHandler;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * The selected flag is fixed at construction. It decides whether Count, Copy, Move and Delete work
 * on the whole document or only on the sheets that the current selection touches, and the cache
 * applies the same flag to its name list.
 */
public class SheetsImpl extends HelperInterfaceAdaptor implements XSheets {
    private static final String __serviceName = "com.sun.star.helper.calc.Sheets";

    // set this to true if the <code> Sheets </code> object represents a selection
    private boolean selected = false;
    /**
     * Name-to-SheetImpl cache consulted by every lookup in this class; its getSheetNames supplies
     * the ordered name list that Item, Copy, Move and Delete work on.
     */
    public SheetsCache sheetNames = null;
    
    public SheetsImpl( HelperInterfaceAdaptor parent, boolean selected ) {
        super(__serviceName, parent );

        // getXSpreadsheets reads the model through getXModel, so the super call must already have
        // tied this object to its parent. The cache receives the selected flag directly, so
        // assigning the field afterwards does not affect it.
        sheetNames = new SheetsCache(this, getXSpreadsheets(), selected);
        this.selected = selected;
    }

    /**
     * Collection over all sheets of the document.
     */
    public SheetsImpl( HelperInterfaceAdaptor parent ) {
        this(parent, false);        
    }

/** Returns the number of objects in the collection. */
    public int Count() throws BasicErrorException {
        // Counts live from the document rather than from the cache. In selection mode the result
        // is the number of distinct sheet indexes the selection spans, so ranges on sheets 0, 2
        // and 0 again give 2. Otherwise it is the number of names the document reports. A null
        // result from either source leaves the count at 0.
        int count = 0;
        if(selected) {
            short[] sheets = sheetNames.getSelectedSheets();
            if(sheets != null)
                count = sheets.length;
        } else {
            XSpreadsheets xSheets = getXSpreadsheets();
            if(xSheets != null) {
                String [] names = xSheets.getElementNames();
                if(names != null)
                    count = names.length;
            }
        }
        return count;
    }

    /**
     * Refreshes the cache, then deletes every sheet in the list this collection covers, which in
     * selection mode is only the selected sheets.
     */
    public void Delete() throws BasicErrorException{
          sheetNames.refresh();
          Delete(sheetNames.getSheetNames());
    }

    // delete a set of Sheets represented by their names
     void Delete (String[] sheetNames) throws BasicErrorException {
        // The parameter shadows the cache field, so the cache is reached through this.sheetNames
        // below. Protection of the whole document is checked before anything is removed.
        XModel xModel = getXModel();
        XSpreadsheetDocument xDoc = (XSpreadsheetDocument)
            UnoRuntime.queryInterface( XSpreadsheetDocument.class, xModel );
        XProtectable xProtect = (XProtectable)
            UnoRuntime.queryInterface( XProtectable.class, xModel );

        if(xProtect.isProtected())
            DebugHelper.exception( new com.sun.star.uno.Exception("Sheets cannot be deleted since document is protected."));
        XSpreadsheets xSheets = xDoc.getSheets();
        XNameContainer xNameCont = (XNameContainer)
            UnoRuntime.queryInterface( XNameContainer.class, xSheets );


        // For each name the document container is changed first and the cache second, each step
        // with its own handler; the cache's removeByName ignores names it does not hold.
        for( int i=0; i<sheetNames.length; i++ ) {
              try {
                    xNameCont.removeByName(sheetNames[i]);
              }
              catch( NoSuchElementException e ) {DebugHelper.exception(e); }
              catch( WrappedTargetException e ) {DebugHelper.exception(e); }
              try {
                    // this.sheetNames is the cache, while the unqualified sheetNames is the
                    // parameter array.
                    this.sheetNames.removeByName(sheetNames[i]);
              }                  
              catch (com.sun.star.uno.Exception e) {DebugHelper.exception(e);}            
        }

    }
/** Returns the sheet with the given 1-based index or name. */
    public XSheet Item( Object anyIndex ) throws BasicErrorException {
        // Refresh comes first because the cache's getByName throws for names it has not seen, so
        // sheets added to the document by other means need wrappers before the lookup. A null or
        // void argument yields null. A string is matched by name; anything else is converted to a
        // number through OptionalParamUtility and looked up by position.
        sheetNames.refresh();
        if( ( anyIndex == null ) || (AnyConverter.isVoid(anyIndex)) ) 
            return null;
        try {
            if( AnyConverter.isString( anyIndex ) )
                return  Item(AnyConverter.toString(anyIndex));
            else
                return Item((int)OptionalParamUtility.getAnyNumber( "Index",anyIndex, 1, true ));         
        }
        catch( com.sun.star.lang.IllegalArgumentException e) {
                DebugHelper.exception(e);
        }
        return null;
    }

    // Internal version of Item by 1-based index
    private XSheet Item( int index ) throws BasicErrorException {
          SheetImpl _sheet = null;

            // Converts the 1-based script index to a 0-based one. A 0 is left alone, so Item(0)
            // and Item(1) both give the first entry. For example, Item(3) becomes 2 and picks the
            // third name from getSheetNames, which in selection mode is the third selected sheet.
            if( index > 0)
                index--; // VB based index
                
            // Positions at or beyond Count yield null. Count and getSheetNames draw on the same
            // source in both modes, so this bound matches the name list.
            if( index <  Count() ) 
            {
                  try {
                      String _sheetName = sheetNames.getSheetNames()[index];
                      // The cast holds for the entries shown here: refresh, AddByName and
                      // AddNewToCache all store SheetImpl objects.
                      _sheet = (SheetImpl) sheetNames.getByName(_sheetName);
                  }
                  catch (com.sun.star.uno.Exception e) {DebugHelper.exception(e); }
            }
            return _sheet;
    }

    // Internal version of Item searches by Sheet Name
    private XSheet Item( String  name ) throws BasicErrorException {
        // Does not refresh by itself and relies on the public Item having done so. No match
        // returns null.
        SheetImpl _sheet = null;
        try
        {
            String[] names = sheetNames.getSheetNames();
            for( int sIndex=0; sIndex<names.length; sIndex++ )
            {
                // Names are compared ignoring case, and the loop does not stop at a hit. If two
                // sheet names differ only in case, the later one in the list wins.
                if( 0 == name.compareToIgnoreCase(names[sIndex]) )
                    _sheet = (SheetImpl) sheetNames.getByName(names[sIndex]);
            }
        }
        catch (com.sun.star.uno.Exception e) {DebugHelper.exception(e); }
        return _sheet;
    }
/** Adds a new worksheet to the workbook. */
    public XSheet Add( Object anyBefore, Object anyAfter, Object anyCount, Object anyType ) throws BasicErrorException {
        // The position comes from Before/After, or from the active sheet when both are void. Count
        // defaults to 1 when void, and a non-void Type is reported as unsupported under code 969.
        // The sheet AddByName returns, which is the last one created, is activated before it is
        // returned.
        short index = this.getNewIndex( anyBefore, anyAfter );
        XSheet _sheet = null;
        short nCount = 1;
        try
        {
             if( !AnyConverter.isVoid(  anyCount) )
              nCount =  AnyConverter.toShort( anyCount );
        }
        catch( com.sun.star.uno.Exception e ) { DebugHelper.exception( e ); }
        if( !AnyConverter.isVoid(  anyType) )
            DebugHelper.exception( 969, "Type not supported" );
        _sheet = AddByName( index, nCount );
        if ( _sheet != null )
            _sheet.Activate();
        return _sheet;

    }
/** Copies the worksheet to another location in the workbook. */
    public void Copy( Object anyBefore, Object anyAfter ) throws BasicErrorException {
        // get the names of the sheets to copy
        String[] names = sheetNames.getSheetNames();
        if(names == null)
          return;
        // The name list is taken without a refresh here; the overload refreshes before it touches
        // the cache.
        this.Copy(names, anyBefore, anyAfter );
    }
    // copy a set of Sheets represented by their names        
    void Copy(String[] names, Object anyBefore, Object anyAfter ) throws BasicErrorException {
        // getNewIndex resolves Before/After first and reports the case where both are given. When
        // both are void, its fallback to the active sheet is discarded, and -1 selects the
        // new-document path.
        sheetNames.refresh();
        short index = this.getNewIndex( anyBefore, anyAfter );
        if (AnyConverter.isVoid( anyAfter) && AnyConverter.isVoid( anyBefore ) )
            index = -1; // neither Before nor After given: copy into a new document
        if (index != -1) {


            XSpreadsheets xSheets = getXSpreadsheets();             
            XNameAccess xNameAccess = (XNameAccess)
                UnoRuntime.queryInterface( XNameAccess.class, xSheets );

            String newSheetName = null;

            for( int i = 0; i < names.length; i++ ) {
                int copysuffix = 2;
                String copiedSheetName = names[i];
                // Builds a free target name by appending a counter between underscores. Because
                // the source sheet itself is still in the document, a copy of "Data" first tries
                // "Data_2_", then "Data_3_" if that name is taken, and so on.
                while( xNameAccess.hasByName( copiedSheetName ) ) {
                    copiedSheetName = names[i] + "_"+ copysuffix++ + "_" ;                        
                }
                // each further copy goes right after the previous one
                xSheets.copyByName( names[i], copiedSheetName, index++);
                // Only the first copy gets a cache wrapper here and is remembered for activation.
                // The other copies receive wrappers on the next refresh.
                if(i == 0) {
                    try {
                        this.AddNewToCache(copiedSheetName, (XSpreadsheet)
                            UnoRuntime.queryInterface( XSpreadsheet.class, ( xNameAccess.getByName( copiedSheetName ) )
                            ) );
                        newSheetName = copiedSheetName;
                    }
                    catch( com.sun.star.uno.Exception e ) { DebugHelper.exception( e ); }
                }
            }

            // Activates the first copy, found through the cache entry added above.
            SheetImpl newSheet = null;
            try {
                newSheet = (SheetImpl)sheetNames.getByName(newSheetName);
            }
            catch (com.sun.star.uno.Exception e) {DebugHelper.exception(e); }
            if(newSheet != null)
                newSheet.Activate();
        } else {
           // copy to a new document: export this document into a new Calc
           // document and drop the sheets that were not asked for
           cloneSheetsInNewDocument( names );
           // give Calc a moment after opening the new document

            try{ Thread.sleep(500);} catch( InterruptedException ie ) {} 
        }
    }

    // clone the Sheets
    private void cloneSheetsInNewDocument( String[] cloneNames ) throws BasicErrorException
    {
        // An empty list returns before any document is opened.
        if( cloneNames.length == 0 )
            return;        
            
        try {
                   
            Application().XDesktop();

            // The concrete ApplicationImpl supplies the service factory used to create the XML
            // filter components.
            ApplicationImpl app =  (ApplicationImpl) Application();


            XMultiServiceFactory xMSF =  app.getXMultiServiceFactory();
            // Get the source document
            XSpreadsheetDocument xSourceDoc =  (XSpreadsheetDocument)
                UnoRuntime.queryInterface( XSpreadsheetDocument.class, getXModel());
             // Create new doc        
            XModel xnewModel = HelperUtilities.openDocument("private:factory/scalc");
            // The new document opened from the Calc factory URL becomes the import target.
            XSpreadsheetDocument xDestDoc =  (XSpreadsheetDocument)
                UnoRuntime.queryInterface( XSpreadsheetDocument.class, xnewModel);        

            // The importer is queried twice: as XImporter to bind it to the destination document,
            // and as XDocumentHandler so it can receive SAX events.
            Object xImporterObj =  xMSF.createInstance( "com.sun.star.comp.Calc.XMLImporter" );
            XImporter xImporter = (XImporter)
                UnoRuntime.queryInterface( XImporter.class, xImporterObj );
            XDocumentHandler xHandler = (XDocumentHandler)
                UnoRuntime.queryInterface( XDocumentHandler.class, xImporterObj );

            Any anyHandler = new Any(  new Type(XDocumentHandler.class ),  xHandler );
            // The exporter is created with the importer's handler as its argument. When it runs,
            // its XML output goes straight into the importer and builds the copy in the new
            // document, with no intermediate file.
            Object xExporterObj =   xMSF.createInstanceWithArguments( "com.sun.star.comp.Calc.XMLExporter", new Object[] {  anyHandler } );

            XExporter xExporter =  (XExporter)
                UnoRuntime.queryInterface( XExporter.class, xExporterObj );

            // Both ends must be bound to their documents before filter is called: the exporter
            // reads the source model and the importer writes into the destination.
            xImporter.setTargetDocument( (XComponent)
                UnoRuntime.queryInterface( XComponent.class, xDestDoc) );
            xExporter.setSourceDocument( (XComponent)
                UnoRuntime.queryInterface( XComponent.class,xSourceDoc ) );
                
            XFilter xFilter =   (XFilter)
                UnoRuntime.queryInterface( XFilter.class, xExporterObj );
            PropertyValue[] props = new PropertyValue[1];
            props[0] = new PropertyValue();
            props[0].Name = "FilterName";
            props[0].Value = "scalc: StarOffice XML (spreadsheet)";

            // Runs the export, which transfers every sheet of the source document; the sheets that
            // were not requested are pruned below.
            xFilter.filter( props );

            // Get the spreadsheets object out of the new doc
            XSpreadsheets xDestSheets =  xDestDoc.getSheets();
            // The destination names are captured before any removal, so deleting from the
            // container does not disturb the loop. A sheet is kept only if its name exactly equals
            // a requested name, case included. For example, source sheets Sheet1, Sheet2 and
            // Sheet3 with the request {Sheet2} leave only Sheet2 in the new document.
            String[] destNames = xDestSheets.getElementNames();
            // compare against list of passed in names
            for( int index = 0; index < destNames.length; index++ )
            {
               boolean remove = true;         
               for( int count = 0; count < cloneNames.length; count++ )
               {
                  if( destNames[index].equals( cloneNames[count] ) )
                  {
                    remove = false;
                    break;
                  }
               }  
               if(remove)
                  xDestSheets.removeByName( destNames[index]);
            }
        }
        catch( com.sun.star.uno.Exception e ) { DebugHelper.exception( e ); }
    }
/** Moves the worksheet to another location in the workbook. */
    public void Move( Object anyBefore, Object anyAfter ) throws BasicErrorException {
        // Refreshes, then moves every sheet this collection covers. The local array shadows the
        // cache field, hence this.sheetNames on the next line.
        sheetNames.refresh();
        String[] sheetNames = this.sheetNames.getSheetNames();
        if(sheetNames == null)
            return;
        this.Move(sheetNames,anyBefore, anyAfter);
    }

    void Move(String[] names, Object anyBefore, Object anyAfter )throws BasicErrorException {
        // Resolves the target position first. With both Before and After void, the position is
        // replaced by -1 and the sheets go to a new document instead.
        short index = this.getNewIndex( anyBefore, anyAfter );
        String sheetName = null;
        if ((AnyConverter.isVoid(anyAfter)) && (AnyConverter.isVoid( anyBefore ) ))
            index = -1; // neither Before nor After given: move into a new document
        if (index != -1)
        {
            for( int i = 0; i < names.length; i++ ) {

                // Each move can shift the reference sheet, so the index is re-read from
                // getNewIndex after every move. With After, the offset i + 1 puts the next sheet
                // past those already moved. For example, if the After sheet stays at index 2, the
                // first name goes to 3 and the second to 3 + 0 + 1 = 4.
                getXSpreadsheets().moveByName( names[i],index);
                index = getNewIndex( anyBefore, anyAfter );
                if (!AnyConverter.isVoid( anyAfter ))
                    index += i + 1;
                // Only the first moved sheet is remembered for activation.
                if(i == 0)
                    sheetName = names[0];
            }
        }
        else
        {
            // Moving out of the document is a copy into a new document followed by deletion here.
            // sheetName stays null on this path, so nothing is activated afterwards.
            cloneSheetsInNewDocument( names );
            try{ Thread.sleep(500);} catch( InterruptedException ie ) {} 

            // now delete the moved sheets from this document
            for( int i = 0; i < names.length; i++ ) {
                try {
                    // Each sheet is removed from the document and then from the cache, so the
                    // cache does not keep a wrapper for it.
                    getXSpreadsheets().removeByName( names[i]);
                    sheetNames.removeByName( names[i]);
                }
                catch (com.sun.star.uno.Exception e) {DebugHelper.exception(e); }
            }
        }
        if(sheetName != null)
        {
            SheetImpl newSheet = null;
            try {
                newSheet = (SheetImpl)sheetNames.getByName(sheetName);
            }
            catch (com.sun.star.uno.Exception e) {DebugHelper.exception(e); }
            if(newSheet != null)
                newSheet.Activate();
        }
    }
/** Prints the selected worksheets. */
    public void PrintOut(
            Object anyFrom, Object anyTo, Object anyCopies,
            Object anyPreview,  Object anyPrActivePrinter,
            Object anyPrintToFile, Object anyCollate, Object anyPrToFileName
        ) throws BasicErrorException {

        // strBuff collects the page range for the Pages option, and nParams counts the entries
        // printOpts will need. The printer choice is counted separately in nPrinterParams because
        // it is applied through setPrinter, not through print.
        StringBuffer strBuff = new StringBuffer("");
        int from      = -1;
        int to        = -1;
        short copies= -1;
        String printerName = "";
        String toFileName = null;
        int     iCollate  = 0;
        boolean bCollate  = false;
        int nPrinterParams = 0;
        int nParams = 0;


        // A page range is built only when From and To are both given, and then in the form
        // "From-To": From 2 and To 5 give "2-5". Either one alone adds no Pages option.
        if( !AnyConverter.isVoid( anyFrom ) && !AnyConverter.isVoid( anyTo ))
        { // from and to must be present otherwise use the active selection
            try {
            if( AnyConverter.isVoid( anyFrom ) )
            {
                from = 1;
                strBuff.append(Integer.toString( from ) + "-");
            }
            else {
                from = AnyConverter.toInt( anyFrom );

                strBuff.append(Integer.toString( from ) + "-");
                }
            }
            catch( com.sun.star.lang.IllegalArgumentException e )
            {
                DebugHelper.exception( 969, "From" );
            }
            try {
                if( !AnyConverter.isVoid( anyTo )  )
                {
                    to = AnyConverter.toInt( anyTo );
                    strBuff.append(Integer.toString( to ));
                }            
            }
            catch( com.sun.star.lang.IllegalArgumentException e )
            {
                DebugHelper.exception( 969, "To" );
            }
            nParams ++;
        }
        try {
           if( !AnyConverter.isVoid( anyCopies ))
           {
               // Copies is counted only when supplied. The -1 default is what later tells the
               // option builder to leave CopyCount out.
               copies = new Short(AnyConverter.toShort( anyCopies ));
               nParams++;
           }
        }
        catch( com.sun.star.lang.IllegalArgumentException e )
        {
            DebugHelper.exception( 969, "Copies" );
        }   
                                                               
        try { // if we're being asked to show a print preview its a
            // no ops for printing
            if(!AnyConverter.isVoid( anyPreview ))
            {
                // A true Preview dispatches the .uno:PrintPreview command to the document's
                // current controller and returns. Every other argument, including printer and
                // file, is then ignored. parseStrict fills the URL struct's parts from Complete
                // before the struct is passed to queryDispatch.
                if(AnyConverter.toBoolean(anyPreview) == true)
                {
                    // initiate the print preview
                    XModel xModel = getXModel();
                    if( null == xModel )
                    {
                        DebugHelper.exception( new com.sun.star.uno.Exception( "Failed to get XModel when trying to open print preview") );
                    }
                    XController xController = xModel.getCurrentController();
                    ApplicationImpl app =  (ApplicationImpl) Application();
                    XMultiServiceFactory xMFS = app.getXMultiServiceFactory();
                    XDispatchProvider xDispatchProv =
                         (XDispatchProvider)UnoRuntime.queryInterface( XDispatchProvider.class, xController );
                    XURLTransformer xParser =
                        (XURLTransformer)UnoRuntime.queryInterface(
                            XURLTransformer.class,
                            xMFS.createInstance( "com.sun.star.util.URLTransformer" ) );
                    URL[] aParseURL = new URL[1];
                    aParseURL[0] = new URL();
                    aParseURL[0].Complete = ".uno:PrintPreview";
                    xParser.parseStrict(aParseURL);
                    URL aURL = aParseURL[0];
                    // A null dispatcher skips the dispatch, but the method still returns without
                    // printing.
                    XDispatch xPrintDisp = xDispatchProv.queryDispatch( aURL, "", 0 );
                    
                    if( null != xPrintDisp )
            
                    {   
                        PropertyValue[] aOpt = new PropertyValue[0]; 
                        xPrintDisp.dispatch( aURL, aOpt );
                    }
               
                    return; // we don't print when showing a preview
                    
                }
            }

        }
        catch( com.sun.star.lang.IllegalArgumentException e )
        {
            DebugHelper.exception( e );
        }
        catch( com.sun.star.uno.Exception e ) { DebugHelper.exception( e ); }
        
                        
        try {
            if( !AnyConverter.isVoid( anyPrActivePrinter ))
            {
                // The printer name is counted separately from the print options. An empty string
                // is later treated as not given.
                printerName = AnyConverter.toString( anyPrActivePrinter );
                nPrinterParams++;
            }        
                                                                           

        }
        catch( com.sun.star.lang.IllegalArgumentException e )
        {
            DebugHelper.exception( e );
        }

        try {
            if( !AnyConverter.isVoid( anyPrintToFile ))
            {
                // Print-to-file takes effect only when PrintToFile is true and PrToFileName is a
                // string; the name then becomes the FileName option. A true flag without a name is
                // reported as unsupported.
                if( AnyConverter.toBoolean(anyPrintToFile) )
                {
                    if( AnyConverter.isString(  anyPrToFileName ) )
                    {
                        toFileName = AnyConverter.toString( anyPrToFileName );
                        nParams++;
                    }
                    else // not spec'd the parameter, we could guess but let the user decide
                        DebugHelper.exception( new NoSupportException("PrintToFile with no PrToFileName specified is not supported") );
                }
            }
        }
        catch( com.sun.star.lang.IllegalArgumentException e )
        {            
            DebugHelper.exception( e );
        }
        
        try {
            if( !AnyConverter.isVoid( anyCollate ))
            {               
                // iCollate records that Collate was supplied at all, apart from its boolean value,
                // so an explicit False still produces a Collate option.
                iCollate   = 1;
                bCollate =  AnyConverter.toBoolean(anyCollate );
                nParams++;
            }
        }
        catch( com.sun.star.lang.IllegalArgumentException e )
        {
            DebugHelper.exception( e );
        }

        // Both the printer change and the print call go through the model's XPrintable interface.
        XPrintable xPrint = (XPrintable)
            UnoRuntime.queryInterface( XPrintable.class, this.getXModel());

        // only set the printer when we've been specifically asked
        if(nPrinterParams > 0 && (printerName.length() > 0))
        {
            // The printer is changed only for a non-empty ActivePrinter name, which is passed as
            // the Name property.
            PropertyValue[] printerOpts = new PropertyValue[1];
            printerOpts[0] = new PropertyValue();
            printerOpts[0].Name = "Name";
            printerOpts[0].Value = printerName;

            try {
                    xPrint.setPrinter(printerOpts);
            }
            catch( com.sun.star.lang.IllegalArgumentException e )
             {
                DebugHelper.exception( e );
             }
        }

        if(nParams > 0)
        {
            int index = 0;

            // printOpts is sized by nParams and filled in the fixed order Pages, CopyCount,
            // FileName, Collate. index advances only for each entry actually written.
            PropertyValue[] printOpts = new PropertyValue[nParams];
            if( strBuff.length() > 0 )
            {
                printOpts[index] = new PropertyValue();
                printOpts[index].Name = "Pages";
                printOpts[index++].Value = strBuff.toString();
            }
            if(copies > -1)
            {
                printOpts[index] = new PropertyValue();
                printOpts[index].Name = "CopyCount";
                printOpts[index++].Value = new Short(copies);
            }
            if(toFileName !=  null )
            {
                printOpts[index] = new PropertyValue();
                printOpts[index].Name = "FileName";
                printOpts[index++].Value = toFileName;
            }
            if(iCollate  == 1)
            {
                printOpts[index] = new PropertyValue();
                printOpts[index].Name = "Collate";
                printOpts[index++].Value = bCollate;
            }

            try {
                xPrint.print(printOpts);
            }
            catch( com.sun.star.lang.IllegalArgumentException e )
            {
                DebugHelper.exception( e );
            }

        }
        else //no arguments set defaults
        {
           // With no counted options, print is still called, with an empty option array.
           PropertyValue[] printOpts = new PropertyValue[0];
           try {
                xPrint.print(printOpts);
            }
            catch( com.sun.star.lang.IllegalArgumentException e )
            {
                DebugHelper.exception( e );
            }
        }
     }

/** Adds the named worksheet to the current selection. */
    void addToSelection(String name)  throws BasicErrorException {
        // Adds a sheet to the view's selection by putting its first cell into a SheetCellRanges
        // selection. getSelectedSheets then reports that sheet's index, so a selection-based
        // collection includes it.
        XSpreadsheets xSheets = getXSpreadsheets();

        XIndexAccess xIndexAccess = (XIndexAccess)
            UnoRuntime.queryInterface( XIndexAccess.class, xSheets);
        int count = xIndexAccess.getCount();
        XNamed xNameAccess;
        // find the location of the index in this spreadsheet
        int sheetIndex = -1;

        // Finds the sheet's position by exact, case-sensitive name match and stops at the first
        // hit. An unknown name leaves the selection untouched.
        for( int i=0; i<count; i++ ) {
            try {
                xNameAccess = (XNamed)
                    UnoRuntime.queryInterface( XNamed.class, xIndexAccess.getByIndex(i) );
                if (xNameAccess != null)
                {
                    if (name.equals(xNameAccess.getName()))
                    {
                        sheetIndex = i;
                        break;
                    }
                }
            } catch (com.sun.star.uno.Exception e) { DebugHelper.exception( e ); }
        }
        if (sheetIndex == -1) // sheet name wasn't found in spreadsheet
            return;

        XSelectionSupplier xSelectionSupp = (XSelectionSupplier)
            UnoRuntime.queryInterface( XSelectionSupplier.class, getXModel().getCurrentController());

        if (xSelectionSupp == null)
        DebugHelper.exception( new com.sun.star.uno.Exception("No XSelectionSupplier") );

        Object currentSelection = xSelectionSupp.getSelection();
        XSheetCellRanges xSheetCellRanges = (XSheetCellRanges)
            UnoRuntime.queryInterface(XSheetCellRanges.class, currentSelection);

        try {
            // A single range is not an XSheetCellRanges. A new SheetCellRanges object is created
            // from the document factory, and the existing range is copied into it under the key
            // "existing" so it stays selected alongside the new sheet.
            if (xSheetCellRanges == null) // single selection
            {
                // does this object support the XCellRangeAddressable interface?
                XCellRangeAddressable xRangeAdd =  (XCellRangeAddressable)
                    UnoRuntime.queryInterface(XCellRangeAddressable.class, currentSelection);

                if (xRangeAdd == null)
                    DebugHelper.exception( new com.sun.star.uno.Exception("No selection?") );

                // create a new sheet Cell ranges
                XMultiServiceFactory mFactory = (XMultiServiceFactory)
                    UnoRuntime.queryInterface(XMultiServiceFactory.class, getXModel());

                xSheetCellRanges = (XSheetCellRanges)
                    UnoRuntime.queryInterface(XSheetCellRanges.class,mFactory.createInstance("com.sun.star.sheet.SheetCellRanges") );

                     XNameContainer xRNameCont = (XNameContainer)
                     UnoRuntime.queryInterface(XNameContainer.class, xSheetCellRanges);
                     xRNameCont.insertByName("existing", xRangeAdd); // dup the existing selection
            }
            // add new sheet to selection
            XNameContainer xNameCont = (XNameContainer)
                     UnoRuntime.queryInterface(XNameContainer.class, xSheetCellRanges);

            if (xNameCont == null)
                DebugHelper.exception( new com.sun.star.uno.Exception("No XNameContainer for selection?") );

            XCellRange xicell = (XCellRange)
                UnoRuntime.queryInterface(XCellRange.class, xIndexAccess.getByIndex( sheetIndex ));

            if (xicell == null)
                DebugHelper.exception( new com.sun.star.uno.Exception("No XCellRange for selection?") );

            // Cell (0,0) of the target sheet brings that sheet into the selection, and the
            // combined ranges then replace the view's selection.
            xNameCont.insertByName("new",xicell.getCellByPosition(0,0) );
            xSelectionSupp.select(xSheetCellRanges);
        }
        catch (com.sun.star.uno.Exception e) { DebugHelper.exception( e ); }
    }

/** Gets the Spreadsheets object from the document */
    private XSpreadsheets getXSpreadsheets() {
        // Treats the model as a spreadsheet document and reads its sheet container afresh on every
        // call.
        XComponent xComp = this.getXModel();
        XSpreadsheetDocument xSpreadsheetDoc = (XSpreadsheetDocument) UnoRuntime.queryInterface( XSpreadsheetDocument.class, xComp);
        return xSpreadsheetDoc.getSheets();
    }
/** Obtains the new index for the sheet either before or after */
    private short getNewIndex( Object anyBefore, Object anyAfter ) throws BasicErrorException {
        // Both arguments given is reported under code 969. After resolves to the After sheet's
        // 0-based index plus one, and Before to the Before sheet's own index. Before is evaluated
        // second and overwrites any After result. For example, After a sheet at index 2 gives 3.
        short index = -1;

        if(!AnyConverter.isVoid( anyAfter ) && !AnyConverter.isVoid( anyBefore ) )
            DebugHelper.exception( 969, "Specify one of Before/After" );
        if( !AnyConverter.isVoid( anyAfter )   ) {
            // The argument must be one of this helper's XSheet objects; its underlying spreadsheet
            // gives the position.
            XSheet xSheet = (XSheet) UnoRuntime.queryInterface( XSheet.class, anyAfter );
            if( xSheet == null ) 
                DebugHelper.exception( 969, "After" );
            index = (short) ( getSheetIndex( xSheet.getXSpreadsheet() )+1);
           
        }      
        if( !AnyConverter.isVoid( anyBefore ) ) {
            XSheet xSheet = (XSheet) UnoRuntime.queryInterface( XSheet.class, anyBefore );
            if( xSheet == null ) 
                DebugHelper.exception( 969, "Before" );
            index = getSheetIndex( xSheet.getXSpreadsheet() );
        }
       
        // -1 here means neither argument produced a position, so the active sheet's index is the
        // default.
        if( index == -1 ) 
            index = getActiveSheetIndex();

        return index;
    }
    // add a new "empty" sheet to the internal collection
    private void AddNewToCache(String name, XSpreadsheet xSheet)  throws BasicErrorException    {
           
             // replaceByName overwrites any wrapper already stored under the name, so the cache
             // ends up holding the wrapper for the newly created sheet.
             try{
                  // create a new entry for the cache
                  SheetImpl _sheet = new SheetImpl( this, xSheet );
                  // Add to the cache
                  sheetNames.replaceByName(name, _sheet);
             } catch (com.sun.star.uno.Exception e) { DebugHelper.exception( e ); }
    }

/** Adds new worksheets by name to the workbook and returns the last one. */
    private XSheet AddByName( short index, short nCount ) throws BasicErrorException {
        SheetImpl _sheet = null;
        XSpreadsheets xSheets;
        xSheets = getXSpreadsheets();
        XIndexAccess xSheetNum =(XIndexAccess)
          UnoRuntime.queryInterface( XIndexAccess.class, xSheets);
          // Default names start at "Sheet" plus one more than the current sheet count and skip
          // names already taken, stopping the search at 32766. For example, with 3 sheets and
          // "Sheet4" already used, the first new sheet is "Sheet5" and the next candidate is
          // "Sheet6".
          short nSheetNum = (short) (xSheetNum.getCount() + 1);
        for(int i=0; i<nCount; i++ )
        {
            String _sheetName = "Sheet" + nSheetNum;
            while( xSheets.hasByName( _sheetName ) && ( nSheetNum < 32766 ) )
                _sheetName =  "Sheet" + ++nSheetNum;
            // next candidate number
             ++nSheetNum;
           
            // Every new sheet is inserted at the same index, so each later sheet lands in front of
            // the one created before it. The returned sheet is the last created.
            xSheets.insertNewByName( _sheetName, index );
            try{
                // The new sheet is fetched back by name, wrapped and stored in the cache before
                // the next iteration.
                Object xSheet = xSheets.getByName( _sheetName );
                XSpreadsheet xNewSheet = (XSpreadsheet)  // If this is Calc then its definitely an instance of XSpreadsheet
                    UnoRuntime.queryInterface( XSpreadsheet.class, xSheet );
                // create a new entry for the cache
                SheetImpl newSheet = new SheetImpl( this,xNewSheet );
                // Add to the cache
                sheetNames.replaceByName(_sheetName, newSheet);
                _sheet = newSheet;
            } catch (com.sun.star.uno.Exception e) { DebugHelper.exception( e ); }
        }
        return _sheet;
    }
/** Obtains the index of the active sheet */
    private short getActiveSheetIndex()  {
        // The current controller must be a spreadsheet view; its active sheet is turned into a
        // position by getSheetIndex.
        XModel xModel = getXModel();
        XSpreadsheetView xSpreadsheetView = (XSpreadsheetView)
              UnoRuntime.queryInterface(
                  XSpreadsheetView.class, xModel.getCurrentController());
        return getSheetIndex( xSpreadsheetView.getActiveSheet() );
    }
/** Obtains the index for the sheet */
    private short getSheetIndex(Object spreadsheet)  {
            // A sheet's range address carries its 0-based position in the Sheet field, which
            // serves as the index for every position lookup in this class.
            XCellRangeAddressable xRangeAdd = (XCellRangeAddressable)
                UnoRuntime.queryInterface(
                    XCellRangeAddressable.class, spreadsheet);
            CellRangeAddress cellRangeAdd = xRangeAdd.getRangeAddress();
        return  cellRangeAdd.Sheet;
    }
/** A cache mapping sheet names to SheetImpl objects. */
    public class SheetsCache implements XNameContainer, XRefreshable {
        /**
         * Keys are sheet names and values are SheetImpl wrappers. Hashtable enumeration order is
         * unrelated to sheet order, so positional access in SheetsImpl goes through getSheetNames
         * rather than getElementNames.
         */
        private Hashtable cache = new Hashtable();
            private XSpreadsheets xSpreadsheets = null;
            private SheetsImpl parent = null;
      /**
       * Same meaning as the outer selected flag; it decides which names getSheetNames returns and
       * refresh covers.
       */
      private boolean selected = false;

            public SheetsCache(SheetsImpl parent, XSpreadsheets xSpreadsheets, boolean selected) {
                   this.xSpreadsheets = xSpreadsheets;
                   this.parent = parent;         
                    this.selected = selected;
               
            }
        public Object getByName( String name) throws
            com.sun.star.container.NoSuchElementException,
            com.sun.star.lang.WrappedTargetException {
               // An unknown name throws NoSuchElementException, which is why callers refresh
               // first.
               if (this.hasByName(name))
                    return cache.get( name );
                 else
                   throw new com.sun.star.container.NoSuchElementException("There is no sheet with the name " + name);

           }


        /**
         * Lists the cached names in hash order, not document order.
         */
        public String[] getElementNames() {
            String [] names = new String[ cache.size() ];
            Enumeration keys = cache.keys();
            int i = 0;
            while( keys.hasMoreElements() ) {
                names[i] = (String)keys.nextElement();
                i++;
            }
            return names;
        }

        public com.sun.star.uno.Type getElementType() {
            return new Type(SheetImpl.class );
        }

        public boolean hasByName( String name) {
                  return cache.containsKey( name );
            }


        public boolean hasElements() {
            return ( cache.size() > 0 );
        }

        /**
         * Listener registration has no effect; listeners are neither stored nor notified.
         */
        public void addRefreshListener( XRefreshListener xRefreshListener) {
        }


         public void insertByName( String sName, Object element) throws
            com.sun.star.lang.IllegalArgumentException,
            com.sun.star.container.ElementExistException,
            com.sun.star.lang.WrappedTargetException {
            // Stores or overwrites the entry; an existing name is not rejected.
            cache.put( sName, element );
        }

        public void removeByName( String sName) throws
            com.sun.star.container.NoSuchElementException,
            com.sun.star.lang.WrappedTargetException {
            // Removing an unknown name is silently ignored.
            cache.remove( sName );
        }

        public void replaceByName( String sName, Object element) throws
            com.sun.star.lang.IllegalArgumentException,
            com.sun.star.container.NoSuchElementException,
            com.sun.star.lang.WrappedTargetException {
            // An absent name is added rather than rejected, so this acts as insert-or-replace.
            if ( this.hasByName(sName) )
                cache.remove( sName );
            cache.put( sName, element );

      }

       /**
        * Only adds wrappers for names not yet cached; entries for sheets deleted by other means
        * stay until they are removed explicitly. Any UNO exception ends the pass quietly and keeps
        * the wrappers added so far. In selection mode only the selected sheets get wrappers.
        */
       public void refresh() {
           // refresh the cache
             try {
                // Add any elements that we don't already know about.
                String[] sheetNames = this.getSheetNames();
                for( int i=0; i < sheetNames.length; i++ )
                    {
                        // Existing wrappers are kept, so repeated lookups return the same
                        // SheetImpl for a name.
                        if( !cache.containsKey( sheetNames[i] ) )
                        cache.put(sheetNames[i], new SheetImpl (parent, (XSpreadsheet) UnoRuntime.queryInterface( XSpreadsheet.class, xSpreadsheets.getByName( sheetNames[i] ) ) ) );
                    }
            } 
            catch (com.sun.star.uno.Exception e)
                   {
                   // errors are ignored
                    }
       }

       public void removeRefreshListener( XRefreshListener xRefreshListener) {
       }

        // return a list of Sheet names as Strings; only the selected ones
        // when this collection represents a selection
        protected String[] getSheetNames() throws BasicErrorException      {
            // In selection mode each selected index is turned into a name through index access,
            // and a lookup that fails leaves null in that slot. Otherwise the document's own name
            // list is returned.
            String[] sheetNames = null;
            if(selected) {
                short[]   selectedSheets = getSelectedSheets();
                sheetNames = new String[selectedSheets.length];
                for( int count = 0; count < selectedSheets.length; count++ )
                {
                  XIndexAccess xIndex = (XIndexAccess)  // If this is Calc they definitely implement XSpreadsheets
                      UnoRuntime.queryInterface( XIndexAccess.class, xSpreadsheets );
  try {  
                sheetNames[count] = ((XNamed)
                          UnoRuntime.queryInterface(XNamed.class, xIndex.getByIndex( selectedSheets[count] ))).getName();
                }
catch (com.sun.star.uno.Exception e) { }
                }
            }
            else
                 sheetNames = xSpreadsheets.getElementNames();
            
            
            return sheetNames;
        }        

        // return the indexes of the sheets in the current selection
        public short[]  getSelectedSheets() throws BasicErrorException
        {
            // The selection is read from the parent's current controller.
            XSelectionSupplier xSelectionSupp = (XSelectionSupplier)
                UnoRuntime.queryInterface( XSelectionSupplier.class, parent.getXModel().getCurrentController());

                if (xSelectionSupp == null)
                    DebugHelper.exception( new com.sun.star.uno.Exception("No XSelectionSupplier") );

            Object currentSelection = xSelectionSupp.getSelection();

            XSheetCellRanges xSheetCellRanges = (XSheetCellRanges)
                     UnoRuntime.queryInterface(XSheetCellRanges.class, currentSelection);

            short[] activeIndexes = null;
            // Collects the distinct sheet indexes of all selected ranges in first-seen order:
            // ranges on sheets 2, 0 and 2 give {2, 0}. Short values compare by equals, so indexOf
            // finds the duplicates.
            if (xSheetCellRanges != null) // multiple ranges
            {
                // collect the distinct sheets touched by the selected ranges
                CellRangeAddress[] addresses = xSheetCellRanges.getRangeAddresses();
                Vector indexes = new Vector();
                for( int index = 0; index < addresses.length; index++ )
                {
                    Short sheet = new Short( addresses[index].Sheet );
                    // add the entry if we don't already have it
                    if ( indexes.indexOf( sheet ) == -1 )
                        indexes.add( sheet );
                }
                // so we now have a list of indexes we care about
                activeIndexes = new short[ indexes.size() ];
                for( int count = 0; count < indexes.size(); count++ )
                   activeIndexes[ count ] = ((Short)indexes.elementAt(count)).shortValue();
            }
           else
            {
                // does this object support the XCellRangeAddressable interface?
                XCellRangeAddressable xRangeAdd =  (XCellRangeAddressable)
                  UnoRuntime.queryInterface(XCellRangeAddressable.class, currentSelection);
                // A lone range counts as a selection of its single sheet. Any other kind of
                // selection is reported, and activeIndexes stays null.
                if (xRangeAdd != null)
                {
                    // Okay its a single address range which we can treat as a single sheet selection
                    CellRangeAddress cellRangeAdd = xRangeAdd.getRangeAddress();
                    activeIndexes = new short[ 1 ];
                    activeIndexes[ 0 ] = cellRangeAdd.Sheet;
                }
                else
                {
                    // wasn't what we expected.                    
                    DebugHelper.exception( new com.sun.star.uno.Exception("Unknown selection type"));
                }                
            }
            return activeIndexes;            
        }
    }
}
