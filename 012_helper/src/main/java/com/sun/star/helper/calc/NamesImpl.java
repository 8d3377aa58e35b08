package com.sun.star.helper.calc;

import com.sun.star.container.XIndexAccess;
import com.sun.star.helper.HelperInterfaceAdaptor;
import com.sun.star.helper.HelperUtilities;
import com.sun.star.helper.common.XUnoAccess;
import com.sun.star.script.BasicErrorException;
import com.sun.star.sheet.XNamedRanges;
import com.sun.star.table.CellAddress;
import com.sun.star.uno.AnyConverter;
import com.sun.star.uno.UnoRuntime;

/**
 * A collection representing named cell ranges
 */
public class NamesImpl extends HelperInterfaceAdaptor 
	implements XNames, XUnoAccess {
    protected static final String __serviceName = "com.sun.star.helper.calc.Names";
    XSheet parent;
    XNamedRanges xNamedRanges;

    public NamesImpl(HelperInterfaceAdaptor anAdaptor, 
    				 XNamedRanges _xNamedRanges) {
		super(__serviceName, anAdaptor);

		// The names of a workbook have no parent sheet: a range added there names its own sheet.
		parent = (anAdaptor instanceof XSheet) ? (XSheet) anAdaptor : null; //parent is defined as an XSheet
		xNamedRanges = _xNamedRanges;
    }
	
    /**
     * Add parameters:
     * @param name: name of range;
     * @param refersTo: contains either a String (e.g. "=Sheet1.$A1") or 
     *                  an AOO Range (e.g. Activesheet.A36) 
     * @param macro: not used;
     * target position is always C3
     * @throws BasicErrorException 
     * 
     * Uses XNamedRanges.addNewByName(String aName, String aContent,
     *								  CellAddress aPosition, int nType);
     */
     // ET_METHOD 
    public void Add(String name, Object refersTo, Object macro) 
			throws BasicErrorException {
		
    // A null or void refersTo adds nothing and raises no error.
    if (refersTo != null && !AnyConverter.isVoid(refersTo)) {
    	if (AnyConverter.isString(refersTo)) {
		    	try {
		    		String strTemp = AnyConverter.toString(refersTo);
		    		// A leading "=" is dropped and "!" becomes ".". For example, "=Sheet1!A1"
		    		// becomes "$Sheet1.A1".
		    		if(strTemp.startsWith("=")) strTemp=strTemp.substring(1);
		    		
		    		String refToPos = "$" + strTemp;
		    		refToPos = refToPos.replaceAll("!", ".");
		    		// Relative references in the content are resolved against this position.
		    		CellAddress targetPos = new CellAddress((short)0, 2, 2); // Column C, Row 3
		    		
		    		//Check if cell name already exists and delete first
		    		removeByDoubleName(name);
		    		xNamedRanges.addNewByName(name, refToPos, targetPos, 0);
		    	} catch (com.sun.star.lang.IllegalArgumentException _e) {
		    		HelperUtilities.exception(_e);
		    	}
    		}else {
    			try {
					// A non-string refersTo must convert to XCalcRange. Its address is prefixed
					// with this collection's parent sheet name (a workbook's: the range's own sheet).
					XCalcRange someRange = (XCalcRange)AnyConverter.toObject(
																	XCalcRange.class, 
																	refersTo);
					String strPos = someRange.Address(null, null, null, null, null);
		    		String refToPos = "$" + (parent != null ? parent : someRange.getWorksheet()).getName() + "." + strPos;
		    		CellAddress targetPos = new CellAddress((short)0, 2, 2); // Column C, Row 3
		    		//Check if cell name already exists and delete first
		    		removeByDoubleName(name);
		    		xNamedRanges.addNewByName(name, refToPos, targetPos, 0);
				} catch (com.sun.star.lang.IllegalArgumentException _e) {
					HelperUtilities.exception(_e);
				}
    		
    		}
    	}
    }

	private void removeByDoubleName(String s) {
		// The hasByName check keeps removeByName from being called for a name that is not defined.
		if(xNamedRanges.hasByName(s))xNamedRanges.removeByName(s);
	}

	/*
     *  Returns the number of objects in the collection
     */
    public int Count() {
        int counter = 0;
        // The count comes from the XIndexAccess view of the same named ranges.
        XIndexAccess myAccess = (XIndexAccess) UnoRuntime.queryInterface(XIndexAccess.class, xNamedRanges);
        counter = myAccess.getCount();
        

        return counter;
    }

    public Object getUnoObject() throws BasicErrorException {
        return xNamedRanges;
    }
}
