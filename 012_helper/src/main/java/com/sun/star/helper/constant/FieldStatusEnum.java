/*
 * Field status codes as int constants. Plain outcomes run from 0 to 26, and no constant uses 1 or
 * 14. Pending states are single bits from 0x10000 upward, and none of their bits overlaps the bits
 * used by codes 0 to 26.
 */
package com.sun.star.helper.constant;

public interface FieldStatusEnum
{
    /**
     * Zero is the only success value, and every other code here is nonzero.
     */
    public final static int adFieldOK = 0;
    public final static int adFieldCantConvertValue = 2;
    public final static int adFieldIsNull = 3;
    public final static int adFieldTruncated = 4;
    public final static int adFieldSignMismatch = 5;
    public final static int adFieldDataOverflow = 6;
    public final static int adFieldCantCreate = 7;
    public final static int adFieldUnavailable = 8;
    public final static int adFieldPermissionDenied = 9;
    public final static int adFieldIntegrityViolation = 10;
    public final static int adFieldSchemaViolation = 11;
    public final static int adFieldBadStatus = 12;
    public final static int adFieldDefault = 13;
    public final static int adFieldIgnore = 15;
    public final static int adFieldDoesNotExist = 16;
    public final static int adFieldInvalidURL = 17;
    public final static int adFieldResourceLocked = 18;
    public final static int adFieldResourceExists = 19;
    public final static int adFieldCannotComplete = 20;
    public final static int adFieldVolumeNotFound = 21;
    public final static int adFieldOutOfSpace = 22;
    public final static int adFieldCannotDeleteSource = 23;
    public final static int adFieldReadOnly = 24;
    public final static int adFieldResourceOutOfScope = 25;
    public final static int adFieldAlreadyExists = 26;
    /**
     * Pending flags start at bit 16, so masking with 0xFFFF leaves the plain code: 0x10000|4 is
     * 65540, and 65540 & 0xFFFF is 4, adFieldTruncated.
     */
    public final static int adFieldPendingInsert = 65536;     // 0x10000
    public final static int adFieldPendingDelete = 131072;     // 0x20000
    public final static int adFieldPendingChange = 262144;     // 0x40000
    public final static int adFieldPendingUnknown = 524288;     // 0x80000
    /**
     * Bit 20 is the highest flag, and all five pending flags together make 0x1F0000.
     */
    public final static int adFieldPendingUnknownDelete = 1048576;    // 0x100000
}
