/*
 * Declares a scripting-facing collection of ranges, where Count gives how many areas there are and
 * Item returns one of them as an XRange, and either call can raise BasicErrorException.
 */
package com.sun.star.helper.calc;

import com.sun.star.helper.XHelperInterface;
import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.script.BasicErrorException;

/**
 * <li>Item<li/>
 * <li>Count<li/>
 *
 * @see XRange
 */
public interface XAreas extends XHelperInterface {

    /**
     * UNO type information for the two methods, each given as name, position and no flags, with
     * Count at position 0 and Item at 1.
     */
    public static final TypeInfo[] UNOTYPEINFO = new TypeInfo[]{
            new MethodTypeInfo("Count", 0, 0),
            new MethodTypeInfo("Item", 1, 0)};

    public int Count() throws BasicErrorException;

    public XRange Item(final int Index) throws BasicErrorException;

}
