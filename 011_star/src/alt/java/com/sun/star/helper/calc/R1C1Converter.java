/*
 * Converts spreadsheet formulas between A1 notation (column letters, row digits, "$" marks) and
 * R1C1 notation (absolute numbers or bracketed offsets from an active cell). It also detects which
 * parts of a formula's first reference are absolute. Both directions cut the formula with
 * getTokens into alternating plain text and reference tokens, convert each reference token against
 * the active cell's 0-based row and column, and join everything back in order. ConvertFormula
 * resolves the reference type and the active cell, then hands off to ConvertFastFormula, which
 * sets two flags for the converters. Subclasses supply the active cell and the sheet's row and
 * column counts, which are used to wrap computed indexes.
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

/**
 * Abstract because the active cell and the sheet dimensions come from the three abstract methods
 * at the end; everything else is string work on the formula.
 */
public abstract class R1C1Converter extends WorksheetFunctionImpl implements XlReferenceStyle, XlReferenceType {

    /**
     * Matches one R1C1 reference such as R2C3, R[-1]C, R5 or C[2]; numbers have one to six digits,
     * optionally negative inside brackets. The lookbehinds keep a lone R or C with no number after
     * it from counting as a reference, so letters inside ordinary words are not cut out.
     */
    private static final String sRegularExpressionR1C1 = "((R(\\[\\-?[0-9]{1,6}\\]|[0-9]{1,6})?)?C(\\[\\-?[0-9]{1,6}\\]" +
            "|[0-9]{1,6})?(?<![a-zA-Z]))|(R(\\[\\-?[0-9]{1,6}\\]|[0-9]{1,6})?" +
            "(?<![a-zA-Z])(C(\\[\\-?[0-9]{1,6}\\]|[0-9]{1,6})?)?)";
    /**
     * One A1 reference: one or two column letters and one to six row digits, each optionally
     * preceded by "$". Only upper-case letters match.
     */
    private static final String sRegularExpressionA1 = "\\$?[A-Z]{1,2}\\$?[0-9]{1,6}";
    private static final String sRegularExpressionA1_ColumnPart = "\\$?[A-Z]{1,2}";
    private static final String sRegularExpressionA1_RowPart = "\\$?[0-9]{1,6}";
    /**
     * The part patterns are used only when detecting the reference type, to find the first column
     * or row piece of a formula.
     */
    private static final String sRegularExpressionR1C1_ColumnPart = "C\\[?\\-?[0-9]+?\\]?";
    private static final String sRegularExpressionR1C1_RowPart = "R\\[?\\-?[0-9]+?\\]?";
    private static final String sSheetReferenceSeparator = "!";




    public R1C1Converter(HelperInterfaceAdaptor oParent) throws BasicErrorException {
        super(oParent);
    }

    /**
     * Wraps an out-of-range 1-based column index back into the sheet by one column count: with
     * 1024 columns, -1 becomes 1023 and 1030 becomes 6. Only one wrap is applied, so values
     * further out stay out of range.
     */
    protected int makeNumbersEven(int nIndex) throws BasicErrorException {
        if (nIndex < 0) {
            nIndex = getSpreadsheetColumnCount() + nIndex;
        }
        if (nIndex > getSpreadsheetColumnCount()) {
            nIndex = nIndex - getSpreadsheetColumnCount();
        }

        return nIndex;

    }

    /**
     * Same single wrap as makeNumbersEven, but bounded by the sheet's row count.
     */
    private int makeRowNumbersEven(int nIndex) throws BasicErrorException {
        if (nIndex < 0) {
            nIndex = getSpreadsheetRowCount() + nIndex;
        }
        if (nIndex > getSpreadsheetRowCount()) {
            nIndex = nIndex - getSpreadsheetRowCount();
        }
        return nIndex;
    }

    /**
     * Turns one or two upper-case column letters into a 1-based column number: "C" gives 3 and
     * "AB" gives 1*26 + 2 = 28. For any length other than two only the first letter counts, and an
     * empty string throws StringIndexOutOfBoundsException from charAt.
     */
    protected int getNumberForString(String sOOColumnPart) {
        int nNumber = 0;
        int nSOCSpreadSheetColumnNumber = 0;

        int nFirstCharacter = sOOColumnPart.charAt(0);
        nFirstCharacter = nFirstCharacter - (int) 'A' + 1;

        if (2 == sOOColumnPart.length()) {
            int nSecondCharacter = sOOColumnPart.charAt(1);
            nSecondCharacter = (nSecondCharacter - (int) 'A' + 1);
            nFirstCharacter = nFirstCharacter * 26;
            nSOCSpreadSheetColumnNumber = nSecondCharacter;

        }
        nSOCSpreadSheetColumnNumber = nSOCSpreadSheetColumnNumber + nFirstCharacter;
        return nSOCSpreadSheetColumnNumber;
    }


    /**
     * Resolves one R1C1 number to a 1-based index. A bracketed offset is added to the 0-based
     * active position plus one, so "[-1]" with active row 4 gives -1 + 4 + 1 = 4, while a plain
     * "7" stays 7. Text that is not an integer throws NumberFormatException.
     */
    protected int calculateVBAIndex(String current, int activeCell) {
        int nNumber = 0;
        String sNumber = "";

        if (current.startsWith("[")) {
            sNumber = current.substring(1, current.length() - 1);
            Integer delta = new Integer(sNumber);
            nNumber = delta.intValue() + activeCell + 1;
        } else {
            nNumber = (new Integer(current)).intValue();
        }
        return nNumber;
    }


    /**
     * Cuts a formula into an ordered array in which each piece is either text between matches or
     * one exact match of the pattern, so concatenating the pieces gives the formula back. Each
     * pass splits with limit 2: the first piece is the text before the first match, the second is
     * everything after it, and the match is recovered as the characters between them. For "=A1+B2"
     * with the A1 pattern this yields "=", "A1", "+", "B2". Without any match the single split
     * element, the whole formula, is returned.
     */
    protected String[] getTokens(String sFormula, String sRegularExpression) {
        int nTo = 0;
        int nFrom = 0;
        Vector vTokens = new Vector();

        String sCurrentFormula = null;
        sCurrentFormula = sFormula;
        String[] saTokens = sCurrentFormula.split(sRegularExpression, 2);

        if (saTokens.length > 1) {
            do {
                // nDelta is where the match starts; when nothing follows the match, the match runs
                // to the end of the current text.
                int nDelta = saTokens[0].length();
                if (saTokens[1].length() == 0) {
                    nTo = sCurrentFormula.length();
                } else {
                    nTo = sCurrentFormula.length() - saTokens[1].length();
                }
                // A match at the very start leaves an empty leading piece, which is dropped so
                // that only real text and matches are stored.
                if (!saTokens[0].equals("")) {
                    vTokens.add(saTokens[0]);
                }
                // the matched part between the leading text and the rest
                vTokens.add(sCurrentFormula.substring(nDelta, nTo));

                sCurrentFormula = saTokens[1];
                // Splitting the remaining text again finds the next match; the loop stops once a
                // split finds none and returns a single element.
                saTokens = sCurrentFormula.split(sRegularExpression, 2);
            } while (saTokens.length == 2);

            // If the trailing part is not empty, add it as well.
            if (saTokens[0].length() != 0) {
                vTokens.add(saTokens[0]);
            }

            String[] saReturnedValues = new String [vTokens.size()];
            saReturnedValues = (String[])vTokens.toArray(saReturnedValues);
            vTokens = null;
            saTokens = null;

            return saReturnedValues;
        } else {
            return saTokens;
        }

    }




    /**
     * True only when the whole string is a single R1C1 reference, which is how the converters tell
     * reference tokens from plain text tokens.
     */
    public boolean isR1C1Representation(String sFormula) {
        return sFormula.matches(sRegularExpressionR1C1);

    }

    /**
     * Only the text after the last "!" is checked, so a sheet prefix does not matter. A string
     * that is exactly one reference splits into no pieces and takes the default branch, returning
     * true; a piece of plain text splits into itself, which then fails the match.
     */
    public boolean isA1Representation(String sFormula) {
        String[] saSheetParts = sFormula.split(sSheetReferenceSeparator);
        String[] saToken = saSheetParts[saSheetParts.length - 1].split(sRegularExpressionA1);
        switch (saToken.length) {
        case 1:
            String sA1Format = saToken[0];
            return sA1Format.matches(sRegularExpressionA1);
        default:
            return true;
        }


    }

    /**
     * The column number follows the "C": "R2C[3]" splits into "R2" and "[3]". When no number
     * follows, as in "R2" or "R2C", the split gives one piece and the active column, which is
     * 0-based, is used plus one. The result is wrapped by makeNumbersEven.
     */
    private int getColumnFromR1C1Token(String sR1C1Token, int nVBARangeColumn) throws BasicErrorException {
        int nNumber = 0;
        String sNumber = null;

        String[] saColumnTokens = sR1C1Token.split("C");
        if (saColumnTokens.length == 2) {
            nVBARangeColumn = calculateVBAIndex(saColumnTokens[1], nVBARangeColumn);
        } else {
            nVBARangeColumn = nVBARangeColumn + 1;
        }
        return makeNumbersEven(nVBARangeColumn);

    }

    /**
     * The row part is what precedes the first "C", with its leading "R" dropped before resolving.
     * A token that starts with "C", or has a bare "R" before it, means the active row, which is
     * 0-based and so gets one added. The result is wrapped by the row count.
     */
    public int getRowFromR1C1Token(String sR1C1Token, int nVBARangeRow) throws BasicErrorException {
        int nNumber = 0;
        String sNumber = null;
        String[] saRowTokens = sR1C1Token.split("C");
        if (!saRowTokens[0].equals("") && !saRowTokens[0].equals("R")) {
            nVBARangeRow = calculateVBAIndex(saRowTokens[0].substring(1), nVBARangeRow);
        } else {
            nVBARangeRow = nVBARangeRow + 1;
        }
        return makeRowNumbersEven(nVBARangeRow);
    }


    /**
     * Tokens that are not R1C1 references come back unchanged. For a reference, a "$" is put
     * before the column or the row when its flag is false; for "R[-1]C2" with active row 4 and
     * both flags true, the row is 4, the column is 2 and no "$" appears.
     */
    public String getA1RepresentationForSingleForR1C1Token(String sFormula, int nVBARangeRow, int nVBARangeColumn, boolean bColumnAbsolute, boolean bRowAbsolute) throws BasicErrorException {
        String sTempFormula = sFormula;
        int nColumnOfInterest = 0;
        int nRowOfInterest = 0;
        String sColumn = "";
        String sRow = "";

        if (!bColumnAbsolute) {
            sColumn = "$";
        }
        if (!bRowAbsolute) {
            sRow = "$";
        }

        if (isR1C1Representation(sFormula)) {
            nColumnOfInterest = getColumnFromR1C1Token(sFormula, nVBARangeColumn);
            nRowOfInterest = getRowFromR1C1Token(sFormula, nVBARangeRow);

            return  sColumn + CalcHelper.getStringForNumber(nColumnOfInterest) + sRow + String.valueOf(nRowOfInterest);
        } else {
            return sTempFormula;
        }
    }

    /**
     * Builds an R1C1 reference from one A1 token; any other token is returned unchanged. Splitting
     * on the row pattern leaves the column part, with an optional leading "$", as the first piece,
     * because the row digits and their own "$" are consumed as the match.
     */
    private String getR1C1RepresentationForSingleA1Token(String sFormula, int nVBARangeRow, int nVBARangeColumn, boolean bColumnAbsolute, boolean bRowAbsolute) {
        String sTempFormula = sFormula;
        String sRow = "";
        String sColumn = "";

        // 1 if a "$" stands between the column and the row part
        int nColumnAbsoluteByBufferPart = 0;

        if (isA1Representation(sFormula)) {
            String[] saTempR1C1Tokens = sFormula.split(sRegularExpressionA1_RowPart);


            if (saTempR1C1Tokens[0].startsWith("$")) {
                sColumn = saTempR1C1Tokens[0].substring(1); // column letters without the leading $
            } else {
                sColumn = saTempR1C1Tokens[0];
            }

            String sSuffixOfIntermediateBuffer = "";

            int nBufferLength = saTempR1C1Tokens[0].length();
            // The character right after the column piece is either "$" or the first row digit; for
            // "$B$3" the column piece is "$B", index 2 holds "$", and the row text becomes "3".
            char cPossibleTemporaryAbsoluteMarker = sFormula.charAt(nBufferLength);
            char mAbsoluteMarker = '$';

            if (mAbsoluteMarker == cPossibleTemporaryAbsoluteMarker) {
                nColumnAbsoluteByBufferPart = 1;
            }

            // row digits, skipping the absolute indicator "$" in front of them
            sSuffixOfIntermediateBuffer = sFormula.substring(saTempR1C1Tokens[0].length() + nColumnAbsoluteByBufferPart);

            sRow = sSuffixOfIntermediateBuffer;

            int nAOOCalcColumnNumber = getNumberForString(sColumn);
            int nRowNumber = (new Integer(sRow)).intValue();

            // With the active cell at row 0, column 0 and both flags true, "B3" becomes
            // "R[2]C[1]"; with both flags false it becomes "R3C2".
            sTempFormula = "R" + getR1C1DeltaString(nRowNumber, nVBARangeRow, bRowAbsolute) + "C" + getR1C1DeltaString(nAOOCalcColumnNumber, nVBARangeColumn, bColumnAbsolute);
        }

        return sTempFormula;

    }

    /**
     * Gives the text that follows an "R" or "C" for a 1-based target and a 0-based active
     * position; the same routine serves rows and columns. When bRelative is true it returns a
     * bracketed offset, such as "[2]" for target 3 and active 0, or an empty string when the
     * target is the active position itself, leaving a bare "R" or "C". Otherwise it returns the
     * target number.
     */
    private String getR1C1DeltaString(int nRowNumber, int nActiveCell, boolean bRelative) {
        String sDelta = "";
        String sDeltaNumber;
        int nRowDelta = 0;

        if (bRelative) {
            if ((nActiveCell + 1) != nRowNumber) {
                nRowDelta = nRowNumber - (nActiveCell + 1);
                sDeltaNumber = String.valueOf(nRowDelta);
                sDelta = "[" + sDeltaNumber + "]";
            }
        } else {
            sDelta = String.valueOf(nRowNumber);
        }
        return sDelta;
    }


    /**
     * Each token from getR1C1Tokens is converted on its own and the results are appended in order,
     * so text between references passes through untouched.
     */
    public String getA1RepresentationForR1C1(String sFormula, int nVBARangeRow, int nVBARangeColumn, boolean bColumnAbsolute, boolean bRowAbsolute) throws BasicErrorException {
        String sCompleteA1Version = "";
        String[] saR1C1FormulaTokens = getR1C1Tokens(sFormula);
        for (int i = 0; i < saR1C1FormulaTokens.length; i++) {
            sCompleteA1Version = sCompleteA1Version + getA1RepresentationForSingleForR1C1Token(saR1C1FormulaTokens[i], nVBARangeRow, nVBARangeColumn, bColumnAbsolute, bRowAbsolute);
        }
        return sCompleteA1Version;
    }


    /**
     * Mirror of getA1RepresentationForR1C1: A1 tokens become R1C1 references and every other token
     * is copied as is.
     */
    public String getR1C1RepresentationForA1(String sFormula, int nVBARangeRow, int nVBARangeColumn, boolean bColumnAbsolute, boolean bRowAbsolute) throws BasicErrorException {
        String sCompleteR1C1Version = "";
        String[] saA1FormulaTokens = getA1Tokens(sFormula);
        for (int i = 0; i < saA1FormulaTokens.length; i++) {
            sCompleteR1C1Version = sCompleteR1C1Version + getR1C1RepresentationForSingleA1Token(saA1FormulaTokens[i], nVBARangeRow, nVBARangeColumn, bColumnAbsolute, bRowAbsolute);
        }
        return sCompleteR1C1Version;
    }

    /**
     * A "[" only appears in bracketed R1C1 offsets, so its presence marks a relative reference.
     */
    public boolean isRelativeReference(String sToken) {
        return sToken.indexOf("[") > -1;
    }



    private String[] getR1C1Tokens(String sFormula) {
        return getTokens( sFormula, sRegularExpressionR1C1);
    }


    private String[] getA1Tokens(String sFormula) {
        return getTokens( sFormula, sRegularExpressionA1);
    }





    /**
     * These four helpers drop everything up to the last "!" and tokenize the rest with one part
     * pattern, giving getReferenceType the pieces in which it looks for the first column or row
     * reference.
     */
    private String[] getA1ColumnTokens(String sFormula) {
        String sSheetReferenceSeparator = "!";
        String[] saSheetParts = sFormula.split(sSheetReferenceSeparator);
        sFormula = saSheetParts[saSheetParts.length - 1];
        return getTokens( sFormula, sRegularExpressionA1_ColumnPart);
    }

    private String[] getA1RowTokens(String sFormula) {
        String sSheetReferenceSeparator = "!";
        String[] saSheetParts = sFormula.split(sSheetReferenceSeparator);
        sFormula = saSheetParts[saSheetParts.length - 1];
        return getTokens( sFormula, sRegularExpressionA1_RowPart);
    }


    private String[] getR1C1ColumnTokens(String sFormula) {
        String sSheetReferenceSeparator = "!";
        String[] saSheetParts = sFormula.split(sSheetReferenceSeparator);
        sFormula = saSheetParts[saSheetParts.length - 1];
        return getTokens( sFormula, sRegularExpressionR1C1_ColumnPart);
    }

    private String[] getR1C1RowTokens(String sFormula) {
        String sSheetReferenceSeparator = "!";
        String[] saSheetParts = sFormula.split(sSheetReferenceSeparator);
        sFormula = saSheetParts[saSheetParts.length - 1];
        return getTokens( sFormula, sRegularExpressionR1C1_RowPart);
    }

    /**
     * The reference type comes from oToAbsolute when NumericalHelper accepts it; otherwise it is
     * detected from the formula's first reference. The active cell is the range held in the
     * oRelativeTo Any, or ActiveCell() when none is given, and its address fixes the origin for
     * relative offsets.
     */
    public String ConvertFormula(String sFormula, int nFrom, Object oTo, Object oToAbsolute, Object oRelativeTo) throws BasicErrorException {
        Any ARelative = null;
        int nTo = NumericalHelper.toInt(oTo, nFrom);
        int nRelative2 = -1;
        Any ARelative2 = null;
        int nReferenceType;
        if (NumericalHelper.isValid(oToAbsolute)) {
            nReferenceType = NumericalHelper.toIntWithErrorMessage(oToAbsolute);
        } else {
            nReferenceType = getReferenceType(sFormula, nFrom);
        }
        RangeImpl oActiveCell;
        if (NumericalHelper.isValid(oRelativeTo)) {
            ARelative2 = (Any)oRelativeTo;
            oActiveCell = (RangeImpl) ARelative2.getObject();
        } else {
            oActiveCell = (RangeImpl) ActiveCell();
        }
        return ConvertFastFormula(sFormula, nFrom, nTo, nReferenceType, RangeHelperImpl.getCellAddress(oActiveCell));
    }


    /**
     * Same as the five-argument form, with the reference type detected from the formula in its
     * source notation.
     */
    public String ConvertFastFormula(String sFormula, int nFrom, int nTo, CellAddress oSize) throws BasicErrorException {
        return ConvertFastFormula(sFormula, nFrom, nTo, getReferenceType(sFormula, nFrom), oSize);
    }


    /**
     * The active cell's Row and Column stay 0 unless NumericalHelper accepts the address. When
     * nFrom equals nTo, the formula is returned as given.
     */
    public String ConvertFastFormula(String sFormula, int nFrom, int nTo, int nAbsolute, CellAddress oActiveCell) throws BasicErrorException {
        String sTempFormula = sFormula;
        int nSpreadsheetRow = 0;
        int nSpreadsheetColumn = 0;
        boolean bColumnAbsolute = false;
        boolean bRowAbsolute = false;

        if (NumericalHelper.isValid(oActiveCell)) {
            nSpreadsheetColumn = oActiveCell.Column;
            nSpreadsheetRow = oActiveCell.Row;
        }

        // Each reference type sets the two flags. A true flag marks that part to be written
        // relative (a bracketed offset in R1C1, no "$" in A1), so xlAbsolute leaves both false and
        // xlRelative sets both. Other values are reported through DebugHelper.exception with code
        // 1004.
        switch (nAbsolute) {
        case xlAbsolute:
            break;
        case xlRelative:
            bColumnAbsolute = true;
            bRowAbsolute = true;
            break;
        case xlRelRowAbsColumn:
            bRowAbsolute = true;
            break;
        case xlAbsRowRelColumn:
            bColumnAbsolute = true;
            break;
        default: DebugHelper.exception(1004, "");
        }

        if (nFrom != nTo) {
            switch (nTo) {
            case xlA1:
                //Convert back from R1C1 to A1
                sTempFormula = getA1RepresentationForR1C1(sFormula.replaceAll(";", ",").replaceAll("\\.", "!"), nSpreadsheetRow, nSpreadsheetColumn, bColumnAbsolute, bRowAbsolute);
                break;
            case xlR1C1:
                //Conversion is applied from A1 to R1C1
                sTempFormula = getR1C1RepresentationForA1(sFormula, nSpreadsheetRow, nSpreadsheetColumn, bColumnAbsolute, bRowAbsolute);
                sFormula.replaceAll(",", ";").replaceAll("!", ".");
                break;
            default: DebugHelper.exception(1004, "");
            }
        }
        return sTempFormula;
    }

    /**
     * In A1 a token is absolute if it contains "$", as in "$B"; in R1C1 it is absolute unless it
     * has a bracketed offset, so "C3" is absolute and "C[3]" is not.
     */
    private boolean isTokenAbsolute(String sToken, boolean bIsA1Format) {
        if (bIsA1Format) {
            return sToken.indexOf("$") > -1;
        } else {
            return sToken.indexOf("[") == -1;
        }
    }

    /**
     * Only the first reference is inspected. In both notations it is the first token that matches
     * the part pattern, falling back to index 0.
     */
    public int getReferenceType(String sFormula, int nType) {
        boolean bColumnIsAbsolute = false;
        boolean bRowIsAbsolut = false;
        int nReferenceType = xlAbsolute;

        // In A1 mode the first column piece and the first row piece are judged separately: "$B3"
        // gives column pieces "$B", "3" and row pieces "$B", "3", so the column counts as absolute
        // and the row as relative.
        if (nType == xlA1) {
            String[] saColumnRefs = getA1ColumnTokens(sFormula);
            String[] saRowRefs = getA1RowTokens(sFormula);
            if (saColumnRefs.length > -1) {
                bColumnIsAbsolute = isTokenAbsolute(saColumnRefs[getfirstR1C1Index(saColumnRefs, sRegularExpressionA1_ColumnPart)], true);
            }
            if (saRowRefs.length > -1) {
                bRowIsAbsolut = isTokenAbsolute(saRowRefs[getfirstR1C1Index(saRowRefs, sRegularExpressionA1_RowPart)], true);
            }

        } else {
            String[] saColumnRefs = getR1C1ColumnTokens(sFormula);
            String[] saRowRefs = getR1C1RowTokens(sFormula);

            if (saColumnRefs.length > -1) {
                bColumnIsAbsolute = isTokenAbsolute(saColumnRefs[getfirstR1C1Index(saColumnRefs, sRegularExpressionR1C1_ColumnPart)], false);
            }
            if (saRowRefs.length > -1) {
                bRowIsAbsolut = isTokenAbsolute(saRowRefs[getfirstR1C1Index(saRowRefs, sRegularExpressionR1C1_RowPart)], false);
            }
        }

        // Combines the two checks; for "$B3" the column is absolute and the row is not, giving
        // xlRelRowAbsColumn.
        if (bColumnIsAbsolute && bRowIsAbsolut) {
            return xlAbsolute;
        } else if (bRowIsAbsolut && !bColumnIsAbsolute) {
            return xlAbsRowRelColumn;
        } else if (!bRowIsAbsolut && bColumnIsAbsolute) {
            return xlRelRowAbsColumn;
        } else {
            return xlRelative;
        }
    }

    /**
     * Index of the first piece that fully matches the pattern, or 0 when none does, in which case
     * the caller inspects the first piece.
     */
    private int getfirstR1C1Index(String[] sa, String sRegularExpression) {
        for (int i = 0; i < sa.length; i++) {
            if (sa[i].matches(sRegularExpression)) {
                return i;
            }
        }
        return 0;
    }


    /**
     * Supplies the active cell used by ConvertFormula when no oRelativeTo is given.
     */
    public abstract XRange ActiveCell() throws BasicErrorException;

    /**
     * The row and column counts bound the single wrap applied to computed indexes.
     */
    public abstract int getSpreadsheetRowCount() throws BasicErrorException;

    public abstract int getSpreadsheetColumnCount() throws BasicErrorException;





}
