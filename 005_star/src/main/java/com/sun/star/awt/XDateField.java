/*
 * Describes a date field with a date value and min, max, first and last bounds, all passed as int,
 * plus boolean switches for long format and strict format. The empty state is set with setEmpty,
 * which takes no argument, and is read back with isEmpty.
 */
package com.sun.star.awt;

import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.uno.Uik;

public interface XDateField extends com.sun.star.uno.XInterface{
    static public final Uik UIK = new Uik(-500718313, (short)13270, (short)4561, -1430388576, 614290832);
    /**
     * The sixteen entries are in declaration order, and each setter sits at the even index just
     * before its matching getter, including setEmpty at 12 and isEmpty at 13.
     */
    static public final TypeInfo[] UNOTYPEINFO = {
        new MethodTypeInfo("setDate", 0, 16),
        new MethodTypeInfo("getDate", 1, 0),
        new MethodTypeInfo("setMin", 2, 16),
        new MethodTypeInfo("getMin", 3, 0),
        new MethodTypeInfo("setMax", 4, 16),
        new MethodTypeInfo("getMax", 5, 0),
        new MethodTypeInfo("setFirst", 6, 16),
        new MethodTypeInfo("getFirst", 7, 0),
        new MethodTypeInfo("setLast", 8, 16),
        new MethodTypeInfo("getLast", 9, 0),
        new MethodTypeInfo("setLongFormat", 10, 16),
        new MethodTypeInfo("isLongFormat", 11, 0),
        new MethodTypeInfo("setEmpty", 12, 0),
        new MethodTypeInfo("isEmpty", 13, 0),
        new MethodTypeInfo("setStrictFormat", 14, 16),
        new MethodTypeInfo("isStrictFormat", 15, 0)
    };
    static public final Object UNORUNTIMEDATA = null;
    /**
     * Dates travel as plain int values, and the interface states no encoding for them.
     */
    public void setDate(int aValue) throws com.sun.star.uno.RuntimeException;
    public int getDate() throws com.sun.star.uno.RuntimeException;
    public void setMin(int aValue) throws com.sun.star.uno.RuntimeException;
    public int getMin() throws com.sun.star.uno.RuntimeException;
    public void setMax(int aValue) throws com.sun.star.uno.RuntimeException;
    public int getMax() throws com.sun.star.uno.RuntimeException;
    public void setFirst(int aValue) throws com.sun.star.uno.RuntimeException;
    public int getFirst() throws com.sun.star.uno.RuntimeException;
    public void setLast(int aValue) throws com.sun.star.uno.RuntimeException;
    public int getLast() throws com.sun.star.uno.RuntimeException;
    public void setLongFormat(boolean bLong) throws com.sun.star.uno.RuntimeException;
    public boolean isLongFormat() throws com.sun.star.uno.RuntimeException;
    /**
     * Unlike the other setters, this one takes no argument, since it only switches the field to
     * empty.
     */
    public void setEmpty() throws com.sun.star.uno.RuntimeException;
    public boolean isEmpty() throws com.sun.star.uno.RuntimeException;
    public void setStrictFormat(boolean bStrict) throws com.sun.star.uno.RuntimeException;
    public boolean isStrictFormat() throws com.sun.star.uno.RuntimeException;
}
