/*
 * Plugin lifecycle hook. On start it loads the XPDL definitions, then runs each migration from the
 * older module whose check returns true. On stop it does nothing.
 */
package com.valdador.plugin.efaktura.hook;

import com.valdador.plugin.efaktura.service.migration.MigrationService;
import com.valdador.plugin.efaktura.service.xpdl.XpdlService;
import com.valdador.plugin.framework.PluginsException;
import com.valdador.plugin.framework.support.PluginHook;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class EfakturaHook implements PluginHook {

	@Autowired
	private XpdlService xpdlService;

	@Autowired
	private MigrationService migrationService;

	@Override
	public void start() throws PluginsException {
		// XPDL loading runs before any migration.
		xpdlService.load();
		migrateOldModule();
	}

	/**
	 * Each migration is checked and run on its own, in this order: attachments, EDI-to-PDF,
	 * license, reports, seen mails, templates.
	 */
	private void migrateOldModule() {
		if (migrationService.shouldMigrateAttachments()) {
			migrationService.migrateAttachments();
		}
		if (migrationService.shouldMigrateEdiToPdfs()) {
			migrationService.migrateEdiToPdfs();
		}
		if (migrationService.shouldMigrateLicense()) {
			migrationService.migrateLicense();
		}
		if (migrationService.shouldMigrateReports()) {
			migrationService.migrateReports();
		}
		if (migrationService.shouldMigrateSeenMails()) {
			migrationService.migrateSeenMails();
		}
		if (migrationService.shouldMigrateTemplates()) {
			migrationService.migrateTemplates();
		}
	}

	@Override
	public void stop() throws PluginsException {
	}
}
