/*
 * Holds a fixed array of ranges, one per area, and exposes it through XAreas as a count and a
 * 1-based Item lookup.
 */
package com.sun.star.helper.calc.range;

import com.sun.star.helper.HelperInterfaceAdaptor;
import com.sun.star.helper.calc.XAreas;
import com.sun.star.helper.calc.XCalcRange;
import com.sun.star.helper.common.DebugHelper;
import com.sun.star.script.BasicErrorException;

public class AreasImpl extends HelperInterfaceAdaptor implements XAreas{

	protected static final String __serviceName = "com.sun.star.helper.calc.Areas";

	/**
	 * Set only by the constructor; Count and Item read its length, so it must be non-null before
	 * either is called.
	 */
	RangeImpl[] moRangesImpl = null;

	public AreasImpl(HelperInterfaceAdaptor parent,RangeImpl[] oRangesImpl) {
		super(__serviceName,parent);
		moRangesImpl = oRangesImpl;
	}



//***********************************************************************************************************
//************************************ Interface XAreas implementation *************************************
//***********************************************************************************************************

					    public int Count(){
							return moRangesImpl.length;
						}

						// index is 1-based
						public XCalcRange Item(int index) throws BasicErrorException{
							// Index 1 maps to array slot 0; an index outside 1 to Count() is
							// reported as error 14 before the array is read.
							if(index < 1 || index > moRangesImpl.length){
								DebugHelper.exception(14, "");
							}
							return moRangesImpl[index-1];
						}


}
