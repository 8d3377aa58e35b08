/*
 * List-box style codes: 0 none, 1 list box, 2 combo box.
 */
package com.sun.star.helper.constant;

public interface fmListBoxStyles {
  int _fmListBoxStylesComboBox               = 2;
  int _fmListBoxStylesListBox                = 1;
  int _fmListBoxStylesNone                   = 0;
}
