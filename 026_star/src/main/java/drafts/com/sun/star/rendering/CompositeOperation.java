package drafts.com.sun.star.rendering;

/**
 * enum encoding the possible compositing operations.
 */
public interface CompositeOperation {
    /**
     * <p> 
     * clear  |  0
    </p>
     * 
     */
    public static final byte CLEAR		 = 0;

    /**
     * <p> 
     * source  |  1
    </p>
     * 
     */
    public static final byte SOURCE		 = 1;

    /**
     * <p> 
     * destination  |  2
    </p>
     * 
     */
    public static final byte DESTINATION	 = 2;

    /**
     * <p> 
     * source over destination (default mode)  |  3
    </p>
     * 
     */
    public static final byte OVER		 = 3;

    /**
     * <p> 
     * destination over source  |  4
    </p>
     * 
     */
    public static final byte UNDER		 = 4;

    /**
     * <p> 
     * source in destination  |  5
    </p>
     * 
     */
    public static final byte INSIDE		 = 5;

    /**
     * <p> 
     * destination in source  | 6
    </p>
     * 
     */
    public static final byte INSIDE_REVERSE	 = 6;

    /**
     * <p> 
     * source held out by destination  | 7
    </p>
     * 
     */
    public static final byte OUTSIDE		 = 7;

    /**
     *
     * <p>
     * destination held out by source |  8
     * </p>
     */
    public static final byte OUTSIDE_REVERSE = 8;

    /**
     * <p> 
     * source atop destination  | 9
    </p>
     * 
     */
    public static final byte ATOP		 = 9;

    /**
     * <p> 
     * destination atop source  | 10
    </p>
     * 
     */
    public static final byte ATOP_REVERSE	 = 10;

    /**
     * <p> 
     * source exclusive-or destination  | 11
    </p>
     * 
     */
    public static final byte XOR		 = 11;

    /**
     * <p> 
     * source add destination | 12
    </p>
     * 
     */
    public static final byte ADD		 = 12;

    /**
     * <p> 
     * include as much source as possible | 13
    </p>
     * 
     */
    public static final byte SATURATE		 = 13;
}
