/*
 * Integer codes 1 to 9 for view types, each distinct. No constant uses 0, so 0 matches no view.
 */
package com.sun.star.helper.constant;

public interface PpViewType {
  int ppViewSlide                      = 1;
  int ppViewSlideMaster                = 2;
  int ppViewNotesPage                  = 3;
  int ppViewHandoutMaster              = 4;
  int ppViewNotesMaster                = 5;
  int ppViewOutline                    = 6;
  int ppViewSlideSorter                = 7;
  int ppViewTitleMaster                = 8;
  int ppViewNormal                     = 9;
}
