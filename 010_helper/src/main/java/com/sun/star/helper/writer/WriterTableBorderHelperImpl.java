/*
 * Applies one side of a border (top, bottom, left, right, inside horizontal or inside vertical) to
 * a block of Writer table cells. The constructor maps a numeric border code to a cell border
 * property name. It also cuts the matching slice out of the cell grid, which is indexed as
 * [column][row]. The getters read the border line of the first cell in that slice, and the setters
 * read, change and write back the line of every cell in it. Inside borders are handled as the top
 * or left border of the cells after the first row or column, and grids too small to have an inside
 * line become no-op objects.
 */
package com.sun.star.helper.writer;

import com.sun.star.beans.PropertyVetoException;
import com.sun.star.beans.UnknownPropertyException;
import com.sun.star.beans.XPropertySet;
import com.sun.star.helper.HelperUtilities;
import com.sun.star.helper.calc.CalcHelper;
import com.sun.star.helper.common.OptionalParamUtility;
import com.sun.star.lang.IllegalArgumentException;
import com.sun.star.lang.NoSupportException;
import com.sun.star.lang.WrappedTargetException;
import com.sun.star.table.BorderLine;
import com.sun.star.table.XCell;

/**
 * Derived class for Writer tables. 
 */
public class WriterTableBorderHelperImpl implements BorderImpl.BorderHelperIfc {
    /**
     * Name of the cell border property that is read and written for every cell; it stays null when
     * the object is a no-op inside border.
     */
    private String sPropertyName;
    /**
     * Checked first in hasNoCells, so the cell array of a no-op object, which is never assigned,
     * is never touched.
     */
    private boolean bBypassFunctions = false; // used to bypass border functions for an un-usable middle border object
    /**
     * The cells whose border is edited, as [column][row]; for outer borders this is a single row
     * or a single column of the grid given to the constructor.
     */
    private XCell[][] xBorderCells;
    
    /**
     * Border codes -7 and -8 end in NoSupportException and any unlisted code in
     * IllegalArgumentException; the slice helpers also throw IllegalArgumentException when the
     * grid has no columns or its first column has no rows.
     */
    public WriterTableBorderHelperImpl(XCell[][] xBorderCells, int sBorderType) throws IllegalArgumentException, NoSupportException {
        boolean bError = false;
        if ( xBorderCells == null ) {
            bError = true;
        }
        switch (sBorderType) {
            case -4 : // right border
                sPropertyName = "RightBorder";
                this.xBorderCells = getLeftRightCells(xBorderCells, false);
                break;
            case -2 : // left border
                sPropertyName = "LeftBorder";
                this.xBorderCells = getLeftRightCells(xBorderCells, true);
                break;
            case -3 : // bottom border
                sPropertyName = "BottomBorder";
                this.xBorderCells = getTopBottomCells(xBorderCells, false);
                break;
            case -1 : // top border
                sPropertyName = "TopBorder";
                this.xBorderCells = getTopBottomCells(xBorderCells, true);
                break;
            case -8 : // diagonal border
                throw new NoSupportException("This border type is not supported.");
            case -7 : // diagonal border
                throw new NoSupportException("This border type is not supported.");
            case -5 : // inside horizontal border
                // A single column with at most one row, or no columns at all, has no inside line.
                // A grid of one row and several columns passes this test, but getMiddleCells then
                // returns an [n][0] array, which hasNoCells also treats as empty.
                if ( (xBorderCells.length == 1 && xBorderCells[0].length <= 1) || xBorderCells.length == 0 ) {
                    bBypassFunctions = true; // no-op border
                } else {
                    sPropertyName = "TopBorder";
                    // Horizontal inside lines are written as the top border of every cell below
                    // the first row.
                    this.xBorderCells = getMiddleCells(xBorderCells, true);
                }
                break;
            case -6 : // inside vertical border
                // One column with several rows passes this test, but getMiddleCells then returns a
                // [0][rows] array, which hasNoCells treats as empty.
                if ( (xBorderCells.length == 1 && xBorderCells[0].length <= 1) || xBorderCells.length == 0 ) {
                    bBypassFunctions = true; // no-op border
                } else {
                    sPropertyName = "LeftBorder";
                    // Vertical inside lines are written as the left border of every cell to the
                    // right of the first column.
                    this.xBorderCells = getMiddleCells(xBorderCells, false);
                }
                break;
            default:
                bError = true;
        }
        
        // it is possible that the argument was a correct border value, but some other exception occurred
        if ( bError ) {
            throw new IllegalArgumentException("Cannot construct a Borders object with these parameters.");
        }
    }
    
    /**
     * Reports only the first cell's line width and so relies on all cells in the slice matching; a
     * no-op or empty object reports 0.
     */
    public int getLineWidth() {
        if ( hasNoCells() ) {
            return 0;
        }
        return LineDefinitionHelper.getLineWidthFromBorder(getLineStyleProperty(this.xBorderCells[0][0]));
    }
    
    public void setLineWidth( int width ) throws IllegalArgumentException {
        if ( hasNoCells() ) {
            return;
        }
        for (int m=0; m <  this.xBorderCells.length; m++) {
            for (int n=0; n <  this.xBorderCells[m].length; n++) {
                // The cell's current line is handed to the width converter so the new line is
                // built from it, and the result is written back one cell at a time.
                setLineStyleProperty(LineDefinitionHelper.getBorderLineFromLineWidth(width, getLineStyleProperty(this.xBorderCells[m][n])), this.xBorderCells[m][n]);
            }
        }
    }
    
    /**
     * Like getLineWidth, this reads only the first cell and returns 0 when there are no cells.
     */
    public int getColor() {
        int color = 0;
        if ( hasNoCells() ) {
            return color;
        }
        // the colors are stored as BGR instead of RGB, so swap the bytes before returning
        color = CalcHelper.swapFirstAndThirdByte(getLineStyleProperty(this.xBorderCells[0][0]).Color);
        
        return color;
    }
    
    public void setColor(int color) {
        if ( hasNoCells() ) {
            return;
        }
        // the colors are stored as BGR instead of RGB, so swap the bytes before calling
        int nColor = 0;
        // The automatic color constant is not byte-swapped but stored as 0.
        if (color == WordConstants.Undefined.wdColorAutomatic) { // 0xFF000000
            nColor = 0;
        } else {
            nColor = CalcHelper.swapFirstAndThirdByte(color);
        }
        for (int m=0; m < this.xBorderCells.length; m++) {
            for (int n=0; n < this.xBorderCells[m].length; n++) {
                // Reading the whole line first and changing only Color keeps each cell's own width
                // and style.
                BorderLine line = getLineStyleProperty(this.xBorderCells[m][n]);
                line.Color = nColor;
                setLineStyleProperty(line, this.xBorderCells[m][n]);
            }
        }
    }
    
    /**
     * The style is decoded from the first cell's line only; the result is 0 when there are no
     * cells.
     */
    public int getLineStyle() {
        int iVal = 0;
        if ( hasNoCells() ) {
            return iVal;
        }
        iVal = LineDefinitionHelper.getLineStyleFromBorderLine(getLineStyleProperty(this.xBorderCells[0][0]));
        
        return iVal;
    }
    
    public void setLineStyle(int lineStyleVal) throws IllegalArgumentException, NoSupportException {
        if ( hasNoCells() ) {
            return;
        }
        for (int m=0; m <  this.xBorderCells.length; m++) {
            for (int n=0; n <  this.xBorderCells[m].length; n++) {
                // Same read, convert and write pattern as setLineWidth, applied to every cell in
                // the slice.
                setLineStyleProperty(LineDefinitionHelper.getBorderLineFromLineStyle(lineStyleVal, getLineStyleProperty(this.xBorderCells[m][n])), this.xBorderCells[m][n]);
            }
        }
    }
    
    /**
     * fetches the requested row of cells from a two-dimensional array
     * 
     * @param aCells the two-dimensional array
     * @param bGetFirstRow a boolean set to true if first row is requested, false for the end row
     */
    private XCell[][] getTopBottomCells(XCell[][] aCells, boolean bGetFirstRow) throws IllegalArgumentException {
        // Builds a [columns][1] array holding, for each column, the cell in row 0 (top) or the
        // last row (bottom), where the last row index comes from the first column's length.
        // Example: a grid of 3 columns by 4 rows gives 3 cells, all from row 0 or all from row 3.
        XCell[][] aReturnCells = null;
        if ( aCells.length == 0 || aCells[0].length == 0 ) {
            throw new IllegalArgumentException("Cannot construct an object with these parameters.");
        } else {
            int yLen = aCells.length; // cols
            int xPos = 0;
            if ( !bGetFirstRow ) {
                xPos = aCells[0].length - 1;
            }
            aReturnCells = new XCell[yLen][1];
            for (int m=0; m < yLen; m++) {
                aReturnCells[m][0] = aCells[m][xPos];
            }
        }
        return aReturnCells;
    }

    /**
     * fetches the requested col of cells from a two-dimensional array
     * 
     * @param aCells the two-dimensional array
     * @param bGetFirstCol a boolean set to true if first col is requested, false for the end col
     */
    private XCell[][] getLeftRightCells(XCell[][] aCells, boolean bGetFirstCol) throws IllegalArgumentException {
        // Builds a [1][rows] array holding the whole first column (left) or the whole last column
        // (right). Example: a grid of 3 columns by 4 rows gives the 4 cells of column 0 or of
        // column 2.
        XCell[][] aReturnCells = null;
        if ( aCells.length == 0 || aCells[0].length == 0 ) {
            throw new IllegalArgumentException("Cannot construct an object with these parameters.");
        } else {
            int xLen = aCells[0].length; // rows
            int yPos = 0;
            if ( !bGetFirstCol ) {
                yPos = aCells.length - 1;
            }
            aReturnCells = new XCell[1][xLen];
            for (int n=0; n < xLen; n++) {
                aReturnCells[0][n] = aCells[yPos][n];
            }
        }
        return aReturnCells;
    }
    
    /**
     * fetches the interior borders of the created cells object
     * 
     * @param aCells the two-dimensional array
     * @param bGetHorizontal a boolean set to true if horizontal borders are requested, false for vertical borders
     */
    private XCell[][] getMiddleCells(XCell[][] aCells, boolean bGetHorizontal) throws IllegalArgumentException {
        // Drops the first row (horizontal) or the first column (vertical) and keeps the rest,
        // shifting indices by one. Example: horizontal on 2 columns by 3 rows gives a 2×2 array
        // whose cell [m][n] is taken from [m][n+1]. Vertical on the same grid gives a 1×3 array
        // taken from [m+1][n].
        XCell[][] aReturnCells = null;
        if ( aCells.length == 0 || aCells[0].length == 0 ) {
            throw new IllegalArgumentException("Cannot construct an object with these parameters.");
        } else {
            
            int yAdjust = 0;
            int xAdjust = 1;
            if ( bGetHorizontal ) {
                xAdjust = 0;
                yAdjust = 1;
            }
            int yLen = aCells.length - xAdjust;
            int xLen = aCells[0].length - yAdjust;
            aReturnCells = new XCell[yLen][xLen];
    
            for (int m=0; m < yLen; m++) {
                for (int n=0; n < xLen; n++) {
                    aReturnCells[m][n] = aCells[m+xAdjust][n+yAdjust];
                }
            }
        }
        return aReturnCells;
    }
    
    private boolean hasNoCells() {
        // bBypassFunctions is tested first because a no-op object has no cell array; the other two
        // tests catch slices with zero columns or zero rows.
        return bBypassFunctions || this.xBorderCells.length == 0 || this.xBorderCells[0].length == 0;
    }
    
    /**
     * Reads the border property of one cell through its XPropertySet and converts the value to
     * BorderLine. Failures go to HelperUtilities.exception; if that returns, the caller receives
     * the default BorderLine created at the start.
     */
    private BorderLine getLineStyleProperty(XCell cell) {
        BorderLine line = new BorderLine();
        Object oProperty = null;
        try {
            oProperty = ((XPropertySet) OptionalParamUtility.getObject(
                    XPropertySet.class,
                    cell)).getPropertyValue(sPropertyName);
            line = (BorderLine) OptionalParamUtility.getObject(
                    BorderLine.class,
                    oProperty);
        } catch (IllegalArgumentException e) {
            HelperUtilities.exception(e);
        } catch (UnknownPropertyException e) {
            HelperUtilities.exception(e);
        } catch (WrappedTargetException e) {
            HelperUtilities.exception(e);
        }
        return line;
    }
    
    /**
     * Writes the line into the cell's border property; failures go to HelperUtilities.exception,
     * and if that returns, the calling loop carries on with the next cell.
     */
    private void setLineStyleProperty(BorderLine line, XCell cell) {
        try {
            ((XPropertySet) OptionalParamUtility.getObject(
                    XPropertySet.class,
                    cell)).setPropertyValue(sPropertyName, line);
        } catch (IllegalArgumentException e) {
            HelperUtilities.exception(e);
        } catch (UnknownPropertyException e) {
            HelperUtilities.exception(e);
        } catch (PropertyVetoException e) {
            HelperUtilities.exception(e);
        } catch (WrappedTargetException e) {
            HelperUtilities.exception(e);
        }
    }
}
