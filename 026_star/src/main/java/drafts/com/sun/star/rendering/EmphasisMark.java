/*
 * Byte constants for emphasis mark styles, numbered 0 to 8, with NONE as 0.
 */
package drafts.com.sun.star.rendering;

/**
 * Possible emphasis mark styles.
 */
public interface EmphasisMark {
    public static final byte NONE		= 0;
    /**
     * Each mark shape comes as an above/below pair of consecutive values, with above odd and below
     * even.
     */
    public static final byte DOT_ABOVE		= 1;
    public static final byte DOT_BELOW		= 2;
    public static final byte CIRCLE_ABOVE	= 3;
    public static final byte CIRCLE_BELOW	= 4;
    public static final byte DISC_ABOVE	= 5;
    public static final byte DISC_BELOW	= 6;
    public static final byte ACCENT_ABOVE	= 7;
    public static final byte ACCENT_BELOW	= 8;
}
