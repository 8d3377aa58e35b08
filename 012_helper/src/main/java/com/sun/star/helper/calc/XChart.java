package com.sun.star.helper.calc;

import com.sun.star.helper.XHelperInterface;
import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.script.BasicErrorException;

/**
 * Chart reached from Basic. Location() and getLocation() are distinct bridge methods with separate
 * table entries, so dropping one shifts every later index. setLocation takes the optional second
 * Basic argument as Object.
 */
public interface XChart extends XHelperInterface
{
// 	Public Sub Activate()
	void Activate() throws BasicErrorException;

// 	Property Get ChartType() As Long
	int getChartType() throws BasicErrorException;
// 	Property Let ChartType(ByVal aLong As Long)
	void setChartType(int aLong) throws BasicErrorException;

// 	Public Sub SetSourceData(Source As CalcRange, ByVal PlotBy As Variant)
	void setSourceData(XCalcRange Source, Object PlotBy) throws BasicErrorException;


// 	Property Get Location() As Long
	int Location();

// 	Public Property Get Location() As Long
	int getLocation();

// 	Public Property Let Location(ByVal aLocation As Long, Optional ByVal aArg2 As Variant)
	void setLocation(int aLocation, Object aArg2);

// 	Public Property Get HasTitle() As Boolean
	boolean getHasTitle() throws BasicErrorException;

// 	Public Property Let HasTitle(ByVal aBool As Boolean)
	void setHasTitle(boolean aBool) throws BasicErrorException;

// 	Public Property Get HasLegend() As Boolean
	boolean getHasLegend() throws BasicErrorException;

// 	Public Property Let HasLegend(ByVal aBool As Boolean)
	void setHasLegend(boolean aBool) throws BasicErrorException;

// 	Public Property Get ChartTitle() As ChartTitle
	XChartTitle getChartTitle();

// 	Public Property Let PlotBy(ByVal aLong As Long)
	void setPlotBy(int aLong) throws BasicErrorException;

// 	Public Property Get PlotBy() As Long
	int getPlotBy() throws BasicErrorException;

// 	Public Function SeriesCollection() As SeriesCollection
	XSeriesCollection SeriesCollection();
//	Property Get Axes(Optional ByVal aLong As Long) As Axis
	XAxes Axes();
	
	/**
	 * Indices 0 to 15 must track declaration order, with Location at 4 and getLocation at 5. No
	 * method returns Object, so no entry needs flag 64.
	 */
	public static TypeInfo[] UNOTYPEINFO = {
		new MethodTypeInfo("Activate", 0, (short) 0),
		new MethodTypeInfo("getChartType", 1, (short) 0),
		new MethodTypeInfo("setChartType", 2, (short) 0),
		new MethodTypeInfo("setSourceData", 3, (short) 0),
		new MethodTypeInfo("Location", 4, (short) 0),
		new MethodTypeInfo("getLocation", 5, (short) 0),
		new MethodTypeInfo("setLocation", 6, (short) 0),
		new MethodTypeInfo("getHasTitle", 7, (short) 0),
		new MethodTypeInfo("setHasTitle", 8, (short) 0),
		new MethodTypeInfo("getHasLegend", 9, (short) 0),
		new MethodTypeInfo("setHasLegend", 10, (short) 0),
		new MethodTypeInfo("getChartTitle", 11, (short) 0),
		new MethodTypeInfo("setPlotBy", 12, (short) 0),
		new MethodTypeInfo("getPlotBy", 13, (short) 0),
		new MethodTypeInfo("SeriesCollection", 14, (short) 0),
		new MethodTypeInfo("Axes", 15, (short) 0) 		
		};

}
