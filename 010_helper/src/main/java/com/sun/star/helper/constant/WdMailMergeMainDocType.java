package com.sun.star.helper.constant;

/**
 * wdCatalog and wdDirectory are both 3, so a switch can have only one of them as a case. A
 * document outside any merge is -1.
 */
public interface WdMailMergeMainDocType {
    
  /**Form letters.
    */
  public static final int wdFormLetters = 0;

  /**Mailing label.
    */
  public static final int wdMailingLabels = 1;

  /**Envelope.
    */
  public static final int wdEnvelopes = 2;

  /**Catalog or directory.
    */
  public static final int wdCatalog = 3;

  /**Same value as wdCatalog.
    */
  public static final int wdDirectory = 3;

  /**E-Mail.
    */
  public static final int wdEMail = 4;

  /**FAX.
    */
  public static final int wdFax = 5;

  /**Not involved in a mail merge.
    */
  public static final int wdNotAMergeDocument = -1;
    
}
