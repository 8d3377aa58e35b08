package com.sun.star.portal.client;

/**
 * The layout is close to IDLFont's, but mePitch sits before meWidthType, and meType and mnBools
 * replace the orientation, language and vertical fields. Copy between the two classes by name,
 * never by position.
 */
public class IDLFontData {
   
  /**
   * There are no strings or arrays, so the default leaves every field 0: family, pitch, width type
   * and weight DONTKNOW, and italic NONE.
   */
  public IDLFontData() {}
  
  /**
   * Construct an IDLFontData.
   *
   * @param mnName
   * @param mnStyleName
   * @param mnWidth
   * @param mnHeight
   * @param meFamily
   * @param meCharSet
   * @param mePitch
   * @param meWidthType
   * @param meWeight
   * @param meItalic
   * @param meType
   * @param mnBools
   */
  public IDLFontData(short mnName, short mnStyleName, short mnWidth, short mnHeight, byte meFamily, byte meCharSet, byte mePitch, byte meWidthType, byte meWeight, byte
    meItalic, byte meType, byte mnBools) {
    // mePitch is the seventh parameter here but the tenth in IDLFont's constructor. Both are
    // bytes, so swapped arguments still compile.
    this.mnName = mnName;
    this.mnStyleName = mnStyleName;
    this.mnWidth = mnWidth;
    this.mnHeight = mnHeight;
    this.meFamily = meFamily;
    this.meCharSet = meCharSet;
    this.mePitch = mePitch;
    this.meWidthType = meWidthType;
    this.meWeight = meWeight;
    this.meItalic = meItalic;
    this.meType = meType;
    this.mnBools = mnBools;
  }

  /**
   * Positions 0 to 11 follow this class's own field order, with mePitch at 6.
   */
  public static final com.sun.star.lib.uno.typeinfo.TypeInfo[] UNOTYPEINFO = {
    new com.sun.star.lib.uno.typeinfo.MemberTypeInfo("mnName", (short)0, (short)4),
    new com.sun.star.lib.uno.typeinfo.MemberTypeInfo("mnStyleName", (short)1, (short)4),
    new com.sun.star.lib.uno.typeinfo.MemberTypeInfo("mnWidth", (short)2, (short)0),
    new com.sun.star.lib.uno.typeinfo.MemberTypeInfo("mnHeight", (short)3, (short)0),
    new com.sun.star.lib.uno.typeinfo.MemberTypeInfo("meFamily", (short)4, (short)0),
    new com.sun.star.lib.uno.typeinfo.MemberTypeInfo("meCharSet", (short)5, (short)0),
    new com.sun.star.lib.uno.typeinfo.MemberTypeInfo("mePitch", (short)6, (short)0),
    new com.sun.star.lib.uno.typeinfo.MemberTypeInfo("meWidthType", (short)7, (short)0),
    new com.sun.star.lib.uno.typeinfo.MemberTypeInfo("meWeight", (short)8, (short)0),
    new com.sun.star.lib.uno.typeinfo.MemberTypeInfo("meItalic", (short)9, (short)0),
    new com.sun.star.lib.uno.typeinfo.MemberTypeInfo("meType", (short)10, (short)0),
    new com.sun.star.lib.uno.typeinfo.MemberTypeInfo("mnBools", (short)11, (short)0),
  };

  public short    mnName;         // Family name of font
  public short    mnStyleName;    // Style name
  public short    mnWidth;        // Avg character width (if 0, then calculate
                                  //  from font-data)
  public short    mnHeight;       // Maximal Ascent + Descent
  public byte     meFamily;       // see FontFamily
  public byte     meCharSet;      // System-specific character set or UNICODE
  public byte     mePitch;        // see FontPitch
  public byte     meWidthType;    // see FontWidth
  public byte     meWeight;       // see FontWeight
  public byte     meItalic;       // see FontItalic
  public byte     meType;         // Font-Header  (optional, else 0)
  public byte     mnBools;
} // class IDLFontData
