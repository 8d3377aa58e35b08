/*
 * Three interrupt key codes, from 0 for no key to 2 for any key.
 */
package com.sun.star.helper.constant;

public interface XlCalculationInterruptKey
{
	  int xlAnyKey = 2; // 0x00000002
	  int xlEscKey = 1; // 0x00000001
	  int xlNoKey  = 0; // 0x00000000
}
