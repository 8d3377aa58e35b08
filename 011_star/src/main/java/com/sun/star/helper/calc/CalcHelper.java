/*
 * Static helpers for the calc wrappers, keeping no state beyond constants. Optional script
 * arguments are filtered and converted into a Vector, and one-based column numbers become letter
 * captions. Color ints are reordered between AARRGGBB and AABBGGRR. The remaining helpers ask a
 * spreadsheet, through its UNO interfaces, for its row and column counts and for the range from
 * its first cell to the end of its used area.
 */
package com.sun.star.helper.calc;

import com.sun.star.helper.common.DebugHelper;
import com.sun.star.helper.common.NumericalHelper;
import com.sun.star.script.BasicErrorException;
import com.sun.star.sheet.XCellRangeAddressable;
import com.sun.star.sheet.XSheetCellCursor;
import com.sun.star.sheet.XSpreadsheet;
import com.sun.star.sheet.XUsedAreaCursor;
import com.sun.star.table.CellRangeAddress;
import com.sun.star.table.XCellRange;
import com.sun.star.table.XColumnRowRange;
import com.sun.star.uno.AnyConverter;
import com.sun.star.uno.UnoRuntime;

import java.util.Vector;

public class CalcHelper {
	public static final int is_Row = 2;
	public static final int is_Column = 1;
	
	/**
	 * Adding 64 to a number from 1 to 26 gives the ASCII code of A to Z, so 1 becomes 'A' (65) and
	 * 26 becomes 'Z' (90).
	 */
	private final static int NumberToASC_ConversionFactor = 64;
	private final static int Characters_in_Alphabet = 26;
	
	/**
	 * Appends Arg only when NumericalHelper.isValid accepts it. When type is not Object.class, the
	 * value is first converted with AnyConverter.toObject. A failed conversion is reported as
	 * error 5, and the argument is not appended.
	 */
	private static void addArgumentToVector(Vector aVec, Object Arg, Class type) throws BasicErrorException {
		try {
			if (NumericalHelper.isValid(Arg)) {
				if (type != Object.class) {
					Object aCorrectArg = AnyConverter.toObject(type, Arg);
					aVec.add(aCorrectArg);
				}
				else
					aVec.add(Arg);
			}
		}
		catch( com.sun.star.lang.IllegalArgumentException e ) {
			DebugHelper.exception(5, "");
		}
	}
	
	/**
	 * Keeps the arguments in their given order, but rejected ones are dropped rather than left as
	 * gaps: if aArg2 is rejected and aArg3 is accepted, aArg3 ends up at index 1.
	 */
	public static Vector parametersToArray(Class type,Object aArg1, Object aArg2, Object aArg3, Object aArg4,
	Object aArg5, Object aArg6, Object aArg7, Object aArg8, Object aArg9, Object aArg10) throws BasicErrorException {
		Vector aRet = new Vector();
		addArgumentToVector(aRet, aArg1, type );
		addArgumentToVector(aRet, aArg2, type );
		addArgumentToVector(aRet, aArg3, type );
		addArgumentToVector(aRet, aArg4, type );
		addArgumentToVector(aRet, aArg5, type );
		addArgumentToVector(aRet, aArg6, type );
		addArgumentToVector(aRet, aArg7, type );
		addArgumentToVector(aRet, aArg8, type );
		addArgumentToVector(aRet, aArg9, type );
		addArgumentToVector(aRet, aArg10, type );
		return aRet;
	}
	
	/**
	 * Same filtering as the ten-argument form, so the result holds between 0 and 32 elements.
	 */
	public static Vector parametersToArray(Class type, Object aArg1, Object aArg2, Object aArg3, Object aArg4,
										   Object aArg5, Object aArg6, Object aArg7, Object aArg8, Object aArg9, Object aArg10,
										   Object aArg11, Object aArg12, Object aArg13, Object aArg14, Object aArg15, Object aArg16,
										   Object aArg17, Object aArg18, Object aArg19, Object aArg20, Object aArg21, Object aArg22,
										   Object aArg23, Object aArg24, Object aArg25, Object aArg26, Object aArg27, Object aArg28,
										Object aArg29, Object aArg30, Object aArg31, Object aArg32) throws BasicErrorException {
		Vector aRet = new Vector();
		addArgumentToVector(aRet, aArg1, type );
		addArgumentToVector(aRet, aArg2, type );
		addArgumentToVector(aRet, aArg3, type );
		addArgumentToVector(aRet, aArg4, type );
		addArgumentToVector(aRet, aArg5, type );
		addArgumentToVector(aRet, aArg6, type );
		addArgumentToVector(aRet, aArg7, type );
		addArgumentToVector(aRet, aArg8, type );
		addArgumentToVector(aRet, aArg9, type );
		addArgumentToVector(aRet, aArg10, type );
		addArgumentToVector(aRet, aArg11, type );
		addArgumentToVector(aRet, aArg12, type );
		addArgumentToVector(aRet, aArg13, type );
		addArgumentToVector(aRet, aArg14, type );
		addArgumentToVector(aRet, aArg15, type );
		addArgumentToVector(aRet, aArg16, type );
		addArgumentToVector(aRet, aArg17, type );
		addArgumentToVector(aRet, aArg18, type );
		addArgumentToVector(aRet, aArg19, type );
		addArgumentToVector(aRet, aArg20, type );
		addArgumentToVector(aRet, aArg21, type );
		addArgumentToVector(aRet, aArg22, type );
		addArgumentToVector(aRet, aArg23, type );
		addArgumentToVector(aRet, aArg24, type );
		addArgumentToVector(aRet, aArg25, type );
		addArgumentToVector(aRet, aArg26, type );
		addArgumentToVector(aRet, aArg27, type );
		addArgumentToVector(aRet, aArg28, type );
		addArgumentToVector(aRet, aArg29, type );
		addArgumentToVector(aRet, aArg30, type );
		addArgumentToVector(aRet, aArg31, type );
		addArgumentToVector(aRet, aArg32, type );
		return aRet;
	}
	
	
	/**
	 * Builds a caption of one or two letters from a one-based column number. Up to 26 gives a
	 * single letter. Above that, the quotient by 26 picks the first letter and the remainder the
	 * second, so 28 gives 1 and 2, which is "AB".
	 */
	public static String getStringForNumber(int iColumn_Nr) {
		int Alphabet_Exponent = 0;
		int i_temp = 0, i_temp1 = 0;
		
		String rString = new String("");
		
		if ( iColumn_Nr <= Characters_in_Alphabet) {
			rString = new String(new char [] {(char) (iColumn_Nr + NumberToASC_ConversionFactor)});
		}
		// more than 26 columns: AA = 1 * 26 + 1
		else {
			Alphabet_Exponent = iColumn_Nr/Characters_in_Alphabet;
			i_temp = iColumn_Nr % Characters_in_Alphabet;
			
			//%26 = 0 z. B. Caption for 26 = (2-1) * 26 + 26
			if (i_temp == 0) {
				// A zero remainder means the last letter is Z: the quotient is reduced by one and
				// the second letter becomes 26. For example, 52 gives exponent 2, then 52 / 2 = 26
				// and exponent 1, so "AZ".
				i_temp1 = iColumn_Nr / Alphabet_Exponent;
				Alphabet_Exponent --;
			}
			else
				i_temp1 = i_temp;
			
			rString = new String(new char [] {(char) (Alphabet_Exponent + NumberToASC_ConversionFactor), (char)(i_temp1 + NumberToASC_ConversionFactor) });
		}
		return rString;
	}
	
	/**swaps the lowest byte with the third byte, the highest byte stays
	 * the format changes from AARRGGBB to AABBGGRR or vice versa
	 */
	public static int swapFirstAndThirdByte(int i) {
		// Applying the swap twice returns the input, so the same call converts in both directions:
		// 0x00112233 becomes 0x00332211 and back. The red byte is masked before the right shift,
		// so the sign bit cannot reach it.
		return (
			//BB
			(i & 0xFF) << 16 |
			//RR
			(i & 0xFF0000) >> 16  |
			//GG
			(i & 0xFF00) |
			//AA
			(i & 0xFF000000));
	}
	
	
	/** the number of rows of a sheet */
	public static int getMaxRowCount(XSpreadsheet xSpreadsheet) {
		// Counts every row the sheet has, not only the used ones.
		XColumnRowRange xColumnRowRange = (XColumnRowRange) UnoRuntime.queryInterface(XColumnRowRange.class, xSpreadsheet);
		return xColumnRowRange.getRows().getCount();
	}

	/** the number of columns of a sheet */
	public static int getMaxColumnCount(XSpreadsheet xSpreadsheet) {
		XColumnRowRange xColumnRowRange = (XColumnRowRange) UnoRuntime.queryInterface(XColumnRowRange.class, xSpreadsheet);
		return xColumnRowRange.getColumns().getCount();
	}

	/** the range from the first cell of the sheet to the end of its used area */
	public static XCellRange getUsedRangeFromTop(XSpreadsheet xSpreadsheet) throws BasicErrorException {
		// The cursor is moved to the last used cell, and its EndColumn and EndRow bound a range
		// that always starts at the first cell, so empty leading rows and columns are included.
		XSheetCellCursor xCursor = xSpreadsheet.createCursor();
		XUsedAreaCursor xUsedCursor = (XUsedAreaCursor) UnoRuntime.queryInterface(XUsedAreaCursor.class, xCursor);
		xUsedCursor.gotoEndOfUsedArea(false);
		CellRangeAddress aEnd = ((XCellRangeAddressable) UnoRuntime.queryInterface(XCellRangeAddressable.class, xCursor)).getRangeAddress();
		XCellRange xRange = null;
		try {
			xRange = xSpreadsheet.getCellRangeByPosition(0, 0, aEnd.EndColumn, aEnd.EndRow);
		} catch (com.sun.star.lang.IndexOutOfBoundsException e) {
			// An out-of-range position is reported as error 1004; if that report returns, null is
			// passed back.
			DebugHelper.exception(1004, "");
		}
		return xRange;
	}
	
}
