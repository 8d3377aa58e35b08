package com.sun.star.helper.common;

import com.sun.star.helper.XHelperInterface;
import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.script.BasicErrorException;

/** To the ColorFormat interface belongs 2 attributes of the COLOR
 */
public interface XColorFormat extends XHelperInterface
{
    /** To set the color by the value RGB
     */
    void setRGB( int value ) throws BasicErrorException;
    /** To get the RGB value for the color
     */
    int getRGB() throws BasicErrorException;
    
    /** To set the scheme color
     */
    void setSchemeColor( int value ) throws BasicErrorException;
    
    /** To get the scheme color
     */
    int getSchemeColor() throws BasicErrorException;
    
    // internal, do not use!

    /** internal type description of the methods of this interface.
        Each entry holds the method name, the method index and the flags.
    */
    static final TypeInfo[] UNOTYPEINFO =
    {
        new MethodTypeInfo( "setRGB", 0, 0 ),
        new MethodTypeInfo( "getRGB", 1, 0 ),
        new MethodTypeInfo( "setSchemeColor", 2, 0 ),
        new MethodTypeInfo( "getSchemeColor", 3, 0 )
    };    
}
