/*
 * Picture load options: Default is 0, then Monochrome 1, VgaColor 2 and Color 4.
 */
package com.sun.star.helper.constant;

public interface LoadPictureConstants
{

    public final static int Color = 4;
    public final static int Default = 0;
    public final static int Monochrome = 1;
    public final static int VgaColor = 2;
}
