package com.sun.star.portal.client;

/**
 * the definition of a KernPairs
 *
 */
public class KernPair {
   
  public KernPair() {}
  
  /**
   * Construct a KernPair.
   *
   * @param Char1
   * @param Char2
   * @param Kerning
   */
  public KernPair(short Char1, short Char2, short Kerning) {
    // Values are stored as given. Nothing here stops the same pair appearing twice in a kerning
    // array.
    this.Char1 = Char1;
    this.Char2 = Char2;
    this.Kerning = Kerning;
  }
  
  /**
   * Positions 0 to 2 follow field and constructor order.
   */
  public static final com.sun.star.lib.uno.typeinfo.TypeInfo[] UNOTYPEINFO = {
    new com.sun.star.lib.uno.typeinfo.MemberTypeInfo("Char1", (short)0, (short)4),
    new com.sun.star.lib.uno.typeinfo.MemberTypeInfo("Char2", (short)1, (short)4),
    new com.sun.star.lib.uno.typeinfo.MemberTypeInfo("Kerning", (short)2, (short)0),
  };

  public short Char1;
  // CharPair for which (x / y-shift) is correction for horizontal writing
  public short Char2;
  public short Kerning;
} // class KernPair
