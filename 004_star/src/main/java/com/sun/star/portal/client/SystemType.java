/*
 * Int codes 1 to 4 for client operating systems; UNOTYPEINFO lists the same four names
 * alphabetically, so its order does not follow the numeric values.
 */
package com.sun.star.portal.client;

import com.sun.star.lib.uno.typeinfo.ConstantTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;

public interface SystemType {
public static final int WINDOWS = 1;
public static final int OS2 = 2;
public static final int MAC = 3;
public static final int UNIX = 4;
public static final TypeInfo UNOTYPEINFO[] = {
    new ConstantTypeInfo("MAC", 4),
    new ConstantTypeInfo("OS2", 4),
    new ConstantTypeInfo("UNIX", 4),
    new ConstantTypeInfo("WINDOWS", 4)
};
}
