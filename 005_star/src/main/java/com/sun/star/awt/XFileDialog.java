/*
 * Defines a file dialog that holds a path string, a set of filters given as name and wildcard
 * arrays, and a current filter that is set and read back by its string.
 */
package com.sun.star.awt;

import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.uno.Uik;

public interface XFileDialog extends com.sun.star.uno.XInterface{
    static public final Uik UIK = new Uik(-500718314, (short)13270, (short)4561, -1430388576, 614290832);
    static public final TypeInfo[] UNOTYPEINFO = {
        new MethodTypeInfo("setPath", 0, 16),
        new MethodTypeInfo("getPath", 1, 0),
        new MethodTypeInfo("setFilters", 2, 16),
        new MethodTypeInfo("setCurrentFilter", 3, 16),
        new MethodTypeInfo("getCurrentFilter", 4, 0)
    };
    static public final Object UNORUNTIMEDATA = null;
    public void setPath(String Path) throws com.sun.star.uno.RuntimeException;
    public String getPath() throws com.sun.star.uno.RuntimeException;
    /**
     * Names and wildcards arrive as two separate string arrays rather than as pairs, so the caller
     * passes both together in one call.
     */
    public void setFilters(String[] aNames, String[] aWildcards) throws com.sun.star.uno.RuntimeException;
    public void setCurrentFilter(String Filter) throws com.sun.star.uno.RuntimeException;
    public String getCurrentFilter() throws com.sun.star.uno.RuntimeException;
}
