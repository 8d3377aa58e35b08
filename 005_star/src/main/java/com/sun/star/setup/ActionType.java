/*
 * Defines the kinds of setup action as a UNO enum with fifteen instances, values 0 to 14, each
 * paired with an int constant of the same value. fromInt maps an int back to its instance through
 * those constants, and getDefault gives INVALID. Because the constructor is private, instances
 * come only from these constants, so == compares values obtained from the constants or from
 * fromInt.
 */
package com.sun.star.setup;

/**
 * the kind of a setup action: one value for each *Action struct of this package, which carries it
 * in BaseAction.eType.
 */
public final class ActionType extends com.sun.star.uno.Enum {

    /**
     * Private, so no values outside the fifteen constants can be created; the int is handed to the
     * Enum base.
     */
    private ActionType(int value) {
        super(value);
    }

    /**
     * INVALID, value 0, is the default; BaseAction's no-argument constructor starts with it.
     */
    public static ActionType getDefault() {
        return INVALID;
    }

    public static ActionType fromInt(int value) {
        // Switch cases need compile-time constants, which is why each instance has an int twin;
        // for example, fromInt(13) returns UNZIP.
        switch (value) {
            case INVALID_value:
                return INVALID;
            case COPY_FILE_value:
                return COPY_FILE;
            case DELETE_DIR_value:
                return DELETE_DIR;
            case DELETE_FILE_value:
                return DELETE_FILE;
            case DELETE_FOLDER_value:
                return DELETE_FOLDER;
            case DELETE_FOLDER_ITEM_value:
                return DELETE_FOLDER_ITEM;
            case DOWNLOAD_value:
                return DOWNLOAD;
            case FONT_value:
                return FONT;
            case MAKE_DIR_value:
                return MAKE_DIR;
            case MAKE_FOLDER_value:
                return MAKE_FOLDER;
            case MAKE_FOLDER_ITEM_value:
                return MAKE_FOLDER_ITEM;
            case MAKE_SHORTCUT_value:
                return MAKE_SHORTCUT;
            case PROFILE_ITEM_value:
                return PROFILE_ITEM;
            case UNZIP_value:
                return UNZIP;
            case WINDOWS_REGISTRY_value:
                return WINDOWS_REGISTRY;
        }
        // Any value outside 0 to 14, negative ones included, gives null rather than an exception,
        // and a caller that uses the result unchecked gets a NullPointerException.
        return null;
    }

    /**
     * Each instance's constructor value must equal its int twin, or fromInt would return a
     * different constant from the one the value came from.
     */
    public static final ActionType INVALID = new ActionType(0);
    public static final int INVALID_value = 0;
    public static final ActionType COPY_FILE = new ActionType(1);
    public static final int COPY_FILE_value = 1;
    public static final ActionType DELETE_DIR = new ActionType(2);
    public static final int DELETE_DIR_value = 2;
    public static final ActionType DELETE_FILE = new ActionType(3);
    public static final int DELETE_FILE_value = 3;
    public static final ActionType DELETE_FOLDER = new ActionType(4);
    public static final int DELETE_FOLDER_value = 4;
    public static final ActionType DELETE_FOLDER_ITEM = new ActionType(5);
    public static final int DELETE_FOLDER_ITEM_value = 5;
    public static final ActionType DOWNLOAD = new ActionType(6);
    public static final int DOWNLOAD_value = 6;
    public static final ActionType FONT = new ActionType(7);
    public static final int FONT_value = 7;
    public static final ActionType MAKE_DIR = new ActionType(8);
    public static final int MAKE_DIR_value = 8;
    public static final ActionType MAKE_FOLDER = new ActionType(9);
    public static final int MAKE_FOLDER_value = 9;
    public static final ActionType MAKE_FOLDER_ITEM = new ActionType(10);
    public static final int MAKE_FOLDER_ITEM_value = 10;
    public static final ActionType MAKE_SHORTCUT = new ActionType(11);
    public static final int MAKE_SHORTCUT_value = 11;
    public static final ActionType PROFILE_ITEM = new ActionType(12);
    public static final int PROFILE_ITEM_value = 12;
    public static final ActionType UNZIP = new ActionType(13);
    public static final int UNZIP_value = 13;
    public static final ActionType WINDOWS_REGISTRY = new ActionType(14);
    public static final int WINDOWS_REGISTRY_value = 14;

    public static Object UNORUNTIMEDATA = null;
}
