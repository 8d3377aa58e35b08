package com.sun.star.portal.client;

import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.ParameterTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;

public interface XRmVirtualDevice extends com.sun.star.uno.XInterface
{
    /**
     * with this method a new OutputDevice is created
     */
    public void Create( int nCompDev,
                        int nWidth,
                        int nHeight,
                        short nBitCount )
        ;

    /**
     * change the outputdevice width and height
     */
    public void SetOutputSizePixel( int nWidth,
                                    int nHeight )
        ;

    /**
     * resize the outputdevice to the given width and height
     */
    public void ResizeOutputSizePixel( int nWidth,
                                       int nHeight )
        ;

    /**
     * All three calls are oneway, so a failed Create is not reported to the caller. nCompDev and
     * nBitCount are unsigned; the size arguments carry no entry and stay signed.
     */
    public static final TypeInfo UNOTYPEINFO[] = {
        new MethodTypeInfo( "Create", 0, 16 ),
        new ParameterTypeInfo( "nCompDev", "Create", 0, 4 ),
        new ParameterTypeInfo( "nBitCount", "Create", 3, 4 ),
        new MethodTypeInfo( "SetOutputSizePixel", 1, 16 ),
        new MethodTypeInfo( "ResizeOutputSizePixel", 2, 16 )
    };

}; //XRmVirtualDevice
