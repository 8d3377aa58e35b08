/*
 * Exercises the e-invoice plugin's template administration end to end: each test starts an
 * application, validator, data chooser or scheduled task through HostMain by kind and id with
 * "name=value" arguments, then checks the returned status map, error list or result page. One
 * Spring context is opened before all tests and shared by them and by the helpers, which also read
 * results back through TemplateService and the archive file finder. Every e-mail address carries
 * the RUN suffix, so lookups by recipient and duplicate checks see only this run's templates.
 */
package com.valdador.plugin.efaktura;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.plusmpm.host.HostMain;
import com.valdador.plugin.efaktura.model.template.EmailFrom;
import com.valdador.plugin.efaktura.model.template.Template;
import com.valdador.plugin.efaktura.model.template.TemplateDefinition;
import com.valdador.plugin.efaktura.service.template.TemplateService;
import com.valdador.plugin.efaktura.util.TemplateFilter;
import com.valdador.plugin.efaktura.util.TemplatePhraseLocation;
import com.valdador.pwfl.archive.DocumentClass;
import com.valdador.pwfl.archive.DocumentClassService;
import com.valdador.pwfl.util.FinderFactory;
import com.valdador.pwfl.util.SpringContext;
import com.valdador.pwfl.workflow.form.datachooser.DataChooserResult;
import com.valdador.pwfl.workflow.form.validator.error.ValidationErrors;
import com.valdador.pwfl.workflow.variable.Variable;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;

/** Templates administration through the host stand-in's start; addresses are new on each run (the database keeps old runs). */
class TemplatesAdministrationTest {

	/**
	 * The current time written in base 36 gives a short token of digits and lowercase letters that
	 * differs on each run.
	 */
	private static final String RUN = Long.toString(System.currentTimeMillis(), 36);
	/**
	 * Id of the application that adds, modifies or deletes a template, chosen by its action
	 * argument.
	 */
	private static final String MANAGE = "efaktura-manage-template-application";

	private static AnnotationConfigApplicationContext context;

	@BeforeAll
	static void open() throws Exception {
		context = HostMain.open();
	}

	@AfterAll
	static void close() throws Exception {
		HostMain.close(context);
	}

	/**
	 * The kind picks what is started ("application", "validator", "datachooser" or "task"), and
	 * the type of the returned object depends on it, so callers cast the result.
	 */
	private static Object run(String kind, String id, String... args) throws Exception {
		return HostMain.run(context, kind, id, List.of(args));
	}

	/**
	 * An application run returns variables by name; the "status" value is "OK" on success and
	 * "ERROR" otherwise in the tests below.
	 */
	@SuppressWarnings("unchecked")
	private static Object status(String id, String... args) throws Exception {
		return ((Map<String, Variable>) run("application", id, args)).get("status").getValue();
	}

	/**
	 * An empty list means the validator accepted the input.
	 */
	private static List<String> errors(String id, String... args) throws Exception {
		return ((ValidationErrors) run("validator", id, args)).getErrors();
	}

	/**
	 * Takes the first template found for the recipient, so it throws IndexOutOfBoundsException
	 * when none was added; the RUN suffix keeps that first match this run's template.
	 */
	private static Long templateId(String emailTo) {
		return context.getBean(TemplateService.class).findAll(TemplateFilter.builder().emailTo(emailTo).build()).get(0).getId();
	}

	/**
	 * Adds two senders a… and b… for one recipient. Sorting emails_from descending gives b, a;
	 * start 1 with limit 1 skips b, so the page holds only a, while the total still counts both,
	 * giving 2.
	 */
	@Test
	void dataChooserListsTemplatesSortedAndPaged() throws Exception {
		String to = "lista" + RUN + "@firma.pl";
		for (String from : new String[] { "a" + RUN + "@dostawca.pl", "b" + RUN + "@dostawca.pl" }) {
			assertEquals("OK", status("efaktura-add-email-application", "emailsFrom=" + from, "emailTo=" + to));
		}
		DataChooserResult page = (DataChooserResult) run("datachooser", "efaktura-templates-datachooser", "emailTo=" + to,
				"--sort", "emails_from:DESC", "--start", "1", "--limit", "1");
		assertEquals(2, page.getTotal());
		assertEquals(List.of("a" + RUN + "@dostawca.pl"),
				page.getRows().stream().map(row -> row.getValues().get("emails_from")).collect(Collectors.toList()));
	}

	@Test
	void manageApplicationAddsModifiesAndDeletesTemplateWithItsFile() throws Exception {
		// Runs the task for the template document class first, since the attachment and the class
		// lookup below both use "Plus E-faktura Templates".
		run("task", "efaktura-save-template-document-class-scheduled-task");
		String process = "szablony-" + RUN;
		// A minimal XML file is written and attached to the process; the returned file id is
		// expected later under the template's index.
		File xml = Files.writeString(Files.createTempFile("szablon", ".xml"), "<template/>").toFile();
		Long fileId = HostMain.attach(process, "Plus E-faktura Templates", xml);
		String to = "zarzad" + RUN + "@firma.pl";
		// Fields shared by add and modify; concat appends the priority, the action and, for
		// modify, the template id.
		String[] form = { "processId=" + process, "emailsFrom=c" + RUN + "@dostawca.pl", "emailTo=" + to, "phrase=Faktura",
				"phraseLocation=Temat" };
		assertEquals("OK", status(MANAGE, concat(form, "priority=2", "action=add")));
		Long id = templateId(to);
		DocumentClass documentClass = SpringContext.getBean(DocumentClassService.class).getDocumentClass("Plus E-faktura Templates");
		// Filter mapping the id of the "Identyfikator szablonu" index to the new template id;
		// findFirst().get() throws if the class lacks that index.
		Map<Long, Object> byTemplate = Map.of(documentClass.getIndexes().stream()
				.filter(index -> index.getName().equals("Identyfikator szablonu")).findFirst().get().getId(), id);
		assertEquals(List.of(fileId), files(byTemplate, documentClass));

		// Modify must replace the stored priority of 2 with 3.
		assertEquals("OK", status(MANAGE, concat(form, "priority=3", "action=modify", "templateId=" + id)));
		assertEquals(3, context.getBean(TemplateService.class).getById(id).getTemplateDefinition().getPriority());

		// Delete needs only the template id; afterwards the template is gone and no file of the
		// class carries its id, so the attached file goes with it.
		assertEquals("OK", status(MANAGE, "action=delete", "templateId=" + id));
		assertNull(context.getBean(TemplateService.class).getById(id));
		assertEquals(List.of(), files(byTemplate, documentClass));
	}

	@Test
	void validatorsAcceptGoodInputAndRejectMistakes() throws Exception {
		String to = "walidacja" + RUN + "@firma.pl";
		String known = "d" + RUN + "@dostawca.pl";
		// Status is not checked here; the call only creates the template whose id the update and
		// delete validators use.
		status("efaktura-add-email-application", "emailsFrom=" + known, "emailTo=" + to);
		String id = "templateId=" + templateId(to);
		String from = "emailsFrom=e" + RUN + "@dostawca.pl";

		assertEquals(List.of(), errors("efaktura-add-email-validator", from, "emailTo=" + to));
		assertEquals(List.of("Adres email: " + known + ". Dostawca jest już w bazie danych."),
				errors("efaktura-add-email-validator", "emailsFrom=" + known, "emailTo=" + to));
		// A full form passes the add validator, while an address without "@" gives the format
		// error.
		assertEquals(List.of(), errors("efaktura-add-template-validator", from, "phrase=Faktura", "phraseLocation=Temat", "priority=1"));
		assertEquals(List.of("Niepoprawny format adresu email: zly.adres"), errors("efaktura-add-template-validator", "emailsFrom=zly.adres"));
		assertEquals(List.of(), errors("efaktura-update-template-validator", id, from, "priority=2"));
		// A phrase without its location is refused, because phrase and location must be given
		// together.
		assertEquals(List.of("Określając frazę wskaż jej występowanie lub wskazując występowanie frazy określ ją."),
				errors("efaktura-update-template-validator", id, from, "phrase=Faktura"));
		// The form holds both senders t2… and t5… with phrase Faktura in Temat; two templates are
		// then stored, each with one of those senders. Editing either so it holds both senders
		// must be refused as a duplicate, since the other template already matches.
		String[] clash = { "emailsFrom=t2" + RUN + "@dostawca.pl", "emailsFrom=t5" + RUN + "@dostawca.pl", "phrase=Faktura", "phraseLocation=Temat" };
		for (String edited : new String[] { template("t2" + RUN + "@dostawca.pl"), template("t5" + RUN + "@dostawca.pl") }) {
			assertEquals(List.of("Szablon o podanych kryteriach już istnieje."), errors("efaktura-update-template-validator", concat(clash, edited)));
		}
		assertEquals(List.of(), errors("efaktura-delete-template-validator", id));
		// Id 0 names no template, so delete validation fails.
		assertEquals(List.of("Wybrany szablon nie istnieje."), errors("efaktura-delete-template-validator", "templateId=0"));
	}

	/**
	 * A non-numeric priority filter and a free-text query "abc" are each ignored rather than
	 * rejected, so this recipient's single template still counts, giving a total of 1.
	 */
	@Test
	void dataChooserTakesNonNumericPriorityFilterOrSearchTextAsNoFilter() throws Exception {
		String to = "priorytet" + RUN + "@firma.pl";
		assertEquals("OK", status("efaktura-add-email-application", "emailsFrom=f" + RUN + "@dostawca.pl", "emailTo=" + to));
		for (String[] filter : new String[][] { { "--filter", "priority=abc" }, { "--query", "abc" } }) {
			DataChooserResult page = (DataChooserResult) run("datachooser", "efaktura-templates-datachooser", "emailTo=" + to, filter[0], filter[1]);
			assertEquals(1, page.getTotal());
		}
	}

	/**
	 * For an unknown action on a process with no attached file, the result holds ERROR status, the
	 * message in "result", and "result" as the action variable.
	 */
	@Test
	@SuppressWarnings("unchecked")
	void manageApplicationAnswersUnknownActionWithoutAttachedFile() throws Exception {
		Map<String, Variable> out = (Map<String, Variable>) run("application", MANAGE, "processId=bez-pliku-" + RUN, "action=archive");
		assertEquals("ERROR", out.get("status").getValue());
		assertEquals("Nieznana akcja operacji na szablonach.", out.get("result").getValue());
		assertEquals("result", out.get("action").getValue());
	}

	/** A template with a file for the sender and phrase Faktura in Temat; its validator argument. */
	private static String template(String from) {
		TemplateDefinition definition = new TemplateDefinition();
		definition.setName("t" + from);
		definition.setPriority(1);
		definition.setFileId(1L);
		definition.setPhrase("Faktura");
		definition.setPhraseLocation(TemplatePhraseLocation.SUBJECT);
		Template template = new Template();
		template.setTemplateDefinition(definition);
		template.addEmailFrom(new EmailFrom(from));
		// The name "t" plus the sender differs for each sender; add returns the new id, which
		// becomes the templateId argument.
		return "templateId=" + context.getBean(TemplateService.class).add(template);
	}

	/**
	 * Ids of the class's archive files whose indexes match the map, or an empty list when none
	 * match.
	 */
	private static List<Long> files(Map<Long, Object> indexes, DocumentClass documentClass) {
		return FinderFactory.getFileFinder().findByIndexes(indexes, documentClass.getId()).stream()
				.map(file -> file.getId()).collect(Collectors.toList());
	}

	/**
	 * Keeps order, for example concat({"a"}, "b", "c") gives {"a", "b", "c"}; it adds per-call
	 * arguments to a shared form.
	 */
	private static String[] concat(String[] first, String... more) {
		return Stream.concat(Stream.of(first), Stream.of(more)).toArray(String[]::new);
	}
}
