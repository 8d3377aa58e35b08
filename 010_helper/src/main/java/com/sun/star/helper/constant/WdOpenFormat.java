package com.sun.star.helper.constant;

/**
 * wdOpenFormatEncodedText and wdOpenFormatUnicodeText are both 5. Java rejects a switch holding
 * both as cases, and 5 does not map back to one name. Zero lets the format be detected.
 */
public interface WdOpenFormat {
    
  /**Allows Word to detect the file format before opening it.
    */
  public static final int wdOpenFormatAuto = 0;

  /**A Word document.
    */
  public static final int wdOpenFormatDocument = 1;

  /**A document template.
    */
  public static final int wdOpenFormatTemplate = 2;

  /**A Rich Text Format (RTF) file.
    */
  public static final int wdOpenFormatRTF = 3;

  /**A text (.txt) file.
    */
  public static final int wdOpenFormatText = 4;

  /**A text (.txt) file that contains information about the character set.
    */
  public static final int wdOpenFormatEncodedText = 5;

  /**A text (.txt) file that includes information about the character set in Unicode format.
    */
  public static final int wdOpenFormatUnicodeText = 5;

  /**Any Word document format.
    */
  public static final int wdOpenFormatAllWord = 6;

  /**A Web Page (.mhtml, .html, .htm, .url, or .asp) file.
    */
  public static final int wdOpenFormatWebPages = 7;

  /**An XML document.
    */
  public static final int wdOpenFormatXML = 8;
    
}
