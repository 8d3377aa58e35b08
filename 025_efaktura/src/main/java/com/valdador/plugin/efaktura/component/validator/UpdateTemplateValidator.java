/*
 * Validates the form that edits a template, adding Polish messages to errors. The selected id,
 * sender presence, recipient format, pairing of phrase and location, location value and priority
 * format are checked in order, each stopping validation on failure. Sender format errors are
 * reported per address without stopping. The template is then loaded by id. Finally other
 * templates with the same senders, recipient, phrase and location are looked for.
 */
package com.valdador.plugin.efaktura.component.validator;

import com.valdador.plugin.efaktura.model.template.Template;
import com.valdador.plugin.efaktura.service.template.TemplateService;
import com.valdador.plugin.efaktura.util.EfakturaComponentCategory;
import com.valdador.plugin.efaktura.util.TemplateFilter;
import com.valdador.pwfl.component.Category;
import com.valdador.pwfl.component.annotation.Define;
import com.valdador.pwfl.component.annotation.Param;
import com.valdador.pwfl.core.type.Types;
import com.valdador.pwfl.translation.Translator;
import com.valdador.pwfl.workflow.form.validator.ValidatorDefinitionBuilder;
import com.valdador.pwfl.workflow.form.validator.annotation.Validator;
import com.valdador.pwfl.workflow.form.validator.error.ValidationErrors;
import com.valdador.pwfl.workflow.variable.Variable;

import java.util.Arrays;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;

@Validator
public class UpdateTemplateValidator {

	@Autowired
	private TemplateService templateService;

	@Define
	public void definition(ValidatorDefinitionBuilder builder) {
		builder
			.id("efaktura-update-template-validator")
			.name("Walidator modyfikacji szablonu")
			.description("Walidator modyfikacji szablonu")
			.category(new Category[] { new EfakturaComponentCategory() })
		.parameter()
			.id("templateId")
			.name("Identyfikator szablonu")
			.type(Types.VARIABLE)
			.create()
		.parameter()
			.id("emailsFrom")
			.name("Adresy e-mail dostawcy")
			.type(Types.STRING_ARRAY)
			.create()
		.parameter()
			.id("emailTo")
			.name("Adres e-mail odbiorcy")
			.type(Types.STRING)
			.create()
		.parameter()
			.id("phrase")
			.name("Fraza")
			.type(Types.STRING)
			.create()
		.parameter()
			.id("phraseLocation")
			.name("Występowanie frazy")
			.type(Types.STRING)
			.create()
		.parameter()
			.id("priority")
			.name("Priorytet")
			.type(Types.STRING)
			.create();
	}

	public void validate(@Param Variable templateId, @Param String[] emailsFrom, @Param String emailTo, @Param String phrase,
			@Param String phraseLocation, @Param String priority, ValidationErrors errors, Translator translator) {
		// The templateId variable is expected to hold its value as a String; blank means no row
		// was picked in the list.
		String id = (String) templateId.getValue();
		if (StringUtils.isBlank(id)) {
			errors.add("Należy wybrać szablon spośród listy szablonów.");
			return;
		}
		if (!com.valdador.plugin.efaktura.util.Validator.hasEmails(emailsFrom)) {
			errors.add("Brak adresu nadawcy.");
			return;
		}
		List<String> emailsFromList = Arrays.asList(emailsFrom);
		// Each malformed sender adds its own message; the return only ends that lambda call, so
		// the later checks still run.
		emailsFromList.forEach(e -> {
			if (!com.valdador.plugin.efaktura.util.Validator.isValidEmail(e)) {
				errors.add("Niepoprawny format adresu email: " + e);
				return;
			}
		});
		if (StringUtils.isNotBlank(emailTo) && !com.valdador.plugin.efaktura.util.Validator.isValidEmail(emailTo)) {
			errors.add("Niepoprawny format adresu email: " + emailTo);
			return;
		}
		// The message asks for a location whenever a phrase is given, and a phrase whenever a
		// location is given.
		if (!com.valdador.plugin.efaktura.util.Validator.isPhraseValid(phrase, phraseLocation)) {
			errors.add("Określając frazę wskaż jej występowanie lub wskazując występowanie frazy określ ją.");
			return;
		}
		if (StringUtils.isNotBlank(phraseLocation) && !com.valdador.plugin.efaktura.util.Validator.isPhraseLocationValid(phraseLocation)) {
			errors.add("Nieznana lokalizacja frazy.");
			return;
		}
		if (StringUtils.isNotBlank(priority) && !com.valdador.plugin.efaktura.util.Validator.isPriorityValid(priority)) {
			errors.add("Priorytet musi być całkowitą wartością liczbową.");
			return;
		}
		// The id is parsed only after every field check has passed. A null from getById means the
		// template was removed after it was picked.
		long templateIdValue = Long.valueOf(id);
		Template template = templateService.getById(templateIdValue);
		if (template == null) {
			errors.add("Wybrany szablon nie istnieje.");
			return;
		}
		// Unlike a single find, this returns every match, so the edited template itself can be
		// told apart from other templates. Priority is not part of the filter.
		List<Template> templates = templateService.findMatching(
			TemplateFilter.builder()
				.emailsFrom(emailsFromList)
                .emailTo(emailTo)
				.phrase(phrase)
				.phraseLocation(phraseLocation)
				.build());
		// A match on the edited template's own id is just its current criteria and is allowed.
		// Any different template with the same criteria is rejected.
		if (templates.stream().anyMatch(t -> t.getId().longValue() != templateIdValue)) {
			errors.add("Szablon o podanych kryteriach już istnieje.");
			return;
		}
	}
}
