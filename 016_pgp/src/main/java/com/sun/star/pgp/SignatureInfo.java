package com.sun.star.pgp;

/**
 * Signature and status information about the message.
 */
public class SignatureInfo {
    
    // identifier of user 
    public String   _userId;
    // this flag determines whether we were able to check signature
    public boolean  _bSignatureChecked;
    // this flag determines whether the message is verified
    public boolean  _bMessageVerified;
}
