package com.sun.star.helper.constant;

/**
 * Values run 0 through 32, and only 1 is taken by no entry, giving 32 entries in all. An array of
 * length 33 covers them.
 */
public interface XlChartItem
{
	  int xlAxis                = 21; // 0x00000015
	  int xlAxisTitle           = 17; // 0x00000011
	  int xlChartArea           =  2; // 0x00000002
	  int xlChartTitle          =  4; // 0x00000004
	  int xlCorners             =  6; // 0x00000006
	  /**
	   * This is 0, so a zero-initialized int equals xlDataLabel rather than xlNothing.
	   */
	  int xlDataLabel           =  0; // 0x00000000
	  int xlDataTable           =  7; // 0x00000007
	  int xlDisplayUnitLabel    = 30; // 0x0000001e
	  int xlDownBars            = 20; // 0x00000014
	  int xlDropLines           = 26; // 0x0000001a
	  int xlErrorBars           =  9; // 0x00000009
	  int xlFloor               = 23; // 0x00000017
	  int xlHiLoLines           = 25; // 0x00000019
	  int xlLeaderLines         = 29; // 0x0000001d
	  int xlLegend              = 24; // 0x00000018
	  int xlLegendEntry         = 12; // 0x0000000c
	  int xlLegendKey           = 13; // 0x0000000d
	  int xlMajorGridlines      = 15; // 0x0000000f
	  int xlMinorGridlines      = 16; // 0x00000010
	  /**
	   * xlNothing is 28, not 0.
	   */
	  int xlNothing             = 28; // 0x0000001c
	  int xlPivotChartDropZone  = 32; // 0x00000020
	  int xlPivotChartFieldButton = 31; // 0x0000001f
	  int xlPlotArea            = 19; // 0x00000013
	  int xlRadarAxisLabels     = 27; // 0x0000001b
	  int xlSeries              =  3; // 0x00000003
	  int xlSeriesLines         = 22; // 0x00000016
	  int xlShape               = 14; // 0x0000000e
	  int xlTrendline           =  8; // 0x00000008
	  int xlUpBars              = 18; // 0x00000012
	  int xlWalls               =  5; // 0x00000005
	  int xlXErrorBars          = 10; // 0x0000000a
	  int xlYErrorBars          = 11; // 0x0000000b
}
