/*
 * Fixed set of three LDAP search scopes, BASEOBJECT, SINGLELEVEL and WHOLESUBTREE, numbered 0 to 2
 * on the UNO Enum base. The private constructor keeps these three as the only instances.
 */
package com.sun.star.address;

public final class AddressBookSourceLDAPScope extends com.sun.star.uno.Enum {
    private AddressBookSourceLDAPScope(int value) {
        super(value);
    }

    /**
     * @return the enum value corresponding to the given int.
     */
    public static AddressBookSourceLDAPScope fromInt(int value) {
        // Returns the shared instance for 0, 1 or 2. Any other int, e.g. 3, gives null, so the
        // result needs a null check.
        switch (value) {
        case 0:
            return BASEOBJECT;
        case 1:
            return SINGLELEVEL;
        case 2:
            return WHOLESUBTREE;
        default:
            return null;
        }
    }

    /**
     * @return the default value for this enum type.
     */
    public static AddressBookSourceLDAPScope getDefault() {
        return BASEOBJECT;
    }

	static public final AddressBookSourceLDAPScope BASEOBJECT = new AddressBookSourceLDAPScope(0);
	static public final int BASEOBJECT_value = 0;
	static public final AddressBookSourceLDAPScope SINGLELEVEL = new AddressBookSourceLDAPScope(1);
	static public final int SINGLELEVEL_value = 1;
	static public final AddressBookSourceLDAPScope WHOLESUBTREE = new AddressBookSourceLDAPScope(2);
	static public final int WHOLESUBTREE_value = 2;
	public static Object UNORUNTIMEDATA;
}
