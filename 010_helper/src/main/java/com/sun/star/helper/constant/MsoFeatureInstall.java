package com.sun.star.helper.constant;

/**
*<p> specifies how features that are not yet installed get installed.</p>
*<p>It contains the following constant values:
*<br><b>MsoFeatureInstall.msoFeatureInstallNone =  0</b>
*<br><b>MsoFeatureInstall.msoFeatureInstallOnDemand =  1</b>
*<br><b>MsoFeatureInstall.msoFeatureInstallOnDemandWithUI =  2</b>
*/
public interface MsoFeatureInstall {
    /**
     * None is 0, so an unset int field selects no install, followed by OnDemand at 1 and
     * OnDemandWithUI at 2.
     */
    public static final int msoFeatureInstallNone = 0;
    public static final int msoFeatureInstallOnDemand = 1;
    public static final int msoFeatureInstallOnDemandWithUI = 2;
}
