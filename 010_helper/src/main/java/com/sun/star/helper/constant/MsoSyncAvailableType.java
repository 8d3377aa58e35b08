package com.sun.star.helper.constant;

/**
 * @MS A value specifying how a document is available on server if checked out.
 */

public interface MsoSyncAvailableType
{
	
	/**
	 * The document will be available anywhere.
	 */
	public static final int msoSyncAvailableAnywhere = 2;
	/**
	 * The document will not be available.
	 */
	public static final int msoSyncAvailableNone = 0;
	/**
	 * The document available offline if checked out.
	 */
	public static final int msoSyncAvailableOffline = 1;
}
