/*
 * Holds shared dialog sizes, gaps and button captions, which dialog classes get by implementing
 * the interface. The Integer copies wrap the int sizes because property value arrays take objects.
 */
package com.sun.star.helper.common.ui.dialog;

public interface UIConstants {
    // Height
    public static final int nBUTTONHEIGHT = 14;
    public static final int nTXTCOMPONENTHEIGHT = 12;
    public static final int nLABELHEIGHT = 8;
    // Width
    public final static int nBUTTONWIDTH = 50;
    // Gap
    public final static int nYSMALLGAP = 3;
    public final static int nXBIGGAP = 6;
    /**
     * In the 90-high InputBox the buttons sit at 90 - 6 - 14 = 70, and the prompt label is 150 - 2
     * * 6 = 138 wide.
     */
    public final static int nYBIGGAP = 6;
    public final static int nXSMALLGAP = 4;

    // Heights as Integer objects
    public final static Integer NBUTTONHEIGHT = new Integer(nBUTTONHEIGHT);
    public final static Integer NTXTCOMPONENTHEIGHT = new Integer(nTXTCOMPONENTHEIGHT);

    public final static Integer NLABELHEIGHT = new Integer(nLABELHEIGHT);
    // Widths as Integer objects
    public final static Integer NBUTTONWIDTH = new Integer(nBUTTONWIDTH);
    // Standard Button Strings
    public final static String SOK = "~OK";
    public final static String SCANCEL = "Cancel";
    public final static String STIPS = "~Tips";
    public final static String SOPTIONS = "~Options";
    public final static String SYES = "~Yes";
    public final static String SNO = "~No";
    public final static String SCLOSE = "Close";
    public final static String SALL = "Yes To ~All";
    public final static String SABORT = "~Abort";
    public final static String SRETRY = "~Retry";
    public final static String SIGNORE = "~Ignore";
    public final static String SBACK = "~Back";
    public final static String SNEXT = "~Next";
    public final static String SSNOOZE = "~Snooze";
    public final static String SSEARCH = "~Search";
}
