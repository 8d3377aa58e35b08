/*
 * Typed UNO enum with two shared instances, and the private constructor keeps outside code from
 * making other values.
 */
package drafts.com.sun.star.rendering;

/**
 * enum type used to specify a fill rule.
 */
public final class FillRule extends com.sun.star.uno.Enum {
    private FillRule(int value) {
        super(value);
    }
    public static final int NON_ZERO_value = 0;
    public static final FillRule NON_ZERO = new FillRule(NON_ZERO_value);
    public static final int EVEN_ODD_value = 1;
    public static final FillRule EVEN_ODD = new FillRule(EVEN_ODD_value);
    /**
     * NON_ZERO, value 0, is the default.
     */
    public static FillRule getDefault() {
        return NON_ZERO;
    }
    /**
     * Maps an int back to its shared instance; any value other than 0 or 1 returns null, so
     * callers must check.
     */
    public static FillRule fromInt(int value) {
        switch (value) {
            case NON_ZERO_value:
                return NON_ZERO;
            case EVEN_ODD_value:
                return EVEN_ODD;
            default:
                return null;
        }
    }
}
