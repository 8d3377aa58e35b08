package com.sun.star.helper.constant;

/**
 * A structure specifying Access Quit Option Table
 *
 */
public interface AcQuitOption{

    /**
     * Zero selects the prompting option. Saving all needs an explicit 1.
     */
    public static final int acQuitPrompt = 0;
    public static final int acQuitSaveAll = 1;
    public static final int acQuitSaveNone = 2;

}
