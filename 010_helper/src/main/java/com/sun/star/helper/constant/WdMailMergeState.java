package com.sun.star.helper.constant;

/**
 * States run 0 to 5 with no gaps. Zero is a normal document, so an int left at its default reads
 * as a document with no merge state.
 */
public interface WdMailMergeState {
    
  /**The MailMerge object represents the merge state of a normal document.
    */
  public static final int wdNormalDocument = 0;

  /**A valid main document has been opened.
    */
  public static final int wdMainDocumentOnly = 1;

  /**A data source is attached but no header or merge fields are in the main document.
    */
  public static final int wdMainAndDataSource = 2;

  /**The main document and the header source document
    * (also known as the check-merge document) are open, but the data source
    * isn't yet attached.
    */
  public static final int wdMainAndHeader = 3;

  /**The main document, the header source document, and the
    * data source are open.
    */
  public static final int wdMainAndSourceAndHeader = 4;

  /**Only the source document is open.
    */
  public static final int wdDataSource = 5;
    
}
