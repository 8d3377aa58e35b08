package com.sun.star.awt;

import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.ParameterTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.uno.Uik;

public interface XDevice extends com.sun.star.uno.XInterface{
    static public final Uik UIK = new Uik(-500718426, (short)13270, (short)4561, -1430388576, 614290832);
    /**
     * Only createDisplayBitmap gets a parameter entry, for its XBitmap argument. The int and
     * descriptor arguments of the other methods get none.
     */
    static public final TypeInfo[] UNOTYPEINFO = {
        new MethodTypeInfo("createGraphics", 0, 128),
        new MethodTypeInfo("createDevice", 1, 128),
        new MethodTypeInfo("getInfo", 2, 0),
        new MethodTypeInfo("getFontDescriptors", 3, 0),
        new MethodTypeInfo("getFont", 4, 128),
        new MethodTypeInfo("createBitmap", 5, 128),
        new MethodTypeInfo("createDisplayBitmap", 6, 128),
            new ParameterTypeInfo("Bitmap", "createDisplayBitmap", 0, 128)
    };
    static public final Object UNORUNTIMEDATA = null;
    public com.sun.star.awt.XGraphics createGraphics() throws com.sun.star.uno.RuntimeException;
    /**
     * createDevice returns an XDevice as well, so its result offers this same set of methods.
     */
    public com.sun.star.awt.XDevice createDevice(int nWidth, int nHeight) throws com.sun.star.uno.RuntimeException;
    public com.sun.star.awt.DeviceInfo getInfo() throws com.sun.star.uno.RuntimeException;
    /**
        @returns
            all fonts which are supported by the device
    */
    public com.sun.star.awt.FontDescriptor[] getFontDescriptors() throws com.sun.star.uno.RuntimeException;
    /**
        @returns
            a font which fulfills the given descriptor, if there is any
    */
    public com.sun.star.awt.XFont getFont(com.sun.star.awt.FontDescriptor aDescriptor) throws com.sun.star.uno.RuntimeException;
    /**
        creates a bitmap with the given characteristics
        @param Height
            the height (in pixel) of the new bitmap
        @param Colors
            number of supported colors
    */
    public com.sun.star.awt.XBitmap createBitmap(int Width, int Height, int Colors, int Format) throws com.sun.star.uno.RuntimeException;
    /**
     * Takes an XBitmap, such as one returned by createBitmap above.
     */
    public com.sun.star.awt.XDisplayBitmap createDisplayBitmap(com.sun.star.awt.XBitmap Bitmap) throws com.sun.star.uno.RuntimeException;
}
