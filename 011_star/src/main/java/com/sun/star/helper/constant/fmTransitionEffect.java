/*
 * Thirteen transitions take codes 0 through 12: None is 0, the eight Cover directions are 1 to 8,
 * and the four Push directions are 9 to 12.
 */
package com.sun.star.helper.constant;

/**
 * contains helper constants for UNO (com.sun.star) objects.
 */
public interface fmTransitionEffect
{
	public static final int fmTransitionEffectCoverDown = 5;
	public static final int fmTransitionEffectCoverLeft = 7;
	public static final int fmTransitionEffectCoverLeftDown = 6;
	public static final int fmTransitionEffectCoverLeftUp = 8;
	public static final int fmTransitionEffectCoverRight = 3;
	public static final int fmTransitionEffectCoverRightDown = 4;
	public static final int fmTransitionEffectCoverRightUp = 2;
	public static final int fmTransitionEffectCoverUp = 1;
	public static final int fmTransitionEffectNone = 0;
	/**
	 * Both the Cover and the Push runs step clockwise from Up: Push goes Up 9, Right 10, Down 11,
	 * Left 12.
	 */
	public static final int fmTransitionEffectPushDown = 11;
	public static final int fmTransitionEffectPushLeft = 12;
	public static final int fmTransitionEffectPushRight = 10;
	public static final int fmTransitionEffectPushUp = 9;
}
