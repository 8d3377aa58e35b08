/*
 * Reads and writes the background color of a cell range, cell style, chart title or fill-capable
 * object, either as an RGB int or as a one-based index into the workbook palette. Construction
 * fixes, once, which color property the object uses, and every getter and setter goes through that
 * name. Direct colors pass through CalcHelper.swapFirstAndThirdByte, while palette colors are
 * stored exactly as WorkbookImpl.getColorAtIndex returns them.
 */
package com.sun.star.helper.calc;

import com.sun.star.beans.XPropertySet;
import com.sun.star.helper.HelperInterfaceAdaptor;
import com.sun.star.helper.common.DebugHelper;
import com.sun.star.lang.XServiceInfo;
import com.sun.star.script.BasicErrorException;
import com.sun.star.table.XCellRange;
import com.sun.star.uno.AnyConverter;
import com.sun.star.uno.UnoRuntime;

/** 
 represents the interior of a range object.
 */
public class CalcInteriorImpl extends com.sun.star.helper.HelperInterfaceAdaptor implements XInterior, XCalcInterior {
	protected final static String __serviceName = "com.sun.star.helper.Interior";
	protected WorkbookImpl moWorkbookImpl;
	protected XPropertySet mxPropertySet = null;
	/**
	 * Set by createInternalObjects to FillColor or CellBackColor; empty until then.
	 */
	protected String msColorProp = "";
	
		public CalcInteriorImpl(HelperInterfaceAdaptor api, XCellRange aRange) throws BasicErrorException {
		super(__serviceName, api);
		
		mxPropertySet = (XPropertySet) UnoRuntime.queryInterface( XPropertySet.class, aRange );
		
		createInternalObjects();
	}
	
		public CalcInteriorImpl(HelperInterfaceAdaptor api,XPropertySet aRange) throws BasicErrorException {
		super(__serviceName, api);
		mxPropertySet = aRange;
		
		createInternalObjects();
	}
	
		/**
		 * Needs mxPropertySet to be assigned already. ChartTitle is tested first, so a title gets
		 * FillColor even if it also offers the other services. An object matching none of the
		 * services is rejected with BasicErrorException.
		 */
		private void createInternalObjects() throws BasicErrorException {
		CalcImpl apiOfficeWrapper = (CalcImpl) Application();
		moWorkbookImpl = CalcImpl.getWorkbook(getXModel());
		
		// check color propertyname
		XServiceInfo xInfo = (XServiceInfo) UnoRuntime.queryInterface(XServiceInfo.class, mxPropertySet);
		if(xInfo.supportsService("com.sun.star.chart.ChartTitle")) {
			msColorProp = "FillColor";
		}
		else if ((xInfo.supportsService( "com.sun.star.style.CharacterProperties" )) ||
			(xInfo.supportsService( "com.sun.star.style.CellStyle" ))) {
			msColorProp = "CellBackColor";
		}
		else if ((xInfo.supportsService( "com.sun.star.drawing.FillProperties" ))) {
			msColorProp = "FillColor";
		}
		else {
			throw new BasicErrorException();
		}
		
	}
	
	public int getColor() throws BasicErrorException {
		try {
			int intColor = ((Integer)mxPropertySet.getPropertyValue(msColorProp)).intValue();
			return CalcHelper.swapFirstAndThirdByte(intColor);
		}
		catch(com.sun.star.uno.Exception e) {
			DebugHelper.exception(e);
		}
		// Reached only when the property read fails and the error report returns.
		return -1;
	}
	
	public void setColor(int color) throws BasicErrorException {
		try{
			color = CalcHelper.swapFirstAndThirdByte(color);
			mxPropertySet.setPropertyValue(msColorProp, new Integer(color));
		}
		catch(com.sun.star.uno.Exception e) {
			DebugHelper.exception(e);
		}
	}
	
	public void setColorIndex(int iColorIndex) throws BasicErrorException {
		int lcolor = 0;
		// Indices outside 1 to 56 are ignored. The palette is zero-based, so index 3 reads
		// getColorAtIndex(2).
		if ((iColorIndex > 0) && (iColorIndex < 57)) {
			try{
				lcolor = WorkbookImpl.getColorAtIndex(iColorIndex - 1);
				mxPropertySet.setPropertyValue(msColorProp, new Integer(lcolor));
			} catch (com.sun.star.uno.Exception e) {
				DebugHelper.exception(e);
			}
			
		}
	}
	
	public int getColorIndex() throws BasicErrorException {
		Integer lcolor = null;
		int iColorIndex = -2;
		try {
			// check, if background transparent
			boolean bTransparent = false;
			// A transparent cell background counts as color index 0, and the color is not read at
			// all.
			if(mxPropertySet.getPropertySetInfo().hasPropertyByName("IsCellBackgroundTransparent")) {
				Object tempObj = mxPropertySet.getPropertyValue("IsCellBackgroundTransparent");
				bTransparent = AnyConverter.toBoolean(tempObj);
				if(bTransparent) return 0;
			}			
			
			lcolor = (Integer)mxPropertySet.getPropertyValue(msColorProp);
		} catch (com.sun.star.uno.Exception e) {
			DebugHelper.exception(e);
		}
		if (lcolor != null) {
			
			for (int i = 0; i < 56; i++ ) {
				if (lcolor.intValue() == WorkbookImpl.getColorAtIndex(i)) {
					iColorIndex = i;
					break;
				}
			}
			if (iColorIndex == 56) {
				iColorIndex = -2;
			}
		}
		// A palette match at position i yields i + 1. No match, or no color read, leaves -2 and
		// yields -1.
		return iColorIndex + 1;
	}
	
	
}
