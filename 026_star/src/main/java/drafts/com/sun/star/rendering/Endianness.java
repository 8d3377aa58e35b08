package drafts.com.sun.star.rendering;

/**
 * Enumeration of the possible byte orderings.
 */
public interface Endianness {
    /**
     * This specifies least-significant byte first, i.e larger
     * bit numbers are more significant.
     */
    public static final byte LITTLE = 0;
    
    /**
     * This specifies least-significant byte last, i.e smaller
     * bit numbers are more significant.
     */
    public static final byte BIG = 1;
}
