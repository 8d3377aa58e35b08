/*
 * Wraps one cell annotation of a sheet together with the sheet's annotation collection. Delete
 * looks the annotation up in that collection by its cell position and removes it by index, Text
 * reads or edits its plain text, and Shape, visibility and author calls go straight to the
 * annotation.
 */
package com.sun.star.helper.calc;

import com.sun.star.container.XIndexAccess;
import com.sun.star.helper.HelperInterfaceAdaptor;
import com.sun.star.helper.common.DebugHelper;
import com.sun.star.helper.common.NumericalHelper;
import com.sun.star.helper.common.ShapeImpl;
import com.sun.star.helper.common.XShape;
import com.sun.star.helper.common.XUnoAccess;
import com.sun.star.helper.constant.MsoShapeType;
import com.sun.star.script.BasicErrorException;
import com.sun.star.sheet.XSheetAnnotation;
import com.sun.star.sheet.XSheetAnnotationShapeSupplier;
import com.sun.star.sheet.XSheetAnnotations;
import com.sun.star.table.CellAddress;
import com.sun.star.text.XSimpleText;
import com.sun.star.uno.UnoRuntime;

/**
 * The comment (annotation) of a cell.
 */
public class CommentImpl extends HelperInterfaceAdaptor implements XComment, XUnoAccess {

	protected static final String __serviceName = "com.sun.star.helper.calc.Comment";

	private final XSheetAnnotation mxAnnotation;
	/**
	 * Kept because removal goes through the collection by index and not through the annotation
	 * itself.
	 */
	private final XSheetAnnotations mxAnnotations;

	public CommentImpl( HelperInterfaceAdaptor aParent, XSheetAnnotation xAnnotation, XSheetAnnotations xAnnotations ) {
		super( __serviceName, aParent );
		mxAnnotation = xAnnotation;
		mxAnnotations = xAnnotations;
	}

	/** Removes the comment from its cell. */
	public void Delete() throws BasicErrorException {
		// The cell position identifies the annotation in the collection: an entry matches only
		// when sheet, column and row are all equal.
		CellAddress aPosition = mxAnnotation.getPosition();
		XIndexAccess xIndex = (XIndexAccess) UnoRuntime.queryInterface( XIndexAccess.class, mxAnnotations );
		try {
			for ( int i = 0; i < xIndex.getCount(); i++ ) {
				XSheetAnnotation xOther = (XSheetAnnotation) UnoRuntime.queryInterface( XSheetAnnotation.class, xIndex.getByIndex( i ) );
				CellAddress aOther = xOther.getPosition();
				if ( aOther.Sheet == aPosition.Sheet && aOther.Column == aPosition.Column && aOther.Row == aPosition.Row ) {
					mxAnnotations.removeByIndex( i );
					// Stops at the first match, since removing an entry shifts the indices of the
					// later ones.
					return;
				}
			}
		} catch ( com.sun.star.uno.Exception e ) {
			// A failure is reported as error 1004 and not rethrown, so the comment stays in place.
			DebugHelper.exception( 1004, "" );
		}
	}

	/**
	 * Sets the text when one is given: from the 1-based position Start on, replacing the rest
	 * when Overwrite is true, else inserted there; without Start the whole text is replaced.
	 * @return the text of the comment
	 */
	public String Text( Object aText, Object aStart, Object aOverwrite ) throws BasicErrorException {
		XSimpleText xText = (XSimpleText) UnoRuntime.queryInterface( XSimpleText.class, mxAnnotation );
		if ( NumericalHelper.isValid( aText ) ) {
			String sText = NumericalHelper.toString( aText, "" );
			String sOld = xText.getString();
			if ( NumericalHelper.isValid( aStart ) ) {
				// The 1-based Start becomes a 0-based index clamped to the old length: for "Hello"
				// with Start 3 the index is 2, so inserting "XY" gives "HeXYllo", or "HeXY" with
				// Overwrite; Start 0 clamps to 0 and Start past the end appends.
				int nStart = Math.min( Math.max( NumericalHelper.toInt( aStart, 1 ) - 1, 0 ), sOld.length() );
				boolean bOverwrite = NumericalHelper.toBoolean( aOverwrite, false );
				sText = sOld.substring( 0, nStart ) + sText + ( bOverwrite ? "" : sOld.substring( nStart ) );
			}
			xText.setString( sText );
		}
		// The text is read back from the annotation, so the result also holds when no new text was
		// given.
		return xText.getString();
	}

	public String getAuthor() throws BasicErrorException {
		return mxAnnotation.getAuthor();
	}

	/** The drawing shape of the comment. */
	public XShape Shape() throws BasicErrorException {
		XSheetAnnotationShapeSupplier xSupplier = (XSheetAnnotationShapeSupplier) UnoRuntime.queryInterface( XSheetAnnotationShapeSupplier.class, mxAnnotation );
		return new ShapeImpl( this, null, xSupplier.getAnnotationShape(), MsoShapeType.msoComment );
	}

	public void setVisible( boolean bVisible ) throws BasicErrorException {
		mxAnnotation.setIsVisible( bVisible );
	}

	public boolean getVisible() throws BasicErrorException {
		return mxAnnotation.getIsVisible();
	}

	/**
	 * Gives the annotation itself, not the collection.
	 */
	public Object getUnoObject() {
		return mxAnnotation;
	}
}
