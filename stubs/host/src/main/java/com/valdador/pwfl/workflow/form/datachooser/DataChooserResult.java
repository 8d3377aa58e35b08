// Stands in for the workflow host's API (the host itself can't be had): the rows (column id to value) and the total count a data chooser hands back.
package com.valdador.pwfl.workflow.form.datachooser;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DataChooserResult {

	private final List<Row> rows = new ArrayList<>();
	private int total;

	public Row row() {
		Row row = new Row();
		rows.add(row);
		return row;
	}

	public void setTotal(int total) {
		this.total = total;
	}

	public int getTotal() {
		return total;
	}

	public List<Row> getRows() {
		return rows;
	}

	public static class Row {

		private final Map<String, String> values = new LinkedHashMap<>();

		public Row value(String mappingId, String value) {
			values.put(mappingId, value);
			return this;
		}

		public Map<String, String> getValues() {
			return values;
		}
	}
}
