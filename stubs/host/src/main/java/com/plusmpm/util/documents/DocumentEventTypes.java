// Stands in for the workflow host's API (the host itself can't be had): the events of archive documents that archive actions run on.
package com.plusmpm.util.documents;

public class DocumentEventTypes {

	public static final String NEW_DOCUMENT_IN_ARCHIVE = "NEW_DOCUMENT_IN_ARCHIVE";
}
