package com.sun.star.helper.constant;

/**
 * contains helper constants for UNO (com.sun.star) objects.
 */
public interface fmLayoutEffect
{
	/**
	 * None is 0 and Initiate is 1; no other effect is defined.
	 */
	public static final int fmLayoutEffectInitiate = 1;
	public static final int fmLayoutEffectNone = 0;
}
