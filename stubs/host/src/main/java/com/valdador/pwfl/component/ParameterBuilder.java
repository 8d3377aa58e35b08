// Stands in for the workflow host's API (the host itself can't be had): builds one parameter of a component definition; create() hands back the component's builder.
package com.valdador.pwfl.component;

import com.valdador.pwfl.core.type.Types;

public class ParameterBuilder<B extends ComponentDefinitionBuilder<B>> {

	private final B owner;
	private String id;
	private String name;
	private Types type;

	ParameterBuilder(B owner) {
		this.owner = owner;
	}

	public ParameterBuilder<B> id(String id) {
		this.id = id;
		return this;
	}

	public ParameterBuilder<B> name(String name) {
		this.name = name;
		return this;
	}

	public ParameterBuilder<B> type(Types type) {
		this.type = type;
		return this;
	}

	public B create() {
		owner.addParameter(new ParameterDefinition(id, name, type));
		return owner;
	}
}
