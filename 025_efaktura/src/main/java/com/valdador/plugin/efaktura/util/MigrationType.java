package com.valdador.plugin.efaktura.util;

/**
 * Migrations of the old module's pm_plusefaktura_* tables; one pm_efaktura_migration row per type
 * marks a migration as done.
 */
public enum MigrationType {

	ATTACHMENTS,
	EDI_TO_PDFS,
	LICENSE,
	REPORTS,
	SEEN_MAILS,
	TEMPLATES

}
