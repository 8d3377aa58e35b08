/*
 * Fixed set of query operators, used as the Function of an AddressBookQueryTerm, built on the UNO
 * Enum base with one shared instance for each int value from 0 to 8. The constructor is private
 * and the class final, so these nine constants are the only instances and comparing them with ==
 * is reliable.
 */
package com.sun.star.address;

public final class AddressBookQueryFunction extends com.sun.star.uno.Enum {
    private AddressBookQueryFunction(int value) {
        super(value);
    }

    /**
     * @return the enum value corresponding to the given int.
     */
    public static AddressBookQueryFunction fromInt(int value) {
        // Maps an int back to the shared instance, e.g. 3 gives EQUALITYMATCH and 8 gives
        // APPROXMATCH.
        switch (value) {
        case 0:
            return AND;
        case 1:
            return OR;
        case 2:
            return NOT;
        case 3:
            return EQUALITYMATCH;
        case 4:
            return SUBSTRINGS;
        case 5:
            return GREATEROREQUAL;
        case 6:
            return LESSOREQUAL;
        case 7:
            return PRESENT;
        case 8:
            return APPROXMATCH;
        default:
            // Any value outside 0 to 8, such as -1 or 9, yields null rather than an exception, so
            // callers must check the result.
            return null;
        }
    }

    /**
     * @return the default value for this enum type.
     */
    public static AddressBookQueryFunction getDefault() {
        return AND;
    }

	static public final AddressBookQueryFunction AND = new AddressBookQueryFunction(0);
	/**
	 * Each _value int repeats its constant's constructor argument and is a compile-time constant,
	 * so it can label switch cases; the two must change together.
	 */
	static public final int AND_value = 0;
	static public final AddressBookQueryFunction OR = new AddressBookQueryFunction(1);
	static public final int OR_value = 1;
	static public final AddressBookQueryFunction NOT = new AddressBookQueryFunction(2);
	static public final int NOT_value = 2;
	static public final AddressBookQueryFunction EQUALITYMATCH = new AddressBookQueryFunction(3);
	static public final int EQUALITYMATCH_value = 3;
	static public final AddressBookQueryFunction SUBSTRINGS = new AddressBookQueryFunction(4);
	static public final int SUBSTRINGS_value = 4;
	static public final AddressBookQueryFunction GREATEROREQUAL = new AddressBookQueryFunction(5);
	static public final int GREATEROREQUAL_value = 5;
	static public final AddressBookQueryFunction LESSOREQUAL = new AddressBookQueryFunction(6);
	static public final int LESSOREQUAL_value = 6;
	static public final AddressBookQueryFunction PRESENT = new AddressBookQueryFunction(7);
	static public final int PRESENT_value = 7;
	static public final AddressBookQueryFunction APPROXMATCH = new AddressBookQueryFunction(8);
	static public final int APPROXMATCH_value = 8;
	public static Object UNORUNTIMEDATA;
}
