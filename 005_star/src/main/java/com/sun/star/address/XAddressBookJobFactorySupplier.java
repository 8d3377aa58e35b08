/*
 * UNO interface whose single method hands out an XJobFactory, the first step of the chain from
 * supplier to factory to job that XJobFactory.createJob continues.
 */
package com.sun.star.address;

import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.uno.Uik;
import com.sun.star.uno.XInterface;

public interface XAddressBookJobFactorySupplier extends XInterface
{
// -------- constants
	public static final  Object UNORUNTIMEDATA = null;
	public static final  Uik UIK = new Uik(-500688631, (short) 13270, (short) 4561, -1430388576, 614290832);
	/**
	 * Lists getJobFactory as method 0; a new method needs its own entry with the next index.
	 */
	public static final  TypeInfo[] UNOTYPEINFO = {
		new MethodTypeInfo("getJobFactory", (short) 0, (short) 128)
    };

// -------- methods
	public abstract XJobFactory getJobFactory() throws com.sun.star.uno.RuntimeException;

}
