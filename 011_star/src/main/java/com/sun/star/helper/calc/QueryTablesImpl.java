/*
 * Turns a QueryTables Add call on a sheet into a QueryTableDescriptor and wraps it in a
 * QueryTableImpl. Add stores the target range and its top-left cell in fields, then addTable picks
 * a handler from the connection string's prefix. Web queries use the document's AreaLinks, text
 * queries use the sheet's XSheetLinkable, and ODBC queries use the range's XImportable after the
 * data source is registered with the database context. Finder links read a file whose lines
 * describe a web or ODBC query and pass it to those same handlers. The handlers read CR and Addr,
 * so they depend on Add having set both first.
 */
package com.sun.star.helper.calc;

import com.sun.star.beans.PropertyValue;
import com.sun.star.beans.XPropertySet;
import com.sun.star.container.XNameAccess;
import com.sun.star.frame.XModel;
import com.sun.star.frame.XStorable;
import com.sun.star.helper.ApplicationImpl;
import com.sun.star.helper.HelperInterfaceAdaptor;
import com.sun.star.helper.calc.range.RangeImpl;
import com.sun.star.helper.common.DebugHelper;
import com.sun.star.lang.XComponent;
import com.sun.star.lang.XMultiServiceFactory;
import com.sun.star.script.BasicErrorException;
import com.sun.star.sheet.XAreaLinks;
import com.sun.star.sheet.XCellRangeAddressable;
import com.sun.star.sheet.XSheetLinkable;
import com.sun.star.sheet.XSpreadsheet;
import com.sun.star.table.CellAddress;
import com.sun.star.table.CellRangeAddress;
import com.sun.star.table.XCellRange;
import com.sun.star.uno.AnyConverter;
import com.sun.star.uno.Type;
import com.sun.star.uno.UnoRuntime;
import com.sun.star.uno.XInterface;
import com.sun.star.uno.XNamingService;
import com.sun.star.util.XImportable;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.StringTokenizer;

public class QueryTablesImpl extends HelperInterfaceAdaptor implements XQueryTables {

    /** The service name of the object
     */
    protected final static String __serviceName = "com.sun.star.helper.calc.QueryTables";

    /**
     * Set only when the constructor's parent is an XSheet; addTextQuery casts it to SheetImpl to
     * reach the underlying spreadsheet.
     */
    XSheet parent;
    /**
     * The document as an XComponent; addWebQuery reads its AreaLinks property, and each created
     * QueryTableImpl receives it.
     */
    XComponent xComponent;
    /**
     * Top-left cell of the range from the latest Add call, stored as the destination of web
     * queries.
     */
    CellAddress Addr;
    /**
     * Cell range from the latest Add call; addODBCQuery queries it for XImportable. Each Add
     * overwrites it.
     */
    XCellRange CR;

    /**
     * Constructor
     */
    public QueryTablesImpl(HelperInterfaceAdaptor Parent,
        XModel xModel) {
        // Registers the service name and parent before the sheet check, so construction completes
        // even when the parent is not a sheet.
        super(__serviceName,Parent);

        // store Parent, which has to be a sheet. A queryTable is added to a Sheet
        if(Parent instanceof XSheet) {
            this.parent = (XSheet) Parent;
        }
        else {
            DebugHelper.writeInfo("QueryTablesImpl: Parent needs to be a sheet");
        }

        // The model is kept as an XComponent so it can be queried for XPropertySet when a web
        // query is added.
        xComponent = (XComponent)UnoRuntime.queryInterface(XComponent.class, xModel);
    }

    /**
     * Builds a descriptor from a String connection and an optional SQL text and wraps it in a
     * QueryTableImpl; a void SQL argument is treated as an empty statement.
     */
    public XQueryTable Add(Object Connection, XRange Range, Object SQL) throws BasicErrorException {

        QueryTableDescriptor qt = null;
        // CR and Addr must be set before addTable runs, because the web and ODBC handlers read
        // these fields rather than taking parameters.
        CR = ((RangeImpl)Range).getXCellRange();
        Addr = getCellAddress(CR);

        if(AnyConverter.isVoid(Connection)) {
            DebugHelper.writeInfo("Connection must not be void");
            DebugHelper.exception( 14, "");
        }

        // Only String connections are handled; recordset or query table objects go to the else
        // branch and are reported with code 73.
        if(Connection instanceof String) {
            String Destination = "";
            String sql = "";
            try {
                Destination = AnyConverter.toString(Connection);

                if(!AnyConverter.isVoid(SQL))
                    sql = AnyConverter.toString(SQL);
            } catch (com.sun.star.lang.IllegalArgumentException ex) {
                DebugHelper.exception(ex);
            }

            qt = addTable(Destination, sql);
        }
        else {
            DebugHelper.writeInfo("The usage of recordsets and querytables as Connection isn't supported");
            DebugHelper.exception( 73, "" );
        }
        return new QueryTableImpl(this, qt, xComponent);
    }

    private QueryTableDescriptor addTable (String link, String SQL) throws BasicErrorException {

        // Prefix checks are case-sensitive except for "finder", which is lowercased first, so
        // "FINDER;..." and "finder;..." both match.
        if(link.startsWith("URL"))
            return addWebQuery(link);
        else if(link.startsWith("TEXT"))
            return addTextQuery(link);
        else if(link.toLowerCase().startsWith("finder"))
            return addFinderQuery(link);
        else if(link.startsWith("ODBC"))
            return addODBCQuery(link, SQL);
        else {
            DebugHelper.writeInfo(link + " is no valid query type");
            DebugHelper.exception( 14, "");
        }
        return null;
    }

    private QueryTableDescriptor addWebQuery(String link) throws BasicErrorException {

        QueryTableDescriptor qt = new QueryTableDescriptor();

        DebugHelper.writeInfo("adding WebQuery with " + link);
        try {
            XPropertySet xPS = (XPropertySet)UnoRuntime.queryInterface( XPropertySet.class, xComponent);
            XAreaLinks xWebLinks = (XAreaLinks)AnyConverter.toObject(new Type(XAreaLinks.class), xPS.getPropertyValue("AreaLinks"));

            // Strips the four-character "URL;" prefix, so "URL;page" becomes "page".
            link = link.substring(4, link.length());
            // Type 1 marks a web query. The ODBC path uses 0 and the text path uses 2.
            qt.Type = 1;
            qt.link = link;
            qt.Destination = Addr;
            qt.UnoInterface = xWebLinks;
        }
        catch(com.sun.star.uno.Exception ex) {
            DebugHelper.exception(ex);
        }

        DebugHelper.writeInfo("...done");
        return qt;
    }

    private QueryTableDescriptor addTextQuery(String link) throws BasicErrorException {

        DebugHelper.writeInfo("adding TextQuery with " + link);
        QueryTableDescriptor qt = new QueryTableDescriptor();

        XSpreadsheet mySheet = ((SheetImpl)parent).getXSpreadsheet();
        XSheetLinkable xSheetLinkable = (XSheetLinkable)UnoRuntime.queryInterface(
        		com.sun.star.sheet.XSheetLinkable.class, mySheet);

        // Strips the five-character "TEXT;" prefix, so "TEXT;data.csv" leaves the file path
        // "data.csv", which must exist locally.
        link = link.substring(5, link.length());
        File f = new File(link);
        if(!f.exists())
            DebugHelper.exception( 53, "");

        // Unlike the web and ODBC paths, no destination cell is stored here; the sheet-level
        // XSheetLinkable is kept instead.
        qt.Type = 2;
        qt.link = link;
        qt.UnoInterface = xSheetLinkable;

        DebugHelper.writeInfo("... done");
        return qt;
    }

    private QueryTableDescriptor addFinderQuery(String link) throws BasicErrorException {
        DebugHelper.writeInfo("adding FinderQuery with " + link);
        //parse finder querytyp
        Object adLines[] =  getLines(link.substring(7, link.length()));
        // The finder file's first line names the query type and its third line holds the target;
        // for an ODBC query the fourth line holds the SQL. The file is read after its
        // seven-character "finder;" prefix is removed.
        if(((String)adLines[0]).equals("WEB"))
            return addWebQuery("URL;" + (String) adLines[2]);
        if(((String) adLines[0]).equals("XLODBC"))
            return addODBCQuery("ODBC;" + (String) adLines[2], (String) adLines[3]);
        else {
            DebugHelper.writeInfo(link + " doesn't contain a valid query type");
            DebugHelper.exception( 14, "");
        }

        return null;
    }

    private QueryTableDescriptor addODBCQuery(String link, String SQL) throws BasicErrorException {

        // the connection string may carry a password, which must not end up in the log
        DebugHelper.writeInfo("adding ODBCQuery with " + link.replaceAll("PASSWORD=[^;]*", "PASSWORD=***"));
        DebugHelper.writeInfo("using sql " + SQL);

        // An empty SQL string, which is also what Add passes when SQL was void, is rejected before
        // any data source is registered.
        if(SQL.equals("")) {
            DebugHelper.writeInfo( "Database queries need the sql-statement to be set" );
            DebugHelper.exception( 14, "");
            return null;
        }
        // info holds the DSN, user and password parsed from the link. Entries missing from the
        // link stay null and are passed to registerDB as they are.
        String[] info = getDBInfo(link);
        registerDB(info[0], info[1], info[2]);

        QueryTableDescriptor qt = new QueryTableDescriptor();
        XImportable xImportable = (XImportable)UnoRuntime.queryInterface(
        		com.sun.star.util.XImportable.class, CR);

        qt.Type = 0;
        qt.UnoInterface = xImportable;
        // The link is replaced by the bare DSN, the name the data source is registered under by
        // registerDB.
        qt.link = info[0];
        qt.sql = SQL;

        return qt;
    }

    /**
     * Reduces a range to its top-left cell. For example, a range starting at row 3, column 1 of
     * sheet 0 gives Sheet 0, Row 3, Column 1.
     */
    private CellAddress getCellAddress(XCellRange CR) {
        XCellRangeAddressable xCLA = (XCellRangeAddressable)
        UnoRuntime.queryInterface(XCellRangeAddressable.class, CR);

        CellAddress Addr = new CellAddress();
        CellRangeAddress ra = xCLA.getRangeAddress();
        Addr.Sheet = ra.Sheet;
        Addr.Row = ra.StartRow;
        Addr.Column = ra.StartColumn;
        return Addr;
    }

    /**
     * Returns every line of the file in order. A line wrapped in double quotes loses only its
     * outer pair, so "\"WEB\"" becomes "WEB". A read or close failure is reported with code 53.
     */
    private Object[] getLines(String sFileName) throws BasicErrorException {
        ArrayList lines =new ArrayList();
        BufferedReader reader =null;
        String line;

        try {
            reader =new BufferedReader(new FileReader(sFileName));

            while((line =reader.readLine()) !=null) {
                if(line.startsWith("\"") && line.endsWith("\"")) {
                    line =line.substring(1, line.length() - 1);
                    DebugHelper.writeInfo("\t" + line);
                }
                lines.add(line);
            }
        }
        catch(IOException ioe) {
            DebugHelper.exception(53, "");
        }
        finally {
            if(reader !=null) {
                try {
                    reader.close();
                }
                catch(IOException ioe) {
                    DebugHelper.exception(53, "");
                }
            }
        }

        return lines.toArray();
    }

    private String[] getDBInfo(String link) {
        /** parse the string DSN=Price Estimate2;UID=;PWD=;HOST=(local);
         * DBQ=(local)\Price Estimate2.mdb;FILEDSN=C:\PROGRAMME\GEMEINSAME
         * DATEIEN\ODBC\DATENQUELLEN\PRICE ESTIMATE2.DSN
         * or DSN=dBASE Files;UID=;PWD=;DefaultDir=C:\PROGRAMME\GEMEINSAME
         * DATEIEN\ODBC\DATENQUELLEN;DriverId=21;MaxBufferSize=2048;PageTimeout=600;
        returns the array DSN[0], UID[1], Password[2]
         */
        String[] ret = new String[3];

        // The link is split on ';' with empty fields dropped. The leading "ODBC" token matches
        // none of the prefixes below and is ignored.
        StringTokenizer st = new StringTokenizer(link, ";");
        ArrayList al = new ArrayList();

        while(st.hasMoreTokens())
            al.add(st.nextToken());

        for(int i = 0; i < al.size(); i++) {
            String Token = (String) al.toArray()[i];

            // Prefixes are matched without the '=', and the value is everything after the prefix
            // plus one character. For example, "DSN=Sales" gives "Sales", "UID=u1" gives "u1" and
            // "PASSWORD=p" gives "p".
            if(Token.startsWith("DSN")) {
                ret[0] = Token.substring(4, Token.length());
            }
            else if(Token.startsWith("UID"))
                ret[1] = Token.substring(4, Token.length());
            else if(Token.startsWith("PASSWORD"))
                ret[2] = Token.substring(9, Token.length());
        }

        return ret;
    }

    /**
     * Creates a DataSource pointing at the ODBC DSN with the user and password as connection info.
     * If the database context has no entry of that name, the source is stored as an .odb file in
     * the temp directory and registered under the DSN.
     */
    private void registerDB(String DSN, String UID, String Password) throws BasicErrorException {
        try {
            XMultiServiceFactory xMSF = ApplicationImpl.getXMultiServiceFactory();
            Object DBContext = xMSF.createInstance("com.sun.star.sdb.DatabaseContext");

            XNamingService xNS = (XNamingService)UnoRuntime.queryInterface(
            		XNamingService.class, DBContext);
            XNameAccess xNA = (XNameAccess)UnoRuntime.queryInterface(
            		XNameAccess.class, DBContext);

            // create a new database dbs
            XInterface source = (XInterface)xMSF.createInstance("com.sun.star.sdb.DataSource");
            XPropertySet datasetProperties = (XPropertySet) UnoRuntime.queryInterface(
                    XPropertySet.class, source);

            PropertyValue[] currentPropertyValue = new PropertyValue[2];
            currentPropertyValue[0] = new PropertyValue();
            currentPropertyValue[0].Name = "user";
            currentPropertyValue[0].Value =  UID;
            currentPropertyValue[1] = new PropertyValue();
            currentPropertyValue[1].Name = "password";
            currentPropertyValue[1].Value =  Password;

            // The URL takes the form "sdbc:odbc:" plus the DSN, so DSN "Sales" becomes
            // "sdbc:odbc:Sales".
            datasetProperties.setPropertyValue("URL", "sdbc:odbc:" + DSN);
            datasetProperties.setPropertyValue("Info", currentPropertyValue);

            // test whether the DSN has been already registered
            // and add it to the DB context if not
            String dsLocation = DSN;
            if (!xNA.hasByName(dsLocation)){
                // The DSN becomes part of a file name below, so a name that would not resolve
                // directly inside the temp directory is refused before anything is written.
                if (!isTempFileName(DSN)) {
                    DebugHelper.writeInfo(DSN + " is no valid data source name");
                    DebugHelper.exception( 14, "");
                    return;
                }
                // store the data source in the temp folder as an odb file
                XStorable xStore = ( XStorable )UnoRuntime.queryInterface(XStorable.class,source);
                if(xStore != null){
                    String TempDir = getTempDir();
                    dsLocation = TempDir+DSN+".odb";
                    DebugHelper.writeInfo("writing to file "+dsLocation);
                    xStore.storeAsURL(dsLocation, new PropertyValue[0]);
                }else{
                    DebugHelper.writeInfo("XStorable isn't available");
                    // Trying to get the DatabaseDocument and store is as .odb
                    try{
                        // When the source lacks XStorable, its database document is fetched by
                        // reflection and stored instead. Any failure here only logs a warning, and
                        // registration continues.
                        Object xNWF = UnoRuntime.queryInterface(new Type("com.sun.star.sdb.XDocumentDataSource"),source);
                        if(xNWF != null){
                            Class CLASS_XDOCUMENTDATASOURCE = xNWF.getClass();
                            Method method = CLASS_XDOCUMENTDATASOURCE.getDeclaredMethod("getDatabaseDocument");
                            Object retObj = method.invoke(xNWF);
                            xStore = ( XStorable )UnoRuntime.queryInterface(XStorable.class,retObj);
                            String TempDir = getTempDir();
                            dsLocation = TempDir+DSN+".odb";
                            DebugHelper.writeInfo("writing to file "+dsLocation);
                            xStore.storeAsURL(dsLocation, new PropertyValue[0]);
                        }
                    }
                    catch (Exception ex) {
                        DebugHelper.warning(new com.sun.star.uno.Exception(ex.getMessage(), ex));
                    }
                }
                // Registration runs whichever store path was taken, including when the reflective
                // store failed.
                xNS.registerObject(DSN, source);
            }
        }
        catch (com.sun.star.uno.Exception ex) {
            DebugHelper.exception(ex);
        }
    }

    /**
     * Accepts a name only if both the raw name and its URL-decoded form, with ".odb" appended,
     * resolve to a file directly inside the canonical temp directory. For example, "Sales" passes;
     * "sub%2Fdb" fails because its decoded form "sub/db" lands in a subfolder; malformed escapes
     * such as "%zz" make decode throw and return false.
     */
    private boolean isTempFileName(String name) {
        try {
            File base = new File(System.getProperty( "java.io.tmpdir" )).getCanonicalFile();
            String decoded = java.net.URLDecoder.decode(name, "UTF-8");
            File target = new File(base, name + ".odb").getCanonicalFile();
            File decodedTarget = new File(base, decoded + ".odb").getCanonicalFile();
            return base.equals(target.getParentFile())
                && base.equals(decodedTarget.getParentFile());
        } catch (IOException e) {
            return false;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    private String getTempDir( )
    {
        String TempDir = System.getProperty( "java.io.tmpdir" );
        TempDir = TempDir.replace( '\\','/' );
        String protocol           = "";
        if( TempDir.startsWith( "//" ))
            protocol = "file:";
        else if( TempDir.startsWith( "/" ))
            protocol = "file://";
        else
            protocol = "file:///";
        File path = new File( TempDir );
        // A trailing slash is added only when the path exists as a directory, so registerDB's
        // concatenation of DSN and ".odb" then lands inside that folder.
        if( TempDir.endsWith( "/" ) == false )
            if( path.isDirectory( ))
                TempDir = TempDir + "/";
        String retVal="";
        retVal = protocol + TempDir;
        return retVal;
    }
}
