// Stands in for the workflow host's API (the host itself can't be had): a process variable handed to a component, read and set by it.
package com.valdador.pwfl.workflow.variable;

public class Variable {

	private final String id;
	private Object value;

	public Variable(String id, Object value) {
		this.id = id;
		this.value = value;
	}

	public String getId() {
		return id;
	}

	public Object getValue() {
		return value;
	}

	public void setValue(Object value) {
		this.value = value;
	}
}
