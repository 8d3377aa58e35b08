package com.valdador.plugin.efaktura.editopdf;

/**
 * Sections of an EDI invoice: header up to the first line item, the line items, and the summary.
 */
public enum SectionName {

	HEADER,
	DETAILS,
	SUMMARY

}
