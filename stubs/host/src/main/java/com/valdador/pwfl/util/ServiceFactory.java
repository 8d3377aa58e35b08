// Stands in for the workflow host's API (the host itself can't be had): static access to the host's archive document service.
package com.valdador.pwfl.util;

import com.valdador.pwfl.archive.DocumentService;

public class ServiceFactory {

	public static DocumentService getDocumentService() {
		return SpringContext.getBean(DocumentService.class);
	}
}
