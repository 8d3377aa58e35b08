package com.sun.star.pgp;

/** This exception is thrown when the PGP implementation is not available
    or reports an error.
*/
public class PGPException extends java.lang.Exception
{
    public PGPException(String message)
    {
        super(message);
    }
}
