/*
 * Integer codes 1 to 23 for the kinds of shape, with no gaps, plus -2 for the mixed state.
 */
package com.sun.star.helper.constant;

/**
 * @MS Interop.Microsoft.Office.Core.MsoShapeType
 */

public interface MsoShapeType
{
	public static final int msoAutoShape = 1;
	public static final int msoCallout = 2;
	/**
	 * Canvas 20, Diagram 21, Ink 22 and InkComment 23 hold the highest values, beyond Table at 19.
	 */
	public static final int msoCanvas = 20;
	public static final int msoChart = 3;
	public static final int msoComment = 4;
	public static final int msoDiagram = 21;
	/**
	 * The OLE kinds are not adjacent: EmbeddedOLEObject 7, LinkedOLEObject 10, OLEControlObject
	 * 12.
	 */
	public static final int msoEmbeddedOLEObject = 7;
	public static final int msoFormControl = 8;
	public static final int msoFreeform = 5;
	public static final int msoGroup = 6;
	public static final int msoInk = 22;
	public static final int msoInkComment = 23;
	public static final int msoLine = 9;
	public static final int msoLinkedOLEObject = 10;
	/**
	 * LinkedPicture (11) and Picture (13) are separate codes, so a test for pictures that checks
	 * only 13 misses linked ones.
	 */
	public static final int msoLinkedPicture = 11;
	public static final int msoMedia = 16;
	public static final int msoOLEControlObject = 12;
	public static final int msoPicture = 13;
	public static final int msoPlaceholder = 14;
	public static final int msoScriptAnchor = 18;
	/**
	 * -2 falls outside 1 to 23 and marks the mixed state.
	 */
	public static final int msoShapeTypeMixed = -2;
	public static final int msoTable = 19;
	public static final int msoTextBox = 17;
	public static final int msoTextEffect = 15;
}
