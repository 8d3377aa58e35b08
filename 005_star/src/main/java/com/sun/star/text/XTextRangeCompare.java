package com.sun.star.text;

import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.ParameterTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.uno.Uik;

/**
 * this helper interface compares the positions of two text ranges.
 */
public interface XTextRangeCompare extends com.sun.star.uno.XInterface
{
    // methods
    /**
     * compares the start positions of two text ranges.
     *
     * @param xR1 is the first text range object for the position query.
     * @param xR2 is the second text range object for the position query.
     * @return the relation of the two start positions.
     *
     * @throws com.sun.star.lang.IllegalArgumentException
     *      if the text ranges cannot be compared.
     */
    public short compareRegionStarts(XTextRange xR1, XTextRange xR2) throws com.sun.star.lang.IllegalArgumentException, com.sun.star.uno.RuntimeException;
    /**
     * compares the end positions of two text ranges.
     *
     * @param xR1 is the first text range object for the position query.
     * @param xR2 is the second text range object for the position query.
     * @return the relation of the two end positions.
     *
     * @throws com.sun.star.lang.IllegalArgumentException
     *      if the text ranges cannot be compared.
     */
    public short compareRegionEnds(XTextRange xR1, XTextRange xR2) throws com.sun.star.lang.IllegalArgumentException, com.sun.star.uno.RuntimeException;
    
    // types
    public static final Uik UIK = new Uik(-1056835408 , (short)389 , (short)4564 , -1614020592 , 1525646503 );
    /**
     * Each method entry is followed by entries for both its range parameters, xR1 at position 0
     * and xR2 at position 1. Swapping the parameters in a signature means swapping these positions
     * too. compareRegionStarts keeps index 0 and compareRegionEnds index 1, in declaration order.
     */
    public static final TypeInfo[] UNOTYPEINFO = {
        new MethodTypeInfo( "compareRegionStarts", 0, (short)0x00),
            new ParameterTypeInfo( "xR1", "compareRegionStarts", 0, (short)0x80),
            new ParameterTypeInfo( "xR2", "compareRegionStarts", 1, (short)0x80),
        new MethodTypeInfo( "compareRegionEnds", 1, (short)0x00),
            new ParameterTypeInfo( "xR1", "compareRegionEnds", 0, (short)0x80),
            new ParameterTypeInfo( "xR2", "compareRegionEnds", 1, (short)0x80)
    };
    /**
     * This constant is null, as in the other interfaces of this package.
     */
    public static final Object UNORUNTIMEDATA = null;
}; // XTextRangeCompare

;


/* vim:set shiftwidth=4 softtabstop=4 expandtab: */
