/*
 * Integer permission codes; most are distinct powers of two, so they can be combined as bit flags.
 */
package com.sun.star.helper.constant;

public interface MsoPermission
{
	/**
	 * 15 is Read, Edit, Save and Extract added together: 1+2+4+8.
	 */
	public static final int msoPermissionChange = 15;
	public static final int msoPermissionEdit = 2;
	public static final int msoPermissionExtract = 8;
	public static final int msoPermissionFullControl = 64;
	public static final int msoPermissionObjModel = 32;
	public static final int msoPermissionPrint = 16;
	public static final int msoPermissionRead = 1;
	public static final int msoPermissionSave = 4;
	/**
	 * Same value 1 as msoPermissionRead.
	 */
	public static final int msoPermissionView = 1;
}
