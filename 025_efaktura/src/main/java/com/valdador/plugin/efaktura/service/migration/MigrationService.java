package com.valdador.plugin.efaktura.service.migration;

/**
 * Moves the data of the old module (pm_plusefaktura_* tables) into the module's tables, each kind
 * once: a made migration is recorded in pm_efaktura_migration.
 */
public interface MigrationService {

	boolean shouldMigrateAttachments();

	void migrateAttachments();

	boolean shouldMigrateEdiToPdfs();

	void migrateEdiToPdfs();

	boolean shouldMigrateLicense();

	void migrateLicense();

	boolean shouldMigrateReports();

	void migrateReports();

	boolean shouldMigrateSeenMails();

	void migrateSeenMails();

	boolean shouldMigrateTemplates();

	void migrateTemplates();

}
