package com.sun.star.helper.constant;

/**
 * Values run 0 to 4 without gaps. Zero, a blank document, is what an unset int selects.
 */
public interface WdNewDocumentType {
    
  /**A blank document.
    */
  public static final int wdNewBlankDocument = 0;

  /**A blank Web page.
    */
  public static final int wdNewWebPage = 1;

  /**A blank e-mail message.
    */
  public static final int wdNewEmailMessage = 2;

  /**A frameset.
    */
  public static final int wdNewFrameset = 3;

  /**A new XML document.
    */
  public static final int wdNewXMLDocument = 4;
    
}
