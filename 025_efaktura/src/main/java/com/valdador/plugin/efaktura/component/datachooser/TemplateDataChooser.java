/*
 * Lists e-invoice templates in a paged grid for workflow forms. definition registers the chooser's
 * input parameters and output columns, and data answers each grid query. data merges form
 * parameters with column filters into a TemplateFilter and fetches every match through
 * TemplateService. It then cuts the requested page from that full list in memory and writes one
 * row per template. Sorting is passed to the service inside the filter, while paging happens here.
 */
package com.valdador.plugin.efaktura.component.datachooser;

import com.google.common.primitives.Longs;
import com.valdador.plugin.efaktura.model.template.Template;
import com.valdador.plugin.efaktura.service.template.TemplateService;
import com.valdador.plugin.efaktura.util.EfakturaComponentCategory;
import com.valdador.plugin.efaktura.util.TemplateFilter;
import com.valdador.plugin.efaktura.util.TemplatePhraseLocation;
import com.valdador.pwfl.component.Category;
import com.valdador.pwfl.component.annotation.Define;
import com.valdador.pwfl.component.annotation.Param;
import com.valdador.pwfl.core.type.Types;
import com.valdador.pwfl.search.SortDirection;
import com.valdador.pwfl.search.Sorter;
import com.valdador.pwfl.workflow.component.ComponentQueryData;
import com.valdador.pwfl.workflow.form.datachooser.DataChooserDefinitionBuilder;
import com.valdador.pwfl.workflow.form.datachooser.DataChooserResult;
import com.valdador.pwfl.workflow.form.datachooser.annotation.DataChooser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Transactional;

@DataChooser
public class TemplateDataChooser {

	/**
	 * Column ids shared by definition and data; every key passed to result.row().value must equal
	 * one of the mapping ids declared in definition.
	 */
	private static final String TEMPLATE_ID_MAPPING = "template_id";
	private static final String EMAILS_FROM_MAPPING = "emails_from";
	private static final String EMAIL_TO_MAPPING = "email_to";
	private static final String PHRASE_MAPPING = "phrase";
	private static final String PHRASE_LOCATION_MAPPING = "phrase_location";
	private static final String PRIORITY_MAPPING = "priority";
	private static final String DOWNLOAD_MAPPING = "download";

	@Autowired
	private TemplateService templateService;

	@Define
	public void definition(DataChooserDefinitionBuilder builder) {
		builder
			.id("efaktura-templates-datachooser")
			.name("Szablony efaktury")
			.description("Szablony efaktury")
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
			.create()
		.parameter()
			.id("systemUrl")
			.name("URL systemu")
			.type(Types.STRING)
			.create()
		.mapping()
			.id(TEMPLATE_ID_MAPPING)
			.name(TEMPLATE_ID_MAPPING)
			.self()
			.create()
		.mapping()
			.id(EMAILS_FROM_MAPPING)
			.name("E-maile dostawców")
			.create()
		.mapping()
			.id(EMAIL_TO_MAPPING)
			.name("E-mail odbiorcy")
			.create()
		.mapping()
			.id(PHRASE_MAPPING)
			.name("Fraza")
			.create()
		.mapping()
			.id(PHRASE_LOCATION_MAPPING)
			.name("Występowanie frazy")
			.create()
		.mapping()
			.id(PRIORITY_MAPPING)
			.name("Priorytet")
			.create()
		.mapping()
			.id(DOWNLOAD_MAPPING)
			.name("Pobierz")
			.create();
	}

	/**
	 * One transaction covers both the service lookup and the reads of each template's sender list
	 * and definition while rows are built.
	 */
	@Transactional
	public void data(ComponentQueryData queryData, DataChooserResult result,
			@Param String[] emailsFrom, @Param String emailTo, @Param String phrase,
			@Param String phraseLocation, @Param String priority, @Param String systemUrl) {

		// The service returns all matching templates, not just one page, so total below is the
		// full match count.
		List<Template> templates = templateService.findAll(buildTemplateFilter(queryData, emailsFrom, emailTo, phrase, phraseLocation, priority));

		// Paging is done over the in-memory list: with start 20, limit 10 and 25 matches, rows 20
		// to 24 are written; a start past the end writes no rows.
		int start = queryData.getPagination().getStart();
		int limit = queryData.getPagination().getLimit();
		int total = templates.size();

		for (int i = start; i < start + limit && i < total; i++) {
			Template template = templates.get(i);
			// Sender addresses are joined with ", " into one cell, and a null phrase location or
			// priority becomes an empty cell. The download cell is HTML whose image click calls
			// plusEFaktura_downloadTemplate with the definition's file id, and whose icon path is
			// built from systemUrl.
			result.row()
				.value(TEMPLATE_ID_MAPPING, String.valueOf(template.getId()))
				.value(EMAILS_FROM_MAPPING, template.getEmailsFrom().stream().map(e -> e.getEmailFrom()).collect(Collectors.joining(", ")))
				.value(EMAIL_TO_MAPPING, template.getEmailTo())
				.value(PHRASE_MAPPING, template.getTemplateDefinition().getPhrase())
				.value(PHRASE_LOCATION_MAPPING, mapPhraseLocation(template.getTemplateDefinition().getPhraseLocation()))
				.value(PRIORITY_MAPPING, mapPriority(template.getTemplateDefinition().getPriority()))
				.value(DOWNLOAD_MAPPING, "<center><img onclick='new Function(plusEFaktura_downloadTemplate("+ template.getTemplateDefinition().getFileId() + "))' " +
						"src='" + systemUrl + "/style/img/fam/page_white_go.png'></center>");
		}
		// Set to the full match count rather than the page size, so the grid can tell how many
		// pages exist.
		result.setTotal(total);
	}

	/**
	 * The free-text query is read as the template id. A blank id or priority, or one that is no
	 * number, leaves that field unrestricted.
	 */
	private TemplateFilter buildTemplateFilter(ComponentQueryData queryData, String[] emailsFrom, String emailTo, String phrase, String phraseLocation, String priority) {
		Map<String, String> filters = queryData.getFilters();
		String idFilterValue = getFilterValue(queryData.getQuery(), filters, TEMPLATE_ID_MAPPING);
		String priorityFilterValue = getFilterValue(priority, filters, PRIORITY_MAPPING);
		// Senders come from the form when it holds a non-blank entry; otherwise from the
		// emails_from column filter as a one-item list, or an empty list. Without a sorter, sort
		// property and direction are both null.
		return TemplateFilter.builder()
			.id(StringUtils.isNotBlank(idFilterValue) ? Longs.tryParse(idFilterValue) : null)
			.emailsFrom(hasEmails(emailsFrom) ? Arrays.asList(emailsFrom) : getFilterValues(filters, EMAILS_FROM_MAPPING))
			.emailTo(getFilterValue(emailTo, filters, EMAIL_TO_MAPPING))
			.phrase(getFilterValue(phrase, filters, PHRASE_MAPPING))
			.phraseLocation(getFilterValue(phraseLocation, filters, PHRASE_LOCATION_MAPPING))
			.priority(StringUtils.isNotBlank(priorityFilterValue) ? parsePriority(priorityFilterValue) : null)
			.sortBy(getSortBy(queryData))
			.sortDirection(getSortDirection(queryData))
			.build();
	}

	private boolean hasEmails(String[] emails) {
		return !ArrayUtils.isEmpty(emails)
				&& !(ArrayUtils.getLength(emails) == 1 && StringUtils.isBlank(emails[0]));
	}

	/**
	 * A non-empty form parameter wins over the column filter; otherwise the filter map's value is
	 * used, which may be null. A whitespace-only parameter still wins because only emptiness is
	 * tested.
	 */
	private String getFilterValue(String parameter, Map<String, String> filters, String filterName) {
		return StringUtils.isNotEmpty(parameter) ? parameter : filters.get(filterName);
	}

	/**
	 * Wraps a single column filter value as a one-item list; an empty or missing value yields an
	 * empty list, not null.
	 */
	private List<String> getFilterValues(Map<String, String> filters, String filterName) {
		String value = filters.get(filterName);
		return StringUtils.isNotEmpty(value) ? Arrays.asList(value) : new ArrayList<String>();
	}

	/**
	 * Null becomes an empty cell instead of failing on getDescription.
	 */
	private String mapPhraseLocation(TemplatePhraseLocation phraseLocation) {
		return phraseLocation != null ? phraseLocation.getDescription() : "";
	}

	private String mapPriority(Integer priority) {
		return priority != null ? String.valueOf(priority) : "";
	}

	/**
	 * "3" gives 3, while "high" or "1.5" gives null, so an unparsable priority leaves priority
	 * unfiltered instead of failing the query.
	 */
	private Integer parsePriority(String value) {
		try {
			return Integer.valueOf(value);
		} catch (NumberFormatException e) {
			return null;
		}
	}

	/**
	 * Null when the grid sends no sorter, which leaves ordering to the service.
	 */
	private String getSortBy(ComponentQueryData queryData) {
		return Optional.ofNullable(queryData.getPagination().getSorter())
				.map(Sorter::getProperty).orElse(null);
	}

	private SortDirection getSortDirection(ComponentQueryData queryData) {
		return Optional.ofNullable(queryData.getPagination().getSorter())
				.map(Sorter::getDirection).orElse(null);
	}
}
