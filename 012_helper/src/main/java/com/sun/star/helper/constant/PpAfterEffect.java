package com.sun.star.helper.constant;

/**
 * 	The effect that occurs after an animation effect takes place. 
 */
public interface PpAfterEffect {
	public final static int ppAfterEffectDim = 0x2;
	public final static int ppAfterEffectHide = 0x1;
	public final static int ppAfterEffectHideOnClick = 0x3;
	/**
	 * Mixed is -2 once the hex literal is read as an int.
	 */
	public final static int ppAfterEffectMixed = 0xfffffffe;
	public final static int ppAfterEffectNothing = 0;
}
