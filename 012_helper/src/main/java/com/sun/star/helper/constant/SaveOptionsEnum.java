/*
 * Save-option codes: 1 to create the target if it does not exist, 2 to overwrite it.
 */
package com.sun.star.helper.constant;

public interface SaveOptionsEnum {
  int adSaveCreateNotExist                = 1;
  int adSaveCreateOverWrite               = 2;
}
