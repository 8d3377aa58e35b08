package com.sun.star.helper.constant;

/**
 * Values run 0 through 5. xlBox is 0, so a zero-initialized int equals it.
 */
public interface XlBarShape
{
	  int xlBox          = 0; // 0x00000000
	  int xlConeToMax    = 5; // 0x00000005
	  int xlConeToPoint  = 4; // 0x00000004
	  int xlCylinder     = 3; // 0x00000003
	  int xlPyramidToMax = 2; // 0x00000002
	  int xlPyramidToPoint = 1; // 0x00000001
}
