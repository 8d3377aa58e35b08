/*
 * Exposes the filters of a parent auto filter as a collection whose Count is fixed at 1. Item
 * accepts any numeric index, fetches the current filter fields from the sheet filter descriptor on
 * each call and wraps them in a new FilterImpl. Non-numeric input returns null, and UNO failures
 * report error 1004.
 */
package com.sun.star.helper.calc;

import com.sun.star.helper.HelperInterfaceAdaptor;
import com.sun.star.helper.common.DebugHelper;
import com.sun.star.helper.common.NumericalHelper;
import com.sun.star.script.BasicErrorException;
import com.sun.star.sheet.TableFilterField;
import com.sun.star.sheet.XSheetFilterDescriptor;

public class FiltersImpl extends HelperInterfaceAdaptor implements XFilters {

	XSheetFilterDescriptor mxSheetFilterDescriptor;
	AutoFilterImpl mParentAutoFilter = null;

	public FiltersImpl(HelperInterfaceAdaptor parent,
			XSheetFilterDescriptor mxSheetFilterDesc) throws BasicErrorException {

		super("com.sun.star.helper.HelperServiceBase", parent);
		// Any other parent reports error 5 and leaves mParentAutoFilter null, which Item then
		// hands on to FilterImpl.
		if (parent instanceof AutoFilterImpl) {
			mParentAutoFilter = (AutoFilterImpl) parent;
		} else {
			DebugHelper.exception(5, "");
		}

		this.mxSheetFilterDescriptor = mxSheetFilterDesc;
	}

	public int Count() throws BasicErrorException {
		return 1;
	}

	public Object Item(Object index) throws BasicErrorException {

		try {

			if (!NumericalHelper.isNumerical(index))
				return null;

			NumericalHelper.toInt(index);

			TableFilterField[] aTableFilterFields = mxSheetFilterDescriptor
					.getFilterFields();

			FilterImpl oFilter = new FilterImpl(mParentAutoFilter,
					mxSheetFilterDescriptor, aTableFilterFields);

			return oFilter;

		} catch (com.sun.star.uno.Exception e) {
			DebugHelper.exception(1004, "");
		}

		return null;
	}

}
