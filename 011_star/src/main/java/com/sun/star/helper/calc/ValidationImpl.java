/*
 * Wraps one range's data validation, which is a UNO property set that also serves as an
 * XSheetCondition. Alert style, messages and switches are read and written as properties. The
 * operator and the formulas go through the inherited mxSheetCondition. Add, Modify and setType all
 * go through setValidation, which turns Basic constants into API enum values by their position in
 * XL_TYPES and XL_ALERT_STYLES and picks the operator that the type needs. The getters map back by
 * indexing the same arrays. Each change ends in notifyRange, and UNO failures surface as Basic
 * error 1004.
 */
package com.sun.star.helper.calc;

import com.sun.star.beans.XPropertySet;
import com.sun.star.helper.HelperInterfaceAdaptor;
import com.sun.star.helper.common.DebugHelper;
import com.sun.star.helper.common.NumericalHelper;
import com.sun.star.helper.constant.XlDVAlertStyle;
import com.sun.star.helper.constant.XlDVType;
import com.sun.star.script.BasicErrorException;
import com.sun.star.sheet.ConditionOperator;
import com.sun.star.sheet.TableValidationVisibility;
import com.sun.star.sheet.ValidationAlertStyle;
import com.sun.star.sheet.ValidationType;
import com.sun.star.sheet.XSheetCondition;
import com.sun.star.uno.AnyConverter;
import com.sun.star.uno.UnoRuntime;

/**
 * Data validation of a range. The range hands out a copy of its validation, so every change is
 * written back to the range's Validation property (notifyRange).
 */
public class ValidationImpl extends ConditionImpl implements XValidation, XlDVType, XlDVAlertStyle {

	/**
	 * Service name handed to the adaptor base class.
	 */
	protected static final String __serviceName = "com.sun.star.helper.calc.Validation";

	/** the validation types by API type value (ANY, WHOLE, DECIMAL, DATE, TIME, TEXT_LEN, LIST, CUSTOM) */
	private static final int[] XL_TYPES = { xlValidateInputOnly, xlValidateWholeNumber, xlValidateDecimal,
			xlValidateDate, xlValidateTime, xlValidateTextLength, xlValidateList, xlValidateCustom };

	/** the alert styles by API alert style value (STOP, WARNING, INFO) */
	private static final int[] XL_ALERT_STYLES = { xlValidAlertStop, xlValidAlertWarning, xlValidAlertInformation };

	/**
	 * The validation object itself; the constructor queries this same object as XSheetCondition,
	 * so property edits and operator or formula edits land in one object before it is written
	 * back.
	 */
	protected XPropertySet mxValidationPropertySet;
	/**
	 * The range whose "Validation" property receives mxValidationPropertySet on each notifyRange.
	 */
	protected XPropertySet mxParentRangePropertySet;

	/**
	 * xValidationPropertySet must also support XSheetCondition, because every operator and formula
	 * call goes through that view of it.
	 */
	public ValidationImpl(HelperInterfaceAdaptor parent, XPropertySet xValidationPropertySet,
			XPropertySet xParentRangePropertySet) {
		super(__serviceName, parent, (XSheetCondition) UnoRuntime.queryInterface(
				XSheetCondition.class, xValidationPropertySet));
		mxValidationPropertySet = xValidationPropertySet;
		mxParentRangePropertySet = xParentRangePropertySet;
	}

	/**
	 * Edits to mxValidationPropertySet reach the range only once it is set back here; a UNO
	 * failure turns into Basic error 1004.
	 */
	protected void notifyRange() throws BasicErrorException {
		try {
			mxParentRangePropertySet.setPropertyValue("Validation", mxValidationPropertySet);
		} catch (com.sun.star.uno.Exception e) {
			DebugHelper.exception(1004, "");
		}
	}

	/**
	 * Any UNO failure becomes error 1004; the null return is reached only if DebugHelper.exception
	 * returns instead of throwing.
	 */
	private Object getProperty(String sName) throws BasicErrorException {
		try {
			return mxValidationPropertySet.getPropertyValue(sName);
		} catch (com.sun.star.uno.Exception e) {
			DebugHelper.exception(1004, "");
		}
		return null;
	}

	/**
	 * Writes to the validation object alone; callers that change several properties call
	 * notifyRange once at the end, as setValidation and Delete do.
	 */
	private void setProperty(String sName, Object aValue) throws BasicErrorException {
		try {
			mxValidationPropertySet.setPropertyValue(sName, aValue);
		} catch (com.sun.star.uno.Exception e) {
			DebugHelper.exception(1004, "");
		}
	}

	/**
	 * Used by the single-property setters: each call costs one property write plus one write-back
	 * to the range.
	 */
	private void setPropertyAndNotify(String sName, Object aValue) throws BasicErrorException {
		setProperty(sName, aValue);
		notifyRange();
	}

	/**
	 * A value that AnyConverter cannot read as a string gives error 1004, with "" as the fallback.
	 */
	private String getStringProperty(String sName) throws BasicErrorException {
		try {
			return AnyConverter.toString(getProperty(sName));
		} catch (com.sun.star.lang.IllegalArgumentException e) {
			DebugHelper.exception(1004, "");
		}
		return "";
	}

	/**
	 * Same pattern as getStringProperty for booleans, with false as the fallback.
	 */
	private boolean getBooleanProperty(String sName) throws BasicErrorException {
		try {
			return AnyConverter.toBoolean(getProperty(sName));
		} catch (com.sun.star.lang.IllegalArgumentException e) {
			DebugHelper.exception(1004, "");
		}
		return false;
	}

	/**
	 * The tables are ordered by API enum value, so the position found is also the API value:
	 * indexOf(XL_TYPES, xlValidateList) is 6, giving ValidationType.fromInt(6). A value not in the
	 * table raises error 5, and -1 comes back only if that error returns.
	 */
	private static int indexOf(int[] aValues, int nValue) throws BasicErrorException {
		for (int i = 0; i < aValues.length; i++) {
			if (aValues[i] == nValue)
				return i;
		}
		DebugHelper.exception(5, "");
		return -1;
	}

	/**
	 * Sets the type (and the operator its kind of check takes), alert style and formulas; values
	 * not given stay as they are.
	 */
	private void setValidation(Object Type, Object AlertStyle, Object Operator, Object Formula1,
			Object Formula2) throws BasicErrorException {
		if (NumericalHelper.isValid(Type)) {
			// A negative nType means indexOf's error returned; then nothing is changed and the
			// range is not notified.
			int nType = indexOf(XL_TYPES, NumericalHelper.toIntWithErrorMessage(Type));
			if (nType < 0)
				return;
			// The type is set before the operator so that both are in the object by the time
			// notifyRange runs.
			setProperty("Type", ValidationType.fromInt(nType));
			// a list is valid when the cell equals an entry, a custom check when its formula
			// is true; the other types except "any value" compare with the operator
			switch (XL_TYPES[nType]) {
			case xlValidateInputOnly:
				mxSheetCondition.setOperator(ConditionOperator.NONE);
				break;
			case xlValidateList:
				mxSheetCondition.setOperator(ConditionOperator.EQUAL);
				break;
			case xlValidateCustom:
				mxSheetCondition.setOperator(ConditionOperator.FORMULA);
				break;
			// Comparing types: with no operator given, one already present is kept, but 0 from an
			// "any value" or custom validation is replaced. For example,
			// setType(xlValidateWholeNumber) on an "any value" validation gets the
			// missing-operator default xlBetween, that is BETWEEN. Coming from a list keeps its
			// EQUAL, since EQUAL maps to xlEqual.
			default:
				// a comparison kept from before stays when no operator is given
				if (NumericalHelper.isValid(Operator) || Operator(false) == 0)
					mxSheetCondition.setOperator(retrieveAPIOperator(Operator));
			}
		} else if (NumericalHelper.isValid(Operator)) {
			// Without a type, a given operator is applied whatever the current type is.
			mxSheetCondition.setOperator(retrieveAPIOperator(Operator));
		}
		// The >= 0 test covers indexOf's error return for an unknown style.
		if (NumericalHelper.isValid(AlertStyle)) {
			int nAlertStyle = indexOf(XL_ALERT_STYLES, NumericalHelper.toIntWithErrorMessage(AlertStyle));
			if (nAlertStyle >= 0)
				setProperty("ErrorAlertStyle", ValidationAlertStyle.fromInt(nAlertStyle));
		}
		// Each formula is converted to a string only when given; otherwise the stored formula
		// stays.
		if (NumericalHelper.isValid(Formula1))
			setFormula1(NumericalHelper.toStringWithErrorMessage(Formula1));
		if (NumericalHelper.isValid(Formula2))
			setFormula2(NumericalHelper.toStringWithErrorMessage(Formula2));
		// One write-back for everything above, even when only some arguments were given.
		notifyRange();
	}

	/**
	 * The range accepts any value again: no type, no comparison, no formulas and no messages shown.
	 */
	public void Delete() throws BasicErrorException {
		// All changes go to the local object first; the single notifyRange at the end applies them
		// together.
		setProperty("Type", ValidationType.ANY);
		mxSheetCondition.setOperator(ConditionOperator.NONE);
		setFormula1("");
		setFormula2("");
		setProperty("ShowInputMessage", Boolean.FALSE);
		setProperty("ShowErrorMessage", Boolean.FALSE);
		notifyRange();
	}

	/**
	 * The alert style is a stop when not given, the operator xlBetween.
	 */
	public void Add(int Type, Object AlertStyle, Object Operator, Object Formula1, Object Formula2)
			throws BasicErrorException {
		// Type is an int here, so setValidation always treats it as given.
		if (!NumericalHelper.isValid(AlertStyle))
			AlertStyle = new Integer(xlValidAlertStop);
		setValidation(new Integer(Type), AlertStyle, Operator, Formula1, Formula2);
	}

	/**
	 * Every argument is optional; unlike Add, a missing alert style keeps the current one.
	 */
	public void Modify(Object Type, Object AlertStyle, Object Operator, Object Formula1, Object Formula2)
			throws BasicErrorException {
		setValidation(Type, AlertStyle, Operator, Formula1, Formula2);
	}

	public int AlertStyle() throws BasicErrorException {
		// The cast relies on the property holding a ValidationAlertStyle enum; its value indexes
		// XL_ALERT_STYLES.
		int nAlertStyle = ((ValidationAlertStyle) getProperty("ErrorAlertStyle")).getValue();
		// a macro run on invalid input has no alert style
		return nAlertStyle < XL_ALERT_STYLES.length ? XL_ALERT_STYLES[nAlertStyle] : 0;
	}

	public void setIgnoreBlank(boolean aIgnoreBlank) throws BasicErrorException {
		setPropertyAndNotify("IgnoreBlankCells", new Boolean(aIgnoreBlank));
	}

	public boolean getIgnoreBlank() throws BasicErrorException {
		return getBooleanProperty("IgnoreBlankCells");
	}

	/**
	 * ShowList stores a short visibility constant: true stores UNSORTED, false stores INVISIBLE.
	 */
	public void setInCellDropdown(boolean aInCellDropdown) throws BasicErrorException {
		setPropertyAndNotify("ShowList", new Short(aInCellDropdown ? TableValidationVisibility.UNSORTED
				: TableValidationVisibility.INVISIBLE));
	}

	public boolean getInCellDropdown() throws BasicErrorException {
		try {
			// Any value other than INVISIBLE reads as true, so SORTEDASCENDING, if set by other
			// means, also counts as a dropdown.
			return AnyConverter.toShort(getProperty("ShowList")) != TableValidationVisibility.INVISIBLE;
		} catch (com.sun.star.lang.IllegalArgumentException e) {
			DebugHelper.exception(1004, "");
		}
		return false;
	}

	/**
	 * The text is stored as given; whether the office shows it depends on ShowErrorMessage, and
	 * for the input pair below on ShowInputMessage.
	 */
	public void setErrorMessage(String sErrorMessage) throws BasicErrorException {
		setPropertyAndNotify("ErrorMessage", sErrorMessage);
	}

	public String getErrorMessage() throws BasicErrorException {
		return getStringProperty("ErrorMessage");
	}

	public void setErrorTitle(String sErrorTitle) throws BasicErrorException {
		setPropertyAndNotify("ErrorTitle", sErrorTitle);
	}

	public String getErrorTitle() throws BasicErrorException {
		return getStringProperty("ErrorTitle");
	}

	public void setInputMessage(String sInputMessage) throws BasicErrorException {
		setPropertyAndNotify("InputMessage", sInputMessage);
	}

	public String getInputMessage() throws BasicErrorException {
		return getStringProperty("InputMessage");
	}

	public void setInputTitle(String sInputTitle) throws BasicErrorException {
		setPropertyAndNotify("InputTitle", sInputTitle);
	}

	public String getInputTitle() throws BasicErrorException {
		return getStringProperty("InputTitle");
	}

	/**
	 * 0 for a validation that compares nothing (any value, list or custom formula).
	 */
	public int Operator() throws BasicErrorException {
		// Passes false, so a validation without a comparison returns 0 instead of raising error
		// 1004.
		return Operator(false);
	}

	public void setShowError(boolean aShowError) throws BasicErrorException {
		setPropertyAndNotify("ShowErrorMessage", new Boolean(aShowError));
	}

	public boolean getShowError() throws BasicErrorException {
		return getBooleanProperty("ShowErrorMessage");
	}

	public void setShowInput(boolean aShowInput) throws BasicErrorException {
		setPropertyAndNotify("ShowInputMessage", new Boolean(aShowInput));
	}

	public boolean getShowInput() throws BasicErrorException {
		return getBooleanProperty("ShowInputMessage");
	}

	/**
	 * Goes through setValidation so the operator follows the type: setType(xlValidateList) also
	 * sets EQUAL, and setType(xlValidateCustom) sets FORMULA.
	 */
	public void setType(int aType) throws BasicErrorException {
		setValidation(new Integer(aType), null, null, null, null);
	}

	public int getType() throws BasicErrorException {
		int nType = ((ValidationType) getProperty("Type")).getValue();
		// An API type beyond XL_TYPES reads as xlValidateInputOnly.
		return nType < XL_TYPES.length ? XL_TYPES[nType] : xlValidateInputOnly;
	}
}
