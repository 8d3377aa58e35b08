/*
 * Wraps one cell range of a spreadsheet document behind macro-style Range methods and properties,
 * and carries out each call through the office's UNO sheet interfaces. The constructor stores the
 * property set and parent, then setInterfaces queries the cell range, its address, its sheet, its
 * sheet operations and the frame once; every later method reads those fields instead of querying
 * again. Results that are other ranges (Range, Offset, Resize, Find, Item, GoTo, SpecialCells) are
 * built by a RangeHelperImpl bound to this range's cells and sheet. Copy without a destination and
 * PasteSpecial select the range, dispatch a command to the frame, pause, and then restore the
 * selection. R1C1 formulas are converted to and from A1 text by analyseFormula, analyseR1C1Formula
 * and replaceR1C1Strings, and Find leaves its descriptor and flags in fields that
 * getNextFindOccurence reuses, so Find must run first.
 */
package com.sun.star.helper.calc.range;

import com.sun.star.awt.Size;
import com.sun.star.awt.Point;
import com.sun.star.container.XNamed;
import com.sun.star.helper.calc.CalcStylesImpl;
import com.sun.star.helper.calc.CommentImpl;
import com.sun.star.helper.calc.FormatConditionsImpl;
import com.sun.star.helper.calc.NameImpl;
import com.sun.star.helper.calc.XComment;
import com.sun.star.helper.calc.XFormatConditions;
import com.sun.star.helper.calc.XRange;
import com.sun.star.helper.calc.XStyle;
import com.sun.star.helper.constant.XlAutoFilterOperator;
import com.sun.star.helper.constant.XlConsolidationFunction;
import com.sun.star.sheet.GeneralFunction;
import com.sun.star.sheet.GoalResult;
import com.sun.star.sheet.SubTotalColumn;
import com.sun.star.sheet.XCellRangeReferrer;
import com.sun.star.sheet.XGoalSeek;
import com.sun.star.sheet.XNamedRange;
import com.sun.star.sheet.XNamedRanges;
import com.sun.star.sheet.XSheetAnnotation;
import com.sun.star.sheet.XSheetAnnotationAnchor;
import com.sun.star.sheet.XSheetAnnotationsSupplier;
import com.sun.star.sheet.XSheetConditionalEntries;
import com.sun.star.sheet.XSubTotalCalculatable;
import com.sun.star.sheet.XSubTotalDescriptor;
import com.sun.star.table.XCell;
import com.sun.star.text.XSimpleText;
import com.sun.star.beans.PropertyValue;
import com.sun.star.beans.XPropertySet;
import com.sun.star.container.XIndexAccess;
import com.sun.star.frame.XFrame;
import com.sun.star.helper.ApplicationImpl;
import com.sun.star.helper.HelperInterfaceAdaptor;
import com.sun.star.helper.XHelperInterface;
import com.sun.star.helper.calc.CalcHelper;
import com.sun.star.helper.calc.CalcImpl;
import com.sun.star.helper.calc.FormatImpl;
import com.sun.star.helper.calc.SheetImpl;
import com.sun.star.helper.calc.ValidationImpl;
import com.sun.star.helper.calc.XAreas;
import com.sun.star.helper.calc.XCalcRange;
import com.sun.star.helper.calc.XSheet;
import com.sun.star.helper.calc.XSheets;
import com.sun.star.helper.calc.XValidation;
import com.sun.star.helper.common.DebugHelper;
import com.sun.star.helper.common.DispatchCommand;
import com.sun.star.helper.common.Millimeter;
import com.sun.star.helper.common.NumericalHelper;
import com.sun.star.helper.common.Properties;
import com.sun.star.helper.common.XUnoAccess;
import com.sun.star.helper.constant.XlDeleteShiftDirection;
import com.sun.star.helper.constant.XlDirection;
import com.sun.star.helper.constant.XlFindLookIn;
import com.sun.star.helper.constant.XlInsertShiftDirection;
import com.sun.star.helper.constant.XlLookAt;
import com.sun.star.helper.constant.XlPasteSpecialOperation;
import com.sun.star.helper.constant.XlPasteType;
import com.sun.star.helper.constant.XlSearchDirection;
import com.sun.star.helper.constant.XlSearchOrder;
import com.sun.star.lang.XMultiServiceFactory;
import com.sun.star.lang.XServiceInfo;
import com.sun.star.script.BasicErrorException;
import com.sun.star.sheet.CellDeleteMode;
import com.sun.star.sheet.CellFlags;
import com.sun.star.sheet.CellInsertMode;
import com.sun.star.sheet.FillDateMode;
import com.sun.star.sheet.FillDirection;
import com.sun.star.sheet.FillMode;
import com.sun.star.sheet.FilterOperator;
import com.sun.star.sheet.TableFilterField;
import com.sun.star.sheet.XCellAddressable;
import com.sun.star.sheet.XCellFormatRangesSupplier;
import com.sun.star.sheet.XCellRangeAddressable;
import com.sun.star.sheet.XCellRangeData;
import com.sun.star.sheet.XCellRangeFormula;
import com.sun.star.sheet.XCellRangeMovement;
import com.sun.star.sheet.XCellRangesQuery;
import com.sun.star.sheet.XCellSeries;
import com.sun.star.sheet.XUnnamedDatabaseRanges;
import com.sun.star.sheet.XSheetCellCursor;
import com.sun.star.sheet.XSheetCellRange;
import com.sun.star.sheet.XSheetCellRanges;
import com.sun.star.sheet.XSheetFilterDescriptor;
import com.sun.star.sheet.XSheetFilterable;
import com.sun.star.sheet.XSheetOperation;
import com.sun.star.sheet.XSheetOutline;
import com.sun.star.sheet.XSpreadsheet;
import com.sun.star.sheet.XUsedAreaCursor;
import com.sun.star.table.CellAddress;
import com.sun.star.table.CellRangeAddress;
import com.sun.star.table.TableOrientation;
import com.sun.star.table.XCellRange;
import com.sun.star.table.XColumnRowRange;
import com.sun.star.table.XTableColumns;
import com.sun.star.table.XTableRows;
import com.sun.star.uno.Any;
import com.sun.star.uno.AnyConverter;
import com.sun.star.uno.UnoRuntime;
import com.sun.star.util.SortField;
import com.sun.star.util.SortFieldType;
import com.sun.star.util.XMergeable;
import com.sun.star.util.XReplaceDescriptor;
import com.sun.star.util.XReplaceable;
import com.sun.star.util.XSearchDescriptor;
import com.sun.star.util.XSearchable;
import com.sun.star.util.XSortable;
import com.sun.star.view.XSelectionSupplier;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Implementing the constant interfaces makes the xl... constants and the cell flags usable without
 * qualification, so switch statements below can use them directly as case labels.
 */
public class RangeImpl extends FormatImpl implements XUnoAccess, XCalcRange, CellFlags, XlLookAt, XlSearchOrder, XlSearchDirection, XlFindLookIn, XlPasteType, XlPasteSpecialOperation, XlDeleteShiftDirection, XlInsertShiftDirection, XlDirection, Constants {

	protected static final String __serviceName = "com.sun.star.helper.calc.Range";
	private Boolean mHeaders = false;
    private Boolean mOrientation = false;
    protected XSheetCellRanges xSheetCellRanges = null;
    protected XMultiServiceFactory mxMultiServiceFactory = null;
    protected XCellRangeAddressable mxCellRangeAddressable;
    protected XColumnRowRange mxColumnRowRange;
    protected XPropertySet mxModelPropertySet;
    protected XPropertySet mxPropertySet;
    protected XFrame mxFrame;
    protected XSheetOperation mxSheetOperation;
    protected XCellRange mxCellRange;
    protected XSpreadsheet mxSpreadsheet = null;
    protected XSheetCellRange mxSheetCellRange;
    protected XSheets mxSheets;
    protected HelperInterfaceAdaptor mParent;
    protected CalcImpl daCalc;
    /**
     * Builds the range objects that Range, Offset, Resize, Find, Item, GoTo and SpecialCells
     * return; it is bound to mxCellRange and mxSpreadsheet at construction, so it always works
     * relative to this range and its sheet.
     */
    protected RangeHelperImpl moRangeHelperImpl;
    /**
     * Written by isMerged with the address of the merged area a format range collapses to, and
     * read by getMergeCells right after that call; it stays null until isMerged has run once.
     */
    protected CellRangeAddress aAddressAfterCollapse;
    /**
     * Shift direction of the last Insert or Delete on this object, kept between calls. It starts
     * as xlShiftUp, and a later call without a direction reuses it unless the range has fewer
     * columns than rows.
     */
    private int mnInnerShift = xlShiftUp;
    /**
     * Set by Find together with xSearchDescriptor; getNextFindOccurence returns null without
     * searching while this is still null, so Find must run on this object before it.
     */
    protected XSearchable xSearchable = null;
    XSearchDescriptor xSearchDescriptor = null;
    /**
     * Direction and order of the last Find; getNextFindOccurence uses them to decide which matches
     * lie beyond the start cell and which must be skipped.
     */
    boolean bSearchBackwards = false;
    boolean bSearchByRows = true;

    /**
     * Create new RangeImpl.
     *
     * @param aHelperInterfaceAdaptor
     * @param aXPropertySet
     * @throws BasicErrorException
     */
    public RangeImpl( HelperInterfaceAdaptor aHelperInterfaceAdaptor, XPropertySet aXPropertySet ) throws BasicErrorException {

        super( __serviceName, aHelperInterfaceAdaptor, aXPropertySet, true );

        mxPropertySet = aXPropertySet;
        mParent = aHelperInterfaceAdaptor;

		// Application() and mxModel come from the base class. The sheets collection is kept so
		// that getWorksheet can map the range's 0-based sheet index to a 1-based sheet item.
		daCalc = (CalcImpl) Application();
		mxSheets = CalcImpl.getWorkbook( mxModel ).Sheets();

        // setInterfaces must run before the helper is created, because it fills mxCellRange and
        // mxSpreadsheet, which are handed to the helper and would otherwise still be null.
        setInterfaces();

        moRangeHelperImpl = new RangeHelperImpl( mParent, mxCellRange, mxSpreadsheet );
    }

    /**
     * 
     * @throws BasicErrorException
     */
    protected void setInterfaces() throws BasicErrorException {

    	// Every later interface in this method is queried from mxCellRange, so this query on the
    	// property set given to the constructor has to succeed first.
    	mxCellRange = (XCellRange) UnoRuntime.queryInterface( XCellRange.class, mxPropertySet );
		verifyNullability( mxCellRange, "XCellRange Interface could not be retrieved" );
		
    	mxCellRangeAddressable = (XCellRangeAddressable) UnoRuntime.queryInterface( XCellRangeAddressable.class, mxCellRange );
		verifyNullability( mxCellRangeAddressable, "XCellRangeAddressable Interface could not be retrieved" );
		
    	// The property set given to the constructor is replaced by the one queried from the cell
    	// range, so all later property reads (Size, Position, Validation, CellStyle) go through
    	// the range object.
    	mxPropertySet = (XPropertySet) UnoRuntime.queryInterface( XPropertySet.class, mxCellRange );
		verifyNullability( mxPropertySet, "XPropertySet Interface could not be retrieved" );
		
    	mxColumnRowRange = (XColumnRowRange) UnoRuntime.queryInterface( XColumnRowRange.class, mxCellRange );
		verifyNullability( mxColumnRowRange, "XColumnRowRange Interface could not be retrieved" );
		
        mxModelPropertySet = (XPropertySet) UnoRuntime.queryInterface( XPropertySet.class, getXModel() );
		verifyNullability( mxModelPropertySet, "XPropertySet Interface of XModel could not be retrieved" );
		
        // The frame is taken from the model's current controller; Copy and PasteSpecial send their
        // dispatch commands to this frame, so they act on the view that was current when the range
        // was created.
        mxFrame = getXModel().getCurrentController().getFrame();
		verifyNullability( mxFrame, "XFrame Interface could not be retrieved" );
		
        mxMultiServiceFactory = ApplicationImpl.getXMultiServiceFactory();
		verifyNullability( mxMultiServiceFactory, "XMultiServiceFactory Interface could not be retrieved" );

    	mxSheetOperation = (XSheetOperation) UnoRuntime.queryInterface( XSheetOperation.class, mxCellRange );
		verifyNullability( mxMultiServiceFactory, "XSheetOperation Interface could not be retrieved" );
		
        mxSheetCellRange = (XSheetCellRange) UnoRuntime.queryInterface( XSheetCellRange.class, mxCellRange );
		verifyNullability( mxSheetCellRange, "XSheetCellRange Interface could not be retrieved" );

        // The sheet that holds the range. Insert, Delete, Offset, Resize, Find, End, GoTo and the
        // outline methods work on this sheet object rather than on the range itself.
        mxSpreadsheet = mxSheetCellRange.getSpreadsheet();
		verifyNullability( mxSpreadsheet, "XSpreadsheet Interface could not be retrieved" );
    }

    protected XCellRangeAddressable getXCellRangeAddressable() {
    	return mxCellRangeAddressable;
    }
    
    protected XSpreadsheet getXSpreadsheet() {
    	return mxSpreadsheet;
    }
    
    public XCellRange getXCellRange() {
    	return mxCellRange;
    }

    public XSheetCellRange getXSheetCellRange() {
    	return mxSheetCellRange;
    }
    
    /**
     * 
     * @param aRangeFormula
     * @return
     * @throws BasicErrorException
     */
    protected String[] analyseFormula( String aRangeFormula ) throws BasicErrorException {

        // Returns the A1 references of a formula in order of appearance, found with the pattern
        // below; for example "=Sheet1.A14+$B$2" gives {"A14", "$B$2"}, since the lower-case
        // letters of the sheet name cannot match. getFormulaR1C1 rewrites each returned reference.
        String aRegularExpression;

        int i = 0;
        int nLength = 0;        
        String RangeFormula = aRangeFormula;
        
        // e.g. =Sheet1.A14+Sheet1.A$4+Sheet1.$A14+Sheet1.$A$4
        aRegularExpression = new String("\\$?[A-Z]{1,2}\\$?[0-9]{1,6}");
        String[] parts = RangeFormula.split( aRegularExpression );

        String[] aResult;
        nLength = parts.length;
        // Sizing the result: split drops a trailing empty piece, so when the formula ends with a
        // reference the piece count equals the reference count. The check compares last
        // characters: "=A1+B2" splits into "=" and "+", whose last char differs from "2", giving
        // 2; "=SUM(A1)" splits into "=SUM(" and ")", equal last chars, giving 1.
        if ( parts[nLength-1].charAt(parts[nLength-1].length() - 1) != RangeFormula.charAt(RangeFormula.length() - 1) ) {
            aResult = new String[parts.length];
        } else {
            aResult = new String[parts.length - 1];
        }                 
        String[] temp = RangeFormula.split( aRegularExpression, 2 );

        i = 0;
        while ( temp.length == 2 ) {
            int nStart = temp[0].length(); // skip first part
            int nEnd;
            // temp[1] is the text after the first match, so the match ends at the formula length
            // minus that text's length; when the reference closes the formula, temp[1] is empty
            // and the end is the formula length. The loop ends when a split finds no further match
            // and returns one piece.
            if ( temp[1].length() == 0 ) {
                nEnd = RangeFormula.length(); // variant for explicit mention of last character
            } else {
                nEnd = RangeFormula.length() - temp[1].length();
            }
            aResult[i] = RangeFormula.substring(nStart,nEnd);
            RangeFormula = temp[1]; // working with rest of cell range address
            temp = RangeFormula.split( aRegularExpression, 2 ); // split rest of the formula
            i++;
        }

        return aResult;
    }

    /**
     * 
     * @param aRangeFormula
     * @return
     * @throws BasicErrorException
     */
    protected Vector analyseR1C1Formula( String aRangeFormula ) throws BasicErrorException {

        // Collects R1C1 references in order of appearance. An R counts only when the character
        // before it is one of = ( ; . space : , or an operator, and the character after it is C,
        // c, [ or a digit, so a name such as ROUND is skipped. Scanning starts at index 1, which
        // skips a leading "=" and keeps charAt(nRstartPos - 1) in bounds.
        int nEnd = -1;
        Vector aResult_Vector = new Vector();
        
        String RangeFormula = aRangeFormula;
        // search for R; the loop ends when no further R is found (-1 incremented to 0)
        for ( int nRstartPos = 1; nRstartPos != 0; nRstartPos++ ) {
            boolean bDigit = false;
            boolean bNoDigit = false;
            nRstartPos = RangeFormula.indexOf( "R", nRstartPos );
            if ( nRstartPos != -1 ) {
                // check contents
                byte cCheckValue1 = (byte) RangeFormula.charAt(nRstartPos - 1);
                byte cCheckValue2 = (byte) RangeFormula.charAt(nRstartPos + 1);
                bDigit = cCheckValue1 == (byte)'=' || cCheckValue1 == (byte)'(' || cCheckValue1 == (byte)';' || cCheckValue1 == (byte)'.'
                    || cCheckValue1 == (byte)' ' || cCheckValue1 == (byte)':' || cCheckValue1 == (byte)',' || "+-*/^&<>".indexOf(cCheckValue1) >= 0;
                if ( bDigit ) {
                  bDigit =  cCheckValue2 == (byte)'C' || cCheckValue2 == (byte)'c' || cCheckValue2 == (byte)'[' || ( cCheckValue2 >= (byte)'0' && cCheckValue2 <= (byte)'9' );
                }
                if ( bDigit ) {
                    // search for next Cstartpos
                    int nCstartPos = RangeFormula.indexOf("C",nRstartPos);
                    // The first C at or after the R ends the row part; nCstartPos now points at
                    // the character after that C. In "=R[-2]C3" the C is at index 6, so the column
                    // part starts at index 7.
                    nCstartPos++;
                    byte cCheckValue3 = nCstartPos < RangeFormula.length() ? (byte) RangeFormula.charAt(nCstartPos) : 0;
                    // After the C, the reference runs up to the first character that is not a
                    // digit, bracket, or + or - right after "["; in "=R1C1*2" that is the "*",
                    // giving "R1C1".
                    if ( cCheckValue3 == (byte)'[' || ( cCheckValue3 >= (byte)'0' && cCheckValue3 <= (byte)'9' )) {
                        // search space or other ( +, -, * ,/)
                        int nRestStringLength = RangeFormula.length() - (nCstartPos + 1);
                        // Search one after the other the chars
                        for ( int k = 1; k <= nRestStringLength; k++) {
                            byte cCheckValue = (byte) RangeFormula.charAt(nCstartPos + k);
                            if ( cCheckValue != (byte)'[' && cCheckValue != (byte)']' && ( cCheckValue != (byte)'-' && cCheckValue != (byte)'+'
                                    || RangeFormula.charAt(nCstartPos + k - 1) != '[' ) && ( cCheckValue < (byte)'0' || cCheckValue > (byte)'9' ) ) {
                                nEnd = nCstartPos + k;
                                bNoDigit = true;
                                break;
                            }
                        }
                    } else {
                      // A C followed by neither a digit nor "[" ends the reference right after the
                      // C. For "=RC+1" the R is at 1, the C at 2, so nEnd is 3 and the collected
                      // reference is "RC".
                      nEnd = nCstartPos;
                      bNoDigit = true;
                    }
                    // When the scan reached the end of the formula without a stop character, the
                    // reference runs to the end. For "=R1C1" nothing follows the last digit, so
                    // nEnd becomes 5 and "R1C1" is collected.
                    if ( !bNoDigit ) {
                      nEnd = RangeFormula.length();
                    }
                    aResult_Vector.add(RangeFormula.substring(nRstartPos,nEnd));
                }
            }
        }
        return aResult_Vector;
    }

    /**
     * 
     * @param aFormula
     * @param aR1C1Strings
     * @return
     * @throws BasicErrorException
     */
    protected String replaceR1C1Strings( String aFormula, Vector aR1C1Strings ) throws BasicErrorException {

    	// Turns each reference found by analyseR1C1Formula into A1 text relative to this range's
    	// top-left cell and splices it into the formula. On a range starting at B3 (StartRow 2,
    	// StartColumn 1), "R[1]C[-1]" gives row 2+1+1 = 4 and column 1-1+1 = 1, so "A4"; "R2C3"
    	// keeps row 2 and column 3 absolute, so both get a "$".
    	String aPrefix = null;
    	String[] aStrings = null;
    	String aColumnPos = null;
    	String aString = null;
    	String aStringA1 = null;
    	String aRangeFormula = aFormula;
    	
    	Integer aNumber = null;
    	
    	int nStringPos = 0;
    	int nRow = 0;
    	int nColumn = 0;
    	int nStartRow = mxCellRangeAddressable.getRangeAddress().StartRow;
    	int nStartColumn = mxCellRangeAddressable.getRangeAddress().StartColumn;

    	Enumeration aEnum = aR1C1Strings.elements();

    	while ( aEnum.hasMoreElements() ) {
    		boolean bRelative = false;
    		boolean bIncrement = true;
    		boolean bColRelative = false;
    		boolean bIncColumn = true;
    		aPrefix = new String("");
    		aString = (String) aEnum.nextElement();

    		// Upper-casing lets a lower-case c, which analyseR1C1Formula also accepts, split the
    		// reference. The -1 limit keeps an empty column part, so "R1C" gives {"R1", ""} and
    		// the column is then taken as relative with offset 0.
    		aStrings = aString.toUpperCase().split("C", -1);

    		// cut "R"
    		aStrings[0] = aStrings[0].substring(1,aStrings[0].length());

    		// Row
    		// relative values ?
    		if ( aStrings[0].startsWith("[-") ) {
    			// "[-n]" becomes the bare number with bIncrement false, so the offset is
    			// subtracted. The plain "[" test that follows does not match the stripped number,
    			// so each form is handled only once.
    			aStrings[0] = aStrings[0].substring(2,aStrings[0].length()-1);
    			bRelative = true;
    			bIncrement = false;
    		}
    		if ( aStrings[0].startsWith("[") ) {
    			aStrings[0] = aStrings[0].substring(1,aStrings[0].length()-1);
    			bRelative = true;
    		}
    		if ( aStrings[0].length() != 0 ) {
    			if ( bRelative ) {
    				if ( bIncrement ) {
    					nRow = nStartRow + new Integer(aStrings[0]).intValue() + 1;
    				} else {
    					nRow = nStartRow - new Integer(aStrings[0]).intValue() + 1;
    					// A negative offset that reaches above row 1 wraps to the bottom of the
    					// sheet: on a range starting in row 1 (StartRow 0), R[-1] gives 0 - 1 + 1
    					// = 0, which becomes the maximum row count plus 0.
    					if ( nRow <= 0 ) {
    						nRow = CalcHelper.getMaxRowCount( mxSpreadsheet ) + nRow;
    					}
    				}
    			} else {
    				nRow = new Integer(aStrings[0]).intValue();
    			}
    		} else {
    			// An empty row part, as in "RC5", means the range's own first row and is treated
    			// as relative, so no "$" is written before the row number.
    			bRelative = true;
    			nRow = nStartRow + 1;
    		}

    		// Column
    		// relative values ?
    		if ( aStrings[1].startsWith("[-") ) {
    			aStrings[1] = aStrings[1].substring(2,aStrings[1].length()-1);
    			bColRelative = true;
    			bIncColumn = false;
    		}
    		if ( aStrings[1].startsWith("[") ) {
    			aStrings[1] = aStrings[1].substring(1,aStrings[1].length() -1);
    			bColRelative = true;
    		}
    		if ( aStrings[1].length() != 0 ) {
    			if ( bColRelative ) {
    				if ( bIncColumn ) {
    					nColumn = nStartColumn + new Integer(aStrings[1]).intValue() + 1;
    				} else {
    					nColumn = nStartColumn - new Integer(aStrings[1]).intValue() + 1;
    					if ( nColumn <= 0 ) {
    						nColumn = CalcHelper.getMaxColumnCount( mxSpreadsheet ) + nColumn;
    					}
    				}
    			} else {
    				nColumn = new Integer(aStrings[1]).intValue();
    			}
    		} else {
    			bColRelative = true;
    			nColumn = nStartColumn + 1; 
    		}

    		StringBuffer aStringBuffer = new StringBuffer();
    		// The A1 text is built column first: "$" before the column letters for an absolute
    		// column, then "$" before the row number for an absolute row, then the 1-based row
    		// number itself.
    		if ( !bColRelative ) {
    			aPrefix = "$";
    		} else {
    			aPrefix = "";
    		}
    		aColumnPos = CalcHelper.getStringForNumber( nColumn );
    		aStringBuffer.append(aPrefix) ;
    		aStringBuffer.append(aColumnPos);
    		aStringA1 = aStringBuffer.toString();
    		if ( !bRelative ) {
     			aStringBuffer.setLength(0); 
    			aStringBuffer.append(aStringA1);
    			aStringBuffer.append("$"); 
    			aStringA1 = aStringBuffer.toString();
    		}
    		aStringBuffer.setLength(0); 
    		aStringBuffer.append(aStringA1);
    		aNumber = new Integer(nRow);
    		aStringA1 = aNumber.toString();
    		aStringBuffer.append(aStringA1);
    		aStringA1 = aStringBuffer.toString();

    		// Work with RangeFormula-Strings

    		nStringPos = aRangeFormula.indexOf(aString,1);

    		// The search starts at index 1 to skip the leading "="; the first occurrence is the
    		// reference itself, since earlier references in the list have already been rewritten
    		// to A1 text by the previous rounds of this loop.
    		aStringBuffer.setLength(0);
    		aStringBuffer.append(aRangeFormula.substring(0,nStringPos)); 
    		aStringBuffer.append(aStringA1); 
    		aStringBuffer.append(aRangeFormula.substring(nStringPos + aString.length())); 
    		aRangeFormula = aStringBuffer.toString();
    	}
    	
    	return aRangeFormula;
    }

    /**
     * 
     * @param aSelection
     * @throws BasicErrorException
     */
    protected void selectRange( Object aSelection ) throws BasicErrorException {

    	// Selection goes through the model's current controller, so the range becomes the
    	// selection of the document view; a selection the controller rejects is reported as error
    	// 1004.
    	try {
            XSelectionSupplier mxSelectionSupplier = (XSelectionSupplier) UnoRuntime.queryInterface( XSelectionSupplier.class, getXModel().getCurrentController() );
            mxSelectionSupplier.select( aSelection );
        } catch ( com.sun.star.lang.IllegalArgumentException e ) {
            DebugHelper.exception( 1004, "" );
        }
    }

    /**
     * 
     * @param aDestination
     * @throws BasicErrorException
     */
    public void Copy( Object aDestination ) throws BasicErrorException {

        Object aOldSelection = null;
        Object aNewSelection = null;

        try {
        	
            // With no destination the range goes to the clipboard: it is selected, the copy
            // command is dispatched to the frame, and after the pause the previous selection is
            // restored and then replaced by an empty SheetCellRanges object created by the service
            // factory.
            if ( AnyConverter.isVoid(aDestination) ) {

                PropertyValue[] aArgs = new PropertyValue[0];
            
				aOldSelection = getXModel().getCurrentSelection();

				this.selectRange( mxCellRange );

                DispatchCommand.execute( ".uno:Copy", mxFrame );
                
                // give the dispatched copy command time to complete
                Thread.sleep( 3000 );

				this.selectRange( aOldSelection );
				
				aNewSelection = mxMultiServiceFactory.createInstance( "com.sun.star.sheet.SheetCellRanges" );
				
				this.selectRange( aNewSelection );
				
            } else {
				
	            // A destination that is not a range object raises error 14. The following line
	            // reads the destination's cell range directly, so the wrapped object must be a
	            // RangeImpl or one of its subclasses.
	            if ( !( ( (Any) aDestination).getObject() instanceof XCalcRange ) ) {
		            DebugHelper.exception( 14, "" );
	            }
					
	            XCellRange xDestRangeCell = ( (RangeImpl) ( (Any) aDestination).getObject() ).mxCellRange;

	            XCellAddressable xAdressable = (XCellAddressable) UnoRuntime.queryInterface( XCellAddressable.class, xDestRangeCell.getCellByPosition( 0, 0 ) );

	            XCellRangeMovement xc = (XCellRangeMovement) UnoRuntime.queryInterface( XCellRangeMovement.class, mxSpreadsheet );

	            // The copy goes to the destination's top-left cell with the source's full size,
	            // whatever size the destination range has; copying through the source sheet's
	            // movement interface still reaches another sheet, because the target address
	            // carries its own sheet index.
	            xc.copyRange( xAdressable.getCellAddress(), mxCellRangeAddressable.getRangeAddress() );

            }       

        } catch ( com.sun.star.uno.Exception e ) {
            DebugHelper.exception( 1004, "" );
        } catch (InterruptedException e) {
            DebugHelper.exception( 1004, "" );
		}
    }

    /**
     * Paste Special; values may be Empty.
     * 
     * @param aPaste
     * @param aOperation
     * @param aSkipBlanks
     * @param aTranspose
     * @param aLink
     * @throws BasicErrorException
     */
    public void PasteSpecial( Object aPaste, Object aOperation, Object aSkipBlanks, Object aTranspose, Object aLink ) throws BasicErrorException {

        try {
        	
	        // Every argument may be empty: the three flags default to false, the paste type to
	        // xlPasteAll and the operation to none, so a call with no arguments pastes everything
	        // unchanged.
	        boolean bSkipBlanks = NumericalHelper.toBoolean( aSkipBlanks, false );
	        boolean bTranspose = NumericalHelper.toBoolean( aTranspose, false );
	        boolean bAslink = NumericalHelper.toBoolean( aLink, false );
	
	        int nCommand = NumericalHelper.toInt( aPaste, xlPasteAll );
			
			// The flag letters go to the office unchanged. xlPasteComments and the value 7 raise
			// error 73, and any other unknown paste type raises error 14.
			String aFlags = "A";

	        switch ( nCommand ){
				case xlPasteValues :  aFlags = "SVD";   break;
				case xlPasteComments :
				case 7 :                                        // xlPasteAllExceptBorders
					DebugHelper.exception( 73, "" );
					break;
				case xlPasteFormulas :  aFlags = "FSVD";  break;
				case xlPasteFormats :  aFlags = "T";     break;
				case xlPasteAll :  aFlags = "A";     break;
	            default :
	            	DebugHelper.exception( 14, "" );
	            	break;
	        }
	
	        // Operations map to FormulaCommand values 0 to 4 in the order none, add, subtract,
	        // multiply, divide; an unknown operation raises error 14.
	        int nOperation = NumericalHelper.toInt( aOperation, xlPasteSpecialOperationNone );
			int nMode = 0;

	        switch (nOperation){
				case xlPasteSpecialOperationNone:  nMode = 0;   break;
				case xlPasteSpecialOperationAdd:      nMode = 1;   break;
				case xlPasteSpecialOperationSubtract:      nMode = 2;   break;
				case xlPasteSpecialOperationMultiply:      nMode = 3;   break;
				case xlPasteSpecialOperationDivide:      nMode = 4;   break;
	            default:
	            	DebugHelper.exception( 14, "" );
	            	break;
	        }

	        PropertyValue[] pspv = new PropertyValue[7];
	
	        pspv[0] = Properties.createProperty( "Flags", aFlags );
	        pspv[1] = Properties.createProperty( "FormulaCommand", new Integer( nMode ) );
	        pspv[2] = Properties.createProperty( "SkipEmptyCells", new Boolean( bSkipBlanks ) );
	        pspv[3] = Properties.createProperty( "Transpose", new Boolean( bTranspose ) );
	        pspv[4] = Properties.createProperty( "AsLink", new Boolean( bAslink ) );
	        pspv[5] = Properties.createProperty( "MoveMode", new Integer( 4 ) );
	        pspv[6] = Properties.createProperty( "SynchronMode", Boolean.TRUE );

			// The same select, dispatch, pause and restore sequence as Copy: the range must be the
			// current selection while InsertContents runs, because the dispatch command acts on
			// the selection.
			Object aOldSelection = super.getXModel().getCurrentSelection();
			
			this.selectRange( mxCellRange );

	         DispatchCommand.execute( ".uno:InsertContents", mxFrame, pspv );

	         Thread.sleep( 3000 );

			this.selectRange( aOldSelection );

			Object aNewSelection = mxMultiServiceFactory.createInstance( "com.sun.star.sheet.SheetCellRanges" );
			
			this.selectRange( aNewSelection );
			
        } catch (InterruptedException e) {
            DebugHelper.exception( 1004, "" );
		} catch ( com.sun.star.uno.Exception e ) {
            DebugHelper.exception( 1004, "" );
        }
    }

	/**
	 * converts an XlCalcRange to SortField
	 * 
	 * @param aObject
	 * @param aOrder
	 * @return
	 * @throws BasicErrorException
	 */
	protected SortField getAscendingField( Object aObject, Object aOrder ) throws BasicErrorException {
		
		// Builds one sort key from a range argument. Sort calls it only for non-void keys, so the
		// null returned for a void key never reaches the descriptor from there.
		SortField sTempSortField = null;
		
		try {
			
			boolean bAscending = false;
			if ( !AnyConverter.isVoid( aObject ) ) {
				
				sTempSortField = new SortField();
				// Field counts from the sorted range's first column, so a key in its first column
				// gives 0.
				sTempSortField.Field = ( (XCalcRange) ( (Any) aObject ).getObject() ).getColumn() - getColumn();
				
				if ( !AnyConverter.isVoid( aOrder ) ) {
					// Only an order of 1 sorts ascending; any other number, and a void order, sort
					// descending. For the field, a key in column D (4) of a range starting in
					// column B (2) gives Field 2.
					bAscending = ( AnyConverter.toInt( aOrder ) == 1 ) ? true : false;
				}
				sTempSortField.SortAscending = bAscending;
				sTempSortField.FieldType = SortFieldType.AUTOMATIC;
			}

		} catch (com.sun.star.uno.Exception e) {
            DebugHelper.exception( 1004, "" );
		}
		
		return sTempSortField;
	}
	
	/**
	 * Macrocall: 
	 *   SET oKonstBereich = oArbeitsblatt.Cells<br>
	 *   oKonstBereich.Sort (key1 :=oArbeitsblatt.Cells(5, 1), order1 :=xlAscending,  key2 := tBereich.Cells(1, 2), type :=xlSortLabels,  order2 :=xlAscending, key3 := tBereich.Cells(3, 3),  order3 :=xlAscending)
	 * 
	 * @param aKey1 { variant }
	 * @param aSortOrder1 { variant }
	 * @param aKey2 { variant }
	 * @param aType { variant }
	 * @param aSortOrder2 { variant }
	 * @param aKey3 { variant }
	 * @param aSortOrder3 { variant }
	 * @param aHeader { variant }
	 * @param aOrderCustom { variant }
	 * @param aMatchCase { variant }
	 * @param aOrientation { variant }
	 * @param aDataOption { variant }
	 * @throws BasicErrorException
	 */
	public void Sort( Object aKey1, Object aSortOrder1, Object aKey2, Object aType, Object aSortOrder2, 
			Object aKey3, Object aSortOrder3, Object aHeader, Object aOrderCustom, Object aMatchCase, 
			Object aOrientation, Object aDataOption) throws BasicErrorException {

        // A range without a cell range interface cannot be sorted and is rejected before the
        // sortable interface is queried from it.
        if( mxCellRange == null ) {
            DebugHelper.exception( new com.sun.star.uno.Exception( "Sort works for single ranges only." ) );
        }
        
        int nArraySize = 0;
        
        XSortable xSort = (XSortable) UnoRuntime.queryInterface( XSortable.class, mxCellRange );
        
        // The descriptor's properties are written by position, not by name: slot 0 receives the
        // orientation, slot 1 the header flag and slot 3 the array of sort fields, so this depends
        // on the order createSortDescriptor returns.
        PropertyValue sPara[] = xSort.createSortDescriptor();
        SortField[] sFields = null;

		try {

			// Only keys that are present and not void are counted; they fill the slots in order.
			if ( aKey1 != null && !AnyConverter.isVoid( aKey1 ) )
	        	++nArraySize;
	        if ( aKey2 != null && !AnyConverter.isVoid( aKey2 ) )
	        	++nArraySize;
	        if ( aKey3 != null && !AnyConverter.isVoid( aKey3 ) )
	        	++nArraySize;
	        
			sFields = new SortField[nArraySize];
			
			// set sort field (column to sort)
			int nKey = 0;
			if ( aKey1 != null && !AnyConverter.isVoid( aKey1 ) )
				sFields[nKey++] = getAscendingField( aKey1, aSortOrder1 );
			if ( aKey2 != null && !AnyConverter.isVoid( aKey2 ) )
				sFields[nKey++] = getAscendingField( aKey2, aSortOrder2 );
			if ( aKey3 != null && !AnyConverter.isVoid( aKey3 ) )
				sFields[nKey++] = getAscendingField( aKey3, aSortOrder3 );

			// set header
			boolean bHeader = false;
			// Header and orientation use the same rule as the sort order: only the value 1 gives
			// true, and a void argument leaves false.
			if ( !AnyConverter.isVoid( aHeader ) ) {
				bHeader = ( AnyConverter.toInt( aHeader ) == 1 ) ? true : false;
			}
			sPara[1].Value = new Boolean( bHeader );

			// orientation
			boolean bOrientation = false;
			if ( !AnyConverter.isVoid( aOrientation ) ) {
				bOrientation = ( AnyConverter.toInt( aOrientation ) == 1 ) ? true : false;
			}
			sPara[0].Value = new Boolean( bOrientation );

		} catch (com.sun.star.uno.Exception e) {
            DebugHelper.exception( 1004, "" );
		}
		
		// sort fields
		sPara[3].Value = sFields;

		// perform the sort
		xSort.sort( sPara );
	}

    /**
     * 
     * @throws BasicErrorException
     */
    public void Calculate() throws BasicErrorException {
        this.getWorksheet().Calculate();
    }

    /**
     * setter (put) properties and methods
     * 
     * @param aObject
     * @throws BasicErrorException
     */
    public void setValue( Object aObject ) throws BasicErrorException {

		// Writes one value into every cell. A string starting with "=" is written as a formula
		// into the top-left cell and spread with FillDown and FillRight; another string that
		// parses as a number is stored as a Double, so "3.5" becomes 3.5, while "abc" stays text.
		try {

			Object aCurrent = null;
			
			aCurrent = aObject;
			
	        XCellRangeData xRangeData = (XCellRangeData) UnoRuntime.queryInterface( XCellRangeData.class, mxCellRange );
	        
	        // The current data array is read only for the range's shape; every element is
	        // overwritten below before the array is written back, and the first row's length is
	        // taken as the column count.
	        Object[][] aDataArray = xRangeData.getDataArray();
	        
	        int nRows = aDataArray.length;
	        int nColumn = aDataArray[0].length;
	        
	        // if the value is a String, first check for "="
	        if ( aObject instanceof String ) {
	        	String aString = aObject.toString();
	        	if ( aString.startsWith("=") ) {
	        		// put formula in single cell and copy this cell in fill-down- & fill-right mode
	        		this.getXCellRange().getCellByPosition( 0, 0 ).setFormula( aString );
	                // FillDown first copies the formula down the first column, then FillRight
	                // copies each row's first cell to the right, so together they reach every cell
	                // of the range.
	                this.FillDown();
	                this.FillRight();
	                return;
	        	} else {
	        		// test on number (etc.)
	                try {
	                	aCurrent = new Double( aString );
	                } catch(NumberFormatException e) {
	                	aCurrent = aObject;
	                }
	        	}
	        }
	        
	        // must set value in every cell
	        for ( int nRowIndex = 0; nRowIndex < nRows; nRowIndex++ ) {
	        	for ( int nColumnIndex = 0; nColumnIndex < nColumn; nColumnIndex++ ) {
	        		aDataArray[nRowIndex][nColumnIndex] = aCurrent;
	        	}
	        }
	        
	        // store array on range
	        xRangeData.setDataArray( aDataArray );

		} catch (com.sun.star.uno.Exception e) {
            DebugHelper.exception( 1004, "" );
		}
    }
   
    /**
     * This method creates the Array with rows and cols<br>
     * and fills in each cell the value given as String
     * 
     * @param aFillValue
     * @param nRows
     * @param nColumn
     * @return
     */
    protected String[][] getDataArray( String aFillValue, int nRows, int nColumn ) {

        // Builds nRows rows of nColumn copies of the same string; setFormula uses it to give every
        // cell the identical formula text.
        String[][] aDataArray = new String[nRows][nColumn];
        String[] aRowArray;
        for ( int i = 0; i < nRows; i++ ) {
            aRowArray = new String[nColumn];
            for ( int j = 0; j < nColumn; j++ ) {
                aRowArray[j] = aFillValue;
            }
            aDataArray[i] = aRowArray;
        }
        return aDataArray;
    }

    /**
     * getter (get) properties and methods
     * 
     * @return
     * @throws BasicErrorException
     */
    public Object getValue() throws BasicErrorException {
        
        // Returns the data array of the range, rows first; a single cell gives a one-by-one array.
        return ( (XCellRangeData) UnoRuntime.queryInterface( XCellRangeData.class, mxCellRange ) ).getDataArray();
    }

    /**
     * 
     * @return
     * @throws BasicErrorException
     */
    public Object Text() throws BasicErrorException {

        // Returns the value shared by every cell as text, or null as soon as a cell differs from
        // the top-left one. Values are compared with equals, so the number 1 and the text "1"
        // differ; a range holding only the number 5 returns "5.0", the Double's string form.
        Object aResult = null;
        Object aCurrent = null;
        
        try {

			Object[][] aDatahelperArray = (Object[][]) AnyConverter.toArray( this.getValue() );
			
			if ( aDatahelperArray != null ) {
				
				aCurrent = aDatahelperArray[0][0];
				
				for ( int i = 0; i < aDatahelperArray.length; i++ ) {
				    for ( int j = 0; j < aDatahelperArray[i].length; j++ ) {
				        if ( !aCurrent.equals( aDatahelperArray[i][j] ) ) {
				            return null;
				        }
	            	}			
				}
			}

		} catch (com.sun.star.uno.Exception e) {
            DebugHelper.exception( 1004, "" );
		}

        // is the range filled with this single value or empty
        if ( aCurrent != null ) {
            aResult = aCurrent.toString();
        } else {
            aResult = null;
        }
        
        return aResult;
    }

    /**
     * 
     * @throws BasicErrorException
     */
    public void Activate() throws BasicErrorException {
    	this.Select();
    }
    
    /**
     * 
     * @throws BasicErrorException
     */
    public void Select() throws BasicErrorException {
        
        this.selectRange( this.mxCellRange );
    }

	/**
	 * insert cell range OptionVariants 1.Col, Row, default
	 * 
	 * @param aInsertShiftDirection
	 * @param aCopyOrigin
	 * @return
	 * @throws BasicErrorException
	 */
	public Object Insert( Object aInsertShiftDirection, Object aCopyOrigin ) throws BasicErrorException {
		
		int nTempMode = -4121;
		CellInsertMode xCellInsertMode = CellInsertMode.RIGHT;
		
		try {
	        
	        // A given direction is stored in mnInnerShift. Without one, a range with fewer columns
	        // than rows shifts right; otherwise the direction left by the previous Insert or
	        // Delete on this object, xlShiftUp at first, is used again.
	        if ( !AnyConverter.isVoid( aInsertShiftDirection ) ) {
	        	mnInnerShift = NumericalHelper.toInt( aInsertShiftDirection, xlShiftToRight );
	        } else {
	            if ( this.Columns().getCount() < this.Rows().getCount() ) {
	            	mnInnerShift = xlShiftToRight;
	            }
	        }     
	        
            // Only xlShiftDown inserts downward; every other value, including the initial
            // xlShiftUp, inserts to the right.
            if ( mnInnerShift == xlShiftDown ) {
            	xCellInsertMode = CellInsertMode.DOWN;
            } else {
            	xCellInsertMode = CellInsertMode.RIGHT;
            }
	        
            XCellRangeMovement xCellRangeMovement = (XCellRangeMovement) UnoRuntime.queryInterface( XCellRangeMovement.class, mxSpreadsheet );

            xCellRangeMovement.insertCells( mxCellRangeAddressable.getRangeAddress(), xCellInsertMode );
            
        } catch (com.sun.star.uno.Exception e) {
        	DebugHelper.exception(e);
        }
		
		return null;
	}

	/**
	 * delete function
	 * 
	 * @param aInsertShiftDirection
	 * @throws BasicErrorException
	 */
	public void Delete( Object aInsertShiftDirection ) throws BasicErrorException {
		
		try {
			
			CellDeleteMode iOption = CellDeleteMode.UP;
			
	        // Same direction rule as Insert, but the tall-range default is xlShiftToLeft: a range
	        // of 1 column and 5 rows deleted without a direction removes its cells leftwards.
	        if ( !AnyConverter.isVoid( aInsertShiftDirection ) ) {
	        	mnInnerShift = NumericalHelper.toInt( aInsertShiftDirection, xlShiftUp );
	        } else {
	            if ( this.Columns().getCount() < this.Rows().getCount() ) {
	            	mnInnerShift = xlShiftToLeft;
	            }
	        }     
	        
            // Only xlShiftUp removes upward; every other stored value, including one left by an
            // earlier Insert, removes to the left.
            if ( mnInnerShift == xlShiftUp ) {
            	iOption = CellDeleteMode.UP;
            } else {
            	iOption = CellDeleteMode.LEFT;
            }
	        
            XCellRangeMovement xCellRangeMovement = (XCellRangeMovement) UnoRuntime.queryInterface( XCellRangeMovement.class, mxSpreadsheet );

            xCellRangeMovement.removeRange( mxCellRangeAddressable.getRangeAddress(), iOption );

		} catch (com.sun.star.uno.Exception e) {
            DebugHelper.exception( 1004, "" );
		}
	}

	/**
	 * 
	 * @return
	 */
	protected int getDeleteMode() {
		return mnInnerShift;
	}
	
    /**
     * 
     * @throws BasicErrorException
     */
    public void Clear() throws BasicErrorException {
    	mxSheetOperation.clearContents( 511 );
    }

    /**
     * 
     * @throws BasicErrorException
     */
    public void ClearContents() throws BasicErrorException {
    	mxSheetOperation.clearContents( 23 ); // VALUE | DATETIME | STRING | FORMULA
    }

    /**
     * 
     * @throws BasicErrorException
     */
    public void ClearFormats() throws BasicErrorException {
    	mxSheetOperation.clearContents( 32 ); // HARDATTR
    }

    /**
     * 
     * @throws BasicErrorException
     */
    public void ClearComments() throws BasicErrorException {
    	mxSheetOperation.clearContents( 8 ); // ANNOTATION
    }

	/**
	 * 
	 * @param aRowAbsolute
	 * @param aColumnAbsolute
	 * @param aReferenceStyle
	 * @param aExternal
	 * @param aRelativeTo
	 * @return
	 * @throws BasicErrorException
	 */
	public String Address( Object aRowAbsolute, Object aColumnAbsolute, Object aReferenceStyle,
			Object aExternal, Object aRelativeTo ) throws BasicErrorException {
		
		return AddressImpl.getAddressforRange( this, aRowAbsolute, aColumnAbsolute, aReferenceStyle, aExternal, aRelativeTo );
	}

	/**
	 * 
	 * @return
	 * @throws BasicErrorException
	 */
	public int getColumn() throws BasicErrorException {
		// 1-based, because the API address is 0-based: a range starting in column A returns 1.
		// getAscendingField and Resize depend on this offset.
		return mxCellRangeAddressable.getRangeAddress().StartColumn+1;
	}

	/**
	 * 
	 * @return
	 * @throws BasicErrorException
	 */
	public int getRow() throws BasicErrorException {
		// 1-based like getColumn: a range starting in row 1 returns 1.
		return mxCellRangeAddressable.getRangeAddress().StartRow+1;
	}
	
	/**
	 * 
	 * @return
	 */
	protected CellRangeAddress getRangeAddress() {
		return mxCellRangeAddressable.getRangeAddress();
	}

	/**
	 * 
	 * @param aSearchString
	 * @return
	 */
	protected String modifySearchExpression( String aSearchString) {
		// Turns macro wildcards into regular expressions, "?" into ".?" (zero or one character)
		// and "*" into ".*", then puts a "~"-escaped wildcard back as a literal. Example: "a*b~?"
		// becomes "a*b~.?", then "a.*b~.?", and finally "a.*b?", where the last "?" is matched as
		// is.
		String aSearch = aSearchString;
		
		// replace ? with Dot ?
		aSearch = aSearch.replaceAll( "\\?", ".?" );
		// replace * with Dot *
		aSearch = aSearch.replaceAll( "\\*", ".*" );
		
		aSearch = aSearch.replaceAll( "\\~\\.\\?", "\\?" );
		aSearch = aSearch.replaceAll( "\\~\\.\\*", "\\*" );
		
		return aSearch;
	}
	
	/**
	 * 
	 * @param aSearchString
	 * @return
	 */
	protected boolean isAPIRegularExpression( String aSearchString ) {
		
		// Regular-expression search is switched on only when the converted text holds ".?" or
		// ".*"; a text without wildcards is searched as plain text.
		boolean bAPIRegularExpression = false;
		
		if ( aSearchString.indexOf( ".?" ) > -1 || aSearchString.indexOf( ".*" ) > -1  )
			bAPIRegularExpression = true;
		else
			bAPIRegularExpression = false;
		
		return bAPIRegularExpression;
	}

	/**
	 * 
	 * @param aFind
	 * @param aReplace
	 * @param aLookAt
	 * @param aSearchOrder
	 * @param aMatchCase
	 * @param aMatchByte
	 * @return
	 * @throws BasicErrorException
	 */
	public boolean Replace( String aFind, String aReplace, Object aLookAt, Object aSearchOrder, Object aMatchCase, Object aMatchByte  ) throws BasicErrorException {

		boolean bMatchWholeWords = false;
		boolean bMatchCaseSensitive = false;
		
		try {
			
			String aReplaceString = NumericalHelper.toStringWithErrorMessage( aReplace );
			// The find text is converted before isAPIRegularExpression looks at it, so the
			// regular-expression flag follows the converted text rather than the argument.
			String aSearchString = modifySearchExpression( NumericalHelper.toStringWithErrorMessage( aFind ) );

			bMatchWholeWords = NumericalHelper.toBooleanWithErrorMessage( aLookAt, 1, 2, false ); // xlWhole, xlPart
			bMatchCaseSensitive = NumericalHelper.toBoolean( aMatchCase, true );
			
			// The descriptor comes from this range, so replacements happen only inside it. Case
			// sensitivity defaults to true, and the result is true when replaceAll reports at
			// least one replacement.
			XReplaceable aReplaceable = (XReplaceable) UnoRuntime.queryInterface( XReplaceable.class, mxCellRange );

			XReplaceDescriptor xReplaceDescr = aReplaceable.createReplaceDescriptor();
			xReplaceDescr.setSearchString( aSearchString );
			xReplaceDescr.setReplaceString( aReplaceString );
			
			xReplaceDescr.setPropertyValue( "SearchCaseSensitive", new Boolean( bMatchCaseSensitive ) );
			xReplaceDescr.setPropertyValue( "SearchWords", new Boolean( bMatchWholeWords ) );
			xReplaceDescr.setPropertyValue( "SearchRegularExpression", new Boolean( isAPIRegularExpression( aSearchString ) ) );

			return aReplaceable.replaceAll( xReplaceDescr ) > 0 ? true : false;

		} catch (com.sun.star.uno.Exception e) {
            DebugHelper.exception( 1004, "" );
		}

		return false;
	}

	/**
	 * Macro example: <br>
	 * SET oBereich3 = oArbeitsBlatt.Cells.Find(1700) <br>
	 * SET oBereich4 = oArbeitsBlatt.Cells.Find(target := 1700, after :=tBereich.Cells(1, 1)) <br>
	 * SET oBereich4 = oArbeitsBlatt.Cells.Find(after := tBereich.Cells(20, 20),  target := 1700, lookIn :=xlValues) <br>
	 * SET oBereich5 = oArbeitsbuch.sheets(1).Cells.Find(TEST, tBereichZelle, xlFormulas, xlPart, xlByColumns, xlNext, False) <br>
	 * 
	 * @param aTarget
	 * @param aAfter
	 * @param aLookIn
	 * @param aLookAt
	 * @param aSearchOrder
	 * @param aSearchDirection
	 * @param aMatchCase
	 * @param aMatchByte
	 * @return
	 * @throws BasicErrorException
	 */
	public XCalcRange Find( Object aTarget, Object aAfter, Object aLookIn, Object aLookAt, Object aSearchOrder, 
			Object aSearchDirection, Object aMatchCase, Object aMatchByte ) throws BasicErrorException {
		
		XCalcRange xFoundRange = null;
		
		try {
		
			String aSearchString = NumericalHelper.toStringWithErrorMessage( aTarget );
			// The search object is the whole sheet, not this range, so matches outside the range
			// are found too. The searchable and descriptor are stored in fields for
			// getNextFindOccurence.
			xSearchable = (XSearchable) UnoRuntime.queryInterface( XSearchable.class, mxSpreadsheet );
			xSearchDescriptor = xSearchable.createSearchDescriptor();
	
			// where to search
			int aLookInNum = NumericalHelper.toIntWithErrorMessage( aLookIn );
			// LookIn maps to SearchType: xlValues to 1, xlComments to 2, xlFormulas to 0; any
			// other value raises error 9.
			int aSearchType = 1;
			
			switch ( aLookInNum ) {
				case xlValues :  aSearchType = 1;  break;
				case xlComments :  aSearchType = 2;  break;
				case xlFormulas :  aSearchType = 0;  break;
	            default :
	            	DebugHelper.exception( 9, "" );
	            	break;
			}
			xSearchDescriptor.setPropertyValue( "SearchType", new Integer( aSearchType ) );
	
			// default: whole
			boolean bMatchWholeWords = NumericalHelper.toBooleanWithErrorMessage( aLookAt, 1, 2, true ); // xlWhole, xlPart
			xSearchDescriptor.setPropertyValue( "SearchWords", new Boolean( bMatchWholeWords ) );
	
			// search order
			bSearchByRows = NumericalHelper.toBooleanWithErrorMessage( aSearchOrder, 1, 2, true ); // xlByRows, xlByColumns
			xSearchDescriptor.setPropertyValue( "SearchByRow", new Boolean( bSearchByRows ) );

			bSearchBackwards = NumericalHelper.toBooleanWithErrorMessage( aSearchDirection, 2, 1, false ); // xlPrevious, xlNext
			xSearchDescriptor.setPropertyValue("SearchBackwards", new Boolean( bSearchBackwards ) );
	
			boolean bMatchCaseSensitive = NumericalHelper.toBoolean( aMatchCase, true );
			xSearchDescriptor.setPropertyValue( "SearchCaseSensitive", new Boolean( bMatchCaseSensitive ) );
	
			xSearchDescriptor.setSearchString( aSearchString );
	
			Object aFoundObject = null;
			// With an After range the search continues past its top-left cell. When nothing
			// follows that cell, the search restarts with findFirst, so the match returned may lie
			// before After.
			if ( aAfter == null || AnyConverter.isVoid( aAfter ) ) {
				aFoundObject = xSearchable.findFirst( xSearchDescriptor );
			} else {
				Object oAfter = ( aAfter instanceof Any ) ? ( (Any) aAfter ).getObject() : aAfter;
				XCell xAfterCell = ( (RangeImpl) oAfter ).getFirstCell();
				aFoundObject = xSearchable.findNext( xAfterCell, xSearchDescriptor );
				if ( aFoundObject == null )
					aFoundObject = xSearchable.findFirst( xSearchDescriptor );
			}
	
			XServiceInfo xServiceInfo = (XServiceInfo) UnoRuntime.queryInterface( XServiceInfo.class, aFoundObject );
			// A match is wrapped as a range through the helper; when nothing matched, the method
			// returns null.
			if ( aFoundObject != null )
				xFoundRange = (XCalcRange) moRangeHelperImpl.getRange( (XCellRange) UnoRuntime.queryInterface( XCellRange.class, aFoundObject ) );
	
		} catch (com.sun.star.uno.Exception e) {
            DebugHelper.exception( 1004, "" );
		}

		return xFoundRange;
	}


	/**
	 * 
	 * @param aRowStart
	 * @param aRowEnd
	 * @param aColStart
	 * @param aColEnd
	 * @return
	 */
	protected boolean CompareCellAddresses( int aRowStart, int aRowEnd, int aColStart, int aColEnd ) {

		// True when the first position lies strictly after the second in row-major order: a later
		// row, or the same row and a later column. (3, 2, 5, 7) is true because row 3 follows row
		// 2; (2, 2, 5, 5) is false because it is the same cell. Passing columns first gives the
		// column-major test.
		boolean bReturn = false;

		if ( aRowStart > aRowEnd ) {
			bReturn = true;
		} else {
			if ( aRowStart == aRowEnd) {
				if ( aColStart > aColEnd )
					bReturn = true;
			}
		}
		return bReturn;
	}

	/**
	 * 
	 * @param aCellRangeAddress1
	 * @param aCellRangeAddress2
	 * @return
	 */
	protected boolean CompareRangeAddresses( CellRangeAddress aCellRangeAddress1, CellRangeAddress aCellRangeAddress2) {
		
		// Equal only when all four bounds and the sheet index match; two ranges with the same
		// cells on different sheets are different.
		return ( aCellRangeAddress1.StartColumn == aCellRangeAddress2.StartColumn
		        && aCellRangeAddress1.StartRow == aCellRangeAddress2.StartRow
		        && aCellRangeAddress1.EndColumn == aCellRangeAddress2.EndColumn
		        && aCellRangeAddress1.EndRow == aCellRangeAddress2.EndRow
		        && aCellRangeAddress1.Sheet == aCellRangeAddress2.Sheet );
	}

	/**
	 * 
	 * @param aAfter
	 * @param aStartCellAddress
	 * @param bJoker
	 * @return
	 */
	protected Object getNextFindOccurence( Object aAfter, CellAddress aStartCellAddress, boolean bJoker ) {

		// Steps through matches after aAfter with the descriptor Find left, and returns the first
		// sheet cell lying strictly beyond aStartCellAddress in the search direction and order;
		// matches at or before the start, and results that are not a single sheet cell, are
		// stepped over. It returns null when findNext runs out.
		boolean bOverFlow = false;	
		Object aFoundObject = null;
	
		if ( xSearchable != null ) {
			
			boolean bFoundIdentical = false;
			do {
				if ( bJoker ) {
					aFoundObject = xSearchable.findNext( aAfter, xSearchDescriptor );
				} else {
					aFoundObject = xSearchable.findNext( aAfter, xSearchDescriptor );
				}
				if ( aFoundObject == null ) {
					bOverFlow = true;
				} else {
					XServiceInfo xServiceInfo = (XServiceInfo) UnoRuntime.queryInterface( XServiceInfo.class, aFoundObject );
					boolean bIsSheetCell = xServiceInfo.supportsService( "com.sun.star.sheet.SheetCell" );
					if ( bIsSheetCell ) {
	
						XCellAddressable xCellAddressable = (XCellAddressable) UnoRuntime.queryInterface( XCellAddressable.class, xServiceInfo );
						CellAddress aFoundAddress = xCellAddressable.getCellAddress();
	
						// Forward by rows with start (row 4, column 2): a match at row 4, column 1
						// is stepped over, and one at row 4, column 3 ends the loop and is
						// returned. Backwards, the arguments are swapped so that a match before
						// the start ends it.
						if ( !bSearchBackwards ) {
	
							// search by rows like visual basic
							if ( bSearchByRows ) {
								bFoundIdentical = CompareCellAddresses( aFoundAddress.Row, aStartCellAddress.Row, aFoundAddress.Column, aStartCellAddress.Column );
							} else {
								bFoundIdentical = CompareCellAddresses( aFoundAddress.Column, aStartCellAddress.Column, aFoundAddress.Row, aStartCellAddress.Row );
							}
	
							if ( bFoundIdentical ) {
								bOverFlow = true;
							}
						} else {
							if ( bSearchByRows ) {
								bFoundIdentical = CompareCellAddresses( aStartCellAddress.Row, aFoundAddress.Row, aStartCellAddress.Column, aFoundAddress.Column );
							} else {
								bFoundIdentical = CompareCellAddresses( aStartCellAddress.Column, aFoundAddress.Column, aStartCellAddress.Row, aFoundAddress.Row );
							}
							if ( bFoundIdentical ) {
								bOverFlow = true;
							}
						}
					}
				}
	
				if ( !bOverFlow ) {
					aAfter = aFoundObject;
				}
			} while ( bOverFlow == false );
		}
		return aFoundObject;
	}

	/**
	 * 
	 * @param aString
	 * @throws BasicErrorException
	 */
	public void setFormulaR1C1( String aString ) throws BasicErrorException {
		
		Object[][] aData = null;
		Vector aResultVector = new Vector();
		// Commas become semicolons and "!" becomes ".", as in setFormula, before the references
		// are found and rewritten. The result goes through setValue, so a formula starting with
		// "=" is written to the top-left cell and filled over the range.
		String aFormula = aString.replaceAll( ",",";" );
		String aRangeFormula = aFormula.replaceAll("!",".");
		String aTest = replaceR1C1Strings( aRangeFormula, analyseR1C1Formula( aRangeFormula ) );
		this.setValue( aTest );
	}

	/**
	 * 
	 * @return
	 * @throws BasicErrorException
	 */
	public String getFormulaR1C1() throws BasicErrorException {

		String[] aFormula = null;
		StringBuffer aStringBuffer = null;
		int nDiff = 0;
		int nLength = 0;
		String aRegularExpression = null;
		Object aFormulaObject = this.getFormula(); // a single cell gives a String, a range a String[][]
		String aRangeFormula = ( aFormulaObject instanceof String ) ? (String) aFormulaObject : ( (String[][]) aFormulaObject )[0][0];
		String aString = null;
		String aStrCol;
		String aStrRow;

		// Only the top-left cell's formula is converted, and each A1 reference is made relative to
		// that cell's 1-based row and column.
		aFormula = analyseFormula( aRangeFormula );
		
		String[] aNewArray = new String[aFormula.length];

		int nRow = mxCellRangeAddressable.getRangeAddress().StartRow+1;
		int nColumn = mxCellRangeAddressable.getRangeAddress().StartColumn+1;

		int nFrom = 1;
		for ( int j = 0; j < aFormula.length; j++ ) {
			boolean bColRel = false;
			
			aRegularExpression = new String("\\$?[A-Z]{1,2}");
			// Splitting on the column letters leaves the row part in pStrings[1]; the text before
			// it is the letters with any "$". "$B7" gives column "$B" and row "7", while "B$7"
			// gives column "B" and row "$7".
			String[] pStrings = aFormula[j].split( aRegularExpression );

			int nPos = aFormula[j].length() - pStrings[1].length();
			aStrCol = aFormula[j].substring(0,nPos);
			aStrRow = pStrings[1];

			if ( aStrRow.startsWith("$") ) {
				aStrRow = aStrRow.substring(1);
				aNewArray[j] = new StringBuffer().append("R").append(aStrRow).toString();
			} else {
				// For a formula in C5 (row 5, column 3), reference "A3" gives row 3 < 5, so
				// "R[-2]"; column 1 < 3 gives "C[-2]", together "R[-2]C[-2]". A reference in the
				// cell's own row writes plain "R".
				int nNumber = Integer.parseInt(aStrRow);

				if ( nRow > nNumber ) {
					aStringBuffer = new StringBuffer();
					aStringBuffer.append("R[-");
					aString = pStrings[1];
					nDiff = nRow - Integer.parseInt(aString);
					aString = Integer.toString(nDiff);
					aStringBuffer.append(aString);
					aStringBuffer.append("]");
					aNewArray[j] = aStringBuffer.toString();
				} else {
					nDiff = Math.abs(nNumber - nRow);
					if ( nDiff == 0 ) {
						aNewArray[j] = "R";
					}
					else {
				      aStringBuffer = new StringBuffer();
				      aStringBuffer.append("R[");
				      aString = Integer.toString(nDiff);
				      aStringBuffer.append(aString);
				      aStringBuffer.append("]");
				      aNewArray[j] = aStringBuffer.toString();
				  }
				}
			}

			// Column

			if ( aStrCol.startsWith("$") ) {
				aStrCol = aStrCol.substring(1);
				bColRel = true;
			} else {
				bColRel = false;
			}

			int nColNumber;
			if ( aStrCol.length() == 2 ) {
		  	  // Letters count from A = 1 (the character code minus 64); two letters give first *
		  	  // 26 + second, so "AB" is 1 * 26 + 2 = 28.
		  	  nColNumber = (aStrCol.charAt(0)-64)*26 + (aStrCol.charAt(1)-64);
			} else {
		  	  nColNumber = aStrCol.charAt(0)-64;
			}

			// A column with "$" writes "C" and its number: "$D$5" becomes "R5C4". Otherwise the
			// column is written as an offset in brackets, or as plain "C" when it equals the
			// cell's column.
			if ( bColRel ) {
				aStringBuffer = new StringBuffer();
				aStringBuffer.append(aNewArray[j]); 
				aStringBuffer.append("C");
				aString = Integer.toString(nColNumber);
				aNewArray[j] = aStringBuffer.append(aString).toString();
			} else if ( nColumn > nColNumber ) {
				aStringBuffer = new StringBuffer();
				aStringBuffer.append(aNewArray[j]);
				aStringBuffer.append("C[-");
				aString = Integer.toString(nColumn - nColNumber);
				aStringBuffer.append(aString).append("]");
				aNewArray[j] = aStringBuffer.toString();
			} else {
				nDiff = Math.abs(nColNumber - nColumn);
				if ( nDiff == 0 ) {
					aNewArray[j] = new StringBuffer().append(aNewArray[j]).append("C").toString();
				} else {
					aStringBuffer = new StringBuffer();
					aStringBuffer.append(aNewArray[j]);
					aStringBuffer.append("C[");
					aString = Integer.toString(nDiff);
					aNewArray[j] = aStringBuffer.append(aString).append("]").toString();
				}
			}

			nLength = aFormula[j].length();
			// Searching on after the last reference written keeps "C1" from being found inside it.
			nPos = aRangeFormula.indexOf(aFormula[j],nFrom);
			nFrom = nPos + aNewArray[j].length();

			// The reference is replaced where it was found; aRegularExpression is reused here to
			// hold the text before that position.
			aRegularExpression = aRangeFormula.substring(0,nPos);

			aStringBuffer = new StringBuffer();
			aStringBuffer.append(aRegularExpression);
			aStringBuffer.append(aNewArray[j]);
			aStringBuffer.append(aRangeFormula.substring(nPos+nLength));
			aRangeFormula = aStringBuffer.toString();
		}

		// Separators are turned back: ";" to "," and the sheet separator "." to "!".
		aRangeFormula = aRangeFormula.replaceAll(";",",");
		return toSheetSeparators( aRangeFormula );
	}

	/** turns a "." outside string literals that precedes an R1C1 reference into "!" */
	private static String toSheetSeparators( String aFormula ) {
		StringBuffer aBuffer = new StringBuffer( aFormula );
		boolean bInString = false;
		for ( int i = 0; i < aBuffer.length(); i++ ) {
			char c = aBuffer.charAt( i );
			// A double quote flips the in-string state, so "=Sheet2.R1C1" becomes "=Sheet2!R1C1"
			// while ".R" inside a quoted literal is left alone.
			if ( c == '"' ) {
				bInString = !bInString;
			} else if ( c == '.' && !bInString && i + 1 < aBuffer.length() && aBuffer.charAt( i + 1 ) == 'R' ) {
				aBuffer.setCharAt( i, '!' );
			}
		}
		return aBuffer.toString();
	}

	/**
	 * 
	 * @return
	 * @throws BasicErrorException
	 */
	public Object HasFormula() throws BasicErrorException {

		// Returns TRUE when every cell holds a formula, FALSE when none does, and null for a mix,
		// because aReturn is set only when the formula count is 0 or equals getCount. A cell
		// counts when its formula text starts with "=".
		Object aReturn = null;

		try {
			int nFormulaCount = 0;

			String aString = null;
			
			Object[][] aDataArray = (Object[][]) this.getFormula();

			for ( int i = 0; i < aDataArray.length; i++ ) {
				Object[] aDataRow = aDataArray[i];
				for ( int j = 0; j < aDataRow.length; j++ ) {
					if ( aDataRow[j] instanceof String ) {
						aString = (String)aDataRow[j];
						if ( aString.startsWith("=") ) {
							nFormulaCount++;
						}
					}
				}
			}

			if ( nFormulaCount == 0 ) {
				aReturn = Boolean.FALSE;
			}
			
			if ( nFormulaCount == this.getCount() ) {
				aReturn = Boolean.TRUE;
			}

		} catch (com.sun.star.uno.Exception e) {
            DebugHelper.exception( 1004, "" );
		}

		return aReturn;
	}

	/**
	 * 
	 * @return
	 * @throws BasicErrorException
	 */
	public Object getFormula() throws BasicErrorException {
		
		// getFormulaArray gives one string per cell, rows first; getFormulaR1C1 reads element
		// [0][0], and HasFormula walks all of them.
		XCellRangeFormula xFormula = (XCellRangeFormula) UnoRuntime.queryInterface( XCellRangeFormula.class, mxCellRange );

		return xFormula.getFormulaArray();
	}

	/**
	 * store formula (only possible as string)
	 * 
	 * @param aFormula
	 * @throws BasicErrorException
	 */
	public void setFormula( Object aFormula ) throws BasicErrorException {

		// Only a string starting with "=" is written as a formula, with the same text in every
		// cell and separators converted as in setFormulaR1C1; any other value goes to setValue.
		if ( aFormula instanceof String) {
			String aString = aFormula.toString();
			if ( aString.startsWith("=") ) {
				aString = aString.replaceAll( ",", ";" );
				aString = aString.replaceAll( "!", "." );
				XCellRangeFormula xFormula = (XCellRangeFormula) UnoRuntime.queryInterface( XCellRangeFormula.class, mxCellRange );
			    xFormula.setFormulaArray( getDataArray( aString, this.Rows().getCount(), this.Columns().getCount() ) );
			    
			} else {
				setValue( aFormula );
			}
		} else {
			setValue( aFormula );
		}
	}

	/**
	 * PROCEDURE Range (Cell1, Cell2)
	 * 
	 * @param aCell1
	 * @param aCell2
	 * @return
	 * @throws BasicErrorException
	 */
	public XCalcRange Range( Object aCell1, Object aCell2 ) throws BasicErrorException {

		return (XCalcRange) moRangeHelperImpl.getRange( aCell1, aCell2 );
	}

	/**
	 * return beneath, right of active cell<br>
	 * <br>
	 * PROCEDURE Offset (RowOffset, ColumnOffset)
	 * 
	 * @param aRowOffset
	 * @param aColumnOffset
	 * @return
	 * @throws BasicErrorException
	 */
	public XCalcRange Offset( Object aRowOffset, Object aColumnOffset ) throws BasicErrorException {
		
		// Moves the whole range by the offsets and keeps its size; a missing offset counts as 0.
		// B2:C3 offset by 1 row and 2 columns gives D3:E4, and a result beyond the sheet raises
		// error 1004.
		XCellRange xOffsetCellRange = null;
		
		try {

			int nColumn, nRow;
			int nStartRow,nEndRow,nStartColumn,nEndColumn;
			
			nColumn = NumericalHelper.toInt( aColumnOffset, 0 );
			nRow = NumericalHelper.toInt( aRowOffset, 0 );
			
			CellRangeAddress aCellRangeAddress = mxCellRangeAddressable.getRangeAddress();
			nStartRow = aCellRangeAddress.StartRow;
			nStartColumn = aCellRangeAddress.StartColumn;
			
			nEndRow = aCellRangeAddress.EndRow;
			nEndColumn = aCellRangeAddress.EndColumn;
	
			xOffsetCellRange = mxSpreadsheet.getCellRangeByPosition( nStartColumn+nColumn, nStartRow+nRow, nEndColumn+nColumn, nEndRow+nRow);
		} catch (com.sun.star.uno.Exception e) {
		    DebugHelper.exception( 1004, "Application-defined or object-defined error" );

		}
        return (XCalcRange) moRangeHelperImpl.getRange( xOffsetCellRange );
	}

    /**
     * returns the number of cells in this group<br>
     * <br>
     * PROPERTY GET Count
     *  
     * @return
     * @throws BasicErrorException
     */
    public int getCount() throws BasicErrorException {

        // Cell count as rows times columns: 3 rows by 4 columns gives 12. HasFormula compares its
        // formula count with this value.
        int nRows = 0, nCols = 0;
        
        XTableColumns columns = mxColumnRowRange.getColumns();
        XTableRows rows = mxColumnRowRange.getRows();
        nRows = rows.getCount();
        nCols = columns.getCount();
        return nRows * nCols;
    }
	
    /**
     * Access to cells<br>
     * <br>
     * PROPERTY GET Cells
     * 
     * @return
     */
	public XCalcRange Cells() {

		// Returns this object itself rather than a new range, so Cells().Item works through this
		// range's helper.
		return (XCalcRange) this;
	}

	/**
	 * PROPERTY SET Hidden( byVal bValue )
	 * 
	 * @param aBool
	 * @throws BasicErrorException
	 */
	public void setHidden( boolean aBool ) throws BasicErrorException {
		DebugHelper.exception( 1004, "Property only applicable for Columns and Rows" );
	}

	/**
	 * PROPERTY GET Hidden<br>
	 * <br>
	 * xlVisibility can't used at a range<br>
	 * must be only at Rows of Columns<
	 * 
	 * @return
	 * @throws BasicErrorException
	 */
	public boolean getHidden() throws BasicErrorException {
		DebugHelper.exception( 1004, "Property only applicable for Columns and Rows" );
		return false;
	}

	/**
	 * PROCEDURE Autofit<br>
	 * <br>
	 * only possible for column or Rows
	 * 
	 * @return
	 * @throws BasicErrorException
	 */
	public XCalcRange Autofit() throws BasicErrorException {
		DebugHelper.exception( 1004, "Property only applicable for Columns and Rows" );
		return null;
	}

	/**
	 * PROCEDURE Item( Cell1, Cell2 )
	 * 
	 * @param aCell1 (long) 1
	 * @param aCell2 (string) "a"
	 * @return
	 * @throws BasicErrorException
	 */
	public XCalcRange Item( Object aCell1, Object aCell2 ) throws BasicErrorException {
		
		// With a valid second argument both arguments go to the helper; otherwise only the first
		// one is passed.
		if ( NumericalHelper.isValid( aCell2 ) ) {
			return (XCalcRange) moRangeHelperImpl.getCellItem( aCell1, aCell2 );
		} else {
			return (XCalcRange) moRangeHelperImpl.getCellItem( aCell1 );
		}
	}

	/**
	 * PROPERTY GET Rows
	 * 
	 * @return
	 * @throws BasicErrorException
	 */
	public XCalcRange Rows() throws BasicErrorException {

		// A new rows object over the same cells is created on every call; Insert, Delete, Resize,
		// setFormula and Merge count or walk rows through it.
		return new RangeRowsImpl( mParent, mxPropertySet );
	}

	/**
	 * PROPERTY GET Columns
	 * 
	 * @return
	 * @throws BasicErrorException
	 */
	public XCalcRange Columns() throws BasicErrorException {

		// Like Rows, a new columns object is created on each call over the same property set.
		return new RangeColumnsImpl( mParent, mxPropertySet );
	}

	/**
	 * The entire columns the range spans, built from the range's address on its sheet.
	 */
	public XCalcRange getEntireColumn() throws BasicErrorException {
		
		return EntireColumnsImpl.getEntireColumn( mParent, mxSpreadsheet, mxCellRangeAddressable.getRangeAddress() );
	}

	public XCalcRange getEntireRow() throws BasicErrorException {

		return EntireRowsImpl.getEntireRow( mParent, mxSpreadsheet, mxCellRangeAddressable.getRangeAddress() );
	}

	/**
	 * provides the width in points
	 * 1mm = 72/25,4 points
	 *  
	 * @return
	 * @throws BasicErrorException
	 */
	public int Width() throws BasicErrorException {
		
		int nWidth = 0;
		
		try {
			Size aSize = (Size)AnyConverter.toObject( 
					Size.class, mxPropertySet.getPropertyValue("Size") ); // Width/Height in 1/100mm Size
	        // The size property is converted with Millimeter.getInPoints and then cut to an int,
	        // so any fraction of a point is dropped.
	        nWidth = (int)Millimeter.getInPoints( aSize.Width );
		} catch (com.sun.star.uno.Exception e) {
            DebugHelper.exception( 1004, "" );
		}
		
		return nWidth;
	}

	/**
	 * provides the height in points
	 * 
	 * @return
	 * @throws BasicErrorException
	 */
	public int Height() throws BasicErrorException {
		
		int nHeight = 0;
		
		try {
			Size aSize = (Size)AnyConverter.toObject(
					Size.class, mxPropertySet.getPropertyValue("Size") ); // Width/Height in 1/100mm Size
	        nHeight = (int)Millimeter.getInPoints( aSize.Height );
		} catch (com.sun.star.uno.Exception e) {
            DebugHelper.exception( 1004, "" );
		}

		return nHeight;
	}

	/**
	 * 
	 * @param aHeight
	 * @throws BasicErrorException
	 */
	public void setRowHeight( Object aHeight ) throws BasicErrorException {
		
		this.Rows().setRowHeight( aHeight );
	}

	/**
	 * 
	 * @return
	 * @throws BasicErrorException
	 */
	public Object getRowHeight() throws BasicErrorException {
		
		return this.Rows().getRowHeight();
	}

	/**
	 * 
	 * @return
	 * @throws BasicErrorException
	 */
	public Object getColumnWidth() throws BasicErrorException {
		
		return this.Columns().getColumnWidth();
	}

	/**
	 * 
	 * @param aWidth
	 * @throws BasicErrorException
	 */
	public void setColumnWidth( Object aWidth ) throws BasicErrorException {
		
		this.Columns().setColumnWidth( aWidth );
	}

	/**
	 * 
	 * @return
	 * @throws BasicErrorException
	 */
	public XAreas Areas() throws BasicErrorException {
		// a single range is the only area
		
		RangeImpl[] aAreaArray = { this };
		
		return new AreasImpl( mParent, aAreaArray );
	}

	/**
	 * 
	 * @param aWBCommand
	 * @param aOperation
	 * @param aSkipBlanks
	 * @param aTranspose
	 * @param aAsLink
	 * @throws BasicErrorException
	 */
	public void PasteSpecialW( Object aWBCommand, Object aOperation, Object aSkipBlanks, Object aTranspose, Object aAsLink ) throws BasicErrorException {
		
		this.PasteSpecial( aWBCommand, aOperation, aSkipBlanks, aTranspose, aAsLink );
	}

	/**
	 * resize
	 * 
	 * @param aRowSize
	 * @param aColumnSize
	 * @return
	 * @throws BasicErrorException
	 */
	public XCalcRange Resize( Object aRowSize, Object aColumnSize ) throws BasicErrorException {
		
		// Keeps the top-left cell and sets a new size; a missing argument keeps the current row or
		// column count. B2:C3 resized to 4 rows and 1 column gives B2:B5, as nRow and nColumn go
		// back to 0-based from getRow and getColumn.
		Object aRange = null;
		
		try {

			int nColumn, nRow;
			int nColumnLength, nRowHeight;
			
			nRowHeight = NumericalHelper.toInt( aRowSize, this.Rows().getCount() );
			nColumnLength = NumericalHelper.toInt( aColumnSize, this.Columns().getCount() );
			
			nRow =  getRow() - 1;
			nColumn =  getColumn() - 1;
	
			XCellRange xResizeRange = mxSpreadsheet.getCellRangeByPosition( nColumn, nRow, (nColumn+nColumnLength-1), (nRow+nRowHeight-1) );
	
	        aRange = moRangeHelperImpl.getRange( xResizeRange );
			
		} catch (com.sun.star.lang.IndexOutOfBoundsException e) {
            DebugHelper.exception( 1004, "Application-defined or object-defined error" );
		}
		
		return (XCalcRange) aRange;
	}

	/**
	 * PROPERTY END
	 * 
	 * @param nDir (int) xlDown, xlUp, xlToLeft, xlToRight
	 * @return position of last used cell
	 * @throws BasicErrorException
	 */
	public XCalcRange End(int nDir) throws BasicErrorException {
		
		// Finds the cell that an End-key jump reaches from the range's top-left cell: the content
		// cells of the strip between that cell and the sheet edge in the given direction are
		// queried, and the nearest filled block decides the target. With no content in the strip,
		// the target is the edge cell of the sheet.
		XCalcRange aResultRange = null;
		XCellRange xCornerRange = null; 
		
		try {
			
			CellRangeAddress aAddress = mxCellRangeAddressable.getRangeAddress();
		
	        // True when the top-left cell's text is empty; the start then lies in a gap, and the
	        // jump lands on the near edge of the next filled block instead of the far edge of the
	        // block it starts in.
	        boolean bIsStart1x1 = this.Cells().Item( new Integer(1), new Integer(1) ).Text().equals("") ? true : false;
			
			int nStartCol = aAddress.StartColumn;
			int nEndCol = aAddress.EndColumn;
			int nStartRow = aAddress.StartRow;
			int nEndRow = aAddress.EndRow;
			
			int nCol = nStartCol+1;
			int nRow = nStartRow+1;
			
			XSheet xSheet = this.getWorksheet();
			// The strips for xlToRight and xlDown run to the last column or row (count - 1,
			// 0-based); nCol or nRow is preset to the count, which is that last cell in 1-based
			// form, for the case of an empty strip.
			int nMaxRow = CalcHelper.getMaxRowCount( mxSpreadsheet );
			int nMaxCol = CalcHelper.getMaxColumnCount( mxSpreadsheet );
			
			switch ( nDir ) {
				case xlUp :
					xCornerRange = mxSpreadsheet.getCellRangeByPosition( nStartCol, 0, nStartCol, nStartRow-1 );
					nRow = 1;
					break;
				case xlToRight :
					xCornerRange = mxSpreadsheet.getCellRangeByPosition( nStartCol+1, nStartRow, nMaxCol-1, nStartRow );
					nCol = nMaxCol;
					break;
				case xlToLeft :
					xCornerRange = mxSpreadsheet.getCellRangeByPosition( 0, nStartRow, nStartCol-1, nStartRow );
					nCol = 1;
					break;
				case xlDown :
					xCornerRange = mxSpreadsheet.getCellRangeByPosition( nStartCol, nStartRow+1, nStartCol, nMaxRow-1 );
					nRow = nMaxRow;
					break;
	            default :
	                DebugHelper.exception( 1004, "Application-defined or object-defined error" );
	                break;
			} 

	        XCellRangesQuery xContentCellRange = 
	        	(XCellRangesQuery) UnoRuntime.queryInterface( XCellRangesQuery.class, xCornerRange );

	        // VALUE | DATETIME | STRING | FORMULA
	        XSheetCellRanges xContentRanges = xContentCellRange.queryContentCells( (short) 23 );

	        // Going down from a filled A1 with A2:A5 filled, the first block starts right below,
	        // so the result is its end, A5. From an empty A1, or when A2 is empty and the block is
	        // A4:A6, the result is the block's start. Up and left take the last block, the nearest
	        // one in that direction.
	        if ( xContentRanges.getCount() > 0 ) {
				
	            Object obj = null;
	            CellRangeAddress aContentAddress;
	            
				switch ( nDir ) {
					case xlUp :
						obj = xContentRanges.getByIndex( xContentRanges.getCount() - 1 );
						aContentAddress = RangeHelperImpl.getRangeAddress( obj );
						if ( ( nStartRow == aContentAddress.EndRow + 1 ) && !( bIsStart1x1 ) ) {
							nRow = aContentAddress.StartRow + 1;
						} else {
							nRow = aContentAddress.EndRow + 1;
						}
						break;
					case xlToRight :
						obj = xContentRanges.getByIndex( 0 );
						aContentAddress = RangeHelperImpl.getRangeAddress( obj );
						if ( ( nStartCol == aContentAddress.StartColumn - 1 ) && !( bIsStart1x1 ) ) {
							nCol = aContentAddress.EndColumn + 1;
						} else {
							nCol = aContentAddress.StartColumn + 1;
						}
						break;
					case xlToLeft :
						obj = xContentRanges.getByIndex( xContentRanges.getCount() - 1 );
						aContentAddress = RangeHelperImpl.getRangeAddress( obj );
						if ( ( nStartCol == aContentAddress.EndColumn + 1 ) && !( bIsStart1x1 ) ) {
							nCol = aContentAddress.StartColumn + 1;
						} else {
							nCol = aContentAddress.EndColumn + 1;
						}
						break;
					case xlDown :
						obj = xContentRanges.getByIndex( 0 );
						aContentAddress = RangeHelperImpl.getRangeAddress( obj );
						if ( ( nStartRow == aContentAddress.StartRow - 1 ) && !( bIsStart1x1 ) ) {
							nRow = aContentAddress.EndRow + 1;
						} else {
							nRow = aContentAddress.StartRow + 1;
						}
						break;
		            default :
		                DebugHelper.exception( 1004, "Application-defined or object-defined error" );
		                break;
				} 
	        }
	        // nRow and nCol are 1-based here (address + 1), matching what Item of the sheet's
	        // cells takes.
	        aResultRange = (XCalcRange) xSheet.Cells().Item( new Integer(nRow), new Integer(nCol) );
	        
		} catch (com.sun.star.uno.Exception e) {
            DebugHelper.exception( 1004, "Application-defined or object-defined error" );
		}
		
        return aResultRange;
	}
		
	/** the sheet's unnamed database range, kept by the office per sheet; null when there is none */
	private Object getUnnamedDatabaseRange() throws com.sun.star.uno.Exception {
		XUnnamedDatabaseRanges xUnnamed = (XUnnamedDatabaseRanges) UnoRuntime.queryInterface( XUnnamedDatabaseRanges.class, mxModelPropertySet.getPropertyValue( "UnnamedDatabaseRanges" ) );
		short nSheet = mxCellRangeAddressable.getRangeAddress().Sheet;
		return xUnnamed.hasByTable( nSheet ) ? xUnnamed.getByTable( nSheet ) : null;
	}

	/**
	 * 
	 * @param aArgument1
	 * @param aCriteria1 (double) or (string)
	 * @param aOperator xlTop10Items keeps the top aCriteria1 values
	 * @param aArgument2 double or (string)-array
	 * @param aVisibleDropDown
	 * @throws BasicErrorException
	 */ 
	public void Autofilter ( Object aArgument1, Object aCriteria1, Object aOperator, Object aArgument2, Object aVisibleDropDown ) throws BasicErrorException {

	    Object aOption = null;
	    Object anUnnamed = null;
	    Object oTemp = null;

		int nField = 0;
		boolean bVisibleDropDown = false;
		
	    // The descriptor is created before the try block, because both the toggle branch and the
	    // filtering branch apply it to this range.
	    XSheetFilterable xSheetFilterable = (XSheetFilterable) UnoRuntime.queryInterface( XSheetFilterable.class, mxCellRange );
	    
	    XSheetFilterDescriptor filterDescriptor = xSheetFilterable.createFilterDescriptor(true);

	    try {
	  
			// With every argument empty the call toggles the autofilter. It creates one when the
			// sheet's unnamed database range has none; otherwise it switches the filter off. The
			// office keeps that range per sheet; each filter call creates it.
			if ( AnyConverter.isVoid( aArgument1 ) &&
					AnyConverter.isVoid( aCriteria1 ) &&
					AnyConverter.isVoid( aOperator ) &&
					AnyConverter.isVoid( aArgument2 ) &&
					AnyConverter.isVoid( aVisibleDropDown ) ) {

		        // filter storage?
				anUnnamed = getUnnamedDatabaseRange();
				// No unnamed range at all, or one whose AutoFilter flag is off, counts as no
				// filter, so the call switches the filter on; otherwise it switches it off and
				// filters with an empty field list.
				if ( anUnnamed == null || !AnyConverter.toBoolean( ( (XPropertySet) UnoRuntime.queryInterface( XPropertySet.class, anUnnamed ) ).getPropertyValue( "AutoFilter" ) ) ) {

					  TableFilterField[] fields = new TableFilterField[0];
					  filterDescriptor.setFilterFields( fields );
					  XPropertySet xPropertySet = (XPropertySet) UnoRuntime.queryInterface( XPropertySet.class, filterDescriptor );
					  xPropertySet.setPropertyValue( "ContainsHeader", new Boolean( true ) );
					  xSheetFilterable.filter( filterDescriptor );

					  // The unnamed range is read again after filter(), so the AutoFilter flag is
					  // set on the range as it exists after filtering, including a newly created
					  // one.
					  anUnnamed = getUnnamedDatabaseRange();
					  xPropertySet = (XPropertySet) UnoRuntime.queryInterface( XPropertySet.class, anUnnamed );
					  xPropertySet.setPropertyValue( "AutoFilter", new Boolean( true ) );
				} else {
					XPropertySet xPropertySet = (XPropertySet) UnoRuntime.queryInterface( XPropertySet.class, anUnnamed );
					xPropertySet.setPropertyValue( "AutoFilter", new Boolean( false ) );
					TableFilterField[] fields = new TableFilterField[0];
					filterDescriptor.setFilterFields( fields );
					xSheetFilterable.filter( filterDescriptor );
				}
				return;
			}

			// Only one filter field is built; aArgument2 is checked only for emptiness above.
			TableFilterField[] fields = new TableFilterField[1];
			fields[0] = new TableFilterField();

			// default expression
			if ( AnyConverter.isVoid( aArgument1 )) {
				nField = 0;
			} else {
				// The field argument is 1-based and the filter field 0-based: an argument of 3
				// filters the range's third column, index 2. Without an argument the first column
				// is filtered.
				nField = AnyConverter.toInt( aArgument1 ) - 1;
			}
			fields[0].Field = nField;

			// An operator of xlTop10Items keeps the top values, aCriteria1 of them, given as a
			// number or as text. Otherwise "<>" filters non-empty cells, "=" filters empty cells,
			// and any other string filters equal text; numbers are read as numbers.
			if ( NumericalHelper.toInt( aOperator, 0 ) == XlAutoFilterOperator.xlTop10Items ) {
					fields[0].IsNumeric = true;
					fields[0].Operator = FilterOperator.TOP_VALUES;
					fields[0].NumericValue = NumericalHelper.toDouble( aCriteria1 );
			} else if ( aCriteria1 instanceof String ) {
				fields[0].IsNumeric = false;
				if ((( (String) aCriteria1 ).equals( "<>" ))){
					fields[0].Operator = FilterOperator.NOT_EMPTY;
				} else if ((( (String) aCriteria1 ).equals( "=" ))){
					fields[0].Operator = FilterOperator.EMPTY;
				} else {
					  fields[0].Operator = FilterOperator.EQUAL;
					  fields[0].StringValue = (String) aCriteria1;
				}
			} else {
				fields[0].IsNumeric = true;
				fields[0].Operator = FilterOperator.EQUAL;
				fields[0].NumericValue = NumericalHelper.toDouble( aCriteria1 );
			}
			filterDescriptor.setFilterFields( fields );

			XPropertySet xPropertySet = (XPropertySet) UnoRuntime.queryInterface( XPropertySet.class, filterDescriptor );
			// ContainsHeader true keeps the first row of the range out of the filtering.
			xPropertySet.setPropertyValue( "ContainsHeader", new Boolean( true ) );
			xSheetFilterable.filter( filterDescriptor );

			anUnnamed = getUnnamedDatabaseRange();

			xPropertySet = (XPropertySet) UnoRuntime.queryInterface( XPropertySet.class, anUnnamed );

			// A void drop-down argument sets AutoFilter to true; otherwise the flag follows the
			// argument's boolean value.
			if ( AnyConverter.isVoid( aVisibleDropDown ) ) {

			  // activate for Autofilter command per default
			  xPropertySet.setPropertyValue( "AutoFilter", new Boolean( true ) );

			} else {

				bVisibleDropDown = AnyConverter.toBoolean( aVisibleDropDown );

				if ( bVisibleDropDown ) {
					xPropertySet.setPropertyValue( "AutoFilter", new Boolean( true ) );
				} else {
					xPropertySet.setPropertyValue( "AutoFilter", new Boolean( false ) );
				}
			}
	    } catch (com.sun.star.uno.Exception e) {
            DebugHelper.exception( 1004, "" );
	    }
	}

	/**
	 * 
	 * @param aAddress
	 * @throws BasicErrorException
	 */
	public void GoTo( String aAddress ) throws BasicErrorException {
		
		// Selects one cell given in R1C1 form: a bracketed part is an offset from the range's
		// top-left cell, any other part a 1-based position. On a range starting at C5, "R[2]C[-1]"
		// selects B7 and "R3C4" selects D3.
		String[] aStrings;
		String[] pStrVec;
		int nRow = 0;
		int nColumn = 0;

		// The address is split on upper-case "C" only, so the row part is in aStrings[0] and the
		// column part in aStrings[1].
		aStrings = aAddress.split("C");

		pStrVec = new String[2];

		CellRangeAddress aAddress2 = mxCellRangeAddressable.getRangeAddress();

		// Row
		if ( aStrings[0].startsWith("R[") ) {
		  pStrVec[0] = aStrings[0].substring(2,aStrings[0].length()-1);

		  // get new Row
		  nRow = aAddress2.StartRow+Integer.parseInt(pStrVec[0]);

		  // Row < 0
		  if ( nRow < 0 ) {
		    // An offset above the first row wraps to the end of the sheet: R[-10] from row 5 gives
		    // 4 - 10 = -6, and the row becomes the maximum row count minus 6.
		    nRow = CalcHelper.getMaxRowCount( mxSpreadsheet ) + nRow;
		  }

		} else {

		  pStrVec[0] = aStrings[0].substring(1,aStrings[0].length());
		  nRow = Integer.parseInt(pStrVec[0]) - 1;
		}

		// Column
		if ( aStrings[1].startsWith("[") ) {
		  // Unlike the row, the column offset has no "R" before its bracket, so only the brackets
		  // are cut before the number is parsed; the same wrap applies when the result is
		  // negative.
		  pStrVec[1] = aStrings[1].substring(1,aStrings[1].length()-1);

		  // new Column
		  nColumn = aAddress2.StartColumn+Integer.parseInt(pStrVec[1]);

		  // Column < 0
		  if ( nColumn < 0 ) {
		    nColumn = CalcHelper.getMaxColumnCount( mxSpreadsheet ) + nColumn;
		  }

		} else {
		  pStrVec[1] = aStrings[1];
		  nColumn = Integer.parseInt(pStrVec[1]) - 1;
		}

		try {

	    	XCellRange xCellRange = mxSpreadsheet.getCellRangeByPosition( nColumn, nRow, nColumn, nRow );
		    this.moRangeHelperImpl.getRange( xCellRange ).Select();

		} catch (com.sun.star.lang.IndexOutOfBoundsException e) {
	        DebugHelper.exception( 1004, "" );
		}
	}

	/**
	 * 
	 * @throws BasicErrorException
	 */
	public void ClearOutline() throws BasicErrorException {
		
        // Clears the outline of the whole sheet, not only the part inside this range.
        XSheetOutline aOutline = (XSheetOutline) UnoRuntime.queryInterface( XSheetOutline.class, mxSpreadsheet );
        aOutline.clearOutline();
	}

	/**
	 * 
	 * @throws BasicErrorException
	 */
	public void AutoOutline() throws BasicErrorException {
		
		// group
        XSheetOutline aOutline = (XSheetOutline) UnoRuntime.queryInterface( XSheetOutline.class, mxSpreadsheet );
        aOutline.autoOutline( mxCellRangeAddressable.getRangeAddress() );
	}

	/**
	 * 
	 * @throws BasicErrorException
	 */
	public void Group() throws BasicErrorException {
		
        XSheetOutline aOutline = (XSheetOutline) UnoRuntime.queryInterface( XSheetOutline.class, mxSpreadsheet );
        // Groups the rows the range covers; this method never groups columns.
        aOutline.group( mxCellRangeAddressable.getRangeAddress(), TableOrientation.ROWS );
	}

	/**
	 * 
	 * @throws BasicErrorException
	 */
	public void Ungroup() throws BasicErrorException {
		
        XSheetOutline aOutline = (XSheetOutline) UnoRuntime.queryInterface( XSheetOutline.class, mxSpreadsheet );
        aOutline.ungroup( mxCellRangeAddressable.getRangeAddress(), TableOrientation.ROWS );
 	}

	/**
	 * 
	 * @param aAcross
	 * @throws BasicErrorException
	 */
	public void Merge( Object aAcross ) throws BasicErrorException {
		
		try {

			Object oTemp = null;
			int nCnt = 0;
			
	        // With Across true each row of the range is merged on its own, by calling Merge(false)
	        // on each 1-based row range; otherwise the whole range becomes one merged cell.
	        if ( NumericalHelper.toBoolean( aAcross, false ) ) {

	        	RangeRowsImpl aRowsRange = (RangeRowsImpl) this.Rows();

		        for ( int n = 1; n <= aRowsRange.getCount(); n++ ) {
		          aRowsRange.Item( new Integer(n), null ).Merge( Boolean.FALSE );
		        }
		        return;
		    }
	        this.mergeCellsOfRange( true );
			
		} catch (com.sun.star.uno.Exception e) {
            DebugHelper.exception( 1004, "" );
		}
	}

	/**
	 * 
	 * @throws BasicErrorException
	 */
	public void UnMerge() throws BasicErrorException {
		
		this.mergeCellsOfRange( false );
	}

	/**
	 * 
	 * @param aFlag
	 */
	protected void mergeCellsOfRange( boolean aFlag ) {
		
        XMergeable xMerge = (XMergeable) UnoRuntime.queryInterface( XMergeable.class, mxCellRange );
        xMerge.merge( aFlag );
	}

	/**
	 * Status: boolean or empty<br>
	 * returns an empty value if the merge state is not the same for the whole range
	 * 
	 * @return
	 * @throws BasicErrorException
	 */
	public Object getMergeCells() throws BasicErrorException {
		
		// aM stays null, the empty result, for every early return; it becomes a Boolean only at
		// the end of the method.
		Object aM = null;
		boolean bMerged = false;
		boolean bRange = true;
	   
		try {
	
	        XCellFormatRangesSupplier xCellFormatRangesSupplier = (XCellFormatRangesSupplier) UnoRuntime.queryInterface( XCellFormatRangesSupplier.class, mxCellRange );
	        XIndexAccess aRangeIndex = xCellFormatRangesSupplier.getCellFormatRanges();
	            
	        boolean firstMerged = false;
			
	        // Walks the cell format ranges of this range. A merged format range that is not a
	        // single cell ends the walk with null; when the merged state changes between format
	        // ranges and the newer one is unmerged, isMerged checks whether it is covered by a
	        // merged area before a mismatch gives null.
	        for ( int i = 0; i < aRangeIndex.getCount(); i++ ) {
				
	        	aRangeIndex.getByIndex( i );
	            XMergeable xMerge = (XMergeable) UnoRuntime.queryInterface( XMergeable.class, aRangeIndex.getByIndex(i) );
				bMerged = xMerge.getIsMerged();

				// to compare
				if( i == 0 )
					firstMerged = bMerged;
						
				// a merged format range must be a single cell
				if ( bMerged && !RangeHelperImpl.isCellRangeACell( xMerge ) ) {
					return aM;
				}
					
				// different consistency
				if( bMerged != firstMerged ) {
					// isMerged also stores the collapsed address, and bRange records whether that
					// merged area is exactly this range; a merged result over a different area
					// gives null after the loop.
					if ( !bMerged ) {
						bMerged = isMerged( xMerge );
						bRange = CompareRangeAddresses( aAddressAfterCollapse, mxCellRangeAddressable.getRangeAddress() );
					}
					
					if( bMerged != firstMerged )
						return aM;
				}
				firstMerged = bMerged;
			}
		} catch (com.sun.star.uno.Exception e) {
            DebugHelper.exception( 1004, "" );
		}
		
	    // With no format ranges the loop does not run and FALSE is returned; otherwise the last
	    // merged state becomes the result unless it belongs to a merged area other than this
	    // range.
	    if ( bMerged && !bRange )
	        return aM;
	    
		aM = new Boolean (bMerged);
		
		return aM;
	}

	/**
	 * 
	 * @param aRangeForTest
	 * @return true if the range expands when collapsed to its merged area
	 */
	protected boolean isMerged( XMergeable aRangeForTest ) {

        XSheetCellRange xCellRangeForTest = (XSheetCellRange) UnoRuntime.queryInterface( XSheetCellRange.class, aRangeForTest );
		
    	// A cursor over the tested range is collapsed to its merged area and the addresses are
    	// compared: a cursor on B2 inside merged B2:C3 collapses to B2:C3, so the result is true.
    	// The collapsed address is kept in aAddressAfterCollapse for getMergeCells.
    	XSheetCellCursor xCell = mxSpreadsheet.createCursorByRange( xCellRangeForTest );
	        
    	// cell addresses
		CellRangeAddress aRangeAddrs = RangeHelperImpl.getRangeAddress( xCell );
		
		xCell.collapseToMergedArea();

		aAddressAfterCollapse = RangeHelperImpl.getRangeAddress( xCell );
		
		// do we have the same address for the starting Range
		boolean bHasExpanded = !CompareRangeAddresses( aRangeAddrs , aAddressAfterCollapse );
		
		return bHasExpanded;
	}

	/**
	 * PROPERTY SET MergeCells
	 * 
	 * @param aMerge
	 * @throws BasicErrorException
	 */
	public void setMergeCells( Object aMerge ) throws BasicErrorException {
		
		try {

	        XMergeable xMerge = (XMergeable) UnoRuntime.queryInterface( XMergeable.class, mxCellRange );
			// Merges the whole range into one cell when true and unmerges it when false; unlike
			// Merge there is no per-row mode.
			boolean bValue = NumericalHelper.toBoolean( aMerge );
	        xMerge.merge( bValue );
			
		} catch (com.sun.star.lang.IllegalArgumentException e) {
            DebugHelper.exception( 1004, "" );
		}
	}

	
	/** 
	 * Excel
	 * The type of cell to include in the result. Can be one of the following XlCellType constants:
	 * 	xlCellTypeAllFormatConditions<br>
	 * 	xlCellTypeAllValidation<br>
	 * 	xlCellTypeBlanks<br>
	 * 	xlCellTypeComments<br>
	 * 	xlCellTypeConstants<br>
	 * 	xlCellTypeFormulas<br>
	 * 	xlCellTypeLastCell<br>
	 * 	xlCellTypeSameFormatConditions<br>
	 * 	xlCellTypeSameValidation<br>
	 * 	xlCellTypeVisible<br>
	 * 
	 *  
	 * @param aType
	 * @param aValue
	 * @return
	 * @throws BasicErrorException
	 */
	public Object SpecialCells( int aType, Object aValue ) throws BasicErrorException {

		XCalcRange aReturn = null;
		
		XCellRange xCellRange = null;
		Object oContentCol = null;
		
		// Types outside this list raise error 14. Of the accepted types, only 11, 4, -4144 and 12
		// have a branch below; the others leave the result null.
		if ( aType != -4172 && aType != -4174 && aType != 4 && aType != -4144 && aType != 2 && aType != -4123
				&& aType != 11 && aType != -4173 && aType != 12 && aType != 12 ) {
			DebugHelper.exception( 14, "" );
		}

		XSheetCellCursor xCell = mxSpreadsheet.createCursor();
        XUsedAreaCursor xUsedCursor = (XUsedAreaCursor) UnoRuntime.queryInterface( XUsedAreaCursor.class, xCell );

		// xlCellTypeLastCell
		if ( aType == 11 ) {

			// The cursor is created on the whole sheet, so the last used cell of the sheet is
			// returned whatever this range is.
			xUsedCursor.gotoEndOfUsedArea( false );
			aReturn = (XCalcRange) moRangeHelperImpl.getRange( xCell );
		}		
		
		// xlCellTypeBlanks
		if ( aType == 4 ) {
            // A single cell or a whole sheet is widened to the sheet's used range from the top
            // before empty cells are queried; any other range is queried as it is. The comments
            // branch below uses the same rule.
            if ( RangeHelperImpl.isCellRangeACell( mxPropertySet ) || RangeHelperImpl.isCellRangeASheet( mxCellRange, mxSpreadsheet ) ) {

                xCellRange = CalcHelper.getUsedRangeFromTop( mxSpreadsheet );

                XCellRangesQuery aRangeQuery1 = (XCellRangesQuery) UnoRuntime.queryInterface( XCellRangesQuery.class, xCellRange );
                oContentCol = aRangeQuery1.queryEmptyCells();
            }
            else { 
            	XCellRangesQuery aRangeQuery1 = (XCellRangesQuery) UnoRuntime.queryInterface( XCellRangesQuery.class, mxCellRange );
				oContentCol = aRangeQuery1.queryEmptyCells();
            }
		}

		// xlCellTypeComments
		if ( aType == -4144 ) {

            if ( RangeHelperImpl.isCellRangeACell( mxPropertySet ) || RangeHelperImpl.isCellRangeASheet( mxCellRange, mxSpreadsheet ) ) {

                xCellRange = CalcHelper.getUsedRangeFromTop( mxSpreadsheet );

                XCellRangesQuery aRangeQuery1 = (XCellRangesQuery) UnoRuntime.queryInterface( XCellRangesQuery.class, xCellRange );
                oContentCol = aRangeQuery1.queryContentCells( (short) ANNOTATION );
            }
            else { 
            	XCellRangesQuery aRangeQuery1 = (XCellRangesQuery) UnoRuntime.queryInterface( XCellRangesQuery.class, mxCellRange );
				oContentCol = aRangeQuery1.queryContentCells( (short) ANNOTATION );
            }
		}

		// xlCellTypeVisible
		if ( aType == 12 ) {

            // For visible cells a single cell or a whole sheet is widened to the whole sheet, not
            // to the used range as in the two branches above.
            if ( RangeHelperImpl.isCellRangeACell( mxPropertySet ) || RangeHelperImpl.isCellRangeASheet( mxCellRange, mxSpreadsheet ) ) {

                XCellRangesQuery xl6 = (XCellRangesQuery) UnoRuntime.queryInterface( XCellRangesQuery.class, mxSpreadsheet );
                oContentCol = xl6.queryVisibleCells();
            }
            else { 
				
            	XCellRangesQuery aRangeQuery1 = (XCellRangesQuery) UnoRuntime.queryInterface( XCellRangesQuery.class, mxCellRange );

            	oContentCol = aRangeQuery1.queryVisibleCells();
            }
		}

		// The query result, a set of ranges, is wrapped by the helper; when no branch ran, null is
		// returned.
		if ( oContentCol != null )
			aReturn = (XCalcRange) moRangeHelperImpl.getRange( (XSheetCellRanges) UnoRuntime.queryInterface( XSheetCellRanges.class, oContentCol ) );
		return aReturn;
	}

	/**
	 * 
	 * @return
	 * @throws BasicErrorException
	 */
	public XValidation Validation() throws BasicErrorException {
		
		XValidation aXValidation = null;
		try {
			    // The Validation property of the range is wrapped together with the range's
			    // property set.
			    XPropertySet aValidationSet = (XPropertySet) UnoRuntime.queryInterface( XPropertySet.class, mxPropertySet.getPropertyValue( "Validation" ) );
		        aXValidation = new ValidationImpl( mParent, aValidationSet, mxPropertySet );
		} catch (com.sun.star.uno.Exception e) {
            DebugHelper.exception( 1004, "" );
		}
        return aXValidation;
	}

	/**
	 * import of the sheet object<br>
	 * <br>
	 * PROPERTY GET Worksheet as XlCalcSheet
	 * 
	 * @throws BasicErrorException
	 */
	public XSheet getWorksheet() throws BasicErrorException {

		int nSheet;
		
		XSheet aXSheet = null;
		
		try {
			// The API sheet index is 0-based and the sheets collection 1-based, so sheet index 0
			// maps to Item(1); an index beyond Count raises error 1004.
			nSheet = (int)mxCellRangeAddressable.getRangeAddress().Sheet+1;
			
			if ( nSheet < 1 || nSheet > mxSheets.Count() ) {
                 DebugHelper.exception( 1004, "Index " + nSheet + " out of bounds" );
		    } else {
				aXSheet = mxSheets.Item( new Integer( nSheet ) );
			}
		} catch (com.sun.star.uno.Exception e) {
            DebugHelper.exception( e );
		}
		
		return aXSheet;
	}


	/**
	 * fill the range beginning by the first value downwards
	 * 
	 * @return null
	 * @throws BasicErrorException
	 */
	public Object FillDown() throws BasicErrorException {
		
        XCellSeries xCellSeries = (XCellSeries) UnoRuntime.queryInterface( XCellSeries.class, mxCellRange );
        // FillMode.SIMPLE copies the first cell in the fill direction over the rest.
        xCellSeries.fillSeries( FillDirection.TO_BOTTOM, FillMode.SIMPLE, FillDateMode.FILL_DATE_DAY, 0, 0 );
        return null;
	}

	/**
	 * fill the range beginning by the first value to the left
	 * 
	 * @return Object (true)
	 * @throws BasicErrorException
	 */
	public Object FillLeft() throws BasicErrorException {
		
        XCellSeries xCellSeries = (XCellSeries) UnoRuntime.queryInterface( XCellSeries.class, mxCellRange );
        // With FillMode.SIMPLE the rightmost cell of each row is copied over the cells to its
        // left; FillRight and FillUp work the same way in their directions.
        xCellSeries.fillSeries( FillDirection.TO_LEFT, FillMode.SIMPLE, FillDateMode.FILL_DATE_DAY, 0, 0 );
        return Boolean.TRUE;
	}

	/**
	 * fill the range beginning by the first value to the right
	 * 
	 * @return Object (true)
	 * @throws BasicErrorException
	 */
	public Object FillRight() throws BasicErrorException {
		
        XCellSeries xCellSeries = (XCellSeries) UnoRuntime.queryInterface( XCellSeries.class, mxCellRange );
        xCellSeries.fillSeries( FillDirection.TO_RIGHT, FillMode.SIMPLE, FillDateMode.FILL_DATE_DAY, 0, 0 );
        return Boolean.TRUE;
	}

	/**
	 * fill the range beginning by the first value upwards
	 * 
	 * @return Object (true)
	 * @throws BasicErrorException
	 */
	public Object FillUp() throws BasicErrorException {
		
        XCellSeries xCellSeries = (XCellSeries) UnoRuntime.queryInterface( XCellSeries.class, mxCellRange );
        xCellSeries.fillSeries( FillDirection.TO_TOP, FillMode.SIMPLE, FillDateMode.FILL_DATE_DAY, 0, 0 );
        return Boolean.TRUE;
	}

	public Object getUnoObject() {
		
		// Returns the UNO cell range; intersect reads the other range's address through this.
		return mxCellRange;
	}

	/**
	 * Returns the intersection of this range with the given range.
	 * 
	 * @param aRange
	 * @return
	 * @throws BasicErrorException
	 */
	public XCalcRange intersect( RangeImpl aRange ) throws BasicErrorException {

		XCalcRange aIntersectRange = null;
		
		try {
			// queryIntersection gives the shared cells as a set of ranges; their address text is
			// rewritten and parsed back into a range by a helper bound to this range's sheet.
			XCellRangesQuery xCellRangeQuery = (XCellRangesQuery) UnoRuntime.queryInterface( XCellRangesQuery.class, mxCellRange );
			XCellRangeAddressable aCellRangeAddressable = (XCellRangeAddressable) UnoRuntime.queryInterface( XCellRangeAddressable.class, aRange.getUnoObject() );
			
			XSheetCellRanges xRanges = xCellRangeQuery.queryIntersection( aCellRangeAddressable.getRangeAddress() );  
			
			String aAddressString = xRanges.getRangeAddressesAsString();
	
			SheetImpl aSheetImpl = (SheetImpl)this.getWorksheet();
			String aSheetName = aSheetImpl.getName();
			
			// Only the first "." after the sheet name, or after its closing quote, becomes "!", so
			// a text such as "Sheet1.A1:B2" becomes "Sheet1!A1:B2". The name is quoted as a
			// literal so its characters cannot act as pattern syntax.
			aAddressString = aAddressString.replaceFirst( "(" + java.util.regex.Pattern.quote( aSheetName ) + "'?)\\.", "$1!" );
			
	        XCellRange aXCellRange = (XCellRange) UnoRuntime.queryInterface( XCellRange.class, aSheetImpl.getUnoObject() );
	        RangeHelperImpl aRangeHelperImpl = new RangeHelperImpl( aSheetImpl, aXCellRange );
			aIntersectRange = (XCalcRange) aRangeHelperImpl.getRange( aAddressString, null );
			
		} catch (com.sun.star.uno.Exception e) {
            DebugHelper.exception( 1004, "" );
		}
		
        return aIntersectRange;
	}

	// ---- members of XRange ----------------------------------------------------------------

	/**
	 * Sets the cell style, given by its name or as a Style object.
	 */
	public void setStyle( Object aStyle ) throws BasicErrorException {
		try {
			// A Style object supplies its name; any other value is converted to a string, and that
			// name is written to the CellStyle property.
			String sStyle = ( aStyle instanceof XStyle ) ? ((XStyle) aStyle).getName() : AnyConverter.toString( aStyle );
			mxPropertySet.setPropertyValue( "CellStyle", sStyle );
		} catch (com.sun.star.lang.IllegalArgumentException e) {
			DebugHelper.exception( 1004, "" );
		} catch (com.sun.star.uno.Exception e) {
			DebugHelper.exception( 1004, "" );
		}
	}

	/**
	 * The cell style of the range as Style object.
	 */
	public Object getStyle() throws BasicErrorException {
		Object aStyle = null;
		try {
			// The CellStyle name is looked up as an item of a new styles collection for this
			// range.
			aStyle = new CalcStylesImpl( this ).Item( mxPropertySet.getPropertyValue( "CellStyle" ) );
		} catch (com.sun.star.uno.Exception e) {
			DebugHelper.exception( 1004, "" );
		}
		return aStyle;
	}

	/**
	 * The comment of the first cell, null when it has none.
	 */
	public XComment getComment() throws BasicErrorException {
		XSheetAnnotationAnchor xAnchor = (XSheetAnnotationAnchor) UnoRuntime.queryInterface( XSheetAnnotationAnchor.class, getFirstCell() );
		XSheetAnnotation xAnnotation = xAnchor.getAnnotation();
		XSimpleText xText = (XSimpleText) UnoRuntime.queryInterface( XSimpleText.class, xAnnotation );
		// An annotation with empty text counts as no comment, so null is returned and no comment
		// object is made.
		if ( xText.getString().length() == 0 )
			return null;
		XSheetAnnotationsSupplier xSupplier = (XSheetAnnotationsSupplier) UnoRuntime.queryInterface( XSheetAnnotationsSupplier.class, mxSpreadsheet );
		return new CommentImpl( this, xAnnotation, xSupplier.getAnnotations() );
	}

	/**
	 * Adds a comment with the given text to the first cell.
	 */
	public XComment AddComment( Object aText ) throws BasicErrorException {
		XSheetAnnotationsSupplier xSupplier = (XSheetAnnotationsSupplier) UnoRuntime.queryInterface( XSheetAnnotationsSupplier.class, mxSpreadsheet );
		XCellAddressable xCell = (XCellAddressable) UnoRuntime.queryInterface( XCellAddressable.class, getFirstCell() );
		// The comment is inserted at the first cell's address and read back through getComment, so
		// inserting an empty text returns null.
		xSupplier.getAnnotations().insertNew( xCell.getCellAddress(), NumericalHelper.toString( aText, "" ) );
		return getComment();
	}

	/**
	 * The conditional formats of the range.
	 */
	public XFormatConditions FormatConditions() throws BasicErrorException {
		XFormatConditions aConditions = null;
		try {
			XSheetConditionalEntries xEntries = (XSheetConditionalEntries) UnoRuntime.queryInterface(
					XSheetConditionalEntries.class, mxPropertySet.getPropertyValue( "ConditionalFormat" ) );
			aConditions = new FormatConditionsImpl( this, xEntries );
		} catch (com.sun.star.uno.Exception e) {
			DebugHelper.exception( 1004, "" );
		}
		return aConditions;
	}

	/**
	 * The cell right of the first cell, as the TAB key moves.
	 */
	public XRange Next() throws BasicErrorException {
		// Takes the top-left cell and moves one column to the right; from the last column the
		// offset leaves the sheet and Offset raises error 1004.
		return Cells().Item( new Integer( 1 ), new Integer( 1 ) ).Offset( new Integer( 0 ), new Integer( 1 ) );
	}

	/**
	 * The cell left of the first cell, as SHIFT+TAB moves.
	 */
	public XRange Previous() throws BasicErrorException {
		// Moves one column to the left of the top-left cell; from column A the offset of -1 leaves
		// the sheet and Offset raises error 1004.
		return Cells().Item( new Integer( 1 ), new Integer( 1 ) ).Offset( new Integer( 0 ), new Integer( -1 ) );
	}

	public void setFormulaR1C1( Object aFormula ) throws BasicErrorException {
		setFormulaR1C1( NumericalHelper.toStringWithErrorMessage( aFormula ) );
	}

	public XRange SpecialCells( Object aType, Object aValue ) throws BasicErrorException {
		return (XRange) SpecialCells( NumericalHelper.toIntWithErrorMessage( aType ), aValue );
	}

	/**
	 * The distance from the top of the sheet to the top of the range, in points.
	 */
	public double Top() throws BasicErrorException {
		// Position is converted with Millimeter.getInPoints; unlike Width and Height the result
		// keeps its fraction.
		return Millimeter.getInPoints( getPosition().Y );
	}

	/**
	 * The distance from the left of the sheet to the left of the range, in points.
	 */
	public double Left() throws BasicErrorException {
		return Millimeter.getInPoints( getPosition().X );
	}

	private Point getPosition() throws BasicErrorException {
		Point aPosition = new Point();
		try {
			aPosition = (Point) AnyConverter.toObject( Point.class, mxPropertySet.getPropertyValue( "Position" ) );
		} catch (com.sun.star.uno.Exception e) {
			DebugHelper.exception( 1004, "" );
		}
		return aPosition;
	}

	private XCell getFirstCell() throws BasicErrorException {
		XCell xCell = null;
		try {
			// Position (0, 0) is relative to the range, so this is its top-left cell; Find,
			// getComment, AddComment and GoalSeek all use it.
			xCell = mxCellRange.getCellByPosition( 0, 0 );
		} catch (com.sun.star.lang.IndexOutOfBoundsException e) {
			DebugHelper.exception( 1004, "" );
		}
		return xCell;
	}

	/**
	 * Fills the destination, which contains this range, from this range in the direction it
	 * extends this range. The fill type is the office's automatic fill.
	 */
	public void AutoFill( XRange aDestination, Object aType ) throws BasicErrorException {
		XCellRange xDestination = ((RangeImpl) aDestination).getXCellRange();
		CellRangeAddress aSource = mxCellRangeAddressable.getRangeAddress();
		CellRangeAddress aTarget = RangeHelperImpl.getRangeAddress( xDestination );
		int nRows = aSource.EndRow - aSource.StartRow + 1;
		int nColumns = aSource.EndColumn - aSource.StartColumn + 1;
		XCellSeries xSeries = (XCellSeries) UnoRuntime.queryInterface( XCellSeries.class, xDestination );
		// The direction follows the first edge the destination extends past the source, tested in
		// the order down, right, up, left; the count passed is the source's rows or columns.
		// Source A1:A2 with destination A1:A10 fills down with 2 source rows.
		if ( aTarget.EndRow > aSource.EndRow )
			xSeries.fillAuto( FillDirection.TO_BOTTOM, nRows );
		else if ( aTarget.EndColumn > aSource.EndColumn )
			xSeries.fillAuto( FillDirection.TO_RIGHT, nColumns );
		else if ( aTarget.StartRow < aSource.StartRow )
			xSeries.fillAuto( FillDirection.TO_TOP, nRows );
		else
			xSeries.fillAuto( FillDirection.TO_LEFT, nColumns );
	}

	public void RemoveSubtotal() throws BasicErrorException {
		// Removes the subtotals from the cells of this range.
		XSubTotalCalculatable xSubTotal = (XSubTotalCalculatable) UnoRuntime.queryInterface( XSubTotalCalculatable.class, mxCellRange );
		xSubTotal.removeSubTotals();
	}

	/**
	 * Creates subtotals grouped by the field GroupBy for the fields in TotalList (1-based, within
	 * the range). The office puts the summary below the data.
	 */
	public void Subtotal( int nGroupBy, int nFunction, int[] aTotalList,
			Object aReplace, Object aPageBreaks, Object aSummaryBelowData ) throws BasicErrorException {
		try {
			XSubTotalCalculatable xSubTotal = (XSubTotalCalculatable) UnoRuntime.queryInterface( XSubTotalCalculatable.class, mxCellRange );
			XSubTotalDescriptor xDescriptor = xSubTotal.createSubTotalDescriptor( true );
			// Each TotalList entry becomes a column with the same function; numbers go from
			// 1-based to 0-based, so a TotalList of {3} totals the range's third column, index 2.
			SubTotalColumn[] aColumns = new SubTotalColumn[ aTotalList.length ];
			for ( int i = 0; i < aTotalList.length; i++ )
				aColumns[i] = new SubTotalColumn( aTotalList[i] - 1, getGeneralFunction( nFunction ) );
			// GroupBy is made 0-based the same way: a GroupBy of 1 groups by the first column of
			// the range.
			xDescriptor.addNew( aColumns, nGroupBy - 1 );
			XPropertySet xDescriptorProps = (XPropertySet) UnoRuntime.queryInterface( XPropertySet.class, xDescriptor );
			xDescriptorProps.setPropertyValue( "InsertPageBreaks", Boolean.valueOf( NumericalHelper.toBoolean( aPageBreaks, false ) ) );
			// Replace defaults to true and page breaks to false; the descriptor is applied only
			// after all columns and properties are set.
			xSubTotal.applySubTotals( xDescriptor, NumericalHelper.toBoolean( aReplace, true ) );
		} catch (com.sun.star.uno.Exception e) {
			DebugHelper.exception( 1004, "" );
		}
	}

	private static GeneralFunction getGeneralFunction( int nFunction ) throws BasicErrorException {
		// Maps each consolidation constant to the sheet function of the same meaning; an unknown
		// value raises error 5.
		switch ( nFunction ) {
			case XlConsolidationFunction.xlSum: return GeneralFunction.SUM;
			case XlConsolidationFunction.xlCount: return GeneralFunction.COUNT;
			case XlConsolidationFunction.xlCountNums: return GeneralFunction.COUNTNUMS;
			case XlConsolidationFunction.xlAverage: return GeneralFunction.AVERAGE;
			case XlConsolidationFunction.xlMax: return GeneralFunction.MAX;
			case XlConsolidationFunction.xlMin: return GeneralFunction.MIN;
			case XlConsolidationFunction.xlProduct: return GeneralFunction.PRODUCT;
			case XlConsolidationFunction.xlStDev: return GeneralFunction.STDEV;
			case XlConsolidationFunction.xlStDevP: return GeneralFunction.STDEVP;
			case XlConsolidationFunction.xlVar: return GeneralFunction.VAR;
			case XlConsolidationFunction.xlVarP: return GeneralFunction.VARP;
			default:
				DebugHelper.exception( 5, "" );
		}
		return GeneralFunction.NONE;
	}

	/**
	 * Changes the changing cell until the formula in the first cell of this range gives the goal.
	 * @return true when the goal was reached
	 */
	public boolean GoalSeek( Object aGoal, XRange aChangingCell ) throws BasicErrorException {
		XGoalSeek xGoalSeek = (XGoalSeek) UnoRuntime.queryInterface( XGoalSeek.class, getXModel() );
		XCellAddressable xFormulaCell = (XCellAddressable) UnoRuntime.queryInterface( XCellAddressable.class, getFirstCell() );
		XCell xVariableCell = ((RangeImpl) aChangingCell).getFirstCell();
		XCellAddressable xVariable = (XCellAddressable) UnoRuntime.queryInterface( XCellAddressable.class, xVariableCell );
		// seekGoal only computes a value; it is written into the changing cell here only when
		// Divergence is exactly 0, so any other divergence returns false and leaves the cell
		// unchanged.
		GoalResult aResult = xGoalSeek.seekGoal( xFormulaCell.getCellAddress(), xVariable.getCellAddress(), NumericalHelper.toString( aGoal, "" ) );
		if ( aResult.Divergence != 0.0 )
			return false;
		xVariableCell.setValue( aResult.Result );
		return true;
	}

	/**
	 * Prints the sheet that holds the range.
	 */
	public void PrintOut( Object aFrom, Object aTo, Object aCopies, Object aPreview,
			Object aActivePrinter, Object aPrintToFile, Object aCollate, Object aPrToFileName ) throws BasicErrorException {
		// Prints the whole sheet that holds the range, not only the range.
		getWorksheet().PrintOut( aFrom, aTo, aCopies, aPreview, aActivePrinter, aPrintToFile, aCollate, aPrToFileName );
	}

	public void PrintPreview( Object aEnableChanges ) throws BasicErrorException {
		getWorksheet().PrintPreview( aEnableChanges );
	}

	/**
	 * Defines a name of the document for the range.
	 */
	public void setName( Object aName ) throws BasicErrorException {
		try {
			CellRangeAddress aAddress = mxCellRangeAddressable.getRangeAddress();
			String sSheet = ((XNamed) UnoRuntime.queryInterface( XNamed.class, mxSpreadsheet )).getName();
			// The content is an absolute reference with the sheet name in single quotes and any
			// quote in it doubled, so a sheet named It's gives the prefix $'It''s'. followed by
			// the range's absolute bounds.
			String sContent = "$'" + sSheet.replace( "'", "''" ) + "'.$" + CalcHelper.getStringForNumber( aAddress.StartColumn + 1 ) + "$" + ( aAddress.StartRow + 1 )
				+ ":$" + CalcHelper.getStringForNumber( aAddress.EndColumn + 1 ) + "$" + ( aAddress.EndRow + 1 );
			getNamedRanges().addNewByName( NumericalHelper.toString( aName ), sContent,
				new CellAddress( aAddress.Sheet, aAddress.StartColumn, aAddress.StartRow ), 0 );
		} catch (com.sun.star.uno.RuntimeException e) { // an invalid name, or (the office) one it has already
			DebugHelper.exception( 1004, "" );
		}
	}

	/**
	 * The first name of the document that refers to exactly this range, null when there is none.
	 */
	public Object getName() throws BasicErrorException {
		XNamedRanges xNamedRanges = getNamedRanges();
		CellRangeAddress aAddress = mxCellRangeAddressable.getRangeAddress();
		// Names are scanned in order, and the first whose referred cells have exactly this range's
		// bounds and sheet is returned; a name that refers to no cells is skipped.
		String[] aNames = xNamedRanges.getElementNames();
		try {
			for ( int i = 0; i < aNames.length; i++ ) {
				XNamedRange xNamedRange = (XNamedRange) UnoRuntime.queryInterface( XNamedRange.class, xNamedRanges.getByName( aNames[i] ) );
				XCellRangeReferrer xReferrer = (XCellRangeReferrer) UnoRuntime.queryInterface( XCellRangeReferrer.class, xNamedRange );
				XCellRange xReferred = ( xReferrer == null ) ? null : xReferrer.getReferredCells();
				// Equal bounds on the same sheet are required, so a name for a larger or smaller
				// range is not matched.
				if ( xReferred != null ) {
					CellRangeAddress aNamed = RangeHelperImpl.getRangeAddress( xReferred );
					if ( CompareRangeAddresses( aNamed, aAddress ) )
						return new NameImpl( CalcImpl.getWorkbook( getXModel() ), xNamedRange, xNamedRanges );
				}
			}
		} catch (com.sun.star.uno.Exception e) {
			DebugHelper.exception( 1004, "" );
		}
		return null;
	}

	private XNamedRanges getNamedRanges() throws BasicErrorException {
		XNamedRanges xNamedRanges = null;
		try {
			xNamedRanges = (XNamedRanges) UnoRuntime.queryInterface( XNamedRanges.class, mxModelPropertySet.getPropertyValue( "NamedRanges" ) );
		} catch (com.sun.star.uno.Exception e) {
			DebugHelper.exception( 1004, "" );
		}
		return xNamedRanges;
	}

	/**
	 * A range that a name of the document refers to has the workbook as parent, one of a name of a
	 * sheet the sheet.
	 */
	public void setNamedRangeParentToDocument( boolean bParentIsDocument ) throws BasicErrorException {
		moNamedRangeParent = bParentIsDocument ? CalcImpl.getWorkbook( getXModel() ) : null;
	}

	public XHelperInterface getParent() throws BasicErrorException {
		// The workbook stored by setNamedRangeParentToDocument takes precedence; while it is null
		// the base class gives the parent.
		return ( moNamedRangeParent != null ) ? moNamedRangeParent : super.getParent();
	}

	/** the workbook, when the range is taken from a name of the document */
	private HelperInterfaceAdaptor moNamedRangeParent = null;
}
