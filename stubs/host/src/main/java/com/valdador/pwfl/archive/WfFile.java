// Stands in for the workflow host's API (the host itself can't be had): an archived file.
package com.valdador.pwfl.archive;

public class WfFile {

	private final Long id;
	private final String fileName;
	private final DocumentClass documentClass;
	private final int version;

	public WfFile(Long id, String fileName, DocumentClass documentClass, int version) {
		this.id = id;
		this.fileName = fileName;
		this.documentClass = documentClass;
		this.version = version;
	}

	public Long getId() {
		return id;
	}

	public String getFileName() {
		return fileName;
	}

	public DocumentClass getDocumentClass() {
		return documentClass;
	}

	public int getVersion() {
		return version;
	}
}
