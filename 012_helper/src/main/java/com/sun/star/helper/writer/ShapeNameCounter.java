package com.sun.star.helper.writer;

/**
 * Simple interface to a object that can be used to get unique shape names.
 */
interface ShapeNameCounter {
    
    /**
     *@return the current count of the unique ShapeName
     */
    int getCurrentShapeNameCount();
}
