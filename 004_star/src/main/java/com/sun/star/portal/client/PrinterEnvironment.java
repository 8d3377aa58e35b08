package com.sun.star.portal.client;

/**
 * This structure is used to transport printer information
 * to the remote and vice-versa.
 */
public class PrinterEnvironment {
  /**
   * The defaults give an empty name and an empty printer list rather than nulls.
   */
  public PrinterEnvironment() {
    DefaultPrinter = "";
    Infos = _static_seq_Infos;
  }
  
  /**
   * Construct a PrinterEnvironment.
   *
   * @param DefaultPrinter
   * @param Infos
   */
  public PrinterEnvironment(String DefaultPrinter, RmQueueInfo[] Infos) {
    // The caller's array itself is stored. Nothing checks that DefaultPrinter is non-null or names
    // an entry in Infos.
    this.DefaultPrinter = DefaultPrinter;
    this.Infos = Infos;
  }
  
  public String	DefaultPrinter;	// name of the default printer
  public static final RmQueueInfo[] _static_seq_Infos = new RmQueueInfo[0];
  public RmQueueInfo[] Infos;  // list of available printers

  /**
   * Positions follow field and constructor order.
   */
  public static final com.sun.star.lib.uno.typeinfo.TypeInfo[] UNOTYPEINFO = {
    new com.sun.star.lib.uno.typeinfo.MemberTypeInfo("DefaultPrinter", (short)0, (short)0),
    new com.sun.star.lib.uno.typeinfo.MemberTypeInfo("Infos", (short)1, (short)0),
  };
}
