/*
 * UNO interface with one method that creates a result set descriptor and returns it typed only as
 * Object, so callers cast it or query it for the interface they need.
 */
package com.sun.star.address;

import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.uno.Uik;
import com.sun.star.uno.XInterface;

public interface XAddressBookResultSetDescriptorFactory extends XInterface
{
// -------- constants
	public static final  Object UNORUNTIMEDATA = null;
	public static final  Uik UIK = new Uik(-500688632, (short) 13270, (short) 4561, -1430388576, 614290832);
	public static final  TypeInfo[] UNOTYPEINFO = {
		new MethodTypeInfo("createResultSetDescriptor", (short) 0, (short) 128)
    };

// -------- methods
	public abstract Object createResultSetDescriptor() throws com.sun.star.uno.RuntimeException;

}
