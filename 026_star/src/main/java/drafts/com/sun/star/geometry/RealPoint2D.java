package drafts.com.sun.star.geometry;

import com.sun.star.lib.uno.typeinfo.MemberTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;

/**
 * simple struct holding a point in a 2D space with real coordinates. 
 */
public class RealPoint2D {
    /**
     * x-coordinate of the point 
     */
    public double X;
    /**
     * y-coordinate of the point 
     */
    public double Y;

    /**
     * With no arguments the point is (0.0, 0.0).
     */
    public RealPoint2D() {
    }
    public RealPoint2D(
        double X_,
        double Y_
    ) {
        X = X_;
        Y = Y_;
    }

    /**
     * X is member 0 and Y is member 1, in declaration order; this table must change with the
     * fields.
     */
    public static final TypeInfo UNOTYPEINFO[] = {
        new MemberTypeInfo(
            "X",
            (short) 0,
            (short) 0),
        new MemberTypeInfo(
            "Y",
            (short) 1,
            (short) 0)
    };
    
}
