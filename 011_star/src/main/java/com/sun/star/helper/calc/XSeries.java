/*
 * Declares a chart series object for script callers: reaching its points and data labels,
 * switching data labels on or off, and reading or changing its name. Every method may throw
 * BasicErrorException.
 */
package com.sun.star.helper.calc;

import com.sun.star.helper.XHelperInterface;
import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.script.BasicErrorException;

public interface XSeries extends XHelperInterface {
    public XPoints Points() throws BasicErrorException;
    public boolean getHasDataLabels() throws BasicErrorException;
    public void setHasDataLabels(boolean _hasDataLabels) throws BasicErrorException;
    public XDataLabels DataLabels() throws BasicErrorException;
    public String getName() throws BasicErrorException;
    public void setName(String _name) throws BasicErrorException;


    /**
     * Indexes 0 to 5 follow declaration order; none of the six methods returns Object, so every
     * flag is 0.
     */
    public static TypeInfo UNOTYPEINFO[] = {
        new MethodTypeInfo("Points", 0, 0),
        new MethodTypeInfo("getHasDataLabels", 1, 0),
        new MethodTypeInfo("setHasDataLabels", 2, 0),
        new MethodTypeInfo("DataLabels", 3, 0),
        new MethodTypeInfo("getName", 4, 0),
        new MethodTypeInfo("setName", 5, 0),

    };
}
