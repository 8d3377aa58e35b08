/*
 * Declares license persistence on top of the inherited get, save, update and delete, adding a
 * lookup of the stored license and a read of OldLicense rows.
 */
package com.valdador.plugin.efaktura.dao.license;

import com.valdador.plugin.efaktura.dao.EfakturaEditableDao;
import com.valdador.plugin.efaktura.model.license.License;
import com.valdador.plugin.efaktura.model.license.OldLicense;

import java.util.List;
import java.util.Optional;

/**
 * The module keeps at most one stored license.
 */
public interface LicenseDao extends EfakturaEditableDao<License, Long> {

	/**
	 * Empty when no license is stored.
	 */
	Optional<License> findFirst();

	List<OldLicense> findAllOldLicenses();

}
