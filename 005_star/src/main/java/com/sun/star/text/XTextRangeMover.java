package com.sun.star.text;

import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.ParameterTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.uno.Uik;

/**
 * represents an interface to move a text range.
 */
public interface XTextRangeMover extends com.sun.star.uno.XInterface
{
    // methods
    /**
     * moves a text range in a text by nCount.
     */
    public void moveTextRange(XTextRange xRange, short nCount) throws com.sun.star.uno.RuntimeException;
    
    // types
    public static final Uik UIK = new Uik(-500690378 , (short)13270 , (short)4561 , -1430388576 , 614290832 );
    /**
     * Both entries belong to method index 0. xRange is parameter position 0 of moveTextRange.
     * nCount, a short limited to -32768..32767, has no entry.
     */
    public static final TypeInfo[] UNOTYPEINFO = {
        new MethodTypeInfo( "moveTextRange", 0, (short)0x00),
            new ParameterTypeInfo( "xRange", "moveTextRange", 0, (short)0x80)
    };
    public static final Object UNORUNTIMEDATA = null;
}; // XTextRangeMover

;


/* vim:set shiftwidth=4 softtabstop=4 expandtab: */
