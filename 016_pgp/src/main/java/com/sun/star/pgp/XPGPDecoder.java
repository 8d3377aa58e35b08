/*
 * Declares the decoder in the Java form the UNO runtime maps. Listeners register to receive
 * SignatureEvent reports. decryptAndVerify reads the input stream, writes the decoded data to the
 * output stream and returns whether it succeeded.
 */
package com.sun.star.pgp;

/**
 * Decrypts data and verifies its signature; listeners are told who signed it.
 */
public interface XPGPDecoder extends com.sun.star.uno.XInterface {
	public static final com.sun.star.lib.uno.typeinfo.TypeInfo[] UNOTYPEINFO = {
		new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("addDecoderListener", 0, 0),
		new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("removeDecoderListener", 1, 0),
		new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("decryptAndVerify", 2, 0)
	};

	public void addDecoderListener(XPGPDecoderListener xListener) throws com.sun.star.uno.RuntimeException;

	public void removeDecoderListener(XPGPDecoderListener xListener) throws com.sun.star.uno.RuntimeException;

	public boolean decryptAndVerify(com.sun.star.io.XInputStream inputStream, com.sun.star.io.XOutputStream outputStream) throws com.sun.star.uno.RuntimeException;
}
