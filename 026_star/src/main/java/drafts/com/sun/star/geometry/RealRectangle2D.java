/*
 * Mutable holder for a rectangle given by four double coordinates, with a UNO member table that
 * lists those fields in declaration order.
 */
package drafts.com.sun.star.geometry;

import com.sun.star.lib.uno.typeinfo.MemberTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;

/**
 * simple struct holding a rectangle in a 2D space with real coordinates. 
 */
public class RealRectangle2D {
    /**
     * Nothing orders X1 against X2 or Y1 against Y2, because both constructors store values
     * exactly as given.
     */
    public double X1;
    public double Y1;
    public double X2;
    public double Y2;
    /**
     * Leaves all four coordinates at 0.0.
     */
    public RealRectangle2D() {

    }
    public RealRectangle2D(
        double X1_,
        double Y1_,
        double X2_,
        double Y2_
    ) {
        X1 = X1_;
        Y1 = Y1_;
        X2 = X2_;
        Y2 = Y2_;
    }
    /**
     * Positions 0 to 3 must match the field declaration order.
     */
    public static final TypeInfo UNOTYPEINFO[] = {
        new MemberTypeInfo(
            "X1",
            (short) 0,
            (short) 0),
        new MemberTypeInfo(
            "Y1",
            (short) 1,
            (short) 0),
        new MemberTypeInfo(
            "X2",
            (short) 2,
            (short) 0),
        new MemberTypeInfo(
            "Y2",
            (short) 3,
            (short) 0)
    };
}
