package com.sun.star.helper.constant;

/**
 * A structure specifying Access Transform XML Script Option Table
 *
 */
public interface AcTransformXMLScriptOption{

    /**
     * Zero, the int default, selects acEnableScript.
     */
    public static final int acDisableScript = 2;
    public static final int acEnableScript = 0;
    public static final int acPromptScript = 1;

}
