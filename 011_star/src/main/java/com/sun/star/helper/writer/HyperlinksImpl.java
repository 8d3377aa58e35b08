package com.sun.star.helper.writer;

import com.sun.star.container.NoSuchElementException;
import com.sun.star.container.XEnumeration;
import com.sun.star.container.XEnumerationAccess;
import com.sun.star.helper.HelperInterfaceAdaptor;
import com.sun.star.helper.common.DebugHelper;
import com.sun.star.helper.common.NumericalHelper;
import com.sun.star.helper.common.OptionalParamUtility;
import com.sun.star.helper.common.PropertySetHelper;
import com.sun.star.lang.IllegalArgumentException;
import com.sun.star.lang.WrappedTargetException;
import com.sun.star.script.BasicErrorException;
import com.sun.star.table.XCell;
import com.sun.star.text.XSimpleText;
import com.sun.star.text.XText;
import com.sun.star.text.XTextRange;
import com.sun.star.text.XTextTable;
import com.sun.star.uno.AnyConverter;
import com.sun.star.uno.UnoRuntime;

/**
 * Hyperlinks within a parent range: every text portion with a non-empty HyperLinkURL, including
 * those inside text tables.
 */
public class HyperlinksImpl extends HelperInterfaceAdaptor implements XHyperlinks {
	// member variables
	RangeImpl parentRange = null;

	public HyperlinksImpl(RangeImpl parent) {
		super(parent);
		this.parentRange = parent;
	}

	/**
	 * Index is 1-based. A value that cannot be read as a number becomes -1, so it never matches; 0
	 * and values above the count also leave the range null and are reported with error 14.
	 */
	public Object Item(Object index) throws BasicErrorException {
		RangeCountObject result = this.getRangeAndCount(NumericalHelper.toInt(index, -1));
		HyperlinkImpl retHyperlink = null;
		if(result.range != null) {
			try {
				XTextRange searchRange = (XTextRange)OptionalParamUtility.getObject(XTextRange.class, result.range);
				retHyperlink = new HyperlinkImpl(this, searchRange);
			}
			catch(IllegalArgumentException iae) {
				DebugHelper.exception(iae);
			}
		}
		else {
			DebugHelper.exception(14, "Index");
		}
		return retHyperlink;
	}

	public int Count() throws BasicErrorException {
		// A count of -1 never matches a portion, so only the total is computed.
		RangeCountObject result = this.getRangeAndCount(-1);
		return result.count;
	}
	
	/**
	 * Anchor must be a RangeImpl. SubAddress must be absent, and ScreenTip, if given, must equal
	 * Address. Text replaces the anchor's content before the link properties are set on the
	 * anchor's range. Target defaults to "_blank".
	 */
	public Object Add(Object anchorObject, Object addressObject,
			Object subAddressObject, Object screenTipObject,
			Object textObject, Object targetObject) throws BasicErrorException {
		// method variables
		// the anchor of the hyperlink
		RangeImpl anchor = null;
		// the address/link of the hyperlink
		String address = null;
		// subaddress isn't implemented right now
		Object subAddress = null;
		// screentip isn't implemented (an error is raised if
		// it's different from the address)
		Object screenTip = null;
		// text of the hyperlink object
		Object text = null;
		// target of the hyperlink
		String target = null;
		
		// validate the parameters
		// (1) anchor should be present otherwise we have no range
		try {
			XRange tmpRange = (XRange)OptionalParamUtility.getObject(XRange.class, anchorObject);
			if(tmpRange instanceof RangeImpl) {
				anchor = (RangeImpl)tmpRange;
			}
			else {
				DebugHelper.exception(14, "Anchor");
			}
		}
		catch(IllegalArgumentException iae) {
			DebugHelper.exception(14, "Anchor");
		}
		// (2) address is required
		address = NumericalHelper.toStringWithErrorMessage(addressObject);
		// validate subaddress
		if(subAddressObject != null &&
				!AnyConverter.isVoid(subAddressObject)) {
			DebugHelper.exception(14, "SubAddress");
		}
		// validate screentip
		if(screenTipObject != null) {
			// validate that the strings are equal
			if(!AnyConverter.isVoid(screenTipObject)) {
				if(!NumericalHelper.toStringWithErrorMessage(screenTipObject).equals(address)) {
					DebugHelper.exception(14, "ScreenTip");
				}
			}
		}
		// validate the text to use
		if(textObject != null) {
			// retrieve the text assuming it's a valid type
			if(!AnyConverter.isVoid(textObject)) {
				String newText = NumericalHelper.toStringWithErrorMessage(textObject);
				anchor.setText(newText);
			}
		}
		// validate the target of the hyperlink
		target = NumericalHelper.toString(targetObject, "_blank");
		
		return new HyperlinkImpl(this,
				(XTextRange)(anchor.getUnoObject()), address, target);
	}
	
	// counts the hyperlinks in the parent range and retrieves the one at the given
	// 1-based index, if any
	private RangeCountObject getRangeAndCount(int count)
			throws BasicErrorException {
		// method variables
		// object to be used as enumeration iterator
		Object paragraphEnum = null;
		// the content enumerator returned from createEnumerator
		XEnumeration contentAccess = null;
		
		// object holding range and count
		RangeCountObject ret = new RangeCountObject();
		
		// queryInterface to get enumeration access
		XEnumerationAccess xEnumerationAccess =
			(XEnumerationAccess)UnoRuntime.queryInterface(
					com.sun.star.container.XEnumerationAccess.class, this.parentRange.getUnoObject());
		
		// enumerate through each paragraph, checking each one for hyperlinks
		if(xEnumerationAccess != null) {
			// create the enumeration
			contentAccess = xEnumerationAccess.createEnumeration();
			// for each element found in the document:
			while(contentAccess.hasMoreElements()) {
				try {
					paragraphEnum = contentAccess.nextElement();
					
					// check paragraph for textTables
					ret = this.getHyperlinksFromTable(paragraphEnum, count, ret);
					
					// create an XEnumerationAccess for the paragraph
					xEnumerationAccess =
						(XEnumerationAccess)UnoRuntime.queryInterface(
								com.sun.star.container.XEnumerationAccess.class, paragraphEnum);
					
					if(xEnumerationAccess != null) {
						// create enumerator and iterate over the paragraph's content
						XEnumeration xEnumeration =
							xEnumerationAccess.createEnumeration();
						
						// create textportion enumeration
						xEnumeration = (XEnumeration)UnoRuntime.queryInterface(
								com.sun.star.container.XEnumeration.class, xEnumeration);
						if(xEnumeration != null) {
							while(xEnumeration.hasMoreElements()) {
								// get the next textportion object
								Object textPortionObject = xEnumeration.nextElement();
								
								ret = this.getHyperlinksFromTextPortion(textPortionObject, count, ret);
							}
						}
					}
				}
				catch(NoSuchElementException nsee) {
					DebugHelper.exception(nsee);
				}
				catch(WrappedTargetException wte) {
					DebugHelper.exception(wte);
				}
			}
		}
		
		return ret;
	}

	/*
	 *  This method parses through a textTable looking to count the
	 *  hyperlinks and to retrieve the range if asked.
	 *  
	 *  Params:
	 *  	tableObject		table object to be processed
	 *  	count			number of matches to search for (< 1 for all, > 0 for index)
	 *  	holder			object holding totals throughout execution
	 */
	private RangeCountObject getHyperlinksFromTable(Object tableObject,
			int count, RangeCountObject holder)
			throws BasicErrorException {
		// Cells are visited in the order returned by getCellNames. Their paragraphs and portions
		// are counted into the same holder, so numbering continues across the table.
		try {
			XTextTable tableBeingInspected =
				(XTextTable)UnoRuntime.queryInterface(
						com.sun.star.text.XTextTable.class, tableObject);
			if(tableBeingInspected != null) {
				String[] cellNames = tableBeingInspected.getCellNames();
				for(int index = 0; index < cellNames.length; index++) {
					XCell oCell = tableBeingInspected.getCellByName(cellNames[index]);
					XText xText = ((XSimpleText)OptionalParamUtility.getObject(
							XSimpleText.class, oCell)).getText();
					XEnumerationAccess xEnumerationAccess =
						(XEnumerationAccess)UnoRuntime.queryInterface(
								com.sun.star.container.XEnumerationAccess.class, xText);
					if(xEnumerationAccess != null) {
						// create the enumeration
						XEnumeration contentAccess = xEnumerationAccess.createEnumeration();
						// for each element found in the document:
						while(contentAccess.hasMoreElements()) {
							// method variables
							Object paragraphEnum = contentAccess.nextElement();
							
							// create enumeration
							xEnumerationAccess =
								(XEnumerationAccess)UnoRuntime.queryInterface(
										com.sun.star.container.XEnumerationAccess.class, paragraphEnum);
							if(xEnumerationAccess != null) {
								// create enumeration
								XEnumeration cellEnum = xEnumerationAccess.createEnumeration();
								// for each element in the paragraph
								while(cellEnum.hasMoreElements()) {
									// get the next token element for parsing
									Object cellTokenObject = cellEnum.nextElement();
									
									// retrieve and validate properties
									holder = this.getHyperlinksFromTextPortion(cellTokenObject, count, holder);
								}
							}
						}
					}
				}
			}
		}
		catch(NoSuchElementException nsee) {
			DebugHelper.exception(nsee);
		}
		catch(IllegalArgumentException iae) {
			DebugHelper.exception(iae);
		}
		catch(WrappedTargetException wte) {
			DebugHelper.exception(wte);
		}
		return holder;
	}
	
	/**
	 * Each text portion with a non-empty URL adds one, so one link spread over several portions is
	 * counted once per portion.
	 */
	private RangeCountObject getHyperlinksFromTextPortion(Object textPortionObject,
			int count, RangeCountObject holder) {
			// method variables
			// valid strings to check for
			String hyperlinkURL = null;
			
			// retrieve text portion
			PropertySetHelper psh = new PropertySetHelper(textPortionObject);
			hyperlinkURL = psh.getPropertyValueAsString("HyperLinkURL", null);
			if(hyperlinkURL != null && !AnyConverter.isVoid(hyperlinkURL)) {
				if(hyperlinkURL.length() != 0) {
					holder.count += 1;
					// if we've reached the count, retrieve the text portion
					if(holder.count == count) {
						holder.range = textPortionObject;
					}
				}
			}

		return holder;
	}
	
	// object to hold important return values
	private static class RangeCountObject {
		public Object range = null;
		public int count = 0;
		
		public RangeCountObject() { }
	}
}
