/*
 * Converts formula text between A1 and R1C1 reference styles and detects which reference type an
 * A1 reference uses. ConvertFormula and the short ConvertFastFormula overload resolve missing
 * arguments and hand off to the five-argument ConvertFastFormula, which turns the reference type
 * into two flags and picks a direction. Each direction cuts the formula with getTokens into
 * references and the text between them, rewrites each reference relative to a zero-based base
 * cell, and joins the pieces again.
 */
package com.sun.star.helper.calc;

import com.sun.star.helper.HelperInterfaceAdaptor;
import com.sun.star.helper.calc.range.RangeHelperImpl;
import com.sun.star.helper.calc.range.RangeImpl;
import com.sun.star.helper.common.DebugHelper;
import com.sun.star.helper.common.NumericalHelper;
import com.sun.star.helper.constant.XlReferenceStyle;
import com.sun.star.helper.constant.XlReferenceType;
import com.sun.star.script.BasicErrorException;
import com.sun.star.table.CellAddress;
import com.sun.star.uno.Any;

import java.util.Vector;

public abstract class R1C1Converter extends SpreadsheetFunctionImpl implements
		XlReferenceStyle, XlReferenceType {

	/**
	 * Matches an R1C1 reference whose row and column parts are each empty, a number of up to six
	 * digits, or a bracketed signed offset; the lookbehinds reject a match that ends right after a
	 * letter, so a lone R or C is not a reference.
	 */
	private static final String sRegularExpressionR1C1 = 	
		  "((R(\\[\\-?[0-9]{1,6}\\]|[0-9]{1,6})?)?C(\\[\\-?[0-9]{1,6}\\]|[0-9]{1,6})?(?<![a-zA-Z]))|" // RxxCxx
		+ "(R(\\[\\-?[0-9]{1,6}\\]|[0-9]{1,6})?(?<![a-zA-Z])(C(\\[\\-?[0-9]{1,6}\\]|[0-9]{1,6})?)?)"; // Rxx
	private static final String sRegularExpressionA1 =
          "\\$?[A-Z]{1,2}\\$?[0-9]{1,6}";
	private static final String sRegularExpressionA1_ColumnPart = 
          "\\$?[A-Z]{1,2}";
	private static final String sRegularExpressionA1_RowPart = 
        "\\$?[0-9]{1,6}";
	
	public R1C1Converter(HelperInterfaceAdaptor Parent)
			throws BasicErrorException {
		super(Parent);
	}
	
	/**
	 * Wraps a column number into the sheet: with column count N, a negative n becomes N + n, and a
	 * value above N loses N, so one step past the last column lands on column 1.
	 */
	protected int makeNumbersEven(int n) throws BasicErrorException {
		if (n < 0)
			n = getSpreadsheetColumnCount() + n;
		if (n > getSpreadsheetColumnCount())
			n -= getSpreadsheetColumnCount();
		return n;
	}
	
	
	/**
	 * Turns one or two column letters into a one-based number by their offset from '@': A gives 1,
	 * and AB gives 1 * 26 + 2 = 28.
	 */
	protected int getNumberForString(String sTemp) {
		
		int nReturn = 0, nTemp = 0, nTemp3 = 0;
		
		nTemp3 = sTemp.charAt(0) - '@';
		if (2 == sTemp.length()) {
			// the first letter of a two-letter column is the higher-order digit
			nTemp = (sTemp.charAt(0) - '@') * 26;
			nTemp3 = sTemp.charAt(1) - '@';
		}
		
		nReturn = nTemp3 + nTemp;
		
		return nReturn;
	}

	/**
	 * A bracketed snippet is an offset from the zero-based base, so one is added to give a
	 * one-based number: [-2] with offset 5 gives 4; a bare number such as 7 is returned as it
	 * stands.
	 */
	protected int calculateVBAIndex(String sSnippet, int nOffset)
	{
		int nReturn = 0;
		String sValue = "";
		Integer myInt;
		
		if (sSnippet.startsWith("[")) {
			sValue = sSnippet.substring(1, sSnippet.length() - 1);
			myInt = new Integer(sValue);
			nReturn = myInt.intValue() + nOffset + 1; 
		} 
		else {
			myInt = new Integer(sSnippet);
			nReturn = myInt.intValue();
		}
		return nReturn;
	}
	
	/**
	 * Cuts the input into matches of the regex and the text between them, in order, so joining the
	 * result gives back the input. Each pass splits off only the first match, and the match itself
	 * is recovered as the span between the prefix length and the start of the remainder. Example
	 * with the A1 pattern: A1+B2 gives A1, + and B2. Empty pieces are dropped, and input with no
	 * match comes back as a one-element array.
	 */
	protected String[] getTokens(String sInput, String sRegEx) {
		
		// create return value
		int nPreviousSize1 = 0, nPreviousSize2 = 0;
		Vector myVector = new Vector();
		Object oArr = null;
		String[] myResultSet = null;
		String[] myTempResultSet = sInput.split(sRegEx, 2);
		if (myTempResultSet.length > 1) {
			do {
				nPreviousSize1 = myTempResultSet[0].length();
				if (myTempResultSet[1].length() == 0)
					nPreviousSize2 = sInput.length();
				else
					nPreviousSize2 = sInput.length() - myTempResultSet[1].length();
				if (!myTempResultSet[0].equals(""))
					myVector.add(myTempResultSet[0]);
				myVector.add(sInput.substring(nPreviousSize1, nPreviousSize2));
				sInput = myTempResultSet[1];
				myTempResultSet = sInput.split(sRegEx, 2);
			}
			while(myTempResultSet.length == 2);
			if (myTempResultSet[0].length() != 0)
				myVector.add(myTempResultSet[0]);
			oArr = new String[myVector.size()];
			myVector.toArray((String[])oArr);
			myResultSet = (String[])oArr;
		}
		else {
			// if there was no regular expression found within the string
			// return the original string as result set
			myResultSet = myTempResultSet;
		}
		return myResultSet;
	}
	
	public boolean isR1C1Representation(String sInput) {
		return sInput.matches(sRegularExpressionR1C1);
	}

	/** True when a token is an R1C1 reference but no A1 one ("C1" is the cell C1). */
	public boolean hasR1C1Reference(String sInput) {
		String[] sTokens = getR1C1Tokens(sInput);
		for (int i = 0; i < sTokens.length; i++)
			if (isR1C1Representation(sTokens[i]) && !isA1Representation(sTokens[i]))
				return true;
		return false;
	}

	/**
	 * Only the text after the last '!' is tested, so a sheet prefix such as Sheet1!$B$3 is
	 * allowed.
	 */
	public boolean isA1Representation(String sInput) {
		String[] sPureInput = sInput.split("!");
		return sPureInput[sPureInput.length - 1].matches(sRegularExpressionA1);
	}

	private int getColumnFromR1C1Token(String sToken, int nColumnBase)
			throws BasicErrorException {
		int nColumnNumber = 0;
	    String[] sArray = null;
        // Everything after the C is the column part: R2C[3] gives [3], while a token with nothing
        // after C, such as R2C, yields one piece and keeps the base column.
        sArray = sToken.split("C");
		if (2 == sArray.length) {
			nColumnNumber = calculateVBAIndex(sArray[1], nColumnBase);
		}
		else {
			nColumnNumber = nColumnBase + 1;
		}
		return makeNumbersEven(nColumnNumber);
	}		
	
	public int getRowFromR1C1Token(String sToken, int nRowBase)
			throws BasicErrorException {
		int nRowNumber = 0;
		String[] sArray = null;
        // An empty part before C (token C5) or a bare R means the base row itself; otherwise the R
        // is stripped and the rest evaluated. The result wraps by the sheet's row count, as
        // columns do.
        sArray = sToken.split("C");
        if (sArray[0].equals("") || sArray[0].equals("R")) {
			nRowNumber = nRowBase + 1;
		}
		else {
			nRowNumber = calculateVBAIndex(sArray[0].substring(1), nRowBase);
		}
		if (nRowNumber < 0)
			nRowNumber = getSpreadsheetRowCount() + nRowNumber;
		if (nRowNumber > getSpreadsheetRowCount())
			nRowNumber -= getSpreadsheetRowCount();
		return nRowNumber;
	}
	
	public String getA1RepresentationForSingleForR1C1Token(String sToken,
			int nRowBase, int nColumnBase, boolean isColumnAbsolute, boolean isRowAbsolute)
			throws BasicErrorException {
		String sReturn = sToken;
		int nRowNumber = 0, nColumnNumber = 0;
		String sColumnDollar = "";
		String sRowDollar = "";
		// A dollar sign is written when the flag is false, and a token that is not R1C1, such as
		// an operator, passes through unchanged.
		if (!isColumnAbsolute)
			sColumnDollar = "$";
		if (!isRowAbsolute)
			sRowDollar = "$";
		if (isR1C1Representation(sToken)) {
			nColumnNumber = getColumnFromR1C1Token(sToken, nColumnBase);
			nRowNumber = getRowFromR1C1Token(sToken, nRowBase);
			// Example: R[1]C[-1] with base row 4 and base column 2, both flags true, gives column
			// 2 and row 6 with no dollars.
			sReturn = sColumnDollar + CalcHelper.getStringForNumber(nColumnNumber) + sRowDollar + String.valueOf(nRowNumber);
		}
		return sReturn;
	}

	private String getR1C1RepresentationForSingleA1Token(String sToken,
			int nRowBase, int nColumnBase, boolean isColumnAbsolute, boolean isRowAbsolute) {
		
		String sReturn = sToken;
		String sColumnNumberForR1C1 = "", sRowNumberForR1C1 = "";
		int nRowNumber = 0, nColumnNumber = 0;
		int nRowOffset = 0;
		if (isA1Representation(sToken)) {
			// For $B$3 the split on the row part leaves $B as the first piece, so the column
			// letters are B and the row digits start after an optional dollar: column 2, row 3.
			String[] sRowNumberArray = sToken.split(sRegularExpressionA1_RowPart);
			String sColumnNumber = "";
			if (sRowNumberArray[0].startsWith("$"))
				sColumnNumber = sRowNumberArray[0].substring(1);
			else
				sColumnNumber = sRowNumberArray[0];
			if (sToken.charAt(sRowNumberArray[0].length()) == '$')
				nRowOffset = 1;
			String sRowNumber = sToken.substring(sRowNumberArray[0].length() + nRowOffset);
			nColumnNumber = getNumberForString(sColumnNumber);
			nRowNumber = new Integer(sRowNumber);
			sRowNumberForR1C1 = getR1C1DeltaString(nRowNumber, nRowBase, isRowAbsolute);
			sColumnNumberForR1C1 = getR1C1DeltaString(nColumnNumber, nColumnBase, isColumnAbsolute);
			// compose R1C1 style
			sReturn = "R" + sRowNumberForR1C1 + "C" + sColumnNumberForR1C1;
		}
		return sReturn;
	}
	
	/**
	 * With the flag true the part is written as a bracketed offset from the one-based base, or
	 * left empty when it equals it: part 3 with base 0 gives [2], with base 2 gives nothing; with
	 * the flag false the plain number is written.
	 */
	private String getR1C1DeltaString(int nPart, int nBase, boolean isAbsolute) {
		String sReturn = "";
		Integer myInt;
		String sTemp = "";
		if (isAbsolute) {
			if (nBase + 1 != nPart) {
				myInt = new Integer(nPart - (nBase + 1));
				sTemp = myInt.toString();
				sReturn = "[" + sTemp + "]";
			}
		}
		else {
			sReturn = String.valueOf(nPart);
		}
		return sReturn;
	}
		
	public String getA1RepresentationForR1C1(String sInput, int nRowBase,
			int nColumnBase, boolean isColumnAbsolute, boolean isRowAbsolute)
			throws BasicErrorException {
		String sResult = "";
		// Text between references is copied as it is, so only the reference tokens change.
		String[] sTokenArray = getR1C1Tokens(sInput);
		for (int i = 0; i < sTokenArray.length; i++) {
			sResult += getA1RepresentationForSingleForR1C1Token(sTokenArray[i], nRowBase, nColumnBase, isColumnAbsolute, isRowAbsolute);
		}
		return sResult;
	}
	
	public String getR1C1RepresentationForA1(String sInput, int nRowBase,
			int nColumnBase, boolean isColumnAbsolute, boolean isRowAbsolute)
			throws BasicErrorException {
		String sResult = "";
		String[] sTokenArray = getA1Tokens(sInput);
		for (int i = 0; i < sTokenArray.length; i++) {
			sResult += getR1C1RepresentationForSingleA1Token(sTokenArray[i], nRowBase, nColumnBase, isColumnAbsolute, isRowAbsolute);
		}
		return sResult;
	}

	public boolean isRelativeReference(String sToken) {
		return sToken.indexOf("[") > -1;
	}

	private String[] getR1C1Tokens(String sInput) {
		return getTokens(sInput, sRegularExpressionR1C1);
	}
	
	private String[] getA1Tokens(String sInput) {
		return getTokens(sInput, sRegularExpressionA1);
	}
	
	private String[] getA1ColumnTokens(String sInput) {
		String[] sPureInput = sInput.split("!");
		return getTokens(sPureInput[sPureInput.length - 1], sRegularExpressionA1_ColumnPart);
	}

	private String[] getA1RowTokens(String sInput) {
		String[] sPureInput = sInput.split("!");
		return getTokens(sPureInput[sPureInput.length - 1], sRegularExpressionA1_RowPart);
	}
	
	public String ConvertFormula(String Formula, int ConvertTo,
			Object OldReferenceStyle, Object OldReferenceType, Object To)
			throws BasicErrorException 
	{

		String sReturn  = "";
		
		int nConvertTo  = 0; 
		int nOldType    = 0;
		
		// The old style passed on is read from OldReferenceStyle, with ConvertTo given to toInt as
		// its second argument.
		nConvertTo = NumericalHelper.toInt(OldReferenceStyle, ConvertTo);
		
		// Without a usable reference type, it is derived from the formula itself.
		if (NumericalHelper.isValid(OldReferenceType))
			nOldType = NumericalHelper.toIntWithErrorMessage(OldReferenceType);
		else
			nOldType = getReferenceType(Formula);
		
		RangeImpl aThisRange;
		// The base cell is the range wrapped in To, or the active cell when To is not given.
		if (NumericalHelper.isValid(To))
			aThisRange = (RangeImpl) ((Any)To).getObject();
		else
			aThisRange = (RangeImpl) ActiveCell();
		
		sReturn = ConvertFastFormula(Formula, ConvertTo, nConvertTo, nOldType, RangeHelperImpl.getCellAddress(aThisRange));
		return sReturn;
	}
	
	public String ConvertFastFormula(String Formula, int ConvertTo,
			int OldReferenceStyle, CellAddress To)
			throws BasicErrorException {

		String sReturn  = "";

		int nOldReferenceType = 0;
		
		nOldReferenceType = getReferenceType(Formula);
		
		sReturn = ConvertFastFormula(Formula, ConvertTo, OldReferenceStyle, nOldReferenceType, To);
		
		return sReturn;
		
	}

	
	// This function converts the formula strings between each reference style and type
	public String ConvertFastFormula(String Formula, int ConvertTo,
			int OldReferenceStyle, int OldReferenceType, CellAddress To)
			throws BasicErrorException 
	{
		
		String sReturn  = Formula;

		int nColumnBase = 0; 
		int nRowBase    = 0;
		
		boolean isColumnAbsolute = false;
		boolean isRowAbsolute    = false;
		
		// The base stays at zero unless a cell address is given; its row and column are
		// zero-based.
		if (NumericalHelper.isValid(To)) {
			nColumnBase = To.Column;
			nRowBase = To.Row;
		}
		
		// The reference type decides the two flags: xlRelative sets both, the mixed types set one,
		// and an unknown type raises error 1004 and leaves both false.
		switch (OldReferenceType) {
		case xlAbsolute:
			// only here both dollars are true, so we can ignore them
			break;
		case xlAbsRowRelColumn:
			isColumnAbsolute     = true;
			break;
		case xlRelRowAbsColumn:
			isRowAbsolute        = true;
			break;
		case xlRelative:
			isColumnAbsolute     = true;
			isRowAbsolute        = true;
			break;
		default:
			DebugHelper.exception(1004, "");
			break;
		}
		
		// With OldReferenceStyle xlR1C1 the formula is parsed as A1 and written as R1C1; with xlA1
		// it is parsed as R1C1 and written as A1.
		if (OldReferenceStyle != ConvertTo) {
			switch(OldReferenceStyle) {
				case xlR1C1:
					sReturn = getR1C1RepresentationForA1(Formula, nRowBase, nColumnBase, isColumnAbsolute, isRowAbsolute);
					// The result keeps the script's separators: ';' becomes ',' and a sheet '.' becomes '!'.
					sReturn = sReturn.replaceAll(";", ",").replaceAll("\\.(?![0-9])", "!");
					break;
				case xlA1:
					// Argument separators become ',' and sheet separators become '!' before
					// parsing, which is the form isA1Representation splits on; a dot before a
					// digit is a decimal point and stays.
					Formula = Formula.replaceAll(";", ",").replaceAll("\\.(?![0-9])", "!");
					sReturn = getA1RepresentationForR1C1(Formula, nRowBase, nColumnBase, isColumnAbsolute, isRowAbsolute);
					break;
				default:
					DebugHelper.exception(1004, "");
			}
		}
		
		// if the style is already correct, bypass the string manipulation...
		else
			sReturn = Formula;

		return sReturn;
	}
	
	public int getReferenceType(String Formula)
	{
		// Anything that is not a single A1 reference, optionally after a sheet prefix, is reported
		// as xlAbsolute.
		int nReturn = xlAbsolute;

		
		if (isA1Representation(Formula)) {
			boolean isRowAbsolute = false, isColumnAbsolute = false;
			// For $B3 the column tokens and the row tokens are both $B and 3, so the column counts
			// as absolute and the row as relative, giving xlRelRowAbsColumn.
			String[] sColumnArray = getA1ColumnTokens(Formula);
			String[] sRowArray = getA1RowTokens(Formula);
			if (sColumnArray.length > -1) {
				isColumnAbsolute = sColumnArray[0].indexOf("$") > -1;
			}
			if (sRowArray.length > -1) {
				isRowAbsolute = sRowArray[1].indexOf("$") > -1; // [0] holds the column letters
			}
			if (isRowAbsolute && isColumnAbsolute)
				nReturn = xlAbsolute;
			else if (isRowAbsolute && !isColumnAbsolute)
				nReturn = xlAbsRowRelColumn;
			else if (!isRowAbsolute && isColumnAbsolute)
				nReturn = xlRelRowAbsColumn;
			else
				nReturn = xlRelative;
		}
		
		return nReturn;
	}

	     
	/**
	 * Subclasses supply the active cell, used as the default base, and the sheet's column and row
	 * counts, used to wrap numbers that fall outside the sheet.
	 */
	abstract public XCalcRange ActiveCell() throws BasicErrorException;
	
	abstract public int getSpreadsheetColumnCount() throws BasicErrorException;
	
	abstract public int getSpreadsheetRowCount() throws BasicErrorException;

}
