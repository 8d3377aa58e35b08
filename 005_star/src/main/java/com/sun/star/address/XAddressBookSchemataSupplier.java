/*
 * UNO interface that returns the available schemata as an XNameAccess, so callers look entries up
 * by name instead of walking an array.
 */
package com.sun.star.address;

import com.sun.star.container.XNameAccess;
import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.uno.Uik;
import com.sun.star.uno.XInterface;

public interface XAddressBookSchemataSupplier extends XInterface
{
// -------- constants
	public static final  Object UNORUNTIMEDATA = null;
	public static final  Uik UIK = new Uik(-500688633, (short) 13270, (short) 4561, -1430388576, 614290832);
	/**
	 * Only getSchemata is listed, as method index 0.
	 */
	public static final  TypeInfo[] UNOTYPEINFO = {
		new MethodTypeInfo("getSchemata", (short) 0, (short) 128)
    };

// -------- methods
	public abstract XNameAccess getSchemata() throws com.sun.star.uno.RuntimeException;

}
