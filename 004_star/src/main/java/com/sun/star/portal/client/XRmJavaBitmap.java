/*
 * Extends XRmBitmap with two calls that move raw image data. SetImageData sends the bit depth,
 * size, colour map, pixel bytes and RGB values in one oneway call. GetImageData reads the same
 * fields back synchronously, along with the alpha, red, green and blue masks, through out
 * parameters.
 */
package com.sun.star.portal.client;

import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.ParameterTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;

public abstract interface XRmJavaBitmap extends XRmBitmap
{
  public static final TypeInfo[] UNOTYPEINFO = {
        new MethodTypeInfo("SetImageData", 0, 16), 
 
        new MethodTypeInfo("GetImageData", 1, 0), 
        new ParameterTypeInfo("rBitCount", "GetImageData", 0, 2), 
        new ParameterTypeInfo("rWidth", "GetImageData", 1, 2), 
        new ParameterTypeInfo("rHeight", "GetImageData", 2, 2), 
        new ParameterTypeInfo("rColorMap", "GetImageData", 3, 2), 
        new ParameterTypeInfo("rBitmapData", "GetImageData", 4, 2), 
        new ParameterTypeInfo("rRGBData", "GetImageData", 5, 2), 
        new ParameterTypeInfo("rAlphaMask", "GetImageData", 6, 2), 
        new ParameterTypeInfo("rRedMask", "GetImageData", 7, 2), 
        new ParameterTypeInfo("rGreenMask", "GetImageData", 8, 2), 
        new ParameterTypeInfo("rBlueMask", "GetImageData", 9, 2) };

  /**
   * The masks that GetImageData returns have no counterpart here, so this call cannot set them.
   */
  public abstract void SetImageData(int bitCount, int width, int height, byte[] colorMap, byte[] bitmapData, int[] rgbData);

  /**
   * All ten parameters are out holders, and each array's element 0 is filled. For example,
   * rColorMap[0] receives the colour-map bytes and rRGBData[0] receives the RGB int array.
   */
  public abstract void GetImageData(int[] rBitCount, int[] rWidth, int[] rHeight, byte[][] rColorMap, byte[][] rBitmapData, int[][] rRGBData, int[] rAlphaMask, int[] rRedMask, int[] rGreenMask, int[] rBlueMask);
}
