/*
 * Subtotal-location codes: 1 at the top and 2 at the bottom.
 */
package com.sun.star.helper.constant;

public interface xLSubtototalLocationType {
  int xlAtTop                           = 1;
  int xlAtBottom                        = 2;
}
