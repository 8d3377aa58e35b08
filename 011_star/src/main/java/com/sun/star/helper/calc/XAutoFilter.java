/*
 * Declares the scripting view of an auto-filter, giving the XRange it covers and its XFilters
 * collection, with failures raised as BasicErrorException.
 */
package com.sun.star.helper.calc;

import com.sun.star.helper.XHelperInterface;
import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.script.BasicErrorException;

/**
 * <li>Range<li/>
 * <li>Filters<li/>
 *
 * @see XFilters
 */
public interface XAutoFilter extends XHelperInterface {

    /**
     * UNO type information in declaration order, with Range at position 0, Filters at 1 and no
     * flags.
     */
    public static final TypeInfo[] UNOTYPEINFO = new TypeInfo[]{
            new MethodTypeInfo("Range", 0, 0),
            new MethodTypeInfo("Filters", 1, 0)
    };

    public XRange Range() throws BasicErrorException;

    public XFilters Filters() throws BasicErrorException;

}
