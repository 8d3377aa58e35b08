/*
 * Wraps one conditional-format entry of a cell range and links it to the style it applies and to
 * the FormatConditionsImpl collection that owns the range's entries. Operator and formula reads go
 * through the ConditionImpl base, while formula writes first pass A1 text through the collection.
 * Delete and Modify act on the collection by style name. Delete removes the entry and writes the
 * entry list back to the range's ConditionalFormat property. Modify removes the entry and adds a
 * new one with the same style.
 */
package com.sun.star.helper.calc;

import com.sun.star.beans.XPropertySet;
import com.sun.star.helper.HelperInterfaceAdaptor;
import com.sun.star.helper.common.DebugHelper;
import com.sun.star.helper.common.NumericalHelper;
import com.sun.star.helper.constant.XlFormatConditionType;
import com.sun.star.script.BasicErrorException;
import com.sun.star.sheet.ConditionOperator;
import com.sun.star.sheet.XSheetCondition;
import com.sun.star.sheet.XSheetConditionalEntries;
import com.sun.star.sheet.XSheetConditionalEntry;

public class FormatConditionImpl extends ConditionImpl implements
		XFormatCondition, XlFormatConditionType {

	protected final static String __serviceName = "com.sun.star.helper.calc.FormatCondition";

	protected XSheetConditionalEntry mxSheetConditionalEntry = null;
	protected String msStyleName;

	protected XSheetConditionalEntries mxSheetConditionalEntries;
	protected FormatConditionsImpl moFormatConditionsImpl;

	protected XStyle mxStyle;
	protected XPropertySet mxParentRangePropertySet;

	private CalcImpl moCalcImpl = (CalcImpl) Application();

	public FormatConditionImpl(HelperInterfaceAdaptor parent,
			XSheetConditionalEntry aSheetConditionalEntry, XStyle aXStyle,
			FormatConditionsImpl aFormatConditionsImpl,
			XPropertySet aXParentRangePropertySet) throws BasicErrorException {

		super(__serviceName, parent, aSheetConditionalEntry);

		this.mxSheetConditionalEntries = aFormatConditionsImpl.mxSheetConditionalEntries;
		this.mxSheetConditionalEntry = aSheetConditionalEntry;

		this.mxStyle = aXStyle;
		// Captured once; Delete and Modify locate the entry in the collection by this name.
		this.msStyleName = this.mxStyle.getName();
		this.mxParentRangePropertySet = aXParentRangePropertySet;

		this.moFormatConditionsImpl = aFormatConditionsImpl;
	}

	public void Delete() throws BasicErrorException {
		// Delete passes true to removeFormatCondition while Modify passes false, and only Delete
		// calls notifyRange itself.
		moFormatConditionsImpl.removeFormatCondition(msStyleName, true);
		notifyRange();
	}

	public void Modify(int Type, Object Operator, Object Formula1,
			Object Formula2) throws BasicErrorException {

		try {
			// The old entry is removed before Add builds a new entry with the same style object.
			// This object still holds the old mxSheetConditionalEntry afterwards.
			moFormatConditionsImpl.removeFormatCondition(msStyleName, false);
			moFormatConditionsImpl
					.Add(Type, Operator, Formula1, Formula2, mxStyle);
		} catch (com.sun.star.uno.Exception e) {
			DebugHelper.exception(1004, "");
		}
	}

	public XInterior Interior() throws BasicErrorException {
		return mxStyle.Interior();
	}

	public XBorders Borders() throws BasicErrorException {
		return mxStyle.Borders();
	}

	public XFont Font() throws BasicErrorException {
		return mxStyle.Font();
	}

	// ============================================ //

	protected static ConditionOperator retrieveAPIType(int nType,
			XSheetCondition aXSheetCondition) throws BasicErrorException {
		ConditionOperator aOperator = ConditionOperator.getDefault();
		switch (nType) {
		case xlCellValue: // cell value
			if (NumericalHelper.isValid(aXSheetCondition)) {
				ConditionOperator oOperator = aXSheetCondition.getOperator();
				if (oOperator.getValue() == ConditionOperator.FORMULA_value) {
					aOperator = ConditionOperator.getDefault();
				}
			}
			break;
		case xlExpression: // expression
			aOperator = ConditionOperator.FORMULA;
			break;
		default:
			DebugHelper.exception(1004, "");
			break;
		}
		return aOperator;
	}

	public String Formula1() throws BasicErrorException {
		return super.Formula1();
	}

	public String Formula2() throws BasicErrorException {
		return super.Formula2();
	}

	protected void setFormula1(Object aA1Formula) throws BasicErrorException {
		super.setFormula1(moFormatConditionsImpl.getA1Formula(aA1Formula));
	}

	protected void setFormula2(Object aA1Formula) throws BasicErrorException {
		super.setFormula2(moFormatConditionsImpl.getA1Formula(aA1Formula));
	}

	public int Type() throws BasicErrorException {
		// 1 = cell value, 2 = expression
		int nType = xlCellValue;
		// Any operator other than FORMULA counts as a cell-value condition.
		if (mxSheetCondition.getOperator() == ConditionOperator.FORMULA) {
			nType = xlExpression;
		}

		return nType;
	}

	public int Operator() throws BasicErrorException {
		return super.Operator(true);
	}

	/**
	 * Writes the shared entry list back into the parent range's ConditionalFormat property so the
	 * range takes up the current entries. A failure reports error 1004.
	 */
	protected void notifyRange() throws BasicErrorException {
		try {
			mxParentRangePropertySet.setPropertyValue("ConditionalFormat",
					mxSheetConditionalEntries);
		} catch (com.sun.star.uno.Exception e) {
			DebugHelper.exception(1004, "");
		}
	}

}
