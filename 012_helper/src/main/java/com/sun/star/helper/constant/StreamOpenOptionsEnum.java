/*
 * Stream-open codes: -1 unspecified, 1 asynchronous, 4 open from a record.
 */
package com.sun.star.helper.constant;

public interface StreamOpenOptionsEnum {
  int adOpenStreamUnspecified               = -1;
  int adOpenStreamAsync                     = 1;
  int adOpenStreamFromRecord                = 4;
}
