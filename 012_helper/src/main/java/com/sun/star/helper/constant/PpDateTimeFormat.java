/*
 * Footer date and time styles as int codes 1 through 13, each used once, plus a mixed marker; no
 * style has code 0.
 */
package com.sun.star.helper.constant;

/**
 * 	The style variation for the date and time of the footer displayed on the HeadersFooters object. 
 */
public interface PpDateTimeFormat {
	/**
	 * As an int, 0xfffffffe is -2, which lies outside the 1 to 13 style range, so a check for that
	 * range rejects it.
	 */
	public final static int ppDateTimeFormatMixed = 0xfffffffe;
	public final static int ppDateTimeHmm = 0xa;
	public final static int ppDateTimeHmmss = 0xb;
	public final static int ppDateTimeMMMMdyyyy = 0x4;
	public final static int ppDateTimeMMMMyy = 0x6;
	public final static int ppDateTimeMMddyyHmm = 0x8;
	public final static int ppDateTimeMMddyyhmmAMPM = 0x9;
	public final static int ppDateTimeMMyy = 0x7;
	public final static int ppDateTimeMdyy = 0x1;
	public final static int ppDateTimedMMMyy = 0x5;
	public final static int ppDateTimeddddMMMMddyyyy = 0x2;
	public final static int ppDateTimehmmAMPM = 0xc;
	public final static int ppDateTimehmmssAMPM = 0xd;
	public final static int ppDateTimedMMMMyyyy = 0x3;
}
