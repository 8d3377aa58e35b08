/*
 * Wraps one UNO XNamedRange together with the XNamedRanges container holding it, so a defined name
 * can be renamed, deleted, located in its container, and have its reference read or written.
 * Contents are stored as "$Sheet.A1" text and exposed with "Sheet!" syntax through setValue and
 * getValue, which the RefersTo and R1C1 accessors reuse unchanged. The owning sheet is found from
 * the name's reference position through the workbook, which the sheet constructor takes from the
 * sheet's parent.
 */
package com.sun.star.helper.calc;

import com.sun.star.helper.HelperInterfaceAdaptor;
import com.sun.star.helper.calc.range.RangeHelperImpl;
import com.sun.star.helper.calc.range.RangeImpl;
import com.sun.star.helper.common.ContainerUtilities;
import com.sun.star.helper.common.DebugHelper;
import com.sun.star.script.BasicErrorException;
import com.sun.star.sheet.XCellRangeReferrer;
import com.sun.star.sheet.XNamedRange;
import com.sun.star.sheet.XNamedRanges;
import com.sun.star.table.CellAddress;
import com.sun.star.uno.UnoRuntime;

public class NameImpl 
	extends HelperInterfaceAdaptor 
	implements XName
{
	
	protected final static String __serviceName = "com.sun.star.helper.calc.Name";
	
	private XNamedRange mxNamedRange;
	private XNamedRanges mxNamedRanges;
	private WorkbookImpl moSpreadsheetImpl;
	private SheetImpl moSheetImpl;
	private boolean bParentIsDocument = true;
	
	public NameImpl(WorkbookImpl oSpreadsheetImpl, XNamedRange xNamedRange, XNamedRanges xNamedRanges)
		throws BasicErrorException
	{
		super(__serviceName, oSpreadsheetImpl); 
		mxNamedRange = xNamedRange;
		mxNamedRanges = xNamedRanges;
		moSpreadsheetImpl = oSpreadsheetImpl;
		bParentIsDocument = true;
	}
	public NameImpl(SheetImpl oSheetImpl, XNamedRange xNamedRange, XNamedRanges xNamedRanges)
		throws BasicErrorException
	{
		super(__serviceName, oSheetImpl); 
		mxNamedRange = xNamedRange;
		mxNamedRanges = xNamedRanges;
		moSheetImpl = oSheetImpl;
		// The workbook is needed even for sheet-scoped names, since getWorksheet looks sheets up
		// through it.
		moSpreadsheetImpl = (WorkbookImpl)moSheetImpl.getParent();
		bParentIsDocument = false;
	}	
	
	public  void Delete()
		throws BasicErrorException{	
		
		// Removal goes by the plain stored name, not the "Sheet!" form that getName returns.
		mxNamedRanges.removeByName(mxNamedRange.getName());		
	}

	public  int  Index()
		throws BasicErrorException{	
		String[] oFields = mxNamedRanges.getElementNames();
		// The position comes from the order of getElementNames and is reported as FieldInList's
		// result plus one.
		return  (ContainerUtilities.FieldInList( oFields, mxNamedRange.getName()) + 1 );
	}

	public void setName(String newName)
		throws BasicErrorException{
		mxNamedRange.setName( newName );
	}

	public String getName()
		throws BasicErrorException{
		String Name = "";
		// Sheet-scoped names are reported with the sheet of their reference position, so a name
		// Total whose reference position lies on sheet Data reads as "Data!Total".
		if (bParentIsDocument) Name =mxNamedRange.getName();
		else Name =this.getWorksheet().getName()+"!"+mxNamedRange.getName();
		return Name; 
				}	

	public  void  setRefersTo(String content)
		throws BasicErrorException
	{
		setValue(content);
	}

	public  String  getRefersTo()
		throws BasicErrorException
	{
		return getValue();
	}

	public  void  setRefersToR1C1(String content)
		throws BasicErrorException
	{
		// No R1C1 conversion happens; the text is stored the same way as in setRefersTo.
		setRefersTo(content);
	}

	public  String  getRefersToR1C1()
		throws BasicErrorException
	{
		return getRefersTo();
	}

	public  void  setValue(String NewValue)
		throws BasicErrorException
	{
		
		String newContent = NewValue;
		// Turns "Sheet!" syntax into stored form. A leading "=" is dropped, and each "Sheet!" (the
		// sheet that the reference names) becomes "$Sheet.". For example, "=Notes!A1:B2" becomes
		// "$Notes.A1:B2".
		if(newContent.indexOf("=") == 0 ){
			newContent = newContent.substring(1);
		}
		newContent = newContent.replaceAll("(?U)(\\w+|'[^']*')!", "\\$$1.");
		mxNamedRange.setContent (newContent);
	}

	public  String  getValue()
		throws BasicErrorException
	{
		String oRef = mxNamedRange.getContent();
		// Reverses setValue: "$Notes.A1:B2" reads back as "=Notes!A1:B2", whichever sheet the
		// reference names. An "=" is added only when the content lacks one at the start.
		oRef = oRef.replaceAll("(?U)\\$(\\w+|'[^']*')\\.", "$1!");
		if ( oRef.startsWith("$") ) oRef = oRef.substring(1);
		
		if(oRef.indexOf("=") != 0 ) oRef = "=" + oRef;
		return oRef;
	}

	public void setNameLocal(String _nameLocal)
		throws BasicErrorException
	{
		setName(_nameLocal);
	}

	public String getNameLocal()
		throws BasicErrorException
	{		
		return getName();
	}

	private SheetImpl getWorksheet()
		throws BasicErrorException{
		CellAddress oAddress = mxNamedRange.getReferencePosition();
		// CellAddress.Sheet counts from zero, and Sheets().Item is given that value plus one, so
		// reference position sheet 0 fetches Item(1).
		return (SheetImpl) moSpreadsheetImpl.Sheets().Item(new Integer(oAddress.Sheet+1));
	}

	 public  XRange  RefersToRange()
		throws BasicErrorException
	{
		XCellRangeReferrer xRange = null;
        XRange Range = null;
		try{
			// The named range is queried for XCellRangeReferrer, its referred cells are wrapped by
			// a RangeHelperImpl on the reference-position sheet, and the result is told whether
			// the name is workbook-scoped; a UNO exception raises error 1004.
			xRange = (XCellRangeReferrer) UnoRuntime.queryInterface(XCellRangeReferrer.class, mxNamedRange);
			RangeHelperImpl oRangeHelper = new RangeHelperImpl(getWorksheet());
			Range = (XRange)oRangeHelper.getRange(xRange.getReferredCells());
			((RangeImpl)Range).setNamedRangeParentToDocument(bParentIsDocument);
			
		}catch(com.sun.star.uno.Exception e){
			DebugHelper.exception(1004,"");
		}
		
		return Range;		
	} 
}
