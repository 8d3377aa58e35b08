package drafts.com.sun.star.geometry;

import com.sun.star.lib.uno.typeinfo.MemberTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;

/**
 * simple struct holding the segment end points and the control points of the beziere 
 * segment. 
 */
public class IntegerBezierSegment2D {
    /**
     * X-coordinate of start point of this bezier segment
     */
    public int Px;
    /**
     * Y-coordinate of start point of this bezier segment
     */
    public int Py;
    /**
     * X-coordinate of control point of this segment related to Px. 
     */
    public int C1x;
    /**
     * Y-coordinate of control point of this segment related to Py. 
     */
    public int C1y;
    /**
     * X-coordinate of the control point of the NEXT segment related to Pnextx. 
     */
    public int C2x;
    /**
     * Y-coordinate of the control point of the NEXT segment related to Pnexty. 
     */
    public int C2y;

    /**
     * Only the start point is held. Per the field comments, the end point is Px/Py of the
     * following segment, which C2x/C2y are related to.
     */
    public IntegerBezierSegment2D(
        int Px_,
        int Py_,
        int C1x_, 
        int C1y_,
        int C2x_,
        int C2y_
    ) {
        Px = Px_;
        Py = Py_;
        C1x = C1x_;
        C1y = C1y_;
        C2x = C2x_;
        C2y = C2y_;
    }

    /**
     * All six coordinates default to 0, which gives a degenerate segment at the origin.
     */
    public IntegerBezierSegment2D() {
    }    
    /**
     * Member indices 0 to 5 follow the field declaration order; keep both in the same order when
     * editing.
     */
    public static final TypeInfo UNOTYPEINFO[] = {
        new MemberTypeInfo(
            "Px",
            (short) 0,
            (short) 0),
        new MemberTypeInfo(
            "Py",
            (short) 1,
            (short) 0),
        new MemberTypeInfo(
            "C1x",
            (short) 2,
            (short) 0),
        new MemberTypeInfo(
            "C1y",
            (short) 3,
            (short) 0),
        new MemberTypeInfo(
            "C2x",
            (short) 4,
            (short) 0),
        new MemberTypeInfo(
            "C2y",
            (short) 5,
            (short) 0)
    };
}
