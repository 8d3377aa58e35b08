/*
 * Validates that a template was picked from the list and still exists before deletion. A blank id
 * and an id with no template each add a Polish message and stop.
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
import com.valdador.pwfl.workflow.variable.Variable;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;

@Validator
public class DeleteTemplateValidator {

	@Autowired
	private TemplateService templateService;

	@Define
	public void definition(ValidatorDefinitionBuilder builder) {
		builder
			.id("efaktura-delete-template-validator")
			.name("Walidator usuwania szablonu")
			.description("Walidator usuwania szablonu")
			.category(new Category[] { new EfakturaComponentCategory() })
		.parameter()
			.id("templateId")
			.name("Identyfikator szablonu")
			.type(Types.VARIABLE)
			.create();
	}

	public void validate(@Param Variable templateId, ValidationErrors errors, Translator translator) {
		// The templateId variable is expected to hold its value as a String; another value type
		// would fail this cast.
		String id = (String) templateId.getValue();
		if (StringUtils.isBlank(id)) {
			errors.add("Należy wybrać szablon spośród listy szablonów.");
			return;
		}
		// Long.valueOf only sees non-blank ids here; getById returning null means no template has
		// that id.
		Template template = templateService.getById(Long.valueOf(id));
		if (template == null) {
			errors.add("Wybrany szablon nie istnieje.");
			return;
		}
	}
}
