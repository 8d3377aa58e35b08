/*
 * Names thirteen action codes that fill 1 to 13 with no gaps, so 0 and negative values match no
 * constant.
 */
package com.sun.star.helper.constant;

/**
 * A structure specifying Access Application SystemCmd's Action Table
 *
 */
public interface AcSysCmdAction{

    public static final int acSysCmdAccessDir = 9;
    public static final int acSysCmdAccessVer = 7;
    public static final int acSysCmdClearHelpTopic = 11;
    public static final int acSysCmdClearStatus = 5;
    public static final int acSysCmdGetObjectState = 10;
    public static final int acSysCmdGetWorkgroupFile = 13;
    public static final int acSysCmdIniFile = 8;
    /**
     * The three meter actions are consecutive: acSysCmdInitMeter 1, acSysCmdUpdateMeter 2 and
     * acSysCmdRemoveMeter 3. acSysCmdSetStatus and acSysCmdClearStatus follow at 4 and 5.
     */
    public static final int acSysCmdInitMeter = 1;
    public static final int acSysCmdProfile = 12;
    public static final int acSysCmdRemoveMeter = 3;
    public static final int acSysCmdRuntime = 6;
    public static final int acSysCmdSetStatus = 4;
    public static final int acSysCmdUpdateMeter = 2;

}
