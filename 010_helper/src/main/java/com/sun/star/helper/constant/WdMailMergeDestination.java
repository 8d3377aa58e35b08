package com.sun.star.helper.constant;

/**
 * Values run 0 to 3. Zero, a new document, is what an unset int selects.
 */
public interface WdMailMergeDestination {
    
  /**Merge records into a new document.
    */
  public static final int wdSendToNewDocument = 0;

  /**Send documents to the printer.
    */
  public static final int wdSendToPrinter = 1;

  /**Send documents via e-mail.
    */
  public static final int wdSendToEmail = 2;

  /**Send documents via fax.
    */
  public static final int wdSendToFax = 3;
    
}
