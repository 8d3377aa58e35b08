/*
 * Integer codes 1 to 3 for the default, title or body text style.
 */
package com.sun.star.helper.constant;

public interface PpTextStyleType {
  int ppDefaultStyle           = 1;
  int ppTitleStyle             = 2;
  int ppBodyStyle              = 3;
}
