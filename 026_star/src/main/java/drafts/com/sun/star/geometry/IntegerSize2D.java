/*
 * Mutable pair of integer width and height, with a UNO member table listing both fields by
 * position.
 */
package drafts.com.sun.star.geometry;

import com.sun.star.lib.uno.typeinfo.MemberTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;

/**
 * simple struct holding the sizes of a rectangle.  
 */
public class IntegerSize2D {
    /**
     * Nothing keeps these non-negative, so any int is stored as given.
     */
    public int Width;
    public int Height;

    public IntegerSize2D() {
    }
    
    public IntegerSize2D(
        int Width_,
        int Height_
    ) {
        Width = Width_;
        Height = Height_;
    }
    /**
     * Width is member 0 and Height is member 1, matching declaration order.
     */
    public static final TypeInfo UNOTYPEINFO[] = {
        new MemberTypeInfo(
            "Width",
            (short) 0,
            (short) 0),
        new MemberTypeInfo(
            "Height",
            (short) 1,
            (short) 0)
    };
}
