package com.sun.star.helper.writer;

import com.sun.star.beans.XPropertySet;
import com.sun.star.frame.XModel;
import com.sun.star.helper.HelperInterfaceAdaptor;
import com.sun.star.helper.common.DebugHelper;
import com.sun.star.helper.common.OptionalParamUtility;
import com.sun.star.lang.IllegalArgumentException;
import com.sun.star.script.BasicErrorException;
import com.sun.star.style.XStyle;
import com.sun.star.text.XPageCursor;
import com.sun.star.text.XText;
import com.sun.star.text.XTextCursor;
import com.sun.star.text.XTextRange;
import com.sun.star.text.XTextSection;

import java.util.ArrayList;

/**
 * Collection of either the headers or the footers of a section, selected by areHeaders at
 * construction.
 */
public class HeadersFootersImpl extends HelperInterfaceAdaptor implements XHeadersFooters {
	// our service name
	protected static final String __serviceName =
			"com.sun.star.helper.writer.HeadersFooters";
	
	// members
	protected boolean areHeaders = false;
	
	// standard constructor
	public HeadersFootersImpl(SectionImpl parent,
			boolean areHeaders) {
		super(__serviceName, parent);
		this.areHeaders = areHeaders;
	}

	/**
	 * Counts the distinct page styles used by the document's pages whose HeaderIsOn or FooterIsOn
	 * property is true. Pages with styles A, A, B, A, where only A has it on, give 1.
	 */
	public int Count() throws BasicErrorException {
		// method variables
		String styleName = "";
		ArrayList styleNames = new ArrayList();
		Object oCurrent = null;
		Object oFooter = null;
		int count = 0;
		int index = 0;
		
		try {
			// cycle through the pages, counting the distinct page styles whose header/footer is on
			XModel oModel = (XModel)OptionalParamUtility.getObject(XModel.class, this.getXModel());
			XPageCursor oPageCursor = (XPageCursor)OptionalParamUtility.getObject(XPageCursor.class, WriterUtilities.getXPageCursor(oModel));
			XPropertySet oCurrentCursorPosition = (XPropertySet)OptionalParamUtility.getObject(XPropertySet.class, oPageCursor);
			// The first page's style is recorded and tested before the loop, so it is counted even
			// when the loop body never runs.
			boolean hasPages = oPageCursor.jumpToFirstPage();
			styleName = WriterUtilities.getPageStyleName(oCurrentCursorPosition);
			styleNames.add(styleName);
			if(headerFooterIsOn(oModel, styleName)) {
				count++;
			}
			while(hasPages) {
				hasPages = oPageCursor.jumpToNextPage();
				// The style is read again after every jump, including the one that returns false;
				// the duplicate check below keeps a repeated name from being counted twice.
				styleName = WriterUtilities.getPageStyleName(oCurrentCursorPosition);
				int same = 0;
				for(index = 0; index < styleNames.size(); index++) {
					// Names are compared ignoring case, so "Default" and "default" are treated as
					// one style.
					if(styleName.equalsIgnoreCase((String)styleNames.get(index))) {
						same++;
					}
				}
				if(same == 0) {
					styleNames.add(styleName);
					if(headerFooterIsOn(oModel, styleName)) {
						count++;
					}
				}
			}
		}
		// help in debugging :-)
		catch(IllegalArgumentException iae) {
			DebugHelper.exception(iae);
		}
			
		// If an exception is caught and DebugHelper.exception returns, the count reached so far is
		// returned.
		return count;
	}

	/**
	 * Index must be 1 to 3 and is passed unchanged to HeaderFooterImpl. The page style used is the
	 * one in effect at the anchor of the parent section.
	 */
	public XHeaderFooter Item(float index) throws BasicErrorException {
		// method variables
		XHeaderFooter retHeaderFooter = null;
		
		// make sure index is within the proper range
		if(index < 1 || index > 3) {
			DebugHelper.exception(341,
					"the requested member of the collection does not exist.");
		}
		
		// as there are no internal data values for which the page style header/footer
		// propertysets need be stored, each item requested can be returned immediately
		try {
			XModel oModel = (XModel)OptionalParamUtility.getObject(XModel.class, this.getXModel());
			XTextSection oSection = ((SectionImpl)this.getParent()).getXTextSection();
			XTextRange oAnchor = ((XTextSection)OptionalParamUtility.getObject(
					XTextSection.class, oSection)).getAnchor();
			XTextRange oAnchorRange = (XTextRange)OptionalParamUtility.getObject(
					XTextRange.class, oAnchor);
			XText oText = oAnchorRange.getText();
			// A cursor over the anchor is needed because the page style name is read from the
			// cursor's properties.
			XTextCursor oCursor = oText.createTextCursorByRange(oAnchorRange);
			XTextCursor oTextCursor = (XTextCursor)OptionalParamUtility.getObject(
					XTextCursor.class, oCursor);
			XPropertySet oPageStylePropertySet = (XPropertySet)OptionalParamUtility.getObject(
					XPropertySet.class, oTextCursor);
			String styleName = WriterUtilities.getPageStyleName(oPageStylePropertySet);
			XStyle oPageStyle = WriterUtilities.getPageStyleByName(
					WriterUtilities.getPageStyleContainer(oModel), styleName);
			retHeaderFooter = new HeaderFooterImpl(this, areHeaders, oPageStyle, index);
		}
		// IllegalArgumentException ocurred
		catch(IllegalArgumentException iae) {
			DebugHelper.exception(iae);
		}
		catch(BasicErrorException bee) {
			DebugHelper.exception(bee);
		}
		
		// Stays null if an exception is caught and DebugHelper.exception returns.
		return retHeaderFooter;
	}
	
	// this method determines whether a header/footer is to be counted
	private boolean headerFooterIsOn(XModel oModel, String styleName)
			throws BasicErrorException, IllegalArgumentException {
		// method variables
		int openOfficeIndex = 0;
		String isOnPropertyName = "";
		
		// determine which property is to be used to check
		// for a particular page's headers/footers
		if(areHeaders) {
			isOnPropertyName = "HeaderIsOn";
		}
		else { //areFooters
			isOnPropertyName = "FooterIsOn";
		}
		
		// retrieve the relevent property to determine whether
		// the header/footer is true or false
		XStyle headerFooterStyle =
			WriterUtilities.getPageStyleByName(WriterUtilities.getPageStyleContainer(oModel), styleName);
		// The property value must convert to Boolean, otherwise IllegalArgumentException is raised
		// to the caller.
		XPropertySet pageStyleProperties = (XPropertySet)OptionalParamUtility.getObject(
				XPropertySet.class, headerFooterStyle);
		// retrieve the property and evaluate it as a boolean
		Object isOnObj = WriterUtilities.getProperty(
				pageStyleProperties, isOnPropertyName);
		isOnObj = (Boolean)OptionalParamUtility.getObject(
				Boolean.class, isOnObj);
		boolean isOn = ((Boolean)isOnObj).booleanValue();
		
		return isOn;
	}
}
