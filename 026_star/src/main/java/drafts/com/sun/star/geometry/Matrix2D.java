/*
 * Mutable holder for a 2x2 matrix of doubles in four public fields, with a UNO member table naming
 * them in declaration order.
 */
package drafts.com.sun.star.geometry;

import com.sun.star.lib.uno.typeinfo.MemberTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;

/**
 * Defines a 2x2 matrix.
 */
public class Matrix2D {
    /**
     * Names read m<row><column>, so m00 and m11 form the main diagonal.
     */
    public double m00;
    public double m01;
    public double m10;
    public double m11;

    /**
     * Leaves every entry at 0.0, giving the zero matrix rather than the identity.
     */
    public Matrix2D() {}
    
    public Matrix2D(
        double m00, double m01,
        double m10, double m11
    ) {
        this.m00 = m00;
        this.m01 = m01;
        this.m10 = m10;
        this.m11 = m11;
    }
    /**
     * Positions 0 to 3 follow the field order above.
     */
    public static final TypeInfo UNOTYPEINFO[] = {
        new MemberTypeInfo(
            "m00",
            (short) 0,
            (short) 0),
        new MemberTypeInfo(
            "m01",
            (short) 1,
            (short) 0),
        new MemberTypeInfo(
            "m10",
            (short) 2,
            (short) 0),
        new MemberTypeInfo(
            "m11",
            (short) 3,
            (short) 0)
    };
}
