// Stands in for the workflow host's API (the host itself can't be had): static access to the host's document class action service.
package com.valdador.pwfl.util;

import com.valdador.pwfl.archive.DocumentClassActionService;

public class CoreServiceFactory {

	public static DocumentClassActionService getDocumentClassActionService() {
		return SpringContext.getBean(DocumentClassActionService.class);
	}
}
