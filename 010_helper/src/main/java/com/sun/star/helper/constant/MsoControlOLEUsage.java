package com.sun.star.helper.constant;

/**
*<p> specifies whether a CommandBarControl object can be used by other applications.</p>
*<p>It contains the following constant values:
*<br><b>MsoControlOLEUsage.msoControlOLEUsageBoth =  3</b>
*<br><b>MsoControlOLEUsage.msoControlOLEUsageClient =  2</b>
*<br><b>MsoControlOLEUsage.msoControlOLEUsageNeither =  0</b>
*<br><b>MsoControlOLEUsage.msoControlOLEUsageServer =  1</b>
*/
public interface MsoControlOLEUsage {
    /**
     * Both (3) equals Client | Server (2 | 1), and Neither is 0, so the values can be tested as
     * two bit flags.
     */
    public static final int msoControlOLEUsageBoth = 3;
    public static final int msoControlOLEUsageClient = 2;
    public static final int msoControlOLEUsageNeither = 0;
    public static final int msoControlOLEUsageServer = 1;
}
