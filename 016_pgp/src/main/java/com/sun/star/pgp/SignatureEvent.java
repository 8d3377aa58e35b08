/*
 * The public fields are set by the four-argument constructor and read directly by listeners. The
 * no-argument constructor leaves both flags false and sets the user id to an empty string rather
 * than null.
 */
package com.sun.star.pgp;

/**
 * Who signed the decoded data, whether the signature could be checked and whether it matched.
 */
public class SignatureEvent extends com.sun.star.lang.EventObject {
	public String UserId;
	public boolean SignatureChecked;
	public boolean MessageVerified;

	/**
	 * Names the three fields for the UNO Java runtime's type information, in the order they are
	 * declared.
	 */
	public static final com.sun.star.lib.uno.typeinfo.TypeInfo[] UNOTYPEINFO = {
		new com.sun.star.lib.uno.typeinfo.MemberTypeInfo("UserId", 0, 0),
		new com.sun.star.lib.uno.typeinfo.MemberTypeInfo("SignatureChecked", 1, 0),
		new com.sun.star.lib.uno.typeinfo.MemberTypeInfo("MessageVerified", 2, 0)
	};

	public SignatureEvent() {
		UserId = "";
	}

	public SignatureEvent(Object Source, String UserId, boolean SignatureChecked, boolean MessageVerified) {
		super(Source);
		this.UserId = UserId;
		this.SignatureChecked = SignatureChecked;
		this.MessageVerified = MessageVerified;
	}
}
