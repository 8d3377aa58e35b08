package drafts.com.sun.star.rendering;

/**
 * Enumeration of currently supported floating
 * point formats.
 */
public interface FloatingPointBitmapFormat {
    /**
     * Chunky numbers, each 16-bits
     */
    public static final byte CHUNKY_HALFFLOAT =	0;
    /**
     * Planar numbers, each 16-bits
     */
    public static final byte PLANES_HALFFLOAT =	1;
    /**
     * Chunky numbers, each 32-bits
     */
    public static final byte CHUNKY_FLOAT =  	2;
    /**
     * Planar numbers, each 32-bits
     */
    public static final byte PLANES_FLOAT =  	3;
    /**
     * Chunky numbers, each 64-bits
     */
    public static final byte CHUNKY_DOUBLE =  	4;
    /**
     * Planar numbers, each 64-bits
     */
    public static final byte PLANES_DOUBLE =  	5;
}
