/*
 * Mode codes that combine as bits: adModeReadWrite 3 is Read 1 OR Write 2, and
 * adModeShareExclusive 12 is ShareDenyRead 4 OR ShareDenyWrite 8.
 */
package com.sun.star.helper.constant;

public interface ConnectModeEnum
{

    public final static int adModeRead = 1;
    public final static int adModeReadWrite = 3;
    public final static int adModeShareDenyNone = 16;
    public final static int adModeShareDenyRead = 4;
    public final static int adModeShareDenyWrite = 8;
    public final static int adModeShareExclusive = 12;
    public final static int adModeUnknown = 0;
    public final static int adModeWrite = 2;
}
