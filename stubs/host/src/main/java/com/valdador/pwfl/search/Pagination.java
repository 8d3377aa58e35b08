// Stands in for the workflow host's API (the host itself can't be had): the page (first row, row count) and sort of a grid request.
package com.valdador.pwfl.search;

public class Pagination {

	private final int start;
	private final int limit;
	private final Sorter sorter;

	public Pagination(int start, int limit, Sorter sorter) {
		this.start = start;
		this.limit = limit;
		this.sorter = sorter;
	}

	public int getStart() {
		return start;
	}

	public int getLimit() {
		return limit;
	}

	public Sorter getSorter() {
		return sorter;
	}
}
