/*
 * Lookup of a stored migration record by its type, besides the basic operations.
 */
package com.valdador.plugin.efaktura.dao.migration;

import com.valdador.plugin.efaktura.dao.EfakturaEditableDao;
import com.valdador.plugin.efaktura.model.migration.Migration;
import com.valdador.plugin.efaktura.util.MigrationType;

import java.util.Optional;

/**
 * Records of migrations already made, one per MigrationType.
 */
public interface MigrationDao extends EfakturaEditableDao<Migration, Long> {

	/**
	 * Empty when no record of that type is stored.
	 */
	Optional<Migration> findByType(MigrationType migrationType);

}
