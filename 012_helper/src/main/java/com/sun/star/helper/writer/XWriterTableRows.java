package com.sun.star.helper.writer;

import com.sun.star.helper.XHelperInterface;
import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.script.BasicErrorException;

/**
 * Interface that defines a collection of rows.
 */
public interface XWriterTableRows extends XHelperInterface
{
	/**
	 * Type info for the methods in this interface.
	 */
	TypeInfo[] UNOTYPEINFO = {
		new MethodTypeInfo(
			"Item", 0, 0),
		new MethodTypeInfo(
			"Delete", 1, 0),
		new MethodTypeInfo(
			"Count", 2, 0),
		new MethodTypeInfo(
			"ConvertToText", 3, 0),
		new MethodTypeInfo(
			"getAlignment", 4, 0),
		new MethodTypeInfo(
			"setAlignment", 5, 0),
		new MethodTypeInfo(
			"SetLeftIndent", 6, 0),
		new MethodTypeInfo(
			"Add", 7, 0),
		new MethodTypeInfo(
			"getSpaceBetweenColumns", 8, 0),
		new MethodTypeInfo(
			"setSpaceBetweenColumns", 9, 0),
		new MethodTypeInfo(
			"getAllowBreakAcrossPages", 10, 64),
		new MethodTypeInfo(
			"setAllowBreakAcrossPages", 11, 0),
	};
	
	/**
	 * Purpose: Returns a single row object from the table.
	 */
	XWriterTableRow Item ( Object index )
		throws BasicErrorException;
	
	/**
	 * Purpose: Deletes all the rows from the table.
	 */
	void Delete()
		throws BasicErrorException;
	
	/**
	 * Purpose: Returns the number of rows in the collection.
	 */
	int Count()
		throws BasicErrorException;
	
	/**
	 * Purpose: Converts the table to text and returns a Range object that represents the text.
	 */
	XRange ConvertToText ( Object sep, Object nest )
		throws BasicErrorException;
	
	/**
	 * Purpose: Gets table row alignment.
	 */
	int getAlignment()
		throws BasicErrorException;

	/**
	 * Purpose: Sets table row alignment.
	 */
	void setAlignment ( int align )
		throws BasicErrorException;
	
	/**
	 * Purpose: Sets leftIndent for all rows in the table.
	 */
	void SetLeftIndent ( Object indent, Object measure )
		throws BasicErrorException;
	
	/**
	 * Purpose: Adds a new row item to the table.
	 */
	void Add ( Object before )
		throws BasicErrorException;
	
	/**
	 * Purpose: Gets the spacing between consecutive columns of the specified row.
	 */
	double getSpaceBetweenColumns()
		throws BasicErrorException;

	/**
	 * Purpose: Sets the spacing between consecutive columns of the specified row.
	 */
	void setSpaceBetweenColumns ( double space )
		throws BasicErrorException;

	/**
	 * Purpose: Gets whether the rows may break across pages.
	 */
	Object getAllowBreakAcrossPages()
		throws BasicErrorException;

	/**
	 * Purpose: Sets whether the rows may break across pages.
	 */
	void setAllowBreakAcrossPages ( Object breakAcross )
		throws BasicErrorException;
}
