/*
 * Five property type codes, 1 through 5, each used once and listed by name rather than value.
 */
package com.sun.star.helper.constant;

public interface DocProperties
{

    public final static int offPropertyTypeBoolean = 2;
    public final static int offPropertyTypeDate = 3;
    public final static int offPropertyTypeFloat = 5;
    public final static int offPropertyTypeNumber = 1;
    public final static int offPropertyTypeString = 4;
}
