package drafts.com.sun.star.rendering;

import com.sun.star.lib.uno.typeinfo.MemberTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;

import drafts.com.sun.star.geometry.RealSize2D;

/**
 * Attributes for general XCanvasAnimations
 * 
 * <p>
 * This struct contains all attributes that are
 * generic for arbitrary animations. Special
 * sub-types of animations (e.g. path-based) can
 * construct their animations by tacking on
 * further parameters.
 * </p>
 */
public class AnimationAttributes {
    /**
     * Length of animation cycle in seconds
     * 
     * <p>
     * This is the time it takes for one cycle
     * through the animation, after which, the
     * object will be back at its start state.
     * </p>
     */
    public double Duration;
    /**
     * Animation mode.
     * 
     * <p>
     * Determine whether
     * animation should loop over indefinitely, or
     * be performed only once. This attribute refers
     * to the animation cycles as specified in
     * <code>AnimationAttributes::Duration</code>.
     * If repeated PINGPONG animation should be to
     * and fro, without immediate jump back to 0
     * after each cycle.
     * </p>
     */
    public byte RepeatMode;
    /**
     * Specifies untransformed size of animated
     * object.
     * 
     * <p>
     * This value is the animated object's width
     * and height at time zero. All further
     * transformations are to be applied to this
     * untransformed representation.
     * </p>
     */
    public RealSize2D UntransformedSize;    
    /**
     * Only UntransformedSize is allocated. Duration stays 0 and RepeatMode stays 0, which is
     * AnimationRepeat.ONE_SHOT.
     */
    public AnimationAttributes() { 
        UntransformedSize = new RealSize2D(); 
    }    
    /**
     * RepeatMode takes an AnimationRepeat constant (0 to 3), but any byte is stored unchecked. The
     * size object is kept by reference, not copied.
     */
    public AnimationAttributes(
        double Duration_,
        byte RepeatMode_,
        RealSize2D UntransformedSize_
    ) {
        Duration = Duration_;
        RepeatMode = RepeatMode_;
        UntransformedSize = UntransformedSize_;
    }
    /**
     * Indices 0 to 2 follow the field declaration order and must be renumbered if fields are added
     * or moved.
     */
    public static final TypeInfo UNOTYPEINFO[] = {
        new MemberTypeInfo(
            "Duration",
            (short) 0,
            (short) 0),
        new MemberTypeInfo(
            "RepeatMode",
            (short) 1,
            (short) 0),
        new MemberTypeInfo(
            "UntransformedSize",
            (short) 2,
            (short) 0)
    };
}
