/*
 * Four int flags, each a single distinct bit, from 0x20000 up to 0x100000.
 */
package com.sun.star.helper.constant;

public interface XactAttributeEnum
{
	  int adXactAbortRetaining    = 262144; // 0x40000
	  int adXactAsyncPhaseOne     = 524288; // 0x80000
	  int adXactCommitRetaining   = 131072; // 0x20000
	  int adXactSyncPhaseOne      = 1048576; // 0x100000
}
