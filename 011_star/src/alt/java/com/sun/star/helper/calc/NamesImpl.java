/*
 * Wraps a UNO XNamedRanges container as a collection of Name objects scoped either to a workbook
 * or to one sheet, depending on which constructor ran. Add resolves its reference argument to an
 * XRange through CalcImpl, builds a "$Sheet.address" content string and replaces any entry already
 * stored under that name. Item and Add return NameImpl wrappers built by the two getName helpers.
 * Interface classes are loaded lazily through loadClass and cached in static fields.
 */
package com.sun.star.helper.calc;

import com.sun.star.container.XIndexAccess;
import com.sun.star.helper.HelperInterfaceAdaptor;
import com.sun.star.helper.calc.range.RangeHelperImpl;
import com.sun.star.helper.calc.range.RangeImpl;
import com.sun.star.helper.common.ContainerUtilities;
import com.sun.star.helper.common.DebugHelper;
import com.sun.star.helper.common.NumericalHelper;
import com.sun.star.helper.common.XUnoAccess;
import com.sun.star.helper.constant.XlReferenceStyle;
import com.sun.star.helper.constant.XlReferenceType;
import com.sun.star.script.BasicErrorException;
import com.sun.star.sheet.XNamedRange;
import com.sun.star.sheet.XNamedRanges;
import com.sun.star.table.CellAddress;
import com.sun.star.uno.AnyConverter;
import com.sun.star.uno.UnoRuntime;

public class NamesImpl extends HelperInterfaceAdaptor implements
		XNames, XUnoAccess,
			XlReferenceStyle,
			XlReferenceType{
	
	protected final static String __serviceName = "com.sun.star.helper.calc.Names";

	private SheetImpl oSheetImpl = null;
	private WorkbookImpl oSpreadsheetImpl = null;
	private XNamedRanges mxNamedRanges;
	/**
	 * Decides which parent the NameImpl wrappers receive and whether Count filters by sheet; only
	 * one of oSheetImpl and oSpreadsheetImpl is set, matching this flag.
	 */
	private boolean bParentIsDocument = true;
    private CalcImpl moCalcImpl;

	/** constructor
	 * 
	 * @param oSpreadsheetRef
	 * @param xRanges
	 * @throws BasicErrorException
	 */
	public NamesImpl(WorkbookImpl oSpreadsheetRef, XNamedRanges xRanges)
		throws BasicErrorException
	{
		super(__serviceName, oSpreadsheetRef);
		oSpreadsheetImpl = oSpreadsheetRef;
		bParentIsDocument = true;
		mxNamedRanges = xRanges;
        // Application() is cast to CalcImpl because getCalcRange needs its ConvertFastFormula and
        // Range methods.
        moCalcImpl = 	(CalcImpl)Application();
	}
	
	public NamesImpl(SheetImpl oSheetRef, XNamedRanges  xRanges)
		throws BasicErrorException{
		super(__serviceName, oSheetRef);
		oSheetImpl = oSheetRef;
		bParentIsDocument = false;
		mxNamedRanges = xRanges;
        moCalcImpl = 	(CalcImpl)Application();
	}

	public  XName  Item(Object index,Object oRef,Object oIndex)
		throws BasicErrorException	{
		
		XNamedRange Range = null;
		
		// A valid index selects the entry by position through ContainerUtilities; if none of the
		// three arguments is valid, error 1004 is raised.
		if(NumericalHelper.isValid(index)) {
			Range = (XNamedRange) ContainerUtilities.Item(index, mxNamedRanges);
			return getName(Range);
		}else if (NumericalHelper.isValid(oRef)){	
		}else if (NumericalHelper.isValid(oIndex)){
		}else {
			DebugHelper.exception(1004, "");	
		}
		return null;
	}

	static Class xRangeClass;
	/**
	 * Resolves a reference argument to an XRange, or returns null when the argument is not valid
	 * or resolution throws, which lets Add move on to its next argument. A string loses one
	 * leading "=" and, when asked, goes through ConvertFastFormula before CalcImpl.Range; any
	 * other value is converted as a UNO object to XRange.
	 */
	private XRange getCalcRange(Object inRef,boolean applyA1Conversion) {
        XRange calcRange = null;
        try {
            if (NumericalHelper.isValid(inRef))
              if(AnyConverter.isString(inRef)){
                String refersTo = AnyConverter.toString(inRef);;
                if(refersTo.startsWith("="))
                    refersTo = refersTo.substring(1);
                if (applyA1Conversion)
                    refersTo = moCalcImpl.ConvertFastFormula(refersTo,-4150,1,null);
                calcRange = moCalcImpl.Range(refersTo,null);
              }else calcRange = (XRange)  AnyConverter.toObject((xRangeClass!=null)?
                         xRangeClass:
                         (xRangeClass=loadClass("com.sun.star.helper.calc.XRange")),
                         inRef);
        }catch(Exception e){
            e.printStackTrace(System.out);
        }

        return calcRange;
    }

	 public  XName  Add(Object oName,Object refersTo,Object oVisible,Object oMacroType,Object oShortCutKey,Object oCategory,Object oNameLocal,Object oRefersToLocal,Object oCategoryLocal,Object oRefersToR1C1,Object oRefersToR1C1Local)
		throws BasicErrorException{
        String nameLocal = "";
		String refersToLocal = "";

		try{
            String name;
			// oName wins over oNameLocal; with neither valid, error 1004 is raised and null
			// returned.
			if(NumericalHelper.isValid(oName))
                name = NumericalHelper.toString(oName);
			else if (NumericalHelper.isValid(oNameLocal))
                name = NumericalHelper.toString(oNameLocal);
			else {
				DebugHelper.exception(1004,"");
				return null;
			}

            // The plain reference is tried first without conversion, then the two R1C1 forms with
            // conversion; the first non-null range is used.
            XRange calcRange = getCalcRange(refersTo,false);
            if (calcRange == null)
                calcRange = getCalcRange(oRefersToR1C1 ,true);
            if (calcRange == null)
                calcRange = getCalcRange(oRefersToR1C1Local ,true);
            if (calcRange == null) {
                DebugHelper.exception(1004,"");
				return null;
            }
            String address = calcRange.Address(null,null,null,null,null);
            // The stored content prefixes the sheet name with "$" and joins it to the address with
            // ".", so sheet Data and address $A$1 give "$Data.$A$1".
            String content = "$"+calcRange.getWorksheet().getName()+"."+address;
            CellAddress oAddress = RangeHelperImpl.getCellAddress((RangeImpl)calcRange);

			// The existing entry is removed first so that adding an existing name replaces the old
			// entry.
			if(mxNamedRanges.hasByName(name))
				mxNamedRanges.removeByName(name);

            mxNamedRanges.addNewByName( name, content, oAddress, 0 );

			// The name is looked up again so the wrapper holds the newly added XNamedRange.
			return getName(name);

		}catch(com.sun.star.lang.IllegalArgumentException e){
			DebugHelper.exception(1004,"");
		}
		return null;
	}
	static Class namedRangeClass;
	/**
	 * Fetches the entry by name, queries it for XNamedRange and wraps it; any exception is printed
	 * and null returned.
	 */
	private XName getName(String oName)
		throws BasicErrorException{
		Object oObj = null;

		XNamedRange Range = null;
		
		try{
			oObj =  mxNamedRanges.getByName(oName);
			Range = (XNamedRange) UnoRuntime.queryInterface((namedRangeClass!=null)?
                    namedRangeClass:
                            (namedRangeClass=loadClass("com.sun.star.sheet.XNamedRange")),oObj);
			return getName(Range);
			
		}catch(Exception e){
			e.printStackTrace(System.out);
		}
		return null;
	}
	/**
	 * Builds the wrapper with the same parent as this collection, so a sheet-scoped name keeps its
	 * sheet.
	 */
	private XName getName(XNamedRange oRange)
		throws BasicErrorException{
		if(bParentIsDocument){
			return new com.sun.star.helper.calc.NameImpl(oSpreadsheetImpl,oRange,mxNamedRanges);
		} else
			return new com.sun.star.helper.calc.NameImpl(oSheetImpl,oRange,mxNamedRanges);
	}

	static Class indexAccessClass;

	public  int  Count()
		throws BasicErrorException{
		int nCount = 0;
		XIndexAccess xIndexAccess = (XIndexAccess) UnoRuntime.queryInterface((indexAccessClass!=null)?
                indexAccessClass:
                    (indexAccessClass=loadClass("com.sun.star.container.XIndexAccess")), 
                    mxNamedRanges);
		
		// For a sheet, CellAddress.Sheet is compared with Index() minus one, so on a sheet whose
		// Index() is 3 only names positioned on sheet 2 are counted; a failure on any entry raises
		// error 1004.
		if(bParentIsDocument == false){
			// only count the names referring to this sheet
			for (int i=0;i< xIndexAccess.getCount();i++){
				try{
					XNamedRange xRange = (XNamedRange) 
		                UnoRuntime.queryInterface((namedRangeClass!=null)?
		                        namedRangeClass:(namedRangeClass=loadClass("com.sun.star.sheet.XNamedRange")),
		                        xIndexAccess.getByIndex(i));
					CellAddress xCellAddress = xRange.getReferencePosition();
					if (xCellAddress.Sheet == (oSheetImpl.Index()-1) ) ++nCount;
				}catch(Exception e){
					DebugHelper.exception(1004,"");
				}
			}
		}else{
			nCount = xIndexAccess.getCount();
		}
		return nCount;
	}
	
	public Object getUnoObject()
	throws BasicErrorException
{
	return mxNamedRanges;
} 
	/**
	 * Backs the lazily filled static Class fields; a missing class surfaces as
	 * NoClassDefFoundError with the ClassNotFoundException as its cause.
	 */
	static Class loadClass(String name) {
        try { 
            return Class.forName(name); 
        } catch (ClassNotFoundException e) { 
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e); }
    }
}
