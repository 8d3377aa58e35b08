package com.valdador.plugin.efaktura.util.exception;

/**
 * Thrown when an index value could not be mapped and the configuration (IndexesMappingException
 * in section PlusEFakturaConfiguration) says that such a file must not be added.
 */
public class IndexesMappingException extends Exception {

	private static final long serialVersionUID = 1L;

	public IndexesMappingException() {
		super("Blad mapowania indeksow");
	}
}
