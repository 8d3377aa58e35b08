// Stands in for the workflow host's API (the host itself can't be had): a parameter of a component definition.
package com.valdador.pwfl.component;

import com.valdador.pwfl.core.type.Types;

public class ParameterDefinition {

	private final String id;
	private final String name;
	private final Types type;

	public ParameterDefinition(String id, String name, Types type) {
		this.id = id;
		this.name = name;
		this.type = type;
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public Types getType() {
		return type;
	}
}
