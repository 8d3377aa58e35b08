/*
 * Describes a currency field whose current value and limits are all doubles: min and max, first
 * and last, and the spin step each have a setter and a getter. The decimal digit count is a short
 * and strict formatting is a boolean, and each of these also comes as a setter and getter pair.
 */
package com.sun.star.awt;

import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.uno.Uik;

public interface XCurrencyField extends com.sun.star.uno.XInterface{
    static public final Uik UIK = new Uik(-500718289, (short)13270, (short)4561, -1430388576, 614290832);
    /**
     * The sixteen entries follow declaration order. Each setter sits at an even index, and its
     * matching getter follows at the next odd index.
     */
    static public final TypeInfo[] UNOTYPEINFO = {
        new MethodTypeInfo("setValue", 0, 16),
        new MethodTypeInfo("getValue", 1, 0),
        new MethodTypeInfo("setMin", 2, 16),
        new MethodTypeInfo("getMin", 3, 0),
        new MethodTypeInfo("setMax", 4, 16),
        new MethodTypeInfo("getMax", 5, 0),
        new MethodTypeInfo("setFirst", 6, 16),
        new MethodTypeInfo("getFirst", 7, 0),
        new MethodTypeInfo("setLast", 8, 16),
        new MethodTypeInfo("getLast", 9, 0),
        new MethodTypeInfo("setSpinSize", 10, 16),
        new MethodTypeInfo("getSpinSize", 11, 0),
        new MethodTypeInfo("setDecimalDigits", 12, 16),
        new MethodTypeInfo("getDecimalDigits", 13, 0),
        new MethodTypeInfo("setStrictFormat", 14, 16),
        new MethodTypeInfo("isStrictFormat", 15, 0)
    };
    static public final Object UNORUNTIMEDATA = null;
    /**
     * The value is a double, so an amount such as 12.10 is held in binary floating point and may
     * not be exact.
     */
    public void setValue(double aValue) throws com.sun.star.uno.RuntimeException;
    public double getValue() throws com.sun.star.uno.RuntimeException;
    public void setMin(double aValue) throws com.sun.star.uno.RuntimeException;
    public double getMin() throws com.sun.star.uno.RuntimeException;
    public void setMax(double aValue) throws com.sun.star.uno.RuntimeException;
    public double getMax() throws com.sun.star.uno.RuntimeException;
    public void setFirst(double aValue) throws com.sun.star.uno.RuntimeException;
    public double getFirst() throws com.sun.star.uno.RuntimeException;
    public void setLast(double aValue) throws com.sun.star.uno.RuntimeException;
    public double getLast() throws com.sun.star.uno.RuntimeException;
    public void setSpinSize(double aValue) throws com.sun.star.uno.RuntimeException;
    public double getSpinSize() throws com.sun.star.uno.RuntimeException;
    /**
     * The digit count is a short that is kept apart from the double value and its bounds.
     */
    public void setDecimalDigits(short nDigits) throws com.sun.star.uno.RuntimeException;
    public short getDecimalDigits() throws com.sun.star.uno.RuntimeException;
    public void setStrictFormat(boolean bStrict) throws com.sun.star.uno.RuntimeException;
    public boolean isStrictFormat() throws com.sun.star.uno.RuntimeException;
}
