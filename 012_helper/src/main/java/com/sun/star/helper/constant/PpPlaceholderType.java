/*
 * Placeholder kinds as int codes 1 through 16, each used once, plus a mixed marker of -2; no
 * constant is 0.
 */
package com.sun.star.helper.constant;

/**
 * 	Indicates placeholders on master slides, slide layouts, and slides. 
 */
public interface PpPlaceholderType {
	public final static int ppPlaceholderBitmap = 0x9;
	public final static int ppPlaceholderBody = 0x2;
	public final static int ppPlaceholderCenterTitle = 0x3;
	public final static int ppPlaceholderChart = 0x8;
	/**
	 * Date at 16 ends the range, after slide number 13, header 14 and footer 15.
	 */
	public final static int ppPlaceholderDate = 0x10;
	public final static int ppPlaceholderFooter = 0xf;
	public final static int ppPlaceholderHeader = 0xe;
	public final static int ppPlaceholderMediaClip = 0xa;
	public final static int ppPlaceholderMixed = 0xfffffffe;
	public final static int ppPlaceholderObject = 0x7;
	public final static int ppPlaceholderOrgChart = 0xb;
	public final static int ppPlaceholderSlideNumber = 0xd;
	public final static int ppPlaceholderSubtitle = 0x4;
	public final static int ppPlaceholderTable = 0xc;
	/**
	 * Titles span three codes: 1 here, center title at 3 and vertical title at 5.
	 */
	public final static int ppPlaceholderTitle = 0x1;
	public final static int ppPlaceholderVerticalBody = 0x6;
	public final static int ppPlaceholderVerticalTitle = 0x5;
}
