/*
 * Reports which structural edits are allowed on a spreadsheet by checking its protection state.
 * The class also hands back the wrapped sheet through getUnoObject.
 */
package com.sun.star.helper.calc;

import com.sun.star.helper.HelperInterfaceAdaptor;
import com.sun.star.helper.common.XUnoAccess;
import com.sun.star.script.BasicErrorException;
import com.sun.star.sheet.XSpreadsheet;
import com.sun.star.uno.UnoRuntime;
import com.sun.star.util.XProtectable;

public class ProtectionImpl extends HelperInterfaceAdaptor implements
    XProtection, XUnoAccess
{
	protected XSpreadsheet xSpreadSheet = null;

	public ProtectionImpl(HelperInterfaceAdaptor parentAdaptor, XSpreadsheet xSpreadSheet)
	{
		super(__serviceName, parentAdaptor);
		this.xSpreadSheet = xSpreadSheet;
	}

	public boolean getAllowDeletingRows() throws BasicErrorException
	{
		// Always overwritten below. The result is true only while the sheet is unprotected.
		boolean bRet = true;
		XProtectable xProtectable = (XProtectable)
			UnoRuntime.queryInterface( XProtectable.class, xSpreadSheet);
		bRet = !xProtectable.isProtected();
		return bRet;
	}

	public boolean getAllowDeletingColumns() throws BasicErrorException
	{
		// Same rule as for rows: deleting columns is reported as allowed exactly when the sheet is
		// not protected.
		boolean bRet = true;
		XProtectable xProtectable = (XProtectable)
			UnoRuntime.queryInterface( XProtectable.class, xSpreadSheet);
		bRet = !xProtectable.isProtected();
		return bRet;
	}

	public Object getUnoObject() throws BasicErrorException
	{ return xSpreadSheet; }

	protected final static String __serviceName = "com.sun.star.helper.calc.Protection";
}
