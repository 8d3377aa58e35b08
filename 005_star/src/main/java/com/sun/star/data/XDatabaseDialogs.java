package com.sun.star.data;

import com.sun.star.container.XNamed;
import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.ParameterTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.uno.Uik;
import com.sun.star.uno.XInterface;

/**
 * executes dialogs which apply to databases: a filter dialog and a sort dialog.
 */
public interface XDatabaseDialogs extends XInterface {
    /**
     * Execute the dialog to modify the filter criterion.
     * @param aField
     *   the field the filter applies to
     * @throws com.sun.star.uno.RuntimeException
     */
    void executeFilter(XNamed aField) throws com.sun.star.uno.RuntimeException;

    /**
     * Execute the dialog to modify the sort order.
     * @param aField the field the sort order applies to
     * @throws com.sun.star.uno.RuntimeException
     */
    void executeSort(XNamed aField) throws com.sun.star.uno.RuntimeException;

    public static Object UNORUNTIMEDATA = null;

    /**
     * Each parameter entry follows its method entry and names that method as a string. Both use
     * index 0 because each method takes a single field argument. Renaming a method means changing
     * two strings here.
     */
    public static TypeInfo[] UNOTYPEINFO = new TypeInfo[] {
            new MethodTypeInfo("executeFilter", 0, 0),
            new ParameterTypeInfo("aField", "executeFilter", 0,
                                  128),
            new MethodTypeInfo("executeSort", 1, 0),
            new ParameterTypeInfo("aField", "executeSort", 0,
                                  128) };

    /**
     * Only the first value distinguishes this interface from its siblings.
     */
    public static Uik UIK = new Uik(-500690937, (short)13270, (short)4561,
            -1430388576, 614290832);
}
