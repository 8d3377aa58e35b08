/*
 * Fixed set of three values, DONE, DATA and ERROR, numbered 0 to 2 on the UNO Enum base. The
 * private constructor makes these the only instances.
 */
package com.sun.star.address;

public final class JobEventType extends com.sun.star.uno.Enum {
    private JobEventType(int value) {
        super(value);
    }

    /**
     * @return the enum value corresponding to the given int.
     */
    public static JobEventType fromInt(int value) {
        // Ints other than 0, 1 and 2 return null; getDefault gives DONE, the value 0.
        switch (value) {
        case 0:
            return DONE;
        case 1:
            return DATA;
        case 2:
            return ERROR;
        default:
            return null;
        }
    }

    /**
     * @return the default value for this enum type.
     */
    public static JobEventType getDefault() {
        return DONE;
    }

	static public final JobEventType DONE = new JobEventType(0);
	static public final int DONE_value = 0;
	static public final JobEventType DATA = new JobEventType(1);
	static public final int DATA_value = 1;
	static public final JobEventType ERROR = new JobEventType(2);
	static public final int ERROR_value = 2;
	public static Object UNORUNTIMEDATA;
}
