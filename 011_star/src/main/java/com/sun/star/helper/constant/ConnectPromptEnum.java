/*
 * Four prompt-mode codes numbered 1 through 4; no member uses 0.
 */
package com.sun.star.helper.constant;

public interface ConnectPromptEnum
{

    public final static int adPromptAlways = 1;
    public final static int adPromptComplete = 2;
    public final static int adPromptCompleteRequired = 3;
    public final static int adPromptNever = 4;
}
