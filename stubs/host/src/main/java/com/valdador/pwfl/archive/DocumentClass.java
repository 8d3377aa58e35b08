// Stands in for the workflow host's API (the host itself can't be had): an archive document class with its indexes.
package com.valdador.pwfl.archive;

import java.util.List;

public class DocumentClass {

	private final Long id;
	private final String name;
	private final List<DocumentClassIndex> indexes;

	public DocumentClass(Long id, String name, List<DocumentClassIndex> indexes) {
		this.id = id;
		this.name = name;
		this.indexes = indexes;
	}

	public Long getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public List<DocumentClassIndex> getIndexes() {
		return indexes;
	}
}
