package com.sun.star.helper.writer;

import com.sun.star.beans.XPropertySet;
import com.sun.star.container.NoSuchElementException;
import com.sun.star.container.XEnumeration;
import com.sun.star.container.XEnumerationAccess;
import com.sun.star.container.XNameAccess;
import com.sun.star.frame.XController;
import com.sun.star.frame.XModel;
import com.sun.star.helper.HelperInterfaceAdaptor;
import com.sun.star.helper.common.DebugHelper;
import com.sun.star.helper.common.NumericalHelper;
import com.sun.star.helper.common.OptionalParamUtility;
import com.sun.star.lang.IllegalArgumentException;
import com.sun.star.lang.WrappedTargetException;
import com.sun.star.lang.XMultiServiceFactory;
import com.sun.star.lang.XServiceInfo;
import com.sun.star.script.BasicErrorException;
import com.sun.star.style.BreakType;
import com.sun.star.style.XStyle;
import com.sun.star.text.XDependentTextField;
import com.sun.star.text.XPageCursor;
import com.sun.star.text.XText;
import com.sun.star.text.XTextCursor;
import com.sun.star.text.XTextDocument;
import com.sun.star.text.XTextField;
import com.sun.star.text.XTextFieldsSupplier;
import com.sun.star.text.XTextRange;
import com.sun.star.text.XTextRangeCompare;
import com.sun.star.text.XTextSection;
import com.sun.star.text.XTextViewCursor;
import com.sun.star.text.XTextViewCursorSupplier;
import com.sun.star.util.XRefreshable;

/***********************************************************************
* Class:            PageNumbersImpl
* Parent Class:     HelperInterfaceAdaptor
* Package:          com.sun.star.helper.writer
* Purpose:          Implements PageNumbers interface for communication 
*                   with the OpenOffice.org API for Microsoft Word 
*                   compatibility.
***********************************************************************/
public class PageNumbersImpl extends HelperInterfaceAdaptor implements
    XPageNumbers
{
    //------------------------------------------------------------------
    // Internal objects
    //------------------------------------------------------------------
    private XTextSection actSection = null;
    private XTextRange headerFooterRange = null;
    private XTextRange headerFooterRangeOfSectionPage = null;
    private boolean doNothing = false;

    //------------------------------------------------------------------
    // Internal constants
    //------------------------------------------------------------------
    private final static int MAXSHORTVALUE = 32768;
    private final static int MINSHORTVALUE = -32768;
    
    //------------------------------------------------------------------
    // Service name
    //------------------------------------------------------------------
    protected static final String __serviceName =
        "com.sun.star.helper.writer.PageNumbers";
    
    //------------------------------------------------------------------
    // Constructors
    
    /**
     * Creates a new <code>PageNumbersImpl</code> object with a reference
     * to the parent of this object.
     * 
     * @param parent A <code>HeaderFooterImpl</code> object, stored
     * 	as a reference to the parent of this object.
     * @param headerFooterSection XTextSection section, used to reference
     * 	this object's target range.
     * @param headerFooterRange XTextRange object, represents the range
     * 	of a header or footer.
     * 
     * @throws BasicErrorException
     * @throws IllegalArgumentException
     */
    public PageNumbersImpl(HeaderFooterImpl parent,
            XTextSection headerFooterSection, XTextRange headerFooterRange)
            throws BasicErrorException, IllegalArgumentException
    {
        //--Call the Super
        super(__serviceName, parent);
        
        // Check to see if the header/footer section is null. If -
        //   it is, throw an error, as it is mandatory.
        if(headerFooterSection!=null) {
        	//--Assign to member variables
        	this.actSection = (XTextSection)OptionalParamUtility.getObject(
        			XTextSection.class,headerFooterSection);
        	this.headerFooterRange = (XTextRange)OptionalParamUtility.getObject(
            		XTextRange.class,headerFooterRange);
            }
            else {
            	DebugHelper.exception(
            			new IllegalArgumentException(
            					"is mandatory to have a section for pageNumbers.")
            			);
            }

        // If the section neither starts a page nor lies on the first page,
        // the page numbers are taken from the header/footer of the next page.
        if (sectionAtBeginningOfPage() == false
        		&& isSectionOnFirstPage(
        				(XModel)OptionalParamUtility.getObject(
        						XModel.class,this.getXModel()),
        				(XTextRange)OptionalParamUtility.getObject(
        						XTextRange.class,
        						this.actSection.getAnchor().getStart())) == false)
            {
            // The range of the section's own page is kept so refreshHeaderFooterRange can find the
            // next page again after fields are inserted.
            this.headerFooterRangeOfSectionPage = this.headerFooterRange;
            // Get the range from the next page style
            this.headerFooterRange = getHeaderFooterFromNextPage(
            		this.headerFooterRange);
            // A null range means there is no page after the section. Every field-based getter then
            // returns its default, and every setter only logs.
            if (this.headerFooterRange==null)
                {
                // There is no next header so do nothing !!!
                this.doNothing = true;
                }
        }
    }
        
    //------------------------------------------------------------------
    // protected methods
    
    /**
     * Gets the value which represents the first page number of this
     * range. 
     * 
     * See the help file for more information on working with this property.
     * 
     * @return int representing the property for this object.
     * @throws BasicErrorException
     */
    public int getStartingNumber() throws BasicErrorException
    {
    	XPropertySet xNewSection = null;
        XPropertySet xExistingSection = null;
        int _result = 0;
		
		// Check if the section is set for restart page numbers. If it is,
		// then we will actually get the pageNumberOffset property. If it is not
		// set - then we will just return 0 because this property isn't present.
		if (this.getRestartNumberingAtSection()==true) {
			try {
				XTextRange sectionStart = (XTextRange)OptionalParamUtility.getObject(
						XTextRange.class,
						this.actSection.getAnchor().getStart());
				xNewSection = (XPropertySet)OptionalParamUtility.getObject(
        				XPropertySet.class,sectionStart);
				//-- Check for situation where the section starts the page.
				if (this.sectionAtBeginningOfPage()==true) {
					// A section that starts a page keeps its offset in the paragraph at its start.
					Object temp = WriterUtilities.getProperty(xNewSection,"PageNumberOffset");
					_result = ((Short)OptionalParamUtility.getObject(
							Short.class,temp)).intValue();		
				}
				else {
					XModel _model = (XModel)OptionalParamUtility.getObject(
	        				XModel.class,this.getXModel());
					//-- Check for situation where the current section is on the
					// first page of the document.
					if (this.isSectionOnFirstPage(_model,sectionStart)==true)
					{
						Object temp = WriterUtilities.getProperty(xNewSection,"PageNumberOffset");
						_result = ((Short)OptionalParamUtility.getObject(
								Short.class,temp)).intValue();
					}
					else {
						// The section neither starts the page nor is on the
						// first page - the offset is read from the next page.
						XPageCursor aCursor = this.getPageCursor(_model,sectionStart);
						// Moving to the next page also moves the visible view cursor, as
						// getPageCursor shares it.
						if (aCursor.jumpToNextPage())
						{
							xExistingSection = (XPropertySet)OptionalParamUtility.getObject(
			        				XPropertySet.class,aCursor);
							Object temp = WriterUtilities.getProperty(xExistingSection,"PageNumberOffset");
							// The next page holds the starting number plus one, because the setter
							// writes oVal + 1 there. For example, a starting number of 5 is stored
							// as 6 and read back as 5.
							_result = ((Short)OptionalParamUtility.getObject(
			        				Short.class,temp)).intValue() - 1;
						}					
						else
						{
							// there is no page after this one
							DebugHelper.writeInfo("word: value is set but not visible " +
									"because next page doesn't exist. Inserting a " +
									"new page it will get starting number + 1. " +
									"This isn't possible in SO, therefore nothing " +
									"starting number isn't changed.");
						}
					}
				}
			}
			catch(IllegalArgumentException e) { DebugHelper.exception(e); }
		}
        // This is 0 when restart numbering is off, when there is no next page, or when reading the
        // offset failed.
        return _result;

    }
    
    /**
     * Sets the value which represents the first page number of this
     * range. 
     * 
     * See the help file for more information on working with this property.
     * 
     * @param oVal <code>int</code> value to set.
     * @throws BasicErrorException
     */
    public void setStartingNumber(int oVal)
            throws BasicErrorException
    {
    	XPropertySet xNewSection = null;
        XPropertySet xExistingSection = null;
        
        // check if value is between max and min number
        if (oVal < MINSHORTVALUE || oVal > MAXSHORTVALUE)
            {
            // Reached for values below -32768 or above 32768. These get error 9 with the general
            // range message.
            DebugHelper.exception(9, "Parameter value was out of acceptable range.");
            }
        // the value has to be between 0 and 32767
        else if (oVal < 0 || oVal > (MAXSHORTVALUE - 1)) 
        	{
        	// Reached for -32768 through -1 and for 32768. The values accepted are 0 through
        	// 32767, so the short casts below hold oVal unchanged.
        	DebugHelper.exception(9, "Start At must be between 0 and 32766 for this format.");
        	}
        else
            {
        	// Cases:
        	// 1. Section is the first section on the page
        	// 2. Section is on the first page of the document
        	// 3. Otherwise the offset is set at the next page
			if (this.getRestartNumberingAtSection()==true)
            	{
				// The offset is written only while the section restarts its numbering. Otherwise
				// the value is dropped without an error.
				try {
				XTextRange sectionStart = (XTextRange)OptionalParamUtility.getObject(
		        		XTextRange.class,
		        		this.actSection.getAnchor().getStart());
				// The same three cases as getStartingNumber apply here. The break-type test below
				// is the check sectionAtBeginningOfPage makes.
				xNewSection = (XPropertySet)OptionalParamUtility.getObject(
        				XPropertySet.class,sectionStart);
				// Check if the section is at the beginning of the page
				if (this.getBreakType(sectionStart)==BreakType.PAGE_BEFORE_value) 
				{
					// If the section is at the beginning of page -> just
					// set the offset
					WriterUtilities.setProperty(xNewSection,
            	   			"PageNumberOffset",
            	   			new Short((short)(oVal)));		
				}
				else
				{
					XModel _model = (XModel)OptionalParamUtility.getObject(
	        				XModel.class,this.getXModel());
					if (this.isSectionOnFirstPage(_model,sectionStart)==true)
					{
						// The section is on the first page of the document 
			        	// -> so we have to set the value
		        		WriterUtilities.setProperty(
		        				xNewSection,
			        	   		"PageNumberOffset",
			        	   		new Short((short)(oVal)));
					}
		            else 
		            {
		            	XPageCursor aCursor = this.getPageCursor(_model,sectionStart);
						// Moving to the next page also moves the visible view cursor, as
						// getPageCursor shares it.
						if (aCursor.jumpToNextPage())
						{
							// and set the PageNumberOffset of the page after this one
							xExistingSection = (XPropertySet)OptionalParamUtility.getObject(
									XPropertySet.class,aCursor);
							// The page after the section's page continues the numbering, so it
							// gets the next number. For example, oVal 5 is stored as offset 6.
							WriterUtilities.setProperty(
									xExistingSection,
					        	   	"PageNumberOffset",
					        	   	new Short((short)(oVal + 1)));	
						}
						else {
							// there is no page after this one
							DebugHelper.writeInfo("word: value is set but not visible " +
									"because next page doesn't exist. Inserting a " +
									"new page it will get starting number + 1. " +
									"This isn't possible in SO, therefore nothing " +
									"starting number isn't changed.");
						}
		            }
				}
				}
				catch(IllegalArgumentException e) { DebugHelper.exception(e); }
            }
       }
    }

    /**
     * Gets a <code>boolean</code> indicating whether or not the page numbering
     * continues from one section to the next.
     * @return
     * @throws BasicErrorException
     */
    public boolean getRestartNumberingAtSection()
            throws BasicErrorException
    {
    	// The value is held by the section that owns the header/footer
        boolean restartNumberingAtSection = false;
        try {
        	// The restart flag lives on the SectionImpl three levels up: HeaderFooterImpl, then
        	// HeadersFootersImpl, then SectionImpl. It is not held by this object.
        	HeaderFooterImpl _headerFooter = (HeaderFooterImpl)OptionalParamUtility.getObject(HeaderFooterImpl.class,
        			this.getParent());
        	HeadersFootersImpl _headersFooters = (HeadersFootersImpl)OptionalParamUtility.getObject(HeadersFootersImpl.class,
        			_headerFooter.getParent());
        	SectionImpl _section = (SectionImpl)OptionalParamUtility.getObject(SectionImpl.class,
        			_headersFooters.getParent());
        	restartNumberingAtSection = _section.getRestartNumberingAtSection();
        }
        catch (IllegalArgumentException e) { DebugHelper.exception(e); }
        return restartNumberingAtSection;        
    }
    
    /**
     * Sets a <code>boolean</code> indicating whether or not the page numbering
     * continues from one section to the next.
     * @param oVal
     * @throws BasicErrorException
     */
    public void setRestartNumberingAtSection(boolean oVal)
            throws BasicErrorException
    {
        try {
        	HeaderFooterImpl _headerFooter = (HeaderFooterImpl)OptionalParamUtility.getObject(
        			HeaderFooterImpl.class,this.getParent());
        	HeadersFootersImpl _headersFooters = (HeadersFootersImpl)OptionalParamUtility.getObject(
        			HeadersFootersImpl.class,_headerFooter.getParent());
        	SectionImpl _section = (SectionImpl)OptionalParamUtility.getObject(
        			SectionImpl.class,_headersFooters.getParent());
        	_section.setRestartNumberingAtSection(oVal);
            // This has to come after the flag is set, because setStartingNumber writes only while
            // restart is on. Turning restart on writes offset 0. Turning it off writes nothing.
            this.setStartingNumber(0);
        }
        catch (IllegalArgumentException e) { DebugHelper.exception(e); } 
    }

    /**
     * Tells whether or not chapter numbers are to be included in the page number.
     * 
     * see HeaderFooterText.includeChapterNumber
     * @throws BasicErrorException
     */
    public boolean getIncludeChapterNumber()
            throws BasicErrorException
    {
        XEnumeration fieldsEnumeration = null;
        Object nextField = null;
        XTextField nextTextField = null;
        XTextRange nextFieldRange = null;
        boolean includeChapter = false;

        // When doNothing is set, this returns false without looking at any fields.
        if (doNothing != true)
            {
            // Walk through all TextFields; a chapter field showing the
            // number within this range means true
            try {
            	fieldsEnumeration = this.getFields();
                while (fieldsEnumeration.hasMoreElements())
                    {
                    nextField = (Object)fieldsEnumeration.nextElement();               
                    nextTextField = (XTextField)OptionalParamUtility.getObject(XTextField.class,nextField);
                    nextFieldRange = (XTextRange)OptionalParamUtility.getObject(XTextRange.class,nextTextField.getAnchor());
                    // getFields lists every field in the document. Only fields anchored inside
                    // this header/footer range are considered.
                    if (this.IsInRange(headerFooterRange, nextFieldRange) == true)
                        {
                        // this range contains this field - check whether it
                        // is a chapter field with chapter format 1
                        if (this.getFieldType(nextTextField).equalsIgnoreCase("Chapter")
                        		&&
                        	(Short)WriterUtilities.getProperty(
                    			(XPropertySet)OptionalParamUtility.getObject(
                    					XPropertySet.class,nextTextField),
                    			"ChapterFormat") == 1)
                        	{
                            	includeChapter = true;
                        	}
                        }
                    }
               }
            	catch (IllegalArgumentException e) { DebugHelper.exception(e); } 
	            catch (NoSuchElementException e) { DebugHelper.exception(e); } 
                catch (WrappedTargetException e) { DebugHelper.exception(e); }
            }
        return includeChapter;
    }
    
    /**
     * Determines whether or not chapter numbers are to be included in the 
     * page number.
     * 
     * see HeaderFooterText.includeChapterNumber
     * @throws BasicErrorException
     */
    public void setIncludeChapterNumber(boolean oVal)
            throws BasicErrorException
    {
        XEnumeration fieldsEnumeration = null;
        Object nextField = null;
        XTextField nextTextField = null;
        XTextRange nextFieldRange = null;

        if (doNothing != true)
            {
            // Whether a chapter field exists is decided once, before the walk. Fields inserted
            // during the walk do not change it.
            try {
            	// Check if the range does already contain a chapter number 
                boolean chapterExists = 
                	existsChapterNumberInHeaderFooter();
            	XText headerFooterText = (XText)OptionalParamUtility.getObject(
            			XText.class,this.headerFooterRange.getText());
                // Walk through all TextFields of this range
                fieldsEnumeration = this.getFields();
                while (fieldsEnumeration.hasMoreElements())
                    {
                	nextField = fieldsEnumeration.nextElement();
                    nextTextField = (XTextField)OptionalParamUtility.getObject(
                    		XTextField.class,nextField);
                    nextFieldRange = (XTextRange)OptionalParamUtility.getObject(
                    		XTextRange.class,nextTextField.getAnchor());
                    if (this.IsInRange(this.headerFooterRange, nextFieldRange) == true)
                        {
                    	// this range contains this textfield
                        if (oVal==true) 
                        { // add Chapterfield
                        	// Insert a chapter field at a page number field if
                        	// no chapter field exists yet
                        	if (this.getFieldType(nextTextField).equalsIgnoreCase("PageNumber") &&
                        			chapterExists==false)
                        		{
		                        XTextDocument _doc = (XTextDocument)OptionalParamUtility.getObject(
		                        		XTextDocument.class,this.getXModel());
		                        XMultiServiceFactory factory = (XMultiServiceFactory)OptionalParamUtility.getObject(
		                        		XMultiServiceFactory.class,_doc);
		                        XTextField chapterField = (XTextField)
		                		OptionalParamUtility.getObject(
		                				XTextField.class,factory.createInstance(
		                						"com.sun.star.text.TextField.Chapter"));
		                    	WriterUtilities.setProperty(
		                		(XPropertySet)OptionalParamUtility.getObject(
		                				XPropertySet.class,chapterField),
		                		"ChapterFormat", new Short((short)1));
		                    	// add the user field, for function as separator
		                		XDependentTextField userField = (XDependentTextField)
		                		OptionalParamUtility.getObject(
		                				XDependentTextField.class,factory.createInstance(
		                						"com.sun.star.text.TextField.User"));
	    	            		// The user field shares the master named "Separator" and shows its
	    	            		// content. That is also what getChapterPageSeparator and
	    	            		// setChapterPageSeparator read and write. The master is created
	    	            		// with " - " if it is missing.
	    	            		userField.attachTextFieldMaster(
	    	            				this.getSeparatorMaster(factory));
	    	            		// add both objects, first the chapterfield and
	    	            		// then the userfield
	    	            		XTextCursor range = (XTextCursor)OptionalParamUtility.getObject(
	                        			XTextCursor.class,
	                        			nextFieldRange.getText().createTextCursorByRange(nextFieldRange));
	    	            		// Both fields go to the position of the page number field. Nothing
	    	            		// is replaced, because absorb is false.
	    	            		headerFooterText.insertTextContent(range, chapterField, false);
	                			headerFooterText.insertTextContent(range, userField, false);
	                    		// Refresh Header Range
	                    		refreshHeaderFooterRange();
                        		}
                        	}
                        else
                        //delete the chapter field and separator user field
                        {
                        	if (this.getFieldType(nextTextField).equalsIgnoreCase("Chapter")
									&&
								(Short)WriterUtilities.getProperty(
				    			(XPropertySet)OptionalParamUtility.getObject(
				    					XPropertySet.class,nextTextField),
				    					"ChapterFormat") == 1)
			            	{
                        		headerFooterText.removeTextContent(nextTextField);
			            	}
                        	// delete user field -> separator
							if (this.getFieldType(nextTextField).equalsIgnoreCase(
									"User"))
							{
								XDependentTextField dualField =
									(XDependentTextField)OptionalParamUtility.getObject(
											XDependentTextField.class,nextTextField);
								XPropertySet master = (XPropertySet)OptionalParamUtility.getObject(
										XPropertySet.class,dualField.getTextFieldMaster());
								String name = (String)WriterUtilities.getProperty(
										master,"Name");	
								// Only user fields on the "Separator" master are removed, matched
								// case-insensitively. Other user fields in the range stay.
								if (name.equalsIgnoreCase("Separator"))
								{
									headerFooterText.removeTextContent(nextTextField);
								}
							}							
                        }
                        }
                    }
              }
            catch (IllegalArgumentException e) { DebugHelper.exception(e); } 
            catch (NoSuchElementException e) { DebugHelper.exception(e); } 
            catch (WrappedTargetException e) { DebugHelper.exception(e); } 
            catch (com.sun.star.uno.Exception e) { DebugHelper.exception(e); }
            }
        else
            {
        	// DoNothing == true - so nothing will be done in this case.
            DebugHelper.writeInfo("Section is in the middle of last page. " +
            		"Does not change anything in word.");
            }
    }

    /**
     * Gets a value indicating the type of separator that will be placed between 
     * the chapter number and pagenumber. This property is valid only 
     * when headingLevelForChapter is non-zero.
     * 
     * The separator is stored as the content of the user field master
     * "Separator".
     * @throws BasicErrorException 
     */
    public int getChapterPageSeparator() throws BasicErrorException
    {
        String value = "";
        int separator = 0;
        try {
        XModel _model = (XModel)OptionalParamUtility.getObject(
        		XModel.class,this.getXModel());
        XTextFieldsSupplier suppier = (XTextFieldsSupplier)
        		OptionalParamUtility.getObject(
        				XTextFieldsSupplier.class,_model);

        XNameAccess  master_access =
            (XNameAccess)OptionalParamUtility.getObject(XNameAccess.class,suppier.getTextFieldMasters());
	    
        // The value is represented in a user field master!!!
        if (master_access.hasByName(
        		"com.sun.star.text.FieldMaster.User.Separator"))
        {
        Object master =
            master_access.getByName("com.sun.star.text.FieldMaster.User.Separator");
		XPropertySet properties = (XPropertySet)OptionalParamUtility.getObject(
				XPropertySet.class,master);
        value = (String)WriterUtilities.getProperty(properties,"Content");
        }
        }
        catch(IllegalArgumentException e) { DebugHelper.exception(e); }
        catch (NoSuchElementException e) { DebugHelper.exception(e); } 
        catch (WrappedTargetException e) { DebugHelper.exception(e); }
        // A master content matching none of these strings, or no "Separator" master at all, gives
        // 0, the same as " - ".
        if (value.equalsIgnoreCase(" - "))
        	{
            separator = 0; 
        	}
        else if(value.equalsIgnoreCase(" : "))
        {
            separator = 2;
        }
        else if(value.equalsIgnoreCase("--"))
        {
            separator = 3;
        }
        else if(value.equalsIgnoreCase("-"))
        {
            separator = 4;
        }
            else if(value.equalsIgnoreCase(". "))
            {
            separator = 1;
        }
        
        return separator;
    }
    
    /**
     * Sets a value indicating the type of separator that will be placed between 
     * the chapter number and pagenumber. This property is valid only 
     * when headingLevelForChapter is non-zero.
     * 
     * @throws BasicErrorException 
     */
    public void setChapterPageSeparator(int oVal) throws BasicErrorException
    {
        // -1 to 4 are accepted; everything not mapped uses " - "
        String newValue = "";
        // -1 through 4 are accepted. -1 falls to the default and writes " - ", the same as 0.
        if( oVal >= -1 && oVal <= 4)
        {
        try{
	    XTextDocument _doc = (XTextDocument)OptionalParamUtility.getObject(
	    		XTextDocument.class,this.getXModel());
	    XMultiServiceFactory factory = (XMultiServiceFactory)
	    		OptionalParamUtility.getObject(
	    				XMultiServiceFactory.class,_doc);
		// The master is created here if missing, so setting a separator works before any chapter
		// number is inserted.
		XPropertySet master = this.getSeparatorMaster(factory);
        switch (oVal) {
	        case 0: newValue = " - "; break;
	        case 1: newValue = ". "; break;
	        case 2: newValue = " : "; break;
	        case 3: newValue = "--";  break;
	        case 4: newValue = "-";  break;
	        default: newValue = " - ";break;
        }
        WriterUtilities.setProperty(master,"Content",newValue);
        }
        catch(IllegalArgumentException e) { DebugHelper.exception(e); }
        catch (com.sun.star.uno.Exception e) { DebugHelper.exception(e); }
        }
        else
        {
        	DebugHelper.exception(9, "Parameter value was out of acceptable range.");	
        }
    }
    
    /**
     * Gets a value indicating the heading level that will form the chapter
     * portion of the chapter number. 
     * If this property is set to zero, then the chapter number is not included in the page numbers.
     * 
     * @throws BasicErrorException
     */
    public int getHeadingLevelForChapter()
            throws BasicErrorException
    {
        XEnumeration fieldsEnumeration = null;
        Object nextField = null;
        XTextField nextTextField = null;
        XTextRange nextFieldRange = null;
        int chapterLevel = 0;
        if (doNothing!=true)
            {
        	try {
        	// Walk through all TextFields and read the level of the
        	// chapterfields within this range
        	fieldsEnumeration = this.getFields();

        	while (fieldsEnumeration.hasMoreElements())
        		{
        		nextField = fieldsEnumeration.nextElement();               
        		nextTextField = (XTextField)OptionalParamUtility.getObject(
        				XTextField.class,nextField);
        		nextFieldRange = (XTextRange)OptionalParamUtility.getObject(
        				XTextRange.class,nextTextField.getAnchor());
    	
        		if (this.IsInRange(this.headerFooterRange, nextFieldRange)==true)
    	        	{
    	            // this range contains this field - is it a chapterfield?
    	            if (this.getFieldType(nextTextField).equalsIgnoreCase("Chapter"))
    	            {
    	            	// When several chapter fields lie in the range, the level of the last one
    	            	// enumerated is returned. It is 0 when there are none.
    	            	chapterLevel = (Byte)WriterUtilities.getProperty(
    	            			(XPropertySet)OptionalParamUtility.getObject(
    	            					XPropertySet.class,nextTextField),
    	            					"Level");	
    	            }
    	        }
    	    }
        }
            catch (IllegalArgumentException e) { DebugHelper.exception(e); } 
        		catch (NoSuchElementException e) { DebugHelper.exception(e); } 
            catch (WrappedTargetException e) { DebugHelper.exception(e); }
            }
        return chapterLevel;
    }
    
    /**
     * Sets the value indicating the heading level that will form the chapter
     * portion of the chapter number. 
     * If this property is set to -1, then the chapter number is removed from the page numbers.
     * 
     * See the help file for more information on working with this property.
     * 
     * @throws BasicErrorException
     */
    public void setHeadingLevelForChapter(int oVal)
            throws BasicErrorException
    {
        if (oVal >= -1 && oVal <= 8)
            {
            XEnumeration fieldsEnumeration = null;
            Object nextField = null;
            XTextField nextTextField = null;
            XTextRange nextFieldRange = null;
            // get number of detected chapterfields
            int _detected = 0;
            if(doNothing!=true) 
            // Section isn't in the middle of last page
            {
                try {
                	// Set the level for every detected chapterfield to the specifed
        			// value (if value is -1 remove the chapter number)
        			fieldsEnumeration = this.getFields();
	                while (fieldsEnumeration.hasMoreElements())
	                    {
	                    nextField = fieldsEnumeration.nextElement();               
	                    nextTextField = (XTextField)OptionalParamUtility.getObject(
	                    		XTextField.class,nextField);
	                    nextFieldRange = (XTextRange)OptionalParamUtility.getObject(
	                    		XTextRange.class,nextTextField.getAnchor());
		    	        	
	                    if (this.IsInRange(headerFooterRange, nextFieldRange) == true)
	                        {
	                        // this range contains this field - is it a chapterfield?
	                        if (this.getFieldType(nextTextField).equalsIgnoreCase("Chapter"))
		                        {
	                        	// ChapterField - detected
	                        	_detected = _detected + 1;
	                        	// Each chapter field found triggers a full removal pass through
	                        	// setIncludeChapterNumber. That pass also removes the "Separator"
	                        	// user fields in the range.
	                        	if(oVal==-1)
	                        	{
	                        		// delete this chapterfield
	                        		this.setIncludeChapterNumber(false);	
	                        	}
	                        	else
	                        	{
	                        		XPropertySet propertySet =
	                        			(XPropertySet)OptionalParamUtility.getObject(
		                        	XPropertySet.class, nextTextField);   	
				            	// The value to convert
	                        	int val = oVal;
	                        	// The Object to convert it to
	                        	Integer int_val = new Integer(val);
	                        	// Convert to Byte
	                        	byte b_val = int_val.byteValue();
		                		 // oVal is 0 through 8 here, so the byte conversion keeps its
		                		 // value.
		                		 WriterUtilities.setProperty(propertySet, "Level", 
		                				 new Byte(b_val));
	                        	}
	                    	}
	                    }
	                }
                }
                    catch (IllegalArgumentException e) { DebugHelper.exception(e); } 
            catch (NoSuchElementException e) { DebugHelper.exception(e); }
            catch (WrappedTargetException e) { DebugHelper.exception(e); }
            // if run through and no chapterfield found throw an error
            if (_detected==0) 
            	{
            	// Setting a level needs a chapter field already in the range, for example one
            	// inserted by setIncludeChapterNumber(true). With -1 it is also raised when there
            	// was nothing to remove.
            	DebugHelper.exception(956, 
            	"Cannot set property because of a conflict with another property.");
            	}
            }
            else 
            {
            	DebugHelper.writeInfo("Section is in the middle of last page. " +
        		"Does not change anything in word.");
            }
        } 
        else 
        {
        	DebugHelper.exception(9, "Parameter value was out of acceptable range.");
        }
    }

    /**
     * Gets the style of page numbers within the range.
     * 
     * The NumberingType of the page number field is mapped to the
     * corresponding Word page number style.
     * @throws BasicErrorException 
     */
    public int getNumberStyle()
            throws BasicErrorException
    {
        XEnumeration fieldsEnumeration = null;
        Object nextField = null;
        XTextField nextTextField = null;
        XTextRange nextFieldRange = null;
        int field = 0;
        int pageNumberStyle = 0;
        if (doNothing!=true)
            {
        	try{
	        	// Walk through all TextFields and read the numbering type
        		// of the page number fields within this range
        		fieldsEnumeration = this.getFields();
	        	while (fieldsEnumeration.hasMoreElements())
	        		{
	        		nextField = fieldsEnumeration.nextElement();               
	        		nextTextField = (XTextField)
	        		OptionalParamUtility.getObject(XTextField.class,nextField);
	        		nextFieldRange = (XTextRange)
	        		OptionalParamUtility.getObject(XTextRange.class,nextTextField.getAnchor());
   	
	                if (this.IsInRange(headerFooterRange, nextFieldRange)==true)
	                    {
	                    // this range contains this field - is it a page number field?
	                    if (this.getFieldType(nextTextField).equalsIgnoreCase("PageNumber"))
	                        {
	                    	// PageField - detected
	                    	field = NumericalHelper.toInt(
                        	WriterUtilities.getProperty((XPropertySet)
                        	OptionalParamUtility.getObject(XPropertySet.class,
                        					nextTextField),
											"NumberingType"));

	                        // The field's NumberingType is mapped to a Word style: 0 to 3, 1 to 4,
	                        // 2 to 1, 3 to 2, 4 to 0, and 14 to 18. Any other type reads as 0. The
	                        // last page number field in the range decides the result.
	                        switch(field) 
                        	{
	                            case 0:
	                        	{
	                        	pageNumberStyle = 3;
	                        	break; 
	                        	}  
                            case 1: 
                            {
                        	pageNumberStyle = 4; 
                        	break; 
                        	}
                            case 2: 
                        	{
                        	pageNumberStyle = 1; 
                        	break; 
                        	}
                            case 3: 
                        	{
                        	pageNumberStyle = 2; 
                        	break; 
                        	}
                            case 4:
                        	{
                        	pageNumberStyle = 0; 
                        	break; 
                        	}
                            case 14: 
                        	{
                        	pageNumberStyle = 18; 
                        	break;
                        	}
	                        default:
	                        { 
	                    	pageNumberStyle = 0; 
	                        break; 
	                        }
                        }
                    }
	            }
	        }
        	}
           	catch (IllegalArgumentException e) { DebugHelper.exception(e); } 
    		catch (NoSuchElementException e) { DebugHelper.exception(e); } 
            catch (WrappedTargetException e) { DebugHelper.exception(e); } 
            }
        return pageNumberStyle;
    }

    /**
     * Sets the style of page numbers within the range.
     * 
     * @throws BasicErrorException 
     */
    public void setNumberStyle(int oVal)
            throws BasicErrorException
    {
    	// Accepted values are 0 to 48; the Word style is mapped to the
    	// NumberingType of the page number field
    	if (oVal < 0 || oVal > 48)
    	{
    		DebugHelper.exception(380, 
    		"One of the values passed to this method or property is out of range.");
    	}

        int pageNumberStyle = 0;
        XEnumeration fieldsEnumeration = null;
        Object nextField = null;
        XTextField nextTextField = null;
        XTextRange nextFieldRange = null;

        if (doNothing != true)
            {
        	try {
	            // Walk through all TextFields and set the numbering type
        		// of the page number fields within this range
        		fieldsEnumeration = this.getFields();
	            while (fieldsEnumeration.hasMoreElements())
	                {
	        		nextField = fieldsEnumeration.nextElement();               
	        		nextTextField = (XTextField)
	                OptionalParamUtility.getObject(XTextField.class,nextField);
	        		nextFieldRange = (XTextRange)
	        		OptionalParamUtility.getObject(XTextRange.class,nextTextField.getAnchor());
	                    
	                if (this.IsInRange(headerFooterRange, nextFieldRange) == true)
	                    {
	                    // this range contains this field - is it a page number field?
	                    if (this.getFieldType(nextTextField).equalsIgnoreCase("PageNumber"))
		                    {
	                    	// PageField - detected
		                    switch (oVal)
		                    	{
		                    	case 0:
		                    		pageNumberStyle = 4; break;
		                    	case 1:
		                    		pageNumberStyle = 2; break;
		                    	case 2:
		                    		pageNumberStyle = 3; break;
		                    	case 3:
		                    		pageNumberStyle = 0; break;
		                    	case 4:
		                    		pageNumberStyle = 1; break;
		                    	case 18:
		                    		// 18 maps back to NumberingType 14, the reverse of
		                    		// getNumberStyle.
		                    		pageNumberStyle = 14; break;
		                    	// Word styles other than 0 to 4 and 18 are all written as 7.
		                    	// Because 7 has no case in getNumberStyle, such a style reads back
		                    	// as 0.
		                    	default:
			                    	pageNumberStyle = 7; break;
		                    	}
		                
		                    // Every page number field in the range gets the same type, and the
		                    // whole document's fields are refreshed after each one.
		                    WriterUtilities.setProperty((XPropertySet)
		                    		OptionalParamUtility.getObject(XPropertySet.class,
		                    		nextTextField),
		                    "NumberingType",new Short((short)pageNumberStyle));
	                      
	                    // refresh the fields for it to take effect.
	                    this.refreshFields();
	                    }
	                }
	            }
            }
              catch (IllegalArgumentException e) { DebugHelper.exception(e); } 
			  catch (NoSuchElementException e) { DebugHelper.exception(e); } 
	          catch (WrappedTargetException e) { DebugHelper.exception(e); }
            }
        else
            {
        	// Nothing can be done when there is no header/footer range
        	DebugHelper.writeInfo("Section is in the middle of last page. Does not change " +
        		"anything in word.");
            }
    }

    //------------------------------------------------------------------
    // private Low-Level Helpers methods

    private void refreshFields() throws BasicErrorException
    {
        // this code refreshes all fields of the document
        try {
        XModel model = (XModel)OptionalParamUtility.getObject(
        		XModel.class,this.getXModel());
        XTextFieldsSupplier suppier =
            (XTextFieldsSupplier)OptionalParamUtility.getObject(
            		XTextFieldsSupplier.class,model);
        XEnumerationAccess enumAccess =
            (XEnumerationAccess)OptionalParamUtility.getObject(
            		XEnumerationAccess.class,suppier.getTextFields());  
        XRefreshable refreshable = 
            (XRefreshable)OptionalParamUtility.getObject(
            		XRefreshable.class,enumAccess);
        // This refreshes every text field in the document, not only those in this range. That
        // makes a changed NumberingType show up in the displayed text.
        refreshable.refresh();
        }
        catch(IllegalArgumentException e) { DebugHelper.exception(e); }
    }

    /**
     * This reads the BreakType of the paragraph at the given range. If the property cannot be read
     * as a BreakType, the result is 0.
     */
    private int getBreakType(XTextRange range) throws BasicErrorException
    {
    	int breakType = 0;
    	try {
    	breakType = ((BreakType)OptionalParamUtility.getObject(
    			BreakType.class,
    			WriterUtilities.getProperty(
    			(XPropertySet)OptionalParamUtility.getObject(
    					XPropertySet.class,range),
    					"BreakType"))).getValue();
    	}
        catch(IllegalArgumentException e) { DebugHelper.exception(e); }
        return breakType;
    }
    
    /**
     * Callers pass the start of the section anchor here, not a header or footer range.
     */
    private boolean isSectionOnFirstPage(XModel model, XTextRange
		headerFooterRange) throws BasicErrorException
    {
    XText docText = null;
    XTextRange docTextRange = null;
    XTextRangeCompare docHelper = null;
    short pageCompare = 0;
    try {
    	XTextDocument _doc = (XTextDocument)OptionalParamUtility.getObject(
    			XTextDocument.class,model);
    	docText = (XText)OptionalParamUtility.getObject(
    			XText.class,_doc.getText());
    	docTextRange = (XTextRange)OptionalParamUtility.getObject(
    			XTextRange.class,docText.getStart());
    	docHelper = (XTextRangeCompare) 
    	OptionalParamUtility.getObject(XTextRangeCompare.class,docText);
    	// "0" if the given range starts where the document text starts
    	pageCompare = docHelper.compareRegionStarts(headerFooterRange, 
    			docTextRange);
    	}
    	catch(IllegalArgumentException e) { DebugHelper.exception(e); }
    	// Only a compare result of 0 counts, so this is true only when the range starts exactly
    	// where the document body starts. A section lower down on the first page gives false. If
    	// the compare fails, pageCompare stays 0 and the result is true.
    	boolean ret_val = (pageCompare==0) ? true : false;
    	return ret_val;          	
    }
    
    private XPageCursor getPageCursor (XModel model, XTextRange range)
			throws BasicErrorException
	{
    	// Initalizing Things
    	XTextViewCursorSupplier viewCursorSupplier = null;
    	XTextViewCursor viewCursor = null;
    	XPageCursor pageCursor = null;
    	try {
    		XController controller = (XController)
    		OptionalParamUtility.getObject(
    				XController.class,model.getCurrentController());

    		viewCursorSupplier = 
    			(XTextViewCursorSupplier)OptionalParamUtility.getObject(
    					XTextViewCursorSupplier.class,controller);
        	// move the view cursor to the given range
        	viewCursor = (XTextViewCursor)OptionalParamUtility.getObject(
        			XTextViewCursor.class,viewCursorSupplier.getViewCursor());
        	// This moves the document's visible view cursor to the given range. The page cursor
        	// returned is that same view cursor, so jumpToNextPage on it moves the visible cursor
        	// too. It needs a current controller on the model.
        	viewCursor.gotoRange(range,false);
        	pageCursor = (XPageCursor)OptionalParamUtility.getObject(
        			XPageCursor.class,viewCursor);
    	   	}
    	catch (IllegalArgumentException e) { DebugHelper.exception(e); }
    	return pageCursor;
    }
    
    /**
     * This returns false when either range cannot be compared. That includes ranges that lie in
     * different texts.
     */
    private boolean IsInRange(XTextRange oRange1 , XTextRange oRange2)
		throws BasicErrorException
    {
    	XText docText = null;
    	XTextRangeCompare docHelper = null;
    	boolean _result = false;
    	try {
    		docText = (XText)OptionalParamUtility.getObject(
    				XText.class,oRange1.getText());
    		docHelper = (XTextRangeCompare) OptionalParamUtility.getObject(
    				XTextRangeCompare.class,docText);
    	}
    	catch(IllegalArgumentException e) { DebugHelper.exception(e); }
    	// Fields in a different text (the body, another header or footer) make compareRegionStarts
    	// throw IllegalArgumentException. Catching it as false is what limits the document-wide
    	// field walks in this class to fields inside the header/footer range.
    	try {
    	// This is true only when oRange2 lies fully inside oRange1, edges included. A start
    	// compare of 0 or more means oRange1 starts at or before oRange2. An end compare of 0 or
    	// less means oRange1 ends at or after oRange2.
    	boolean cond1 = (docHelper.compareRegionStarts(oRange1, oRange2)
    			>= 0);
    	boolean cond2 = (docHelper.compareRegionEnds(oRange1, oRange2)
    			<= 0);
    	_result = (cond1 && cond2);
    	}
    	catch(IllegalArgumentException e) { _result = false; }
    	return _result;
    }

    /**
     * Each call builds a new enumeration over all text fields of the document. Callers filter by
     * range with IsInRange.
     */
    private XEnumeration getFields() throws BasicErrorException
    {
        // get the fields from the actual document
        XEnumeration fieldsEnumeration = null;
    	try {
    	XModel _model = (XModel)OptionalParamUtility.getObject(
    			XModel.class,this.getXModel());
        XTextFieldsSupplier _supplier = (XTextFieldsSupplier)
        OptionalParamUtility.getObject(
        		XTextFieldsSupplier.class,_model);
        XEnumerationAccess _enumAccess = 
        (XEnumerationAccess)OptionalParamUtility.getObject(
        		XEnumerationAccess.class,_supplier.getTextFields());
        fieldsEnumeration = 
        	(XEnumeration)OptionalParamUtility.getObject(
        			XEnumeration.class,_enumAccess.createEnumeration());
    	}
    	catch(IllegalArgumentException e) { DebugHelper.exception(e); }
    	return fieldsEnumeration;
    }
    
    private String getFieldType(XTextField field) throws BasicErrorException
    {
        // returns the type of the given field
        String _result = "";
        try {
	        XServiceInfo info = (XServiceInfo)
	        	OptionalParamUtility.getObject(XServiceInfo.class,field);
	        // The first matching service decides the type. Any other field type gives "", which no
	        // caller's comparison accepts.
	        if (info.supportsService("com.sun.star.text.TextField.PageNumber"))
	            {
	        	_result = "PageNumber";
	            }
	        else if (info.supportsService(
	        		"com.sun.star.text.TextField.Chapter"))
	            {
	            _result = "Chapter";
	            }
	        else if (info.supportsService("com.sun.star.text.TextField.User"))
	            {
	            _result = "User";
	            }
        }
            catch(IllegalArgumentException e) { DebugHelper.exception(e); }
        return _result;
        
    }

    private XPropertySet getSeparatorMaster(XMultiServiceFactory factory)
    throws BasicErrorException
    {
    	/**
    	This method returns an separator instance. 
    	 */
    	XPropertySet masterSet = null;
        try {
        XModel _model = (XModel)OptionalParamUtility.getObject(
        		XModel.class,this.getXModel());
        XTextFieldsSupplier suppier =
            (XTextFieldsSupplier)OptionalParamUtility.getObject(
            		XTextFieldsSupplier.class,_model);
        XNameAccess masterNameAccess  =
            (XNameAccess)OptionalParamUtility.getObject(
            		XNameAccess.class,suppier.getTextFieldMasters());
        // This looks up the master named "Separator" under its full field-master name. It is the
        // same name the creation branch below sets.
        if (masterNameAccess.hasByName(
        		"com.sun.star.text.FieldMaster.User.Separator"))
        	{
        	Object master =  masterNameAccess.getByName(
        			"com.sun.star.text.FieldMaster.User.Separator");
        	masterSet = (XPropertySet)OptionalParamUtility.getObject(
        			XPropertySet.class,master);
        	}
        else
            {
        	// Create object if it isn't existing
        	masterSet = (XPropertySet)
        	OptionalParamUtility.getObject(
        			XPropertySet.class,factory.createInstance(
        					"com.sun.star.text.FieldMaster.User"));
        	// set both the name and the default content
            WriterUtilities.setProperty(masterSet,"Name","Separator");
        	// " - " is the content getChapterPageSeparator maps to 0.
        	WriterUtilities.setProperty(masterSet,"Content", " - ");
            }
        }

        catch(IllegalArgumentException e) { DebugHelper.exception(e); }
        catch(NoSuchElementException e) { DebugHelper.exception(e); }
        catch (com.sun.star.uno.Exception e) 
        { DebugHelper.exception(e); }
    return masterSet;
    }

    private boolean existsChapterNumberInHeaderFooter()
    throws BasicErrorException
    {
        XEnumeration fieldsEnumeration = null;
        Object nextField = null;
        XTextField nextTextField = null;
        XTextRange nextFieldRange = null;
        // Any chapter field in the range counts, whatever its ChapterFormat.
        // getIncludeChapterNumber counts only ChapterFormat 1.
        boolean chapterExists = false;
        try {
        	// Walk through all TextFields if nextTextField is a chapterfield
	        // then return true
	        fieldsEnumeration = this.getFields();
	        while (fieldsEnumeration.hasMoreElements())
	            {
	            nextField = (Object)fieldsEnumeration.nextElement();               
	            nextTextField = (XTextField)OptionalParamUtility.getObject(
	            		XTextField.class,nextField);
	            nextFieldRange = (XTextRange)
	            OptionalParamUtility.getObject(
	            		XTextRange.class,nextTextField.getAnchor());
	            if (this.IsInRange(headerFooterRange, nextFieldRange) == true)
	                {
	                // this range contains this field - is it a chapterfield?
	            	if(this.getFieldType(nextTextField).equalsIgnoreCase("Chapter"))
	                    {
	                    // ChapterField - detected
	                    chapterExists = true;
	                    }
	                }
	            }
        }  
           	catch (IllegalArgumentException e) { DebugHelper.exception(e); } 
           	catch (NoSuchElementException e) { DebugHelper.exception(e); }
           	catch (WrappedTargetException e) { DebugHelper.exception(e); }
        return chapterExists;
    }

    private void refreshHeaderFooterRange() throws BasicErrorException
    {
    	// When the range was taken from the next page, it is looked up again from the section's
    	// page range kept by the constructor. A section on the first page keeps its range.
    	try {
                // If the section does not start a page, the range is only
                // updated when it was taken from the next page
                if (this.sectionAtBeginningOfPage()==false)
                    {
                    if (this.isSectionOnFirstPage((XModel)OptionalParamUtility.getObject(
                    		XModel.class,this.getXModel()),
                			(XTextRange)OptionalParamUtility.getObject(
                					XTextRange.class,this.actSection.getAnchor().getStart()))==false) 
                        {
                        // Get the range from the next page
                        this.headerFooterRange =
                            this.getHeaderFooterFromNextPage(this.headerFooterRangeOfSectionPage);
                        }
                    // else no need to update the headerFooterRange!
                    }
                    else
                    {
                    	// Update the range of the Header !!!
                    	XHeaderFooter headerFooter =
                    	(XHeaderFooter)OptionalParamUtility.getObject(
                    			XHeaderFooter.class,this.getParent());
                    	XRange _origRange = (XRange)OptionalParamUtility.getObject(
                    			XRange.class,headerFooter.Range());
                     	// A section that starts a page uses the parent header/footer's current
                     	// range. That is the same source the constructor used.
                     	headerFooterRange =	(XTextRange) OptionalParamUtility.getObject(
                     			XTextRange.class,_origRange.getXTextRange());
                    }           
            }
        	catch(IllegalArgumentException e) { DebugHelper.exception(e); }
     }
    
    private boolean sectionAtBeginningOfPage() throws BasicErrorException
    {
    	boolean atBeginning = false;
    	try {
	    	int breakType = this.getBreakType(
	    			(XTextRange)OptionalParamUtility.getObject(
	    					XTextRange.class,this.actSection.getAnchor().getStart()));
	    	if(breakType==BreakType.PAGE_BEFORE_value)
	    	{
	    		// Beginning of a page
	    		atBeginning = true;
	    	}
    	}
    	catch(IllegalArgumentException e) { DebugHelper.exception(e); }
    	return atBeginning;
    }

    /**
     * This returns null when there is no next page or a lookup fails. Otherwise it returns the
     * full header or footer text of the next page's style.
     */
    private XTextRange getHeaderFooterFromNextPage(XTextRange rangeToUse) throws BasicErrorException
    {
    	XTextRange headerFooterTextRange = null;
    	try {
	        // Move to the next page and get that page's header/footer text.
	        XModel model = (XModel)OptionalParamUtility.getObject(XModel.class,this.getXModel());
	        XPageCursor aCursor = this.getPageCursor(model, rangeToUse);
			// When there is no next page, the result stays null. The constructor takes that as the
			// signal to set doNothing.
			if (aCursor.jumpToNextPage())
			{
				XText headerFooterText = null;
				// Go back to the HeaderFooter Object
				HeaderFooterImpl headerFooter =
					(HeaderFooterImpl)OptionalParamUtility.getObject(
							HeaderFooterImpl.class,this.getParent());
				// get the page style of the next page
				XPropertySet pageProperty = (XPropertySet)OptionalParamUtility.getObject(
						XPropertySet.class,aCursor);
				// The style is found by the name the next page reports. Its header or footer text
				// is shared by every page that uses this style.
				String pageStyleName = WriterUtilities.getPageStyleName(pageProperty);
				XStyle pageStyle = WriterUtilities.getPageStyleByName(
						WriterUtilities.getPageStyleContainer(model),
	                    pageStyleName);
				// The header or footer is chosen to match the parent object. The ...IsOn property
				// is the switch, and the ...Text property holds the text read below.
				boolean isHeader = headerFooter.isHeader();
				// names of the switch property and the text property
				String headerStyleName = "";
				String headerValueName = "";
				if(isHeader==true)
					{
					 headerStyleName = "HeaderIsOn";
					 headerValueName = "HeaderText"; 
					}
				else
					{
					 headerStyleName = "FooterIsOn";
					 headerValueName = "FooterText"; 
					}

				// switch the header/footer of the page style on if needed
				XPropertySet stylePropertySet = 
					(XPropertySet)OptionalParamUtility.getObject(
						XPropertySet.class,pageStyle);
				Object isHeaderFooterOn = WriterUtilities.getProperty(stylePropertySet,headerStyleName);
	            // The next page's style has its header or footer switched on when it is off. This
	            // changes the document even when the caller only reads a value.
	            if(!((Boolean)OptionalParamUtility.getObject(
	            		Boolean.class,isHeaderFooterOn)).booleanValue())
	              {
	            	WriterUtilities.setProperty(stylePropertySet,headerStyleName,Boolean.TRUE);  
	              }
	            // get the header/footer text
	            Object headerFooterTextValue = 
	            	WriterUtilities.getProperty(stylePropertySet,headerValueName);
	            headerFooterText = (XText)OptionalParamUtility.getObject(
	            		XText.class,headerFooterTextValue);
	            XTextRange headerFooterTextStartRange =	(XTextRange)
	            	OptionalParamUtility.getObject(XTextRange.class,headerFooterText.getStart());
	            XTextRange headerFooterTextEndRange = (XTextRange)
	            	OptionalParamUtility.getObject(XTextRange.class,headerFooterText.getEnd());
	            RangeImpl rangeImpl = (new RangeImpl(this,
	            		headerFooterTextStartRange, headerFooterTextEndRange,
	            		headerFooterText,
	            		false));
	            // The range covers the whole header or footer text of the next page's style, from
	            // its start to its end.
	            headerFooterTextRange = rangeImpl.getXTextRange();
			}
    	}
    	catch(IllegalArgumentException e) { DebugHelper.exception(e); }
		return headerFooterTextRange;	
    }

    public XHeaderFooter getParent() {
        return (XHeaderFooter) getParentHelper();
    }
}
