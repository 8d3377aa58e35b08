/*
 * Describes a remote drawing surface for UNO. It covers clipping, font and colour state, raster
 * operations, area copies, inversion, and drawing primitives from single pixels to gradients,
 * hatches, text and transparent polygons. It also has queries for resolution, character widths,
 * font metrics, kerning, glyph shapes and pixel colours. Every drawing call and every state setter
 * is flagged oneway in UNOTYPEINFO, so a burst of them can stream without round trips, while every
 * query is synchronous. Shapes other than rectangles travel as byte arrays whose layout this
 * interface does not define. CopyBits takes another XRmOutputDevice as its source, so content can
 * be copied from one device to another.
 */
package com.sun.star.portal.client;

import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.ParameterTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.uno.XInterface;

public abstract interface XRmOutputDevice extends XInterface
{
  public static final TypeInfo[] UNOTYPEINFO = {
        new MethodTypeInfo("QuerySvOutputDevicePtr", 0, 4), 
 
        new MethodTypeInfo("SetClipRegion", 1, 16), 
 
        new MethodTypeInfo("ResetClipRegion", 2, 16), 
 
        new MethodTypeInfo("GetResolution", 3, 0), 
        new ParameterTypeInfo("nDPIX", "GetResolution", 0, 2), 
        new ParameterTypeInfo("nDPIY", "GetResolution", 1, 2), 
        new ParameterTypeInfo("nBitCount", "GetResolution", 2, 6), 
 
        new MethodTypeInfo("GetCharWidth", 4, 0), 
        new ParameterTypeInfo("nStart", "GetCharWidth", 0, 4), 
        new ParameterTypeInfo("nEnd", "GetCharWidth", 1, 4), 
 
        new MethodTypeInfo("GetFontMetric", 5, 0), 
        new ParameterTypeInfo("rFontMetric", "GetFontMetric", 0, 2), 
        new ParameterTypeInfo("nFirstChar", "GetFontMetric", 1, 4), 
        new ParameterTypeInfo("nLastCar", "GetFontMetric", 2, 4), 
 
        new MethodTypeInfo("GetKernPairs", 6, 0), 
 
        new MethodTypeInfo("GetDevFontList", 7, 0), 
 
        new MethodTypeInfo("GetGlyphBoundRect", 8, 0), 
        new ParameterTypeInfo("cChar", "GetGlyphBoundRect", 0, 4), 
        new ParameterTypeInfo("nX", "GetGlyphBoundRect", 1, 2), 
        new ParameterTypeInfo("nY", "GetGlyphBoundRect", 2, 2), 
        new ParameterTypeInfo("nWidth", "GetGlyphBoundRect", 3, 2), 
        new ParameterTypeInfo("nHeight", "GetGlyphBoundRect", 4, 2), 
 
        new MethodTypeInfo("GetGlyphOutline", 9, 0), 
        new ParameterTypeInfo("cChar", "GetGlyphOutline", 0, 4), 
        new ParameterTypeInfo("rPoly", "GetGlyphOutline", 1, 2), 
 
        new MethodTypeInfo("GetPixel", 10, 0), 
        new ParameterTypeInfo("nColor", "GetPixel", 2, 6), 
 
        new MethodTypeInfo("GetPixelArray", 11, 0), 
        new ParameterTypeInfo("aColors", "GetPixelArray", 1, 6), 
 
        new MethodTypeInfo("SetFont", 12, 16), 
 
        new MethodTypeInfo("SetTextColor", 13, 16), 
        new ParameterTypeInfo("nColor", "SetTextColor", 0, 4), 
 
        new MethodTypeInfo("SetLineColor", 14, 16), 
        new ParameterTypeInfo("nColor", "SetLineColor", 0, 4), 
 
        new MethodTypeInfo("SetFillColor", 15, 16), 
        new ParameterTypeInfo("nColor", "SetFillColor", 0, 4), 
 
        new MethodTypeInfo("SetRasterOp", 16, 16), 
        new ParameterTypeInfo("nROP", "SetRasterOp", 0, 4), 
 
        new MethodTypeInfo("CopyArea", 17, 16), 
        new ParameterTypeInfo("nFlags", "CopyArea", 6, 4), 
 
        new MethodTypeInfo("CopyBits", 18, 16), 
        new ParameterTypeInfo("xFrom", "CopyBits", 8, 128), 
 
        new MethodTypeInfo("Invert", 19, 16), 
        new ParameterTypeInfo("nFlags", "Invert", 4, 4), 
 
        new MethodTypeInfo("InvertPolygon", 20, 16), 
        new ParameterTypeInfo("nFlags", "InvertPolygon", 1, 4), 
 
        new MethodTypeInfo("InvertTracking", 21, 16), 
        new ParameterTypeInfo("nFlags", "InvertTracking", 4, 4), 
 
        new MethodTypeInfo("InvertTrackingPolygon", 22, 16), 
        new ParameterTypeInfo("nFlags", "InvertTrackingPolygon", 1, 4), 
 
        new MethodTypeInfo("DrawPixel", 23, 16), 
 
        new MethodTypeInfo("DrawColoredPixel", 24, 16), 
        new ParameterTypeInfo("nColor", "DrawColoredPixel", 2, 4), 
 
        new MethodTypeInfo("DrawPixelArray", 25, 16), 
        new ParameterTypeInfo("aColors", "DrawPixelArray", 1, 4), 
 
        new MethodTypeInfo("DrawLine", 26, 16), 
 
        new MethodTypeInfo("DrawRect", 27, 16), 
 
        new MethodTypeInfo("DrawPolyLine", 28, 16), 
 
        new MethodTypeInfo("DrawPolygon", 29, 16), 
 
        new MethodTypeInfo("DrawPolyPolygon", 30, 16), 
 
        new MethodTypeInfo("DrawRoundedRect", 31, 16), 
        new ParameterTypeInfo("nHorzRound", "DrawRoundedRect", 4, 4), 
        new ParameterTypeInfo("nVertRound", "DrawRoundedRect", 5, 4), 
 
        new MethodTypeInfo("DrawEllipse", 32, 16), 
 
        new MethodTypeInfo("DrawArc", 33, 16), 
 
        new MethodTypeInfo("DrawPie", 34, 16), 
 
        new MethodTypeInfo("DrawChord", 35, 16), 
 
        new MethodTypeInfo("DrawGradient", 36, 16), 
 
        new MethodTypeInfo("DrawPolyPolyGradient", 37, 16), 
 
        new MethodTypeInfo("DrawPolyPolyHatch", 38, 16), 
 
        new MethodTypeInfo("DrawText", 39, 16), 
 
        new MethodTypeInfo("DrawTextArray", 40, 16), 
 
        new MethodTypeInfo("DrawWaveLine", 41, 16), 
        new ParameterTypeInfo("nStyle", "DrawWaveLine", 4, 4), 
 
        new MethodTypeInfo("DrawGrid", 42, 16), 
        new ParameterTypeInfo("nFlags", "DrawGrid", 6, 4), 
 
        new MethodTypeInfo("DrawPolyPolyTransparent", 43, 16), 
        new ParameterTypeInfo("nTransparencyPercent", "DrawPolyPolyTransparent", 1, 4), 
 
        new MethodTypeInfo("Draw2ColorFrame", 44, 16), 
        new ParameterTypeInfo("width", "Draw2ColorFrame", 2, 4), 
        new ParameterTypeInfo("height", "Draw2ColorFrame", 3, 4), 
        new ParameterTypeInfo("leftAndTopColor", "Draw2ColorFrame", 4, 4), 
        new ParameterTypeInfo("rightAndBottomColor", "Draw2ColorFrame", 5, 4) };

  public abstract int QuerySvOutputDevicePtr();

  public abstract void SetClipRegion(byte[] region);

  public abstract void ResetClipRegion();

  public abstract void GetResolution(int[] nDPIX, int[] nDPIY, short[] nBitCount);

  public abstract int[] GetCharWidth(short nStart, short nEnd);

  public abstract void GetFontMetric(IDLFontMetricData[] rFontMetric, short nFirstChar, short nLastChar, boolean vertical);

  public abstract KernPair[] GetKernPairs();

  public abstract IDLFontData[] GetDevFontList();

  public abstract boolean GetGlyphBoundRect(short cChar, int[] nX, int[] nY, int[] nWidth, int[] nHeight, boolean vertical);

  public abstract boolean GetGlyphOutline(short cChar, byte[][] rPoly, boolean vertical);

  public abstract void GetPixel(int x, int y, int[] nColor);

  public abstract void GetPixelArray(byte[] points, int[][] aColors);

  public abstract void SetFont(IDLFont font);

  public abstract void SetTextColor(int nColor);

  public abstract void SetLineColor(int nColor);

  public abstract void SetFillColor(int nColor);

  public abstract void SetRasterOp(short nROP);

  public abstract void CopyArea(int destX, int destY, int srcX, int srcY, int srcWidth, int srcHeight, short nFlags);

  public abstract void CopyBits(int destX, int destY, int destWidth, int destHeight, int srcX, int srcY, int srcWidth, int srcHeight, XRmOutputDevice xFrom);

  public abstract void Invert(int x, int y, int width, int height, short nFlags);

  public abstract void InvertPolygon(byte[] polygon, short nFlags);

  public abstract void InvertTracking(int x, int y, int width, int height, short nFlags);

  public abstract void InvertTrackingPolygon(byte[] polygon, short nFlags);

  public abstract void DrawPixel(int x, int y);

  public abstract void DrawColoredPixel(int x, int y, int nColor);

  public abstract void DrawPixelArray(byte[] points, int[] aColors);

  public abstract void DrawLine(int startX, int startY, int endX, int endY);

  public abstract void DrawRect(int x, int y, int width, int height);

  public abstract void DrawPolyLine(byte[] polyLine);

  public abstract void DrawPolygon(byte[] polygon);

  public abstract void DrawPolyPolygon(byte[] polyPolygon);

  public abstract void DrawRoundedRect(int x, int y, int width, int height, int nHorzRound, int nVertRound);

  public abstract void DrawEllipse(int x, int y, int width, int height);

  public abstract void DrawArc(int x, int y, int width, int height, int startX, int startY, int endX, int endY);

  public abstract void DrawPie(int x, int y, int width, int height, int startX, int startY, int endX, int endY);

  public abstract void DrawChord(int x, int y, int width, int height, int startX, int startY, int endX, int endY);

  public abstract void DrawGradient(int x, int y, int width, int height, byte[] gradient);

  public abstract void DrawPolyPolyGradient(byte[] polyPolygon, byte[] gradient);

  public abstract void DrawPolyPolyHatch(byte[] polyPolygon, byte[] hatch);

  public abstract void DrawText(int x, int y, String text);

  /**
   * dxArray is passed beside the string as a separate int array.
   */
  public abstract void DrawTextArray(int x, int y, String text, int[] dxArray);

  public abstract void DrawWaveLine(int startX, int startY, int endX, int endY, short nStyle);

  /**
   * The argument order is x, y, horzLines, width, height, vertLines, nFlags, and the indices in
   * the table follow that order.
   */
  public abstract void DrawGrid(int x, int y, int[] horzLines, int width, int height, int[] vertLines, int nFlags);

  public abstract void DrawPolyPolyTransparent(byte[] polyPolygon, short nTransparencyPercent);

  public abstract void Draw2ColorFrame(int x, int y, int width, int height, int leftAndTopColor, int rightAndBottomColor);
}
