/*
 * Mutable holder for a 2x3 matrix of six doubles in public fields, with a UNO member table that
 * lists each field by name and position; the constructors only store the values and do no math.
 */
package drafts.com.sun.star.geometry;

import com.sun.star.lib.uno.typeinfo.MemberTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;

/**
 * Defines a 2x3 affine transformation matrix.
 */
public class AffineMatrix2D {
    /**
     * Fields are named m<row><column>, so m02 and m12 form the third column of the 2x3 layout.
     */
    public double m00;
    public double m01;
    public double m02;
    public double m10;
    public double m11;
    public double m12;

    /**
     * Leaves all six entries at 0.0, which gives the all-zero matrix, not the identity.
     */
    public AffineMatrix2D() {}
    public AffineMatrix2D(
        double m00, double m01, double m02,
        double m10, double m11, double m12
    ) {
        this.m00 = m00;
        this.m01 = m01;
        this.m02 = m02;
        this.m10 = m10;
        this.m11 = m11;
        this.m12 = m12;
    }
    /**
     * Positions 0 to 5 follow the field declaration order, so keep them in step if a field is
     * added or reordered.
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
            "m02",
            (short) 2,
            (short) 0),
        new MemberTypeInfo(
            "m10",
            (short) 3,
            (short) 0),
        new MemberTypeInfo(
            "m11",
            (short) 4,
            (short) 0),
        new MemberTypeInfo(
            "m12",
            (short) 5,
            (short) 0)
    };
}
