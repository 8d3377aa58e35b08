package com.sun.star.helper.constant;

/**
 * @EXT 
 */

public interface PermissionEnum
{
	/**
	 * Grants no access to the object.
	 */
	public static final int dbSecNoAccess = 0;

	/**
	 * Allows the user to create new objects.
	 */
	public static final int dbSecCreate = 1;

	/**
	 * Allows the user to create new databases.
	 */
	public static final int dbSecDBCreate = 1;

	/**
	 * Allows the user to open a database.
	 */
	public static final int dbSecDBOpen = 2;

	/**
	 * Allows the user to open a database exclusively.
	 */
	public static final int dbSecDBExclusive = 4;

	/**
	 * Allows the user to be an administrator for the DBEngine or database.
	 */
	public static final int dbSecDBAdmin = 8;

	/**
	 * Allows the user to read table definitions.
	 */
	public static final int dbSecReadDef = 4;

	/**
	 * Allows the user to modify table definitions.
	 */
	public static final int dbSecWriteDef = 65548;

	/**
	 * Allows the user to retrieve data from tables.
	 */
	public static final int dbSecRetrieveData = 20;

	/**
	 * Allows the user to add data.
	 */
	public static final int dbSecInsertData = 32;

	/**
	 * Allows the user to modify data.
	 */
	public static final int dbSecReplaceData = 64;

	/**
	 * Allows the user to delete data.
	 */
	public static final int dbSecDeleteData = 128;

	/**
	 * Allows the user to delete table definitions and objects.
	 */
	public static final int dbSecDelete = 65536;

	/**
	 * Allows the user to read security information. This does not include user and group definitions. Exactly which security information is
	 * provided depends on other permissions that are set for the given user or group.
	 */
	public static final int dbSecReadSec = 131072;

	/**
	 * Allows the user to modify table definitions and objects and allows them to modify security information such as user and group
	 * definitions, subject to the current level of permissions.
	 */
	public static final int dbSecWriteSec = 262144;

	/**
	 * Allows the user to take ownership of objects.
	 */
	public static final int dbSecWriteOwner = 524288;

	/**
	 * Allows the user to perform all operations available at the current permission level.
	 */
	public static final int dbSecFullAccess = 1048575;
}
