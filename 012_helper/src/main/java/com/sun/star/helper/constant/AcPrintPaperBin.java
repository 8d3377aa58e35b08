/*
 * Names paper-source codes for printing, covering 1 to 11 and 14 to 15, so 0, 12 and 13 have no
 * constant.
 */
package com.sun.star.helper.constant;

/**
 * A structure specifying Access Print Paper Bin Table
 */
public interface AcPrintPaperBin{

    /**
     * Fields are listed in name order, not numeric order, and acPRBNUpper at 1 comes last, so
     * check every line when testing whether a number is free.
     */
    public static final int acPRBNAuto = 7;
    public static final int acPRBNCassette = 14;
    public static final int acPRBNEnvelope = 5;
    public static final int acPRBNEnvManual=  6;
    public static final int acPRBNFormSource = 15;
    public static final int acPRBNLargeCapacity = 11;
    public static final int acPRBNLargeFmt = 10;
    public static final int acPRBNLower = 2;
    public static final int acPRBNManual = 4;
    public static final int acPRBNMiddle = 3;
    public static final int acPRBNSmallFmt = 9;
    public static final int acPRBNTractor = 8;
    public static final int acPRBNUpper = 1;
}
