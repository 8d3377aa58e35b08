/*
 * Integer codes 0 to 2 for layout effects, held as interface constants.
 */
package com.sun.star.helper.constant;

public interface fmLayoutEffect {
  int _fmLayoutEffectRespond              = 2;
  int fmLayoutEffectInitiate              = 1;
  int fmLayoutEffectNone                  = 0;
}
