/*
 * Hyperlink click actions as int codes 0 through 12, each used once, plus ppActionMixed; 0 is
 * ppActionNone.
 */
package com.sun.star.helper.constant;

/**
 * 	The action a shape or text range that contains a hyperlink performs when clicked. 
 */
public interface PpActionType {
	public final static int ppActionHyperlink = 0x7;
	/**
	 * The literal 0xfffffffe is the int -2, so it is the only negative code and sorts below every
	 * real action.
	 */
	public final static int ppActionMixed = 0xfffffffe;
	public final static int ppActionNamedSlideShow = 0xa;
	public final static int ppActionNextSlide = 1;
	public final static int ppActionNone = 0;
	public final static int ppActionOLEVerb = 0xb;
	public final static int ppActionPlay = 0xc;
	public final static int ppActionPreviousSlide = 2;
	public final static int ppActionRunMacro = 0x8;
	public final static int ppActionRunProgram = 0x9;
	public final static int ppActionEndShow = 0x6;
	public final static int ppActionFirstSlide = 3;
	public final static int ppActionLastSlide = 0x4;
	public final static int ppActionLastSlideViewed = 0x5;
}
