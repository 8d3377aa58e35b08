/*
 * A single list level whose only method, getParent, returns the owning XListLevels and may throw
 * BasicErrorException. UNOTYPEINFO holds that one entry at index 0.
 */
package com.sun.star.helper.writer;

import com.sun.star.helper.XHelperInterface;
import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;

public interface XListLevel extends XHelperInterface {

    public XListLevels getParent() throws com.sun.star.script.BasicErrorException;


    // class-wide information
    public static final TypeInfo UNOTYPEINFO[] = new TypeInfo[] {
        new MethodTypeInfo("getParent",0,0)
    };

}
