/*
 * Turns the file named in a mail merge parameter into a registered database source and runs SQL
 * against it for the mail merge objects. The first constructor picks a source type from the file
 * extension, registers the source, then publishes the connection, name, command type and command
 * on the parent mail merge, so the creation step must come first. Document files are copied
 * through the clipboard into a temporary spreadsheet; spreadsheet files are registered where they
 * are found on disk. Field objects call executeQuery, which fills in the active table name.
 */
package com.sun.star.helper.writer;

import com.sun.star.container.XNameAccess;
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
import com.sun.star.sdb.CommandType;
import com.sun.star.sdbc.SQLException;
import com.sun.star.sdbc.XConnection;
import com.sun.star.sdbc.XResultSet;
import com.sun.star.sdbc.XRow;
import com.sun.star.sdbc.XStatement;
import com.sun.star.sdbcx.XTablesSupplier;

import java.io.File;

public class MailMergeDataSourceImpl extends HelperInterfaceAdaptor implements
		XMailMergeDataSource {

	protected static final String __serviceName = "com.sun.star.helper.writer.MailMergeDataSource";

	private DataSourceHelper dataSource;

	private String sFileName = null;

	/**
	 * Source types, chosen in createDataSource from the file extension; UNDEFINED is only set by
	 * the constructor without a parameter.
	 */
	public static final int UNDEFINED_DATA_SOURCE = -1;

	public static final int DOCUMENT_DATA_SOURCE = 0;

	public static final int TABLE_DATA_SOURCE = 1;

	public static final int DATABASE_DATA_SOURCE = 2;

	public static final int TEXT_DATA_SOURCE = 3;

	/**
	 * Only extensions of exactly this many characters are classified; data.xlsx keeps the database
	 * type.
	 */
	public static final int APPENDIX_LENGTH = 3;

	/**
	 * Only entries 0 and 1 are read here, by the document and the table registration.
	 */
	public static final String[] DATA_SOURCE_PREFIX = { "sdbc:calc",
			"sdbc:calc", "sdbc:text", "sdbc:odbc" };

	private MailMergeParameter mailMergeParam;

	private int iDataSourceType;

	/**
	 * Filled by openDataSource with the source name and the command, in that order; null until
	 * then.
	 */
	private String[] databaseProps;

	/**
	 * The order matters: openDataSource reads dataSource and iDataSourceType, which
	 * createDataSource sets.
	 */
	public MailMergeDataSourceImpl(MailMergeImpl parent, MailMergeParameter mailMergeParam)
			throws BasicErrorException {
		super(__serviceName, parent);

		this.mailMergeParam = mailMergeParam;

        createDataSource();
    
        openDataSource();
	}

	/**
	 * Makes an object with no parameter and no data source: Name returns an empty string and
	 * getDatabaseProperties null.
	 */
	public MailMergeDataSourceImpl(MailMergeImpl parent) {
		super(__serviceName, parent);
		mailMergeParam = null;
		this.databaseProps = null;
		this.iDataSourceType = UNDEFINED_DATA_SOURCE;
	}

	/**
	 * openDataSource casts this parent to MailMergeImpl to set the merge properties.
	 */
	public XMailMerge getParent() {
		return (XMailMerge) this.getParentHelper();
	}

	/**
	 * A new fields object on each call; it keeps no state besides this source.
	 */
	public XMailMergeDataFields DataFields() {
		return new MailMergeDataFieldsImpl(this);
	}

	public String Name() {
		String sResult = "";
		if (mailMergeParam != null && mailMergeParam.getName() != null) {
			sResult = this.mailMergeParam.getName();
		}
		return sResult;
	}

	public void setFirstRecord(int firstRecord) throws BasicErrorException {
		DebugHelper.exception(51,
				"not yet implemented");
	}

	public int getFirstRecord() throws BasicErrorException {
		return 1;
	}

	/**
	 * Counts the rows of the active table: the count(*) query returns one row, read as an int from
	 * column 1, so an empty table gives 0.
	 */
	public int getLastRecord() throws BasicErrorException {
		int iResult = 1;
		try {
			XResultSet xResultSet = executeQuery("select count(*) from $table;");
			xResultSet.next();
			XRow xRow = (XRow) OptionalParamUtility.getObject(XRow.class,
					xResultSet);
			iResult = xRow.getInt(1);

		} catch (SQLException e) {
			DebugHelper.exception(e);
		} catch (com.sun.star.lang.IllegalArgumentException e) {
			DebugHelper.exception(e);
		}
		return iResult;
	}

	public void setLastRecord(int lastRecord) throws BasicErrorException {
		DebugHelper.exception(51,
				"not yet implemented");
	}

	/**
	 * Only drops the two references; nothing here closes the connection.
	 */
	public void Close() {
		mailMergeParam = null;
		dataSource = null;
	}

    public String[] getDatabaseProperties() {
        return databaseProps;
    }

	/**
	 * TABLE for document and table sources, whose command is a table name; COMMAND for the rest,
	 * whose command is taken from mailMergeParam.getConnection().
	 */
	private int getCommandType() {
		int iResult;
		iResult = CommandType.COMMAND;

		if (iDataSourceType == TABLE_DATA_SOURCE
				|| iDataSourceType == DOCUMENT_DATA_SOURCE) {
			iResult = CommandType.TABLE;
		}

		return iResult;

	}

	/**
	 * $table becomes the only table's name, or mailMergeParam.getConnection() when there are
	 * several. "select count(*) from $table;" with a table Sheet1 gives "select count(*) from
	 * Sheet1;" wrapped in the driver's identifier quote. The name is copied literally.
	 */
	protected XResultSet executeQuery(String sStatement)
			throws BasicErrorException {

		XResultSet xResultSet = null;

		boolean bError = false;

		try {
			XConnection xConnection = dataSource.getConnection();
			XTablesSupplier xTablesSupplier = (XTablesSupplier) OptionalParamUtility
					.getObject(XTablesSupplier.class, xConnection);
			XNameAccess xNameAccess = xTablesSupplier.getTables();
			String sActiveTableName;
			sActiveTableName = null;

			String[] sTableNames = xNameAccess.getElementNames();
			if (sTableNames != null && sTableNames.length != 0) {

				// A single table is used whatever the parameter says; with several, the
				// parameter's connection value must name one.
				if (sTableNames.length == 1) {
					sActiveTableName = sTableNames[0];
				} else {
					sActiveTableName = this.mailMergeParam.getConnection();
				}

				if (sActiveTableName == null) {
					bError = true;
				} else {
					// A blank quote string from the driver means names are inserted unquoted.
					String sQuote = xConnection.getMetaData().getIdentifierQuoteString();
					if (sQuote == null || sQuote.trim().length() == 0)
						sQuote = "";
					// String.replace changes every occurrence of $table, not only the first.
					sStatement = sStatement.replace("$table",
							sQuote + sActiveTableName + sQuote);
				}
			} else {
				bError = true;
			}

			// Reported for a connection without tables or, with several tables, when the parameter
			// names none.
			if (bError)
				DebugHelper.exception(51,
						"cannot get table from data source.");

			XStatement xStatement = xConnection.createStatement();

			xResultSet = xStatement.executeQuery(sStatement);

		} catch (SQLException e) {
			DebugHelper.exception(e);
		} catch (com.sun.star.lang.IllegalArgumentException e) {
			DebugHelper.exception(e);
		}

		return xResultSet;
	}

	/**
	 * Examples: letters.ODT gives the document type (case is ignored), data.xls the table type,
	 * list.abc a warning and the text type, and names or file. with no extension stay database.
	 */
	private void createDataSource() throws BasicErrorException {

		String sFileName = mailMergeParam.getName();
		int iIndexOfPoint = sFileName.lastIndexOf('.');
		iDataSourceType = DATABASE_DATA_SOURCE;

		if (iIndexOfPoint != -1 && iIndexOfPoint != sFileName.length() - 1) {
			String sAppendix = sFileName.substring(iIndexOfPoint + 1);
			if (sAppendix.length() == APPENDIX_LENGTH) {
				if (sAppendix.equalsIgnoreCase("doc")
						|| sAppendix.equalsIgnoreCase("odt")
						|| sAppendix.equalsIgnoreCase("sxw")) {
					iDataSourceType = DOCUMENT_DATA_SOURCE;
				} else if (sAppendix.equalsIgnoreCase("xls")
						|| sAppendix.equalsIgnoreCase("ods")
						|| sAppendix.equalsIgnoreCase("sxc")) {
					iDataSourceType = TABLE_DATA_SOURCE;
				} else if (sAppendix.equalsIgnoreCase("csv")
						|| sAppendix.equalsIgnoreCase("txt")) {
					iDataSourceType = TEXT_DATA_SOURCE;
				} else {
					DebugHelper.warning(new com.sun.star.uno.Exception(
							"Cannot determine the data source type for file type "
									+ sAppendix + "; try to open as text file"));
					iDataSourceType = TEXT_DATA_SOURCE;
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
		case DATABASE_DATA_SOURCE:
			createODBCDataSource();
			break;
		default:
			createTextDataSource();
			break;
		}

	}

	/**
	 * Copies the whole source document into a new spreadsheet through the clipboard, saves that
	 * under a unique temporary name and registers it as a spreadsheet database named after the
	 * original file.
	 */
	private void createDocumentDataSource() throws BasicErrorException {

		String sName = mailMergeParam.getName();
		WriterFilename oFilename = new WriterFilename(sName);
		if (!oFilename.checkExistanceForRead())
			DebugHelper.exception(53, sName);

		XModel xModel = DocumentUtilities.openDocument(sName, true, null);

		DispatchCommand.execute(".uno:SelectAll", xModel.getCurrentController().getFrame());
		DispatchCommand.execute(".uno:SelectAll", xModel.getCurrentController().getFrame());
		// The copy must happen before the document is closed, and the paste below reads whatever
		// the clipboard then holds.
		DispatchCommand.execute(".uno:Copy", xModel.getCurrentController().getFrame());

		DocumentUtilities.closeDocument(xModel, 0, 1);

		XModel xDocument = null;

		// the copied document content is pasted into a new spreadsheet that serves as the data source
		xDocument = DocumentUtilities.openDocument(
				"private:factory/scalc", false, null);

		DispatchCommand.execute(".uno:Paste", xDocument.getCurrentController().getFrame());

		try {

			// The temporary path is kept in sFileName for the registration below.
			sFileName = Filename.getUniqueFileName("TempDataSource", CalcFilename.getCalcFileSuffix());

			DocumentUtilities.saveDocumentAs(xDocument, HelperUtilities
					.getURLForFileName(sFileName));

		} catch (IOException e) {
			DebugHelper.exception(e);
		}

		DocumentUtilities.closeDocument(xDocument, 0, 1);

		dataSource = new DataSourceHelper();

		sFileName.lastIndexOf(Filename.getGlobalFileSeparator());
		// Registered under the original file name, so Name and the DataSourceName merge property
		// match it.
		dataSource.registerSpreadSheetDB(mailMergeParam.getName(),
				HelperUtilities.getURLForFileName(sFileName),
				DATA_SOURCE_PREFIX[0], null);

	}

	/**
	 * Registers the spreadsheet found by getSystemFileName under the given name, with the
	 * parameter's document password.
	 */
	private void createTableDataSource() throws BasicErrorException {

		dataSource = new DataSourceHelper();

		sFileName = getSystemFileName(mailMergeParam.getName());

		dataSource.registerSpreadSheetDB(mailMergeParam.getName(),
				HelperUtilities.getURLForFileName(sFileName),
				DATA_SOURCE_PREFIX[1], this.mailMergeParam
						.getPasswordDocument());

	}

	private void createODBCDataSource() throws BasicErrorException {

		DebugHelper.exception(51,
				"not yet implemented");

	}

	private void createTextDataSource() throws BasicErrorException {

		DebugHelper.exception(51,
				"not yet implemented");

	}

	/**
	 * Publishes the source on the parent mail merge: connection, name, command type and command,
	 * then records name and command in databaseProps.
	 */
	private void openDataSource() throws BasicErrorException {

		XConnection xConnection = null;
		MailMergeImpl oParent = null;

		try {
			XMailMerge oObject = this.getParent();
			oParent = (MailMergeImpl) oObject;

		} catch (ClassCastException e) {
			// A parent of another class is only logged, leaving oParent null.
			DebugHelper.writeInfo(e.getMessage());
		}

		try {
			xConnection = dataSource.getConnection();
		} catch (SQLException e) {
			DebugHelper.exception(e);
		}

		oParent.setMailMergeProperty("ActiveConnection", xConnection);
		oParent.setMailMergeProperty("DataSourceName", this.Name());
		oParent.setMailMergeProperty("CommandType", new Integer(
				getCommandType()));

		// Document and table sources are read from the first table of the connection, or Sheet1
		// when none is found. Other types use mailMergeParam.getConnection() as the command.
		String sCommand = "Sheet1";
		if (xConnection != null) {
			try {
				XTablesSupplier xTablesSupplier = (XTablesSupplier) OptionalParamUtility
						.getObject(XTablesSupplier.class, xConnection);
				String[] sTableNames = xTablesSupplier.getTables().getElementNames();
				if (sTableNames != null && sTableNames.length != 0)
					sCommand = sTableNames[0];
			} catch (com.sun.star.lang.IllegalArgumentException e) {
				DebugHelper.exception(e);
			}
		}

		// This overrides the table lookup above for every other type.
		if (iDataSourceType != DOCUMENT_DATA_SOURCE
				&& iDataSourceType != TABLE_DATA_SOURCE) {
			sCommand = this.mailMergeParam.getConnection();
		}

		oParent.setMailMergeProperty("Command", sCommand);
		
        databaseProps = new String[2];
        databaseProps[0] = this.Name();
        databaseProps[1] = sCommand;

	}

	/**
	 * Tries, in order: the name as given, the name under user.dir, and the same two with the
	 * extension swapped for the spreadsheet suffix. Example: data.xls found nowhere is tried as
	 * data plus that suffix, first relative, then under user.dir; if even that is missing, error
	 * 53 is reported for the original name.
	 */
	private String getSystemFileName(String sFileName) throws BasicErrorException {

		String sReturn = null;

		File oFile1 = new File(sFileName);

		boolean bError = false;

		if (oFile1.exists()) {

			sReturn = oFile1.getAbsolutePath();

		} else {

			String sResultName = System.getProperty("user.dir")
					+ Filename.getGlobalFileSeparator() + sFileName;
			File oFile2 = new File(sResultName);
			if (oFile2.exists()) {

				sReturn = sResultName;

			} else {

				bError = true;

				// retry with the spreadsheet suffix instead of the given one
				int iPointPosition = sFileName.lastIndexOf('.');
				String sPrefixFileName;

				if (iPointPosition != -1) {
					sPrefixFileName = sFileName.substring(0, iPointPosition);
				} else {
					sPrefixFileName = sFileName;
				}

				String sNewFileName = sPrefixFileName
						+ CalcFilename.getCalcFileSuffix();

				File oNewFile1 = new File(sNewFileName);

				if (oNewFile1.exists()) {

					sReturn = sNewFileName;
					bError = false;

				} else {
					sNewFileName = System.getProperty("user.dir")
							+ Filename.getGlobalFileSeparator() + sNewFileName;
					File oNewFile2 = new File(sNewFileName);

					// The last candidate is returned even when it does not exist; bError is what
					// signals failure.
					sReturn = sNewFileName;

					if (oNewFile2.exists()) {

						bError = false;

					}
				}
			}
		}

		if (bError == true)
			DebugHelper.exception(53, sFileName);

		return sReturn;

	}

    
    
    
}
