/*
 * Four codes 0 to 3; dbDriverComplete is 0 and so matches an unset int field.
 */
package com.sun.star.helper.constant;

public interface DriverPromptEnum
{

    public final static int dbDriverComplete = 0;
    public final static int dbDriverCompleteRequired = 3;
    public final static int dbDriverNoPrompt = 1;
    public final static int dbDriverPrompt = 2;
}
