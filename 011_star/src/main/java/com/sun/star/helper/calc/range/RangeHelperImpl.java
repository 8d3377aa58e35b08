package com.sun.star.helper.calc.range;

import com.sun.star.awt.Point;
import com.sun.star.beans.XPropertySet;
import com.sun.star.container.XIndexAccess;
import com.sun.star.container.XNameAccess;
import com.sun.star.frame.XModel;
import com.sun.star.helper.HelperInterfaceAdaptor;
import com.sun.star.helper.calc.CalcHelper;
import com.sun.star.helper.calc.SheetImpl;
import com.sun.star.helper.calc.XRange;
import com.sun.star.helper.common.ContainerUtilities;
import com.sun.star.helper.common.DebugHelper;
import com.sun.star.helper.common.NumericalHelper;
import com.sun.star.lang.XMultiServiceFactory;
import com.sun.star.lang.XServiceInfo;
import com.sun.star.script.BasicErrorException;
import com.sun.star.sheet.FillDirection;
import com.sun.star.sheet.XCellAddressable;
import com.sun.star.sheet.XCellRangeAddressable;
import com.sun.star.sheet.XNamedRange;
import com.sun.star.sheet.XNamedRanges;
import com.sun.star.sheet.XSheetCellRange;
import com.sun.star.sheet.XSheetCellRanges;
import com.sun.star.sheet.XSpreadsheet;
import com.sun.star.sheet.XSpreadsheetDocument;
import com.sun.star.table.CellAddress;
import com.sun.star.table.CellRangeAddress;
import com.sun.star.table.XCell;
import com.sun.star.table.XCellRange;
import com.sun.star.table.XColumnRowRange;
import com.sun.star.uno.Any;
import com.sun.star.uno.Exception;
import com.sun.star.view.XSelectionSupplier;

import static com.sun.star.uno.UnoRuntime.queryInterface;

import java.util.Arrays;
import java.util.Comparator;
import java.util.Vector;

///////////////////////////////////////////////////////////////////////////
// TODO
// - the API address methods are too complicated, they should work like identifyers pointing to a cell location
// - updating them would be possible by
//	- having own defined and dynamically computed address class that refers to cell objects
//	- beeing able to listen to cell objects that are involved in an address
//	- beeing able to add and remove addresses to a certain collection, possibly as well the used ranges (depending on the implementation)
// 	- beeing able to listen to sheet modifications
// 	- every address is observed and its parameters are updated in case of the following sheet modifications:
//		DELETE, INSERT, MOVE, COPY
///////////////////////////////////////////////////////////////////////////

public class RangeHelperImpl implements Constants, Comparator {

	protected HelperInterfaceAdaptor mParent;
	protected XCellRange mxParentCellRange; // the actual VBArange in the VBAtable
	protected XPropertySet mxPropertySet; // the actual VBArange in the VBAtable
	/**
	 * All absolute positions are resolved on this sheet.
	 */
	protected XSpreadsheet mxAPISpreadsheet;
	/**
	 * Its start column and row are the offsets for every 1-based index this helper takes.
	 */
	protected XCellRangeAddressable mxParentCellRangeAddressable;

	public RangeHelperImpl( SheetImpl sheetImpl ) throws BasicErrorException {
		try {
			mParent = sheetImpl;
			// The sheet's own UNO object serves as the parent range, so offsets start at A1.
			mxParentCellRange = (XCellRange)sheetImpl.getUnoObject();
			mxPropertySet = (XPropertySet)queryInterface( XPropertySet.class, mxParentCellRange );
			XSheetCellRange xSheetCellRange = (XSheetCellRange) queryInterface( XSheetCellRange.class, mxParentCellRange );
			mxParentCellRangeAddressable = (XCellRangeAddressable)queryInterface( XCellRangeAddressable.class, mxParentCellRange );
			mxAPISpreadsheet = xSheetCellRange.getSpreadsheet();
		} catch ( Exception ex ) {
			// Any UNO failure here becomes error 1004. Fields assigned before the failure keep
			// their values; the rest stay null.
			DebugHelper.exception( 1004, "" );
		}
	}

	public RangeHelperImpl( HelperInterfaceAdaptor sheetImpl, XCellRange xCellRange ) {
		mParent = sheetImpl;
		mxParentCellRange = xCellRange;
		mxPropertySet = (XPropertySet)queryInterface( XPropertySet.class, mxParentCellRange );
		XSheetCellRange xSheetCellRange = (XSheetCellRange) queryInterface( XSheetCellRange.class, xCellRange );
		mxParentCellRangeAddressable = (XCellRangeAddressable)queryInterface( XCellRangeAddressable.class, mxParentCellRange );
		mxAPISpreadsheet = xSheetCellRange.getSpreadsheet();
	}

	/**
	 * The sheet is passed in, so XSheetCellRange is not queried from the range.
	 */
	public RangeHelperImpl( HelperInterfaceAdaptor sheetImpl, XCellRange xCellRange, XSpreadsheet xSpreadsheet ) {
		mParent = sheetImpl;
		mxParentCellRange = xCellRange;
		mxPropertySet = (XPropertySet)queryInterface( XPropertySet.class, mxParentCellRange );
		mxParentCellRangeAddressable = (XCellRangeAddressable)queryInterface( XCellRangeAddressable.class, mxParentCellRange );
		mxAPISpreadsheet = xSpreadsheet;
	}

	/**
	 * The cell is viewed as a one-cell range, so all offsets start at that cell.
	 */
	public RangeHelperImpl( HelperInterfaceAdaptor sheetImpl, XCell xCell, XSpreadsheet xSpreadsheet ) {
		mParent = sheetImpl;
		mxParentCellRange = (XCellRange)queryInterface( XCellRange.class, xCell );
		mxPropertySet = (XPropertySet)queryInterface( XPropertySet.class, mxParentCellRange );
		mxParentCellRangeAddressable = (XCellRangeAddressable)queryInterface( XCellRangeAddressable.class, mxParentCellRange );
		mxAPISpreadsheet = xSpreadsheet;
	}

	// getRange is mainly used if an OOo function returns some object and it is time to convert it to
	// a VBARange object
	public XRange getRange( XServiceInfo xServiceInfo  ) throws BasicErrorException {
		// Multi-area objects must be caught before the single-range test.
		if ( xServiceInfo.supportsService("com.sun.star.sheet.SheetCellRanges") ) {
			XPropertySet props = (XPropertySet)queryInterface( XPropertySet.class, xServiceInfo );
			XNameAccess nameAccess = (XNameAccess)queryInterface( XNameAccess.class, props );
			return new RangesImpl(mParent, props, nameAccess);
		} else if ( xServiceInfo.supportsService("com.sun.star.sheet.SheetCellRange") ) {
			return getRange( (XCellRange)queryInterface( XCellRange.class, xServiceInfo ) );
		} else {
			DebugHelper.exception( 1004, "" );
			return null;
		}
	}

	// returns a named range, possibly a combined one
	protected XRange getNamedRange( String sNamedRange ) throws BasicErrorException {
		XRange rangeToReturn = null;
		try {
			// get the document's NamedRanges
			XPropertySet xDocPropSet = (XPropertySet)queryInterface( XPropertySet.class, mParent.getXModel() );
			XNamedRanges xNamedRanges	= (XNamedRanges)queryInterface( XNamedRanges.class, xDocPropSet.getPropertyValue("NamedRanges"));
			if ( xNamedRanges.hasByName(sNamedRange) ) { // special case like in OOo_XXX sheets
				getNamedRange(xNamedRanges, sNamedRange);
				// everything fine: single range
				XNamedRange xNamedRange = (XNamedRange)queryInterface( XNamedRange.class, xNamedRanges.getByName(sNamedRange) );
				// A defined name may hold several areas separated by ';'. Each area is resolved on
				// this helper's sheet.
				rangeToReturn = getRangeByAPIAdresses( xNamedRange.getContent().split(";") );
			} else if ( sNamedRange.indexOf(",")	> -1 ) { // combination ranges
				String[] rangeNames = sNamedRange.split(",");
				XRange rangeToTest = null;
				Vector collRanges = new Vector();
				for ( int count=0; count<rangeNames.length; count++ ) {
					// Each part is trimmed before the lookup, so "a, b" finds "b".
					rangeToTest = getNamedRange( xNamedRanges,rangeNames[count] );
					// A part that is no defined name gives null, and the whole combination is
					// dropped. getRangeByString then falls back to address parsing.
					if ( rangeToTest != null ) {
						if ( rangeToTest instanceof RangeImpl ) {
							collRanges.add( rangeToTest );
						}
						else if ( rangeToTest instanceof RangesImpl ) {
							// Multi-area parts are flattened into their single areas.
							RangesImpl currentRangeImpl = (RangesImpl)rangeToTest;
							for ( int currentRangesImpl=0; currentRangesImpl<currentRangeImpl.moRangesImpl.length; currentRangesImpl++ ) {						collRanges.add( currentRangeImpl.moRangesImpl[currentRangesImpl] );
							}
						}
					} else {
						// no block operation due to errors
						return rangeToTest;
					}
				}
				// build return range
				RangeImpl[] rangeObjectsImpl = new RangeImpl[collRanges.size()];
				collRanges.toArray( rangeObjectsImpl );
				rangeToReturn = getRange(mParent,rangeObjectsImpl);
			} // case it is not a single range or a combination range
		} catch (Exception ex) {
			DebugHelper.exception( 1004, "" );
		}
		return rangeToReturn;
	}

	protected XRange getRangeByAPIAdresses( String[] APIAddresses ) throws BasicErrorException {
		RangeImpl[] ranges = new RangeImpl[APIAddresses.length];
		for ( int i=0; i<APIAddresses.length; i++ ) {
			ranges[i] = (RangeImpl)getRange( mxAPISpreadsheet.getCellRangeByName(APIAddresses[i]) );
		}
		return getRange( mParent, ranges );
	}

	protected XRange getNamedRange( XNamedRanges xNamedRanges, String sNamedRange ) throws BasicErrorException {
		// only getByName is used as only a single range is given
		XRange rangeToReturn = null;
		try {
			String aName = sNamedRange.trim();
			if ( xNamedRanges.hasByName(aName) ) {
				XNamedRange xNamedRange=(XNamedRange)queryInterface( XNamedRange.class, xNamedRanges.getByName(aName) );
				rangeToReturn = getRangeByAPIAdresses( xNamedRange.getContent().split(";") );
			}
		} catch (Exception ex) {
			DebugHelper.exception( 1004, "" );
		}
		return rangeToReturn;
	}

	// get range from a 0 based API range address
	public XRange getRange( CellRangeAddress cellRangeAddress ) throws BasicErrorException {
		// The address is 0-based and the callee subtracts 1, so 1 is added here.
		return getRange( cellRangeAddress.StartColumn+1, cellRangeAddress.StartRow+1, cellRangeAddress.EndColumn+1, cellRangeAddress.EndRow+1 );
	}

	// get range from 1 based column and row positions, swapped if given in reverse order
	public XRange getRange( int nStartCol, int nStartRow, int nEndCol, int nEndRow ) throws BasicErrorException {
		try {
			int nProtectedStartCol = nStartCol-1;
			int nProtectedStartRow = nStartRow-1;
			int nProtectedEndCol = nEndCol-1;
			int nProtectedEndRow = nEndRow-1;
			// Reversed bounds are swapped. E.g. (3,5,1,2) gives API columns 0..2 and rows 1..4.
			if ( nStartCol > nEndCol ) {
				nProtectedStartCol = nEndCol-1;
				nProtectedEndCol = nStartCol-1;
			}
			if ( nStartRow > nEndRow ) {
				nProtectedStartRow = nEndRow-1;
				nProtectedEndRow = nStartRow-1;
			}
			return getRange( mxAPISpreadsheet.getCellRangeByPosition(nProtectedStartCol, nProtectedStartRow, nProtectedEndCol, nProtectedEndRow) );
		} catch (Exception ex) {
			DebugHelper.exception( 1004, "" );
			return null;
		}
	}

	// getRange ranges a range from to range objects
	public XRange getRange( Object from, Object to ) throws BasicErrorException {
		XRange xFrom = null;
		XRange xTo = null;
		XRange rangeToReturn = null;
		if ( !NumericalHelper.isValid(from) ) { DebugHelper.exception( 14, "" ); }
		if ( from instanceof String ) {
			xFrom = getRangeByString((String)from); // return Impl instead
		} else {
			// A non-String argument must be an Any wrapping an XRange; anything else fails the
			// cast.
			xFrom = (XRange)((Any)from).getObject();
		}
		if ( NumericalHelper.isValid(to) ) {
			if ( to instanceof String ) {
				xTo = getRangeByString((String)to); // return Impl instead
			} else {
				xTo = (XRange)((Any)to).getObject();
			}
		}
		if ( NumericalHelper.isValid(xFrom) && NumericalHelper.isValid(xTo) ) {
			// The corners come from getColumn()/getRow() of both ranges, which the callee reads as
			// 1-based.
			rangeToReturn = getRange( xFrom.getColumn(), xFrom.getRow(), xTo.getColumn(), xTo.getRow() );
		} else if ( NumericalHelper.isValid(xFrom) && !NumericalHelper.isValid(xTo) ) {
			// With only from given, it is returned unchanged. If neither is given, null is
			// returned.
			rangeToReturn = xFrom;
		} else if ( !NumericalHelper.isValid(xFrom) && NumericalHelper.isValid(xTo) ) {
			// error case
			DebugHelper.exception( 1004, "" );
		}
		return rangeToReturn;
	}

	// short form to getRange an ranges with work with a given object.
	public XRange getRange() throws BasicErrorException {
		return getRange( mxPropertySet );
	}

	public XRange getRange( XCellRange xCellRange ) throws BasicErrorException {
		return getRange( getXPropertySet(xCellRange) );
	}

	// returns a range object from the given API range object (single cells
	// sets are also available)
	public XRange getRange( XPropertySet xPropertySet ) throws BasicErrorException {
		XRange rangeToReturn = null;
		XServiceInfo xServiceInfo_Range = (XServiceInfo)queryInterface( XServiceInfo.class, xPropertySet );
		// The single-cell test comes first, so any 1x1 area becomes a RangeSingleCellImpl.
		if ( isCellRangeACell(xPropertySet) ) {
			rangeToReturn = new RangeSingleCellImpl(mParent,xPropertySet);
		} else if ( xServiceInfo_Range.supportsService("com.sun.star.table.TableColumns") ) {
			DebugHelper.exception( 1004, "" );
		} else if ( xServiceInfo_Range.supportsService("com.sun.star.table.TableRows") ) {
			DebugHelper.exception( 1004, "" );
		} else if ( xServiceInfo_Range.supportsService("com.sun.star.table.TableColumn") ) {
			rangeToReturn = new RangeSingleColumnImpl(mParent,xPropertySet);
		} else if ( xServiceInfo_Range.supportsService("com.sun.star.table.TableRow") ) {
			rangeToReturn = new RangeSingleRowImpl(mParent,xPropertySet);
		} else if ( xServiceInfo_Range.supportsService("com.sun.star.table.CellRange") ) {
			rangeToReturn = new RangeImpl(mParent,xPropertySet);
		} else {
			rangeToReturn = null;
			DebugHelper.exception( 1004, "" );
		}
		return rangeToReturn;
	}

	// calls getCell or getRow or Column
	protected XRange getRowColumnCelltem( Point start, Point end, boolean createEntireObject ) throws BasicErrorException {
		XRange rangeToReturn = null;
		try {
			if ( !NumericalHelper.isValid(end) ) {
				// -1 marks a missing part. The +1 turns the 0-based index back into the 1-based
				// one getRowsItem and getColumnsItem expect; they add the parent offset
				// themselves.
				if ( start.X == -1 ) { // e. g. range( "2" )
					rangeToReturn = getRowsItem( new Integer(start.Y+1), null, true );
				} else if ( start.Y == -1 ) { // e. g. range( "B" )
					rangeToReturn = getColumnsItem( new Integer(start.X+1), null, true );
				} else {
					// Cell references count from the parent range's top-left corner, not from A1.
					CellRangeAddress cellRangeAddress  = mxParentCellRangeAddressable.getRangeAddress();
					Point absoluteAPIIndices = getabsoluteAPIAddressIndices(start, cellRangeAddress);
					rangeToReturn = getRange( (XCellRange) queryInterface(XCellRange.class,mxAPISpreadsheet.getCellByPosition( absoluteAPIIndices.X, absoluteAPIIndices.Y )) );
				}
			} else { // end is filled
				// Only start decides between the row, column and cell cases; end is read the same
				// way.
				if ( start.X == -1 ) { // e. g. range( "2:3" )
					rangeToReturn = getRowsItem( new Integer(start.Y+1), new Integer(end.Y+1), true );
				} else if ( start.Y == -1 ) { // e. g. range( "B:C" )
					rangeToReturn = getColumnsItem( new Integer(start.X+1), new Integer(end.X+1), true );
				} else {
					CellRangeAddress cellRangeAddress  = mxParentCellRangeAddressable.getRangeAddress();
					Point absoluteAPIIndices1 = getabsoluteAPIAddressIndices(start, cellRangeAddress);
					Point absoluteAPIIndices2 = getabsoluteAPIAddressIndices(end, cellRangeAddress);
					rangeToReturn = getRange( mxAPISpreadsheet.getCellRangeByPosition(absoluteAPIIndices1.X, absoluteAPIIndices1.Y,absoluteAPIIndices2.X, absoluteAPIIndices2.Y) );
				}
			}
		} catch (Exception ex) {
			DebugHelper.exception( 1004, "" );
		}
		return rangeToReturn;
	}

	// TODO
	// also check if all is complete
	protected static String resolveAddress( String sTobeResolved ) {
		// Spaces and '$' are removed, e.g. "$A$1: $B$2" becomes "A1:B2".
		return sTobeResolved.replaceAll("[ $]","");
	}

	public static String getSheetNameOutOfAddress( XModel xModel, String sTobeResolved ) {
		// check if it is a single defined sheet
		int iSheetPos = sTobeResolved.indexOf("!");
		if ( iSheetPos > -1 ) {
			// Returns the text before the first '!' without checking that such a sheet exists.
			return sTobeResolved.substring(0,iSheetPos);
		}
		else { // need to check if string is a single sheet
			XSpreadsheetDocument xSpreadSheetDoc = (XSpreadsheetDocument)queryInterface( XSpreadsheetDocument.class, xModel );
			// Without a prefix, the text counts only if it is a whole sheet name; otherwise an
			// empty string is returned.
			if ( xSpreadSheetDoc.getSheets().hasByName(sTobeResolved) )
				return sTobeResolved;
			else
				return "";
		}
	}

	// get range from range identifier like: "A3" or "A3:C5", optionally prefixed by a sheet name
	protected XRange getRangeByAddress( String sRangeIdentifier ) throws BasicErrorException {
		XRange rangeToReturn = null;
		try {
			String sToReturn;
			// if Sheet exists
			int iSheetPos = sRangeIdentifier.indexOf("!");
			if ( iSheetPos > -1 ) {
				// The sheet prefix is discarded, and the address always resolves against
				// mxAPISpreadsheet. E.g. "Other!A1" gives A1 on this helper's sheet.
				sRangeIdentifier = sRangeIdentifier.substring(iSheetPos+1,sRangeIdentifier.length());
			}
			sToReturn = resolveAddress(sRangeIdentifier);
			if ( sToReturn.indexOf(":") > -1 ) { // an even range is given
				String sColRows[] = sToReturn.split(":");
				rangeToReturn = getRowColumnCelltem(getAPIAddressIndices(sColRows[0]), getAPIAddressIndices(sColRows[1]), true);
			} else { // a single cell is given
				rangeToReturn = getRowColumnCelltem(getAPIAddressIndices(sToReturn), null, true);
			}
		} catch ( Exception ex ) {
			DebugHelper.exception( 1004, "" );
		}
		return rangeToReturn;
	}

	// get range from range identifier like: "A3,C5" or "A3" or "A3:C5"
	// this function should also work with defined names from within the cells (e.g. in the name box or ^F3)
	protected XRange getRangeByString( String sRangeIdentifier ) throws BasicErrorException {
		XRange rangeToReturn = null;
		try {
			// Defined names take precedence over address parsing.
			rangeToReturn = getNamedRange( sRangeIdentifier );
			if ( !NumericalHelper.isValid(rangeToReturn) ) {
			if ( sRangeIdentifier.indexOf(",") > -1 ) { // more ranges given
				String[] sRanges = sRangeIdentifier.split(",");
				RangeImpl[] ranges = new RangeImpl[sRanges.length];
				for ( int i= 0; i<sRanges.length; i++ ) {
					// Each part may carry its own sheet prefix. It is stripped, and the part
					// resolves on this helper's sheet.
					ranges[i] = (RangeImpl)getRangeByAddress(sRanges[i]);
					// also possible for normal ranges of type: A1:B4,C5:C-Zn
				}
				rangeToReturn = getRange( mParent, ranges );
			} else { // an even range is given
				rangeToReturn = getRangeByAddress( sRangeIdentifier );
			} // case it is not a single range or a combination range
			} // case there is no named range
		} catch (Exception ex) {
			DebugHelper.exception( 1004, "" );
		}
		return rangeToReturn;
	}

	// the following methods are always based on the parent cell reference
	public static CellRangeAddress getRangeAddress( RangeImpl rangeImpl  ) {
		return rangeImpl.getXCellRangeAddressable().getRangeAddress();
	}

	public static CellAddress getCellAddress( RangeImpl rangeImpl  ) {
		CellRangeAddress cellRangeAddress = null;
		XCellAddressable xCellAddressable = (XCellAddressable)queryInterface( XCellAddressable.class, rangeImpl.getXCellRangeAddressable() );
		// Cells report their own address; other ranges give their top-left cell.
		if ( xCellAddressable != null ) {
			return xCellAddressable.getCellAddress();
		} else {
			cellRangeAddress = rangeImpl.getXCellRangeAddressable().getRangeAddress();
			return new CellAddress(cellRangeAddress.Sheet,cellRangeAddress.StartColumn,cellRangeAddress.StartRow );
		}
	}

	public static CellRangeAddress getRangeAddress( Object object  ) {
		XCellRangeAddressable xCellRangeAddressable = (XCellRangeAddressable)queryInterface( XCellRangeAddressable.class, object );
		// Returns null for objects that expose no range address.
		if ( xCellRangeAddressable != null ) {
			return xCellRangeAddressable.getRangeAddress();
		} else {
			return null;
		}
	}

	protected static XSpreadsheet getAPISpreadsheet( XCellRange xCellRange ) {
		XSheetCellRange xSheetCellRange = (XSheetCellRange)queryInterface( XSheetCellRange.class, xCellRange );
		return xSheetCellRange.getSpreadsheet();
	}

	protected static int getsmallestCoordinate( int nCoord1, int nCoord2 ) {
		int toReturn = nCoord1;
		if ( nCoord1 > nCoord2 ) {
			toReturn = nCoord2;
		}
		return toReturn;
	}

	// adds the start column and start row of the parent range address to the given API indices
	// a coordinate of -1 represents a full range (column or row) and stays unchanged
	protected static Point getabsoluteAPIAddressIndices( Point absoluteApiIndices , CellRangeAddress actualRangeAddress ) {
		if ( absoluteApiIndices != null ) {
			int xIndex = absoluteApiIndices.X;
			int yIndex = absoluteApiIndices.Y;
			if ( xIndex > -1 ) {
				// The given Point is changed in place and returned. For a parent starting at B5
				// (StartColumn 1, StartRow 4), (2,3) becomes (3,7), i.e. D8, and (-1,3) becomes
				// (-1,7).
				absoluteApiIndices.X += actualRangeAddress.StartColumn;
			}
			if ( yIndex > -1 ) {
				absoluteApiIndices.Y += actualRangeAddress.StartRow;
			}
		}
		return absoluteApiIndices;
	}

	// same as above, for an address like "C4"
	protected static Point getabsoluteAPIAddressIndices( String aRangeAdress, CellRangeAddress actualRangeAddress ) {
		Point absoluteAPIIndices = null;
		return getabsoluteAPIAddressIndices(getAPIAddressIndices( aRangeAdress ),actualRangeAddress);
	}

	// this function returns a point, where the returned point's coordinate
	// is NOT normalised by its parent range address
	// example: C4 resolves to (2,3)
	// if one parameter Point is set to -1, it represents a full range (column or row)
	protected static Point getAPIAddressIndices( String aRangeAdress ) {
		Point absoluteAPIIndices = null;
		String sColName = "";
		int iRowNumber = -1;
		int iColNumber = -1;
		String sRowNumber = ContainerUtilities.getSuffixNumber( aRangeAdress );
		if ( !sRowNumber.equals("") ) {
			// The trailing number becomes a 0-based row, e.g. "C4" gives row 3.
			iRowNumber = new Integer(sRowNumber).intValue() -1;
			// The whole text is a number, e.g. "4", so the column stays -1 (whole row).
			if ( sRowNumber.equals(aRangeAdress) ) { } // full row case
			else { // row is given
				// The text before the number is the column name, e.g. "C4" gives "C".
				sColName = aRangeAdress.split(sRowNumber)[0];
			}
		} else { // no row is given
			// No number at all, e.g. "C", so the row stays -1 (whole column).
			sColName = aRangeAdress;
		}
		if ( !sColName.equals("") ) {
			iColNumber = getVBAColumnIndex( sColName ) - 1;
		}
		absoluteAPIIndices = new Point(iColNumber, iRowNumber);
		return absoluteAPIIndices;
	}

	protected static int getVBAColumnIndex( String aRangeAdress ) {
		int iToReturn = 0;
		// TODO more dynamic way
		if ( aRangeAdress.length() == 2 ) {
			int iPrefix = 0;
			int iNacher = 0;
			char chars[] = aRangeAdress.toCharArray();
			iNacher = chars[1] - ASCIIASUBTRAHEND ;
			// A two-letter name counts 26 per step of the first letter, e.g. "AB" = 26*1 + 2 = 28
			// and "BA" = 26*2 + 1 = 53.
			iPrefix = LATINCHARCOUNT* (chars[0]-ASCIIASUBTRAHEND);
			iToReturn = iPrefix + iNacher;
		} else {
			// One letter maps as 'A'(65) - 64 = 1, so "C" = 3. Upper-case letters are expected,
			// and for any name not exactly two long only the first character is read.
			iToReturn = aRangeAdress.charAt(0)-ASCIIASUBTRAHEND;
		}
		return iToReturn;
	}

	// COLUMN INDICES ARE 1 based!!
	public XRange getColumnsItem( Object startCol, Object endCol, boolean createEntireObject ) throws BasicErrorException {
		XRange rangeToReturn = null;
		int iOverAllStartCol = -1;
		int iOverAllEndCol = -1;
		XPropertySet xPropertySet = null;
		try {
			if ( startCol instanceof String ) {
				String aColName = resolveAddress( (String)startCol);
				if ( aColName.indexOf(":")	!= -1 ) { // more columns given
					String[] sColNames = aColName.split(":");
					// multiple column stuff => "A:B" or "$A:$B"
					iOverAllStartCol = getVBAColumnIndex(sColNames[0]);
					iOverAllEndCol = getVBAColumnIndex(sColNames[1]);
				} else { // one column
					iOverAllStartCol = getVBAColumnIndex( aColName );
				}
			} else { // assuming there are integers given as indices
				iOverAllStartCol = NumericalHelper.toIntWithErrorMessage(startCol);
				iOverAllEndCol = NumericalHelper.toInt(endCol,-1);
			}
			// A single column name or an absent endCol leaves -1 here, meaning one column.
			if ( iOverAllEndCol == -1 ) {
				iOverAllEndCol = iOverAllStartCol;
			}
			// 1-based index plus the parent's 0-based StartColumn, then -1 below for the API. E.g.
			// a parent starting at column C (2) with startCol 1 gives 3, API index 2, column C.
			int iOverAllStartColAdjusted = iOverAllStartCol + mxParentCellRangeAddressable.getRangeAddress().StartColumn;
			int iOverAllEndColAdjusted = iOverAllEndCol + mxParentCellRangeAddressable.getRangeAddress().StartColumn;
			if ( createEntireObject ) { // return by full columns

				XColumnRowRange xColumnRowRange = (XColumnRowRange)queryInterface( XColumnRowRange.class, mxAPISpreadsheet );
				if ( iOverAllEndColAdjusted == iOverAllStartColAdjusted  ) {
					// getByIndex is 0-based, hence the -1.
					XCellRange xCellRange = (XCellRange)queryInterface( XCellRange.class, xColumnRowRange.getColumns().getByIndex(iOverAllStartColAdjusted-1) );
					xPropertySet	= getXPropertySet( xCellRange );
					return new EntireSingleColumnImpl(mParent, xPropertySet );
				} else {
					// resolve ranges
					XCellRange xCellRange = mxAPISpreadsheet.getCellRangeByPosition( iOverAllStartColAdjusted-1,0,iOverAllEndColAdjusted-1,xColumnRowRange.getRows().getCount()-1);
					xPropertySet = getXPropertySet( xCellRange );
					return new EntireColumnsImpl(mParent, xPropertySet );
				}
			} else {
				// return by range logic
				CellRangeAddress absoluteApiIndices  = mxParentCellRangeAddressable.getRangeAddress();
				// Without createEntireObject the columns are limited to the parent's rows.
				XCellRange xCellRange = mxAPISpreadsheet.getCellRangeByPosition( iOverAllStartColAdjusted-1, absoluteApiIndices.StartRow,iOverAllEndColAdjusted-1, absoluteApiIndices.EndRow);
				if ( iOverAllEndColAdjusted == iOverAllStartColAdjusted  ) {
					xPropertySet = getXPropertySet( xCellRange );
					return new RangeSingleColumnImpl(mParent,xPropertySet);
				} else {
					xPropertySet = getXPropertySet( xCellRange );
					return new RangeColumnsImpl(mParent, xPropertySet );
				}
			}
		} catch (Exception ex) {
			DebugHelper.exception( 1004, "" );
		}
		return rangeToReturn;
	}

	// return data starts with 1, 1
	// ROW INDICES ARE 1 based!!
	public XRange getRowsItem( Object startRow, Object endRow, boolean createEntireObject ) throws BasicErrorException {
		XRange rangeToReturn = null;
		int iOverAllStartRow = -1;
		int iOverAllEndRow = -1;
		XPropertySet xPropertySet = null;
		try {
			if ( startRow instanceof String ) {
				String aRowNames = resolveAddress( (String)startRow);
				if ( aRowNames.indexOf(":")	!= -1 ) { // more cells given
					String[] sRowNames = aRowNames.split(":");
					// multiple Row stuff => "4:8
					iOverAllStartRow = Integer.parseInt(sRowNames[0]);
					iOverAllEndRow = Integer.parseInt(sRowNames[1]);
				} else { // one Row
					iOverAllStartRow = Integer.parseInt( aRowNames );
					iOverAllEndRow = iOverAllStartRow;
				}
			} else { // assuming there are integers given as indices
				iOverAllStartRow = NumericalHelper.toIntWithErrorMessage(startRow);
				iOverAllEndRow = NumericalHelper.toIntWithErrorMessage(endRow,iOverAllStartRow);
			}
			if ( iOverAllEndRow == -1 ) {
				iOverAllEndRow = iOverAllStartRow;
			}
			// Same offset rule as for columns. E.g. a parent starting at row 3 (StartRow 2) with
			// startRow 1 gives 3, API row 2.
			int iOverAllStartRowAdjusted = iOverAllStartRow + mxParentCellRangeAddressable.getRangeAddress().StartRow;
			int iOverAllEndRowAdjusted = iOverAllEndRow + mxParentCellRangeAddressable.getRangeAddress().StartRow;
			if ( createEntireObject ) { // return by complete Row
				XColumnRowRange xColumnRowRange = (XColumnRowRange)queryInterface( XColumnRowRange.class, mxAPISpreadsheet );
				if ( iOverAllEndRowAdjusted == iOverAllStartRowAdjusted  ) {
					XCellRange xCellRange = (XCellRange)queryInterface( XCellRange.class, xColumnRowRange.getRows().getByIndex(iOverAllStartRowAdjusted-1) );
					xPropertySet	= getXPropertySet( xCellRange );
					return new EntireSingleRowImpl(mParent, xPropertySet );
				} else {
					// resolve ranges
					XCellRange xCellRange = mxAPISpreadsheet.getCellRangeByPosition( 0, iOverAllStartRowAdjusted-1,xColumnRowRange.getColumns().getCount()-1,iOverAllEndRowAdjusted-1 );
					xPropertySet = getXPropertySet( xCellRange );
					return new EntireRowsImpl(mParent, xPropertySet );
				}
			} else { // return by range logic
				CellRangeAddress absoluteApiIndices  = mxParentCellRangeAddressable.getRangeAddress();
				// Without createEntireObject the rows are limited to the parent's columns.
				XCellRange xCellRange = mxAPISpreadsheet.getCellRangeByPosition( absoluteApiIndices.StartColumn,iOverAllStartRowAdjusted-1,absoluteApiIndices.EndColumn,iOverAllEndRowAdjusted-1);
				if ( iOverAllEndRowAdjusted == iOverAllStartRowAdjusted  ) {
					xPropertySet = getXPropertySet( xCellRange );
					return new RangeSingleRowImpl(mParent,xPropertySet);
				} else {
					xPropertySet = getXPropertySet( xCellRange );
					return new RangeRowsImpl(mParent, xPropertySet );
				}
			}
		} catch (Exception ex) {
			DebugHelper.exception( 1004, "" );
		}
		return rangeToReturn;
	}

	// returns cells using a cell index (the index runs column based like A1,B1,C1...)
	public XRange getCellItem( Object pos ) throws BasicErrorException {
		XRange rangeToReturn = null;
		int iPos = NumericalHelper.toIntWithErrorMessage( pos );
		XPropertySet xPropertySet	= null;
		int iMaxCols = ((XColumnRowRange)(queryInterface(XColumnRowRange.class, mxParentCellRange))).getColumns().getCount();
		// pos is 1-based and runs left to right, then down, across the parent's columns. A
		// remainder of 0 means the last column, e.g. with 3 columns pos 3 gives column 3 and pos 4
		// gives column 1.
		int col = (iPos % iMaxCols);
		if ( col == 0 ) {
			col = iMaxCols;
		}
		// With 3 columns, pos 4 and pos 6 give row 2.
		int row = (iPos - 1) / iMaxCols + 1;
		Point parentCell = new Point( col, row );
		// The arguments are passed as (row, column).
		rangeToReturn = getCellItem( new Integer(parentCell.Y), new Integer(parentCell.X) );
		if ( rangeToReturn == null ) {
			DebugHelper.exception( 1004, "" );
		}
		return rangeToReturn;
	}

	// get cell item based on row and column positions (the index runs row based 1,1 2,1 3,1...)
	public XRange getCellItem( Object Row, Object Column ) throws BasicErrorException {
		XRange rangeToReturn = null;
		int iRow = 1;
		int iColumn = 1;
		try {
			iRow = NumericalHelper.toIntWithErrorMessage( Row );
			// Without a column, column 1 is used.
			if ( Column != null ) {
				// Cell is given like "A5", "B5" etc.
				if ( Column instanceof String ) {
					iColumn = getVBAColumnIndex( resolveAddress( (String) Column ) );
				} else {
					iColumn	= NumericalHelper.toIntWithErrorMessage(Column,1);
				}
			}
			CellRangeAddress absoluteApiIndices  = mxParentCellRangeAddressable.getRangeAddress();
			// Row and column are 1-based within the parent. E.g. a parent at B2 with (1,1) gives
			// API (1,1), i.e. B2.
			Point rowColSelectedCell = getabsoluteAPIAddressIndices( new Point( iColumn-1,iRow-1), absoluteApiIndices );
			rangeToReturn = getRange( getXCellRange(mxParentCellRange,rowColSelectedCell) );
		} catch (Exception ex) {
			DebugHelper.exception( 1004, "" );
		}
		return rangeToReturn;
	}

	// does not use the given parent cell range, as it is used internally
	protected static XCellRange getXCellRange( XCellRange xCellRange, Point absoluteApiIndices ) throws BasicErrorException {
		try {
			XSheetCellRange xSheetCellRange = (XSheetCellRange)queryInterface( XSheetCellRange.class, xCellRange );
			// xCellRange only supplies the sheet; the position is absolute on that sheet.
			XCellRange xReturn = xSheetCellRange.getSpreadsheet().getCellRangeByPosition(absoluteApiIndices.X, absoluteApiIndices.Y,absoluteApiIndices.X,absoluteApiIndices.Y);
			return xReturn;
		} catch (Exception ex) {
			DebugHelper.exception( 1004, "" );
			return null;
		}
	}

	// this check is only suitable after the range has been contructed
	public static boolean isCellRangeACell( CellRangeAddress cellRangeAddress ) {
		boolean toReturn = false;
		// null, e.g. from an object without XCellRangeAddressable, gives false.
		if ( cellRangeAddress != null ) {
			toReturn = (cellRangeAddress.StartRow == cellRangeAddress.EndRow) && (cellRangeAddress.StartColumn == cellRangeAddress.EndColumn);
		}
		return toReturn;
	}

	// this check is only suitable after the range has been contructed
	public static boolean isCellRangeACell( XCellRange xCellRange ) {
		return isCellRangeACell( getRangeAddress(xCellRange) );
	}

	// this function should only be called with InnerSet props
	public static boolean isCellRangeACell( XPropertySet xPropertySet ) {
		boolean bToReturn = false;
		XServiceInfo xServiceInfo =
			(XServiceInfo)queryInterface( XServiceInfo.class, xPropertySet );
		// A multi-area container never counts as a cell, even with one 1x1 area.
		if ( xServiceInfo.supportsService("com.sun.star.sheet.SheetCellRanges") ) {
			bToReturn	= false;
		} else {
			CellRangeAddress cellRangeAddress = getRangeAddress( xPropertySet );
			bToReturn = RangeHelperImpl.isCellRangeACell( cellRangeAddress );
		}
		return bToReturn;
	}

	/** true when the range covers its whole sheet */
	public static boolean isCellRangeASheet( XCellRange xCellRange, XSpreadsheet xSpreadsheet ) {
		CellRangeAddress aAddress = getRangeAddress( xCellRange );
		return aAddress.StartColumn == 0 && aAddress.StartRow == 0
			&& aAddress.EndColumn == CalcHelper.getMaxColumnCount( xSpreadsheet ) - 1
			&& aAddress.EndRow == CalcHelper.getMaxRowCount( xSpreadsheet ) - 1;
	}

	protected static XPropertySet getXPropertySet( XCellRange xCellRange ) {
		return (XPropertySet) queryInterface( XPropertySet.class, xCellRange );
	}

	public static boolean isCellRangeACell( RangeImpl rangeImpl ) {
		return isCellRangeACell( ((XCellRangeAddressable)queryInterface( XCellRangeAddressable.class, rangeImpl.getXCellRange() )).getRangeAddress() );
	}

	public static boolean isCellRangeACell( Object object ) {
		return isCellRangeACell( ((XCellRangeAddressable)queryInterface( XCellRangeAddressable.class, object )).getRangeAddress() );
	}

	public static XRange getRange( HelperInterfaceAdaptor sheetImpl, RangeImpl[] rangeToReturn ) throws BasicErrorException {
		XRange vbaRange = null;
		// return a single range in any case, if only one range is given
		if ( rangeToReturn.length > 1 ) {
			XPropertySet xPropertySet	= RangesImpl.getSheetCellRanges( sheetImpl.getXModel() );
			vbaRange = new RangesImpl(sheetImpl, xPropertySet, rangeToReturn, true );
		} else {
			vbaRange = rangeToReturn[0];
		}
		return vbaRange;
	}

	// this routine does nearly exactly the same like getRange( XPropertySet ) but for a range of cells
	// Creates a new instance of the RangesImpl class.
	public XRange getRange( XSheetCellRanges xSheetCellRanges ) throws BasicErrorException {
		RangeImpl vbaRange = null;
		try {
			XIndexAccess xIndexAccess = (XIndexAccess)queryInterface(XIndexAccess.class, xSheetCellRanges );
			int rangesCount = xIndexAccess.getCount();
			// Zero areas are reported as error 1004, and null is returned.
			if (rangesCount > 1) {
				XPropertySet xPropertySet = (XPropertySet)queryInterface( XPropertySet.class, xIndexAccess );
				XNameAccess xNameAccess = (XNameAccess)queryInterface(XNameAccess.class, xIndexAccess);
				CellRangeAddress desiredSortedRangeAddresses[] = xSheetCellRanges.getRangeAddresses();
				// Sorts in place with this class's compare: top to bottom, taller first on equal
				// start, then left to right.
				Arrays.sort( desiredSortedRangeAddresses, this);
				// Fetched again for the lookup below. This array must keep the container's own
				// order, because getByIndex is addressed by that order.
				CellRangeAddress originalCellRangeAddresses[] = xSheetCellRanges.getRangeAddresses();
				RangeImpl[] rangeToReturn = new RangeImpl[desiredSortedRangeAddresses.length];
				for (int count=0; count < desiredSortedRangeAddresses.length; count++) {
					// Maps each sorted address back to its container index, so the RangeImpl array
					// follows the sorted order.
					int iIndex = getCellRangeAddressIndex(originalCellRangeAddresses,desiredSortedRangeAddresses[count]);
					XPropertySet xSinglePropertySet = (XPropertySet)queryInterface( XPropertySet.class, xIndexAccess.getByIndex(iIndex));
					rangeToReturn[count] = new RangeImpl(mParent, xSinglePropertySet );
				}
				vbaRange = new RangesImpl(mParent, xPropertySet, rangeToReturn, false);
			} else if (rangesCount == 1) { // no VBARanges, only a single one
				XPropertySet xSinglePropertySet = (XPropertySet)queryInterface( XPropertySet.class, xIndexAccess.getByIndex(0));
				vbaRange = new RangeImpl(mParent, xSinglePropertySet );
			} else { // no VBARanges, no range
				DebugHelper.exception( 1004, "" );
			}
		} catch (Exception e) {
			DebugHelper.exception( 1004, "" );
		}// end catch
		return vbaRange;
	}

	// private 	range, always exists!
	private int getCellRangeAddressIndex( CellRangeAddress[] originalCellRangeAddresses, CellRangeAddress cellRangeAddress ) throws BasicErrorException {
		for (int i=0; i < originalCellRangeAddresses.length; i++) {
			// Equality means compare() == 0. Of duplicate addresses the first index is always
			// returned, so both sorted entries get the same range.
			if ( compare(originalCellRangeAddresses[i],cellRangeAddress) == 0 ) {
				return i;
			}
		}
		// Reached only when no address matches. 0 is returned only if the reporting call comes
		// back.
		DebugHelper.exception( 1004, "" );
		return 0;
	}

	private void getCellRangeAddresses( XSheetCellRanges xSheetCellRanges ) {
		int count = xSheetCellRanges.getCount();
		CellRangeAddress[] addresses = xSheetCellRanges.getRangeAddresses();
		String[] names = ((XNameAccess)queryInterface(XNameAccess.class, xSheetCellRanges) ).getElementNames();
	}

	protected static boolean isRangeWithinRange( CellRangeAddress base, CellRangeAddress within ) {
		boolean rangeWithinRange = true;
		int FirstColumn = base.StartColumn;
		int FirstRow = base.StartRow;
		int LastColumn = base.EndColumn;
		int LastRow = base.EndRow;

		int FirstColumn2 = within.StartColumn;
		int FirstRow2 = within.StartRow;
		int LastColumn2 = within.EndColumn;
		int LastRow2 = within.EndRow;

		// These checks pass when base's top-left cell lies inside within. Base's end corner is not
		// examined.
		if (FirstColumn < FirstColumn2) {
			return false;
		}
		if (FirstRow < FirstRow2) {
			return false;
		}
		if (FirstColumn > LastColumn2) {
			return false;
		}
		if (FirstRow > LastRow2) {
			return false;
		}
		return rangeWithinRange;
	}

	// now it is possible to determine the location of the selected range cursor
	protected static XCellRange getSelectedCell( XMultiServiceFactory xMultiServiceFactory, XModel xModel ) throws BasicErrorException {
		XCellRange selectedRange = null;
		try {
			Object oldSelection = xModel.getCurrentSelection();
			Object newSelection = xMultiServiceFactory.createInstance("com.sun.star.sheet.SheetCellRanges");
			XSelectionSupplier xSelectionSupplier = (XSelectionSupplier)queryInterface( XSelectionSupplier.class, xModel.getCurrentController());
			// An empty SheetCellRanges is selected, and the selection read next is taken as the
			// cursor cell.
			xSelectionSupplier.select(newSelection);
			Object currentSelection = xModel.getCurrentSelection();
			// The previous selection is put back right after reading, so the user's selection is
			// kept.
			xSelectionSupplier.select(oldSelection);
			selectedRange = (XCellRange)queryInterface( XCellRange.class, currentSelection );
		} catch (Exception ex) {
			DebugHelper.exception( 1004, "" );
		}
		return selectedRange;
	}

	protected static boolean isLastCell( CellRangeAddress base, CellRangeAddress toTest ) {
		// True when toTest starts at base's bottom-right cell.
		if ( toTest.StartColumn == base.EndColumn && toTest.StartRow == base.EndRow ) {
			return true;
		} else {
			return false;
		}
	}

	protected static boolean isFirstCell( CellRangeAddress base, CellRangeAddress toTest ) {
		// True when toTest starts at base's top-left cell.
		if ( toTest.StartColumn == base.StartColumn && toTest.StartRow == base.StartRow ) {
			return true;
		} else {
			return false;
		}
	}

	public int compare(Object o1, Object o2) {
		CellRangeAddress address1 = (CellRangeAddress)o1;
		CellRangeAddress address2 = (CellRangeAddress)o2;

		// Areas sort top to bottom by start row, then end row, then start column, then end column.
		int startRowResult = compareStartPositions(address1.StartRow, address2.StartRow);
		// End positions compare inverted, so of two areas with the same start row the taller sorts
		// first, e.g. rows 0-5 before rows 0-2.
		int endRowResult = compareEndPositions(address1.EndRow, address2.EndRow);
		int startColResult = compareStartPositions(address1.StartColumn, address2.StartColumn);
		int endColResult   = compareEndPositions(address1.EndColumn, address2.EndColumn);

		// The Sheet field is not part of the key, so areas on different sheets with equal
		// coordinates compare as equal.
		int result = startRowResult;

		if (result == 0) {
			result = endRowResult;
			if (result == 0) {
				result = startColResult;
				if (result == 0) {
					result = endColResult;
				}
			}
		}
		return result;
	}
	public int hashCode() { return 1; }
	public boolean equals(Object o) {  return true;  }

	private int compareStartPositions(int x, int y) {
		if (x > y)
			return 1;
		else if (x < y)
			return -1;
		else
			return 0;
	}
	private int compareEndPositions(int x, int y) {
		if (x > y)
			return -1;
		else if (x < y)
			return 1;
		else
			return 0;
	}

	protected static FillDirection getFillDirection( RangeImpl base, RangeImpl toCheck ) throws BasicErrorException {
		CellRangeAddress baseRangeAddress  = base.getXCellRangeAddressable().getRangeAddress();
		CellRangeAddress checkRangeAddress  = toCheck.getXCellRangeAddressable().getRangeAddress();
		// Both areas must share the top-left cell. E.g. base A1:C1 and check A1:C5 give TO_BOTTOM,
		// and base A1:A3 and check A1:D3 give TO_RIGHT; anything else is error 1004.
		if ( isRangeWithinRange(baseRangeAddress, checkRangeAddress) && (baseRangeAddress.StartColumn == checkRangeAddress.StartColumn) && (baseRangeAddress.StartRow == checkRangeAddress.StartRow) ) {
			if ( baseRangeAddress.EndColumn == checkRangeAddress.EndColumn ) {
				if ( baseRangeAddress.EndRow	< checkRangeAddress.EndRow ) {
					return com.sun.star.sheet.FillDirection.TO_BOTTOM;
				}
			} else if ( baseRangeAddress.EndRow	== checkRangeAddress.EndRow ) {
				if ( baseRangeAddress.EndColumn < checkRangeAddress.EndColumn	) {
					return com.sun.star.sheet.FillDirection.TO_RIGHT;
				}
			}
		}
		DebugHelper.exception( 1004, "" );
		return null;
	}
}
