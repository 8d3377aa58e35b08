/*
 * Seven int error codes from 2000 to 2042, with no hex comments.
 */
package com.sun.star.helper.constant;

public interface XlCVError
{
	  int xlErrDiv0 = 2007;
	  int xlErrNA   = 2042;
	  int xlErrName = 2029;
	  int xlErrNull = 2000;
	  int xlErrNum  = 2036;
	  int xlErrRef  = 2023;
	  int xlErrValue= 2015;
}
