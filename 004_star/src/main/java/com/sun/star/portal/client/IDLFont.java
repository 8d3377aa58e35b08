package com.sun.star.portal.client;

/**
 * Instances of this class describe fonts.
 */
public class IDLFont {
  /**
   * Only meLanguage needs setting here. The numeric fields start at 0, so a default font has
   * DONTKNOW family, width type, weight and pitch, italic NONE, and 0 width and height.
   */
  public IDLFont() {
    meLanguage = "";
  }

  /**
   * Construct an IDLFont.
   *
   * @param mnName
   * @param mnStyleName
   * @param mnWidth
   * @param mnHeight
   * @param meFamily
   * @param meCharSet
   * @param meWidthType
   * @param meWeight
   * @param meItalic
   * @param mePitch
   * @param mnOrientation
   * @param meLanguage
   * @param mbVertical
   * @param mbNonAntialiased
   */
  public IDLFont(short mnName, short mnStyleName, short mnWidth, short mnHeight, byte meFamily, byte meCharSet, byte meWidthType, byte meWeight, byte meItalic, byte
    mePitch, short mnOrientation, String meLanguage, byte mbVertical, byte mbNonAntialiased) {
    // Every argument is stored as given, with no range check. Passing null for meLanguage leaves
    // it null, unlike after the default constructor.
    this.mnName = mnName;
    this.mnStyleName = mnStyleName;
    this.mnWidth = mnWidth;
    this.mnHeight = mnHeight;
    this.meFamily = meFamily;
    this.meCharSet = meCharSet;
    this.meWidthType = meWidthType;
    this.meWeight = meWeight;
    this.meItalic = meItalic;
    this.mePitch = mePitch;
    this.mnOrientation = mnOrientation;
    this.meLanguage = meLanguage;
    this.mbVertical = mbVertical;
    this.mbNonAntialiased = mbNonAntialiased;
  }

  /**
   * The second value of each entry is the field's position and must follow the field and
   * constructor order. Any field that is added or moved must be renumbered here.
   */
  public static final com.sun.star.lib.uno.typeinfo.TypeInfo[] UNOTYPEINFO = {
    new com.sun.star.lib.uno.typeinfo.MemberTypeInfo("mnName", (short)0, (short)4),
    new com.sun.star.lib.uno.typeinfo.MemberTypeInfo("mnStyleName", (short)1, (short)4),
    new com.sun.star.lib.uno.typeinfo.MemberTypeInfo("mnWidth", (short)2, (short)0),
    new com.sun.star.lib.uno.typeinfo.MemberTypeInfo("mnHeight", (short)3, (short)0),
    new com.sun.star.lib.uno.typeinfo.MemberTypeInfo("meFamily", (short)4, (short)0),
    new com.sun.star.lib.uno.typeinfo.MemberTypeInfo("meCharSet", (short)5, (short)0),
    new com.sun.star.lib.uno.typeinfo.MemberTypeInfo("meWidthType", (short)6, (short)0),
    new com.sun.star.lib.uno.typeinfo.MemberTypeInfo("meWeight", (short)7, (short)0),
    new com.sun.star.lib.uno.typeinfo.MemberTypeInfo("meItalic", (short)8, (short)0),
    new com.sun.star.lib.uno.typeinfo.MemberTypeInfo("mePitch", (short)9, (short)0),
    new com.sun.star.lib.uno.typeinfo.MemberTypeInfo("mnOrientation", (short)10, (short)0),
    new com.sun.star.lib.uno.typeinfo.MemberTypeInfo("meLanguage", (short)11, (short)0),
    new com.sun.star.lib.uno.typeinfo.MemberTypeInfo("mbVertical", (short)12, (short)0),
    new com.sun.star.lib.uno.typeinfo.MemberTypeInfo("mbNonAntialiased", (short)13, (short)0),
  };

  public short    mnName;             // Family name of font
  public short    mnStyleName;        // Style name
  public short    mnWidth;            // Avg character width (if 0, then
                                      //  calculate from font-data)
  public short    mnHeight;           // Maximal Ascent + Descent
  public byte     meFamily;           // see FontFamily
  public byte     meCharSet;          // System-specific character set
                                      //  or UNICODE
  public byte     meWidthType;        // see FontWidth
  public byte     meWeight;           // see FontWeight
  public byte     meItalic;           // see FontItalic
  public byte     mePitch;            // see FontPitch
  public short    mnOrientation;      // Angle of font escapement
  public String   meLanguage;
  public byte     mbVertical;
  public byte     mbNonAntialiased;
}
