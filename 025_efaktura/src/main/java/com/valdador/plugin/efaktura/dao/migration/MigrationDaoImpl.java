/*
 * Fetches the Migration record for a given MigrationType with a Hibernate criteria on the
 * migrationType property, and returns Optional.empty() when findOne yields null.
 */
package com.valdador.plugin.efaktura.dao.migration;

import com.valdador.plugin.efaktura.model.migration.Migration;
import com.valdador.plugin.efaktura.util.MigrationType;
import com.valdador.pwfl.support.HibernateEditableDao;

import java.util.Optional;

import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Restrictions;
import org.springframework.stereotype.Repository;

/**
 * Extends HibernateEditableDao directly, unlike the other DAOs in this package, which use the
 * EfakturaHibernateEditableDao base.
 */
@Repository
public class MigrationDaoImpl extends HibernateEditableDao<Migration, Long> implements MigrationDao {

    @Override
    public Optional<Migration> findByType(MigrationType migrationType) {
        DetachedCriteria criteria = DetachedCriteria.forClass(Migration.class);
        criteria.add(Restrictions.eq("migrationType", migrationType));
        return Optional.ofNullable(findOne(criteria));
    }

}
