/*
 * A UNO enum of five property value types, numbered 1 to 5. The document property code stores
 * their int values as bytes, choosing number, date or string from a built-in name, and string for
 * user fields.
 */
package com.sun.star.helper;

public final class SoPropertyType extends com.sun.star.uno.Enum {
    public final static SoPropertyType soPropertyTypeNumber =
        new SoPropertyType(1);
    public final static int soPropertyTypeNumber_value = 1;

    public final static SoPropertyType soPropertyTypeBoolean =
        new SoPropertyType(2);
    public final static int soPropertyTypeBoolean_value = 2;

    public final static SoPropertyType soPropertyTypeDate =
        new SoPropertyType(3);
    public final static int soPropertyTypeDate_value = 3;

    /**
     * Used for every custom property, and for built-in names that are neither dates, times, counts
     * nor "Security".
     */
    public final static SoPropertyType soPropertyTypeString =
        new SoPropertyType(4);
    public final static int soPropertyTypeString_value = 4;

    public final static SoPropertyType soPropertyTypeFloat =
        new SoPropertyType(5);
    public final static int soPropertyTypeFloat_value = 5;


    private SoPropertyType(int __value) {
        super(__value);
    }

    
    /**
     * Number is the default, which differs from the string type that the property code falls back
     * to.
     */
    public static SoPropertyType getDefault() {
        return soPropertyTypeNumber;
    }

    
    /**
     * Codes outside 1–5 return null instead of throwing.
     */
    public static SoPropertyType fromInt(int value) {
        switch (value) {
            case 1:
                return soPropertyTypeNumber;
            case 2:
                return soPropertyTypeBoolean;
            case 3:
                return soPropertyTypeDate;
            case 4:
                return soPropertyTypeString;
            case 5:
                return soPropertyTypeFloat;
        }
        return null;
    }
}
