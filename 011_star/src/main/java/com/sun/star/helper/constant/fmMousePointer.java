/*
 * Maps fifteen mouse pointer names to distinct int codes; fourteen of them fill 0 through 15
 * except 4 and 5, which no constant here holds, and the lines are sorted by name.
 */
package com.sun.star.helper.constant;

/**
 * contains helper constants for UNO (com.sun.star) objects.
 */
public interface fmMousePointer
{
	public static final int fmMousePointerAppStarting = 13;
	public static final int fmMousePointerArrow = 1;
	public static final int fmMousePointerCross = 2;
	/**
	 * Sits alone at 99, well above the 0 to 15 run of the other fourteen codes.
	 */
	public static final int fmMousePointerCustom = 99;
	public static final int fmMousePointerDefault = 0;
	public static final int fmMousePointerHelp = 14;
	public static final int fmMousePointerHourGlass = 11;
	public static final int fmMousePointerIBeam = 3;
	public static final int fmMousePointerNoDrop = 12;
	public static final int fmMousePointerSizeAll = 15;
	public static final int fmMousePointerSizeNESW = 6;
	public static final int fmMousePointerSizeNS = 7;
	public static final int fmMousePointerSizeNWSE = 8;
	public static final int fmMousePointerSizeWE = 9;
	public static final int fmMousePointerUpArrow = 10;
}
