package com.sun.star.helper.constant;

/**
*<p> specifies the extrusion color type.</p>
*<p>It contains the following constant values:
*<br><b>MsoExtrusionColorType.msoExtrusionColorAutomatic =  1</b>
*<br><b>MsoExtrusionColorType.msoExtrusionColorCustom =  2</b>
*<br><b>MsoExtrusionColorType.msoExtrusionColorTypeMixed =  -2</b>
*/
public interface MsoExtrusionColorType {
    /**
     * Automatic is 1 and Custom is 2. Mixed, at -2, falls outside that range, and 0 is not
     * defined.
     */
    public static final int msoExtrusionColorAutomatic = 1;
    public static final int msoExtrusionColorCustom = 2;
    public static final int msoExtrusionColorTypeMixed = -2;
}
