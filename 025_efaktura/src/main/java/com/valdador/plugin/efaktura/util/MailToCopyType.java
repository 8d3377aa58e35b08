package com.valdador.plugin.efaktura.util;

/**
 * Folder a message still has to be copied to: processed, unprocessed or unsupported messages.
 */
public enum MailToCopyType {

	UNKNOWN,
	PROCESSED,
	UNPROCESSED,
	UNSUPPORTED

}
