/*
 * Int codes for the automation security settings: low is 1, by-UI is 2 and force-disable is 3.
 */
package com.sun.star.helper.constant;

public interface MsoAutomationSecurity {

    public static final int msoAutomationSecurityByUI = 2;

    public static final int msoAutomationSecurityForceDisable = 3;

    public static final int msoAutomationSecurityLow = 1;

}
