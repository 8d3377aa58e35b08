package com.sun.star.helper.calc;

import com.sun.star.helper.HelperInterfaceAdaptor;
import com.sun.star.helper.common.DebugHelper;
import com.sun.star.script.BasicErrorException;

/**
 * An object represents Outline settings for a worksheet. 
 */
public class OutlineImpl extends HelperInterfaceAdaptor
        implements XOutline {
    protected static final String __serviceName = "com.sun.star.helper.calc.Outline";
    XSheet parent;

    public OutlineImpl(HelperInterfaceAdaptor anAdaptor) {
        super(__serviceName, anAdaptor);
        parent = (XSheet) anAdaptor; //parent is defined as an XSheet
    }

    /**
     * Returns summary rows position in outline.
     *
     * Summary rows always appear below detail.
     * 
     * @return SummaryRow value. xlSummaryBelow 
     * 
	 * Method ET_PROPERTY
	 */
	public int getSummaryRow(){
		// setSummaryRow never changes this, so the value is fixed.
		return 1; // xlSummaryBelow
	}
	
	 /** Sets summary rows position in outline
	 * 
	 * Only xlBelow/xlSummaryBelow is supported, so the argument is only checked for a valid value.
	 * 
	 */
	// ET_PROPERTY
	public void setSummaryRow(int arg) throws BasicErrorException{
		// Only 0 is reported, with error 976. Every other value is accepted and ignored.
		if (arg == 0) { // xlSummaryAbove
			DebugHelper
					.exception(
							976,
							"SummaryRow = xlAbove or xlSummaryAbove");
		}
	}
 
  
}
