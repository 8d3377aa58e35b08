/*
 * Answers the table-wide border settings of a Writer table cell grid. Distances from the text
 * report fixed values and ignore writes. The general distance and the shadow setting are refused
 * with NoSupportException, and shadow always reads as false. The grid itself is only stored and
 * handed out through getCells.
 */
package com.sun.star.helper.writer;

import com.sun.star.lang.IllegalArgumentException;
import com.sun.star.lang.NoSupportException;
import com.sun.star.table.XCell;

/**
 * Derived class for Borders in a Writer table object
 */
public class WriterTableBordersHelperImpl implements BordersImpl.BordersHelperIfc {
    private final static int REFERRED_COLUMN_OBJECT = 1;
    private final static int REFERRED_ROW_OBJECT = 2;
    private final static int REFERRED_CELLS_OBJECT = 3;
    private final static int DISTANCE_TOP_BOTTOM = 1;
    private final static int DISTANCE_LEFT_RIGHT = 4;
    
    private XCell[][] xBorderCells;
    private int sBorderType;
    
    /**
     * Rejects a null grid; the array reference is stored as given.
     */
    public WriterTableBordersHelperImpl(XCell[][] xBorderCells) throws IllegalArgumentException {
        if (xBorderCells == null) {
            throw new IllegalArgumentException("Cannot construct a Borders object with these parameters.");
        }
        this.xBorderCells = xBorderCells;
    }

    public void setDistanceFrom(int distance) throws NoSupportException {
        throw new NoSupportException("Function is not supported on this object.");
    }
    
    public int getDistanceFrom() throws NoSupportException {
        throw new NoSupportException("Function is not supported on this object.");
    }
    
    /**
     * Accepted and ignored, like the other side setters, so the matching getters never change.
     */
    public void setDistanceFromTop(int distance) {
        // no-op
    }
    
    /**
     * Top and bottom both report 1, and left and right both report 4, whatever was passed to the
     * setters.
     */
    public int getDistanceFromTop() {
        // hard-coded value
        return DISTANCE_TOP_BOTTOM;
    }
    
    public void setDistanceFromBottom(int distance) {
        // no-op
    }
    
    public int getDistanceFromBottom() {
        // hard-coded value
        return DISTANCE_TOP_BOTTOM;
    }
    
    public void setDistanceFromLeft(int distance) {
        // no-op
    }
    
    public int getDistanceFromLeft() {
        // hard-coded value
        return DISTANCE_LEFT_RIGHT;
    }
    
    public void setDistanceFromRight(int distance) {
        // no-op
    }
    
    public int getDistanceFromRight() {
        // hard-coded value
        return DISTANCE_LEFT_RIGHT;
    }
    
    /**
     * ADDITIONAL FUNCTION FOR CROSS-INTERFACE USE
     */
    protected XCell[][] getCells() {
        // Hands out the same array object, so changes made by the caller are seen by this helper
        // too.
        return this.xBorderCells;
    }
    
    /**
     * currently unsuported at cell level
     */
    public boolean getShadow() {
        // Always false, consistent with setShadow refusing any change.
        return false;
    }
    
    /**
     * currently unsuported at cell level
     */
    public void setShadow(boolean shadow) throws NoSupportException {
        throw new NoSupportException("This method is unsupported.");
    }
    
}
