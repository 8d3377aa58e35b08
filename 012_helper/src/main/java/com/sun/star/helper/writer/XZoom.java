package com.sun.star.helper.writer;

import com.sun.star.helper.XHelperInterface;
import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.script.BasicErrorException;

/**
 * Interface representing Zoom object.
 */
public interface XZoom extends XHelperInterface
{
	/**
	 * Type info for the methods in this interface.
	 */
	TypeInfo[] UNOTYPEINFO = {
		new MethodTypeInfo(
			"getPageFit", 0, 0),
		new MethodTypeInfo(
			"setPageFit", 1, 0),
		new MethodTypeInfo(
			"getPercentage", 2, 0),
		new MethodTypeInfo(
			"setPercentage", 3, 0),
	};

	/**
	 * Purpose: Gets the page fit in the document.
	 */
	int getPageFit()
		throws BasicErrorException;
	
	/**
	 * Purpose: Sets the page fit in the document.
	 */
	void setPageFit ( int pageFit )
		throws BasicErrorException;
	
	/**
	 * Purpose: Gets the zoom percentage in the document.
	 */
	int getPercentage()
		throws BasicErrorException;
	
	/**
	 * Purpose: Sets the zoom percentage in the document.
	 */
	void setPercentage ( int percentage )
		throws BasicErrorException;
}
