/*
 * Ten int codes select kinds of cells; six are negative and written as two's-complement hex, and
 * four are small positive values.
 */
package com.sun.star.helper.constant;

public interface XlCellType
{
	  /**
	   * The format-condition and validation codes take -4172 to -4175, so -4173 is 0xFFFFEFB3.
	   */
	  int xlCellTypeAllFormatConditions   = -4172; // 0xffffefb4
	  int xlCellTypeAllValidation         = -4174; // 0xffffefb2
	  int xlCellTypeBlanks                =   4; // 0x00000004
	  int xlCellTypeComments              = -4144; // 0xffffefd0
	  int xlCellTypeConstants             =   2; // 0x00000002
	  int xlCellTypeFormulas              = -4123; // 0xffffefe5
	  int xlCellTypeLastCell              =  11; // 0x0000000b
	  int xlCellTypeSameFormatConditions  = -4173; // 0xffffefb3
	  int xlCellTypeSameValidation        = -4175; // 0xffffefb1
	  int xlCellTypeVisible               =  12; // 0x0000000c
}
