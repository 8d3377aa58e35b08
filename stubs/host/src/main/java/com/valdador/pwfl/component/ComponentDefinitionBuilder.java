// Stands in for the workflow host's API (the host itself can't be had): what the definition builders of scheduled tasks, applications,
// validators and data choosers have in common: id, name, description, categories and parameters.
package com.valdador.pwfl.component;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class ComponentDefinitionBuilder<B extends ComponentDefinitionBuilder<B>> {

	private String id;
	private String name;
	private String description;
	private final List<Category> categories = new ArrayList<>();
	private final List<ParameterDefinition> parameters = new ArrayList<>();

	@SuppressWarnings("unchecked")
	private B self() {
		return (B) this;
	}

	public B id(String id) {
		this.id = id;
		return self();
	}

	public B name(String name) {
		this.name = name;
		return self();
	}

	public B description(String description) {
		this.description = description;
		return self();
	}

	public B category(Category... categories) {
		this.categories.addAll(Arrays.asList(categories));
		return self();
	}

	public ParameterBuilder<B> parameter() {
		return new ParameterBuilder<>(self());
	}

	void addParameter(ParameterDefinition parameter) {
		parameters.add(parameter);
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getDescription() {
		return description;
	}

	public List<Category> getCategories() {
		return categories;
	}

	public List<ParameterDefinition> getParameters() {
		return parameters;
	}
}
