/*
 * Segment codes: 0 for a straight line, 1 for a curve.
 */
package com.sun.star.helper.constant;

/**
 * @MS Interop.Microsoft.Office.Core.MsoSegmentType
 */

public interface MsoSegmentType
{
	public static final int msoSegmentCurve = 1;
	public static final int msoSegmentLine = 0;
}
