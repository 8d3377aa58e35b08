// Stands in for the workflow host's API (the host itself can't be had): what a form grid asks a data chooser for: the typed query,
// the column filters and the page.
package com.valdador.pwfl.workflow.component;

import com.valdador.pwfl.search.Pagination;

import java.util.Map;

public class ComponentQueryData {

	private final String query;
	private final Map<String, String> filters;
	private final Pagination pagination;

	public ComponentQueryData(String query, Map<String, String> filters, Pagination pagination) {
		this.query = query;
		this.filters = filters;
		this.pagination = pagination;
	}

	public String getQuery() {
		return query;
	}

	public Map<String, String> getFilters() {
		return filters;
	}

	public Pagination getPagination() {
		return pagination;
	}
}
