package com.sun.star.pgp;

/**
 * Told by an XPGPDecoder about the signature of the data it decoded.
 */
public interface XPGPDecoderListener extends com.sun.star.lang.XEventListener {
	public static final com.sun.star.lib.uno.typeinfo.TypeInfo[] UNOTYPEINFO = {
		new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("verified", 0, 0)
	};

	public void verified(SignatureEvent aEvent) throws com.sun.star.uno.RuntimeException;
}
