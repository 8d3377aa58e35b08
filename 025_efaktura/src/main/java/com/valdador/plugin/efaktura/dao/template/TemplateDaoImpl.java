/*
 * Implements template lookups with Hibernate detached criteria on Template. Most of them join its
 * emailsFrom collection under the alias "ef" and filter on fields of the embedded
 * templateDefinition. Lookups that choose a template compare values exactly and
 * case-insensitively, and treat a blank or null stored recipient as matching any recipient. They
 * split templates by whether templateDefinition.fileId holds a real file (not null and not -1).
 * The listing query uses substring matches, optional sorting and distinct roots, while legacy
 * templates are read by plain JDBC from a separate table when it exists.
 */
package com.valdador.plugin.efaktura.dao.template;

import com.plusmpm.database.hibernate.HibernateUtil;
import com.valdador.plugin.efaktura.dao.EfakturaHibernateEditableDao;
import com.valdador.plugin.efaktura.model.template.OldTemplate;
import com.valdador.plugin.efaktura.model.template.Template;
import com.valdador.plugin.efaktura.util.TemplateFilter;
import com.valdador.plugin.efaktura.util.TemplatePhraseLocation;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.hibernate.Criteria;
import org.hibernate.criterion.Criterion;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Disjunction;
import org.hibernate.criterion.Property;
import org.hibernate.criterion.Restrictions;
import org.hibernate.jdbc.ReturningWork;
import org.springframework.stereotype.Repository;

@Repository
public class TemplateDaoImpl extends EfakturaHibernateEditableDao<Template, Long> implements TemplateDao {

	private static final String OLD_TEMPLATE_TABLE_NAME = "pm_plusefaktura_templates";
	/**
	 * buildOldTemplate reads the result by position, so it depends on this column order.
	 */
	private static final String FIND_ALL_OLD_TEMPLATES_QUERY = "select email, receivingemail, phrase, phraselocation, "
			+ "priority, fileid from " + OLD_TEMPLATE_TABLE_NAME;

	private static final String AT = "@";
	private static final String DOMAIN_MATCH = "*";

	@Override
	public Optional<Template> find(TemplateFilter filter) {
		// Uses the same criteria as findMatching but keeps a single result; a null from findOne
		// becomes an empty Optional.
		DetachedCriteria criteria = buildCriteriaForOne(filter);
		return Optional.ofNullable(findOne(criteria));
	}

	@Override
	public List<Template> findMatching(TemplateFilter filter) {
		return findByCriteria(buildCriteriaForOne(filter));
	}

	private DetachedCriteria buildCriteriaForOne(TemplateFilter filter) {
		DetachedCriteria criteria = DetachedCriteria.forClass(Template.class);

		if (CollectionUtils.isNotEmpty(filter.getEmailsFrom())) {
			// The alias is created only when senders are given, so without them no join to sender
			// rows is made.
			criteria.createAlias("emailsFrom", "ef");
			Disjunction disjunction = Restrictions.disjunction();
			filter.getEmailsFrom()
					.forEach(e -> disjunction.add(Restrictions.eq("ef.emailFrom", e).ignoreCase()));
			criteria.add(disjunction);
		}

		if (StringUtils.isNotEmpty(filter.getEmailTo())) {
			// A template with an empty or null recipient acts as a catch-all and still matches a
			// specific requested recipient.
			criteria.add(
					Restrictions.or(Restrictions.eq("emailTo", filter.getEmailTo()).ignoreCase(), Restrictions.or(
							Restrictions.eq("emailTo", StringUtils.EMPTY), Restrictions.isNull("emailTo"))));
		}

		if (StringUtils.isNotEmpty(filter.getPhrase())) {
			criteria.add(Restrictions.eq("templateDefinition.phrase", filter.getPhrase()).ignoreCase());
		} else {
			criteria.add(Restrictions.or(Restrictions.eq("templateDefinition.phrase", StringUtils.EMPTY),
					Restrictions.isNull("templateDefinition.phrase")));
		}

		if (StringUtils.isNotEmpty(filter.getPhraseLocation())) {
			// The filter carries the location as a description string, which is converted here to
			// the TemplatePhraseLocation stored on the entity.
			criteria.add(Restrictions.eq("templateDefinition.phraseLocation",
					TemplatePhraseLocation.getByDescription(filter.getPhraseLocation())));
		}

		if (filter.getPriority() != null) {
			criteria.add(Restrictions.eq("templateDefinition.priority", filter.getPriority()));
		}

		// Only templates with an attached file qualify, and -1 counts as "no file" just like null.
		criteria.add(Restrictions.and(Restrictions.isNotNull("templateDefinition.fileId"),
				Restrictions.ne("templateDefinition.fileId", -1L)));

		return criteria;
	}

	@Override
	public List<Template> findAll(TemplateFilter filter) {
		DetachedCriteria criteria = buildCriteriaForAll(filter);
		return findByCriteria(criteria);
	}

	/**
	 * Builds the listing query. Unlike buildCriteriaForOne, text fields match as case-insensitive
	 * substrings, an empty phrase adds no restriction, and templates without a file are included.
	 */
	private DetachedCriteria buildCriteriaForAll(TemplateFilter filter) {
		DetachedCriteria criteria = DetachedCriteria.forClass(Template.class);
		// The alias is always created, because sorting by emails_from refers to ef.emailFrom.
		// createAlias uses an inner join by default, so templates with no sender rows are left
		// out.
		criteria.createAlias("emailsFrom", "ef");

		if (filter.getId() != null) {
			criteria.add(Restrictions.eq("id", filter.getId()));
		}

		if (CollectionUtils.isNotEmpty(filter.getEmailsFrom())) {
			Disjunction disjunction = Restrictions.disjunction();
			filter.getEmailsFrom()
					.forEach(e -> disjunction.add(Restrictions.ilike("ef.emailFrom", String.format("%%%s%%", e))));
			criteria.add(disjunction);
		}

		if (StringUtils.isNotEmpty(filter.getEmailTo())) {
			criteria.add(Restrictions.ilike("emailTo", String.format("%%%s%%", filter.getEmailTo())));
		}

		if (StringUtils.isNotEmpty(filter.getPhrase())) {
			criteria.add(Restrictions.ilike("templateDefinition.phrase", String.format("%%%s%%", filter.getPhrase())));
		}

		if (StringUtils.isNotEmpty(filter.getPhraseLocation())) {
			criteria.add(Restrictions.eq("templateDefinition.phraseLocation",
					TemplatePhraseLocation.getByDescription(filter.getPhraseLocation())));
		}

		if (filter.getPriority() != null) {
			criteria.add(Restrictions.eq("templateDefinition.priority", filter.getPriority()));
		}

		// Sorting applies only for a non-blank sortBy, and the key is first mapped to a property
		// path.
		if (StringUtils.isNotBlank(filter.getSortBy())) {
			switch (filter.getSortDirection()) {
			case ASC:
				criteria.addOrder(Property.forName(translateSortBy(filter.getSortBy())).asc());
				break;
			case DESC:
				criteria.addOrder(Property.forName(translateSortBy(filter.getSortBy())).desc());
				break;
			}

		}

		// The join to emailsFrom repeats a template once per matching sender row, and this
		// transformer keeps each root entity once.
		criteria.setResultTransformer(Criteria.DISTINCT_ROOT_ENTITY);

		return criteria;
	}

	/**
	 * Maps external column keys to criteria property paths; an unknown key falls back to ordering
	 * by id.
	 */
	private String translateSortBy(String sortBy) {
		switch (sortBy) {
		case "template_id":
			return "id";
		case "emails_from":
			return "ef.emailFrom";
		case "email_to":
			return "emailTo";
		case "phrase":
			return "templateDefinition.phrase";
		case "phrase_location":
			return "templateDefinition.phraseLocation";
		case "priority":
			return "templateDefinition.priority";
		default:
			return "id";
		}
	}

	@Override
	public List<Template> findByEmails(String emailFrom, String emailTo, boolean domainMatch) {
		DetachedCriteria criteria = DetachedCriteria.forClass(Template.class);
		criteria.createAlias("emailsFrom", "ef");

		// With domainMatch, a stored "*@domain" sender also qualifies; otherwise the sender must
		// match exactly, ignoring case.
		if (domainMatch) {
			criteria.add(buildEmailFromWithDomainCriterion(emailFrom));
		} else {
			criteria.add(Restrictions.eq("ef.emailFrom", emailFrom).ignoreCase());
		}

		// A blank recipient adds no restriction, so templates for any recipient are returned.
		if (StringUtils.isNotBlank(emailTo)) {
			criteria.add(
					Restrictions.or(Restrictions.eq("emailTo", emailTo).ignoreCase(), Restrictions.or(
							Restrictions.eq("emailTo", StringUtils.EMPTY), Restrictions.isNull("emailTo"))));
		}

		criteria.add(Restrictions.and(Restrictions.isNotNull("templateDefinition.fileId"),
				Restrictions.ne("templateDefinition.fileId", -1L)));

		// Orders by ascending priority value, so a template with priority 1 comes before one with
		// priority 5.
		criteria.addOrder(Property.forName("templateDefinition.priority").asc());

		return findByCriteria(criteria);
	}

	private static Criterion buildEmailFromWithDomainCriterion(String emailFrom) {
		String domainEmailFrom = DOMAIN_MATCH + AT + StringUtils.substringAfter(emailFrom, AT);
		return Restrictions.or(Restrictions.eq("ef.emailFrom", emailFrom).ignoreCase(),
				Restrictions.eq("ef.emailFrom", domainEmailFrom).ignoreCase());
	}

	@Override
	public Optional<Template> findByEmailsWithoutFile(String emailFrom, String emailTo) {
		// Looks for the sender's template that has no file, the complement of the file condition
		// in the other lookups; domain wildcards are not considered here.
		DetachedCriteria criteria = DetachedCriteria.forClass(Template.class);
		criteria.createAlias("emailsFrom", "ef").add(Restrictions.eq("ef.emailFrom", emailFrom).ignoreCase());

		if (StringUtils.isNotBlank(emailTo)) {
			criteria.add(
					Restrictions.or(Restrictions.eq("emailTo", emailTo).ignoreCase(), Restrictions.or(
							Restrictions.eq("emailTo", StringUtils.EMPTY), Restrictions.isNull("emailTo"))));
		}

		criteria.add(Restrictions.or(Restrictions.isNull("templateDefinition.fileId"),
				Restrictions.eq("templateDefinition.fileId", -1L)));

		return Optional.ofNullable(findOne(criteria));
	}

	@Override
	public boolean exists(String emailFrom, String emailTo) {
		// Checks the sender, including a "*@domain" entry, and the recipient, regardless of phrase
		// or file; it loads the matching list and tests it for emptiness.
		DetachedCriteria criteria = DetachedCriteria.forClass(Template.class);
		criteria.createAlias("emailsFrom", "ef").add(buildEmailFromWithDomainCriterion(emailFrom));

		if (StringUtils.isNotBlank(emailTo)) {
			criteria.add(
					Restrictions.or(Restrictions.eq("emailTo", emailTo).ignoreCase(), Restrictions.or(
							Restrictions.eq("emailTo", StringUtils.EMPTY), Restrictions.isNull("emailTo"))));
		}

		List<Template> templates = findByCriteria(criteria);

		return CollectionUtils.isNotEmpty(templates);
	}

	@Override
	public List<OldTemplate> findAllOldTemplates() {
		// Checking the table first makes the call return an empty list, rather than fail, on
		// databases without the legacy table.
		if (doesOldTableExist()) {
			// The work runs on the session's own JDBC connection. Only the statement and result
			// set are closed here; the connection stays with the session.
			return getSession().doReturningWork(new ReturningWork<List<OldTemplate>>() {
				@Override
				public List<OldTemplate> execute(Connection connection) throws SQLException {
					try (PreparedStatement statement = connection.prepareStatement(FIND_ALL_OLD_TEMPLATES_QUERY);
							ResultSet resultSet = statement.executeQuery()) {

						List<OldTemplate> oldTemplates = new ArrayList<>();
						while (resultSet.next()) {
							oldTemplates.add(buildOldTemplate(resultSet));
						}
						return oldTemplates;
					}
				}
			});
		}
		return new ArrayList<>();
	}

	private boolean doesOldTableExist() {
		return HibernateUtil.tableExists(OLD_TEMPLATE_TABLE_NAME);
	}

	/**
	 * Columns are read by position in the order of FIND_ALL_OLD_TEMPLATES_QUERY. A SQL NULL in
	 * priority or fileid comes back as 0 from getInt and getLong.
	 */
	private OldTemplate buildOldTemplate(ResultSet resultSet) throws SQLException {
		OldTemplate oldTemplate = new OldTemplate();
		oldTemplate.setEmail(resultSet.getString(1));
		oldTemplate.setReceivingEmail(resultSet.getString(2));
		oldTemplate.setPhrase(resultSet.getString(3));
		oldTemplate.setPhraseLocation(resultSet.getString(4));
		oldTemplate.setPriority(resultSet.getInt(5));
		oldTemplate.setFileId(resultSet.getLong(6));
		return oldTemplate;
	}
}
