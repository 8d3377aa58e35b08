/*
 * Bit flags over distinct bits; all but three are single powers of two.
 */
package com.sun.star.helper.constant;

public interface CursorOptionEnum
{

    /**
     * adAddNew, adDelete and adUpdate each add 16777216 to one lower bit (adAddNew = 16777216 +
     * 1024), so test them with (x & flag) == flag rather than != 0.
     */
    public final static int adAddNew = 16778240;
    public final static int adApproxPosition = 16384;
    public final static int adBookmark = 8192;
    public final static int adDelete = 16779264;
    public final static int adFind = 524288;
    public final static int adHoldRecords = 256;
    public final static int adIndex = 8388608;
    public final static int adMovePrevious = 512;
    public final static int adNotify = 262144;
    public final static int adResync = 131072;
    public final static int adSeek = 4194304;
    public final static int adUpdate = 16809984;
    public final static int adUpdateBatch = 65536;
}
