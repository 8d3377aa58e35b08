/*
 * Keeps the single stored License row together with its zip archive on disk, which is where the
 * monthly invoice counter lives. Every counter change goes through readArchive, which loads all
 * entries into memory, and writeArchive, which rebuilds the zip and overwrites the file, so the
 * other entries come through unchanged. After each change updateChecksumForLicense records a new
 * checksum of the archive in the row. renew resets the counter, refreshes the checksum and clears
 * the notification flag, in that order.
 */
package com.valdador.plugin.efaktura.service.license;

import com.valdador.plugin.efaktura.dao.license.LicenseDao;
import com.valdador.plugin.efaktura.model.license.License;
import com.valdador.plugin.efaktura.util.PlusEFakturaTools;
import com.valdador.plugin.efaktura.util.exception.LicenseException;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;
import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.w3c.dom.NodeList;

/**
 * The license archive is a zip holding the license XML and an entry with the number of invoices
 * used in the current month. Verifying a license is the module maker's and is not held here: every
 * license is refused, so nothing behind the check runs with a license added through this service.
 */
@Service
@Transactional
public class LicenseServiceImpl implements LicenseService {

	public static Logger log = Logger.getLogger(LicenseServiceImpl.class);

	/**
	 * Message of the LicenseException thrown by both validate methods; it is package-private, so
	 * other classes in this package can see it.
	 */
	static final String LICENSE_REFUSED = "Licencja modulu Plus E-faktura odrzucona: weryfikacja licencji "
			+ "nalezy do producenta modulu i nie jest dostepna w tej instalacji";
	/**
	 * Name of the counter entry; getLimit treats any entry with a different name as the license
	 * XML.
	 */
	private static final String NO_OF_INVOICES_ENTRY = "noOfInvoices";
	private static final String LIMIT_ELEMENT = "limit";

	@Autowired
	private LicenseDao licenseDao;

	@Override
	public Optional<License> get() {
		return licenseDao.findFirst();
	}

	@Override
	public void add(License license) {
		licenseDao.save(license);
	}

	@Override
	public void edit(License license) {
		licenseDao.update(license);
	}

	/**
	 * Removes the stored license and its archive.
	 */
	@Override
	public void delete() {
		// The row is deleted first and the archive second, and the path is read from the object
		// already loaded; deleteQuietly ignores a missing file.
		Optional<License> license = get();
		if (!license.isPresent()) {
			log.info("Brak wgranej licencji dla modulu Plus E-faktura. Nie ma czego usuwac");
			return;
		}
		licenseDao.delete(license.get());
		FileUtils.deleteQuietly(new File(license.get().getPath()));
		log.info("Usunieto licencje modulu Plus E-faktura z lokalizacji " + license.get().getPath());
	}

	/**
	 * Verifies the stored license and starts a new month: the invoice count goes back to 0 and the
	 * limit notification may be sent again.
	 */
	@Override
	public void renew() throws LicenseException {
		// The counter is written before the checksum is computed, so the stored checksum matches
		// the reset archive; clearing notificationLimit makes shouldSendLimitExceedNotification
		// return true again.
		License license = get().orElseThrow(() -> new LicenseException("Brak wgranej licencji dla modulu Plus E-faktura"));
		validateWhenUsing(license.getPath());
		writeNoOfInvoices(license.getPath(), 0);
		updateChecksumForLicense(license);
		license.setNotificationLimit(false);
		edit(license);
		log.info("Odnowiono licencje modulu Plus E-faktura");
	}

	@Override
	public void zip(File licenseFile, File archiveFile) throws IOException {
		// Creates a fresh archive that overwrites archiveFile, with the license file first under
		// its own name and then a counter of 0.
		Map<String, byte[]> entries = new LinkedHashMap<>();
		entries.put(licenseFile.getName(), FileUtils.readFileToByteArray(licenseFile));
		entries.put(NO_OF_INVOICES_ENTRY, "0".getBytes(StandardCharsets.UTF_8));
		writeArchive(archiveFile, entries);
	}

	@Override
	public void validateWhenAdding(String licenseFilePath) throws LicenseException {
		throw new LicenseException(LICENSE_REFUSED);
	}

	@Override
	public void validateWhenUsing(String licensePath) throws LicenseException {
		throw new LicenseException(LICENSE_REFUSED);
	}

	/**
	 * Monthly invoice limit from the "limit" element of the license XML; 0 means no limit.
	 */
	@Override
	public int getLimit(String licensePath) throws LicenseException, IOException {
		// Only the first entry not named noOfInvoices is parsed, and its result is returned at
		// once. For example, <limit> 150 </limit> gives 150 and a missing limit element gives 0.
		// Text that is not a number, or XML that fails to parse, becomes a LicenseException, while
		// an IOException from reading the archive passes through unchanged.
		for (Map.Entry<String, byte[]> entry : readArchive(new File(licensePath)).entrySet()) {
			if (!entry.getKey().equals(NO_OF_INVOICES_ENTRY)) {
				try (InputStream inputStream = new ByteArrayInputStream(entry.getValue())) {
					NodeList limits = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(inputStream)
							.getElementsByTagName(LIMIT_ELEMENT);
					return limits.getLength() == 0 ? 0 : Integer.parseInt(limits.item(0).getTextContent().trim());
				} catch (Exception exception) {
					throw new LicenseException("Niepoprawny plik licencyjny modulu Plus E-faktura: " + exception.getMessage());
				}
			}
		}
		throw new LicenseException("Archiwum " + licensePath + " nie zawiera pliku licencyjnego modulu Plus E-faktura");
	}

	/**
	 * An archive that cannot be read counts as a license fault.
	 */
	@Override
	public int getNoOfInvoices(String licensePath) throws LicenseException {
		// A missing counter entry reads as 0, and the content is trimmed before parsing, so "7\n"
		// gives 7.
		try {
			byte[] noOfInvoices = readArchive(new File(licensePath)).get(NO_OF_INVOICES_ENTRY);
			if (noOfInvoices == null) {
				return 0;
			}
			return Integer.parseInt(new String(noOfInvoices, StandardCharsets.UTF_8).trim());
		} catch (IOException | NumberFormatException exception) {
			throw new LicenseException("Nie udalo sie odczytac liczby faktur z archiwum licencji " + licensePath + ": " + exception.getMessage());
		}
	}

	@Override
	public void incrementNoOfInvoices(String licensePath) throws LicenseException {
		// A read-modify-write of the whole archive: a counter of 41 is rewritten as 42.
		writeNoOfInvoices(licensePath, getNoOfInvoices(licensePath) + 1);
	}

	/**
	 * The archive changes with every counted invoice, so the stored checksum follows it.
	 */
	@Override
	public void updateChecksumForLicense(License license) throws LicenseException {
		try {
			// Any failure while computing the checksum becomes a LicenseException; the row is
			// updated only after the new checksum has been set.
			license.setChecksum(PlusEFakturaTools.getSHA1Checksum(license.getPath()));
		} catch (Exception exception) {
			throw new LicenseException("Nie udalo sie wyliczyc sumy kontrolnej archiwum licencji " + license.getPath() + ": " + exception.getMessage());
		}
		edit(license);
	}

	@Override
	public boolean shouldSendLimitExceedNotification(License license) {
		// Both null and false mean the notification has not been sent, so only TRUE suppresses it.
		return !Boolean.TRUE.equals(license.getNotificationLimit());
	}

	/**
	 * Replaces the counter value inside the archive. Because the map is a LinkedHashMap, put keeps
	 * the entry's position if it already exists and appends it otherwise.
	 */
	private void writeNoOfInvoices(String licensePath, int noOfInvoices) throws LicenseException {
		try {
			File archiveFile = new File(licensePath);
			Map<String, byte[]> entries = readArchive(archiveFile);
			entries.put(NO_OF_INVOICES_ENTRY, String.valueOf(noOfInvoices).getBytes(StandardCharsets.UTF_8));
			writeArchive(archiveFile, entries);
		} catch (IOException exception) {
			throw new LicenseException("Nie udalo sie zapisac liczby faktur w archiwum licencji " + licensePath + ": " + exception.getMessage());
		}
	}

	/**
	 * Maps each entry name to its full contents in archive order, and a repeated name keeps only
	 * the last contents; getNextEntry positions the stream so that toByteArray reads just that
	 * entry.
	 */
	private Map<String, byte[]> readArchive(File archiveFile) throws IOException {
		Map<String, byte[]> entries = new LinkedHashMap<>();
		try (ZipInputStream zipInputStream = new ZipInputStream(new FileInputStream(archiveFile))) {
			ZipEntry entry;
			while ((entry = zipInputStream.getNextEntry()) != null) {
				entries.put(entry.getName(), IOUtils.toByteArray(zipInputStream));
			}
		}
		return entries;
	}

	private void writeArchive(File archiveFile, Map<String, byte[]> entries) throws IOException {
		// The zip is built completely in memory before the file is opened, so an error while
		// building leaves the existing archive untouched; FileOutputStream then truncates the file
		// and rewrites it.
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (ZipOutputStream zipOutputStream = new ZipOutputStream(bytes)) {
			for (Map.Entry<String, byte[]> entry : entries.entrySet()) {
				zipOutputStream.putNextEntry(new ZipEntry(entry.getKey()));
				zipOutputStream.write(entry.getValue());
				zipOutputStream.closeEntry();
			}
		}
		try (FileOutputStream outputStream = new FileOutputStream(archiveFile)) {
			outputStream.write(bytes.toByteArray());
		}
	}
}
