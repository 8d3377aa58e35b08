/*
 * Presents one auto filter's condition as spreadsheet-macro criteria and an operator constant,
 * reading the filter fields passed in without changing them. Criteria1, Criteria2 and Operator all
 * go through retrieveTableFilterData, which fills the sCriteria slot for one field and overwrites
 * the shared nOperator field. The operator returned therefore depends on which fields were read
 * last. On reads the AutoFilter property of the parent auto filter's database range.
 */
package com.sun.star.helper.calc;

import com.sun.star.beans.XPropertySet;
import com.sun.star.helper.HelperInterfaceAdaptor;
import com.sun.star.helper.common.DebugHelper;
import com.sun.star.helper.common.NumericalHelper;
import com.sun.star.helper.constant.XlAutoFilterOperator;
import com.sun.star.script.BasicErrorException;
import com.sun.star.sheet.FilterConnection;
import com.sun.star.sheet.TableFilterField;
import com.sun.star.sheet.XSheetFilterDescriptor;
import com.sun.star.uno.AnyConverter;
import com.sun.star.uno.UnoRuntime;

//=============================================
public class FilterImpl extends HelperInterfaceAdaptor implements
		XlAutoFilterOperator, XFilter {
	TableFilterField[] maTableFilterField = null;
	AutoFilterImpl mParentAutoFilter = null;

	/**
	 * Shared by every retrieveTableFilterData call. Operator reads field 0 and then field 1, so
	 * the second field has the last word.
	 */
	int nOperator = 0;
	String[] sCriteria;

	// =============================================
	public FilterImpl(HelperInterfaceAdaptor parent,
			XSheetFilterDescriptor xSheetFilterDescriptor,
			TableFilterField[] aTableFilterField) throws BasicErrorException {

		super("com.sun.star.helper.HelperServiceBase", parent);

		// One slot each for Criteria1 and Criteria2. Both start empty, so Criteria2 returns ""
		// when the descriptor has only one field.
		sCriteria = new String[2];
		sCriteria[0] = "";
		sCriteria[1] = "";

		maTableFilterField = aTableFilterField;

		// Only an AutoFilterImpl parent is stored; any other parent reports error 5 and leaves
		// mParentAutoFilter null.
		if (parent instanceof AutoFilterImpl) {
			mParentAutoFilter = (AutoFilterImpl) parent;
		} else {
			DebugHelper.exception(5, "");
		}
	}

	// =============================================
	public boolean On() throws BasicErrorException {
		try {
			Object value = UnoRuntime.queryInterface(XPropertySet.class,
					mParentAutoFilter.mxDatabaseRange);

			XPropertySet xProp = (XPropertySet) value;

			return AnyConverter.toBoolean(xProp
					.getPropertyValue("AutoFilter"));
		} catch (com.sun.star.uno.Exception e) {
			DebugHelper.exception(1004, "");
		}

		return false;

	}

	// =============================================
	public Object Criteria1() throws BasicErrorException {
		retrieveTableFilterData(0);
		return sCriteria[0];
	}

	// =============================================
	public Object Criteria2() throws BasicErrorException {
		// Reads filter field 1 when the descriptor holds it; otherwise the criterion stays empty.
		if (maTableFilterField.length > 1) {
			retrieveTableFilterData(1);
		}
		return sCriteria[1];
	}

	// =============================================
	public int Operator() throws BasicErrorException {
		retrieveTableFilterData(0);

		if (maTableFilterField.length > 1) {
			retrieveTableFilterData(1);

			// The connection only counts when the second field produced a criterion. The TOP and
			// BOTTOM cases leave sCriteria[1] empty and keep their own operator.
			if (sCriteria[1] != null && sCriteria[1].length() > 0) {
				int nConnection = maTableFilterField[1].Connection.getValue();

				switch (nConnection) {
				case FilterConnection.AND_value:
					nOperator = xlAnd;
					break;
				case FilterConnection.OR_value:
					nOperator = xlOr;
					break;
				}
			}
		}

		return nOperator;
	}

	// =============================================
	// maps the filter operator of the field to an auto filter operator and
	// criteria string
	private void retrieveTableFilterData(int nIndex) {

		// The case numbers follow the API operator order named in the case comments. For example,
		// 5 with numeric value 10 gives ">=10" and sets nOperator to 0.
		int nOperator = maTableFilterField[nIndex].Operator.getValue();

		sCriteria[nIndex] = "";

		switch (nOperator) {

		// An EMPTY test is written as a bare "=" and sets xlAnd even for the first field.
		case 0: // EMPTY
			this.nOperator = xlAnd;
			sCriteria[nIndex] = "=";

			break;

		case 1: // NOT_EMPTY
			this.nOperator = 0;
			sCriteria[nIndex] = "<>";

			break;

		case 2: // EQUAL
			this.nOperator = 0;
			sCriteria[nIndex] = getCriteriaValue(nIndex, "=");
			break;

		case 3: // NOT_EQUAL
			this.nOperator = 0;
			sCriteria[nIndex] = getCriteriaValue(nIndex, "<>");
			break;

		case 4: // GREATER
			this.nOperator = 0;
			sCriteria[nIndex] = getCriteriaValue(nIndex, ">");
			break;

		case 5: // GREATER_EQUAL
			this.nOperator = 0;
			sCriteria[nIndex] = getCriteriaValue(nIndex, ">=");
			break;

		case 6: // LESS
			this.nOperator = 0;
			sCriteria[nIndex] = getCriteriaValue(nIndex, "<");
			break;

		case 7: // LESS_EQUAL
			this.nOperator = 0;
			sCriteria[nIndex] = getCriteriaValue(nIndex, "<=");
			break;

		// The four top/bottom cases set only the operator constant and leave the criterion empty.
		case 8: // TOP_VALUES
			this.nOperator = xlTop10Items;
			break;

		case 9: // TOP_PERCENT
			this.nOperator = xlTop10Percent;
			break;

		case 10: // BOTTOM_VALUES
			this.nOperator = xlBottom10Items;
			break;

		case 11: // BOTTOM_PERCENT
			this.nOperator = xlBottom10Percent;
			break;

		default:
			this.nOperator = 0;
			break;
		}

		// For a plain comparison in the second field, the field's AND or OR connection decides the
		// operator. A null connection or any other value leaves 0.
		if (this.nOperator == 0 && nIndex > 0) {
			FilterConnection nConnection = maTableFilterField[nIndex].Connection;

			if (nConnection != null) {

				int nConnectionValue = nConnection.getValue();

				switch (nConnectionValue) {
				case FilterConnection.AND_value:
					this.nOperator = xlAnd;
					break;
				case FilterConnection.OR_value:
					this.nOperator = xlOr;
					break;

				default:
					break;
				}

			}

		}
	}

	// =============================================
	private String getCriteriaValue(int nIndex, String sOperator) {
		String sCriteriaValue = "";

		if (maTableFilterField[nIndex].IsNumeric) {
			double nCriteria2 = maTableFilterField[nIndex].NumericValue;

			if (NumericalHelper.representsIntegerNumber(nCriteria2)) {
				sCriteriaValue = new StringBuffer().append(sOperator)
						.append(new Double(nCriteria2).intValue()).toString();

			} else {
				sCriteriaValue = new StringBuffer().append(sOperator).append(
						nCriteria2).toString();
			}
		} else {
			sCriteriaValue = new StringBuffer().append(sOperator).append(
					maTableFilterField[nIndex].StringValue).toString();
		}

		return sCriteriaValue;
	}
}
