package com.valdador.plugin.efaktura.util;

import com.valdador.pwfl.component.Category;

/**
 * Category under which the module's applications, validators and data choosers are listed.
 */
public class EfakturaComponentCategory implements Category {

	@Override
	public String getId() {
		return "efaktura";
	}

	@Override
	public String getName() {
		return "E-faktura";
	}
}
