// Stands in for the workflow host's API (the host itself can't be had): finds archived documents.
package com.valdador.pwfl.archive;

public class DocumentFinder {

	/** The document of the file, when the file is in the class; else null. */
	public WfDocument findByFileId(Long fileId, Long documentClassId) {
		return Archive.run(connection -> {
			WfDocument document = Archive.document(connection, fileId);
			return document != null && document.getFile().getDocumentClass().getId().equals(documentClassId) ? document : null;
		});
	}
}
