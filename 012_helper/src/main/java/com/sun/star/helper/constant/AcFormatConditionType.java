package com.sun.star.helper.constant;

/**
 * A structure specifying Access Format Condition Type Table
 *
 */
public interface AcFormatConditionType{

    /**
     * Field value is 0, so an unset int selects it.
     */
    public static final int acExpression = 1;
    public static final int acFieldHasFocus = 2;
    public static final int acFieldValue = 0;

}
