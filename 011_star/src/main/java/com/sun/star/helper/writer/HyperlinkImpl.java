package com.sun.star.helper.writer;

import com.sun.star.beans.PropertyValue;
import com.sun.star.frame.XComponentLoader;
import com.sun.star.frame.XDesktop;
import com.sun.star.frame.XFrame;
import com.sun.star.helper.ApplicationImpl;
import com.sun.star.helper.HelperInterfaceAdaptor;
import com.sun.star.helper.common.DebugHelper;
import com.sun.star.helper.common.NumericalHelper;
import com.sun.star.helper.common.OptionalParamUtility;
import com.sun.star.helper.common.PropertySetHelper;
import com.sun.star.io.IOException;
import com.sun.star.lang.IllegalArgumentException;
import com.sun.star.script.BasicErrorException;
import com.sun.star.text.XTextRange;
import com.sun.star.uno.AnyConverter;

/**
 * Hyperlink backed by a text range whose HyperLinkURL, HyperLinkName and HyperLinkTarget
 * properties hold the link.
 */
public class HyperlinkImpl extends HelperInterfaceAdaptor implements XHyperlink {
	private XTextRange xRange = null;
	
	/**
	 * Creates a link on the range; HyperLinkName is set to the same value as the URL.
	 */
	public HyperlinkImpl(HyperlinksImpl parent, XTextRange xRange,
			String url, String target) throws BasicErrorException {
		super(parent);
		
		this.xRange = xRange;
		
		PropertySetHelper psh = new PropertySetHelper(this.xRange);
		psh.setPropertyValue("HyperLinkURL", url);
		psh.setPropertyValue("HyperLinkName", url);
		psh.setPropertyValue("HyperLinkTarget", target);
	}

	/**
	 * Wraps a range that already carries a link; a null range is reported with error 14.
	 */
	public HyperlinkImpl(HyperlinksImpl parent,
			XTextRange xRange) throws BasicErrorException {
		super(parent);
		
		if(xRange == null) {
			DebugHelper.exception(14, "range");
		}
		this.xRange = xRange;
	}

	/**
	 * Only default behaviour is supported. AddHistory must be true, HeaderInfo must be empty, and
	 * Method must be 0 when ExtraInfo is given; anything else is reported with error 73.
	 */
	public void Follow(Object newWindowObj, Object addHistoryObj,
			Object extraInfoObj, Object methodObj, Object headerInfoObj)
			throws BasicErrorException {
		// method variables
		// NewWindow property. Default is false
		boolean newWindow = NumericalHelper.toBoolean(newWindowObj, false);
		// AddHistory property. Default is true
		if(!NumericalHelper.toBoolean(addHistoryObj, true)) {
			DebugHelper.exception(73, "AddHistory");
		}
		// ExtraInfo property. There is no default
		String extraInfo = NumericalHelper.toString(extraInfoObj, null);
		// Method property. Default is zero, the only supported value
		int method = NumericalHelper.toInt(methodObj, 0);
		// HeaderInfo property. Empty is only acceptable value right now.
		String headerInfo = NumericalHelper.toString(headerInfoObj, "");
		if(headerInfo.length() != 0) {
			DebugHelper.exception(73, "HeaderInfo");
		}
		
		// method variables
		// to hold the URL through which to navigate
		String url = null;
		// target value of the hyperlink
		String target = null;
		// interface we'll be using to open the URL
		XComponentLoader oComponentLoader = null;
		
		// initialize vars
		// retrieve the url from the hyperlink
		PropertySetHelper psh = new PropertySetHelper(this.xRange);
		// A range without a URL cannot be followed and is reported with error 51.
		url = psh.getPropertyValueAsString("HyperLinkURL", null);
		if(url == null) {
			DebugHelper.exception(51, "");
		}
		// retrieve the target of the hyperlink
		target = psh.getPropertyValueAsString("HyperLinkTarget", "_blank");
		
		// if ExtraInfo != null then append it to the url based on the method
		if(extraInfo != null) {
			if(method == 0) {
				url = new StringBuffer().append(url).append(extraInfo).toString();
			}
			else {
				DebugHelper.exception(73, "ExtraInfo");
			}
		}
				
		try {
			XDesktop xDesktop = ApplicationImpl.getXDesktop();
			// A new window loads through the desktop itself; otherwise loading goes through the
			// frame found by "_self".
			if(newWindow) {
				if(target == null || target.length() == 0 || target.equals("_self")) {
					target = "_blank";
				}
				oComponentLoader = (XComponentLoader)OptionalParamUtility.getObject(
						XComponentLoader.class, xDesktop);
			}
			else {
				XFrame oFrame = (XFrame)OptionalParamUtility.getObject(
						XFrame.class, xDesktop);
				XFrame oDocumentFrame = oFrame.findFrame("_self", 40);
				oComponentLoader = (XComponentLoader)OptionalParamUtility.getObject(
						XComponentLoader.class, oDocumentFrame);
			}
			oComponentLoader.loadComponentFromURL(url, target, 0,
					new PropertyValue[0]);
		}
		// can happen when calling OptionalParamUtility.getObject
		catch(IllegalArgumentException iae) {
			DebugHelper.exception(iae);
		}
		// can happen when calling loadComponentFromURL
		catch(IOException ioe) {
			DebugHelper.exception(ioe);
		}
	}

	/**
	 * A missing or void URL is reported with error 51 instead of returning null.
	 */
	public String getAddress() throws BasicErrorException {
		// attempt to retrieve the URL from the file
		PropertySetHelper psh = new PropertySetHelper(this.xRange);
		String retVal = psh.getPropertyValueAsString("HyperLinkURL", null);
		if(retVal == null || AnyConverter.isVoid(retVal)) {
			DebugHelper.exception(51, "");
		}

		return retVal;
	}

	/**
	 * The URL and the name are both updated, so they stay equal as they are in the first
	 * constructor.
	 */
	public void setAddress(String newValue)
			throws BasicErrorException {
		if(newValue == null || AnyConverter.isVoid(newValue)) {
			DebugHelper.exception(14, "Address");
		}
		PropertySetHelper psh = new PropertySetHelper(this.xRange);
		psh.setPropertyValue("HyperLinkURL", newValue);
		psh.setPropertyValue("HyperLinkName", newValue);
	}
}
