// Stands in for the workflow host's own Spring context: the host services the plug-in reaches through
// com.valdador.pwfl.util.SpringContext and the service factories.
package com.plusmpm.host;

import com.valdador.pwfl.archive.DocumentClassActionService;
import com.valdador.pwfl.archive.DocumentClassService;
import com.valdador.pwfl.archive.DocumentFinder;
import com.valdador.pwfl.archive.DocumentService;
import com.valdador.pwfl.archive.FileFinder;
import com.valdador.pwfl.archive.FileService;
import com.valdador.pwfl.workflow.process.ProcessDataService;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

@Configuration
public class HostConfiguration {

	@Bean
	public DocumentClassService documentClassService() {
		return new DocumentClassService();
	}

	@Bean
	public DocumentService documentService() {
		return new DocumentService();
	}

	@Bean
	public FileService fileService() {
		return new FileService();
	}

	@Bean
	public FileFinder fileFinder() {
		return new FileFinder();
	}

	@Bean
	public DocumentFinder documentFinder() {
		return new DocumentFinder();
	}

	@Bean
	public DocumentClassActionService documentClassActionService() {
		return new DocumentClassActionService();
	}

	@Bean
	public ProcessDataService processDataService() {
		return new ProcessDataService();
	}
}
