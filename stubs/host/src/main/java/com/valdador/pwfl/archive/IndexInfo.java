// Stands in for the workflow host's API (the host itself can't be had): an index of an archived document with its value.
package com.valdador.pwfl.archive;

public class IndexInfo {

	private final Long id;
	private final String name;
	private final String value;

	public IndexInfo(Long id, String name, String value) {
		this.id = id;
		this.name = name;
		this.value = value;
	}

	public Long getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getValue() {
		return value;
	}
}
