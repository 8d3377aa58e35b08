package com.sun.star.helper.constant;

/**
 * @MS A value specifying the synchronization event type.
 */

public interface MsoSyncEventType
{
	
	/**
	 * A download has failed.
	 */
	public static final int msoSyncEventDownloadFailed = 2;
	/**
	 * The download process has initiated.
	 */
	public static final int msoSyncEventDownloadInitiated = 0;
	/**
	 * The document is already up to date. No download occurred.
	 */
	public static final int msoSyncEventDownloadNoChange = 6;
	/**
	 * A document has successfully been downloaded.
	 */
	public static final int msoSyncEventDownloadSucceeded = 1;
	/**
	 * The document is synchronized offline.
	 */
	public static final int msoSyncEventOffline = 7;
	/**
	 * An upload has failed.
	 */
	public static final int msoSyncEventUploadFailed = 5;
	/**
	 * An upload has initiated.
	 */
	public static final int msoSyncEventUploadInitiated = 3;
	/**
	 * An upload has successfully completed.
	 */
	public static final int msoSyncEventUploadSucceeded = 4;
}
