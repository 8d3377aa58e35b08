package com.sun.star.helper.calc.range;

import com.sun.star.beans.XPropertySet;
import com.sun.star.container.XIndexAccess;
import com.sun.star.container.XNameAccess;
import com.sun.star.frame.XModel;
import com.sun.star.helper.HelperInterfaceAdaptor;
import com.sun.star.helper.calc.SheetImpl;
import com.sun.star.helper.calc.XAreas;
import com.sun.star.helper.calc.XCalcRange;
import com.sun.star.helper.common.DebugHelper;
import com.sun.star.lang.XMultiServiceFactory;
import com.sun.star.script.BasicErrorException;
import com.sun.star.sheet.XCellRangeAddressable;
import com.sun.star.sheet.XCellRangesQuery;
import com.sun.star.sheet.XSheetCellRangeContainer;
import com.sun.star.sheet.XSheetCellRanges;
import com.sun.star.table.XCellRange;
import com.sun.star.uno.UnoRuntime;

/**
 * A range of several areas of one sheet (the office's SheetCellRanges). Formatting set on it
 * goes to every area; what needs one cell range works on the first area. moRangesImpl holds a
 * range for each area.
 */
public class RangesImpl extends RangeImpl {

	RangeImpl[] moRangesImpl;

	/**
	 * @param parent the sheet
	 * @param xRangesProperties an (empty) SheetCellRanges object, filled with the areas
	 * @param aRanges the areas
	 * @param bMergeRanges whether adjoining areas are merged into one
	 */
	public RangesImpl(HelperInterfaceAdaptor parent, XPropertySet xRangesProperties, RangeImpl[] aRanges, boolean bMergeRanges)
		throws BasicErrorException {
		super(parent, addRanges(xRangesProperties, aRanges, bMergeRanges));
		moRangesImpl = aRanges;
	}

	/**
	 * @param parent the sheet
	 * @param xRangesProperties a SheetCellRanges object
	 * @param xAreas its areas by name
	 */
	public RangesImpl(HelperInterfaceAdaptor parent, XPropertySet xRangesProperties, XNameAccess xAreas)
		throws BasicErrorException {
		super(parent, xRangesProperties);
		String[] aNames = xAreas.getElementNames();
		moRangesImpl = new RangeImpl[aNames.length];
		try {
			for (int i = 0; i < aNames.length; i++) {
				moRangesImpl[i] = new RangeImpl(parent, (XPropertySet) UnoRuntime.queryInterface(
					XPropertySet.class, xAreas.getByName(aNames[i])));
			}
		} catch (com.sun.star.uno.Exception e) {
			DebugHelper.exception(e);
		}
	}

	private static XPropertySet addRanges(XPropertySet xRangesProperties, RangeImpl[] aRanges, boolean bMergeRanges) {
		XSheetCellRangeContainer xContainer = (XSheetCellRangeContainer) UnoRuntime.queryInterface(
			XSheetCellRangeContainer.class, xRangesProperties);
		for (int i = 0; i < aRanges.length; i++) {
			XCellRangeAddressable xAddressable = (XCellRangeAddressable) UnoRuntime.queryInterface(
				XCellRangeAddressable.class, aRanges[i].getUnoObject());
			xContainer.addRangeAddress(xAddressable.getRangeAddress(), bMergeRanges);
		}
		return xRangesProperties;
	}

	/** A new, empty SheetCellRanges object of the document. */
	public static XPropertySet getSheetCellRanges(XModel xModel) throws BasicErrorException {
		try {
			XMultiServiceFactory xFactory = (XMultiServiceFactory) UnoRuntime.queryInterface(
				XMultiServiceFactory.class, xModel);
			return (XPropertySet) UnoRuntime.queryInterface(XPropertySet.class,
				xFactory.createInstance("com.sun.star.sheet.SheetCellRanges"));
		} catch (com.sun.star.uno.Exception e) {
			DebugHelper.exception(e);
			return null;
		}
	}

	/**
	 * The cell range interfaces are those of the first area; the property set stays the one of
	 * all areas.
	 */
	protected void setInterfaces() throws BasicErrorException {
		XPropertySet xRangesProperties = mxPropertySet;
		xSheetCellRanges = (XSheetCellRanges) UnoRuntime.queryInterface(XSheetCellRanges.class, xRangesProperties);
		try {
			XIndexAccess xAreas = (XIndexAccess) UnoRuntime.queryInterface(XIndexAccess.class, xRangesProperties);
			mxPropertySet = (XPropertySet) UnoRuntime.queryInterface(XPropertySet.class, xAreas.getByIndex(0));
		} catch (com.sun.star.uno.Exception e) {
			DebugHelper.exception(e);
		}
		super.setInterfaces();
		mxPropertySet = xRangesProperties;
	}

	/** Each area. */
	public XAreas Areas() throws BasicErrorException {
		return new AreasImpl(mParent, moRangesImpl);
	}

	/** All areas. */
	public Object getUnoObject() {
		return xSheetCellRanges;
	}

	/** The cells of all areas that lie in the given range. */
	public XCalcRange intersect(RangeImpl aRange) throws BasicErrorException {
		XCalcRange aIntersectRange = null;
		try {
			XCellRangesQuery xQuery = (XCellRangesQuery) UnoRuntime.queryInterface(XCellRangesQuery.class, xSheetCellRanges);
			XCellRangeAddressable xAddressable = (XCellRangeAddressable) UnoRuntime.queryInterface(
				XCellRangeAddressable.class, aRange.getUnoObject());
			XSheetCellRanges xRanges = xQuery.queryIntersection(xAddressable.getRangeAddress());

			SheetImpl aSheetImpl = (SheetImpl) this.getWorksheet();
			String aSheetName = aSheetImpl.getName();
			String aAddressString = xRanges.getRangeAddressesAsString().replaceAll("(" + java.util.regex.Pattern.quote(aSheetName) + "'?)\\.", "$1!");
			XCellRange xSheetRange = (XCellRange) UnoRuntime.queryInterface(XCellRange.class, aSheetImpl.getUnoObject());
			aIntersectRange = (XCalcRange) new RangeHelperImpl(aSheetImpl, xSheetRange).getRange(aAddressString, null);
		} catch (com.sun.star.uno.Exception e) {
			DebugHelper.exception(1004, "");
		}
		return aIntersectRange;
	}
}
