/*
 * Two codes, 0 and 1, tell a calculated member from a calculated set.
 */
package com.sun.star.helper.constant;

public interface XlCalculatedMemberType
{
	  int xlCalculatedMember = 0;
	  int xlCalculatedSet    = 1;
}
