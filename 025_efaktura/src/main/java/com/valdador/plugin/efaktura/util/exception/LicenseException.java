package com.valdador.plugin.efaktura.util.exception;

/**
 * Checked exception of the module carrying a message that is logged for the user.
 * Not a subclass of PlusEFakturaException, so both can be caught in either order.
 */
public class LicenseException extends Exception {

	private static final long serialVersionUID = 1L;

	public LicenseException(String message) {
		super(message);
	}
}
