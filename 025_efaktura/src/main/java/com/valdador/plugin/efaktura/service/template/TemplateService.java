package com.valdador.plugin.efaktura.service.template;

import com.valdador.plugin.efaktura.model.template.Template;
import com.valdador.plugin.efaktura.util.TemplateFilter;

import java.util.List;
import java.util.Optional;

/**
 * Invoice templates and the supplier addresses they serve.
 */
public interface TemplateService {

	List<Template> findAll(TemplateFilter filter);

	Optional<Template> find(TemplateFilter filter);

	/** Every template that find would choose from. */
	List<Template> findMatching(TemplateFilter filter);

	/**
	 * Templates with a file for the sender (or its "*@domain" entry) and recipient, lowest
	 * priority value first.
	 */
	List<Template> findByEmails(String emailFrom, String emailTo);

	long add(Template template);

	Template getById(Long id);

	void edit(Template template);

	void remove(Template template);

	Optional<Template> findByEmailsWithoutFile(String emailFrom, String emailTo);

	boolean hasTemplateWithPriority(String emailFrom, String emailTo, int priority);

	boolean isSupplierSupported(String supplierEmail, String mailboxEmail);

}
