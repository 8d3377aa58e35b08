/*
 * Attribute flags that are powers of two, but dbDescending and dbFixedField both use 1, so that
 * bit alone does not say which was meant.
 */
package com.sun.star.helper.constant;

public interface FieldAttributeEnum
{

    public final static int dbAutoIncrField = 16;
    public final static int dbDescending = 1;
    public final static int dbFixedField = 1;
    public final static int dbHyperlinkField = 32768;
    public final static int dbSystemField = 8192;
    public final static int dbUpdatableField = 32;
    public final static int dbVariableField = 2;
}
