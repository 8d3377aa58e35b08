/*
 * JPA entity marking that a given migration type has been carried out, one row per type. The
 * unique constraint on migration_type allows each MigrationType value at most one row, so
 * recording the same type twice fails at the database. The id comes from the
 * pm_efaktura_migration_id sequence.
 */
package com.valdador.plugin.efaktura.model.migration;

import com.valdador.plugin.efaktura.util.MigrationType;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.UniqueConstraint;

import org.hibernate.annotations.Type;

/**
 * Representation of migration already made.
 */
@Entity
@Table(name = "pm_efaktura_migration", uniqueConstraints = { @UniqueConstraint(columnNames = { "migration_type" }) })
@SequenceGenerator(name = "efaktura_migration", sequenceName = "pm_efaktura_migration_id")
public class Migration implements Serializable {

    private static final long serialVersionUID = 1L;

    @Id
    @GeneratedValue(strategy = GenerationType.AUTO, generator = "efaktura_migration")
    private Long id;

    // Mapped through the Hibernate user type named in @Type rather than JPA's default enum
    // mapping, so any change to how the value is stored in the column belongs in that type.
    @Type(type = "com.valdador.plugin.efaktura.model.migration.MigrationTypeEnum")
    @Column(name = "migration_type")
    private MigrationType migrationType;

    /**
     * Get id.
     *
     * @return
     */
    public Long getId() {
        return id;
    }

    /**
     * Set id.
     *
     * @param id
     */
    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Get MigrationType.
     *
     * @return
     */
    public MigrationType getMigrationType() {
        return migrationType;
    }

    /**
     * Set MigrationType.
     *
     * @param migrationType
     */
    public void setMigrationType(MigrationType migrationType) {
        this.migrationType = migrationType;
    }

}
