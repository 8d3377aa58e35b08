/*
 * Move option codes: -1 means unspecified, while 1, 2 and 4 are distinct bits that can be ORed
 * together.
 */
package com.sun.star.helper.constant;

public interface MoveRecordOptionsEnum
{
    public final static int adMoveUnspecified = -1;
    public final static int adMoveOverWrite = 1;
    public final static int adMoveDontUpdateLinks = 2;
    public final static int adMoveAllowEmulation = 4;
}
