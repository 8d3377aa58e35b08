/*
 * Copies each kind of data from the old module into the new tables once. Every pair of methods
 * follows the same pattern: shouldMigrateX is true while no Migration row of that type exists.
 * migrateX loads all old rows through that kind's DAO, converts each one with the model's fromOld
 * factory, saves it and then stores the marker. migrateX does not check the marker itself, so
 * callers test shouldMigrateX first; calling it again would copy the old rows a second time.
 */
package com.valdador.plugin.efaktura.service.migration;

import com.valdador.plugin.efaktura.dao.attachment.AttachmentDao;
import com.valdador.plugin.efaktura.dao.editopdf.EdiToPdfDao;
import com.valdador.plugin.efaktura.dao.license.LicenseDao;
import com.valdador.plugin.efaktura.dao.migration.MigrationDao;
import com.valdador.plugin.efaktura.dao.report.ReportDao;
import com.valdador.plugin.efaktura.dao.seenmail.SeenMailDao;
import com.valdador.plugin.efaktura.dao.template.TemplateDao;
import com.valdador.plugin.efaktura.model.attachment.Attachment;
import com.valdador.plugin.efaktura.model.editopdf.EdiToPdf;
import com.valdador.plugin.efaktura.model.license.License;
import com.valdador.plugin.efaktura.model.migration.Migration;
import com.valdador.plugin.efaktura.model.report.Report;
import com.valdador.plugin.efaktura.model.seenmail.SeenMail;
import com.valdador.plugin.efaktura.model.template.Template;
import com.valdador.plugin.efaktura.util.MigrationType;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class MigrationServiceImpl implements MigrationService {

	public static Logger log = Logger.getLogger(MigrationServiceImpl.class);

	@Autowired
	private MigrationDao migrationDao;
	@Autowired
	private AttachmentDao attachmentDao;
	@Autowired
	private EdiToPdfDao ediToPdfDao;
	@Autowired
	private LicenseDao licenseDao;
	@Autowired
	private ReportDao reportDao;
	@Autowired
	private SeenMailDao seenMailDao;
	@Autowired
	private TemplateDao templateDao;

	@Override
	public boolean shouldMigrateAttachments() {
		return shouldMigrate(MigrationType.ATTACHMENTS);
	}

	@Override
	public void migrateAttachments() {
		// The marker is saved only after every row has been saved. An exception before that point
		// leaves no marker, so shouldMigrateAttachments stays true, and under the class-level
		// transaction a runtime exception also rolls back the rows already saved.
		attachmentDao.findAllOldAttachments().stream().map(Attachment::fromOldAttachment).forEach(attachmentDao::save);
		markAsMigrated(MigrationType.ATTACHMENTS);
	}

	@Override
	public boolean shouldMigrateEdiToPdfs() {
		return shouldMigrate(MigrationType.EDI_TO_PDFS);
	}

	@Override
	public void migrateEdiToPdfs() {
		ediToPdfDao.findAllOldEdiToPdfs().stream().map(EdiToPdf::fromOldEdiToPdf).forEach(ediToPdfDao::save);
		markAsMigrated(MigrationType.EDI_TO_PDFS);
	}

	@Override
	public boolean shouldMigrateLicense() {
		return shouldMigrate(MigrationType.LICENSE);
	}

	@Override
	public void migrateLicense() {
		licenseDao.findAllOldLicenses().stream().map(License::fromOldLicense).forEach(licenseDao::save);
		markAsMigrated(MigrationType.LICENSE);
	}

	@Override
	public boolean shouldMigrateReports() {
		return shouldMigrate(MigrationType.REPORTS);
	}

	@Override
	public void migrateReports() {
		reportDao.findAllOldReports().stream().map(Report::fromOldReport).forEach(reportDao::save);
		markAsMigrated(MigrationType.REPORTS);
	}

	@Override
	public boolean shouldMigrateSeenMails() {
		return shouldMigrate(MigrationType.SEEN_MAILS);
	}

	@Override
	public void migrateSeenMails() {
		seenMailDao.findAllOldSeenMails().stream().map(SeenMail::fromOldSeenMail).forEach(seenMailDao::save);
		markAsMigrated(MigrationType.SEEN_MAILS);
	}

	@Override
	public boolean shouldMigrateTemplates() {
		return shouldMigrate(MigrationType.TEMPLATES);
	}

	@Override
	public void migrateTemplates() {
		templateDao.findAllOldTemplates().stream().map(Template::fromOldTemplate).forEach(templateDao::save);
		markAsMigrated(MigrationType.TEMPLATES);
	}

	/**
	 * A single Migration row of the given type is enough to count that kind as done; the row's
	 * other fields are not read.
	 */
	private boolean shouldMigrate(MigrationType migrationType) {
		return !migrationDao.findByType(migrationType).isPresent();
	}

	/**
	 * Only the type is set on the marker before it is saved and logged.
	 */
	private void markAsMigrated(MigrationType migrationType) {
		Migration migration = new Migration();
		migration.setMigrationType(migrationType);
		migrationDao.save(migration);
		log.info("Migracja " + migrationType + " ze starego modulu Plus E-faktura zakonczona");
	}
}
