/*
 * Treats a range as one cell. The constructor caches the cell at the range's top-left position
 * together with its text views, and the getters read content, text, formula and merge state from
 * them. Formulas starting with '=' are rewritten so that semicolons become commas and
 * sheet-qualifying dots become exclamation marks.
 */
package com.sun.star.helper.calc.range;

import com.sun.star.beans.XPropertySet;
import com.sun.star.helper.HelperInterfaceAdaptor;
import com.sun.star.helper.calc.XCalcRange;
import com.sun.star.helper.common.DebugHelper;
import com.sun.star.script.BasicErrorException;
import com.sun.star.sheet.CellDeleteMode;
import com.sun.star.table.CellContentType;
import com.sun.star.table.XCell;
import com.sun.star.table.XCellRange;
import com.sun.star.text.XText;
import com.sun.star.text.XTextRange;
import com.sun.star.uno.UnoRuntime;
import com.sun.star.util.XMergeable;

/**
 * Wraps a UNO XCell interface. The range represents a single cell inside a
 * spreadsheet.
 */
public class RangeSingleCellImpl extends RangeRowColumnImpl implements XCalcRange {

	protected XCell mxCell = null;

	protected XText mxText = null;

	protected XTextRange mxTextRange = null;

	public RangeSingleCellImpl( HelperInterfaceAdaptor parent, XPropertySet propset ) throws BasicErrorException {
		super( parent, propset );
		try {
			XCellRange cellRange = this.getXCellRange();
			// Position 0,0 is relative to the range, so the top-left cell is used. If the lookup
			// fails, error 1004 is reported and the three fields stay null.
			mxCell = cellRange.getCellByPosition( 0, 0 );
			mxText = (XText) UnoRuntime.queryInterface(XText.class, mxCell);
			mxTextRange = (XTextRange) UnoRuntime.queryInterface(XTextRange.class, mxCell);
		} catch (com.sun.star.uno.Exception ex) {
			DebugHelper.exception(1004, "");
		}

	}

	@Override
	protected boolean isColumn() {
		return false;
	}

	public CellDeleteMode getCellDeleteMode() {
		return CellDeleteMode.LEFT;
	}

	// Address
	public String Address( Object rowAbs, Object colAbs, Object referenceStyle, Object external, Object relativeTo ) throws BasicErrorException {
		return AddressImpl.getAddressforSingleCell( this, rowAbs, colAbs, referenceStyle, external, relativeTo );
	}

		// Localize Formula
		public Object getFormula() throws BasicErrorException {
			String sValue = "";
			sValue = mxCell.getFormula();
			if ( sValue.startsWith( "=" ) ) {
				// Replaces every semicolon, including ones inside quoted text. Example:
				// =SUM(Sheet1.A1;2.5) becomes =SUM(Sheet1.A1,2.5) here, and then
				// =SUM(Sheet1!A1,2.5) after the dot pass.
				sValue = sValue.replaceAll( ";", "," );
				// Only dots that separate a sheet name from a cell reference are replaced; decimal
				// numbers and dots inside quoted text or quoted sheet names are kept.
				sValue = localizeSheetDots( sValue );
			}
			return sValue;
		}

		private static String localizeSheetDots( String formula ) {
			StringBuffer buf = new StringBuffer( formula.length() );
			// inText and inName track double-quoted text and single-quoted names, and a quote of
			// one kind is ignored while inside the other. A dot outside both turns into '!' only
			// when a letter or '$' follows, so ='My.Sheet'.$A$1 becomes ='My.Sheet'!$A$1 and 2.5
			// stays as it is.
			boolean inText = false;
			boolean inName = false;
			for ( int i = 0; i < formula.length(); i++ ) {
				char c = formula.charAt( i );
				if ( c == '"' && !inName )
					inText = !inText;
				else if ( c == '\'' && !inText )
					inName = !inName;
				else if ( c == '.' && !inText && !inName && i + 1 < formula.length()
						&& ( Character.isLetter( formula.charAt( i + 1 ) ) || formula.charAt( i + 1 ) == '$' ) )
					c = '!';
				buf.append( c );
			}
			return buf.toString();
		}

		// HasFormula
		public Object HasFormula() throws BasicErrorException {
			String formula = (String) getFormula();
			// Relies on getFormula leaving the leading '=' in place.
			return new Boolean( formula.startsWith( "=" ) );
		}

		// Value
		public Object getValue() throws BasicErrorException {
			CellContentType type = mxCell.getType();
			Object ret = null;
			// Content types 0 to 3 are empty, value, text and formula. An empty cell yields an
			// empty string, a value cell a Double, and text or formula cells their displayed
			// string; any other type leaves null.
			switch ( type.getValue() ) {
			case 0: {
					ret = "";
					break;
			}
			case 1: {
				ret = new Double( mxCell.getValue() );
				break;
			}
			case 2:
			case 3: {
				ret = mxTextRange.getString();
				break;
			}
		}

		return ret;
	}

	// Text
	public Object Text() throws BasicErrorException {
		return mxText.getString();
	}

	// Merge Cells
	public Object getMergeCells() throws BasicErrorException {
		XMergeable mergeable = (com.sun.star.util.XMergeable) UnoRuntime.queryInterface(XMergeable.class, mxCellRange);  
		boolean merged = mergeable.getIsMerged();
		// When the range itself reports no merge, the base-class check on the same mergeable
		// object gets a second say.
		if (!merged)
			merged = super.isMerged(mergeable);
		return new Boolean(merged);
	}
}
