/*
 * Shared base for ranges that act on whole rows or columns. Subclasses answer isColumn, and every
 * property access here goes through the matching rows or columns collection of the range, so one
 * write applies to all of them at once. Hidden, Autofit and count are built on that collection,
 * and Insert and Delete fill in a shift direction when the caller gives none.
 */
package com.sun.star.helper.calc.range;

import com.sun.star.beans.XPropertySet;
import com.sun.star.container.XIndexAccess;
import com.sun.star.helper.HelperInterfaceAdaptor;
import com.sun.star.helper.calc.XCalcRange;
import com.sun.star.helper.common.DebugHelper;
import com.sun.star.helper.common.NumericalHelper;
import com.sun.star.helper.constant.XlDeleteShiftDirection;
import com.sun.star.helper.constant.XlInsertShiftDirection;
import com.sun.star.script.BasicErrorException;
import com.sun.star.uno.UnoRuntime;

/**
 * The base implementation of a range of rows or columns.
 */
public abstract class RangeRowColumnImpl extends RangeImpl implements XCalcRange, XlInsertShiftDirection, XlDeleteShiftDirection {

public RangeRowColumnImpl(HelperInterfaceAdaptor parent, XPropertySet propset) throws BasicErrorException {
	super( parent, propset );
}

/**
 * Queries XPropertySet from the rows or columns collection chosen by isColumn.
 */
protected XPropertySet getXRowColumnPropertySet() {
	Object obj = getXIndexAccessInterface();
	return (XPropertySet) UnoRuntime.queryInterface(XPropertySet.class, obj);
}

// IndexAccessInterface
protected XIndexAccess getXIndexAccessInterface() {
	if ( isColumn() )
		return mxColumnRowRange.getColumns();
	else
		return mxColumnRowRange.getRows();

}

// IsColumn
protected abstract boolean isColumn();

// Hidden
public void setHidden( boolean value ) throws BasicErrorException {
	try {
		XPropertySet xPropSet = getXRowColumnPropertySet();
		// Hidden is stored inverted, so setting true writes IsVisible as false.
		xPropSet.setPropertyValue("IsVisible", new Boolean( !value ));
	} catch (com.sun.star.uno.Exception ex) {
		DebugHelper.exception(1004, "");
	}
}

// Count
public int getCount() throws BasicErrorException {
	// Queries index access back from the same collection object, so the result is the number of
	// rows or columns, not cells.
	XIndexAccess indexAccess = (XIndexAccess) UnoRuntime.queryInterface(XIndexAccess.class, getXRowColumnPropertySet());
	return indexAccess.getCount();
}

// Hidden
public boolean getHidden() throws BasicErrorException {
	try {
		XPropertySet xPropSet = getXRowColumnPropertySet();
		boolean bVisible = ((Boolean) xPropSet.getPropertyValue("IsVisible"))
				.booleanValue();
		return !bVisible;
	} catch (com.sun.star.uno.Exception ex) {
		DebugHelper.exception(1004, "");
	}

	// Reached only when reading IsVisible fails and the error report returns.
	return false;
}

// Autofit
public XCalcRange Autofit() throws BasicErrorException {
	try {
		XPropertySet xPropSet = getXRowColumnPropertySet();
		if ( isColumn() )
			xPropSet.setPropertyValue("OptimalWidth", Boolean.TRUE);
		else
			xPropSet.setPropertyValue("OptimalHeight", Boolean.TRUE);
	} catch (com.sun.star.uno.Exception ex) {
		DebugHelper.exception(1004, "");
	}

	// Returns itself so scripts can chain further calls.
	return this;
}

/**
 * Inserts columns or rows
 * 
 * @param oInsertType
 *          XlInsertShiftDirection
 * @param oCopyOrigin
 *          passed on unchanged
 */
public Object Insert( Object oInsertType, Object oCopyOrigin ) throws BasicErrorException {
	if ( NumericalHelper.isValid( oInsertType ) )
		return super.Insert( oInsertType, oCopyOrigin );
	// An invalid or missing direction falls back to xlShiftToRight for columns and xlShiftDown for
	// rows; the copy origin is passed on as is.
	return super.Insert( isColumn() ? new Integer( xlShiftToRight ) : new Integer( xlShiftDown ), oCopyOrigin );
}

/**
 * Uses the same fallback as Insert: xlShiftToLeft for columns and xlShiftUp for rows.
 */
public void Delete( Object oDeleteType ) throws BasicErrorException {
	if ( NumericalHelper.isValid( oDeleteType ) )
		super.Delete( oDeleteType );
	else
		super.Delete( isColumn() ? new Integer( xlShiftToLeft ) : new Integer( xlShiftUp ) );
}
}
