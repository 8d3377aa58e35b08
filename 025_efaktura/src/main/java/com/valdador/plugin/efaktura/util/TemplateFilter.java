/*
 * Holds filter values: sender addresses, a recipient, a phrase and where it is located, a
 * priority, and a sort field and direction. Lombok @Data adds getters, setters, equals, hashCode
 * and toString.
 */
package com.valdador.plugin.efaktura.util;

import com.valdador.pwfl.search.SortDirection;

import java.beans.ConstructorProperties;
import java.util.List;

import lombok.Builder;
import lombok.Data;

@Data
public class TemplateFilter {

	private Long id;
	private List<String> emailsFrom;
	private String emailTo;
	private String phrase;
	private String phraseLocation;
	private Integer priority;
	private String sortBy;
	private SortDirection sortDirection;

	@Builder
	@ConstructorProperties({"id", "emailsFrom", "emailTo", "phrase", "phraseLocation", "priority", "sortBy", "sortDirection"})
	TemplateFilter (Long id, List<String> emailsFrom, String emailTo, String phrase, String phraseLocation, Integer priority, String sortBy,
					SortDirection sortDirection) {
		this.id = id;
		this.emailsFrom = emailsFrom;
		this.emailTo = emailTo;
		this.phrase = phrase;
		this.phraseLocation = phraseLocation;
		this.priority = priority;
		this.sortBy = sortBy;
		this.sortDirection = sortDirection;
	}

	public static TemplateFilterBuilder builder() {
		return new TemplateFilterBuilder();
	}
}
