package com.sun.star.helper.constant;

/**
 * @MS A value specifying the manner by which documents are sorted. 
 */

public interface MsoSortBy
{
	/**
	 * The documents are sorted by scope file name.
	 */
	public static final int msoSortByFileName = 1;
	/**
	 * The documents are sorted by scope file type.
	 */
	public static final int msoSortByFileType = 3;
	/**
	 * The documents are sorted by scope last modified time.
	 */
	public static final int msoSortByLastModified = 4;
	 /**
	 * The documents are sorted as specified.
	 */
	public static final int msoSortByNone = 5;
	/**
	 * The documents are sorted by scope file size.
	 */
	public static final int msoSortBySize = 2;
}
