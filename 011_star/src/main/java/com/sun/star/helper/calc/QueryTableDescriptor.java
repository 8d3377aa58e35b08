/*
 * Holds the settings of a query table in public fields, with no behaviour of its own.
 */
package com.sun.star.helper.calc;

import com.sun.star.table.CellAddress;
import com.sun.star.uno.XInterface;

public class QueryTableDescriptor
{
	public XInterface UnoInterface;
	public CellAddress Destination;
	public short Type;
	public String sql;
	public String link;
}
