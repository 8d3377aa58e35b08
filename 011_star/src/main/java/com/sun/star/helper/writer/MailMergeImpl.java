package com.sun.star.helper.writer;

import com.sun.star.beans.NamedValue;
import com.sun.star.beans.PropertyVetoException;
import com.sun.star.beans.UnknownPropertyException;
import com.sun.star.beans.XPropertySet;
import com.sun.star.beans.XPropertySetInfo;
import com.sun.star.container.NoSuchElementException;
import com.sun.star.container.XEnumeration;
import com.sun.star.container.XEnumerationAccess;
import com.sun.star.document.XEventBroadcaster;
import com.sun.star.frame.XModel;
import com.sun.star.helper.ApplicationImpl;
import com.sun.star.helper.HelperInterfaceAdaptor;
import com.sun.star.helper.HelperUtilities;
import com.sun.star.helper.common.DebugHelper;
import com.sun.star.helper.common.DocumentListener;
import com.sun.star.helper.common.DocumentUtilities;
import com.sun.star.helper.common.Filename;
import com.sun.star.helper.common.NumericalHelper;
import com.sun.star.helper.common.OptionalParamUtility;
import com.sun.star.helper.common.WriterFilename;
import com.sun.star.helper.common.XUnoAccess;
import com.sun.star.io.IOException;
import com.sun.star.lang.WrappedTargetException;
import com.sun.star.lang.XMultiServiceFactory;
import com.sun.star.script.BasicErrorException;
import com.sun.star.task.XJob;
import com.sun.star.text.XDependentTextField;
import com.sun.star.text.XTextFieldsSupplier;
import com.sun.star.util.XRefreshable;

import java.io.File;

public class MailMergeImpl extends HelperInterfaceAdaptor
	implements XMailMerge, XUnoAccess {
	
	protected final static String __serviceName =
		"com.sun.star.helper.writer.MailMerge";
		
	// mail merge service
	private XPropertySet xMailMergePropSet;
	
	// different stuff
	private MailMergeParameter	mmParam;					// mail merge params
	private MailMergeDataSourceImpl dataSource;				// data source
	private int iMailMergeDestination;						// destinatione
	
	private String sMainDocumentURL;						// name of main doc
	private int iMainDocType;								// type of main doc

	private String sMailAdressFieldName;					// mail merge: adress
	private String sMailSubject;							// mail merge: subject
	private boolean bMailAsAttachment;						// mail merge: attachments
	
	private boolean bSuppressBlankLines; // mail merge: suppress blank lines
	
	/**
	 * Creates a new mail merge.
	 * 
	 * @param document the document
	 */
	public MailMergeImpl(DocumentImpl document)
		throws BasicErrorException {
		
		// mail merge service
		super(__serviceName, document);
		XMultiServiceFactory xMSF = ApplicationImpl.getXMultiServiceFactory();
			
		// local vars
		String		sFileName;
		File 		fileObj;
		
		// init
		try {
			Object service = xMSF.createInstance(
				"com.sun.star.text.MailMerge");
			xMailMergePropSet = (XPropertySet)
				OptionalParamUtility.getObject(
				XPropertySet.class, service);
			} 
		catch	(com.sun.star.uno.Exception e	) {
			// Creation failure is only logged; xMailMergePropSet then stays null.
			DebugHelper.exception(e);
		}
		
		mmParam = null;
		// This data source has no parameters until OpenDataSource replaces it.
		dataSource = new MailMergeDataSourceImpl(this);
		// -1 means unset; OpenDataSource turns it into 0.
		iMainDocType = -1 ;
		iMailMergeDestination = 0;
		sFileName = document.getFullName();

		// main document is active document
		fileObj = new File(sFileName);
		// Only an existing regular file gets a URL. Null later makes correctDatabaseFields save
		// the active document to a temporary file.
		if (	fileObj.exists() && fileObj.isFile()) {
			sMainDocumentURL = HelperUtilities.getURLForFileName(sFileName);
		} else {
			sMainDocumentURL = null;
		}
	
		sMailAdressFieldName = null;
		sMailSubject = null;
		bMailAsAttachment = false;
	}


	/**
	 * Retrieves the UNO object, supporting this helper layer.
	 */
	public Object getUnoObject() {
		return xMailMergePropSet;
	}

		
// MAIL MERGE: APPLICATION

    /**
     * Retrieves the datasource of this mail merge.
     */
	public XMailMergeDataSource DataSource() {
		
		return dataSource;
	}

	/**
	 * Determines if blank lines in the output are suppressed.
	 */
	public  boolean getSuppressBlankLines() {
			
		return bSuppressBlankLines;
	}

	/**
	 * Determines if blank lines in the output are suppressed.
	 */
	public  void setSuppressBlankLines(boolean bSuppressBlankLines) {
	
		this.bSuppressBlankLines = bSuppressBlankLines;
	}

    /**
     * Controlls the destination of the mail merge
     */
	public void setDestination(int iDestination) 
		throws BasicErrorException {
		
		// local vars
		short iBuffer;
		String sPassword;
		
		// switch destination
		switch (iDestination) {
			case 0 :
			case 1 :
				break;
			case 2:
				// set password for option dialog
				sMailSubject = "";
				// Once OpenDataSource has run, both server passwords come from the document
				// password; the subject is reset to an empty string.
				if (mmParam != null) {
					sPassword = mmParam.getPasswordDocument();
					setMailMergeProperty("OutServerPassword", sPassword);
					setMailMergeProperty("InServerPassword", sPassword);
				}
				setMailMergeProperty("Subject", sMailSubject);
				break;

			// Unknown destinations are reported with code 5. getOutputType below reports them
			// again with code 51.
			default:
				DebugHelper.exception(5, 
					"WdMailMergeDestination");
				break;
		}
		
		// set destination
		iBuffer = getOutputType(iDestination);
		// Example: destination 0 sets OutputType 2. The field is stored only after the property is
		// set.
		setMailMergeProperty("OutputType", new Short(iBuffer));
		iMailMergeDestination = iDestination;
	}

    /**
     * Determines the destination of the mail merge
     */
	public int getDestination()
		throws BasicErrorException {
		
		return iMailMergeDestination;
	}

    /**
     * Begins the merge: combines the main document with the data source 
     */
	public void Execute(Object oDialog)
		throws BasicErrorException {
		// local vars
		boolean 	bDialog = false;
		DocumentListener 	docListener;
		XEventBroadcaster xBroadcaster = null;
		XMultiServiceFactory xMSF = null;
		MailMergeParameter mmParamLocal;

		// get dialog boolean
		try {
			// A value that cannot be converted is logged and treated as false.
			bDialog = NumericalHelper.toBoolean(oDialog);
			} 
		catch	(com.sun.star.lang.IllegalArgumentException e) {
			DebugHelper.writeDebugWarning(e);
		}
				
		// dialogs are not supported
		if (bDialog) {
			// Even when true, the merge runs without any dialog.
			DebugHelper.writeInfo(
			"Bringing up Message-Boxes is not supported in SO.");
		}
		
		// execute merge
		mmParamLocal = this.mmParam;
		// The name passed here must equal the "FileNamePrefix" set in OpenDataSource; the listener
		// reports the URL of a saved document whose name starts with it, and that URL is what gets
		// opened below.
		docListener = new DocumentListener(
			"mailmerge_resultdoc");
		
		try {
			// initialize data for document event listening
			xMSF = ApplicationImpl.getXMultiServiceFactory();
			Object service = xMSF.createInstance("com.sun.star.frame.GlobalEventBroadcaster");
			xBroadcaster = (XEventBroadcaster) OptionalParamUtility.getObject(
				XEventBroadcaster.class, service) ;
			xBroadcaster.addEventListener(docListener);
		
			// execute mail merge
			XJob xJob = (XJob) OptionalParamUtility.getObject(
				XJob.class, xMailMergePropSet);
			// The job takes no arguments; it runs on the properties set earlier through
			// setMailMergeProperty.
			NamedValue aParam[] = new NamedValue[0];
			xJob.execute(aParam);
		} 
		catch (com.sun.star.lang.IllegalArgumentException e) {
			DebugHelper.exception(e);
		}
		catch (com.sun.star.uno.Exception e) {
			DebugHelper.exception(e);
		}
		finally {
			// The listener is removed even when creating the broadcaster or running the job fails.
			// The null check covers failure before the broadcaster exists.
			if (xBroadcaster != null) {
				xBroadcaster.removeEventListener(docListener);
			}
		}
		
		// open file
		String sPrefixURL = docListener.getPrefixDocumentURL();
		// A null URL means no result document with the prefix was seen during the job; for the
		// new-document destination (0) the merge then counts as failed (code 51). Printer and
		// e-mail save no result document.
		if (sPrefixURL != null) {
			DebugHelper.writeDebug("Saved Url: " + sPrefixURL);
			DocumentUtilities.openDocument(sPrefixURL);
		} else if (iMailMergeDestination == 0) {
			DebugHelper.exception(
				51, 
				"No document saved after mail merge.");
		}
	}

        
// MAIL MERGE: MAIL

    /**
     * Sets the Mail Address field name 
     */
	public void setMailAddressFieldName(String sMailAddressFieldName)
		throws BasicErrorException {
		
		this.sMailAdressFieldName = sMailAddressFieldName;
	}

    /**
     * Retrieves the Mail Address field name 
     */
	public  String getMailAddressFieldName()
		throws BasicErrorException {
			
		// Null is returned as an empty string.
		if (sMailAdressFieldName == null) {
			return "";
		} else {
			return sMailAdressFieldName;
		}
	}

    /**
     * Sets the Mail As Attachment Property 
     */
	public void setMailAsAttachment(boolean bMail)
		throws BasicErrorException {
		
		// The field is stored before the service property is set.
		this.bMailAsAttachment = bMail;
		setMailMergeProperty("SendAsAttachment", 
			(bMailAsAttachment ? Boolean.TRUE : Boolean.FALSE));
	}

    /**
     * Retrieves the Mail As Attachment Property 
     */
	public boolean getMailAsAttachment()
		throws BasicErrorException {
		
		return bMailAsAttachment;
	}

    /**
     * Sets the Mail subject 
     */
	public void setMailSubject(String sMailSubject)
		throws BasicErrorException {
		
		this.sMailSubject = sMailSubject;
		setMailMergeProperty("Subject", sMailSubject);
	}

    /**
     * Retrives the Mail subject 
     */
	public String getMailSubject()
		throws BasicErrorException {
			
		return sMailSubject;
	}

// MAIL MERGE: MAIN DOCUMENT

    /**
     * Masks the type of main document of the mail merge
     */
	public void setMainDocumentType(int iMyMainDocType)
		throws BasicErrorException {
		
		// Accepted values are -1, 0, 1, 2 and 3; others are reported with code 5.
		if (
			(iMyMainDocType != 3) &&
			(iMyMainDocType != 2) &&
			(iMyMainDocType != 0) &&
			(iMyMainDocType != 1) &&
			(iMyMainDocType != -1)) {
			DebugHelper.exception(5, 
				"WdMailMergeMainDocType");
		}
		iMainDocType = iMyMainDocType;
	}

    /**
     * Retrieve the type of the main document of the mail merge
     */
	public int getMainDocumentType()
		throws BasicErrorException {
		
		return iMainDocType;
	}


// MAIL MERGE: DATA SOURCE

    /**
     * Opens the data source the main document should be merged with
     */
	public void OpenDataSource(
		Object oName, Object oPassword, Object oSubType, Object oLinkToSource,
		Object oWriteProtected, Object oDirectory, Object oSQLStatement,
		Object oSubmitTo, Object oDataSource, Object oConnection,
		Object oSQLStatement1, Object oRecipients, Object oSQLSTatement2,
		Object oMailMergeDataSource, Object oFormat, Object oConfirmConversion)
		throws BasicErrorException {
		
			// local vars
			String sError;
		
			// init
			mmParam = new MailMergeParameter(oName, oPassword, oSubType, 
				oLinkToSource, oWriteProtected, oDirectory, oSQLStatement, 
				oSubmitTo, oDataSource, oConnection, oSQLStatement1,
				oRecipients, oSQLSTatement2, oMailMergeDataSource, oFormat,
				oConfirmConversion);
			
			// parameters syntax checking
			sError = mmParam.paramsAreValid();
			
			// if error exit
			if (sError != null) {
				DebugHelper.exception(
					969,
					sError);
			}
			
			// set main document type
			if (iMainDocType == -1) {
				iMainDocType = 0;
			}
			
			// init
			dataSource = new MailMergeDataSourceImpl(this, mmParam);
			// This must run after dataSource is replaced, because correctDatabaseFields reads its
			// database properties. The stored main document URL may become a temporary copy.
			sMainDocumentURL = correctDatabaseFields(sMainDocumentURL);
			
			// set data source
			setMailMergeProperty("OutputType", 
				new Short(getOutputType(iMailMergeDestination)));
			// Results go to the temporary directory as a file URL.
			setMailMergeProperty("OutputURL", HelperUtilities.getURLForFileName(
				Filename.getTempDirectory()));
			// Must match the name given to the DocumentListener in Execute, or Execute finds no
			// result document.
			setMailMergeProperty("FileNamePrefix", 
				"mailmerge_resultdoc");
			setMailMergeProperty("DocumentURL", sMainDocumentURL);
			// The result is one file, so Execute opens one document.
			setMailMergeProperty("SaveAsSingleFile", Boolean.TRUE);
	}
	

// PRIVATE METHODS

    /**
     * Sets a  property at the MailMerge service
     */
	protected void setMailMergeProperty(String s, Object oValue)
		throws BasicErrorException {
		
		// Null values are passed on to the service but not logged.
		if (oValue != null) {
			DebugHelper.writeDebug("+++++ Setting property '" + s+
				"' to value '" + oValue.toString() + "'");
		}
		if (!HelperUtilities.setProperty(xMailMergePropSet, s, oValue)) {
			// Failure is reported with code 51 and includes the property name and value.
			DebugHelper.exception(51,
				"Couldn't set property '" + s + "': "+oValue);
		}
	}

	/**
	 * Returns the output type the mail merge's property "OutputType" of the mail methd "execute"
	 * needs to be set to.
	 */
	 private short getOutputType(int iDestination)
		 throws BasicErrorException {
			 
		 // return buffer
		 int iBuffer = 0;
			 
		 // switch destination
		 switch (iDestination) {
			 // Mapping: destination 0 gives 2, 1 gives 1, 2 gives 3. Destination 3 is reported
			 // with code 73, anything else with code 51, and 0 is returned in both cases.
			 case 0 :
				 iBuffer = 2;
				 break;
			 case 1 :
				 iBuffer = 1;
				 break;
			 case 2 :
				 iBuffer = 3;
				 break;
			 case 3 :
				 DebugHelper.exception(
					73, 
					"MailMerge.Destination");
				 break;
			 default:
				 DebugHelper.exception(51, 
					"MailMerge.Destination");
				 break;
			 }
		 
		 // return buffer
		 return (short) iBuffer;
	}

    /**
     * Stores the document in a temporary file; for .doc documents the
     * DataBaseName and DataTableName of the text field masters are set
     * to the current data source. Returns the URL to use as main document.
     */
    private String correctDatabaseFields(String sURL) 
		throws BasicErrorException {
		
		String[] sArray;
		
		try {
			// local variables
			XModel 		xModel;
		
			// save current document as file
			String sTempFile = HelperUtilities.getURLForFileName(
				Filename.getUniqueFileName("TempDocument",
				WriterFilename.getWriterFileSuffix()));
			// With no file on disk, the active document is saved to a temporary file and returned
			// without changing its fields.
			if (sURL == null) {
				// get document for active copy
				xModel = this.getXModel();
				DocumentUtilities.saveDocumentAs(xModel, sTempFile);	
				sURL = sTempFile;
				return sURL;
			} else {
				// Only .doc files are copied and have their fields rewritten; any other URL is
				// returned unchanged.
				if (sURL.endsWith(".doc")) {
					xModel = DocumentUtilities.openDocument(sURL, false, null);
					try {
						DocumentUtilities.saveDocumentAs(xModel, sTempFile);
					} finally {
						DocumentUtilities.closeDocument(xModel, 0, 1);
					}
				} else {
					return sURL;
				}
			}
			// reopen temp file
			xModel = DocumentUtilities.openDocument(sTempFile, false, null);
			try {
			
			// set datatable name
			XTextFieldsSupplier xTextFieldSupplier = 
				(XTextFieldsSupplier) OptionalParamUtility.getObject(
				XTextFieldsSupplier.class, xModel);
			XEnumerationAccess xFieldEnumAccess = 
				xTextFieldSupplier.getTextFields();
			XEnumeration xFieldEnum = xFieldEnumAccess.createEnumeration();
			
			// Each field master is pointed at the current data source: index 0 is the database
			// name, index 1 the table name.
			while (xFieldEnum.hasMoreElements()) {
				// get text fields;
				XDependentTextField xTextField = 
					(XDependentTextField) OptionalParamUtility.getObject(
					XDependentTextField.class, xFieldEnum.nextElement());
				if (xTextField == null)
					continue;
				XPropertySet xFieldMaster = xTextField.getTextFieldMaster();
				XPropertySetInfo xInfo = xFieldMaster.getPropertySetInfo();
			
				// get properties
				sArray = dataSource.getDatabaseProperties();
				
				// set database
				if (xInfo.hasPropertyByName("DataBaseName")) {
					xFieldMaster.setPropertyValue("DataBaseName", sArray[0]);	
				}

				// set database table
				if (xInfo.hasPropertyByName("DataTableName")) {
					xFieldMaster.setPropertyValue("DataTableName", sArray[1]);
				}
			}
			
			// refresh fields and close
			XRefreshable xRefresh = (XRefreshable) OptionalParamUtility.getObject(
				XRefreshable.class, xFieldEnumAccess);
			// Refreshing before close makes the fields pick up the new database and table names.
			xRefresh.refresh();
			} finally {
			DocumentUtilities.closeDocument(xModel, -1, 1);
			}
			
			// return url
			return sTempFile;
			
			} 
		catch (com.sun.star.lang.IllegalArgumentException e) {
			// On any UNO failure, a warning is written and the incoming URL is used as the main
			// document.
			DebugHelper.warning(e);
			return sURL;
			}
		catch (NoSuchElementException e)	{
			DebugHelper.warning(e);
			return sURL;
		}
		catch (WrappedTargetException e)	{
			DebugHelper.warning(e);
			return sURL;
		}
		catch (UnknownPropertyException e){
			DebugHelper.warning(e);
			return sURL;
		}
		catch (PropertyVetoException e){
			DebugHelper.warning(e);
			return sURL;
		}
		catch (IOException e){
			DebugHelper.warning(e);
			return sURL;
		}
	}

	public XDocument getParent() {
		return (XDocument) getParentHelper();
	}
}
