/*
 * Four script-mode codes using each of 0 through 3 once; 0 is xlHebrewFullScript, a real mode.
 */
package com.sun.star.helper.constant;

public interface XlHebrewModes
{
    //----- Constant -----
    int xlHebrewFullScript              = 0x00000000;
    int xlHebrewMixedAuthorizedScript   = 0x00000003;
    int xlHebrewMixedScript             = 0x00000002;
    int xlHebrewPartialScript           = 0x00000001;
}
