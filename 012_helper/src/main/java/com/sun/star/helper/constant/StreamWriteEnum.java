/*
 * Write-mode codes 0 and 1, declared under two prefixes with the same values.
 */
package com.sun.star.helper.constant;

public interface StreamWriteEnum {
  int adWriteChar                           = 0;
  int adWriteLine                           = 1;
  int stWriteChar                             = 0;
  int stWriteLine                             = 1;
}
