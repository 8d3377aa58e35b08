package com.valdador.plugin.efaktura.editopdf;

import java.util.ArrayList;
import java.util.List;

/**
 * The values of one EDI segment after its label, elements and components flattened in order.
 */
public class Record {

	private final List<String> values = new ArrayList<>();

	public void addValue(String value) {
		values.add(value);
	}

	public List<String> getValues() {
		return values;
	}
}
