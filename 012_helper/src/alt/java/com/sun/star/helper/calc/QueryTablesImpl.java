/*
 * Builds query-table descriptors for a sheet from a connection string and wraps each one in a
 * QueryTableImpl. Add records the destination range and its top-left cell, then addTable picks a
 * builder from the connection prefix: web queries use the document's AreaLinks, text queries use
 * the sheet's XSheetLinkable, and ODBC queries use the destination's XImportable after the data
 * source is registered in the database context. Finder queries read a parameter file and
 * re-dispatch as a web or ODBC query. The builders read the fields CR and Addr, so they only work
 * after Add has set them.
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

/**
 * Each instance belongs to one sheet and one document, and each Add call overwrites the
 * destination fields shared by the builders.
 */
public class QueryTablesImpl extends HelperInterfaceAdaptor implements XQueryTables {
    //constants
    protected final static String __serviceName="com.sun.star.helper.calc.QueryTables";

    //my private variables
    XSheet parent;
    /**
     * The document viewed as XComponent; addWebQuery reads the AreaLinks property through it, and
     * every QueryTableImpl built by Add receives it.
     */
    XComponent xComponent;
    /**
     * Top-left cell of the last destination passed to Add; of the descriptors built here, only the
     * web one stores it.
     */
    CellAddress Addr;
    /**
     * Destination range of the last Add call; addODBCQuery queries XImportable from it, so Add
     * must run before any builder.
     */
    XCellRange CR;

    /**
     * The parent is cast to XSheet here, and later to SheetImpl for text and ODBC queries, so it
     * must be a sheet object of that class.
     */
    public QueryTablesImpl(HelperInterfaceAdaptor parenth,
                           XModel myDoc) {
        super(__serviceName, parenth);
        //remember parent
        parent=(XSheet) parenth;

        //a doc as xcomponent
        xComponent = (XComponent)UnoRuntime.queryInterface(
                xComponentClass==null?(
                xComponentClass=loadClass
                ("com.sun.star.lang.XComponent")):xComponentClass, myDoc);
}

    /**
     * Only String connections are accepted; the prefix before the first semicolon selects the
     * query kind, and sqlstatement is used only by ODBC queries.
     */
    public com.sun.star.helper.calc.XQueryTable Add(Object connection, XCalcRange destination, Object sqlstatement) throws com.sun.star.script.BasicErrorException {
        QueryTableDescriptor myDescriptor=null;

        //get the CellRange object
        CR=((RangeImpl) destination).getXCellRange();
        //get the CellAddress
        Addr=getCellAddress(CR);

        //some sanity checks
        AnyConverter tester=new AnyConverter();
        //check connection
        if (tester.isVoid(connection)) {
            // A void connection is reported with error code 14 before any type dispatch.
            DebugHelper.writeInfo("Connection must not be void");
            DebugHelper.exception(14, "");
        }

        //what kind of query are we going to perform
        if (connection instanceof String) {
            // Both start as empty strings, so a void sqlstatement reaches addTable as "" and
            // addODBCQuery then rejects it.
            String connectIt="";
            String sqlit="";
            try {
                connectIt=AnyConverter.toString(connection);
                if (!AnyConverter.isVoid(sqlstatement))
                    sqlit=AnyConverter.toString(sqlstatement);
            } catch (com.sun.star.lang.IllegalArgumentException e) {
                DebugHelper.exception(e);
            }
            // For a connection such as "TEXT;/data/a.csv", addTable sends the whole string to
            // addTextQuery, which strips the prefix itself.
            myDescriptor=addTable(connectIt, sqlit);
        }
        else {
            //recordsets and querytables are not supported as connection
            DebugHelper.writeInfo
                ("The usage of recordsets and querytables as Connection isn't supported");
            // Any non-String connection (a recordset or another query table) is reported with
            // error code 73.
            DebugHelper.exception(73, "");
        }

        return new QueryTableImpl(this, myDescriptor, xComponent);
    }

    /**
     * Prefix matching is case-sensitive for URL, TEXT and ODBC, but "finder" is matched after
     * lowercasing, so "FINDER;..." and "Finder;..." both reach addFinderQuery.
     */
    private QueryTableDescriptor addTable(String conn, String sqlit) throws
                                                                    BasicErrorException {
        // figure out which kind of descriptor we need
        if (conn.startsWith("URL"))
            return addWebQuery(conn);
        else if (conn.startsWith("TEXT"))
            return addTextQuery(conn);
        else if (conn.toLowerCase().startsWith("finder"))
            return addFinderQuery(conn);
        else if (conn.startsWith("ODBC"))
            return addODBCQuery(conn,sqlit);
        else {
            DebugHelper.writeInfo(conn+" is no valid query type");
            DebugHelper.exception(14, "");
        }

        //should never reach here
        return null;
    }

    /**
     * Builds a WEB descriptor whose link is the connection minus its four-character "URL;" prefix,
     * for example "URL;abc" gives link "abc", and whose UNO interface is the document's XAreaLinks
     * container.
     */
    private QueryTableDescriptor addWebQuery(String conn) throws BasicErrorException {
        //basic descriptor
        QueryTableDescriptor myDescriptor=new QueryTableDescriptor();

        DebugHelper.writeInfo("adding WebQuery with "+conn);

        try {
            //get the document's XPropertySet
            XPropertySet xPSet = (XPropertySet) UnoRuntime.queryInterface(
                    xPropertySetClass==null?(
                    xPropertySetClass=loadClass
                    ("com.sun.star.beans.XPropertySet")):xPropertySetClass,
                                                xComponent);

         // get the document's Area Links
         XAreaLinks oAreaLinks = (XAreaLinks) AnyConverter.toObject(
                                            new Type(xAreaLinksClass==null?(
                                            xAreaLinksClass=loadClass
                                            ("com.sun.star.sheet.XAreaLinks")):xAreaLinksClass),
                                            xPSet.getPropertyValue("AreaLinks"));

            //get the URL
            String URL=conn.substring(4, conn.length());

            //fill descriptor
            myDescriptor.Type=QueryTableType.WEB;
            // The link is the raw text after the prefix; no further parsing or validation is done
            // here.
            myDescriptor.link=URL;
            myDescriptor.Destination=Addr;

            //put in the interface link manager
            ((QueryTableDescriptor) myDescriptor).UnoInterface=oAreaLinks;
        } catch (com.sun.star.uno.Exception e) {
            // A failure reading AreaLinks is reported, and the descriptor is still returned with
            // whatever fields were already set.
            DebugHelper.exception(e);
        }

        DebugHelper.writeInfo("...done");
        return myDescriptor;
    }

    /**
     * Builds a FILE descriptor: substring(5) removes "TEXT;", the remaining path must exist on the
     * local file system (otherwise code 53 is reported), and the sheet's XSheetLinkable is stored
     * as the interface.
     */
    private QueryTableDescriptor addTextQuery(String conn) throws BasicErrorException {

        DebugHelper.writeInfo("adding TextQuery with "+conn);

        //the descriptor
        QueryTableDescriptor myDescriptor=new QueryTableDescriptor();

        //get the sheet
        com.sun.star.sheet.XSpreadsheet sheet=((SheetImpl)parent).getXSpreadsheet();

        //get the linkable interface
        XSheetLinkable linkable=(XSheetLinkable) UnoRuntime.queryInterface(
                xSheetLinkableClass==null?(
                xSheetLinkableClass=loadClass
                ("com.sun.star.sheet.XSheetLinkable")):xSheetLinkableClass,
                                                    sheet);

        //get file
        String link=conn.substring(5, conn.length());

        //verify the file's existence
        if (!(new File(link)).exists())
            DebugHelper.exception(53, "");

        //fill the descriptor
        myDescriptor.Type=QueryTableType.FILE;
        myDescriptor.link=link;
        //put interface in it
        myDescriptor.UnoInterface=linkable;

        DebugHelper.writeInfo("... done");

        return myDescriptor;
    }

    private QueryTableDescriptor addFinderQuery(String conn) throws BasicErrorException {
        DebugHelper.writeInfo("adding FinderQuery with "+conn);
        //the parameters are given in a file, one per line
        //first parameter is the type
        //{WEB, XLODBC}
        //third parameter is the file/database name
        //fourth parameter is the sql statement in case of xlodbc

        //get the lines
        Object[] elements=getLines(conn.substring(7, conn.length()));
        String sql="";

        // The finder entries are rewrapped with the prefix addTable expects, so the web and ODBC
        // builders parse them exactly like direct connections.
        if (elements[0].equals("WEB")){
            return addWebQuery("URL;"+(String)elements[2]);
        }
        else if (elements[0].equals("XLODBC")){
            return addODBCQuery("ODBC;"+(String)elements[2], (String)elements[3]);
        }
        else {
            DebugHelper.writeInfo(conn+" doesn't contain a valid query type");
            DebugHelper.exception(14, "");
        }
        return null;
    }

    /**
     * The SQL must be non-empty; the DSN, UID and PASSWORD parts are extracted and the data source
     * is registered before the descriptor is built, so the database import can find it by the DSN
     * name.
     */
    private QueryTableDescriptor addODBCQuery(String conn, String sql) throws BasicErrorException {
        // The regex replaces everything after "PASSWORD=" up to the next semicolon, so
        // "DSN=a;PASSWORD=x;UID=b" is logged as "DSN=a;PASSWORD=***;UID=b".
        DebugHelper.writeInfo("adding ODBCQuery with "+conn.replaceAll("PASSWORD=[^;]*", "PASSWORD=***"));
        DebugHelper.writeInfo("using sql "+sql);

        if (sql.equals("")) {
            DebugHelper.writeInfo("Database queries need the sql-statement to be set");
            DebugHelper.exception(14, "");
            return null;
        }

        //get the dburl
        String[] dbInfo=getDBInfo(conn);

        //register DB
        registerDB(dbInfo[0],dbInfo[1],dbInfo[2]);

        //descriptor
        QueryTableDescriptor myDescriptor=new QueryTableDescriptor();

        //get the sheet
        com.sun.star.sheet.XSpreadsheet sheet=((SheetImpl)parent).getXSpreadsheet();

        //get the importable interface
        XImportable linkable=(XImportable) UnoRuntime.queryInterface(
                xImportableClass==null?(
                xImportableClass=loadClass
                ("com.sun.star.util.XImportable")):xImportableClass, CR);

        //fill the descriptor
        myDescriptor.Type=QueryTableType.DATABASE;
        //put interface in it
        myDescriptor.UnoInterface=linkable;
        // The link is the DSN only, which is also the name used for registration in registerDB.
        myDescriptor.link=dbInfo[0];
        myDescriptor.sql=sql;

        return myDescriptor;
    }

    /**
     * Reduces a range to its top-left cell; for B3:D5 on the first sheet, cra gives Sheet 0,
     * StartRow 2, StartColumn 1, and these become the CellAddress.
     */
    private CellAddress getCellAddress(XCellRange cr) {
        XCellRangeAddressable xCRA = (XCellRangeAddressable)UnoRuntime.queryInterface(
                xCellRangeAddressableClass==null?(
                xCellRangeAddressableClass=loadClass
                ("com.sun.star.sheet.XCellRangeAddressable"))
                :xCellRangeAddressableClass, cr);
         //set the range
        CellAddress ca=new CellAddress();
        CellRangeAddress cra=xCRA.getRangeAddress();
        ca.Sheet=cra.Sheet;
        ca.Row=cra.StartRow;
        ca.Column=cra.StartColumn;
      return ca;
    }

    /**
     * Returns the file's lines in order as Strings, with one pair of surrounding double quotes
     * removed where a line both starts and ends with one; an empty file gives an empty array.
     */
    private Object[] getLines(String fn) throws BasicErrorException {
        ArrayList lines=new ArrayList();
        BufferedReader inputStream=null;
        try {
            //file reader
            inputStream=new BufferedReader(new FileReader(fn));
            String aline;

            while ((aline=inputStream.readLine())!=null) {
                // strip any leading and ending quotation marks "
                if (aline.startsWith("\"") && aline.endsWith("\"")) {
                    aline = aline.substring(1, aline.length()-1);
                    // Only the unquoted lines are logged, with any password value masked the same
                    // way as in addODBCQuery.
                    DebugHelper.writeInfo("\t"+aline.replaceAll("PASSWORD=[^;]*", "PASSWORD=***"));
                }
                lines.add(aline);
            }

            inputStream.close();
        }
        catch (IOException e) {
            // Any read failure, including a missing file, is reported as error code 53.
            DebugHelper.exception(53, "");
        }
        finally {
            // The finally block closes the reader on both the normal and the failure path.
            if (inputStream!=null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                }
            }
        }

        return lines.toArray();
    }

    /**
     * Splits the connection on ";" and fills slot 0 with the DSN, slot 1 with the UID and slot 2
     * with the password; a missing key leaves its slot null, and a repeated key keeps the last
     * value.
     */
    private String[] getDBInfo(String conn) {
        String[] dbInfo=new String[3];
        //the info is delimited with ";"
        //we currently want the DSN, the UID and the Password
        StringTokenizer tokes=new StringTokenizer(conn, ";");
        String aToken;
        ArrayList list=new ArrayList();

        //get the tokens
        while(tokes.hasMoreTokens())
            list.add(tokes.nextToken());

        //read the tokens
        for (int m=0;m<list.size();m++) {
            // For "ODBC;DSN=Sales;UID=u;PASSWORD=p" the tokens are ODBC, DSN=Sales, UID=u and
            // PASSWORD=p; substring(4) drops "DSN=" or "UID=", substring(9) drops "PASSWORD=", and
            // the ODBC token matches no branch.
            aToken=(String)(list.toArray())[m];
            //which is which?
            if (aToken.startsWith("DSN"))
                dbInfo[0]=aToken.substring(4, aToken.length());
            else if (aToken.startsWith("UID"))
                dbInfo[1]=aToken.substring(4, aToken.length());
            else if (aToken.startsWith("PASSWORD"))
                dbInfo[2]=aToken.substring(9, aToken.length());
        }

        return dbInfo;
    }

    /**
     * Creates an ODBC data source with URL "sdbc:odbc:" plus the DSN and user and password in
     * Info, and registers it under the DSN name only if the database context has no entry of that
     * name yet.
     */
    private void registerDB(String db, String user, String password) throws
                                                                      BasicErrorException {
        try {
            //register the DB in the database context

            //get the ServiceManager
            XMultiServiceFactory oManager=ApplicationImpl.getXMultiServiceFactory();

            //get the db context
            Object odbContext=oManager.createInstance("com.sun.star.sdb.DatabaseContext");
            //naming service for context
            XNamingService odbManager=(XNamingService)UnoRuntime.queryInterface(
                    xNamingServiceClass==null?(
                    xNamingServiceClass=loadClass
                    ("com.sun.star.uno.XNamingService"))
                    :xNamingServiceClass, odbContext);
            //for enumerating
            XNameAccess xName=(XNameAccess)UnoRuntime.queryInterface(
                    xNameAccessClass==null?(
                    xNameAccessClass=loadClass
                    ("com.sun.star.container.XNameAccess"))
                    :xNameAccessClass, odbContext);

            //Datasource to register
            XInterface oDS=(XInterface) oManager.createInstance(
                    "com.sun.star.sdb.DataSource");

            //get its PropertySet
            XPropertySet oPropSet = (XPropertySet) UnoRuntime.queryInterface(
                    xPropertySetClass==null?(
                    xPropertySetClass=loadClass
                    ("com.sun.star.beans.XPropertySet")):xPropertySetClass,
                                                oDS);

            //set the properties for the datasource
            //through the propertyset
            //fill a Propertyvalue array for verifying the settings
            PropertyValue[] pProps=new PropertyValue[2];

            pProps[0]=new PropertyValue();
            pProps[0].Name="user";
            pProps[0].Value=user;
            pProps[1]=new PropertyValue();
            pProps[1].Name="password";
            pProps[1].Value=password;

            //set propertyset
            oPropSet.setPropertyValue("URL", "sdbc:odbc:"+db);
            oPropSet.setPropertyValue("Info", pProps);

            //name of dataSource
            String dsName=db;

            // When the name is already registered, the existing registration is kept and the data
            // source created above is not stored or registered.
            if (!xName.hasByName(dsName)) {
                XStorable xStorable= (XStorable) UnoRuntime.queryInterface(
                    xStorableClass==null?(
                    xStorableClass=loadClass
                    ("com.sun.star.frame.XStorable")):xStorableClass,
                              oDS);

                // try to use XStorable interface
                if (xStorable != null) {
                    //store it in a temporary file
                    String sTempDir=getTempDir();

                    //create filename
                    String sFileURL=sTempDir+db+".odb";

                    DebugHelper.writeInfo("writing to file "+sFileURL);

                    xStorable.storeAsURL(sFileURL, new PropertyValue[0]);
                }
                else
                {
                    DebugHelper.writeInfo("XStorable isn't available");

                    //use XDocumentDataSource interface
                    try
                    {
                        //XDocumentDataSource is queried by type name
                        //and its document fetched by reflection
                        Object oDSDoc = UnoRuntime.queryInterface(
                                new Type("com.sun.star.sdb.XDocumentDataSource"), oDS);


                        // Without XStorable, getDatabaseDocument is looked up by reflection on the
                        // queried object and its result is stored through XStorable instead.
                        if (oDSDoc != null)
                        {
                            //get the xDocument method
                            Method aMethod =
                                oDSDoc.getClass().getDeclaredMethod("getDatabaseDocument");

                            //use this method to get the document
                            XStorable xStable = (XStorable) UnoRuntime.queryInterface(
                                    xStorableClass==null?(
                                    xStorableClass=loadClass
                                    ("com.sun.star.frame.XStorable")):xStorableClass, aMethod.invoke(oDSDoc));

                            //store it in a temporary file
                            String sTempDir=getTempDir();

                            //create filename
                            String sFileURL=sTempDir+db+".odb";

                            DebugHelper.writeInfo("writing to file "+sFileURL);

                            xStable.storeAsURL(sFileURL, new PropertyValue[0]);
                        }
                    }
                    catch (Exception ex)
                    {
                        // Errors in the reflective path are only warnings, so registration below
                        // still runs even if nothing was stored.
                        DebugHelper.warning(new com.sun.star.uno.Exception(ex.getMessage(), ex));
                    }
                }

                //register the DataSource
                odbManager.registerObject(dsName, oDS);
            }
        }
        catch(com.sun.star.uno.Exception e) {
            DebugHelper.exception(e);
        }
    }

    private String getTempDir() {
        //try to get TempDir
        String sTempDir = System.getProperty("java.io.tmpdir").replace('\\', '/');

        String sFolder = sTempDir;
        String sFileStart;
        boolean bFolderExists = true;
        //windows
        if (sTempDir.startsWith("//"))
            sFileStart="file:";
        else if (sTempDir.startsWith("/"))
        //unix
            sFileStart="file://";
        else
        //anything else
            sFileStart="file:///";

        // A trailing slash is added only when the folder really exists as a directory, so a path
        // that is missing or is not a directory is returned without one.
        if (!sTempDir.endsWith("/"))
        {
            File oFolder = new File(sTempDir);
            bFolderExists = oFolder != null && oFolder.isDirectory();

            if (bFolderExists)
                sFolder = sTempDir + "/";
            else
                sFolder = sTempDir;
        }

        sTempDir = sFileStart + sFolder;

        return sTempDir;
    }

/************************************************************************
 *  Cached classes used for the queryInterface lookups
 ************************************************************************/
    static Class xComponentClass;
    static Class xPropertySetClass;
    static Class xAreaLinksClass;
    static Class xSheetLinkableClass;
    static Class xImportableClass;
    static Class xCellRangeAddressableClass;
    static Class xNamingServiceClass;
    static Class xNameAccessClass;
    static Class xStorableClass;
    /**
     * Each static Class field above is filled lazily by its call sites on first use and then
     * reused; a class that cannot be found becomes a NoClassDefFoundError.
     */
    static Class loadClass( String className ) {
        try {
            return Class.forName( className );
        } catch(java.lang.ClassNotFoundException ex) {
            throw new java.lang.NoClassDefFoundError
                (ex.getMessage());
        }
    }


}
