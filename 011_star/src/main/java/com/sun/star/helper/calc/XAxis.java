package com.sun.star.helper.calc;

import com.sun.star.helper.XHelperInterface;
import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.script.BasicErrorException;

/**
 * <li>this interface represents an axis of a chart.
 */
public interface XAxis extends XHelperInterface {

	/**
	 * Each entry must name a method of this interface exactly, with slots running from 0 without
	 * gaps. From slot 2 to 29, setters sit on even slots and their getters on the following odd
	 * slot. The pattern breaks at 30, where getAxisGroup has no setter, and
	 * setScaleType/getScaleType take 31 and 32. A new method belongs at the end with index 33.
	 */
	public static final TypeInfo[] UNOTYPEINFO = new TypeInfo[] {
		new MethodTypeInfo("Delete", 0, 0),
		new MethodTypeInfo("getAxisTitle", 1, 0),
		new MethodTypeInfo("setDisplayUnit", 2, 0),
		new MethodTypeInfo("getDisplayUnit", 3, 0),
		new MethodTypeInfo("setCrosses", 4, 0),
		new MethodTypeInfo("getCrosses", 5, 0),
		new MethodTypeInfo("setCrossesAt", 6, 0),
		new MethodTypeInfo("getCrossesAt", 7, 0),
		new MethodTypeInfo("setType", 8, 0),
		new MethodTypeInfo("getType", 9, 0),
		new MethodTypeInfo("setHasTitle", 10, 0),
		new MethodTypeInfo("getHasTitle", 11, 0),
		new MethodTypeInfo("setMinorUnit", 12, 0),
		new MethodTypeInfo("getMinorUnit", 13, 0),
		new MethodTypeInfo("setMinorUnitIsAuto", 14, 0),
		new MethodTypeInfo("getMinorUnitIsAuto", 15, 0),
		new MethodTypeInfo("setReversePlotOrder", 16, 0),
		new MethodTypeInfo("getReversePlotOrder", 17, 0),
		new MethodTypeInfo("setMajorUnit", 18, 0),
		new MethodTypeInfo("getMajorUnit", 19, 0),
		new MethodTypeInfo("setMajorUnitIsAuto", 20, 0),
		new MethodTypeInfo("getMajorUnitIsAuto", 21, 0),
		new MethodTypeInfo("setMaximumScale", 22, 0),
		new MethodTypeInfo("getMaximumScale", 23, 0),
		new MethodTypeInfo("setMaximumScaleIsAuto", 24, 0),
		new MethodTypeInfo("getMaximumScaleIsAuto", 25, 0),
		new MethodTypeInfo("setMinimumScale", 26, 0),
		new MethodTypeInfo("getMinimumScale", 27, 0),
		new MethodTypeInfo("setMinimumScaleIsAuto", 28, 0),
		new MethodTypeInfo("getMinimumScaleIsAuto", 29, 0),
		new MethodTypeInfo("getAxisGroup", 30, 0),
		new MethodTypeInfo("setScaleType", 31, 0),
		new MethodTypeInfo("getScaleType", 32, 0),
	};

	/**
	 * Slot 0. Removes this axis from its chart.
	 */
	public void Delete() throws BasicErrorException;
	
	/* axis title object */
	public XAxisTitle getAxisTitle() throws BasicErrorException;

	/* set the base unit for displaying values */
	public void setDisplayUnit(final int DisplayUnit) throws BasicErrorException;
	
	/* Returns the base unit for displaying values */
	public int getDisplayUnit() throws BasicErrorException;
	
	/* set where the axes cross */
	public void setCrosses(final int Crosses) throws BasicErrorException;
	
	/* return where the axes cross */
	public int getCrosses() throws BasicErrorException;
	
	/* set value on the value axis where the category axis crosses */
	public void setCrossesAt(final double CrossesAt) throws BasicErrorException;
	
	/* return the value on the value axis where the category axis crosses */
	public double getCrossesAt() throws BasicErrorException;
	
	/* set the axis to category or value axis */
	public void setType(final int Type) throws BasicErrorException;
	
	/* return the type(category - value) */
	public int getType() throws BasicErrorException;
	
	/* set the axis has a title or not */
	public void setHasTitle(final boolean HasTitle) throws BasicErrorException;
	
	/* return true if the axis has a title */
	public boolean getHasTitle() throws BasicErrorException;
	
	/* set the value of each minor scale annotation */
	public void setMinorUnit(final double MinorUnit) throws BasicErrorException;
	
	/* return the value of each minor scale annotation */
	public double getMinorUnit() throws BasicErrorException;
	
	/* set the value of minor scale annote to auto or manual */
	public void setMinorUnitIsAuto(final boolean MinorUnitIsAuto) throws BasicErrorException;
	
	/* return auto/manual value of minor scale */
	public boolean getMinorUnitIsAuto() throws BasicErrorException;
	
	/* set If True, the scale begins and ends at the maximum value */
	public void setReversePlotOrder(final boolean ReversePlotOrder) throws BasicErrorException;
	
	/* return True when the scale begins and ends at the maximum value
	 * If False, the scale begins and ends at the minimum value
	 */
	public boolean getReversePlotOrder() throws BasicErrorException;
	
	/* set value of major scale annotations */
	public void setMajorUnit(final double MajorUnit) throws BasicErrorException;
	
	/* return value of major scale annotations */
	public double getMajorUnit() throws BasicErrorException;
	
	/* set major scale annote to auto or manual */
	public void setMajorUnitIsAuto(final boolean MajorUnitIsAuto) throws BasicErrorException;
	
	/* return auto/manual value of major scale */
	public boolean getMajorUnitIsAuto() throws BasicErrorException;
	
	/* set maximum value on the value axis */
	public void setMaximumScale(final double MaximumScale) throws BasicErrorException;
	
	/* return maximum value on the value axis */
	public double getMaximumScale() throws BasicErrorException;
	
	/* set when the max value on the value axis is auto or manual */
	public void setMaximumScaleIsAuto(final boolean MaximumScaleIsAuto) throws BasicErrorException;
	
	/* return when the max value on the value axis auto or manual */
	public boolean getMaximumScaleIsAuto() throws BasicErrorException;
	
	/* set minimum value on the value axis */
	public void setMinimumScale(final double MinimumScale) throws BasicErrorException;
	
	/* return minimum value on the value axis */
	public double getMinimumScale() throws BasicErrorException;
	
	/* set when the min value on the value axis is auto or manual */
	public void setMinimumScaleIsAuto(final boolean MinimumScaleIsAuto) throws BasicErrorException;
	
	/* return when the min value on the value axis is auto or manual */
	public boolean getMinimumScaleIsAuto() throws BasicErrorException;
	
	/* return axis group */
	public int getAxisGroup();

	/* set the type of scale for the axis */
	public void setScaleType(int ScaleType) throws BasicErrorException;

	/**
	 * Getter paired with setScaleType, at slot 32.
	 */
	public int getScaleType() throws BasicErrorException;

}
