/*
 * Five integer constants that all equal 0, so their values cannot tell them apart.
 */
package com.sun.star.helper.constant;

public interface _DAOSuppHelp {
  int KeepLocal  = 0;
  int LogMessages    = 0;
  int Replicable    = 0;
  int ReplicableBool = 0;
  int V1xNullBehavior = 0;
}
