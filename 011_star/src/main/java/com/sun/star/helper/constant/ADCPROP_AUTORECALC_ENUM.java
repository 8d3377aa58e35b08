/*
 * Two int codes: adRecalcUpFront is 0 and adRecalcAlways is 1.
 */
package com.sun.star.helper.constant;

public interface ADCPROP_AUTORECALC_ENUM
{

    public final static int adRecalcAlways = 1;
    public final static int adRecalcUpFront = 0;
}
