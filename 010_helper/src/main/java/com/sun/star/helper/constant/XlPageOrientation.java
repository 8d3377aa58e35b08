package com.sun.star.helper.constant;

/**
 * Portrait or landscape page orientation.
 */
public interface XlPageOrientation
{
    //----- Constant -----
    int xlLandscape = 2;
    int xlPortrait  = 1;
}
