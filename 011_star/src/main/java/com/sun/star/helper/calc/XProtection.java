/*
 * Declares a view of two boolean permissions, for deleting columns and for deleting rows. It has
 * getters only, so nothing here can change them.
 */
package com.sun.star.helper.calc;

import com.sun.star.helper.XHelperInterface;
import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.script.BasicErrorException;

/**
 * Interface for XProtection
 */
public interface XProtection extends XHelperInterface{

    TypeInfo[] UNOTYPEINFO = new TypeInfo[] {

	new MethodTypeInfo("getAllowDeletingColumns", 0,0),
	new MethodTypeInfo("getAllowDeletingRows", 1,0),

	};

    // Methods
    public boolean getAllowDeletingColumns() throws BasicErrorException;
    public boolean getAllowDeletingRows() throws BasicErrorException;

}
