/*
 * Describes a drawing shape with a name, position and size, a type, access to its text frame and a
 * delete call. Position and size are doubles handled in setter-then-getter pairs, and UNOTYPEINFO
 * keeps that same order with indices 0 to 13. Every method except getParent and getType declares
 * BasicErrorException.
 */
package com.sun.star.helper.writer;

import com.sun.star.helper.XHelperInterface;
import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.script.BasicErrorException;

public interface XShape extends XHelperInterface {
	public XHelperInterface getParent();
	public XTextFrame TextFrame() throws BasicErrorException;
	public String getName() throws BasicErrorException;
	public void setName(String _name) throws BasicErrorException;
	public void Delete() throws BasicErrorException;
	/**
	 * Height, left, top and width are doubles whose units are set by the implementation, as
	 * nothing here fixes them.
	 */
	public void setHeight(double _height) throws BasicErrorException;
	public double getHeight() throws BasicErrorException;
	public void setLeft(double _left) throws BasicErrorException;
	public double getLeft() throws BasicErrorException;
	public void setTop(double _top) throws BasicErrorException;
	public double getTop() throws BasicErrorException;
	public void setWidth(double _width) throws BasicErrorException;
	public double getWidth() throws BasicErrorException;
	public int getType();	

	
	public static final TypeInfo UNOTYPEINFO[] = {
	   new MethodTypeInfo("getParent", 0, 0),
	   new MethodTypeInfo("TextFrame", 1, 0),
	   new MethodTypeInfo("getName", 2, 0),
	   new MethodTypeInfo("setName", 3, 0),
	   new MethodTypeInfo("Delete", 4, 0),
	   new MethodTypeInfo("setHeight", 5, 0),
	   new MethodTypeInfo("getHeight", 6, 0),
	   new MethodTypeInfo("setLeft", 7, 0),
	   new MethodTypeInfo("getLeft", 8, 0),
	   new MethodTypeInfo("setTop", 9, 0),
	   new MethodTypeInfo("getTop", 10, 0),
	   new MethodTypeInfo("setWidth", 11, 0),
	   new MethodTypeInfo("getWidth", 12, 0),
	   new MethodTypeInfo("getType", 13,0)
	};
   
}
