package drafts.com.sun.star.rendering;

/**
 * Repeat modes of an animation, as used for
 * <code>AnimationAttributes::RepeatMode</code>.
 */
public interface AnimationRepeat {
    /**
     * Animation cycle each time from the same
     * start position, and then stops.
     */
    public static final byte ONE_SHOT = 0;
    /**
     * Animation cycle from start and back to
     * start, and stops.
     */
    public static final byte ONE_SHOT_PINGPONG = 1;
    /**
     * Animation will indefinitely cycle from
     * start to end and back.
     */
    public static final byte PINGPONG = 2;
    /**
     * Animation will indefinitely repeat the
     * same cycle, as if there was an immediate
     * jump back to the start.
     */
    public static final byte REPEAT = 3;
}
