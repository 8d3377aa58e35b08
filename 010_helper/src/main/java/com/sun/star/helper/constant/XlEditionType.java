/*
 * Two edition-type codes, 1 and 2; zero is unassigned.
 */
package com.sun.star.helper.constant;

public interface XlEditionType
{
    //----- Constant -----
    int xlPublisher         = 0x00000001;
    int xlSubscriber        = 0x00000002;
}
