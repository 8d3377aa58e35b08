package com.sun.star.portal.client;

/**
 * Values for the system specific job setup data.
 *
 */
public interface JobSetupSystem
{
    /**
     * RmJobSetup.System holds one of these. A default RmJobSetup carries 0, DONTKNOW.
     */
    public static final short DONTKNOW = 0 ;
    public static final short WINDOWS  = 1 ;
    public static final short OS2      = 2 ;
    public static final short UNIX     = 3 ;
    public static final short MAC      = 4 ;
    public static final short JAVA     = 5 ;
}
