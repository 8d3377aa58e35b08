// Stands in for the workflow host's API (the host itself can't be had): the column and direction a grid is sorted by.
package com.valdador.pwfl.search;

public class Sorter {

	private final String property;
	private final SortDirection direction;

	public Sorter(String property, SortDirection direction) {
		this.property = property;
		this.direction = direction;
	}

	public String getProperty() {
		return property;
	}

	public SortDirection getDirection() {
		return direction;
	}
}
