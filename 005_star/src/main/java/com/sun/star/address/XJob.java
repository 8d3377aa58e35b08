/*
 * UNO job interface that adds suspend and resume to the cancel method inherited from XCancellable;
 * XAsynchronJob builds on it.
 */
package com.sun.star.address;

import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.uno.Uik;
import com.sun.star.util.XCancellable;

public interface XJob extends XCancellable
{
// -------- constants
	public static final  Object UNORUNTIMEDATA = null;
	public static final  Uik UIK = new Uik(-500688628, (short) 13270, (short) 4561, -1430388576, 614290832);
	/**
	 * suspend is index 0 and resume is index 1 here, even though resume is declared first below.
	 */
	public static final  TypeInfo[] UNOTYPEINFO = {
		new MethodTypeInfo("suspend", (short) 0, (short) 16),
		new MethodTypeInfo("resume", (short) 1, (short) 16)
    };

// -------- methods
	public abstract void resume() throws com.sun.star.uno.RuntimeException;

	public abstract void suspend() throws com.sun.star.uno.RuntimeException;

}
