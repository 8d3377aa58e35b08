/*
 * Animation codes in two ranges: small values from 1 to 32 with gaps, and an unbroken run from 100
 * to 116. Each value is used once, so values map one-to-one onto names, but the gaps mean a table
 * indexed by value needs unused slots.
 */
package com.sun.star.helper.constant;

public interface MsoAnimationType
{

    public final static int msoAnimationAppear = 32;
    public final static int msoAnimationBeginSpeaking = 4;
    public final static int msoAnimationCharacterSuccessMajor = 6;
    public final static int msoAnimationCheckingSomething = 103;
    public final static int msoAnimationDisappear = 31;
    public final static int msoAnimationEmptyTrash = 116;
    public final static int msoAnimationGestureDown = 113;
    public final static int msoAnimationGestureLeft = 114;
    /**
     * msoAnimationGestureRight is 19, apart from the other three gesture codes at 113 to 115, so a
     * range check on 113 to 115 misses it.
     */
    public final static int msoAnimationGestureRight = 19;
    public final static int msoAnimationGestureUp = 115;
    public final static int msoAnimationGetArtsy = 100;
    public final static int msoAnimationGetAttentionMajor = 11;
    public final static int msoAnimationGetAttentionMinor = 12;
    public final static int msoAnimationGetTechy = 101;
    public final static int msoAnimationGetWizardy = 102;
    public final static int msoAnimationGoodbye = 3;
    public final static int msoAnimationGreeting = 2;
    public final static int msoAnimationIdle = 1;
    public final static int msoAnimationListensToComputer = 26;
    /**
     * The look entries run from 104 to 111 without gaps, so each is 104 plus an offset, for
     * example msoAnimationLookUp at 109.
     */
    public final static int msoAnimationLookDown = 104;
    public final static int msoAnimationLookDownLeft = 105;
    public final static int msoAnimationLookDownRight = 106;
    public final static int msoAnimationLookLeft = 107;
    public final static int msoAnimationLookRight = 108;
    public final static int msoAnimationLookUp = 109;
    public final static int msoAnimationLookUpLeft = 110;
    public final static int msoAnimationLookUpRight = 111;
    public final static int msoAnimationPrinting = 18;
    public final static int msoAnimationRestPose = 5;
    public final static int msoAnimationSaving = 112;
    public final static int msoAnimationSearching = 13;
    public final static int msoAnimationSendingMail = 25;
    public final static int msoAnimationThinking = 24;
    public final static int msoAnimationWorkingAtSomething = 23;
    public final static int msoAnimationWritingNotingSomething = 22;
}
