/*
 * Wraps one cell style of a document's style family. The constructor refuses any property set that
 * does not support the CellStyle service, with error 1004, and keeps the family container so that
 * Delete can remove the style. The name and built-in state go through the style interface, and the
 * local name goes through the DisplayName property. Members that are not supported report error
 * 73.
 */
package com.sun.star.helper.calc;

import com.sun.star.beans.XPropertySet;
import com.sun.star.container.XNameContainer;
import com.sun.star.helper.HelperInterfaceAdaptor;
import com.sun.star.helper.common.DebugHelper;
import com.sun.star.lang.XServiceInfo;
import com.sun.star.script.BasicErrorException;
import com.sun.star.uno.AnyConverter;
import com.sun.star.uno.UnoRuntime;

public class CalcStyleImpl extends FormatImpl implements XStyle {
	protected static final String __serviceName = "com.sun.star.helper.calc.Style";
	protected com.sun.star.style.XStyle mxStyle;
	protected XNameContainer mxStyleFamilyNameContainer;
	protected boolean mbBuiltIn;

	public CalcStyleImpl ( HelperInterfaceAdaptor aParentAdaptor, XPropertySet xPropertySet, XNameContainer xStyleFamilyNameContainer ) throws BasicErrorException {
		super( __serviceName, aParentAdaptor, xPropertySet, false );
		try {
			XServiceInfo xServiceInfo = UnoRuntime.queryInterface(XServiceInfo.class, xPropertySet);
			// The service check runs before any field is filled, so a style of another kind is
			// refused at once.
			if ( !xServiceInfo.supportsService("com.sun.star.style.CellStyle") ) DebugHelper.exception( 1004, "" );
			mxStyleFamilyNameContainer = xStyleFamilyNameContainer;
			// mxStyle is queried from the inherited mxPropertySet rather than from the constructor
			// parameter.
			mxStyle =  UnoRuntime.queryInterface(com.sun.star.style.XStyle.class, mxPropertySet );
		} catch ( com.sun.star.uno.Exception e ) {
			DebugHelper.exception( 1004, "");
		}
	}

	// not implemented
	public void setMergeCells( Object pVariant ) throws BasicErrorException {
		DebugHelper.exception( 73, "" );
	}
	// not implemented
	public Object getMergeCells() throws BasicErrorException {
		DebugHelper.exception( 73, "" );
		return null;
	}
	public boolean BuiltIn () throws BasicErrorException {
		// A style counts as built in exactly when the office does not mark it as user defined.
		return !mxStyle.isUserDefined();
	}
	public void setName( String aValue ) throws BasicErrorException {
		mxStyle.setName( aValue );
	}
	public String getName() throws BasicErrorException {
		return mxStyle.getName();
	}
	public void setNameLocal( String aValue ) throws BasicErrorException {
		try {
			mxPropertySet.setPropertyValue("DisplayName", aValue);
		} catch ( com.sun.star.uno.Exception e ) {
			DebugHelper.exception( e );
		}
	}
	public String getNameLocal() throws BasicErrorException {
		try {
			return AnyConverter.toString(mxPropertySet.getPropertyValue("DisplayName"));
		} catch ( com.sun.star.uno.Exception e ) {
			DebugHelper.exception( 1004, "" );
			// If reading DisplayName fails, the programmatic name is returned after the error
			// report.
			return getName();
		}
	}
	public void Delete() throws BasicErrorException {
		try {
			// Removal uses the name at call time, so a rename through setName before Delete is
			// followed.
			mxStyleFamilyNameContainer.removeByName( mxStyle.getName() );
		} catch ( com.sun.star.uno.Exception e ) {
			DebugHelper.exception( 1004, "" );
		}
	}
	// not implemented
	public XBorders Borders () throws BasicErrorException {
		DebugHelper.exception( 73, "" );
		return null;
	}
}
