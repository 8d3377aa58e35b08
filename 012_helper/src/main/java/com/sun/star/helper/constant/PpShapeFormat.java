/*
 * Consecutive integer codes 0 to 4 that select an image format.
 */
package com.sun.star.helper.constant;

// Constants required for shapes
public interface PpShapeFormat {
  int ppShapeFormatGIF = 0;
  int ppShapeFormatJPG = 1;
  int ppShapeFormatPNG = 2;
  int ppShapeFormatBMP = 3;
  int ppShapeFormatWMF = 4;
}
