package com.sun.star.portal.client;

/**
 * Drop event on window
 */
public class RmDropFileEvent {
   
  /**
   * Only the file list needs setting. Coordinates, actions and window type start at 0, bIsDefault
   * starts false, and an empty list means no files.
   */
  public RmDropFileEvent() {
    aFileNameSequence = _static_seq_aFileNameSequence;
  }
  
  /**
   * Construct a RmDropFileEvent
   *
   * @param nX
   * @param nY
   * @param aFileNameSequence
   * @param nDropAction
   * @param nSourceOptions
   * @param nWindowType
   * @param bIsDefault
   */
  public RmDropFileEvent(short nX, short nY, String[] aFileNameSequence, short nDropAction, short nSourceOptions, byte nWindowType, boolean bIsDefault) {
    // The array is kept by reference and a null is stored as null. As shorts, nX and nY cover only
    // -32768 to 32767.
    this.nX = nX;
    this.nY = nY;
    this.aFileNameSequence = aFileNameSequence;
    this.nDropAction = nDropAction;
    this.nSourceOptions = nSourceOptions;
    this.nWindowType = nWindowType;
    this.bIsDefault = bIsDefault;
  }
  
  /**
   * The mouse pointer's X location relative to the
   * top-left corner of the window.
   */
  public short nX;

  /**
   * The mouse pointer's Y location relative to the
   * top-left corner of the window.
   */
  public short nY;

  /**
   * List of files to be dropped
   */
  public static final String[] _static_seq_aFileNameSequence = new String[0];
  public String[] aFileNameSequence;
  
  /**
   * Drop Action
   */
  public short nDropAction;

  /**
   * SourceOptions
   * Which Options are allowed by the DnDSource
   */
  public short nSourceOptions;

  /**
   * WindowType
   */
  public byte nWindowType;

  /**
   * indicates default drop action
   */
  public boolean bIsDefault;

  /**
   * Positions 0 to 6 follow field and constructor order.
   */
  public static final com.sun.star.lib.uno.typeinfo.TypeInfo[] UNOTYPEINFO = {
    new com.sun.star.lib.uno.typeinfo.MemberTypeInfo("nX", (short)0, (short)0),
    new com.sun.star.lib.uno.typeinfo.MemberTypeInfo("nY", (short)1, (short)0),
    new com.sun.star.lib.uno.typeinfo.MemberTypeInfo("aFileNameSequence", (short)2, (short)0),
    new com.sun.star.lib.uno.typeinfo.MemberTypeInfo("nDropAction", (short)3, (short)4),
    new com.sun.star.lib.uno.typeinfo.MemberTypeInfo("nSourceOptions", (short)4, (short)4),
    new com.sun.star.lib.uno.typeinfo.MemberTypeInfo("nWindowType", (short)5, (short)0),
    new com.sun.star.lib.uno.typeinfo.MemberTypeInfo("bIsDefault", (short)6, (short)0),
  };
}
