package com.sun.star.helper.constant;

/**
*<p> specifies the type of value a DocumentProperty object returns.</p>
*<p>It contains the following constant values:
*<br><b>MsoDocProperties.msoPropertyTypeBoolean =  2</b>
*<br><b>MsoDocProperties.msoPropertyTypeDate =  3</b>
*<br><b>MsoDocProperties.msoPropertyTypeFloat =  5</b>
*<br><b>MsoDocProperties.msoPropertyTypeNumber =  1</b>
*<br><b>MsoDocProperties.msoPropertyTypeString =  4</b>
*/
public interface MsoDocProperties {
    /**
     * Values run from 1 to 5. Number is 1 and Float is 5, so the two numeric kinds sit at opposite
     * ends rather than together.
     */
    public static final int msoPropertyTypeBoolean = 2;
    public static final int msoPropertyTypeDate = 3;
    public static final int msoPropertyTypeFloat = 5;
    public static final int msoPropertyTypeNumber = 1;
    public static final int msoPropertyTypeString = 4;
}
