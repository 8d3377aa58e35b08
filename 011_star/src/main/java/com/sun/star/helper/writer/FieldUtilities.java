/*
 * Converts UNO text fields and document indexes to MS field code strings, and parses such strings
 * back into new fields or indexes. Going out, a field's supported service names are scanned for
 * its specific service; that name, lowercased, selects a helper object from a lazily built table,
 * and the helper writes the keyword and switches, which the public wrapper pads with one space on
 * each side. Coming in, the code string is split into tokens with quoted runs rejoined. The first
 * token is checked against two lazily filled command sets and passed to a factory that creates the
 * service through the document's service factory and sets its properties. Numbering-type and
 * date-format conversion are shared by both directions, and the four static singletons hold tables
 * shared by every call.
 */
package com.sun.star.helper.writer;

import com.sun.star.beans.PropertyVetoException;
import com.sun.star.beans.UnknownPropertyException;
import com.sun.star.beans.XPropertySet;
import com.sun.star.frame.XModel;
import com.sun.star.helper.HelperUtilities;
import com.sun.star.helper.common.DebugHelper;
import com.sun.star.helper.common.OptionalParamUtility;
import com.sun.star.lang.Locale;
import com.sun.star.lang.WrappedTargetException;
import com.sun.star.lang.XMultiServiceFactory;
import com.sun.star.lang.XServiceInfo;
import com.sun.star.script.BasicErrorException;
import com.sun.star.style.NumberingType;
import com.sun.star.text.XDocumentIndexMark;
import com.sun.star.text.XTextColumns;
import com.sun.star.text.XTextField;
import com.sun.star.uno.AnyConverter;
import com.sun.star.uno.UnoRuntime;
import com.sun.star.util.MalformedNumberFormatException;
import com.sun.star.util.XNumberFormatTypes;
import com.sun.star.util.XNumberFormats;
import com.sun.star.util.XNumberFormatsSupplier;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeSet;

/**
 * Field utility methods.
 */
public class FieldUtilities 
{
	
	/**
	 * Tags telling FieldImpl what kind of object it wraps; MSFieldCodeToField passes
	 * DOCUMENT_INDEX explicitly when it wraps a newly created index.
	 */
	public static interface Type
	{
		public static final int TEXTFIELD = 1;
		public static final int DOCUMENT_INDEX = 2;
		public static final int DOCUMENT_INDEX_MARK = 3;
	}

	// Private Constructor
	private FieldUtilities() 
	{
	}	
	

	/**
	* The service names of all supported textfields.
	*/
	public static interface SOFieldURL 
	{

		/**
		 * Each constant serves both as the service name passed to createInstance and, lowercased,
		 * as a key in TextFieldMap and as the value the helpers compare against.
		 */
		public static final String ANNOTATION 							= "com.sun.star.text.TextField.Annotation";
		public static final String AUTHOR 								= "com.sun.star.text.TextField.Author";
		public static final String BIBLIOGRAPHY 						= "com.sun.star.text.TextField.Bibliography";
		public static final String CHAPTER 								= "com.sun.star.text.TextField.Chapter";
		public static final String CHARACTER_COUNT 						= "com.sun.star.text.TextField.CharacterCount";
		public static final String COMBINED_CHARACTERS 					= "com.sun.star.text.TextField.CombinedCharacters";
		public static final String CONDITIONAL_TEXT 					= "com.sun.star.text.TextField.ConditionalText";
		public static final String DDE 									= "com.sun.star.text.TextField.DDE";
		public static final String DATABASE 							= "com.sun.star.text.TextField.Database";
		public static final String DATABASE_NAME 						= "com.sun.star.text.TextField.DatabaseName";
		public static final String DATABASE_NEXT_SET 					= "com.sun.star.text.TextField.DatabaseNextSet";
		public static final String DATABASE_NUMBER_OF_SET 				= "com.sun.star.text.TextField.DatabaseNumberOfSet";
		public static final String DATABASE_SET_NUMBER 					= "com.sun.star.text.TextField.DatabaseSetNumber";
		public static final String DATE_TIME 							= "com.sun.star.text.TextField.DateTime";
		public static final String DROP_DOWN 							= "com.sun.star.text.TextField.DropDown";
		public static final String EMBEDDED_OBJECT_COUNT 				= "com.sun.star.text.TextField.EmbeddedObjectCount";
		public static final String EXTENDED_USER 						= "com.sun.star.text.TextField.ExtendedUser";
		public static final String FILE_NAME 							= "com.sun.star.text.TextField.FileName";
		public static final String GET_EXPRESSION 						= "com.sun.star.text.TextField.GetExpression";
		public static final String GET_REFERENCE 						= "com.sun.star.text.TextField.GetReference";
		public static final String GRAPHIC_OBJECT_COUNT 				= "com.sun.star.text.TextField.GraphicObjectCount";
		public static final String HIDDEN_PARAGRAPH 					= "com.sun.star.text.TextField.HiddenParagraph";
		public static final String HIDDEN_TEXT 							= "com.sun.star.text.TextField.HiddenText";
		public static final String INPUT								= "com.sun.star.text.TextField.Input";
		public static final String INPUT_USER 							= "com.sun.star.text.TextField.InputUser";
		public static final String JUMP_EDIT 							= "com.sun.star.text.TextField.JumpEdit";
		public static final String MACRO 								= "com.sun.star.text.TextField.Macro";
		public static final String PAGE_COUNT 							= "com.sun.star.text.TextField.PageCount";
		public static final String PAGE_NUMBER 							= "com.sun.star.text.TextField.PageNumber";
		public static final String PARAGRAPH_COUNT 						= "com.sun.star.text.TextField.ParagraphCount";
		public static final String REFERENCE_PAGE_GET 					= "com.sun.star.text.TextField.ReferencePageGet";
		public static final String REFERENCE_PAGE_SET 					= "com.sun.star.text.TextField.ReferencePageSet";
		public static final String SCRIPT 								= "com.sun.star.text.TextField.Script";
		public static final String SET_EXPRESSION 						= "com.sun.star.text.TextField.SetExpression";
		public static final String TABLE_COUNT 							= "com.sun.star.text.TextField.TableCount";
		public static final String TABLE_FORMULA 						= "com.sun.star.text.TextField.TableFormula";
		public static final String TEMPLATE_NAME 						= "com.sun.star.text.TextField.TemplateName";
		public static final String URL 									= "com.sun.star.text.TextField.URL";
		public static final String USER 								= "com.sun.star.text.TextField.User";
		public static final String WORD_COUNT 							= "com.sun.star.text.TextField.WordCount";
		
		/**
		 * Document-information field services; the factory creates CREATE_AUTHOR for "author",
		 * CHANGE_AUTHOR for "lastsavedby", REVISION for "revnum", and so on.
		 */
		public static interface DocInfo 
		{
			public static final String CHANGE_AUTHOR 					= "com.sun.star.text.TextField.DocInfo.ChangeAuthor";
			public static final String CHANGE_DATE_TIME 				= "com.sun.star.text.TextField.DocInfo.ChangeDateTime";
			public static final String CREATE_AUTHOR 					= "com.sun.star.text.TextField.DocInfo.CreateAuthor";
			public static final String CREATE_DATE_TIME 				= "com.sun.star.text.TextField.DocInfo.CreateDateTime";
			public static final String DESCRIPTION 						= "com.sun.star.text.TextField.DocInfo.Description";
			public static final String EDIT_TIME 						= "com.sun.star.text.TextField.DocInfo.EditTime";
			public static final String INFO0 							= "com.sun.star.text.TextField.DocInfo.Info0";
			public static final String INFO1 							= "com.sun.star.text.TextField.DocInfo.Info1";
			public static final String INFO2 							= "com.sun.star.text.TextField.DocInfo.Info2";
			public static final String INFO3 							= "com.sun.star.text.TextField.DocInfo.Info3";
			public static final String KEYWORDS 						= "com.sun.star.text.TextField.DocInfo.Keywords";
			public static final String PRINT_AUTHOR 					= "com.sun.star.text.TextField.DocInfo.PrintAuthor";
			public static final String PRINT_DATE_TIME 					= "com.sun.star.text.TextField.DocInfo.PrintDateTime";
			public static final String REVISION 						= "com.sun.star.text.TextField.DocInfo.Revision";
			public static final String SUBJECT 							= "com.sun.star.text.TextField.DocInfo.Subject";
			public static final String TITLE 							= "com.sun.star.text.TextField.DocInfo.Title";
		}

	}
	

	/**
	* The service names of all supported document indexes.
	*/
	public static interface SODocumentIndexURL 
	{
		/**
		 * Index service names used as lowercase keys in DocumentIndexMap; CONTENT and DOCUMENT get
		 * dedicated helpers, the rest map to the generic helper, and IndexFactory creates only
		 * DOCUMENT.
		 */
		public static final String BIBLIOGRAPHY = "com.sun.star.text.Bibliography";
		public static final String CONTENT 		= "com.sun.star.text.ContentIndex";
		public static final String DOCUMENT 	= "com.sun.star.text.DocumentIndex";
		public static final String ILLUSTRATION = "com.sun.star.text.IllustrationIndex";
		public static final String OBJECT 		= "com.sun.star.text.ObjectIndex";
		public static final String TABLE 		= "com.sun.star.text.TableIndex";
		public static final String USER 		= "com.sun.star.text.UserIndex";
	}
	
	
	/**
	 * Shared singletons; each one builds its table on the first lookup and reuses it for every
	 * later call.
	 */
	public static final TextFieldMap textFieldHelper = new TextFieldMap();
	public static final DocumentIndexMap documentIndexHelper = new DocumentIndexMap();
	public static final TextFieldCommandSet textFieldCommands = new TextFieldCommandSet();
	public static final IndexCommandSet indexCommands = new IndexCommandSet();


	/**
	 * Produces " KEYWORD switches " for a text field. Its specific service name picks the helper,
	 * so the field must report a service registered in TextFieldMap, or no helper is found. For
	 * example, a PageNumber field with ARABIC numbering yields " PAGE \* Arabic ".
	 */
	public static String TextFieldToMSFieldCode( XModel document, XTextField textField )
		throws BasicErrorException
	{
		StringBuffer strFieldCode = new StringBuffer();
		// The leading and trailing spaces pad the code, matching the blanks that
		// MSFieldCodeToField skips when it parses.
		strFieldCode.append(" ");
		
		String url = TextFieldServiceName(textField);
		
		HelperObject helper = textFieldHelper.getHelperObject(url);
		strFieldCode.append(helper.getString(document, textField));			
		
		strFieldCode.append(" ");
		return strFieldCode.toString();	
	}
	

	/**
	 * This method creates a field given the MS Word field code.
	 * 
	 * @param document
	 * @param strFieldCode
	 * @return the created field, or null if the command is not supported
	 * @throws com.sun.star.script.BasicErrorException
	 */
	public static XField MSFieldCodeToField( XModel document, String strFieldCode )
		throws BasicErrorException
	{
	    // Tokens are collected here after empty pieces from repeated or edge spaces are dropped.
	    // For example, ` DATE \@ "dd MMMM yyyy" ` gives DATE, \@ and "dd MMMM yyyy".
	    ArrayList<String> strFieldArguments = new ArrayList<String>();
	    	    
	    String[] strFieldArgs = strFieldCode.split(" ");
		for (int i = 0; i < strFieldArgs.length; i++) 
		{	
			// Empty strings come from leading, trailing or doubled spaces; skipping them keeps
			// index 0 on the command word.
			if( !strFieldArgs[i].equals("") ) 
			{	
				// rejoin a quoted argument that was split at its spaces
				if (  strFieldArgs[i].startsWith("\"") 
					&& ( !strFieldArgs[i].endsWith("\"") || strFieldArgs[i].endsWith("\\\"") )) 
				{
					StringBuffer strPerson = new StringBuffer(strFieldArgs[i]);
					// Consumes following pieces until one ends in an unescaped quote, or runs to
					// the end if none does. Empty pieces are appended too, so `"a  b"` keeps both
					// spaces. A lone `"` token starts and ends with a quote, so it is never
					// rejoined.
					while( i + 1 < strFieldArgs.length ) {
						strPerson.append(" ").append(strFieldArgs[++i]);
						if( strFieldArgs[i].endsWith("\"") && !strFieldArgs[i].endsWith("\\\"") )
							break;
					}
					// i now points at the last piece consumed, so the outer loop resumes after the
					// quoted run, and the joined text is added once below.
					strFieldArgs[i] = strPerson.toString();
				}
				strFieldArguments.add(strFieldArgs[i]);
			}
		}
		
		// The caller must supply at least one non-blank token; an empty list makes get(0) throw
		// IndexOutOfBoundsException.
		String command = ((String)strFieldArguments.get(0));
		// Matching is case-insensitive because the command sets hold lowercase names. When the
		// factory creates nothing, the method returns null.
		if ( textFieldCommands.contains(command.toLowerCase()) ) {
			XTextField xTextField = TextFieldFactory(document, strFieldArguments);
			return xTextField == null ? null : new FieldImpl( null, xTextField);
		}
		
		// Index commands go to IndexFactory, and the resulting raw object is wrapped with the
		// DOCUMENT_INDEX tag.
		if ( indexCommands.contains(command.toLowerCase()) ) {
			Object xIndex = IndexFactory(document, strFieldArguments);
			return xIndex == null ? null : new FieldImpl( null, xIndex, Type.DOCUMENT_INDEX);
		}
		
		// Commands found in neither set give null, as the javadoc states.
		return null;
	}


	/**
	 * Same padding as for text fields, but the helper comes from DocumentIndexMap. For example, a
	 * content index built from outline with Level 3 yields " TOC \o \l 3 ".
	 */
	public static String DocumentIndexToMSFieldCode(XModel document, XPropertySet index)
		throws BasicErrorException
	{
		StringBuffer strFieldCode = new StringBuffer();
		strFieldCode.append(" ");
		
		String url = DocumentIndexServiceName(index);
		
		HelperObject helper = documentIndexHelper.getHelperObject(url);
		strFieldCode.append(helper.getString( document, index));			
		
		strFieldCode.append(" ");
		return strFieldCode.toString();	
	}

	
	/**
	 * Needs no helper lookup: it always writes the XE keyword and puts the mark entry text
	 * unchanged between quotes, so an entry Apple gives " XE "Apple" ". The document argument is
	 * not read.
	 */
	public static String DocumentIndexMarkToMSFieldCode( XModel document, XDocumentIndexMark indexMark )
		throws BasicErrorException
	{
		StringBuffer strFieldCode = new StringBuffer();
		strFieldCode.append(" ");
		
		strFieldCode.append("XE");
		
		strFieldCode.append(" \"").append(indexMark.getMarkEntry()).append("\"");
		
		strFieldCode.append(" ");
		return strFieldCode.toString();	
	}

	
	/**
	 * Builds a new text field for a lowercase command. If the document cannot be adapted to a
	 * service factory, the adapter exception is logged and the factory stays null. Any UNO
	 * exception thrown while creating the field or setting its properties is logged, and whatever
	 * field was assigned so far is returned. That may be null, or a field only partly configured.
	 */
	private static XTextField TextFieldFactory( XModel document, ArrayList strFieldArguments )
		throws BasicErrorException
	{
		XMultiServiceFactory xServiceFactory = null;
		XTextField xTextField = null;
		
		try {
			xServiceFactory = (XMultiServiceFactory)
				OptionalParamUtility.getObject(XMultiServiceFactory.class, document);
		} catch (com.sun.star.lang.IllegalArgumentException ex) {
			DebugHelper.exception(ex);
		} //try
		
		String command = ((String)strFieldArguments.get(0));
		try 
		{
			if (command.toLowerCase().equals("author")) {
				xTextField = (XTextField) OptionalParamUtility.getObject(XTextField.class, 
						xServiceFactory.createInstance(SOFieldURL.DocInfo.CREATE_AUTHOR));
			} else if (command.toLowerCase().equals("createdate")) {
				xTextField = (XTextField) OptionalParamUtility.getObject(XTextField.class, 
						xServiceFactory.createInstance(SOFieldURL.DocInfo.CREATE_DATE_TIME));
				XPropertySet xPropSet = (XPropertySet) UnoRuntime
						.queryInterface(XPropertySet.class, xTextField);
				// The "\@" token must appear exactly as written; handleDateOptions then reads the
				// next token as the quoted format.
				if (strFieldArguments.contains("\\@")) {
					DateTimeHelperObject.handleDateOptions( document, xPropSet, strFieldArguments);
				}
			} else if (command.toLowerCase().equals("date")) {
				xTextField = (XTextField) OptionalParamUtility.getObject(XTextField.class, 
						xServiceFactory.createInstance(SOFieldURL.DATE_TIME));
				XPropertySet xPropSet = (XPropertySet) UnoRuntime
						.queryInterface(XPropertySet.class, xTextField);
				if (strFieldArguments.contains("\\@")) {
					DateTimeHelperObject.handleDateOptions( document, xPropSet, strFieldArguments);
				}
				// "date" and "time" create the same DateTime service and differ only in IsDate,
				// which DateTimeHelperObject reads back to choose DATE or TIME.
				xPropSet.setPropertyValue("IsDate", Boolean.TRUE);
			} else if (command.toLowerCase().equals("edittime")) {
				xTextField = (XTextField) OptionalParamUtility.getObject(XTextField.class, 
						xServiceFactory.createInstance(SOFieldURL.DocInfo.EDIT_TIME));
				XPropertySet xPropSet = (XPropertySet) UnoRuntime
						.queryInterface(XPropertySet.class, xTextField);
				if (strFieldArguments.contains("\\@")) {
					DateTimeHelperObject.handleDateOptions( document, xPropSet, strFieldArguments);
				}
			} else if (command.toLowerCase().equals("filename")) {
				xTextField = (XTextField) OptionalParamUtility.getObject(XTextField.class, 
						xServiceFactory.createInstance(SOFieldURL.FILE_NAME));
				XPropertySet xPropSet = (XPropertySet) UnoRuntime
						.queryInterface(XPropertySet.class, xTextField);
				// FileFormat 0 is the value FileNameHelperObject turns back into " \p", so the
				// switch survives a round trip; 3 produces no switch on the way out.
				if (strFieldArguments.contains("\\p")) {
					xPropSet.setPropertyValue("FileFormat", new Short(
							(short) 0));
				} else {
					xPropSet.setPropertyValue("FileFormat", new Short(
							(short) 3));
				}
			} else if (command.toLowerCase().equals("lastsavedby")) {
				xTextField = (XTextField) OptionalParamUtility.getObject(XTextField.class, 
						xServiceFactory.createInstance(SOFieldURL.DocInfo.CHANGE_AUTHOR));
			} else if (command.toLowerCase().equals("numchars")) {
				xTextField = (XTextField) OptionalParamUtility.getObject(XTextField.class, 
						xServiceFactory.createInstance(SOFieldURL.CHARACTER_COUNT));
				XPropertySet xPropSet = (XPropertySet) UnoRuntime
						.queryInterface(XPropertySet.class, xTextField);
				// Stays empty without a "\*" switch, and MSFormatToNumberingType then falls back
				// to ARABIC. When present, the switch and the token after it are joined with one
				// space, so tokens \* and roman give "\* roman", which is ROMAN_LOWER. "\*" must
				// not be the last token, or get(i + 1) throws.
				String strFormat = "";
				if (strFieldArguments.contains("\\*")) {
					int i = strFieldArguments.indexOf("\\*");
					StringBuffer strBuffer = new StringBuffer((String) strFieldArguments.get(i));
					strBuffer.append(" ").append((String) strFieldArguments.get(i + 1));
					strFormat = strBuffer.toString();
				}
				xPropSet.setPropertyValue("NumberingType", new Short(
						MSFormatToNumberingType(strFormat)));
			} else if (command.toLowerCase().equals("numpages")) {
				xTextField = (XTextField) OptionalParamUtility.getObject(XTextField.class, 
						xServiceFactory.createInstance(SOFieldURL.PAGE_COUNT));
				XPropertySet xPropSet = (XPropertySet) UnoRuntime
						.queryInterface(XPropertySet.class, xTextField);
				String strFormat = "";
				if (strFieldArguments.contains("\\*")) {
					int i = strFieldArguments.indexOf("\\*");
					StringBuffer strBuffer = new StringBuffer((String) strFieldArguments.get(i));
					strBuffer.append(" ").append((String) strFieldArguments.get(i + 1));
					strFormat = strBuffer.toString();
				}
				xPropSet.setPropertyValue("NumberingType", new Short(
						MSFormatToNumberingType(strFormat)));
			} else if (command.toLowerCase().equals("numwords")) {
				xTextField = (XTextField) OptionalParamUtility.getObject(XTextField.class, 
						xServiceFactory.createInstance(SOFieldURL.WORD_COUNT));
				XPropertySet xPropSet = (XPropertySet) UnoRuntime
						.queryInterface(XPropertySet.class, xTextField);
				String strFormat = "";
				if (strFieldArguments.contains("\\*")) {
					int i = strFieldArguments.indexOf("\\*");
					StringBuffer strBuffer = new StringBuffer((String) strFieldArguments.get(i));
					strBuffer.append(" ").append((String) strFieldArguments.get(i + 1));
					strFormat = strBuffer.toString();
				}
				xPropSet.setPropertyValue("NumberingType", new Short(
						MSFormatToNumberingType(strFormat)));
			} else if (command.toLowerCase().equals("page")) {
				xTextField = (XTextField) OptionalParamUtility.getObject(XTextField.class, 
						xServiceFactory.createInstance(SOFieldURL.PAGE_NUMBER));
				XPropertySet xPropSet = (XPropertySet) UnoRuntime
						.queryInterface(XPropertySet.class, xTextField);
				String strFormat = "";
				if (strFieldArguments.contains("\\*")) {
					int i = strFieldArguments.indexOf("\\*");
					StringBuffer strBuffer = new StringBuffer((String) strFieldArguments.get(i));
					strBuffer.append(" ").append((String) strFieldArguments.get(i + 1));
					strFormat = strBuffer.toString();
				}
				xPropSet.setPropertyValue("NumberingType", new Short(
						MSFormatToNumberingType(strFormat)));
				// These two fixed values are written for every PAGE field; PageNumberHelperObject
				// does not read them back.
				xPropSet.setPropertyValue("Offset", new Short((short) 0));
				xPropSet.setPropertyValue("SubType", new Short((short) 1));
			} else if (command.toLowerCase().equals("printdate")) {
				xTextField = (XTextField) OptionalParamUtility.getObject(XTextField.class, 
						xServiceFactory.createInstance(SOFieldURL.DocInfo.PRINT_DATE_TIME));
				XPropertySet xPropSet = (XPropertySet) UnoRuntime
						.queryInterface(XPropertySet.class, xTextField);
				if (strFieldArguments.contains("\\@")) {
					DateTimeHelperObject.handleDateOptions( document, xPropSet, strFieldArguments);
				}
			} else if (command.toLowerCase().equals("revnum")) {
				xTextField = (XTextField)OptionalParamUtility.getObject(XTextField.class,
						xServiceFactory.createInstance(SOFieldURL.DocInfo.REVISION));
			} else if (command.toLowerCase().equals("savedate")) {
				xTextField = (XTextField) OptionalParamUtility.getObject(XTextField.class,
						xServiceFactory.createInstance(SOFieldURL.DocInfo.CHANGE_DATE_TIME));
				XPropertySet xPropSet = (XPropertySet) UnoRuntime
						.queryInterface(XPropertySet.class, xTextField);
				if (strFieldArguments.contains("\\@")) {
					DateTimeHelperObject.handleDateOptions( document, xPropSet, strFieldArguments);
				}
			} else if (command.toLowerCase().equals("subject")) {
				xTextField = (XTextField) OptionalParamUtility.getObject(XTextField.class, 
							xServiceFactory.createInstance(SOFieldURL.DocInfo.SUBJECT));
			} else if (command.toLowerCase().equals("time")) {
				xTextField = (XTextField) OptionalParamUtility.getObject(XTextField.class, 
						xServiceFactory.createInstance( SOFieldURL.DATE_TIME));
				XPropertySet xPropSet = (XPropertySet) UnoRuntime
						.queryInterface(XPropertySet.class, xTextField);
				if (strFieldArguments.contains("\\@")) {
					DateTimeHelperObject.handleDateOptions( document, xPropSet, strFieldArguments);
				}
				xPropSet.setPropertyValue("IsDate", Boolean.FALSE);
			} else if (command.toLowerCase().equals("title")) {
				xTextField = (XTextField) OptionalParamUtility.getObject(XTextField.class, 
						xServiceFactory.createInstance(SOFieldURL.DocInfo.TITLE));
			}
		} catch (com.sun.star.uno.Exception e) {
			DebugHelper.exception(e);
		} //try ... catch

		return xTextField;
	}
	

	/**
	 * Only "index" creates an object, a DocumentIndex service, which is returned as a raw Object
	 * without any interface query. Every other command, and any creation failure after logging,
	 * gives null.
	 */
	private static Object IndexFactory( XModel document, ArrayList strFieldArguments)
		throws BasicErrorException
	{
		XMultiServiceFactory xServiceFactory = null;
		Object xTextIndex = null;
		
		try {
			xServiceFactory = (XMultiServiceFactory)
				OptionalParamUtility.getObject(XMultiServiceFactory.class, document);
		} catch (com.sun.star.lang.IllegalArgumentException ex) {
			DebugHelper.exception(ex);
		} //try
		
		String command = ((String) strFieldArguments.get(0));
		try {
			if (command.toLowerCase().equals("index"))
				xTextIndex = xServiceFactory.createInstance(SODocumentIndexURL.DOCUMENT);
		} catch (com.sun.star.uno.Exception e) {
			DebugHelper.exception(e);
		} // try ... catch

		return xTextIndex;
	}

	/**
	 * Returns the first supported service name with "TextField" after position 0 that does not end
	 * in "TextFields", so the order of getSupportedServiceNames decides between several matches.
	 * It returns null when nothing matches, and every helper lowercases the result, so callers
	 * depend on a match.
	 */
	public static String TextFieldServiceName(XTextField xTextField) 
	{		
		  XServiceInfo xInfo = (XServiceInfo) UnoRuntime.queryInterface(
				  XServiceInfo.class, xTextField);		  
		  
		  String strService = null;

		String[] serviceNames = xInfo.getSupportedServiceNames();	    
		for( int i = 0; i < serviceNames.length; i++ ) {
			if(( serviceNames[i].indexOf("TextField") > 0 ) && !serviceNames[i].endsWith("TextFields")) {
				strService = serviceNames[i];
				break;
			}
		}
	    
	    return strService;
	}
	
	
	/**
	 * Because && binds tighter than ||, a name qualifies if it holds "Index" after position 0 but
	 * not "BaseIndex", or if it holds "Bibliography". With no match the result is an empty string,
	 * not null, and DocumentIndexMap then finds no helper.
	 */
	public static String DocumentIndexServiceName( XPropertySet index ) {
		String strService = "";
		XServiceInfo xInfo = (XServiceInfo) UnoRuntime.queryInterface(
				XServiceInfo.class, index);
		String[] serviceNames = xInfo.getSupportedServiceNames();	    
		for( int i = 0; i < serviceNames.length; i++ ) {
			if(( serviceNames[i].indexOf("Index") > 0 ) && serviceNames[i].indexOf("BaseIndex") < 0 
					|| ( serviceNames[i].indexOf("Bibliography") > 0 )) {
				strService = serviceNames[i];
				break;
			}
		}
		
		return strService;
	}

	/**
	 * Method <CODE>NumberingTypeToMSFormat</CODE> maps an OOo numbering type
	 * format code to a MS Word numbering type format code.
	 * 
	 * @param intNumberingType
	 * @return String - the resulting MS Word format code string
	 */
	public static String NumberingTypeToMSFormat( int intNumberingType ) 
	{
		// Each letter type and its _N variant give the same switch, so CHARS_UPPER_LETTER goes out
		// as "\* ALPHABETIC" and comes back from MSFormatToNumberingType as CHARS_UPPER_LETTER_N.
		// Types not listed give an empty string.
		String strMSFormat;
		
		switch(intNumberingType) 
		{
			case NumberingType.CHARS_UPPER_LETTER:
				strMSFormat = "\\* ALPHABETIC";
				break;
			case NumberingType.CHARS_UPPER_LETTER_N:
				strMSFormat = "\\* ALPHABETIC";
				break;
			case NumberingType.CHARS_LOWER_LETTER:
				strMSFormat = "\\* alphabetic";
				break;
			case NumberingType.CHARS_LOWER_LETTER_N:
				strMSFormat = "\\* alphabetic";
				break;
			case NumberingType.ROMAN_UPPER:
				strMSFormat = "\\* ROMAN";
				break;
			case NumberingType.ROMAN_LOWER:
				strMSFormat = "\\* roman";
				break;
			case NumberingType.ARABIC:
				strMSFormat = "\\* Arabic";
				break;
			case NumberingType.CIRCLE_NUMBER:
				strMSFormat = "\\* CircleNum";
				break;
			default:
				strMSFormat = "";
				break;
		}
		
		return strMSFormat;
	}

	/**
	 * Method <CODE>MSFormatToNumberingType</CODE> maps a MS Word numbering type
	 * format code to an OOo numbering type format code.
	 * 
	 * @param strFormat
	 * @return short - the resulting OOo numbering type
	 */
	public static short MSFormatToNumberingType( String strFormat ) 
	{
		// The whole string must match, with one space after "\*". Arabic, circlenum and
		// mergeformat are compared case-insensitively. Roman and alphabetic are compared
		// case-sensitively because their case chooses upper or lower style, so "\* Roman" matches
		// nothing and falls back to ARABIC.
		if( strFormat.toLowerCase().equals("\\* arabic"))
			return com.sun.star.style.NumberingType.ARABIC;
		if ( strFormat.equals("\\* roman"))
			return com.sun.star.style.NumberingType.ROMAN_LOWER;
		if ( strFormat.equals( "\\* ROMAN")) 
			return com.sun.star.style.NumberingType.ROMAN_UPPER;
		if ( strFormat.toLowerCase().equals("\\* circlenum"))
			return com.sun.star.style.NumberingType.CIRCLE_NUMBER;
		if ( strFormat.equals("\\* alphabetic")) 
			return com.sun.star.style.NumberingType.CHARS_LOWER_LETTER_N;
		if (strFormat.equals("\\* ALPHABETIC"))
			return com.sun.star.style.NumberingType.CHARS_UPPER_LETTER_N;
		if (strFormat.toLowerCase().equals("\\* mergeformat")) 
			return com.sun.star.style.NumberingType.PAGE_DESCRIPTOR;
		
		return com.sun.star.style.NumberingType.ARABIC;
	}
	

	/**
	 * Static class <CODE>TextFieldMap</CODE> maps textfield service names
	 * to their helper objects.
	 */
	private static class TextFieldMap {
		/**
		 * Null until the first lookup, then keyed by lowercase service name. The helpers hold no
		 * fields, so one instance is shared by several keys.
		 */
		Map m_soHelperObjects = null;
		
		private void lazyInit() {
			m_soHelperObjects = new HashMap();
			
			// Maps unsupported field services to the base helper, which reports error 73 instead
			// of producing a code.
			HelperObject defHelper = new HelperObject();
			
			DateTimeHelperObject dateTimeHelper = new DateTimeHelperObject();
			AuthorHelperObject authorHelper = new AuthorHelperObject();
			CountHelperObject countHelper = new CountHelperObject();
			SimpleStringHelperObject titleHelper = new SimpleStringHelperObject();
			FileNameHelperObject fileNameHelper = new FileNameHelperObject();
			
			m_soHelperObjects.put(
					SOFieldURL.ANNOTATION.toLowerCase(), defHelper);
			m_soHelperObjects.put(
					SOFieldURL.AUTHOR.toLowerCase(), authorHelper);
			m_soHelperObjects.put(
					SOFieldURL.BIBLIOGRAPHY.toLowerCase(), defHelper);
			m_soHelperObjects.put(
					SOFieldURL.CHAPTER.toLowerCase(), defHelper);
			m_soHelperObjects.put(
					SOFieldURL.CHARACTER_COUNT.toLowerCase(), countHelper);
			m_soHelperObjects.put(
					SOFieldURL.COMBINED_CHARACTERS.toLowerCase(), defHelper);
			m_soHelperObjects.put(
					SOFieldURL.CONDITIONAL_TEXT.toLowerCase(), defHelper);
			m_soHelperObjects.put(
					SOFieldURL.DDE.toLowerCase(), defHelper);
			m_soHelperObjects.put(
					SOFieldURL.DATABASE.toLowerCase(), defHelper);
			m_soHelperObjects.put(
					SOFieldURL.DATABASE_NAME.toLowerCase(), defHelper);
			m_soHelperObjects.put(
					SOFieldURL.DATABASE_NEXT_SET.toLowerCase(), defHelper);
			m_soHelperObjects.put(
					SOFieldURL.DATABASE_NUMBER_OF_SET.toLowerCase(), defHelper);
			m_soHelperObjects.put(
					SOFieldURL.DATABASE_SET_NUMBER.toLowerCase(), defHelper);
			m_soHelperObjects.put(
					SOFieldURL.DATE_TIME.toLowerCase(), dateTimeHelper);
			m_soHelperObjects.put(
					SOFieldURL.DROP_DOWN.toLowerCase(), defHelper);
			m_soHelperObjects.put(
					SOFieldURL.EMBEDDED_OBJECT_COUNT.toLowerCase(), defHelper);
			m_soHelperObjects.put(
					SOFieldURL.EXTENDED_USER.toLowerCase(), new UserHelperObject());
			m_soHelperObjects.put(
					SOFieldURL.FILE_NAME.toLowerCase(), fileNameHelper);
			m_soHelperObjects.put(
					SOFieldURL.GET_EXPRESSION.toLowerCase(), defHelper);
			m_soHelperObjects.put(
					SOFieldURL.GET_REFERENCE.toLowerCase(), defHelper);
			m_soHelperObjects.put(
					SOFieldURL.GRAPHIC_OBJECT_COUNT.toLowerCase(), countHelper);
			m_soHelperObjects.put(
					SOFieldURL.HIDDEN_PARAGRAPH.toLowerCase(), defHelper);
			m_soHelperObjects.put(
					SOFieldURL.HIDDEN_TEXT.toLowerCase(), defHelper);
			m_soHelperObjects.put(
					SOFieldURL.INPUT.toLowerCase(), defHelper);
			m_soHelperObjects.put(
					SOFieldURL.INPUT_USER.toLowerCase(), defHelper);
			m_soHelperObjects.put(
					SOFieldURL.JUMP_EDIT.toLowerCase(), defHelper);
			m_soHelperObjects.put(
					SOFieldURL.MACRO.toLowerCase(), defHelper);
			m_soHelperObjects.put(
					SOFieldURL.PAGE_COUNT.toLowerCase(), countHelper);
			m_soHelperObjects.put(
					SOFieldURL.PAGE_NUMBER.toLowerCase(), new PageNumberHelperObject());
			m_soHelperObjects.put(
					SOFieldURL.PARAGRAPH_COUNT.toLowerCase(), countHelper);
			m_soHelperObjects.put(
					SOFieldURL.REFERENCE_PAGE_GET.toLowerCase(), defHelper);
			m_soHelperObjects.put(
					SOFieldURL.REFERENCE_PAGE_SET.toLowerCase(), defHelper);
			m_soHelperObjects.put(
					SOFieldURL.SCRIPT.toLowerCase(), defHelper);
			m_soHelperObjects.put(
					SOFieldURL.SET_EXPRESSION.toLowerCase(), defHelper);
			m_soHelperObjects.put(
					SOFieldURL.TABLE_COUNT.toLowerCase(), countHelper);
			m_soHelperObjects.put(
					SOFieldURL.TABLE_FORMULA.toLowerCase(), defHelper);
			// Template names share the file-name helper, which emits TEMPLATE for this service.
			m_soHelperObjects.put(
					SOFieldURL.TEMPLATE_NAME.toLowerCase(), fileNameHelper);
			m_soHelperObjects.put(
					SOFieldURL.URL.toLowerCase(), defHelper);
			m_soHelperObjects.put(
					SOFieldURL.USER.toLowerCase(), defHelper);
			m_soHelperObjects.put(
					SOFieldURL.WORD_COUNT.toLowerCase(), countHelper);
			
			m_soHelperObjects.put(
					SOFieldURL.DocInfo.CHANGE_AUTHOR.toLowerCase(), authorHelper);
			m_soHelperObjects.put(
					SOFieldURL.DocInfo.CHANGE_DATE_TIME.toLowerCase(), dateTimeHelper);
			m_soHelperObjects.put(
					SOFieldURL.DocInfo.CREATE_AUTHOR.toLowerCase(), authorHelper);
			m_soHelperObjects.put(
					SOFieldURL.DocInfo.CREATE_DATE_TIME.toLowerCase(), dateTimeHelper);
			m_soHelperObjects.put(
					SOFieldURL.DocInfo.DESCRIPTION.toLowerCase(), defHelper);
			m_soHelperObjects.put(
					SOFieldURL.DocInfo.EDIT_TIME.toLowerCase(), dateTimeHelper);
			m_soHelperObjects.put(
					SOFieldURL.DocInfo.INFO0.toLowerCase(), defHelper);
			m_soHelperObjects.put(
					SOFieldURL.DocInfo.INFO1.toLowerCase(), defHelper);
			m_soHelperObjects.put(
					SOFieldURL.DocInfo.INFO2.toLowerCase(), defHelper);
			m_soHelperObjects.put(
					SOFieldURL.DocInfo.INFO3.toLowerCase(), defHelper);
			m_soHelperObjects.put(
					SOFieldURL.DocInfo.KEYWORDS.toLowerCase(), defHelper);
			m_soHelperObjects.put(
					SOFieldURL.DocInfo.PRINT_AUTHOR.toLowerCase(), authorHelper);
			m_soHelperObjects.put(
					SOFieldURL.DocInfo.PRINT_DATE_TIME.toLowerCase(), dateTimeHelper);
			// Revision uses the count helper, which writes REVNUM with no numbering switch.
			m_soHelperObjects.put(
					SOFieldURL.DocInfo.REVISION.toLowerCase(), countHelper);
			m_soHelperObjects.put(
					SOFieldURL.DocInfo.SUBJECT.toLowerCase(), titleHelper);
			m_soHelperObjects.put(
					SOFieldURL.DocInfo.TITLE.toLowerCase(), titleHelper);
			
		}
		
		/**
		 * The argument is lowercased so that case differences in service names do not matter. It
		 * returns null for unregistered names, and a null argument throws NullPointerException.
		 */
		public HelperObject getHelperObject(String strServiceName) {
			if( m_soHelperObjects == null )
				lazyInit();
			return (HelperObject)m_soHelperObjects.get(strServiceName.toLowerCase());
		}
	}
	
	/**
	 * Class <CODE>DocumentIndexMap</CODE> maps document index service names
	 * to their helper objects.
	 */
	private static class DocumentIndexMap {
		/**
		 * Null until the first lookup; keyed by lowercase index service name.
		 */
		Map m_soHelperObjects = null;
		
		private void lazyInit() {
			m_soHelperObjects = new HashMap();
			
			HelperObject defHelper = new HelperObject();
			
			m_soHelperObjects.put(
					SODocumentIndexURL.BIBLIOGRAPHY.toLowerCase(), defHelper);
			m_soHelperObjects.put(
					SODocumentIndexURL.CONTENT.toLowerCase(), new TOCHelperObject());
			m_soHelperObjects.put(
					SODocumentIndexURL.DOCUMENT.toLowerCase(), new DocumentIndexHelperObject());
			m_soHelperObjects.put(
					SODocumentIndexURL.ILLUSTRATION.toLowerCase(), defHelper);
			m_soHelperObjects.put(
					SODocumentIndexURL.OBJECT.toLowerCase(), defHelper);
			m_soHelperObjects.put(
					SODocumentIndexURL.TABLE.toLowerCase(), defHelper);
			m_soHelperObjects.put(
					SODocumentIndexURL.USER.toLowerCase(), defHelper);
			
			
		}
		
		/**
		 * Same lowercase lookup as TextFieldMap; it returns null for names not registered,
		 * including the empty string DocumentIndexServiceName gives when nothing matches.
		 */
		public HelperObject getHelperObject(String strServiceName) {
			if( m_soHelperObjects == null )
				lazyInit();
			return (HelperObject)m_soHelperObjects.get(strServiceName.toLowerCase());
		}
	}	
	
	/**
	 * Base class <CODE>HelperObject</CODE> is the generic helper object;
	 * it reports the conversion as not supported.
	 */
	private static class HelperObject {
		
		/**
		 * Default for services without a conversion: it reports error code 73 through DebugHelper,
		 * then returns null. Subclasses override the field overload or the index overload,
		 * depending on which object they convert.
		 */
		public String getString(XModel document, XTextField textField)
				throws BasicErrorException {
			DebugHelper.exception(73, "");
			return null;
		}
		
		public String getString(XModel document, XPropertySet index)
				throws BasicErrorException {
			DebugHelper.exception(73, "");
			return null;
		}
	}
	
	private static class SimpleStringHelperObject extends HelperObject {
		
		/**
		 * Gives TITLE or SUBJECT according to the field's own service, and an empty string for any
		 * other service.
		 */
		public String getString(XModel document, XTextField textField)
					throws BasicErrorException {
			StringBuffer fieldCode = new StringBuffer();
			
			String curService = TextFieldServiceName(textField).toLowerCase();
			
			if (SOFieldURL.DocInfo.TITLE.toLowerCase().equals(curService)) {
				fieldCode.append("TITLE");
			} else if (SOFieldURL.DocInfo.SUBJECT.toLowerCase().equals(curService)) {
				fieldCode.append("SUBJECT");
			}
			
			return fieldCode.toString();
		}
	}
	
	private static class AuthorHelperObject extends HelperObject {
		
		/**
		 * Only ChangeAuthor becomes LASTSAVEDBY. Author, CreateAuthor and PrintAuthor all become
		 * AUTHOR.
		 */
		public String getString(XModel document, XTextField textField)
				throws BasicErrorException {
			StringBuffer fieldCode = new StringBuffer();
			
			String curService = TextFieldServiceName(textField).toLowerCase();
			
			if (SOFieldURL.DocInfo.CHANGE_AUTHOR.toLowerCase().equals(curService)) {
				fieldCode.append("LASTSAVEDBY");
			} else {
				fieldCode.append("AUTHOR");
			}
			
			return fieldCode.toString();
		}
	}
	
	private static class DateTimeHelperObject extends HelperObject {
		
		/**
		 * Chooses the keyword by service. The plain DateTime service, which the factory uses for
		 * both "date" and "time", falls through to IsDate to choose DATE or TIME. A " \@ "format""
		 * switch is then added from the field's NumberFormat key.
		 */
		public String getString(XModel document, XTextField textField)
					throws BasicErrorException {
			StringBuffer fieldCode = new StringBuffer();
			XPropertySet xPropSet = (XPropertySet) UnoRuntime.queryInterface(
					XPropertySet.class, textField);
			
			String curService = TextFieldServiceName(textField).toLowerCase();
			
			if (SOFieldURL.DocInfo.CREATE_DATE_TIME.toLowerCase().equals(curService)) {
				fieldCode.append("CREATEDATE");
			} else if (SOFieldURL.DocInfo.EDIT_TIME.toLowerCase().equals(curService)) {
				fieldCode.append("EDITTIME");
			} else if (SOFieldURL.DocInfo.PRINT_DATE_TIME.toLowerCase().equals(curService)) {
				fieldCode.append("PRINTDATE");
			} else if (SOFieldURL.DocInfo.CHANGE_DATE_TIME.toLowerCase().equals(curService)) {
				fieldCode.append("SAVEDATE");
			} else if (HelperUtilities.getBooleanProperty(xPropSet, "IsDate")) {
				fieldCode.append("DATE");
			} else {
				fieldCode.append("TIME");
			}
			
			try {
				Integer nNumberFormat = (Integer) xPropSet.getPropertyValue("NumberFormat");
				if ( nNumberFormat != null ) {
					XNumberFormatsSupplier xNFSupplier =
						(XNumberFormatsSupplier) UnoRuntime.queryInterface(
							XNumberFormatsSupplier.class, document);
					XNumberFormats xFormats = xNFSupplier.getNumberFormats();
					XPropertySet xPropertiesSet = xFormats.getByKey(nNumberFormat);
					String strFormatString;
					com.sun.star.lang.Locale curLocale = (com.sun.star.lang.Locale) xPropertiesSet.getPropertyValue("Locale");
					strFormatString = (String) xPropertiesSet.getPropertyValue("FormatString");
					
					// A format whose locale is not English is translated to en-US. If
					// getFormatForLocale returns the same key, meaning no equivalent exists,
					// addNewConverted converts and registers the format string. If that also
					// fails, newFormat keeps the original key, so the original format string is
					// written.
					if (!curLocale.Language.equalsIgnoreCase("en")) {
						Locale newLocale = new Locale("en", "US", "");
						int newFormat = ((XNumberFormatTypes) UnoRuntime.queryInterface(
								XNumberFormatTypes.class, xFormats)).getFormatForLocale(
										nNumberFormat, newLocale);
						if (newFormat == nNumberFormat.intValue()) {
							strFormatString = (String) xPropertiesSet.getPropertyValue("FormatString");
							
							try {
								newFormat = xFormats.addNewConverted(strFormatString, curLocale, newLocale);
							} catch (com.sun.star.uno.Exception e) {
								// just keep the old format as fallback
							}
						}
						
						strFormatString = (String) xFormats.getByKey(newFormat).getPropertyValue("FormatString");
					}
					
					// Without a format string only the keyword is written, for example "DATE".
					if (strFormatString != null) {
						fieldCode.append(" \\@ \"").append(strFormatString).append("\"");
					}
				}
				
			} catch (com.sun.star.beans.UnknownPropertyException e) {
				DebugHelper.exception(e);
			} catch (com.sun.star.lang.WrappedTargetException e) {
				DebugHelper.exception(e);
			} catch (com.sun.star.uno.Exception e) {
				DebugHelper.exception(445, "");
			}
			
			return fieldCode.toString();
		}
		
		/**
		 * Reads the token after "\@", drops its first and last characters (the quotes), uppercases
		 * the rest, and sets the matching en-US format key as NumberFormat. For example,
		 * "\"dd.mm.yyyy\"" gives DD.MM.YYYY. A key is added when queryKey returns -1. The token
		 * after "\@" must exist and have at least two characters, or get or substring throws.
		 * Other failures propagate as UNO exceptions to TextFieldFactory.
		 */
		public static void handleDateOptions( XModel document, XPropertySet xPropSet, ArrayList strFieldArgs)
			throws MalformedNumberFormatException, UnknownPropertyException,
				   PropertyVetoException, com.sun.star.lang.IllegalArgumentException,
				   WrappedTargetException
		{
			int formatKeyEnUS;
			XNumberFormatsSupplier xNFSupplier;
			XNumberFormats xFormats;
			String strFormatArg = (String) strFieldArgs.get( strFieldArgs.indexOf( "\\@") + 1 );
			// strip the surrounding quotes
			String strFormatCode = strFormatArg.substring( 1, strFormatArg.length() - 1 ).toUpperCase();

			xNFSupplier = (XNumberFormatsSupplier) UnoRuntime.queryInterface(
				XNumberFormatsSupplier.class, document);

			xFormats = xNFSupplier.getNumberFormats();
			Locale userLocale = new Locale("en","US","");
			formatKeyEnUS = xFormats.queryKey( strFormatCode, userLocale, false);
							
			if ( -1 == formatKeyEnUS ) {
				formatKeyEnUS = xFormats.addNew(strFormatCode, userLocale);
			}
			
			xPropSet.setPropertyValue("NumberFormat", new Integer(formatKeyEnUS));
		}
		
	}
	
	private static class FileNameHelperObject extends HelperObject {
		
		/**
		 * Writes TEMPLATE or FILENAME by service, then adds " \p" when FileFormat is 0 or 1. The
		 * factory's default value of 3 therefore yields no switch.
		 */
		public String getString(XModel document, XTextField textField)
					throws BasicErrorException {
			StringBuffer fieldCode = new StringBuffer();
			XPropertySet xPropSet = (XPropertySet) UnoRuntime.queryInterface(
					XPropertySet.class, textField);
			
			String curService = TextFieldServiceName(textField).toLowerCase();
			
			if (SOFieldURL.TEMPLATE_NAME.toLowerCase().equals(curService)) {
				fieldCode.append("TEMPLATE");
			} else if (SOFieldURL.FILE_NAME.toLowerCase().equals(curService)) {
				fieldCode.append("FILENAME");
			}
			
			try {
				int nFormat = ((Short) xPropSet.getPropertyValue("FileFormat")).intValue();
				if (nFormat == 0 || nFormat == 1) {
					fieldCode.append(" \\p");
				}
			} catch (com.sun.star.beans.UnknownPropertyException e) {
				DebugHelper.exception(e);
			} catch (com.sun.star.lang.WrappedTargetException e) {
				DebugHelper.exception(e);
			}
			
			return fieldCode.toString();
		}
	}
	
	private static class PageNumberHelperObject extends HelperObject {
		
		/**
		 * Always starts with PAGE and appends a space plus the mapped numbering switch. An
		 * unmapped numbering type gives an empty switch, so the code ends in a bare space.
		 */
		public String getString(XModel document, XTextField textField)
				throws BasicErrorException {
			StringBuffer fieldCode = new StringBuffer();
			XPropertySet xPropSet = (XPropertySet) UnoRuntime.queryInterface(
					XPropertySet.class, textField);

			fieldCode.append("PAGE");
			try {
				int nFormat = ((Short) xPropSet.getPropertyValue(
						"NumberingType")).intValue();
				String format = NumberingTypeToMSFormat(nFormat);
				fieldCode.append(" ").append(format);
			} catch (com.sun.star.beans.UnknownPropertyException e) {
				DebugHelper.exception(e);
			} catch (com.sun.star.lang.WrappedTargetException e) {
				DebugHelper.exception(e);
			}

			return fieldCode.toString();
		}
	}
	
	private static class CountHelperObject extends HelperObject {
		
		/**
		 * Character, page and word counts get their keyword plus the numbering switch, as in
		 * "NUMPAGES \* ROMAN". Revision returns early with REVNUM alone. Other services registered
		 * with this helper, such as paragraph, table and graphic object counts, go to the base
		 * method and report error 73.
		 */
		public String getString(XModel document, XTextField textField)
				throws BasicErrorException
		{
			StringBuffer fieldCode = new StringBuffer();
			XPropertySet xPropSet = (XPropertySet) UnoRuntime.queryInterface(
					XPropertySet.class, textField);

			String curService = TextFieldServiceName(textField).toLowerCase();

			if (SOFieldURL.CHARACTER_COUNT.toLowerCase().equals(
					curService)) {
				fieldCode.append("NUMCHARS");
			} else if (SOFieldURL.PAGE_COUNT.toLowerCase().equals(
					curService)) {
				fieldCode.append("NUMPAGES");
			} else if (SOFieldURL.WORD_COUNT.toLowerCase().equals(
					curService)) {
				fieldCode.append("NUMWORDS");
			} else if (SOFieldURL.DocInfo.REVISION.toLowerCase().equals(
					curService)) {
				fieldCode.append("REVNUM");
				return fieldCode.toString();
			} else {
				return super.getString(document, textField);
			}

			try {
				int nFormat = ((Short) xPropSet.getPropertyValue(
						"NumberingType")).intValue();
				String format = NumberingTypeToMSFormat(nFormat);
				fieldCode.append(" ").append(format);
			} catch (com.sun.star.beans.UnknownPropertyException e) {
				DebugHelper.exception(e);
			} catch (com.sun.star.lang.WrappedTargetException e) {
				DebugHelper.exception(e);
			}

			return fieldCode.toString();
		}
	}
	
	private static class UserHelperObject extends HelperObject {
		
		/**
		 * Reads UserDataType: 4 gives USERADDRESS, 3 gives USERINITIALS and 2 gives USERNAME. Any
		 * other value, or any other service, gives an empty string.
		 */
		public String getString(XModel document, XTextField textField)
					throws BasicErrorException {
			StringBuffer fieldCode = new StringBuffer();
			XPropertySet xPropSet = (XPropertySet) UnoRuntime.queryInterface(
					XPropertySet.class, textField);
			
			String curService = TextFieldServiceName(textField).toLowerCase();
			
			if (SOFieldURL.EXTENDED_USER.toLowerCase().equals(curService)) {
				try {
					short nUserDataType = ((Short) xPropSet.getPropertyValue("UserDataType")).shortValue();
					if (nUserDataType == 4) {
						fieldCode.append("USERADDRESS");
					} else 	if (nUserDataType == 3) {
						fieldCode.append("USERINITIALS");
					} else if (nUserDataType == 2) {
						fieldCode.append("USERNAME");
					}
				} catch (com.sun.star.beans.UnknownPropertyException e) {
					DebugHelper.exception(e);
				} catch (com.sun.star.lang.WrappedTargetException e) {
					DebugHelper.exception(e);
				}
			}
			
			return fieldCode.toString();
		}
	}
	
	private static class DocumentIndexHelperObject extends HelperObject {
		
		/**
		 * Writes INDEX and adds " \c n" only when TextColumns has more than one column, so a
		 * two-column index gives "INDEX \c 2".
		 */
		public String getString(XModel document, XPropertySet xPropSet)
					throws BasicErrorException {
			StringBuffer fieldCode = new StringBuffer();
			
			fieldCode.append("INDEX");
			
			try {
				Object oColumns = (Object) xPropSet.getPropertyValue("TextColumns");
				XTextColumns xColumns = (XTextColumns) OptionalParamUtility.getObject(XTextColumns.class, oColumns);
				if (xColumns.getColumnCount() > 1)
					fieldCode.append(" \\c ").append(xColumns.getColumnCount());
			} catch (com.sun.star.beans.UnknownPropertyException e) {
				DebugHelper.exception(e);
			} catch (com.sun.star.lang.WrappedTargetException e) {
				DebugHelper.exception(e);
			} catch (com.sun.star.lang.IllegalArgumentException e) {
				DebugHelper.exception(e);
			}
			
			return fieldCode.toString();
		}
		
	}
	
	private static class TOCHelperObject extends HelperObject {
		
		/**
		 * Writes TOC, adds " \o" when CreateFromOutline is set, and adds " \l n" when Level is not
		 * void. For example, outline with Level 3 gives "TOC \o \l 3".
		 */
		public String getString(XModel document, XPropertySet xPropSet)
					throws BasicErrorException {
			StringBuffer fieldCode = new StringBuffer();
			
			fieldCode.append("TOC");
			
			try {
				
				boolean createFromOutline = ((Boolean) xPropSet.getPropertyValue("CreateFromOutline")).booleanValue();
				if (createFromOutline)
					fieldCode.append(" \\o");
				
				Object oLevel = (Object) xPropSet.getPropertyValue( "Level" );
				if (!AnyConverter.isVoid(oLevel)) {
					int nLevel = AnyConverter.toInt(oLevel);
					fieldCode.append(" \\l ").append(nLevel);
				}
			} catch (com.sun.star.beans.UnknownPropertyException e) {
				DebugHelper.exception(e);
			} catch (com.sun.star.lang.WrappedTargetException e) {
				DebugHelper.exception(e);
			} catch (com.sun.star.lang.IllegalArgumentException e) {
				DebugHelper.exception(e);
			}
			
			return fieldCode.toString();
		}
		
	}

	/**
	 * Holds a set that stays null until a subclass's contains first runs. Each subclass declares
	 * its own lazyInit, which calls this one to create the empty set before adding names.
	 */
	private static class CommandSet {
		TreeSet commandSet = null;

		private void lazyInit() {
			commandSet = new TreeSet();
		}
	}

	private static class TextFieldCommandSet extends CommandSet {

		private TextFieldCommandSet() {
			super();
		}

		/**
		 * Names are lowercase because MSFieldCodeToField lowercases the command before calling
		 * contains.
		 */
		private void lazyInit() {
			super.lazyInit();

			commandSet.add("author");
			commandSet.add("createdate");
			commandSet.add("date");
			commandSet.add("edittime");
			commandSet.add("filename");
			commandSet.add("lastsavedby");
			commandSet.add("numchars");
			commandSet.add("numpages");
			commandSet.add("numwords");
			commandSet.add("page");
			commandSet.add("printdate");
			commandSet.add("revnum");
			commandSet.add("savedate");
			commandSet.add("subject");
			commandSet.add("time");
			commandSet.add("title");
			commandSet.add("useraddress");
			commandSet.add("userinitials");
			commandSet.add("username");
		}

		/**
		 * Builds the set on the first query, then answers membership for an already lowercased
		 * command.
		 */
		public boolean contains(String command) {
			if (commandSet == null)
				lazyInit();
			return commandSet.contains(command);
		}
	}

	private static class IndexCommandSet extends CommandSet {

		private IndexCommandSet() {
			super();
		}

		/**
		 * Both names route a command to IndexFactory, which creates an object only for "index".
		 */
		private void lazyInit() {
			super.lazyInit();

			commandSet.add("index");
			commandSet.add("toc");
		}

		/**
		 * Same lazy check as in TextFieldCommandSet, over the index command names.
		 */
		public boolean contains(String command) {
			if (commandSet == null)
				lazyInit();
			return commandSet.contains(command);
		}
	}
	
}
