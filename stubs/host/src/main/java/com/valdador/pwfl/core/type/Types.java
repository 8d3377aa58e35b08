// Stands in for the workflow host's API (the host itself can't be had): the types of component parameters.
package com.valdador.pwfl.core.type;

public enum Types {
	STRING, STRING_ARRAY, VARIABLE
}
