package com.valdador.plugin.efaktura.util.exception;

/**
 * Checked exception of the module carrying a message that is logged for the user.
 */
public class PlusEFakturaException extends Exception {

	private static final long serialVersionUID = 1L;

	public PlusEFakturaException(String message) {
		super(message);
	}
}
