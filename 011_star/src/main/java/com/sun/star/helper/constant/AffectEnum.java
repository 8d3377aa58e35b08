/*
 * Four int codes numbered 1 to 4, with no member at 0.
 */
package com.sun.star.helper.constant;

public interface AffectEnum
{

    public final static int adAffectAll = 3;
    public final static int adAffectAllChapters = 4;
    public final static int adAffectCurrent = 1;
    public final static int adAffectGroup = 2;
}
