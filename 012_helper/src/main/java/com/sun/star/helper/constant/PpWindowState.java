/*
 * Window-state codes 1 to 3: normal, minimized, maximized.
 */
package com.sun.star.helper.constant;

public interface PpWindowState {
  int ppWindowNormal                   = 1;
  int ppWindowMinimized                = 2;
  int ppWindowMaximized                = 3;
}
