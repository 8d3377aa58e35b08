/*
 * Basic-facing interface for a group of shapes taken together: it selects them, counts them and
 * groups them into a single XShape.
 */
package com.sun.star.helper.common;

import com.sun.star.helper.XHelperInterface;
import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.script.BasicErrorException;

/**
 * A set of shapes of a draw page.
 */
public interface XShapeRange extends XHelperInterface {

    public static final TypeInfo[] UNOTYPEINFO = {
        new MethodTypeInfo("Select", 0, 0),
        new MethodTypeInfo("Count", 1, 0),
        new MethodTypeInfo("Group", 2, 0),
    };

    public void Select() throws BasicErrorException;
    public int Count() throws BasicErrorException;
    public XShape Group() throws BasicErrorException;
}
