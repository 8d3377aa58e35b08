/*
 * Declares the UNO calls on a remote bitmap: starting and continuing a data transfer, creating a
 * bitmap, drawing it onto an XRmOutputDevice (plainly, with a second bitmap and a mask, or with a
 * transparent color), and reading its data back. Method indices 0 to 7 follow the declaration
 * order, and parameter entries exist only for the interface arguments and a few others, each by
 * zero-based position.
 */
package com.sun.star.portal.client;

import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.ParameterTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.uno.XInterface;

public interface XRmBitmap extends XInterface {
public void InitiateTransfer(int nWidth, int nHeight, int nColorDepth, byte []aData, int nInitialSize, int nPlaneSize, int nFlags);
public void Transfer(byte[] aData);
public int QueryBitmapPtr();
/**
 * Positions 0 to 7 are the target and source rectangles; the device at position 8 is named
 * xOutputDevice in type info.
 */
public void Draw(int nX, int nY, int nWidth, int nHeight, int nBmpX, int nBmpY, int nBmpWidth, int nBmpHeight, XRmOutputDevice xOutDev);
/**
 * Entries cover positions 8 to 10 as xBitmap, xBitmapMask and xOutputDevice; bUseMask at position
 * 11 has none.
 */
public void DrawEx(int nX, int nY, int nWidth, int nHeight, int nBmpX, int nBmpY, int nBmpWidth, int nBmpHeight, XRmBitmap xBitmap, XRmBitmap xMask, XRmOutputDevice xOutDev, boolean bUseMask);
/**
 * Position 9, nTransparentColor, appears in type info as nColor.
 */
public void DrawMask(int nX, int nY, int nWidth, int nHeight, int nBmpX, int nBmpY, int nBmpWidth, int nBmpHeight, XRmBitmap xBitmap, int nTransparentColor, XRmOutputDevice xOutDev);
public void CreateBitmap(int nWidth, int nHeight, int nColorDepth, int nFlags, XRmOutputDevice xOutDev);
/**
 * Returns the data through the outer array, the Java UNO form of a writable parameter, which type
 * info marks at position 0.
 */
public void GetBitmap(byte[][] rData);

public static final TypeInfo UNOTYPEINFO[] = {
    new MethodTypeInfo("InitiateTransfer", 0, 16),
    new MethodTypeInfo("Transfer", 1, 16),
    new MethodTypeInfo("QueryBitmapPtr", 2, 4),
    new MethodTypeInfo("Draw", 3, 16),
    new ParameterTypeInfo("xOutputDevice", "Draw", 8, 128),
    new MethodTypeInfo("DrawEx", 4, 16),
    new ParameterTypeInfo("xBitmap", "DrawEx", 8, 128),
    new ParameterTypeInfo("xBitmapMask", "DrawEx", 9, 128),
    new ParameterTypeInfo("xOutputDevice", "DrawEx", 10, 128),
    new MethodTypeInfo("DrawMask", 5, 16),
    new ParameterTypeInfo("xBitmap", "DrawMask", 8, 128),
    new ParameterTypeInfo("nColor", "DrawMask", 9, 4),
    new ParameterTypeInfo("xOutputDevice", "DrawMask", 10, 128),
    new MethodTypeInfo("CreateBitmap", 6, 16),
    new ParameterTypeInfo("xOutputDevice", "CreateBitmap", 4, 128),
    new MethodTypeInfo("GetBitmap", 7, 0x0),
    new ParameterTypeInfo("rData", "GetBitmap", 0, 0x2),
};


}
