/*
 * Declares the collection of documents. Count and Item read it, Open and Add each return an
 * XDocument, and Close and Save act on the collection. getDocument returns the XDocument for a
 * given frame model. The UNOTYPEINFO table maps the seven methods to slots 0 to 6 in declaration
 * order.
 */
package com.sun.star.helper.writer;

import com.sun.star.frame.XModel;
import com.sun.star.helper.XHelperInterface;
import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.script.BasicErrorException;

/**
 * Набор документов
 *
 */
public interface XDocuments extends XHelperInterface {
	public final TypeInfo[] UNOTYPEINFO = new TypeInfo[] {
			new MethodTypeInfo("Count", 0, 0),
			new MethodTypeInfo("Item", 1, 0),
			new MethodTypeInfo("Close", 2, 0),
			new MethodTypeInfo("Open", 3, 0),
			new MethodTypeInfo("Save", 4, 0),
			new MethodTypeInfo("Add", 5, 0),
			new MethodTypeInfo("getDocument", 6, 0),
			};
	

	int Count() throws BasicErrorException;
	XDocument Item(Object Index) throws BasicErrorException;

	void Close(Object SaveChanges, Object OriginalFormat, Object RouteDocument) throws BasicErrorException;
	/**
	 * Open takes sixteen any arguments, from the file name to the XML transform, and returns the
	 * opened document as an XDocument.
	 */
	XDocument Open(Object FileName, Object ConfirmConversion, Object ReadOnly, Object AddToRecentFiles,Object PasswordDocument, Object PasswordTemplate, Object Revert, Object WritePasswordDocument, Object WritePasswordTemplate, Object Format, Object Encoding, Object Visible, Object OpenAndRepair, Object DocumentDirection, Object NoEncodingDialog, Object XMLTransform) throws BasicErrorException;

	void Save(Object NoPrompt, Object OriginalFormat) throws BasicErrorException;

	XDocument Add(Object Template, Object NewTemplate, Object DocumentType, Object Visible) throws BasicErrorException;
	/**
	 * getDocument is the only method here whose parameter is a UNO interface type rather than an
	 * any, so code that already holds an XModel can reach the matching helper document.
	 */
	XDocument getDocument( XModel Model ) throws BasicErrorException;
}
