/*
 * Slide transition effects as int codes. Apart from ppEffectNone (0) and ppEffectMixed (-2), the
 * high byte of each code picks a family and the low byte, counted from 1, picks a variant: 0x503
 * is family 5, variant 3, which is ppEffectCoverRight. Family 0xd runs one sequence from 0x01 to
 * 0x1d across fly, peek, crawl, zoom, stretch, swivel and spiral. Family 0xf holds the flash
 * effects and appear.
 */
package com.sun.star.helper.constant;

/**
 * 	The transition effect that occurs when advancing to the next slide. 
 */
public interface PpEntryEffect {
	/**
	 * Appear is variant 4 of family 0xf, after the three flash speeds.
	 */
	public final static int ppEffectAppear = 0xf04;
	public final static int ppEffectBlindsHorizontal = 0x301;
	public final static int ppEffectBlindsVertical = 0x302;
	public final static int ppEffectBoxIn = 0xc02;
	public final static int ppEffectBoxOut = 0xc01;
	public final static int ppEffectCheckerboardAcross = 0x401;
	public final static int ppEffectCheckerboardDown = 0x402;
	/**
	 * Cover and Uncover number directions left, up, right, down as 1 to 4, then up-left, up-right,
	 * down-left, down-right as 5 to 8.
	 */
	public final static int ppEffectCoverDown = 0x504;
	public final static int ppEffectCoverLeft = 0x501;
	public final static int ppEffectCoverLeftDown = 0x507;
	public final static int ppEffectCoverLeftUp = 0x505;
	public final static int ppEffectCoverRight = 0x503;
	public final static int ppEffectCoverRightDown = 0x508;
	public final static int ppEffectCoverRightUp = 0x506;
	public final static int ppEffectCoverUp = 0x502;
	/**
	 * Crawl continues family 0xd after Peek, from 0xd0d to 0xd10, in the same left, up, right,
	 * down order.
	 */
	public final static int ppEffectCrawlFromDown = 0xd10;
	public final static int ppEffectCrawlFromLeft = 0xd0d;
	public final static int ppEffectCrawlFromRight = 0xd0f;
	public final static int ppEffectCrawlFromUp = 0xd0e;
	public final static int ppEffectCut = 0x101;
	public final static int ppEffectCutThroughBlack = 0x102;
	public final static int ppEffectDissolve = 0x601;
	public final static int ppEffectFade = 0x701;
	public final static int ppEffectFlashOnceFast = 0xf01;
	public final static int ppEffectFlashOnceMedium = 0xf02;
	public final static int ppEffectFlashOnceSlow = 0xf03;
	/**
	 * Fly opens family 0xd at 1 and follows the Cover order, with Top and Bottom in the places of
	 * Up and Down.
	 */
	public final static int ppEffectFlyFromBottom = 0xd04;
	public final static int ppEffectFlyFromBottomLeft = 0xd07;
	public final static int ppEffectFlyFromBottomRight = 0xd08;
	public final static int ppEffectFlyFromLeft = 0xd01;
	public final static int ppEffectFlyFromRight = 0xd03;
	public final static int ppEffectFlyFromTop = 0xd02;
	public final static int ppEffectFlyFromTopLeft = 0xd05;
	public final static int ppEffectFlyFromTopRight = 0xd06;
	/**
	 * The literal 0xfffffffe is the int -2, the only negative code, so it never matches a family
	 * code.
	 */
	public final static int ppEffectMixed = 0xfffffffe;
	public final static int ppEffectNone = 0;
	/**
	 * Peek takes 0xd09 to 0xd0c, again in left, up, right, down order.
	 */
	public final static int ppEffectPeekFromDown = 0xd0a;
	public final static int ppEffectPeekFromLeft = 0xd09;
	public final static int ppEffectPeekFromRight = 0xd0b;
	public final static int ppEffectPeekFromUp = 0xd0c;
	public final static int ppEffectRandom = 0x201;
	public final static int ppEffectRandomBarsHorizontal = 0x901;
	public final static int ppEffectRandomBarsVertical = 0x902;
	/**
	 * Split puts out before in and horizontal before vertical: 0xe01 is horizontal out and 0xe04
	 * is vertical in.
	 */
	public final static int ppEffectSplitHorizontalIn = 0xe02;
	public final static int ppEffectSplitHorizontalOut = 0xe01;
	public final static int ppEffectSplitVerticalIn = 0xe04;
	public final static int ppEffectSplitVerticalOut = 0xe03;
	/**
	 * Stretch takes 0xd17 to 0xd1b, with across first and then left, up, right, down.
	 */
	public final static int ppEffectStretchAcross = 0xd17;
	public final static int ppEffectStretchDown = 0xd1b;
	public final static int ppEffectStretchLeft = 0xd18;
	public final static int ppEffectStretchRight = 0xd1a;
	public final static int ppEffectStretchUp = 0xd19;
	/**
	 * Strips follow their own order: codes 1 to 4 lead with up or down, and codes 5 to 8 lead with
	 * left or right.
	 */
	public final static int ppEffectStripsDownLeft = 0xa03;
	public final static int ppEffectStripsDownRight = 0xa04;
	public final static int ppEffectStripsLeftDown = 0xa07;
	public final static int ppEffectStripsLeftUp = 0xa05;
	public final static int ppEffectStripsRightDown = 0xa08;
	public final static int ppEffectStripsRightUp = 0xa06;
	public final static int ppEffectStripsUpLeft = 0xa01;
	public final static int ppEffectStripsUpRight = 0xa02;
	public final static int ppEffectSwivel = 0xd1c;
	public final static int ppEffectUncoverDown = 0x804;
	public final static int ppEffectUncoverLeft = 0x801;
	public final static int ppEffectUncoverLeftDown = 0x807;
	public final static int ppEffectUncoverLeftUp = 0x805;
	public final static int ppEffectUncoverRight = 0x803;
	public final static int ppEffectUncoverRightDown = 0x808;
	public final static int ppEffectUncoverRightUp = 0x806;
	public final static int ppEffectUncoverUp = 0x802;
	/**
	 * Zoom takes 0xd11 to 0xd16: in, in slightly, out, out slightly, center, bottom.
	 */
	public final static int ppEffectZoomBottom = 0xd16;
	public final static int ppEffectZoomCenter = 0xd15;
	public final static int ppEffectZoomIn = 0xd11;
	public final static int ppEffectZoomInSlightly = 0xd12;
	public final static int ppEffectZoomOut = 0xd13;
	public final static int ppEffectZoomOutSlightly = 0xd14;
	public final static int ppEffectSpiral = 0xd1d;
	/**
	 * Wipe, in family 0xb, keeps the left, up, right, down order, so Down is 4.
	 */
	public final static int ppEffectWipeDown = 0xb04;
	public final static int ppEffectWipeLeft = 0xb01;
	public final static int ppEffectWipeRight = 0xb03;
	public final static int ppEffectWipeUp = 0xb02;
}
