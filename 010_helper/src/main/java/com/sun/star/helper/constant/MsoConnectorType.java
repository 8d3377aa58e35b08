package com.sun.star.helper.constant;

/**
*<p> specifies the type of connector used to draw a connector shape.</p>
*<p>It contains the following constant values:
*<br><b>MsoConnectorType.msoConnectorCurve =  3</b>
*<br><b>MsoConnectorType.msoConnectorElbow =  2</b>
*<br><b>MsoConnectorType.msoConnectorStraight =  1</b>
*<br><b>MsoConnectorType.msoConnectorTypeMixed =  -2</b>
*/
public interface MsoConnectorType {
    /**
     * Straight, Elbow and Curve take 1 to 3 in that order, and msoConnectorTypeMixed is -2.
     */
    public static final int msoConnectorCurve = 3;
    public static final int msoConnectorElbow = 2;
    public static final int msoConnectorStraight = 1;
    public static final int msoConnectorTypeMixed = -2;
}
