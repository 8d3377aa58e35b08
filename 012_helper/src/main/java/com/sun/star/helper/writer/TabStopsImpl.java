/*
 * Manages the tab stops of the paragraphs under a paragraph cursor by reading and writing the
 * ParaTabStops property through ParagraphFormatHelper. Add builds a TabStop from a position, an
 * alignment code and a leader code, merges it into the current array, writes the array back, and
 * returns a TabStopImpl that finds the stop again by position. Count and getStops read the same
 * property, and getUnoObject exposes the cursor.
 */
package com.sun.star.helper.writer;

import com.sun.star.helper.HelperInterfaceAdaptor;
import com.sun.star.helper.XHelperInterface;
import com.sun.star.helper.common.DebugHelper;
import com.sun.star.helper.common.NumericalHelper;
import com.sun.star.text.XParagraphCursor;

public class TabStopsImpl
    extends HelperInterfaceAdaptor implements XTabStops, com.sun.star.helper.common.XUnoAccess {

	protected static final String __serviceName = "com.sun.star.helper.writer.TabStops";

	private XParagraphCursor xParagraphCursor;


	/** Creates a new instance of TabStops */
	public TabStopsImpl( HelperInterfaceAdaptor parent, XParagraphCursor xcursor ) {
		super( __serviceName, parent );
		xParagraphCursor = xcursor;
	}


	// XTabStops
	/**
	 * Returns a ParagraphFormatImpl object that represents the paragraphs in the selection or range.
	 */
	public XHelperInterface getParent(){
	    return getParentHelper();
	}


	/**
	 * Adds a new tab stop.
	 */
	public XTabStop Add( Object position, Object alignment, Object leader ) throws com.sun.star.script.BasicErrorException {
		// A null position is reported with error 424, naming the parameter.
		if ( position == null ) {
			DebugHelper.exception( 424, "Position" );
		}
		TabStopImpl tabStop = null;
		try {
			com.sun.star.style.TabStop stop = new com.sun.star.style.TabStop();
			// The position is read as a float and converted with
			// WriterUtilities.pointsToHundredthsMillimeter into the integer Position that is
			// stored and later matched by TabStopImpl.
			int pos = WriterUtilities.pointsToHundredthsMillimeter( NumericalHelper.toFloat( position ));
			char fillChar = '.';
			// An invalid or missing leader gives a blank fill; a valid one is mapped through
			// getFillCharFromLeader.
			if (!NumericalHelper.isValid( leader )) {
				fillChar = ' ';
			} else {
				fillChar = getFillCharFromLeader( NumericalHelper.toInt( leader ) );
			}
			com.sun.star.style.TabAlign align = com.sun.star.style.TabAlign.LEFT;
			// An invalid or missing alignment means LEFT.
			if (!NumericalHelper.isValid( alignment )) {
				align = com.sun.star.style.TabAlign.LEFT;
			} else {
				align = getAlignment( NumericalHelper.toInt( alignment ) );
			}

			// The decimal character is always a period.
			stop.DecimalChar = '.';
			stop.FillChar = fillChar;
			stop.Position = pos;
			stop.Alignment = align;

			Object prop[] =  ParagraphFormatHelper.getPropertyValue( "ParaTabStops", xParagraphCursor );

			// The first element of the returned array holds the property value; a value that is
			// not a TabStop array ends in the ClassCastException handler.
			com.sun.star.style.TabStop stops[] = (com.sun.star.style.TabStop[])prop[0];
			com.sun.star.style.TabStop stops2[] = null;
			boolean replace = false;
			Object value = null;
			// The new stop goes first, ahead of copies of the existing stops. If an existing stop
			// has the same Position, it is overwritten in the original array, copying stops, and
			// that array is written instead. Example: with stops at 1000 and 2000, adding 2000
			// writes [1000, new], while adding 1500 writes [new 1500, 1000, 2000].
			if (stops != null) {
				stops2 = new com.sun.star.style.TabStop[stops.length+1];
				stops2[0] = stop;
				for (int i = 0; (i < stops.length) && (replace == false); ++i) {
					stops2[i+1] = stops[i];
					if (stops[i].Position == pos) {//replace
						replace = true;
						value = stops;
						stops[i] = stop;
					}
				}
			} else {
				stops2 = new com.sun.star.style.TabStop[1];
				stops2[0] = stop;
			}
			if (replace == true) {
				ParagraphFormatHelper.setPropertyValue( "ParaTabStops", value, xParagraphCursor );
			} else {
				ParagraphFormatHelper.setPropertyValue( "ParaTabStops", stops2, xParagraphCursor );
			}

			// The returned object holds only the cursor and the position, and it reads the stop
			// back on demand.
			tabStop = new TabStopImpl( this, xParagraphCursor, pos );
		} catch (ClassCastException e) {
			DebugHelper.exception( 51, e.getMessage() );
		} catch ( com.sun.star.lang.IllegalArgumentException e ) {
			DebugHelper.exception( e );
		}
		return tabStop;
	}



	/**
	 * Returns the number of TabStop objects in the collection.
	 */
	public int Count() throws com.sun.star.script.BasicErrorException {
		int total = 0;
		// The count is the length of the ParaTabStops array, or 0 when the property value is null.
		com.sun.star.style.TabStop stops[] = (com.sun.star.style.TabStop[]) ParagraphFormatHelper.getPropertyValue("ParaTabStops", xParagraphCursor)[0];
		if (stops != null) {
			total = stops.length;
		}
		return total;
	}

	protected com.sun.star.style.TabStop[] getStops() throws com.sun.star.script.BasicErrorException {
		Object prop[] = ParagraphFormatHelper.getPropertyValue("ParaTabStops", xParagraphCursor);

		com.sun.star.style.TabStop stops[] = null;
		try {
			stops = (com.sun.star.style.TabStop[]) prop[0];
		} catch (ClassCastException e) {
			DebugHelper.exception( 51, e.getMessage() );
		}

		return stops;
	}





	/**
	 * Maps leader codes: 1 gives dots, 2 hyphens, 3 and 4 an underscore, and 5 a middle dot; 0 and
	 * any other value give a space.
	 */
	private char getFillCharFromLeader (int leader) {
		char fillChar = ' ';
		switch (leader) {
			case 1:
				fillChar = '.';
				break;
			case 2:
				fillChar = '-';
				break;
			case 3:
				fillChar = '_';
				break;
			case 4:
				fillChar = '_';
				break;
			case 5:
				fillChar = MIDDLE_DOT;
				break;
			default:
				fillChar = ' ';
				break;
		}
		return fillChar;
	}

	/**
	 * Character code assigned to fillChar for leader 5.
	 */
	private static final int MIDDLE_DOT = 183;

	/**
	 * Maps alignment codes: 1 gives CENTER, 2 RIGHT and 3 DECIMAL, while 4 is reported through
	 * DebugHelper.exception with error 73; 0 and any other value stay LEFT.
	 */
	private com.sun.star.style.TabAlign getAlignment (int alignment) throws com.sun.star.script.BasicErrorException {
		com.sun.star.style.TabAlign align = com.sun.star.style.TabAlign.LEFT;
		switch (alignment) {
			case 1:
				align = com.sun.star.style.TabAlign.CENTER;
				break;
			case 2:
				align = com.sun.star.style.TabAlign.RIGHT;
				break;
			case 3:
				align = com.sun.star.style.TabAlign.DECIMAL;
				break;
			case 4:
				DebugHelper.exception(
					73, "Alignment");
				break;
			default:
				align = com.sun.star.style.TabAlign.LEFT;
				break;
		}

		return align;
	}

 	/**
	 * retrieves the underlying Uno Object.
	 */
	public Object getUnoObject() throws com.sun.star.script.BasicErrorException {
		// The same cursor is passed to each TabStopImpl that Add creates.
		return xParagraphCursor;
	}

}
