/*
 * Binds EnumNameUserType to MigrationType; stored values must stay equal to the constants' names.
 */
package com.valdador.plugin.efaktura.model.migration;

import com.valdador.plugin.efaktura.model.EnumNameUserType;
import com.valdador.plugin.efaktura.util.MigrationType;

/**
 * Stores MigrationType by name.
 */
public class MigrationTypeEnum extends EnumNameUserType<MigrationType> {

	public MigrationTypeEnum() {
		super(MigrationType.class);
	}
}
