// Stands in for the workflow host's API (the host itself can't be had): an index (named, typed field) of an archive document class.
package com.valdador.pwfl.archive;

public class DocumentClassIndex {

	private final Long id;
	private final String name;
	private final String type;

	public DocumentClassIndex(Long id, String name, String type) {
		this.id = id;
		this.name = name;
		this.type = type;
	}

	public Long getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	/** string, integer, float or date. */
	public String getType() {
		return type;
	}
}
