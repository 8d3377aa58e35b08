package com.sun.star.helper.constant;

/**
 * Specifies the type of pattern that fills the background of a shape.
 */
public interface MsoPatternType {
    /**
     * Pattern is a combination of two or more other patterns.
     */
    int msoPatternMixed = -2;
    /**
     * 5 percent pattern.
     */
    int msoPattern5Percent = 1;
    /**
     * 10 percent pattern.
     */
    int msoPattern10Percent = 2;
    /**
     * 20 percent pattern.
     */
    int msoPattern20Percent = 3;
    /**
     * 25 percent pattern.
     */
    int msoPattern25Percent = 4;
    /**
     * 30 percent pattern.
     */
    int msoPattern30Percent = 5;
    /**
     * 40 percent pattern.
     */
    int msoPattern40Percent = 6;
    /**
     * 50 percent pattern.
     */
    int msoPattern50Percent = 7;
    /**
     * 60 percent pattern.
     */
    int msoPattern60Percent = 8;
    /**
     * 70 percent pattern.
     */
    int msoPattern70Percent = 9;
    /**
     * 75 percent pattern.
     */
    int msoPattern75Percent = 10;
    /**
     * 80 percent pattern.
     */
    int msoPattern80Percent = 11;
    /**
     * 90 percent pattern.
     */
    int msoPattern90Percent = 12;
    /**
     * Dark horizontal pattern.
     */
    int msoPatternDarkHorizontal = 13;
    /**
     * Dark vertical pattern.
     */
    int msoPatternDarkVertical = 14;
    /**
     * Dark downward diagonal pattern.
     */
    int msoPatternDarkDownwardDiagonal = 15;
    /**
     * Dark upward diagonal pattern.
     */
    int msoPatternDarkUpwardDiagonal = 16;
    /**
     * Small checkerboard pattern.
     */
    int msoPatternSmallCheckerBoard = 17;
    /**
     * Trellis pattern.
     */
    int msoPatternTrellis = 18;
    /**
     * Light horizontal pattern.
     */
    int msoPatternLightHorizontal = 19;
    /**
     * Light vertical pattern.
     */
    int msoPatternLightVertical = 20;
    /**
     * Light downward diagonal pattern.
     */
    int msoPatternLightDownwardDiagonal = 21;
    /**
     * Light upward diagonal pattern.
     */
    int msoPatternLightUpwardDiagonal = 22;
    /**
     * Small grid pattern.
     */
    int msoPatternSmallGrid = 23;
    /**
     * Dotted diamond pattern.
     */
    int msoPatternDottedDiamond = 24;
    /**
     * Wide downward diagonal pattern.
     */
    int msoPatternWideDownwardDiagonal = 25;
    /**
     * Wide upward diagonal pattern.
     */
    int msoPatternWideUpwardDiagonal = 26;
    /**
     * Dashed upward diagonal pattern.
     */
    int msoPatternDashedUpwardDiagonal = 27;
    /**
     * Dashed downward diagonal pattern.
     */
    int msoPatternDashedDownwardDiagonal = 28;
    /**
     * Narrow vertical pattern.
     */
    int msoPatternNarrowVertical = 29;
    /**
     * Narrow horizontal pattern.
     */
    int msoPatternNarrowHorizontal = 30;
    /**
     * Dashed vertical pattern.
     */
    int msoPatternDashedVertical = 31;
    /**
     * Dashed horizontal pattern.
     */
    int msoPatternDashedHorizontal = 32;
    /**
     * Large confetti pattern.
     */
    int msoPatternLargeConfetti = 33;
    /**
     * Large grid pattern.
     */
    int msoPatternLargeGrid = 34;
    /**
     * Horizontal brick pattern.
     */
    int msoPatternHorizontalBrick = 35;
    /**
     * Large checkerboard pattern.
     */
    int msoPatternLargeCheckerBoard = 36;
    /**
     * Small confetti pattern.
     */
    int msoPatternSmallConfetti = 37;
    /**
     * Zigzag pattern.
     */
    int msoPatternZigZag = 38;
    /**
     * Solid diamond pattern.
     */
    int msoPatternSolidDiamond = 39;
    /**
     * Diagonal brick pattern.
     */
    int msoPatternDiagonalBrick = 40;
    /**
     * Outlined diamond pattern.
     */
    int msoPatternOutlinedDiamond = 41;
    /**
     * Plaid pattern.
     */
    int msoPatternPlaid = 42;
    /**
     * Sphere pattern.
     */
    int msoPatternSphere = 43;
    /**
     * Weave pattern.
     */
    int msoPatternWeave = 44;
    /**
     * Dotted grid pattern.
     */
    int msoPatternDottedGrid = 45;
    /**
     * Divot pattern.
     */
    int msoPatternDivot = 46;
    /**
     * Shingle pattern.
     */
    int msoPatternShingle = 47;
    /**
     * Wave pattern.
     */
    int msoPatternWave = 48;
}
