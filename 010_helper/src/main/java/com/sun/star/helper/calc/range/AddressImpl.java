/*
 * Builds spreadsheet address strings for a range in A1 or R1C1 style, with absolute or relative
 * rows and columns, optionally offset from a reference range and optionally prefixed with workbook
 * and sheet names. The constructor does all the setup: it reads the optional arguments, picks the
 * symbol strings and turns the 0-based UNO range address into 1-based start and end numbers. The
 * getAddressfor methods only build text from those fields. Each static helper creates a fresh
 * instance for one set of arguments, calls one formatter and passes the result through
 * addExternalReference.
 */
package com.sun.star.helper.calc.range;

import com.sun.star.helper.calc.CalcHelper;
import com.sun.star.helper.calc.CalcImpl;
import com.sun.star.helper.calc.SheetImpl;
import com.sun.star.helper.calc.WorkbookImpl;
import com.sun.star.helper.calc.XCalcRange;
import com.sun.star.helper.common.DebugHelper;
import com.sun.star.script.BasicErrorException;
import com.sun.star.sheet.XSpreadsheet;
import com.sun.star.table.CellRangeAddress;
import com.sun.star.uno.Any;
import com.sun.star.uno.AnyConverter;

public class AddressImpl{

	RangeImpl mxCalcRange;
	WorkbookImpl moCalcSpreadsheet;
	XSpreadsheet mxAPISpreadsheet;
	SheetImpl moSheetImpl;


	//value for R1C1 References

	String sColumnR1C1StartSymbol = "C"; 			//change to "C["
	String sColumnR1C1EndSymbol = ""; 				//change to "]"


	String sRowR1C1StartSymbol = "R"; 				//change to "R["
	String sRowR1C1EndSymbol = ""; 					//change to "]"

	int ReferenceColumn = 0;
	int ReferenceRow = 0;

	/**
	 * 1-based range bounds set by the constructor; in R1C1 style with relativeTo, each relative
	 * axis holds offsets from the reference instead, which can be zero or negative.
	 */
	int nVBAStartRow = 0;
	int nVBAEndRow = 0;
	int nVBAStartColumn = 0;
	int nVBAEndColumn = 0;

	int nVBARefStartRow;
	int nVBARefStartColumn;

	//parameter for Address
	boolean bRowAbsolute = true;
	boolean bColumnAbsolute = true;
	boolean bExternal = false;
	boolean bRelativeTo = false;

	String sRowAbsoluteSymbol = "$";
	String sColumnAbsoluteSymbol = "$";

	int nReferenceStyle = 1; // A1 Style

	/**
	 * Sheet-wide limits from CalcHelper, compared with the range bounds and counts to detect
	 * ranges that span whole rows, whole columns or the whole sheet.
	 */
	int nSpreadsheetColumnsCount;
	int nSpreadsheetRowsCount;

	int nColumnsCount;										//Number of columns in this range
	int nRowsCount;											//Number of rows in this range

	/**
	 * Every optional argument that is void or null keeps its default: absolute rows and columns,
	 * A1 style, no external prefix and no reference range. The formatters only read the fields set
	 * here.
	 */
	public AddressImpl(RangeImpl  xCalcRange,Object rowAbsolute,Object columnAbsolute,Object referenceStyle,Object external,Object relativeTo) throws BasicErrorException {
		try{
			mxCalcRange = xCalcRange;
			mxAPISpreadsheet = mxCalcRange.getXSpreadsheet();
			moSheetImpl = (SheetImpl) mxCalcRange.getWorksheet();
			moCalcSpreadsheet = CalcImpl.getWorkbook(mxCalcRange.getXModel());

			nSpreadsheetColumnsCount = CalcHelper.getMaxColumnCount(mxAPISpreadsheet);
			nSpreadsheetRowsCount = CalcHelper.getMaxRowCount(mxAPISpreadsheet);

			if((!AnyConverter.isVoid(rowAbsolute))&&(rowAbsolute!=null)) bRowAbsolute = AnyConverter.toBoolean(rowAbsolute);
			if((!AnyConverter.isVoid(columnAbsolute))&&(columnAbsolute!=null)) bColumnAbsolute = AnyConverter.toBoolean(columnAbsolute);
			if((!AnyConverter.isVoid(referenceStyle))&&(referenceStyle!=null)){
				nReferenceStyle = AnyConverter.toInt(referenceStyle);
				// 1 = A1 style, -4150 = R1C1 style
				if((nReferenceStyle!=1)&&(nReferenceStyle!=-4150))
					DebugHelper.exception(14, "");
			}
			if((!AnyConverter.isVoid(external))&&(external!=null)) bExternal = AnyConverter.toBoolean(external);
			if((!AnyConverter.isVoid(relativeTo))&&(relativeTo!=null)){
				// relativeTo must be an XCalcRange, bare or wrapped in an Any. Anything else raises
				// error 14 and leaves bRelativeTo false.
				Object oRelativeTo = (relativeTo instanceof Any) ? ((Any) relativeTo).getObject() : relativeTo;
				if(oRelativeTo instanceof XCalcRange){
							XCalcRange xRef = (XCalcRange) oRelativeTo;
							nVBARefStartColumn = xRef.getColumn();
							nVBARefStartRow = xRef.getRow();
					        bRelativeTo = true;
				}else{
					DebugHelper.exception(14, "");
				}
			}


				//Set the Symbols
				if(!bRowAbsolute){
					sRowAbsoluteSymbol = "";
					sRowR1C1StartSymbol = "R[";
					sRowR1C1EndSymbol = "]";
				}
				if(!bColumnAbsolute){
					sColumnAbsoluteSymbol = "";
					sColumnR1C1StartSymbol = "C[";
					sColumnR1C1EndSymbol = "]";
				}

				//+1 because in UNO the first count is 0
				CellRangeAddress uAddress = mxCalcRange.getXCellRangeAddressable().getRangeAddress();
				nVBAStartRow = uAddress.StartRow+1;
				nVBAEndRow = uAddress.EndRow+1;
				nVBAStartColumn = uAddress.StartColumn+1;
				nVBAEndColumn = uAddress.EndColumn+1;
				// Counts come from the 0-based address and are never shifted: UNO columns 2 to 4
				// give nColumnsCount 3, with nVBAStartColumn 3 and nVBAEndColumn 5.
				nColumnsCount = uAddress.EndColumn - uAddress.StartColumn + 1;
				nRowsCount = uAddress.EndRow - uAddress.StartRow + 1;

				// Only R1C1 style applies the reference offset, and only on relative axes.
				// Example: UNO start row 4 gives nVBAStartRow 5; with a relative row and a
				// relativeTo whose getRow returns 2, this becomes 5 - 2 = 3 and prints as R[3]. A
				// relative row without relativeTo is not shifted and prints as R[5].
				if(nReferenceStyle==-4150){
					if((bRelativeTo)&&(!bRowAbsolute)){
						nVBAStartRow = nVBAStartRow - nVBARefStartRow;
						nVBAEndRow = nVBAEndRow - nVBARefStartRow;
					}
					if((bRelativeTo)&&(!bColumnAbsolute)){
						nVBAStartColumn = nVBAStartColumn - nVBARefStartColumn;
						nVBAEndColumn = nVBAEndColumn - nVBARefStartColumn;
					}
				}

		}catch(com.sun.star.uno.Exception e){
			DebugHelper.exception(14, "");
		}
	}




//column == "A" || column == "C1"
	private String getColumnSymbol(int nColumn) {
		// A1 style converts the number to letters with CalcHelper.getStringForNumber and puts the
		// absolute symbol before them; R1C1 style writes the number itself, e.g. C3 or C[3].
		String sColumnSymbol = "";

		if(nReferenceStyle == 1){		// A1
			sColumnSymbol = sColumnAbsoluteSymbol+CalcHelper.getStringForNumber(nColumn);
		}
		else{	// R1C1
			sColumnSymbol = sColumnR1C1StartSymbol+Integer.toString(nColumn)+sColumnR1C1EndSymbol;
		}

		return sColumnSymbol;

	}

//row == "1" || row == "R1"
	private String getRowSymbol(int nRow) {
		String sRowSymbol = "";

		if(nReferenceStyle == 1){		// A1
			sRowSymbol = sRowAbsoluteSymbol+nRow;
		}
		else{	// R1C1
			sRowSymbol = sRowR1C1StartSymbol+Integer.toString(nRow)+sRowR1C1EndSymbol;
		}

		return sRowSymbol;
	}

	/**
	 * Uses only the start corner. A1 puts the column before the row and R1C1 puts the row first,
	 * so the absolute UNO cell at column 1, row 2 gives $ plus the letters for 2, then $3, in A1
	 * style, and R3C2 in R1C1 style.
	 */
	public String getAddressforSingleCell(){
		String sReturn = "";

		if(nReferenceStyle == 1){		// A1

			sReturn = getColumnSymbol(nVBAStartColumn)+getRowSymbol(nVBAStartRow);
		} else {
			sReturn = getRowSymbol(nVBAStartRow) + getColumnSymbol(nVBAStartColumn);
		}
		return sReturn;
	}

//rowstart1:rowend1

	public String getAddressforSeveralRows() {
		// Formats the start row and the end row separately and joins them with a dot; when the
		// range is narrower than the sheet, each half is the whole range address from
		// getAddressforRange.
		return (getAddressforRow(nVBAStartRow) + "." + getAddressforRow(nVBAEndRow));
	}


	//rowstart:rowend
	protected String getAddressforRow(int nRow){
		// Only a full-width range gets a row-only address. In A1 style the row symbol appears on
		// both sides of a colon, e.g. $4:$4, and in R1C1 style it stands alone, e.g. R4. A
		// narrower range falls back to getAddressforRange, which ignores nRow.
		String sRowAddress = "";

		String sRow = getRowSymbol(nRow);
		sRowAddress = sRow;

		if(nColumnsCount == nSpreadsheetColumnsCount){
			if(nReferenceStyle == 1)
				sRowAddress = sRow+":"+sRow;
		} else {
			sRowAddress = getAddressforRange();
		}

		return sRowAddress;
	}

//rowstart:rowend
	public String getAddressforRow(){
		return getAddressforRow(nVBAStartRow);
	}

//columnstart1:columnend1
	public String getAddressforSeveralColumns(){
		return getAddressforColumn(nVBAStartColumn) + "." + getAddressforColumn(nVBAEndColumn);
	}

//columnstart:columnend
	protected String getAddressforColumn(int nColumn){
		String sColumnAddress = "";
		String sColumn = getColumnSymbol(nColumn);
		sColumnAddress = sColumn;

		if(nRowsCount == nSpreadsheetRowsCount){
			if(nReferenceStyle == 1)
				sColumnAddress = sColumn+":"+sColumn;
		} else {
			sColumnAddress = getAddressforRange();
		}

		return sColumnAddress;
	}

//columnstart:columnend
	public String getAddressforColumn(){
		return getAddressforColumn(nVBAStartColumn);
	}

//Format should be Columns:Rows

	public String getAddressforRange(){
		// Checks the spans in order and takes the first match. The whole sheet and full-width
		// ranges both print rows as start:end, a full-height range prints columns as start:end, a
		// single cell uses getAddressforSingleCell, and anything else prints both corners. In R1C1
		// style with relativeTo, the bounds tested here are already offsets.
		String sColumnStart = getColumnSymbol(nVBAStartColumn);
		String sColumnEnd = getColumnSymbol(nVBAEndColumn);
		String sRowStart = getRowSymbol(nVBAStartRow);
		String sRowEnd = getRowSymbol(nVBAEndRow);
		String sReturnValue = "";


		 //Range is covering entire spreadsheet
		if( (nVBAStartRow == 1) && (nVBAEndRow == nSpreadsheetRowsCount) && (nVBAStartColumn==1) && (nVBAEndColumn == nSpreadsheetColumnsCount))
			sReturnValue = sRowStart + ":" + sRowEnd;

		//Range is covering from Top to Bottom
		else if( (nVBAStartRow == 1) && (nVBAEndRow == nSpreadsheetRowsCount))
			sReturnValue = sColumnStart + ":" + sColumnEnd;
		//Range is covering from Left to Right
		else if((nVBAStartColumn == 1) && (nVBAEndColumn == nSpreadsheetColumnsCount))
			sReturnValue = sRowStart + ":" + sRowEnd;
		//Range is only one cell
		else if((nVBAStartColumn == nVBAEndColumn) && (nVBAStartRow == nVBAEndRow)){
			sReturnValue = this.getAddressforSingleCell();
		}
		else{
			// Corner form: the absolute UNO range columns 0 to 2, rows 1 to 5 prints as R2C1:R6C3
			// in R1C1 style, and as column letters before $2 and $6 in A1 style.
			if(nReferenceStyle == 1)
				sReturnValue = sColumnStart + sRowStart + ":" + sColumnEnd + sRowEnd;
			else
				sReturnValue = sRowStart+sColumnStart+":"+sRowEnd+sColumnEnd;
		}
		return sReturnValue;
	}






	/**
	 * With bExternal set, the result has the form [workbook Name]sheet name!address; otherwise the
	 * address is returned unchanged.
	 */
	private String addExternalReference(String sAddress) throws com.sun.star.script.BasicErrorException {
		String sReturn = sAddress;

		if(bExternal){

			sReturn = "["+moCalcSpreadsheet.Name()+"]"+moSheetImpl.getName()+"!"+sAddress;
		}
		return sReturn;
	}


	//Helper function
	public static String getAddressforRange(RangeImpl calcRange,Object rowAbsolute,Object columnAbsolute,Object referenceStyle,Object external,Object relativeTo) throws BasicErrorException{
		// Any argument error is reported by the constructor before formatting starts; the other
		// static helpers follow the same steps with a different instance formatter.
		AddressImpl a = new AddressImpl(calcRange,rowAbsolute,columnAbsolute,referenceStyle,external,relativeTo);
		return a.addExternalReference(a.getAddressforRange());
	}
	public static String getAddressforColumn(RangeImpl calcRange,Object rowAbsolute,Object columnAbsolute,Object referenceStyle,Object external,Object relativeTo) throws BasicErrorException{
		AddressImpl a = new AddressImpl(calcRange,rowAbsolute,columnAbsolute,referenceStyle,external,relativeTo);
		return a.addExternalReference(a.getAddressforColumn());
	}
	public static String getAddressforSeveralColumns(RangeImpl calcRange,Object rowAbsolute,Object columnAbsolute,Object referenceStyle,Object external,Object relativeTo) throws BasicErrorException{
		AddressImpl a = new AddressImpl(calcRange,rowAbsolute,columnAbsolute,referenceStyle,external,relativeTo);
		return a.addExternalReference(a.getAddressforSeveralColumns());
	}
	public static String getAddressforSeveralRows(RangeImpl calcRange,Object rowAbsolute,Object columnAbsolute,Object referenceStyle,Object external,Object relativeTo) throws BasicErrorException{
		AddressImpl a = new AddressImpl(calcRange,rowAbsolute,columnAbsolute,referenceStyle,external,relativeTo);
		return a.addExternalReference(a.getAddressforSeveralRows());
	}
	public static String getAddressforRow(RangeImpl calcRange,Object rowAbsolute,Object columnAbsolute,Object referenceStyle,Object external,Object relativeTo) throws BasicErrorException{
		AddressImpl a = new AddressImpl(calcRange,rowAbsolute,columnAbsolute,referenceStyle,external,relativeTo);
		return a.addExternalReference(a.getAddressforRow());
	}
	public static String getAddressforSingleCell(RangeImpl calcRange,Object rowAbsolute,Object columnAbsolute,Object referenceStyle,Object external,Object relativeTo) throws BasicErrorException{
		AddressImpl a = new AddressImpl(calcRange,rowAbsolute,columnAbsolute,referenceStyle,external,relativeTo);
		return a.addExternalReference(a.getAddressforSingleCell());
	}


}
