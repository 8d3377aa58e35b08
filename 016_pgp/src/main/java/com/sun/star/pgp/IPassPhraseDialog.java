package com.sun.star.pgp;

/**
 * Interface for displaying a dialog for pass phrase input.
 */
public interface IPassPhraseDialog {
    
    /**
     * Retrieve the constructed passphrase.
     */
    public String getPassPhrase();
}
