// Stands in for the workflow host's API (the host itself can't be had): an archive index as the host's database keeps it.
package com.plusmpm.database;

public class IndexTable {

	private final Long id;
	private final String indexName;
	private final String indexType;

	public IndexTable(Long id, String indexName, String indexType) {
		this.id = id;
		this.indexName = indexName;
		this.indexType = indexType;
	}

	public Long getId() {
		return id;
	}

	public String getIndexName() {
		return indexName;
	}

	/** string, integer, float or date. */
	public String getIndexType() {
		return indexType;
	}
}
