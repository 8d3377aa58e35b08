package com.sun.star.portal.client;

/**
 * The metric data of a font.
 *
 */
public class IDLFontMetricData {
  /**
   * The arrays start as the shared empty arrays, never null. Sharing is harmless because a
   * zero-length array has no elements to change. mnFactor stays 0, which by its comment marks a
   * scalable font.
   */
  public IDLFontMetricData() {
    maCharWidths = _static_seq_maCharWidths;
    maKerningPairs = _static_seq_maKerningPairs;
  }
  
  /**
   * Construct an IDLFontMetricData.
   *
   * @param mnWidth
   * @param mnAscent
   * @param mnDescent
   * @param mnLeading
   * @param mnSlant
   * @param mnFirstChar
   * @param mnLastChar
   * @param mnName
   * @param mnStyleName
   * @param mnOrientation
   * @param meFamily
   * @param meCharSet
   * @param meWeight
   * @param meItalic
   * @param mePitch
   * @param meType
   * @param mbDevice
   * @param mnFactor
   * @param maCharWidths
   * @param maKerningPairs
   */
  public IDLFontMetricData(short mnWidth, short mnAscent, short mnDescent, short mnLeading, short mnSlant, short mnFirstChar, short mnLastChar, short mnName, short
    mnStyleName, short mnOrientation, byte meFamily, byte meCharSet, byte meWeight, byte meItalic, byte mePitch, byte meType, boolean mbDevice, int
    mnFactor, int[] maCharWidths, KernPair[] maKerningPairs) {
    // Both arrays are kept by reference, not copied, so later changes by the caller show here, and
    // a null argument stays null.
    this.mnWidth = mnWidth;
    this.mnAscent = mnAscent;
    this.mnDescent = mnDescent;
    this.mnLeading = mnLeading;
    this.mnSlant = mnSlant;
    this.mnFirstChar = mnFirstChar;
    this.mnLastChar = mnLastChar;
    this.mnName = mnName;
    this.mnStyleName = mnStyleName;
    this.mnOrientation = mnOrientation;
    this.meFamily = meFamily;
    this.meCharSet = meCharSet;
    this.meWeight = meWeight;
    this.meItalic = meItalic;
    this.mePitch = mePitch;
    this.meType = meType;
    this.mbDevice = mbDevice;
    this.mnFactor = mnFactor;
    this.maCharWidths = maCharWidths;
    this.maKerningPairs = maKerningPairs;
  }

  /**
   * There are twenty entries at positions 0 to 19, matching field and parameter order. The two
   * arrays are 18 and 19.
   */
  public static final com.sun.star.lib.uno.typeinfo.TypeInfo[] UNOTYPEINFO = {
    new com.sun.star.lib.uno.typeinfo.MemberTypeInfo("mnWidth", (short)0, (short)0),
    new com.sun.star.lib.uno.typeinfo.MemberTypeInfo("mnAscent", (short)1, (short)0),
    new com.sun.star.lib.uno.typeinfo.MemberTypeInfo("mnDescent", (short)2, (short)0),
    new com.sun.star.lib.uno.typeinfo.MemberTypeInfo("mnLeading", (short)3, (short)0),
    new com.sun.star.lib.uno.typeinfo.MemberTypeInfo("mnSlant", (short)4, (short)0),
    new com.sun.star.lib.uno.typeinfo.MemberTypeInfo("mnFirstChar", (short)5, (short)4),
    new com.sun.star.lib.uno.typeinfo.MemberTypeInfo("mnLastChar", (short)6, (short)4),
    new com.sun.star.lib.uno.typeinfo.MemberTypeInfo("mnName", (short)7, (short)4),
    new com.sun.star.lib.uno.typeinfo.MemberTypeInfo("mnStyleName", (short)8, (short)4),
    new com.sun.star.lib.uno.typeinfo.MemberTypeInfo("mnOrientation", (short)9, (short)0),
    new com.sun.star.lib.uno.typeinfo.MemberTypeInfo("meFamily", (short)10, (short)0),
    new com.sun.star.lib.uno.typeinfo.MemberTypeInfo("meCharSet", (short)11, (short)0),
    new com.sun.star.lib.uno.typeinfo.MemberTypeInfo("meWeight", (short)12, (short)0),
    new com.sun.star.lib.uno.typeinfo.MemberTypeInfo("meItalic", (short)13, (short)0),
    new com.sun.star.lib.uno.typeinfo.MemberTypeInfo("mePitch", (short)14, (short)0),
    new com.sun.star.lib.uno.typeinfo.MemberTypeInfo("meType", (short)15, (short)0),
    new com.sun.star.lib.uno.typeinfo.MemberTypeInfo("mbDevice", (short)16, (short)0),
    new com.sun.star.lib.uno.typeinfo.MemberTypeInfo("mnFactor", (short)17, (short)0),
    new com.sun.star.lib.uno.typeinfo.MemberTypeInfo("maCharWidths", (short)18, (short)0),
    new com.sun.star.lib.uno.typeinfo.MemberTypeInfo("maKerningPairs", (short)19, (short)0),
  };

  public short    mnWidth;        // avg. width of all chars
  public short    mnAscent;       // maximal ascent
  public short    mnDescent;      // maximal descent
  public short    mnLeading;      // leading
  public short    mnSlant;        // slant
  /**
   * A short holds indices only up to 0x7FFF. Larger values read back negative (0xFFFF becomes -1),
   * so read them with & 0xFFFF.
   */
  public short    mnFirstChar;    // unicode index for the first character
  public short    mnLastChar;     // unicode index for the last character
  public short    mnName;         // family name of font
  public short    mnStyleName;    // style name of the font
  public short    mnOrientation;  // font orientation
  public byte     meFamily;       // font family
  public byte     meCharSet;      // character set of the font
  public byte     meWeight;       // font weight
  public byte     meItalic;       // Italic (upright/italic)
  public byte     mePitch;        // pitch
  public byte     meType;         // type of FontHeader
  public boolean  mbDevice;       // device font
  public int      mnFactor;       // scaling factor for internal->external
                                  //  values (==0 if scalable font)
  public static final int[] _static_seq_maCharWidths = new int[0];
  public int[]    maCharWidths;   // CharWidth-Array (only for System-Fonts)
  public static final KernPair[] _static_seq_maKerningPairs = new KernPair[0];
  public KernPair[] maKerningPairs;
                                  // KernPair-Array (optional)
} // class IDLFontMetricData
