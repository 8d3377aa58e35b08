// Stands in for the workflow host's API (the host itself can't be had): the direction of a sort.
package com.valdador.pwfl.search;

public enum SortDirection {
	ASC, DESC
}
