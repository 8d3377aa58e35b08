package com.valdador.plugin.efaktura.service.license;

import com.valdador.plugin.efaktura.model.license.License;
import com.valdador.plugin.efaktura.util.exception.LicenseException;

import java.io.File;
import java.io.IOException;
import java.util.Optional;

/**
 * The module's license: the stored path and checksum of the license archive, the archive itself
 * (license file plus the count of invoices used this month) and its verification.
 */
public interface LicenseService {

	Optional<License> get();

	void add(License license);

	void edit(License license);

	void delete();

	void renew() throws LicenseException;

	void zip(File licenseFile, File archiveFile) throws IOException;

	void validateWhenAdding(String licenseFilePath) throws LicenseException;

	void validateWhenUsing(String licensePath) throws LicenseException;

	int getLimit(String licensePath) throws LicenseException, IOException;

	int getNoOfInvoices(String licensePath) throws LicenseException;

	void incrementNoOfInvoices(String licensePath) throws LicenseException;

	void updateChecksumForLicense(License license) throws LicenseException;

	boolean shouldSendLimitExceedNotification(License license);

}
