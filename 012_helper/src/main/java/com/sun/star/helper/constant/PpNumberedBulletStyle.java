/*
 * Numbered bullet styles as int codes 0 through 29, each used once, plus a mixed marker of -2.
 * Codes 0 to 7 hold period and parenthesis forms of letters, Arabic numerals and Roman numerals.
 * The remaining parenthesis and plain forms and the script-specific styles come later, so the
 * styles of one kind are not contiguous.
 */
package com.sun.star.helper.constant;

/**
 * 	The type of numbered bullet. 
 */
public interface PpNumberedBulletStyle {
	public final static int ppBulletAlphaLCParenBoth = 0x8;
	public final static int ppBulletAlphaLCParenRight = 0x9;
	/**
	 * Zero is a real style, lowercase letters with a period, and not an absent value.
	 */
	public final static int ppBulletAlphaLCPeriod = 0;
	public final static int ppBulletAlphaUCParenBoth = 0xa;
	public final static int ppBulletAlphaUCParenRight = 0xb;
	public final static int ppBulletAlphaUCPeriod = 0x1;
	public final static int ppBulletArabicAbjadDash = 0x18;
	public final static int ppBulletArabicAlphaDash = 0x17;
	public final static int ppBulletArabicDBPeriod = 0x1d;
	public final static int ppBulletArabicDBPlain = 0x1c;
	public final static int ppBulletArabicParenBoth = 0xc;
	public final static int ppBulletArabicParenRight = 0x2;
	public final static int ppBulletArabicPeriod = 0x3;
	public final static int ppBulletArabicPlain = 0xd;
	/**
	 * Circled-number styles take 0x12 to 0x14, between the simplified Chinese codes (0x10, 0x11)
	 * and the traditional Chinese codes (0x15, 0x16).
	 */
	public final static int ppBulletCircleNumDBPlain = 0x12;
	public final static int ppBulletCircleNumWDBlackPlain = 0x14;
	public final static int ppBulletCircleNumWDWhitePlain = 0x13;
	public final static int ppBulletHebrewAlphaDash = 0x19;
	public final static int ppBulletKanjiKoreanPeriod = 0x1b;
	public final static int ppBulletKanjiKoreanPlain = 0x1a;
	/**
	 * As an int, 0xfffffffe is -2, the only negative code in this set.
	 */
	public final static int ppBulletMixed = 0xfffffffe;
	public final static int ppBulletRomanLCParenBoth = 0x4;
	public final static int ppBulletRomanLCParenRight = 0x5;
	public final static int ppBulletRomanLCPeriod = 0x6;
	public final static int ppBulletRomanUCParenBoth = 0xe;
	public final static int ppBulletRomanUCParenRight = 0xf;
	public final static int ppBulletRomanUCPeriod = 0x7;
	public final static int ppBulletSimpChinPeriod = 0x11;
	public final static int ppBulletSimpChinPlain = 0x10;
	public final static int ppBulletTradChinPeriod = 0x16;
	public final static int ppBulletTradChinPlain = 0x15;
}
