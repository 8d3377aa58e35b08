/*
 * UNO interface that creates a job from a name and an argument array and returns it as Object. It
 * declares NoSuchMethodException as well as RuntimeException.
 */
package com.sun.star.address;

import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.ParameterTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.uno.Uik;
import com.sun.star.uno.XInterface;

public interface XJobFactory extends XInterface
{
// -------- constants
	public static final  Object UNORUNTIMEDATA = null;
	public static final  Uik UIK = new Uik(-500688634, (short) 13270, (short) 4561, -1430388576, 614290832);
	/**
	 * Only the second parameter, arguments at index 1, has a ParameterTypeInfo entry; jobName at
	 * index 0 has none.
	 */
	public static final  TypeInfo[] UNOTYPEINFO = {
		new MethodTypeInfo("createJob", (short) 0, (short) 128),
		new ParameterTypeInfo("arguments", "createJob", (short) 1, (short) 64)
    };

// -------- methods
	public abstract Object createJob(String jobName, Object[] arguments) throws com.sun.star.lang.NoSuchMethodException, com.sun.star.uno.RuntimeException;

}
