/*
 * Validates the form that adds sender addresses for a recipient, adding Polish messages to errors.
 * A missing sender list or a repeated sender stops validation at once. Format errors are reported
 * for each malformed sender, after which the optional recipient is checked. Finally each sender is
 * checked with TemplateService for an existing entry with that recipient.
 */
package com.valdador.plugin.efaktura.component.validator;

import com.valdador.plugin.efaktura.model.template.Template;
import com.valdador.plugin.efaktura.service.template.TemplateService;
import com.valdador.plugin.efaktura.util.EfakturaComponentCategory;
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
public class AddEmailValidator {

	@Autowired
	private TemplateService templateService;

	@Define
	public void definition(ValidatorDefinitionBuilder builder) {
		builder
			.id("efaktura-add-email-validator")
			.name("Walidator dodawania emaila")
			.description("Walidator dodawania emaila")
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
			.create();
	}

	public void validate(@Param String[] emailsFrom, @Param String emailTo, ValidationErrors errors, Translator translator) {
		// Uses the shared util Validator, not the @Validator annotation type, hence the fully
		// qualified name.
		if (!com.valdador.plugin.efaktura.util.Validator.hasEmails(emailsFrom)) {
			errors.add("Brak adresu nadawcy.");
			return;
		}
		List<String> emailsFromList = Arrays.asList(emailsFrom);
		if (!com.valdador.plugin.efaktura.util.Validator.hasNoDuplications(emailsFromList)) {
			errors.add("Duplikacja adresów email.");
			return;
		}
		// Each malformed sender adds its own message. The return only ends that lambda call, so
		// the recipient check and the database lookups still run afterwards.
		emailsFromList.forEach(e -> {
			if (!com.valdador.plugin.efaktura.util.Validator.isValidEmail(e)) {
				errors.add("Niepoprawny format adresu email: " + e);
				return;
			}
			
		});
		// The recipient is optional: blank skips the format check, and a malformed one stops
		// validation before any lookup.
		if (StringUtils.isNotBlank(emailTo) && !com.valdador.plugin.efaktura.util.Validator.isValidEmail(emailTo)) {
			errors.add("Niepoprawny format adresu email: " + emailTo);
			return;
		}
		// One service lookup per sender through findByEmailsWithoutFile with the recipient; each
		// sender that finds a template gets its own error.
		emailsFromList.forEach(e -> {
			Optional<Template> templateOpt = templateService.findByEmailsWithoutFile(e, emailTo);
			if (templateOpt.isPresent()) {
				errors.add("Adres email: " + e + ". Dostawca jest już w bazie danych.");
				return;
			}
		});
	}
}
