package com.valdador.plugin.efaktura.util;

/**
 * Status of an analyzed message written to the report. The text stored in the report comes from
 * PlusEFakturaTools.getMsgStatusTranslation.
 */
public enum MsgStatus {

	ANALYZING,
	NO_ACCEPTED_ATTACHMENT_EXTENSIONS,
	UNACCEPTED_ATTACHMENT_EXTENSION_FOUND,
	TEMPORARY_FILE_SAVE_ERROR,
	UNKNOWN_MAIL_CONTENT,
	CUSTOM_ANALYZING_INTERRUPTION,
	INDEX_MAPPING_EXCEPTION,
	INDEXES_SAVE_ERROR,
	NO_TEMPLATE_FOUND,
	TEMPLATE_READ_ERROR

}
