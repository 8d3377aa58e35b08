package com.sun.star.helper.constant;

/**
 * @MS A value specifying the reason of the error that occurred during synchronization.
 */

public interface MsoSyncErrorType
{
	
	/**
	 * A custom error occurred.
	 */
	public static final int msoSyncErrorCouldNotCompare = 13;
	/**
	 * A network error occurred.
	 */
	public static final int msoSyncErrorCouldNotConnect = 2;
	/**
	 * A sharepoint service or authorization error occurred.
	 */
	public static final int msoSyncErrorCouldNotOpen = 11;
	/**
	 * A custom error occurred.
	 */
	public static final int msoSyncErrorCouldNotResolve = 14;
	/**
	 * A sharepoint service or authorization error occurred.
	 */
	public static final int msoSyncErrorCouldNotUpdate = 12;
	/**
	 * A file is in use error occurred.
	 */
	public static final int msoSyncErrorFileInUse = 6;
	/**
	 * A file not found error occurred.
	 */
	public static final int msoSyncErrorFileNotFound = 4;
	/**
	 * The file was too large error occurred.
	 */
	public static final int msoSyncErrorFileTooLarge = 5;
	/**
	 * No error occurred.
	 */
	public static final int msoSyncErrorNone = 0;
	/**
	 * A network error occurred.
	 */
	public static final int msoSyncErrorNoNetwork = 15;
	/**
	 * A disk full error occurred on the local computer.
	 */
	public static final int msoSyncErrorOutOfSpace = 3;
	/**
	 * A sharepoint service or authorization error occurred.
	 */
	public static final int msoSyncErrorUnauthorizedUser = 1;
	/**
	 * An unknown network error occurred.
	 */
	public static final int msoSyncErrorUnknown = 16;
	/**
	 * An unknown sharepoint server error occurred.
	 */
	public static final int msoSyncErrorUnknownDownload = 10;
	/**
	 * An unknown sharepoint server error occurred.
	 */
	public static final int msoSyncErrorUnknownUpload = 9;
	/**
	 * The document contained a virus error occurred.
	 */
	public static final int msoSyncErrorVirusDownload = 8;
	/**
	 * The document contained a virus error occurred.
	 */
	public static final int msoSyncErrorVirusUpload = 7;
}
