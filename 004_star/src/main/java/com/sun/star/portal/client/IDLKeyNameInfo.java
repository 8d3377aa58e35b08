package com.sun.star.portal.client;

/**
 * the definition of a KeyNames
 *
 */
public class IDLKeyNameInfo {
  /**
   * aName starts as "" rather than null. nCode 0 matches no KeyCodes value, since the lowest key
   * is 256.
   */
  public IDLKeyNameInfo() {
    aName = "";
  }
  
  /**
   * Construct an IDLKeyNameInfo.
   *
   * @param nCode
   * @param aName
   */
  public IDLKeyNameInfo(short nCode, String aName) {
    this.nCode = nCode;
    this.aName = aName;
  }

  /**
   * Positions follow field and constructor order: nCode 0, aName 1.
   */
  public static final com.sun.star.lib.uno.typeinfo.TypeInfo[] UNOTYPEINFO = {
    new com.sun.star.lib.uno.typeinfo.MemberTypeInfo("nCode", (short)0, (short)4),
    new com.sun.star.lib.uno.typeinfo.MemberTypeInfo("aName", (short)1, (short)0),
  };

  public short  nCode;
  public String aName;
}
