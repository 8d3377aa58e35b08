/*
 * Validates the form that adds a template, checking inputs in a fixed order and adding Polish
 * messages to errors. Sender presence, sender duplicates, recipient format, the pairing of phrase
 * and location, location value and priority format each stop validation on failure. Sender format
 * errors are reported per address without stopping. TemplateService is then asked whether a
 * template with the same senders, recipient, phrase and location exists. Last, each sender is
 * checked for an existing template with the same recipient and priority.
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

import java.util.Arrays;
import java.util.List;
import java.util.Optional;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;

@Validator
public class AddTemplateValidator {

	/**
	 * Priority used when the form leaves it blank, so the priority clash check always has a number
	 * to compare.
	 */
	private static final int DEFAULT_PRIORITY = Integer.valueOf(1);

	@Autowired
	private TemplateService templateService;

	@Define
	public void definition(ValidatorDefinitionBuilder builder) {
		builder
			.id("efaktura-add-template-validator")
			.name("Walidator dodawania szablonu")
			.description("Walidator dodawania szablonu")
			.category(new Category[] { new EfakturaComponentCategory() })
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

	public void validate(@Param String[] emailsFrom, @Param String emailTo, @Param String phrase,
			@Param String phraseLocation, @Param String priority, ValidationErrors errors, Translator translator) {
		if (!com.valdador.plugin.efaktura.util.Validator.hasEmails(emailsFrom)) {
			errors.add("Brak adresu nadawcy.");
			return;
		}
		List<String> emailsFromList = Arrays.asList(emailsFrom);
		if (!com.valdador.plugin.efaktura.util.Validator.hasNoDuplications(emailsFromList)) {
			errors.add("Duplikacja adresów email.");
			return;
		}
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
		// Phrase and location are checked together: the message asks for a location whenever a
		// phrase is given, and a phrase whenever a location is given.
		if (!com.valdador.plugin.efaktura.util.Validator.isPhraseValid(phrase, phraseLocation)) {
			errors.add("Określając frazę wskaż jej występowanie lub wskazując występowanie frazy określ ją.");
			return;
		}
		if (StringUtils.isNotBlank(phraseLocation) && !com.valdador.plugin.efaktura.util.Validator.isPhraseLocationValid(phraseLocation)) {
			errors.add("Nieznana lokalizacja frazy.");
			return;
		}
		// This check runs before mapPriority, so Integer.valueOf there only receives a non-blank
		// value that isPriorityValid accepted.
		if (StringUtils.isNotBlank(priority) && !com.valdador.plugin.efaktura.util.Validator.isPriorityValid(priority)) {
			errors.add("Priorytet musi być całkowitą wartością liczbową.");
			return;
		}
		// Priority is not part of this filter, so two templates differing only in priority count
		// as duplicates here.
		Optional<Template> templateOpt = templateService.find(
				TemplateFilter.builder()
					.emailsFrom(emailsFromList)
					.emailTo(emailTo)
					.phrase(phrase)
					.phraseLocation(phraseLocation)
					.build());
		if (templateOpt.isPresent()) {
			errors.add("Szablon o podanych kryteriach już istnieje.");
			return;
		}
		// A blank priority maps to DEFAULT_PRIORITY, so "" is checked as priority 1.
		int priorityInt = mapPriority(priority);
		// Each sender with a template of the same recipient and priority gets its own message; the
		// return inside the lambda only skips to the next sender.
		emailsFromList.forEach(e -> {
			if (templateService.hasTemplateWithPriority(e, emailTo, priorityInt)) {
				errors.add("Adres email: " + e + ". Szablon o podanym priorytecie już istnieje.");
				return;
			}
		});
	}

	private int mapPriority(String priority) {
		if (StringUtils.isNotBlank(priority)) {
			return Integer.valueOf(priority);
		}
		return DEFAULT_PRIORITY;
	}
}
