package com.sun.star.helper.constant;

/**
 * 	Indicates how a long entry will be abbreviated if it won't fit in the ListBox object. 
 */
public interface PpListBoxAbbreviationStyle {
	public final static int ppListBoxAbbreviationFileNames = 0x3;
	/**
	 * None is 0, and the truncation styles and FileNames use 1 to 3.
	 */
	public final static int ppListBoxAbbreviationNone = 0;
	public final static int ppListBoxAbbreviationTruncation = 0x1;
	public final static int ppListBoxAbbreviationTruncationWithEllipsis = 0x2;
}
