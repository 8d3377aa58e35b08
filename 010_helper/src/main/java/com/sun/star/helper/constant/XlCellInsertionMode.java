/*
 * Three insertion modes: overwrite 0, insert or delete cells 1, entire rows 2.
 */
package com.sun.star.helper.constant;

public interface XlCellInsertionMode
{
	  int xlInsertDeleteCells = 1;
	  int xlInsertEntireRows  = 2;
	  int xlOverwriteCells    = 0;
}
