/*
 * Ten form-control codes using each of 0 through 9 once, in the same order by name and by value,
 * so a ten-slot array indexed directly by code holds every name.
 */
package com.sun.star.helper.constant;

public interface XlFormControl
{
    //----- Constant -----
    int xlButtonControl     = 0x00000000;
    int xlCheckBox          = 0x00000001;
    int xlDropDown          = 0x00000002;
    int xlEditBox           = 0x00000003;
    int xlGroupBox          = 0x00000004;
    int xlLabel             = 0x00000005;
    int xlListBox           = 0x00000006;
    int xlOptionButton      = 0x00000007;
    int xlScrollBar         = 0x00000008;
    int xlSpinner           = 0x00000009;
}
