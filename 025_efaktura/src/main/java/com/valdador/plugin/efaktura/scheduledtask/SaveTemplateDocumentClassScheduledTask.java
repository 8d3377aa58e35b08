/*
 * Scheduled task that defines the archive document class for invoice templates. definition
 * registers the task's id, its names and one string parameter, and execute receives that
 * parameter. execute defines the class with six indexes through DocumentClassService, stores the
 * resulting class name through ProcessDataService under pefaktur, templatesadministration and
 * templatesdocclass, and logs how long the run took. Failures are logged, not rethrown, so the
 * timing log line is written on every run.
 */
package com.valdador.plugin.efaktura.scheduledtask;

import com.valdador.plugin.efaktura.util.PlusEFakturaTools;
import com.valdador.pwfl.administration.scheduledtask.ScheduledTaskDefinitionBuilder;
import com.valdador.pwfl.administration.scheduledtask.annotation.ScheduledTask;
import com.valdador.pwfl.archive.DocumentClass;
import com.valdador.pwfl.archive.DocumentClassService;
import com.valdador.pwfl.component.annotation.Define;
import com.valdador.pwfl.component.annotation.Param;
import com.valdador.pwfl.core.type.Types;
import com.valdador.pwfl.util.SpringContext;
import com.valdador.pwfl.workflow.process.ProcessDataService;

import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.apache.log4j.Logger;

/**
 * Zadanie zaplanowane
 * tworzy klase dokumentow dla szablonow faktur (pliki xml) z indeksami, ktore wypelnia
 * aplikacja zarzadzania szablonami, i zapisuje jej nazwe w danych procesu administracji
 * szablonami
 */
@ScheduledTask
public class SaveTemplateDocumentClassScheduledTask {

	public static Logger log = Logger.getLogger(SaveTemplateDocumentClassScheduledTask.class);

	private static final String DEFAULT_DOCUMENT_CLASS_NAME = "Plus E-faktura Templates";

	@Define
	public void definition(ScheduledTaskDefinitionBuilder builder) {
		// The parameter id is the same as the name of execute's argument, documentClassName.
		builder
		.id("efaktura-save-template-document-class-scheduled-task")
		.name("Tworzenie klasy dokumentów szablonów E-faktury")
		.description("Tworzenie klasy dokumentów szablonów E-faktury")
		.parameter()
			.id("documentClassName")
			.name("Nazwa klasy dokumentów")
			.type(Types.STRING)
		.create();
	}

	/**
	 * A blank name gives the class name ManageTemplateApplication falls back to. An existing class
	 * of that name is kept as it is.
	 */
	public void execute(@Param String documentClassName) {
		long startTime = new Date().getTime();
		try {
			if (StringUtils.isBlank(documentClassName)) {
				documentClassName = DEFAULT_DOCUMENT_CLASS_NAME;
			}
			// LinkedHashMap keeps the insertion order, so the indexes reach define in the order
			// listed, each with the type name "string" or "integer".
			Map<String, String> indexes = new LinkedHashMap<>();
			indexes.put("Email dostawcy", "string");
			indexes.put("Email odbiorcy", "string");
			indexes.put("Fraza", "string");
			indexes.put("Wystąpienie frazy", "string");
			indexes.put("Priorytet", "integer");
			indexes.put("Identyfikator szablonu", "integer");
			// The name stored next comes from the returned DocumentClass, not from the argument,
			// so process data holds whatever name the service settled on.
			DocumentClass documentClass = SpringContext.getBean(DocumentClassService.class).define(documentClassName, indexes);
			SpringContext.getBean(ProcessDataService.class).setProcessData("pefaktur", "templatesadministration",
					"templatesdocclass", documentClass.getName());
			log.info("Klasa dokumentow szablonow faktur " + documentClass.getName() + " gotowa (id " + documentClass.getId() + ")");
		} catch (Exception exception) {
			log.error(exception.getMessage(), exception);
		}
		// Both times are in milliseconds; for example a start at 1000 and a stop at 3500 pass 2500
		// to formatDuration.
		long stopTime = new Date().getTime();
		log.info("Czas tworzenia klasy dokumentow szablonow faktur: " + PlusEFakturaTools.formatDuration(stopTime - startTime));
	}
}
