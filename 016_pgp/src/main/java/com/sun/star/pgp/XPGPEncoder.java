/*
 * Declares three stream-to-stream operations, each returning whether it succeeded. Two encrypt for
 * an array of recipients, with or without signing, and one only signs. With bClearsign true, sign
 * produces a clear-signed text that begins with the PGP signed-message armour line.
 */
package com.sun.star.pgp;

/**
 * Encrypts and signs data read from a stream, the result going to another stream.
 */
public interface XPGPEncoder extends com.sun.star.uno.XInterface {
	public static final com.sun.star.lib.uno.typeinfo.TypeInfo[] UNOTYPEINFO = {
		new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("encryptAndSign", 0, 0),
		new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("encrypt", 1, 0),
		new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("sign", 2, 0)
	};

	public boolean encryptAndSign(String[] recipients, com.sun.star.io.XInputStream inputStream, com.sun.star.io.XOutputStream outputStream) throws com.sun.star.uno.RuntimeException;

	public boolean encrypt(String[] recipients, com.sun.star.io.XInputStream inputStream, com.sun.star.io.XOutputStream outputStream) throws com.sun.star.uno.RuntimeException;

	public boolean sign(boolean bClearsign, com.sun.star.io.XInputStream inputStream, com.sun.star.io.XOutputStream outputStream) throws com.sun.star.uno.RuntimeException;
}
