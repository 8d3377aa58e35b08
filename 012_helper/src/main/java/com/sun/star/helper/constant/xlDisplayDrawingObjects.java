/*
 * Display codes for drawing objects: -4104 shows shapes, 3 hides them and 2 shows placeholders.
 */
package com.sun.star.helper.constant;

public interface xlDisplayDrawingObjects {
  int xlDisplayShapes                            = -4104;
  int xlHide                                     = 3;
  int xlPlaceholders                             = 2;
}
