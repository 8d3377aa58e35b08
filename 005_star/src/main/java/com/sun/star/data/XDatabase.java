package com.sun.star.data;

import com.sun.star.container.XNameContainer;
import com.sun.star.container.XNamed;
import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.uno.Uik;

/**
 * models a database, in the sense of a collection of objects stored in it.
 */
public interface XDatabase extends XNamed {
    /**
     * gives access to the queries which are part of the database.
     * @return the name container of queries
     * @throws com.sun.star.uno.RuntimeException
     */
    XNameContainer getQueries() throws com.sun.star.uno.RuntimeException;

    /**
     * gives access to the forms which are part of the database.
     * @return the name container of forms
     * @throws com.sun.star.uno.RuntimeException
     */
    XNameContainer getForms() throws com.sun.star.uno.RuntimeException;

    /**
     * gives access to the reports which are part of the database.
     * @return the name container of reports
     * @throws com.sun.star.uno.RuntimeException
     */
    XNameContainer getReports() throws com.sun.star.uno.RuntimeException;

    public static Object UNORUNTIMEDATA = null;

    /**
     * Entries are indexed 0 to 2 in declaration order. They refer to methods only by name string,
     * so the compiler does not catch a rename of a Java method here.
     */
    public static TypeInfo[] UNOTYPEINFO = new TypeInfo[] {
            new MethodTypeInfo("getQueries", 0, 160),
            new MethodTypeInfo("getForms", 1, 160),
            new MethodTypeInfo("getReports", 2, 160) };

    /**
     * Identifies this interface. The sibling data interfaces share the last four arguments, so the
     * first value alone tells them apart and must stay distinct.
     */
    public static Uik UIK = new Uik(-500690940, (short)13270, (short)4561,
            -1430388576, 614290832);
}
