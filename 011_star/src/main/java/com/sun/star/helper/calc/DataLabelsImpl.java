/*
 * Gives indexed access to the data labels of one chart series. Item accepts a one-based number or
 * a label name in the form DataLabelImpl builds. It checks the result against Count, which asks
 * the chart how many values the series has, and creates a fresh DataLabelImpl on each lookup. Bad
 * or out-of-range input reports error 1004 and yields null.
 */
package com.sun.star.helper.calc;

import com.sun.star.helper.HelperInterfaceAdaptor;
import com.sun.star.helper.common.DebugHelper;
import com.sun.star.helper.common.NumericalHelper;
import com.sun.star.helper.common.OptionalParamUtility;
import com.sun.star.script.BasicErrorException;
import com.sun.star.uno.AnyConverter;

import java.util.Vector;

public class DataLabelsImpl extends HelperInterfaceAdaptor implements
		XDataLabels {

	protected final static String __serviceName = "com.sun.star.helper.calc.DataLabels";

	// parents
	protected SeriesImpl moSeriesParent = null;
	protected ChartImpl moChartParent = null;

	protected Vector aDataLabelsVector = new Vector();

	public DataLabelsImpl(SeriesImpl seriesparent, ChartImpl chartparent)
			throws BasicErrorException {
		super(__serviceName, seriesparent);

		moSeriesParent = seriesparent;
		moChartParent = chartparent;
	}

	protected int getSeriesIndex() {
		return moSeriesParent.getSeriesIndex();
	}

	public XDataLabel Item(Object index) throws BasicErrorException {

		try {
			// -1 means no valid index, so null, void or unrecognised input falls through to the
			// range check and fails there.
			int i = -1;

			if (!(index == null || AnyConverter.isVoid(index))) {

				if (NumericalHelper.isNumerical(index)) {
					i = (int) OptionalParamUtility.getAnyNumber("Index", index,
							1L, true);
				} else if (AnyConverter.isString(index)) {

					i = getPointIndex(AnyConverter.toString(index));

				}
			}

			// Valid indexes are 1 to Count(). With 4 values, 4 passes and becomes point 3 after
			// the pre-decrement below, while 0 or 5 report error 1004.
			if (i <= 0 || i > Count()) {
				DebugHelper.exception(1004, "");
				return null;
			}

			XDataLabel aDataLabel = new DataLabelImpl(this, moSeriesParent,
					moChartParent, --i);

			return aDataLabel;

		} catch (com.sun.star.uno.Exception e) {
			DebugHelper.exception(1004, "");
		}

		return null;
	}
	
	/**
	 * Parses a name such as "TextS2P5" by stripping the series prefix and splitting on the point
	 * prefix into "2" and "5". It returns 5 only when 2 equals this series' index plus one; any
	 * other shape or a non-number gives -1.
	 */
	private int getPointIndex(String DataLabelName) {

		String sSeriesPrefix = DataLabelImpl.sSeriesPrefix;
		String sPointPrefix = DataLabelImpl.sPointPrefix;
		int index = -1;

		// name format: <SeriesPrefix><Series_Index><PointPrefix><Point_Index>
		if (DataLabelName.startsWith(sSeriesPrefix)) {

			String[] sDataLabel = DataLabelName.replaceFirst(sSeriesPrefix, "")
					.split(sPointPrefix);

			if (sDataLabel.length == 2) {

				try {
					int nSeries = Integer.valueOf(sDataLabel[0]).intValue();

					if (nSeries == getSeriesIndex() + 1) {
						index = Integer.valueOf(sDataLabel[1]);
					}
				} catch (NumberFormatException e) {
					index = -1;
				}
			}
		}

		return index;

	}

	public int Count() throws BasicErrorException {
		return moChartParent.getValuesCount(moSeriesParent.getSeriesIndex());
	}

}
