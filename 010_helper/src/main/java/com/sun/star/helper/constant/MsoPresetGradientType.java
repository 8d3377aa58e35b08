/*
 * Integer codes 1 to 24 for the preset gradients, with no gaps, plus -2 for the mixed state.
 */
package com.sun.star.helper.constant;

/**
 * @MS Interop.Microsoft.Office.Core.MsoPresetGradientType
 */

public interface MsoPresetGradientType
{
	/**
	 * The constants are listed alphabetically, not by value, so Brass (20) comes before
	 * EarlySunset (1).
	 */
	public static final int msoGradientBrass = 20;
	public static final int msoGradientCalmWater = 8;
	/**
	 * Chrome and ChromeII take neighbouring values 21 and 22, as Gold and GoldII take 18 and 19
	 * and Rainbow and RainbowII take 16 and 17.
	 */
	public static final int msoGradientChrome = 21;
	public static final int msoGradientChromeII = 22;
	public static final int msoGradientDaybreak = 4;
	public static final int msoGradientDesert = 6;
	public static final int msoGradientEarlySunset = 1;
	public static final int msoGradientFire = 9;
	public static final int msoGradientFog = 10;
	public static final int msoGradientGold = 18;
	public static final int msoGradientGoldII = 19;
	public static final int msoGradientHorizon = 5;
	public static final int msoGradientLateSunset = 2;
	public static final int msoGradientMahogany = 15;
	public static final int msoGradientMoss = 11;
	public static final int msoGradientNightfall = 3;
	public static final int msoGradientOcean = 7;
	/**
	 * Parchment is 14 here but 15 in MsoPresetTexture, so a code from one interface cannot stand
	 * in for the same name in the other.
	 */
	public static final int msoGradientParchment = 14;
	public static final int msoGradientPeacock = 12;
	public static final int msoGradientRainbow = 16;
	public static final int msoGradientRainbowII = 17;
	public static final int msoGradientSapphire = 24;
	public static final int msoGradientSilver = 23;
	public static final int msoGradientWheat = 13;
	/**
	 * -2 is the same mixed value used throughout these constants.
	 */
	public static final int msoPresetGradientMixed = -2;
}
