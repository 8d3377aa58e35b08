package com.sun.star.helper.constant;

/**
 * wdMAPIandPowerTalk, 3, equals wdMAPI | wdPowerTalk, that is 1 | 2.
 */
public interface WdMailSystem {
    
  /**No e-mail system is supported.
    */
  public static final int wdNoMailSystem = 0;

  /**The MAPI protocol is supported.
    */
  public static final int wdMAPI = 1;

  /**The PowerTalk e-mail system is supported.
    */
  public static final int wdPowerTalk = 2;

  /**Both MAPI and PowerTalk are supported.
    */
  public static final int wdMAPIandPowerTalk = 3;
    
}
