/*
 * Presents a range's sheet conditional entries as a collection of format conditions numbered from
 * 1, each linked to its own cell style. The constructor reads the parent range's property set and
 * cell address, then builds a styles collection over the parent's model. Add, Item and
 * removeFormatCondition find entries by index or by style name and wrap them in
 * FormatConditionImpl objects that also hold this collection and the range's property set. Add and
 * Delete finish by calling notifyRange, which writes the edited entries container back as the
 * range's "ConditionalFormat" property.
 */
package com.sun.star.helper.calc;

import com.sun.star.beans.PropertyValue;
import com.sun.star.beans.XPropertySet;
import com.sun.star.frame.XModel;
import com.sun.star.helper.HelperInterfaceAdaptor;
import com.sun.star.helper.calc.range.RangeHelperImpl;
import com.sun.star.helper.calc.range.RangeImpl;
import com.sun.star.helper.calc.range.RangesImpl;
import com.sun.star.helper.common.ContainerUtilities;
import com.sun.star.helper.common.DebugHelper;
import com.sun.star.helper.common.NumericalHelper;
import com.sun.star.helper.common.Properties;
import com.sun.star.helper.constant.XlFormatConditionType;
import com.sun.star.helper.constant.XlReferenceStyle;
import com.sun.star.script.BasicErrorException;
import com.sun.star.sheet.ConditionOperator;
import com.sun.star.sheet.XSheetConditionalEntries;
import com.sun.star.sheet.XSheetConditionalEntry;
import com.sun.star.table.CellAddress;
import com.sun.star.uno.UnoRuntime;

import java.util.Vector;

public class FormatConditionsImpl extends HelperInterfaceAdaptor
	implements XFormatConditions, XlReferenceStyle, XlFormatConditionType {
	
	protected static final String __serviceName = "com.sun.star.helper.calc.FormatConditions";
	
	protected XSheetConditionalEntries mxSheetConditionalEntries;
	/**
	 * Prefix for the style names that getStyleName generates for new conditions.
	 */
	protected final String sStyleNamePrefix = "Excel_CondFormat";
	protected XStyles mxStyles;
	/**
	 * Property set of the parent range, which notifyRange writes the container back into.
	 */
	protected XPropertySet mxParentRangePropertySet;
	protected HelperInterfaceAdaptor moParent;
	
	/**
	 * Cell of the parent range that R1C1 references are resolved against when formulas are
	 * converted to A1.
	 */
	private CellAddress maCellAddress;
	private CalcImpl moCalcImpl;
	
	/**
	 * The parent must be a RangeImpl or a RangesImpl. Any other parent reports error 5 and leaves
	 * the model, property set and cell address unset.
	 */
	public FormatConditionsImpl(HelperInterfaceAdaptor parent, XSheetConditionalEntries _mxSheetConditionalEntries) throws BasicErrorException {
		super (__serviceName, parent);
		mxSheetConditionalEntries = _mxSheetConditionalEntries;
		moCalcImpl = (CalcImpl) Application();
		XModel xParentModel = null;
		moParent = parent;
		if (parent instanceof RangeImpl) {
			RangeImpl oParent = (RangeImpl) parent;

			xParentModel = oParent.getXModel();
			mxParentRangePropertySet = (XPropertySet) UnoRuntime.queryInterface(XPROPERTYSET_CLASS, oParent.getUnoObject());
			
			maCellAddress = RangeHelperImpl.getCellAddress(oParent);
		} else if (parent instanceof RangesImpl) {
			RangesImpl oParent = (RangesImpl) parent;

			xParentModel = oParent.getXModel();
			mxParentRangePropertySet = (XPropertySet) UnoRuntime.queryInterface(XPROPERTYSET_CLASS, oParent.getUnoObject());
			
			maCellAddress = RangeHelperImpl.getCellAddress(oParent);
		} else {
			DebugHelper.exception(5, "");
		}
		// Styles are looked up in the workbook that owns the parent range, so the generated
		// condition styles live in that document.
		WorkbookImpl oWorkbook = new WorkbookImpl(moCalcImpl, xParentModel);
		mxStyles = new CalcStylesImpl(oWorkbook);
	}

	public void Delete() throws BasicErrorException {
		try {
			// Walks from the last entry to the first so that each removeByIndex call leaves the
			// indices still to be visited unchanged. Each entry's style is deleted before the
			// entry itself.
			for (int i = mxSheetConditionalEntries.getCount() - 1; i >= 0; i--) {
				XSheetConditionalEntry xSheetCondEntry = (XSheetConditionalEntry)
					UnoRuntime.queryInterface(XSHEETCONDITIONALENTRY_CLASS, mxSheetConditionalEntries.getByIndex(i));
				((CalcStylesImpl) mxStyles).delete(xSheetCondEntry.getStyleName());
				
				mxSheetConditionalEntries.removeByIndex(i);
			}
			
			// The range is written back once, after every entry has been removed.
			notifyRange();
			
		} catch (com.sun.star.uno.Exception e) {
			DebugHelper.exception(1004, "");
		}
	}

	public XFormatCondition Item(Object Index) throws BasicErrorException {
		try {
			int nIndex = NumericalHelper.toIntWithErrorMessage(Index);

			// Index counts from 1, so Index 1 reads getByIndex(0) and Index equal to Count() reads
			// the last entry. Anything outside 1..Count() reports error 9.
			if (nIndex < 1 || nIndex > mxSheetConditionalEntries.getCount()) {
				DebugHelper.exception(9, "");
				return null;
			}

			XSheetConditionalEntry xSheetConditionalEntry = (XSheetConditionalEntry)
				UnoRuntime.queryInterface(XSHEETCONDITIONALENTRY_CLASS, 
												mxSheetConditionalEntries.getByIndex(nIndex-1));
			
			XStyle xStyle = mxStyles.Item(xSheetConditionalEntry.getStyleName());
			
			return new FormatConditionImpl(this.moParent, xSheetConditionalEntry,
											xStyle, this, mxParentRangePropertySet);
			
		} catch (com.sun.star.uno.Exception ex) {
			DebugHelper.exception(1004, "");
			return null;
		}
	}

	public XFormatCondition Add(int Type, Object Operator, Object Formula1, Object Formula2)
			throws BasicErrorException {
		return Add(Type, Operator, Formula1, Formula2, null);
	}
	
	/**
	 * A null xStyle makes a new style under a generated unique name. A given style is reused under
	 * its own name.
	 */
	protected XFormatCondition Add(int Type, Object Operator, Object Formula1, Object Formula2, XStyle xStyle)
			throws BasicErrorException {
		try {
			String sStyleName;
			if (xStyle == null) {
				sStyleName = getStyleName();
				xStyle = mxStyles.Add(sStyleName, null);
			} else {
				sStyleName = xStyle.getName();
			}
			
			Vector vProperties = new Vector();

			// For formula-type conditions the Operator argument is ignored and the FORMULA
			// operator is stored.
			if (FormatConditionImpl.retrieveAPIType(Type, null).getValue() == ConditionOperator.FORMULA_value) {
				Properties.addPropertyToVector("Operator", ConditionOperator.FORMULA, vProperties);
			} else {
				Properties.addPropertyToVector("Operator", ConditionImpl.retrieveAPIOperator(Operator), vProperties);
			}
			
			// A formula is stored only when the argument is valid, and it is first turned from
			// R1C1 into A1 form if needed.
			if (NumericalHelper.isValid(Formula1))
				Properties.addPropertyToVector("Formula1", getA1Formula(Formula1), vProperties);
			if (NumericalHelper.isValid(Formula2))
				Properties.addPropertyToVector("Formula2", getA1Formula(Formula2), vProperties);
			Properties.addPropertyToVector("StyleName", sStyleName, vProperties);
			
			PropertyValue[] oProperties = new PropertyValue[vProperties.size()];
			vProperties.toArray(oProperties);
			mxSheetConditionalEntries.addNew(oProperties);
			
			// addNew gives back no handle, so the new entry is found by scanning from the end for
			// its style name. The name is unique when it is generated here.
			for (int index = mxSheetConditionalEntries.getCount() - 1; index >= 0; index--) {
				XSheetConditionalEntry xSheetCondEntry = (XSheetConditionalEntry)
					UnoRuntime.queryInterface(XSHEETCONDITIONALENTRY_CLASS, mxSheetConditionalEntries.getByIndex(index));
				
				if (xSheetCondEntry.getStyleName().equals(sStyleName)) {
					FormatConditionImpl o = new FormatConditionImpl(moParent, 
																	xSheetCondEntry, xStyle,
																	this, mxParentRangePropertySet);
					notifyRange();
					
					return o;
				}
			}
			
		} catch (com.sun.star.uno.Exception ex) {
			// reported below
		}
		
		// Reached when no entry carries the style name or a UNO call failed. It reports error 1004
		// and returns null.
		DebugHelper.exception(1004, "");
		
		return null;
	}

	/**
	 * Text with R1C1 references is converted relative to maCellAddress; other text stays as given.
	 */
	protected String getA1Formula (Object _o) throws BasicErrorException {
		String sFormula = NumericalHelper.toStringWithErrorMessage(_o);
		
		if (!moCalcImpl.hasR1C1Reference(sFormula)) {
			return sFormula;
		} else {
			return moCalcImpl.ConvertFastFormula(sFormula, 
												XlReferenceStyle.xlR1C1,
												XlReferenceStyle.xlA1,
												maCellAddress);
		}
	}
	
	/**
	 * Builds a name from the prefix and "_" that differs from every style name already in the
	 * document.
	 */
	protected String getStyleName() {
		return ContainerUtilities.getUniqueName(((CalcStylesImpl) mxStyles).getStyleNames(),
												sStyleNamePrefix, "_");
	}

	public int Count() throws BasicErrorException {
		return mxSheetConditionalEntries.getCount();
	}

	/**
	 * Removes only the first entry whose style name matches. It returns right away, so the index
	 * shift caused by the removal never affects the loop. The style is deleted only when the flag
	 * is set, and the range is not written back here.
	 */
	protected void removeFormatCondition(String _sStyleName, boolean _bDeleteStyleException) throws BasicErrorException {
		try {
			for (int i = 0; i < mxSheetConditionalEntries.getCount(); i++) {
				XSheetConditionalEntry xSheetCondEntry = (XSheetConditionalEntry)
					UnoRuntime.queryInterface(XSHEETCONDITIONALENTRY_CLASS, mxSheetConditionalEntries.getByIndex(i));

				if (_sStyleName.equals(xSheetCondEntry.getStyleName())) {
					mxSheetConditionalEntries.removeByIndex(i);
					
					if (_bDeleteStyleException) {
						((CalcStylesImpl) mxStyles).delete(_sStyleName);
					}
					
					return;
				}
			}
		} catch (com.sun.star.uno.Exception e) {
			DebugHelper.exception(1004, "");
		}	
	}
	
	protected void notifyRange() throws BasicErrorException {
		try {
			mxParentRangePropertySet.setPropertyValue("ConditionalFormat", mxSheetConditionalEntries);
		} catch (com.sun.star.uno.Exception e) {
			DebugHelper.exception(1004, "");
		}
	}
	/**
	 * Interface types passed to UnoRuntime.queryInterface throughout the class.
	 */
	final static Class XPROPERTYSET_CLASS          = XPropertySet.class;
	final static Class XSHEETCONDITIONALENTRY_CLASS	          = XSheetConditionalEntry.class;

	
}
