/*
 * Binds EnumNameUserType to EdiType; renaming a constant breaks rows stored under its old name.
 */
package com.valdador.plugin.efaktura.model.editopdf;

import com.valdador.plugin.efaktura.model.EnumNameUserType;
import com.valdador.plugin.efaktura.util.EdiType;

/**
 * Stores EdiType by name.
 */
public class EdiTypeEnum extends EnumNameUserType<EdiType> {

	public EdiTypeEnum() {
		super(EdiType.class);
	}
}
