/*
 * Names 45 animation direction codes that fill 0 to 44 with one constant each. The fields carry no
 * modifiers, but as interface fields they are still public, static and final compile-time
 * constants, which callers inline.
 */
package com.sun.star.helper.constant;

/**
 * A structure specifying Office Animation Direction
 */
public interface MsoAnimDirection {

    int msoAnimDirectionAcross = 18;
    /**
     * Edge and corner codes take 10 to 15: top is 10 and bottom is 11, then the corners run from
     * top-left at 12 round to bottom-left at 15.
     */
    int msoAnimDirectionBottom = 11;
    int msoAnimDirectionBottomLeft = 15;
    int msoAnimDirectionBottomRight = 14;
    int msoAnimDirectionCenter = 28;
    int msoAnimDirectionClockwise = 21;
    int msoAnimDirectionCounterclockwise = 22;
    int msoAnimDirectionCycleClockwise = 43;
    int msoAnimDirectionCycleCounterclockwise = 44;
    /**
     * The compass directions take 1 to 4 for up, right, down and left, and 6 to 9 for up-left,
     * up-right, down-right and down-left.
     */
    int msoAnimDirectionDown = 3;
    int msoAnimDirectionDownLeft = 9;
    int msoAnimDirectionDownRight = 8;
    /**
     * The font codes run from 35 to 40 (bold, italic, underline, strikethrough, shadow, all caps),
     * followed at 41 to 44 by the instant, gradual and two cycle codes.
     */
    int msoAnimDirectionFontAllCaps = 40;
    int msoAnimDirectionFontBold = 35;
    int msoAnimDirectionFontItalic = 36;
    int msoAnimDirectionFontShadow = 39;
    int msoAnimDirectionFontStrikethrough = 38;
    int msoAnimDirectionFontUnderline = 37;
    int msoAnimDirectionGradual = 42;
    int msoAnimDirectionHorizontal = 16;
    int msoAnimDirectionHorizontalIn = 23;
    int msoAnimDirectionHorizontalOut = 24;
    int msoAnimDirectionIn = 19;
    /**
     * The In and Out variants mirror each other: InSlightly 29, InCenter 30 and InBottom 31, then
     * OutSlightly 32, OutCenter 33 and OutBottom 34.
     */
    int msoAnimDirectionInBottom = 31;
    int msoAnimDirectionInCenter = 30;
    int msoAnimDirectionInSlightly = 29;
    int msoAnimDirectionInstant = 41;
    int msoAnimDirectionLeft = 4;
    int msoAnimDirectionNone = 0;
    /**
     * Holds 5, between msoAnimDirectionLeft at 4 and msoAnimDirectionUpLeft at 6, in the same
     * single sequence as every other code here.
     */
    int msoAnimDirectionOrdinalMask = 5;
    int msoAnimDirectionOut = 20;
    int msoAnimDirectionOutBottom = 34;
    int msoAnimDirectionOutCenter = 33;
    int msoAnimDirectionOutSlightly = 32;
    int msoAnimDirectionRight = 2;
    int msoAnimDirectionSlightly = 27;
    int msoAnimDirectionTop = 10;
    int msoAnimDirectionTopLeft = 12;
    int msoAnimDirectionTopRight = 13;
    int msoAnimDirectionUp = 1;
    int msoAnimDirectionUpLeft = 6;
    int msoAnimDirectionUpRight = 7;
    int msoAnimDirectionVertical = 17;
    int msoAnimDirectionVerticalIn = 25;
    int msoAnimDirectionVerticalOut = 26;

}
