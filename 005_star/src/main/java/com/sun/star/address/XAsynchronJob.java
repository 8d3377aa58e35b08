/*
 * Extends XJob, and through it XCancellable, with executeAsynchron, which takes an XJobListener
 * whose updateJobState reports a JobEvent.
 */
package com.sun.star.address;

import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.ParameterTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.uno.Uik;

public interface XAsynchronJob extends XJob
{
// -------- constants
	public static final  Object UNORUNTIMEDATA = null;
	public static final  Uik UIK = new Uik(-500688636, (short) 13270, (short) 4561, -1430388576, 614290832);
	/**
	 * executeAsynchron has index 0 in this interface's own table; the inherited suspend and resume
	 * are listed in XJob's table.
	 */
	public static final  TypeInfo[] UNOTYPEINFO = {
		new MethodTypeInfo("executeAsynchron", (short) 0, (short) 0),
		new ParameterTypeInfo("listener", "executeAsynchron", (short) 0, (short) 128)
    };

// -------- methods
	public abstract void executeAsynchron(XJobListener listener) throws com.sun.star.uno.RuntimeException;

}
