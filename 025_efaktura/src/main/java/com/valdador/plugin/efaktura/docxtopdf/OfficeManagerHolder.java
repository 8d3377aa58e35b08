package com.valdador.plugin.efaktura.docxtopdf;

import java.io.File;

import org.apache.commons.lang3.StringUtils;
import org.apache.log4j.Logger;
import org.artofsolving.jodconverter.office.DefaultOfficeManagerConfiguration;
import org.artofsolving.jodconverter.office.OfficeManager;
import org.artofsolving.jodconverter.office.OfficeUtils;

/**
 * The office process manager of the module, used by OfficeDocxToPdfConverterImpl; a stopped manager
 * can't start again, so a new one is built when the kept one is not running. Its office
 * installation is setting EFAKTURA_OFFICE_HOME (system property or environment), else the one
 * found in the usual places; its port is setting EFAKTURA_OFFICE_PORT, default 2003, so it does
 * not meet an office already listening on 2002. The manager is null when no office is installed.
 */
public class OfficeManagerHolder {

	public static Logger log = Logger.getLogger(OfficeManagerHolder.class);

	private static final String OFFICE_HOME_SETTING = "EFAKTURA_OFFICE_HOME";
	private static final String OFFICE_PORT_SETTING = "EFAKTURA_OFFICE_PORT";
	private static final int DEFAULT_OFFICE_PORT = 2003;

	private static final OfficeManagerHolder INSTANCE = new OfficeManagerHolder();

	private OfficeManager officeManager;
	private boolean built;

	private OfficeManagerHolder() {
	}

	public static OfficeManagerHolder getInstance() {
		return INSTANCE;
	}

	public synchronized OfficeManager getOfficeManager() {
		if (!built || officeManager != null && !officeManager.isRunning()) {
			built = true;
			officeManager = buildOfficeManager();
		}
		return officeManager;
	}

	private OfficeManager buildOfficeManager() {
		String home = getSetting(OFFICE_HOME_SETTING);
		File officeHome = StringUtils.isNotBlank(home) ? new File(home) : OfficeUtils.getDefaultOfficeHome();
		if (officeHome == null) {
			log.warn("Nie znaleziono instalacji pakietu biurowego. Konwersja DOCX do PDF przez pakiet biurowy niedostepna");
			return null;
		}
		String port = getSetting(OFFICE_PORT_SETTING);
		try {
			return new DefaultOfficeManagerConfiguration()
					.setOfficeHome(officeHome)
					.setPortNumber(StringUtils.isNotBlank(port) ? Integer.parseInt(port) : DEFAULT_OFFICE_PORT)
					.buildOfficeManager();
		} catch (RuntimeException exception) {
			log.error(exception.getMessage(), exception);
			return null;
		}
	}

	private String getSetting(String name) {
		return System.getProperty(name, System.getenv(name));
	}
}
