/*
 * Registers a workflow application that stores a template record for a set of supplier e-mail
 * addresses and one recipient address, with no archive file behind it. The definition method
 * declares the parameters. The execute method builds a TemplateDefinition and a Template from
 * those parameters and saves them through TemplateService. It then writes a fixed OK status, a
 * message and the "result" action into the output variables.
 */
package com.valdador.plugin.efaktura.component.application;

import com.valdador.plugin.efaktura.model.template.EmailFrom;
import com.valdador.plugin.efaktura.model.template.Template;
import com.valdador.plugin.efaktura.model.template.TemplateDefinition;
import com.valdador.plugin.efaktura.service.template.TemplateService;
import com.valdador.plugin.efaktura.util.EfakturaComponentCategory;
import com.valdador.pwfl.component.annotation.Define;
import com.valdador.pwfl.component.annotation.Param;
import com.valdador.pwfl.core.type.Types;
import com.valdador.pwfl.translation.Translator;
import com.valdador.pwfl.workflow.application.ApplicationDefinitionBuilder;
import com.valdador.pwfl.workflow.application.annotation.Application;
import com.valdador.pwfl.workflow.variable.Variable;

import java.util.Arrays;

import org.springframework.beans.factory.annotation.Autowired;

@Application
public class AddEmailApplication {

	@Autowired
	private TemplateService templateService;
	
	@Define
    public void definition(ApplicationDefinitionBuilder builder) {
    	builder.id("efaktura-add-email-application")
    		.name("Dodawanie emaila")
    		.description("Dodawanie emaila")
    		.category(new EfakturaComponentCategory())
    		.parameter().id("emailsFrom").name("Adresy e-mail dostawcy").type(Types.STRING_ARRAY).create()
    		.parameter().id("emailTo").name("Adres e-mail odbiorcy").type(Types.STRING).create()
    		.parameter().id("status").name("Status").type(Types.VARIABLE).create()
    		.parameter().id("result").name("Rezultat").type(Types.VARIABLE).create()
    		.parameter().id("action").name("Akcja").type(Types.VARIABLE).create();
    }
	
	
	
	public void execute(	@Param String[] emailsFrom,
							@Param String emailTo,
							@Param Variable status,
							@Param Variable result,
							@Param Variable action, 
							Translator translator){
		
		TemplateDefinition templateDefinition= new TemplateDefinition();
		// The name comes from the current millisecond, so two calls within the same millisecond
		// produce the same name.
		templateDefinition.setName("template_"+System.currentTimeMillis());
		templateDefinition.setFileId(-1L);
		templateDefinition.setPriority(1);
		templateDefinition.setPhrase("");
		
		Template template = new Template();
		template.setEmailTo(emailTo);
		template.setTemplateDefinition(templateDefinition);

		// Each array entry becomes its own EmailFrom, and duplicates are added as given. A null
		// emailsFrom array makes Arrays.asList throw a NullPointerException before anything is
		// saved.
		Arrays.asList(emailsFrom).stream().map(EmailFrom::new).forEach(template::addEmailFrom);
		
		templateService.add(template);

		// The outputs are set only after add returns, so an exception from the service leaves all
		// three variables untouched.
		status.setValue("OK");
		result.setValue("Poprawnie dodano dostawców bez szablonu.");
		action.setValue("result");		
    }
}
