package com.sun.star.helper.writer;

import com.sun.star.frame.XModel;
import com.sun.star.helper.HelperInterfaceAdaptor;
import com.sun.star.helper.HelperUtilities;
import com.sun.star.helper.common.CalcFilename;
import com.sun.star.helper.common.DataSourceHelper;
import com.sun.star.helper.common.DebugHelper;
import com.sun.star.helper.common.DispatchCommand;
import com.sun.star.helper.common.DocumentUtilities;
import com.sun.star.helper.common.Filename;
import com.sun.star.helper.common.OptionalParamUtility;
import com.sun.star.helper.common.WriterFilename;
import com.sun.star.io.IOException;
import com.sun.star.script.BasicErrorException;
import com.sun.star.sdbc.SQLException;
import com.sun.star.sdbc.XConnection;
import com.sun.star.sdbc.XResultSet;
import com.sun.star.sdbc.XRow;
import com.sun.star.sdbcx.XTablesSupplier;

import java.io.File;

/**
 * Implementation of the MailMergeDataSource object
 */
public class MailMergeDataSourceImpl extends HelperInterfaceAdaptor
                                     implements XMailMergeDataSource
{
    protected static final String __serviceName = "com.sun.star.helper.writer.MailMergeDataSource";
    private DataSourceHelper dataSource;
    private String sFileName = null;
    
    /** this class represent a data source that is open but not already known. */
    public final static int UNDEFINED_DATA_SOURCE   = -1;

    /** this class represent a OpenOffice document as data source.
     * the document must have a predefined table with the
     * data fields in the first line and a data record in each additional row.
     */
    public final static int DOCUMENT_DATA_SOURCE    =  0;

    /** this class represent a OpenOffice table as data source.
     * the table must have a predefined table with the
     * data fields in the first line and a data record in each additional row.
     */
    
    public final static int TABLE_DATA_SOURCE       =  1;
    
     /** this class represent a database table as data source.
     */
    public final static int DATABASE_DATA_SOURCE    =  2;
    
     /** this class represent a csv text file as data source.
     * the csv file must have a predefined table with the
     * data fields in the first line and a data record in each additional row.
     */
    public final static int TEXT_DATA_SOURCE        =  3;
    
    
    /** Length of all openoffice document appendix */
    public static final int APPENDIX_LENGTH = 3;
    
    
    /** this array contains the available data source prefixes
      * for extracting the available data fields. */
     protected static final String[] DATA_SOURCE_PREFIX = {
        "sdbc:calc",
        "sdbc:calc",
        "sdbc:text",
        "sdbc:odbc" };
    
     /** contains the mail merge parameters, e.g. the name of the data file. */
    private MailMergeParameter mailMergeParam= null;
    
    /** contains the data source type.
     * Possible types are stored in static constants in this class.
     */
    private int iDataSourceType;
    
    
    /** 0 - datasource name, 1 - table name */
    private String[] databaseProps = null;

    /**
     * Creates a new instance of MailMergeDataSource uninitialized
     */
    public MailMergeDataSourceImpl(MailMergeImpl parent)
    {
        super(__serviceName, parent);
        // Without parameters the type stays undefined and dataSource stays null until set
        // elsewhere.
        iDataSourceType = UNDEFINED_DATA_SOURCE;
    }

    /**
     * Creates a new instance of MailMergeDataSource
     * @param parent helper object parent in object hierarchy
     * @param mailMergeParam mailmerge parameters
     */
    public MailMergeDataSourceImpl(MailMergeImpl parent, MailMergeParameter mailMergeParam)
        throws BasicErrorException
    {
        super(__serviceName, parent);
        this.mailMergeParam = mailMergeParam;
        // dataSource must exist before openDataSource, which connects through it.
        createDataSource();
        openDataSource();
    }

    // ----------  XMailMergeDataSource  ----------
    
    
    /** Points to the Data Fields of the current MailMergeDataSource. */
    public XMailMergeDataFields DataFields()
        throws BasicErrorException {

        // A new fields wrapper is created on each call.
        return new MailMergeDataFieldsImpl(this);
    }

    /**
     * Determines the name of the data source, or an empty string if none is set.
     */    
    public String Name()
        throws BasicErrorException {

        if (mailMergeParam != null && mailMergeParam.getName() != null)
            return mailMergeParam.getName();
        else
            return "";
    }

    
    public void setFirstRecord(int i) throws BasicErrorException {
        DebugHelper.exception(51,"not yet implemented");
    }

    public int getFirstRecord() throws BasicErrorException {
        // Records are counted from 1.
        return 1;
    }

    public int getLastRecord() throws BasicErrorException {
        int iLastRecord = 1;
        try {
            // count(*) returns one row, so a single next() positions on it. SDBC columns are
            // 1-based, hence getInt(1).
            XResultSet xResultSet = executeQuery("select count(*) from $table;");
            xResultSet.next();
            XRow xRow =  (XRow) OptionalParamUtility.getObject(xRowClass==null?(xRowClass=loadClass("com.sun.star.sdbc.XRow")):xRowClass,xResultSet);
            iLastRecord = xRow.getInt(1);
        }
        catch (SQLException e) {
            DebugHelper.exception(e);
        }
        catch (com.sun.star.lang.IllegalArgumentException e) {
            DebugHelper.exception(e);
        }
        return iLastRecord;
    }

    public void setLastRecord(int i) throws BasicErrorException {
        DebugHelper.exception(51,"not yet implemented");
    }

    public  void Close()
        throws BasicErrorException
    {
        // After Close, Name() returns an empty string.
        mailMergeParam = null;
        dataSource = null;
    }

    // ----------  Implementation specific  ----------

    public String[] getDatabaseProperties() {
        return databaseProps;
    }

    /** returns the command type used for the MailMerge object:
     * 0 for tables and documents, 2 otherwise.
    */
    private int getCommandType()
    {
        // Text and database sources use an SQL command.
        int iCommandType = 2;
        if (iDataSourceType==TABLE_DATA_SOURCE || iDataSourceType==DOCUMENT_DATA_SOURCE) {
            iCommandType = 0;
        }
        return iCommandType;
    }
    
    
    /** executes the statement, with "$table" replaced by the table name. */
    protected XResultSet executeQuery(String selectStatement) throws BasicErrorException {
        XResultSet xResultSet = null;
        XConnection con;
        try {
            con = dataSource.getConnection();
            // "$" is a regex anchor, so it is escaped. Every occurrence of "$table" is replaced.
            selectStatement = selectStatement.replaceAll("\\$table",getTableName());
            xResultSet = con.createStatement().executeQuery(selectStatement);
        } catch (SQLException e) {
            DebugHelper.exception(e);
        }
        return xResultSet;
    }
    
    
    
    /** creates a data source.
    * @throws BasicErrorException if any error occurs.
    */
    private void createDataSource()
        throws BasicErrorException {

        String datafileName = mailMergeParam.getName();
        
        // Only a name with a dot that is not its last character, followed by exactly three
        // characters, changes the type. Everything else stays a database source, so "addr.ods"
        // becomes a table, while "addr.xlsx", "addr." and "addr" stay database sources.
        int indexExt = datafileName.lastIndexOf('.');
        iDataSourceType = DATABASE_DATA_SOURCE;
        if (indexExt != -1 && indexExt != datafileName.length()-1) {
            String ext = datafileName.substring(indexExt+1);
            if (ext.length() == APPENDIX_LENGTH) {
                if ( ext.equalsIgnoreCase("doc")
                    || ext.equalsIgnoreCase("odt")
                    || ext.equalsIgnoreCase("sxw")) {
                    iDataSourceType = DOCUMENT_DATA_SOURCE;
                } else if (ext.equalsIgnoreCase("xls")
                    || ext.equalsIgnoreCase("ods")
                        || ext.equalsIgnoreCase("sxc")) {
                    iDataSourceType = TABLE_DATA_SOURCE;
                } else if (ext.equalsIgnoreCase("csv")
                    || ext.equalsIgnoreCase("txt") ) {
                    iDataSourceType = TEXT_DATA_SOURCE;
                } else {
                    // An unknown three-letter extension such as "dat" is opened as text, with a
                    // warning rather than an error.
                    iDataSourceType = TEXT_DATA_SOURCE;
                    DebugHelper.warning(new com.sun.star.uno.Exception("Cannot determine the data source type for file type " + ext+"; try to open as text file"));
                }
                
            }
        }
        
        switch (iDataSourceType) {
            case DOCUMENT_DATA_SOURCE:
                createDocumentDataSource();
                break;
            case TABLE_DATA_SOURCE:
                createTableDataSource();
                break;
            case TEXT_DATA_SOURCE:
                createTextDataSource();
                break;
            default:
                createODBCDataSource();
                
        }
    }
    
    
    /** creates a data source from a Text document.
    * @throws BasicErrorException if any error occurs.
    */
    private void createDocumentDataSource()
        throws BasicErrorException {
        String datafileName = mailMergeParam.getName();
        if (!new WriterFilename(datafileName).checkExistanceForRead()) {
            DebugHelper.exception(53,datafileName);
        }
        XModel xModel = DocumentUtilities.openDocument(datafileName, true, null);
        //copy all fields to calc
        DispatchCommand.execute(".uno:SelectAll", xModel.getCurrentController().getFrame());
        DispatchCommand.execute(".uno:SelectAll", xModel.getCurrentController().getFrame());
        // The copy must happen before the source closes, because the paste below reads the
        // clipboard contents.
        DispatchCommand.execute(".uno:Copy", xModel.getCurrentController().getFrame());
        DocumentUtilities.closeDocument(xModel, 0, 1);
        xModel = null;
        //create a new spreadsheet document
        xModel = DocumentUtilities.openDocument("private:factory/scalc", false, null);
        // Pasting into a fresh spreadsheet turns the document's table into sheet rows that the
        // Calc driver can read.
        DispatchCommand.execute(".uno:Paste", xModel.getCurrentController().getFrame());
        try {
        	// A unique name keeps repeated merges from overwriting each other's temporary file.
        	// sFileName keeps it for registration.
        	this.sFileName = Filename.getUniqueFileName("TempDataSource", CalcFilename.getCalcFileSuffix());
            DocumentUtilities.saveDocumentAs(xModel, HelperUtilities.getURLForFileName(this.sFileName) );
        } catch(IOException e) {
            DebugHelper.exception(e);
        }
        DocumentUtilities.closeDocument(xModel, 0, 1);
        xModel = null;
        
       //now register the file as a temporary datasource
       dataSource = new DataSourceHelper();
            // The copy is registered under the original data file name, so Name() still matches.
            // No password is passed because the copy is freshly saved.
            dataSource.registerSpreadSheetDB(mailMergeParam.getName(),HelperUtilities.getURLForFileName(this.sFileName),DATA_SOURCE_PREFIX[TABLE_DATA_SOURCE],null);
    }
    
        /**
     * Initialize a ODBC data source helper.
     * @throws BasicErrorException if any error occurs.
     */
    private void createODBCDataSource() throws BasicErrorException {
        DebugHelper.exception(51, "not yet implemented");
    }
    
    /** creates a data source from a Spreadsheet file or table.
    * @throws BasicErrorException if any error occurs.
    */
    private void createTableDataSource()
        throws BasicErrorException {
        
        dataSource = new DataSourceHelper();
        // Resolution order is the name as given, then the name under user.dir, then the name with
        // its extension swapped for the Calc suffix, then that under user.dir. Only the first form
        // becomes absolute.
        sFileName = getSystemFileName(mailMergeParam.getName());
        // Index TABLE_DATA_SOURCE selects the "sdbc:calc" prefix.
        dataSource.registerSpreadSheetDB(mailMergeParam.getName(), HelperUtilities.getURLForFileName(sFileName), DATA_SOURCE_PREFIX[TABLE_DATA_SOURCE],mailMergeParam.getPasswordDocument());
    }
    
    /**
     * Initialize a Text data source helper.
     * @throws BasicErrorException if any error occurs.
     */
    private void createTextDataSource() throws BasicErrorException {
        DebugHelper.exception(51, "not yet implemented");
    }
	
	private void openDataSource() throws BasicErrorException {
        //now set data source in mailmergeparent
        com.sun.star.sdbc.XConnection con= null;
        MailMergeImpl mailMergeImpl = null;
        try {
            // A parent of another type only gets logged here. It is caught by the null check
            // below.
            mailMergeImpl = (MailMergeImpl) getParent();
        } catch (ClassCastException e) {
            DebugHelper.writeInfo(e.getMessage());
        }
        try {
            con = dataSource.getConnection();
        } catch (SQLException e) {
            DebugHelper.exception(e);
        }
        if (mailMergeImpl==null) {
            DebugHelper.exception(51,"parent is null");
        }

        if(mailMergeImpl.getSuppressBlankLines()){
            MailMergeDataFieldsImpl dataFields = (MailMergeDataFieldsImpl) this.DataFields();
            String quote = "\"";
            try {
                quote = con.getMetaData().getIdentifierQuoteString();
            } catch (SQLException e) {
                DebugHelper.exception(e);
            }
            StringBuffer fieldNames = new StringBuffer(quote).append(dataFields.getFieldNameFromIndex(1)).append(quote);
            // Field indexes are 1-based. Starting at 2 puts a comma only between names.
            for (int idx=2;idx<=dataFields.Count();idx++) {
                fieldNames.append(",").append(quote).append(dataFields.getFieldNameFromIndex(idx)).append(quote);
            }
            // Grouping by every field gives a statement like "select * from $table group by
            // "A","B","C"". The field list needs at least one field, since index 1 is read
            // unconditionally.
            XResultSet resultSet = executeQuery("select * from $table group by "+fieldNames);

            // With blank-line suppression the merge gets a prepared result set instead of the
            // connection.
            mailMergeImpl.setMailMergeProperty("ResultSet",resultSet);
        } else {
            mailMergeImpl.setMailMergeProperty("ActiveConnection", con );
        }
        mailMergeImpl.setMailMergeProperty( "DataSourceName", Name()) ;
        // SDBC command type 0 is a table and 2 is an SQL command.
        mailMergeImpl.setMailMergeProperty( "CommandType", new Integer(getCommandType())) ;
        String sCommand = getTableName();
        DebugHelper.writeDebug("Command: "+sCommand);
        // For tables and documents the command is the table name. For other sources it is the
        // connection parameter.
        if (iDataSourceType!=DOCUMENT_DATA_SOURCE && iDataSourceType!=TABLE_DATA_SOURCE ) {
            //for tables and documents the table name is the command, for others the connection parameter
            sCommand =mailMergeParam.getConnection(); 
        }
        mailMergeImpl.setMailMergeProperty( "Command",  sCommand );
        // The order must match databaseProps: 0 is the data source name, 1 is the command.
        databaseProps = new String[]{Name(),sCommand};
    }

    /** get the correct file name for a local spreadsheet file.
     * @param fileName the given data file name
     * @return the path of the existing file
     * @throws BasicErrorException if no matching file exists
     */
    private String getSystemFileName(String fileName) throws BasicErrorException {
        File dataFile = null;
        String workingFileName = null;
        dataFile = new File(fileName);
        if ( dataFile.exists() ) {
            workingFileName = dataFile.getAbsolutePath();
        } else {
            String path = System.getProperty("user.dir");
            workingFileName = path + Filename.getGlobalFileSeparator() + fileName;
            dataFile = new File(workingFileName);
            if (dataFile.exists()) {
                //is ok
            } else {
                // For "addr.xls" this yields "addr" plus the Calc suffix. A name without a dot
                // gets the suffix appended whole.
                String calcFileName = fileName;
                int indexExt = fileName.lastIndexOf('.');
                if (indexExt != -1) {
                    calcFileName = fileName.substring(0,indexExt);
                }
                calcFileName += CalcFilename.getCalcFileSuffix();
                workingFileName = calcFileName;
                dataFile = new File(workingFileName);
                if (dataFile.exists()) {
                    //everything is ok
                } else {
                    workingFileName = path + Filename.getGlobalFileSeparator() + calcFileName;
                    dataFile = new File(workingFileName);      
                    if (dataFile.exists()) {
                    //everything is ok
                    } else {
                        DebugHelper.exception(53, fileName);
                    }
                }
            }
        }
        return workingFileName;
    }
    
    /**
     * Returns the name of the table to use from the data source.
     *@return the table name.
     */
    private String getTableName() throws BasicErrorException {
        String sTableName = null;
        try {
            XConnection xConnection = dataSource.getConnection();
            XTablesSupplier xTablesSupplier = (XTablesSupplier) OptionalParamUtility.getObject(xTablesSupplierClass==null?(xTablesSupplierClass=loadClass("com.sun.star.sdbcx.XTablesSupplier")):xTablesSupplierClass,xConnection);        
            // With one table it is used directly. With several, the connection parameter names the
            // table. With none, it is an error.
            String[]  tableNames = xTablesSupplier.getTables().getElementNames();
            if ((tableNames!=null) && (tableNames.length!=0)) {
                if (tableNames.length==1) {
                    sTableName = tableNames[0];
                } else {
                //there is more than one table
                    sTableName = mailMergeParam.getConnection();
                }
               if (sTableName==null) {
                    DebugHelper.exception(51,"cannot get table from data source.");
                }
            } else {
                DebugHelper.exception(51,"cannot get table from data source.");
            }
        } catch (com.sun.star.lang.IllegalArgumentException e) {
            DebugHelper.exception(e);
        } catch (com.sun.star.sdbc.SQLException e) {
            DebugHelper.exception(e);
        }
        return sTableName;
    }
     
    /**
     * ClassNotFoundException is wrapped as an unchecked NoClassDefFoundError with the cause kept,
     * so callers need no handler.
     */
    static Class loadClass(String name) {
          try {
             return Class.forName(name);
          } catch (ClassNotFoundException ex) {
             NoClassDefFoundError e = new NoClassDefFoundError();
             e.initCause(ex);
             throw e;
          }
       }
    /**
     * These are filled on first use by the conditional expressions. Concurrent first calls would
     * only load the same Class twice.
     */
    static Class xRowClass=null;
    static Class xTablesSupplierClass=null;
}
