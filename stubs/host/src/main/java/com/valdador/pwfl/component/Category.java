// Stands in for the workflow host's API (the host itself can't be had): the category a component definition is filed under.
package com.valdador.pwfl.component;

public interface Category {

	String getId();

	String getName();
}
