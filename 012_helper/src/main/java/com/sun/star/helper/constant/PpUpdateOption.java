/*
 * Update-option codes: -2 mixed, 1 manual, 2 automatic.
 */
package com.sun.star.helper.constant;

public interface PpUpdateOption {
  int ppUpdateOptionMixed                = -2;
  int ppUpdateOptionManual               = 1;
  int ppUpdateOptionAutomatic            = 2;
}
