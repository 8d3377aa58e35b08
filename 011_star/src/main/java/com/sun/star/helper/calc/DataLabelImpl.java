/*
 * Represents one data label of a chart series, built from a series parent, a chart parent and a
 * zero-based point index. It derives a name from the one-based series and point numbers and reads
 * its text from the chart value at that series and point.
 */
package com.sun.star.helper.calc;

import com.sun.star.helper.HelperInterfaceAdaptor;
import com.sun.star.script.BasicErrorException;

public class DataLabelImpl extends HelperInterfaceAdaptor implements XDataLabel {

	protected final static String __serviceName = "com.sun.star.helper.calc.DataLabel";

	// parents
	protected SeriesImpl moSeriesParent;
	protected ChartImpl moChartParent;

	protected String mname;
	private int mpointindex, mseriesindex;

	protected final static String sSeriesPrefix = "TextS";
	protected final static String sPointPrefix = "P";

	public DataLabelImpl(HelperInterfaceAdaptor parent,
			SeriesImpl seriesparent, ChartImpl chartparent, int index) {
		super(__serviceName, parent);

		moChartParent = chartparent;
		moSeriesParent = seriesparent;
		mpointindex = index;
		// The series index is read once here, so the label keeps the index the series had when the
		// label was built.
		mseriesindex = moSeriesParent.getSeriesIndex();

		String sSeries = String.valueOf(mseriesindex + 1);
		String sPoint = String.valueOf(index + 1);

		// Example: series index 0 and point index 2 give "TextS1P3".
		mname = new StringBuffer().append(sSeriesPrefix).append(sSeries)
				.append(sPointPrefix).append(sPoint).toString();

	}

	/**
	 * Asks the chart for the value at this series and point and turns it into text with
	 * String.valueOf.
	 */
	public String Text() throws BasicErrorException {
		return String.valueOf(moChartParent
				.getValue(mseriesindex, mpointindex));
	}

	public String Name() throws BasicErrorException {
		return mname;
	}

}
