/*
 * Exposes one line of a cell range's border to scripting: the index fixed at construction (7..12)
 * picks which BorderLine of the range's TableBorder property each getter and setter works on.
 * Every accessor reads the whole TableBorder afresh through getBoderLineStruct, and every setter
 * changes fields of that one line and hands it to putBoderLineStruct, which rereads the struct,
 * swaps the line in and writes it back. Colors pass through CalcHelper.swapFirstAndThirdByte in
 * both directions, color indexes are matched against a 56-entry palette from WorkbookImpl, and
 * line style and weight map onto InnerLineWidth, OuterLineWidth and LineDistance using the width
 * constants of CalcBordersImpl.
 */
package com.sun.star.helper.calc;

import com.sun.star.beans.XPropertySet;
import com.sun.star.helper.HelperInterfaceAdaptor;
import com.sun.star.helper.common.DebugHelper;
import com.sun.star.helper.constant.XlBorderWeight;
import com.sun.star.helper.constant.XlBordersIndex;
import com.sun.star.helper.constant.XlLineStyle;
import com.sun.star.script.BasicErrorException;
import com.sun.star.table.BorderLine;
import com.sun.star.table.TableBorder;
import com.sun.star.table.XCellRange;
import com.sun.star.uno.UnoRuntime;

public class CalcBorderImpl extends HelperInterfaceAdaptor
                            implements	XBorder, 
										XlBordersIndex,
										XlBorderWeight,
										XlLineStyle
{

    protected final static String __serviceName =
        "com.sun.star.helper.calc.Border";
    
    /**
     * One of the XlBordersIndex values, fixed at construction; it selects the line both struct
     * helpers read and write.
     */
    protected int BorderIndex;
    
    /**
     * Property set of the range that holds "TableBorder"; all reads and writes go through it.
     */
    protected XPropertySet mxPropertySet;
    
    protected WorkbookImpl moWorkbookImpl;

    /**
     * Set only by the XCellRange constructor; the XPropertySet constructor leaves it null.
     */
    protected com.sun.star.table.XCellRange mxBorderRange;
    
	public CalcBorderImpl(HelperInterfaceAdaptor oParent,
        XCellRange oCellRange, int nIndex) throws BasicErrorException {

		super(__serviceName, oParent);
        
        BorderIndex = nIndex;
        CalcImpl oCalcImpl = (CalcImpl)Application();
        moWorkbookImpl = oCalcImpl.getWorkbook(getXModel());
        this.mxBorderRange = oCellRange;
        // The property set is queried from the range, so later border access depends on the range
        // supporting XPropertySet.
        this.mxPropertySet = (XPropertySet) UnoRuntime.queryInterface(
            XPropertySet.class, oCellRange);
    }

	public CalcBorderImpl(HelperInterfaceAdaptor oParent,
        XPropertySet xPropertySet, int nIndex) throws BasicErrorException {

		super(__serviceName, oParent);
        
        BorderIndex = nIndex;
        this.mxPropertySet = xPropertySet;
        CalcImpl oCalcImpl = (CalcImpl)Application();
        moWorkbookImpl = oCalcImpl.getWorkbook(getXModel());
    }

	/**
	 * Indexes outside the six named cases fall to BottomLine, the same fallback putBoderLineStruct
	 * uses, so a get followed by a put stays on one line. If reading the property fails, the
	 * exception goes to DebugHelper.exception, and if that call returns, null is returned.
	 */
	protected BorderLine getBoderLineStruct(int nBorderIndex)
	throws BasicErrorException {

        BorderLine oBorderLine = null;
		try 
		{	
            TableBorder tb = (TableBorder)
                 mxPropertySet.getPropertyValue("TableBorder");
            
            // 7..12: left, top, bottom, right, inner vertical, inner horizontal
            switch(nBorderIndex) {
                case xlEdgeLeft:oBorderLine = tb.LeftLine; break;
                case xlEdgeTop:oBorderLine = tb.TopLine; break;
                case xlEdgeBottom:oBorderLine = tb.BottomLine; break;
                case xlEdgeRight:oBorderLine = tb.RightLine; break;
                case xlInsideVertical:oBorderLine = tb.VerticalLine; break;
                case xlInsideHorizontal:oBorderLine = tb.HorizontalLine; break;
                default: 
                    oBorderLine = tb.BottomLine;
            }
            
		} 
		catch (com.sun.star.uno.Exception ex) {
			DebugHelper.exception(ex);
		}
        return oBorderLine;
    }

	/**
	 * Read-modify-write: only the selected line is replaced, and the other five keep their current
	 * values because the struct is read again first. Indexes outside 7..12 write BottomLine.
	 */
	protected void putBoderLineStruct(int nBorderIndex, BorderLine oBorderLine)
	throws BasicErrorException {

		try 
		{	
            TableBorder tb = (TableBorder)
                 mxPropertySet.getPropertyValue("TableBorder");

            switch(nBorderIndex) {
                case xlEdgeLeft:tb.LeftLine = oBorderLine ; break;
                case xlEdgeTop:tb.TopLine = oBorderLine; break;
                case xlEdgeBottom:tb.BottomLine = oBorderLine; break;
                case xlEdgeRight:tb.RightLine = oBorderLine; break;
                case xlInsideVertical:tb.VerticalLine = oBorderLine ; break;
                case xlInsideHorizontal:tb.HorizontalLine = oBorderLine ; break;
                default: 
                    tb.BottomLine = oBorderLine ;
            }
            // The whole struct is written, so the five lines not selected go back with the values
            // just read.
            mxPropertySet.setPropertyValue("TableBorder", tb);
		} 
		catch (com.sun.star.uno.Exception ex) {
			DebugHelper.exception(ex);
		}
	}
    

	/**
	 * The stored color is converted through the same byte swap that setColor applies in the other
	 * direction, so a value set and read back round-trips.
	 */
	public int getColor() throws BasicErrorException {

        BorderLine oBorderLine =
            getBoderLineStruct(BorderIndex);

        int nColor = oBorderLine.Color;
        nColor = CalcHelper.swapFirstAndThirdByte(nColor);
        return nColor;
	}

	public void setColor(int value) throws BasicErrorException {

        BorderLine oBorderLine =
            getBoderLineStruct(BorderIndex);

        int nColor = CalcHelper.swapFirstAndThirdByte(value);
        oBorderLine.Color = nColor;

        putBoderLineStruct(BorderIndex, oBorderLine);
	}

	/**
	 * Compares the raw stored Color, without the byte swap, against palette entries and returns
	 * the first match as a 1-based index: a match at entry 0 gives 1 and at entry 55 gives 56; no
	 * match gives -1.
	 */
	public int getColorIndex() throws BasicErrorException {

        BorderLine oBorderLine =
            getBoderLineStruct(BorderIndex);
        
		int nColor = oBorderLine.Color;
        
		for (int ii=0;ii<56;ii++){
            if (nColor == WorkbookImpl.getColorAtIndex(ii)) {
                return ii+1;
            }
        }
        
        return -1;
	}

	public void setColorIndex(int value) throws BasicErrorException {

        // Only 1..56 are accepted; any other value returns without writing anything. Value 1
        // stores palette entry 0 unswapped, the form getColorIndex compares against.
        if (value > 0 && value < 57) 
        {
            BorderLine oBorderLine =
                getBoderLineStruct(BorderIndex);

            int nColor = WorkbookImpl.getColorAtIndex(value-1);
            oBorderLine.Color = nColor;		

            putBoderLineStruct(BorderIndex, oBorderLine);
        }
	}
    
	/**
	 * A nonzero gap means double whatever the widths; otherwise a nonzero outer width means
	 * continuous. For example outer 35 with gap 0 gives xlContinuous, and outer 0 with gap 0 gives
	 * xlLineStyleNone.
	 */
	public int getLineStyle() throws BasicErrorException {

        BorderLine oBorderLine =
            getBoderLineStruct(BorderIndex);

        int retVal = xlLineStyleNone;
        
        if (oBorderLine.LineDistance != 0) {
            retVal = xlDouble;
        } else {
            if (oBorderLine.OuterLineWidth != 0) {
                retVal = xlContinuous;
            }
        }
        return retVal;
	}

	/**
	 * xlLineStyleNone zeroes both widths; xlDouble sets a gap of 35 and keeps the widths; every
	 * other value, xlContinuous included, clears the gap and keeps the widths. None also clears
	 * the gap through the else branch.
	 */
	public void setLineStyle(int value) throws BasicErrorException {

        BorderLine oBorderLine =
            getBoderLineStruct(BorderIndex);
        
        if (value == xlLineStyleNone) {
            oBorderLine.InnerLineWidth = 0;
            oBorderLine.OuterLineWidth = 0;
        }
        
        if (value == xlDouble) {
            oBorderLine.LineDistance = 35;
        } else {
            oBorderLine.LineDistance = 0;
        }

        putBoderLineStruct(BorderIndex, oBorderLine);
	}
    
	/**
	 * The tests run in order and later matches override earlier ones. Outer 35 with gap 0 gives
	 * thin, outer 35 with gap 35 (a double line of thin strokes) gives thick, 71 gives medium, 118
	 * gives thick, and any other width, 0 included, keeps the default of medium.
	 */
	public int getWeight() throws BasicErrorException {

        BorderLine oBorderLine =
            getBoderLineStruct(BorderIndex);

        int retVal = xlMedium;

        if (oBorderLine.OuterLineWidth == CalcBordersImpl.THINWIDTH  && 
            oBorderLine.LineDistance == 0)
        {
            retVal = xlThin;
        }

        if (oBorderLine.OuterLineWidth == CalcBordersImpl.THINWIDTH  && 
            oBorderLine.LineDistance == 35)
        {
            retVal = xlThick;
        }


        if (oBorderLine.OuterLineWidth == CalcBordersImpl.MEDIUMWIDTH) {
            retVal = xlMedium;
        }

        if (oBorderLine.OuterLineWidth == CalcBordersImpl.THICKWIDTH) {
            retVal = xlThick;
        }
        
        return retVal;
	}

	/**
	 * Thin and medium clear the gap and the inner width. Thick keeps a double line double as two
	 * 35 strokes with gap 35, and otherwise makes a single 118 line. Hairline and unknown values
	 * zero both widths but leave the gap as it was.
	 */
	public void setWeight(int value) throws BasicErrorException {

        BorderLine oBorderLine =
            getBoderLineStruct(BorderIndex);
        
        switch(value) {
            case xlThin: 
                oBorderLine.LineDistance = 0;
                oBorderLine.OuterLineWidth = CalcBordersImpl.THINWIDTH;
                oBorderLine.InnerLineWidth = 0;
            break;
            case xlMedium: 
                oBorderLine.LineDistance = 0;
                oBorderLine.OuterLineWidth = CalcBordersImpl.MEDIUMWIDTH;
                oBorderLine.InnerLineWidth = 0;
            break;
            case xlThick: 
                if (oBorderLine.LineDistance == 35) {
                    oBorderLine.OuterLineWidth = CalcBordersImpl.THINWIDTH;
                    oBorderLine.InnerLineWidth = CalcBordersImpl.THINWIDTH;
                } else {
                    oBorderLine.OuterLineWidth = CalcBordersImpl.THICKWIDTH;
                    oBorderLine.InnerLineWidth = 0;
                }
            break;
            case xlHairline:
            default:
                oBorderLine.OuterLineWidth = 0;
                oBorderLine.InnerLineWidth = 0;
            break;
        }

        putBoderLineStruct(BorderIndex, oBorderLine);
	}

}
