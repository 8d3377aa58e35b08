/*
 * Wraps a UNO "com.sun.star.text.MailMerge" service object, created in the constructor, behind a
 * Word-style MailMerge interface for one Writer document. Setters and OpenDataSource write their
 * values into the service's property set through setMailMergeProperty. OpenDataSource also
 * prepares the main document: it saves an unsaved document, or converts a .doc copy and points its
 * database fields at the new source. Execute runs the service as a job while a global event
 * listener watches for the result document, which is saved under the shared
 * MAILMERGE_RESULTDOC_PREFIX, and then opens it. The destination and the parsed parameters are
 * kept in fields, so values set before OpenDataSource are applied again when it runs.
 */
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
import com.sun.star.lang.IllegalArgumentException;
import com.sun.star.lang.WrappedTargetException;
import com.sun.star.lang.XMultiServiceFactory;
import com.sun.star.script.BasicErrorException;
import com.sun.star.task.XJob;
import com.sun.star.text.XDependentTextField;
import com.sun.star.text.XTextFieldsSupplier;
import com.sun.star.util.XRefreshable;

import java.io.File;

/**
 * Keeps Java-side copies of destination, subject, attachment flag and main document type, so the
 * getters never read back from the UNO object.
 */
public class MailMergeImpl extends HelperInterfaceAdaptor implements XMailMerge, XUnoAccess  {
	
	/**
	 * If the MailMerge service cannot be created, the exception is only reported and
	 * xMailMergePropSet stays null.
	 */
	public MailMergeImpl(DocumentImpl doc) throws BasicErrorException {		
		super(__serviceName, doc);

		XMultiServiceFactory multiServiceFactory = ApplicationImpl.getXMultiServiceFactory();
		Object oObject = null;
		try {
			oObject = multiServiceFactory.createInstance("com.sun.star.text.MailMerge");
			xMailMergePropSet = (XPropertySet) OptionalParamUtility.getObject(XPropertySet.class, oObject);
		} catch (com.sun.star.uno.Exception exception) {
			DebugHelper.exception(exception);
		}
		
		mmParam = null;
		// Starts with a data source that has no parameters; OpenDataSource replaces it with one
		// built from the parsed arguments.
		dataSource = new MailMergeDataSourceImpl(this);
		
		// -1 marks the type as not yet chosen; OpenDataSource turns it into 0.
		iMainDocType = -1;
		iMailMergeDestination = WdMailMergeDestination.wdSendToNewDocument;

		// The URL is kept only when the document's full name is an existing regular file; an
		// unsaved document leaves it null, and correctDatabaseFields then saves the model under a
		// fresh name.
		String sDoc = doc.getFullName();
		File fDoc = new File(sDoc);	
		if ( fDoc.exists() && fDoc.isFile() ) {													
			sMainDocumentURL = HelperUtilities.getURLForFileName(sDoc);
		} else {
			sMainDocumentURL = null;
		}		
		
		sMailAdressFieldName = null;
		sMailSubject = null;
		bMailAsAttachment = false;		
	}

	//---------------------------------------------------------------------------------------------
	// XUnoAccess implementation
	//---------------------------------------------------------------------------------------------
	
	public XDocument getParent() {
		// The parent passed to the superclass constructor is the DocumentImpl, so it can be cast
		// back to XDocument.
		return (XDocument) getParentHelper();
	}
	
	/**
	 * Hands out the underlying MailMerge property set for direct UNO access.
	 */
	public Object getUnoObject() {
		return xMailMergePropSet;
	}
	
	//---------------------------------------------------------------------------------------------
	// XMailMerge
	//---------------------------------------------------------------------------------------------

	public XMailMergeDataSource DataSource() {
		return dataSource;
	}
    
	/**
	 * Email-specific properties are applied first, then OutputType, and the destination field is
	 * updated last.
	 */
	public void setDestination(int /*WdMailMergeDestination*/ iDestination) throws BasicErrorException {
		switch (iDestination) {
		case WdMailMergeDestination.wdSendToEmail:
			// Choosing e-mail resets the subject to empty and, once a data source was opened, copies
			// its document password to both mail server passwords.
			sMailSubject = "";
			if (mmParam != null) {
				String sPassword = mmParam.getPasswordDocument();
				setMailMergeProperty("OutServerPassword", sPassword);
				setMailMergeProperty("InServerPassword", sPassword);
			}
			setMailMergeProperty("Subject", sMailSubject);
		// The email case has no break and falls through to this shared break.
		case WdMailMergeDestination.wdSendToNewDocument:
		case WdMailMergeDestination.wdSendToPrinter:
			break;
		default:
			DebugHelper.exception(5, "WdMailMergeDestination");
		}
		
		// For example, wdSendToEmail maps to output type 3 and wdSendToNewDocument maps to 2.
		short nOutputType = getOutputType(iDestination);
		setMailMergeProperty("OutputType", new Short(nOutputType));

		// Done
		iMailMergeDestination = iDestination;
	}
    
	public int getDestination() throws BasicErrorException {
		return iMailMergeDestination;
	}
	
	/**
	 * The listener is registered before the job runs and removed in the finally block, so it only
	 * sees events fired during this merge.
	 */
	public void Execute(Object oWait) throws BasicErrorException {
		
		try {
			// The value is only converted to check that it is a boolean; a value that cannot be
			// converted produces only a debug warning.
			NumericalHelper.toBoolean(oWait);
		} catch (IllegalArgumentException e) {
			DebugHelper.writeDebugWarning(e);
		}
		
		XEventBroadcaster xBroadcaster = null;
		
		String sPrefixURL = MailMergeParameter.MAILMERGE_RESULTDOC_PREFIX;
		// Built with the same prefix that OpenDataSource sets as FileNamePrefix;
		// getPrefixDocumentURL afterwards returns the URL the listener recorded, or null.
		DocumentListener docListener = new DocumentListener(sPrefixURL);

		try {
			Object oObject = ApplicationImpl.getXMultiServiceFactory().createInstance("com.sun.star.frame.GlobalEventBroadcaster");
			xBroadcaster = (XEventBroadcaster) OptionalParamUtility.getObject(XEventBroadcaster.class, oObject);

			xBroadcaster.addEventListener(docListener);
			((XJob) OptionalParamUtility.getObject(XJob.class, xMailMergePropSet)).execute(new NamedValue[0]);
	
		} catch (IllegalArgumentException illegalargumentexception) {
			DebugHelper.exception(illegalargumentexception);
		} catch (com.sun.star.uno.Exception exception) {
			DebugHelper.exception(exception);
		} finally {
			// The broadcaster is still null if createInstance or the interface query failed, so
			// removal is attempted only when registration could have happened.
			if (xBroadcaster != null)
				xBroadcaster.removeEventListener(docListener);
		}		
		
		String sSavedURL = docListener.getPrefixDocumentURL();
		// A null URL means no result document was seen during the job, which is reported as error
		// 51.
		if (sSavedURL != null) {
			DebugHelper.writeDebug("Saved Url: " + sSavedURL);
			DocumentUtilities.openDocument(sSavedURL);
		} else {
			DebugHelper.exception(
					51,
					"No document saved after mail merge.");
		}
	}
    
	public void setMailAddressFieldName(String sMailAdressFieldName) {
		this.sMailAdressFieldName = sMailAdressFieldName;
	}
    
	public String getMailAddressFieldName() throws BasicErrorException {
		// An address field name that was never set reads back as an empty string.
		if (sMailAdressFieldName == null) return "";
		
		return sMailAdressFieldName;
	}
    
	public void setMailAsAttachment(boolean bMailAsAttachment) throws BasicErrorException {
	    this.bMailAsAttachment = bMailAsAttachment;
		// The UNO property takes a Boolean object, so the primitive is boxed explicitly.
		setMailMergeProperty("SendAsAttachment", this.bMailAsAttachment ? Boolean.TRUE : Boolean.FALSE); 
	}
	
	public boolean getMailAsAttachment() {
  		return this.bMailAsAttachment;	  				
	}
    
	public void setMailSubject(String sMailSubject) throws BasicErrorException {
		this.sMailSubject = sMailSubject;
		setMailMergeProperty("Subject", this.sMailSubject);	
	}
	
	public String getMailSubject() {
	    return sMailSubject;
	}
	
	/**
	 * Accepted values are -1 through 3, where -1 is the unset marker that the constructor starts
	 * with.
	 */
	public void setMainDocumentType(int /*WdMailMergeMainDocType*/ iMainDocType) throws BasicErrorException {
		// Only these main document type values are accepted
		switch (iMainDocType) {
		case 3:
		case 2:
		case 0:
		case 1:
		case -1:
			break;
		default:
			DebugHelper.exception(5, "WdMailMergeMainDocType");
		}
		this.iMainDocType = iMainDocType;
	}
	
	public int getMainDocumentType() {
	    return iMainDocType;
	}	
	
	/**
	 * Parses and checks the arguments, then replaces the data source and prepares the main
	 * document. Last it writes OutputType, OutputURL, FileNamePrefix, DocumentURL and
	 * SaveAsSingleFile, in that order, to the service.
	 */
	public void OpenDataSource(Object	oName,
			   Object	oFormat,
			   Object	oConfirmConversions,
			   Object	oReadOnly,
			   Object	oLinkToSource,
			   Object	oAddToRecentFiles,
			   Object	oPasswordDocument,
			   Object	oPasswordTemplate,
			   Object	oRevert,
			   Object	oWritePasswordDocument,
			   Object	oWritePasswordTemplate,
			   Object	oConnection,
			   Object	oSQLStatement,
			   Object	oSQLStatement1,
			   Object	oOpenExclusive,
			   Object	oSubType)  throws BasicErrorException{
		
		// MailMergeParameter collects the names of invalid arguments, for example "Name,Format",
		// and paramsAreValid returns that list or null.
		mmParam = new MailMergeParameter(oName, oFormat, oConfirmConversions, oReadOnly, oLinkToSource, oAddToRecentFiles, 
				     						 oPasswordDocument, oPasswordTemplate, oRevert, oWritePasswordDocument, 
				     						 oWritePasswordTemplate, oConnection, oSQLStatement, oSQLStatement1, oOpenExclusive, oSubType);
		
		// Parameter checking: Missing or invalid
		String sOffendingParam = mmParam.paramsAreValid();
		// The comma-separated list of invalid argument names is reported as error 969.
		if (sOffendingParam != null) {
			DebugHelper.exception(969, sOffendingParam);
		}
		
		// Implicitely set MainDocType to "LetterBody"		
		if (iMainDocType == -1) 
			iMainDocType = 0;
		
		// Overwrite datasource with new one representing datasource that 
		// we open below
		dataSource = new MailMergeDataSourceImpl(this, mmParam);
		
		// In order to fully support datasources w/ specific field names, 
		// the main document is saved under a new name if needed.
		// In this document, datasource properties will be changed and set to
		// the newly specified ones.
		// The method call will return the url of the fixed document or, if no
		// fixing was needed, the original url.
		sMainDocumentURL = correctDatabaseFields(sMainDocumentURL);
		
		// Specify OutputType depending on iMailMergeDestination		
		short iOutputType = getOutputType(iMailMergeDestination); 
		// OutputType is recomputed from the stored destination, so a destination chosen before the
		// data source was opened still takes effect; the default wdSendToNewDocument gives 2.
		setMailMergeProperty("OutputType",new Short(iOutputType));

		// Set OutputURL and Prefix
		setMailMergeProperty("OutputURL", HelperUtilities.getURLForFileName(Filename.getTempDirectory()));
		// The result files go to the temp directory under the fixed prefix that Execute's
		// DocumentListener uses to find them.
		setMailMergeProperty("FileNamePrefix", MailMergeParameter.MAILMERGE_RESULTDOC_PREFIX);

		// Specify the main document that we want to mailmerge
		setMailMergeProperty("DocumentURL", sMainDocumentURL);

		// Save all output in one file
		setMailMergeProperty("SaveAsSingleFile", Boolean.TRUE);
	}
	
	// -----------------------------------------------------------------------------------------
	// Hidden methods/attributes 
	// -----------------------------------------------------------------------------------------

	/**
	 * Set a property of com.sun.star.text.MailMerge
	 * 
	 * @param sPropertyName
	 * @param oValue
	 * @throws BasicErrorException
	 */
	protected void setMailMergeProperty(String sPropertyName, Object oValue)
			throws BasicErrorException {
		
		// A null value is not logged, because the log message calls toString on it.
		if (oValue != null )
			DebugHelper.writeDebug("+++++ Setting property '" + sPropertyName+ "' to value '" + oValue.toString() + "'");
		
		// A failed set is reported as error 51, with the property name and value in the message.
		if (!HelperUtilities.setProperty(xMailMergePropSet, sPropertyName, oValue)) {
			DebugHelper.exception(
					51,
					"Couldn't set property '" + sPropertyName + "': " + oValue);
		}
	}
	
	/**
	 * Maps a WdMailMergeDestination to the MailMerge OutputType code: new document gives 2,
	 * printer gives 1, email gives 3.
	 */
	private short getOutputType(int iMailMergeDestination) throws BasicErrorException {
		
		// Stays 0 for the fax case and for unknown destinations, which are reported instead of
		// mapped.
		int iOutputType = 0;
		
		switch ( iMailMergeDestination ) {												
			case WdMailMergeDestination.wdSendToNewDocument:					
				iOutputType = 2; // file
				break;
			case WdMailMergeDestination.wdSendToPrinter:	
				iOutputType = 1; // printer
				break;
			case WdMailMergeDestination.wdSendToEmail:		
				iOutputType = 3; // e-mail
				break;
			case WdMailMergeDestination.wdSendToFax:			
				// Fax is reported with its own error code, 73, separate from the code 51 used for
				// unknown values.
				DebugHelper.exception(73, "MailMerge.Destination");
				break;
			default:
				DebugHelper.exception(51, "MailMerge.Destination");
		}

		return (short) iOutputType;
	}

	/**
	 * This method saves a document (if necessary) and changes the 
	 * datasource properties (i.e. DataBaseName and DataTableName) in that document
	 * to the newly specified ones
	 * 
	 * @return URL of cleaned document
	 * @throws BasicErrorException
	 */
	private String correctDatabaseFields(String sDocURL)
			throws BasicErrorException {
		
		// Only a null URL or a URL ending in ".doc" is rewritten; any other URL is returned
		// unchanged.
		try {		
			
			// Generate unique name
			String sFixedURL = HelperUtilities.getURLForFileName(Filename.getUniqueFileName("TempDocument", WriterFilename.getWriterFileSuffix()));
			
			if (sDocURL == null) {
				// If no main document exists, save current model under a new name
				DocumentUtilities.saveDocumentAs(getXModel(), sFixedURL);
				sDocURL = sFixedURL;
			} 
			else if (sDocURL.endsWith(".doc")) {
				// A document in .doc format is converted to the Writer
				// format first, then its fields are modified.
				
				// Save doc in Writer format
				XModel xOrigModel = DocumentUtilities.openDocument(sDocURL, false, null);
				// The try/finally closes the opened .doc model even if saving the Writer copy
				// fails.
				try {
					DocumentUtilities.saveDocumentAs(xOrigModel, sFixedURL);
				} finally {
					DocumentUtilities.closeDocument(xOrigModel, -1, 1);
				}
				
				// Open the converted copy so that we modify the correct file
				XModel xModel = DocumentUtilities
						.openDocument(sFixedURL, false, null);
				try {
				
				// Fields are edited in the converted copy at sFixedURL, not in the original .doc
				// file.
				XTextFieldsSupplier xSupplier = (XTextFieldsSupplier) OptionalParamUtility.getObject(XTextFieldsSupplier.class, xModel);
				XEnumeration xEnum = null;
				XEnumerationAccess xAccess = xSupplier.getTextFields();
				xEnum = xAccess.createEnumeration();

				// Approach: Modify datasource properties in every field found in document
				while (xEnum.hasMoreElements()) {
					Object oObj = xEnum.nextElement();
					XDependentTextField xDepField = (XDependentTextField) OptionalParamUtility.getObject(XDependentTextField.class, oObj);
					// Fields that are not dependent text fields have no master, so they cannot
					// carry database properties and are skipped.
					if (xDepField == null)
						continue;
					// The master holds the database settings, so changing it affects every field
					// that shares this master.
					XPropertySet xPropSet = xDepField.getTextFieldMaster(); 
					XPropertySetInfo xPropSetInfo = xPropSet.getPropertySetInfo();

					// Index 0: database name, index 1: table name
					String[] sDatabaseProperties = dataSource.getDatabaseProperties();
					
					// Each property is set only if the master actually has it, which avoids
					// UnknownPropertyException on masters without database settings.
					if (xPropSetInfo.hasPropertyByName("DataBaseName"))
						xPropSet.setPropertyValue("DataBaseName", sDatabaseProperties[0]);
					if (xPropSetInfo.hasPropertyByName("DataTableName"))
						xPropSet.setPropertyValue("DataTableName", sDatabaseProperties[1]);
				}
				
				((XRefreshable) OptionalParamUtility.getObject(XRefreshable.class, xAccess)).refresh();
				} finally {
				// Close modified document
				DocumentUtilities.closeDocument(xModel, -1, 1);
				}

				// The main document becomes the converted copy, not the original .doc file.
				sDocURL = sFixedURL;
			}
			return sDocURL;

		} catch (IllegalArgumentException illegalargumentexception) {
			DebugHelper.warning(illegalargumentexception);
		} catch (NoSuchElementException nosuchelementexception) {
			DebugHelper.warning(nosuchelementexception);
		} catch (WrappedTargetException wrappedtargetexception) {
			DebugHelper.warning(wrappedtargetexception);
		} catch (UnknownPropertyException unknownpropertyexception) {
			DebugHelper.warning(unknownpropertyexception);
		} catch (PropertyVetoException propertyvetoexception) {
			DebugHelper.warning(propertyvetoexception);
		} catch (IOException ioexception) {
			DebugHelper.warning(ioexception);
		}
		// After any caught exception, the URL is returned as it was passed in, and may still be
		// null.
		return sDocURL;
	}
	

	/**
	 * Stays null until OpenDataSource runs; setDestination checks it before copying passwords.
	 */
	private MailMergeParameter mmParam;
	/**
	 * Replaced on every OpenDataSource call; correctDatabaseFields reads the database and table
	 * names from it.
	 */
	private MailMergeDataSourceImpl dataSource;

	/**
	 * Null if the service could not be created in the constructor.
	 */
	private XPropertySet xMailMergePropSet;
	private	int iMailMergeDestination;

	/**
	 * Null for an unsaved document until correctDatabaseFields supplies a saved or converted URL.
	 */
	private String sMainDocumentURL;
	private int iMainDocType;
	
	private String sMailAdressFieldName;
	private String sMailSubject;						
	private boolean bMailAsAttachment;
	
	/**
	 * Passed to the superclass constructor as this helper's service name.
	 */
	protected static final String __serviceName = "com.sun.star.helper.writer.MailMerge";

}
