/*
 * Copy option codes: -1 means unspecified, and 1, 2 and 4 are separate bits that can be ORed
 * together.
 */
package com.sun.star.helper.constant;

public interface CopyRecordOptionsEnum
{
    public final static int adCopyUnspecified = -1;
    public final static int adCopyOverWrite = 1;
    public final static int adCopyAllowEmulation = 4;
    public final static int adCopyNonRecursive = 2;
}
