/*
 * Declares a pane with two scroll actions and two int properties. LargeScroll and SmallScroll each
 * take four Object arguments, one per direction, and ScrollColumn and ScrollRow are read and
 * written through setters and getters.
 */
package com.sun.star.helper.calc;

import com.sun.star.helper.XHelperInterface;
import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.script.BasicErrorException;

/**
 * Interface for XPane
 */
public interface XPane extends XHelperInterface{

    TypeInfo[] UNOTYPEINFO = new TypeInfo[] {

	new MethodTypeInfo("LargeScroll", 0,0),
	new MethodTypeInfo("SmallScroll", 1,0),
	new MethodTypeInfo("setScrollColumn", 2,0),
	new MethodTypeInfo("getScrollColumn", 3,0),
	new MethodTypeInfo("setScrollRow", 4,0),
	new MethodTypeInfo("getScrollRow", 5,0),

	};

    // Methods
    public void LargeScroll(Object Down, Object Up, Object ToRight, Object ToLeft) throws BasicErrorException;
    /**
     * Has the same four Object parameters as LargeScroll, so each direction is passed as its own
     * argument.
     */
    public void SmallScroll(Object Down, Object Up, Object ToRight, Object ToLeft) throws BasicErrorException;
    public void setScrollColumn(int pScrollColumn) throws BasicErrorException;
    public int getScrollColumn() throws BasicErrorException;
    public void setScrollRow(int pScrollRow) throws BasicErrorException;
    public int getScrollRow() throws BasicErrorException;

}
