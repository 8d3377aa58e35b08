/*
 * Stream-type codes: 1 for binary and 2 for text.
 */
package com.sun.star.helper.constant;

public interface StreamTypeEnum {
  int adTypeBinary                          = 1;
  int adTypeText                            = 2;
}
