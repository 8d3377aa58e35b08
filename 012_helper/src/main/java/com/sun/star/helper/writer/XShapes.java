/*
 * Declares a document's shape collection that counts shapes, adds lines, text boxes, polylines and
 * pictures, looks one up by an Object key, selects all, and builds a shape range. Each of the four
 * Add calls returns a plain Object and carries flag 64 in UNOTYPEINFO, as no other entry here
 * does.
 */
package com.sun.star.helper.writer;

import com.sun.star.helper.XHelperInterface;
import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.script.BasicErrorException;

public interface XShapes extends XHelperInterface {
	public XDocument getParent();
	public int Count();
	public Object AddLine(int _beginX, int _beginY, int _endX, int _endY, Object _anchor) throws BasicErrorException;
	public Object AddTextbox(int _orientation, int _left, int _top, int _width, int _height, Object _anchor) throws BasicErrorException;
	/**
	 * AddPolyline takes its points as an int matrix, while AddPicture takes position and size as
	 * Objects and AddLine and AddTextbox take ints.
	 */
	public Object AddPolyline(int[][] _vertices, Object _isClosed) throws BasicErrorException;
	public Object AddPicture(String _fileName, Object _linkToFile, Object _saveWithDocument, Object _left, Object _top, Object _width, Object _height, Object _anchor, Object _isClosed) throws BasicErrorException;
	public XShape Item(Object _shapeName) throws BasicErrorException;
	public void SelectAll() throws BasicErrorException;
	public XShapeRange Range(Object _index) throws BasicErrorException;
	
	public static final TypeInfo UNOTYPEINFO[] = {
	   new MethodTypeInfo("getParent", 0, 0),
	   new MethodTypeInfo("Count", 1, 0),
	   new MethodTypeInfo("AddLine", 2, 64),
	   new MethodTypeInfo("AddTextbox", 3, 64),
	   new MethodTypeInfo("AddPolyline", 4, 64),
	   new MethodTypeInfo("AddPicture", 5, 64),
	   new MethodTypeInfo("Item", 6, 0),
	   new MethodTypeInfo("SelectAll", 7, 0),
	   new MethodTypeInfo("Range", 8, 0)
	};
   
}
