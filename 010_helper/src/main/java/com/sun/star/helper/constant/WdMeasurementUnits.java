package com.sun.star.helper.constant;

/**
 * Values run 0 to 4 in declaration order. Zero, inches, is what an unset int selects.
 */
public interface WdMeasurementUnits {
    
  /**Measure in inches.
    */
  public static final int wdInches = 0;

  /**Measure in centimeters.
    */
  public static final int wdCentimeters = 1;

  /**Measure in millimeters.
    */
  public static final int wdMillimeters = 2;

  /**Measure in points.
    */
  public static final int wdPoints = 3;

  /**Measure in picas.
    */
  public static final int wdPicas = 4;
    
}
