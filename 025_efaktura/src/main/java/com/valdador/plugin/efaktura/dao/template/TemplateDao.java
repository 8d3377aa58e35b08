/*
 * Declares the template lookups: exact matching to pick a template, substring search for listing,
 * sender and recipient checks with or without an attached file, and reading the legacy template
 * table.
 */
package com.valdador.plugin.efaktura.dao.template;

import com.valdador.plugin.efaktura.dao.EfakturaEditableDao;
import com.valdador.plugin.efaktura.model.template.OldTemplate;
import com.valdador.plugin.efaktura.model.template.Template;
import com.valdador.plugin.efaktura.util.TemplateFilter;

import java.util.List;
import java.util.Optional;

public interface TemplateDao extends EfakturaEditableDao<Template, Long> {

    Optional<Template> find(TemplateFilter filter);

    List<Template> findMatching(TemplateFilter filter);

    List<Template> findAll(TemplateFilter filter);

    List<Template> findByEmails(String emailFrom, String emailTo, boolean domainMatch);

    Optional<Template> findByEmailsWithoutFile(String emailFrom, String emailTo);

    boolean exists(String emailFrom, String emailTo);

    List<OldTemplate> findAllOldTemplates();

}
