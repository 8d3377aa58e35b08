/*
 * Delegates template queries and changes to TemplateDao. findByEmails and hasTemplateWithPriority
 * both call the DAO's findByEmails, but with the flag set to true and false respectively, so the
 * two can see different sets of templates.
 */
package com.valdador.plugin.efaktura.service.template;

import com.valdador.plugin.efaktura.dao.template.TemplateDao;
import com.valdador.plugin.efaktura.model.template.Template;
import com.valdador.plugin.efaktura.util.TemplateFilter;

import java.util.List;
import java.util.Objects;
import java.util.Optional;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class TemplateServiceImpl implements TemplateService {

	@Autowired
	private TemplateDao templateDao;

	@Override
	public List<Template> findAll(TemplateFilter filter) {
		return templateDao.findAll(filter);
	}

	@Override
	public Optional<Template> find(TemplateFilter filter) {
		return templateDao.find(filter);
	}

	@Override
	public List<Template> findMatching(TemplateFilter filter) {
		return templateDao.findMatching(filter);
	}

	@Override
	public List<Template> findByEmails(String emailFrom, String emailTo) {
		return templateDao.findByEmails(emailFrom, emailTo, true);
	}

	@Override
	public long add(Template template) {
		// Returns the value TemplateDao.save gives back for the new row.
		return templateDao.save(template);
	}

	@Override
	public Template getById(Long id) {
		return templateDao.get(id);
	}

	@Override
	public void edit(Template template) {
		templateDao.update(template);
	}

	@Override
	public void remove(Template template) {
		templateDao.delete(template);
	}

	@Override
	public Optional<Template> findByEmailsWithoutFile(String emailFrom, String emailTo) {
		return templateDao.findByEmailsWithoutFile(emailFrom, emailTo);
	}

	@Override
	public boolean hasTemplateWithPriority(String emailFrom, String emailTo, int priority) {
		// True when any template for this sender and recipient already uses the given priority;
		// the priorities are compared with Objects.equals, and the DAO is called with false rather
		// than the true that findByEmails uses.
		return templateDao.findByEmails(emailFrom, emailTo, false).stream()
				.anyMatch(template -> Objects.equals(template.getTemplateDefinition().getPriority(), priority));
	}

	@Override
	public boolean isSupplierSupported(String supplierEmail, String mailboxEmail) {
		// The answer comes entirely from templateDao.exists for the supplier and mailbox pair.
		return templateDao.exists(supplierEmail, mailboxEmail);
	}

}
