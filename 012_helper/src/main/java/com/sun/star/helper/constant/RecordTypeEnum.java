/*
 * Record-type codes 0 to 2: simple, collection and structured document.
 */
package com.sun.star.helper.constant;

public interface RecordTypeEnum {
  int adSimpleRecord                        = 0;
  int adCollectionRecord                    = 1;
  int adStructDoc                           = 2;
}
