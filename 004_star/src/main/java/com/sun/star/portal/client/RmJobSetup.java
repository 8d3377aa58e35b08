package com.sun.star.portal.client;

/**
 * Inside this class the names System, Orientation and Paper mean the fields. java.lang.System and
 * the Orientation and Paper interfaces must be written fully qualified here.
 */
public class RmJobSetup
{
    /**
     * Strings start as "" and DriverData as the shared empty array. System, Orientation and Paper
     * start at 0, which reads as DONTKNOW, PORTRAIT and A3.
     */
    public RmJobSetup() {
      PrinterName = "";
      Driver = "";
      DriverData = _static_seq_DriverData;
    }
    
    /**
     * Construct an RmJobSetup
     *
     * @param System
     * @param PrinterName
     * @param Driver
     * @param Orientation
     * @param PaperBin
     * @param Paper
     * @param PaperWidth
     * @param PaperHeight
     * @param DriverData
     */
    public RmJobSetup(short System, String PrinterName, String Driver, short Orientation, short PaperBin, short Paper, int PaperWidth, int PaperHeight, byte[] DriverData) {
      // "this." is needed on each line because every parameter shares its field's name.
      this.System = System;
      this.PrinterName = PrinterName;
      this.Driver = Driver;
      this.Orientation = Orientation;
      this.PaperBin = PaperBin;
      this.Paper = Paper;
      this.PaperWidth = PaperWidth;
      this.PaperHeight = PaperHeight;
      // The byte array is kept by reference, not copied, so the caller's later writes show up
      // here.
      this.DriverData = DriverData;
    }
    
    /**
     * Specifies the Printer Spool-System used with
     * this JobSetup Buffer (see JobSetupSystem).
     */
    public short	System;

    /**
     * The name of Printer for which the JobSetup was created.
     */
    public String	PrinterName;

    /**
     * The name of Driver for which the JobSetup was created.
     */
    public String	Driver;
    
    /**
     * The Orientation (Portrait or Landscape) of a Printer Job.
     */
    public short	Orientation;

    /**
     * The Bin of the Printer where we take our single Paper.
     */
    public short	PaperBin;

    /**
     * Indicates the Size of the Paper to be used with this Job.
     */
    public short	Paper;

    /**
     * The Paper Width if a custom Paper Size was used.
     */
    public int	PaperWidth;

    /**
     * The Paper Height if a custom Paper Size was used.
     */
    public int	PaperHeight;

    public static final byte[] _static_seq_DriverData = new byte[0];

    /**
     * The JobSetup Buffer that contains printer specific
     * device information for spooled temporary files
     */
    public byte[] DriverData;

    /**
     * Positions 0 to 8 follow field and constructor order.
     */
    public static final com.sun.star.lib.uno.typeinfo.TypeInfo[] UNOTYPEINFO = {
      new com.sun.star.lib.uno.typeinfo.MemberTypeInfo("System", (short)0, (short)0),
      new com.sun.star.lib.uno.typeinfo.MemberTypeInfo("PrinterName", (short)1, (short)0),
      new com.sun.star.lib.uno.typeinfo.MemberTypeInfo("Driver", (short)2, (short)0),
      new com.sun.star.lib.uno.typeinfo.MemberTypeInfo("Orientation", (short)3, (short)0),
      new com.sun.star.lib.uno.typeinfo.MemberTypeInfo("PaperBin", (short)4, (short)0),
      new com.sun.star.lib.uno.typeinfo.MemberTypeInfo("Paper", (short)5, (short)0),
      new com.sun.star.lib.uno.typeinfo.MemberTypeInfo("PaperWidth", (short)6, (short)0),
      new com.sun.star.lib.uno.typeinfo.MemberTypeInfo("PaperHeight", (short)7, (short)0),
      new com.sun.star.lib.uno.typeinfo.MemberTypeInfo("DriverData", (short)8, (short)0),
   };
}
