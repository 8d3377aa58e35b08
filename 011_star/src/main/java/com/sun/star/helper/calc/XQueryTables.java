/*
 * Declares a collection with a single method, Add, which takes an Object connection and an Object
 * SQL argument plus an XRange destination, and returns an XQueryTable.
 */
package com.sun.star.helper.calc;

import com.sun.star.helper.XHelperInterface;
import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.script.BasicErrorException;

/**
 * Interface for XQueryTables
 */
public interface XQueryTables extends XHelperInterface{

    TypeInfo[] UNOTYPEINFO = new TypeInfo[] {

	new MethodTypeInfo("Add", 0,0),

	};

    // Methods
    public XQueryTable Add(Object Connection, XRange Destination, Object Sql) throws BasicErrorException;

}
