// Stands in for the workflow host's API (the host itself can't be had): an archived document: its file and the values of its class's indexes.
package com.valdador.pwfl.archive;

import java.util.List;

public class WfDocument {

	private final WfFile file;
	private final List<IndexInfo> indexes;

	public WfDocument(WfFile file, List<IndexInfo> indexes) {
		this.file = file;
		this.indexes = indexes;
	}

	public WfFile getFile() {
		return file;
	}

	public List<IndexInfo> getIndexes() {
		return indexes;
	}
}
