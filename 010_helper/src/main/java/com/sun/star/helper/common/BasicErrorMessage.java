/*
 * Looks up the message of a Basic run-time error number in a fixed table of number and message
 * pairs. The caller then puts its own text where PLACE_HOLDER stands. getByIndex scans the table
 * and falls back to a generic "Error n" text, so every int gets a message.
 */
package com.sun.star.helper.common;

/**
 * The messages of the Basic run-time errors the helper raises, by error number. "PLACE_HOLDER"
 * in a message is replaced by the custom text of the error.
 */
public class BasicErrorMessage {

    /**
     * Each row pairs a boxed Integer error number with its message. getByIndex casts column 0 to
     * Integer and column 1 to String, so every row must keep that shape. Number 0 maps to
     * PLACE_HOLDER alone, so the custom text becomes the whole message.
     */
    private static final Object[][] MESSAGES = {
        {Integer.valueOf(0), "PLACE_HOLDER"},
        {Integer.valueOf(5), "Invalid procedure call: PLACE_HOLDER"},
        {Integer.valueOf(9), "Index out of defined range. PLACE_HOLDER"},
        {Integer.valueOf(10), "Duplicate definition: PLACE_HOLDER"},
        {Integer.valueOf(13), "Data type mismatch. PLACE_HOLDER"},
        {Integer.valueOf(14), "Invalid parameter. PLACE_HOLDER"},
        {Integer.valueOf(51), "Internal error PLACE_HOLDER"},
        {Integer.valueOf(53), "File not found. PLACE_HOLDER"},
        {Integer.valueOf(57), "Device I/O error. PLACE_HOLDER"},
        {Integer.valueOf(73), "Not implemented: PLACE_HOLDER"},
        {Integer.valueOf(76), "Path not found: PLACE_HOLDER"},
        {Integer.valueOf(341), "Invalid object index: PLACE_HOLDER"},
        {Integer.valueOf(366), "Object is not available: PLACE_HOLDER"},
        {Integer.valueOf(380), "Incorrect property value: PLACE_HOLDER"},
        {Integer.valueOf(382), "This property is read-only: PLACE_HOLDER"},
        {Integer.valueOf(420), "Invalid object reference: PLACE_HOLDER"},
        {Integer.valueOf(423), "Property or method not found: PLACE_HOLDER"},
        {Integer.valueOf(424), "Object required: PLACE_HOLDER"},
        {Integer.valueOf(425), "Invalid use of an object: PLACE_HOLDER"},
        {Integer.valueOf(438), "This property or method is not supported by the object: PLACE_HOLDER"},
        {Integer.valueOf(445), "This action is not supported by the given object: PLACE_HOLDER"},
        {Integer.valueOf(956), "Conflicting property values: PLACE_HOLDER"},
        {Integer.valueOf(957), "The name is already in use: PLACE_HOLDER"},
        {Integer.valueOf(964), "Type not supported for this argument: PLACE_HOLDER"},
        {Integer.valueOf(969), "The value is not a valid constant: PLACE_HOLDER"},
        {Integer.valueOf(976), "Not supported: PLACE_HOLDER"},
        {Integer.valueOf(1004), "Application-defined or object-defined error. PLACE_HOLDER"},
    };

    /**
     * Only static lookup is offered, so no instance is ever made.
     */
    private BasicErrorMessage() {
    }

    /** The message of the error number; a number without a message gives "Error n: PLACE_HOLDER". */
    public static String getByIndex(int nErrorNumber) {
        // Linear scan over the table. Each number appears in only one row, so the first match is
        // the only match.
        for (int i = 0; i < MESSAGES.length; i++) {
            if (((Integer) MESSAGES[i][0]).intValue() == nErrorNumber)
                return (String) MESSAGES[i][1];
        }
        // For example, 7 is not in the table, so it gives "Error 7: PLACE_HOLDER". Negative
        // numbers are handled the same way.
        return "Error " + nErrorNumber + ": PLACE_HOLDER";
    }
}
