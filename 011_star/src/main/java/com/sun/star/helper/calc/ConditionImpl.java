package com.sun.star.helper.calc;

import com.sun.star.helper.HelperInterfaceAdaptor;
import com.sun.star.helper.common.DebugHelper;
import com.sun.star.helper.common.NumericalHelper;
import com.sun.star.helper.constant.XlFormatConditionOperator;
import com.sun.star.script.BasicErrorException;
import com.sun.star.sheet.ConditionOperator;
import com.sun.star.sheet.XSheetCondition;
import com.sun.star.sheet.XSheetConditionalEntry;
import com.sun.star.uno.UnoRuntime;

/**
 * A condition on cells (a conditional format entry or a validation): its operator and its two
 * formulas, read from and written to the sheet condition of the UNO object.
 */
public class ConditionImpl extends HelperInterfaceAdaptor implements XlFormatConditionOperator {

	/**
	 * The operator constants by API operator value (NONE, EQUAL, NOT_EQUAL, GREATER,
	 * GREATER_EQUAL, LESS, LESS_EQUAL, BETWEEN, NOT_BETWEEN, FORMULA); 0 where there is no
	 * comparison.
	 */
	private static final int[] XL_OPERATORS = { 0, xlEqual, xlNotEqual, xlGreater, xlGreaterEqual,
			xlLess, xlLessEqual, xlBetween, xlNotBetween, 0 };

	protected XSheetCondition mxSheetCondition;

	public ConditionImpl(String serviceName, HelperInterfaceAdaptor parent,
			XSheetConditionalEntry xSheetConditionalEntry) {
		this(serviceName, parent, (XSheetCondition) UnoRuntime.queryInterface(
				XSheetCondition.class, xSheetConditionalEntry));
	}

	protected ConditionImpl(String serviceName, HelperInterfaceAdaptor parent,
			XSheetCondition xSheetCondition) {
		super(serviceName, parent);
		mxSheetCondition = xSheetCondition;
	}

	/**
	 * The API operator for an operator constant; a missing one is xlBetween, an unknown one
	 * raises error 5.
	 */
	public static ConditionOperator retrieveAPIOperator(Object Operator) throws BasicErrorException {
		int nOperator = NumericalHelper.toIntWithErrorMessage(Operator, xlBetween);
		for (int i = 0; i < XL_OPERATORS.length; i++) {
			if (nOperator != 0 && XL_OPERATORS[i] == nOperator)
				return ConditionOperator.fromInt(i);
		}
		DebugHelper.exception(5, "");
		return ConditionOperator.NONE;
	}

	public String Formula1() throws BasicErrorException {
		return mxSheetCondition.getFormula1();
	}

	public String Formula2() throws BasicErrorException {
		return mxSheetCondition.getFormula2();
	}

	protected void setFormula1(String sFormula) throws BasicErrorException {
		mxSheetCondition.setFormula1(sFormula);
	}

	protected void setFormula2(String sFormula) throws BasicErrorException {
		mxSheetCondition.setFormula2(sFormula);
	}

	/**
	 * The operator constant of the condition; 0 when it compares nothing (no condition or a
	 * formula), which raises error 1004 first when bErrorWithoutComparison is set.
	 */
	protected int Operator(boolean bErrorWithoutComparison) throws BasicErrorException {
		int nAPIOperator = mxSheetCondition.getOperator().getValue();
		int nOperator = nAPIOperator < XL_OPERATORS.length ? XL_OPERATORS[nAPIOperator] : 0;
		if (nOperator == 0 && bErrorWithoutComparison)
			DebugHelper.exception(1004, "");
		return nOperator;
	}
}
