/*
 * Six codes 0 to 5: msoAlignLefts, Centers and Rights take 0 to 2, and Tops, Middles and Bottoms
 * take 3 to 5.
 */
package com.sun.star.helper.constant;

public interface MsoAlignCmd
{

    public final static int msoAlignBottoms = 5;
    public final static int msoAlignCenters = 1;
    public final static int msoAlignLefts = 0;
    public final static int msoAlignMiddles = 4;
    public final static int msoAlignRights = 2;
    public final static int msoAlignTops = 3;
}
