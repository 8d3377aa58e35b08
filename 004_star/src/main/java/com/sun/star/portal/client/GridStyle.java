package com.sun.star.portal.client;

/**
 * Predefined constants to denote
 * the style of the grid to be used
 */
public interface GridStyle
{
    /**
     * Each style is its own bit, so styles are tested with AND. LINES passes both the HORZLINES
     * and the VERTLINES test.
     */
    public static final byte DOTS       = 0x0001 ;
    public static final byte HORZLINES  = 0x0002 ;
    public static final byte VERTLINES  = 0x0004 ;
    public static final byte LINES      = 0x0006 ;  // VERTLINES|HORZLINES
}
