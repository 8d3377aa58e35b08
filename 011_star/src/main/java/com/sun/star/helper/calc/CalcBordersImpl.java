/*
 * Presents the set of border lines of a cell or range to scripting. The TableBorder struct is read
 * into maTableBorder at construction; color, line style and weight setters change all six lines of
 * that struct and write it back whole. Item creates a CalcBorderImpl for one index on the same
 * property set, and that object reads and writes the property itself, so its changes reach
 * maTableBorder only when getLineStyle rereads it. Getters report a common value only when the
 * compared lines agree, and for a single cell (bIsCell) the inner vertical and horizontal lines
 * are left out of the comparison.
 */
package com.sun.star.helper.calc;

import com.sun.star.beans.XPropertySet;
import com.sun.star.helper.HelperInterfaceAdaptor;
import com.sun.star.helper.calc.range.RangeHelperImpl;
import com.sun.star.helper.common.DebugHelper;
import com.sun.star.helper.common.XUnoAccess;
import com.sun.star.helper.constant.XlBorderWeight;
import com.sun.star.helper.constant.XlBordersIndex;
import com.sun.star.helper.constant.XlLineStyle;
import com.sun.star.script.BasicErrorException;
import com.sun.star.table.BorderLine;
import com.sun.star.table.TableBorder;

public class CalcBordersImpl extends HelperInterfaceAdaptor
                             implements XBorders, 
                                        XlBordersIndex,
                                        XlBorderWeight,
                                        XlLineStyle,
                                        XUnoAccess

{

    protected final static String __serviceName =
        "com.sun.star.helper.calc.Borders";
    
    protected com.sun.star.beans.XPropertySet mxPropertySet;
    /**
     * Last struct read from "TableBorder"; read in the constructor and again in getLineStyle,
     * edited in place by the setters and then written back whole.
     */
    protected com.sun.star.table.TableBorder maTableBorder;
    
    protected WorkbookImpl moWorkbookImpl;
    /**
     * Set from RangeHelperImpl.isCellRangeACell; when true the agreement checks compare only the
     * four outer lines.
     */
    protected boolean bIsCell = false;
    
    /**
     * Widths work out to 35, 71 and 118. THINWIDTH also serves as the gap of a double line, and
     * CalcBorderImpl compares against these same constants.
     */
    protected static final int THINWIDTH    = ( 1 * 35 );
    protected static final int MEDIUMWIDTH  = ( 2 * 35 + 1 );
    protected static final int THICKWIDTH   = ( 3 * 35 + 13 );

	/**
	 * If reading the property throws, the remaining assignments are skipped and the exception goes
	 * to DebugHelper.exception.
	 */
	public CalcBordersImpl(HelperInterfaceAdaptor oParent, 
        XPropertySet xPropertySet) throws BasicErrorException {
		super(__serviceName, oParent);
		try {
            mxPropertySet = xPropertySet;
            maTableBorder =(TableBorder)mxPropertySet.getPropertyValue(
                "TableBorder");
            CalcImpl oCalcImpl = (CalcImpl)Application();
            moWorkbookImpl = oCalcImpl.getWorkbook(getXModel());
            bIsCell = RangeHelperImpl.isCellRangeACell(mxPropertySet);
		} catch (com.sun.star.uno.Exception ex) {
			DebugHelper.exception(ex);
		}
    }

	/**
	 * Six is the number of indexes Item accepts.
	 */
	public int Count() throws BasicErrorException {

        return 6;
	}

	/**
	 * Any other index is reported to DebugHelper.exception with code 1004, and null is returned if
	 * that call comes back. The new border is given mxPropertySet, not maTableBorder, so it always
	 * works on the live property.
	 */
	public XBorder Item(int nIndex) throws BasicErrorException {

        CalcBorderImpl oCalcBorder = null;
        // 7..12: left, top, bottom, right, inner vertical, inner horizontal
        switch(nIndex) {
            case xlEdgeLeft:
            case xlEdgeTop:
            case xlEdgeBottom:
            case xlEdgeRight:
            case xlInsideVertical:
            case xlInsideHorizontal:
                oCalcBorder = new CalcBorderImpl(this, mxPropertySet, nIndex) ;
            break;
            default:
                DebugHelper.exception(1004, "");
                break;
        }

        return oCalcBorder;
	}

	/**
	 * A cell or range whose border colors all agree gives that color; mixed colors give 0.
	 */
	public int getColor() throws BasicErrorException {

        int aBorderColor = 0;
        if (areAllBorderColorsSame() == true) {
            // All compared colors are equal here, so TopLine stands for them. It is swapped the
            // same way as in CalcBorderImpl.getColor.
            aBorderColor = maTableBorder.TopLine.Color;
            aBorderColor= CalcHelper.swapFirstAndThirdByte(aBorderColor);
        }
	    return aBorderColor;
	}
	
	/**
	 * Every line is compared with TopLine. A cell compares three other lines, and a range compares
	 * five, including the inner ones.
	 */
	protected boolean areAllBorderColorsSame() {

        boolean retVal = false;
        
        if (bIsCell) {
            if (maTableBorder.TopLine.Color == maTableBorder.BottomLine.Color  &&
                maTableBorder.TopLine.Color == maTableBorder.LeftLine.Color    &&
                maTableBorder.TopLine.Color == maTableBorder.RightLine.Color)
                retVal = true;
        } else {
            if (maTableBorder.TopLine.Color == maTableBorder.BottomLine.Color &&
                maTableBorder.TopLine.Color == maTableBorder.LeftLine.Color &&
                maTableBorder.TopLine.Color == maTableBorder.HorizontalLine.Color &&
                maTableBorder.TopLine.Color == maTableBorder.VerticalLine.Color &&
                maTableBorder.TopLine.Color == maTableBorder.RightLine.Color)
                retVal = true;
        }

        return retVal;
	}	

	/**
	 * All six lines get the color, the inner ones too, even for a single cell, and one write
	 * applies them together.
	 */
	public void setColor(int value) throws BasicErrorException {

        int aBorderColor = value;
        aBorderColor= CalcHelper.swapFirstAndThirdByte(aBorderColor);
        try {
            int nColor = aBorderColor;
            maTableBorder.TopLine.Color = nColor;
            maTableBorder.BottomLine.Color = nColor;
            maTableBorder.LeftLine.Color = nColor;
            maTableBorder.RightLine.Color = nColor;
            maTableBorder.HorizontalLine.Color = nColor;
            maTableBorder.VerticalLine.Color = nColor;
            mxPropertySet.setPropertyValue("TableBorder", maTableBorder);
		} catch (com.sun.star.uno.Exception ex) {
 			DebugHelper.exception(ex);
		}
	}

	/**
	 * Mixed colors give -1. Otherwise the raw TopLine color is searched in the palette: the loop
	 * breaks at the first match, so entry 3 returns 4. When nothing matches, nColor ends at 56, is
	 * replaced by -2, and the result is -1.
	 */
	public int getColorIndex() throws BasicErrorException {
	    
	    int aBorderColor = 0;
	    int nColor = 0;
        if (areAllBorderColorsSame() == true) {
            aBorderColor = maTableBorder.TopLine.Color;
        } else {
            aBorderColor = -1;
        }
        if (aBorderColor == -1) return aBorderColor;
        
        for (nColor = 0;nColor<56;nColor++){
            if (aBorderColor == WorkbookImpl.getColorAtIndex(nColor))
                break;
        }        	
        
        if (nColor == 56) {
            nColor = -2;	
        }        	

	    return nColor+1;
	}

	/**
	 * The value is 1-based: 1 reads palette entry 0. The palette value is stored unswapped on all
	 * six lines.
	 */
	public void setColorIndex(int value) throws BasicErrorException {

        int aBorderColor = 0;
        int nColor = value-1;
        aBorderColor = WorkbookImpl.getColorAtIndex(nColor);
        try {
            nColor = aBorderColor;
            maTableBorder.TopLine.Color = nColor;
            maTableBorder.BottomLine.Color = nColor;
            maTableBorder.LeftLine.Color = nColor;
            maTableBorder.RightLine.Color = nColor;
            maTableBorder.HorizontalLine.Color = nColor;
            maTableBorder.VerticalLine.Color = nColor;
            mxPropertySet.setPropertyValue("TableBorder", maTableBorder);
		} catch (com.sun.star.uno.Exception ex) {
 			DebugHelper.exception(ex);
		}
	}

	/**
	 * Only OuterLineWidth is compared; inner widths and gaps may still differ between lines that
	 * pass.
	 */
	protected boolean areAllLineWidthsSame() {
        
        boolean retVal = false;
        
        if (bIsCell) {
            if (maTableBorder.TopLine.OuterLineWidth == maTableBorder.BottomLine.OuterLineWidth &&
                maTableBorder.TopLine.OuterLineWidth == maTableBorder.LeftLine.OuterLineWidth &&
                maTableBorder.TopLine.OuterLineWidth == maTableBorder.RightLine.OuterLineWidth)
                retVal = true;
        } else {
            if (maTableBorder.TopLine.OuterLineWidth == maTableBorder.BottomLine.OuterLineWidth &&
                maTableBorder.TopLine.OuterLineWidth == maTableBorder.LeftLine.OuterLineWidth &&
                maTableBorder.TopLine.OuterLineWidth == maTableBorder.HorizontalLine.OuterLineWidth &&
                maTableBorder.TopLine.OuterLineWidth == maTableBorder.VerticalLine.OuterLineWidth &&
				maTableBorder.TopLine.OuterLineWidth == maTableBorder.RightLine.OuterLineWidth)
                retVal = true;
        }
        
        return retVal;
	}
	
	/**
	 * The struct is reread first, so edits made through Item's borders are seen here. Mixed outer
	 * widths give xlLineStyleNone; otherwise TopLine's gap and width decide, as in
	 * CalcBorderImpl.getLineStyle.
	 */
	public int getLineStyle() throws BasicErrorException {

		int nLineStyle = xlLineStyleNone;
		try {
            maTableBorder =(TableBorder)mxPropertySet.getPropertyValue(
                "TableBorder");
            if (areAllLineWidthsSame() == true) {
                if (maTableBorder.TopLine.LineDistance != 0) {
                    nLineStyle = xlDouble;
                } else {
                    if (maTableBorder.TopLine.OuterLineWidth != 0) {
                        nLineStyle = xlContinuous;
                    }
                }
            }	
		} catch (com.sun.star.uno.Exception ex) {
			DebugHelper.exception(ex);
		}
		
		return nLineStyle;
	}
	
	protected void setLineWidthsAndDistance( BorderLine oBorderLine,
        short nInnerLineWidth, short nOuterLineWidth, short nLineDistance ) 
    {
        oBorderLine.InnerLineWidth = nInnerLineWidth;
        oBorderLine.OuterLineWidth = nOuterLineWidth;
        oBorderLine.LineDistance = nLineDistance;
	}
	
	protected void setLineWidth( BorderLine oBorderLine,
        short nInnerLineWidth, short nOuterLineWidth )
	{
 		oBorderLine.InnerLineWidth = nInnerLineWidth;
		oBorderLine.OuterLineWidth = nOuterLineWidth;
	}

	/**
	 * Any value other than the three handled ones writes the struct back unchanged. Each line is
	 * converted from its own current widths, so lines of different weights keep their differences.
	 */
	public void setLineStyle(int value) throws BasicErrorException {

		try {
			if (value == xlLineStyleNone) {
                setNoneLineStyle(maTableBorder.TopLine);
				setNoneLineStyle(maTableBorder.BottomLine);
				setNoneLineStyle(maTableBorder.LeftLine);
				setNoneLineStyle(maTableBorder.RightLine);
				setNoneLineStyle(maTableBorder.VerticalLine);
				setNoneLineStyle(maTableBorder.HorizontalLine);
			}
			if (value == xlDouble) {
                setDoubleLineStyle(maTableBorder.TopLine);
				setDoubleLineStyle(maTableBorder.BottomLine);
				setDoubleLineStyle(maTableBorder.LeftLine);
				setDoubleLineStyle(maTableBorder.RightLine);
				setDoubleLineStyle(maTableBorder.VerticalLine);
				setDoubleLineStyle(maTableBorder.HorizontalLine);
			}
			if (value == xlContinuous) {
                setContinuousLineStyle(maTableBorder.TopLine);
				setContinuousLineStyle(maTableBorder.BottomLine);
				setContinuousLineStyle(maTableBorder.LeftLine);
				setContinuousLineStyle(maTableBorder.RightLine);
				setContinuousLineStyle(maTableBorder.VerticalLine);
				setContinuousLineStyle(maTableBorder.HorizontalLine);
			}
            mxPropertySet.setPropertyValue("TableBorder", maTableBorder);
		} catch (com.sun.star.uno.Exception ex) {
 			DebugHelper.exception(ex);
		}
	}
	
	protected void setNoneLineStyle(BorderLine oBorderLine) {
   
        setLineWidthsAndDistance(oBorderLine, (short)0, (short)0, (short)0);
	}

	/**
	 * The gap becomes 35. A thick 118 line becomes two 35 strokes, while other widths are kept; a
	 * medium 71 line, for example, stays 71 with gap 35.
	 */
	protected void setDoubleLineStyle(BorderLine mBorderLine) {
        
        mBorderLine.LineDistance = (short)THINWIDTH;
	   if (mBorderLine.OuterLineWidth == THICKWIDTH) {
   		setLineWidth(mBorderLine,(short)THINWIDTH, (short)THINWIDTH);
		}
   	}

	/**
	 * Clears the gap. A double line of outer width 35 becomes a single 118 line, so thick →
	 * double → continuous ends at 0/118/0 again; a plain line keeps its width.
	 */
	protected void setContinuousLineStyle(BorderLine mBorderLine) {
		if (mBorderLine.LineDistance != 0 && mBorderLine.OuterLineWidth == THINWIDTH) {
   		setLineWidth(mBorderLine,(short)0, (short)THICKWIDTH);
		}
		mBorderLine.LineDistance = 0;
	}
	
	/**
	 * This uses the cached struct without rereading it. Mixed outer widths give medium; otherwise
	 * TopLine is mapped as in CalcBorderImpl.getWeight, with 35 plus gap 35 reported as thick.
	 */
	public int getWeight() throws BasicErrorException {
		
		int nWeight = xlMedium;
		 if (areAllLineWidthsSame() == true) {
            if (maTableBorder.TopLine.OuterLineWidth == THINWIDTH  && 
                maTableBorder.TopLine.LineDistance == 0)
		    {
                nWeight = xlThin;
            }
		    if (maTableBorder.TopLine.OuterLineWidth == THINWIDTH  && 
                maTableBorder.TopLine.LineDistance == THINWIDTH)
		    {
                nWeight = xlThick;
            }
		
        	if (maTableBorder.TopLine.OuterLineWidth == MEDIUMWIDTH) {
                nWeight = xlMedium;
            }
            
		    if (maTableBorder.TopLine.OuterLineWidth == THICKWIDTH) {
                nWeight = xlThick;
            }
		 }
		
		return nWeight;
	}

	/**
	 * Only TopLine's gap decides whether thick stays double: with gap 35, every line becomes 35/35
	 * with gap 35. Unlike CalcBorderImpl.setWeight, hairline and unknown values also reset the gap
	 * to 0, because nLineDistance starts at 0.
	 */
	public void setWeight(int value) throws BasicErrorException {
				
		int nInnerLineWidth = 0;
		int nOuterLineWidth = 0;
		int nLineDistance = 0;
	    try {
				switch(value) {
				case xlThin: 
					nLineDistance = 0;
					nOuterLineWidth = THINWIDTH;
					nInnerLineWidth = 0;
					break;
				case xlMedium: 
					nLineDistance = 0;
					nOuterLineWidth = MEDIUMWIDTH;
					nInnerLineWidth = 0;
					break;
				case xlThick: 
					if (maTableBorder.TopLine.LineDistance == THINWIDTH) 
					{
						nOuterLineWidth = THINWIDTH;
						nInnerLineWidth = THINWIDTH;
						nLineDistance = THINWIDTH;
					} else {
						nOuterLineWidth = THICKWIDTH;
						nInnerLineWidth = 0;
					}
					break;
                case xlHairline:
				default:
					nOuterLineWidth = 0;
					nInnerLineWidth = 0;
					break;
				}
  
				setLineWidthsAndDistance(
					maTableBorder.TopLine,    
                    (short)nInnerLineWidth, (short)nOuterLineWidth, 
                    (short)nLineDistance);
				setLineWidthsAndDistance(
					maTableBorder.BottomLine, 
                    (short)nInnerLineWidth, (short)nOuterLineWidth, 
                    (short)nLineDistance);
				setLineWidthsAndDistance(maTableBorder.LeftLine,   
                    (short)nInnerLineWidth, (short)nOuterLineWidth, 
                    (short)nLineDistance);
				setLineWidthsAndDistance(
					maTableBorder.RightLine,  
                    (short)nInnerLineWidth, (short)nOuterLineWidth, 
                    (short)nLineDistance);
				setLineWidthsAndDistance(maTableBorder.VerticalLine,    
                    (short)nInnerLineWidth, (short)nOuterLineWidth, 
                    (short)nLineDistance);
				setLineWidthsAndDistance(
                    maTableBorder.HorizontalLine,  (short)nInnerLineWidth, 
                    (short)nOuterLineWidth, (short)nLineDistance);

                mxPropertySet.setPropertyValue("TableBorder", maTableBorder);
		} catch (com.sun.star.uno.Exception ex) {
			DebugHelper.exception(ex);
		}
	}
	
    /**
     * Returns the struct held in maTableBorder itself, so a caller that changes it also changes
     * what the next setter here writes back.
     */
    public Object getUnoObject() throws BasicErrorException {
       return maTableBorder;
    }

}
