package drafts.com.sun.star.geometry;

import com.sun.star.lib.uno.typeinfo.MemberTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;

/**
 * simple struct holding the segment end points and the parameters of an elliptical
 * arc segment. 
 */
public class EllipticalArc {
    /**
     point marking the start
     */
    public RealPoint2D StartPosition;
    /**
     point marking the end
     */
    public RealPoint2D EndPosition;
    /**
     * radius in x-direction in local user coordinate space 
     */
    public double RadiusX;
    /**
     * radius in y-direction in local user coordinate space 
     */
    public double RadiusY;
    /**
     * angle of the x-Axis against the global user coordinate system 
     */
    public double XAxisRotation;
    /**
     * from the two possibilities available when drawing from $(X_1, Y_1)$ to $(X_2, Y_2)$ along an 
	 * ellpitcal arc with given $r_x$, $r_y$ and $\phi$, select the longer (true) one, or the shorter (false) one.  
     */
    public boolean IsLargeArc;
    /**
     * from the two possibilities available when drawing from $(X_1, Y_1)$ to $(X_2, Y_2)$ along an 
	 * ellpitcal arc with given $r_x$, $r_y$ and $\phi$, select the (true) one that draws a clockwise curve, 
	 * or the (false) one that draws counter-clockwise.  
     */
    public boolean IsClockwiseSweep;

    /**
     * Both points are allocated so neither is null after no-arg construction; the radii and
     * rotation stay 0 and both flags stay false.
     */
    public EllipticalArc() { 
        StartPosition = new RealPoint2D();
        EndPosition = new RealPoint2D();    
    }

    /**
     * The point arguments are stored as references, not copied, so later changes to them show
     * through this arc; a null argument stays null.
     */
    public EllipticalArc(
        RealPoint2D StartPosition_,
        RealPoint2D EndPosition_,
        double RadiusX_, 
        double RadiusY_,
        double XAxisRotation_,
        boolean IsLargeArc_,
        boolean IsClockwiseSweep_
    ) {
        StartPosition = StartPosition_;
        EndPosition = EndPosition_;
        RadiusX = RadiusX_;
        RadiusY = RadiusY_;
        XAxisRotation = XAxisRotation_;
        IsLargeArc = IsLargeArc_;
        IsClockwiseSweep = IsClockwiseSweep_;
    }
    /**
     * Indices 0 to 6 follow the field declaration order and must be kept in step with it.
     */
    public static final TypeInfo UNOTYPEINFO[] = {
        new MemberTypeInfo(
            "StartPosition",
            (short) 0,
            (short) 0),
        new MemberTypeInfo(
            "EndPosition",
            (short) 1,
            (short) 0),
        new MemberTypeInfo(
            "RadiusX",
            (short) 2,
            (short) 0),
        new MemberTypeInfo(
            "RadiusY",
            (short) 3,
            (short) 0),
        new MemberTypeInfo(
            "XAxisRotation",
            (short) 4,
            (short) 0),
        new MemberTypeInfo(
            "IsLargeArc",
            (short) 5,
            (short) 0),
        new MemberTypeInfo(
            "IsClockwiseSweep",
            (short) 6,
            (short) 0)
    };
}
