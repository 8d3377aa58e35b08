/*
 * Listener passed to XAsynchronJob.executeAsynchron. updateJobState receives JobEvent objects, and
 * disposing comes from XEventListener.
 */
package com.sun.star.address;

import com.sun.star.lang.XEventListener;
import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.uno.Uik;

public interface XJobListener extends XEventListener
{
// -------- constants
	public static final  Object UNORUNTIMEDATA = null;
	public static final  Uik UIK = new Uik(-500688637, (short) 13270, (short) 4561, -1430388576, 614290832);
	/**
	 * Lists only updateJobState, as index 0; the inherited disposing is not in this table.
	 */
	public static final  TypeInfo[] UNOTYPEINFO = {
		new MethodTypeInfo("updateJobState", (short) 0, (short) 16)
    };

// -------- methods
	public abstract void updateJobState(JobEvent event) throws com.sun.star.uno.RuntimeException;

}
