package com.sun.star.pgp;

import com.sun.star.io.IOException;
import com.sun.star.io.XInputStream;
import com.sun.star.io.XOutputStream;

public interface IPGP {
    
    
    // *************************************************************************
    // general information about PGP implementation
    // *************************************************************************
    
    
    /** Retrieve public users or recipients,  which are delivered 
        
        @return the public user infos(can be null)
    */
    public UserInfo[] getPublicUserInfos();
    
    
    /** Test whether there are public user infos 
        
        @return whether there are public user infos
    */
    public boolean hasPublicUserInfos();
    
    
    /** Retrieve list of users with private key for signing.
        
        @return the information in an array(null if there are no information)
    */
    public UserInfo[] getSignatureUserInfos();
    
    
    /** Test whether there are any user information for the private key. 
        
        @return test result
    */
    public boolean hasSignatureUserInfos();
    
    
    /** Retrieve the default user for private key signing. 
        
        @return the default, null if no default signer
    */
    public UserInfo getDefaultPrivateUserInfo();
    
    
    /**
     * Test if PGP implementation is available.
     */
    public boolean isAvailable();
    
    
    /** Retrieve a string with the PGP implementation and its version. 
        
        @return the description
    */
    public String toString();
    
    
    // *************************************************************************
    // processing data
    // *************************************************************************
    

    /** Encrypt and sign the input.
    
        @param signer the signing user
        @param recipients the user which can be recipients
    @param input the input data
    @param output the processed output
    */
    public void encryptAndSign(UserInfo signer, String passphrase, 
        UserInfo[] recipients,
        XInputStream input, XOutputStream output)
    throws com.sun.star.io.IOException, PGPException;

    /** Encrypt only.
    
        @param recipients the user which can be recipients
    @param input the input data
    @param output the processed output
    */
    public void encrypt(UserInfo[] recipients,
        XInputStream input, XOutputStream output)
    throws com.sun.star.io.IOException, PGPException;

    /** Sign only.
    
        @param signer the signing user
    @param input the input data
    @param output the processed output
    */
    public void sign(UserInfo signer, String passphrase, boolean bCanonical,
        XInputStream input, XOutputStream output)
    throws com.sun.star.io.IOException, PGPException;

    /** Encrypt conventional only.
    
        @param passphrase the passphrase
    @param input the input data
    @param output the processed output
    */
    public void encryptConv(String passphrase,
        XInputStream input, XOutputStream output)
    throws com.sun.star.io.IOException, PGPException;

    /** Encrypt and sign conventional only.
    
        @param signer the user info of the signer
    @param passphrase1 the passphrase for signing
    @param passphrase2 the passphrase for encryption
    @param input the input data
    @param output the processed output
    */
    public void encryptAndSignConv(UserInfo signer, 
        String passphrase1, String passphrase2,
        XInputStream input, XOutputStream output)
    throws com.sun.star.io.IOException, PGPException;

    /** Two operations:
    <ul>
        <li>verify signature when provided</li>
    <li>decrypt data when encrypted</li>
    </ul>
    When the signature is okay or not exists, the returned SignatureInfo object
    just helps to introduce who made the signature. 
    If signature is not valid, the returned SignatureInfo marks the message
    as not verified.
    If the data is encrypted with a public key but the user doesn't hold the
    secert key, an PGPException is thrown.
    
        @param input the input data
    @param output the processed output
    @return the signature information(can be null)
    */
    public SignatureInfo decryptAndVerify(IPassPhraseDialog phraseDlg,
        XInputStream input, XOutputStream output)
    throws com.sun.star.io.IOException, PGPException;
}
