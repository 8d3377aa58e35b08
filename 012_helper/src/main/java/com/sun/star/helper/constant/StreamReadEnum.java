/*
 * Negative read-mode codes: -1 reads everything and -2 reads one line.
 */
package com.sun.star.helper.constant;

public interface StreamReadEnum {
  int adReadAll                             = -1;
  int adReadLine                            = -2;
}
