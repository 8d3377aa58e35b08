package com.valdador.plugin.efaktura.editopdf;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Records of a parsed EDI file by section and segment label, in file order.
 */
public class Segments {

	private final Map<SectionName, Map<String, List<Record>>> sections = new EnumMap<>(SectionName.class);

	public void addRecord(SectionName sectionName, String label, Record record) {
		sections.computeIfAbsent(sectionName, name -> new LinkedHashMap<>())
				.computeIfAbsent(label, name -> new ArrayList<>()).add(record);
	}

	/**
	 * Template variables: SECTION_LABEL_n_m is the m-th value of the n-th segment with that label
	 * in that section, both counted from 1. For example "NAD+BY+5412345000013" as the first NAD of
	 * the header gives HEADER_NAD_1_1 = BY and HEADER_NAD_1_2 = 5412345000013.
	 */
	public HashMap<String, String> toMappings() {
		HashMap<String, String> mappings = new HashMap<>();
		for (Map.Entry<SectionName, Map<String, List<Record>>> section : sections.entrySet()) {
			for (Map.Entry<String, List<Record>> label : section.getValue().entrySet()) {
				List<Record> records = label.getValue();
				for (int n = 0; n < records.size(); n++) {
					List<String> values = records.get(n).getValues();
					for (int m = 0; m < values.size(); m++) {
						mappings.put(section.getKey() + "_" + label.getKey() + "_" + (n + 1) + "_" + (m + 1), values.get(m));
					}
				}
			}
		}
		return mappings;
	}
}
