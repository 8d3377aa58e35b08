/*
 * Two short constants naming external link relation types, 0 and 1.
 */
package com.sun.star.sheet;

public interface ExternalLinkRelType {
    short PATH_MISSING = (short)0;

    short XL_STARTUP = (short)1;
}
