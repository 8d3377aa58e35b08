/*
 * Consecutive byte codes 0 to 5 for gradient shapes; unlike the font codes, 0 is a real shape,
 * LINEAR, not an unknown marker.
 */
package com.sun.star.portal.client;

/**
 * binary codes for a gradient type
 *
 */
public interface GradientType
{
    public static final byte LINEAR = 0;
    public static final byte AXIAL = 1;
    public static final byte RADIAL = 2;
    public static final byte ELLIPTICAL = 3;
    public static final byte SQUARE = 4;
    public static final byte RECT = 5;
}
