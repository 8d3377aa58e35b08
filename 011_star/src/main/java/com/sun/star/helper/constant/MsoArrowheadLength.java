/*
 * Length codes 1 to 3, from short to long, and msoArrowheadLengthMixed at -2.
 */
package com.sun.star.helper.constant;

public interface MsoArrowheadLength
{

    public final static int msoArrowheadLengthMedium = 2;
    public final static int msoArrowheadLengthMixed = -2;
    public final static int msoArrowheadLong = 3;
    public final static int msoArrowheadShort = 1;
}
