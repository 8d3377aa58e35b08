// Stands in for the workflow host's API (the host itself can't be had): the definition builder of a form data chooser: parameters and the
// columns (mappings) of its rows.
package com.valdador.pwfl.workflow.form.datachooser;

import com.valdador.pwfl.component.ComponentDefinitionBuilder;

import java.util.ArrayList;
import java.util.List;

public class DataChooserDefinitionBuilder extends ComponentDefinitionBuilder<DataChooserDefinitionBuilder> {

	private final List<MappingBuilder> mappings = new ArrayList<>();

	public MappingBuilder mapping() {
		return new MappingBuilder();
	}

	public List<MappingBuilder> getMappings() {
		return mappings;
	}

	public class MappingBuilder {

		private String id;
		private String name;
		private boolean self;

		public MappingBuilder id(String id) {
			this.id = id;
			return this;
		}

		public MappingBuilder name(String name) {
			this.name = name;
			return this;
		}

		/** Marks the column whose value is the chosen value itself. */
		public MappingBuilder self() {
			this.self = true;
			return this;
		}

		public DataChooserDefinitionBuilder create() {
			mappings.add(this);
			return DataChooserDefinitionBuilder.this;
		}

		public String getId() {
			return id;
		}

		public String getName() {
			return name;
		}

		public boolean isSelf() {
			return self;
		}
	}
}
