/*
 * Option codes for creating records, written mostly as single-bit hexadecimal flags.
 */
package com.sun.star.helper.constant;

public interface RecordCreateOptionsEnum {
  int adCreateCollection                    = 0x00002000;
  /**
   * 0x80000000 is above Java's largest int, so this constant holds Integer.MIN_VALUE, which is
   * negative.
   */
  int adCreateStructDoc                     = 0x80000000;
  int adCreateNonCollection                 = 0x00000000;
  int adOpenIfExists                        = 0x02000000;
  int adCreateOverwrite                     = 0x04000000;
  int adFailIfNotExists                     = -1;
}
