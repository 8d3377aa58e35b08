/*
 * Five effects take codes 0 to 3 and 6; no constant here holds 4 or 5, and only Flat is 0.
 */
package com.sun.star.helper.constant;

/**
 * contains helper constants for UNO (com.sun.star) objects.
 */
public interface fmSpecialEffect
{
	public static final int fmSpecialEffectBump = 6;
	public static final int fmSpecialEffectEtched = 3;
	public static final int fmSpecialEffectFlat = 0;
	public static final int fmSpecialEffectRaised = 1;
	public static final int fmSpecialEffectSunken = 2;
}
