/*
 * Defines a UNO enumeration of target system kinds built on com.sun.star.uno.Enum. Each kind is
 * one shared instance paired with an int constant, and fromInt maps an int back to that instance.
 * Because the constructor is private, the nine constants are the only instances, so == comparison
 * works.
 */
package com.sun.star.setup;

public final class OSType extends com.sun.star.uno.Enum {

    private OSType(int value) {
        super(value);
    }

    /**
     * INVALID, with value 0, is the default; InstallEnvironment's no-argument constructor uses it.
     */
    public static OSType getDefault() {
        return INVALID;
    }

    /**
     * Each case matches a _value constant, so fromInt(6) returns UNIX_LINUX. A value outside 0 to
     * 8, such as 9, falls past the switch and yields null, so callers must check the result.
     */
    public static OSType fromInt(int value) {
        switch (value) {
            case INVALID_value:
                return INVALID;
            case WIN_value:
                return WIN;
            case OS2_value:
                return OS2;
            case MAC_value:
                return MAC;
            case UNIX_SOLS_value:
                return UNIX_SOLS;
            case UNIX_SOLI_value:
                return UNIX_SOLI;
            case UNIX_LINUX_value:
                return UNIX_LINUX;
            case UNIX_HP_value:
                return UNIX_HP;
            case UNIX_SCO_value:
                return UNIX_SCO;
        }
        return null;
    }
    public static final OSType INVALID = new OSType(0);
    public static final int INVALID_value = 0;
    public static final OSType WIN = new OSType(1);
    public static final int WIN_value = 1;
    public static final OSType OS2 = new OSType(2);
    public static final int OS2_value = 2;
    public static final OSType MAC = new OSType(3);
    public static final int MAC_value = 3;
    public static final OSType UNIX_SOLS = new OSType(4);
    public static final int UNIX_SOLS_value = 4;
    public static final OSType UNIX_SOLI = new OSType(5);
    public static final int UNIX_SOLI_value = 5;
    public static final OSType UNIX_LINUX = new OSType(6);
    public static final int UNIX_LINUX_value = 6;
    public static final OSType UNIX_HP = new OSType(7);
    public static final int UNIX_HP_value = 7;
    public static final OSType UNIX_SCO = new OSType(8);
    public static final int UNIX_SCO_value = 8;

    public static Object UNORUNTIMEDATA = null;
}
