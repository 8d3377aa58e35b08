/*
 * Three search-target codes, all negative and each distinct.
 */
package com.sun.star.helper.constant;

public interface XlFindLookIn
{
    //----- Constant -----
    int xlComments      = -4144;
    int xlFormulas      = -4123;
    int xlValues        = -4163;
}
