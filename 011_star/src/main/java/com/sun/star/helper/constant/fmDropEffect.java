package com.sun.star.helper.constant;

/**
 * contains helper constants for UNO (com.sun.star) objects.
 */
public interface fmDropEffect
{
	public static final int fmDropEffectCopy = 1;
	/**
	 * CopyOrMove is 3, the bitwise OR of Copy 1 and Move 2.
	 */
	public static final int fmDropEffectCopyOrMove = 3;
	public static final int fmDropEffectMove = 2;
	public static final int fmDropEffectNone = 0;
}
