/*
 * Seven text animation codes numbered 0 to 6 without gaps, with wdAnimationNone as 0; the listing
 * is alphabetical, not numeric.
 */
package com.sun.star.helper.constant;

public interface WdAnimation
{
    public static final int wdAnimationBlinkingBackground = 2;
    public static final int wdAnimationLasVegasLights = 1;
    public static final int wdAnimationMarchingBlackAnts = 4;
    public static final int wdAnimationMarchingRedAnts = 5;
    public static final int wdAnimationNone = 0;
    public static final int wdAnimationShimmer = 6;
    public static final int wdAnimationSparkleText = 3;
}
