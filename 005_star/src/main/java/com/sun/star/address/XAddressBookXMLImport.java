/*
 * UNO interface with two methods typed on plain Object: setTarget takes a target and getResult
 * returns a result, so both ends can carry any UNO value.
 */
package com.sun.star.address;

import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.ParameterTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.uno.Uik;
import com.sun.star.uno.XInterface;

public interface XAddressBookXMLImport extends XInterface
{
// -------- constants
	public static final  Object UNORUNTIMEDATA = null;
	public static final  Uik UIK = new Uik(-500688612, (short) 13270, (short) 4561, -1430388576, 614290832);
	/**
	 * setTarget's only parameter, at index 0, gets its own ParameterTypeInfo entry; getResult
	 * takes none.
	 */
	public static final  TypeInfo[] UNOTYPEINFO = {
		new MethodTypeInfo("getResult", (short) 0, (short) 64),
		new MethodTypeInfo("setTarget", (short) 1, (short) 0),
		new ParameterTypeInfo("target", "setTarget", (short) 0, (short) 64)
    };

// -------- methods
	public abstract Object getResult() throws com.sun.star.uno.RuntimeException;

	public abstract void setTarget(Object target) throws com.sun.star.uno.RuntimeException;

}
