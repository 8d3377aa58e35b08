package com.valdador.plugin.efaktura.util;

import java.util.HashSet;
import java.util.Set;

/**
 * Indexes ("indexId;value") read from an invoice by its template, and whether the file was
 * recognized as an electronic invoice.
 */
public class EngineResult {

	private final Set<String> indexes = new HashSet<>();
	private boolean electronicInvoice;

	public Set<String> getIndexes() {
		return indexes;
	}

	public boolean isElectronicInvoice() {
		return electronicInvoice;
	}

	public void setElectronicInvoice(boolean electronicInvoice) {
		this.electronicInvoice = electronicInvoice;
	}
}
