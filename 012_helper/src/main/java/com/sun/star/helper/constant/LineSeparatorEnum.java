/*
 * 10 and 13 are the LF and CR character codes, and -1 marks the two-character pair.
 */
package com.sun.star.helper.constant;

public interface LineSeparatorEnum
{
    public final static int adLF = 10;
    public final static int adCR = 13;
    public final static int adCRLF = -1;
}
