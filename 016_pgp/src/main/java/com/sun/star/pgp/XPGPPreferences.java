/*
 * Declares four read-only boolean settings: encrypting to oneself, encrypting by default, signing
 * by default and decrypting automatically. Each getter has a type info entry in declaration order
 * so the UNO runtime can map the interface.
 */
package com.sun.star.pgp;

/**
 * The user's PGP preferences.
 */
public interface XPGPPreferences extends com.sun.star.uno.XInterface {
	public static final com.sun.star.lib.uno.typeinfo.TypeInfo[] UNOTYPEINFO = {
		new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("getEncryptToSelf", 0, 0),
		new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("getEncryptByDefault", 1, 0),
		new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("getSignByDefault", 2, 0),
		new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("getAutoDecrypt", 3, 0)
	};

	public boolean getEncryptToSelf() throws com.sun.star.uno.RuntimeException;

	public boolean getEncryptByDefault() throws com.sun.star.uno.RuntimeException;

	public boolean getSignByDefault() throws com.sun.star.uno.RuntimeException;

	public boolean getAutoDecrypt() throws com.sun.star.uno.RuntimeException;
}
