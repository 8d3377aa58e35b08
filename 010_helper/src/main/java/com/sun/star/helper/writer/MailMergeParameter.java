package com.sun.star.helper.writer;

import com.sun.star.helper.common.NumericalHelper;
import com.sun.star.lang.IllegalArgumentException;
import com.sun.star.uno.AnyConverter;

/**
 *  Analyzes and keeps the parameter values supplied to MailMerge.OpenDataSource.
 */

public class MailMergeParameter {
	
	    private String sOffendingParamNames;
	    private String sName;
	    private int iFormat;
	    private boolean bConfirmConversions;
	    private boolean bReadOnly;
	    private boolean bLinkToSource;
	    private boolean bAddToRecentFiles;
	    private String sPasswordDocument;
	    private String sPasswordTemplate;
	    private boolean bRevert;
	    private String sWritePasswordDocument;
	    private String sWritePasswordTemplate;
	    private String sConnection;
	    private String sSQLStatement;
	    private int iSubType;
	    private boolean bOpenExclusive;
	    
		/**
		 * Prefix under which mailmerge will store all its results 
		 */
	    public static final String MAILMERGE_RESULTDOC_PREFIX = "mailmerge_resultdoc";
			
		/**
		 * Creates a new parameter object. Invalid or missing parameter values may be specified.
		 * 
		 * @param oName
		 * @param oFormat
		 * @param oConfirmConversions
		 * @param oReadOnly
		 * @param oLinkToSource
		 * @param oAddToRecentFiles
		 * @param oPasswordDocument
		 * @param oPasswordTemplate
		 * @param oRevert
		 * @param oWritePasswordDocument
		 * @param oWritePasswordTemplate
		 * @param oConnection
		 * @param oSQLStatement
		 * @param oSQLStatement1
		 * @param oOpenExclusive
		 * @param oSubType
		 */
		public MailMergeParameter(Object oName,
									  Object oFormat,
									  Object oConfirmConversions,
									  Object oReadOnly,
									  Object oLinkToSource,
									  Object oAddToRecentFiles,
									  Object oPasswordDocument,
									  Object oPasswordTemplate,
									  Object oRevert,
									  Object oWritePasswordDocument,
									  Object oWritePasswordTemplate,
									  Object oConnection,
									  Object oSQLStatement,
									  Object oSQLStatement1,
									  Object oOpenExclusive,
									  Object oSubType) {
			
			// Every argument is validated on its own, so one call reports all bad argument names,
			// not just the first.
			StringBuffer sParamBuf = new StringBuffer();
			
			// Check all arguments for validity, store those which are valid and collect
			// the names of those that aren't
			
			// Required
			try {
				// Name and Format are required. An argument that fails keeps its field default:
				// null, 0 or false.
				sName = validateName(oName);
			} catch (IllegalArgumentException e) {
				sParamBuf.append("Name,");
			}
			try {
				iFormat = validateFormat(oFormat);
			} catch (IllegalArgumentException e) {
				sParamBuf.append("Format,");
			}
			
			// Optionals
			try {
				bConfirmConversions = validateBoolean(oConfirmConversions, false);
			} catch (IllegalArgumentException e) {
				sParamBuf.append("ConfirmConversions,");
			}
			try {
				bReadOnly = validateBoolean(oReadOnly, false);
			} catch (IllegalArgumentException e) {
				sParamBuf.append("ReadOnly,");
			}
			try {
				bLinkToSource = validateBoolean(oLinkToSource, false);
			} catch (IllegalArgumentException e) {
				sParamBuf.append("LinkToSource,");
			}
			try {
				// AddToRecentFiles and OpenExclusive default to true when omitted; the other
				// booleans default to false.
				bAddToRecentFiles = validateBoolean(oAddToRecentFiles, true);
			} catch (IllegalArgumentException e) {
				sParamBuf.append("AddToRecentFiles,");
			}
						
			try {
				sPasswordDocument = validateString(oPasswordDocument);
			} catch (IllegalArgumentException e) {
				sParamBuf.append("PasswordDocument,");
			}
			try {
				sPasswordTemplate = validateString(oPasswordTemplate);
			} catch (IllegalArgumentException e) {
				sParamBuf.append("PasswordTemplate,");
			}
			
			try {
				bRevert = validateBoolean(oRevert, false);
			} catch (IllegalArgumentException e) {
				sParamBuf.append("Revert,");
			}

			try {
				sWritePasswordDocument = validateString(oWritePasswordDocument);
			} catch (IllegalArgumentException e) {
				sParamBuf.append("WritePasswordDocument,");
			}
			
			try {
				sWritePasswordTemplate = validateString(oWritePasswordTemplate);
			} catch (IllegalArgumentException e) {
				sParamBuf.append("WritePasswordTemplate,");
			}
			
			try {
				sConnection = validateString(oConnection);
			} catch (IllegalArgumentException e) {
				sParamBuf.append("Connection,");
			}
			
			try {
				sSQLStatement = validateString(oSQLStatement);
				// The second statement part is appended directly, with no separator, for example
				// "SELECT * " + "FROM t".
				if (!AnyConverter.isVoid(oSQLStatement1)) {
					sSQLStatement = (sSQLStatement == null ? "" : sSQLStatement) + validateString(oSQLStatement1);
				}
			} catch (IllegalArgumentException e) {
				sParamBuf.append("SQLStatement,");
			}
			
			try {
				bOpenExclusive = validateBoolean(oOpenExclusive, true);
			} catch (IllegalArgumentException e) {
				sParamBuf.append("OpenExclusive,");
			}
			try {
				iSubType = validateSubType(oSubType);
			} catch (IllegalArgumentException e) {
				sParamBuf.append("SubType,");
			}
			
			// If no invalid arguments were found, do a plausibility check on the
			// values supplied
			if (sParamBuf.length() > 0) 
				sOffendingParamNames = sParamBuf.deleteCharAt(sParamBuf.lastIndexOf(",")).toString();
			else 
			    sOffendingParamNames = plausibilityCheck();
		}

		//---------------------------------------------------------------------------------------------
		// Getter methods
		//---------------------------------------------------------------------------------------------
		
		public String getName() {
			return sName;
		}
		public int getFormat() {
			return iFormat;
		}
		public boolean getConfirmConversions() {
			return bConfirmConversions;
		}
		public boolean getReadOnly() {
			return bReadOnly;		
		}
		public boolean getLinkToSource() {
			return bLinkToSource;
		}
		public boolean getAddToRecentFiles() {
			return bAddToRecentFiles;
		}
		public String getPasswordDocument() {
			return sPasswordDocument;
		}
		public String getPasswordTemplate() {
			return sPasswordTemplate;
		}
		public boolean getRevert() {
			return bRevert;
		}
		public String getWritePasswordDocument() {
			return sWritePasswordDocument;
		}
		public String getWritePasswordTemplate() {
			return sWritePasswordTemplate;
		}
		public String getConnection() {
			return sConnection;
		}
		public String getSQLStatement() {
			return sSQLStatement;		
		}
		public boolean getOpenExclusive() {
			return bOpenExclusive;		
		}
		public int getSubType() {
			return iSubType;
		}
		
		/**
		 * Check for errors in the values specified as arguments to OpenDataSource
		 * 		     
		 * @return comma separated names of the invalid arguments, or null if all
		 * arguments are valid
		 */
		public String paramsAreValid() {
			
			// This value is fixed in the constructor; it is null when every argument passed.
			return sOffendingParamNames;
		}
		
		//---------------------------------------------------------------------------------------------
		// Hidden methods
		//---------------------------------------------------------------------------------------------
		
		private int validateFormat(Object oFormat) throws IllegalArgumentException {
			// A missing format defaults to 0
			int iDefaultFormat = 0;
			
			// An omitted format gives 0. A given format must be an integer from 0 to 7.
			if (!AnyConverter.isVoid(oFormat)) {
				iDefaultFormat = NumericalHelper.toInt(oFormat);
				
				if (iDefaultFormat != 7 &&  
					iDefaultFormat != 1 &&							
					iDefaultFormat != 0 &&
					iDefaultFormat != 2 &&
					iDefaultFormat != 3 &&
					iDefaultFormat != 4 && 
					iDefaultFormat != 5 &&
					iDefaultFormat != 6) {					
					throw new IllegalArgumentException();	
				}							
			}
			return iDefaultFormat;
		}

		private String validateName(Object oName)
				throws IllegalArgumentException {

			// Required
			String sName_ = NumericalHelper.toString(oName);
			
			// An empty name counts as invalid, as does one that cannot be converted to a string.
			if (sName_.length() == 0) {
				throw new IllegalArgumentException();
			}
			
			return sName_;
		}

		private int validateSubType(Object oSubType)
				throws IllegalArgumentException {
			
			// A missing sub type defaults to 0
			int iSubType_ = 0;
			
			// An omitted sub type gives 0. A given sub type must be an integer from 0 to 8.
			if (!AnyConverter.isVoid(oSubType)) {
				iSubType_ = NumericalHelper.toInt(oSubType);
				if (iSubType_ != 0 && iSubType_ != 1 && iSubType_ != 2 && iSubType_ != 3 && iSubType_ != 4 &&
					iSubType_ != 5 && iSubType_ != 6 && iSubType_ != 7 && iSubType_ != 8)
					throw new IllegalArgumentException();
			}
			
			return iSubType_;
		}

		/**
		 * Validate Optional argument that has a specified default
		 * 
		 * @param oArg
		 * @return specified boolean value or default if no value was specified
		 * @throws IllegalArgumentException
		 */
		private boolean validateBoolean(Object oArg, boolean bDefault_)
				throws IllegalArgumentException {

			boolean bFlag = bDefault_;

			// A value that is present but cannot be converted to boolean throws; only a void value
			// falls back to the default.
			if (!AnyConverter.isVoid(oArg)) 
				bFlag = NumericalHelper.toBoolean(oArg);

			return bFlag;
		}
		
		/**
		 * Validate Optional argument of type string (e.g. connection, SQLStatement...)
		 * @throws IllegalArgumentException 
		 */
		private String validateString(Object oArg) throws IllegalArgumentException {
			// An omitted string argument stays null, not empty.
			String sReturn = null;
			if (!AnyConverter.isVoid(oArg)) {
				sReturn = NumericalHelper.toString(oArg);		
			}
			return sReturn; 
		}
		
		/**
		 * No further plausibility checks are performed on the values supplied.
		 */
		private String plausibilityCheck() {
			// Returning null means no further errors are found once every argument passed
			// validation.
			return null;
		}
		
}
