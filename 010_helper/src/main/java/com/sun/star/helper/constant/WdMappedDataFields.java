/*
 * Gives each mapped data field a distinct int code, such as names, addresses, phone and fax
 * numbers, and spouse details. The thirty codes cover 1 to 30 with no gaps or repeats, and none is
 * 0. They are listed alphabetically, not by value.
 */
package com.sun.star.helper.constant;

public interface WdMappedDataFields {
    
  public static final int wdAddress1 = 10;

  public static final int wdAddress2 = 11;

  /**
   * Sits at 29, away from wdAddress1 and wdAddress2 at 10 and 11, so the address codes cannot be
   * counted up in sequence.
   */
  public static final int wdAddress3 = 29;

  public static final int wdBusinessFax = 17;

  public static final int wdBusinessPhone = 16;

  public static final int wdCity = 12;

  public static final int wdCompany = 9;

  public static final int wdCountryRegion = 15;

  public static final int wdCourtesyTitle = 2;

  public static final int wdDepartment = 30;

  public static final int wdEmailAddress = 20;

  public static final int wdFirstName = 3;

  public static final int wdHomeFax = 19;

  public static final int wdHomePhone = 18;

  public static final int wdJobTitle = 8;

  public static final int wdLastName = 5;

  public static final int wdMiddleName = 4;

  public static final int wdNickname = 7;

  public static final int wdPostalCode = 14;

  public static final int wdRubyFirstName = 27;

  public static final int wdRubyLastName = 28;

  public static final int wdSpouseCourtesyTitle = 22;

  public static final int wdSpouseFirstName = 23;

  public static final int wdSpouseLastName = 25;

  public static final int wdSpouseMiddleName = 24;

  public static final int wdSpouseNickname = 26;

  public static final int wdState = 13;

  public static final int wdSuffix = 6;

  /**
   * Takes the lowest code, 1, so 0 is never a valid field.
   */
  public static final int wdUniqueIdentifier = 1;

  public static final int wdWebPageURL = 21;
    
}
